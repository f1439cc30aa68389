/*
 * Typed row for LatestPackageBasedProjectExecutionsQuery with five Long values. Its index and name
 * constants come from the query's AttributesEnum, and the constructor sizes the value array from
 * that enum. Each getter casts its slot back to Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class LatestPackageBasedProjectExecutionsQueryResultRow extends FlexDBQueryResultRow
{
//////////////////////////////////////////////////////////////////////////////
// Attribute Enum Constants
//////////////////////////////////////////////////////////////////////////////

	public static final int 	INSTANCEID_INDEX = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.InstanceId.attributeIndex();
	/**
	 * Index constants run from 0 to 4 in enum order, one less than the column positions the query
	 * declares; INSTANCEID_INDEX is 0 for column 1.
	 */
	public static final String 	INSTANCEID_NAME = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.InstanceId.name();
	public static final int 	ENVIRONMENTID_INDEX = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String 	ENVIRONMENTID_NAME = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.EnvironmentId.name();
	public static final int 	PROJECTID_INDEX = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String 	PROJECTID_NAME = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.ProjectId.name();
	/**
	 * PROJECTOBJECTID_INDEX is 3, so WORKFLOWEXECUTIONID_INDEX is 4; the same constant names in
	 * LatestStandardProjectExecutionsQueryResultRow carry different values.
	 */
	public static final int 	PROJECTOBJECTID_INDEX = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String 	PROJECTOBJECTID_NAME = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.ProjectObjectId.name();
	public static final int 	WORKFLOWEXECUTIONID_INDEX = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String 	WORKFLOWEXECUTIONID_NAME = 		LatestPackageBasedProjectExecutionsQuery.AttributesEnum.WorkflowExecutionId.name();

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public LatestPackageBasedProjectExecutionsQueryResultRow()
	{
		// Five slots, one per enum constant.
		mValues = new Serializable[LatestPackageBasedProjectExecutionsQuery.AttributesEnum.values().length];
	}

//////////////////////////////////////////////////////////////////////////////
// Attribute Accessors
//////////////////////////////////////////////////////////////////////////////

	public Long getInstanceId()
	{
		// Each getter casts to Long because every column of this query is a FlexLongDBColumn; a
		// value of another type would throw ClassCastException.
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

	public Long getProjectObjectId()
	{
		// Reads slot 3, the field this row has beyond
		// LatestStandardProjectExecutionsQueryResultRow.
		return (Long)getAttributeValue(PROJECTOBJECTID_INDEX);
	}

	public Long getWorkflowExecutionId()
	{
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
}
