/*
 * Defines a six-column query that lists property sets together with their plugin. The nested enum
 * fixes the column order. initStructure registers one typed column per constant through select,
 * and createRowInstance supplies the row that PluginPropertySetsLOVQueryResultRow reads the values
 * back from. Both classes derive their positions from that enum order, so reordering, adding or
 * removing a constant moves every column position and every row index together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertyset;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PluginPropertySetsLOVQuery extends FlexDBGeneratedQuery<PluginPropertySetsLOVQueryResultRow>
{
    private static final String CLZ_NAM = PluginPropertySetsLOVQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Declaration order is the single source of positions: the constant with ordinal k is read
     * from column k+1 and stored in slot k.
     */
    public enum AttributesEnum
    {
        PropertySetId, PropertySetName, PluginId, PluginName, PluginDisplayName, PropertySetIsActive;
        
        public int columnIndex()
        {
            // JDBC result-set columns are 1-based, so PropertySetId (ordinal 0) maps to column 1
            // and PropertySetIsActive (ordinal 5) maps to column 6.
            return 1 + ordinal();
        }
        
        public int attributeIndex()
        {
            // Zero-based slot in the row's value array; PluginId has ordinal 2, so it is stored at
            // index 2 while it is read from column 3.
            return ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // Each column receives its 1-based position, the database column label, the declared SQL
        // type and the enum name as its attribute name.
        select(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID", java.sql.Types.NUMERIC, AttributesEnum.PropertySetId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PropertySetName.columnIndex(), "PROPERTY_SET_NAME", java.sql.Types.VARCHAR, AttributesEnum.PropertySetName.name()));
        select(new FlexLongDBColumn(AttributesEnum.PluginId.columnIndex(), "PLUGIN_ID", java.sql.Types.NUMERIC, AttributesEnum.PluginId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginName.columnIndex(), "PLUGIN_NAME", java.sql.Types.VARCHAR, AttributesEnum.PluginName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginDisplayName.columnIndex(), "PLUGIN_DISPLAY_NAME", java.sql.Types.VARCHAR, AttributesEnum.PluginDisplayName.name()));
        // The CHAR column uses a string column, so the row exposes it as a String rather than a
        // boolean.
        select(new FlexStringDBColumn(AttributesEnum.PropertySetIsActive.columnIndex(), "PROPERTY_SET_IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.PropertySetIsActive.name()));
    }

    @Override
    public PluginPropertySetsLOVQueryResultRow createRowInstance()
    {
        return new PluginPropertySetsLOVQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
