/*
 * Describes table PROJECT_VERSION_WORK_ITEM in schema FD, which has five columns, to the row
 * framework, through one eagerly created instance. The two leading columns, PROJECT_VERSION_ID and
 * WORK_ITEM_ID, both pass true as their first flag; in the other two tables only one column does.
 * Column and attribute indexes are derived from the AttributesEnum ordinals, and initStructure
 * adds the columns in the same order. ProjectVersionWorkItemGenDBRow builds its accessor index
 * constants from this enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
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
 * db table definition of {@link ProjectVersionWorkItem}
 */
public class ProjectVersionWorkItemTableDef extends
        FlexDBTable<ProjectVersionWorkItemDBRow> {

    //
    // Logger
    //

    private static final String CLZ_NAM =
            ProjectVersionWorkItemTableDef.class.getName();
    /**
     * Initialized before singleton because static fields are set in textual order.
     */
    private static final FlexLogger LOG =
            FlexLogger.getLogger(CLZ_NAM);

    //
    // Singleton
    //

    private static ProjectVersionWorkItemTableDef singleton = new ProjectVersionWorkItemTableDef();


    /**
     * Private, so the static singleton is the only instance.
     */
    private ProjectVersionWorkItemTableDef() {
    }

    public static ProjectVersionWorkItemTableDef singleton() {
        return singleton;
    }

    //
    // column and attribute (exposed to pojo) enum
    //

    public enum AttributesEnum {

        ProjectVersionId,
        WorkItemId,
        CreatedOn,
        CreatedBy,
        VersionNumber;

        /**
         * Adds one to the ordinal: WorkItemId, ordinal 1, becomes column 2. Changing the enum
         * order would also change the index constants in ProjectVersionWorkItemGenDBRow.
         */
        public int columnIndex() {
            // starts at 1
            return (1 + this.ordinal());
        }

        /**
         * WorkItemId yields 1, which is the value of WORKITEMID_INDEX in the generated row class.
         */
        public int attributeIndex() {
            // starts at 0
            return (this.ordinal());
        }
    }

    /**
     * create the table definition
     */
    @Override
    protected List<FlexDBColumn> initStructure() {

        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // Unlike the other tables shown, this one passes true as the first flag for two columns:
        // this one and WORK_ITEM_ID.
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectVersionId.columnIndex(),
                "PROJECT_VERSION_ID",
                Types.NUMERIC,
                true, true, 20,
                AttributesEnum.ProjectVersionId.name()));
        columns.add(new FlexLongDBColumn(
                AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID",
                Types.NUMERIC, true,
                true, 20, AttributesEnum.WorkItemId.name()));

        columns.add(new FlexTimestampDBColumn(
                AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
                Types.TIMESTAMP, false,
                true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
                Types.VARCHAR, false,
                true, 128, AttributesEnum.CreatedBy.name()));
        // The second flag is false here, as in PROJECT_VERSION, but true in
        // PROJECT_VERSION_ITS_ISSUE.
        columns.add(new FlexIntegerDBColumn(
                AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
                Types.NUMERIC, false,
                false, 8, AttributesEnum.VersionNumber.name()));

        // The returned list holds five columns, one for each AttributesEnum constant.
        return columns;
    }


    @Override
    public String getSchemaName() {

        return "FD";
    }

    @Override
    public String getTableName() {

        return "PROJECT_VERSION_WORK_ITEM";
    }

    @Override
    protected FlexLogger getLogger() {

        return LOG;
    }

    /**
     * create {@link ProjectVersionWorkItemDBRow} factory method
     */
    @Override
    public ProjectVersionWorkItemDBRow createRowInstance() {

        // Each call returns a new, separate row.
        return new ProjectVersionWorkItemDBRow();
    }
}
