/*
 * Holds one row of FilteredListDataQuery as twenty string values in a Serializable array. Every
 * INDEX constant is the AttributesEnum ordinal of its attribute, and every NAME constant is its
 * enum name, giving callers both the slot number and the attribute name for each value. Each
 * getter reads its slot through getAttributeValue and casts it to String, the type of every column
 * the query registers.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FilteredListDataQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * ListName is slot 0 and ListCode is slot 1, the first two columns of the select list.
	 */
	public static final int LISTNAME_INDEX = FilteredListDataQuery.AttributesEnum.ListName.attributeIndex();
	public static final String LISTNAME_NAME = FilteredListDataQuery.AttributesEnum.ListName.name();
	public static final int LISTCODE_INDEX = FilteredListDataQuery.AttributesEnum.ListCode.attributeIndex();
	public static final String LISTCODE_NAME = FilteredListDataQuery.AttributesEnum.ListCode.name();
	public static final int SHORTDISPLAYTEXT_INDEX = FilteredListDataQuery.AttributesEnum.ShortDisplayText.attributeIndex();
	public static final String SHORTDISPLAYTEXT_NAME = FilteredListDataQuery.AttributesEnum.ShortDisplayText.name();
	public static final int LONGDISPLAYTEXT_INDEX = FilteredListDataQuery.AttributesEnum.LongDisplayText.attributeIndex();
	public static final String LONGDISPLAYTEXT_NAME = FilteredListDataQuery.AttributesEnum.LongDisplayText.name();
	/**
	 * Language, Country and Variant take slots 4, 5 and 6.
	 */
	public static final int LANGUAGE_INDEX = FilteredListDataQuery.AttributesEnum.Language.attributeIndex();
	public static final String LANGUAGE_NAME = FilteredListDataQuery.AttributesEnum.Language.name();
	public static final int COUNTRY_INDEX = FilteredListDataQuery.AttributesEnum.Country.attributeIndex();
	public static final String COUNTRY_NAME = FilteredListDataQuery.AttributesEnum.Country.name();
	public static final int VARIANT_INDEX = FilteredListDataQuery.AttributesEnum.Variant.attributeIndex();
	public static final String VARIANT_NAME = FilteredListDataQuery.AttributesEnum.Variant.name();
	/**
	 * The three filter attributes sit in slots 7, 8 and 9.
	 */
	public static final int FILTERNAME_INDEX = FilteredListDataQuery.AttributesEnum.FilterName.attributeIndex();
	public static final String FILTERNAME_NAME = FilteredListDataQuery.AttributesEnum.FilterName.name();
	public static final int FILTERBYLISTNAME_INDEX = FilteredListDataQuery.AttributesEnum.FilterByListName.attributeIndex();
	public static final String FILTERBYLISTNAME_NAME = FilteredListDataQuery.AttributesEnum.FilterByListName.name();
	public static final int FILTERBYLISTCODE_INDEX = FilteredListDataQuery.AttributesEnum.FilterByListCode.attributeIndex();
	public static final String FILTERBYLISTCODE_NAME = FilteredListDataQuery.AttributesEnum.FilterByListCode.name();
	/**
	 * FlexField1 is slot 10; in general, FlexFieldN sits at slot 9 plus N.
	 */
	public static final int FLEXFIELD1_INDEX = FilteredListDataQuery.AttributesEnum.FlexField1.attributeIndex();
	public static final String FLEXFIELD1_NAME = FilteredListDataQuery.AttributesEnum.FlexField1.name();
	public static final int FLEXFIELD2_INDEX = FilteredListDataQuery.AttributesEnum.FlexField2.attributeIndex();
	public static final String FLEXFIELD2_NAME = FilteredListDataQuery.AttributesEnum.FlexField2.name();
	public static final int FLEXFIELD3_INDEX = FilteredListDataQuery.AttributesEnum.FlexField3.attributeIndex();
	public static final String FLEXFIELD3_NAME = FilteredListDataQuery.AttributesEnum.FlexField3.name();
	public static final int FLEXFIELD4_INDEX = FilteredListDataQuery.AttributesEnum.FlexField4.attributeIndex();
	public static final String FLEXFIELD4_NAME = FilteredListDataQuery.AttributesEnum.FlexField4.name();
	public static final int FLEXFIELD5_INDEX = FilteredListDataQuery.AttributesEnum.FlexField5.attributeIndex();
	public static final String FLEXFIELD5_NAME = FilteredListDataQuery.AttributesEnum.FlexField5.name();
	public static final int FLEXFIELD6_INDEX = FilteredListDataQuery.AttributesEnum.FlexField6.attributeIndex();
	public static final String FLEXFIELD6_NAME = FilteredListDataQuery.AttributesEnum.FlexField6.name();
	public static final int FLEXFIELD7_INDEX = FilteredListDataQuery.AttributesEnum.FlexField7.attributeIndex();
	public static final String FLEXFIELD7_NAME = FilteredListDataQuery.AttributesEnum.FlexField7.name();
	public static final int FLEXFIELD8_INDEX = FilteredListDataQuery.AttributesEnum.FlexField8.attributeIndex();
	public static final String FLEXFIELD8_NAME = FilteredListDataQuery.AttributesEnum.FlexField8.name();
	public static final int FLEXFIELD9_INDEX = FilteredListDataQuery.AttributesEnum.FlexField9.attributeIndex();
	public static final String FLEXFIELD9_NAME = FilteredListDataQuery.AttributesEnum.FlexField9.name();
	/**
	 * FlexField10 is slot 19, the last of the twenty slots.
	 */
	public static final int FLEXFIELD10_INDEX = FilteredListDataQuery.AttributesEnum.FlexField10.attributeIndex();
	public static final String FLEXFIELD10_NAME = FilteredListDataQuery.AttributesEnum.FlexField10.name();
	
	
	public FilteredListDataQueryResultRow() {
		super();
		// Sized from the enum's constant count, 20, so slots 0 to 19 all exist; a new enum
		// constant enlarges the array without any change here.
		mValues = new Serializable[FilteredListDataQuery.AttributesEnum.values().length];
	}
	

	/**
	 * @return the listName
	 */
	public String getListName()
	{
		// Reads slot 0; a non-String value there fails the cast with ClassCastException, while a
		// null slot is returned as null.
		return (String)getAttributeValue(LISTNAME_INDEX);
	}
	


	/**
	 * @return the listCode
	 */
	public String getListCode()
	{
		// Reads slot 1, the LIST_CODE column paired with the list name in slot 0.
		return (String)getAttributeValue(LISTCODE_INDEX);
	}
	


	/**
	 * @return the shortDisplayText
	 */
	public String getShortDisplayText()
	{
		// Short and long display text are separate slots, 2 and 3, each read independently.
		return (String)getAttributeValue(SHORTDISPLAYTEXT_INDEX);
	}
	


	/**
	 * @return the longDisplayText
	 */
	public String getLongDisplayText()
	{
		return (String)getAttributeValue(LONGDISPLAYTEXT_INDEX);
	}
	


	/**
	 * @return the language
	 */
	public String getLanguage()
	{
		// Language, country and variant come back as three separate strings from slots 4 to 6, and
		// nothing here combines them.
		return (String)getAttributeValue(LANGUAGE_INDEX);
	}
	


	/**
	 * @return the country
	 */
	public String getCountry()
	{
		return (String)getAttributeValue(COUNTRY_INDEX);
	}
	


	/**
	 * @return the variant
	 */
	public String getVariant()
	{
		return (String)getAttributeValue(VARIANT_INDEX);
	}
	


	/**
	 * @return the filterName
	 */
	public String getFilterName()
	{
		// Reads slot 7, the FILTER_NAME column.
		return (String)getAttributeValue(FILTERNAME_INDEX);
	}
	


	/**
	 * @return the filterByListName
	 */
	public String getFilterByListName()
	{
		// Reads slot 8, from FILTER_BY_LIST_NAME; its companion code is read from slot 9 by
		// getFilterByListCode.
		return (String)getAttributeValue(FILTERBYLISTNAME_INDEX);
	}
	


	/**
	 * @return the filterByListCode
	 */
	public String getFilterByListCode()
	{
		// Reads slot 9, from FILTER_BY_LIST_CODE.
		return (String)getAttributeValue(FILTERBYLISTCODE_INDEX);
	}
	


	/**
	 * @return the flexField1
	 */
	public String getFlexField1()
	{
		// Reads slot 10, from FLEX_FIELD_1; the flex getters return the stored string with no
		// conversion.
		return (String)getAttributeValue(FLEXFIELD1_INDEX);
	}
	


	/**
	 * @return the flexField2
	 */
	public String getFlexField2()
	{
		return (String)getAttributeValue(FLEXFIELD2_INDEX);
	}
	


	/**
	 * @return the flexField3
	 */
	public String getFlexField3()
	{
		return (String)getAttributeValue(FLEXFIELD3_INDEX);
	}
	


	/**
	 * @return the flexField4
	 */
	public String getFlexField4()
	{
		return (String)getAttributeValue(FLEXFIELD4_INDEX);
	}
	


	/**
	 * @return the flexField5
	 */
	public String getFlexField5()
	{
		return (String)getAttributeValue(FLEXFIELD5_INDEX);
	}
	


	/**
	 * @return the flexField6
	 */
	public String getFlexField6()
	{
		// Reads slot 15 for FlexField6, following the same 9 plus N rule.
		return (String)getAttributeValue(FLEXFIELD6_INDEX);
	}
	


	/**
	 * @return the flexField7
	 */
	public String getFlexField7()
	{
		return (String)getAttributeValue(FLEXFIELD7_INDEX);
	}
	


	/**
	 * @return the flexField8
	 */
	public String getFlexField8()
	{
		return (String)getAttributeValue(FLEXFIELD8_INDEX);
	}
	


	/**
	 * @return the flexField9
	 */
	public String getFlexField9()
	{
		// Reads slot 18, FLEX_FIELD_9, one before the last.
		return (String)getAttributeValue(FLEXFIELD9_INDEX);
	}
	


	/**
	 * @return the flexField10
	 */
	public String getFlexField10()
	{
		// Reads slot 19, the last slot of the array.
		return (String)getAttributeValue(FLEXFIELD10_INDEX);
	}
	

	
}
