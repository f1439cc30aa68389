/*
 * Typed row for the TEMPLATE table, built on FlexDBRow, which keeps values in slots addressed by
 * an integer index. Each index constant comes from TemplateTableDef.AttributesEnum, so every
 * getter and setter pair reads or writes the slot at that enum constant's attributeIndex and casts
 * the stored object back to the field's Java type. A row is tied to a table definition. The
 * default constructor and deserialization both use the TemplateTableDef singleton, while the
 * second constructor accepts another definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TemplateDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TemplateGenDBRow extends FlexDBRow<TemplateDataObject,TemplateDBRow> {
                 
private static final long serialVersionUID = 1L;


/**
 * Index constants are the enum ordinals, from 0 for TemplateId up to 8 for VersionNumber. Name
 * constants are the enum constant names, such as "TemplateId". Reordering the enum moves every
 * slot these accessors use.
 */
public static final int TEMPLATEID_INDEX = TemplateTableDef.AttributesEnum.TemplateId.attributeIndex();
public static final String TEMPLATEID_NAME = TemplateTableDef.AttributesEnum.TemplateId.name();

public static final int DESCRIPTION_INDEX = TemplateTableDef.AttributesEnum.Description.attributeIndex();
public static final String DESCRIPTION_NAME = TemplateTableDef.AttributesEnum.Description.name();

public static final int READONLY_INDEX = TemplateTableDef.AttributesEnum.ReadOnly.attributeIndex();
public static final String READONLY_NAME = TemplateTableDef.AttributesEnum.ReadOnly.name();

public static final int TEMPLATENAME_INDEX = TemplateTableDef.AttributesEnum.TemplateName.attributeIndex();
public static final String TEMPLATENAME_NAME = TemplateTableDef.AttributesEnum.TemplateName.name();

public static final int CREATEDON_INDEX = TemplateTableDef.AttributesEnum.CreatedOn.attributeIndex();
public static final String CREATEDON_NAME = TemplateTableDef.AttributesEnum.CreatedOn.name();

public static final int CREATEDBY_INDEX = TemplateTableDef.AttributesEnum.CreatedBy.attributeIndex();
public static final String CREATEDBY_NAME = TemplateTableDef.AttributesEnum.CreatedBy.name();

public static final int UPDATEDON_INDEX = TemplateTableDef.AttributesEnum.UpdatedOn.attributeIndex();
public static final String UPDATEDON_NAME = TemplateTableDef.AttributesEnum.UpdatedOn.name();

public static final int UPDATEDBY_INDEX = TemplateTableDef.AttributesEnum.UpdatedBy.attributeIndex();
public static final String UPDATEDBY_NAME = TemplateTableDef.AttributesEnum.UpdatedBy.name();

public static final int VERSIONNUMBER_INDEX = TemplateTableDef.AttributesEnum.VersionNumber.attributeIndex();
public static final String VERSIONNUMBER_NAME = TemplateTableDef.AttributesEnum.VersionNumber.name();


//Default constructor.
protected TemplateGenDBRow() {
// Binds the row to the same shared definition object that getTableDef returns.
super(TemplateTableDef.singleton());
}

//Constructor - allow table def to be passed-in.
protected TemplateGenDBRow(FlexDBTable<TemplateDBRow> pDef) {
// Lets a caller supply a different definition for this row type. readObject calls setDef with the
// singleton whatever definition the row was built with.
super(pDef);
}


/**
 * Static access to the definition, available without a row; it returns the same object on every
 * call.
 */
public static TemplateTableDef getTableDef() {

return TemplateTableDef.singleton();

}
 
 private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
     {
      // Reads this class's own serializable fields as the serialization protocol expects.
      // Superclass state is already restored by this point, so the setDef call below runs on an
      // otherwise complete row.
      in.defaultReadObject();
      
      // Rebinds a deserialized row to the singleton, so it shares the definition object used by
      // rows made with the default constructor.
      this.setDef(TemplateTableDef.singleton());

     }

	public Long getTemplateId() {
	// A null slot returns null. A slot holding anything other than a Long throws
	// ClassCastException here rather than when the value is stored.
	return (Long) getAttributeValue(TEMPLATEID_INDEX); 
	}

	public void setTemplateId(Long pTemplateId) {
	setAttributeValue(TEMPLATEID_INDEX, pTemplateId);
	}

	public String getDescription() {
	return (String) getAttributeValue(DESCRIPTION_INDEX); 
	}

	public void setDescription(String pDescription) {
	setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	public String getReadOnly() {
	// ReadOnly is held as a String, not a Boolean, on both the getter and the setter side.
	return (String) getAttributeValue(READONLY_INDEX); 
	}

	public void setReadOnly(String pReadOnly) {
	setAttributeValue(READONLY_INDEX, pReadOnly);
	}

	public String getTemplateName() {
	return (String) getAttributeValue(TEMPLATENAME_INDEX); 
	}

	public void setTemplateName(String pTemplateName) {
	setAttributeValue(TEMPLATENAME_INDEX, pTemplateName);
	}

	public java.sql.Timestamp getCreatedOn() {
	// The value is cast to java.sql.Timestamp, so a slot filled with another date type would fail
	// here.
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
	// VersionNumber is an Integer while the id is a Long, so code moving values between these
	// slots must convert rather than copy.
	return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); 
	}

	public void setVersionNumber(Integer pVersionNumber) {
	setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
