/*
 * Gives typed access to one row of the work item table through the generic FlexDBRow storage.
 * FlxWorkItemTableDef.AttributesEnum decides each attribute's slot index and name. Every getter
 * and setter passes its INDEX constant to the inherited getAttributeValue or setAttributeValue,
 * and each getter casts the result to the declared Java type. As a result, every accessor depends
 * on that enum and on no field declared here. The row is bound to the FlxWorkItemTableDef
 * singleton when built with no arguments and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemGenDBRow
        extends FlexDBRow<FlxWorkItemDataObject, FlxWorkItemDBRow> {
    private static final long serialVersionUID = 1L;
    
    /**
     * INDEX comes from attributeIndex() and NAME from the enum constant's name(), so both follow
     * the order and spelling of FlxWorkItemTableDef.AttributesEnum. Renaming or reordering a
     * constant there changes these values with no edit in this class.
     */
    public static final int FLXWORKITEMID_INDEX = AttributesEnum.FlxWorkItemId.attributeIndex();
    public static final String FLXWORKITEMID_NAME = AttributesEnum.FlxWorkItemId.name();
    
    public static final int ASSIGNEE_INDEX = AttributesEnum.Assignee.attributeIndex();
    public static final String ASSIGNEE_NAME = AttributesEnum.Assignee.name();
    
    public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
    
    public static final int STATUS_INDEX = AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = AttributesEnum.Status.name();
    
    public static final int TITLE_INDEX = AttributesEnum.Title.attributeIndex();
    public static final String TITLE_NAME = AttributesEnum.Title.name();
    
    public static final int TYPE_INDEX = AttributesEnum.Type.attributeIndex();
    public static final String TYPE_NAME = AttributesEnum.Type.name();
    
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
    
    /**
     * The no-argument form ties the row to the shared definition. The other constructor accepts
     * any FlexDBTable typed for FlxWorkItemDBRow.
     */
    protected FlxWorkItemGenDBRow() {
        super(FlxWorkItemTableDef.singleton());
    }
    
    protected FlxWorkItemGenDBRow(FlexDBTable<FlxWorkItemDBRow> pDef) {
        super(pDef);
    }
    
    public static FlxWorkItemTableDef getTableDef() {
        return FlxWorkItemTableDef.singleton();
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
        // The stream's fields are read before setDef, so the singleton assigned afterwards is the
        // definition the restored row ends up with. This keeps deserialized rows consistent with
        // rows built by the no-argument constructor.
        in.defaultReadObject();
        setDef(FlxWorkItemTableDef.singleton());
    }
    public Long getFlxWorkItemId() {
        // A slot holding anything but a Long throws ClassCastException at this cast; a null slot
        // is returned as null. The field-data row exposes the same attribute name with the same
        // Long type.
        return (Long) getAttributeValue(FLXWORKITEMID_INDEX);
    }

    public void setFlxWorkItemId(Long pFlxWorkItemId) {
        setAttributeValue(FLXWORKITEMID_INDEX, pFlxWorkItemId);
    }

    
    /**
     * Assignee is held as a Long, not a String, so callers pass and receive a numeric value.
     */
    public Long getAssignee() {
        return (Long) getAttributeValue(ASSIGNEE_INDEX);
    }

    public void setAssignee(Long pAssignee) {
        setAttributeValue(ASSIGNEE_INDEX, pAssignee);
    }

    
    public String getDescription() {
        return (String) getAttributeValue(DESCRIPTION_INDEX);
    }

    public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }

    
    /**
     * Status is also held as a Long, while Type below is a String, so the two need different
     * handling by callers.
     */
    public Long getStatus() {
        return (Long) getAttributeValue(STATUS_INDEX);
    }

    public void setStatus(Long pStatus) {
        setAttributeValue(STATUS_INDEX, pStatus);
    }

    
    public String getTitle() {
        return (String) getAttributeValue(TITLE_INDEX);
    }

    public void setTitle(String pTitle) {
        setAttributeValue(TITLE_INDEX, pTitle);
    }

    
    public String getType() {
        return (String) getAttributeValue(TYPE_INDEX);
    }

    public void setType(String pType) {
        setAttributeValue(TYPE_INDEX, pType);
    }

    
    /**
     * The audit accessors mirror those on the field-data row: Timestamp for the two dates and
     * String for the two user fields.
     */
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

    
    public Integer getVersionNumber() {
        // Unlike the Long identifiers, this slot is cast to Integer, so a Long stored through the
        // generic setter would fail here.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        // The parameter type is the only thing keeping this slot an Integer. The index and value
        // go through unchanged.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

    
}
