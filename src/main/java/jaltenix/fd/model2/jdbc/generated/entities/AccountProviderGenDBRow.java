/*
 * Typed row for the ACCOUNT_PROVIDER table. Each getter and setter reads or writes one slot of the
 * generic FlexDBRow attribute store, addressed by an index taken from
 * AccountProviderTableDef.AttributesEnum. The index and name constants are resolved from that enum
 * when the class is initialized, so the enum's order drives every accessor here. Rows are bound to
 * the shared table-definition singleton when they are constructed and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.AccountProviderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.AccountProviderDataObject;

import java.io.IOException;

/**
 * Generated from AccountProviderTableDef for entity AccountProvider.
 * 
 */
public class AccountProviderGenDBRow 
       extends FlexDBRow<AccountProviderDataObject, AccountProviderDBRow>  
{

  private static final long serialVersionUID = 1L;

  /**
   * attributeIndex() is the enum ordinal. The attribute indexes therefore run from 0
   * (AccountProviderId) to 11 (VersionNumber), always one lower than the 1-based column index the
   * table definition gives the same attribute.
   */
  public static final int    ACCOUNTPROVIDERID_INDEX = 
    AccountProviderTableDef.AttributesEnum.AccountProviderId.attributeIndex();
  /**
   * Each _NAME constant is the enum constant's own name, for example "AccountProviderId". The
   * table definition passes the same text as the last argument of each column.
   */
  public static final String ACCOUNTPROVIDERID_NAME = 
    AccountProviderTableDef.AttributesEnum.AccountProviderId.name();
  public static final int    DESCRIPTION_INDEX = 
    AccountProviderTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = 
    AccountProviderTableDef.AttributesEnum.Description.name();
  public static final int    ISACTIVE_INDEX = 
    AccountProviderTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = 
    AccountProviderTableDef.AttributesEnum.IsActive.name();
  public static final int    ISREADONLY_INDEX = 
    AccountProviderTableDef.AttributesEnum.IsReadonly.attributeIndex();
  public static final String ISREADONLY_NAME = 
    AccountProviderTableDef.AttributesEnum.IsReadonly.name();
  public static final int    NAME_INDEX = 
    AccountProviderTableDef.AttributesEnum.Name.attributeIndex();
  public static final String NAME_NAME = 
    AccountProviderTableDef.AttributesEnum.Name.name();
  public static final int    TYPE_INDEX = 
    AccountProviderTableDef.AttributesEnum.Type.attributeIndex();
  public static final String TYPE_NAME = 
    AccountProviderTableDef.AttributesEnum.Type.name();
  public static final int    VENDORNAME_INDEX = 
    AccountProviderTableDef.AttributesEnum.VendorName.attributeIndex();
  public static final String VENDORNAME_NAME = 
    AccountProviderTableDef.AttributesEnum.VendorName.name();

  /**
   * The audit attributes occupy indexes 7 to 10 (CreatedOn, CreatedBy, UpdatedOn, UpdatedBy), and
   * VersionNumber takes index 11.
   */
  public static final int    CREATEDON_INDEX = 
    AccountProviderTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = 
    AccountProviderTableDef.AttributesEnum.CreatedOn.name();
  public static final int    CREATEDBY_INDEX = 
    AccountProviderTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = 
    AccountProviderTableDef.AttributesEnum.CreatedBy.name();
  public static final int    UPDATEDON_INDEX = 
    AccountProviderTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = 
    AccountProviderTableDef.AttributesEnum.UpdatedOn.name();
  public static final int    UPDATEDBY_INDEX = 
    AccountProviderTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = 
    AccountProviderTableDef.AttributesEnum.UpdatedBy.name();
  public static final int    VERSIONNUMBER_INDEX = 
    AccountProviderTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = 
    AccountProviderTableDef.AttributesEnum.VersionNumber.name();

 

  /**
   * Binds the row to the shared singleton definition. The protected overload below lets a subclass
   * supply a different FlexDBTable for AccountProviderDBRow instead.
   */
  protected AccountProviderGenDBRow() 
  {
     super(AccountProviderTableDef.singleton());
  }

  protected AccountProviderGenDBRow(FlexDBTable<AccountProviderDBRow> pDef) {
     super(pDef);
  }


  public static AccountProviderTableDef getTableDef() {
    return AccountProviderTableDef.singleton();
  }

  /**
   * Serialization hook. After the default fields are read back, it passes the singleton definition
   * to setDef, so a deserialized row refers to the same shared definition instance as a row built
   * with the default constructor.
   */
  private void readObject(java.io.ObjectInputStream in)  
             throws IOException, ClassNotFoundException  {
    in.defaultReadObject();
    setDef(AccountProviderTableDef.singleton());
  }


 


  /**
   * Each getter casts the stored object to the type its column class implies, here Long for the
   * FlexLongDBColumn id. A differently typed value placed in the slot by other code would fail at
   * this cast with a ClassCastException.
   */
  public Long getAccountProviderId() {
    return (Long)getAttributeValue(ACCOUNTPROVIDERID_INDEX);
  }

  public void setAccountProviderId(Long pAccountProviderId) {
    setAttributeValue(ACCOUNTPROVIDERID_INDEX, pAccountProviderId);
  }


  public String getDescription() {
    return (String)getAttributeValue(DESCRIPTION_INDEX);
  }

  public void setDescription(String pDescription) {
    setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }


  /**
   * IS_ACTIVE is declared as a one-character CHAR column, so the flag is handled as a String; no
   * conversion to boolean happens here.
   */
  public String getIsActive() {
    return (String)getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(String pIsActive) {
    setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }


  /**
   * Stored the same way as IsActive: a one-character CHAR value exposed as a String.
   */
  public String getIsReadonly() {
    return (String)getAttributeValue(ISREADONLY_INDEX);
  }

  public void setIsReadonly(String pIsReadonly) {
    setAttributeValue(ISREADONLY_INDEX, pIsReadonly);
  }


  public String getName() {
    return (String)getAttributeValue(NAME_INDEX);
  }

  public void setName(String pName) {
    setAttributeValue(NAME_INDEX, pName);
  }


  public String getType() {
    return (String)getAttributeValue(TYPE_INDEX);
  }

  public void setType(String pType) {
    setAttributeValue(TYPE_INDEX, pType);
  }


  public String getVendorName() {
    return (String)getAttributeValue(VENDORNAME_INDEX);
  }

  public void setVendorName(String pVendorName) {
    setAttributeValue(VENDORNAME_INDEX, pVendorName);
  }



  /**
   * The audit timestamps use java.sql.Timestamp, matching the FlexTimestampDBColumn definitions
   * for CREATED_ON and UPDATED_ON.
   */
  public java.sql.Timestamp getCreatedOn() {
    return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }


  public String getCreatedBy() {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }


  public java.sql.Timestamp getUpdatedOn() {
    return (java.sql.Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }


  public String getUpdatedBy() {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }


  /**
   * VersionNumber is an Integer, matching its FlexIntegerDBColumn, while the id is a Long;
   * swapping those types in a setter call will not compile.
   */
  public Integer getVersionNumber() {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

 }
