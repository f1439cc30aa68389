/*
 * Holds one row of ActiveProjectObjectQuery results in the inherited mValues array, with one slot
 * per query AttributesEnum constant. The INDEX constants are 0-based slot numbers and the NAME
 * constants are enum names, both derived from that enum, so they track its order automatically.
 * The getters read a slot through getAttributeValue and cast it to the type of the column class
 * that the query registered: Long for the ids, Integer for the sequences and String for the rest.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * ActiveProjectObjectQuery Query Result Row
 */
public class ActiveProjectObjectQueryResultRow extends FlexDBQueryResultRow
{
    //==================================================
    // Constant Section
    //==================================================
    // Indexes into mValues where attributes reside. 
    public static final int PROJECTOBJECTID_INDEX = ActiveProjectObjectQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    /**
     * Each NAME equals the enum constant name, the same string the query passes as the attribute
     * name.
     */
    final static public String PROJECTOBJECTID_NAME = ActiveProjectObjectQuery.AttributesEnum.ProjectObjectId.name();
    /**
     * ProjectId sits in slot 1.
     */
    public static final int PROJECTID_INDEX = ActiveProjectObjectQuery.AttributesEnum.ProjectId.attributeIndex();
    final static public String PROJECTID_NAME = ActiveProjectObjectQuery.AttributesEnum.ProjectId.name();
    public static final int OBJECTTYPECODE_INDEX = ActiveProjectObjectQuery.AttributesEnum.ObjectTypeCode.attributeIndex();
    final static public String OBJECTTYPECODE_NAME = ActiveProjectObjectQuery.AttributesEnum.ObjectTypeCode.name();
    /**
     * ObjectTypeSequence resolves to slot 3, matching column 4 of the query.
     */
    public static final int OBJECTTYPESEQUENCE_INDEX = ActiveProjectObjectQuery.AttributesEnum.ObjectTypeSequence.attributeIndex();
    final static public String OBJECTTYPESEQUENCE_NAME = ActiveProjectObjectQuery.AttributesEnum.ObjectTypeSequence.name();
    /**
     * ObjectSequence resolves to slot 4.
     */
    public static final int OBJECTSEQUENCE_INDEX = ActiveProjectObjectQuery.AttributesEnum.ObjectSequence.attributeIndex();
    final static public String OBJECTSEQUENCE_NAME = ActiveProjectObjectQuery.AttributesEnum.ObjectSequence.name();
    public static final int OBJECTPATH_INDEX = ActiveProjectObjectQuery.AttributesEnum.ObjectPath.attributeIndex();
    final static public String OBJECTPATH_NAME = ActiveProjectObjectQuery.AttributesEnum.ObjectPath.name();
    public static final int SUBCOMPONENTNAME_INDEX = ActiveProjectObjectQuery.AttributesEnum.SubComponentName.attributeIndex();
    final static public String SUBCOMPONENTNAME_NAME = ActiveProjectObjectQuery.AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = ActiveProjectObjectQuery.AttributesEnum.SubComponentType.attributeIndex();
    final static public String SUBCOMPONENTTYPE_NAME = ActiveProjectObjectQuery.AttributesEnum.SubComponentType.name();
    /**
     * SourceType resolves to slot 8, the last index of the nine-slot array.
     */
    public static final int SOURCETYPE_INDEX = ActiveProjectObjectQuery.AttributesEnum.SourceType.attributeIndex();
    final static public String SOURCETYPE_NAME = ActiveProjectObjectQuery.AttributesEnum.SourceType.name();


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // ctr's
    //--------------------------------------------------
    public ActiveProjectObjectQueryResultRow()
    {
        // Sized from the enum's nine constants, so the array always has room for every
        // attributeIndex.
        mValues = new Serializable[ActiveProjectObjectQuery.AttributesEnum.values().length];
    }

    //--------------------------------------------------
    // getters/setters
    //--------------------------------------------------
    public java.lang.Long getProjectObjectId() {
        // A null slot casts to null; a value of another type would throw ClassCastException.
        return (java.lang.Long) getAttributeValue(PROJECTOBJECTID_INDEX);
    }
        
    public java.lang.Long getProjectId() {
        return (java.lang.Long) getAttributeValue(PROJECTID_INDEX);
    }
        
    public java.lang.String getObjectTypeCode() {
        return (java.lang.String) getAttributeValue(OBJECTTYPECODE_INDEX);
    }
        
    /**
     * Integer, because the query registers OBJECT_TYPE_SEQUENCE with an integer column class.
     */
    public java.lang.Integer getObjectTypeSequence() {
        return (java.lang.Integer) getAttributeValue(OBJECTTYPESEQUENCE_INDEX);
    }
        
    /**
     * Integer for the same reason, since OBJECT_SEQUENCE also uses an integer column class.
     */
    public java.lang.Integer getObjectSequence() {
        return (java.lang.Integer) getAttributeValue(OBJECTSEQUENCE_INDEX);
    }
        
    public java.lang.String getObjectPath() {
        return (java.lang.String) getAttributeValue(OBJECTPATH_INDEX);
    }
        
    public java.lang.String getSubComponentName() {
        return (java.lang.String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }
        
    public java.lang.String getSubComponentType() {
        return (java.lang.String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }
        
    /**
     * Reads slot 8, the final attribute.
     */
    public java.lang.String getSourceType() {
        return (java.lang.String) getAttributeValue(SOURCETYPE_INDEX);
    }
        

}
