package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity pipeline project group.
 *
 */
public class PipelineProjectGroupDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it makes previously serialized instances of this class fail to
 * deserialize.
 */
private static final long serialVersionUID = 578627249962897091L;

private Long mPipelineProjectGroupId;
/**
 * Primitive, so a new object starts inactive (false) and this field can never be null, unlike the
 * boxed fields.
 */
private boolean mIsActive;
private Long mPipelineDefinitionId;
private String mProjectGroupName;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and marked nullable on its getter, so null is a valid value here, for example on an object
 * not yet saved.
 */
private Integer mVersionNumber;

/**
 * Returns the identifier for this entity object.
 * 
 * @return Project Group ID
 */
public Long getPipelineProjectGroupId() {
  return mPipelineProjectGroupId;
}

/**
 * Saves the identifier for this entity object.
 * 
 * @param pPipelineProjectGroupId
 */
public void setPipelineProjectGroupId( Long pPipelineProjectGroupId ) {
  mPipelineProjectGroupId = pPipelineProjectGroupId;
}

/**
 * Named getIsActive rather than isActive, so bean tooling sees the property as isActive; renaming
 * it changes the exposed name.
 */
public boolean getIsActive() {
  return mIsActive;
} 

public void setIsActive( boolean pIsActive ) {
  mIsActive = pIsActive;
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
 * Name/label of this project group.
 * 
 * @return Project group name/label
 */
public String getProjectGroupName() {
  return mProjectGroupName;
}

/**
 * Sets name for this project group.
 * 
 * @param pProjectGroupName
 */
public void setProjectGroupName( String pProjectGroupName ) {
  mProjectGroupName = pProjectGroupName;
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
 * Setter is public even though the getter is marked read-only in the schema; the schema mark only
 * affects the documented API model.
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
