package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Auto generated code, do not edit
 */
public class ProjectPackageObjectsQuery
    extends FlexDBGeneratedQuery<ProjectPackageObjectsQueryResultRow>
{
    private static final String CLZ_NAM = ProjectPackageObjectsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
    *  This is used to enumerate every attribute returned by this query.
    */
    public static enum AttributesEnum
    {
        ProjectPackageId,
        ProjectId,
        PackageName,
        ProjectPackageFileId,
        ProjectObjectId,
        ObjectPath
        ;

        public int columnIndex()
        {
            return 1 + this.ordinal();
        }

        public int attributeIndex()
        {
            return this.ordinal();
        }
    }

    /* (non-Javadoc)
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#initStructure()
    */
    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID", Types.NUMERIC, AttributesEnum.ProjectPackageId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectPackageFileId.columnIndex(), "PROJECT_PACKAGE_FILE_ID", Types.NUMERIC, AttributesEnum.ProjectPackageFileId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
    }

    /* (non-Javadoc)
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#createRowInstance()
    */
    @Override
    public ProjectPackageObjectsQueryResultRow createRowInstance()
    {
        return new ProjectPackageObjectsQueryResultRow();
    }
}
