package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;

/**
 * Used to enforce similar access and typing to resources that are being checked for security access.
 * This is for base objects such as folders, packages, work items, endpoints, etc.  These are generally
 * the objects that are policies are associated with.
 */
public interface TypedObjectReference
{
  /**
   * Implementations carry a type, an id and an optional parent id, which together identify the
   * object that security policies are checked against.
   */
  public void setObjectType(final SecurityObjectType pObjectType);

  public SecurityObjectType getObjectType();

  public void setObjectId(final Long pId);

  public Long getObjectId();

  public void setParentObjectId(final Long pParentObjectId);

  /**
   * This may be null for objects at the root level.
   */
  public Long getParentObjectId();
}
