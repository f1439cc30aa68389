/*
 * Describes the FD.PLUGIN_VERSION table to the FlexDBTable framework. Its nested enum fixes each
 * attribute's position, and PluginVersionGenDBRow reads those positions into its index constants,
 * which its getters and setters pass to getAttributeValue and setAttributeValue. initStructure
 * turns the same order into twelve typed column definitions, and createRowInstance creates
 * PluginVersionDBRow objects. One shared instance is built at class load and reached through
 * singleton(), which PluginVersionGenDBRow also uses as its default definition and restores after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * TableDef for PLUGIN_VERSION
 */
@SuppressWarnings("nls")
public class PluginVersionTableDef extends FlexDBTable<PluginVersionDBRow> {
    /**
     * PluginVersionGenDBRow copies each constant's attributeIndex and name into static constants.
     * Reordering or inserting constants therefore changes which slot every later getter and setter
     * reads, and the column list in initStructure must keep the same order.
     */
    public enum AttributesEnum {
        PluginVersionId,
        Description,
        InstalledBy,
        InstalledOn,
        IsActive,
        PluginId,
        PluginVersion,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Gives a 1-based column number. For example, IsActive has ordinal 4, so its columnIndex
         * is 5.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Gives a 0-based attribute slot; IsActive gives 4, the value held by ISACTIVE_INDEX in
         * PluginVersionGenDBRow.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }


    private static final String    CLZ_NAM = PluginVersionTableDef.class.getName();
    private static final FlexLogger LOG    = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Declared after CLZ_NAM and LOG, so both are already set when this instance is constructed
     * during static initialization.
     */
    private static PluginVersionTableDef singleton = new PluginVersionTableDef();


    private PluginVersionTableDef() {
    }


    public static PluginVersionTableDef singleton() {
        return singleton;
    }


    @Override
    protected List<FlexDBColumn> initStructure() {
        // Builds a new list on each call, with columns added in enum order.
        final List<FlexDBColumn> structure = new ArrayList<FlexDBColumn>();


        // PluginVersionGenDBRow's getters cast these values to Long, String, Timestamp and
        // Integer, matching the column classes used here. Changing a column class means changing
        // the matching cast there.
        structure.add(new FlexLongDBColumn(AttributesEnum.PluginVersionId.columnIndex(), "PLUGIN_VERSION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PluginVersionId.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.InstalledBy.columnIndex(), "INSTALLED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.InstalledBy.name()));
        structure.add(new FlexTimestampDBColumn(AttributesEnum.InstalledOn.columnIndex(), "INSTALLED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.InstalledOn.name()));
        // IS_ACTIVE is a one-character CHAR column that getIsActive returns as a String.
        structure.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        structure.add(new FlexLongDBColumn(AttributesEnum.PluginId.columnIndex(), "PLUGIN_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PluginId.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.PluginVersion.columnIndex(), "PLUGIN_VERSION", Types.VARCHAR, false, true, 255, AttributesEnum.PluginVersion.name()));
        structure.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        structure.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        structure.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return structure;
    }


    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PLUGIN_VERSION";
    }


    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


    /**
     * Each call returns a new PluginVersionDBRow, the row type named in this class's FlexDBTable
     * type parameter.
     */
    @Override
    public PluginVersionDBRow createRowInstance() {
        return new PluginVersionDBRow();
    }

}
