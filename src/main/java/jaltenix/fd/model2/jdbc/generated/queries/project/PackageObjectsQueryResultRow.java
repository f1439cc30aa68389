/*
 * Holds one PackageObjectsQuery row as eleven Serializable slots and reads them back through typed
 * getters. The INDEX and NAME constants are derived from PackageObjectsQuery.AttributesEnum, so
 * slot numbers and attribute names follow that enum's order and spelling. Each getter casts to the
 * type of the column class the query registered: Long for the id columns, Integer for the sequence
 * columns and String for the rest.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageObjectsQuery.AttributesEnum;

import java.io.Serializable;

public class PackageObjectsQueryResultRow extends FlexDBQueryResultRow {

    /**
     * Slots run from PACKAGEOBJECTID_INDEX 0 to SOURCETYPE_INDEX 10. NAME values are enum names
     * such as "PackageObjectId", matching the attribute names given to select.
     */
    public static final int PACKAGEOBJECTID_INDEX = AttributesEnum.PackageObjectId.attributeIndex();
    public static final String PACKAGEOBJECTID_NAME = AttributesEnum.PackageObjectId.name();
    public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
    public static final int SCMREVISION_INDEX = AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME = AttributesEnum.ScmRevision.name();
    public static final int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = AttributesEnum.ProjectObjectId.name();
    public static final int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
    public static final int SUBCOMPONENTNAME_INDEX = AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = AttributesEnum.SubComponentType.name();
    public static final int OBJECTPATHSEQUENCE_INDEX = AttributesEnum.ObjectPathSequence.attributeIndex();
    public static final String OBJECTPATHSEQUENCE_NAME = AttributesEnum.ObjectPathSequence.name();
    public static final int OBJECTTYPECODE_INDEX = AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = AttributesEnum.ObjectTypeCode.name();
    public static final int OBJECTTYPESEQUENCE_INDEX = AttributesEnum.ObjectTypeSequence.attributeIndex();
    public static final String OBJECTTYPESEQUENCE_NAME = AttributesEnum.ObjectTypeSequence.name();
    public static final int SOURCETYPE_INDEX = AttributesEnum.SourceType.attributeIndex();
    public static final String SOURCETYPE_NAME = AttributesEnum.SourceType.name();

    public PackageObjectsQueryResultRow() {
        // The array is sized from the enum, 11 here, so no INDEX constant falls outside it.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * The cast throws ClassCastException if the slot holds a value of another type, and it passes
     * a null through as null.
     */
    public Long getPackageObjectId() {
        return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX);
    }
    /**
     * Integer, matching the FlexIntegerDBColumn used for SEQUENCE_NUMBER; OBJECT_PATH_SEQUENCE and
     * OBJECT_TYPE_SEQUENCE below follow the same rule.
     */
    public Integer getSequenceNumber() {
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    public String getScmRevision() {
        return (String) getAttributeValue(SCMREVISION_INDEX);
    }
    /**
     * ProjectObjectId is a Long here, as it is in PackageFilesQueryResultRow.
     */
    public Long getProjectObjectId() {
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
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
    public Integer getObjectPathSequence() {
        return (Integer) getAttributeValue(OBJECTPATHSEQUENCE_INDEX);
    }
    public String getObjectTypeCode() {
        return (String) getAttributeValue(OBJECTTYPECODE_INDEX);
    }
    public Integer getObjectTypeSequence() {
        return (Integer) getAttributeValue(OBJECTTYPESEQUENCE_INDEX);
    }
    /**
     * SourceType is the last slot, index 10, read as the raw VARCHAR string.
     */
    public String getSourceType() {
        return (String) getAttributeValue(SOURCETYPE_INDEX);
    }

}
