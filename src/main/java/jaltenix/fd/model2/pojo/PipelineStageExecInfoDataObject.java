package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity pipeline stage exec info.
 *
 */
public class PipelineStageExecInfoDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = -7636133299428159247L;

private Long mPipelineStageExecInfoId;
/**
 * Free text; no length or format is enforced here.
 */
private String mInfoData;
/**
 * Parent stage execution id, which links this info record to a PipelineStageExecDataObject.
 */
private Long mPipelineStageExecId;
/**
 * Boxed Integer with no range or uniqueness check here, so ordering among records for the same
 * parent is up to the caller.
 */
private Integer mSequenceNumber;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and exposed as nullable, so null is a valid version number.
 */
private Integer mVersionNumber;

/**
 * Returns the ID of this object.
 * 
 * @return Pipeline stage exec info ID
 */
public Long getPipelineStageExecInfoId() {
  return mPipelineStageExecInfoId;
}

/**
 * Sets the identifier for this object.
 * 
 * @param pPipelineStageExecInfoId
 */
public void setPipelineStageExecInfoId( Long pPipelineStageExecInfoId ) {
  mPipelineStageExecInfoId = pPipelineStageExecInfoId;
}

/**
 * Returns stage exec info data.
 * 
 * @return Stage execution information
 */
public String getInfoData() {
  return mInfoData;
}

/**
 * Sets stage execution information.
 * 
 * @param pInfoData
 */
public void setInfoData( String pInfoData ) {
  mInfoData = pInfoData;
}

/**
 * Returns ID of the PipelineStageExec parent object.
 * 
 * @return Parent stage ID
 */
public Long getPipelineStageExecId() {
  return mPipelineStageExecId;
}

/**
 * Sets ID of the parent stage.
 * 
 * @param pPipelineStageExecId
 */
public void setPipelineStageExecId( Long pPipelineStageExecId ) {
  mPipelineStageExecId = pPipelineStageExecId;
}

/**
 * Returns sequence number this object.
 * 
 * @return Sequence number
 */
public Integer getSequenceNumber() {
  return mSequenceNumber;
}

/**
 * Sets number sequence for this object.
 * 
 * @param pSequenceNumber
 */
public void setSequenceNumber( Integer pSequenceNumber ) {
  mSequenceNumber = pSequenceNumber;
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
