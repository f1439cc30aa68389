/*
 * Defines a query that selects one GROUP_ID column read as Long and filters by two string bind
 * positions, both named BindUserName; it builds UserGroupsQueryResultRow objects for its results.
 * initStructure registers the select and where structure, and the bind value is read and written
 * under that name in the inherited where-parameter store.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class UserGroupsQuery extends FlexDBGeneratedQuery<UserGroupsQueryResultRow> {
   
   private static final String CLZ_NAM = UserGroupsQuery.class.getName();
   
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Each constant's ordinal sets both its 1-based column position and its 0-based slot in the
    * row's value array, so GroupId (ordinal 0) maps to column 1 and slot 0.
    */
   public static enum AttributesEnum {
      GroupId;
      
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
      this.select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", 2, AttributesEnum.GroupId.name()));
      this.staticWhere(new FlexStringDBColumn(1, "BindUserName"));
      this.staticWhere(new FlexStringDBColumn(2, "BindUserName"));
   }

   @Override
   public UserGroupsQueryResultRow createRowInstance() {
      return new UserGroupsQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   public String getBindUserName() {
      String val = (String) this.getWhereParamValue("BindUserName");
      return val;
   }

   public void setBindUserName(String pBindUserName) {
      this.setWhereParamValue("BindUserName", pBindUserName);
   }
}
