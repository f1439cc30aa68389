package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row for FD.PROJECT_VERSION_DATA; accessors read and write the attribute store by the
 * 0-based slots from ProjectVersionDataTableDef's enum.
 */
public class ProjectVersionDataGenDBRow extends FlexDBRow<ProjectVersionDataDataObject, ProjectVersionDataDBRow> {
  private static final long serialVersionUID = 1L;
  // Column 1: PROJECT_VERSION_DATA_ID NUMBER(20) No  AttributeField 1 
  public static final int PROJECTVERSIONDATAID_INDEX = AttributesEnum.ProjectVersionDataId.attributeIndex();
  public static final String PROJECTVERSIONDATAID_NAME = AttributesEnum.ProjectVersionDataId.name();
  // Column 2: IS_OUTPUT VARCHAR2(1) Yes  AttributeField 2 
  public static final int ISOUTPUT_INDEX = AttributesEnum.IsOutput.attributeIndex();
  public static final String ISOUTPUT_NAME = AttributesEnum.IsOutput.name();
  // Column 3: PASS_IN_CONTEXT VARCHAR2(1) Yes  AttributeField 3 
  public static final int PASSINCONTEXT_INDEX = AttributesEnum.PassInContext.attributeIndex();
  public static final String PASSINCONTEXT_NAME = AttributesEnum.PassInContext.name();
  // Column 4: PROJECT_VERSION_DATA_KEY VARCHAR2(255) No  AttributeField 4 
  public static final int PROJECTVERSIONDATAKEY_INDEX = AttributesEnum.ProjectVersionDataKey.attributeIndex();
  public static final String PROJECTVERSIONDATAKEY_NAME = AttributesEnum.ProjectVersionDataKey.name();
  // Column 5: PROJECT_VERSION_ID NUMBER(20) No  AttributeField 5 
  public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
  // Column 6: CREATED_ON TIMESTAMP No  AttributeField 6 
  public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
  // Column 7: CREATED_BY VARCHAR2(128) No  AttributeField 7 
  public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
  // Column 8: UPDATED_ON TIMESTAMP Yes  AttributeField 8 
  public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
  // Column 9: UPDATED_BY VARCHAR2(128) Yes  AttributeField 9 
  public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
  // Column 10: VERSION_NUMBER NUMBER(8) Yes  AttributeField 10 
  public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

  // Ensure that the constructor is not public this makes sure that row can only be 
  // created via the table and not by directly instantiating it.  
  protected ProjectVersionDataGenDBRow() {
    // Rows made without an explicit definition bind to the singleton table definition.
    super(ProjectVersionDataTableDef.singleton());
  }

  /**
   * This constructor takes the definition from the caller, which must describe the same columns in
   * the same order or the index constants point at the wrong values.
   */
  protected ProjectVersionDataGenDBRow(FlexDBTable<ProjectVersionDataDBRow> pDef) {
    super(pDef);
  }

  public static ProjectVersionDataTableDef getTableDef() {
    return ProjectVersionDataTableDef.singleton();
  }

  /**
   * After default deserialization the definition is set back to the singleton, so every
   * deserialized row shares this JVM's table definition.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(ProjectVersionDataTableDef.singleton());
  }

  // PROJECT_VERSION_DATA_ID NUMBER(20) No  false
  public Long getProjectVersionDataId() {
    // The cast assumes the slot holds a Long; a value of another type put in by the generic setter
    // fails here with ClassCastException.
    return (Long)getAttributeValue(PROJECTVERSIONDATAID_INDEX);
  }

  public void setProjectVersionDataId(Long pProjectVersionDataId) {
    setAttributeValue(PROJECTVERSIONDATAID_INDEX, pProjectVersionDataId);
  }

  // IS_OUTPUT VARCHAR2(1) Yes  false
  public String getIsOutput() {
    return (String)getAttributeValue(ISOUTPUT_INDEX);
  }

  public void setIsOutput(String pIsOutput) {
    setAttributeValue(ISOUTPUT_INDEX, pIsOutput);
  }

  // PASS_IN_CONTEXT VARCHAR2(1) Yes  false
  public String getPassInContext() {
    return (String)getAttributeValue(PASSINCONTEXT_INDEX);
  }

  public void setPassInContext(String pPassInContext) {
    setAttributeValue(PASSINCONTEXT_INDEX, pPassInContext);
  }

  // PROJECT_VERSION_DATA_KEY VARCHAR2(255) No  false
  public String getProjectVersionDataKey() {
    // The key column is declared VARCHAR2(255) NOT NULL, so a value longer than 255 characters or
    // a null value is rejected by the database when written.
    return (String)getAttributeValue(PROJECTVERSIONDATAKEY_INDEX);
  }

  public void setProjectVersionDataKey(String pProjectVersionDataKey) {
    setAttributeValue(PROJECTVERSIONDATAKEY_INDEX, pProjectVersionDataKey);
  }

  // PROJECT_VERSION_ID NUMBER(20) No  false
  public Long getProjectVersionId() {
    return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public void setProjectVersionId(Long pProjectVersionId) {
    setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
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

  // UPDATED_ON TIMESTAMP Yes  false
  public Timestamp getUpdatedOn() {
    // UPDATED_ON, UPDATED_BY and VERSION_NUMBER are nullable, so these getters may return null for
    // rows never updated.
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  // UPDATED_BY VARCHAR2(128) Yes  false
  public String getUpdatedBy() {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  // VERSION_NUMBER NUMBER(8) Yes  false
  public Integer getVersionNumber() {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
