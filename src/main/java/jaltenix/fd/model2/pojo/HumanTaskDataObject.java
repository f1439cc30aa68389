/*
 * Holds one human task record: its id, type, status, notes, assignee, and who acted on it and
 * when. It also links by id to an environment, group, folder request, CmsTicket, external system,
 * Rel definition and snapshot, workflow request and execution, and pipeline stage, step and gate
 * records, each with its own status string. One HumanTaskIdentityDataObject is nested as well.
 * Every accessor stores or returns a single field unchanged, and no setter touches any other
 * field.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class HumanTaskDataObject extends FlexDataObject {

	/**
	 * Serialization version. Altering it breaks deserialization of instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1938978416722888902L;

	/**
	 * The getter for the task id has no nullable flag in the query metadata. The same holds for
	 * environment id, group id, task status and task type, while the other link, status and note
	 * getters are flagged nullable.
	 */
	private Long mTaskId;
	private String mActionBy;
	private Timestamp mActionOn;
	private String mAssignee;
	private Long mEnvironmentId; 
	private Long mCmsTicketId;
	private String mExternalId;
	private Long mExternalSystemId;
	private String mExternalSystemType;
	private Long mFolderRequestId;
	/**
	 * The gate, stage and step execution statuses are free strings. Nothing here ties a status to
	 * its matching execution id or checks its value.
	 */
	private String mGateExecutionStatus;
	private Long mGroupId;
	/**
	 * Pipeline ids come in pairs, a gate id with a gate exec id and a step id with a step exec id,
	 * plus a stage exec id that has no stage id of its own. Each is set separately, and nothing
	 * checks that they belong to the same run.
	 */
	private Long mPipelineStageExecId;
	private Long mPipelineStageGateExecId;
	private Long mPipelineStageGateId;
	private Long mPipelineStageStepExecId;
	private Long mPipelineStageStepId;
	private Long mRelDefinitionId;
	private Long mRelSnapshotId;
	private String mStageExecutionStatus;
	private String mStepExecutionStatus;
	private String mTaskNotes;
	/**
	 * The task status and task type are plain Strings with no allowed-value check. Unlike most
	 * link fields, their getters are not flagged nullable.
	 */
	private String mTaskStatus;
	private String mTaskType;
	private Long mWorkflowExecutionId;
	private Long mWorkflowRequestId;
	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	/**
	 * This field holds the nested identity record. Setting it leaves mTaskId unchanged and does
	 * not write into the nested object's own task id, so the two ids can differ unless the caller
	 * keeps them equal.
	 */
	private HumanTaskIdentityDataObject mHumanTaskIdentityDataObject;
	
	public Long getTaskId() {
		return mTaskId;
	}

	public void setTaskId(Long pTaskId) {
		this.mTaskId = pTaskId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getActionBy() {
		return mActionBy;
	}

	public void setActionBy(String pActionBy) {
		this.mActionBy = pActionBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getActionOn() {
		return mActionOn;
	}

	public void setActionOn(Timestamp pActionOn) {
		this.mActionOn = pActionOn;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getAssignee() {
		return mAssignee;
	}

	public void setAssignee(String pAssignee) {
		this.mAssignee = pAssignee;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		this.mEnvironmentId = pEnvironmentId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getExternalId() {
		return mExternalId;
	}

	public void setExternalId(String pExternalId) {
		this.mExternalId = pExternalId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getExternalSystemId() {
		return mExternalSystemId;
	}

	public void setExternalSystemId(Long pExternalSystemId) {
		this.mExternalSystemId = pExternalSystemId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getExternalSystemType() {
		return mExternalSystemType;
	}

	public void setExternalSystemType(String pExternalSystemType) {
		this.mExternalSystemType = pExternalSystemType;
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

	public Long getGroupId() {
		return mGroupId;
	}

	public void setGroupId(Long pGroupId) {
		this.mGroupId = pGroupId;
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

	public void setTaskType(String pTaskType) {
		this.mTaskType = pTaskType;
	}

	public String getTaskType() {
		return mTaskType;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowExecutionId() {
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowRequestId() {
		return mWorkflowRequestId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		this.mWorkflowRequestId = pWorkflowRequestId;
	}

	/**
	 * READ_ONLY marks this getter and the other three audit getters as output-only in the OpenAPI
	 * schema. The setters remain public for server-side filling.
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
	 * The version number is a boxed Integer flagged nullable, so it is null on a new instance
	 * until set.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

	/**
	 * The setter stores the caller's reference, so later changes to that identity object are seen
	 * through getHumanTaskIdentityDataObject. Passing null clears it.
	 */
	public void setHumanTaskIdentityDataObject(HumanTaskIdentityDataObject pHumanTaskIdentityDataObject) {
		this.mHumanTaskIdentityDataObject = pHumanTaskIdentityDataObject;
	}

	public HumanTaskIdentityDataObject getHumanTaskIdentityDataObject() {
		return mHumanTaskIdentityDataObject;
	}

	/**
	 * The setter stores the CmsTicket id declared near mEnvironmentId. Like the other link-id
	 * getters, its getter is flagged nullable in the query metadata.
	 */
	public void setCmsTicketId(Long pCmsTicketId) {
		mCmsTicketId = pCmsTicketId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getCmsTicketId() {
		return mCmsTicketId;
	}
}
