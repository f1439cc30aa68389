/*
 * Describes a query that returns EMAIL, FIRST_NAME and LAST_NAME as strings for rows matched by
 * three string bind parameters: a user-attribute group, an attribute name and a group name.
 * initStructure registers the selected columns in enum order and the where parameters at positions
 * 1 to 3. The typed accessors read and write those parameters by name in the inherited store, and
 * createRowInstance supplies the row type that the results fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class UserRecipientGroupQuery extends FlexDBGeneratedQuery<UserRecipientGroupQueryResultRow> {
   
   private static final String CLZ_NAM = UserRecipientGroupQuery.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Ordinals drive both indexes: FirstName (ordinal 1) maps to column 2 and row slot 1, so
    * reordering the constants changes which column fills which slot.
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
      // Unlike the notification recipient query, which binds a Long group id at position 3, this
      // query binds the group by name as a string.
      this.staticWhere(new FlexStringDBColumn(3, "BindGroupName"));
   }

   @Override
   public UserRecipientGroupQueryResultRow createRowInstance() {
      return new UserRecipientGroupQueryResultRow();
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

   public String getBindGroupName() {
      String val = (String) this.getWhereParamValue("BindGroupName");
      return val;
   }

   public void setBindGroupName(String pBindGroupName) {
      this.setWhereParamValue("BindGroupName", pBindGroupName);
   }
}
