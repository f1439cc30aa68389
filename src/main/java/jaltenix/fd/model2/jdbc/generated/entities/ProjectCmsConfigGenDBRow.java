/*
 * Gives typed get/set access to one row of the PROJECT_CMS_CONFIG table, whose values FlexDBRow
 * keeps in a position-addressed attribute array. Each accessor reads or writes the slot whose
 * index comes from the matching ProjectCmsConfigTableDef.AttributesEnum constant's
 * attributeIndex(). Rows built with the no-argument constructor, and rows restored by readObject,
 * refer to the ProjectCmsConfigTableDef singleton. Adding or reordering enum constants therefore
 * changes which slot each accessor touches.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectCmsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * ---------------------------------------------------    <br>
 * NOTE: DO NOT CHANGE THIS CODE - IT IS GENERATED <br>
 * --------------------------------------------------- <br>            <br>
 *  Title: DB Table Row for PROJECT_CMS_CONFIG <br>
 */
public class ProjectCmsConfigGenDBRow extends FlexDBRow<ProjectCmsConfigDataObject,ProjectCmsConfigDBRow> {

    /**
     * Fixed at 1; a different value would make earlier serialized rows fail to deserialize.
     */
    static final private  long serialVersionUID = 1L;
    /**
     * Indexes to values in attribute array
     */
    
        public static final int PROJECTID_INDEX = ProjectCmsConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
      /**
       * The _NAME constants hold the enum constant's name(), for example "ProjectId", spelled
       * exactly as the constant is declared.
       */
      public static final String PROJECTID_NAME  = ProjectCmsConfigTableDef.AttributesEnum.ProjectId.name();
  
        public static final int CMSCONFIGID_INDEX = ProjectCmsConfigTableDef.AttributesEnum.CmsConfigId.attributeIndex();
      public static final String CMSCONFIGID_NAME  = ProjectCmsConfigTableDef.AttributesEnum.CmsConfigId.name();
  
        public static final int INSTANCECMSCONFIGID_INDEX = ProjectCmsConfigTableDef.AttributesEnum.InstanceCmsConfigId.attributeIndex();
      public static final String INSTANCECMSCONFIGID_NAME  = ProjectCmsConfigTableDef.AttributesEnum.InstanceCmsConfigId.name();
  
        public static final int INSTANCEID_INDEX = ProjectCmsConfigTableDef.AttributesEnum.InstanceId.attributeIndex();
      public static final String INSTANCEID_NAME  = ProjectCmsConfigTableDef.AttributesEnum.InstanceId.name();
  
        public static final int ISOVERRIDDEN_INDEX = ProjectCmsConfigTableDef.AttributesEnum.Isoverridden.attributeIndex();
      /**
       * The constant is spelled Isoverridden, and its name() keeps that exact spelling.
       */
      public static final String ISOVERRIDDEN_NAME  = ProjectCmsConfigTableDef.AttributesEnum.Isoverridden.name();
  
        public static final int CREATEDON_INDEX = ProjectCmsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
      public static final String CREATEDON_NAME  = ProjectCmsConfigTableDef.AttributesEnum.CreatedOn.name();
  
        public static final int CREATEDBY_INDEX = ProjectCmsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
      public static final String CREATEDBY_NAME  = ProjectCmsConfigTableDef.AttributesEnum.CreatedBy.name();
  
        public static final int UPDATEDON_INDEX = ProjectCmsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
      public static final String UPDATEDON_NAME  = ProjectCmsConfigTableDef.AttributesEnum.UpdatedOn.name();
  
        public static final int UPDATEDBY_INDEX = ProjectCmsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
      public static final String UPDATEDBY_NAME  = ProjectCmsConfigTableDef.AttributesEnum.UpdatedBy.name();
  
        public static final int VERSIONNUMBER_INDEX = ProjectCmsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
      public static final String VERSIONNUMBER_NAME  = ProjectCmsConfigTableDef.AttributesEnum.VersionNumber.name();
  
    

    /**
     * Constructor with no arguments.
     */
    protected ProjectCmsConfigGenDBRow(){
        // Uses the shared definition instance, so every row made this way refers to the same
        // ProjectCmsConfigTableDef object.
        super(ProjectCmsConfigTableDef.singleton());
    }
    /**
     * Constructor with a single argument -- a FlexDBTable object
     * @param pDef
     */
    protected ProjectCmsConfigGenDBRow(FlexDBTable<ProjectCmsConfigDBRow> pDef ){
        // Accepts any definition, but the accessors keep using ProjectCmsConfigTableDef's indexes,
        // so the attribute order in pDef must agree with them.
        super(pDef);
    }
    /**
     * get the table definition object for this row.
     * @return tableDef 
     */
    static public ProjectCmsConfigTableDef getTableDef(){
        // Static, so callers can reach the definition without a row. It returns the same singleton
        // the no-argument constructor uses.
        return ProjectCmsConfigTableDef.singleton();
    }

    /**
     * Custom serialization readObject method - recreate the tableDef
     * @param in
     */
    private void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException {
        // Called on Deserialization - do default
        in.defaultReadObject();
        // and re-create the table definition.
        setDef(ProjectCmsConfigTableDef.singleton());
    }
    /**
     * Enumerator-Type bean methods
     */
    
        public Long getProjectId(){
            // The cast runs on each read and throws ClassCastException if the slot holds a
            // non-Long. A null slot comes back as null.
            return (Long) getAttributeValue(PROJECTID_INDEX);
        }
        public void setProjectId(Long pProjectId){
            setAttributeValue(PROJECTID_INDEX, pProjectId);
        }
    
  
    
        public Long getCmsConfigId(){
            return (Long) getAttributeValue(CMSCONFIGID_INDEX);
        }
        public void setCmsConfigId(Long pCmsConfigId){
            setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
        }
    
  
    
        public Long getInstanceCmsConfigId(){
            return (Long) getAttributeValue(INSTANCECMSCONFIGID_INDEX);
        }
        public void setInstanceCmsConfigId(Long pInstanceCmsConfigId){
            setAttributeValue(INSTANCECMSCONFIGID_INDEX, pInstanceCmsConfigId);
        }
    
  
    
        public Long getInstanceId(){
            return (Long) getAttributeValue(INSTANCEID_INDEX);
        }
        public void setInstanceId(Long pInstanceId){
            setAttributeValue(INSTANCEID_INDEX, pInstanceId);
        }
    
  
    
        public String getIsoverridden(){
            // The value is held as a String and returned as stored, with no conversion to a
            // boolean.
            return (String) getAttributeValue(ISOVERRIDDEN_INDEX);
        }
        public void setIsoverridden(String pIsoverridden){
            setAttributeValue(ISOVERRIDDEN_INDEX, pIsoverridden);
        }
    
  
    
        public Timestamp getCreatedOn(){
            return (Timestamp) getAttributeValue(CREATEDON_INDEX);
        }
        public void setCreatedOn(Timestamp pCreatedOn){
            setAttributeValue(CREATEDON_INDEX, pCreatedOn);
        }
    
  
    
        public String getCreatedBy(){
            return (String) getAttributeValue(CREATEDBY_INDEX);
        }
        public void setCreatedBy(String pCreatedBy){
            setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
        }
    
  
    
        public Timestamp getUpdatedOn(){
            return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
        }
        public void setUpdatedOn(Timestamp pUpdatedOn){
            setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
        }
    
  
    
        public String getUpdatedBy(){
            return (String) getAttributeValue(UPDATEDBY_INDEX);
        }
        public void setUpdatedBy(String pUpdatedBy){
            setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
        }
    
  
    
        public Integer getVersionNumber(){
            return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
        }
        public void setVersionNumber(Integer pVersionNumber){
            // Stores the value with no check; whatever Integer is passed, including null, goes
            // straight to setAttributeValue.
            setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
        }
    
  
}
