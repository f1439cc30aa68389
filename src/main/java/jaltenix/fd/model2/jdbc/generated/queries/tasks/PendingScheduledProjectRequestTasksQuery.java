/*
 * Describes a seven-column query over pending scheduled project request tasks for the FlexDB query
 * framework. initStructure registers each column with its one-based JDBC position, database column
 * name, SQL type and attribute name. createRowInstance supplies a fresh row object of the matching
 * result-row class, and getLogger returns a logger named after this class. AttributesEnum ties
 * these together, because its order fixes both the column position and the row slot of every
 * attribute.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PendingScheduledProjectRequestTasksQuery extends FlexDBGeneratedQuery<PendingScheduledProjectRequestTasksQueryResultRow> {

   public enum AttributesEnum {
      WorkflowRequestId,
      CronExpression,
      EnvironmentId,
      TaskId,
      WindowId,
      ScheduledTime,
      FolderId;

      /**
       * Worked example: ScheduledTime has ordinal 5, so its columnIndex is 6 and its
       * attributeIndex is 5; inserting a constant earlier in the enum shifts both numbers for
       * every later constant.
       */
      public int columnIndex() { return 1 + ordinal(); } //Need to start w/db column index at 1 not 0
      public int attributeIndex() { return ordinal(); }
   }

   /**
    * Declared before LOG because static fields initialize in textual order and LOG is built from
    * this name.
    */
   private static final String CLZ_NAM = PendingScheduledProjectRequestTasksQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure() {
      select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
      select(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", java.sql.Types.VARCHAR, AttributesEnum.CronExpression.name()));
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", java.sql.Types.NUMERIC, AttributesEnum.TaskId.name()));
      select(new FlexLongDBColumn(AttributesEnum.WindowId.columnIndex(), "WINDOW_ID", java.sql.Types.NUMERIC, AttributesEnum.WindowId.name()));
      // The only timestamp column in this query; its value is read back as java.sql.Timestamp by
      // the row class's getScheduledTime.
      select(new FlexTimestampDBColumn(AttributesEnum.ScheduledTime.columnIndex(), "SCHEDULED_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.ScheduledTime.name()));
      select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", java.sql.Types.NUMERIC, AttributesEnum.FolderId.name()));
   }

   @Override
   public PendingScheduledProjectRequestTasksQueryResultRow createRowInstance() {
      // Returns a new instance on each call, so rows built from separate calls never share a value
      // array.
      return new PendingScheduledProjectRequestTasksQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
