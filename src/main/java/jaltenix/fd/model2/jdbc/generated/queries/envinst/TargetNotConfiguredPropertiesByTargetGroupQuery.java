/*
 * Declares a query that selects an environment-instance id and an integer UnconfiguredProperties
 * value, filtered by one bound target-group id. initStructure registers both select columns and
 * the where parameter with the base class, and createRowInstance supplies the row type that
 * receives each result. The bind id is read and written by name through the base class's
 * where-parameter accessors, so it must be set before the query runs for the filter to have a
 * value.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class TargetNotConfiguredPropertiesByTargetGroupQuery extends FlexDBGeneratedQuery<TargetNotConfiguredPropertiesByTargetGroupQueryResultRow>
{
   public enum AttributesEnum
   {
      EnvInstId,
      UnconfiguredProperties;
      
      /**
       * JDBC columns are numbered from 1, so columnIndex adds 1 to the ordinal, while
       * attributeIndex keeps the 0-based ordinal for the row's value array. Example:
       * UnconfiguredProperties has ordinal 1, giving JDBC column 2 and row slot 1.
       */
      public int columnIndex()
      {
         return(1 + ordinal());
      }
      public int attributeIndex()
      {
         return(ordinal());
      }
      
   }
   
   private static final String CLZ_NAM = TargetNotConfiguredPropertiesByTargetGroupQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected
   void initStructure()
   {
      // Columns are registered in enum order, and each passes its own columnIndex, so reordering
      // the enum moves both the column position and the row slot together.
      select(
         new FlexLongDBColumn(AttributesEnum.EnvInstId.columnIndex(), "ENV_INST_ID", 2, AttributesEnum.EnvInstId.name())
      );
      select(
         new FlexIntegerDBColumn(AttributesEnum.UnconfiguredProperties.columnIndex(), "UNCONFIGURED_PROPERTIES", 2, AttributesEnum.UnconfiguredProperties.name())
      );

      // The parameter is registered under the string BindTargetGroupId. The getter and setter
      // below look it up by that same string, so renaming it in only one place would leave them
      // pointing at a different name.
      staticWhere(
      new FlexLongDBColumn(1,"BindTargetGroupId")
      );
   }

   @Override
   public TargetNotConfiguredPropertiesByTargetGroupQueryResultRow createRowInstance()
   {
      return new TargetNotConfiguredPropertiesByTargetGroupQueryResultRow();
   }

   @Override
   protected
   FlexLogger
   getLogger()
   {
      return(LOG);
   }
   public Long getBindTargetGroupId()
   {
      return (Long)getWhereParamValue("BindTargetGroupId");
   }
   public void setBindTargetGroupId(Long pBindTargetGroupId)
   {
      setWhereParamValue("BindTargetGroupId", pBindTargetGroupId);
   }
}
