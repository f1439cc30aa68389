package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row definition for the FOLDER table. *** NEVER EDIT THIS SOURCE file, MODIFY THE SUB-CLASS: FolderDBRow!! ***
 */
public class FolderGenDBRow extends FlexDBRow<FolderDataObject, FolderDBRow> {
  /**
   * Bumping this value would make rows serialized under the current layout unreadable by the new
   * class, so it stays fixed while the field set is unchanged.
   */
  private static final long serialVersionUID = 1L;

  // Define the attribute index constants and names
  public static final int FOLDERID_INDEX = FolderTableDef.AttributesEnum.FolderId.attributeIndex();
  /**
   * The name constants are the enum constant names, so they follow the Java attribute spelling
   * rather than the database column spelling.
   */
  public static final String FOLDERID_NAME = FolderTableDef.AttributesEnum.FolderId.name();
  public static final int APPROVALOVERRIDDEN_INDEX = FolderTableDef.AttributesEnum.ApprovalOverridden.attributeIndex();
  public static final String APPROVALOVERRIDDEN_NAME = FolderTableDef.AttributesEnum.ApprovalOverridden.name();
  public static final int DESCRIPTION_INDEX = FolderTableDef.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = FolderTableDef.AttributesEnum.Description.name();
  public static final int FOLDERNAME_INDEX = FolderTableDef.AttributesEnum.FolderName.attributeIndex();
  public static final String FOLDERNAME_NAME = FolderTableDef.AttributesEnum.FolderName.name();
  public static final int ISACTIVE_INDEX = FolderTableDef.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = FolderTableDef.AttributesEnum.IsActive.name();
  public static final int ISAPPLICATION_INDEX = FolderTableDef.AttributesEnum.IsApplication.attributeIndex();
  public static final String ISAPPLICATION_NAME = FolderTableDef.AttributesEnum.IsApplication.name();
  public static final int ITSOVERRIDDEN_INDEX = FolderTableDef.AttributesEnum.ItsOverridden.attributeIndex();
  public static final String ITSOVERRIDDEN_NAME = FolderTableDef.AttributesEnum.ItsOverridden.name();
  public static final int NOTIFOVERRIDDEN_INDEX = FolderTableDef.AttributesEnum.NotifOverridden.attributeIndex();
  public static final String NOTIFOVERRIDDEN_NAME = FolderTableDef.AttributesEnum.NotifOverridden.name();
  public static final int PARENTFOLDERID_INDEX = FolderTableDef.AttributesEnum.ParentFolderId.attributeIndex();
  public static final String PARENTFOLDERID_NAME = FolderTableDef.AttributesEnum.ParentFolderId.name();
  /**
   * Same pattern as the other index constants, wrapped onto two lines only because of its length.
   */
  public static final int SECURITYOVERRIDDEN_INDEX = FolderTableDef.AttributesEnum.SecurityOverridden
      .attributeIndex();
  public static final String SECURITYOVERRIDDEN_NAME = FolderTableDef.AttributesEnum.SecurityOverridden.name();
  public static final int WINDOWOVERRIDDEN_INDEX = FolderTableDef.AttributesEnum.WindowOverridden.attributeIndex();
  public static final String WINDOWOVERRIDDEN_NAME = FolderTableDef.AttributesEnum.WindowOverridden.name();
  public static final int CREATEDON_INDEX = FolderTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = FolderTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = FolderTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = FolderTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = FolderTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = FolderTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = FolderTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = FolderTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = FolderTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = FolderTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Constructor
   */
  protected FolderGenDBRow() {
    // Every default-constructed row shares the one FolderTableDef instance instead of building its
    // own column structure.
    super(FolderTableDef.singleton());
  }

  /**
   * Constructor to support sub-classes.
   * @param pDef - Table definition.
   */
  protected FolderGenDBRow(FlexDBTable<FolderDBRow> pDef) {
    // Lets FolderDBRow pass a differently typed table definition, since FolderTableDef is typed
    // for FolderDBRow through its generic parameter.
    super(pDef);
  }

  /**
   * @return the table definition.
   */
  public static FolderTableDef getTableDef() {
    // Static, so callers can reach the column definitions without holding a row instance.
    return FolderTableDef.singleton();
  }

  /**
   * Read object method overridden to restore the singleton table definition, since it is not taken from the stream.
   * @param in - Object input stream
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    // The default field read must run before the definition is set, because it restores all the
    // serializable state the base class carries.
    in.defaultReadObject();
    // The table definition is not restored by the stream, so without this call a deserialized row
    // would have no definition and attribute access would fail.
    this.setDef(FolderTableDef.singleton());
  }

  // Define the getters and setters for all the attributes

  /**
   * @return the folderId
   */
  public Long getFolderId() {
    // The cast assumes the column for this index stores a Long; a value of another type at this
    // index would throw ClassCastException here.
    return (Long) getAttributeValue(FOLDERID_INDEX);
  }

  /**
   * @param pFolderId the folderId to set
   */
  public void setFolderId(Long pFolderId) {
    setAttributeValue(FOLDERID_INDEX, pFolderId);
  }

  /**
   * @return the approvalOverridden
   */
  public String getApprovalOverridden() {
    // Flag-like attributes such as this one are held as String, not Boolean, so callers compare on
    // the stored text.
    return (String) getAttributeValue(APPROVALOVERRIDDEN_INDEX);
  }

  /**
   * @param pApprovalOverridden the approvalOverridden to set
   */
  public void setApprovalOverridden(String pApprovalOverridden) {
    setAttributeValue(APPROVALOVERRIDDEN_INDEX, pApprovalOverridden);
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return (String) getAttributeValue(DESCRIPTION_INDEX);
  }

  /**
   * @param pDescription the description to set
   */
  public void setDescription(String pDescription) {
    setAttributeValue(DESCRIPTION_INDEX, pDescription);
  }

  /**
   * @return the folderName
   */
  public String getFolderName() {
    return (String) getAttributeValue(FOLDERNAME_INDEX);
  }

  /**
   * @param pFolderName the folderName to set
   */
  public void setFolderName(String pFolderName) {
    setAttributeValue(FOLDERNAME_INDEX, pFolderName);
  }

  /**
   * @return the isActive
   */
  public String getIsActive() {
    return (String) getAttributeValue(ISACTIVE_INDEX);
  }

  /**
   * @param pIsActive the isActive to set
   */
  public void setIsActive(String pIsActive) {
    setAttributeValue(ISACTIVE_INDEX, pIsActive);
  }

  /**
   * @return the isApplication
   */
  public String getIsApplication() {
    return (String) getAttributeValue(ISAPPLICATION_INDEX);
  }

  /**
   * @param pIsApplication the isApplication to set
   */
  public void setIsApplication(String pIsApplication) {
    setAttributeValue(ISAPPLICATION_INDEX, pIsApplication);
  }

  /**
   * @return the itsOverridden
   */
  public String getItsOverridden() {
    return (String) getAttributeValue(ITSOVERRIDDEN_INDEX);
  }

  /**
   * @param pItsOverridden the itsOverridden to set
   */
  public void setItsOverridden(String pItsOverridden) {
    setAttributeValue(ITSOVERRIDDEN_INDEX, pItsOverridden);
  }

  /**
   * @return the notifOverridden
   */
  public String getNotifOverridden() {
    return (String) getAttributeValue(NOTIFOVERRIDDEN_INDEX);
  }

  /**
   * @param pNotifOverridden the notifOverridden to set
   */
  public void setNotifOverridden(String pNotifOverridden) {
    setAttributeValue(NOTIFOVERRIDDEN_INDEX, pNotifOverridden);
  }

  /**
   * @return the parentFolderId
   */
  public Long getParentFolderId() {
    // Returns null when no parent value has been set, so callers must handle a null parent.
    return (Long) getAttributeValue(PARENTFOLDERID_INDEX);
  }

  /**
   * @param pParentFolderId the parentFolderId to set
   */
  public void setParentFolderId(Long pParentFolderId) {
    setAttributeValue(PARENTFOLDERID_INDEX, pParentFolderId);
  }

  /**
   * @return the securityOverridden
   */
  public String getSecurityOverridden() {
    return (String) getAttributeValue(SECURITYOVERRIDDEN_INDEX);
  }

  /**
   * @param pSecurityOverridden the securityOverridden to set
   */
  public void setSecurityOverridden(String pSecurityOverridden) {
    setAttributeValue(SECURITYOVERRIDDEN_INDEX, pSecurityOverridden);
  }

  /**
   * @return the windowOverridden
   */
  public String getWindowOverridden() {
    return (String) getAttributeValue(WINDOWOVERRIDDEN_INDEX);
  }

  /**
   * @param pWindowOverridden the windowOverridden to set
   */
  public void setWindowOverridden(String pWindowOverridden) {
    setAttributeValue(WINDOWOVERRIDDEN_INDEX, pWindowOverridden);
  }

  /**
   * @return the createdOn
   */
  public Timestamp getCreatedOn() {
    // Audit timestamps are stored as java.sql.Timestamp, which keeps sub-millisecond precision
    // unlike java.util.Date.
    return (Timestamp) getAttributeValue(CREATEDON_INDEX);
  }

  /**
   * @param pCreatedOn the createdOn to set
   */
  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  /**
   * @return the createdBy
   */
  public String getCreatedBy() {
    return (String) getAttributeValue(CREATEDBY_INDEX);
  }

  /**
   * @param pCreatedBy the createdBy to set
   */
  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  /**
   * @return the updatedOn
   */
  public Timestamp getUpdatedOn() {
    return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
  }

  /**
   * @param pUpdatedOn the updatedOn to set
   */
  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  /**
   * @return the updatedBy
   */
  public String getUpdatedBy() {
    return (String) getAttributeValue(UPDATEDBY_INDEX);
  }

  /**
   * @param pUpdatedBy the updatedBy to set
   */
  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * @return the versionNumber
   */
  public Integer getVersionNumber() {
    // Version number is an Integer rather than a Long, so values beyond the Integer range cannot
    // be held here.
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * @param pVersionNumber the versionNumber to set
   */
  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
