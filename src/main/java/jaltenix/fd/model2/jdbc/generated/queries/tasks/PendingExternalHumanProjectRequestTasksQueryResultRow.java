/*
 * Holds one row of the pending external human project request tasks query as an array of
 * Serializable values, one slot per query attribute. Public index and name constants copy each
 * attribute's position and name from the query's AttributesEnum. Each typed getter reads the slot
 * at its index through getAttributeValue and casts it to that column's Java type: Long for ids,
 * String for the external id and system type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingExternalHumanProjectRequestTasksQuery.AttributesEnum;

import java.io.Serializable;

public class PendingExternalHumanProjectRequestTasksQueryResultRow extends FlexDBQueryResultRow {

   /**
    * Each index and name is read from the matching enum constant rather than written as a literal,
    * so reordering or renaming a constant in AttributesEnum moves these values with it.
    */
   public static final int TASKID_INDEX = AttributesEnum.TaskId.attributeIndex();
   public static final String TASKID_NAME = AttributesEnum.TaskId.name();
   public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
   public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
   public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
   public static final int EXTERNALID_INDEX = AttributesEnum.ExternalId.attributeIndex();
   public static final String EXTERNALID_NAME = AttributesEnum.ExternalId.name();
   public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
   public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
   public static final int EXTERNALSYSTEMID_INDEX = AttributesEnum.ExternalSystemId.attributeIndex();
   public static final String EXTERNALSYSTEMID_NAME = AttributesEnum.ExternalSystemId.name();
   public static final int EXTERNALSYSTEMTYPE_INDEX = AttributesEnum.ExternalSystemType.attributeIndex();
   public static final String EXTERNALSYSTEMTYPE_NAME = AttributesEnum.ExternalSystemType.name();
   public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
   public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();


   public PendingExternalHumanProjectRequestTasksQueryResultRow(){
      // Sizes the value array to the enum's constant count, so every index constant above points
      // inside it; an attribute added to the enum gets a slot here without any edit.
      mValues = new Serializable[PendingExternalHumanProjectRequestTasksQuery.AttributesEnum.values().length];
   }

   public java.lang.Long getTaskId(){
      return (java.lang.Long)getAttributeValue(TASKID_INDEX);
   }

   public java.lang.Long getEnvironmentId(){
      return (java.lang.Long)getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public java.lang.Long getProjectId(){
      return (java.lang.Long)getAttributeValue(PROJECTID_INDEX);
   }

   /**
    * Unlike the id getters, this casts to String; a stored value of another type throws
    * ClassCastException, while a null passes through the cast unchanged.
    */
   public java.lang.String getExternalId(){
      return (java.lang.String)getAttributeValue(EXTERNALID_INDEX);
   }

   public java.lang.Long getWorkflowRequestId(){
      return (java.lang.Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
   }

   public java.lang.Long getExternalSystemId(){
      return (java.lang.Long)getAttributeValue(EXTERNALSYSTEMID_INDEX);
   }

   public java.lang.String getExternalSystemType(){
      return (java.lang.String)getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
   }

   public java.lang.Long getFolderId(){
      return (java.lang.Long)getAttributeValue(FOLDERID_INDEX);
   }
}
