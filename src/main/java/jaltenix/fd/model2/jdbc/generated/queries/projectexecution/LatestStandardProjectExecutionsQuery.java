/*
 * Describes a four-column query result of numeric ids (instance, environment, project and workflow
 * execution), each read as a Long. It has the columns of LatestPackageBasedProjectExecutionsQuery
 * without the project object id, so WORKFLOW_EXECUTION_ID is column 4 here. AttributesEnum
 * supplies the 1-based positions used by the select calls in initStructure. It also supplies the
 * 0-based slots read by LatestStandardProjectExecutionsQueryResultRow, which createRowInstance
 * creates empty.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class LatestStandardProjectExecutionsQuery extends FlexDBGeneratedQuery<LatestStandardProjectExecutionsQueryResultRow>
{
//////////////////////////////////////////////////////////////////////////////
// Private Members
//////////////////////////////////////////////////////////////////////////////

	private static final String CLZ_NAM = LatestStandardProjectExecutionsQuery.class.getName();
	/**
	 * Class-level logger named after this class and returned by getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

//////////////////////////////////////////////////////////////////////////////
// Enums
//////////////////////////////////////////////////////////////////////////////

	public static enum AttributesEnum
	{
		InstanceId,
		EnvironmentId,
		ProjectId,
		/**
		 * Last constant: ordinal 3, so column 4 and row slot 3.
		 */
		WorkflowExecutionId;

		public int columnIndex()
		{
			// Adds one to the ordinal; EnvironmentId, at ordinal 1, becomes column 2.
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

	public LatestStandardProjectExecutionsQuery()
	{
	}

//////////////////////////////////////////////////////////////////////////////
// Query Structure
//////////////////////////////////////////////////////////////////////////////

	protected void initStructure()
	{
		// Every column is a FlexLongDBColumn with Types.NUMERIC, matching the Long casts in the
		// row class.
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
		select(new FlexLongDBColumn(
			AttributesEnum.WorkflowExecutionId.columnIndex(),
			"WORKFLOW_EXECUTION_ID",
			Types.NUMERIC,
			AttributesEnum.WorkflowExecutionId.name()));
	}

//////////////////////////////////////////////////////////////////////////////
// Result Row Factory
//////////////////////////////////////////////////////////////////////////////

	public LatestStandardProjectExecutionsQueryResultRow createRowInstance()
	{
		// Fresh row per call, each with its own four-slot array.
		return new LatestStandardProjectExecutionsQueryResultRow();
	}

//////////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////////

	protected FlexLogger getLogger()
    {
    	return LOG;
    }
}
