/*
 * Wraps one realm row and exposes twenty-three attributes through typed getters and setters built
 * on FlexDBRow's positional getAttributeValue and setAttributeValue. Every position constant and
 * attribute name is read from FdRealmTableDef.AttributesEnum, so the enum, not the order of
 * declarations here, decides which slot each accessor reads. Most attributes are Strings. RealmId
 * is a Long, RealmIndex and VersionNumber are Integers, and CreatedOn and UpdatedOn are
 * Timestamps. Unless another definition is passed in, rows bind to the shared FdRealmTableDef
 * singleton, and readObject rebinds them to it after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdRealmDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdRealmDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row of the realm table, with typed accessors for each column.
 */
public class FdRealmGenDBRow extends FlexDBRow<FdRealmDataObject, FdRealmDBRow> {
  // //////////////////////////////////////////////////////////////
  // CLASS CONSTANTS
  // //////////////////////////////////////////////////////////////

  private static final long serialVersionUID = 1L;

  /**
   * The index is taken from the realm definition's enum rather than written out, so these
   * constants follow any change to that enum. NAME holds the enum constant's name, for example
   * "RealmId".
   */
  public static final int    REALMID_INDEX                = FdRealmTableDef.AttributesEnum.RealmId.attributeIndex();
  public static final String REALMID_NAME                 = FdRealmTableDef.AttributesEnum.RealmId.name();


  /**
   * Attribute10 is declared between Attribute1 and Attribute2 here, but its slot comes only from
   * the enum, so reordering these declarations changes nothing at runtime.
   */
  public static final int    ATTRIBUTE1_INDEX             = FdRealmTableDef.AttributesEnum.Attribute1.attributeIndex();
  public static final String ATTRIBUTE1_NAME              = FdRealmTableDef.AttributesEnum.Attribute1.name();


  public static final int    ATTRIBUTE10_INDEX            = FdRealmTableDef.AttributesEnum.Attribute10.attributeIndex();
  public static final String ATTRIBUTE10_NAME             = FdRealmTableDef.AttributesEnum.Attribute10.name();


  public static final int    ATTRIBUTE2_INDEX             = FdRealmTableDef.AttributesEnum.Attribute2.attributeIndex();
  public static final String ATTRIBUTE2_NAME              = FdRealmTableDef.AttributesEnum.Attribute2.name();


  public static final int    ATTRIBUTE3_INDEX             = FdRealmTableDef.AttributesEnum.Attribute3.attributeIndex();
  public static final String ATTRIBUTE3_NAME              = FdRealmTableDef.AttributesEnum.Attribute3.name();


  public static final int    ATTRIBUTE4_INDEX             = FdRealmTableDef.AttributesEnum.Attribute4.attributeIndex();
  public static final String ATTRIBUTE4_NAME              = FdRealmTableDef.AttributesEnum.Attribute4.name();


  public static final int    ATTRIBUTE5_INDEX             = FdRealmTableDef.AttributesEnum.Attribute5.attributeIndex();
  public static final String ATTRIBUTE5_NAME              = FdRealmTableDef.AttributesEnum.Attribute5.name();


  public static final int    ATTRIBUTE6_INDEX             = FdRealmTableDef.AttributesEnum.Attribute6.attributeIndex();
  public static final String ATTRIBUTE6_NAME              = FdRealmTableDef.AttributesEnum.Attribute6.name();


  public static final int    ATTRIBUTE7_INDEX             = FdRealmTableDef.AttributesEnum.Attribute7.attributeIndex();
  public static final String ATTRIBUTE7_NAME              = FdRealmTableDef.AttributesEnum.Attribute7.name();


  public static final int    ATTRIBUTE8_INDEX             = FdRealmTableDef.AttributesEnum.Attribute8.attributeIndex();
  public static final String ATTRIBUTE8_NAME              = FdRealmTableDef.AttributesEnum.Attribute8.name();


  public static final int    ATTRIBUTE9_INDEX             = FdRealmTableDef.AttributesEnum.Attribute9.attributeIndex();
  public static final String ATTRIBUTE9_NAME              = FdRealmTableDef.AttributesEnum.Attribute9.name();


  public static final int    DESCRIPTION_INDEX            = FdRealmTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME             = FdRealmTableDef.AttributesEnum.Description.name();


  /**
   * IsActive is typed as a String, not a Boolean, so interpreting its value as a flag is left to
   * the caller.
   */
  public static final int    ISACTIVE_INDEX               = FdRealmTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME                = FdRealmTableDef.AttributesEnum.IsActive.name();


  public static final int    REALMCLASS_INDEX             = FdRealmTableDef.AttributesEnum.RealmClass.attributeIndex();
  public static final String REALMCLASS_NAME              = FdRealmTableDef.AttributesEnum.RealmClass.name();


  /**
   * RealmIndex is an ordinary attribute of the row. Despite the name REALMINDEX_INDEX, it is
   * unrelated to the positional INDEX constants.
   */
  public static final int    REALMINDEX_INDEX             = FdRealmTableDef.AttributesEnum.RealmIndex.attributeIndex();
  public static final String REALMINDEX_NAME              = FdRealmTableDef.AttributesEnum.RealmIndex.name();


  public static final int    REALMNAME_INDEX              = FdRealmTableDef.AttributesEnum.RealmName.attributeIndex();
  public static final String REALMNAME_NAME               = FdRealmTableDef.AttributesEnum.RealmName.name();


  /**
   * SecAttribute1 and SecAttribute2 have their own constants and slots, separate from Attribute1
   * through Attribute10.
   */
  public static final int    SECATTRIBUTE1_INDEX          = FdRealmTableDef.AttributesEnum.SecAttribute1.attributeIndex();
  public static final String SECATTRIBUTE1_NAME           = FdRealmTableDef.AttributesEnum.SecAttribute1.name();


  public static final int    SECATTRIBUTE2_INDEX          = FdRealmTableDef.AttributesEnum.SecAttribute2.attributeIndex();
  public static final String SECATTRIBUTE2_NAME           = FdRealmTableDef.AttributesEnum.SecAttribute2.name();


  /**
   * The audit and version constants share their names with FdPermissionGenDBRow but resolve
   * against FdRealmTableDef, so their numeric values need not match the permission table's.
   */
  public static final int    CREATEDON_INDEX              = FdRealmTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME               = FdRealmTableDef.AttributesEnum.CreatedOn.name();


  public static final int    CREATEDBY_INDEX              = FdRealmTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME               = FdRealmTableDef.AttributesEnum.CreatedBy.name();


  public static final int    UPDATEDON_INDEX              = FdRealmTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME               = FdRealmTableDef.AttributesEnum.UpdatedOn.name();


  public static final int    UPDATEDBY_INDEX              = FdRealmTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME               = FdRealmTableDef.AttributesEnum.UpdatedBy.name();


  public static final int    VERSIONNUMBER_INDEX          = FdRealmTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME           = FdRealmTableDef.AttributesEnum.VersionNumber.name();

  // //////////////////////////////////////////////////////////////
  // LIFECYCLE
  // //////////////////////////////////////////////////////////////

  protected FdRealmGenDBRow() {
    // Binds the row to the shared realm definition, so every row built this way uses one column
    // metadata instance.
    super(FdRealmTableDef.singleton());
  }

  protected FdRealmGenDBRow(final FlexDBTable<FdRealmDBRow> pDef) {
    // Accepts another definition for this row; after deserialization readObject replaces it with
    // the singleton.
    super(pDef);
  }

  /**
   * Static access to the realm definition without needing a row instance.
   */
  public static FdRealmTableDef getTableDef() {
    return FdRealmTableDef.singleton();
  }

  // /////////////////////////////////////////////////////////////////////////
  // ACCESSORS
  // /////////////////////////////////////////////////////////////////////////

  //
  // Structure for: REALMID
  // 
  public Long getRealmId() {
    // A null slot casts to null, while a stored value of any type other than Long throws
    // ClassCastException here rather than when it was set.
    return (Long) this.getAttributeValue(REALMID_INDEX);
  }

  public void setRealmId(final Long pRealmId) {
    // Stores the value as given; this class applies no null or range check.
    this.setAttributeValue(REALMID_INDEX, pRealmId);
  }


  //
  // Structure for: ATTRIBUTE1
  // 
  public String getAttribute1() {
    return (String) this.getAttributeValue(ATTRIBUTE1_INDEX);
  }

  public void setAttribute1(final String pAttribute1) {
    this.setAttributeValue(ATTRIBUTE1_INDEX, pAttribute1);
  }


  //
  // Structure for: ATTRIBUTE10
  // 
  public String getAttribute10() {
    // Reads only the Attribute10 slot; which slot that is depends on the enum, not on the digit in
    // the name.
    return (String) this.getAttributeValue(ATTRIBUTE10_INDEX);
  }

  public void setAttribute10(final String pAttribute10) {
    this.setAttributeValue(ATTRIBUTE10_INDEX, pAttribute10);
  }


  //
  // Structure for: ATTRIBUTE2
  // 
  public String getAttribute2() {
    return (String) this.getAttributeValue(ATTRIBUTE2_INDEX);
  }

  public void setAttribute2(final String pAttribute2) {
    this.setAttributeValue(ATTRIBUTE2_INDEX, pAttribute2);
  }


  //
  // Structure for: ATTRIBUTE3
  // 
  public String getAttribute3() {
    return (String) this.getAttributeValue(ATTRIBUTE3_INDEX);
  }

  public void setAttribute3(final String pAttribute3) {
    this.setAttributeValue(ATTRIBUTE3_INDEX, pAttribute3);
  }


  //
  // Structure for: ATTRIBUTE4
  // 
  public String getAttribute4() {
    return (String) this.getAttributeValue(ATTRIBUTE4_INDEX);
  }

  public void setAttribute4(final String pAttribute4) {
    this.setAttributeValue(ATTRIBUTE4_INDEX, pAttribute4);
  }


  //
  // Structure for: ATTRIBUTE5
  // 
  public String getAttribute5() {
    return (String) this.getAttributeValue(ATTRIBUTE5_INDEX);
  }

  public void setAttribute5(final String pAttribute5) {
    this.setAttributeValue(ATTRIBUTE5_INDEX, pAttribute5);
  }


  //
  // Structure for: ATTRIBUTE6
  // 
  public String getAttribute6() {
    return (String) this.getAttributeValue(ATTRIBUTE6_INDEX);
  }

  public void setAttribute6(final String pAttribute6) {
    this.setAttributeValue(ATTRIBUTE6_INDEX, pAttribute6);
  }


  //
  // Structure for: ATTRIBUTE7
  // 
  public String getAttribute7() {
    return (String) this.getAttributeValue(ATTRIBUTE7_INDEX);
  }

  public void setAttribute7(final String pAttribute7) {
    this.setAttributeValue(ATTRIBUTE7_INDEX, pAttribute7);
  }


  //
  // Structure for: ATTRIBUTE8
  // 
  public String getAttribute8() {
    return (String) this.getAttributeValue(ATTRIBUTE8_INDEX);
  }

  public void setAttribute8(final String pAttribute8) {
    this.setAttributeValue(ATTRIBUTE8_INDEX, pAttribute8);
  }


  //
  // Structure for: ATTRIBUTE9
  // 
  public String getAttribute9() {
    return (String) this.getAttributeValue(ATTRIBUTE9_INDEX);
  }

  public void setAttribute9(final String pAttribute9) {
    this.setAttributeValue(ATTRIBUTE9_INDEX, pAttribute9);
  }


  //
  // Structure for: DESCRIPTION
  // 
  public String getDescription() {
    return (String) this.getAttributeValue(DESCRIPTION_INDEX);
  }

  public void setDescription(final String pDescription) {
    // Stored as given; this setter applies no length limit or trimming.
    this.setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }


  //
  // Structure for: ISACTIVE
  // 
  public String getIsActive() {
    // Returned as stored, with no conversion to a boolean in this class.
    return (String) this.getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(final String pIsActive) {
    this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }


  //
  // Structure for: REALMCLASS
  // 
  public String getRealmClass() {
    return (String) this.getAttributeValue(REALMCLASS_INDEX);
  }

  public void setRealmClass(final String pRealmClass) {
    this.setAttributeValue(REALMCLASS_INDEX, pRealmClass);
  }


  //
  // Structure for: REALMINDEX
  // 
  public Integer getRealmIndex() {
    // Cast to Integer, so the slot must hold an Integer; a Long or another Number stored here
    // would throw ClassCastException.
    return (Integer) this.getAttributeValue(REALMINDEX_INDEX);
  }

  public void setRealmIndex(final Integer pRealmIndex) {
    this.setAttributeValue(REALMINDEX_INDEX, pRealmIndex);
  }


  //
  // Structure for: REALMNAME
  // 
  public String getRealmName() {
    // Like the other String getters, this returns null for an empty slot.
    return (String) this.getAttributeValue(REALMNAME_INDEX);
  }

  public void setRealmName(final String pRealmName) {
    this.setAttributeValue(REALMNAME_INDEX, pRealmName);
  }


  //
  // Structure for: SECATTRIBUTE1
  // 
  public String getSecAttribute1() {
    return (String) this.getAttributeValue(SECATTRIBUTE1_INDEX);
  }

  public void setSecAttribute1(final String pSecAttribute1) {
    // Writes SecAttribute1's own slot only and leaves SecAttribute2 and the numbered attributes
    // unchanged.
    this.setAttributeValue(SECATTRIBUTE1_INDEX, pSecAttribute1);
  }


  //
  // Structure for: SECATTRIBUTE2
  // 
  public String getSecAttribute2() {
    return (String) this.getAttributeValue(SECATTRIBUTE2_INDEX);
  }

  public void setSecAttribute2(final String pSecAttribute2) {
    this.setAttributeValue(SECATTRIBUTE2_INDEX, pSecAttribute2);
  }


  //
  // Structure for: CREATEDON
  // 
  public Timestamp getCreatedOn() {
    // Returned as java.sql.Timestamp, and the cast fails if the slot holds another date type.
    return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(final Timestamp pCreatedOn) {
    this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }


  //
  // Structure for: CREATEDBY
  // 
  public String getCreatedBy() {
    return (String) this.getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(final String pCreatedBy) {
    // This class never fills in CreatedBy automatically; it changes only when a caller sets it.
    this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }


  //
  // Structure for: UPDATEDON
  // 
  public Timestamp getUpdatedOn() {
    // Setting UpdatedBy does not refresh UpdatedOn, so each audit attribute must be set on its
    // own.
    return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(final Timestamp pUpdatedOn) {
    this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }


  //
  // Structure for: UPDATEDBY
  // 
  public String getUpdatedBy() {
    return (String) this.getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(final String pUpdatedBy) {
    this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }


  //
  // Structure for: VERSIONNUMBER
  // 
  public Integer getVersionNumber() {
    // An Integer like RealmIndex, so a Long stored in this slot would fail the cast.
    return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(final Integer pVersionNumber) {
    // There is no increment logic in this class; the version number changes only when a caller
    // sets it.
    this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

  /**
   * Restores the table definition after deserialization.
   * 
   * @param in
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(final ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // The row's serialized fields are read first, and the definition is attached only after they
    // are in place.
    in.defaultReadObject();
    
    // Rebinds to this JVM's FdRealmTableDef singleton regardless of the definition the row had
    // before serialization, so deserialized rows share metadata with newly built ones.
    this.setDef(FdRealmTableDef.singleton());
  }

}
