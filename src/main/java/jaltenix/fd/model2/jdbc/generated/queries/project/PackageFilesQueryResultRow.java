/*
 * Holds the twelve values of one PackageFilesQuery row and exposes them through typed getters.
 * Each INDEX constant is the 0-based slot of an attribute in mValues, and each NAME constant is
 * the enum constant's name. Both are taken from PackageFilesQuery.AttributesEnum, so they follow
 * any change to that enum. The getters cast the stored Serializable to Long, Integer or String,
 * matching the column classes the query registered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQuery.AttributesEnum;

import java.io.Serializable;

public class PackageFilesQueryResultRow extends FlexDBQueryResultRow {

    /**
     * PROJECTID_INDEX is 0 and OBJECTTYPECODE_INDEX is 11, matching the ordinals. The NAME values
     * equal the attribute names passed to select, such as "ProjectId".
     */
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = AttributesEnum.ProjectObjectId.name();
    public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
    public static final int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
    public static final int SUBCOMPONENTNAME_INDEX = AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = AttributesEnum.SubComponentType.name();
    public static final int DESTRUCTIVE_INDEX = AttributesEnum.Destructive.attributeIndex();
    public static final String DESTRUCTIVE_NAME = AttributesEnum.Destructive.name();
    public static final int POACTIVE_INDEX = AttributesEnum.PoActive.attributeIndex();
    public static final String POACTIVE_NAME = AttributesEnum.PoActive.name();
    public static final int OTACTIVE_INDEX = AttributesEnum.OtActive.attributeIndex();
    public static final String OTACTIVE_NAME = AttributesEnum.OtActive.name();
    public static final int TYPEDISPLAYNAME_INDEX = AttributesEnum.TypeDisplayName.attributeIndex();
    public static final String TYPEDISPLAYNAME_NAME = AttributesEnum.TypeDisplayName.name();
    public static final int OBJECTTYPECODE_INDEX = AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = AttributesEnum.ObjectTypeCode.name();

    public PackageFilesQueryResultRow() {
        // The array length follows the enum, here 12, so every INDEX constant is a valid slot.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * A value of another type in the slot would raise ClassCastException here; a null value passes
     * the cast as null.
     */
    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    public Long getProjectObjectId() {
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
    }
    /**
     * Integer rather than Long, because SEQUENCE_NUMBER was registered with FlexIntegerDBColumn.
     */
    public Integer getSequenceNumber() {
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    public String getObjectPath() {
        return (String) getAttributeValue(OBJECTPATH_INDEX);
    }
    public String getSubComponentName() {
        return (String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }
    public String getSubComponentType() {
        return (String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }
    /**
     * The three CHAR columns, DESTRUCTIVE, PO_ACTIVE and OT_ACTIVE, come back as their raw String
     * values with no conversion.
     */
    public String getDestructive() {
        return (String) getAttributeValue(DESTRUCTIVE_INDEX);
    }
    public String getPoActive() {
        return (String) getAttributeValue(POACTIVE_INDEX);
    }
    public String getOtActive() {
        return (String) getAttributeValue(OTACTIVE_INDEX);
    }
    public String getTypeDisplayName() {
        return (String) getAttributeValue(TYPEDISPLAYNAME_INDEX);
    }
    public String getObjectTypeCode() {
        return (String) getAttributeValue(OBJECTTYPECODE_INDEX);
    }

}
