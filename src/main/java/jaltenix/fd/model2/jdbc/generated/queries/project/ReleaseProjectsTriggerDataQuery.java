/*
 * Describes a seven-column query result combining a cron expression, a release status, a package
 * name and four numeric ids for build environment, project, release definition and project stream.
 * The order of the AttributesEnum constants fixes the 1-based column position each select call in
 * initStructure receives. It also fixes the 0-based slot the matching result row reads, so the
 * enum and initStructure must be kept in step. createRowInstance supplies the empty
 * ReleaseProjectsTriggerDataQueryResultRow the framework fills, and getLogger exposes the
 * class-level logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ReleaseProjectsTriggerDataQuery extends FlexDBGeneratedQuery<ReleaseProjectsTriggerDataQueryResultRow>
{
//////////////////////////////////////////////////////////////////////////////
// Private Members
//////////////////////////////////////////////////////////////////////////////

	private static final String CLZ_NAM = ReleaseProjectsTriggerDataQuery.class.getName();
	/**
	 * Shared static logger keyed by this class's full name.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

//////////////////////////////////////////////////////////////////////////////
// Enums
//////////////////////////////////////////////////////////////////////////////

	public static enum AttributesEnum
	{
		/**
		 * Declaration order is load-bearing: CronExpression is ordinal 0 and column 1, while
		 * ProjectStreamId is ordinal 6 and column 7.
		 */
		CronExpression,
		RelStatus,
		BuildEnvironmentId,
		ProjectId,
		PackageName,
		RelDefinitionId,
		ProjectStreamId;

		public int columnIndex()
		{
			// Converts the 0-based ordinal into the 1-based column position; for RelStatus,
			// ordinal 1 gives 2.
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

	public ReleaseProjectsTriggerDataQuery()
	{
	}

//////////////////////////////////////////////////////////////////////////////
// Query Structure
//////////////////////////////////////////////////////////////////////////////

	protected void initStructure()
	{
		// Text columns use FlexStringDBColumn with Types.VARCHAR and id columns use
		// FlexLongDBColumn with Types.NUMERIC; the column class chosen here must match the cast in
		// the row's accessor.
		select(new FlexStringDBColumn(
			AttributesEnum.CronExpression.columnIndex(),
			"CRON_EXPRESSION",
			Types.VARCHAR,
			AttributesEnum.CronExpression.name()));
		select(new FlexStringDBColumn(
			AttributesEnum.RelStatus.columnIndex(),
			"REL_STATUS",
			Types.VARCHAR,
			AttributesEnum.RelStatus.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.BuildEnvironmentId.columnIndex(),
			"BUILD_ENVIRONMENT_ID",
			Types.NUMERIC,
			AttributesEnum.BuildEnvironmentId.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.ProjectId.columnIndex(),
			"PROJECT_ID",
			Types.NUMERIC,
			AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(
			AttributesEnum.PackageName.columnIndex(),
			"PACKAGE_NAME",
			Types.VARCHAR,
			AttributesEnum.PackageName.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.RelDefinitionId.columnIndex(),
			"REL_DEFINITION_ID",
			Types.NUMERIC,
			AttributesEnum.RelDefinitionId.name()));
		select(new FlexLongDBColumn(
			AttributesEnum.ProjectStreamId.columnIndex(),
			"PROJECT_STREAM_ID",
			Types.NUMERIC,
			AttributesEnum.ProjectStreamId.name()));
	}

//////////////////////////////////////////////////////////////////////////////
// Result Row Factory
//////////////////////////////////////////////////////////////////////////////

	public ReleaseProjectsTriggerDataQueryResultRow createRowInstance()
	{
		return new ReleaseProjectsTriggerDataQueryResultRow();
	}

//////////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////////

	protected FlexLogger getLogger()
    {
    	return LOG;
    }
}
