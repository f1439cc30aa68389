/*
 * Describes the TAG_ASSIGNMENT table in schema FD, through one shared instance that supplies the
 * nine-column layout, the logger and the row factory. TagAssignmentGenDBRow takes its index and
 * name constants from AttributesEnum. It binds rows to singleton() in its default constructor and
 * again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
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
 * Generated JDBC TableDef for Database Table 'TAG_ASSIGNMENT'.
 */
@SuppressWarnings("unused")
public class TagAssignmentTableDef extends FlexDBTable<TagAssignmentDBRow> {
    /**
     * Declared ahead of singleton because static initializers run top to bottom, so these are set
     * before the constructor runs.
     */
    private static final String CLZ_NAM = TagAssignmentTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built once at class load, and the private constructor keeps it the only instance.
     */
    private static TagAssignmentTableDef singleton = new TagAssignmentTableDef();

    private TagAssignmentTableDef() {
        super();
    }

    public static TagAssignmentTableDef singleton() {
        return singleton;
    }

    /**
     * Any change in the order of these constants moves both indexes for every later attribute, and
     * the row class constants follow automatically.
     */
    public enum AttributesEnum {
        TagAssignmentId, ObjectId, ObjectType, TagId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * Gives a 1-based JDBC position, so TagId, with ordinal 3, becomes column 4.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Gives a zero-based attribute slot, so TagId maps to 3, the value of TAGID_INDEX in the
         * row class.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so the list position equals each attribute's
        // attributeIndex.
        final List<FlexDBColumn> columns = new ArrayList<>();
        columns.add(new FlexLongDBColumn(AttributesEnum.TagAssignmentId.columnIndex(), "TAG_ASSIGNMENT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TagAssignmentId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ObjectId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.ObjectType.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TagId.columnIndex(), "TAG_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TagId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VersionNumber is the last ordinal, 8, so it becomes column 9, and its Integer column
        // type matches getVersionNumber's cast.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "TAG_ASSIGNMENT";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
    
    /**
     * Builds a fresh row on every call.
     */
    @Override
    public TagAssignmentDBRow createRowInstance() {
        return new TagAssignmentDBRow();
    }

}
