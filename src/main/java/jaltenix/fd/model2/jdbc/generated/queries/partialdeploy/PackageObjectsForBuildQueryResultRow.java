/*
 * Holds one PackageObjectsForBuildQuery result as an array of seventeen values, one per enum
 * constant, and exposes each through a typed getter that casts the stored value. Each *_INDEX
 * constant is the enum ordinal that chooses the array slot. Each *_NAME constant is the enum name,
 * the same string the query passed as the attribute name when registering that column.
 * PackageObjectsForBuildQueryExtResultRow extends this class and reads the two attribute-value
 * getters defined here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

// Generated Query Result Row
public class PackageObjectsForBuildQueryResultRow extends FlexDBQueryResultRow {

    public PackageObjectsForBuildQueryResultRow() {
        // The array length is the enum count, seventeen, so valid slots run from 0 to 16 and each
        // attributeIndex fits. Adding an enum constant grows the array without any change to this
        // line.
        this.mValues = new Serializable[PackageObjectsForBuildQuery.AttributesEnum.values().length];
    }


    /**
     * Indexes are computed from the enum at class initialization, so they follow any reordering of
     * the query's constants; PROJECTVERSIONID_INDEX is 0 because ProjectVersionId has ordinal 0.
     */
    public static final int PROJECTVERSIONID_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = PackageObjectsForBuildQuery.AttributesEnum.ProjectVersionId.name();

    public static final int PROJECTOBJECTID_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = PackageObjectsForBuildQuery.AttributesEnum.ProjectObjectId.name();

    public static final int PACKAGEOBJECTID_INDEX = PackageObjectsForBuildQuery.AttributesEnum.PackageObjectId.attributeIndex();
    public static final String PACKAGEOBJECTID_NAME = PackageObjectsForBuildQuery.AttributesEnum.PackageObjectId.name();

    public static final int HASH_INDEX = PackageObjectsForBuildQuery.AttributesEnum.Hash.attributeIndex();
    public static final String HASH_NAME = PackageObjectsForBuildQuery.AttributesEnum.Hash.name();

    public static final int SEQUENCENUMBER_INDEX = PackageObjectsForBuildQuery.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = PackageObjectsForBuildQuery.AttributesEnum.SequenceNumber.name();

    public static final int OBJECTPATH_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = PackageObjectsForBuildQuery.AttributesEnum.ObjectPath.name();

    public static final int SUBCOMPONENTNAME_INDEX = PackageObjectsForBuildQuery.AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = PackageObjectsForBuildQuery.AttributesEnum.SubComponentName.name();

    public static final int SUBCOMPONENTTYPE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = PackageObjectsForBuildQuery.AttributesEnum.SubComponentType.name();

    public static final int DESTRUCTIVE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.Destructive.attributeIndex();
    public static final String DESTRUCTIVE_NAME = PackageObjectsForBuildQuery.AttributesEnum.Destructive.name();

    public static final int OBJECTTYPECODE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = PackageObjectsForBuildQuery.AttributesEnum.ObjectTypeCode.name();

    public static final int SCMREVISION_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME = PackageObjectsForBuildQuery.AttributesEnum.ScmRevision.name();

    public static final int FROMPACKAGEOBJECTID_INDEX = PackageObjectsForBuildQuery.AttributesEnum.FromPackageObjectId.attributeIndex();
    public static final String FROMPACKAGEOBJECTID_NAME = PackageObjectsForBuildQuery.AttributesEnum.FromPackageObjectId.name();

    public static final int ISEXPRESSION_INDEX = PackageObjectsForBuildQuery.AttributesEnum.IsExpression.attributeIndex();
    public static final String ISEXPRESSION_NAME = PackageObjectsForBuildQuery.AttributesEnum.IsExpression.name();

    public static final int OBJECTATTRIBUTECODE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.ObjectAttributeCode.attributeIndex();
    public static final String OBJECTATTRIBUTECODE_NAME = PackageObjectsForBuildQuery.AttributesEnum.ObjectAttributeCode.name();

    public static final int DATATYPE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.Datatype.attributeIndex();
    public static final String DATATYPE_NAME = PackageObjectsForBuildQuery.AttributesEnum.Datatype.name();

    public static final int ATTRIBUTEVALUESMALL_INDEX = PackageObjectsForBuildQuery.AttributesEnum.AttributeValueSmall.attributeIndex();
    public static final String ATTRIBUTEVALUESMALL_NAME = PackageObjectsForBuildQuery.AttributesEnum.AttributeValueSmall.name();

    /**
     * ATTRIBUTEVALUELARGE_INDEX is 16, the last slot of the seventeen-element array.
     */
    public static final int ATTRIBUTEVALUELARGE_INDEX = PackageObjectsForBuildQuery.AttributesEnum.AttributeValueLarge.attributeIndex();
    public static final String ATTRIBUTEVALUELARGE_NAME = PackageObjectsForBuildQuery.AttributesEnum.AttributeValueLarge.name();


    /**
     * The Long getters serve the NUMERIC id columns registered with the Long column class. A null
     * slot yields null, and a stored value of another type throws ClassCastException at the cast.
     */
    public Long getProjectVersionId() {
        return (Long) this.getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public Long getProjectObjectId() {
        return (Long) this.getAttributeValue(PROJECTOBJECTID_INDEX);
    }

    public Long getPackageObjectId() {
        return (Long) this.getAttributeValue(PACKAGEOBJECTID_INDEX);
    }

    public String getHash() {
        return (String) this.getAttributeValue(HASH_INDEX);
    }

    /**
     * This is the only Integer getter, matching the Integer column class the query uses for
     * SEQUENCE_NUMBER.
     */
    public Integer getSequenceNumber() {
        return (Integer) this.getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    public String getObjectPath() {
        return (String) this.getAttributeValue(OBJECTPATH_INDEX);
    }

    public String getSubComponentName() {
        return (String) this.getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }

    public String getSubComponentType() {
        return (String) this.getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }

    /**
     * Returns the raw String read from the CHAR column, with no conversion to boolean here.
     */
    public String getDestructive() {
        return (String) this.getAttributeValue(DESTRUCTIVE_INDEX);
    }

    public String getObjectTypeCode() {
        return (String) this.getAttributeValue(OBJECTTYPECODE_INDEX);
    }

    public String getScmRevision() {
        return (String) this.getAttributeValue(SCMREVISION_INDEX);
    }

    /**
     * FROM_PACKAGE_OBJECT_ID is read like the other ids; a null value stays null because the
     * getter returns a boxed Long.
     */
    public Long getFromPackageObjectId() {
        return (Long) this.getAttributeValue(FROMPACKAGEOBJECTID_INDEX);
    }

    /**
     * Like getDestructive, this returns a CHAR column as a String without conversion.
     */
    public String getIsExpression() {
        return (String) this.getAttributeValue(ISEXPRESSION_INDEX);
    }

    public String getObjectAttributeCode() {
        return (String) this.getAttributeValue(OBJECTATTRIBUTECODE_INDEX);
    }

    public String getDatatype() {
        return (String) this.getAttributeValue(DATATYPE_INDEX);
    }

    /**
     * Holds the VARCHAR half of the split attribute value. The Ext subclass's getAttributeValue
     * passes this value and the large value to _useSmallOrLargeColumnValue.
     */
    public String getAttributeValueSmall() {
        return (String) this.getAttributeValue(ATTRIBUTEVALUESMALL_INDEX);
    }

    /**
     * Cast to String even though the query registers this column as CLOB, so the value stored in
     * this slot must be a String or null.
     */
    public String getAttributeValueLarge() {
        return (String) this.getAttributeValue(ATTRIBUTEVALUELARGE_INDEX);
    }

}
