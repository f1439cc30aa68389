/*
 * Gives typed access to one PIPELINE_STAGE_STEP_EXEC record held in a FlexDBRow, which stores
 * values by position. Each column has an _INDEX constant and a _NAME constant: the index is the
 * zero-based ordinal of its PipelineStageStepExecTableDef.AttributesEnum constant, and the name is
 * that constant's name. Every getter passes its index to getAttributeValue and casts the result,
 * and every setter passes its index to setAttributeValue. A row is bound to a table definition
 * when it is constructed, and it is rebound to the shared singleton definition after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageStepExecGenDBRow extends FlexDBRow<PipelineStageStepExecDataObject, PipelineStageStepExecDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Attribute indexes are zero-based ordinals, so this one is 0 and VERSIONNUMBER_INDEX is 17.
	 * The table definition's columnIndex for the same attribute is one higher, so the two kinds of
	 * index must not be swapped.
	 */
	public static final int PIPELINESTAGESTEPEXECID_INDEX = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	/**
	 * Each name equals the enum constant's name, such as "PipelineStageStepExecId", not the
	 * database column name PIPELINE_STAGE_STEP_EXEC_ID declared in initStructure.
	 */
	public static final String PIPELINESTAGESTEPEXECID_NAME = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageStepExecId.name();
	public static final int ACTIONBY_INDEX = PipelineStageStepExecTableDef.AttributesEnum.ActionBy.attributeIndex();
	public static final String ACTIONBY_NAME = PipelineStageStepExecTableDef.AttributesEnum.ActionBy.name();
	public static final int ACTIONON_INDEX = PipelineStageStepExecTableDef.AttributesEnum.ActionOn.attributeIndex();
	public static final String ACTIONON_NAME = PipelineStageStepExecTableDef.AttributesEnum.ActionOn.name();
	public static final int ACTIONTYPE_INDEX = PipelineStageStepExecTableDef.AttributesEnum.ActionType.attributeIndex();
	public static final String ACTIONTYPE_NAME = PipelineStageStepExecTableDef.AttributesEnum.ActionType.name();
	public static final int DEPLOYPRIORITYSUBMITTED_INDEX = PipelineStageStepExecTableDef.AttributesEnum.DeployPrioritySubmitted.attributeIndex();
	public static final String DEPLOYPRIORITYSUBMITTED_NAME = PipelineStageStepExecTableDef.AttributesEnum.DeployPrioritySubmitted.name();
	public static final int ENDTIME_INDEX = PipelineStageStepExecTableDef.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = PipelineStageStepExecTableDef.AttributesEnum.EndTime.name();
	public static final int ERRORMESSAGE_INDEX = PipelineStageStepExecTableDef.AttributesEnum.ErrorMessage.attributeIndex();
	public static final String ERRORMESSAGE_NAME = PipelineStageStepExecTableDef.AttributesEnum.ErrorMessage.name();
	public static final int PIPELINESTAGEEXECID_INDEX = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
	public static final String PIPELINESTAGEEXECID_NAME = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageExecId.name();
	public static final int PIPELINESTAGESTEPID_INDEX = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageStepId.attributeIndex();
	public static final String PIPELINESTAGESTEPID_NAME = PipelineStageStepExecTableDef.AttributesEnum.PipelineStageStepId.name();
	public static final int REPLYIDENTIFIER_INDEX = PipelineStageStepExecTableDef.AttributesEnum.ReplyIdentifier.attributeIndex();
	public static final String REPLYIDENTIFIER_NAME = PipelineStageStepExecTableDef.AttributesEnum.ReplyIdentifier.name();
	public static final int STARTTIME_INDEX = PipelineStageStepExecTableDef.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = PipelineStageStepExecTableDef.AttributesEnum.StartTime.name();
	public static final int STEPEXECSEQUENCE_INDEX = PipelineStageStepExecTableDef.AttributesEnum.StepExecSequence.attributeIndex();
	public static final String STEPEXECSEQUENCE_NAME = PipelineStageStepExecTableDef.AttributesEnum.StepExecSequence.name();
	public static final int STEPEXECSTATUS_INDEX = PipelineStageStepExecTableDef.AttributesEnum.StepExecStatus.attributeIndex();
	public static final String STEPEXECSTATUS_NAME = PipelineStageStepExecTableDef.AttributesEnum.StepExecStatus.name();
	public static final int CREATEDON_INDEX = PipelineStageStepExecTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineStageStepExecTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineStageStepExecTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineStageStepExecTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineStageStepExecTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineStageStepExecTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineStageStepExecTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineStageStepExecTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineStageStepExecTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineStageStepExecTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared singleton definition, so rows built this way all use the same
	 * definition instance.
	 */
	protected PipelineStageStepExecGenDBRow() {
		super(PipelineStageStepExecTableDef.singleton());
	}
	/**
	 * Lets a caller supply a definition typed to PipelineStageStepExecDBRow rows instead of the
	 * singleton.
	 */
	protected PipelineStageStepExecGenDBRow(FlexDBTable<PipelineStageStepExecDBRow> pDef) {
		super(pDef);
	}
	/**
	 * Static shortcut to the same singleton that the no-arg constructor and readObject use.
	 */
	public static PipelineStageStepExecTableDef getTableDef() {
		return PipelineStageStepExecTableDef.singleton();
	}
	/**
	 * Java serialization hook. setDef is called after defaultReadObject, so the row ends up with
	 * this JVM's singleton definition whatever the stream held for the row's fields.
	 */
	private void readObject(ObjectInputStream  in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(PipelineStageStepExecTableDef.singleton());
	}
	/**
	 * A getter casts the stored Object. A null value comes back as null, and a value of another
	 * type throws ClassCastException. Long here matches the FlexLongDBColumn declared for this
	 * attribute.
	 */
	public Long getPipelineStageStepExecId() {
		return (Long) getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}
	/**
	 * A setter adds no checks of its own, such as type or declared size. Any validation is left to
	 * setAttributeValue.
	 */
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
		this.setAttributeValue(PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
	}
	public String getActionBy() {
		return (String) getAttributeValue(ACTIONBY_INDEX);
	}
	public void setActionBy(String pActionBy) {
		this.setAttributeValue(ACTIONBY_INDEX, pActionBy);
	}
	public Timestamp getActionOn() {
		return (Timestamp) getAttributeValue(ACTIONON_INDEX);
	}
	public void setActionOn(Timestamp pActionOn) {
		this.setAttributeValue(ACTIONON_INDEX, pActionOn);
	}
	public String getActionType() {
		return (String) getAttributeValue(ACTIONTYPE_INDEX);
	}
	public void setActionType(String pActionType) {
		this.setAttributeValue(ACTIONTYPE_INDEX, pActionType);
	}
	/**
	 * This is read as Integer, not Long, because the column is declared as a FlexIntegerDBColumn
	 * of size 8, unlike the size-20 identifier columns read as Long.
	 */
	public Integer getDeployPrioritySubmitted() {
		return (Integer) getAttributeValue(DEPLOYPRIORITYSUBMITTED_INDEX);
	}
	public void setDeployPrioritySubmitted(Integer pDeployPrioritySubmitted) {
		this.setAttributeValue(DEPLOYPRIORITYSUBMITTED_INDEX, pDeployPrioritySubmitted);
	}
	public Timestamp getEndTime() {
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);
	}
	public void setEndTime(Timestamp pEndTime) {
		this.setAttributeValue(ENDTIME_INDEX, pEndTime);
	}
	public String getErrorMessage() {
		return (String) getAttributeValue(ERRORMESSAGE_INDEX);
	}
	public void setErrorMessage(String pErrorMessage) {
		this.setAttributeValue(ERRORMESSAGE_INDEX, pErrorMessage);
	}
	/**
	 * Reference ids are read as Long, which matches the NUMERIC size-20 columns
	 * PIPELINE_STAGE_EXEC_ID and PIPELINE_STAGE_STEP_ID.
	 */
	public Long getPipelineStageExecId() {
		return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
	}
	public void setPipelineStageExecId(Long pPipelineStageExecId) {
		this.setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
	}
	public Long getPipelineStageStepId() {
		return (Long) getAttributeValue(PIPELINESTAGESTEPID_INDEX);
	}
	public void setPipelineStageStepId(Long pPipelineStageStepId) {
		this.setAttributeValue(PIPELINESTAGESTEPID_INDEX, pPipelineStageStepId);
	}
	public String getReplyIdentifier() {
		return (String) getAttributeValue(REPLYIDENTIFIER_INDEX);
	}
	public void setReplyIdentifier(String pReplyIdentifier) {
		this.setAttributeValue(REPLYIDENTIFIER_INDEX, pReplyIdentifier);
	}
	public Timestamp getStartTime() {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);
	}
	public void setStartTime(Timestamp pStartTime) {
		this.setAttributeValue(STARTTIME_INDEX, pStartTime);
	}
	/**
	 * Although named a sequence, this attribute is declared VARCHAR of size 255 and is read as
	 * String, so callers must not cast it to a number.
	 */
	public String getStepExecSequence() {
		return (String) getAttributeValue(STEPEXECSEQUENCE_INDEX);
	}
	public void setStepExecSequence(String pStepExecSequence) {
		this.setAttributeValue(STEPEXECSEQUENCE_INDEX, pStepExecSequence);
	}
	/**
	 * At this level the status is free text (VARCHAR 50), and this class enforces no set of
	 * allowed values.
	 */
	public String getStepExecStatus() {
		return (String) getAttributeValue(STEPEXECSTATUS_INDEX);
	}
	public void setStepExecStatus(String pStepExecStatus) {
		this.setAttributeValue(STEPEXECSTATUS_INDEX, pStepExecStatus);
	}
	/**
	 * The created and updated attributes are plain values here. This class never fills them in
	 * itself, so callers must set them.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	/**
	 * This is read as Integer from a NUMERIC size-8 column. This class never increments it, so any
	 * change must come from outside the class.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
