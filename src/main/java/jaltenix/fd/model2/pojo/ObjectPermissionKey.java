/*
 * Pairs a security object type with a numeric id and defines equality on both, so instances can
 * act as hash keys; with no setters, a key's hash stays fixed after construction.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;

import java.util.Objects;

public class ObjectPermissionKey extends FlexDataObject {
   
  private static final long serialVersionUID = -9197551063773180073L;
  
  private SecurityObjectType mObjectType;
  private Long mId;
   
  public ObjectPermissionKey(SecurityObjectType pObjectType, Long pId) {
    mObjectType = pObjectType;
    mId = pId;
  }
 
  public SecurityObjectType getObjectType() {
    return mObjectType;
  }
 
  public Long getId() {
    return mId;
  }
 
  @Override
  public boolean equals(Object pObject) {
    if (!(pObject instanceof ObjectPermissionKey)) {
      return false;
    }
    ObjectPermissionKey other = (ObjectPermissionKey) pObject;
    // The type is compared by reference and the id by Objects.equals, so two keys holding separate
    // Long objects of value 5 still match, as do two null ids; hashCode hashes the same two
    // fields.
    return (other.getObjectType() == this.getObjectType())
        && Objects.equals(other.getId(), this.getId());
  }
 
  @Override
  public int hashCode() {
    return Objects.hash(mObjectType, mId);
  }
}
