/*
 * Typed row for the workflow execution table. Each column has a pair of static constants, an index
 * and a name read from WorkflowExecutionTableDef.AttributesEnum, plus a getter and setter that
 * pass that index to the inherited getAttributeValue and setAttributeValue. The getter casts the
 * stored Object to Long, String, Timestamp or Integer. A row is bound to the shared
 * WorkflowExecutionTableDef singleton when built with no argument, or to a definition the caller
 * gives, and it is rebound to the singleton after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * The second type argument is the concrete WorkflowExecutionDBRow subclass, so the table
 * definition accepted by the constructor is typed on that subclass rather than on this generated
 * class.
 */
public class WorkflowExecutionGenDBRow extends FlexDBRow<WorkflowExecutionDataObject, WorkflowExecutionDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Indexes and names are read from the enum when the class initializes rather than written as
	 * literals, so adding or reordering enum attributes changes these values with no edit here.
	 * Each _NAME value is the enum constant's Java name, for example "WorkflowExecutionId".
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionTableDef.AttributesEnum.WorkflowExecutionId.name();
	public static final int ABORTEDBY_INDEX = WorkflowExecutionTableDef.AttributesEnum.AbortedBy.attributeIndex();
	public static final String ABORTEDBY_NAME = WorkflowExecutionTableDef.AttributesEnum.AbortedBy.name();
	public static final int ABORTEDON_INDEX = WorkflowExecutionTableDef.AttributesEnum.AbortedOn.attributeIndex();
	public static final String ABORTEDON_NAME = WorkflowExecutionTableDef.AttributesEnum.AbortedOn.name();
	public static final int DOCKERIMAGENAME_INDEX = WorkflowExecutionTableDef.AttributesEnum.DockerImageName.attributeIndex();
	public static final String DOCKERIMAGENAME_NAME = WorkflowExecutionTableDef.AttributesEnum.DockerImageName.name();
	public static final int ENDTIME_INDEX = WorkflowExecutionTableDef.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = WorkflowExecutionTableDef.AttributesEnum.EndTime.name();
	public static final int ENVIRONMENTID_INDEX = WorkflowExecutionTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = WorkflowExecutionTableDef.AttributesEnum.EnvironmentId.name();
	public static final int EXECUTIONSTATUS_INDEX = WorkflowExecutionTableDef.AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String EXECUTIONSTATUS_NAME = WorkflowExecutionTableDef.AttributesEnum.ExecutionStatus.name();
	public static final int INSTANCEID_INDEX = WorkflowExecutionTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = WorkflowExecutionTableDef.AttributesEnum.InstanceId.name();
	public static final int PARENTWORKFLOWEXECUTIONID_INDEX = WorkflowExecutionTableDef.AttributesEnum.ParentWorkflowExecutionId.attributeIndex();
	public static final String PARENTWORKFLOWEXECUTIONID_NAME = WorkflowExecutionTableDef.AttributesEnum.ParentWorkflowExecutionId.name();
	public static final int PREDEPLOYWORKFLOWEXECID_INDEX = WorkflowExecutionTableDef.AttributesEnum.PredeployWorkflowExecId.attributeIndex();
	public static final String PREDEPLOYWORKFLOWEXECID_NAME = WorkflowExecutionTableDef.AttributesEnum.PredeployWorkflowExecId.name();
	public static final int PROJECTID_INDEX = WorkflowExecutionTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = WorkflowExecutionTableDef.AttributesEnum.ProjectId.name();
	public static final int PROJECTVERSIONID_INDEX = WorkflowExecutionTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = WorkflowExecutionTableDef.AttributesEnum.ProjectVersionId.name();
	public static final int PROJECTWORKFLOWID_INDEX = WorkflowExecutionTableDef.AttributesEnum.ProjectWorkflowId.attributeIndex();
	public static final String PROJECTWORKFLOWID_NAME = WorkflowExecutionTableDef.AttributesEnum.ProjectWorkflowId.name();
	public static final int REVIEWSTATUS_INDEX = WorkflowExecutionTableDef.AttributesEnum.ReviewStatus.attributeIndex();
	public static final String REVIEWSTATUS_NAME = WorkflowExecutionTableDef.AttributesEnum.ReviewStatus.name();
	public static final int STARTTIME_INDEX = WorkflowExecutionTableDef.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = WorkflowExecutionTableDef.AttributesEnum.StartTime.name();
	public static final int SYNCENVIRONMENTID_INDEX = WorkflowExecutionTableDef.AttributesEnum.SyncEnvironmentId.attributeIndex();
	public static final String SYNCENVIRONMENTID_NAME = WorkflowExecutionTableDef.AttributesEnum.SyncEnvironmentId.name();
	public static final int WORKFLOWID_INDEX = WorkflowExecutionTableDef.AttributesEnum.WorkflowId.attributeIndex();
	public static final String WORKFLOWID_NAME = WorkflowExecutionTableDef.AttributesEnum.WorkflowId.name();
	public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecutionTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = WorkflowExecutionTableDef.AttributesEnum.WorkflowRequestId.name();
	public static final int WORKFLOWTYPE_INDEX = WorkflowExecutionTableDef.AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME = WorkflowExecutionTableDef.AttributesEnum.WorkflowType.name();
	public static final int WORKFLOWVERSIONID_INDEX = WorkflowExecutionTableDef.AttributesEnum.WorkflowVersionId.attributeIndex();
	public static final String WORKFLOWVERSIONID_NAME = WorkflowExecutionTableDef.AttributesEnum.WorkflowVersionId.name();
	/**
	 * The audit and version attributes follow the same index and name pattern as the columns
	 * above. VersionNumber is the only one typed Integer.
	 */
	public static final int CREATEDON_INDEX = WorkflowExecutionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WorkflowExecutionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = WorkflowExecutionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = WorkflowExecutionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = WorkflowExecutionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = WorkflowExecutionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = WorkflowExecutionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = WorkflowExecutionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = WorkflowExecutionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = WorkflowExecutionTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the definition returned by WorkflowExecutionTableDef.singleton(). Because
	 * the constructor is protected, only subclasses such as WorkflowExecutionDBRow or classes in
	 * this package can call it.
	 */
	protected WorkflowExecutionGenDBRow() {
		super(WorkflowExecutionTableDef.singleton());
	}
	
	/**
	 * Lets a subclass bind the row to a definition other than the singleton. The generic type
	 * requires that definition to describe WorkflowExecutionDBRow rows.
	 */
	protected WorkflowExecutionGenDBRow(FlexDBTable<WorkflowExecutionDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so callers can reach the table definition without a row. It returns the same
	 * instance the no-argument constructor binds to.
	 */
	public static WorkflowExecutionTableDef getTableDef() {
		return WorkflowExecutionTableDef.singleton();
	}

	/**
	 * Java serialization hook. defaultReadObject restores the serialized fields first, then setDef
	 * points the row at this JVM's singleton definition, replacing whatever the stream held.
	 * Running setDef before defaultReadObject could let the stream's value overwrite it. A row
	 * first built with a custom definition comes back bound to the singleton.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(WorkflowExecutionTableDef.singleton());
	}
	

	/**
	 * Every getter casts the Object stored at its index. A null value casts to null, while a value
	 * of another type throws ClassCastException here at read time, not when it was stored.
	 */
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	/**
	 * Every setter hands the value straight to setAttributeValue. Null is passed on as is, and no
	 * range, format or length check is made at this level.
	 */
	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
	}


	public String getAbortedBy() {
		return (String) getAttributeValue(ABORTEDBY_INDEX);
	}
	public void setAbortedBy(String pAbortedBy) {
		setAttributeValue(ABORTEDBY_INDEX, pAbortedBy);
	}


	/**
	 * AbortedOn and AbortedBy are separate attributes with independent setters, so setting one
	 * leaves the other as it was.
	 */
	public Timestamp getAbortedOn() {
		return (Timestamp) getAttributeValue(ABORTEDON_INDEX);
	}
	public void setAbortedOn(Timestamp pAbortedOn) {
		setAttributeValue(ABORTEDON_INDEX, pAbortedOn);
	}


	public String getDockerImageName() {
		return (String) getAttributeValue(DOCKERIMAGENAME_INDEX);
	}
	public void setDockerImageName(String pDockerImageName) {
		setAttributeValue(DOCKERIMAGENAME_INDEX, pDockerImageName);
	}


	public Timestamp getEndTime() {
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);
	}
	public void setEndTime(Timestamp pEndTime) {
		setAttributeValue(ENDTIME_INDEX, pEndTime);
	}


	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}


	public String getExecutionStatus() {
		return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
	}
	public void setExecutionStatus(String pExecutionStatus) {
		setAttributeValue(EXECUTIONSTATUS_INDEX, pExecutionStatus);
	}


	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
	public void setInstanceId(Long pInstanceId) {
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}


	/**
	 * Stored as a plain Long, so no lookup or existence check on the referenced row happens here.
	 */
	public Long getParentWorkflowExecutionId() {
		return (Long) getAttributeValue(PARENTWORKFLOWEXECUTIONID_INDEX);
	}
	public void setParentWorkflowExecutionId(Long pParentWorkflowExecutionId) {
		setAttributeValue(PARENTWORKFLOWEXECUTIONID_INDEX, pParentWorkflowExecutionId);
	}


	public Long getPredeployWorkflowExecId() {
		return (Long) getAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX);
	}
	public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId) {
		setAttributeValue(PREDEPLOYWORKFLOWEXECID_INDEX, pPredeployWorkflowExecId);
	}


	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public void setProjectId(Long pProjectId) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}


	public Long getProjectVersionId() {
		return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
	}
	public void setProjectVersionId(Long pProjectVersionId) {
		setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
	}


	public Long getProjectWorkflowId() {
		return (Long) getAttributeValue(PROJECTWORKFLOWID_INDEX);
	}
	public void setProjectWorkflowId(Long pProjectWorkflowId) {
		setAttributeValue(PROJECTWORKFLOWID_INDEX, pProjectWorkflowId);
	}


	public String getReviewStatus() {
		return (String) getAttributeValue(REVIEWSTATUS_INDEX);
	}
	public void setReviewStatus(String pReviewStatus) {
		setAttributeValue(REVIEWSTATUS_INDEX, pReviewStatus);
	}


	/**
	 * StartTime and EndTime are set independently, and nothing here checks that EndTime is not
	 * before StartTime.
	 */
	public Timestamp getStartTime() {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);
	}
	public void setStartTime(Timestamp pStartTime) {
		setAttributeValue(STARTTIME_INDEX, pStartTime);
	}


	public Long getSyncEnvironmentId() {
		return (Long) getAttributeValue(SYNCENVIRONMENTID_INDEX);
	}
	public void setSyncEnvironmentId(Long pSyncEnvironmentId) {
		setAttributeValue(SYNCENVIRONMENTID_INDEX, pSyncEnvironmentId);
	}


	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);
	}
	public void setWorkflowId(Long pWorkflowId) {
		setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
	}


	public Long getWorkflowRequestId() {
		return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
	}


	public String getWorkflowType() {
		return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
	}
	public void setWorkflowType(String pWorkflowType) {
		setAttributeValue(WORKFLOWTYPE_INDEX, pWorkflowType);
	}


	public Long getWorkflowVersionId() {
		return (Long) getAttributeValue(WORKFLOWVERSIONID_INDEX);
	}
	public void setWorkflowVersionId(Long pWorkflowVersionId) {
		setAttributeValue(WORKFLOWVERSIONID_INDEX, pWorkflowVersionId);
	}


	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}


	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}


	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}


	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}


	/**
	 * VersionNumber is the only Integer column in this row, so assigning it to a Long needs an
	 * explicit conversion. The cast throws if a Long was stored at this index by another path.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
