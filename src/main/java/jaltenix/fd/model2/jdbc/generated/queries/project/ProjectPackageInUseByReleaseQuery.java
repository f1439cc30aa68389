/*
 * Generated query listing releases together with the project packages they use. Each row holds a
 * release definition id, release name, project id, package name and release status. initStructure
 * registers five select columns at the 1-based positions given by AttributesEnum, with no where
 * parameters. createRowInstance supplies ProjectPackageInUseByReleaseQueryResultRow, whose slots
 * use the same enum's 0-based attributeIndex.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Query to get the releases in which project packages are in use
 */

public class ProjectPackageInUseByReleaseQuery extends FlexDBGeneratedQuery<ProjectPackageInUseByReleaseQueryResultRow>
{

    private static final String CLZ_NAM = ProjectPackageInUseByReleaseQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        RelDefinitionId,
        RelName,
        ProjectId,
        PackageName,
        RelStatus,
        ;

        /**
         * For example, RelStatus has ordinal 4, so it maps to result column 5 and row slot 4.
         * Reordering the constants changes both numbers for every moved attribute.
         */
        public int columnIndex(){ return (1 + this.ordinal()); }
        public int attributeIndex(){ return (this.ordinal()); }
    }

    
    protected void initStructure()
    {
        // The two identifier columns use FlexLongDBColumn and the three text columns use
        // FlexStringDBColumn; the row getters cast to Long and String to match.
        select(new FlexLongDBColumn(ProjectPackageInUseByReleaseQuery.AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, ProjectPackageInUseByReleaseQuery.AttributesEnum.RelDefinitionId.name()));
        select(new FlexStringDBColumn(ProjectPackageInUseByReleaseQuery.AttributesEnum.RelName.columnIndex(), "REL_NAME", 12, ProjectPackageInUseByReleaseQuery.AttributesEnum.RelName.name()));
        select(new FlexLongDBColumn(ProjectPackageInUseByReleaseQuery.AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, ProjectPackageInUseByReleaseQuery.AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(ProjectPackageInUseByReleaseQuery.AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", 12, ProjectPackageInUseByReleaseQuery.AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(ProjectPackageInUseByReleaseQuery.AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", 12, ProjectPackageInUseByReleaseQuery.AttributesEnum.RelStatus.name()));
        
    }
    

    

    public ProjectPackageInUseByReleaseQueryResultRow createRowInstance()
    {
        return new ProjectPackageInUseByReleaseQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
