/*
 * Holds one result row of ProjectsWithMissingSourceConfigQuery, a single Long project id stored in
 * a one-slot array.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row for {@link ProjectsWithMissingSourceConfigQuery}
 *
 */
public class ProjectsWithMissingSourceConfigQueryResultRow extends FlexDBQueryResultRow
{
    public static final int PROJECTID_INDEX = ProjectsWithMissingSourceConfigQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectsWithMissingSourceConfigQuery.AttributesEnum.ProjectId.name();

    public ProjectsWithMissingSourceConfigQueryResultRow()
    {
        // With ProjectId as the enum's only constant the array has length 1, and PROJECTID_INDEX,
        // ordinal 0, addresses that slot.
        mValues = new Serializable[ProjectsWithMissingSourceConfigQuery.AttributesEnum.values().length];
    }

    public Long getProjectId()
    {
        return (java.lang.Long) getAttributeValue(PROJECTID_INDEX);
    }
}
