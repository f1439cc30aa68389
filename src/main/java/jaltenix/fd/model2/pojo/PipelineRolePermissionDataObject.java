package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity pipeline role permission.
 *
 */
public class PipelineRolePermissionDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = 5738526589842874920L;

private Long mPipelineRolePermissionId;
/**
 * Permission and role ids carry no nullable mark on their getters, so the schema treats both as
 * required.
 */
private Long mPermissionId;
private Long mPipelineRoleId;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and exposed as nullable, so null is a valid version number.
 */
private Integer mVersionNumber;

/**
 * Returns the id of the role permission.
 * 
 * @return Role Permission ID
 */
public Long getPipelineRolePermissionId() {
  return mPipelineRolePermissionId;
}

/**
 * Sets the id of the role permission.
 * 
 * @param pPipelineRolePermissionId
 */
public void setPipelineRolePermissionId( Long pPipelineRolePermissionId ) {
  mPipelineRolePermissionId = pPipelineRolePermissionId;
}

/**
 * Returns ID of the permission assigned.
 * 
 * @return Permission ID
 */
public Long getPermissionId() {
  return mPermissionId;
}

/**
 * Sets ID of the permission.
 * 
 * @param pPermissionId
 */
public void setPermissionId( Long pPermissionId ) {
  mPermissionId = pPermissionId;
}


/**
 * Returns ID of the role permission is assigned to.
 * 
 * @return Role ID
 */
public Long getPipelineRoleId() {
  return mPipelineRoleId;
}

/**
 * Sets ID of the role permission is assigned to.
 * 
 * @param pPipelineRoleId
 */
public void setPipelineRoleId( Long pPipelineRoleId ) {
  mPipelineRoleId = pPipelineRoleId;
}


/**
 * Returns time when this object was created.
 * 
 * @return Time of object creation
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public Timestamp getCreatedOn() {
  return mCreatedOn;
}

/**
 * Public setter despite the read-only schema mark on the getter; the mark only affects the
 * documented model.
 */
public void setCreatedOn( Timestamp pCreatedOn ) {
  mCreatedOn = pCreatedOn;
}

/**
 * User who created the object.
 * 
 * @return User ID
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public String getCreatedBy() {
  return mCreatedBy;
}

public void setCreatedBy( String pCreatedBy ) {
  mCreatedBy = pCreatedBy;
}

/**
 * Returns time when this object was last updated
 * 
 * @return Time of last updating of object
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public Timestamp getUpdatedOn() {
  return mUpdatedOn;
}

public void setUpdatedOn( Timestamp pUpdatedOn ) {
  mUpdatedOn = pUpdatedOn;
}

/**
 * User who updated the object last.
 * 
 * @return User ID
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public String getUpdatedBy() {
  return mUpdatedBy;
}

public void setUpdatedBy( String pUpdatedBy ) {
  mUpdatedBy = pUpdatedBy;
}

/**
 * Returns version number of this object.
 * 
 * @return Version number
 */
@GraphQueryFieldMeta( nullable = true )
public Integer getVersionNumber() {
  return mVersionNumber;
}

public void setVersionNumber( Integer pVersionNumber ) {
  mVersionNumber = pVersionNumber;
}

}
