/*
 * Typed row for LatestStandardProjectExecutionsQuery holding four Long values. Its constants,
 * array size and getter slots all come from that query's AttributesEnum, so the row stays aligned
 * with the query's column order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class LatestStandardProjectExecutionsQueryResultRow extends FlexDBQueryResultRow
{
//////////////////////////////////////////////////////////////////////////////
// Attribute Enum Constants
//////////////////////////////////////////////////////////////////////////////

	public static final int 	INSTANCEID_INDEX = 		LatestStandardProjectExecutionsQuery.AttributesEnum.InstanceId.attributeIndex();
	/**
	 * INSTANCEID_INDEX is 0 and ENVIRONMENTID_INDEX is 1, each one below the column position the
	 * query gives the same attribute.
	 */
	public static final String 	INSTANCEID_NAME = 		LatestStandardProjectExecutionsQuery.AttributesEnum.InstanceId.name();
	public static final int 	ENVIRONMENTID_INDEX = 		LatestStandardProjectExecutionsQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String 	ENVIRONMENTID_NAME = 		LatestStandardProjectExecutionsQuery.AttributesEnum.EnvironmentId.name();
	public static final int 	PROJECTID_INDEX = 		LatestStandardProjectExecutionsQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String 	PROJECTID_NAME = 		LatestStandardProjectExecutionsQuery.AttributesEnum.ProjectId.name();
	/**
	 * WORKFLOWEXECUTIONID_INDEX is 3 here, not 4 as in the package-based row, so these constants
	 * must be taken from this class.
	 */
	public static final int 	WORKFLOWEXECUTIONID_INDEX = 		LatestStandardProjectExecutionsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String 	WORKFLOWEXECUTIONID_NAME = 		LatestStandardProjectExecutionsQuery.AttributesEnum.WorkflowExecutionId.name();

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public LatestStandardProjectExecutionsQueryResultRow()
	{
		// Four slots, one per enum constant.
		mValues = new Serializable[LatestStandardProjectExecutionsQuery.AttributesEnum.values().length];
	}

//////////////////////////////////////////////////////////////////////////////
// Attribute Accessors
//////////////////////////////////////////////////////////////////////////////

	public Long getInstanceId()
	{
		// The Long casts mirror the FlexLongDBColumn declarations; another value type in a slot
		// would throw ClassCastException.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	public Long getEnvironmentId()
	{
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public Long getWorkflowExecutionId()
	{
		// Reads the last slot, index 3.
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
}
