/*
 * Holds one result row of IntegrationURLQuery as an eight-slot array with one slot per
 * AttributesEnum constant. Each slot sits at the constant's zero-based ordinal, while the query
 * reads the matching column at ordinal plus one. The getters cast InstanceId to Long and every
 * other slot to String. IntegrationURLQuery builds its rows as the subclass
 * IntegrationURLQueryExtResultRow, which merges the two property value getters into one value.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Integration URL Query Result Row.
 */
public class IntegrationURLQueryResultRow extends FlexDBQueryResultRow
{

	// index mapping
	public static final int PROPERTYKEYNAME_INDEX = AttributesEnum.PropertyKeyName.attributeIndex();
	/**
	 * Each NAME constant is the enum name, such as "PropertyKeyName", and it matches the attribute
	 * name the query gives that column.
	 */
	public static final String PROPERTYKEYNAME_NAME = AttributesEnum.PropertyKeyName.name();
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
	public static final int PROPERTYVALUESMALL_INDEX = AttributesEnum.PropertyValueSmall.attributeIndex();
	public static final String PROPERTYVALUESMALL_NAME = AttributesEnum.PropertyValueSmall.name();
	/**
	 * PropertyValueLarge is selected through a FlexClobDBColumn but read back here with a String
	 * cast, so that column has to store its value in the row as a String.
	 */
	public static final int PROPERTYVALUELARGE_INDEX = AttributesEnum.PropertyValueLarge.attributeIndex();
	public static final String PROPERTYVALUELARGE_NAME = AttributesEnum.PropertyValueLarge.name();
	/**
	 * Worked index: InstanceId is the fifth constant, so INSTANCEID_INDEX is 4 and the query reads
	 * INSTANCE_ID as column 5.
	 */
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
	public static final int INSTANCENAME_INDEX = AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = AttributesEnum.InstanceName.name();
	public static final int INSTANCEGROUP_INDEX = AttributesEnum.InstanceGroup.attributeIndex();
	public static final String INSTANCEGROUP_NAME = AttributesEnum.InstanceGroup.name();
	public static final int INSTANCESUBGROUP_INDEX = AttributesEnum.InstanceSubGroup.attributeIndex();
	public static final String INSTANCESUBGROUP_NAME = AttributesEnum.InstanceSubGroup.name();

	/**
	 * Class defined for type safe usage.
	 */
	public IntegrationURLQueryResultRow()
	{
		// The enum has eight constants, so the array has slots 0 through 7.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * @return "PropertyKeyName" attribute value.
	 */
	public String getPropertyKeyName()
	{
		return ((String) getAttributeValue(PROPERTYKEYNAME_INDEX));
	}

	/**
	 * @return "IsActive" attribute value.
	 */
	public String getIsActive()
	{
		return ((String) getAttributeValue(ISACTIVE_INDEX));
	}

	/**
	 * @return "PropertyValueSmall" attribute value.
	 */
	public String getPropertyValueSmall()
	{
		// The subclass uses this value when it is not empty and otherwise falls back to
		// getPropertyValueLarge, then turns placeholder strings into null.
		return ((String) getAttributeValue(PROPERTYVALUESMALL_INDEX));
	}

	/**
	 * @return "PropertyValueLarge" attribute value.
	 */
	public String getPropertyValueLarge()
	{
		return ((String) getAttributeValue(PROPERTYVALUELARGE_INDEX));
	}

	/**
	 * @return "InstanceId" attribute value.
	 */
	public Long getInstanceId()
	{
		return ((Long) getAttributeValue(INSTANCEID_INDEX));
	}

	/**
	 * @return "InstanceName" attribute value.
	 */
	public String getInstanceName()
	{
		return ((String) getAttributeValue(INSTANCENAME_INDEX));
	}

	/**
	 * @return "InstanceGroup" attribute value.
	 */
	public String getInstanceGroup()
	{
		return ((String) getAttributeValue(INSTANCEGROUP_INDEX));
	}

	/**
	 * @return "InstanceSubGroup" attribute value.
	 */
	public String getInstanceSubGroup()
	{
		return ((String) getAttributeValue(INSTANCESUBGROUP_INDEX));
	}

	// end of class
}
