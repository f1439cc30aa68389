/*
 * Describes the FD.PACKAGE_OBJECT_EXECUTION table to the FlexDBTable framework. One instance,
 * built when the class loads, supplies the schema and table names, the column list, a logger and
 * new empty PackageObjectExecutionDBRow rows. AttributesEnum fixes the order of the twelve
 * attributes, and each column definition takes its position from its enum constant. Callers reach
 * the definition only through singleton(), because the constructor is private.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjectExecutionDBRow;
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
 * 
 * All attributes from Table : PACKAGE_OBJECT_EXECUTION
 * 
 */
public class PackageObjectExecutionTableDef extends FlexDBTable<PackageObjectExecutionDBRow> {

	private static final String CLZ_NAM = PackageObjectExecutionTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Declared after LOG, so static initialisation has already set LOG when this instance is
	 * built, and any getLogger call made during that construction gets the logger rather than
	 * null.
	 */
	private static PackageObjectExecutionTableDef singleton = new PackageObjectExecutionTableDef();

	private PackageObjectExecutionTableDef() { /* default constructor */ }

	public static PackageObjectExecutionTableDef singleton() {
		return singleton;
	}

	// --- All attribute list of this table is duplicated here in Enum
	// type
	public static enum AttributesEnum {
		/**
		 * Ordinal order is the contract here. columnIndex is ordinal + 1 and attributeIndex is the
		 * ordinal, so EndTime (ordinal 2) is column 3 and attribute slot 2. Inserting or moving a
		 * constant shifts the indexes of every constant after it.
		 */
		PackageObjectExecutionId,
		EndpointId,
		EndTime,
		ExecutionStatus,
		PackageObjectId,
		PluginExecutionId,
		StartTime,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex() {
			return 1 + this.ordinal();
		} // Columns start from index 1

		public int attributeIndex() {
			return this.ordinal();
		}// attributes start from index 0

	}

	/**
	 * Inits the column structure of this table. Returns [column
	 * list]
	 */
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Adds one definition per enum constant, in enum order. Each pairs the constant's 1-based
		// column index with the SQL column name and a java.sql.Types code, and uses the constant's
		// name() as the attribute name. Only the id column passes true for the first boolean flag.
		List<FlexDBColumn> colDefs = new ArrayList<>();
		colDefs.add(new FlexLongDBColumn(AttributesEnum.PackageObjectExecutionId.columnIndex(), "PACKAGE_OBJECT_EXECUTION_ID", Types.NUMERIC, true, true,
					20, AttributesEnum.PackageObjectExecutionId.name()));
		colDefs.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, false, true, 20,
					AttributesEnum.EndpointId.name()));
		// END_TIME and START_TIME pass false for the second flag, while the CREATED_ON and
		// UPDATED_ON timestamps pass true.
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11,
					AttributesEnum.EndTime.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, false, true, 50,
					AttributesEnum.ExecutionStatus.name()));
		colDefs.add(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", Types.NUMERIC, false, true, 20,
					AttributesEnum.PackageObjectId.name()));
		colDefs.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, false, true, 20,
					AttributesEnum.PluginExecutionId.name()));
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, false, 11,
					AttributesEnum.StartTime.name()));
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11,
					AttributesEnum.CreatedOn.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128,
					AttributesEnum.CreatedBy.name()));
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11,
					AttributesEnum.UpdatedOn.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128,
					AttributesEnum.UpdatedBy.name()));
		// Declared Types.NUMERIC like the id columns, but defined through FlexIntegerDBColumn
		// instead of FlexLongDBColumn.
		colDefs.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8,
					AttributesEnum.VersionNumber.name()));

		return colDefs;
	}

	/** This table's Schema name. */
	@Override
	public String getSchemaName() {
		return "FD";
	}

	/** This table's name. */
	@Override
	public String getTableName() {
		return "PACKAGE_OBJECT_EXECUTION";
	}

	/** Get the logger of this table type. */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/** Creates a DB Row instance of this table. It is pure row i.e. no DO added to it */
	@Override
	public PackageObjectExecutionDBRow createRowInstance() {
		// Builds a fresh row on every call, so no row state is shared between callers.
		return new PackageObjectExecutionDBRow();
	}

}
