/*
 * Wraps one FD_PERMISSION row and exposes each column through a typed getter and setter built on
 * FlexDBRow's positional getAttributeValue and setAttributeValue. Every position constant and
 * attribute name is read from FdPermissionTableDef.AttributesEnum. The accessors, the definition's
 * column list and the enum order therefore stay aligned: PermissionId is position 0 and
 * VersionNumber is position 8. Unless another definition is passed in, rows are bound to the
 * shared FdPermissionTableDef singleton when constructed, and readObject rebinds them to that
 * singleton after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdPermissionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row of the FD_PERMISSION table, with typed accessors for each column.
 */
public class FdPermissionGenDBRow extends FlexDBRow<FdPermissionDataObject, FdPermissionDBRow> {
  // //////////////////////////////////////////////////////////////
  // CLASS CONSTANTS
  // //////////////////////////////////////////////////////////////

  private static final long serialVersionUID = 1L;

  /**
   * Each INDEX constant is the enum's attributeIndex(), which is the zero-based ordinal and
   * matches the entry's position in the list built by FdPermissionTableDef.initStructure. Each
   * NAME constant is the Java-side enum name, for example "PermissionId", not the SQL column name
   * PERMISSION_ID.
   */
  public static final int    PERMISSIONID_INDEX           = FdPermissionTableDef.AttributesEnum.PermissionId.attributeIndex();
  public static final String PERMISSIONID_NAME            = FdPermissionTableDef.AttributesEnum.PermissionId.name();


  public static final int    ACTIONTYPE_INDEX             = FdPermissionTableDef.AttributesEnum.ActionType.attributeIndex();
  public static final String ACTIONTYPE_NAME              = FdPermissionTableDef.AttributesEnum.ActionType.name();


  /**
   * ObjectId resolves to position 2, while its JDBC column index from columnIndex() would be 3.
   */
  public static final int    OBJECTID_INDEX               = FdPermissionTableDef.AttributesEnum.ObjectId.attributeIndex();
  public static final String OBJECTID_NAME                = FdPermissionTableDef.AttributesEnum.ObjectId.name();


  public static final int    OBJECTTYPE_INDEX             = FdPermissionTableDef.AttributesEnum.ObjectType.attributeIndex();
  public static final String OBJECTTYPE_NAME              = FdPermissionTableDef.AttributesEnum.ObjectType.name();


  /**
   * CreatedOn and UpdatedOn map to positions 4 and 6, and their accessors type them as
   * java.sql.Timestamp.
   */
  public static final int    CREATEDON_INDEX              = FdPermissionTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME               = FdPermissionTableDef.AttributesEnum.CreatedOn.name();


  public static final int    CREATEDBY_INDEX              = FdPermissionTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME               = FdPermissionTableDef.AttributesEnum.CreatedBy.name();


  public static final int    UPDATEDON_INDEX              = FdPermissionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME               = FdPermissionTableDef.AttributesEnum.UpdatedOn.name();


  public static final int    UPDATEDBY_INDEX              = FdPermissionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME               = FdPermissionTableDef.AttributesEnum.UpdatedBy.name();


  /**
   * VersionNumber is the last enum constant, so this index is 8, one less than the nine columns
   * the definition declares.
   */
  public static final int    VERSIONNUMBER_INDEX          = FdPermissionTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME           = FdPermissionTableDef.AttributesEnum.VersionNumber.name();

  // //////////////////////////////////////////////////////////////
  // LIFECYCLE
  // //////////////////////////////////////////////////////////////

  protected FdPermissionGenDBRow() {
    // Binds the row to the shared definition, so every row built through this constructor uses the
    // same column metadata.
    super(FdPermissionTableDef.singleton());
  }

  /**
   * Lets a caller supply another FlexDBTable, but readObject replaces it with the singleton when
   * the row is deserialized.
   */
  protected FdPermissionGenDBRow(final FlexDBTable<FdPermissionDBRow> pDef) {
    super(pDef);
  }

  /**
   * Static access to the same singleton the no-argument constructor uses, without needing a row
   * instance.
   */
  public static FdPermissionTableDef getTableDef() {
    return FdPermissionTableDef.singleton();
  }

  // /////////////////////////////////////////////////////////////////////////
  // ACCESSORS
  // /////////////////////////////////////////////////////////////////////////

  //
  // Structure for: PERMISSIONID
  // 
  public Long getPermissionId() {
    // The cast needs the stored value to be a Long or null. A null slot comes back as null, and
    // any other type throws ClassCastException here rather than at the setter.
    return (Long) this.getAttributeValue(PERMISSIONID_INDEX);
  }

  public void setPermissionId(final Long pPermissionId) {
    // This class does no null check, even though the definition marks PERMISSION_ID as primary key
    // and not null.
    this.setAttributeValue(PERMISSIONID_INDEX, pPermissionId);
  }


  //
  // Structure for: ACTIONTYPE
  // 
  public String getActionType() {
    return (String) this.getAttributeValue(ACTIONTYPE_INDEX);
  }

  public void setActionType(final String pActionType) {
    this.setAttributeValue(ACTIONTYPE_INDEX, pActionType);
  }


  //
  // Structure for: OBJECTID
  // 
  public Long getObjectId() {
    return (Long) this.getAttributeValue(OBJECTID_INDEX);
  }

  public void setObjectId(final Long pObjectId) {
    this.setAttributeValue(OBJECTID_INDEX, pObjectId);
  }


  //
  // Structure for: OBJECTTYPE
  // 
  public String getObjectType() {
    return (String) this.getAttributeValue(OBJECTTYPE_INDEX);
  }

  public void setObjectType(final String pObjectType) {
    this.setAttributeValue(OBJECTTYPE_INDEX, pObjectType);
  }


  //
  // Structure for: CREATEDON
  // 
  public Timestamp getCreatedOn() {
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
    this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }


  //
  // Structure for: UPDATEDON
  // 
  public Timestamp getUpdatedOn() {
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
    // Integer rather than Long, matching the FlexIntegerDBColumn chosen for VERSION_NUMBER in the
    // definition.
    return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(final Integer pVersionNumber) {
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
    // Default field reading runs first so the row's serialized state is restored before the
    // definition is attached.
    in.defaultReadObject();
    
    // Whatever definition the row held before serialization, it ends up pointing at this JVM's
    // FdPermissionTableDef singleton, including rows that were built with the one-argument
    // constructor.
    this.setDef(FdPermissionTableDef.singleton());
  }

}
