package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity pipeline role.
 *
 */
public class PipelineRoleDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = -3164937456903971212L;

private Long mPipelineRoleId;
/**
 * Primitive boolean, so it defaults to false and is never null.
 */
private boolean mIsActive;
private String mName;
private Long mPipelineDefinitionId;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and exposed as nullable, so callers must handle a null version number.
 */
private Integer mVersionNumber;

/**
 * Returns the ID of this role.
 * 
 * @return Role ID
 */
public Long getPipelineRoleId() {
  return mPipelineRoleId;
}

/**
 * Sets the ID of this role.
 * 
 * @param pPipelineRoleId
 */
public void setPipelineRoleId( Long pPipelineRoleId ) {
  mPipelineRoleId = pPipelineRoleId;
}

/**
 * Uses the get prefix on a boolean, so the bean property name is isActive; keep it in step with
 * the other data objects.
 */
public boolean getIsActive() {
  return mIsActive;
} 

public void setIsActive( boolean pIsActive ) {
  mIsActive = pIsActive;
}

/**
 * Returns name of this role.
 * 
 * @return Role name
 */
public String getName() {
  return mName;
}

/**
 * Sets a name for this role.
 * 
 * @param pName
 */
public void setName( String pName ) {
  mName = pName;
}

/**
 * Returns ID of the pipeline it belongs to.
 * 
 * @return Pipeline ID
 */
public Long getPipelineDefinitionId() {
  return mPipelineDefinitionId;
}

/**
 * Sets ID of the pipeline it belongs to.
 * 
 * @param pPipelineDefinitionId
 */
public void setPipelineDefinitionId( Long pPipelineDefinitionId ) {
  mPipelineDefinitionId = pPipelineDefinitionId;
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
