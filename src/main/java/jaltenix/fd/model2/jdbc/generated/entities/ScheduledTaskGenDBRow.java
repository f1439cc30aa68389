/*
 * Gives typed access to the columns of one SCHEDULED_TASK row, with each column identified both by
 * a position in the row's value store and by a name. Every getter reads the Object at its column's
 * index through getAttributeValue and casts it to Long, String, Timestamp or Integer, and every
 * setter writes through setAttributeValue at the same index, so the index constants are the only
 * link between an accessor and its column. Rows share the table definition returned by
 * ScheduledTaskTableDef.singleton(), which is set in the default constructor, returned by
 * getTableDef and put back after deserialization. The second type parameter, ScheduledTaskDBRow,
 * is the row type that the framework and the table definition work with.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ScheduledTaskDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * **** WARNING GENERATED CODE, DO NOT MODIFY ****
 * Row accessors for the SCHEDULED_TASK table.
 */
public class ScheduledTaskGenDBRow extends FlexDBRow<ScheduledTaskDataObject, ScheduledTaskDBRow> {

	/**
	 * A fixed serialVersionUID keeps the stream class identity stable between builds, so a
	 * serialized row can still be read back as long as its fields stay compatible; readObject
	 * below then repairs the table definition.
	 */
	private static final long serialVersionUID = 1L ;
	/**
	 * Each index comes from the enum's ordinal, so the constants follow any reordering of
	 * ScheduledTaskTableDef.AttributesEnum; these are 0-based attribute indexes.
	 */
	public static final int TASKID_INDEX = ScheduledTaskTableDef.AttributesEnum.TaskId.attributeIndex();
	/**
	 * Each NAME constant is the enum constant's declared identifier from Enum.name(), so
	 * TASKID_NAME is "TaskId", in mixed case with no underscore; names like these are what
	 * statement filters such as andWhere are given elsewhere in this package.
	 */
	public static final String TASKID_NAME = ScheduledTaskTableDef.AttributesEnum.TaskId.name();
	/**
	 * The cron expression is held as a plain String; nothing in this class parses or checks it.
	 */
	public static final int CRONEXPRESSION_INDEX = ScheduledTaskTableDef.AttributesEnum.CronExpression.attributeIndex();
	public static final String CRONEXPRESSION_NAME = ScheduledTaskTableDef.AttributesEnum.CronExpression.name();
	/**
	 * All id columns in this table are typed Long, so their getters return Long and a null column
	 * comes back as null, not zero.
	 */
	public static final int ENVIRONMENTID_INDEX = ScheduledTaskTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = ScheduledTaskTableDef.AttributesEnum.EnvironmentId.name();
	public static final int FOLDERREQUESTID_INDEX = ScheduledTaskTableDef.AttributesEnum.FolderRequestId.attributeIndex();
	public static final String FOLDERREQUESTID_NAME = ScheduledTaskTableDef.AttributesEnum.FolderRequestId.name();
	public static final int GATEEXECUTIONSTATUS_INDEX = ScheduledTaskTableDef.AttributesEnum.GateExecutionStatus.attributeIndex();
	public static final String GATEEXECUTIONSTATUS_NAME = ScheduledTaskTableDef.AttributesEnum.GateExecutionStatus.name();
	/**
	 * OverrideBy and OverrideFlag are Strings and OverrideOn is a Timestamp; the three are
	 * independent attributes, and nothing in this class sets them together.
	 */
	public static final int OVERRIDEBY_INDEX = ScheduledTaskTableDef.AttributesEnum.OverrideBy.attributeIndex();
	public static final String OVERRIDEBY_NAME = ScheduledTaskTableDef.AttributesEnum.OverrideBy.name();
	public static final int OVERRIDEFLAG_INDEX = ScheduledTaskTableDef.AttributesEnum.OverrideFlag.attributeIndex();
	public static final String OVERRIDEFLAG_NAME = ScheduledTaskTableDef.AttributesEnum.OverrideFlag.name();
	public static final int OVERRIDEON_INDEX = ScheduledTaskTableDef.AttributesEnum.OverrideOn.attributeIndex();
	public static final String OVERRIDEON_NAME = ScheduledTaskTableDef.AttributesEnum.OverrideOn.name();
	/**
	 * The pipeline stage, gate and step columns each hold a separate Long id.
	 */
	public static final int PIPELINESTAGEEXECID_INDEX = ScheduledTaskTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
	public static final String PIPELINESTAGEEXECID_NAME = ScheduledTaskTableDef.AttributesEnum.PipelineStageExecId.name();
	public static final int PIPELINESTAGEGATEEXECID_INDEX = ScheduledTaskTableDef.AttributesEnum.PipelineStageGateExecId.attributeIndex();
	public static final String PIPELINESTAGEGATEEXECID_NAME = ScheduledTaskTableDef.AttributesEnum.PipelineStageGateExecId.name();
	public static final int PIPELINESTAGEGATEID_INDEX = ScheduledTaskTableDef.AttributesEnum.PipelineStageGateId.attributeIndex();
	public static final String PIPELINESTAGEGATEID_NAME = ScheduledTaskTableDef.AttributesEnum.PipelineStageGateId.name();
	public static final int PIPELINESTAGESTEPEXECID_INDEX = ScheduledTaskTableDef.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	public static final String PIPELINESTAGESTEPEXECID_NAME = ScheduledTaskTableDef.AttributesEnum.PipelineStageStepExecId.name();
	public static final int PIPELINESTAGESTEPID_INDEX = ScheduledTaskTableDef.AttributesEnum.PipelineStageStepId.attributeIndex();
	public static final String PIPELINESTAGESTEPID_NAME = ScheduledTaskTableDef.AttributesEnum.PipelineStageStepId.name();
	public static final int RELDEFINITIONID_INDEX = ScheduledTaskTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = ScheduledTaskTableDef.AttributesEnum.RelDefinitionId.name();
	public static final int RELSNAPSHOTID_INDEX = ScheduledTaskTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
	public static final String RELSNAPSHOTID_NAME = ScheduledTaskTableDef.AttributesEnum.RelSnapshotId.name();
	/**
	 * ScheduledTime is a java.sql.Timestamp, as are OverrideOn, CreatedOn and UpdatedOn.
	 */
	public static final int SCHEDULEDTIME_INDEX = ScheduledTaskTableDef.AttributesEnum.ScheduledTime.attributeIndex();
	public static final String SCHEDULEDTIME_NAME = ScheduledTaskTableDef.AttributesEnum.ScheduledTime.name();
	/**
	 * The stage, step, gate and task status columns, like TaskType, are free Strings here; no
	 * allowed values are checked in this class.
	 */
	public static final int STAGEEXECUTIONSTATUS_INDEX = ScheduledTaskTableDef.AttributesEnum.StageExecutionStatus.attributeIndex();
	public static final String STAGEEXECUTIONSTATUS_NAME = ScheduledTaskTableDef.AttributesEnum.StageExecutionStatus.name();
	public static final int STEPEXECUTIONSTATUS_INDEX = ScheduledTaskTableDef.AttributesEnum.StepExecutionStatus.attributeIndex();
	public static final String STEPEXECUTIONSTATUS_NAME = ScheduledTaskTableDef.AttributesEnum.StepExecutionStatus.name();
	public static final int TASKNOTES_INDEX = ScheduledTaskTableDef.AttributesEnum.TaskNotes.attributeIndex();
	public static final String TASKNOTES_NAME = ScheduledTaskTableDef.AttributesEnum.TaskNotes.name();
	public static final int TASKSTATUS_INDEX = ScheduledTaskTableDef.AttributesEnum.TaskStatus.attributeIndex();
	public static final String TASKSTATUS_NAME = ScheduledTaskTableDef.AttributesEnum.TaskStatus.name();
	public static final int TASKTYPE_INDEX = ScheduledTaskTableDef.AttributesEnum.TaskType.attributeIndex();
	public static final String TASKTYPE_NAME = ScheduledTaskTableDef.AttributesEnum.TaskType.name();
	public static final int WINDOWID_INDEX = ScheduledTaskTableDef.AttributesEnum.WindowId.attributeIndex();
	public static final String WINDOWID_NAME = ScheduledTaskTableDef.AttributesEnum.WindowId.name();
	public static final int WORKFLOWREQUESTID_INDEX = ScheduledTaskTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = ScheduledTaskTableDef.AttributesEnum.WorkflowRequestId.name();
	/**
	 * The created and updated columns pair a Timestamp with a String.
	 */
	public static final int CREATEDON_INDEX = ScheduledTaskTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ScheduledTaskTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ScheduledTaskTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ScheduledTaskTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ScheduledTaskTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ScheduledTaskTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ScheduledTaskTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ScheduledTaskTableDef.AttributesEnum.UpdatedBy.name();
	/**
	 * VersionNumber is the one Integer column; all other numeric columns are Long.
	 */
	public static final int VERSIONNUMBER_INDEX = ScheduledTaskTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ScheduledTaskTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * The default constructor ties the row to the shared ScheduledTaskTableDef instance.
	 */
	protected ScheduledTaskGenDBRow() {
		// Protected, so only subclasses such as ScheduledTaskDBRow and classes in this package can
		// create the row this way.
		super(ScheduledTaskTableDef.singleton());
	}

	/**
	 * Lets a subclass supply its own definition for ScheduledTaskDBRow rows.
	 */
	protected ScheduledTaskGenDBRow(FlexDBTable<ScheduledTaskDBRow> pDef) {
		// Whatever definition is passed here is replaced by the singleton if the row is serialized
		// and read back.
		super(pDef);
	}

	/**
	 * Static, so callers such as join definitions can reach the table definition without a row; it
	 * returns the same singleton the default constructor uses.
	 */
	public static ScheduledTaskTableDef getTableDef() {
		// Each call returns ScheduledTaskTableDef.singleton(), so repeated calls and all
		// default-constructed rows see one shared definition.
		return ScheduledTaskTableDef.singleton();
	}

	/**
	 * After default deserialization the row is put back on the one shared table definition.
	 */
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
		// Java serialization calls this private readObject, and defaultReadObject must run first
		// to restore the fields before setDef overwrites the definition read from the stream;
		// otherwise a deserialized row would keep its own copy of the table definition.
		in.defaultReadObject();
		// on reading serialized instances, reset to the Singleton, discarding any read-in def
		setDef(ScheduledTaskTableDef.singleton());
	}

	// Attribute Accessors
	public Long getTaskId() { return (Long) getAttributeValue(TASKID_INDEX); }
	/**
	 * Setters do not check the type of their argument themselves; the Java signature is what
	 * keeps, for example, only a Long at TASKID_INDEX.
	 */
	public void setTaskId(Long pTaskId) { setAttributeValue(TASKID_INDEX, pTaskId); }
	/**
	 * Getters cast the stored Object, so a value of another type placed at the index by other code
	 * would fail here with a ClassCastException rather than when it was stored; a null value casts
	 * to null.
	 */
	public String getCronExpression() { return (String) getAttributeValue(CRONEXPRESSION_INDEX); }
	public void setCronExpression(String pCronExpression) { setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression); }
	public Long getEnvironmentId() { return (Long) getAttributeValue(ENVIRONMENTID_INDEX); }
	public void setEnvironmentId(Long pEnvironmentId) { setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId); }
	public Long getFolderRequestId() { return (Long) getAttributeValue(FOLDERREQUESTID_INDEX); }
	public void setFolderRequestId(Long pFolderRequestId) { setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId); }
	public String getGateExecutionStatus() { return (String) getAttributeValue(GATEEXECUTIONSTATUS_INDEX); }
	public void setGateExecutionStatus(String pGateExecutionStatus) { setAttributeValue(GATEEXECUTIONSTATUS_INDEX, pGateExecutionStatus); }
	public String getOverrideBy() { return (String) getAttributeValue(OVERRIDEBY_INDEX); }
	public void setOverrideBy(String pOverrideBy) { setAttributeValue(OVERRIDEBY_INDEX, pOverrideBy); }
	public String getOverrideFlag() { return (String) getAttributeValue(OVERRIDEFLAG_INDEX); }
	public void setOverrideFlag(String pOverrideFlag) { setAttributeValue(OVERRIDEFLAG_INDEX, pOverrideFlag); }
	/**
	 * The Timestamp is stored and returned as is; this class makes no defensive copy of it.
	 */
	public Timestamp getOverrideOn() { return (Timestamp) getAttributeValue(OVERRIDEON_INDEX); }
	public void setOverrideOn(Timestamp pOverrideOn) { setAttributeValue(OVERRIDEON_INDEX, pOverrideOn); }
	public Long getPipelineStageExecId() { return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX); }
	public void setPipelineStageExecId(Long pPipelineStageExecId) { setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId); }
	public Long getPipelineStageGateExecId() { return (Long) getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX); }
	public void setPipelineStageGateExecId(Long pPipelineStageGateExecId) { setAttributeValue(PIPELINESTAGEGATEEXECID_INDEX, pPipelineStageGateExecId); }
	public Long getPipelineStageGateId() { return (Long) getAttributeValue(PIPELINESTAGEGATEID_INDEX); }
	public void setPipelineStageGateId(Long pPipelineStageGateId) { setAttributeValue(PIPELINESTAGEGATEID_INDEX, pPipelineStageGateId); }
	public Long getPipelineStageStepExecId() { return (Long) getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX); }
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) { setAttributeValue(PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId); }
	public Long getPipelineStageStepId() { return (Long) getAttributeValue(PIPELINESTAGESTEPID_INDEX); }
	public void setPipelineStageStepId(Long pPipelineStageStepId) { setAttributeValue(PIPELINESTAGESTEPID_INDEX, pPipelineStageStepId); }
	public Long getRelDefinitionId() { return (Long) getAttributeValue(RELDEFINITIONID_INDEX); }
	public void setRelDefinitionId(Long pRelDefinitionId) { setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId); }
	public Long getRelSnapshotId() { return (Long) getAttributeValue(RELSNAPSHOTID_INDEX); }
	public void setRelSnapshotId(Long pRelSnapshotId) { setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId); }
	/**
	 * The scheduled time is returned as stored, with no time zone conversion in this class.
	 */
	public Timestamp getScheduledTime() { return (Timestamp) getAttributeValue(SCHEDULEDTIME_INDEX); }
	public void setScheduledTime(Timestamp pScheduledTime) { setAttributeValue(SCHEDULEDTIME_INDEX, pScheduledTime); }
	public String getStageExecutionStatus() { return (String) getAttributeValue(STAGEEXECUTIONSTATUS_INDEX); }
	public void setStageExecutionStatus(String pStageExecutionStatus) { setAttributeValue(STAGEEXECUTIONSTATUS_INDEX, pStageExecutionStatus); }
	public String getStepExecutionStatus() { return (String) getAttributeValue(STEPEXECUTIONSTATUS_INDEX); }
	public void setStepExecutionStatus(String pStepExecutionStatus) { setAttributeValue(STEPEXECUTIONSTATUS_INDEX, pStepExecutionStatus); }
	public String getTaskNotes() { return (String) getAttributeValue(TASKNOTES_INDEX); }
	public void setTaskNotes(String pTaskNotes) { setAttributeValue(TASKNOTES_INDEX, pTaskNotes); }
	public String getTaskStatus() { return (String) getAttributeValue(TASKSTATUS_INDEX); }
	public void setTaskStatus(String pTaskStatus) { setAttributeValue(TASKSTATUS_INDEX, pTaskStatus); }
	public String getTaskType() { return (String) getAttributeValue(TASKTYPE_INDEX); }
	public void setTaskType(String pTaskType) { setAttributeValue(TASKTYPE_INDEX, pTaskType); }
	/**
	 * The window and workflow request ids are Long values, stored as given.
	 */
	public Long getWindowId() { return (Long) getAttributeValue(WINDOWID_INDEX); }
	public void setWindowId(Long pWindowId) { setAttributeValue(WINDOWID_INDEX, pWindowId); }
	public Long getWorkflowRequestId() { return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX); }
	public void setWorkflowRequestId(Long pWorkflowRequestId) { setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId); }
	/**
	 * The audit columns have plain accessors with no defaults; this class never fills them itself.
	 */
	public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
	public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
	public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
	public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
	/**
	 * The cast is to Integer, matching the Integer setter below; a Long stored at this index by
	 * other code would fail the cast.
	 */
	public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
