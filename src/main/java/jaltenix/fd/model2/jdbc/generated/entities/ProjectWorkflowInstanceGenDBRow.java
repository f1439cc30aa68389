/*
 * Holds one PROJECT_WORKFLOW_INSTANCE row as typed accessors over the generic attribute storage of
 * FlexDBRow. Each getter and setter passes a fixed attribute index, taken from
 * ProjectWorkflowInstanceTableDef.AttributesEnum, to getAttributeValue or setAttributeValue, and
 * each getter casts the result to the column's Java type. Rows built with the no-argument
 * constructor, and rows read back from a stream, are bound to the single shared table definition
 * instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowInstanceTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ProjectWorkflowInstanceGenDBRow extends FlexDBRow<ProjectWorkflowInstanceDataObject, ProjectWorkflowInstanceDBRow>
{

   private static final long serialVersionUID = 1L;

   /**
    * Attribute indexes are enum ordinals and so are zero-based: this one is 0 and
    * VERSIONNUMBER_INDEX is 7, always one less than the JDBC column index of the same column.
    */
   public static final int PROJECTWORKFLOWINSTID_INDEX = AttributesEnum.ProjectWorkflowInstId.attributeIndex();
   /**
    * Name constants are the enum constant names, for example "ProjectWorkflowInstId", not database
    * column names such as PROJECT_WORKFLOW_INST_ID.
    */
   public static final String PROJECTWORKFLOWINSTID_NAME = AttributesEnum.ProjectWorkflowInstId.name();

   public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
   public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

   public static final int PROJECTWORKFLOWID_INDEX = AttributesEnum.ProjectWorkflowId.attributeIndex();
   public static final String PROJECTWORKFLOWID_NAME = AttributesEnum.ProjectWorkflowId.name();

   public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

   public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();

   public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();

   public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();

   public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

   /**
    * Binds the row to the singleton definition, so rows made this way share one definition object.
    */
   protected ProjectWorkflowInstanceGenDBRow()
   {
      super(ProjectWorkflowInstanceTableDef.singleton());
   }

   /**
    * Lets a subclass supply a different definition instead of the singleton.
    */
   protected ProjectWorkflowInstanceGenDBRow(FlexDBTable<ProjectWorkflowInstanceDBRow> pDef)
   {
      super(pDef);
   }

   public static ProjectWorkflowInstanceTableDef getTableDef()
   {
      return ProjectWorkflowInstanceTableDef.singleton();
   }

   /*
    * Restores the table definition after deserialization.
    */
   @SuppressWarnings("unchecked")
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Runs first so the serialized state is restored before the definition is set; the
      // definition set below is always the singleton, whatever the stream held.
      in.defaultReadObject();
      // Held as a raw FlexDBTable, with unchecked warnings suppressed, so it can be handed to
      // setDef without a generic type check.
      @SuppressWarnings("rawtypes")
      FlexDBTable def = ProjectWorkflowInstanceTableDef.singleton();
      setDef(def);
   }

   public Long getProjectWorkflowInstId()
   {
      // Getters cast whatever is stored at the index, so a value of another type stored there
      // would fail at this cast with ClassCastException.
      return (Long) getAttributeValue(PROJECTWORKFLOWINSTID_INDEX);
   }

   public void setProjectWorkflowInstId(Long pProjectWorkflowInstId)
   {
      setAttributeValue(PROJECTWORKFLOWINSTID_INDEX, pProjectWorkflowInstId);
   }

   public Long getInstanceId()
   {
      return (Long) getAttributeValue(INSTANCEID_INDEX);
   }

   public void setInstanceId(Long pInstanceId)
   {
      setAttributeValue(INSTANCEID_INDEX, pInstanceId);
   }

   public Long getProjectWorkflowId()
   {
      return (Long) getAttributeValue(PROJECTWORKFLOWID_INDEX);
   }

   public void setProjectWorkflowId(Long pProjectWorkflowId)
   {
      setAttributeValue(PROJECTWORKFLOWID_INDEX, pProjectWorkflowId);
   }

   public Timestamp getCreatedOn()
   {
      // CREATED_ON and UPDATED_ON are defined as timestamp columns in the table definition, so
      // they are read as java.sql.Timestamp.
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(Timestamp pCreatedOn)
   {
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   public String getCreatedBy()
   {
      return (String) getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn()
   {
      return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy()
   {
      return (String) getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   public Integer getVersionNumber()
   {
      // VERSION_NUMBER is defined as an Integer column, unlike the Long id columns, so it is read
      // and written as Integer.
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(Integer pVersionNumber)
   {
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }

}
