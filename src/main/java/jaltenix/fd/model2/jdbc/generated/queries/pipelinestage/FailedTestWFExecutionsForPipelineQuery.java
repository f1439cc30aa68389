/*
 * Describes a six-column result tying a release snapshot, pipeline stage step execution,
 * environment, workflow request, stage execution and workflow execution together, and creates the
 * rows that hold each result. The enum's declaration order fixes everything else: ordinal plus one
 * is the column position given to select, and the ordinal alone is the slot that
 * FailedTestWFExecutionsForPipelineQueryResultRow reads. Inserting a constant in the middle shifts
 * the positions of every later column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FailedTestWFExecutionsForPipelineQuery extends FlexDBGeneratedQuery<FailedTestWFExecutionsForPipelineQueryResultRow> {

   static private final String CLZ_NAM = FailedTestWFExecutionsForPipelineQuery.class.getName();
   static private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public static enum AttributesEnum {
      RelSnapshotId,
      PipelineStageStepExecId,
      EnvironmentId,
      WorkflowRequestId,
      PipelineStageExecId,
      WorkflowExecutionId;

      /**
       * RelSnapshotId maps to 1 and WorkflowExecutionId to 6, because columns are numbered from
       * one.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      }

      public int attributeIndex() {
         return this.ordinal();
      }
   }

   @Override
   protected void initStructure() {
      // All six columns are NUMERIC and use the long column type, in the same order as the enum.
      // Each is named by its database column and by the enum constant's name.
      select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
      select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageStepExecId.name()));
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
      select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
      select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
   }

   @Override
   public FailedTestWFExecutionsForPipelineQueryResultRow createRowInstance() {
      return new FailedTestWFExecutionsForPipelineQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
