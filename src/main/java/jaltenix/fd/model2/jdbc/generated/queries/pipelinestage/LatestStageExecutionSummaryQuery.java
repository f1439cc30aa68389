/*
 * Describes a four-column result of a pipeline stage execution's id, environment, release snapshot
 * and creation time, and creates the rows that hold each result. The nested enum orders the
 * columns: ordinal plus one is the column position given to select, and the ordinal alone is the
 * slot that LatestStageExecutionSummaryQueryResultRow reads.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class LatestStageExecutionSummaryQuery extends FlexDBGeneratedQuery<LatestStageExecutionSummaryQueryResultRow> {

   static private final String CLZ_NAM = LatestStageExecutionSummaryQuery.class.getName();
   static private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public static enum AttributesEnum {
      PipelineStageExecId,
      EnvironmentId,
      RelSnapshotId,
      CreatedOn;

      /**
       * PipelineStageExecId is column 1 and CreatedOn is column 4.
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
      // The three identifier columns are NUMERIC and use the long column type.
      select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
      // The creation time alone uses the timestamp column type, so its row getter casts to
      // Timestamp rather than Long.
      select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
   }

   @Override
   public LatestStageExecutionSummaryQueryResultRow createRowInstance() {
      return new LatestStageExecutionSummaryQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
