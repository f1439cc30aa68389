/*
 * Describes a fixed query over workflow execution records. It maps eight result columns, in enum
 * order, to typed column descriptors. It registers no where parameters and has no bind setters, so
 * it takes no bind values from this class. The enum ordinals fix both the 1-based column positions
 * and the 0-based slots used by ProjectWorkflowExecutionsQueryResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class
ProjectWorkflowExecutionsQuery
	extends FlexDBGeneratedQuery<ProjectWorkflowExecutionsQueryResultRow>
{
	private static final String	CLZ_NAM = ProjectWorkflowExecutionsQuery.class.getName();
	private static final FlexLogger	LOG = FlexLogger.getLogger( CLZ_NAM);

	/**
	 * columnIndex is ordinal plus one, so WorkflowExecutionId reads column 1 and AllFilesRequested
	 * reads column 8. attributeIndex gives row slots 0 to 7.
	 */
	public enum AttributesEnum {
		WorkflowExecutionId,	 
		ProjectId,	 
		ExecutionStatus,	 
		StartTime,	 
		WorkflowType,	 
		ProjectStreamId,	 
		PackageName,	 
		AllFilesRequested	 
;
			public int columnIndex() {
				return 1+this.ordinal();
			}
			public int attributeIndex() {
				return this.ordinal();
			}
	} // AttributesEnum

	@Override
	protected void
	initStructure()
	{
		// The two NUMERIC identifiers come first and are held as Long, matching the row's Long
		// getters.
		select(new FlexLongDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowExecutionId.columnIndex()
			, "WORKFLOW_EXECUTION_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectId.columnIndex()
			, "PROJECT_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.ExecutionStatus.columnIndex()
			, "EXECUTION_STATUS"
			, Types.VARCHAR
			, ProjectWorkflowExecutionsQuery.AttributesEnum.ExecutionStatus.name()));
		select(new FlexTimestampDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.StartTime.columnIndex()
			, "START_TIME"
			, Types.TIMESTAMP
			, ProjectWorkflowExecutionsQuery.AttributesEnum.StartTime.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowType.columnIndex()
			, "WORKFLOW_TYPE"
			, Types.VARCHAR
			, ProjectWorkflowExecutionsQuery.AttributesEnum.WorkflowType.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectStreamId.columnIndex()
			, "PROJECT_STREAM_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionsQuery.AttributesEnum.ProjectStreamId.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.PackageName.columnIndex()
			, "PACKAGE_NAME"
			, Types.VARCHAR
			, ProjectWorkflowExecutionsQuery.AttributesEnum.PackageName.name()));
		// This CHAR column is read through the String descriptor, so getAllFilesRequested returns
		// a String rather than a char or Boolean.
		select(new FlexStringDBColumn(ProjectWorkflowExecutionsQuery.AttributesEnum.AllFilesRequested.columnIndex()
			, "ALL_FILES_REQUESTED"
			, Types.CHAR
			, ProjectWorkflowExecutionsQuery.AttributesEnum.AllFilesRequested.name()));
	}

	/**
	 * Returns a new, empty row per call, sized to the eight enum constants.
	 */
	@Override
	public ProjectWorkflowExecutionsQueryResultRow
	createRowInstance()
	{
		return new ProjectWorkflowExecutionsQueryResultRow();
	}

	@Override
	protected FlexLogger
	getLogger()
	{
		return LOG;
	}

}
