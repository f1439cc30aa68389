/*
 * Generated query whose rows describe the files of a package: project id, package name, object
 * path, sequence number, type display name, sub-component type and name, and a destructive flag.
 * initStructure registers eight select columns, each at the 1-based position its AttributesEnum
 * constant gives. Unlike ProjectObjectDependenciesQuery, it declares no where parameters and no
 * accessors for them. createRowInstance gives the framework a ProjectPackageFilesQueryResultRow
 * whose slots follow the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Query to get Package details
 * Get the list of files comprising a Package.
 */

public class ProjectPackageFilesQuery extends FlexDBGeneratedQuery<ProjectPackageFilesQueryResultRow>
{

    private static final String CLZ_NAM = ProjectPackageFilesQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        ProjectId,
        PackageName,
        ObjectPath,
        SequenceNumber,
        TypeDisplayName,
        SubComponentType,
        SubComponentName,
        Destructive,
        ;

        /**
         * For example, Destructive has ordinal 7, so it is result column 8 and row slot 7. Column
         * and slot always differ by one, and inserting a constant moves every later column.
         */
        public int columnIndex(){ return (1 + this.ordinal()); }
        public int attributeIndex(){ return (this.ordinal()); }
    }

    
    protected void initStructure()
    {
        select(new FlexLongDBColumn(ProjectPackageFilesQuery.AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, ProjectPackageFilesQuery.AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", 12, ProjectPackageFilesQuery.AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", 12, ProjectPackageFilesQuery.AttributesEnum.ObjectPath.name()));
        // SequenceNumber is the only FlexIntegerDBColumn here, which matches the Integer getter in
        // the row class; the other columns use Long or String column types.
        select(new FlexIntegerDBColumn(ProjectPackageFilesQuery.AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, ProjectPackageFilesQuery.AttributesEnum.SequenceNumber.name()));
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.TypeDisplayName.columnIndex(), "TYPE_DISPLAY_NAME", 12, ProjectPackageFilesQuery.AttributesEnum.TypeDisplayName.name()));
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", 12, ProjectPackageFilesQuery.AttributesEnum.SubComponentType.name()));
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", 12, ProjectPackageFilesQuery.AttributesEnum.SubComponentName.name()));
        // DESTRUCTIVE is read through FlexStringDBColumn, so the row exposes it as a String rather
        // than a boolean.
        select(new FlexStringDBColumn(ProjectPackageFilesQuery.AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", 1, ProjectPackageFilesQuery.AttributesEnum.Destructive.name()));
        
    }
    

    

    /**
     * Each call returns a new, empty row, so rows never share an mValues array.
     */
    public ProjectPackageFilesQueryResultRow createRowInstance()
    {
        return new ProjectPackageFilesQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
