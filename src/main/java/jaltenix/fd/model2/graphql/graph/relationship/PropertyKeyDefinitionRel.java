/*
 * Links each property key object to its property definition through the definition id it holds,
 * loading it from the PropertyKeyDefinitionGraph singleton.
 */
package jaltenix.fd.model2.graphql.graph.relationship;

import jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition.PropertyKeyDefinitionGraph;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;

public class PropertyKeyDefinitionRel extends BelongsToRelationship<PropertyKeyDataObject>
{
  public PropertyKeyDefinitionRel()
  {
    super(new ForeignKeyGetter<PropertyKeyDataObject>()
    {
      @Override
      public Object get(PropertyKeyDataObject pPropertyKeyObject)
      {
        return pPropertyKeyObject.getPropertyDefinitionId();
      }
    }, PropertyKeyDefinitionGraph.singleton());
    
    // Marks the link non-null, so every property key is expected to have a definition.
    nonNull();
  }
}
