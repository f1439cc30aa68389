/*
 * Typed row object for the credential table. Each attribute is read and written through the
 * FlexDBRow base's getAttributeValue and setAttributeValue, using an index and a name taken from
 * CredentialTableDef.AttributesEnum, and each getter casts the stored Object to the column's Java
 * type. The row is tied to a table definition when it is constructed, normally the
 * CredentialTableDef singleton, and readObject reattaches that singleton after deserialization.
 * The attributes cover the credential's identity, its store, an active marker, a test connection
 * type with five numbered property-key and value slots, and audit and version fields.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class CredentialGenDBRow extends FlexDBRow<CredentialDataObject, CredentialDBRow> {

	/**
	 * Fixed value, so serialized rows are judged compatible by this number alone. Changing it
	 * makes rows serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each _INDEX constant is the position the enum reports for its attribute. Each _NAME constant
	 * is the enum constant's identifier from Enum.name(), e.g. "CredentialId". Both are read once
	 * when the class initializes, so renaming or reordering the enum changes them without any edit
	 * here.
	 */
	public static final int CREDENTIALID_INDEX = CredentialTableDef.AttributesEnum.CredentialId.attributeIndex();
	public static final String CREDENTIALID_NAME = CredentialTableDef.AttributesEnum.CredentialId.name();
	public static final int CREDENTIALNAME_INDEX = CredentialTableDef.AttributesEnum.CredentialName.attributeIndex();
	public static final String CREDENTIALNAME_NAME = CredentialTableDef.AttributesEnum.CredentialName.name();
	public static final int CREDENTIALSCOPE_INDEX = CredentialTableDef.AttributesEnum.CredentialScope.attributeIndex();
	public static final String CREDENTIALSCOPE_NAME = CredentialTableDef.AttributesEnum.CredentialScope.name();
	public static final int CREDENTIALSTOREID_INDEX = CredentialTableDef.AttributesEnum.CredentialStoreId.attributeIndex();
	public static final String CREDENTIALSTOREID_NAME = CredentialTableDef.AttributesEnum.CredentialStoreId.name();
	public static final int ISACTIVE_INDEX = CredentialTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = CredentialTableDef.AttributesEnum.IsActive.name();
	public static final int TESTCONNECTIONTYPE_INDEX = CredentialTableDef.AttributesEnum.TestConnectionType.attributeIndex();
	public static final String TESTCONNECTIONTYPE_NAME = CredentialTableDef.AttributesEnum.TestConnectionType.name();
	/**
	 * The five TestPropertyKeyDefId slots and the five TestValue slots are separate attributes,
	 * each with its own index and name. Nothing in this class links slot n of one group to slot n
	 * of the other.
	 */
	public static final int TESTPROPERTYKEYDEFID1_INDEX = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId1.attributeIndex();
	public static final String TESTPROPERTYKEYDEFID1_NAME = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId1.name();
	public static final int TESTPROPERTYKEYDEFID2_INDEX = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId2.attributeIndex();
	public static final String TESTPROPERTYKEYDEFID2_NAME = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId2.name();
	public static final int TESTPROPERTYKEYDEFID3_INDEX = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId3.attributeIndex();
	public static final String TESTPROPERTYKEYDEFID3_NAME = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId3.name();
	public static final int TESTPROPERTYKEYDEFID4_INDEX = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId4.attributeIndex();
	public static final String TESTPROPERTYKEYDEFID4_NAME = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId4.name();
	public static final int TESTPROPERTYKEYDEFID5_INDEX = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId5.attributeIndex();
	public static final String TESTPROPERTYKEYDEFID5_NAME = CredentialTableDef.AttributesEnum.TestPropertyKeyDefId5.name();
	public static final int TESTVALUE1_INDEX = CredentialTableDef.AttributesEnum.TestValue1.attributeIndex();
	public static final String TESTVALUE1_NAME = CredentialTableDef.AttributesEnum.TestValue1.name();
	public static final int TESTVALUE2_INDEX = CredentialTableDef.AttributesEnum.TestValue2.attributeIndex();
	public static final String TESTVALUE2_NAME = CredentialTableDef.AttributesEnum.TestValue2.name();
	public static final int TESTVALUE3_INDEX = CredentialTableDef.AttributesEnum.TestValue3.attributeIndex();
	public static final String TESTVALUE3_NAME = CredentialTableDef.AttributesEnum.TestValue3.name();
	public static final int TESTVALUE4_INDEX = CredentialTableDef.AttributesEnum.TestValue4.attributeIndex();
	public static final String TESTVALUE4_NAME = CredentialTableDef.AttributesEnum.TestValue4.name();
	public static final int TESTVALUE5_INDEX = CredentialTableDef.AttributesEnum.TestValue5.attributeIndex();
	public static final String TESTVALUE5_NAME = CredentialTableDef.AttributesEnum.TestValue5.name();
	public static final int CREATEDON_INDEX = CredentialTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CredentialTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CredentialTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CredentialTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CredentialTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CredentialTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CredentialTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CredentialTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CredentialTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CredentialTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	 * Binds the row to the shared CredentialTableDef instance, the same object getTableDef
	 * returns.
	 */
	protected CredentialGenDBRow(){
		super(CredentialTableDef.singleton());
	}
	
	/**
	 * Lets a caller supply another definition typed for CredentialDBRow rows. If the row is
	 * serialized and read back, readObject replaces that definition with the singleton.
	 */
	protected CredentialGenDBRow(FlexDBTable<CredentialDBRow> pDef){
		super(pDef);
	}
	
	/**
	 * Gives static access to the definition without needing a row.
	 */
	public static CredentialTableDef getTableDef(){
		return CredentialTableDef.singleton();
	}
	
	/**
	 * Private readObject is Java's serialization hook. Default field reading runs first, then the
	 * definition is set to the singleton, so a deserialized row always ends up on the shared
	 * definition, even if it was built with the other constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
		this.setDef(CredentialTableDef.singleton());
	}
	
	/**
	 * Getters cast whatever the base holds at the index. A null comes back as null, but a value of
	 * another class, such as a BigDecimal where a Long is expected, throws ClassCastException at
	 * this cast.
	 */
	public Long getCredentialId(){
		return (Long) getAttributeValue(CREDENTIALID_INDEX);
	}
	/**
	 * Setters pass the value through unchanged; only the parameter type limits what typed callers
	 * can store at this index.
	 */
	public void setCredentialId(final Long pCredentialId){
		setAttributeValue(CREDENTIALID_INDEX, pCredentialId);
	}
	public String getCredentialName(){
		return (String) getAttributeValue(CREDENTIALNAME_INDEX);
	}
	public void setCredentialName(final String pCredentialName){
		setAttributeValue(CREDENTIALNAME_INDEX, pCredentialName);
	}
	public String getCredentialScope(){
		return (String) getAttributeValue(CREDENTIALSCOPE_INDEX);
	}
	public void setCredentialScope(final String pCredentialScope){
		setAttributeValue(CREDENTIALSCOPE_INDEX, pCredentialScope);
	}
	public Long getCredentialStoreId(){
		return (Long) getAttributeValue(CREDENTIALSTOREID_INDEX);
	}
	public void setCredentialStoreId(final Long pCredentialStoreId){
		setAttributeValue(CREDENTIALSTOREID_INDEX, pCredentialStoreId);
	}
	/**
	 * Active marker held as a String rather than a Boolean; whatever text the attribute holds is
	 * returned as is.
	 */
	public String getIsActive(){
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}
	public void setIsActive(final String pIsActive){
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}
	/**
	 * The connection test settings follow: a type string, then five numbered key-definition ids
	 * and five numbered values.
	 */
	public String getTestConnectionType(){
		return (String) getAttributeValue(TESTCONNECTIONTYPE_INDEX);
	}
	public void setTestConnectionType(final String pTestConnectionType){
		setAttributeValue(TESTCONNECTIONTYPE_INDEX, pTestConnectionType);
	}
	public Long getTestPropertyKeyDefId1(){
		return (Long) getAttributeValue(TESTPROPERTYKEYDEFID1_INDEX);
	}
	public void setTestPropertyKeyDefId1(final Long pTestPropertyKeyDefId1){
		setAttributeValue(TESTPROPERTYKEYDEFID1_INDEX, pTestPropertyKeyDefId1);
	}
	public Long getTestPropertyKeyDefId2(){
		return (Long) getAttributeValue(TESTPROPERTYKEYDEFID2_INDEX);
	}
	public void setTestPropertyKeyDefId2(final Long pTestPropertyKeyDefId2){
		setAttributeValue(TESTPROPERTYKEYDEFID2_INDEX, pTestPropertyKeyDefId2);
	}
	public Long getTestPropertyKeyDefId3(){
		return (Long) getAttributeValue(TESTPROPERTYKEYDEFID3_INDEX);
	}
	public void setTestPropertyKeyDefId3(final Long pTestPropertyKeyDefId3){
		setAttributeValue(TESTPROPERTYKEYDEFID3_INDEX, pTestPropertyKeyDefId3);
	}
	public Long getTestPropertyKeyDefId4(){
		return (Long) getAttributeValue(TESTPROPERTYKEYDEFID4_INDEX);
	}
	public void setTestPropertyKeyDefId4(final Long pTestPropertyKeyDefId4){
		setAttributeValue(TESTPROPERTYKEYDEFID4_INDEX, pTestPropertyKeyDefId4);
	}
	public Long getTestPropertyKeyDefId5(){
		return (Long) getAttributeValue(TESTPROPERTYKEYDEFID5_INDEX);
	}
	public void setTestPropertyKeyDefId5(final Long pTestPropertyKeyDefId5){
		setAttributeValue(TESTPROPERTYKEYDEFID5_INDEX, pTestPropertyKeyDefId5);
	}
	public String getTestValue1(){
		return (String) getAttributeValue(TESTVALUE1_INDEX);
	}
	public void setTestValue1(final String pTestValue1){
		setAttributeValue(TESTVALUE1_INDEX, pTestValue1);
	}
	public String getTestValue2(){
		return (String) getAttributeValue(TESTVALUE2_INDEX);
	}
	public void setTestValue2(final String pTestValue2){
		setAttributeValue(TESTVALUE2_INDEX, pTestValue2);
	}
	public String getTestValue3(){
		return (String) getAttributeValue(TESTVALUE3_INDEX);
	}
	public void setTestValue3(final String pTestValue3){
		setAttributeValue(TESTVALUE3_INDEX, pTestValue3);
	}
	public String getTestValue4(){
		return (String) getAttributeValue(TESTVALUE4_INDEX);
	}
	public void setTestValue4(final String pTestValue4){
		setAttributeValue(TESTVALUE4_INDEX, pTestValue4);
	}
	public String getTestValue5(){
		return (String) getAttributeValue(TESTVALUE5_INDEX);
	}
	public void setTestValue5(final String pTestValue5){
		setAttributeValue(TESTVALUE5_INDEX, pTestValue5);
	}
	/**
	 * Audit attributes come next: creation time and user, then last update time and user. This
	 * class never fills them in itself; they change only through these setters or the base class.
	 */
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
	 * Cast to Integer, unlike the Long ids, so a version value stored as a Long would throw
	 * ClassCastException here.
	 */
	public Integer getVersionNumber(){
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(final Integer pVersionNumber){
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
