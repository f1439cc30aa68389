/*
 * Gives typed access to one PROJECT_OBJECT_DEPENDENCIES row held in the inherited FlexDBRow
 * storage. Each getter and setter passes a zero-based index, copied from
 * ProjectObjectDependenciesTableDef.AttributesEnum into a static constant, to getAttributeValue or
 * setAttributeValue, and getters cast the stored Object to the Java type of the matching column
 * class. Rows built by the no-argument constructor and deserialized rows both use the table
 * definition's single instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectDependenciesDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectObjectDependenciesDataObject;

import java.sql.Timestamp;

public class ProjectObjectDependenciesGenDBRow extends FlexDBRow<ProjectObjectDependenciesDataObject, ProjectObjectDependenciesDBRow> {
  /*=======================================*/
  /* CONSTANTS                             */
  /*=======================================*/
  private static final long serialVersionUID = 1L;
  /*=======================================*/
  /* DATA                                  */
  /*=======================================*/
  public static final int PROJECTOBJECTDEPENDENCYID_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.ProjectObjectDependencyId.attributeIndex();
  public static final String PROJECTOBJECTDEPENDENCYID_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.ProjectObjectDependencyId.name();
  public static final int DEPENDENTOBJECTPATH_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.DependentObjectPath.attributeIndex();
  public static final String DEPENDENTOBJECTPATH_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.DependentObjectPath.name();
  public static final int DEPENDENTOBJECTTYPEID_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.DependentObjectTypeId.attributeIndex();
  public static final String DEPENDENTOBJECTTYPEID_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.DependentObjectTypeId.name();
  public static final int DEPENDENTPROJECTOBJECTID_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.DependentProjectObjectId.attributeIndex();
  public static final String DEPENDENTPROJECTOBJECTID_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.DependentProjectObjectId.name();
  public static final int PROJECTOBJECTID_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
  public static final String PROJECTOBJECTID_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.ProjectObjectId.name();
  public static final int CREATEDON_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = ProjectObjectDependenciesTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = ProjectObjectDependenciesTableDef.AttributesEnum.VersionNumber.name();

  /*=======================================*/
  /* CONSTRUCTORS                          */
  /*=======================================*/
  protected ProjectObjectDependenciesGenDBRow() {
    // Binds the row to the shared table definition, whose column list is in the same order as the
    // indexes above.
    super(ProjectObjectDependenciesTableDef.singleton());
  }

  /**
   * Lets a caller supply another FlexDBTable for the same row type; within this class only the
   * no-argument constructor and deserialization pick the singleton.
   */
  protected ProjectObjectDependenciesGenDBRow(FlexDBTable<ProjectObjectDependenciesDBRow> pDef) {
    super(pDef);
  }

  /*=======================================*/
  /* PUBLIC METHODS                        */
  /*=======================================*/
  public static ProjectObjectDependenciesTableDef getTableDef() {
    // Static shortcut to the same singleton the constructors and readObject use, available without
    // a row instance.
    return ProjectObjectDependenciesTableDef.singleton();
  }
  
  /**
   * Java serialization calls this private hook while restoring a row; setDef runs after the
   * default field restore, so every deserialized row ends up pointing at the singleton definition.
   */
  private void readObject(java.io.ObjectInputStream in)
     throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    this.setDef(ProjectObjectDependenciesTableDef.singleton());
  }
  
  public Long getProjectObjectDependencyId() {
    // The cast assumes the stored value is a Long, matching the FlexLongDBColumn the table
    // definition declares for this attribute; a value of another type throws ClassCastException,
    // while null passes through as null.
    return ((Long)this.getAttributeValue(PROJECTOBJECTDEPENDENCYID_INDEX));
  }
  
  /**
   * Setters here only forward the value with the attribute's index to setAttributeValue; this
   * class adds no conversion or validation.
   */
  public void setProjectObjectDependencyId(Long pProjectObjectDependencyId) {
    this.setAttributeValue(PROJECTOBJECTDEPENDENCYID_INDEX, pProjectObjectDependencyId);
  }
  
  public String getDependentObjectPath() {
    return ((String)this.getAttributeValue(DEPENDENTOBJECTPATH_INDEX));
  }
  
  public void setDependentObjectPath(String pDependentObjectPath) {
    this.setAttributeValue(DEPENDENTOBJECTPATH_INDEX, pDependentObjectPath);
  }
  
  public Long getDependentObjectTypeId() {
    return ((Long)this.getAttributeValue(DEPENDENTOBJECTTYPEID_INDEX));
  }
  
  public void setDependentObjectTypeId(Long pDependentObjectTypeId) {
    this.setAttributeValue(DEPENDENTOBJECTTYPEID_INDEX, pDependentObjectTypeId);
  }
  
  public Long getDependentProjectObjectId() {
    return ((Long)this.getAttributeValue(DEPENDENTPROJECTOBJECTID_INDEX));
  }
  
  public void setDependentProjectObjectId(Long pDependentProjectObjectId) {
    this.setAttributeValue(DEPENDENTPROJECTOBJECTID_INDEX, pDependentProjectObjectId);
  }
  
  public Long getProjectObjectId() {
    // PROJECT_OBJECT_ID is the column the package criteria test with IN, and
    // DEPENDENT_PROJECT_OBJECT_ID the one they test with NOT IN.
    return ((Long)this.getAttributeValue(PROJECTOBJECTID_INDEX));
  }
  
  public void setProjectObjectId(Long pProjectObjectId) {
    this.setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId);
  }
  
  public Timestamp getCreatedOn() {
    // Timestamp matches the FlexTimestampDBColumn used for both CREATED_ON and UPDATED_ON.
    return ((Timestamp)this.getAttributeValue(CREATEDON_INDEX));
  }
  
  public void setCreatedOn(Timestamp pCreatedOn) {
    this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }
  
  public String getCreatedBy() {
    return ((String)this.getAttributeValue(CREATEDBY_INDEX));
  }
  
  public void setCreatedBy(String pCreatedBy) {
    this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }
  
  public Timestamp getUpdatedOn() {
    return ((Timestamp)this.getAttributeValue(UPDATEDON_INDEX));
  }
  
  public void setUpdatedOn(Timestamp pUpdatedOn) {
    this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }
  
  public String getUpdatedBy() {
    return ((String)this.getAttributeValue(UPDATEDBY_INDEX));
  }
  
  public void setUpdatedBy(String pUpdatedBy) {
    this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }
  
  public Integer getVersionNumber() {
    // Unlike the id getters this casts to Integer, because VERSION_NUMBER uses
    // FlexIntegerDBColumn; if the stored value is an Integer, casting it to Long would throw
    // ClassCastException.
    return ((Integer)this.getAttributeValue(VERSIONNUMBER_INDEX));
  }
  
  public void setVersionNumber(Integer pVersionNumber) {
    this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
