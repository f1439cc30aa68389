/*
 * Gives typed access to one row described by CredentialStoreDefTableDef. Each accessor reads or
 * writes the FlexDBRow attribute store at a slot given by attributeIndex() of the matching
 * AttributesEnum constant in that class. The public _INDEX and _NAME constants expose those slots
 * and names to other code. Rows are bound to a table definition when constructed, and they are
 * bound to the singleton definition again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialStoreDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class CredentialStoreDefGenDBRow extends FlexDBRow<CredentialStoreDefDataObject, CredentialStoreDefDBRow>  {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each _INDEX is attributeIndex() of the matching CredentialStoreDefTableDef.AttributesEnum
	 * constant, and each _NAME is its name(). Both are computed when this class initializes, so a
	 * change to that enum's order moves every slot with no edit here.
	 */
	public static final int CREDENTIALSTOREDEFID_INDEX = CredentialStoreDefTableDef.AttributesEnum.CredentialStoreDefId.attributeIndex();
	public static final String CREDENTIALSTOREDEFID_NAME = CredentialStoreDefTableDef.AttributesEnum.CredentialStoreDefId.name();
	public static final int CREDENTIALSTOREDEFNAME_INDEX = CredentialStoreDefTableDef.AttributesEnum.CredentialStoreDefName.attributeIndex();
	public static final String CREDENTIALSTOREDEFNAME_NAME = CredentialStoreDefTableDef.AttributesEnum.CredentialStoreDefName.name();
	public static final int DESCRIPTION_INDEX = CredentialStoreDefTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = CredentialStoreDefTableDef.AttributesEnum.Description.name();
	public static final int IMPLEMENTATIONCLASS_INDEX = CredentialStoreDefTableDef.AttributesEnum.ImplementationClass.attributeIndex();
	public static final String IMPLEMENTATIONCLASS_NAME = CredentialStoreDefTableDef.AttributesEnum.ImplementationClass.name();
	public static final int ISACTIVE_INDEX = CredentialStoreDefTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = CredentialStoreDefTableDef.AttributesEnum.IsActive.name();
	public static final int ISCUSTOM_INDEX = CredentialStoreDefTableDef.AttributesEnum.IsCustom.attributeIndex();
	public static final String ISCUSTOM_NAME = CredentialStoreDefTableDef.AttributesEnum.IsCustom.name();
	public static final int CREATEDON_INDEX = CredentialStoreDefTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CredentialStoreDefTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CredentialStoreDefTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CredentialStoreDefTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CredentialStoreDefTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CredentialStoreDefTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CredentialStoreDefTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CredentialStoreDefTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CredentialStoreDefTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CredentialStoreDefTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared CredentialStoreDefTableDef singleton.
	 */
	protected CredentialStoreDefGenDBRow() {
		super(CredentialStoreDefTableDef.singleton());
	}

	/**
	 * Lets a subclass pass another FlexDBTable. Deserialization still replaces it with the
	 * singleton, because readObject always sets it.
	 */
	protected CredentialStoreDefGenDBRow(FlexDBTable<CredentialStoreDefDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same singleton that the no-argument constructor uses.
	 */
	public static CredentialStoreDefTableDef getTableDef() {
		return CredentialStoreDefTableDef.singleton();
	}
	
	/**
	 * Private serialization hook: it reads the default fields first, then calls setDef so the
	 * restored row points at this JVM's singleton definition.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(CredentialStoreDefTableDef.singleton());
	}
	
	/**
	 * Each getter casts the stored Object to its Java type. An empty slot returns null, and a
	 * value of another type throws ClassCastException on read.
	 */
	public Long getCredentialStoreDefId() {
		return (Long)getAttributeValue(CREDENTIALSTOREDEFID_INDEX);
	}
	
	/**
	 * Each setter writes straight to its slot and adds no null or length check of its own; any
	 * such check belongs to setAttributeValue.
	 */
	public void setCredentialStoreDefId(Long pCredentialStoreDefId) {
		setAttributeValue(CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
	}
	
	public String getCredentialStoreDefName() {
		return (String)getAttributeValue(CREDENTIALSTOREDEFNAME_INDEX);
	}
	
	public void setCredentialStoreDefName(String pCredentialStoreDefName) {
		setAttributeValue(CREDENTIALSTOREDEFNAME_INDEX, pCredentialStoreDefName);
	}
	
	public String getDescription() {
		return (String)getAttributeValue(DESCRIPTION_INDEX);
	}
	
	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	
	/**
	 * Kept as plain text; nothing in this class loads or checks the class it names.
	 */
	public String getImplementationClass() {
		return (String)getAttributeValue(IMPLEMENTATIONCLASS_INDEX);
	}
	
	public void setImplementationClass(String pImplementationClass) {
		setAttributeValue(IMPLEMENTATIONCLASS_INDEX, pImplementationClass);
	}
	
	/**
	 * IsActive is a String, not a Boolean: whatever text was set comes back unchanged, and an
	 * empty slot returns null.
	 */
	public String getIsActive() {
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}
	
	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}
	
	/**
	 * The same String handling as IsActive, with no conversion to boolean.
	 */
	public String getIsCustom() {
		return (String)getAttributeValue(ISCUSTOM_INDEX);
	}
	
	public void setIsCustom(String pIsCustom) {
		setAttributeValue(ISCUSTOM_INDEX, pIsCustom);
	}
	
	/**
	 * Audit timestamps are java.sql.Timestamp values, returned as stored.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * Boxed Integer, so code that compares or increments the version must handle null.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
	
}
