/*
 * Describes the FD.FD_USER_EXT_GROUP table as one shared FlexDBTable. The nested enum fixes the
 * order of its seven attributes, and initStructure builds one column object per attribute in that
 * order. singleton() is the only way in, because the constructor is private.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserExtGroupDBRow;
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

public class FdUserExtGroupTableDef extends FlexDBTable<FdUserExtGroupDBRow> {

    private static final String CLZ_NAM = FdUserExtGroupTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Follows LOG so the logger is set before this instance is built, since static fields are
     * initialized in textual order.
     */
    private static FdUserExtGroupTableDef singleton = new FdUserExtGroupTableDef();

    public static enum AttributesEnum {
        /**
         * This order defines the indexes that FdUserExtGroupGenDBRow's constants read: UserId is
         * attributeIndex 0 and column 1, and VersionNumber is attributeIndex 6 and column 7.
         */
        UserId, GroupId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        public int columnIndex() {
            return (1 + this.ordinal());
        }

        public int attributeIndex() {
            return (this.ordinal());
        }
    }

    private FdUserExtGroupTableDef() {
    }

    public static FdUserExtGroupTableDef singleton() {
        return (singleton);
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns go in enum order, so list position equals attributeIndex. USER_ID and GROUP_ID
        // both take the true, true flag pair that FD_USER_ATTRIBUTE gives only to its
        // FD_USER_ATTRIBUTE_ID column.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // fd.user_id
        columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, true, true, 20, AttributesEnum.UserId.name()));

        // fd.group_id
        columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.GroupId.name()));

        // fd.created_on
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));

        // fd.created_by
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));

        // fd.updated_on
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));

        // fd.updated_by
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));

        // fd.version_number
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return (columns);
    }

    @Override
    public String getSchemaName() {
        return ("FD");
    }

    @Override
    public String getTableName() {
        return ("FD_USER_EXT_GROUP");
    }

    @Override
    protected FlexLogger getLogger() {
        return (LOG);
    }

    @Override
    public FdUserExtGroupDBRow createRowInstance() {
        // Returns a new row on every call; nothing is cached.
        return (new FdUserExtGroupDBRow());
    }
}
