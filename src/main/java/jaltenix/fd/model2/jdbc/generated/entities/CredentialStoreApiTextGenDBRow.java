/*
 * Gives typed access to one CREDENTIAL_STORE_API_TEXT row. Each getter and setter reads or writes
 * the FlexDBRow attribute store at a slot taken from
 * CredentialStoreApiTextTableDef.AttributesEnum, so the row layout is set once, in the table
 * definition. The public _INDEX and _NAME constants expose those slots and attribute names to
 * other code. A row is bound to a table definition when it is constructed, and it is bound to the
 * singleton definition again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreApiTextDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialStoreApiTextDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class CredentialStoreApiTextGenDBRow extends FlexDBRow<CredentialStoreApiTextDataObject, CredentialStoreApiTextDBRow>  {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each _INDEX is the enum ordinal, so CREDENTIALSTOREAPITEXTID_INDEX is 0 and
	 * VERSIONNUMBER_INDEX is 8. Each _NAME is the constant's name, which is also the attribute
	 * name the table definition gives that column. These values are computed when the class
	 * initializes, so reordering the enum moves them with no edit here.
	 */
	public static final int CREDENTIALSTOREAPITEXTID_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreApiTextId.attributeIndex();
	public static final String CREDENTIALSTOREAPITEXTID_NAME = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreApiTextId.name();
	public static final int CREDENTIALSTOREAPITEXT_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreApiText.attributeIndex();
	public static final String CREDENTIALSTOREAPITEXT_NAME = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreApiText.name();
	public static final int CREDENTIALSTOREDEFID_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreDefId.attributeIndex();
	public static final String CREDENTIALSTOREDEFID_NAME = CredentialStoreApiTextTableDef.AttributesEnum.CredentialStoreDefId.name();
	public static final int SEQUENCENUMBER_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = CredentialStoreApiTextTableDef.AttributesEnum.SequenceNumber.name();
	public static final int CREATEDON_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CredentialStoreApiTextTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CredentialStoreApiTextTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CredentialStoreApiTextTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CredentialStoreApiTextTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CredentialStoreApiTextTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CredentialStoreApiTextTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared singleton definition.
	 */
	protected CredentialStoreApiTextGenDBRow() {
		super(CredentialStoreApiTextTableDef.singleton());
	}

	/**
	 * Lets a subclass pass another FlexDBTable for this row type. After deserialization such a row
	 * is bound to the singleton anyway, because readObject always sets it.
	 */
	protected CredentialStoreApiTextGenDBRow(FlexDBTable<CredentialStoreApiTextDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same singleton that the no-argument constructor uses.
	 */
	public static CredentialStoreApiTextTableDef getTableDef() {
		return CredentialStoreApiTextTableDef.singleton();
	}
	
	/**
	 * Java serialization calls this private hook. The default field read runs first, and then
	 * setDef ties the restored row to this JVM's singleton definition.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(CredentialStoreApiTextTableDef.singleton());
	}
	
	/**
	 * Each getter casts the stored Object to its column's Java type. An empty slot returns null,
	 * and a value of another type in the slot throws ClassCastException on read rather than on
	 * write.
	 */
	public Long getCredentialStoreApiTextId() {
		return (Long)getAttributeValue(CREDENTIALSTOREAPITEXTID_INDEX);
	}
	
	/**
	 * Each setter writes straight to its slot and adds no null or length check of its own; any
	 * such check belongs to setAttributeValue.
	 */
	public void setCredentialStoreApiTextId(Long pCredentialStoreApiTextId) {
		setAttributeValue(CREDENTIALSTOREAPITEXTID_INDEX, pCredentialStoreApiTextId);
	}
	
	public String getCredentialStoreApiText() {
		return (String)getAttributeValue(CREDENTIALSTOREAPITEXT_INDEX);
	}
	
	public void setCredentialStoreApiText(String pCredentialStoreApiText) {
		setAttributeValue(CREDENTIALSTOREAPITEXT_INDEX, pCredentialStoreApiText);
	}
	
	/**
	 * A Long, to match the FlexLongDBColumn that the table definition declares for
	 * CREDENTIAL_STORE_DEF_ID.
	 */
	public Long getCredentialStoreDefId() {
		return (Long)getAttributeValue(CREDENTIALSTOREDEFID_INDEX);
	}
	
	public void setCredentialStoreDefId(Long pCredentialStoreDefId) {
		setAttributeValue(CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
	}
	
	/**
	 * Boxed to match the FlexIntegerDBColumn for SEQUENCE_NUMBER, so an unset slot reads as null,
	 * not 0.
	 */
	public Integer getSequenceNumber() {
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	
	public void setSequenceNumber(Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}
	
	/**
	 * A java.sql.Timestamp, the type that goes with the FlexTimestampDBColumn declared for
	 * CREATED_ON.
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
