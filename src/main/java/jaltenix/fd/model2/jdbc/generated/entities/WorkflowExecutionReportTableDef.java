/*
 * Defines the FD.WORKFLOW_EXECUTION_REPORT table for the Flex JDBC framework as one shared
 * instance. AttributesEnum fixes each attribute's position. initStructure turns every constant
 * into a typed column object that carries that position. createRowInstance supplies the row class
 * that holds the values. The constructor is private, so callers can only reach the definition
 * through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionReportDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionReportTableDef extends FlexDBTable<WorkflowExecutionReportDBRow> {
	private static final String CLZ_NAM = WorkflowExecutionReportTableDef.class.getName();
	/**
	 * LOG is declared above singleton, so by Java's textual static-initializer order it is already
	 * assigned when the constructor runs; moving it below singleton would leave getLogger()
	 * returning null during construction.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built eagerly while the class initializes, so singleton() needs no locking; the JVM runs
	 * class initialization once per class loader.
	 */
	private static WorkflowExecutionReportTableDef singleton = new WorkflowExecutionReportTableDef();

	private WorkflowExecutionReportTableDef() {
		super();
	}

	public static WorkflowExecutionReportTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		WorkflowExecReportId,
		Category,
		ContentType,
		FileName,
		SubType,
		Type,
		WorkflowExecutionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * One-based position derived from declaration order, always one more than attributeIndex:
		 * WorkflowExecReportId (ordinal 0) gives column 1 and attribute 0, VersionNumber (ordinal
		 * 11) gives column 12 and attribute 11; inserting a constant mid-list shifts every later
		 * pair.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}

	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
	
// Each column gets its enum position, the database column name, a java.sql.Types code, two boolean
// flags, a size and the enum constant's name; only this first column has the first flag set to
// true.
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecReportId.columnIndex(), "WORKFLOW_EXEC_REPORT_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowExecReportId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.Category.columnIndex(), "CATEGORY", java.sql.Types.VARCHAR, false, false, 50, AttributesEnum.Category.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.ContentType.columnIndex(), "CONTENT_TYPE", java.sql.Types.VARCHAR, false, false, 100, AttributesEnum.ContentType.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.FileName.columnIndex(), "FILE_NAME", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.FileName.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.SubType.columnIndex(), "SUB_TYPE", java.sql.Types.VARCHAR, false, false, 50, AttributesEnum.SubType.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", java.sql.Types.VARCHAR, false, false, 50, AttributesEnum.Type.name()));
// Carries the same column name and NUMERIC/20 settings as the first column of WORKFLOW_EXECUTION.
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
// NUMERIC with size 8 is paired with FlexIntegerDBColumn here while the NUMERIC/20 ids use
// FlexLongDBColumn, so the column class, not the SQL type code, decides the Java value type.
cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return cols;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "WORKFLOW_EXECUTION_REPORT";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public WorkflowExecutionReportDBRow createRowInstance() {
		return new WorkflowExecutionReportDBRow();
	}
}
