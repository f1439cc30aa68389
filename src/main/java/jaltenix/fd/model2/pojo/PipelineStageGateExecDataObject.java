/*
 * Records one execution of a pipeline stage gate as a mutable bean. It holds the stage execution
 * and gate it belongs to, its sequence and status, start and end times, an optional action with
 * actor, time and type, an error message, a reply identifier, and audit fields. Each getter
 * returns the stored field directly and each setter overwrites it with no checks, so nothing here
 * ties status to the timestamps or requires calls in a set order. Object-typed fields read null
 * until set; the nullable = true annotation marks the optional ones for the GraphQL layer.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageGateExecDataObject extends FlexDataObject {

  private static final long serialVersionUID = 6958906351616475322L;
  private Long mPipelineStageGateExecId;
  private String mActionBy;
  /**
   * Timestamp is mutable and is stored and returned by reference, not copied.
   */
  private Timestamp mActionOn;
  private String mActionType;
  private Timestamp mEndTime;
  /**
   * Nullable text; no length limit is applied here.
   */
  private String mErrorMessage;
  /**
   * The sequence and status getters carry no nullable flag, unlike the action and timing fields,
   * yet they still return null on a fresh instance.
   */
  private Integer mGateExecSequence;
  /**
   * Free text; this class defines no allowed set of statuses.
   */
  private String mGateExecStatus;
  /**
   * Together with mPipelineStageGateId, this links the run to both a stage execution and a gate
   * definition; the two ids are independent and unchecked here.
   */
  private Long mPipelineStageExecId;
  private Long mPipelineStageGateId;
  /**
   * Kept as an opaque string; nothing in this class interprets it.
   */
  private String mReplyIdentifier;
  private Timestamp mStartTime;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public PipelineStageGateExecDataObject() {
    super();
  }

  public Long getPipelineStageGateExecId() {
    return mPipelineStageGateExecId;
  }

  public void setPipelineStageGateExecId(Long pPipelineStageGateExecId) {
    mPipelineStageGateExecId = pPipelineStageGateExecId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getActionBy() {
    return mActionBy;
  }

  public void setActionBy(String pActionBy) {
    mActionBy = pActionBy;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Timestamp getActionOn() {
    return mActionOn;
  }

  public void setActionOn(Timestamp pActionOn) {
    mActionOn = pActionOn;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getActionType() {
    return mActionType;
  }

  public void setActionType(String pActionType) {
    mActionType = pActionType;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Timestamp getEndTime() {
    return mEndTime;
  }

  public void setEndTime(Timestamp pEndTime) {
    mEndTime = pEndTime;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getErrorMessage() {
    return mErrorMessage;
  }

  public void setErrorMessage(String pErrorMessage) {
    mErrorMessage = pErrorMessage;
  }

  public Integer getGateExecSequence() {
    return mGateExecSequence;
  }

  public void setGateExecSequence(Integer pGateExecSequence) {
    mGateExecSequence = pGateExecSequence;
  }

  public String getGateExecStatus() {
    return mGateExecStatus;
  }

  public void setGateExecStatus(String pGateExecStatus) {
    mGateExecStatus = pGateExecStatus;
  }

  public Long getPipelineStageExecId() {
    return mPipelineStageExecId;
  }

  public void setPipelineStageExecId(Long pPipelineStageExecId) {
    mPipelineStageExecId = pPipelineStageExecId;
  }

  public Long getPipelineStageGateId() {
    return mPipelineStageGateId;
  }

  public void setPipelineStageGateId(Long pPipelineStageGateId) {
    mPipelineStageGateId = pPipelineStageGateId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getReplyIdentifier() {
    return mReplyIdentifier;
  }

  public void setReplyIdentifier(String pReplyIdentifier) {
    mReplyIdentifier = pReplyIdentifier;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Timestamp getStartTime() {
    return mStartTime;
  }

  public void setStartTime(Timestamp pStartTime) {
    mStartTime = pStartTime;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy) {
    mCreatedBy = pCreatedBy;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    mUpdatedOn = pUpdatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy) {
    mUpdatedBy = pUpdatedBy;
  }

  /**
   * Object type, so it reports null rather than 0 until set.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }
}
