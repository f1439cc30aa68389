/*
 * Defines a seven-column query that pairs property sets with their owner and with the key names of
 * their property definitions. The nested enum sets the order. initStructure turns each constant
 * into a Long or String column by position, and createRowInstance hands back the matching
 * PropertySetKeyNamesQueryResultRow. The row class reads values at the same ordinals, so the enum
 * is the only place where a column's position is decided.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertyset;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PropertySetKeyNamesQuery extends FlexDBGeneratedQuery<PropertySetKeyNamesQueryResultRow>
{
    private static final String CLZ_NAM = PropertySetKeyNamesQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Seven constants give seven columns and seven row slots; inserting one in the middle shifts
     * every later column number by one.
     */
    public enum AttributesEnum
    {
        PropertySetId, PropertySetName, IsActive, OwnerId, OwnerType, PropertyDefinitionId, PropertyKeyName;
        
        public int columnIndex()
        {
            // Converts the 0-based ordinal to a 1-based JDBC column; PropertyKeyName has ordinal 6
            // and becomes column 7.
            return 1 + ordinal();
        }
        
        public int attributeIndex()
        {
            // Index into the row's value array; it is always one less than columnIndex for the
            // same constant.
            return ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // The NUMERIC columns (the property set id, the owner id and the property definition id)
        // use FlexLongDBColumn, and the rest use FlexStringDBColumn.
        select(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID", java.sql.Types.NUMERIC, AttributesEnum.PropertySetId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PropertySetName.columnIndex(), "PROPERTY_SET_NAME", java.sql.Types.VARCHAR, AttributesEnum.PropertySetName.name()));
        // IS_ACTIVE is a CHAR column read as a String, so its value keeps whatever characters the
        // database stores.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
        select(new FlexLongDBColumn(AttributesEnum.OwnerId.columnIndex(), "OWNER_ID", java.sql.Types.NUMERIC, AttributesEnum.OwnerId.name()));
        select(new FlexStringDBColumn(AttributesEnum.OwnerType.columnIndex(), "OWNER_TYPE", java.sql.Types.VARCHAR, AttributesEnum.OwnerType.name()));
        select(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID", java.sql.Types.NUMERIC, AttributesEnum.PropertyDefinitionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME", java.sql.Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
    }

    @Override
    public PropertySetKeyNamesQueryResultRow createRowInstance()
    {
        // Each call returns a new row whose array is sized from this enum, giving the seven slots
        // that initStructure fills.
        return new PropertySetKeyNamesQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
