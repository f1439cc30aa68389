/*
 * Holds one result row of ActivePluginQuery: a Serializable array with one slot per AttributesEnum
 * constant, read by three typed getters. The INDEX constants give each value's slot, and the NAME
 * constants give the enum constant name that initStructure also passes for the column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Returns the active version for a given plugin.
 */
public class ActivePluginQueryResultRow extends FlexDBQueryResultRow {

    /**
     * PLUGINNAME_INDEX resolves to 0, PLUGINID_INDEX to 1 and ACTIVEPLUGINVERSIONID_INDEX to 2.
     */
    public static final int PLUGINNAME_INDEX = ActivePluginQuery.AttributesEnum.PluginName.attributeIndex();
    public static final String PLUGINNAME_NAME = ActivePluginQuery.AttributesEnum.PluginName.name();
    public static final int PLUGINID_INDEX = ActivePluginQuery.AttributesEnum.PluginId.attributeIndex();
    public static final String PLUGINID_NAME = ActivePluginQuery.AttributesEnum.PluginId.name();
    public static final int ACTIVEPLUGINVERSIONID_INDEX = ActivePluginQuery.AttributesEnum.ActivePluginVersionId.attributeIndex();
    public static final String ACTIVEPLUGINVERSIONID_NAME = ActivePluginQuery.AttributesEnum.ActivePluginVersionId.name();

    public ActivePluginQueryResultRow() {
        mValues = new Serializable[ActivePluginQuery.AttributesEnum.values().length];
    }

    public String getPluginName() {
        // Casting to String matches the string column the query declares for PLUGIN_NAME; the two
        // Long getters likewise match their long columns.
        return (String)getAttributeValue(PLUGINNAME_INDEX);
    }

    public Long getPluginId() {
        return (Long)getAttributeValue(PLUGINID_INDEX);
    }

    public Long getActivePluginVersionId() {
        return (Long)getAttributeValue(ACTIVEPLUGINVERSIONID_INDEX);
    }

}
