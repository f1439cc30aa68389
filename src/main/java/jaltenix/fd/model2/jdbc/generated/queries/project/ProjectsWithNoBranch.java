/*
 * Declares a query result of one Long column, PROJECT_ID, mapped to the ProjectId attribute, and
 * creates ProjectsWithNoBranchResultRow objects to hold each row; its structure matches
 * ProjectsWithMissingSourceConfigQuery in the same package.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectsWithNoBranch extends FlexDBGeneratedQuery<ProjectsWithNoBranchResultRow>
{
    private static final String CLZ_NAM = ProjectsWithNoBranch.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        ProjectId;

        public int columnIndex()
        {
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    @Override protected void initStructure()
    {
        // columnIndex() gives 1 for ProjectId, so the value is read from result column 1;
        // "PROJECT_ID" is the column name, while the last argument is the enum name "ProjectId".
        this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2,
            AttributesEnum.ProjectId.name()));
    }

    @Override
    public ProjectsWithNoBranchResultRow createRowInstance()
    {
        return new ProjectsWithNoBranchResultRow();
    }

    @Override protected FlexLogger getLogger()
    {
        return LOG;
    }
}
