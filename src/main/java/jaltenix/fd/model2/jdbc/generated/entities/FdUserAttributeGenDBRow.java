/*
 * Typed row for user attribute records, where each getter and setter reads or writes one FlexDBRow
 * slot. Each slot is addressed by an index constant resolved from
 * FdUserAttributeTableDef.AttributesEnum.attributeIndex() during class initialization. Rows built
 * with the no-arg constructor, or restored through readObject, are attached to
 * FdUserAttributeTableDef's singleton definition. The layout follows FdUserAttrDefGenDBRow, and
 * its FdUserAttrDefId attribute holds a Long under the same name as that row's id attribute.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserAttributeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdUserAttributeDataObject;

public class FdUserAttributeGenDBRow extends FlexDBRow<FdUserAttributeDataObject, FdUserAttributeDBRow> {

  private static final long serialVersionUID = 1L;

  /**
   * Resolved once, during class initialization, from FdUserAttributeTableDef.AttributesEnum; each
   * matching _NAME constant is that enum constant's name().
   */
  public static final int FDUSERATTRIBUTEID_INDEX = FdUserAttributeTableDef.AttributesEnum.FdUserAttributeId
      .attributeIndex();

  public static final String FDUSERATTRIBUTEID_NAME = FdUserAttributeTableDef.AttributesEnum.FdUserAttributeId.name();

  public static final int ATTRIBUTEVALUE_INDEX = FdUserAttributeTableDef.AttributesEnum.AttributeValue
      .attributeIndex();

  public static final String ATTRIBUTEVALUE_NAME = FdUserAttributeTableDef.AttributesEnum.AttributeValue.name();

  /**
   * Same attribute name, FdUserAttrDefId, and the same Long type as the id in
   * FdUserAttrDefGenDBRow.
   */
  public static final int FDUSERATTRDEFID_INDEX = FdUserAttributeTableDef.AttributesEnum.FdUserAttrDefId
      .attributeIndex();

  public static final String FDUSERATTRDEFID_NAME = FdUserAttributeTableDef.AttributesEnum.FdUserAttrDefId.name();

  public static final int USERID_INDEX = FdUserAttributeTableDef.AttributesEnum.UserId.attributeIndex();

  public static final String USERID_NAME = FdUserAttributeTableDef.AttributesEnum.UserId.name();

  public static final int CREATEDON_INDEX = FdUserAttributeTableDef.AttributesEnum.CreatedOn.attributeIndex();

  public static final String CREATEDON_NAME = FdUserAttributeTableDef.AttributesEnum.CreatedOn.name();

  public static final int CREATEDBY_INDEX = FdUserAttributeTableDef.AttributesEnum.CreatedBy.attributeIndex();

  public static final String CREATEDBY_NAME = FdUserAttributeTableDef.AttributesEnum.CreatedBy.name();

  public static final int UPDATEDON_INDEX = FdUserAttributeTableDef.AttributesEnum.UpdatedOn.attributeIndex();

  public static final String UPDATEDON_NAME = FdUserAttributeTableDef.AttributesEnum.UpdatedOn.name();

  public static final int UPDATEDBY_INDEX = FdUserAttributeTableDef.AttributesEnum.UpdatedBy.attributeIndex();

  public static final String UPDATEDBY_NAME = FdUserAttributeTableDef.AttributesEnum.UpdatedBy.name();

  public static final int VERSIONNUMBER_INDEX = FdUserAttributeTableDef.AttributesEnum.VersionNumber.attributeIndex();

  public static final String VERSIONNUMBER_NAME = FdUserAttributeTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Rows built with this constructor take FdUserAttributeTableDef's singleton as their definition.
   */
  protected FdUserAttributeGenDBRow() {
    super(FdUserAttributeTableDef.singleton());
  }

  /**
   * Takes a definition supplied by the caller; the accessors still use this class's index
   * constants.
   */
  protected FdUserAttributeGenDBRow(FlexDBTable<FdUserAttributeDBRow> pDef) {
    super(pDef);
  }

  /**
   * Static route to the singleton for code that has no row at hand.
   */
  public static FdUserAttributeTableDef getTableDef() {
    return FdUserAttributeTableDef.singleton();
  }

  /**
   * Reattaches a deserialized row to the singleton definition once the default field restore has
   * run.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(FdUserAttributeTableDef.singleton());
  }

  // Basic setter/getters
  public Long getFdUserAttributeId() {
    // Casts the slot to Long. A null slot returns null, and a value of another type throws
    // ClassCastException.
    return (Long) getAttributeValue(FDUSERATTRIBUTEID_INDEX);
  }

  public void setFdUserAttributeId(Long pFdUserAttributeId) {
    setAttributeValue(FDUSERATTRIBUTEID_INDEX, pFdUserAttributeId);
  }

  public String getAttributeValue() {
    // This no-argument method overloads the inherited index-based getAttributeValue. The int
    // argument here resolves to the inherited method, so the call does not recurse.
    return (String) getAttributeValue(ATTRIBUTEVALUE_INDEX);
  }

  public void setAttributeValue(String pAttributeValue) {
    // Likewise, the two-argument call goes to the inherited index-based setter, not back into this
    // method.
    setAttributeValue(ATTRIBUTEVALUE_INDEX, pAttributeValue);
  }

  public Long getFdUserAttrDefId() {
    return (Long) getAttributeValue(FDUSERATTRDEFID_INDEX);
  }

  public void setFdUserAttrDefId(Long pFdUserAttrDefId) {
    setAttributeValue(FDUSERATTRDEFID_INDEX, pFdUserAttrDefId);
  }

  public Long getUserId() {
    return (Long) getAttributeValue(USERID_INDEX);
  }

  public void setUserId(Long pUserId) {
    setAttributeValue(USERID_INDEX, pUserId);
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

  public Integer getVersionNumber() {
    // An Integer slot, unlike the Long id slots; a null version number comes back as null.
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
