/*
 * Describes the LIST_FILTER_DATA table in schema FF. It holds one shared instance created during
 * class initialization, an enum whose ordinals fix attribute and column positions, and
 * initStructure, which lists one column object per constant in enum order. ListFilterDataGenDBRow
 * reads its index constants from the enum and binds its rows to singleton().
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.ListFilterDataDBRow;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ListFilterDataTableDef extends FlexDBTable<ListFilterDataDBRow> {

	// Log constants
	private static final String CLZ_NAM = ListFilterDataTableDef.class.getName();
	/**
	 * Declared before singleton, so LOG is already assigned when the singleton's constructor runs.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// Static Instance
	private static ListFilterDataTableDef singleton = new ListFilterDataTableDef();

	// Private Constructor
	private ListFilterDataTableDef() {

		// Empty constructor
	}

	// Accessor to singleton
	public static ListFilterDataTableDef singleton() {
		// Returns the same instance on each call; no lazy creation or locking.
		return singleton;
	}

	/**
	 * Constant order fixes every index; inserting a constant shifts all later attribute and column
	 * indexes.
	 */
	public enum AttributesEnum {
		ListFilterDataId,
		FilteredListCode,
		FilteredListName,
		FilterByListCode,
		FilterByListName,
		FilterName,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex() {
			// One-based: FilteredListCode has ordinal 1 and column index 2.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	// Structure initialization method
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Builds a new list on each call in enum order, so list position i holds attribute index
		// i.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

	// The first flag is true only for this id column. The second flag is false only for
	// FILTER_BY_LIST_CODE, FILTER_BY_LIST_NAME and VERSION_NUMBER.
	columns.add(new FlexLongDBColumn(AttributesEnum.ListFilterDataId.columnIndex(),"LIST_FILTER_DATA_ID", Types.NUMERIC, true, true, 20,AttributesEnum.ListFilterDataId.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.FilteredListCode.columnIndex(),"FILTERED_LIST_CODE", Types.VARCHAR, false, true, 50,AttributesEnum.FilteredListCode.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.FilteredListName.columnIndex(),"FILTERED_LIST_NAME", Types.VARCHAR, false, true, 255,AttributesEnum.FilteredListName.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.FilterByListCode.columnIndex(),"FILTER_BY_LIST_CODE", Types.VARCHAR, false, false, 50,AttributesEnum.FilterByListCode.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.FilterByListName.columnIndex(),"FILTER_BY_LIST_NAME", Types.VARCHAR, false, false, 255,AttributesEnum.FilterByListName.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.FilterName.columnIndex(),"FILTER_NAME", Types.VARCHAR, false, true, 50,AttributesEnum.FilterName.name()));
	columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11,AttributesEnum.CreatedOn.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128,AttributesEnum.CreatedBy.name()));
	columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11,AttributesEnum.UpdatedOn.name()));
	columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128,AttributesEnum.UpdatedBy.name()));
	// VERSION_NUMBER pairs Types.NUMERIC with an Integer column of size 8.
	columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC, false, false, 8,AttributesEnum.VersionNumber.name()));

	
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FF";
	}

	@Override
	public String getTableName() {
		return "LIST_FILTER_DATA";
	}

	// Return the logger instance
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	// Create a Row instance
	@Override
	public ListFilterDataDBRow createRowInstance() {
		// Returns a new row on each call; rows are never shared.
		return new ListFilterDataDBRow();
	}

}
