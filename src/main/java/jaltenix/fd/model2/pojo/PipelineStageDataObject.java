package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for Pipeline Stage.
 *
 */
public class PipelineStageDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = 7334941255397758251L;

private Long mPipelineStageId;
/**
 * Description is the only field here exposed as nullable apart from the version number.
 */
private String mDescription;
private Long mEnvironmentId;
private Long mPipelineVersionId;
/**
 * Boxed Integer, so it can be null even though the schema treats it as required; nothing here
 * checks for duplicate or negative values.
 */
private Integer mSequenceNumber;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
/**
 * Boxed and exposed as nullable, so callers must handle a null version number.
 */
private Integer mVersionNumber;

/**
 * Returns ID of this object.
 * 
 * @return Pipeline Stage ID
 */
public Long getPipelineStageId() {
  return mPipelineStageId;
}

/**
 * Sets ID for this object.
 * 
 * @param pPipelineStageId
 */
public void setPipelineStageId( Long pPipelineStageId ) {
  mPipelineStageId = pPipelineStageId;
}


/**
 * Returns description for this object.
 * 
 * @return Description
 */
@GraphQueryFieldMeta( nullable = true )
public String getDescription() {
  return mDescription;
}

/**
 * Sets description for this object.
 * 
 * @param pDescription
 */
public void setDescription( String pDescription ) {
  mDescription = pDescription;
}


/**
 * Returns ID of the environment for this object.
 *  
 * @return Environment ID 
 */
public Long getEnvironmentId() {
  return mEnvironmentId;
}

/**
 * Sets ID of the environment for this object.
 * 
 * @param pEnvironmentId
 */
public void setEnvironmentId( Long pEnvironmentId ) {
  mEnvironmentId = pEnvironmentId;
}


/**
 * Returns ID of the pipeline version this object belongs to.
 *  
 * @return Pipeline version ID 
 */
public Long getPipelineVersionId() {
  return mPipelineVersionId;
}

/**
 * Sets ID of the pipeline version for this object.
 * 
 * @param pPipelineVersionId
 */
public void setPipelineVersionId( Long pPipelineVersionId ) {
  mPipelineVersionId = pPipelineVersionId;
}


/**
 * Returns sequence number of this object.
 * 
 * @return Sequence number
 */
public Integer getSequenceNumber() {
  return mSequenceNumber;
}

/**
 * Sets the sequence number for this object.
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
