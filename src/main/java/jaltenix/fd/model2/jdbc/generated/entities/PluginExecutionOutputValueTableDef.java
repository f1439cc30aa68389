/*
 * Describes the FD.PLUGIN_EXECUTION_OUTPUT_VALUE table to the row framework. It has one eagerly
 * created instance and an enum that fixes each attribute's position. initStructure maps each
 * position to a column name, JDBC type, size and column class. Both index methods come from the
 * enum ordinal, so the enum order, the order of the columns.add calls and the row class's index
 * constants all have to stay in step. createRowInstance lets the framework build empty
 * PluginExecutionOutputValueDBRow objects for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputValueDBRow;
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
public class PluginExecutionOutputValueTableDef
	extends FlexDBTable<PluginExecutionOutputValueDBRow> {

	private final static String CLZ_NAM = PluginExecutionOutputValueTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialization; because the constructor is private, this is the only
	 * instance the class makes.
	 */
	private static PluginExecutionOutputValueTableDef singleton = new PluginExecutionOutputValueTableDef();

	// Hidden constructor
	private PluginExecutionOutputValueTableDef() {
	}

	public static PluginExecutionOutputValueTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		PluginExecutionOpValueId,
		OutputValue,
		PluginExecutionOutputId,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		// columnIndex starts at 1, attributeIndex at 0
		public int columnIndex() {
			// JDBC column positions start at 1 and attribute slots at 0; for example, OutputValue
			// has ordinal 1, so attribute slot 1 and column 2.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in enum order, so list entry i describes column i+1; there are nine
		// entries, one for each enum constant.
		List<FlexDBColumn> columns = new ArrayList<>();
		
		// Only this id column has the fourth argument set to true in this table.
		columns.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionOpValueId.columnIndex(),"PLUGIN_EXECUTION_OP_VALUE_ID",Types.NUMERIC,true,true,20,AttributesEnum.PluginExecutionOpValueId.name()));
		// OUTPUT_VALUE and VERSION_NUMBER are the only columns here whose fifth argument is false.
		columns.add(new FlexStringDBColumn(AttributesEnum.OutputValue.columnIndex(),"OUTPUT_VALUE",Types.VARCHAR,false,false,4000,AttributesEnum.OutputValue.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionOutputId.columnIndex(),"PLUGIN_EXECUTION_OUTPUT_ID",Types.NUMERIC,false,true,20,AttributesEnum.PluginExecutionOutputId.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER",Types.NUMERIC,false,true,8,AttributesEnum.SequenceNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		// Schema and table names are fixed strings that do not change between calls.
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PLUGIN_EXECUTION_OUTPUT_VALUE";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PluginExecutionOutputValueDBRow createRowInstance() {
		// Each call returns a new, separate row object.
		return new PluginExecutionOutputValueDBRow();
	}
}
