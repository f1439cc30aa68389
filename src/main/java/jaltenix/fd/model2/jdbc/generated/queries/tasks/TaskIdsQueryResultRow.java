/*
 * Holds one row of the task ids query as an array of Serializable values, one per attribute in
 * that query's AttributesEnum. Index and name constants copy each attribute's ordinal and name.
 * Getters read a slot through getAttributeValue and cast it to Long for the three id columns and
 * to String for status, type and override flag.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TaskIdsQuery.AttributesEnum;

import java.io.Serializable;

public class TaskIdsQueryResultRow extends FlexDBQueryResultRow {

   /**
    * The attribute index is the enum ordinal, so TaskId uses slot 0 here while its JDBC column
    * index is 1.
    */
   public static final int TASKID_INDEX = AttributesEnum.TaskId.attributeIndex();
   public static final String TASKID_NAME = AttributesEnum.TaskId.name();
   public static final int TASKSTATUS_INDEX = AttributesEnum.TaskStatus.attributeIndex();
   public static final String TASKSTATUS_NAME = AttributesEnum.TaskStatus.name();
   public static final int TASKTYPE_INDEX = AttributesEnum.TaskType.attributeIndex();
   public static final String TASKTYPE_NAME = AttributesEnum.TaskType.name();
   public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
   public static final int GROUPID_INDEX = AttributesEnum.GroupId.attributeIndex();
   public static final String GROUPID_NAME = AttributesEnum.GroupId.name();
   public static final int OVERRIDEFLAG_INDEX = AttributesEnum.OverrideFlag.attributeIndex();
   public static final String OVERRIDEFLAG_NAME = AttributesEnum.OverrideFlag.name();


   public TaskIdsQueryResultRow(){
      // Six slots, one for each enum constant, so every index constant from 0 to 5 is inside the
      // array.
      mValues = new Serializable[TaskIdsQuery.AttributesEnum.values().length];
   }

   public java.lang.Long getTaskId(){
      return (java.lang.Long)getAttributeValue(TASKID_INDEX);
   }

   public java.lang.String getTaskStatus(){
      return (java.lang.String)getAttributeValue(TASKSTATUS_INDEX);
   }

   public java.lang.String getTaskType(){
      return (java.lang.String)getAttributeValue(TASKTYPE_INDEX);
   }

   public java.lang.Long getEnvironmentId(){
      return (java.lang.Long)getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public java.lang.Long getGroupId(){
      return (java.lang.Long)getAttributeValue(GROUPID_INDEX);
   }

   public java.lang.String getOverrideFlag(){
      // The flag comes back as a String, matching its VARCHAR column; any interpretation of its
      // text is left to the caller.
      return (java.lang.String)getAttributeValue(OVERRIDEFLAG_INDEX);
   }
}
