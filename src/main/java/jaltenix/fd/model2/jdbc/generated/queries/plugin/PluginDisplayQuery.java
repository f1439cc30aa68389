/*
 * Declares a query that selects twenty-two columns describing plugins and plugin versions, with no
 * where parameter. AttributesEnum lists the columns in order, and initStructure registers each
 * with a column class matching its value type: long, string, integer or timestamp.
 * createRowInstance supplies the PluginDisplayQueryResultRow that holds each fetched row. Column
 * positions and row slots both come from enum ordinals, so the enum order, the select order and
 * the row layout must stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Gets the display information for plugins and their versions.
 */
public class PluginDisplayQuery extends FlexDBGeneratedQuery<PluginDisplayQueryResultRow> {
    /**
     * Logger named by this class's fully qualified name and handed out through getLogger.
     */
    private static final String CLZ_NAM = PluginDisplayQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Adding, removing or moving a constant shifts the column position and row slot of every
     * constant after it. For example, PluginVersionId has ordinal 12, giving column 13 and slot
     * 12, and ImageName has ordinal 21, giving column 22.
     */
    public enum AttributesEnum {
        PluginId,
        ActivePluginVersionId,
        Description,
        IsActive,
        PluginGroup,
        PluginName,
        PluginSubgroup,
        VendorName,
        CreatedBy,
        CreatedOn,
        VersionNumber,
        PluginDisplayName,
        PluginVersionId,
        PluginVersion,
        IsActive1,
        InstalledBy,
        InstalledOn,
        VersionNumber1,
        PluginVersionIsActive,
        VersionDescription,
        PluginType,
        ImageName;

        /**
         * Returns 1 + ordinal().
         */
        public int columnIndex() {
            // Positions start at 1, one above the ordinal, while attributeIndex keeps the
            // zero-based ordinal used for row slots.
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
        // The select calls run in enum order from PluginId to ImageName, so every columnIndex here
        // equals the call's place in the list.
        select(new FlexLongDBColumn(AttributesEnum.PluginId.columnIndex(), "PLUGIN_ID", 2, AttributesEnum.PluginId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ActivePluginVersionId.columnIndex(), "ACTIVE_PLUGIN_VERSION_ID", 2, AttributesEnum.ActivePluginVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));
        // IsActive, IsActive1 and PluginVersionIsActive are string columns that pass 1 as the
        // third argument, where the other string columns pass 12.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginGroup.columnIndex(), "PLUGIN_GROUP", 12, AttributesEnum.PluginGroup.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginName.columnIndex(), "PLUGIN_NAME", 12, AttributesEnum.PluginName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginSubgroup.columnIndex(), "PLUGIN_SUBGROUP", 12, AttributesEnum.PluginSubgroup.name()));
        select(new FlexStringDBColumn(AttributesEnum.VendorName.columnIndex(), "VENDOR_NAME", 12, AttributesEnum.VendorName.name()));
        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, AttributesEnum.CreatedBy.name()));
        // CreatedOn and InstalledOn are the only timestamp columns in this query.
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()));
        // VersionNumber and VersionNumber1 use FlexIntegerDBColumn while the id columns use
        // FlexLongDBColumn, though all of them pass 2 as the third argument.
        select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, AttributesEnum.VersionNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginDisplayName.columnIndex(), "PLUGIN_DISPLAY_NAME", 12, AttributesEnum.PluginDisplayName.name()));
        select(new FlexLongDBColumn(AttributesEnum.PluginVersionId.columnIndex(), "PLUGIN_VERSION_ID", 2, AttributesEnum.PluginVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginVersion.columnIndex(), "PLUGIN_VERSION", 12, AttributesEnum.PluginVersion.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsActive1.columnIndex(), "IS_ACTIVE1", 1, AttributesEnum.IsActive1.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstalledBy.columnIndex(), "INSTALLED_BY", 12, AttributesEnum.InstalledBy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.InstalledOn.columnIndex(), "INSTALLED_ON", 93, AttributesEnum.InstalledOn.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber1.columnIndex(), "VERSION_NUMBER1", 2, AttributesEnum.VersionNumber1.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginVersionIsActive.columnIndex(), "PLUGIN_VERSION_IS_ACTIVE", 1, AttributesEnum.PluginVersionIsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.VersionDescription.columnIndex(), "VERSION_DESCRIPTION", 12, AttributesEnum.VersionDescription.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginType.columnIndex(), "PLUGIN_TYPE", 12, AttributesEnum.PluginType.name()));
        select(new FlexStringDBColumn(AttributesEnum.ImageName.columnIndex(), "IMAGE_NAME", 12, AttributesEnum.ImageName.name()));
    }

    @Override
    public PluginDisplayQueryResultRow createRowInstance() {
        return new PluginDisplayQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
