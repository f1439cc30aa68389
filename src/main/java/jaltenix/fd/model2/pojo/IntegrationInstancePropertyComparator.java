/*
 * Orders property keys by looking up each key's definition in the shared definition cache and
 * comparing their sort numbers, then their definition ids.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;

import java.util.Comparator;

public class IntegrationInstancePropertyComparator implements Comparator<PropertyKeyDataObject>
{

	// Orders by the definitions' sort numbers, falling back to the definition id
	@Override
	public int compare(PropertyKeyDataObject pFirst, PropertyKeyDataObject pSecond)
	{
		  int result = 0;
		  PropertyDefinitionPOJO def1 = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(pFirst.getPropertyDefinitionId());
		  PropertyDefinitionPOJO def2 = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(pSecond.getPropertyDefinitionId());

		  // Compares sort numbers only when both exist: 2 vs 5 gives a negative result, while
		  // equal numbers or a missing one fall through to the ids, so 10 vs 7 gives a positive
		  // result.
		  if (def1.getSortNumber() != null && def2.getSortNumber() != null)
		  {
			  result = Integer.compare(def1.getSortNumber(), def2.getSortNumber());
		  }

		  if (result == 0)
		  {
			  result = Long.compare(pFirst.getPropertyDefinitionId(), pSecond.getPropertyDefinitionId());
		  }
		  return result;
	}

}
