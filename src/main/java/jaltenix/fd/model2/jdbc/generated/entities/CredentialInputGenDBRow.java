/*
 * Typed row for the credential input table, built the same way as the other generated rows. Index
 * and name constants come from CredentialInputTableDef.AttributesEnum, and the getters and setters
 * go through the FlexDBRow base's attribute store by index, with a cast to the column type. Each
 * row links a credential id and a credential store input definition id to an input value and an
 * IsEncrypted marker, plus audit and version fields. The row is bound to the
 * CredentialInputTableDef singleton on default construction and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialInputDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class CredentialInputGenDBRow extends FlexDBRow<CredentialInputDataObject, CredentialInputDBRow> {

	/**
	 * Fixed, so serialization compatibility depends only on this number.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Indexes and names are read from the enum when the class loads, so they follow its
	 * declaration order and identifiers without edits here.
	 */
	public static final int CREDENTIALINPUTID_INDEX = CredentialInputTableDef.AttributesEnum.CredentialInputId.attributeIndex();
	public static final String CREDENTIALINPUTID_NAME = CredentialInputTableDef.AttributesEnum.CredentialInputId.name();
	public static final int CREDENTIALID_INDEX = CredentialInputTableDef.AttributesEnum.CredentialId.attributeIndex();
	public static final String CREDENTIALID_NAME = CredentialInputTableDef.AttributesEnum.CredentialId.name();
	public static final int CREDENTIALSTOREINPUTDEFID_INDEX = CredentialInputTableDef.AttributesEnum.CredentialStoreInputDefId.attributeIndex();
	public static final String CREDENTIALSTOREINPUTDEFID_NAME = CredentialInputTableDef.AttributesEnum.CredentialStoreInputDefId.name();
	public static final int INPUTVALUE_INDEX = CredentialInputTableDef.AttributesEnum.InputValue.attributeIndex();
	public static final String INPUTVALUE_NAME = CredentialInputTableDef.AttributesEnum.InputValue.name();
	public static final int ISENCRYPTED_INDEX = CredentialInputTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = CredentialInputTableDef.AttributesEnum.IsEncrypted.name();
	public static final int CREATEDON_INDEX = CredentialInputTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CredentialInputTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CredentialInputTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CredentialInputTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CredentialInputTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CredentialInputTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CredentialInputTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CredentialInputTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CredentialInputTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CredentialInputTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	 * Uses the shared singleton, the same object getTableDef returns.
	 */
	protected CredentialInputGenDBRow(){
		super(CredentialInputTableDef.singleton());
	}
	
	/**
	 * A definition passed here lasts only until the row is deserialized, when readObject swaps in
	 * the singleton.
	 */
	protected CredentialInputGenDBRow(FlexDBTable<CredentialInputDBRow> pDef){
		super(pDef);
	}
	
	public static CredentialInputTableDef getTableDef(){
		return CredentialInputTableDef.singleton();
	}
	
	/**
	 * Serialization hook: the default fields are restored first, then the definition is reset to
	 * the singleton.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
		this.setDef(CredentialInputTableDef.singleton());
	}
	
	public Long getCredentialInputId(){
		return (Long) getAttributeValue(CREDENTIALINPUTID_INDEX);
	}
	public void setCredentialInputId(final Long pCredentialInputId){
		setAttributeValue(CREDENTIALINPUTID_INDEX, pCredentialInputId);
	}
	/**
	 * Credential id stored as a Long, the same Java type CredentialGenDBRow uses for its own
	 * credential id.
	 */
	public Long getCredentialId(){
		return (Long) getAttributeValue(CREDENTIALID_INDEX);
	}
	public void setCredentialId(final Long pCredentialId){
		setAttributeValue(CREDENTIALID_INDEX, pCredentialId);
	}
	public Long getCredentialStoreInputDefId(){
		return (Long) getAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX);
	}
	public void setCredentialStoreInputDefId(final Long pCredentialStoreInputDefId){
		setAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX, pCredentialStoreInputDefId);
	}
	/**
	 * The value is kept as a String whatever IsEncrypted holds; this class neither encrypts nor
	 * decrypts it.
	 */
	public String getInputValue(){
		return (String) getAttributeValue(INPUTVALUE_INDEX);
	}
	public void setInputValue(final String pInputValue){
		setAttributeValue(INPUTVALUE_INDEX, pInputValue);
	}
	/**
	 * Marker held as a String, not a Boolean; its text is returned as stored.
	 */
	public String getIsEncrypted(){
		return (String) getAttributeValue(ISENCRYPTED_INDEX);
	}
	public void setIsEncrypted(final String pIsEncrypted){
		setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}
	public Timestamp getCreatedOn(){
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(final Timestamp pCreatedOn){
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy(){
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(final String pCreatedBy){
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn(){
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(final Timestamp pUpdatedOn){
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy(){
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(final String pUpdatedBy){
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	/**
	 * Cast to Integer, so a value stored as another number type throws ClassCastException here,
	 * while null passes through.
	 */
	public Integer getVersionNumber(){
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(final Integer pVersionNumber){
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
