package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.UserRecentlyAccessedGenDBRow;
import jaltenix.fd.model2.pojo.UserRecentlyAccessedDataObject;

import java.util.List;

/** JDBC DBRow for the USER_RECENTLY_ACCESSED Table */

public class UserRecentlyAccessedDBRow extends UserRecentlyAccessedGenDBRow {

  private static final long serialVersionUID = 5316492715633959858L;

  /** Constructor for UserRecentlyAccessedDBRow */
  public UserRecentlyAccessedDBRow() {
    super();
  }

  /**
   * Convert data object to POJO from database row
   *
   * @return UserRecentlyAccessedDataObject
   */
  public UserRecentlyAccessedDataObject toDataObject() {
    UserRecentlyAccessedDataObject dobj = new UserRecentlyAccessedDataObject();
    dobj.setObjectId(getObjectId());
    dobj.setParentObjectId(getParentObjectId());
    // valueOf needs an exact constant name; the uppercase set behavior below keeps stored values
    // uppercase.
    dobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.valueOf(getObjectType()));
    dobj.setUserId(getUserId());
    dobj.setAccessedOn(getAccessedOn());
    return dobj;
  }

  /**
   * Set values of database row from data object by converting it to POJO
   *
   * @param dobj UserRecentlyAccessedDataObject
   */
  public void fromDataObject(UserRecentlyAccessedDataObject dobj) {
    setObjectId(dobj.getObjectId());
    // The object type is required here; a null value throws a NullPointerException.
    setObjectType(dobj.getObjectType().name());
    setParentObjectId(dobj.getParentObjectId());
    setAccessedOn(dobj.getAccessedOn());
  }

  /**
   * Defines additional set Behaviors
   *
   * @param pRowAttributeSetBehaviors list of attribute set behaviors for UserRecentlyAccessedDBRow
   */
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<UserRecentlyAccessedDBRow>> pRowAttributeSetBehaviors) {
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

    // The object type is uppercased whenever it is set, so that the stored value can match the
    // enum names.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(OBJECTTYPE_INDEX));
  }
}
