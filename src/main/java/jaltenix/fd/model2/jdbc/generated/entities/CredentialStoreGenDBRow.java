/*
 * Holds one CREDENTIAL_STORE record as a row of attribute values. Its typed getters and setters
 * read and write by position through the inherited getAttributeValue and setAttributeValue. Each
 * position and attribute name comes from the constants of CredentialStoreTableDef.AttributesEnum,
 * so the row follows that enum's order. Rows normally bind to the shared CredentialStoreTableDef
 * singleton, and deserialization binds them back to it.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.CredentialStoreDataObject;

import java.io.IOException;

public class CredentialStoreGenDBRow extends FlexDBRow<CredentialStoreDataObject,CredentialStoreDBRow>
{
      
   /**
    * Fixed version for Java serialization; changing it makes rows serialized under the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

  /**
   * Computed once at class initialization from the enum, so these index and name constants follow
   * the enum rather than being literal numbers; any change to the enum's order changes them.
   */
  public static final int CREDENTIALSTOREID_INDEX = AttributesEnum.CredentialStoreId.attributeIndex();
   public static final String CREDENTIALSTOREID_NAME = AttributesEnum.CredentialStoreId.name();
   
   public static final int CREDENTIALSTOREDEFID_INDEX = AttributesEnum.CredentialStoreDefId.attributeIndex();
   public static final String CREDENTIALSTOREDEFID_NAME = AttributesEnum.CredentialStoreDefId.name();
   
   public static final int CREDENTIALSTORENAME_INDEX = AttributesEnum.CredentialStoreName.attributeIndex();
   public static final String CREDENTIALSTORENAME_NAME = AttributesEnum.CredentialStoreName.name();
   
   public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
   public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
   
   public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
   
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
    * Binds the row to the shared table definition returned by getTableDef.
    */
   protected CredentialStoreGenDBRow() {
      super(getTableDef());
   }
   

   /**
    * Lets a subclass or a caller in the same package supply its own table definition instead of
    * the singleton.
    */
   protected CredentialStoreGenDBRow(@SuppressWarnings("rawtypes") FlexDBTable<CredentialStoreDBRow> pDef) {
      super(pDef);
   }


   public static CredentialStoreTableDef getTableDef() {
      return CredentialStoreTableDef.singleton();
   }

   // restores the table definition after deserialization
   private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Restores the serialized fields first, then points the row back at the singleton so that
      // every deserialized row shares the one definition.
      in.defaultReadObject();
      setDef(getTableDef());
   }

   
   public Long getCredentialStoreId() {
      // Casts the stored value to Long. A null stored value comes back as null, and a value of any
      // other type at this index makes the cast throw ClassCastException.
      return (Long) getAttributeValue(CREDENTIALSTOREID_INDEX);
   } 
   public void setCredentialStoreId(Long pCredentialStoreId) {
      setAttributeValue(CREDENTIALSTOREID_INDEX, pCredentialStoreId);
   } 
   
   
   
   public Long getCredentialStoreDefId() {
      return (Long) getAttributeValue(CREDENTIALSTOREDEFID_INDEX);
   } 
   public void setCredentialStoreDefId(Long pCredentialStoreDefId) {
      setAttributeValue(CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
   } 
   
   
   
   public String getCredentialStoreName() {
      return (String) getAttributeValue(CREDENTIALSTORENAME_INDEX);
   } 
   public void setCredentialStoreName(String pCredentialStoreName) {
      setAttributeValue(CREDENTIALSTORENAME_INDEX, pCredentialStoreName);
   } 
   
   
   
   public String getDescription() {
      return (String) getAttributeValue(DESCRIPTION_INDEX);
   } 
   public void setDescription(String pDescription) {
      setAttributeValue(DESCRIPTION_INDEX, pDescription);
   } 
   
   
   
   /**
    * Returns the flag as the raw stored string, with no conversion to boolean.
    */
   public String getIsActive() {
      return (String) getAttributeValue(ISACTIVE_INDEX);
   } 
   public void setIsActive(String pIsActive) {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   } 
   
   
   
   public java.sql.Timestamp getCreatedOn() {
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
   
   
   
   /**
    * Integer, not Long as with the id fields, so the cast fails if a Long was stored at this
    * index.
    */
   public Integer getVersionNumber() {
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
   } 
   /**
    * Takes an Integer, which is the same type the getter casts to.
    */
   public void setVersionNumber(Integer pVersionNumber) {
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   } 
   
}
