/*
 * Holds one result row of a target-properties query as an array of Serializable values, with one
 * slot for each constant of TargetPropertiesQuery.AttributesEnum. Each INDEX/NAME constant pair
 * ties a column's enum name to its slot. Each getter reads its slot through the inherited
 * getAttributeValue and casts it to that column's Java type. The mValues array is declared in
 * FlexDBQueryResultRow; this class only sizes it and offers typed reads, and nothing here writes a
 * value. Both the indices and the array size come from the enum, so changing the enum changes them
 * together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The class depends on its base for storage and lookup: mValues and getAttributeValue are not
 * declared here, so every read goes through FlexDBQueryResultRow.
 */
public class TargetPropertiesQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * These constants are computed once, when the class initialises, by asking the enum for each
	 * attribute's position and constant name. For example, PROPERTYKEYID_NAME is the text
	 * PropertyKeyId, because name() returns the declared constant name. The INDEX values are
	 * whatever attributeIndex reports, so they cannot drift out of step with the query definition.
	 */
	public static final int PROPERTYKEYID_INDEX = AttributesEnum.PropertyKeyId.attributeIndex();
	public static final String PROPERTYKEYID_NAME = AttributesEnum.PropertyKeyId.name();
	public static final int PROPERTYDEFINITIONID_INDEX = AttributesEnum.PropertyDefinitionId.attributeIndex();
	public static final String PROPERTYDEFINITIONID_NAME = AttributesEnum.PropertyDefinitionId.name();
	public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
	public static final int ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = AttributesEnum.IsEncrypted.name();
	public static final int ISEXPRESSION_INDEX = AttributesEnum.IsExpression.attributeIndex();
	public static final String ISEXPRESSION_NAME = AttributesEnum.IsExpression.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int CREDENTIALID_INDEX = AttributesEnum.CredentialId.attributeIndex();
	public static final String CREDENTIALID_NAME = AttributesEnum.CredentialId.name();
	public static final int PROPERTYVALUESMALL_INDEX = AttributesEnum.PropertyValueSmall.attributeIndex();
	public static final String PROPERTYVALUESMALL_NAME = AttributesEnum.PropertyValueSmall.name();
	public static final int PROPERTYVALUELARGE_INDEX = AttributesEnum.PropertyValueLarge.attributeIndex();
	public static final String PROPERTYVALUELARGE_NAME = AttributesEnum.PropertyValueLarge.name();
	public static final int ISREQUIRED_INDEX = AttributesEnum.IsRequired.attributeIndex();
	public static final String ISREQUIRED_NAME = AttributesEnum.IsRequired.name();
	public static final int ISMULTISELECT_INDEX = AttributesEnum.IsMultiselect.attributeIndex();
	public static final String ISMULTISELECT_NAME = AttributesEnum.IsMultiselect.name();
	public static final int ISALLOWSVARIANT_INDEX = AttributesEnum.IsAllowsVariant.attributeIndex();
	public static final String ISALLOWSVARIANT_NAME = AttributesEnum.IsAllowsVariant.name();
	public static final int ISDEFAULTEXPRESSION_INDEX = AttributesEnum.IsDefaultExpression.attributeIndex();
	public static final String ISDEFAULTEXPRESSION_NAME = AttributesEnum.IsDefaultExpression.name();
	public static final int MINVALUE_INDEX = AttributesEnum.MinValue.attributeIndex();
	public static final String MINVALUE_NAME = AttributesEnum.MinValue.name();
	public static final int LENGTH_INDEX = AttributesEnum.Length.attributeIndex();
	public static final String LENGTH_NAME = AttributesEnum.Length.name();
	public static final int MAXVALUE_INDEX = AttributesEnum.MaxValue.attributeIndex();
	public static final String MAXVALUE_NAME = AttributesEnum.MaxValue.name();
	public static final int SORTNUMBER_INDEX = AttributesEnum.SortNumber.attributeIndex();
	public static final String SORTNUMBER_NAME = AttributesEnum.SortNumber.name();
	public static final int PROPERTYKEYNAME_INDEX = AttributesEnum.PropertyKeyName.attributeIndex();
	public static final String PROPERTYKEYNAME_NAME = AttributesEnum.PropertyKeyName.name();
	public static final int DISPLAYNAME_INDEX = AttributesEnum.DisplayName.attributeIndex();
	public static final String DISPLAYNAME_NAME = AttributesEnum.DisplayName.name();
	public static final int VALIDATIONRULES_INDEX = AttributesEnum.ValidationRules.attributeIndex();
	public static final String VALIDATIONRULES_NAME = AttributesEnum.ValidationRules.name();
	public static final int DISABLEWHEN_INDEX = AttributesEnum.DisableWhen.attributeIndex();
	public static final String DISABLEWHEN_NAME = AttributesEnum.DisableWhen.name();
	public static final int HIDEWHEN_INDEX = AttributesEnum.HideWhen.attributeIndex();
	public static final String HIDEWHEN_NAME = AttributesEnum.HideWhen.name();
	public static final int LISTDATA_INDEX = AttributesEnum.ListData.attributeIndex();
	public static final String LISTDATA_NAME = AttributesEnum.ListData.name();
	public static final int DEFAULTVALUE_INDEX = AttributesEnum.DefaultValue.attributeIndex();
	public static final String DEFAULTVALUE_NAME = AttributesEnum.DefaultValue.name();
	public static final int PROPERTYKEYDATATYPE_INDEX = AttributesEnum.PropertyKeyDatatype.attributeIndex();
	public static final String PROPERTYKEYDATATYPE_NAME = AttributesEnum.PropertyKeyDatatype.name();
	public static final int PROPERTYKEYSUBDATATYPE_INDEX = AttributesEnum.PropertyKeySubDatatype.attributeIndex();
	public static final String PROPERTYKEYSUBDATATYPE_NAME = AttributesEnum.PropertyKeySubDatatype.name();
	public static final int PROPERTYSCOPE_INDEX = AttributesEnum.PropertyScope.attributeIndex();
	public static final String PROPERTYSCOPE_NAME = AttributesEnum.PropertyScope.name();
	public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
	public static final int TESTCONNECTIONTYPE_INDEX = AttributesEnum.TestConnectionType.attributeIndex();
	public static final String TESTCONNECTIONTYPE_NAME = AttributesEnum.TestConnectionType.name();
	public static final int TESTPROPERTYKEYNAME1_INDEX = AttributesEnum.TestPropertyKeyName1.attributeIndex();
	public static final String TESTPROPERTYKEYNAME1_NAME = AttributesEnum.TestPropertyKeyName1.name();
	public static final int TESTPROPERTYKEYNAME2_INDEX = AttributesEnum.TestPropertyKeyName2.attributeIndex();
	public static final String TESTPROPERTYKEYNAME2_NAME = AttributesEnum.TestPropertyKeyName2.name();
	public static final int TESTPROPERTYKEYNAME3_INDEX = AttributesEnum.TestPropertyKeyName3.attributeIndex();
	public static final String TESTPROPERTYKEYNAME3_NAME = AttributesEnum.TestPropertyKeyName3.name();
	public static final int TESTPROPERTYKEYNAME4_INDEX = AttributesEnum.TestPropertyKeyName4.attributeIndex();
	public static final String TESTPROPERTYKEYNAME4_NAME = AttributesEnum.TestPropertyKeyName4.name();
	public static final int TESTPROPERTYKEYNAME5_INDEX = AttributesEnum.TestPropertyKeyName5.attributeIndex();
	public static final String TESTPROPERTYKEYNAME5_NAME = AttributesEnum.TestPropertyKeyName5.name();
	public static final int SORTGROUP_INDEX = AttributesEnum.SortGroup.attributeIndex();
	public static final String SORTGROUP_NAME = AttributesEnum.SortGroup.name();

	public TargetPropertiesQueryResultRow()
	{
		// The array has one slot per enum constant, which is at least the 37 attributes read
		// below. Every INDEX constant must therefore be in the range 0 to values().length minus 1,
		// or a getter would read outside the array. A new row starts with every slot null until
		// values are stored through the base class.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * Like every getter below, this casts the stored Serializable to the column's type. If
	 * getAttributeValue returns null, the cast passes it through as null. A value of another type,
	 * such as an Integer in this slot, throws ClassCastException at the call rather than when the
	 * row is filled.
	 */
	public Long getPropertyKeyId()
	{
		return (Long) getAttributeValue(PROPERTYKEYID_INDEX);
	}

	public Long getPropertyDefinitionId()
	{
		return (Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX);
	}

	public Long getEnvironmentId()
	{
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public Long getInstanceId()
	{
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}

	/**
	 * Flag columns such as this one are returned as the stored String, exactly as held. No
	 * conversion to boolean happens here.
	 */
	public String getIsEncrypted()
	{
		return (String) getAttributeValue(ISENCRYPTED_INDEX);
	}

	public String getIsExpression()
	{
		return (String) getAttributeValue(ISEXPRESSION_INDEX);
	}

	/**
	 * Uses java.sql.Timestamp, so the value keeps the precision it was stored with and is not
	 * converted to another date type.
	 */
	public Timestamp getUpdatedOn()
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	/**
	 * Like the other id columns, this one is typed as Long rather than long. An absent value
	 * therefore comes back as null instead of forcing a default of zero.
	 */
	public Long getCredentialId()
	{
		return (Long) getAttributeValue(CREDENTIALID_INDEX);
	}

	/**
	 * The property value is split across two columns, this one and getPropertyValueLarge. The row
	 * returns each of them as it is and does not choose between them or merge them.
	 */
	public String getPropertyValueSmall()
	{
		return (String) getAttributeValue(PROPERTYVALUESMALL_INDEX);
	}

	public String getPropertyValueLarge()
	{
		return (String) getAttributeValue(PROPERTYVALUELARGE_INDEX);
	}

	public String getIsRequired()
	{
		return (String) getAttributeValue(ISREQUIRED_INDEX);
	}

	public String getIsMultiselect()
	{
		return (String) getAttributeValue(ISMULTISELECT_INDEX);
	}

	public String getIsAllowsVariant()
	{
		return (String) getAttributeValue(ISALLOWSVARIANT_INDEX);
	}

	public String getIsDefaultExpression()
	{
		return (String) getAttributeValue(ISDEFAULTEXPRESSION_INDEX);
	}

	/**
	 * MinValue, Length and MaxValue are all cast to Long. A stored Integer in any of these slots
	 * would fail the cast, even though SortNumber below uses Integer.
	 */
	public Long getMinValue()
	{
		return (Long) getAttributeValue(MINVALUE_INDEX);
	}

	public Long getLength()
	{
		return (Long) getAttributeValue(LENGTH_INDEX);
	}

	public Long getMaxValue()
	{
		return (Long) getAttributeValue(MAXVALUE_INDEX);
	}

	/**
	 * This is the only Integer-typed getter in the row. Whatever fills this slot must store an
	 * Integer, not a Long, or the cast throws.
	 */
	public Integer getSortNumber()
	{
		return (Integer) getAttributeValue(SORTNUMBER_INDEX);
	}

	/**
	 * PropertyKeyName is held in its own slot, separate from DisplayName. This getter returns it
	 * exactly as stored, with no fallback to the display name when it is null.
	 */
	public String getPropertyKeyName()
	{
		return (String) getAttributeValue(PROPERTYKEYNAME_INDEX);
	}

	public String getDisplayName()
	{
		return (String) getAttributeValue(DISPLAYNAME_INDEX);
	}

	/**
	 * ValidationRules, DisableWhen, HideWhen and ListData are returned as raw strings. Nothing
	 * here parses or validates their contents.
	 */
	public String getValidationRules()
	{
		return (String) getAttributeValue(VALIDATIONRULES_INDEX);
	}

	public String getDisableWhen()
	{
		return (String) getAttributeValue(DISABLEWHEN_INDEX);
	}

	public String getHideWhen()
	{
		return (String) getAttributeValue(HIDEWHEN_INDEX);
	}

	public String getListData()
	{
		return (String) getAttributeValue(LISTDATA_INDEX);
	}

	public String getDefaultValue()
	{
		return (String) getAttributeValue(DEFAULTVALUE_INDEX);
	}

	public String getPropertyKeyDatatype()
	{
		return (String) getAttributeValue(PROPERTYKEYDATATYPE_INDEX);
	}

	public String getPropertyKeySubDatatype()
	{
		return (String) getAttributeValue(PROPERTYKEYSUBDATATYPE_INDEX);
	}

	public String getPropertyScope()
	{
		return (String) getAttributeValue(PROPERTYSCOPE_INDEX);
	}

	public String getDescription()
	{
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public String getTestConnectionType()
	{
		return (String) getAttributeValue(TESTCONNECTIONTYPE_INDEX);
	}

	/**
	 * The five test-property names are separate numbered columns, each with its own index
	 * constant. Adding a sixth would need a new enum constant, a new INDEX/NAME pair and a new
	 * getter.
	 */
	public String getTestPropertyKeyName1()
	{
		return (String) getAttributeValue(TESTPROPERTYKEYNAME1_INDEX);
	}

	public String getTestPropertyKeyName2()
	{
		return (String) getAttributeValue(TESTPROPERTYKEYNAME2_INDEX);
	}

	public String getTestPropertyKeyName3()
	{
		return (String) getAttributeValue(TESTPROPERTYKEYNAME3_INDEX);
	}

	public String getTestPropertyKeyName4()
	{
		return (String) getAttributeValue(TESTPROPERTYKEYNAME4_INDEX);
	}

	public String getTestPropertyKeyName5()
	{
		return (String) getAttributeValue(TESTPROPERTYKEYNAME5_INDEX);
	}

	/**
	 * SortGroup is a String, whereas SortNumber is an Integer. Any ordering that combines the two
	 * is done outside this row.
	 */
	public String getSortGroup()
	{
		return (String) getAttributeValue(SORTGROUP_INDEX);
	}
}
