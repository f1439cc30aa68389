/*
 * Stores one permission result as a four-slot array indexed by the query enum's ordinals, and
 * returns the values through typed getters. The index and name constants are read from that enum
 * when the class loads. As a result, adding or moving a constant there changes these slots without
 * any edit here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.permissions;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ObjectPermissionQueryResultRow extends FlexDBQueryResultRow {

   public static final int USERID_INDEX = ObjectPermissionQuery.AttributesEnum.UserId.attributeIndex();
   public static final String USERID_NAME = ObjectPermissionQuery.AttributesEnum.UserId.name();
   public static final int OBJECTID_INDEX = ObjectPermissionQuery.AttributesEnum.ObjectId.attributeIndex();
   public static final String OBJECTID_NAME = ObjectPermissionQuery.AttributesEnum.ObjectId.name();
   public static final int OBJECTTYPE_INDEX = ObjectPermissionQuery.AttributesEnum.ObjectType.attributeIndex();
   public static final String OBJECTTYPE_NAME = ObjectPermissionQuery.AttributesEnum.ObjectType.name();
   public static final int ACTIONTYPE_INDEX = ObjectPermissionQuery.AttributesEnum.ActionType.attributeIndex();
   public static final String ACTIONTYPE_NAME = ObjectPermissionQuery.AttributesEnum.ActionType.name();

   public ObjectPermissionQueryResultRow() {
      super();
      // Sized from the enum, so indexes 0 through 3 are all valid and a new constant grows the
      // array.
      mValues = new Serializable[ObjectPermissionQuery.AttributesEnum.values().length];
   }

   /** Getters */
   public Long getUserId() {
      // The cast matches the long column declared for this slot. A stored value of another type
      // would throw ClassCastException, while null passes through.
      return (Long) getAttributeValue(USERID_INDEX);
   }

   public Long getObjectId() {
      return (Long) getAttributeValue(OBJECTID_INDEX);
   }

   public String getObjectType() {
      return (String) getAttributeValue(OBJECTTYPE_INDEX);
   }

   public String getActionType() {
      return (String) getAttributeValue(ACTIONTYPE_INDEX);
   }
}
