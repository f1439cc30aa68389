/*
 * Describes a query over test results as thirteen typed columns in AttributesEnum order and builds
 * VSMTestResultsQueryExtResultRow objects for its rows. initStructure registers each column with
 * four values: the enum's 1-based columnIndex, its database column name, a java.sql.Types code and
 * the enum name. The row class uses attributeIndex for its array slots, so the enum order alone
 * keeps query columns and row slots aligned. Ids and Duration are Long columns, suite, tool,
 * status and test case names are strings, and the end and update times are timestamps.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class VSMTestResultsQuery
extends FlexDBGeneratedQuery
<VSMTestResultsQueryExtResultRow>
{
	private static final String	CLZ_NAM
		= VSMTestResultsQuery.class.getName();
	private static final FlexLogger	LOG
		= FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Ordinals run from 0 for WorkflowExecutionId to 12 for Duration. Inserting or reordering a
	 * constant renumbers every later column and slot at once.
	 */
	public enum
	AttributesEnum
	{
		// Mind this resembles the index +1 of Query column
		WorkflowExecutionId,
		ProjectId,
		EnvironmentId,
		InstanceId,
		TestExecutionId,
		TestSuiteExecutionId,
		TestSuiteName,
		ToolName,
		EndTime,
		UpdatedOn,
		Status,
		TestCaseName,
		Duration;
		/**
		 * Adds 1 because JDBC positions start at 1: TestSuiteName, at ordinal 6, maps to column 7.
		 */
		public int	columnIndex()
		{
			return 1 + this.ordinal();
		}
		/**
		 * Zero-based row slot, equal to the ordinal; Duration gives 12.
		 */
		public int	attributeIndex()
		{
			return this.ordinal();
		}
	}
	@Override
	protected void
	initStructure()
	{
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.WorkflowExecutionId
					.columnIndex(),
				"WORKFLOW_EXECUTION_ID",
				Types.NUMERIC,
				AttributesEnum.WorkflowExecutionId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.ProjectId
					.columnIndex(),
				"PROJECT_ID",
				Types.NUMERIC,
				AttributesEnum.ProjectId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.EnvironmentId
					.columnIndex(),
				"ENVIRONMENT_ID",
				Types.NUMERIC,
				AttributesEnum.EnvironmentId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.InstanceId
					.columnIndex(),
				"INSTANCE_ID",
				Types.NUMERIC,
				AttributesEnum.InstanceId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.TestExecutionId
					.columnIndex(),
				"TEST_EXECUTION_ID",
				Types.NUMERIC,
				AttributesEnum.TestExecutionId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.TestSuiteExecutionId
					.columnIndex(),
				"TEST_SUITE_EXECUTION_ID",
				Types.NUMERIC,
				AttributesEnum.TestSuiteExecutionId
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.TestSuiteName
					.columnIndex(),
				"TEST_SUITE_NAME",
				Types.VARCHAR,
				AttributesEnum.TestSuiteName
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.ToolName
					.columnIndex(),
				"TOOL_NAME",
				Types.VARCHAR,
				AttributesEnum.ToolName
					.name()));
		this.
		select(
			new FlexTimestampDBColumn(
				AttributesEnum.EndTime
					.columnIndex(),
				"END_TIME",
				Types.TIMESTAMP,
				AttributesEnum.EndTime
					.name()));
		this.
		select(
			new FlexTimestampDBColumn(
				AttributesEnum.UpdatedOn
					.columnIndex(),
				"UPDATED_ON",
				Types.TIMESTAMP,
				AttributesEnum.UpdatedOn
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.Status
					.columnIndex(),
				"STATUS",
				Types.VARCHAR,
				AttributesEnum.Status
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.TestCaseName
					.columnIndex(),
				"TEST_CASE_NAME",
				Types.VARCHAR,
				AttributesEnum.TestCaseName
					.name()));
		// Duration is read through a Long column like the ids, matching the Long returned by the
		// row's getDuration.
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.Duration
					.columnIndex(),
				"DURATION",
				Types.NUMERIC,
				AttributesEnum.Duration
					.name()));
	}
	/**
	 * Rows created here are the extended subclass named in the generic parameter, which adds
	 * toString.
	 */
	@Override
	public VSMTestResultsQueryExtResultRow
	createRowInstance()
	{
		return new VSMTestResultsQueryExtResultRow();
	}
	@Override
	protected FlexLogger
	getLogger()
	{
		return LOG;
	}
}
