/*
 * Holds one row of the pending scheduled project request tasks query as an array of Serializable
 * values indexed by attribute position. Index and name constants come from the query's
 * AttributesEnum, so row slots line up with the columns that query declares in initStructure.
 * Typed getters read a slot through getAttributeValue and cast it: Long for ids, String for the
 * cron expression and Timestamp for the scheduled time.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.PendingScheduledProjectRequestTasksQuery.AttributesEnum;

import java.io.Serializable;

public class PendingScheduledProjectRequestTasksQueryResultRow extends FlexDBQueryResultRow {

   /**
    * WorkflowRequestId is the first enum constant, so this index is 0; CRONEXPRESSION_INDEX below
    * is 1, and so on down to FOLDERID_INDEX at 6.
    */
   public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
   public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
   public static final int CRONEXPRESSION_INDEX = AttributesEnum.CronExpression.attributeIndex();
   public static final String CRONEXPRESSION_NAME = AttributesEnum.CronExpression.name();
   public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
   public static final int TASKID_INDEX = AttributesEnum.TaskId.attributeIndex();
   public static final String TASKID_NAME = AttributesEnum.TaskId.name();
   public static final int WINDOWID_INDEX = AttributesEnum.WindowId.attributeIndex();
   public static final String WINDOWID_NAME = AttributesEnum.WindowId.name();
   public static final int SCHEDULEDTIME_INDEX = AttributesEnum.ScheduledTime.attributeIndex();
   public static final String SCHEDULEDTIME_NAME = AttributesEnum.ScheduledTime.name();
   public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
   public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();


   public PendingScheduledProjectRequestTasksQueryResultRow(){
      // One slot per enum constant, seven in all, matching the seven columns the query selects;
      // the count follows the enum if constants are added or removed.
      mValues = new Serializable[PendingScheduledProjectRequestTasksQuery.AttributesEnum.values().length];
   }

   public java.lang.Long getWorkflowRequestId(){
      return (java.lang.Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
   }

   public java.lang.String getCronExpression(){
      return (java.lang.String)getAttributeValue(CRONEXPRESSION_INDEX);
   }

   public java.lang.Long getEnvironmentId(){
      return (java.lang.Long)getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public java.lang.Long getTaskId(){
      return (java.lang.Long)getAttributeValue(TASKID_INDEX);
   }

   public java.lang.Long getWindowId(){
      return (java.lang.Long)getAttributeValue(WINDOWID_INDEX);
   }

   /**
    * Cast to java.sql.Timestamp to match the FlexTimestampDBColumn the query registers for this
    * attribute; a value of another type would throw ClassCastException.
    */
   public java.sql.Timestamp getScheduledTime(){
      return (java.sql.Timestamp)getAttributeValue(SCHEDULEDTIME_INDEX);
   }

   public java.lang.Long getFolderId(){
      return (java.lang.Long)getAttributeValue(FOLDERID_INDEX);
   }
}
