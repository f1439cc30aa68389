/*
 * Describes one row of the FD.PIPELINE_STAGE_STEP_EXEC_WFRQ table as typed properties over the
 * generic attribute storage of FlexDBRow. Each property is addressed by a fixed integer slot taken
 * from PipelineStageStepExecWfrqTableDef.AttributesEnum, and every getter and setter passes that
 * slot to getAttributeValue or setAttributeValue. A row is bound to the table definition singleton
 * when it is built with the no-argument constructor and again when it is deserialized, so both
 * kinds of row share one definition instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecWfrqDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageStepExecWfrqTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.PipelineStageStepExecWfrqDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageStepExecWfrqGenDBRow extends FlexDBRow<PipelineStageStepExecWfrqDataObject, PipelineStageStepExecWfrqDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * Each INDEX constant is the enum ordinal and each NAME constant is the enum constant's name,
	 * so DeployPriority, declared second, gives DEPLOYPRIORITY_INDEX 1 and DEPLOYPRIORITY_NAME
	 * "DeployPriority"; reordering the enum moves every slot used below.
	 */
	public static final int PIPELINESTAGESTEPEXEWFRQID_INDEX = AttributesEnum.PipelineStageStepExeWfrqid.attributeIndex();
	public static final String PIPELINESTAGESTEPEXEWFRQID_NAME = AttributesEnum.PipelineStageStepExeWfrqid.name();
	public static final int DEPLOYPRIORITY_INDEX = AttributesEnum.DeployPriority.attributeIndex();
	public static final String DEPLOYPRIORITY_NAME = AttributesEnum.DeployPriority.name();
	public static final int ERRORMESSAGE_INDEX = AttributesEnum.ErrorMessage.attributeIndex();
	public static final String ERRORMESSAGE_NAME = AttributesEnum.ErrorMessage.name();
	public static final int PIPELINESTAGESTEPEXECID_INDEX = AttributesEnum.PipelineStageStepExecId.attributeIndex();
	public static final String PIPELINESTAGESTEPEXECID_NAME = AttributesEnum.PipelineStageStepExecId.name();
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
	public static final int SUBMITSTATUS_INDEX = AttributesEnum.SubmitStatus.attributeIndex();
	public static final String SUBMITSTATUS_NAME = AttributesEnum.SubmitStatus.name();
	public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * Protected, so rows come from subclasses such as PipelineStageStepExecWfrqDBRow, which
	 * createRowInstance in the table definition builds with no arguments.
	 */
	protected PipelineStageStepExecWfrqGenDBRow() {
		super(PipelineStageStepExecWfrqTableDef.singleton());
	}

	/**
	 * Lets a subclass bind the row to a definition other than the shared singleton.
	 */
	protected PipelineStageStepExecWfrqGenDBRow(FlexDBTable<PipelineStageStepExecWfrqDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so callers can reach the column layout without holding a row; it returns the same
	 * instance the no-argument constructor binds.
	 */
	public static PipelineStageStepExecWfrqTableDef getTableDef() {
		return PipelineStageStepExecWfrqTableDef.singleton();
	}

	/**
	 * After the default field restore, the definition is set to the current singleton, so a row
	 * read from a stream points at the same definition instance as rows built in this process.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PipelineStageStepExecWfrqTableDef.singleton());
	}

	/**
	 * The cast must match the value type stored in the slot; a value of another type stored there
	 * would make this getter throw ClassCastException.
	 */
	public Long getPipelineStageStepExeWfrqid() {
		return (Long)getAttributeValue(PIPELINESTAGESTEPEXEWFRQID_INDEX);
	}

	public void setPipelineStageStepExeWfrqid(Long pPipelineStageStepExeWfrqid) {
		this.setAttributeValue(PIPELINESTAGESTEPEXEWFRQID_INDEX, pPipelineStageStepExeWfrqid);
	}

	/**
	 * Typed as Integer because the DEPLOY_PRIORITY column is declared as a FlexIntegerDBColumn of
	 * size 8.
	 */
	public Integer getDeployPriority() {
		return (Integer)getAttributeValue(DEPLOYPRIORITY_INDEX);
	}

	public void setDeployPriority(Integer pDeployPriority) {
		this.setAttributeValue(DEPLOYPRIORITY_INDEX, pDeployPriority);
	}

	/**
	 * Backed by a VARCHAR column declared with size 500.
	 */
	public String getErrorMessage() {
		return (String)getAttributeValue(ERRORMESSAGE_INDEX);
	}

	public void setErrorMessage(String pErrorMessage) {
		this.setAttributeValue(ERRORMESSAGE_INDEX, pErrorMessage);
	}

	public Long getPipelineStageStepExecId() {
		return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}

	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
		this.setAttributeValue(PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
	}

	public Long getProjectId() {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		this.setAttributeValue(PROJECTID_INDEX, pProjectId);
	}

	public Long getProjectVersionId() {
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	public void setProjectVersionId(Long pProjectVersionId) {
		this.setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
	}

	/**
	 * Backed by a VARCHAR column declared with size 15.
	 */
	public String getSubmitStatus() {
		return (String)getAttributeValue(SUBMITSTATUS_INDEX);
	}

	public void setSubmitStatus(String pSubmitStatus) {
		this.setAttributeValue(SUBMITSTATUS_INDEX, pSubmitStatus);
	}

	public Long getWorkflowRequestId() {
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		this.setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
	}

	/**
	 * Backed by a FlexTimestampDBColumn, so values are java.sql.Timestamp rather than
	 * java.util.Date.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Integer like DeployPriority, since VERSION_NUMBER is also a FlexIntegerDBColumn of size 8.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
