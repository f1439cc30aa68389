/*
 * Holds one ProjectsWithNoBranch result: a single Long project id in a one-slot array sized from
 * the query's enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectsWithNoBranchResultRow extends FlexDBQueryResultRow
{
    public static final int PROJECTID_INDEX = ProjectsWithNoBranch.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectsWithNoBranch.AttributesEnum.ProjectId.name();

    public ProjectsWithNoBranchResultRow()
    {
        mValues = new Serializable[ProjectsWithNoBranch.AttributesEnum.values().length];
    }

    public Long getProjectId()
    {
        // A null slot value passes this cast and is returned as null, so callers unboxing it to
        // long must check first.
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
}
