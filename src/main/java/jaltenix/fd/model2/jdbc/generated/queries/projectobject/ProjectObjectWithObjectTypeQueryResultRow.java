package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
  * Auto generated code, do not edit
  */
public class ProjectObjectWithObjectTypeQueryResultRow
    extends FlexDBQueryResultRow
{
    public static final int PROJECTOBJECTID_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.ProjectObjectId.name();
    public static final int PROJECTID_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.ProjectId.name();
    public static final int OBJECTTYPEID_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectTypeId.attributeIndex();
    public static final String OBJECTTYPEID_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectTypeId.name();
    public static final int POSEQUENCENUMBER_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.PoSequenceNumber.attributeIndex();
    public static final String POSEQUENCENUMBER_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.PoSequenceNumber.name();
    public static final int OBJECTPATH_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectPath.name();
    public static final int SUBCOMPONENTNAME_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.SubComponentType.name();
    public static final int ISACTIVE_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.IsActive.name();
    public static final int OBJECTTYPECODE_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.ObjectTypeCode.name();
    public static final int TYPEDISPLAYNAME_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.TypeDisplayName.attributeIndex();
    public static final String TYPEDISPLAYNAME_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.TypeDisplayName.name();
    public static final int OTISACTIVE_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.OtIsActive.attributeIndex();
    public static final String OTISACTIVE_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.OtIsActive.name();
    public static final int OTSEQUENCENUMBER_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.OtSequenceNumber.attributeIndex();
    public static final String OTSEQUENCENUMBER_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.OtSequenceNumber.name();
    public static final int UPDATEDON_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.UpdatedBy.name();
    public static final int SOURCETYPE_INDEX = ProjectObjectWithObjectTypeQuery.AttributesEnum.SourceType.attributeIndex();
    public static final String SOURCETYPE_NAME = ProjectObjectWithObjectTypeQuery.AttributesEnum.SourceType.name();

    public ProjectObjectWithObjectTypeQueryResultRow()
    {
        super();
        mValues = new Serializable[ProjectObjectWithObjectTypeQuery.AttributesEnum.values().length];
    }

    public Long getProjectObjectId() { return (Long)getAttributeValue(PROJECTOBJECTID_INDEX); }
    public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
    public Long getObjectTypeId() { return (Long)getAttributeValue(OBJECTTYPEID_INDEX); }
    public Integer getPoSequenceNumber() { return (Integer)getAttributeValue(POSEQUENCENUMBER_INDEX); }
    public String getObjectPath() { return (String)getAttributeValue(OBJECTPATH_INDEX); }
    public String getSubComponentName() { return (String)getAttributeValue(SUBCOMPONENTNAME_INDEX); }
    public String getSubComponentType() { return (String)getAttributeValue(SUBCOMPONENTTYPE_INDEX); }
    public String getIsActive() { return (String)getAttributeValue(ISACTIVE_INDEX); }
    public String getObjectTypeCode() { return (String)getAttributeValue(OBJECTTYPECODE_INDEX); }
    public String getTypeDisplayName() { return (String)getAttributeValue(TYPEDISPLAYNAME_INDEX); }
    public String getOtIsActive() { return (String)getAttributeValue(OTISACTIVE_INDEX); }
    public Integer getOtSequenceNumber() { return (Integer)getAttributeValue(OTSEQUENCENUMBER_INDEX); }
    public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }
    public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }
    public String getSourceType() { return (String)getAttributeValue(SOURCETYPE_INDEX); }
}
