/*
 * Gives typed access to one row of the group table defined by FdGroupTableDef. Each value sits in
 * an inherited slot chosen by a zero-based index from that definition's enums. Most indexes come
 * from AttributesEnum, but IsAdminGroup comes from AdditionalAttributesEnum. FdGroupCriteria
 * checks the IsAdminGroup index to turn equality filters into a permission subquery. A row is tied
 * to the FdGroupTableDef singleton when built with no arguments and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Base generated DBRow of FdGroupDBRow base of the Bean class FdGroup.
 * See data object model FdGroupDataObject
 * 
 */
public class FdGroupGenDBRow extends FlexDBRow<FdGroupDataObject, FdGroupDBRow> {
  ///////////////////// Generated Serial Version UID
  private static final long serialVersionUID = 1L;

  ///////////////////// Generated Column Indexes and Column Names
  public static final int GROUPID_INDEX = FdGroupTableDef.AttributesEnum.GroupId.attributeIndex();
  /**
   * Each _INDEX is the ordinal of the matching AttributesEnum constant, and each _NAME is that
   * constant's name, so GROUPID_NAME is "GroupId".
   */
  public static final String GROUPID_NAME = FdGroupTableDef.AttributesEnum.GroupId.name();
  public static final int DESCRIPTION_INDEX = FdGroupTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = FdGroupTableDef.AttributesEnum.Description.name();
  public static final int GROUPNAME_INDEX = FdGroupTableDef.AttributesEnum.GroupName.attributeIndex();
  public static final String GROUPNAME_NAME = FdGroupTableDef.AttributesEnum.GroupName.name();
  public static final int ISACTIVE_INDEX = FdGroupTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = FdGroupTableDef.AttributesEnum.IsActive.name();
  public static final int CREATEDON_INDEX = FdGroupTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = FdGroupTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = FdGroupTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = FdGroupTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = FdGroupTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = FdGroupTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = FdGroupTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = FdGroupTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = FdGroupTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = FdGroupTableDef.AttributesEnum.VersionNumber.name();
  /**
   * FdGroupCriteria compares filter indexes against this constant and replaces equality on it with
   * a GROUP_ID subquery. Its value must therefore differ from every AttributesEnum index, or that
   * attribute's filters would be rewritten too.
   */
  public static final int ISADMINGROUP_INDEX = FdGroupTableDef.AdditionalAttributesEnum.IsAdminGroup.attributeIndex();
  public static final String ISADMINGROUP_NAME = FdGroupTableDef.AdditionalAttributesEnum.IsAdminGroup.name();


  /**
   * Ties the row to the shared FdGroupTableDef singleton. The protected overload lets a subclass
   * or this package supply another definition.
   */
  protected  FdGroupGenDBRow() {
    super(FdGroupTableDef.singleton());
  }

  protected FdGroupGenDBRow(FlexDBTable<FdGroupDBRow> pDef) {
    super(pDef);
  }



  ///////////////////////// Table Definition Helper Method
  public static FdGroupTableDef getTableDef() {
    // Returns the single FdGroupTableDef instance, the same one the no-argument constructor and
    // readObject use.
    return FdGroupTableDef.singleton();
  }



  /**
   * Runs during Java deserialization. After the default field restore, it hands the row the
   * singleton definition through setDef.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(FdGroupTableDef.singleton());
  }

  ///////////////////////  Generated Typed  Attribute Accessors

  public Long getGroupId() {
    // The cast requires a Long in this slot. An Integer stored there would throw
    // ClassCastException, and a null slot returns null.
    return (Long)getAttributeValue(GROUPID_INDEX);
  }

  public void setGroupId(Long pGroupId) {
    setAttributeValue(GROUPID_INDEX, pGroupId) ;
  }

  public String getDescription() {
    return (String)getAttributeValue(DESCRIPTION_INDEX);
  }

  public void setDescription(String pDescription) {
    setAttributeValue(DESCRIPTION_INDEX, pDescription) ;
  }

  public String getGroupName() {
    return (String)getAttributeValue(GROUPNAME_INDEX);
  }

  public void setGroupName(String pGroupName) {
    setAttributeValue(GROUPNAME_INDEX, pGroupName) ;
  }

  /**
   * The active flag is held and returned as a String rather than a Boolean, so callers compare
   * text values.
   */
  public String getIsActive() {
    return (String)getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(String pIsActive) {
    setAttributeValue(ISACTIVE_INDEX, pIsActive) ;
  }

  public Timestamp getCreatedOn() {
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

  /**
   * The result is a boxed Integer, so a null slot returns null, and unboxing it into an int would
   * throw NullPointerException.
   */
  public Integer getVersionNumber() {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber) ;
  }

}
