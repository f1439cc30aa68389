/*
 * Defines the FD.WORKFLOW_EXECUTION_RPT_DATA table as one shared instance. AttributesEnum orders
 * its nine attributes, initStructure builds one typed column per constant, and createRowInstance
 * produces the matching row object. The generated row class takes its slot indexes from this enum,
 * so both classes depend on the same ordering.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionRptDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionRptDataTableDef extends FlexDBTable<WorkflowExecutionRptDataDBRow> {
	private static final String CLZ_NAM = WorkflowExecutionRptDataTableDef.class.getName();
	/**
	 * Must stay above singleton: static fields initialize in textual order, and the constructor
	 * runs when singleton is assigned.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Eagerly created during class initialization, giving one definition per class loader without
	 * locking.
	 */
	private static WorkflowExecutionRptDataTableDef singleton = new WorkflowExecutionRptDataTableDef();

	private WorkflowExecutionRptDataTableDef() {
		super();
	}

	public static WorkflowExecutionRptDataTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		WorkflowExecRptDataId,
		SequenceNumber,
		WorkflowExecReportData,
		WorkflowExecReportId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Worked values: SequenceNumber has ordinal 1, so column 2 and attribute 1; VersionNumber
		 * has ordinal 8, so column 9 and attribute 8.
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
	
// Only this first column is built with the first boolean flag true; every other column passes
// false there.
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecRptDataId.columnIndex(), "WORKFLOW_EXEC_RPT_DATA_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowExecRptDataId.name()));
cols.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
// The size 4000 bounds this VARCHAR column, which the generated row exposes as a String.
cols.add(new FlexStringDBColumn(AttributesEnum.WorkflowExecReportData.columnIndex(), "WORKFLOW_EXEC_REPORT_DATA", java.sql.Types.VARCHAR, false, true, 4000, AttributesEnum.WorkflowExecReportData.name()));
// Shares its name and NUMERIC/20 settings with the first column of WORKFLOW_EXECUTION_REPORT.
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecReportId.columnIndex(), "WORKFLOW_EXEC_REPORT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecReportId.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return cols;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "WORKFLOW_EXECUTION_RPT_DATA";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public WorkflowExecutionRptDataDBRow createRowInstance() {
		// Each call returns a new, separate row object, never a shared one.
		return new WorkflowExecutionRptDataDBRow();
	}
}
