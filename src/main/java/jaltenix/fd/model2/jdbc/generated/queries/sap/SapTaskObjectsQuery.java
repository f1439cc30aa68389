/*
 * Declares a query that selects fourteen task columns and builds each row as a
 * SapTaskObjectsQueryResultRow. The nested enum fixes the order: each select passes the constant's
 * columnIndex, and the row class reads the slot at the same constant's attributeIndex. Unlike the
 * Salesforce query, initStructure here declares no where parameter, and the class has no bind
 * accessors.
 */
package jaltenix.fd.model2.jdbc.generated.queries.sap;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class SapTaskObjectsQuery extends FlexDBGeneratedQuery<SapTaskObjectsQueryResultRow> {
   /**
    * TaskId has ordinal 0, so it maps to column 1 and slot 0. SequenceNumber has ordinal 13, so it
    * maps to column 14 and slot 13. Reordering constants moves both indexes at once.
    */
   public static enum AttributesEnum {
      TaskId,
      ProjectObjectId,
      TaskObjectId,
      ParentId,
      TaskNumber,
      TaskName,
      Status,
      Users,
      Description,
      Comments,
      CreatedDateTime,
      UpdatedDateTime,
      ObjectPath,
      SequenceNumber;

      public int columnIndex() {
         return 1 + this.ordinal();
      }

      public int attributeIndex() {
         return this.ordinal();
      }
   }

   private static final String CLZ_NAM = SapTaskObjectsQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure() {
      // Selects are declared in enum order. The last argument of each column is the constant's
      // name, which matches the *_NAME constants on the row.
      this.select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", 2, AttributesEnum.ProjectObjectId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.TaskObjectId.columnIndex(), "TASK_OBJECT_ID", 2, AttributesEnum.TaskObjectId.name()));
      this.select(new FlexLongDBColumn(AttributesEnum.ParentId.columnIndex(), "PARENT_ID", 2, AttributesEnum.ParentId.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.TaskNumber.columnIndex(), "TASK_NUMBER", 12, AttributesEnum.TaskNumber.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.TaskName.columnIndex(), "TASK_NAME", 12, AttributesEnum.TaskName.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", 12, AttributesEnum.Status.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.Users.columnIndex(), "USERS", 12, AttributesEnum.Users.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.Comments.columnIndex(), "COMMENTS", 12, AttributesEnum.Comments.name()));
      // These two timestamp columns feed the row's Timestamp getters.
      this.select(new FlexTimestampDBColumn(AttributesEnum.CreatedDateTime.columnIndex(), "CREATED_DATE_TIME", 93, AttributesEnum.CreatedDateTime.name()));
      this.select(new FlexTimestampDBColumn(AttributesEnum.UpdatedDateTime.columnIndex(), "UPDATED_DATE_TIME", 93, AttributesEnum.UpdatedDateTime.name()));
      this.select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", 12, AttributesEnum.ObjectPath.name()));
      // This column shares its third argument with the id columns but uses FlexIntegerDBColumn,
      // and the row getter casts this slot to Integer, so the column class and that cast must
      // change together.
      this.select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, AttributesEnum.SequenceNumber.name()));
   }

   @Override
   public SapTaskObjectsQueryResultRow createRowInstance() {
      return new SapTaskObjectsQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
