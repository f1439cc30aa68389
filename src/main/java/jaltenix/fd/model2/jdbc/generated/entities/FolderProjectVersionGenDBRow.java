package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderProjectVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row definition for the FOLDER_PROJECT_VERSION table. *** NEVER EDIT THIS SOURCE file, MODIFY THE SUB-CLASS: FolderProjectVersionDBRow!! ***
 */
public class FolderProjectVersionGenDBRow extends FlexDBRow<FolderProjectVersionDataObject, FolderProjectVersionDBRow> {
  /**
   * Kept fixed so serialized rows stay readable as long as the field set does not change.
   */
  private static final long serialVersionUID = 1L;
  
  // Define the attribute index constants and names
  public static final int FOLDERPROJECTVERSIONID_INDEX = FolderProjectVersionTableDef.AttributesEnum.FolderProjectVersionId.attributeIndex();
  public static final String FOLDERPROJECTVERSIONID_NAME = FolderProjectVersionTableDef.AttributesEnum.FolderProjectVersionId.name();
  public static final int FOLDERVERSIONID_INDEX = FolderProjectVersionTableDef.AttributesEnum.FolderVersionId.attributeIndex();
  public static final String FOLDERVERSIONID_NAME = FolderProjectVersionTableDef.AttributesEnum.FolderVersionId.name();
  public static final int PROJECTID_INDEX = FolderProjectVersionTableDef.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = FolderProjectVersionTableDef.AttributesEnum.ProjectId.name();
  public static final int PROJECTVERSIONID_INDEX = FolderProjectVersionTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = FolderProjectVersionTableDef.AttributesEnum.ProjectVersionId.name();
  public static final int CREATEDON_INDEX = FolderProjectVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = FolderProjectVersionTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = FolderProjectVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = FolderProjectVersionTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = FolderProjectVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = FolderProjectVersionTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = FolderProjectVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = FolderProjectVersionTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = FolderProjectVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = FolderProjectVersionTableDef.AttributesEnum.VersionNumber.name();

  /**
   *  Constructor
   */
  protected FolderProjectVersionGenDBRow() {
    // Uses the shared singleton definition so all rows of this table point to one column
    // structure.
    super(FolderProjectVersionTableDef.singleton());
  }
  
  /**
   *  Constructor to support sub-classes.
   */
  protected FolderProjectVersionGenDBRow(FlexDBTable<FolderProjectVersionDBRow> pDef) {
    // Allows the sub-class to pass its own definition; the default constructor is the usual path.
    super(pDef);
  }

  /**
   * @return the table definition.
   */
  public static FolderProjectVersionTableDef getTableDef() {
    return FolderProjectVersionTableDef.singleton();
  }

  /**
   * Read object method overridden to restore the singleton table definition,
   * since it is not taken from the stream.
   * 
   * @param in - Object input stream
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Must run first so the fields written by the stream are restored before the definition is
    // reattached.
    in.defaultReadObject();
    // The definition is not carried in the stream and has to be reattached here, otherwise the
    // deserialized row has no table definition.
    this.setDef(FolderProjectVersionTableDef.singleton());
  }

  // Define the getters and setters for all the attributes
  
  /**
   * @return the folderProjectVersionId
   */
  public Long getFolderProjectVersionId() {
    // Cast relies on the column at this index being created as a Long column in the table
    // definition.
    return (Long)getAttributeValue(FOLDERPROJECTVERSIONID_INDEX);
  }

  /**
   * @param pFolderProjectVersionId the folderProjectVersionId to set
   */
  public void setFolderProjectVersionId(Long pFolderProjectVersionId) {
    setAttributeValue(FOLDERPROJECTVERSIONID_INDEX, pFolderProjectVersionId);
  }

  /**
   * @return the folderVersionId
   */
  public Long getFolderVersionId() {
    return (Long)getAttributeValue(FOLDERVERSIONID_INDEX);
  }

  /**
   * @param pFolderVersionId the folderVersionId to set
   */
  public void setFolderVersionId(Long pFolderVersionId) {
    setAttributeValue(FOLDERVERSIONID_INDEX, pFolderVersionId);
  }

  /**
   * @return the projectId
   */
  public Long getProjectId() {
    return (Long)getAttributeValue(PROJECTID_INDEX);
  }

  /**
   * @param pProjectId the projectId to set
   */
  public void setProjectId(Long pProjectId) {
    setAttributeValue(PROJECTID_INDEX, pProjectId);
  }

  /**
   * @return the projectVersionId
   */
  public Long getProjectVersionId() {
    return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  /**
   * @param pProjectVersionId the projectVersionId to set
   */
  public void setProjectVersionId(Long pProjectVersionId) {
    setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
  }

  /**
   * @return the createdOn
   */
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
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
    return (String)getAttributeValue(CREATEDBY_INDEX);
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
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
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
    return (String)getAttributeValue(UPDATEDBY_INDEX);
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
    // Integer here matches the integer column type used for VERSION_NUMBER in the table
    // definition.
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * @param pVersionNumber the versionNumber to set
   */
  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
  
}
