/*
 * Describes the FF.LIST table through one shared instance: the attribute enum fixes the order of
 * every field, initStructure turns that order into column descriptors carrying database column
 * name, JDBC type, size and attribute name, and createRowInstance supplies new ListDBRow objects.
 * Each enum constant yields a zero-based attributeIndex used for the row's value slots and a
 * one-based columnIndex used as the JDBC position, so the two stay in step as long as columns are
 * added in enum order.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.ListDBRow;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ListTableDef extends FlexDBTable<ListDBRow> {

	private static final String CLZ_NAM = ListTableDef.class.getName();
	private static final FlexLogger LOG  = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Declared after LOG, so static initialization has already assigned the logger when this
	 * constructor runs; if it were moved above LOG, any call to getLogger made during construction
	 * would return null.
	 */
	private static ListTableDef singleton = new ListTableDef();

	/**
	 * Private, so the static singleton is the only instance.
	 */
	private ListTableDef(){
		super();
	}

	public static ListTableDef singleton(){
		return singleton;
	}

	/**
	 * Declaration order carries meaning: FlexField10 comes right after FlexField1, so it has
	 * attribute index 2 and column index 3, and inserting or moving a constant renumbers
	 * everything after it, including the index constants in ListGenDBRow.
	 */
	public enum AttributesEnum {

		ListCodeId,
		FlexField1,
		FlexField10,
		FlexField2,
		FlexField3,
		FlexField4,
		FlexField5,
		FlexField6,
		FlexField7,
		FlexField8,
		FlexField9,
		ListCode,
		ListName,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public int columnIndex(){
			// JDBC column positions start at 1, hence ordinal plus one; VersionNumber, ordinal 17,
			// becomes column 18.
			return 1 + ordinal();
		}

		public int attributeIndex(){
			return ordinal();
		}
	};

	@Override
	protected List<FlexDBColumn> initStructure() {

		// Builds a fresh list on each call and adds columns in enum order, so list position i
		// holds the column whose columnIndex is i + 1.
		List<FlexDBColumn> lColumns = new ArrayList<FlexDBColumn>();
		lColumns.add(new FlexLongDBColumn(AttributesEnum.ListCodeId.columnIndex(),"LIST_CODE_ID",Types.NUMERIC,true,true,20,AttributesEnum.ListCodeId.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(),"FLEX_FIELD_1",Types.VARCHAR,false,false,255,AttributesEnum.FlexField1.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(),"FLEX_FIELD_10",Types.VARCHAR,false,false,255,AttributesEnum.FlexField10.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(),"FLEX_FIELD_2",Types.VARCHAR,false,false,255,AttributesEnum.FlexField2.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(),"FLEX_FIELD_3",Types.VARCHAR,false,false,255,AttributesEnum.FlexField3.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(),"FLEX_FIELD_4",Types.VARCHAR,false,false,255,AttributesEnum.FlexField4.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(),"FLEX_FIELD_5",Types.VARCHAR,false,false,255,AttributesEnum.FlexField5.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(),"FLEX_FIELD_6",Types.VARCHAR,false,false,255,AttributesEnum.FlexField6.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(),"FLEX_FIELD_7",Types.VARCHAR,false,false,255,AttributesEnum.FlexField7.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(),"FLEX_FIELD_8",Types.VARCHAR,false,false,255,AttributesEnum.FlexField8.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(),"FLEX_FIELD_9",Types.VARCHAR,false,false,255,AttributesEnum.FlexField9.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.ListCode.columnIndex(),"LIST_CODE",Types.VARCHAR,false,true,50,AttributesEnum.ListCode.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.ListName.columnIndex(),"LIST_NAME",Types.VARCHAR,false,true,255,AttributesEnum.ListName.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));

		return lColumns;
	}

	@Override
	public String getSchemaName() {
		return "FF";
	}

	@Override
	public String getTableName() {
		return "LIST";
	}

	@Override
	protected FlexLogger getLogger(){
		return LOG;
	}
	
	/**
	 * Factory for rows of this table; each call returns a new ListDBRow.
	 */
	@Override
	public ListDBRow createRowInstance(){
		return new ListDBRow();
	}
}
