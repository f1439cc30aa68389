/*
 * Typed view of one ProjectPackageInUseByReleaseQuery row. The inherited mValues array gets one
 * slot per AttributesEnum constant, and each getter casts the value at its INDEX slot to the type
 * matching that column's class in the query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Query to get the releases in which project packages are in use
 */

public class ProjectPackageInUseByReleaseQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * The INDEX constants are 0 to 4 in enum order, from RelDefinitionId to RelStatus. The NAME
     * constants are the enum names, so they change if an enum constant is renamed.
     */
    public static final int RELDEFINITIONID_INDEX = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelDefinitionId.name();
    public static final int RELNAME_INDEX = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelName.name();
    public static final int PROJECTID_INDEX = ProjectPackageInUseByReleaseQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectPackageInUseByReleaseQuery.AttributesEnum.ProjectId.name();
    public static final int PACKAGENAME_INDEX = ProjectPackageInUseByReleaseQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ProjectPackageInUseByReleaseQuery.AttributesEnum.PackageName.name();
    public static final int RELSTATUS_INDEX = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelStatus.attributeIndex();
    public static final String RELSTATUS_NAME = ProjectPackageInUseByReleaseQuery.AttributesEnum.RelStatus.name();

    public ProjectPackageInUseByReleaseQueryResultRow()
    {
        super();
        // Five enum constants give five slots, covering every INDEX constant above.
        mValues = new Serializable[ProjectPackageInUseByReleaseQuery.AttributesEnum.values().length];
    }

    /**
     * Release and project identifiers come back as Long; a slot holding another type makes the
     * cast throw ClassCastException.
     */
    public Long getRelDefinitionId()
    {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }
    public String getRelName()
    {
        return (String) getAttributeValue(RELNAME_INDEX);
    }
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    /**
     * RelStatus is returned as text, so any status values are interpreted by the caller.
     */
    public String getRelStatus()
    {
        return (String) getAttributeValue(RELSTATUS_INDEX);
    }
}
