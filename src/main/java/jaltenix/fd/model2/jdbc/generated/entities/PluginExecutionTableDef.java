/*
 * Describes the FD.PLUGIN_EXECUTION table in the same way, with thirteen attributes. The eagerly
 * built singleton and its enum give every attribute a 0-based slot and a 1-based column index,
 * both taken from the ordinal. initStructure lists the columns in that same order, giving each one
 * a column class, JDBC type, size and two flags. createRowInstance supplies empty
 * PluginExecutionDBRow objects. Adding, removing or reordering an enum constant shifts every later
 * index, so the enum and the columns.add calls must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Provide a static definition of the database table.
 * <p>
 * This code is machine generated.  Any changes to this file should be made through the metadata generators.
 */
public class PluginExecutionTableDef
	extends FlexDBTable<PluginExecutionDBRow> {

	private final static String CLZ_NAM = PluginExecutionTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built during class initialization and returned by singleton() on every call.
	 */
	private static PluginExecutionTableDef singleton = new PluginExecutionTableDef();

	// Hidden constructor
	private PluginExecutionTableDef() {
	}

	public static PluginExecutionTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		PluginExecutionId,
		EndpointId,
		AbortedBy,
		AbortedOn,
		PercentProgress,
		PluginExecutionErrorData,
		PluginExecutionStatus,
		WorkflowExecutionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		// columnIndex starts at 1, attributeIndex at 0
		public int columnIndex() {
			// For example, VersionNumber has ordinal 12, so attribute slot 12 and column 13, the
			// last one.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Thirteen entries, added in enum order, so list position i holds column i+1.
		List<FlexDBColumn> columns = new ArrayList<>();
		
		// Unlike the output-value table, two columns here have the fourth argument set to true:
		// PLUGIN_EXECUTION_ID and ENDPOINT_ID.
		columns.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(),"PLUGIN_EXECUTION_ID",Types.NUMERIC,true,true,20,AttributesEnum.PluginExecutionId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(),"ENDPOINT_ID",Types.NUMERIC,true,true,20,AttributesEnum.EndpointId.name()));
		// ABORTED_BY through PLUGIN_EXECUTION_ERROR_DATA all pass false for both flags;
		// VERSION_NUMBER is the only other column that does.
		columns.add(new FlexStringDBColumn(AttributesEnum.AbortedBy.columnIndex(),"ABORTED_BY",Types.VARCHAR,false,false,128,AttributesEnum.AbortedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.AbortedOn.columnIndex(),"ABORTED_ON",Types.TIMESTAMP,false,false,11,AttributesEnum.AbortedOn.name()));
		// Held as an Integer, with a declared size of 3.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.PercentProgress.columnIndex(),"PERCENT_PROGRESS",Types.NUMERIC,false,false,3,AttributesEnum.PercentProgress.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PluginExecutionErrorData.columnIndex(),"PLUGIN_EXECUTION_ERROR_DATA",Types.VARCHAR,false,false,4000,AttributesEnum.PluginExecutionErrorData.name()));
		// The status is stored as a VARCHAR string of size 50, not as a number.
		columns.add(new FlexStringDBColumn(AttributesEnum.PluginExecutionStatus.columnIndex(),"PLUGIN_EXECUTION_STATUS",Types.VARCHAR,false,true,50,AttributesEnum.PluginExecutionStatus.name()));
		// Declared with a Long column class and size 20, like the two id columns above.
		columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),"WORKFLOW_EXECUTION_ID",Types.NUMERIC,false,true,20,AttributesEnum.WorkflowExecutionId.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		// The schema name comes from getSchemaName and the table name from here; the row framework
		// is the caller of both methods.
		return "PLUGIN_EXECUTION";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PluginExecutionDBRow createRowInstance() {
		// Each call returns a new, empty PluginExecutionDBRow for this table.
		return new PluginExecutionDBRow();
	}
}
