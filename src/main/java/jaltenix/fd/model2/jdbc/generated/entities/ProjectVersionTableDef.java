/*
 * Describes table PROJECT_VERSION in schema FD to the row framework, with an eagerly built
 * instance reached through singleton(). AttributesEnum sets the order of all twenty-six columns:
 * each constant's ordinal yields both a 1-based column index and a 0-based attribute index.
 * initStructure appends the columns in exactly that order, so list position matches attribute
 * index. The flex fields are listed with FlexField10 right after FlexField1, and both the enum and
 * the column list keep that sequence. The class also gives the schema and table names, a logger
 * and a factory for empty ProjectVersionDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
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
 * db table definition of {@link ProjectVersion}
 */
public class ProjectVersionTableDef extends
        FlexDBTable<ProjectVersionDBRow> {

    //
    // Logger
    //

    private static final String CLZ_NAM =
            ProjectVersionTableDef.class.getName();
    /**
     * Declared before singleton so that static initialization has already set the logger when the
     * singleton's constructor runs.
     */
    private static final FlexLogger LOG =
            FlexLogger.getLogger(CLZ_NAM);

    //
    // Singleton
    //

    private static ProjectVersionTableDef singleton = new ProjectVersionTableDef();


    /**
     * Private, so the eagerly created static instance is the only one available outside this
     * class.
     */
    private ProjectVersionTableDef() {
    }

    /**
     * Always returns the instance created when the class was loaded.
     */
    public static ProjectVersionTableDef singleton() {
        return singleton;
    }

    //
    // column and attribute (exposed to pojo) enum
    //

    public enum AttributesEnum {

        ProjectVersionId,
        AllFilesRequested,
        ArtifactsPurged,
        BuildSuccessFlag,
        FlexField1,
        FlexField10,
        FlexField2,
        FlexField3,
        FlexField4,
        FlexField5,
        FlexField6,
        FlexField7,
        FlexField8,
        FlexField9,
        IsActive,
        PackageName,
        PackageVersionName,
        ProjectId,
        ProjectStreamId,
        ProjectVersionName,
        ScmRevision,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Adds one to the ordinal. Because FlexField10 sits at ordinal 5, it gets column index 6
         * while FlexField2 gets 7. Any change to the constant order must be repeated in
         * initStructure.
         */
        public int columnIndex() {
            // starts at 1
            return (1 + this.ordinal());
        }

        /**
         * Equals the ordinal, so FlexField10 has attribute index 5, and the last constant,
         * VersionNumber, has 25.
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

        // Entries must be appended in AttributesEnum order so that position i in this list is the
        // column for attribute index i.
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // The primary row identifier is the only column in this table whose first flag is true.
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectVersionId.columnIndex(),
                "PROJECT_VERSION_ID",
                Types.NUMERIC,
                true, true, 20,
                AttributesEnum.ProjectVersionId.name()));
        // A one-character CHAR column, mapped through the String-backed column class, with true as
        // its second flag.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED",
                Types.CHAR, false,
                true, 1, AttributesEnum.AllFilesRequested.name()));
        // Unlike the other one-character columns in this table, this one is declared as
        // Types.VARCHAR rather than Types.CHAR and passes false as its second flag.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.ArtifactsPurged.columnIndex(), "ARTIFACTS_PURGED",
                Types.VARCHAR, false, false,
                1, AttributesEnum.ArtifactsPurged.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.BuildSuccessFlag.columnIndex(), "BUILD_SUCCESS_FLAG",
                Types.CHAR, false,
                true, 1, AttributesEnum.BuildSuccessFlag.name()));
        // All ten flex fields share the same definition: VARCHAR of size 250 with both flags
        // false.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField1.name()));
        // Placed second among the flex fields to match AttributesEnum, where FlexField10 comes
        // directly after FlexField1.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField10.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField2.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField3.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField4.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField5.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField6.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField7.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField8.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9",
                Types.VARCHAR, false, false,
                250, AttributesEnum.FlexField9.name()));
        // A one-character CHAR column like ALL_FILES_REQUESTED and BUILD_SUCCESS_FLAG, with true
        // as its second flag.
        columns.add(new FlexStringDBColumn(
                AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE",
                Types.CHAR, false,
                true, 1, AttributesEnum.IsActive.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME",
                Types.VARCHAR, false,
                true, 255, AttributesEnum.PackageName.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.PackageVersionName.columnIndex(), "PACKAGE_VERSION_NAME",
                Types.VARCHAR, false, false,
                255, AttributesEnum.PackageVersionName.name()));
        // PROJECT_ID passes true as its second flag, while the neighbouring PROJECT_STREAM_ID
        // passes false; both use the Long-backed column class with size 20.
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID",
                Types.NUMERIC, false, true,
                20, AttributesEnum.ProjectId.name()));
        columns.add(new FlexLongDBColumn(
                AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID",
                Types.NUMERIC, false, false,
                20, AttributesEnum.ProjectStreamId.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME",
                Types.VARCHAR, false,
                true, 255, AttributesEnum.ProjectVersionName.name()));
        columns.add(new FlexStringDBColumn(
                AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION",
                Types.VARCHAR, false, false,
                255, AttributesEnum.ScmRevision.name()));
        // The audit columns CREATED_ON, CREATED_BY, UPDATED_ON and UPDATED_BY are defined here
        // exactly as in the other two tables: timestamps of size 11 and strings of size 128.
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
        // In this table VERSION_NUMBER passes false as its second flag, whereas
        // PROJECT_VERSION_ITS_ISSUE passes true for the same column.
        columns.add(new FlexIntegerDBColumn(
                AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
                Types.NUMERIC, false,
                false, 8, AttributesEnum.VersionNumber.name()));

        // The returned list holds twenty-six columns, one for each AttributesEnum constant.
        return columns;
    }


    @Override
    public String getSchemaName() {

        // The same schema name is used by all the table definitions shown.
        return "FD";
    }

    @Override
    public String getTableName() {

        return "PROJECT_VERSION";
    }

    @Override
    protected FlexLogger getLogger() {

        return LOG;
    }

    /**
     * create {@link ProjectVersionDBRow} factory method
     */
    @Override
    public ProjectVersionDBRow createRowInstance() {

        // Each call builds a new, unshared ProjectVersionDBRow.
        return new ProjectVersionDBRow();
    }
}
