/*
 * Holds one result row of IntegrationInstancePropertiesFromSetQuery as a value array sized by that
 * query's AttributesEnum, where each attribute has a slot given by its attributeIndex. The static
 * INDEX constants map each attribute to its slot. Each of the nine getters reads its slot through
 * the inherited getAttributeValue and casts it to the Java type that attribute is read as: Long
 * for PropertyDefinitionId and String for all the others.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationInstancePropertiesFromSetQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Integration Definitions Instance Properties Query Result Row.
 */
public class IntegrationInstancePropertiesFromSetQueryResultRow extends FlexDBQueryResultRow
{

	// index mapping
	public static final int OWNERTYPE_INDEX = AttributesEnum.OwnerType.attributeIndex();
	/**
	 * The NAME constants hold the enum constant's name as text, so OWNERTYPE_NAME is the String
	 * "OwnerType".
	 */
	public static final String OWNERTYPE_NAME = AttributesEnum.OwnerType.name();
	public static final int OWNERSUBTYPE_INDEX = AttributesEnum.OwnerSubType.attributeIndex();
	public static final String OWNERSUBTYPE_NAME = AttributesEnum.OwnerSubType.name();
	public static final int PROPERTYKEYNAME_INDEX = AttributesEnum.PropertyKeyName.attributeIndex();
	public static final String PROPERTYKEYNAME_NAME = AttributesEnum.PropertyKeyName.name();
	/**
	 * PropertyDefinitionId is the one attribute here whose getter casts to Long, so its slot has
	 * to hold a Long or null for getPropertyDefinitionId to work.
	 */
	public static final int PROPERTYDEFINITIONID_INDEX = AttributesEnum.PropertyDefinitionId.attributeIndex();
	public static final String PROPERTYDEFINITIONID_NAME = AttributesEnum.PropertyDefinitionId.name();
	/**
	 * The four flag attributes starting here are IsEncrypted, IsDefaultExpression, IsActive and
	 * IsRequired, and their getters return them as String rather than Boolean, so callers compare
	 * the text themselves.
	 */
	public static final int ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = AttributesEnum.IsEncrypted.name();
	public static final int ISDEFAULTEXPRESSION_INDEX = AttributesEnum.IsDefaultExpression.attributeIndex();
	public static final String ISDEFAULTEXPRESSION_NAME = AttributesEnum.IsDefaultExpression.name();
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
	public static final int ISREQUIRED_INDEX = AttributesEnum.IsRequired.attributeIndex();
	public static final String ISREQUIRED_NAME = AttributesEnum.IsRequired.name();
	public static final int DEFAULTVALUE_INDEX = AttributesEnum.DefaultValue.attributeIndex();
	public static final String DEFAULTVALUE_NAME = AttributesEnum.DefaultValue.name();

	/**
	 * Class defined for type safe usage.
	 */
	public IntegrationInstancePropertiesFromSetQueryResultRow()
	{
		// The array length follows the enum, so adding an attribute to the query's AttributesEnum
		// grows every row without any change to this constructor; each INDEX constant has to stay
		// below that length.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * @return "OwnerType" attribute value.
	 */
	public String getOwnerType()
	{
		// If the slot holds something other than a String, the cast throws ClassCastException; if
		// getAttributeValue returns null, the cast passes it through as null.
		return ((String) getAttributeValue(OWNERTYPE_INDEX));
	}

	/**
	 * @return "OwnerSubType" attribute value.
	 */
	public String getOwnerSubType()
	{
		return ((String) getAttributeValue(OWNERSUBTYPE_INDEX));
	}

	/**
	 * @return "PropertyKeyName" attribute value.
	 */
	public String getPropertyKeyName()
	{
		return ((String) getAttributeValue(PROPERTYKEYNAME_INDEX));
	}

	/**
	 * @return "PropertyDefinitionId" attribute value.
	 */
	public Long getPropertyDefinitionId()
	{
		// The getter returns the boxed Long, so a null value stays null, and unboxing that null
		// into a long would throw NullPointerException.
		return ((Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX));
	}

	/**
	 * @return "IsEncrypted" attribute value.
	 */
	public String getIsEncrypted()
	{
		return ((String) getAttributeValue(ISENCRYPTED_INDEX));
	}

	/**
	 * @return "IsDefaultExpression" attribute value.
	 */
	public String getIsDefaultExpression()
	{
		return ((String) getAttributeValue(ISDEFAULTEXPRESSION_INDEX));
	}

	/**
	 * @return "IsActive" attribute value.
	 */
	public String getIsActive()
	{
		return ((String) getAttributeValue(ISACTIVE_INDEX));
	}

	/**
	 * @return "IsRequired" attribute value.
	 */
	public String getIsRequired()
	{
		return ((String) getAttributeValue(ISREQUIRED_INDEX));
	}

	/**
	 * @return "DefaultValue" attribute value.
	 */
	public String getDefaultValue()
	{
		// DefaultValue is returned as raw text, with none of the placeholder-to-null filtering
		// that IntegrationURLQueryExtResultRow applies to its property value.
		return ((String) getAttributeValue(DEFAULTVALUE_INDEX));
	}

	// end of class
}
