/*
 * Describes a query that returns EMAIL, FIRST_NAME and LAST_NAME as strings for rows matched by
 * three bind parameters: a user-attribute group and attribute name as strings, and a group id as
 * Long. initStructure registers the selected columns in enum order and the where parameters at
 * positions 1 to 3. The typed getters and setters read and write those parameters by name in the
 * inherited store, and createRowInstance supplies the row type that the results fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class UserNotificationRecipientGroupQuery extends FlexDBGeneratedQuery<UserNotificationRecipientGroupQueryResultRow> {
   
   private static final String CLZ_NAM = UserNotificationRecipientGroupQuery.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Constant order must match the select order in initStructure: Email (ordinal 0) is column 1
    * and slot 0, and LastName (ordinal 2) is column 3 and slot 2.
    */
   public static enum AttributesEnum {
      Email,
      FirstName,
      LastName;
      
      public int columnIndex() {
         int idx = 1 + this.ordinal();
         return idx;
      }
      
      public int attributeIndex() {
         int idx = this.ordinal();
         return idx;
      }
   }

   @Override
   protected void initStructure() {
      this.select(new FlexStringDBColumn(AttributesEnum.Email.columnIndex(), "EMAIL", 12, AttributesEnum.Email.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.FirstName.columnIndex(), "FIRST_NAME", 12, AttributesEnum.FirstName.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.LastName.columnIndex(), "LAST_NAME", 12, AttributesEnum.LastName.name()));
      this.staticWhere(new FlexStringDBColumn(1, "BindUserAttributeGroup"));
      this.staticWhere(new FlexStringDBColumn(2, "BindUserAttributeName"));
      // This is the only numeric bind parameter here; getBindGroupId casts the stored value to
      // Long, which pairs with the Long-typed setter.
      this.staticWhere(new FlexLongDBColumn(3, "BindGroupId"));
   }

   @Override
   public UserNotificationRecipientGroupQueryResultRow createRowInstance() {
      return new UserNotificationRecipientGroupQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   public String getBindUserAttributeGroup() {
      String val = (String) this.getWhereParamValue("BindUserAttributeGroup");
      return val;
   }

   public void setBindUserAttributeGroup(String pBindUserAttributeGroup) {
      this.setWhereParamValue("BindUserAttributeGroup", pBindUserAttributeGroup);
   }

   public String getBindUserAttributeName() {
      String val = (String) this.getWhereParamValue("BindUserAttributeName");
      return val;
   }

   public void setBindUserAttributeName(String pBindUserAttributeName) {
      this.setWhereParamValue("BindUserAttributeName", pBindUserAttributeName);
   }

   public Long getBindGroupId() {
      Long val = (Long) this.getWhereParamValue("BindGroupId");
      return val;
   }

   public void setBindGroupId(Long pBindGroupId) {
      this.setWhereParamValue("BindGroupId", pBindGroupId);
   }
}
