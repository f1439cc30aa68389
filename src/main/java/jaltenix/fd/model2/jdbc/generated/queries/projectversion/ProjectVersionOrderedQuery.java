/*
 * Describes a query over project versions: nine attributes, the database column each one reads,
 * its SQL type and the row class that receives the results. AttributesEnum fixes the order and
 * gives each attribute a 1-based column index and a 0-based slot index in the result row.
 * initStructure registers one column per constant through select. createRowInstance supplies empty
 * rows, and getLogger hands this class's logger to the inherited query code.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
* GENERATED CODE - DO NOT MODIFY
*/
public class ProjectVersionOrderedQuery extends FlexDBGeneratedQuery<ProjectVersionOrderedQueryResultRow> {
    private final static String CLZ_NAM = ProjectVersionOrderedQuery.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The order of these constants is the single source of both indices, so inserting or moving
     * one shifts every later column position and row slot together.
     */
    public enum AttributesEnum {
        ProjectVersionId,
        ProjectVersionName,
        ProjectStreamId,
        ProjectId,
        IsActive,
        ArtifactsPurged,
        AllFilesRequested,
        PackageName,
        BuildSuccessFlag;

        /**
         * Gives a 1-based position: ProjectVersionId (ordinal 0) gets 1 and BuildSuccessFlag
         * (ordinal 8) gets 9.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * Gives a 0-based slot in the row's value array, always one less than columnIndex. For
         * example, ProjectId is column 4 and slot 3.
         */
        public int attributeIndex() {
             return this.ordinal();

         }
    } // end enum AttributesEnum

    @Override
    protected void initStructure() {
        // Each select call passes four things: the constant's column index, the SQL column name, a
        // java.sql.Types code, and the constant's name as the attribute name. The calls follow
        // enum order.
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),
            "PROJECT_VERSION_ID", 
            Types.NUMERIC,
            AttributesEnum.ProjectVersionId.name()));

        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(),
            "PROJECT_VERSION_NAME", 
            Types.VARCHAR,
            AttributesEnum.ProjectVersionName.name()));

        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(),
            "PROJECT_STREAM_ID", 
            Types.NUMERIC,
            AttributesEnum.ProjectStreamId.name()));

        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
            "PROJECT_ID", 
            Types.NUMERIC,
            AttributesEnum.ProjectId.name()));

        // IS_ACTIVE is declared as CHAR but is still mapped by a string column, so the row hands
        // it back as a String.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),
            "IS_ACTIVE", 
            Types.CHAR,
            AttributesEnum.IsActive.name()));

        select(new FlexStringDBColumn(AttributesEnum.ArtifactsPurged.columnIndex(),
            "ARTIFACTS_PURGED", 
            Types.VARCHAR,
            AttributesEnum.ArtifactsPurged.name()));

        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(),
            "ALL_FILES_REQUESTED", 
            Types.CHAR,
            AttributesEnum.AllFilesRequested.name()));

        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(),
            "PACKAGE_NAME", 
            Types.VARCHAR,
            AttributesEnum.PackageName.name()));

        select(new FlexStringDBColumn(AttributesEnum.BuildSuccessFlag.columnIndex(),
            "BUILD_SUCCESS_FLAG", 
            Types.CHAR,
            AttributesEnum.BuildSuccessFlag.name()));
    }

    @Override
    public ProjectVersionOrderedQueryResultRow createRowInstance() {
        // Returns a fresh row, one per call, whose slot count matches this enum.
        return new ProjectVersionOrderedQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
