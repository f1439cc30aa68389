/*
 * Holds one row of the pending-review task query as a Serializable array with one slot per
 * AttributesEnum constant, six in all, and exposes typed getters over it. Each *_INDEX is the
 * constant's 0-based ordinal, one less than the column position the query selects it at. Each
 * *_NAME is the enum name given to select.
 */
package jaltenix.fd.model2.jdbc.generated.queries.humantasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.humantasks.ProjectPendingReviewHumanTaskQuery.AttributesEnum;

import java.io.Serializable;

public class ProjectPendingReviewHumanTaskQueryResultRow
   extends FlexDBQueryResultRow
{
   public static final int TASKID_INDEX = AttributesEnum.TaskId.attributeIndex();
   
   public static final String TASKID_NAME = AttributesEnum.TaskId.name();
   
   public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
   
   public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
   
   /**
    * PACKAGENAME_INDEX is 2, because PackageName is the third constant and is selected at column
    * 3.
    */
   public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
   
   public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
   
   public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
   
   public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
   
   public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
   
   public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
   
   public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
   
   public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
   
   public ProjectPendingReviewHumanTaskQueryResultRow()
   {
      super();
      // The array length follows the enum. Adding a constant to the query's enum therefore grows
      // the array without edits here, though a getter for the new value still has to be written.
      mValues = (new Serializable[AttributesEnum.values().length]);
   }
   
   public Long getTaskId()
   {
      return ((Long)getAttributeValue(TASKID_INDEX));
   }
   
   public Long getWorkflowExecutionId()
   {
      return ((Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX));
   }
   
   public String getPackageName()
   {
      // This getter casts to String, matching the FlexStringDBColumn used for PACKAGE_NAME; the
      // other five cast to Long.
      return ((String)getAttributeValue(PACKAGENAME_INDEX));
   }
   
   public Long getEnvironmentId()
   {
      return ((Long)getAttributeValue(ENVIRONMENTID_INDEX));
   }
   
   public Long getInstanceId()
   {
      return ((Long)getAttributeValue(INSTANCEID_INDEX));
   }
   
   public Long getWorkflowRequestId()
   {
      return ((Long)getAttributeValue(WORKFLOWREQUESTID_INDEX));
   }
   
}
