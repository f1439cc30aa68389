package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
  * Auto generated code, do not edit
  */
public class ProjectPackageObjectsQueryResultRow
    extends FlexDBQueryResultRow
{
    public static final int PROJECTPACKAGEID_INDEX = ProjectPackageObjectsQuery.AttributesEnum.ProjectPackageId.attributeIndex();
    public static final String PROJECTPACKAGEID_NAME = ProjectPackageObjectsQuery.AttributesEnum.ProjectPackageId.name();
    public static final int PROJECTID_INDEX = ProjectPackageObjectsQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectPackageObjectsQuery.AttributesEnum.ProjectId.name();
    public static final int PACKAGENAME_INDEX = ProjectPackageObjectsQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ProjectPackageObjectsQuery.AttributesEnum.PackageName.name();
    public static final int PROJECTPACKAGEFILEID_INDEX = ProjectPackageObjectsQuery.AttributesEnum.ProjectPackageFileId.attributeIndex();
    public static final String PROJECTPACKAGEFILEID_NAME = ProjectPackageObjectsQuery.AttributesEnum.ProjectPackageFileId.name();
    public static final int PROJECTOBJECTID_INDEX = ProjectPackageObjectsQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = ProjectPackageObjectsQuery.AttributesEnum.ProjectObjectId.name();
    public static final int OBJECTPATH_INDEX = ProjectPackageObjectsQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = ProjectPackageObjectsQuery.AttributesEnum.ObjectPath.name();

    public ProjectPackageObjectsQueryResultRow()
    {
        super();
        mValues = new Serializable[ProjectPackageObjectsQuery.AttributesEnum.values().length];
    }

    public Long getProjectPackageId() { return (Long)getAttributeValue(PROJECTPACKAGEID_INDEX); }
    public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
    public String getPackageName() { return (String)getAttributeValue(PACKAGENAME_INDEX); }
    public Long getProjectPackageFileId() { return (Long)getAttributeValue(PROJECTPACKAGEFILEID_INDEX); }
    public Long getProjectObjectId() { return (Long)getAttributeValue(PROJECTOBJECTID_INDEX); }
    public String getObjectPath() { return (String)getAttributeValue(OBJECTPATH_INDEX); }
}
