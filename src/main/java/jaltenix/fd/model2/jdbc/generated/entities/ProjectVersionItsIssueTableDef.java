/*
 * Describes table PROJECT_VERSION_ITS_ISSUE in schema FD to the row framework. Its one eagerly
 * built instance, reached through singleton(), supplies the column list, the schema and table
 * names, a logger and a factory for empty rows. AttributesEnum sets the order of everything: each
 * constant's ordinal yields both its 1-based column index and its 0-based attribute index.
 * initStructure adds exactly one column per constant, in enum order, so list position, attribute
 * index and enum order stay aligned. Each column pairs the database column name with an SQL type,
 * a Java-typed column class, two flags, a size and the enum constant's name.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionItsIssueDBRow;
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
 * db table definition of {@link ProjectVersionItsIssue}
 */
public class ProjectVersionItsIssueTableDef extends
        FlexDBTable<ProjectVersionItsIssueDBRow> {

    //
    // Logger
    //

    private static final String CLZ_NAM =
            ProjectVersionItsIssueTableDef.class.getName();
    /**
     * LOG is declared above singleton, and static initializers run in textual order, so LOG is
     * already set while the singleton is constructed; moving it below would leave it null for any
     * code run during that construction.
     */
    private static final FlexLogger LOG =
            FlexLogger.getLogger(CLZ_NAM);

    //
    // Singleton
    //

    private static ProjectVersionItsIssueTableDef singleton = new ProjectVersionItsIssueTableDef();


    /**
     * Private, so the static singleton field is the only instance callers can obtain.
     */
    private ProjectVersionItsIssueTableDef() {
    }

    /**
     * Returns the instance created at class load; every call yields the same object.
     */
    public static ProjectVersionItsIssueTableDef singleton() {
        return singleton;
    }

    //
    // column and attribute (exposed to pojo) enum
    //

    public enum AttributesEnum {

        ProjectVersionItsIssueId,
        InstanceId,
        Issuetrackingsystemid,
        IssueDescription,
        IssueNumber,
        IssueType,
        ProjectVersionId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Adds one to the ordinal, so for example IssueNumber, ordinal 4, gets column index 5.
         * Inserting or reordering constants shifts every later index and must be mirrored in
         * initStructure.
         */
        public int columnIndex() {
            // starts at 1
            return (1 + this.ordinal());
        }

        /**
         * Equals the ordinal, so IssueNumber maps to attribute index 4, one less than its column
         * index.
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

        // Columns are added in the same sequence as the AttributesEnum constants, so the element
        // at position i belongs to attribute index i.
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // Only this column passes true as the first flag; every other column in this table passes
        // false there.
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectVersionItsIssueId.columnIndex(),
                "PROJECT_VERSION_ITS_ISSUE_ID",
                Types.NUMERIC,
                true, true, 20,
                AttributesEnum.ProjectVersionItsIssueId.name()));
        columns.add(new FlexLongDBColumn(
                AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",
                Types.NUMERIC, false,
                true, 20, AttributesEnum.InstanceId.name()));
        columns.add(new FlexLongDBColumn(
                AttributesEnum.Issuetrackingsystemid.columnIndex(),
                "ISSUETRACKINGSYSTEMID", Types.NUMERIC, false,
                true, 20, AttributesEnum.Issuetrackingsystemid.name()));
        // Like ISSUE_TYPE, this column passes false as the second flag, while every other column
        // here passes true.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.IssueDescription.columnIndex(), "ISSUE_DESCRIPTION",
                Types.VARCHAR, false, false,
                200, AttributesEnum.IssueDescription.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.IssueNumber.columnIndex(), "ISSUE_NUMBER",
                Types.VARCHAR, false, true,
                50, AttributesEnum.IssueNumber.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.IssueType.columnIndex(), "ISSUE_TYPE",
                Types.VARCHAR, false, false,
                20, AttributesEnum.IssueType.name()));
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID",
                Types.NUMERIC, false, true,
                20, AttributesEnum.ProjectVersionId.name()));
        columns.add(new FlexTimestampDBColumn(
                AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
                Types.TIMESTAMP, false,
                true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
                Types.VARCHAR, false,
                true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(
                AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
                Types.TIMESTAMP, false,
                true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",
                Types.VARCHAR, false,
                true, 128, AttributesEnum.UpdatedBy.name()));
        // Here VERSION_NUMBER passes true as the second flag, unlike the same column in the
        // PROJECT_VERSION and PROJECT_VERSION_WORK_ITEM definitions. It uses the Integer-backed
        // column class with size 8.
        columns.add(new FlexIntegerDBColumn(
                AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
                Types.NUMERIC, false,
                true, 8, AttributesEnum.VersionNumber.name()));

        // The returned list holds twelve columns, one for each AttributesEnum constant.
        return columns;
    }


    @Override
    public String getSchemaName() {

        // The same fixed schema name is returned by all three table definitions shown.
        return "FD";
    }

    @Override
    public String getTableName() {

        return "PROJECT_VERSION_ITS_ISSUE";
    }

    @Override
    protected FlexLogger getLogger() {

        return LOG;
    }

    /**
     * create {@link ProjectVersionItsIssueDBRow} factory method
     */
    @Override
    public ProjectVersionItsIssueDBRow createRowInstance() {

        // Each call builds a fresh, separate row object; nothing is cached or shared between
        // calls.
        return new ProjectVersionItsIssueDBRow();
    }
}
