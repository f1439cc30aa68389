/*
 * Exposes one row of the InstancePropertyKeyDefinitionQuery result as typed getters over a
 * Serializable value array inherited from FlexDBQueryResultRow. Each pair of constants copies an
 * attribute's index and name from the query's AttributesEnum, so the row layout follows that enum
 * rather than keeping its own numbering. The constructor allocates one slot per enum constant.
 * Each getter passes its index constant to the inherited getAttributeValue and casts the result to
 * the column's Java type. No method here writes a value, so every slot is filled by code outside
 * this class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertykeydef;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * InstancePropertyKeyDefinitionQueryResultRow.java<br>
 * <p>
 * Represents result row for {@link InstancePropertyKeyDefinitionQuery} query. The attributes match
 * the attributes defined in the query.
 */
public class InstancePropertyKeyDefinitionQueryResultRow extends FlexDBQueryResultRow {

    // Attributes indexes

    public final static int     INSTANCEID_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.InstanceId.attributeIndex();
    /**
     * The _NAME constants hold the enum constant's name() text exactly, for example "InstanceId",
     * giving each column its attribute name alongside its numeric index.
     */
    public final static String  INSTANCEID_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.InstanceId.name();
    /**
     * None of these constants is a compile-time constant because each comes from a method call, so
     * other classes that read them get the enum's current value at run time instead of an inlined
     * copy; reordering the enum shifts them all together.
     */
    public final static int     INSTANCEISACTIVE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.InstanceIsActive.attributeIndex();
    public final static String  INSTANCEISACTIVE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.InstanceIsActive.name();
    public final static int     PROPERTYSETID_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertySetId.attributeIndex();
    public final static String  PROPERTYSETID_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertySetId.name();
    public final static int     PROPERTYSETISACTIVE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertySetIsActive.attributeIndex();
    public final static String  PROPERTYSETISACTIVE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertySetIsActive.name();
    public final static int     PROPERTYDEFINITIONID_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyDefinitionId.attributeIndex();
    public final static String  PROPERTYDEFINITIONID_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyDefinitionId.name();
    public final static int     PROPERTYKEYNAME_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyName.attributeIndex();
    public final static String  PROPERTYKEYNAME_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyName.name();
    public final static int     DESCRIPTION_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Description.attributeIndex();
    public final static String  DESCRIPTION_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Description.name();
    /**
     * Datatype and sub-datatype are two independent String slots; nothing in this row checks that
     * one agrees with the other.
     */
    public final static int     PROPERTYKEYDATATYPE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyDatatype.attributeIndex();
    public final static String  PROPERTYKEYDATATYPE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyDatatype.name();
    public final static int     PROPERTYKEYSUBDATATYPE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeySubDatatype.attributeIndex();
    public final static String  PROPERTYKEYSUBDATATYPE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeySubDatatype.name();
    public final static int     ISENCRYPTED_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsEncrypted.attributeIndex();
    public final static String  ISENCRYPTED_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsEncrypted.name();
    public final static int     PROPERTYKEYDEFISACTIVE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyDefIsActive.attributeIndex();
    public final static String  PROPERTYKEYDEFISACTIVE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyKeyDefIsActive.name();
    public final static int     PROPERTYSCOPE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyScope.attributeIndex();
    public final static String  PROPERTYSCOPE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.PropertyScope.name();
    public final static int     ISREQUIRED_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsRequired.attributeIndex();
    public final static String  ISREQUIRED_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsRequired.name();
    public final static int     DISPLAYROWS_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayRows.attributeIndex();
    public final static String  DISPLAYROWS_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayRows.name();
    public final static int     DISPLAYCOLUMNS_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayColumns.attributeIndex();
    public final static String  DISPLAYCOLUMNS_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayColumns.name();
    public final static int     LISTDATA_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.ListData.attributeIndex();
    public final static String  LISTDATA_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.ListData.name();
    public final static int     MAXVALUE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.MaxValue.attributeIndex();
    public final static String  MAXVALUE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.MaxValue.name();
    public final static int     MINVALUE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.MinValue.attributeIndex();
    public final static String  MINVALUE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.MinValue.name();
    /**
     * Validator1 through Validator5 are five separate String slots, each with its own index and
     * name pair, not one list.
     */
    public final static int     VALIDATOR1_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator1.attributeIndex();
    public final static String  VALIDATOR1_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator1.name();
    public final static int     VALIDATOR2_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator2.attributeIndex();
    public final static String  VALIDATOR2_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator2.name();
    public final static int     VALIDATOR3_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator3.attributeIndex();
    public final static String  VALIDATOR3_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator3.name();
    public final static int     VALIDATOR4_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator4.attributeIndex();
    public final static String  VALIDATOR4_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator4.name();
    public final static int     VALIDATOR5_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator5.attributeIndex();
    public final static String  VALIDATOR5_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Validator5.name();
    public final static int     DISPLAYNAME_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayName.attributeIndex();
    public final static String  DISPLAYNAME_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.DisplayName.name();
    public final static int     DEFAULTVALUE_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.DefaultValue.attributeIndex();
    public final static String  DEFAULTVALUE_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.DefaultValue.name();
    public final static int     ISDEFAULTEXPRESSION_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsDefaultExpression.attributeIndex();
    public final static String  ISDEFAULTEXPRESSION_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsDefaultExpression.name();
    public final static int     ISALLOWSVARIANT_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsAllowsVariant.attributeIndex();
    public final static String  ISALLOWSVARIANT_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsAllowsVariant.name();
    public final static int     LENGTH_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.Length.attributeIndex();
    public final static String  LENGTH_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.Length.name();
    public final static int     ISMULTISELECT_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsMultiselect.attributeIndex();
    public final static String  ISMULTISELECT_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsMultiselect.name();
    public final static int     ISCUSTOM_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsCustom.attributeIndex();
    public final static String  ISCUSTOM_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.IsCustom.name();
    /**
     * SortNumber is the last pair here; adding a constant to the query's enum grows the array in
     * the constructor automatically, but that attribute has no index constant or getter until one
     * is added in this same pattern.
     */
    public final static int     SORTNUMBER_INDEX = InstancePropertyKeyDefinitionQuery.AttributesEnum.SortNumber.attributeIndex();
    public final static String  SORTNUMBER_NAME  = InstancePropertyKeyDefinitionQuery.AttributesEnum.SortNumber.name();

    public InstancePropertyKeyDefinitionQueryResultRow() {
        // The array length comes from values().length, so it always equals the number of enum
        // constants; a fresh Serializable array starts with every slot null.
        this.mValues = new Serializable[InstancePropertyKeyDefinitionQuery.AttributesEnum.values().length];
    }

    /**
     * Query result column containing the Long value
     */
    public Long getInstanceId() {
        // A null returned by getAttributeValue passes through the cast as null, so unboxing the
        // result to a primitive long without a null check throws NullPointerException.
        return  (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getInstanceIsActive() {
        // Columns named Is... are typed String here, not Boolean, so callers compare the returned
        // text rather than test a boolean.
        return  (String) getAttributeValue(INSTANCEISACTIVE_INDEX);
    }

    /**
     * Query result column containing the Long value
     */
    public Long getPropertySetId() {
        // If the slot holds an object of another type, such as an Integer where a Long is
        // expected, the cast throws ClassCastException at this call rather than when the row was
        // filled.
        return  (Long) getAttributeValue(PROPERTYSETID_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertySetIsActive() {
        return  (String) getAttributeValue(PROPERTYSETISACTIVE_INDEX);
    }

    /**
     * Query result column containing the Long value
     */
    public Long getPropertyDefinitionId() {
        // Read as Long, the same type the getter of the same name uses on
        // WorkItemPropertyKeyDefinitionQueryResultRow, whose query selects that column through a
        // Long column class.
        return  (Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertyKeyName() {
        // Returns the slot as stored; no trimming or case change happens in this getter.
        return  (String) getAttributeValue(PROPERTYKEYNAME_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getDescription() {
        return  (String) getAttributeValue(DESCRIPTION_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertyKeyDatatype() {
        return  (String) getAttributeValue(PROPERTYKEYDATATYPE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertyKeySubDatatype() {
        // Reads only PROPERTYKEYSUBDATATYPE_INDEX; an empty or null sub-datatype is returned as it
        // is.
        return  (String) getAttributeValue(PROPERTYKEYSUBDATATYPE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsEncrypted() {
        // The getter hands back the stored text unchanged; nothing in this row transforms any
        // other value based on this flag.
        return  (String) getAttributeValue(ISENCRYPTED_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertyKeyDefIsActive() {
        return  (String) getAttributeValue(PROPERTYKEYDEFISACTIVE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getPropertyScope() {
        // The scope comes back as raw String text; this class defines no set of allowed values for
        // it.
        return  (String) getAttributeValue(PROPERTYSCOPE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsRequired() {
        return  (String) getAttributeValue(ISREQUIRED_INDEX);
    }

    /**
     * Query result column containing the Integer value
     */
    public Integer getDisplayRows() {
        // DisplayRows, DisplayColumns and SortNumber are read as Integer while MaxValue, MinValue
        // and Length are read as Long; the stored object must match exactly, since casting an
        // Integer object to Long fails even though both are numbers.
        return  (Integer) getAttributeValue(DISPLAYROWS_INDEX);
    }

    /**
     * Query result column containing the Integer value
     */
    public Integer getDisplayColumns() {
        return  (Integer) getAttributeValue(DISPLAYCOLUMNS_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getListData() {
        // List data is returned as one String; any splitting into entries is left to the caller.
        return  (String) getAttributeValue(LISTDATA_INDEX);
    }

    /**
     * Query result column containing the Long value
     */
    public Long getMaxValue() {
        // MaxValue and MinValue are separate Long slots; this row does not compare them, so a
        // minimum above the maximum is returned as stored.
        return  (Long) getAttributeValue(MAXVALUE_INDEX);
    }

    /**
     * Query result column containing the Long value
     */
    public Long getMinValue() {
        return  (Long) getAttributeValue(MINVALUE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getValidator1() {
        // Getter n reads only VALIDATORn_INDEX, so Validator1 here and Validator5 below never
        // share a slot.
        return  (String) getAttributeValue(VALIDATOR1_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getValidator2() {
        return  (String) getAttributeValue(VALIDATOR2_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getValidator3() {
        return  (String) getAttributeValue(VALIDATOR3_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getValidator4() {
        return  (String) getAttributeValue(VALIDATOR4_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getValidator5() {
        return  (String) getAttributeValue(VALIDATOR5_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getDisplayName() {
        // Display name and key name live in different slots, so a null display name does not fall
        // back to the key name here.
        return  (String) getAttributeValue(DISPLAYNAME_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getDefaultValue() {
        // The default value is returned as raw text; this row does not evaluate it, even when the
        // separate IsDefaultExpression slot marks it as an expression.
        return  (String) getAttributeValue(DEFAULTVALUE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsDefaultExpression() {
        return  (String) getAttributeValue(ISDEFAULTEXPRESSION_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsAllowsVariant() {
        // Like the other Is... getters, this returns String text rather than a boolean.
        return  (String) getAttributeValue(ISALLOWSVARIANT_INDEX);
    }

    /**
     * Query result column containing the Long value
     */
    public Long getLength() {
        // Length is read as Long, unlike the Integer display sizes, so its slot must hold a Long
        // object.
        return  (Long) getAttributeValue(LENGTH_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsMultiselect() {
        return  (String) getAttributeValue(ISMULTISELECT_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsCustom() {
        // Returns the stored String for this flag; the row adds no default when the slot is null.
        return  (String) getAttributeValue(ISCUSTOM_INDEX);
    }

    /**
     * Query result column containing the Integer value
     */
    public Integer getSortNumber() {
        // Same Integer cast as DisplayRows; a null slot yields null, so unboxing to int needs a
        // check.
        return  (Integer) getAttributeValue(SORTNUMBER_INDEX);
    }
    
}
