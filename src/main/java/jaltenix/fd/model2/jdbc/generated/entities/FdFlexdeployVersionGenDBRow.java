/*
 * Gives typed read and write access to one row of the FD_FLEXDEPLOY_VERSION table described by
 * FdFlexdeployVersionTableDef. Every getter and setter goes through the inherited
 * getAttributeValue and setAttributeValue, using a zero-based slot taken from the definition's
 * AttributesEnum. The slot order here must therefore match the order in which initStructure builds
 * its columns. A row is tied to the shared singleton definition when built with no arguments, and
 * again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdFlexdeployVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdFlexdeployVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Base generated DBRow of FdFlexdeployVersionDBRow base of the Bean class FdFlexdeployVersion.
 * See data object model FdFlexdeployVersionDataObject
 * 
 */
public class FdFlexdeployVersionGenDBRow extends FlexDBRow<FdFlexdeployVersionDataObject, FdFlexdeployVersionDBRow> {
  ///////////////////// Generated Serial Version UID
  private static final long serialVersionUID = 1L;

  ///////////////////// Generated Column Indexes and Column Names
  public static final int CEINSTALLLOCATION_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.CeInstallLocation.attributeIndex();
  /**
   * Each _INDEX constant is the ordinal of its AttributesEnum constant, and each _NAME is that
   * constant's own name. So CEINSTALLLOCATION_INDEX is 0 with the name "CeInstallLocation", and
   * VERSIONNUMBER_INDEX is 6. Reordering the enum renumbers every slot.
   */
  public static final String CEINSTALLLOCATION_NAME = FdFlexdeployVersionTableDef.AttributesEnum.CeInstallLocation.name();
  public static final int VERSION_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.Version.attributeIndex();
  public static final String VERSION_NAME = FdFlexdeployVersionTableDef.AttributesEnum.Version.name();
  public static final int CREATEDON_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = FdFlexdeployVersionTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = FdFlexdeployVersionTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = FdFlexdeployVersionTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = FdFlexdeployVersionTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = FdFlexdeployVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = FdFlexdeployVersionTableDef.AttributesEnum.VersionNumber.name();


  /**
   * Ties the row to the process-wide FdFlexdeployVersionTableDef singleton. The other constructor
   * lets a subclass or this package pass in a different definition.
   */
  protected  FdFlexdeployVersionGenDBRow() {
    super(FdFlexdeployVersionTableDef.singleton());
  }

  protected FdFlexdeployVersionGenDBRow(FlexDBTable<FdFlexdeployVersionDBRow> pDef) {
    super(pDef);
  }



  ///////////////////////// Table Definition Helper Method
  public static FdFlexdeployVersionTableDef getTableDef() {
    // Returns the same instance on every call; it is created once, when
    // FdFlexdeployVersionTableDef is initialized.
    return FdFlexdeployVersionTableDef.singleton();
  }



  /**
   * Java serialization calls this hook when a row is read back. After the default field restore,
   * it hands the row the singleton definition through setDef, the same definition the no-argument
   * constructor uses.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(FdFlexdeployVersionTableDef.singleton());
  }

  ///////////////////////  Generated Typed  Attribute Accessors

  public String getCeInstallLocation() {
    // The cast throws ClassCastException if the slot holds anything other than a String. A null
    // slot comes back as null.
    return (String)getAttributeValue(CEINSTALLLOCATION_INDEX);
  }

  public void setCeInstallLocation(String pCeInstallLocation) {
    // Writes slot 0 through the inherited setter, passing a null argument through as is.
    setAttributeValue(CEINSTALLLOCATION_INDEX, pCeInstallLocation) ;
  }

  public String getVersion() {
    return (String)getAttributeValue(VERSION_INDEX);
  }

  public void setVersion(String pVersion) {
    setAttributeValue(VERSION_INDEX, pVersion) ;
  }

  public Timestamp getCreatedOn() {
    // The same cast rule applies: the CreatedOn slot must hold a java.sql.Timestamp, or reading it
    // fails.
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
    // The result is a boxed Integer, so a null slot returns null, and assigning that result to an
    // int would throw NullPointerException.
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber) ;
  }

}
