/*
 * Describes the FD.PROJECT_OBJECT table for the row framework: one shared instance supplies the
 * schema and table name, the fourteen column definitions and new rows. AttributesEnum fixes the
 * order of everything. Its ordinal is the 0-based attribute index used by ProjectObjectGenDBRow's
 * *_INDEX constants and getters. Ordinal plus one is the 1-based column number each column is
 * built with here. ProjectObjectGenDBRow.readObject reattaches restored rows to the instance from
 * singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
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

/** <p>Title: ProjectObject Generated Table Def</p> */
public class ProjectObjectTableDef extends FlexDBTable<ProjectObjectDBRow> {

    /** CLZ_NAM - this class's name, used at runtime */
    private static final String CLZ_NAM = ProjectObjectTableDef.class.getName();

    /** LOG - direct reference to a logging utility */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** The singleton instance of the table def for this table */
    private static ProjectObjectTableDef singleton = new ProjectObjectTableDef();

    /** Constructs an instance of this class. Private by design so only the singleton instance is created. */
    private ProjectObjectTableDef() {
        // This runs once, while the static singleton field is initialized. CLZ_NAM and LOG are
        // declared earlier, so they are already assigned by then.
        super();
        // end constructor
    }

    /** <b>Returns</b> the singleton table def for this table */
    public static ProjectObjectTableDef singleton() {

        return singleton;
        // end singleton
    }

    /** defines the attributes that belong to this object and their index */
    public enum AttributesEnum {
        /**
         * Reordering, inserting or removing a constant shifts every later attribute index and
         * column number at once, so the column list in initStructure must follow the same order;
         * for example UpdatedBy has ordinal 12, attribute index 12 and column 13.
         */
        ProjectObjectId, EvaluateCompleted, IsActive, ObjectPath, ObjectTypeId, ProjectId, SequenceNumber, SubComponentName, SubComponentType, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /** returns the 1-based column index of the attribute */
        public int columnIndex() {
            // JDBC columns count from 1, so ProjectObjectId (ordinal 0) is column 1 and
            // VersionNumber (ordinal 13) is column 14.
            return 1 + this.ordinal();
        }

        /** returns the 0-based attribute index of the attribute */
        public int attributeIndex() {
            return this.ordinal();
        }

    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so each entry's position in this list equals its
        // attribute index.
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectObjectId
                .name()));
        // EVALUATE_COMPLETED and IS_ACTIVE are CHAR columns of length 1 but are handled as String
        // columns, which is why the row getters for them return String.
        columns.add(new FlexStringDBColumn(AttributesEnum.EvaluateCompleted.columnIndex(), "EVALUATE_COMPLETED", Types.CHAR, false, true, 1,
                AttributesEnum.EvaluateCompleted.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, false, true, 4000, AttributesEnum.ObjectPath.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ObjectTypeId.columnIndex(), "OBJECT_TYPE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ObjectTypeId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        // SEQUENCE_NUMBER and VERSION_NUMBER are NUMERIC but use the Integer column class, while
        // the id columns use Long; the row getters cast to these same types, so a column class
        // here and its getter's cast go together.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 5, AttributesEnum.SequenceNumber
                .name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, false, false, 255,
                AttributesEnum.SubComponentName.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, false, false, 255,
                AttributesEnum.SubComponentType.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PROJECT_OBJECT";
    }

    @Override
    protected FlexLogger getLogger() {
        // Gives the framework the logger created from CLZ_NAM, this class's name.
        return LOG;
    }

    @Override
    public ProjectObjectDBRow createRowInstance() {
        // Each call builds a new, separate row of the concrete type this table def is
        // parameterized with.
        return new ProjectObjectDBRow();
    }

}
