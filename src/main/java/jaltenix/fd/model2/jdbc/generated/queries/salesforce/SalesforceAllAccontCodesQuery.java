/*
 * Defines a query that selects five property columns and binds one where parameter, building each
 * row as a SalesforceAllAccontCodesQueryExtResultRow. The nested enum fixes column positions: its
 * order sets both the column index passed to each select and the slot index the row classes read.
 * The project id is stored and read through the same parameter name that the where column
 * declares.
 */
package jaltenix.fd.model2.jdbc.generated.queries.salesforce;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class SalesforceAllAccontCodesQuery extends FlexDBGeneratedQuery<SalesforceAllAccontCodesQueryExtResultRow> {
   /**
    * Order matters. PropertyValueLarge has ordinal 4, so it maps to column 5 and row slot 4, and
    * reordering or inserting constants shifts every select and every row getter together.
    */
   public static enum AttributesEnum {
      PropertyKeyId,
      EnvironmentId,
      InstanceId,
      PropertyValueSmall,
      PropertyValueLarge;

      public int columnIndex() {
         return 1 + this.ordinal();
      }

      public int attributeIndex() {
         return this.ordinal();
      }
   }

   private static final String CLZ_NAM = SalesforceAllAccontCodesQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure() {
      this.select(new FlexLongDBColumn(AttributesEnum.PropertyKeyId.columnIndex(), "PROPERTY_KEY_ID", 2, AttributesEnum.PropertyKeyId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.PropertyValueSmall.columnIndex(), "PROPERTY_VALUE_SMALL", 12, AttributesEnum.PropertyValueSmall.name()));
      this.select(new FlexClobDBColumn(AttributesEnum.PropertyValueLarge.columnIndex(), "PROPERTY_VALUE_LARGE", 2005, AttributesEnum.PropertyValueLarge.name()));
      // The name string here is the key used by getBindProjectId and setBindProjectId, so all
      // three must stay identical.
      this.staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
   }

   @Override
   public SalesforceAllAccontCodesQueryExtResultRow createRowInstance() {
      return new SalesforceAllAccontCodesQueryExtResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   public Long getBindProjectId() {
      return (Long)this.getWhereParamValue("BindProjectId");
   }

   public void setBindProjectId(Long pBindProjectId) {
      this.setWhereParamValue("BindProjectId", pBindProjectId);
   }
}
