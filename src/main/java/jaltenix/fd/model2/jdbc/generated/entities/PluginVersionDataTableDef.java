/*
 * Describes the FD.PLUGIN_VERSION_DATA table to the FlexDBTable framework. A nested enum fixes
 * each attribute's position, initStructure turns that order into nine typed column definitions,
 * and createRowInstance supplies the matching row type. One shared instance is built when the
 * class loads and is reached through singleton(). The private constructor stops any other instance
 * being made.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginVersionDataDBRow;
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
 * TableDef for PLUGIN_VERSION_DATA
 */
@SuppressWarnings("nls")
public class PluginVersionDataTableDef extends FlexDBTable<PluginVersionDataDBRow> {
    /**
     * Constant order is the column layout. Each constant's ordinal yields both of its indexes, so
     * inserting or reordering constants shifts every later index, and the column list in
     * initStructure must follow the same order.
     */
    public enum AttributesEnum {
        PluginVersionDataId,
        PluginVersionData,
        PluginVersionId,
        SequenceNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Gives a 1-based column number. For example, SequenceNumber has ordinal 3, so its
         * columnIndex is 4.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Gives a 0-based attribute slot, always one less than columnIndex; SequenceNumber gives
         * 3.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }


    private static final String    CLZ_NAM = PluginVersionDataTableDef.class.getName();
    private static final FlexLogger LOG    = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Declared after CLZ_NAM and LOG, so both are already set when this instance is constructed
     * during static initialization.
     */
    private static PluginVersionDataTableDef singleton = new PluginVersionDataTableDef();


    private PluginVersionDataTableDef() {
    }


    public static PluginVersionDataTableDef singleton() {
        return singleton;
    }


    @Override
    protected List<FlexDBColumn> initStructure() {
        // Builds a new list on each call. Columns are added in enum order, and each takes its
        // constant's columnIndex and the constant name as its attribute name, so the database
        // column name is tied to the attribute name here.
        final List<FlexDBColumn> structure = new ArrayList<FlexDBColumn>();


        structure.add(new FlexLongDBColumn(AttributesEnum.PluginVersionDataId.columnIndex(), "PLUGIN_VERSION_DATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PluginVersionDataId.name()));
        structure.add(new FlexStringDBColumn(AttributesEnum.PluginVersionData.columnIndex(), "PLUGIN_VERSION_DATA", Types.VARCHAR, false, true, 4000, AttributesEnum.PluginVersionData.name()));
        structure.add(new FlexLongDBColumn(AttributesEnum.PluginVersionId.columnIndex(), "PLUGIN_VERSION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PluginVersionId.name()));
        structure.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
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
        return "PLUGIN_VERSION_DATA";
    }


    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


    /**
     * Supplies PluginVersionDataDBRow, the row type named in this class's FlexDBTable type
     * parameter.
     */
    @Override
    public PluginVersionDataDBRow createRowInstance() {
        return new PluginVersionDataDBRow();
    }

}
