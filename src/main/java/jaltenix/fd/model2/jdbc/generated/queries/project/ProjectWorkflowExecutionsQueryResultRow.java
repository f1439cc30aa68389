/*
 * Holds one result record of the workflow executions query in an eight-slot Serializable array.
 * Its INDEX and NAME constants come from the query enum's ordinals and names. Each getter reads a
 * slot and casts it to the type that matches the column descriptor used for it. The row and the
 * query agree on layout only as long as both follow the enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class
ProjectWorkflowExecutionsQueryResultRow
	extends FlexDBQueryResultRow
{
	/**
	 * WORKFLOWEXECUTIONID_INDEX is 0, while the query reads that value from result column 1. The
	 * INDEX constants address only this row's array.
	 */
	public static final int	WORKFLOWEXECUTIONID_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String	WORKFLOWEXECUTIONID_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int	PROJECTID_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String	PROJECTID_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectId.name();
	public static final int	EXECUTIONSTATUS_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String	EXECUTIONSTATUS_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.ExecutionStatus.name();
	public static final int	STARTTIME_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.StartTime.attributeIndex();
	public static final String	STARTTIME_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.StartTime.name();
	public static final int	WORKFLOWTYPE_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowType.attributeIndex();
	public static final String	WORKFLOWTYPE_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowType.name();
	public static final int	PROJECTSTREAMID_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectStreamId.attributeIndex();
	public static final String	PROJECTSTREAMID_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectStreamId.name();
	public static final int	PACKAGENAME_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.PackageName.attributeIndex();
	public static final String	PACKAGENAME_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.PackageName.name();
	public static final int	ALLFILESREQUESTED_INDEX = ProjectWorkflowExecutionsQuery.AttributesEnum.AllFilesRequested.attributeIndex();
	public static final String	ALLFILESREQUESTED_NAME = ProjectWorkflowExecutionsQuery.AttributesEnum.AllFilesRequested.name();

	public
	ProjectWorkflowExecutionsQueryResultRow()
	{
		// The array length comes from the enum's constant count, eight, so indexes 0 to 7 are
		// valid and each slot starts null.
		mValues = new Serializable[ProjectWorkflowExecutionsQuery.AttributesEnum.values().length];
	}

	public Long	getWorkflowExecutionId() { return (Long)getAttributeValue( WORKFLOWEXECUTIONID_INDEX); }
	public Long	getProjectId() { return (Long)getAttributeValue( PROJECTID_INDEX); }
	public String	getExecutionStatus() { return (String)getAttributeValue( EXECUTIONSTATUS_INDEX); }
	/**
	 * The Timestamp cast matches the TIMESTAMP descriptor for START_TIME. A null slot returns
	 * null.
	 */
	public Timestamp	getStartTime() { return (Timestamp)getAttributeValue( STARTTIME_INDEX); }
	public String	getWorkflowType() { return (String)getAttributeValue( WORKFLOWTYPE_INDEX); }
	public Long	getProjectStreamId() { return (Long)getAttributeValue( PROJECTSTREAMID_INDEX); }
	public String	getPackageName() { return (String)getAttributeValue( PACKAGENAME_INDEX); }
	/**
	 * The CHAR flag comes back through a String cast, and the row gives its value no meaning.
	 */
	public String	getAllFilesRequested() { return (String)getAttributeValue( ALLFILESREQUESTED_INDEX); }
}
