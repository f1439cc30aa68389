/*
 * Holds one result row of PackageObjectsForDeployQuery as an array of Serializable values indexed
 * by attribute position, with a typed getter per column. Every index and name constant is derived
 * from the query's AttributesEnum, so this class follows that enum's order and keeps no numbering
 * of its own. Each getter reads its slot through the inherited getAttributeValue and casts it to
 * the Java type paired with the column class chosen in the query's select list.
 * PackageObjectsForDeployQueryExtResultRow builds its combined attribute value on top of these
 * getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/** This provides the result row record. 
 * Getters don't need to provide the attribute index leading to better readable code.
 */
// :[GeneratedQueryJavaHeader]$
public class PackageObjectsForDeployQueryResultRow extends FlexDBQueryResultRow 
{
    // :[GeneratedQueryAttributeIndexConstants]$
    public static final int PACKAGEOBJECTID_INDEX = PackageObjectsForDeployQuery.AttributesEnum.PackageObjectId.attributeIndex();
    /**
     * Each attribute has an _INDEX constant, its 0-based slot in the value array, and a _NAME
     * constant equal to the enum constant's name, which is also the attribute name the query
     * passes with each select. For example, HASH_INDEX is 2 and HASH_NAME is Hash.
     */
    public static final String PACKAGEOBJECTID_NAME = PackageObjectsForDeployQuery.AttributesEnum.PackageObjectId.name();
    public static final int PROJECTOBJECTID_INDEX = PackageObjectsForDeployQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = PackageObjectsForDeployQuery.AttributesEnum.ProjectObjectId.name();
    public static final int HASH_INDEX = PackageObjectsForDeployQuery.AttributesEnum.Hash.attributeIndex();
    public static final String HASH_NAME = PackageObjectsForDeployQuery.AttributesEnum.Hash.name();
    public static final int ISCHANGED_INDEX = PackageObjectsForDeployQuery.AttributesEnum.IsChanged.attributeIndex();
    public static final String ISCHANGED_NAME = PackageObjectsForDeployQuery.AttributesEnum.IsChanged.name();
    /**
     * SEQUENCENUMBER_INDEX evaluates to 4, the fifth slot, the one read by the Integer getter.
     */
    public static final int SEQUENCENUMBER_INDEX = PackageObjectsForDeployQuery.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = PackageObjectsForDeployQuery.AttributesEnum.SequenceNumber.name();
    public static final int OBJECTPATH_INDEX = PackageObjectsForDeployQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = PackageObjectsForDeployQuery.AttributesEnum.ObjectPath.name();
    public static final int SUBCOMPONENTNAME_INDEX = PackageObjectsForDeployQuery.AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = PackageObjectsForDeployQuery.AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = PackageObjectsForDeployQuery.AttributesEnum.SubComponentType.name();
    public static final int DESTRUCTIVE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.Destructive.attributeIndex();
    public static final String DESTRUCTIVE_NAME = PackageObjectsForDeployQuery.AttributesEnum.Destructive.name();
    public static final int SCMREVISION_INDEX = PackageObjectsForDeployQuery.AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME = PackageObjectsForDeployQuery.AttributesEnum.ScmRevision.name();
    public static final int OBJECTTYPECODE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = PackageObjectsForDeployQuery.AttributesEnum.ObjectTypeCode.name();
    public static final int ISEXPRESSION_INDEX = PackageObjectsForDeployQuery.AttributesEnum.IsExpression.attributeIndex();
    public static final String ISEXPRESSION_NAME = PackageObjectsForDeployQuery.AttributesEnum.IsExpression.name();
    public static final int OBJECTATTRIBUTECODE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.ObjectAttributeCode.attributeIndex();
    public static final String OBJECTATTRIBUTECODE_NAME = PackageObjectsForDeployQuery.AttributesEnum.ObjectAttributeCode.name();
    public static final int DATATYPE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.Datatype.attributeIndex();
    public static final String DATATYPE_NAME = PackageObjectsForDeployQuery.AttributesEnum.Datatype.name();
    /**
     * The small and large value constants point at slots 14 and 15, the last two, which the
     * extension row reads together to produce one attribute value.
     */
    public static final int ATTRIBUTEVALUESMALL_INDEX = PackageObjectsForDeployQuery.AttributesEnum.AttributeValueSmall.attributeIndex();
    public static final String ATTRIBUTEVALUESMALL_NAME = PackageObjectsForDeployQuery.AttributesEnum.AttributeValueSmall.name();
    public static final int ATTRIBUTEVALUELARGE_INDEX = PackageObjectsForDeployQuery.AttributesEnum.AttributeValueLarge.attributeIndex();
    public static final String ATTRIBUTEVALUELARGE_NAME = PackageObjectsForDeployQuery.AttributesEnum.AttributeValueLarge.name();
    
    /**
     * Replaces the inherited mValues array with one sized to the enum's constant count, 16 here,
     * so every _INDEX constant from 0 to 15 has a slot. Adding an enum constant grows the array
     * without any edit here.
     */
    public PackageObjectsForDeployQueryResultRow()
    {
		super();
		// Assigned after super() so that this sized array is the one in place once construction
		// finishes.
		mValues = new Serializable[PackageObjectsForDeployQuery.AttributesEnum.values().length];
	}
    
    // :[GeneratedQueryAttributeGetters]$
    public Long getPackageObjectId() {
        // The Long cast pairs with the Long column class used for PACKAGE_OBJECT_ID; a value of
        // another type in this slot raises ClassCastException.
        return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX);

    }
    
    public Long getProjectObjectId() {
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);

    }
    
    public String getHash() {
        return (String) getAttributeValue(HASH_INDEX);

    }
    
    public String getIsChanged() {
        return (String) getAttributeValue(ISCHANGED_INDEX);

    }
    
    /**
     * Cast to Integer, not Long, to pair with the Integer column class the query uses for
     * SEQUENCE_NUMBER despite its NUMERIC SQL type; changing either side alone leads to
     * ClassCastException here.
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
     * Like IsChanged and IsExpression, this CHAR flag is returned as the raw String with no
     * conversion.
     */
    public String getDestructive() {
        return (String) getAttributeValue(DESTRUCTIVE_INDEX);

    }
    
    public String getScmRevision() {
        return (String) getAttributeValue(SCMREVISION_INDEX);

    }
    
    public String getObjectTypeCode() {
        return (String) getAttributeValue(OBJECTTYPECODE_INDEX);

    }
    
    public String getIsExpression() {
        return (String) getAttributeValue(ISEXPRESSION_INDEX);

    }
    
    public String getObjectAttributeCode() {
        return (String) getAttributeValue(OBJECTATTRIBUTECODE_INDEX);

    }
    
    public String getDatatype() {
        return (String) getAttributeValue(DATATYPE_INDEX);

    }
    
    /**
     * On its own this yields only the VARCHAR part; the extension row's getAttributeValue chooses
     * between this and the CLOB part.
     */
    public String getAttributeValueSmall() {
        return (String) getAttributeValue(ATTRIBUTEVALUESMALL_INDEX);

    }
    
    /**
     * The CLOB slot is cast to String, so whatever the row holds here must already be a String
     * when it is read.
     */
    public String getAttributeValueLarge() {
        return (String) getAttributeValue(ATTRIBUTEVALUELARGE_INDEX);

    }
}
