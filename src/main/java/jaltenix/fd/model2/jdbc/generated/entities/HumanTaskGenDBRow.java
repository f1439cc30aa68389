/*
 * Gives typed read and write access to one row of the human task table through the inherited
 * FlexDBRow attribute storage. Each column has a pair of static constants, its attribute index and
 * its name, taken from HumanTaskTableDef.AttributesEnum when the class initializes. Each getter
 * passes its column's index to getAttributeValue and casts the result, and each setter passes the
 * index and value to setAttributeValue. The row is bound to HumanTaskTableDef.singleton() unless a
 * subclass supplies another FlexDBTable, and deserialization binds the singleton again once the
 * default fields have been read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type parameters tie this row to HumanTaskDataObject and to the HumanTaskDBRow subclass,
 * which is also the row type of the FlexDBTable the second constructor accepts.
 */
public class HumanTaskGenDBRow extends FlexDBRow<HumanTaskDataObject, HumanTaskDBRow> {
   /**
    * A fixed serialVersionUID keeps the stream class identity stable across recompiles, so rows
    * serialized earlier can still be read after edits that keep the fields compatible.
    */
   private static final long serialVersionUID = 1L;
   /**
    * The index is read from the enum constant, not written as a literal, so reordering attributes
    * in HumanTaskTableDef moves it too; every accessor below relies on it naming the same slot the
    * base class stores.
    */
   public static final int TASKID_INDEX = HumanTaskTableDef.AttributesEnum.TaskId.attributeIndex();
   /**
    * The _NAME constants hold the name() of the matching AttributesEnum constant and are not used
    * by the accessors in this class, which work only by index.
    */
   public static final String TASKID_NAME = HumanTaskTableDef.AttributesEnum.TaskId.name();
   public static final int ACTIONBY_INDEX = HumanTaskTableDef.AttributesEnum.ActionBy.attributeIndex();
   public static final String ACTIONBY_NAME = HumanTaskTableDef.AttributesEnum.ActionBy.name();
   public static final int ACTIONON_INDEX = HumanTaskTableDef.AttributesEnum.ActionOn.attributeIndex();
   public static final String ACTIONON_NAME = HumanTaskTableDef.AttributesEnum.ActionOn.name();
   public static final int ASSIGNEE_INDEX = HumanTaskTableDef.AttributesEnum.Assignee.attributeIndex();
   public static final String ASSIGNEE_NAME = HumanTaskTableDef.AttributesEnum.Assignee.name();
   public static final int CMSTICKETID_INDEX = HumanTaskTableDef.AttributesEnum.CmsTicketId.attributeIndex();
   public static final String CMSTICKETID_NAME = HumanTaskTableDef.AttributesEnum.CmsTicketId.name();
   public static final int ENVIRONMENTID_INDEX = HumanTaskTableDef.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = HumanTaskTableDef.AttributesEnum.EnvironmentId.name();
   public static final int EXTERNALID_INDEX = HumanTaskTableDef.AttributesEnum.ExternalId.attributeIndex();
   public static final String EXTERNALID_NAME = HumanTaskTableDef.AttributesEnum.ExternalId.name();
   public static final int EXTERNALSYSTEMID_INDEX = HumanTaskTableDef.AttributesEnum.ExternalSystemId.attributeIndex();
   public static final String EXTERNALSYSTEMID_NAME = HumanTaskTableDef.AttributesEnum.ExternalSystemId.name();
   public static final int EXTERNALSYSTEMTYPE_INDEX = HumanTaskTableDef.AttributesEnum.ExternalSystemType.attributeIndex();
   public static final String EXTERNALSYSTEMTYPE_NAME = HumanTaskTableDef.AttributesEnum.ExternalSystemType.name();
   public static final int FOLDERREQUESTID_INDEX = HumanTaskTableDef.AttributesEnum.FolderRequestId.attributeIndex();
   public static final String FOLDERREQUESTID_NAME = HumanTaskTableDef.AttributesEnum.FolderRequestId.name();
   public static final int GATEEXECUTIONSTATUS_INDEX = HumanTaskTableDef.AttributesEnum.GateExecutionStatus.attributeIndex();
   public static final String GATEEXECUTIONSTATUS_NAME = HumanTaskTableDef.AttributesEnum.GateExecutionStatus.name();
   public static final int GROUPID_INDEX = HumanTaskTableDef.AttributesEnum.GroupId.attributeIndex();
   public static final String GROUPID_NAME = HumanTaskTableDef.AttributesEnum.GroupId.name();
   public static final int PIPELINESTAGEEXECID_INDEX = HumanTaskTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
   public static final String PIPELINESTAGEEXECID_NAME = HumanTaskTableDef.AttributesEnum.PipelineStageExecId.name();
   public static final int PIPELINESTAGEGATEEXECID_INDEX = HumanTaskTableDef.AttributesEnum.PipelineStageGateExecId.attributeIndex();
   public static final String PIPELINESTAGEGATEEXECID_NAME = HumanTaskTableDef.AttributesEnum.PipelineStageGateExecId.name();
   public static final int PIPELINESTAGEGATEID_INDEX = HumanTaskTableDef.AttributesEnum.PipelineStageGateId.attributeIndex();
   public static final String PIPELINESTAGEGATEID_NAME = HumanTaskTableDef.AttributesEnum.PipelineStageGateId.name();
   public static final int PIPELINESTAGESTEPEXECID_INDEX = HumanTaskTableDef.AttributesEnum.PipelineStageStepExecId.attributeIndex();
   public static final String PIPELINESTAGESTEPEXECID_NAME = HumanTaskTableDef.AttributesEnum.PipelineStageStepExecId.name();
   public static final int PIPELINESTAGESTEPID_INDEX = HumanTaskTableDef.AttributesEnum.PipelineStageStepId.attributeIndex();
   public static final String PIPELINESTAGESTEPID_NAME = HumanTaskTableDef.AttributesEnum.PipelineStageStepId.name();
   public static final int RELDEFINITIONID_INDEX = HumanTaskTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
   public static final String RELDEFINITIONID_NAME = HumanTaskTableDef.AttributesEnum.RelDefinitionId.name();
   public static final int RELSNAPSHOTID_INDEX = HumanTaskTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
   public static final String RELSNAPSHOTID_NAME = HumanTaskTableDef.AttributesEnum.RelSnapshotId.name();
   public static final int STAGEEXECUTIONSTATUS_INDEX = HumanTaskTableDef.AttributesEnum.StageExecutionStatus.attributeIndex();
   public static final String STAGEEXECUTIONSTATUS_NAME = HumanTaskTableDef.AttributesEnum.StageExecutionStatus.name();
   public static final int STEPEXECUTIONSTATUS_INDEX = HumanTaskTableDef.AttributesEnum.StepExecutionStatus.attributeIndex();
   public static final String STEPEXECUTIONSTATUS_NAME = HumanTaskTableDef.AttributesEnum.StepExecutionStatus.name();
   public static final int TASKNOTES_INDEX = HumanTaskTableDef.AttributesEnum.TaskNotes.attributeIndex();
   public static final String TASKNOTES_NAME = HumanTaskTableDef.AttributesEnum.TaskNotes.name();
   public static final int TASKSTATUS_INDEX = HumanTaskTableDef.AttributesEnum.TaskStatus.attributeIndex();
   public static final String TASKSTATUS_NAME = HumanTaskTableDef.AttributesEnum.TaskStatus.name();
   public static final int TASKTYPE_INDEX = HumanTaskTableDef.AttributesEnum.TaskType.attributeIndex();
   public static final String TASKTYPE_NAME = HumanTaskTableDef.AttributesEnum.TaskType.name();
   public static final int WORKFLOWEXECUTIONID_INDEX = HumanTaskTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
   public static final String WORKFLOWEXECUTIONID_NAME = HumanTaskTableDef.AttributesEnum.WorkflowExecutionId.name();
   public static final int WORKFLOWREQUESTID_INDEX = HumanTaskTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
   public static final String WORKFLOWREQUESTID_NAME = HumanTaskTableDef.AttributesEnum.WorkflowRequestId.name();
   public static final int CREATEDON_INDEX = HumanTaskTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = HumanTaskTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = HumanTaskTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = HumanTaskTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = HumanTaskTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = HumanTaskTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = HumanTaskTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = HumanTaskTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = HumanTaskTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = HumanTaskTableDef.AttributesEnum.VersionNumber.name();

   /**
    * A row built this way is bound to the shared singleton table definition.
    */
   protected HumanTaskGenDBRow() {
      super(HumanTaskTableDef.singleton());
   }

   /**
    * Lets a subclass bind the row to a different table definition of HumanTaskDBRow rows; because
    * both constructors are protected, rows are created through subclasses or within this package.
    */
   protected HumanTaskGenDBRow(FlexDBTable<HumanTaskDBRow> pDef) {
      super(pDef);
   }

   /**
    * Static access to the same definition the no-argument constructor uses, so callers can reach
    * table metadata without holding a row.
    */
   public static HumanTaskTableDef getTableDef() {
      return HumanTaskTableDef.singleton();
   }

   /**
    * Custom deserialization hook found by Java serialization through its private signature.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Default field restoration runs first so that the setDef call below comes after it and is
      // not overwritten.
      in.defaultReadObject();
      // Whatever the stream held, the revived row ends up pointing at this JVM's singleton
      // definition.
      this.setDef(HumanTaskTableDef.singleton());
   }

   /**
    * The cast checks the stored object at runtime: null comes back as null, but a value of another
    * type stored in the slot, such as an Integer, throws ClassCastException here rather than in
    * the setter.
    */
   public Long getTaskId() {
      return (Long)this.getAttributeValue(TASKID_INDEX);
   }

   /**
    * No validation happens at this level; the value, null included, goes to setAttributeValue
    * unchanged at the TaskId index.
    */
   public void setTaskId(Long pTaskId) {
      this.setAttributeValue(TASKID_INDEX, pTaskId);
   }

   public String getActionBy() {
      return (String)this.getAttributeValue(ACTIONBY_INDEX);
   }

   public void setActionBy(String pActionBy) {
      this.setAttributeValue(ACTIONBY_INDEX, pActionBy);
   }

   /**
    * Timestamp values are returned as the stored object; this class makes no copy, so a caller
    * changing the returned Timestamp would be working on whatever instance the base class holds.
    */
   public Timestamp getActionOn() {
      return (Timestamp)this.getAttributeValue(ACTIONON_INDEX);
   }

   public void setActionOn(Timestamp pActionOn) {
      this.setAttributeValue(ACTIONON_INDEX, pActionOn);
   }

   public String getAssignee() {
      return (String)this.getAttributeValue(ASSIGNEE_INDEX);
   }

   public void setAssignee(String pAssignee) {
      this.setAttributeValue(ASSIGNEE_INDEX, pAssignee);
   }

   public Long getCmsTicketId() {
      return (Long)this.getAttributeValue(CMSTICKETID_INDEX);
   }

   public void setCmsTicketId(Long pCmsTicketId) {
      this.setAttributeValue(CMSTICKETID_INDEX, pCmsTicketId);
   }

   public Long getEnvironmentId() {
      return (Long)this.getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public void setEnvironmentId(Long pEnvironmentId) {
      this.setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
   }

   /**
    * Unlike most id columns here, ExternalId is typed as String, so its getter casts to String and
    * its setter takes any text.
    */
   public String getExternalId() {
      return (String)this.getAttributeValue(EXTERNALID_INDEX);
   }

   public void setExternalId(String pExternalId) {
      this.setAttributeValue(EXTERNALID_INDEX, pExternalId);
   }

   public Long getExternalSystemId() {
      return (Long)this.getAttributeValue(EXTERNALSYSTEMID_INDEX);
   }

   public void setExternalSystemId(Long pExternalSystemId) {
      this.setAttributeValue(EXTERNALSYSTEMID_INDEX, pExternalSystemId);
   }

   public String getExternalSystemType() {
      return (String)this.getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
   }

   public void setExternalSystemType(String pExternalSystemType) {
      this.setAttributeValue(EXTERNALSYSTEMTYPE_INDEX, pExternalSystemType);
   }

   public Long getFolderRequestId() {
      return (Long)this.getAttributeValue(FOLDERREQUESTID_INDEX);
   }

   public void setFolderRequestId(Long pFolderRequestId) {
      this.setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
   }

   /**
    * Status columns such as this one are plain String values; this class neither checks them
    * against a fixed set nor converts them.
    */
   public String getGateExecutionStatus() {
      return (String)this.getAttributeValue(GATEEXECUTIONSTATUS_INDEX);
   }

   public void setGateExecutionStatus(String pGateExecutionStatus) {
      this.setAttributeValue(GATEEXECUTIONSTATUS_INDEX, pGateExecutionStatus);
   }

   /**
    * GroupId follows the same Long pattern as the other numeric ids: boxed, so an absent value
    * reads as null rather than zero.
    */
   public Long getGroupId() {
      return (Long)this.getAttributeValue(GROUPID_INDEX);
   }

   public void setGroupId(Long pGroupId) {
      this.setAttributeValue(GROUPID_INDEX, pGroupId);
   }

   public Long getPipelineStageExecId() {
      return (Long)this.getAttributeValue(PIPELINESTAGEEXECID_INDEX);
   }

   public void setPipelineStageExecId(Long pPipelineStageExecId) {
      this.setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
   }

   public Long getPipelineStageGateExecId() {
      return (Long)this.getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
   }

   public void setPipelineStageGateExecId(Long pPipelineStageGateExecId) {
      this.setAttributeValue(PIPELINESTAGEGATEEXECID_INDEX, pPipelineStageGateExecId);
   }

   public Long getPipelineStageGateId() {
      return (Long)this.getAttributeValue(PIPELINESTAGEGATEID_INDEX);
   }

   public void setPipelineStageGateId(Long pPipelineStageGateId) {
      this.setAttributeValue(PIPELINESTAGEGATEID_INDEX, pPipelineStageGateId);
   }

   public Long getPipelineStageStepExecId() {
      return (Long)this.getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
   }

   public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
      this.setAttributeValue(PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
   }

   public Long getPipelineStageStepId() {
      return (Long)this.getAttributeValue(PIPELINESTAGESTEPID_INDEX);
   }

   public void setPipelineStageStepId(Long pPipelineStageStepId) {
      this.setAttributeValue(PIPELINESTAGESTEPID_INDEX, pPipelineStageStepId);
   }

   public Long getRelDefinitionId() {
      return (Long)this.getAttributeValue(RELDEFINITIONID_INDEX);
   }

   public void setRelDefinitionId(Long pRelDefinitionId) {
      this.setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
   }

   public Long getRelSnapshotId() {
      return (Long)this.getAttributeValue(RELSNAPSHOTID_INDEX);
   }

   public void setRelSnapshotId(Long pRelSnapshotId) {
      this.setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
   }

   public String getStageExecutionStatus() {
      return (String)this.getAttributeValue(STAGEEXECUTIONSTATUS_INDEX);
   }

   public void setStageExecutionStatus(String pStageExecutionStatus) {
      this.setAttributeValue(STAGEEXECUTIONSTATUS_INDEX, pStageExecutionStatus);
   }

   public String getStepExecutionStatus() {
      return (String)this.getAttributeValue(STEPEXECUTIONSTATUS_INDEX);
   }

   public void setStepExecutionStatus(String pStepExecutionStatus) {
      this.setAttributeValue(STEPEXECUTIONSTATUS_INDEX, pStepExecutionStatus);
   }

   /**
    * TaskNotes is a free-form String with no length check in this class; any limit would come from
    * the table definition or the database.
    */
   public String getTaskNotes() {
      return (String)this.getAttributeValue(TASKNOTES_INDEX);
   }

   public void setTaskNotes(String pTaskNotes) {
      this.setAttributeValue(TASKNOTES_INDEX, pTaskNotes);
   }

   public String getTaskStatus() {
      return (String)this.getAttributeValue(TASKSTATUS_INDEX);
   }

   public void setTaskStatus(String pTaskStatus) {
      this.setAttributeValue(TASKSTATUS_INDEX, pTaskStatus);
   }

   public String getTaskType() {
      return (String)this.getAttributeValue(TASKTYPE_INDEX);
   }

   public void setTaskType(String pTaskType) {
      this.setAttributeValue(TASKTYPE_INDEX, pTaskType);
   }

   public Long getWorkflowExecutionId() {
      return (Long)this.getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
   }

   public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
      this.setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
   }

   public Long getWorkflowRequestId() {
      return (Long)this.getAttributeValue(WORKFLOWREQUESTID_INDEX);
   }

   public void setWorkflowRequestId(Long pWorkflowRequestId) {
      this.setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
   }

   /**
    * The audit columns CreatedOn, CreatedBy, UpdatedOn and UpdatedBy are set only when a caller
    * sets them; nothing in this class fills them in.
    */
   public Timestamp getCreatedOn() {
      return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(Timestamp pCreatedOn) {
      this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   public String getCreatedBy() {
      return (String)this.getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(String pCreatedBy) {
      this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn() {
      return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(Timestamp pUpdatedOn) {
      this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy() {
      return (String)this.getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(String pUpdatedBy) {
      this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * VersionNumber is the only Integer column in this row, so reading it through a Long variable
    * needs an explicit widening after the call.
    */
   public Integer getVersionNumber() {
      return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
   }

   /**
    * Like every setter here, this writes the value straight into the slot and adjusts nothing else
    * on the row.
    */
   public void setVersionNumber(Integer pVersionNumber) {
      this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
