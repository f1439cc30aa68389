/*
 * Declares a query with no where parameters that selects twenty text columns describing list
 * entries: list name and code, short and long display text, language, country and variant, a
 * filter name with the list name and code it filters by, and ten numbered flex fields.
 * initStructure registers every column as a VARCHAR string column in AttributesEnum order.
 * createRowInstance supplies FilteredListDataQueryResultRow objects that hold the values in those
 * same slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FilteredListDataQuery extends FlexDBGeneratedQuery<FilteredListDataQueryResultRow> {
	private static final String CLZ_NAM = FilteredListDataQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Twenty constants; position in this list is the only link between a selected column and its
	 * row slot.
	 */
	public enum AttributesEnum {
		ListName,
		ListCode,
		ShortDisplayText,
		LongDisplayText,
		Language,
		Country,
		Variant,
		/**
		 * FilterName, FilterByListName and FilterByListCode take ordinals 7 to 9, which are
		 * columns 8 to 10.
		 */
		FilterName,
		FilterByListName,
		FilterByListCode,
		/**
		 * FlexField1 has ordinal 10, so it maps to column 11 and slot 10; FlexField10 ends at
		 * ordinal 19, column 20.
		 */
		FlexField1,
		FlexField2,
		FlexField3,
		FlexField4,
		FlexField5,
		FlexField6,
		FlexField7,
		FlexField8,
		FlexField9,
		FlexField10;
		/**
		 * Adds one because column positions here start at 1 while ordinals and row slots start at
		 * 0.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure()
	{
		// Each select call pairs the enum's column position with the database column name, the
		// VARCHAR type and the enum name used as the attribute name.
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.ListName.columnIndex(),
			"LIST_NAME", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.ListName.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.ListCode.columnIndex(),
			"LIST_CODE", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.ListCode.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.ShortDisplayText.columnIndex(),
			"SHORT_DISPLAY_TEXT", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.ShortDisplayText.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.LongDisplayText.columnIndex(),
			"LONG_DISPLAY_TEXT", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.LongDisplayText.name()));
		// Language, Country and Variant are kept as separate string columns at positions 5, 6 and
		// 7.
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.Language.columnIndex(),
			"LANGUAGE", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.Language.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.Country.columnIndex(),
			"COUNTRY", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.Country.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.Variant.columnIndex(),
			"VARIANT", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.Variant.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FilterName.columnIndex(),
			"FILTER_NAME", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FilterName.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FilterByListName.columnIndex(),
			"FILTER_BY_LIST_NAME", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FilterByListName.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FilterByListCode.columnIndex(),
			"FILTER_BY_LIST_CODE", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FilterByListCode.name()));
		// The ten flex fields follow the fixed columns in numeric order, from FLEX_FIELD_1 through
		// FLEX_FIELD_10.
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField1.columnIndex(),
			"FLEX_FIELD_1", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField1.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField2.columnIndex(),
			"FLEX_FIELD_2", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField2.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField3.columnIndex(),
			"FLEX_FIELD_3", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField3.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField4.columnIndex(),
			"FLEX_FIELD_4", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField4.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField5.columnIndex(),
			"FLEX_FIELD_5", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField5.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField6.columnIndex(),
			"FLEX_FIELD_6", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField6.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField7.columnIndex(),
			"FLEX_FIELD_7", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField7.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField8.columnIndex(),
			"FLEX_FIELD_8", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField8.name()));
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField9.columnIndex(),
			"FLEX_FIELD_9", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField9.name()));
		// This is the last select, column 20; a column added after it needs a matching enum
		// constant placed after FlexField10 to keep positions aligned.
		select(new FlexStringDBColumn(FilteredListDataQuery.AttributesEnum.FlexField10.columnIndex(),
			"FLEX_FIELD_10", Types.VARCHAR, FilteredListDataQuery.AttributesEnum.FlexField10.name()));
		
	}

	/**
	 * Returns a fresh row on each call, and each row builds its own value array in its
	 * constructor, so rows do not share storage.
	 */
	@Override
	public FilteredListDataQueryResultRow createRowInstance()
	{
  		return new FilteredListDataQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
