/*
 * Gives typed access to one record of the FD.PROJECT_STREAM table on top of the generic FlexDBRow
 * storage. Each field is addressed by a slot taken from ProjectStreamTableDef.AttributesEnum.
 * Every getter and setter passes that slot to getAttributeValue or setAttributeValue and casts the
 * result to the column's Java type. Rows built with the no-argument constructor, and rows read
 * back through deserialization, are bound to the shared ProjectStreamTableDef singleton. That
 * singleton supplies the column layout, schema and table name.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

////////////////////////////////////////////////
//////////// PROGENERATED CLASS ////////////////
///////////// DO NOT MODIFY!!!!! ///////////////
////////////////////////////////////////////////
public class ProjectStreamGenDBRow extends FlexDBRow<ProjectStreamDataObject, ProjectStreamDBRow> {
  /**
   * Fixed so that serialized rows written by one build can be read by another while the serialized
   * fields stay compatible.
   */
  private static final long                  serialVersionUID  = 1L;
  /**
   * Each _INDEX constant is the attribute's enum ordinal, counted from 0, and each _NAME constant
   * is the enum constant's name. For example, ProjectStreamId gives index 0 and the name
   * "ProjectStreamId", and VersionNumber gives index 15. Reordering the enum shifts every index
   * here, so these slots and the column list in ProjectStreamTableDef only stay aligned while both
   * follow the enum order.
   */
  public static final int    PROJECTSTREAMID_INDEX            = ProjectStreamTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME             = ProjectStreamTableDef.AttributesEnum.ProjectStreamId.name();
  public static final int    ATTRIBUTE1_INDEX                 = ProjectStreamTableDef.AttributesEnum.Attribute1.attributeIndex();
  public static final String ATTRIBUTE1_NAME                  = ProjectStreamTableDef.AttributesEnum.Attribute1.name();
  public static final int    ATTRIBUTE2_INDEX                 = ProjectStreamTableDef.AttributesEnum.Attribute2.attributeIndex();
  public static final String ATTRIBUTE2_NAME                  = ProjectStreamTableDef.AttributesEnum.Attribute2.name();
  public static final int    ATTRIBUTE3_INDEX                 = ProjectStreamTableDef.AttributesEnum.Attribute3.attributeIndex();
  public static final String ATTRIBUTE3_NAME                  = ProjectStreamTableDef.AttributesEnum.Attribute3.name();
  public static final int    DESCRIPTION_INDEX                = ProjectStreamTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME                 = ProjectStreamTableDef.AttributesEnum.Description.name();
  public static final int    ISACTIVE_INDEX                   = ProjectStreamTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME                    = ProjectStreamTableDef.AttributesEnum.IsActive.name();
  public static final int    LASTDISCOVEREDON_INDEX           = ProjectStreamTableDef.AttributesEnum.LastDiscoveredOn.attributeIndex();
  public static final String LASTDISCOVEREDON_NAME            = ProjectStreamTableDef.AttributesEnum.LastDiscoveredOn.name();
  public static final int    MAINSTREAMFLAG_INDEX             = ProjectStreamTableDef.AttributesEnum.MainStreamFlag.attributeIndex();
  public static final String MAINSTREAMFLAG_NAME              = ProjectStreamTableDef.AttributesEnum.MainStreamFlag.name();
  public static final int    PROJECTID_INDEX                  = ProjectStreamTableDef.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME                   = ProjectStreamTableDef.AttributesEnum.ProjectId.name();
  public static final int    STREAMNAME_INDEX                 = ProjectStreamTableDef.AttributesEnum.StreamName.attributeIndex();
  public static final String STREAMNAME_NAME                  = ProjectStreamTableDef.AttributesEnum.StreamName.name();
  public static final int    VERSIONSYNTAX_INDEX              = ProjectStreamTableDef.AttributesEnum.VersionSyntax.attributeIndex();
  public static final String VERSIONSYNTAX_NAME               = ProjectStreamTableDef.AttributesEnum.VersionSyntax.name();
  public static final int    CREATEDON_INDEX                  = ProjectStreamTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME                   = ProjectStreamTableDef.AttributesEnum.CreatedOn.name();
  public static final int    CREATEDBY_INDEX                  = ProjectStreamTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME                   = ProjectStreamTableDef.AttributesEnum.CreatedBy.name();
  public static final int    UPDATEDON_INDEX                  = ProjectStreamTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME                   = ProjectStreamTableDef.AttributesEnum.UpdatedOn.name();
  public static final int    UPDATEDBY_INDEX                  = ProjectStreamTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME                   = ProjectStreamTableDef.AttributesEnum.UpdatedBy.name();
  public static final int    VERSIONNUMBER_INDEX              = ProjectStreamTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME               = ProjectStreamTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Binds the new row to the shared table definition; it is protected, so only subclasses and code
   * in this package can call it.
   */
  protected ProjectStreamGenDBRow() {
    super(ProjectStreamTableDef.singleton());
  }

  /**
   * Lets a subclass supply another definition for the same row type instead of the singleton.
   */
  protected ProjectStreamGenDBRow(FlexDBTable<ProjectStreamDBRow> pDef) {
    super(pDef);
  }

  /**
   * Static shortcut to the same singleton the no-argument constructor uses, so callers can reach
   * column metadata without a row instance.
   */
  public static ProjectStreamTableDef getTableDef() {
    return ProjectStreamTableDef.singleton();
  }

  /**
   * Java serialization calls this private hook when a row is read back. After the default field
   * restore, the definition is set to this JVM's singleton. A deserialized row therefore shares
   * one table definition with the rows created locally, whatever definition it was built with
   * before it was written.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    this.setDef(ProjectStreamTableDef.singleton());
  }

  /**
   * The cast matches the FlexLongDBColumn declared for this slot. A value of another type stored
   * at the index would surface here as a ClassCastException, while a null passes through the cast
   * unchanged.
   */
  public Long getProjectStreamId() {
    return (Long) this.getAttributeValue(PROJECTSTREAMID_INDEX);
  }

  public void setProjectStreamId(Long pProjectStreamId) {
    this.setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
  }

  public String getAttribute1() {
    return (String) this.getAttributeValue(ATTRIBUTE1_INDEX);
  }

  public void setAttribute1(String pAttribute1) {
    this.setAttributeValue(ATTRIBUTE1_INDEX, pAttribute1);
  }

  public String getAttribute2() {
    return (String) this.getAttributeValue(ATTRIBUTE2_INDEX);
  }

  public void setAttribute2(String pAttribute2) {
    this.setAttributeValue(ATTRIBUTE2_INDEX, pAttribute2);
  }

  public String getAttribute3() {
    return (String) this.getAttributeValue(ATTRIBUTE3_INDEX);
  }

  public void setAttribute3(String pAttribute3) {
    this.setAttributeValue(ATTRIBUTE3_INDEX, pAttribute3);
  }

  public String getDescription() {
    return (String) this.getAttributeValue(DESCRIPTION_INDEX);
  }

  public void setDescription(String pDescription) {
    this.setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }

  /**
   * Read as a String because the column is declared as a one-character CHAR column; MainStreamFlag
   * is handled the same way.
   */
  public String getIsActive() {
    return (String) this.getAttributeValue(ISACTIVE_INDEX);
  }

  public void setIsActive(String pIsActive) {
    this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }

  /**
   * Timestamp accessors, like those for CreatedOn and UpdatedOn, match the FlexTimestampDBColumn
   * entries of the definition.
   */
  public Timestamp getLastDiscoveredOn() {
    return (Timestamp) this.getAttributeValue(LASTDISCOVEREDON_INDEX);
  }

  public void setLastDiscoveredOn(Timestamp pLastDiscoveredOn) {
    this.setAttributeValue(LASTDISCOVEREDON_INDEX, pLastDiscoveredOn);
  }

  public String getMainStreamFlag() {
    return (String) this.getAttributeValue(MAINSTREAMFLAG_INDEX);
  }

  public void setMainStreamFlag(String pMainStreamFlag) {
    this.setAttributeValue(MAINSTREAMFLAG_INDEX, pMainStreamFlag);
  }

  public Long getProjectId() {
    return (Long) this.getAttributeValue(PROJECTID_INDEX);
  }

  public void setProjectId(Long pProjectId) {
    this.setAttributeValue(PROJECTID_INDEX, pProjectId);
  }

  public String getStreamName() {
    return (String) this.getAttributeValue(STREAMNAME_INDEX);
  }

  public void setStreamName(String pStreamName) {
    this.setAttributeValue(STREAMNAME_INDEX, pStreamName);
  }

  public String getVersionSyntax() {
    return (String) this.getAttributeValue(VERSIONSYNTAX_INDEX);
  }

  public void setVersionSyntax(String pVersionSyntax) {
    this.setAttributeValue(VERSIONSYNTAX_INDEX, pVersionSyntax);
  }

  public Timestamp getCreatedOn() {
    return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy() {
    return (String) this.getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  public String getUpdatedBy() {
    return (String) this.getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * Integer rather than Long because this slot is declared with FlexIntegerDBColumn, the only such
   * column in the table.
   */
  public Integer getVersionNumber() {
    return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
