package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionCommitTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectVersionCommitDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row for FD.PROJECT_VERSION_COMMIT; every accessor reads or writes a slot in the shared
 * attribute store by the 0-based index taken from the table's enum.
 */
public class ProjectVersionCommitGenDBRow extends FlexDBRow<ProjectVersionCommitDataObject, ProjectVersionCommitDBRow> {
  private static final long serialVersionUID = 1L;
  // Column 1: PROJECT_VERSION_ID NUMBER(20) No  AttributeField 1 
  public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
  // Column 2: SCM_COMMIT_ID NUMBER(20) No  AttributeField 2 
  public static final int SCMCOMMITID_INDEX = AttributesEnum.ScmCommitId.attributeIndex();
  public static final String SCMCOMMITID_NAME = AttributesEnum.ScmCommitId.name();
  // Column 3: CREATED_ON TIMESTAMP No  AttributeField 3 
  public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
  // Column 4: CREATED_BY VARCHAR2(128) No  AttributeField 4 
  public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
  // Column 5: VERSION_NUMBER NUMBER(8) Yes  AttributeField 5 
  public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

  // Ensure that the constructor is not public this makes sure that row can only be 
  // created via the table and not by directly instantiating it.  
  protected ProjectVersionCommitGenDBRow() {
    // Rows made without an explicit definition bind to the singleton table definition.
    super(ProjectVersionCommitTableDef.singleton());
  }

  protected ProjectVersionCommitGenDBRow(FlexDBTable<ProjectVersionCommitDBRow> pDef) {
    super(pDef);
  }

  public static ProjectVersionCommitTableDef getTableDef() {
    return ProjectVersionCommitTableDef.singleton();
  }

  /**
   * The table definition is restored after default deserialization, so a deserialized row points
   * at this JVM's singleton rather than a separate copy.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(ProjectVersionCommitTableDef.singleton());
  }

  // PROJECT_VERSION_ID NUMBER(20) No  false
  public Long getProjectVersionId() {
    // The cast assumes the slot holds a Long, as the column definition declares; a value of
    // another type stored through the generic setter fails here with ClassCastException.
    return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public void setProjectVersionId(Long pProjectVersionId) {
    setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
  }

  // SCM_COMMIT_ID NUMBER(20) No  false
  public Long getScmCommitId() {
    return (Long)getAttributeValue(SCMCOMMITID_INDEX);
  }

  public void setScmCommitId(Long pScmCommitId) {
    setAttributeValue(SCMCOMMITID_INDEX, pScmCommitId);
  }

  // CREATED_ON TIMESTAMP No  false
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  // CREATED_BY VARCHAR2(128) No  false
  public String getCreatedBy() {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  // VERSION_NUMBER NUMBER(8) Yes  false
  public Integer getVersionNumber() {
    // VERSION_NUMBER is the one nullable column here, so this may return null.
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
