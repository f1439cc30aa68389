/*
 * Typed row for the FD.FD_USER_ATTR_DEF table, where each public getter and setter reads or writes
 * one slot of the FlexDBRow attribute store. Each slot is addressed by an index constant resolved
 * from FdUserAttrDefTableDef.AttributesEnum. That index is the enum ordinal, so slot k of a row
 * lines up with element k of the column list the table definition builds. Rows built with the
 * no-arg constructor, or restored through readObject, are attached to the shared singleton
 * definition. Accessor casts match the column classes declared there: Long, Integer, Timestamp or
 * String.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserAttrDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;

/**
 * The second type parameter is FdUserAttrDefDBRow, the same row type the table definition is
 * parameterized with and creates in createRowInstance.
 */
public class FdUserAttrDefGenDBRow extends FlexDBRow<FdUserAttrDefDataObject, FdUserAttrDefDBRow> {

  /**
   * Kept fixed so serialized rows stay readable while this class's serialized fields are
   * unchanged.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Slot 0, because attributeIndex() returns the ordinal and FdUserAttrDefId is the first enum
   * constant. The other _INDEX constants resolve the same way up to VERSIONNUMBER_INDEX = 17, so
   * reordering the enum shifts every one of them.
   */
  public static final int FDUSERATTRDEFID_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrDefId.attributeIndex();

  /**
   * Each _NAME constant is the enum constant's name(), here FdUserAttrDefId, which the table
   * definition also passes as that column's attribute name.
   */
  public static final String FDUSERATTRDEFID_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrDefId.name();

  public static final int DEFAULTVALUE_INDEX = FdUserAttrDefTableDef.AttributesEnum.DefaultValue.attributeIndex();

  public static final String DEFAULTVALUE_NAME = FdUserAttrDefTableDef.AttributesEnum.DefaultValue.name();

  public static final int FDUSERATTRDATATYPE_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrDatatype
      .attributeIndex();

  public static final String FDUSERATTRDATATYPE_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrDatatype.name();

  public static final int FDUSERATTRGROUP_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrGroup.attributeIndex();

  public static final String FDUSERATTRGROUP_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrGroup.name();

  public static final int FDUSERATTRNAME_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrName.attributeIndex();

  public static final String FDUSERATTRNAME_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrName.name();

  public static final int FDUSERATTRSUBTYPE_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrSubtype
      .attributeIndex();

  public static final String FDUSERATTRSUBTYPE_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrSubtype.name();

  public static final int FDUSERATTRVALIDATIONS_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrValidations
      .attributeIndex();

  public static final String FDUSERATTRVALIDATIONS_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrValidations
      .name();

  public static final int FDUSERATTRVALERRMSG_INDEX = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrValErrMsg
      .attributeIndex();

  public static final String FDUSERATTRVALERRMSG_NAME = FdUserAttrDefTableDef.AttributesEnum.FdUserAttrValErrMsg
      .name();

  /**
   * Slot 8; this and the next two flag slots are declared as CHAR columns of size 1 through
   * FlexStringDBColumn, so they hold Strings.
   */
  public static final int ISACTIVE_INDEX = FdUserAttrDefTableDef.AttributesEnum.IsActive.attributeIndex();

  public static final String ISACTIVE_NAME = FdUserAttrDefTableDef.AttributesEnum.IsActive.name();

  public static final int ISENCRYPTED_INDEX = FdUserAttrDefTableDef.AttributesEnum.IsEncrypted.attributeIndex();

  public static final String ISENCRYPTED_NAME = FdUserAttrDefTableDef.AttributesEnum.IsEncrypted.name();

  public static final int ISVISIBLE_INDEX = FdUserAttrDefTableDef.AttributesEnum.IsVisible.attributeIndex();

  public static final String ISVISIBLE_NAME = FdUserAttrDefTableDef.AttributesEnum.IsVisible.name();

  public static final int UIATTRHINT_INDEX = FdUserAttrDefTableDef.AttributesEnum.UiAttrHint.attributeIndex();

  public static final String UIATTRHINT_NAME = FdUserAttrDefTableDef.AttributesEnum.UiAttrHint.name();

  public static final int UIATTRNAME_INDEX = FdUserAttrDefTableDef.AttributesEnum.UiAttrName.attributeIndex();

  public static final String UIATTRNAME_NAME = FdUserAttrDefTableDef.AttributesEnum.UiAttrName.name();

  /**
   * Slot 13, the first of the audit fields; CreatedOn and UpdatedOn (slot 15) hold
   * java.sql.Timestamp values.
   */
  public static final int CREATEDON_INDEX = FdUserAttrDefTableDef.AttributesEnum.CreatedOn.attributeIndex();

  public static final String CREATEDON_NAME = FdUserAttrDefTableDef.AttributesEnum.CreatedOn.name();

  public static final int CREATEDBY_INDEX = FdUserAttrDefTableDef.AttributesEnum.CreatedBy.attributeIndex();

  public static final String CREATEDBY_NAME = FdUserAttrDefTableDef.AttributesEnum.CreatedBy.name();

  public static final int UPDATEDON_INDEX = FdUserAttrDefTableDef.AttributesEnum.UpdatedOn.attributeIndex();

  public static final String UPDATEDON_NAME = FdUserAttrDefTableDef.AttributesEnum.UpdatedOn.name();

  public static final int UPDATEDBY_INDEX = FdUserAttrDefTableDef.AttributesEnum.UpdatedBy.attributeIndex();

  public static final String UPDATEDBY_NAME = FdUserAttrDefTableDef.AttributesEnum.UpdatedBy.name();

  /**
   * Slot 17, from the last enum constant, matching the 18 columns the table definition declares.
   */
  public static final int VERSIONNUMBER_INDEX = FdUserAttrDefTableDef.AttributesEnum.VersionNumber.attributeIndex();

  public static final String VERSIONNUMBER_NAME = FdUserAttrDefTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Attaches the row to the shared singleton definition. The constructor is protected, so it is
   * reached only from subclasses or this package.
   */
  protected FdUserAttrDefGenDBRow() {
    super(FdUserAttrDefTableDef.singleton());
  }

  /**
   * Takes the definition from the caller instead of the singleton; the typed accessors below still
   * use this class's fixed index constants and casts.
   */
  protected FdUserAttrDefGenDBRow(FlexDBTable<FdUserAttrDefDBRow> pDef) {
    super(pDef);
  }

  /**
   * Static access to the same singleton that the no-arg constructor and readObject use, for code
   * that has no row instance.
   */
  public static FdUserAttrDefTableDef getTableDef() {
    return FdUserAttrDefTableDef.singleton();
  }

  /**
   * Deserialization hook, so that a row read from a stream shares the definition instance that
   * locally built rows use.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    // Called after the stream's fields have been restored, so the row leaves readObject attached
    // to the singleton.
    setDef(FdUserAttrDefTableDef.singleton());
  }

  // Basic setter/getters
  public Long getFdUserAttrDefId() {
    // Every getter casts the stored slot value to its column's Java type. A null slot comes back
    // as null, and a value of another type throws ClassCastException here.
    return (Long) getAttributeValue(FDUSERATTRDEFID_INDEX);
  }

  public void setFdUserAttrDefId(Long pFdUserAttrDefId) {
    // Every setter passes its typed argument, null included, to FlexDBRow.setAttributeValue. The
    // typed parameter keeps the slot's content in step with the getter's cast.
    setAttributeValue(FDUSERATTRDEFID_INDEX, pFdUserAttrDefId);
  }

  public String getDefaultValue() {
    return (String) getAttributeValue(DEFAULTVALUE_INDEX);
  }

  public void setDefaultValue(String pDefaultValue) {
    setAttributeValue(DEFAULTVALUE_INDEX, pDefaultValue);
  }

  public String getFdUserAttrDatatype() {
    return (String) getAttributeValue(FDUSERATTRDATATYPE_INDEX);
  }

  public void setFdUserAttrDatatype(String pFdUserAttrDatatype) {
    setAttributeValue(FDUSERATTRDATATYPE_INDEX, pFdUserAttrDatatype);
  }

  public String getFdUserAttrGroup() {
    return (String) getAttributeValue(FDUSERATTRGROUP_INDEX);
  }

  public void setFdUserAttrGroup(String pFdUserAttrGroup) {
    setAttributeValue(FDUSERATTRGROUP_INDEX, pFdUserAttrGroup);
  }

  public String getFdUserAttrName() {
    return (String) getAttributeValue(FDUSERATTRNAME_INDEX);
  }

  public void setFdUserAttrName(String pFdUserAttrName) {
    setAttributeValue(FDUSERATTRNAME_INDEX, pFdUserAttrName);
  }

  public String getFdUserAttrSubtype() {
    return (String) getAttributeValue(FDUSERATTRSUBTYPE_INDEX);
  }

  public void setFdUserAttrSubtype(String pFdUserAttrSubtype) {
    setAttributeValue(FDUSERATTRSUBTYPE_INDEX, pFdUserAttrSubtype);
  }

  public String getFdUserAttrValidations() {
    return (String) getAttributeValue(FDUSERATTRVALIDATIONS_INDEX);
  }

  public void setFdUserAttrValidations(String pFdUserAttrValidations) {
    setAttributeValue(FDUSERATTRVALIDATIONS_INDEX, pFdUserAttrValidations);
  }

  public String getFdUserAttrValErrMsg() {
    return (String) getAttributeValue(FDUSERATTRVALERRMSG_INDEX);
  }

  public void setFdUserAttrValErrMsg(String pFdUserAttrValErrMsg) {
    setAttributeValue(FDUSERATTRVALERRMSG_INDEX, pFdUserAttrValErrMsg);
  }

  public String getIsActive() {
    // IS_ACTIVE is a one-character CHAR column, so the flag is returned as a String, not a
    // Boolean; no conversion happens here.
    return (String) getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(String pIsActive) {
    setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }

  public String getIsEncrypted() {
    return (String) getAttributeValue(ISENCRYPTED_INDEX);
  }

  public void setIsEncrypted(String pIsEncrypted) {
    setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
  }

  public String getIsVisible() {
    return (String) getAttributeValue(ISVISIBLE_INDEX);
  }

  public void setIsVisible(String pIsVisible) {
    setAttributeValue(ISVISIBLE_INDEX, pIsVisible);
  }

  public String getUiAttrHint() {
    return (String) getAttributeValue(UIATTRHINT_INDEX);
  }

  public void setUiAttrHint(String pUiAttrHint) {
    setAttributeValue(UIATTRHINT_INDEX, pUiAttrHint);
  }

  public String getUiAttrName() {
    return (String) getAttributeValue(UIATTRNAME_INDEX);
  }

  public void setUiAttrName(String pUiAttrName) {
    setAttributeValue(UIATTRNAME_INDEX, pUiAttrName);
  }

  public java.sql.Timestamp getCreatedOn() {
    // The cast matches the FlexTimestampDBColumn that the table definition declares for
    // CREATED_ON.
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
    // Integer, not Long: VERSION_NUMBER is declared as a FlexIntegerDBColumn of size 8, while the
    // id uses FlexLongDBColumn of size 20.
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
