/*
 * Holds one row of the seven-column result from PropertySetKeyNamesQuery in the inherited mValues
 * array, with one typed getter for each column. Every getter casts the slot at an index taken from
 * the query's enum, so the constants, the array size and the getters all stay aligned with the
 * query's column order. Ids come back as Long, and text and flag columns as String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertyset;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PropertySetKeyNamesQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Each *_INDEX equals the enum ordinal, for example 0 here and 6 for PROPERTYKEYNAME_INDEX.
     * Each *_NAME matches the attribute name the query registered for that column.
     */
    public static final int PROPERTYSETID_INDEX = PropertySetKeyNamesQuery.AttributesEnum.PropertySetId.attributeIndex();
    public static final String PROPERTYSETID_NAME = PropertySetKeyNamesQuery.AttributesEnum.PropertySetId.name();
    
    public static final int PROPERTYSETNAME_INDEX = PropertySetKeyNamesQuery.AttributesEnum.PropertySetName.attributeIndex();
    public static final String PROPERTYSETNAME_NAME = PropertySetKeyNamesQuery.AttributesEnum.PropertySetName.name();
    
    /**
     * IsActive has ordinal 2, so ISACTIVE_INDEX is 2 and its value came from column 3, IS_ACTIVE.
     */
    public static final int ISACTIVE_INDEX = PropertySetKeyNamesQuery.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = PropertySetKeyNamesQuery.AttributesEnum.IsActive.name();
    
    public static final int OWNERID_INDEX = PropertySetKeyNamesQuery.AttributesEnum.OwnerId.attributeIndex();
    public static final String OWNERID_NAME = PropertySetKeyNamesQuery.AttributesEnum.OwnerId.name();
    
    public static final int OWNERTYPE_INDEX = PropertySetKeyNamesQuery.AttributesEnum.OwnerType.attributeIndex();
    public static final String OWNERTYPE_NAME = PropertySetKeyNamesQuery.AttributesEnum.OwnerType.name();
    
    public static final int PROPERTYDEFINITIONID_INDEX = PropertySetKeyNamesQuery.AttributesEnum.PropertyDefinitionId.attributeIndex();
    public static final String PROPERTYDEFINITIONID_NAME = PropertySetKeyNamesQuery.AttributesEnum.PropertyDefinitionId.name();
    
    public static final int PROPERTYKEYNAME_INDEX = PropertySetKeyNamesQuery.AttributesEnum.PropertyKeyName.attributeIndex();
    public static final String PROPERTYKEYNAME_NAME = PropertySetKeyNamesQuery.AttributesEnum.PropertyKeyName.name();
    
    public PropertySetKeyNamesQueryResultRow()
    {
        super();
        // The array length is the enum's size, 7, so every index from 0 to 6 used by the getters
        // lies inside it.
        this.mValues = new Serializable[PropertySetKeyNamesQuery.AttributesEnum.values().length];
    }

    public Long getPropertySetId()
    {
        return (Long) getAttributeValue(PROPERTYSETID_INDEX);
    }
    
    public String getPropertySetName()
    {
        return (String) getAttributeValue(PROPERTYSETNAME_INDEX);
    }
    
    public String getIsActive()
    {
        // Returns the CHAR flag unchanged as a String; no conversion to boolean happens here.
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }
    
    public Long getOwnerId()
    {
        // A null owner id yields null through the cast; a value that is not a Long throws
        // ClassCastException.
        return (Long) getAttributeValue(OWNERID_INDEX);
    }
    
    public String getOwnerType()
    {
        return (String) getAttributeValue(OWNERTYPE_INDEX);
    }
    
    public Long getPropertyDefinitionId()
    {
        return (Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX);
    }
    
    public String getPropertyKeyName()
    {
        // Reads slot 6, the last one, which corresponds to the final constant of the enum and to
        // column 7.
        return (String) getAttributeValue(PROPERTYKEYNAME_INDEX);
    }
    
}
