/*
 * Describes the FD.FD_USER_ATTRIBUTE table as one shared FlexDBTable. The nested enum fixes the
 * order of its nine attributes. initStructure builds one column object per attribute in that same
 * order, pairing each database column name and SQL type with the enum constant's name. Fresh rows
 * come from createRowInstance, and the definition itself is reached only through singleton(),
 * because the constructor is private.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserAttributeDBRow;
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

public class FdUserAttributeTableDef extends FlexDBTable<FdUserAttributeDBRow> {

    private static final String CLZ_NAM = FdUserAttributeTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Declared after LOG because static fields are initialized in textual order, so LOG is already
     * non-null while this instance is being constructed.
     */
    private static FdUserAttributeTableDef singleton = new FdUserAttributeTableDef();

    public static enum AttributesEnum {
        /**
         * Declaration order is the contract here: each constant's ordinal drives both of its
         * indexes, so inserting or reordering constants shifts every later position and must be
         * matched in initStructure.
         */
        FdUserAttributeId, AttributeValue, FdUserAttrDefId, UserId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        public int columnIndex() {
            // One-based position: AttributeValue, ordinal 1, gives 2, and FdUserAttributeId gives
            // 1.
            return (1 + this.ordinal());
        }

        public int attributeIndex() {
            // Zero-based slot, always one below columnIndex: AttributeValue gives 1.
            return (this.ordinal());
        }
    }

    private FdUserAttributeTableDef() {
    }

    public static FdUserAttributeTableDef singleton() {
        return (singleton);
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so each column's list position equals its constant's
        // attributeIndex; VersionNumber lands at position 8 of 0 to 8.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // fd.fd_user_attribute_id
        columns.add(new FlexLongDBColumn(AttributesEnum.FdUserAttributeId.columnIndex(), "FD_USER_ATTRIBUTE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FdUserAttributeId.name()));

        // fd.attribute_value
        columns.add(new FlexStringDBColumn(AttributesEnum.AttributeValue.columnIndex(), "ATTRIBUTE_VALUE", Types.VARCHAR, false, false, 1024, AttributesEnum.AttributeValue.name()));

        // fd.fd_user_attr_def_id
        columns.add(new FlexLongDBColumn(AttributesEnum.FdUserAttrDefId.columnIndex(), "FD_USER_ATTR_DEF_ID", Types.NUMERIC, false, true, 20, AttributesEnum.FdUserAttrDefId.name()));

        // fd.user_id
        columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.UserId.name()));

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
        return ("FD_USER_ATTRIBUTE");
    }

    @Override
    protected FlexLogger getLogger() {
        return (LOG);
    }

    @Override
    public FdUserAttributeDBRow createRowInstance() {
        return (new FdUserAttributeDBRow());
    }
}
