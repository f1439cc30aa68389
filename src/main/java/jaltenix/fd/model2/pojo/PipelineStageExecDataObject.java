package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity Pipeline Stage Exec.
 *
 */
public class PipelineStageExecDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = 5011902734200115886L;

private Long mPipelineStageExecId;
/**
 * Action fields are all nullable on their getters, so a stage execution may have no recorded
 * action.
 */
private String mActionBy;
private Timestamp mActionOn;
private String mActionType;
/**
 * Start and end times are nullable and are not checked against each other, so nothing here stops
 * an end time earlier than the start time.
 */
private Timestamp mEndTime;
private Long mEnvironmentId;
/**
 * Status is a free string with no validation here; any value set is stored as given.
 */
private String mExecutionStatus;
/**
 * The getters for environment, definition, execution and snapshot ids have no nullable mark, so
 * the schema treats them as required, though the boxed types still allow null.
 */
private Long mPipelineDefinitionId;
private Long mPipelineExecId;
private Long mRelSnapshotId;
private Timestamp mStartTime;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and exposed as nullable, so callers must handle a null version number.
 */
private Integer mVersionNumber;

/**
 * Returns ID of the PipelineStageExec object.
 * 
 * @return PipelineStageExec ID
 */
public Long getPipelineStageExecId() {
  return mPipelineStageExecId;
}

/**
 * Sets ID of this object.
 * 
 * @param pPipelineStageExecId
 */
public void setPipelineStageExecId( Long pPipelineStageExecId ) {
  mPipelineStageExecId = pPipelineStageExecId;
}

/**
 * Returns user ID whoever performed an action on this object.
 * 
 * @return User ID
 */
@GraphQueryFieldMeta( nullable = true )
public String getActionBy() {
  return mActionBy;
}

/**
 * Sets user ID of the user who performed an action.
 * 
 * @param pActionBy
 */
public void setActionBy( String pActionBy ) {
  mActionBy = pActionBy;
}

/**
 * Returns time an action was performed on this object.
 * 
 * @return Time of the action
 */
@GraphQueryFieldMeta( nullable = true )
public Timestamp getActionOn() {
  return mActionOn;
}

/**
 * Sets time the action was performed.
 * 
 * @param pActionOn
 */
public void setActionOn( Timestamp pActionOn ) {
  mActionOn = pActionOn;
}

/**
 * Returns type of the action performed.
 * 
 * @return Action type
 */
@GraphQueryFieldMeta( nullable = true )
public String getActionType() {
  return mActionType;
}

/**
 * Sets action type.
 * 
 * @param pActionType
 */
public void setActionType( String pActionType ) {
  mActionType = pActionType;
}

/**
 * Returns end time of this object.
 * 
 * @return End time
 */
@GraphQueryFieldMeta( nullable = true )
public Timestamp getEndTime() {
  return mEndTime;
}

/**
 * Sets the end time for this object.
 * 
 * @param pEndTime
 */
public void setEndTime( Timestamp pEndTime ) {
  mEndTime = pEndTime;
}

/**
 * Returns environment ID for this object
 * 
 * @return Environment ID
 */
public Long getEnvironmentId() {
  return mEnvironmentId;
}

/**
 * Sets environment ID for this object.
 * 
 * @param pEnvironmentId
 */
public void setEnvironmentId( Long pEnvironmentId ) {
  mEnvironmentId = pEnvironmentId;
}

/**
 * Returns the execution status.
 * 
 * @return Execution status
 */
public String getExecutionStatus() {
  return mExecutionStatus;
}

/**
 * Sets the execution status for this object
 * 
 * @param pExecutionStatus
 */
public void setExecutionStatus( String pExecutionStatus ) {
  mExecutionStatus = pExecutionStatus;
}

/**
 * Returns pipeline definition ID it belongs to.
 * 
 * @return Definition ID
 */
public Long getPipelineDefinitionId() {
  return mPipelineDefinitionId;
}

/**
 * Sets definition ID the object belongs to.
 * 
 * @param pPipelineDefinitionId
 */
public void setPipelineDefinitionId( Long pPipelineDefinitionId ) {
  mPipelineDefinitionId = pPipelineDefinitionId;
}

/**
 * Returns pipeline execution ID it belongs to.
 * 
 * @return Execution ID
 */
public Long getPipelineExecId() {
  return mPipelineExecId;
}

/**
 * Sets pipeline execution ID the object belongs to.
 * 
 * @param pPipelineExecId
 */
public void setPipelineExecId( Long pPipelineExecId ) {
  mPipelineExecId = pPipelineExecId;
}

/**
 * Returns snapshot ID of the object.
 * 
 * @return Snapshot ID
 */
public Long getRelSnapshotId() {
  return mRelSnapshotId;
}

/**
 * Sets snapshot ID for this object
 * 
 * @param pRelSnapshotId
 */
public void setRelSnapshotId( Long pRelSnapshotId ) {
  mRelSnapshotId = pRelSnapshotId;
}

/**
 * Returns start time of this object.
 * 
 * @return Start time
 */
@GraphQueryFieldMeta( nullable = true )
public Timestamp getStartTime() {
  return mStartTime;
}

/**
 * Sets the start time for this object
 * 
 * @param pStartTime
 */
public void setStartTime( Timestamp pStartTime ) {
  mStartTime = pStartTime;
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
