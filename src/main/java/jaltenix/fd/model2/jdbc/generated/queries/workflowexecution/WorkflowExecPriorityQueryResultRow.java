/*
 * Typed accessor for one result row of WorkflowExecPriorityQuery, covering its 19 attributes. Each
 * attribute has an _INDEX constant giving its 0-based slot and a _NAME constant giving the enum
 * constant's name, both read from the query's AttributesEnum when the class loads. The constructor
 * allocates one slot per attribute. Each getter fetches its slot through getAttributeValue and
 * casts it to the Java type the query declares for that column. Changing a column type therefore
 * means changing both files.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class WorkflowExecPriorityQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * ProjectId is ordinal 0, so PROJECTID_INDEX is 0 while its JDBC column position in the query
	 * is 1. These constants are slot positions, not column positions.
	 */
	public static final int PROJECTID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = WorkflowExecPriorityQuery.AttributesEnum.ProjectId.name();

	public static final int PROJECTNAME_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = WorkflowExecPriorityQuery.AttributesEnum.ProjectName.name();

	/**
	 * DeployPriority is slot 2. The query declares it with an Integer column descriptor, which is
	 * why its getter returns Integer rather than Long.
	 */
	public static final int DEPLOYPRIORITY_INDEX = WorkflowExecPriorityQuery.AttributesEnum.DeployPriority.attributeIndex();
	public static final String DEPLOYPRIORITY_NAME = WorkflowExecPriorityQuery.AttributesEnum.DeployPriority.name();

	public static final int PARTIALDEPLOYMENTS_INDEX = WorkflowExecPriorityQuery.AttributesEnum.PartialDeployments.attributeIndex();
	public static final String PARTIALDEPLOYMENTS_NAME = WorkflowExecPriorityQuery.AttributesEnum.PartialDeployments.name();

	public static final int CONTAINERPROJECT_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ContainerProject.attributeIndex();
	public static final String CONTAINERPROJECT_NAME = WorkflowExecPriorityQuery.AttributesEnum.ContainerProject.name();

	public static final int PROJECTTYPE_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ProjectType.attributeIndex();
	public static final String PROJECTTYPE_NAME = WorkflowExecPriorityQuery.AttributesEnum.ProjectType.name();

	public static final int ENVIRONMENTID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = WorkflowExecPriorityQuery.AttributesEnum.EnvironmentId.name();

	public static final int ENVIRONMENTNAME_INDEX = WorkflowExecPriorityQuery.AttributesEnum.EnvironmentName.attributeIndex();
	public static final String ENVIRONMENTNAME_NAME = WorkflowExecPriorityQuery.AttributesEnum.EnvironmentName.name();

	/**
	 * SORTNUMBER_INDEX is 8. Like DeployPriority and ReqPriority, this attribute holds an Integer.
	 */
	public static final int SORTNUMBER_INDEX = WorkflowExecPriorityQuery.AttributesEnum.SortNumber.attributeIndex();
	public static final String SORTNUMBER_NAME = WorkflowExecPriorityQuery.AttributesEnum.SortNumber.name();

	public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecPriorityQuery.AttributesEnum.WorkflowExecutionId.name();

	public static final int EXECUTIONSTATUS_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String EXECUTIONSTATUS_NAME = WorkflowExecPriorityQuery.AttributesEnum.ExecutionStatus.name();

	public static final int WORKFLOWTYPE_INDEX = WorkflowExecPriorityQuery.AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME = WorkflowExecPriorityQuery.AttributesEnum.WorkflowType.name();

	public static final int INSTANCEID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = WorkflowExecPriorityQuery.AttributesEnum.InstanceId.name();

	public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = WorkflowExecPriorityQuery.AttributesEnum.WorkflowRequestId.name();

	public static final int REQPRIORITY_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ReqPriority.attributeIndex();
	public static final String REQPRIORITY_NAME = WorkflowExecPriorityQuery.AttributesEnum.ReqPriority.name();

	public static final int PIPELINESTAGESTEPEXECID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	public static final String PIPELINESTAGESTEPEXECID_NAME = WorkflowExecPriorityQuery.AttributesEnum.PipelineStageStepExecId.name();

	public static final int LASTUPDATE_INDEX = WorkflowExecPriorityQuery.AttributesEnum.Lastupdate.attributeIndex();
	public static final String LASTUPDATE_NAME = WorkflowExecPriorityQuery.AttributesEnum.Lastupdate.name();

	public static final int RELSNAPSHOTID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.RelSnapshotId.attributeIndex();
	public static final String RELSNAPSHOTID_NAME = WorkflowExecPriorityQuery.AttributesEnum.RelSnapshotId.name();

	/**
	 * ProjectVersionId is the last constant, ordinal 18, so the valid slots run from 0 to 18.
	 */
	public static final int PROJECTVERSIONID_INDEX = WorkflowExecPriorityQuery.AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = WorkflowExecPriorityQuery.AttributesEnum.ProjectVersionId.name();

	public WorkflowExecPriorityQueryResultRow() {
		// values().length is 19, so slots 0 through 18 exist. A new enum constant grows this array
		// automatically, but it still needs its own constants and getter here.
		mValues = new Serializable[WorkflowExecPriorityQuery.AttributesEnum.values().length];
	}

	public Long getProjectId() {
		// The cast throws ClassCastException if the slot holds another type. A null value passes
		// the cast and reaches the caller as null, so unboxing the result into a long would throw
		// NullPointerException.
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public String getProjectName() {
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}

	public Integer getDeployPriority() {
		// Matches the FlexIntegerDBColumn declared for DEPLOY_PRIORITY, so casting to Long here
		// would fail at run time.
		return (Integer)getAttributeValue(DEPLOYPRIORITY_INDEX);
	}

	public String getPartialDeployments() {
		// PARTIAL_DEPLOYMENTS is a CHAR column and arrives as a String, not a boolean. Any
		// interpretation of its value is left to callers.
		return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
	}

	public String getContainerProject() {
		// CONTAINER_PROJECT is also a CHAR column, so it too arrives as a String.
		return (String)getAttributeValue(CONTAINERPROJECT_INDEX);
	}

	public String getProjectType() {
		return (String)getAttributeValue(PROJECTTYPE_INDEX);
	}

	public Long getEnvironmentId() {
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public String getEnvironmentName() {
		return (String)getAttributeValue(ENVIRONMENTNAME_INDEX);
	}

	public Integer getSortNumber() {
		return (Integer)getAttributeValue(SORTNUMBER_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public String getExecutionStatus() {
		return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
	}

	public String getWorkflowType() {
		return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public Long getInstanceId() {
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	public Long getWorkflowRequestId() {
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public Integer getReqPriority() {
		// REQ_PRIORITY is the third Integer attribute, alongside DeployPriority and SortNumber.
		return (Integer)getAttributeValue(REQPRIORITY_INDEX);
	}

	public Long getPipelineStageStepExecId() {
		// Slot 15, read as Long like the other id attributes.
		return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}

	public Timestamp getLastupdate() {
		// Lastupdate is the only Timestamp attribute, in slot 16.
		return (Timestamp)getAttributeValue(LASTUPDATE_INDEX);
	}

	public Long getRelSnapshotId() {
		return (Long)getAttributeValue(RELSNAPSHOTID_INDEX);
	}

	public Long getProjectVersionId() {
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}
}
