/*
 * Holds one result row of SapTaskObjectsQuery as an array of fourteen slots, with one typed getter
 * for each column. Every slot index and name constant is derived from
 * SapTaskObjectsQuery.AttributesEnum, so the row layout follows the select order declared in the
 * query without repeating numbers. Ids come back as Long, text as String, the created and updated
 * times as Timestamp, and the sequence number as Integer.
 */
package jaltenix.fd.model2.jdbc.generated.queries.sap;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class SapTaskObjectsQueryResultRow extends FlexDBQueryResultRow {
   /**
    * Only TASKID_INDEX is initialized inline. The remaining twenty-seven constants are assigned in
    * the static block at the end of the class, which runs after this initializer and before any
    * instance exists.
    */
   public static final int TASKID_INDEX = SapTaskObjectsQuery.AttributesEnum.TaskId.attributeIndex();
   /**
    * Each *_NAME holds the enum constant's name, such as TaskId, which is the same label the query
    * passes as the last argument of the matching column.
    */
   public static final String TASKID_NAME;
   public static final int PROJECTOBJECTID_INDEX;
   public static final String PROJECTOBJECTID_NAME;
   public static final int TASKOBJECTID_INDEX;
   public static final String TASKOBJECTID_NAME;
   public static final int PARENTID_INDEX;
   public static final String PARENTID_NAME;
   public static final int TASKNUMBER_INDEX;
   public static final String TASKNUMBER_NAME;
   public static final int TASKNAME_INDEX;
   public static final String TASKNAME_NAME;
   public static final int STATUS_INDEX;
   public static final String STATUS_NAME;
   public static final int USERS_INDEX;
   public static final String USERS_NAME;
   public static final int DESCRIPTION_INDEX;
   public static final String DESCRIPTION_NAME;
   public static final int COMMENTS_INDEX;
   public static final String COMMENTS_NAME;
   public static final int CREATEDDATETIME_INDEX;
   public static final String CREATEDDATETIME_NAME;
   public static final int UPDATEDDATETIME_INDEX;
   public static final String UPDATEDDATETIME_NAME;
   public static final int OBJECTPATH_INDEX;
   public static final String OBJECTPATH_NAME;
   public static final int SEQUENCENUMBER_INDEX;
   public static final String SEQUENCENUMBER_NAME;

   public SapTaskObjectsQueryResultRow() {
      // There are fourteen slots, one per enum constant, indexed from 0 by attributeIndex, so
      // TASKID_INDEX is 0 and SEQUENCENUMBER_INDEX is 13.
      this.mValues = new Serializable[SapTaskObjectsQuery.AttributesEnum.values().length];
   }

   public Long getTaskId() {
      // Every getter casts the attribute value at its fixed index. A null passes through the cast
      // unchanged, while a value of another type throws ClassCastException.
      return (Long)this.getAttributeValue(TASKID_INDEX);
   }

   public Long getProjectObjectId() {
      return (Long)this.getAttributeValue(PROJECTOBJECTID_INDEX);
   }

   public Long getTaskObjectId() {
      return (Long)this.getAttributeValue(TASKOBJECTID_INDEX);
   }

   public Long getParentId() {
      return (Long)this.getAttributeValue(PARENTID_INDEX);
   }

   public String getTaskNumber() {
      return (String)this.getAttributeValue(TASKNUMBER_INDEX);
   }

   public String getTaskName() {
      return (String)this.getAttributeValue(TASKNAME_INDEX);
   }

   public String getStatus() {
      return (String)this.getAttributeValue(STATUS_INDEX);
   }

   public String getUsers() {
      return (String)this.getAttributeValue(USERS_INDEX);
   }

   public String getDescription() {
      return (String)this.getAttributeValue(DESCRIPTION_INDEX);
   }

   public String getComments() {
      return (String)this.getAttributeValue(COMMENTS_INDEX);
   }

   public Timestamp getCreatedDateTime() {
      // The query selects this slot through FlexTimestampDBColumn, and the cast here assumes that
      // column yields a Timestamp.
      return (Timestamp)this.getAttributeValue(CREATEDDATETIME_INDEX);
   }

   public Timestamp getUpdatedDateTime() {
      return (Timestamp)this.getAttributeValue(UPDATEDDATETIME_INDEX);
   }

   public String getObjectPath() {
      return (String)this.getAttributeValue(OBJECTPATH_INDEX);
   }

   public Integer getSequenceNumber() {
      // This getter returns Integer rather than Long to match the FlexIntegerDBColumn that the
      // query declares for this slot, even though the id columns share its third argument.
      return (Integer)this.getAttributeValue(SEQUENCENUMBER_INDEX);
   }

   static {
      // The index values depend only on enum ordinals, so this block must assign every constant
      // declared above; the compiler rejects the class if a final static field is left unassigned.
      TASKID_NAME = SapTaskObjectsQuery.AttributesEnum.TaskId.name();
      PROJECTOBJECTID_INDEX = SapTaskObjectsQuery.AttributesEnum.ProjectObjectId.attributeIndex();
      PROJECTOBJECTID_NAME = SapTaskObjectsQuery.AttributesEnum.ProjectObjectId.name();
      TASKOBJECTID_INDEX = SapTaskObjectsQuery.AttributesEnum.TaskObjectId.attributeIndex();
      TASKOBJECTID_NAME = SapTaskObjectsQuery.AttributesEnum.TaskObjectId.name();
      PARENTID_INDEX = SapTaskObjectsQuery.AttributesEnum.ParentId.attributeIndex();
      PARENTID_NAME = SapTaskObjectsQuery.AttributesEnum.ParentId.name();
      TASKNUMBER_INDEX = SapTaskObjectsQuery.AttributesEnum.TaskNumber.attributeIndex();
      TASKNUMBER_NAME = SapTaskObjectsQuery.AttributesEnum.TaskNumber.name();
      TASKNAME_INDEX = SapTaskObjectsQuery.AttributesEnum.TaskName.attributeIndex();
      TASKNAME_NAME = SapTaskObjectsQuery.AttributesEnum.TaskName.name();
      STATUS_INDEX = SapTaskObjectsQuery.AttributesEnum.Status.attributeIndex();
      STATUS_NAME = SapTaskObjectsQuery.AttributesEnum.Status.name();
      USERS_INDEX = SapTaskObjectsQuery.AttributesEnum.Users.attributeIndex();
      USERS_NAME = SapTaskObjectsQuery.AttributesEnum.Users.name();
      DESCRIPTION_INDEX = SapTaskObjectsQuery.AttributesEnum.Description.attributeIndex();
      DESCRIPTION_NAME = SapTaskObjectsQuery.AttributesEnum.Description.name();
      COMMENTS_INDEX = SapTaskObjectsQuery.AttributesEnum.Comments.attributeIndex();
      COMMENTS_NAME = SapTaskObjectsQuery.AttributesEnum.Comments.name();
      CREATEDDATETIME_INDEX = SapTaskObjectsQuery.AttributesEnum.CreatedDateTime.attributeIndex();
      CREATEDDATETIME_NAME = SapTaskObjectsQuery.AttributesEnum.CreatedDateTime.name();
      UPDATEDDATETIME_INDEX = SapTaskObjectsQuery.AttributesEnum.UpdatedDateTime.attributeIndex();
      UPDATEDDATETIME_NAME = SapTaskObjectsQuery.AttributesEnum.UpdatedDateTime.name();
      OBJECTPATH_INDEX = SapTaskObjectsQuery.AttributesEnum.ObjectPath.attributeIndex();
      OBJECTPATH_NAME = SapTaskObjectsQuery.AttributesEnum.ObjectPath.name();
      SEQUENCENUMBER_INDEX = SapTaskObjectsQuery.AttributesEnum.SequenceNumber.attributeIndex();
      SEQUENCENUMBER_NAME = SapTaskObjectsQuery.AttributesEnum.SequenceNumber.name();
   }
}
