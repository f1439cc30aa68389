/*
 * Holds the single GroupId value of a result row in a value array sized to the query's
 * AttributesEnum, so every attributeIndex falls inside it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class UserGroupsQueryResultRow extends FlexDBQueryResultRow {
   
   public static final int GROUPID_INDEX = UserGroupsQuery.AttributesEnum.GroupId.attributeIndex();
   public static final String GROUPID_NAME = UserGroupsQuery.AttributesEnum.GroupId.name();
   
   public UserGroupsQueryResultRow() {
      super();
      // Has one slot per AttributesEnum constant, so adding a constant to the query also grows
      // this array.
      this.mValues = new Serializable[UserGroupsQuery.AttributesEnum.values().length];
   }
   
   public Long getGroupId() {
      return (Long) this.getAttributeValue(GROUPID_INDEX);
   }
}
