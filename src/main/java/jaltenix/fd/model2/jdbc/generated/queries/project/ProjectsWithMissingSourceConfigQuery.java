/*
 * Defines the shape of a query whose result has one column: the enum gives ProjectId a 1-based
 * column position and a 0-based row slot, initStructure registers a Long column named PROJECT_ID
 * at that position, and createRowInstance supplies ProjectsWithMissingSourceConfigQueryResultRow
 * to hold each result.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectsWithMissingSourceConfigQuery extends FlexDBGeneratedQuery<ProjectsWithMissingSourceConfigQueryResultRow>
{
    private static final String CLZ_NAM = ProjectsWithMissingSourceConfigQuery.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    public enum AttributesEnum
    {
            ProjectId;

            // getter method that returns the column index
            public int columnIndex()
            {
                // JDBC columns count from 1 and row slots from 0: ProjectId, ordinal 0, reads
                // column 1 and is stored in slot 0.
                return 1 + ordinal();
            }
            // getter method that returns the attribute index
            public int attributeIndex()
            {
                return ordinal();
            }
    }

    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
    }

    @Override
    public ProjectsWithMissingSourceConfigQueryResultRow createRowInstance()
    {
        return new ProjectsWithMissingSourceConfigQueryResultRow();
    }

    @Override protected FlexLogger getLogger() { return LOG; }
}
