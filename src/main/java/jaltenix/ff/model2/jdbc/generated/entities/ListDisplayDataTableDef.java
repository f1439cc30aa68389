/*
 * Describes the LIST_DISPLAY_DATA table in schema FF for the row framework. It holds one shared
 * instance that is built when the class is initialized, an enum whose ordinals fix each
 * attribute's position, and initStructure, which lists one column object per enum constant in that
 * order. ListDisplayDataGenDBRow takes its index constants from the enum and binds its rows to
 * singleton(), and createRowInstance makes new entity rows.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.ListDisplayDataDBRow;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ListDisplayDataTableDef extends FlexDBTable<ListDisplayDataDBRow> {

	// Log constants
	private static final String CLZ_NAM = ListDisplayDataTableDef.class.getName();
	/**
	 * LOG is declared above singleton, so static initialization assigns it first; in the reverse
	 * order it would still be null while the singleton's constructor runs.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// Static Instance
	private static ListDisplayDataTableDef singleton = new ListDisplayDataTableDef();

	// Private Constructor
	private ListDisplayDataTableDef() {

		// Empty constructor
	}

	// Accessor to singleton
	public static ListDisplayDataTableDef singleton() {
		// Returns the same instance on each call. It is created during class initialization, with
		// no lazy creation or locking.
		return singleton;
	}

	/**
	 * Constant order is the contract. Ordinals give the attribute indexes and, through
	 * columnIndex, the column numbers, so inserting a constant shifts every later index.
	 */
	public enum AttributesEnum {
		ListDisplayDataId,
		Country,
		Language,
		ListCode,
		ListName,
		LongDisplayText,
		ShortDisplayText,
		Variant,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex() {
			// One-based: Country has ordinal 1, so its column index is 2 while its attribute index
			// stays 1.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			// Zero-based; these values back the *_INDEX constants in ListDisplayDataGenDBRow.
			return ordinal();
		}
	}

	// Structure initialization method
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Builds a new list on each call, following enum order, so list position i holds the
		// column whose attribute index is i.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

	// Arguments are the column index, database column name, JDBC type, two flags, a size and the
	// attribute name. The first flag is true only for this id column; the second is false only for
	// COUNTRY, LANGUAGE, VARIANT and VERSION_NUMBER.
	columns.add(new FlexLongDBColumn(AttributesEnum.ListDisplayDataId.columnIndex(),"LIST_DISPLAY_DATA_ID", Types.NUMERIC, true, true, 20,AttributesEnum.ListDisplayDataId.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.Country.columnIndex(),"COUNTRY", Types.VARCHAR, false, false, 5,AttributesEnum.Country.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.Language.columnIndex(),"LANGUAGE", Types.VARCHAR, false, false, 5,AttributesEnum.Language.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.ListCode.columnIndex(),"LIST_CODE", Types.VARCHAR, false, true, 50,AttributesEnum.ListCode.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.ListName.columnIndex(),"LIST_NAME", Types.VARCHAR, false, true, 255,AttributesEnum.ListName.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.LongDisplayText.columnIndex(),"LONG_DISPLAY_TEXT", Types.VARCHAR, false, true, 255,AttributesEnum.LongDisplayText.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.ShortDisplayText.columnIndex(),"SHORT_DISPLAY_TEXT", Types.VARCHAR, false, true, 255,AttributesEnum.ShortDisplayText.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.Variant.columnIndex(),"VARIANT", Types.VARCHAR, false, false, 50,AttributesEnum.Variant.name()));
	columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11,AttributesEnum.CreatedOn.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128,AttributesEnum.CreatedBy.name()));
	columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11,AttributesEnum.UpdatedOn.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128,AttributesEnum.UpdatedBy.name()));
	// VERSION_NUMBER pairs Types.NUMERIC with an Integer column of size 8, while the id pairs
	// NUMERIC with a Long column of size 20.
	columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC, false, false, 8,AttributesEnum.VersionNumber.name()));

	
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FF";
	}

	@Override
	public String getTableName() {
		return "LIST_DISPLAY_DATA";
	}

	// Return the logger instance
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	// Create a Row instance
	@Override
	public ListDisplayDataDBRow createRowInstance() {
		// Returns a new row on each call; rows are never shared.
		return new ListDisplayDataDBRow();
	}

}
