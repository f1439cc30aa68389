/*
 * Describes a five-column query result made entirely of numeric ids (instance, environment,
 * project, project object and workflow execution), each read as a Long. AttributesEnum order gives
 * every column its 1-based position for the select calls in initStructure. The same order gives
 * its 0-based slot in LatestPackageBasedProjectExecutionsQueryResultRow, which createRowInstance
 * creates empty for the framework to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class LatestPackageBasedProjectExecutionsQuery extends FlexDBGeneratedQuery<LatestPackageBasedProjectExecutionsQueryResultRow>
{
//////////////////////////////////////////////////////////////////////////////
// Private Members
//////////////////////////////////////////////////////////////////////////////

	private static final String CLZ_NAM = LatestPackageBasedProjectExecutionsQuery.class.getName();
	/**
	 * Static logger shared by all instances and returned by getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

//////////////////////////////////////////////////////////////////////////////
// Enums
//////////////////////////////////////////////////////////////////////////////

	public static enum AttributesEnum
	{
		/**
		 * InstanceId is ordinal 0 and so column 1; WorkflowExecutionId, at ordinal 4, is column 5.
		 */
		InstanceId,
		EnvironmentId,
		ProjectId,
		ProjectObjectId,
		WorkflowExecutionId;

		public int columnIndex()
		{
			// 1-based, unlike attributeIndex; ProjectObjectId, at ordinal 3, yields 4.
			return ( 1 + ordinal() );
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public LatestPackageBasedProjectExecutionsQuery()
	{
	}

//////////////////////////////////////////////////////////////////////////////
// Query Structure
//////////////////////////////////////////////////////////////////////////////

	protected void initStructure()
	{
		// All five columns use FlexLongDBColumn with Types.NUMERIC, so every getter in the row
		// class can cast to Long.
		select(new FlexLongDBColumn(
			AttributesEnum.InstanceId.columnIndex(),
			"INSTANCE_ID",
			Types.NUMERIC,
			AttributesEnum.InstanceId.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.EnvironmentId.columnIndex(),
			"ENVIRONMENT_ID",
			Types.NUMERIC,
			AttributesEnum.EnvironmentId.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.ProjectId.columnIndex(),
			"PROJECT_ID",
			Types.NUMERIC,
			AttributesEnum.ProjectId.name()));
		// PROJECT_OBJECT_ID is the column LatestStandardProjectExecutionsQuery does not select; it
		// sits fourth here, which pushes WORKFLOW_EXECUTION_ID to position 5.
		select(new FlexLongDBColumn(
			AttributesEnum.ProjectObjectId.columnIndex(),
			"PROJECT_OBJECT_ID",
			Types.NUMERIC,
			AttributesEnum.ProjectObjectId.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.WorkflowExecutionId.columnIndex(),
			"WORKFLOW_EXECUTION_ID",
			Types.NUMERIC,
			AttributesEnum.WorkflowExecutionId.name()));
	}

//////////////////////////////////////////////////////////////////////////////
// Result Row Factory
//////////////////////////////////////////////////////////////////////////////

	public LatestPackageBasedProjectExecutionsQueryResultRow createRowInstance()
	{
		// A new row per call keeps each result row's values in its own array.
		return new LatestPackageBasedProjectExecutionsQueryResultRow();
	}

//////////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////////

	protected FlexLogger getLogger()
    {
    	return LOG;
    }
}
