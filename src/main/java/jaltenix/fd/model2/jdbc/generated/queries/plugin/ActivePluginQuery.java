/*
 * Declares a query selecting a plugin's name, id and active version id, filtered by a string bound
 * as BindPluginName. initStructure registers the string column and two long columns in
 * AttributesEnum order plus the where parameter. A caller sets the name through setBindPluginName
 * before running the query, and each returned row becomes an ActivePluginQueryResultRow whose
 * getters read slots at this enum's ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Returns the active version for a given plugin.
 */
public class ActivePluginQuery extends FlexDBGeneratedQuery<ActivePluginQueryResultRow> {
    private static final String CLZ_NAM = ActivePluginQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * PluginName comes first, so it is column 1 and slot 0, while ActivePluginVersionId is column
     * 3 and slot 2.
     */
    public enum AttributesEnum {
        PluginName,
        PluginId,
        ActivePluginVersionId;

        /**
         * Returns 1 + ordinal().
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Returns ordinal().
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        select(new FlexStringDBColumn(AttributesEnum.PluginName.columnIndex(), "PLUGIN_NAME", 12, AttributesEnum.PluginName.name()));
        select(new FlexLongDBColumn(AttributesEnum.PluginId.columnIndex(), "PLUGIN_ID", 2, AttributesEnum.PluginId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ActivePluginVersionId.columnIndex(), "ACTIVE_PLUGIN_VERSION_ID", 2, AttributesEnum.ActivePluginVersionId.name()));
        // Unlike the selected columns, this where column is built with only a position and a name,
        // and that name is the key read and written by getBindPluginName and setBindPluginName.
        staticWhere(new FlexStringDBColumn(1, "BindPluginName"));
    }

    @Override
    public ActivePluginQueryResultRow createRowInstance() {
        return new ActivePluginQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * @return The value for where attribute BindPluginName
     */
    public String getBindPluginName() {
        // The cast to String matches the FlexStringDBColumn declared for this parameter.
        return (String)getWhereParamValue("BindPluginName");
    }

    /**
     * Sets the value to filter by for where attribute BindPluginName
     */
    public void setBindPluginName(String pBindPluginName) {
        setWhereParamValue("BindPluginName", pBindPluginName);
    }

}
