/*
 * Holds one result row of SalesforceAllAccontCodesQuery as an array of five slots, with a typed
 * getter for each slot. Every slot index and name constant comes from the query's AttributesEnum,
 * so the getters stay in line with the select order declared there.
 */
package jaltenix.fd.model2.jdbc.generated.queries.salesforce;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class SalesforceAllAccontCodesQueryResultRow extends FlexDBQueryResultRow {
   /**
    * Only this index is set inline. The other nine constants are assigned in the static block at
    * the end of the class, which runs after this initializer and before any instance can exist.
    */
   public static final int PROPERTYKEYID_INDEX = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyKeyId.attributeIndex();
   public static final String PROPERTYKEYID_NAME;
   public static final int ENVIRONMENTID_INDEX;
   public static final String ENVIRONMENTID_NAME;
   public static final int INSTANCEID_INDEX;
   public static final String INSTANCEID_NAME;
   public static final int PROPERTYVALUESMALL_INDEX;
   public static final String PROPERTYVALUESMALL_NAME;
   public static final int PROPERTYVALUELARGE_INDEX;
   public static final String PROPERTYVALUELARGE_NAME;

   public SalesforceAllAccontCodesQueryResultRow() {
      // There is one slot per enum constant, five here, so adding a constant to AttributesEnum
      // grows the array without any change to this constructor.
      this.mValues = new Serializable[SalesforceAllAccontCodesQuery.AttributesEnum.values().length];
   }

   public Long getPropertyKeyId() {
      return (Long)this.getAttributeValue(PROPERTYKEYID_INDEX);
   }

   public Long getEnvironmentId() {
      return (Long)this.getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public Long getInstanceId() {
      return (Long)this.getAttributeValue(INSTANCEID_INDEX);
   }

   public String getPropertyValueSmall() {
      return (String)this.getAttributeValue(PROPERTYVALUESMALL_INDEX);
   }

   /**
    * The query reads this column through FlexClobDBColumn, but it is cast to String here. If the
    * slot holds any other type, the cast throws ClassCastException.
    */
   public String getPropertyValueLarge() {
      return (String)this.getAttributeValue(PROPERTYVALUELARGE_INDEX);
   }

   static {
      PROPERTYKEYID_NAME = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyKeyId.name();
      ENVIRONMENTID_INDEX = SalesforceAllAccontCodesQuery.AttributesEnum.EnvironmentId.attributeIndex();
      ENVIRONMENTID_NAME = SalesforceAllAccontCodesQuery.AttributesEnum.EnvironmentId.name();
      INSTANCEID_INDEX = SalesforceAllAccontCodesQuery.AttributesEnum.InstanceId.attributeIndex();
      INSTANCEID_NAME = SalesforceAllAccontCodesQuery.AttributesEnum.InstanceId.name();
      PROPERTYVALUESMALL_INDEX = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyValueSmall.attributeIndex();
      PROPERTYVALUESMALL_NAME = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyValueSmall.name();
      PROPERTYVALUELARGE_INDEX = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyValueLarge.attributeIndex();
      PROPERTYVALUELARGE_NAME = SalesforceAllAccontCodesQuery.AttributesEnum.PropertyValueLarge.name();
   }
}
