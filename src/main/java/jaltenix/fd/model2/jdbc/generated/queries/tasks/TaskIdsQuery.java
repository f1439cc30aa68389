/*
 * Describes a six-column query returning a task's id, status, type, environment id, group id and
 * override flag. initStructure registers the columns in AttributesEnum order with one-based
 * positions, createRowInstance builds an empty TaskIdsQueryResultRow, and getLogger returns a
 * logger named after this class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class TaskIdsQuery extends FlexDBGeneratedQuery<TaskIdsQueryResultRow> {

   public enum AttributesEnum {
      TaskId,
      TaskStatus,
      TaskType,
      EnvironmentId,
      GroupId,
      OverrideFlag;

      /**
       * Worked example: OverrideFlag is the sixth constant, ordinal 5, so it gets columnIndex 6
       * and attributeIndex 5.
       */
      public int columnIndex() { return 1 + ordinal(); } //Need to start w/db column index at 1 not 0
      public int attributeIndex() { return ordinal(); }
   }

   /**
    * Must stay above LOG, since static initializers run top to bottom.
    */
   private static final String CLZ_NAM = TaskIdsQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure() {
      select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", java.sql.Types.NUMERIC, AttributesEnum.TaskId.name()));
      select(new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", java.sql.Types.VARCHAR, AttributesEnum.TaskStatus.name()));
      select(new FlexStringDBColumn(AttributesEnum.TaskType.columnIndex(), "TASK_TYPE", java.sql.Types.VARCHAR, AttributesEnum.TaskType.name()));
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", java.sql.Types.NUMERIC, AttributesEnum.GroupId.name()));
      // Registered as VARCHAR with a string column, so the flag reaches the row as a String, not
      // as a boolean.
      select(new FlexStringDBColumn(AttributesEnum.OverrideFlag.columnIndex(), "OVERRIDE_FLAG", java.sql.Types.VARCHAR, AttributesEnum.OverrideFlag.name()));
   }

   @Override
   public TaskIdsQueryResultRow createRowInstance() {
      return new TaskIdsQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
