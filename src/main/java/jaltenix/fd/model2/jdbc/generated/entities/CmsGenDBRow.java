/*
 * Holds one CMS record as a typed row over the FlexDBRow attribute store, with a getter and setter
 * per column. The public _INDEX and _NAME constants are copied from CmsTableDef.AttributesEnum
 * when the class loads, so the accessors use the same 0-based positions as the table definition.
 * Rows start bound to CmsTableDef's singleton, and readObject rebinds them to it after
 * deserialization. Each getter casts the stored Object to the column's Java type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Each instance represents a row in the corresponding database table.
 */
public class CmsGenDBRow extends FlexDBRow<CmsDataObject,CmsDBRow>{

  private static final long serialVersionUID=1L;

  /**
   * Binds the row to the shared CmsTableDef instance; being protected, it is reachable only from
   * subclasses and this package.
   */
  protected CmsGenDBRow(){
    super(CmsTableDef.singleton());
  }

  /**
   * Lets a subclass supply another definition typed for CmsDBRow. After deserialization readObject
   * replaces it with the singleton.
   */
  protected CmsGenDBRow(FlexDBTable<CmsDBRow> pDef){
    super(pDef);
  }

  /**
   * CmsId is the first enum constant, so CMSID_INDEX is 0, and VERSIONNUMBER_INDEX works out to
   * 11. Because the values are read from the enum, reordering CmsTableDef's constants changes
   * every index here without any edit to this file.
   */
  public static final int CMSID_INDEX=CmsTableDef.AttributesEnum.CmsId.attributeIndex();  // CMS_ID // Long
  public static final String CMSID_NAME=CmsTableDef.AttributesEnum.CmsId.name();  // CMS_ID // Long
  public static final int CMSCONFIGID_INDEX=CmsTableDef.AttributesEnum.CmsConfigId.attributeIndex();  // CMS_CONFIG_ID // Long
  public static final String CMSCONFIGID_NAME=CmsTableDef.AttributesEnum.CmsConfigId.name();  // CMS_CONFIG_ID // Long
  public static final int DESCRIPTION_INDEX=CmsTableDef.AttributesEnum.Description.attributeIndex();  // DESCRIPTION // String
  public static final String DESCRIPTION_NAME=CmsTableDef.AttributesEnum.Description.name();  // DESCRIPTION // String
  public static final int IMPLEMENTATIONCLASS_INDEX=CmsTableDef.AttributesEnum.ImplementationClass.attributeIndex();  // IMPLEMENTATION_CLASS // String
  public static final String IMPLEMENTATIONCLASS_NAME=CmsTableDef.AttributesEnum.ImplementationClass.name();  // IMPLEMENTATION_CLASS // String
  public static final int ISACTIVE_INDEX=CmsTableDef.AttributesEnum.IsActive.attributeIndex();  // IS_ACTIVE // String
  public static final String ISACTIVE_NAME=CmsTableDef.AttributesEnum.IsActive.name();  // IS_ACTIVE // String
  public static final int ISCUSTOM_INDEX=CmsTableDef.AttributesEnum.IsCustom.attributeIndex();  // IS_CUSTOM // String
  public static final String ISCUSTOM_NAME=CmsTableDef.AttributesEnum.IsCustom.name();  // IS_CUSTOM // String
  public static final int NAME_INDEX=CmsTableDef.AttributesEnum.Name.attributeIndex();  // NAME // String
  public static final String NAME_NAME=CmsTableDef.AttributesEnum.Name.name();  // NAME // String
  public static final int CREATEDON_INDEX=CmsTableDef.AttributesEnum.CreatedOn.attributeIndex();  // CREATED_ON // Timestamp
  public static final String CREATEDON_NAME=CmsTableDef.AttributesEnum.CreatedOn.name();  // CREATED_ON // Timestamp
  public static final int CREATEDBY_INDEX=CmsTableDef.AttributesEnum.CreatedBy.attributeIndex();  // CREATED_BY // String
  public static final String CREATEDBY_NAME=CmsTableDef.AttributesEnum.CreatedBy.name();  // CREATED_BY // String
  public static final int UPDATEDON_INDEX=CmsTableDef.AttributesEnum.UpdatedOn.attributeIndex();  // UPDATED_ON // Timestamp
  public static final String UPDATEDON_NAME=CmsTableDef.AttributesEnum.UpdatedOn.name();  // UPDATED_ON // Timestamp
  public static final int UPDATEDBY_INDEX=CmsTableDef.AttributesEnum.UpdatedBy.attributeIndex();  // UPDATED_BY // String
  public static final String UPDATEDBY_NAME=CmsTableDef.AttributesEnum.UpdatedBy.name();  // UPDATED_BY // String
  public static final int VERSIONNUMBER_INDEX=CmsTableDef.AttributesEnum.VersionNumber.attributeIndex();  // VERSION_NUMBER // Integer
  public static final String VERSIONNUMBER_NAME=CmsTableDef.AttributesEnum.VersionNumber.name();  // VERSION_NUMBER // Integer

  /**
   * Same object as CmsTableDef.singleton(), exposed as a static so callers can reach the
   * definition without a row.
   */
  public static CmsTableDef getTableDef() {
    return CmsTableDef.singleton();
  }

  /**
   * Runs the default field restore first, then points the row at this process's singleton. Every
   * deserialized row therefore shares one CmsTableDef, even one first built with the pDef
   * constructor.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(CmsTableDef.singleton());
  }

  /**
   * The cast is unchecked at compile time. A null slot returns null, and a non-Long value at index
   * 0 throws ClassCastException here rather than on write.
   */
  public Long getCmsId() {
    return (Long)getAttributeValue(CMSID_INDEX);
  }

  /**
   * The value goes to setAttributeValue unchanged, with no null or range check in this class.
   */
  public void setCmsId(Long pCmsId) {
    setAttributeValue(CMSID_INDEX,pCmsId);
  }

  public Long getCmsConfigId() {
    return (Long)getAttributeValue(CMSCONFIGID_INDEX);
  }

  public void setCmsConfigId(Long pCmsConfigId) {
    setAttributeValue(CMSCONFIGID_INDEX,pCmsConfigId);
  }

  public String getDescription() {
    return (String)getAttributeValue(DESCRIPTION_INDEX);
  }

  public void setDescription(String pDescription) {
    setAttributeValue(DESCRIPTION_INDEX,pDescription);
  }

  public String getImplementationClass() {
    return (String)getAttributeValue(IMPLEMENTATIONCLASS_INDEX);
  }

  public void setImplementationClass(String pImplementationClass) {
    setAttributeValue(IMPLEMENTATIONCLASS_INDEX,pImplementationClass);
  }

  /**
   * IS_ACTIVE is a CHAR(1) column in CmsTableDef, so it is handled as a String rather than a
   * Boolean.
   */
  public String getIsActive() {
    return (String)getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(String pIsActive) {
    setAttributeValue(ISACTIVE_INDEX,pIsActive);
  }

  public String getIsCustom() {
    return (String)getAttributeValue(ISCUSTOM_INDEX);
  }

  public void setIsCustom(String pIsCustom) {
    setAttributeValue(ISCUSTOM_INDEX,pIsCustom);
  }

  public String getName() {
    return (String)getAttributeValue(NAME_INDEX);
  }

  public void setName(String pName) {
    setAttributeValue(NAME_INDEX,pName);
  }

  /**
   * CREATED_ON is defined with FlexTimestampDBColumn, so the stored value is expected to be a
   * java.sql.Timestamp.
   */
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX,pCreatedOn);
  }

  public String getCreatedBy() {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
  }

  public String getUpdatedBy() {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
  }

  /**
   * VERSION_NUMBER is NUMERIC in the database but defined as an Integer column, so this cast is to
   * Integer, not Long.
   */
  public Integer getVersionNumber() {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * Written like any other attribute. Nothing in this class increments or compares the version.
   */
  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
  }

}
