/*
 * Holds one result row of IntegrationInstancePropertySetQuery as a four-slot array whose positions
 * are the zero-based ordinals of that query's AttributesEnum, and typed getters read the slots
 * back. The query registers each column at ordinal plus one, so PropertySetId is column 1 but slot
 * 0, and reordering the enum moves both together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationInstancePropertySetQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Integration Instance Properties Set Query Result Row.
 */
public class IntegrationInstancePropertySetQueryResultRow extends FlexDBQueryResultRow
{

	// index mapping
	public static final int PROPERTYSETID_INDEX = AttributesEnum.PropertySetId.attributeIndex();
	/**
	 * Each NAME constant holds the enum name, which is the same string the query passes as the
	 * last argument when it builds that column.
	 */
	public static final String PROPERTYSETID_NAME = AttributesEnum.PropertySetId.name();
	public static final int PROPERTYSETNAME_INDEX = AttributesEnum.PropertySetName.attributeIndex();
	public static final String PROPERTYSETNAME_NAME = AttributesEnum.PropertySetName.name();
	public static final int OWNERTYPE_INDEX = AttributesEnum.OwnerType.attributeIndex();
	public static final String OWNERTYPE_NAME = AttributesEnum.OwnerType.name();
	public static final int OWNERSUBTYPE_INDEX = AttributesEnum.OwnerSubType.attributeIndex();
	public static final String OWNERSUBTYPE_NAME = AttributesEnum.OwnerSubType.name();

	/**
	 * Class defined for type safe usage.
	 */
	public IntegrationInstancePropertySetQueryResultRow()
	{
		// The enum has four constants, so the array has slots 0 through 3.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * @return "PropertySetId" attribute value.
	 */
	public Long getPropertySetId()
	{
		// PROPERTY_SET_ID is selected as a NUMERIC FlexLongDBColumn, which matches this Long cast.
		return ((Long) getAttributeValue(PROPERTYSETID_INDEX));
	}

	/**
	 * @return "PropertySetName" attribute value.
	 */
	public String getPropertySetName()
	{
		return ((String) getAttributeValue(PROPERTYSETNAME_INDEX));
	}

	/**
	 * @return "OwnerType" attribute value.
	 */
	public String getOwnerType()
	{
		return ((String) getAttributeValue(OWNERTYPE_INDEX));
	}

	/**
	 * @return "OwnerSubType" attribute value.
	 */
	public String getOwnerSubType()
	{
		return ((String) getAttributeValue(OWNERSUBTYPE_INDEX));
	}

	// end of class
}
