/*
 * Describes a query that returns package object details for project versions, across twelve
 * attributes. For each attribute it sets the source column, the SQL type and the Java column kind.
 * AttributesEnum fixes the order and derives each attribute's 1-based column position and 0-based
 * row slot from its ordinal. initStructure registers the twelve columns in that order through
 * select. createRowInstance produces the empty row objects the results are placed in, and
 * getLogger supplies this class's logger to the inherited query code.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
* GENERATED CODE - DO NOT MODIFY
*/
public class ProjectVersionPackageObjectDetailsQuery extends FlexDBGeneratedQuery<ProjectVersionPackageObjectDetailsQueryResultRow> {

    private final static String CLZ_NAM = ProjectVersionPackageObjectDetailsQuery.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Twelve constants give column positions 1 through 12 and slots 0 through 11. Moving a
     * constant changes both of its indices and those of every constant after it.
     */
    public enum AttributesEnum {
        ProjectId,
        ProjectVersionName,
        ObjectPath,
        PackageName,
        PackageObjectId,
        ProjectObjectId,
        ProjectVersionId,
        Hash,
        SequenceNumber,
        SubComponentType,
        SubComponentName,
        Destructive;

        /**
         * Adds 1 to the ordinal: ProjectId (ordinal 0) is column 1 and Destructive (ordinal 11) is
         * column 12.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * Returns the ordinal itself, so Hash sits in slot 7 and is column 8.
         */
        public int attributeIndex() {
             return this.ordinal();

         }
    } // end enum AttributesEnum

    @Override
    protected void initStructure() {
        // Each call pairs a constant's column index with its SQL column name, a java.sql.Types
        // code, and the constant's name as the attribute name.
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
            "PROJECT_ID",
            Types.NUMERIC,
            AttributesEnum.ProjectId.name()));

        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(),
            "PROJECT_VERSION_NAME",
            Types.VARCHAR,
            AttributesEnum.ProjectVersionName.name()));

        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(),
            "OBJECT_PATH",
            Types.VARCHAR,
            AttributesEnum.ObjectPath.name()));

        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(),
            "PACKAGE_NAME",
            Types.VARCHAR,
            AttributesEnum.PackageName.name()));

        // PACKAGE_OBJECT_ID is mapped as a Long, like the other id columns.
        select(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(),
            "PACKAGE_OBJECT_ID",
            Types.NUMERIC,
            AttributesEnum.PackageObjectId.name()));

        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(),
            "PROJECT_OBJECT_ID",
            Types.NUMERIC,
            AttributesEnum.ProjectObjectId.name()));

        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),
            "PROJECT_VERSION_ID",
            Types.NUMERIC,
            AttributesEnum.ProjectVersionId.name()));

        select(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(),
            "HASH",
            Types.VARCHAR,
            AttributesEnum.Hash.name()));

        // SEQUENCE_NUMBER is declared NUMERIC like the id columns but mapped by an integer column
        // rather than a long one, so its values are read as Integer.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),
            "SEQUENCE_NUMBER",
            Types.NUMERIC,
            AttributesEnum.SequenceNumber.name()));

        select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(),
            "SUB_COMPONENT_TYPE",
            Types.VARCHAR,
            AttributesEnum.SubComponentType.name()));

        select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(),
            "SUB_COMPONENT_NAME",
            Types.VARCHAR,
            AttributesEnum.SubComponentName.name()));

        // DESTRUCTIVE is a CHAR column mapped by a string column, so it is returned as text, not
        // as a flag.
        select(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(),
            "DESTRUCTIVE",
            Types.CHAR,
            AttributesEnum.Destructive.name()));
    }

    @Override
    public ProjectVersionPackageObjectDetailsQueryResultRow createRowInstance() {
        // Returns a new, empty row of the type given as the class's generic parameter, so the
        // factory and the query's declared result type name the same row class.
        return new ProjectVersionPackageObjectDetailsQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        // Returns the single logger created at class load for this class's name.
        return LOG;
    }

}
