/*
 * Gives typed access to one row of the FD.FLX_WORK_ITEM_FIELD_DATA table on top of the generic
 * FlexDBRow storage. Each attribute gets an index constant and a name constant, both read from
 * FlxWorkItemFieldDataTableDef.AttributesEnum. Every getter and setter passes its index constant
 * to the inherited getAttributeValue or setAttributeValue, and each getter casts the result to the
 * attribute's Java type. The row is bound to the table-definition singleton when it is built and
 * again after deserialization. Because of this, the enum order in the definition decides which
 * slot each accessor reads.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemFieldDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemFieldDataTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemFieldDataGenDBRow
        extends FlexDBRow<FlxWorkItemFieldDataDataObject, FlxWorkItemFieldDataDBRow> {
    private static final long serialVersionUID = 1L;
    
    /**
     * The index is the enum ordinal, so it is 0 here, and the column index for the same attribute
     * is 1. The NAME constant is the constant's own name, "FlxWorkItemFieldDataId". Reordering the
     * enum shifts every index constant in this class without any edit here.
     */
    public static final int FLXWORKITEMFIELDDATAID_INDEX = AttributesEnum.FlxWorkItemFieldDataId.attributeIndex();
    public static final String FLXWORKITEMFIELDDATAID_NAME = AttributesEnum.FlxWorkItemFieldDataId.name();
    
    public static final int FIELDDATALARGE_INDEX = AttributesEnum.FieldDataLarge.attributeIndex();
    public static final String FIELDDATALARGE_NAME = AttributesEnum.FieldDataLarge.name();
    
    /**
     * FieldDataSmall is the third enum constant, after the id and FieldDataLarge, so this index is
     * 2 and its column index is 3.
     */
    public static final int FIELDDATASMALL_INDEX = AttributesEnum.FieldDataSmall.attributeIndex();
    public static final String FIELDDATASMALL_NAME = AttributesEnum.FieldDataSmall.name();
    
    public static final int FLXWORKITEMID_INDEX = AttributesEnum.FlxWorkItemId.attributeIndex();
    public static final String FLXWORKITEMID_NAME = AttributesEnum.FlxWorkItemId.name();
    
    public static final int PROPERTYDEFINITIONID_INDEX = AttributesEnum.PropertyDefinitionId.attributeIndex();
    public static final String PROPERTYDEFINITIONID_NAME = AttributesEnum.PropertyDefinitionId.name();
    
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    
    /**
     * This is the last enum constant, with ordinal 9, so a row has ten attribute slots numbered 0
     * to 9.
     */
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
    
    /**
     * The no-argument form binds the row to the shared definition singleton. The other constructor
     * accepts any FlexDBTable typed for FlxWorkItemFieldDataDBRow.
     */
    protected FlxWorkItemFieldDataGenDBRow() {
        super(FlxWorkItemFieldDataTableDef.singleton());
    }
    
    protected FlxWorkItemFieldDataGenDBRow(FlexDBTable<FlxWorkItemFieldDataDBRow> pDef) {
        super(pDef);
    }
    
    public static FlxWorkItemFieldDataTableDef getTableDef() {
        return FlxWorkItemFieldDataTableDef.singleton();
    }
    
    /**
     * Restores the shared table definition after deserialization.
     *  
     * @param in ObjectInputStream to read from
     * @throws IOException Exception
     * @throws ClassNotFoundException Exception
     * 
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // setDef runs after defaultReadObject, so the singleton it installs wins over anything
        // field restoration assigned. The restored row then points at the same definition the
        // no-argument constructor uses.
        in.defaultReadObject();
        setDef(FlxWorkItemFieldDataTableDef.singleton());
    }
    public Long getFlxWorkItemFieldDataId() {
        // The cast is the only type check on the way out. A slot holding something other than a
        // Long throws ClassCastException here, and a null slot comes back as null.
        return (Long) getAttributeValue(FLXWORKITEMFIELDDATAID_INDEX);
    }

    public void setFlxWorkItemFieldDataId(Long pFlxWorkItemFieldDataId) {
        setAttributeValue(FLXWORKITEMFIELDDATAID_INDEX, pFlxWorkItemFieldDataId);
    }

    
    /**
     * This value is held as a String even though the definition builds a FlexClobDBColumn for it.
     * FieldDataSmall, by contrast, uses a FlexStringDBColumn.
     */
    public String getFieldDataLarge() {
        return (String) getAttributeValue(FIELDDATALARGE_INDEX);
    }

    public void setFieldDataLarge(String pFieldDataLarge) {
        setAttributeValue(FIELDDATALARGE_INDEX, pFieldDataLarge);
    }

    
    public String getFieldDataSmall() {
        return (String) getAttributeValue(FIELDDATASMALL_INDEX);
    }

    public void setFieldDataSmall(String pFieldDataSmall) {
        setAttributeValue(FIELDDATASMALL_INDEX, pFieldDataSmall);
    }

    
    /**
     * This accessor has the same Long type and attribute name as the identifier accessor on
     * FlxWorkItemGenDBRow.
     */
    public Long getFlxWorkItemId() {
        return (Long) getAttributeValue(FLXWORKITEMID_INDEX);
    }

    public void setFlxWorkItemId(Long pFlxWorkItemId) {
        setAttributeValue(FLXWORKITEMID_INDEX, pFlxWorkItemId);
    }

    
    public Long getPropertyDefinitionId() {
        return (Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX);
    }

    public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
        setAttributeValue(PROPERTYDEFINITIONID_INDEX, pPropertyDefinitionId);
    }

    
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    
    /**
     * The type is Integer rather than Long, matching the FlexIntegerDBColumn the definition builds
     * for this attribute. A Long in this slot would fail the cast.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        // The parameter type is what keeps this slot an Integer. The index and value are handed on
        // unchanged.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

    
}
