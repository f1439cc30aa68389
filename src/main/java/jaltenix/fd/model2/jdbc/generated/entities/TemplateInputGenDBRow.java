/*
 * Typed row for the TEMPLATE_INPUT table on top of FlexDBRow's index-addressed value slots. Index
 * and name constants are taken from TemplateInputTableDef.AttributesEnum. Each accessor pair reads
 * or writes one slot and casts to the field's type. The row's table definition is the
 * TemplateInputTableDef singleton unless the protected constructor is given another one.
 * Deserialization always rebinds the row to the singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TemplateInputDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TemplateInputGenDBRow extends FlexDBRow<TemplateInputDataObject,TemplateInputDBRow> {
                 
private static final long serialVersionUID = 1L;


/**
 * Slots run TemplateInputId 0, InputName 1, InputType 2, TemplateId 3, CreatedOn 4 and so on to
 * VersionNumber 8. TEMPLATEID_INDEX here is 3, while TemplateGenDBRow.TEMPLATEID_INDEX is 0, so
 * always qualify the constant by its class.
 */
public static final int TEMPLATEINPUTID_INDEX = TemplateInputTableDef.AttributesEnum.TemplateInputId.attributeIndex();
public static final String TEMPLATEINPUTID_NAME = TemplateInputTableDef.AttributesEnum.TemplateInputId.name();

public static final int INPUTNAME_INDEX = TemplateInputTableDef.AttributesEnum.InputName.attributeIndex();
public static final String INPUTNAME_NAME = TemplateInputTableDef.AttributesEnum.InputName.name();

public static final int INPUTTYPE_INDEX = TemplateInputTableDef.AttributesEnum.InputType.attributeIndex();
public static final String INPUTTYPE_NAME = TemplateInputTableDef.AttributesEnum.InputType.name();

public static final int TEMPLATEID_INDEX = TemplateInputTableDef.AttributesEnum.TemplateId.attributeIndex();
public static final String TEMPLATEID_NAME = TemplateInputTableDef.AttributesEnum.TemplateId.name();

public static final int CREATEDON_INDEX = TemplateInputTableDef.AttributesEnum.CreatedOn.attributeIndex();
public static final String CREATEDON_NAME = TemplateInputTableDef.AttributesEnum.CreatedOn.name();

public static final int CREATEDBY_INDEX = TemplateInputTableDef.AttributesEnum.CreatedBy.attributeIndex();
public static final String CREATEDBY_NAME = TemplateInputTableDef.AttributesEnum.CreatedBy.name();

public static final int UPDATEDON_INDEX = TemplateInputTableDef.AttributesEnum.UpdatedOn.attributeIndex();
public static final String UPDATEDON_NAME = TemplateInputTableDef.AttributesEnum.UpdatedOn.name();

public static final int UPDATEDBY_INDEX = TemplateInputTableDef.AttributesEnum.UpdatedBy.attributeIndex();
public static final String UPDATEDBY_NAME = TemplateInputTableDef.AttributesEnum.UpdatedBy.name();

public static final int VERSIONNUMBER_INDEX = TemplateInputTableDef.AttributesEnum.VersionNumber.attributeIndex();
public static final String VERSIONNUMBER_NAME = TemplateInputTableDef.AttributesEnum.VersionNumber.name();


//Default constructor.
protected TemplateInputGenDBRow() {
// Uses the shared definition, the same instance returned by getTableDef.
super(TemplateInputTableDef.singleton());
}

//Constructor - allow table def to be passed-in.
protected TemplateInputGenDBRow(FlexDBTable<TemplateInputDBRow> pDef) {
// Accepts any definition for this row type. That choice is replaced with the singleton when the
// row is deserialized.
super(pDef);
}


/**
 * Returns the one TemplateInputTableDef instance, the same object on every call.
 */
public static TemplateInputTableDef getTableDef() {

return TemplateInputTableDef.singleton();

}
 
 private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
     {
      // Must run before setDef. The protocol requires the default read first, and superclass state
      // has already been restored by the time it returns.
      in.defaultReadObject();
      
      // After deserialization the row points at the singleton definition, matching rows built with
      // the default constructor.
      this.setDef(TemplateInputTableDef.singleton());

     }

	public Long getTemplateInputId() {
	// Casts the slot to Long. null passes through, and any other stored type throws
	// ClassCastException.
	return (Long) getAttributeValue(TEMPLATEINPUTID_INDEX); 
	}

	public void setTemplateInputId(Long pTemplateInputId) {
	setAttributeValue(TEMPLATEINPUTID_INDEX, pTemplateInputId);
	}

	public String getInputName() {
	return (String) getAttributeValue(INPUTNAME_INDEX); 
	}

	public void setInputName(String pInputName) {
	setAttributeValue(INPUTNAME_INDEX, pInputName);
	}

	public String getInputType() {
	return (String) getAttributeValue(INPUTTYPE_INDEX); 
	}

	public void setInputType(String pInputType) {
	setAttributeValue(INPUTTYPE_INDEX, pInputType);
	}

	public Long getTemplateId() {
	// Same attribute name as the TEMPLATE table's key, but read from this row's slot 3, not slot
	// 0.
	return (Long) getAttributeValue(TEMPLATEID_INDEX); 
	}

	public void setTemplateId(Long pTemplateId) {
	setAttributeValue(TEMPLATEID_INDEX, pTemplateId);
	}

	public java.sql.Timestamp getCreatedOn() {
	// Returned as java.sql.Timestamp; a different date type in the slot fails the cast.
	return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX); 
	}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
	setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
	return (String) getAttributeValue(CREATEDBY_INDEX); 
	}

	public void setCreatedBy(String pCreatedBy) {
	setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn() {
	return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX); 
	}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
	setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
	return (String) getAttributeValue(UPDATEDBY_INDEX); 
	}

	public void setUpdatedBy(String pUpdatedBy) {
	setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	public Integer getVersionNumber() {
	// Integer, unlike the Long id slots, so values cannot be copied between them without
	// conversion.
	return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); 
	}

	public void setVersionNumber(Integer pVersionNumber) {
	setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
