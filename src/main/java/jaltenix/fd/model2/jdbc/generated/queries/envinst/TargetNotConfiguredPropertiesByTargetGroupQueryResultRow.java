/*
 * Holds one result row of the target-group query as two values, exposed through typed getters.
 * Array size and slot constants come from the query's AttributesEnum, where attributeIndex is the
 * ordinal, so EnvInstId reads slot 0 and UnconfiguredProperties reads slot 1.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class TargetNotConfiguredPropertiesByTargetGroupQueryResultRow extends FlexDBQueryResultRow
{
   public TargetNotConfiguredPropertiesByTargetGroupQueryResultRow()
   {
      mValues = new Serializable[TargetNotConfiguredPropertiesByTargetGroupQuery.AttributesEnum.values().length];
   }

   static public final int ENVINSTID_INDEX = TargetNotConfiguredPropertiesByTargetGroupQuery.AttributesEnum.EnvInstId.attributeIndex();
   static public final String ENVINSTID_NAME = TargetNotConfiguredPropertiesByTargetGroupQuery.AttributesEnum.EnvInstId.name();
   static public final int UNCONFIGUREDPROPERTIES_INDEX = TargetNotConfiguredPropertiesByTargetGroupQuery.AttributesEnum.UnconfiguredProperties.attributeIndex();
   static public final String UNCONFIGUREDPROPERTIES_NAME = TargetNotConfiguredPropertiesByTargetGroupQuery.AttributesEnum.UnconfiguredProperties.name();

   public Long getEnvInstId()
   {
      return (Long)getAttributeValue(ENVINSTID_INDEX);
   }
   /**
    * The Integer cast matches the FlexIntegerDBColumn the query selects for this attribute.
    * Changing that column's type would need this cast changed too.
    */
   public Integer getUnconfiguredProperties()
   {
      return (Integer)getAttributeValue(UNCONFIGUREDPROPERTIES_INDEX);
   }
}
