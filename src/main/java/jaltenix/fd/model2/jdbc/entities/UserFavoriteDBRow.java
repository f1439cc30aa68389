package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.generated.entities.UserFavoriteGenDBRow;
import jaltenix.fd.model2.pojo.UserFavoriteDataObject;

/** JDBC DBRow for the USER_FAVORITE Table */

public class UserFavoriteDBRow extends UserFavoriteGenDBRow {

  /** Constructor for UserFavoriteDBRow */
  public UserFavoriteDBRow() {
    super();
  }

  /**
   * Convert data object to POJO from database row
   *
   * @return UserFavoriteDataObject
   */
  public UserFavoriteDataObject toDataObject() {
    UserFavoriteDataObject dobj = new UserFavoriteDataObject();
    dobj.setUserId(getUserId());
    // valueOf throws if the stored object type is null or names no constant in SecurityObjectType.
    dobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.valueOf(getObjectType()));
    dobj.setObjectId(getObjectId());
    dobj.setParentObjectId(getParentObjectId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * Set values of database row from data object by converting it to POJO
   *
   * @param dobj UserFavoriteDataObject
   */
  public void fromDataObject(UserFavoriteDataObject dobj) {
    setUserId(dobj.getUserId());
    // A null object type leaves the stored type unchanged instead of clearing it.
    if (dobj.getObjectType() != null) {
      setObjectType(dobj.getObjectType().name());
    }
    setObjectId(dobj.getObjectId());
    setParentObjectId(dobj.getParentObjectId());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
}
