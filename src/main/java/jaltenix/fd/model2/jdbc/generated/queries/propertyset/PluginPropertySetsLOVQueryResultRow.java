package jaltenix.fd.model2.jdbc.generated.queries.propertyset;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PluginPropertySetsLOVQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Evaluates to 0; each *_INDEX constant is its enum ordinal, and each *_NAME is the constant's
     * name, the same string the query passes as the column's attribute name.
     */
    public static final int PROPERTYSETID_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetId.attributeIndex();
    public static final String PROPERTYSETID_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetId.name();
    
    public static final int PROPERTYSETNAME_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetName.attributeIndex();
    public static final String PROPERTYSETNAME_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetName.name();
    
    public static final int PLUGINID_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PluginId.attributeIndex();
    public static final String PLUGINID_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PluginId.name();
    
    public static final int PLUGINNAME_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PluginName.attributeIndex();
    public static final String PLUGINNAME_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PluginName.name();
    
    public static final int PLUGINDISPLAYNAME_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PluginDisplayName.attributeIndex();
    public static final String PLUGINDISPLAYNAME_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PluginDisplayName.name();
    
    public static final int PROPERTYSETISACTIVE_INDEX = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetIsActive.attributeIndex();
    public static final String PROPERTYSETISACTIVE_NAME = PluginPropertySetsLOVQuery.AttributesEnum.PropertySetIsActive.name();
    
    public PluginPropertySetsLOVQueryResultRow()
    {
        super();
        // Sizing the array from values().length gives exactly six slots, one for each column that
        // initStructure selects.
        this.mValues = new Serializable[PluginPropertySetsLOVQuery.AttributesEnum.values().length];
    }

    public Long getPropertySetId()
    {
        // A null slot casts to null, so a missing id comes back as null rather than 0. A stored
        // value of any other type throws ClassCastException at this cast.
        return (Long) getAttributeValue(PROPERTYSETID_INDEX);
    }
    
    public String getPropertySetName()
    {
        return (String) getAttributeValue(PROPERTYSETNAME_INDEX);
    }
    
    public Long getPluginId()
    {
        // Slot 2 holds the plugin id, which was read from column 3, PLUGIN_ID.
        return (Long) getAttributeValue(PLUGINID_INDEX);
    }
    
    public String getPluginName()
    {
        return (String) getAttributeValue(PLUGINNAME_INDEX);
    }
    
    public String getPluginDisplayName()
    {
        return (String) getAttributeValue(PLUGINDISPLAYNAME_INDEX);
    }
    
    public String getPropertySetIsActive()
    {
        // The CHAR value is returned as its raw String; the caller decides whether it means active
        // or inactive.
        return (String) getAttributeValue(PROPERTYSETISACTIVE_INDEX);
    }
    
}
