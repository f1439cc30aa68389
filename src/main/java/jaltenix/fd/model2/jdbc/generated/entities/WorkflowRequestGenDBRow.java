package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * This is the database row object for the workflow request table.
 */

public class WorkflowRequestGenDBRow extends FlexDBRow< WorkflowRequestDataObject, WorkflowRequestDBRow> {
	
	/** Serialization id. */
	private static final long serialVersionUID = 1L;
	
	/** Index location for attribute WorkflowRequestId. */
	public final static int WORKFLOWREQUESTID_INDEX = WorkflowRequestTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
	/** Attribute name for attribute WorkflowRequestId. */
	public final static String WORKFLOWREQUESTID_NAME = WorkflowRequestTableDef.AttributesEnum.WorkflowRequestId.name();
	/** Index location for attribute AllFilesRequested. */
	public final static int ALLFILESREQUESTED_INDEX = WorkflowRequestTableDef.AttributesEnum.AllFilesRequested.attributeIndex();
	/** Attribute name for attribute AllFilesRequested. */
	public final static String ALLFILESREQUESTED_NAME = WorkflowRequestTableDef.AttributesEnum.AllFilesRequested.name();
	/** Index location for attribute DeploymentStrategy. */
	public final static int DEPLOYMENTSTRATEGY_INDEX = WorkflowRequestTableDef.AttributesEnum.DeploymentStrategy.attributeIndex();
	/** Attribute name for attribute DeploymentStrategy. */
	public final static String DEPLOYMENTSTRATEGY_NAME = WorkflowRequestTableDef.AttributesEnum.DeploymentStrategy.name();
	/** Index location for attribute EnvironmentId. */
	public final static int ENVIRONMENTID_INDEX = WorkflowRequestTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	/** Attribute name for attribute EnvironmentId. */
	public final static String ENVIRONMENTID_NAME = WorkflowRequestTableDef.AttributesEnum.EnvironmentId.name();
	/** Index location for attribute FinishDeployment. */
	public final static int FINISHDEPLOYMENT_INDEX = WorkflowRequestTableDef.AttributesEnum.FinishDeployment.attributeIndex();
	/** Attribute name for attribute FinishDeployment. */
	public final static String FINISHDEPLOYMENT_NAME = WorkflowRequestTableDef.AttributesEnum.FinishDeployment.name();
	/** Index location for attribute FlexField1. */
	public final static int FLEXFIELD1_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField1.attributeIndex();
	/** Attribute name for attribute FlexField1. */
	public final static String FLEXFIELD1_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField1.name();
	/** Index location for attribute FlexField10. */
	public final static int FLEXFIELD10_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField10.attributeIndex();
	/** Attribute name for attribute FlexField10. */
	public final static String FLEXFIELD10_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField10.name();
	/** Index location for attribute FlexField2. */
	public final static int FLEXFIELD2_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField2.attributeIndex();
	/** Attribute name for attribute FlexField2. */
	public final static String FLEXFIELD2_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField2.name();
	/** Index location for attribute FlexField3. */
	public final static int FLEXFIELD3_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField3.attributeIndex();
	/** Attribute name for attribute FlexField3. */
	public final static String FLEXFIELD3_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField3.name();
	/** Index location for attribute FlexField4. */
	public final static int FLEXFIELD4_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField4.attributeIndex();
	/** Attribute name for attribute FlexField4. */
	public final static String FLEXFIELD4_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField4.name();
	/** Index location for attribute FlexField5. */
	public final static int FLEXFIELD5_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField5.attributeIndex();
	/** Attribute name for attribute FlexField5. */
	public final static String FLEXFIELD5_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField5.name();
	/** Index location for attribute FlexField6. */
	public final static int FLEXFIELD6_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField6.attributeIndex();
	/** Attribute name for attribute FlexField6. */
	public final static String FLEXFIELD6_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField6.name();
	/** Index location for attribute FlexField7. */
	public final static int FLEXFIELD7_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField7.attributeIndex();
	/** Attribute name for attribute FlexField7. */
	public final static String FLEXFIELD7_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField7.name();
	/** Index location for attribute FlexField8. */
	public final static int FLEXFIELD8_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField8.attributeIndex();
	/** Attribute name for attribute FlexField8. */
	public final static String FLEXFIELD8_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField8.name();
	/** Index location for attribute FlexField9. */
	public final static int FLEXFIELD9_INDEX = WorkflowRequestTableDef.AttributesEnum.FlexField9.attributeIndex();
	/** Attribute name for attribute FlexField9. */
	public final static String FLEXFIELD9_NAME = WorkflowRequestTableDef.AttributesEnum.FlexField9.name();
	/** Index location for attribute FolderId. */
	public final static int FOLDERID_INDEX = WorkflowRequestTableDef.AttributesEnum.FolderId.attributeIndex();
	/** Attribute name for attribute FolderId. */
	public final static String FOLDERID_NAME = WorkflowRequestTableDef.AttributesEnum.FolderId.name();
	/** Index location for attribute FolderRequestId. */
	public final static int FOLDERREQUESTID_INDEX = WorkflowRequestTableDef.AttributesEnum.FolderRequestId.attributeIndex();
	/** Attribute name for attribute FolderRequestId. */
	public final static String FOLDERREQUESTID_NAME = WorkflowRequestTableDef.AttributesEnum.FolderRequestId.name();
	/** Index location for attribute FolderVersionId. */
	public final static int FOLDERVERSIONID_INDEX = WorkflowRequestTableDef.AttributesEnum.FolderVersionId.attributeIndex();
	/** Attribute name for attribute FolderVersionId. */
	public final static String FOLDERVERSIONID_NAME = WorkflowRequestTableDef.AttributesEnum.FolderVersionId.name();
	/** Index location for attribute ForceDeploy. */
	public final static int FORCEDEPLOY_INDEX = WorkflowRequestTableDef.AttributesEnum.ForceDeploy.attributeIndex();
	/** Attribute name for attribute ForceDeploy. */
	public final static String FORCEDEPLOY_NAME = WorkflowRequestTableDef.AttributesEnum.ForceDeploy.name();
	/** Index location for attribute GroupRequestId. */
	public final static int GROUPREQUESTID_INDEX = WorkflowRequestTableDef.AttributesEnum.GroupRequestId.attributeIndex();
	/** Attribute name for attribute GroupRequestId. */
	public final static String GROUPREQUESTID_NAME = WorkflowRequestTableDef.AttributesEnum.GroupRequestId.name();
	/** Index location for attribute IsException. */
	public final static int ISEXCEPTION_INDEX = WorkflowRequestTableDef.AttributesEnum.IsException.attributeIndex();
	/** Attribute name for attribute IsException. */
	public final static String ISEXCEPTION_NAME = WorkflowRequestTableDef.AttributesEnum.IsException.name();
	/** Index location for attribute NewWeight. */
	public final static int NEWWEIGHT_INDEX = WorkflowRequestTableDef.AttributesEnum.NewWeight.attributeIndex();
	/** Attribute name for attribute NewWeight. */
	public final static String NEWWEIGHT_NAME = WorkflowRequestTableDef.AttributesEnum.NewWeight.name();
	/** Index location for attribute OldWeight. */
	public final static int OLDWEIGHT_INDEX = WorkflowRequestTableDef.AttributesEnum.OldWeight.attributeIndex();
	/** Attribute name for attribute OldWeight. */
	public final static String OLDWEIGHT_NAME = WorkflowRequestTableDef.AttributesEnum.OldWeight.name();
	/** Index location for attribute PipelineStageExecId. */
	public final static int PIPELINESTAGEEXECID_INDEX = WorkflowRequestTableDef.AttributesEnum.PipelineStageExecId.attributeIndex();
	/** Attribute name for attribute PipelineStageExecId. */
	public final static String PIPELINESTAGEEXECID_NAME = WorkflowRequestTableDef.AttributesEnum.PipelineStageExecId.name();
	/** Index location for attribute PipelineStageStepExecId. */
	public final static int PIPELINESTAGESTEPEXECID_INDEX = WorkflowRequestTableDef.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	/** Attribute name for attribute PipelineStageStepExecId. */
	public final static String PIPELINESTAGESTEPEXECID_NAME = WorkflowRequestTableDef.AttributesEnum.PipelineStageStepExecId.name();
	/** Index location for attribute PredeployRequestedStartTime. */
	public final static int PREDEPLOYREQUESTEDSTARTTIME_INDEX = WorkflowRequestTableDef.AttributesEnum.PredeployRequestedStartTime.attributeIndex();
	/** Attribute name for attribute PredeployRequestedStartTime. */
	public final static String PREDEPLOYREQUESTEDSTARTTIME_NAME = WorkflowRequestTableDef.AttributesEnum.PredeployRequestedStartTime.name();
	/** Index location for attribute PredeployWorkflowExecId. */
	public final static int PREDEPLOYWORKFLOWEXECID_INDEX = WorkflowRequestTableDef.AttributesEnum.PredeployWorkflowExecId.attributeIndex();
	/** Attribute name for attribute PredeployWorkflowExecId. */
	public final static String PREDEPLOYWORKFLOWEXECID_NAME = WorkflowRequestTableDef.AttributesEnum.PredeployWorkflowExecId.name();
	/** Index location for attribute Priority. */
	public final static int PRIORITY_INDEX = WorkflowRequestTableDef.AttributesEnum.Priority.attributeIndex();
	/** Attribute name for attribute Priority. */
	public final static String PRIORITY_NAME = WorkflowRequestTableDef.AttributesEnum.Priority.name();
	/** Index location for attribute ProjectId. */
	public final static int PROJECTID_INDEX = WorkflowRequestTableDef.AttributesEnum.ProjectId.attributeIndex();
	/** Attribute name for attribute ProjectId. */
	public final static String PROJECTID_NAME = WorkflowRequestTableDef.AttributesEnum.ProjectId.name();
	/** Index location for attribute ProjectStreamId. */
	public final static int PROJECTSTREAMID_INDEX = WorkflowRequestTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
	/** Attribute name for attribute ProjectStreamId. */
	public final static String PROJECTSTREAMID_NAME = WorkflowRequestTableDef.AttributesEnum.ProjectStreamId.name();
	/** Index location for attribute ProjectVersionId. */
	public final static int PROJECTVERSIONID_INDEX = WorkflowRequestTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
	/** Attribute name for attribute ProjectVersionId. */
	public final static String PROJECTVERSIONID_NAME = WorkflowRequestTableDef.AttributesEnum.ProjectVersionId.name();
	/** Index location for attribute ProjectWorkflowId. */
	public final static int PROJECTWORKFLOWID_INDEX = WorkflowRequestTableDef.AttributesEnum.ProjectWorkflowId.attributeIndex();
	/** Attribute name for attribute ProjectWorkflowId. */
	public final static String PROJECTWORKFLOWID_NAME = WorkflowRequestTableDef.AttributesEnum.ProjectWorkflowId.name();
	/** Index location for attribute RelDefinitionId. */
	public final static int RELDEFINITIONID_INDEX = WorkflowRequestTableDef.AttributesEnum.RelDefinitionId.attributeIndex();
	/** Attribute name for attribute RelDefinitionId. */
	public final static String RELDEFINITIONID_NAME = WorkflowRequestTableDef.AttributesEnum.RelDefinitionId.name();
	/** Index location for attribute RelSnapshotId. */
	public final static int RELSNAPSHOTID_INDEX = WorkflowRequestTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
	/** Attribute name for attribute RelSnapshotId. */
	public final static String RELSNAPSHOTID_NAME = WorkflowRequestTableDef.AttributesEnum.RelSnapshotId.name();
	/** Index location for attribute RequestedStartTime. */
	public final static int REQUESTEDSTARTTIME_INDEX = WorkflowRequestTableDef.AttributesEnum.RequestedStartTime.attributeIndex();
	/** Attribute name for attribute RequestedStartTime. */
	public final static String REQUESTEDSTARTTIME_NAME = WorkflowRequestTableDef.AttributesEnum.RequestedStartTime.name();
	/** Index location for attribute RequestStatus. */
	public final static int REQUESTSTATUS_INDEX = WorkflowRequestTableDef.AttributesEnum.RequestStatus.attributeIndex();
	/** Attribute name for attribute RequestStatus. */
	public final static String REQUESTSTATUS_NAME = WorkflowRequestTableDef.AttributesEnum.RequestStatus.name();
	/** Index location for attribute RouteRule. */
	public final static int ROUTERULE_INDEX = WorkflowRequestTableDef.AttributesEnum.RouteRule.attributeIndex();
	/** Attribute name for attribute RouteRule. */
	public final static String ROUTERULE_NAME = WorkflowRequestTableDef.AttributesEnum.RouteRule.name();
	/** Index location for attribute StopOnPkgError. */
	public final static int STOPONPKGERROR_INDEX = WorkflowRequestTableDef.AttributesEnum.StopOnPkgError.attributeIndex();
	/** Attribute name for attribute StopOnPkgError. */
	public final static String STOPONPKGERROR_NAME = WorkflowRequestTableDef.AttributesEnum.StopOnPkgError.name();
	/** Index location for attribute SyncEnvironmentId. */
	public final static int SYNCENVIRONMENTID_INDEX = WorkflowRequestTableDef.AttributesEnum.SyncEnvironmentId.attributeIndex();
	/** Attribute name for attribute SyncEnvironmentId. */
	public final static String SYNCENVIRONMENTID_NAME = WorkflowRequestTableDef.AttributesEnum.SyncEnvironmentId.name();
	/** Index location for attribute TriggerType. */
	public final static int TRIGGERTYPE_INDEX = WorkflowRequestTableDef.AttributesEnum.TriggerType.attributeIndex();
	/** Attribute name for attribute TriggerType. */
	public final static String TRIGGERTYPE_NAME = WorkflowRequestTableDef.AttributesEnum.TriggerType.name();
	/** Index location for attribute WorkflowId. */
	public final static int WORKFLOWID_INDEX = WorkflowRequestTableDef.AttributesEnum.WorkflowId.attributeIndex();
	/** Attribute name for attribute WorkflowId. */
	public final static String WORKFLOWID_NAME = WorkflowRequestTableDef.AttributesEnum.WorkflowId.name();
	/** Index location for attribute WorkflowType. */
	public final static int WORKFLOWTYPE_INDEX = WorkflowRequestTableDef.AttributesEnum.WorkflowType.attributeIndex();
	/** Attribute name for attribute WorkflowType. */
	public final static String WORKFLOWTYPE_NAME = WorkflowRequestTableDef.AttributesEnum.WorkflowType.name();
	/** Index location for attribute WorkflowVersionOverride. */
	public final static int WORKFLOWVERSIONOVERRIDE_INDEX = WorkflowRequestTableDef.AttributesEnum.WorkflowVersionOverride.attributeIndex();
	/** Attribute name for attribute WorkflowVersionOverride. */
	public final static String WORKFLOWVERSIONOVERRIDE_NAME = WorkflowRequestTableDef.AttributesEnum.WorkflowVersionOverride.name();
	/** Index location for attribute CreatedOn. */
	public final static int CREATEDON_INDEX = WorkflowRequestTableDef.AttributesEnum.CreatedOn.attributeIndex();
	/** Attribute name for attribute CreatedOn. */
	public final static String CREATEDON_NAME = WorkflowRequestTableDef.AttributesEnum.CreatedOn.name();
	/** Index location for attribute CreatedBy. */
	public final static int CREATEDBY_INDEX = WorkflowRequestTableDef.AttributesEnum.CreatedBy.attributeIndex();
	/** Attribute name for attribute CreatedBy. */
	public final static String CREATEDBY_NAME = WorkflowRequestTableDef.AttributesEnum.CreatedBy.name();
	/** Index location for attribute UpdatedOn. */
	public final static int UPDATEDON_INDEX = WorkflowRequestTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	/** Attribute name for attribute UpdatedOn. */
	public final static String UPDATEDON_NAME = WorkflowRequestTableDef.AttributesEnum.UpdatedOn.name();
	/** Index location for attribute UpdatedBy. */
	public final static int UPDATEDBY_INDEX = WorkflowRequestTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	/** Attribute name for attribute UpdatedBy. */
	public final static String UPDATEDBY_NAME = WorkflowRequestTableDef.AttributesEnum.UpdatedBy.name();
	/** Index location for attribute VersionNumber. */
	public final static int VERSIONNUMBER_INDEX = WorkflowRequestTableDef.AttributesEnum.VersionNumber.attributeIndex();
	/** Attribute name for attribute VersionNumber. */
	public final static String VERSIONNUMBER_NAME = WorkflowRequestTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Generated constructor. Intended for jdbc layer use.
	 */
	protected WorkflowRequestGenDBRow() {
		// Every row built this way shares the one definition returned by the singleton, and the
		// index constants above are read from that same definition's attribute enum, so the two
		// stay in step.
		super(WorkflowRequestTableDef.singleton());
	}



	/**
	 * Generated constructor. Intended for jdbc layer use.
	 * @param pDef Table definition.
	 */
	protected WorkflowRequestGenDBRow(FlexDBTable<WorkflowRequestDBRow> pDef) {
		// Lets a caller supply another definition typed for WorkflowRequestDBRow. The getters
		// still use the index constants taken from WorkflowRequestTableDef, so any definition
		// passed here must lay out its attributes at those same positions.
		super(pDef);
	}


	public static WorkflowRequestTableDef getTableDef() {
		// Returns the same shared instance that the no-argument constructor and readObject
		// install.
		return WorkflowRequestTableDef.singleton();
	}

	/**
	 * Serialization method.
	 * @param in Input stream to read from.
	 * @throws IOException Deserialization error.
	 * @throws ClassNotFoundException Deserialization error.
	  */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The serialized fields must be read back first; the table def is then set again from the
		// shared singleton, so a deserialized row points at the same definition as rows built by
		// the no-argument constructor.
		in.defaultReadObject();
		// Re-establish the table def after deserialization.
		this.setDef(WorkflowRequestTableDef.singleton());
	}

	

	public Long getWorkflowRequestId() {
		// The getters cast whatever is stored at the index. A null value passes the cast and is
		// returned as null, while a value of another type throws ClassCastException here rather
		// than when it was stored.
		return (Long) this.getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		// The setters pass the value on with no type or null check, so a value of the wrong type
		// is only detected when the matching getter casts it.
		setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
	}


	
	public String getAllFilesRequested() {
		// This value is held as a String, not a Boolean, so callers compare the text; the same
		// holds for FinishDeployment, ForceDeploy, IsException and StopOnPkgError.
		return (String) this.getAttributeValue(ALLFILESREQUESTED_INDEX);
	}

	public void setAllFilesRequested(String pAllFilesRequested) {
		setAttributeValue(ALLFILESREQUESTED_INDEX, pAllFilesRequested);
	}


	
	public String getDeploymentStrategy() {
		return (String) this.getAttributeValue(DEPLOYMENTSTRATEGY_INDEX);
	}

	public void setDeploymentStrategy(String pDeploymentStrategy) {
		setAttributeValue(DEPLOYMENTSTRATEGY_INDEX, pDeploymentStrategy);
	}


	
	public Long getEnvironmentId() {
		return (Long) this.getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}


	
	/**
	 * Held as a String like the other flag-style columns, so any meaning of its values is settled
	 * by callers, not by this class.
	 */
	public String getFinishDeployment() {
		return (String) this.getAttributeValue(FINISHDEPLOYMENT_INDEX);
	}

	public void setFinishDeployment(String pFinishDeployment) {
		setAttributeValue(FINISHDEPLOYMENT_INDEX, pFinishDeployment);
	}


	
	public String getFlexField1() {
		return (String) this.getAttributeValue(FLEXFIELD1_INDEX);
	}

	public void setFlexField1(String pFlexField1) {
		setAttributeValue(FLEXFIELD1_INDEX, pFlexField1);
	}


	
	public String getFlexField10() {
		return (String) this.getAttributeValue(FLEXFIELD10_INDEX);
	}

	public void setFlexField10(String pFlexField10) {
		setAttributeValue(FLEXFIELD10_INDEX, pFlexField10);
	}


	
	public String getFlexField2() {
		return (String) this.getAttributeValue(FLEXFIELD2_INDEX);
	}

	public void setFlexField2(String pFlexField2) {
		setAttributeValue(FLEXFIELD2_INDEX, pFlexField2);
	}


	
	public String getFlexField3() {
		return (String) this.getAttributeValue(FLEXFIELD3_INDEX);
	}

	public void setFlexField3(String pFlexField3) {
		setAttributeValue(FLEXFIELD3_INDEX, pFlexField3);
	}


	
	public String getFlexField4() {
		return (String) this.getAttributeValue(FLEXFIELD4_INDEX);
	}

	public void setFlexField4(String pFlexField4) {
		setAttributeValue(FLEXFIELD4_INDEX, pFlexField4);
	}


	
	public String getFlexField5() {
		return (String) this.getAttributeValue(FLEXFIELD5_INDEX);
	}

	public void setFlexField5(String pFlexField5) {
		setAttributeValue(FLEXFIELD5_INDEX, pFlexField5);
	}


	
	public String getFlexField6() {
		return (String) this.getAttributeValue(FLEXFIELD6_INDEX);
	}

	public void setFlexField6(String pFlexField6) {
		setAttributeValue(FLEXFIELD6_INDEX, pFlexField6);
	}


	
	public String getFlexField7() {
		return (String) this.getAttributeValue(FLEXFIELD7_INDEX);
	}

	public void setFlexField7(String pFlexField7) {
		setAttributeValue(FLEXFIELD7_INDEX, pFlexField7);
	}


	
	public String getFlexField8() {
		return (String) this.getAttributeValue(FLEXFIELD8_INDEX);
	}

	public void setFlexField8(String pFlexField8) {
		setAttributeValue(FLEXFIELD8_INDEX, pFlexField8);
	}


	
	public String getFlexField9() {
		return (String) this.getAttributeValue(FLEXFIELD9_INDEX);
	}

	public void setFlexField9(String pFlexField9) {
		setAttributeValue(FLEXFIELD9_INDEX, pFlexField9);
	}


	
	public Long getFolderId() {
		return (Long) this.getAttributeValue(FOLDERID_INDEX);
	}

	public void setFolderId(Long pFolderId) {
		setAttributeValue(FOLDERID_INDEX, pFolderId);
	}


	
	public Long getFolderRequestId() {
		return (Long) this.getAttributeValue(FOLDERREQUESTID_INDEX);
	}

	public void setFolderRequestId(Long pFolderRequestId) {
		setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
	}


	
	public Long getFolderVersionId() {
		return (Long) this.getAttributeValue(FOLDERVERSIONID_INDEX);
	}

	public void setFolderVersionId(Long pFolderVersionId) {
		setAttributeValue(FOLDERVERSIONID_INDEX, pFolderVersionId);
	}


	
	/**
	 * Stored as text; this class neither checks nor converts its value.
	 */
	public String getForceDeploy() {
		return (String) this.getAttributeValue(FORCEDEPLOY_INDEX);
	}

	public void setForceDeploy(String pForceDeploy) {
		setAttributeValue(FORCEDEPLOY_INDEX, pForceDeploy);
	}


	
	public Long getGroupRequestId() {
		return (Long) this.getAttributeValue(GROUPREQUESTID_INDEX);
	}

	public void setGroupRequestId(Long pGroupRequestId) {
		setAttributeValue(GROUPREQUESTID_INDEX, pGroupRequestId);
	}


	
	/**
	 * Despite the Is prefix, this returns a String rather than a boolean and may be null.
	 */
	public String getIsException() {
		return (String) this.getAttributeValue(ISEXCEPTION_INDEX);
	}

	public void setIsException(String pIsException) {
		setAttributeValue(ISEXCEPTION_INDEX, pIsException);
	}


	
	public String getNewWeight() {
		// The weight is kept as a String, not a number, so any arithmetic or ordering needs an
		// explicit parse by the caller.
		return (String) this.getAttributeValue(NEWWEIGHT_INDEX);
	}

	public void setNewWeight(String pNewWeight) {
		setAttributeValue(NEWWEIGHT_INDEX, pNewWeight);
	}


	
	public String getOldWeight() {
		// Also a String, like NewWeight, so it is compared as text unless the caller parses it.
		return (String) this.getAttributeValue(OLDWEIGHT_INDEX);
	}

	public void setOldWeight(String pOldWeight) {
		setAttributeValue(OLDWEIGHT_INDEX, pOldWeight);
	}


	
	public Long getPipelineStageExecId() {
		return (Long) this.getAttributeValue(PIPELINESTAGEEXECID_INDEX);
	}

	public void setPipelineStageExecId(Long pPipelineStageExecId) {
		setAttributeValue(PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
	}


	
	public Long getPipelineStageStepExecId() {
		return (Long) this.getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}

	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
		setAttributeValue(PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
	}


	
	public Timestamp getPredeployRequestedStartTime() {
		// Holds a java.sql.Timestamp. The instance is returned as stored, so changing it through
		// its setters changes the value this row holds.
		return (Timestamp) this.getAttributeValue(PREDEPLOYREQUESTEDSTARTTIME_INDEX);
	}

	public void setPredeployRequestedStartTime(Timestamp pPredeployRequestedStartTime) {
		setAttributeValue(PREDEPLOYREQUESTEDSTARTTIME_INDEX, pPredeployRequestedStartTime);
	}


	
	public Long getPredeployWorkflowExecId() {
		return (Long) this.getAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX);
	}

	public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId) {
		setAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX, pPredeployWorkflowExecId);
	}


	
	public Integer getPriority() {
		// Boxed Integer, not a primitive, so a missing value comes back as null; unboxing it into
		// an int throws NullPointerException.
		return (Integer) this.getAttributeValue(PRIORITY_INDEX);
	}

	public void setPriority(Integer pPriority) {
		setAttributeValue(PRIORITY_INDEX, pPriority);
	}


	
	public Long getProjectId() {
		return (Long) this.getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}


	
	public Long getProjectStreamId() {
		return (Long) this.getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	public void setProjectStreamId(Long pProjectStreamId) {
		setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
	}


	
	public Long getProjectVersionId() {
		return (Long) this.getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	public void setProjectVersionId(Long pProjectVersionId) {
		setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
	}


	
	public Long getProjectWorkflowId() {
		return (Long) this.getAttributeValue(PROJECTWORKFLOWID_INDEX);
	}

	public void setProjectWorkflowId(Long pProjectWorkflowId) {
		setAttributeValue(PROJECTWORKFLOWID_INDEX, pProjectWorkflowId);
	}


	
	public Long getRelDefinitionId() {
		return (Long) this.getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}


	
	public Long getRelSnapshotId() {
		return (Long) this.getAttributeValue(RELSNAPSHOTID_INDEX);
	}

	public void setRelSnapshotId(Long pRelSnapshotId) {
		setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
	}


	
	public Timestamp getRequestedStartTime() {
		// Returns the stored Timestamp instance itself; the same sharing caution applies as for
		// PredeployRequestedStartTime.
		return (Timestamp) this.getAttributeValue(REQUESTEDSTARTTIME_INDEX);
	}

	public void setRequestedStartTime(Timestamp pRequestedStartTime) {
		setAttributeValue(REQUESTEDSTARTTIME_INDEX, pRequestedStartTime);
	}


	
	public String getRequestStatus() {
		return (String) this.getAttributeValue(REQUESTSTATUS_INDEX);
	}

	public void setRequestStatus(String pRequestStatus) {
		setAttributeValue(REQUESTSTATUS_INDEX, pRequestStatus);
	}


	
	public String getRouteRule() {
		return (String) this.getAttributeValue(ROUTERULE_INDEX);
	}

	public void setRouteRule(String pRouteRule) {
		setAttributeValue(ROUTERULE_INDEX, pRouteRule);
	}


	
	public String getStopOnPkgError() {
		return (String) this.getAttributeValue(STOPONPKGERROR_INDEX);
	}

	public void setStopOnPkgError(String pStopOnPkgError) {
		setAttributeValue(STOPONPKGERROR_INDEX, pStopOnPkgError);
	}


	
	public Long getSyncEnvironmentId() {
		return (Long) this.getAttributeValue(SYNCENVIRONMENTID_INDEX);
	}

	public void setSyncEnvironmentId(Long pSyncEnvironmentId) {
		setAttributeValue(SYNCENVIRONMENTID_INDEX, pSyncEnvironmentId);
	}


	
	public String getTriggerType() {
		return (String) this.getAttributeValue(TRIGGERTYPE_INDEX);
	}

	public void setTriggerType(String pTriggerType) {
		setAttributeValue(TRIGGERTYPE_INDEX, pTriggerType);
	}


	
	public Long getWorkflowId() {
		return (Long) this.getAttributeValue(WORKFLOWID_INDEX);
	}

	public void setWorkflowId(Long pWorkflowId) {
		setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
	}


	
	public String getWorkflowType() {
		return (String) this.getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public void setWorkflowType(String pWorkflowType) {
		setAttributeValue(WORKFLOWTYPE_INDEX, pWorkflowType);
	}


	
	public Long getWorkflowVersionOverride() {
		// Typed as Long, unlike the String-typed WorkflowType next to it, so callers must not pass
		// text here.
		return (Long) this.getAttributeValue(WORKFLOWVERSIONOVERRIDE_INDEX);
	}

	public void setWorkflowVersionOverride(Long pWorkflowVersionOverride) {
		setAttributeValue(WORKFLOWVERSIONOVERRIDE_INDEX, pWorkflowVersionOverride);
	}


	
	public Timestamp getCreatedOn() {
		// The audit columns CreatedOn, CreatedBy, UpdatedOn and UpdatedBy have plain setters with
		// no checks, so nothing in this class fills them in or keeps them consistent.
		return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}


	
	public String getCreatedBy() {
		return (String) this.getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}


	
	public Timestamp getUpdatedOn() {
		return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}


	
	public String getUpdatedBy() {
		return (String) this.getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}


	
	public Integer getVersionNumber() {
		// Boxed Integer, so it is null until a value is read or set; callers doing arithmetic on
		// it must handle null first.
		return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		// Stores the given number as is. This class does not increment it or compare it with the
		// value already held.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
