/*
 * Describes a query over scan results as an ordered list of typed columns, one per AttributesEnum
 * constant, and builds VSMScanResultsQueryExtResultRow objects for its rows. The enum alone fixes
 * positions. initStructure registers every column with the enum's columnIndex, and the row class
 * takes its array slots from attributeIndex, so column and slot stay paired for every constant.
 * Identifiers are registered as Long columns, type, sub type and status as strings, the four times
 * as timestamps and the four counts as integers.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class VSMScanResultsQuery
extends FlexDBGeneratedQuery
<VSMScanResultsQueryExtResultRow>
{
	private static final String	CLZ_NAM
		= VSMScanResultsQuery.class.getName();
	/**
	 * Logger keyed by the fully qualified class name; getLogger hands it to the base class.
	 */
	private static final FlexLogger	LOG
		= FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Ordinals run from 0 for WorkflowExecutionId to 17 for LowCount, eighteen constants in all.
	 * Inserting or reordering a constant renumbers every later query column and row slot at once.
	 */
	public enum
	AttributesEnum
	{
		// Mind this resembles the index +1 of Query column
		WorkflowExecutionId,
		ProjectId,
		EnvironmentId,
		InstanceId,
		WorkflowRequestId,
		RelDefinitionId,
		ScanResultId,
		Type,
		SubType,
		StartTime,
		EndTime,
		CreatedOn,
		UpdatedOn,
		ScanStatus,
		CriticalCount,
		HighCount,
		MediumCount,
		LowCount;
		/**
		 * JDBC column positions start at 1, so WorkflowExecutionId at ordinal 0 maps to column 1,
		 * and LowCount at ordinal 17 maps to column 18.
		 */
		public int	columnIndex()
		{
			return 1 + this.ordinal();
		}
		/**
		 * Zero-based slot used by the result row: ScanStatus, at ordinal 13, gets slot 13 while
		 * its columnIndex is 14.
		 */
		public int	attributeIndex()
		{
			return this.ordinal();
		}
	}
	/**
	 * Each call passes four things in enum order: the 1-based position, the database column name,
	 * the java.sql.Types code, and the enum name as the attribute name.
	 */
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
				AttributesEnum.WorkflowRequestId
					.columnIndex(),
				"WORKFLOW_REQUEST_ID",
				Types.NUMERIC,
				AttributesEnum.WorkflowRequestId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.RelDefinitionId
					.columnIndex(),
				"REL_DEFINITION_ID",
				Types.NUMERIC,
				AttributesEnum.RelDefinitionId
					.name()));
		this.
		select(
			new FlexLongDBColumn(
				AttributesEnum.ScanResultId
					.columnIndex(),
				"SCAN_RESULT_ID",
				Types.NUMERIC,
				AttributesEnum.ScanResultId
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.Type
					.columnIndex(),
				"TYPE",
				Types.VARCHAR,
				AttributesEnum.Type
					.name()));
		this.
		select(
			new FlexStringDBColumn(
				AttributesEnum.SubType
					.columnIndex(),
				"SUB_TYPE",
				Types.VARCHAR,
				AttributesEnum.SubType
					.name()));
		// Start, end, creation and update times use timestamp columns, matching the Timestamp
		// getters of the row class.
		this.
		select(
			new FlexTimestampDBColumn(
				AttributesEnum.StartTime
					.columnIndex(),
				"START_TIME",
				Types.TIMESTAMP,
				AttributesEnum.StartTime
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
				AttributesEnum.CreatedOn
					.columnIndex(),
				"CREATED_ON",
				Types.TIMESTAMP,
				AttributesEnum.CreatedOn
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
				AttributesEnum.ScanStatus
					.columnIndex(),
				"SCAN_STATUS",
				Types.VARCHAR,
				AttributesEnum.ScanStatus
					.name()));
		// The four counts are declared NUMERIC like the identifiers but wrapped in integer
		// columns, which matches the Integer casts in the row getters.
		this.
		select(
			new FlexIntegerDBColumn(
				AttributesEnum.CriticalCount
					.columnIndex(),
				"CRITICAL_COUNT",
				Types.NUMERIC,
				AttributesEnum.CriticalCount
					.name()));
		this.
		select(
			new FlexIntegerDBColumn(
				AttributesEnum.HighCount
					.columnIndex(),
				"HIGH_COUNT",
				Types.NUMERIC,
				AttributesEnum.HighCount
					.name()));
		this.
		select(
			new FlexIntegerDBColumn(
				AttributesEnum.MediumCount
					.columnIndex(),
				"MEDIUM_COUNT",
				Types.NUMERIC,
				AttributesEnum.MediumCount
					.name()));
		this.
		select(
			new FlexIntegerDBColumn(
				AttributesEnum.LowCount
					.columnIndex(),
				"LOW_COUNT",
				Types.NUMERIC,
				AttributesEnum.LowCount
					.name()));
	}
	/**
	 * Returns the extended row subclass named in the generic parameter, so rows from this query
	 * carry its toString.
	 */
	@Override
	public VSMScanResultsQueryExtResultRow
	createRowInstance()
	{
		return new VSMScanResultsQueryExtResultRow();
	}
	@Override
	protected FlexLogger
	getLogger()
	{
		return LOG;
	}
}
