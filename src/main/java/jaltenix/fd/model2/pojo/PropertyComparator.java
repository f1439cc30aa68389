/*
 * Sorts property value rows for display by looking up each row's definition in
 * PropertyKeyDefinitionCache. Non-custom definitions come before custom ones. Rows that share one
 * definition put plain values before project overrides. Other rows are ordered by key-name prefix
 * group, then sort number, then display name. Every row needs a definition id that the cache can
 * resolve.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Comparator;

public class PropertyComparator implements Comparator<PropertyKeyDataObject>
{
  @Override
  public int compare(PropertyKeyDataObject first, PropertyKeyDataObject second)
  {
    PropertyDefinitionPOJO firstKey = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(first.getPropertyDefinitionId());
    PropertyDefinitionPOJO secondKey = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(second.getPropertyDefinitionId());
    if (firstKey.isCustom() && !secondKey.isCustom())
    {
      return 1;
    }
    if (!firstKey.isCustom() && secondKey.isCustom())
    {
      return -1;
    }

    // When both rows share a definition, only override status decides the order. Two non-overrides
    // of the same key compare as 0, so a stable sort keeps their input order.
    if (firstKey.getPropertyKeyDefinitionId().equals(secondKey.getPropertyKeyDefinitionId()))
    {
      boolean firstIsOverride = isProjectPropertyOverride(first);
      boolean secondIsOverride = isProjectPropertyOverride(second);
      if (firstIsOverride && !secondIsOverride)
      {
        return 1;
      }
      if (!firstIsOverride && secondIsOverride)
      {
        return -1;
      }

      return 0;
    }

    String firstKeySortGroup = getSortGroup(firstKey.getPropertyKeyName());
    String secondKeySortGroup = getSortGroup(secondKey.getPropertyKeyName());
    if (firstKeySortGroup.equals(secondKeySortGroup))
    {
      if (FlexCommonUtils.areEqual(firstKey.getSortNumber(), secondKey.getSortNumber()))
      {
        return firstKey.getDisplayName().compareTo(secondKey.getDisplayName());
      }

      return firstKey.getSortNumber().compareTo(secondKey.getSortNumber());
    }

    return firstKeySortGroup.compareTo(secondKeySortGroup);
  }

  /**
   * The group is the key name up to the first underscore: ABC_X gives ABC, and a name with no
   * underscore is its own group. FD_PARTIAL_FILE names get FDZZZ, which sorts after FD but still
   * before a group such as FE.
   */
  private String getSortGroup(String pPropertyKeyName)
  {
    String sortGroup = pPropertyKeyName.split("_")[0];
    if ("FD".equals(sortGroup))
    {
      if ( pPropertyKeyName.startsWith("FD_PARTIAL_FILE"))
      {
        sortGroup = "FDZZZ"; // put at the bottom
      }
    }

    return sortGroup;
  }

  /**
   * True when the row has a project id and its definition scope is ENVINST. Also true when the
   * scope is PROJECT and the row has an environment or instance id as well.
   */
  private boolean isProjectPropertyOverride(PropertyKeyDataObject pPropertyKeyDataObject)
  {
    PropertyDefinitionPOJO definition = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(pPropertyKeyDataObject.getPropertyDefinitionId());

    if (pPropertyKeyDataObject.getProjectId()!=null)
    {
      if ("ENVINST".equals(definition.getPropertyScope()))
      {
        return true;
      }
      else if ("PROJECT".equals(definition.getPropertyScope()))
      {
        if ((pPropertyKeyDataObject.getEnvironmentId() != null) || (pPropertyKeyDataObject.getInstanceId() != null))
        {
          return true;
        }
      }
    }
    return false;
  }
}
