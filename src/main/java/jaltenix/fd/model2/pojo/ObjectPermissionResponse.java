/*
 * Collects the security actions granted on one object, identified by an ObjectPermissionKey, in a
 * list that callers can grow through addPermission.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.util.ArrayList;
import java.util.List;

public class ObjectPermissionResponse extends FlexDataObject {
  
  private static final long serialVersionUID = -7208510942386923012L;
  
  private List<SecurityActionType> mPermissions;
  private ObjectPermissionKey mId;
 
  /**
   * Starts with an empty list and a null id, so addPermission works at once.
   */
  public ObjectPermissionResponse() {
    mPermissions = new ArrayList<SecurityActionType>();
  }
  
  public ObjectPermissionResponse(ObjectPermissionKey pId) {
    mId = pId;
    mPermissions = new ArrayList<SecurityActionType>();
  }
  
  /**
   * Keeps the caller's list itself rather than a copy, so later edits on either side are shared. A
   * null list makes addPermission throw NullPointerException, and an unmodifiable list makes it
   * throw UnsupportedOperationException.
   */
  public ObjectPermissionResponse(ObjectPermissionKey pId,List<SecurityActionType> pActions) {
    mId = pId;
    mPermissions = pActions; 
  }
  
  public void setPermissions(List<SecurityActionType> pPermissions) {
    mPermissions = pPermissions;
  }
  
  public void addPermission(SecurityActionType pPermission) {
    mPermissions.add(pPermission);
  }
  
  @GraphQueryFieldMeta(skipSchema = true)
  public List<SecurityActionType> getPermissions() {
    return mPermissions;
  }  
 
  public void setId(ObjectPermissionKey pId) {
    mId = pId;
  }
  
  public ObjectPermissionKey getId() {
    return mId;
  }
}
