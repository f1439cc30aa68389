/*
 * Describes the FD.PACKAGE_OBJECT table to the FlexDBTable framework. One instance, built when the
 * class loads and reached through singleton(), supplies the schema and table names, the thirteen
 * column definitions, a logger and new empty PackageObjectDBRow rows. PackageObjectGenDBRow
 * derives its slot indexes from this class's AttributesEnum, so the enum order here also fixes
 * where every row stores each value.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjectDBRow;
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
 * All attributes from Table : PACKAGE_OBJECT
 * 
 */
public class PackageObjectTableDef extends FlexDBTable<PackageObjectDBRow> {

	private static final String CLZ_NAM = PackageObjectTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Initialised after LOG in textual order, so the logger is already set when this instance is
	 * constructed.
	 */
	private static PackageObjectTableDef singleton = new PackageObjectTableDef();

	private PackageObjectTableDef() { /* default constructor */ }

	public static PackageObjectTableDef singleton() {
		return singleton;
	}

	// --- All attribute list of this table is duplicated here in Enum
	// type
	public static enum AttributesEnum {
		/**
		 * Constant order sets both index schemes: ScmRevision (ordinal 6) is column 7 and
		 * attribute slot 6. Reordering constants moves the slots that PackageObjectGenDBRow reads
		 * and writes.
		 */
		PackageObjectId,
		Destructive,
		FromPackageObjectId,
		Hash,
		ProjectObjectId,
		ProjectVersionId,
		ScmRevision,
		SequenceNumber,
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
		// Builds definitions in enum order, each from the constant's columnIndex, the SQL name, a
		// java.sql.Types code, two flags, an integer argument and the constant's name. Only
		// PACKAGE_OBJECT_ID passes true for the first flag.
		List<FlexDBColumn> colDefs = new ArrayList<>();
		colDefs.add(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", Types.NUMERIC, true, true, 20,
					AttributesEnum.PackageObjectId.name()));
		// A CHAR column read through FlexStringDBColumn, so its Java value is a String.
		colDefs.add(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", Types.CHAR, false, false, 1,
					AttributesEnum.Destructive.name()));
		// FROM_PACKAGE_OBJECT_ID passes false for the second flag, unlike PROJECT_OBJECT_ID and
		// PROJECT_VERSION_ID, which pass true.
		colDefs.add(new FlexLongDBColumn(AttributesEnum.FromPackageObjectId.columnIndex(), "FROM_PACKAGE_OBJECT_ID", Types.NUMERIC, false, false,
					20, AttributesEnum.FromPackageObjectId.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(), "HASH", Types.VARCHAR, false, false, 100,
					AttributesEnum.Hash.name()));
		colDefs.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, false, true, 20,
					AttributesEnum.ProjectObjectId.name()));
		colDefs.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, false, true, 20,
					AttributesEnum.ProjectVersionId.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, false, false, 100,
					AttributesEnum.ScmRevision.name()));
		colDefs.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 5,
					AttributesEnum.SequenceNumber.name()));
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11,
					AttributesEnum.CreatedOn.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128,
					AttributesEnum.CreatedBy.name()));
		// Here UPDATED_ON and UPDATED_BY pass false for the second flag, while CREATED_ON and
		// CREATED_BY pass true. In PACKAGE_OBJECT_EXECUTION all four pass true.
		colDefs.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, false, 11,
					AttributesEnum.UpdatedOn.name()));
		colDefs.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, false, 128,
					AttributesEnum.UpdatedBy.name()));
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
		return "PACKAGE_OBJECT";
	}

	/** Get the logger of this table type. */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/** Creates a DB Row instance of this table. It is pure row i.e. no DO added to it */
	@Override
	public PackageObjectDBRow createRowInstance() {
		// Returns a new row each call, with nothing cached.
		return new PackageObjectDBRow();
	}

}
