/*
 * Gives typed access to one row of the group-permission table described by
 * FdGroupPermissionTableDef. Each getter and setter reads or writes an inherited slot whose
 * zero-based index is the ordinal of an AttributesEnum constant. A row uses the
 * FdGroupPermissionTableDef singleton as its definition when built with no arguments, and is
 * reassigned to it after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdGroupPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdGroupPermissionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Base generated DBRow of FdGroupPermissionDBRow base of the Bean class FdGroupPermission.
 * See data object model FdGroupPermissionDataObject
 * 
 */
public class FdGroupPermissionGenDBRow extends FlexDBRow<FdGroupPermissionDataObject, FdGroupPermissionDBRow> {
  ///////////////////// Generated Serial Version UID
  private static final long serialVersionUID = 1L;

  ///////////////////// Generated Column Indexes and Column Names
  public static final int GROUPID_INDEX = FdGroupPermissionTableDef.AttributesEnum.GroupId.attributeIndex();
  /**
   * Each _INDEX is its AttributesEnum ordinal, and each _NAME is the constant's name, such as
   * "GroupId" or "PermissionId". Reordering that enum shifts every slot read here.
   */
  public static final String GROUPID_NAME = FdGroupPermissionTableDef.AttributesEnum.GroupId.name();
  public static final int PERMISSIONID_INDEX = FdGroupPermissionTableDef.AttributesEnum.PermissionId.attributeIndex();
  public static final String PERMISSIONID_NAME = FdGroupPermissionTableDef.AttributesEnum.PermissionId.name();
  public static final int CREATEDON_INDEX = FdGroupPermissionTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = FdGroupPermissionTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = FdGroupPermissionTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = FdGroupPermissionTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = FdGroupPermissionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = FdGroupPermissionTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = FdGroupPermissionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = FdGroupPermissionTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = FdGroupPermissionTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = FdGroupPermissionTableDef.AttributesEnum.VersionNumber.name();


  /**
   * Ties the row to the shared FdGroupPermissionTableDef singleton. The overload below lets a
   * subclass or this package pass another definition.
   */
  protected  FdGroupPermissionGenDBRow() {
    super(FdGroupPermissionTableDef.singleton());
  }

  protected FdGroupPermissionGenDBRow(FlexDBTable<FdGroupPermissionDBRow> pDef) {
    super(pDef);
  }



  ///////////////////////// Table Definition Helper Method
  public static FdGroupPermissionTableDef getTableDef() {
    // Always returns the same singleton instance.
    return FdGroupPermissionTableDef.singleton();
  }



  /**
   * Java serialization calls this hook when a row is read back. After the default field restore,
   * it resets the row's definition to the singleton through setDef.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(FdGroupPermissionTableDef.singleton());
  }

  ///////////////////////  Generated Typed  Attribute Accessors

  public Long getGroupId() {
    // Both id getters cast to Long, so the slot must hold a Long or the call throws
    // ClassCastException. A null slot returns null.
    return (Long)getAttributeValue(GROUPID_INDEX);
  }

  public void setGroupId(Long pGroupId) {
    setAttributeValue(GROUPID_INDEX, pGroupId) ;
  }

  public Long getPermissionId() {
    return (Long)getAttributeValue(PERMISSIONID_INDEX);
  }

  public void setPermissionId(Long pPermissionId) {
    setAttributeValue(PERMISSIONID_INDEX, pPermissionId) ;
  }

  public Timestamp getCreatedOn() {
    // The CreatedOn and UpdatedOn slots must hold java.sql.Timestamp values for these casts to
    // succeed.
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn) ;
  }

  public String getCreatedBy() {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy) ;
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn) ;
  }

  public String getUpdatedBy() {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy) ;
  }

  public Integer getVersionNumber() {
    // The result is a boxed Integer, so a null slot returns null, and unboxing it into an int
    // would throw NullPointerException.
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber) ;
  }

}
