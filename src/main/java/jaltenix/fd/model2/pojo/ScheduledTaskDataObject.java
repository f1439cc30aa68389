/*
 * Holds one scheduled task as a mutable bean. It records the task's id and environment, and
 * optional links to a folder request, a workflow request, a window, a release definition and
 * snapshot, and pipeline stage, gate and step executions. It also keeps the planned time, an
 * optional cron expression, status and note strings, an override record and audit fields. Every
 * setter stores its argument as given and every getter returns the stored value, with no checks or
 * conversion, so any rule about which links or statuses belong together must be kept by the code
 * that fills the object. The annotations on the getters are metadata only; the method bodies
 * ignore them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ScheduledTaskDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization id, so Java serialization does not fall back to an id computed from the
	 * class shape; keep it unchanged unless previously serialized instances should stop matching.
	 */
	private static final long serialVersionUID = 2273530704557926821L;
	/**
	 * All ids are Long wrappers that start as null, so an unset link stays distinguishable from an
	 * id of zero.
	 */
	private Long mTaskId, mEnvironmentId, mFolderRequestId, mPipelineStageExecId, mPipelineStageGateExecId, mPipelineStageGateId, mPipelineStageStepExecId, mPipelineStageStepId, mRelDefinitionId, mRelSnapshotId, mWindowId, mWorkflowRequestId;
	private Integer mVersionNumber;
	/**
	 * Timestamps are kept by reference; since java.sql.Timestamp is mutable, changing a passed-in
	 * instance after setting it also changes what the getter returns.
	 */
	private Timestamp mScheduledTime, mOverrideOn, mCreatedOn, mUpdatedOn;
	/**
	 * Statuses and task type are free strings: nothing here limits them to a fixed set, so unknown
	 * values or mixed casing pass through unchanged.
	 */
	private String mGateExecutionStatus, mOverrideBy, mStageExecutionStatus, mStepExecutionStatus, mTaskNotes, mTaskStatus, mCronExpression, mCreatedBy, mUpdatedBy,mTaskType;
	/**
	 * Primitive, so it reads false until set and, unlike every other field here, can never be
	 * null.
	 */
	private boolean mOverrideFlag;
	
	/**
	 * The getters for task id, environment id, override flag, scheduled time, task status and task
	 * type carry no nullable=true marker, yet the wrapper-typed ones among them still return null
	 * until their setter runs.
	 */
	public Long getTaskId() {
		return mTaskId;
	}
	public void setTaskId(Long pTaskId) {
		this.mTaskId = pTaskId;
	}
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		this.mEnvironmentId = pEnvironmentId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getFolderRequestId() {
		return mFolderRequestId;
	}
	public void setFolderRequestId(Long pFolderRequestId) {
		this.mFolderRequestId = pFolderRequestId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getGateExecutionStatus() {
		return mGateExecutionStatus;
	}
	public void setGateExecutionStatus(String pGateExecutionStatus) {
		this.mGateExecutionStatus = pGateExecutionStatus;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getOverrideBy() {
		return mOverrideBy;
	}
	public void setOverrideBy(String pOverrideBy) {
		this.mOverrideBy = pOverrideBy;
	}
	/**
	 * Returns false for an object whose override was never recorded; nothing ties this flag to the
	 * override person and time fields, so all three must be set together by the caller.
	 */
	public boolean getOverrideFlag() {
		return mOverrideFlag;
	}
	public void setOverrideFlag(boolean pOverrideFlag) {
		this.mOverrideFlag = pOverrideFlag;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getOverrideOn() {
		return mOverrideOn;
	}
	public void setOverrideOn(Timestamp pOverrideOn) {
		this.mOverrideOn = pOverrideOn;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getPipelineStageExecId() {
		return mPipelineStageExecId;
	}
	public void setPipelineStageExecId(Long pPipelineStageExecId) {
		this.mPipelineStageExecId = pPipelineStageExecId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getPipelineStageGateExecId() {
		return mPipelineStageGateExecId;
	}
	public void setPipelineStageGateExecId(Long pPipelineStageGateExecId) {
		this.mPipelineStageGateExecId = pPipelineStageGateExecId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getPipelineStageGateId() {
		return mPipelineStageGateId;
	}
	public void setPipelineStageGateId(Long pPipelineStageGateId) {
		this.mPipelineStageGateId = pPipelineStageGateId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getPipelineStageStepExecId() {
		return mPipelineStageStepExecId;
	}
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
		this.mPipelineStageStepExecId = pPipelineStageStepExecId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getPipelineStageStepId() {
		return mPipelineStageStepId;
	}
	public void setPipelineStageStepId(Long pPipelineStageStepId) {
		this.mPipelineStageStepId = pPipelineStageStepId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}
	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.mRelDefinitionId = pRelDefinitionId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getRelSnapshotId() {
		return mRelSnapshotId;
	}
	public void setRelSnapshotId(Long pRelSnapshotId) {
		this.mRelSnapshotId = pRelSnapshotId;
	}
	/**
	 * Stored without any check against the cron expression or the current time; the two may be set
	 * independently and can disagree.
	 */
	public Timestamp getScheduledTime() {
		return mScheduledTime;
	}
	public void setScheduledTime(Timestamp pScheduledTime) {
		this.mScheduledTime = pScheduledTime;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getStageExecutionStatus() {
		return mStageExecutionStatus;
	}
	public void setStageExecutionStatus(String pStageExecutionStatus) {
		this.mStageExecutionStatus = pStageExecutionStatus;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getStepExecutionStatus() {
		return mStepExecutionStatus;
	}
	public void setStepExecutionStatus(String pStepExecutionStatus) {
		this.mStepExecutionStatus = pStepExecutionStatus;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getTaskNotes() {
		return mTaskNotes;
	}
	public void setTaskNotes(String pTaskNotes) {
		this.mTaskNotes = pTaskNotes;
	}
	public String getTaskStatus() {
		return mTaskStatus;
	}
	public void setTaskStatus(String pTaskStatus) {
		this.mTaskStatus = pTaskStatus;
	}
	public void setTaskType(String pTaskType)
	{
		this.mTaskType = pTaskType;
	}
	public String getTaskType()
	{
		return this.mTaskType;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getWindowId() {
		return mWindowId;
	}
	public void setWindowId(Long pWindowId) {
		this.mWindowId = pWindowId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowRequestId() {
		return mWorkflowRequestId;
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		this.mWorkflowRequestId = pWorkflowRequestId;
	}
	/**
	 * The cron expression is kept as raw text and is neither parsed nor validated here; an empty
	 * or malformed string is stored as given.
	 */
	public void setCronExpression(String pCronExpression)
	{
		this.mCronExpression = pCronExpression;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getCronExpression()
	{
		return this.mCronExpression;
	}
	/**
	 * These four audit getters are READ_ONLY in the OpenAPI schema, so they appear in responses
	 * but not in request bodies; the setters stay public, so nothing here stops code from writing
	 * them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	/**
	 * An Integer that stays null until set; nothing in this class increments it when other fields
	 * change.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
}
