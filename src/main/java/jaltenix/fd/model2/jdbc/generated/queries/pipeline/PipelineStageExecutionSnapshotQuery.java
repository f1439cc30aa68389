/*
 * Describes a four-column result linking a release snapshot, environment, release definition and
 * pipeline stage execution, and creates the row objects that hold each result. The nested enum
 * orders the columns once. Each ordinal plus one is the column position given to select, and the
 * plain ordinal is the slot that PipelineStageExecutionSnapshotQueryResultRow reads.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipeline;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PipelineStageExecutionSnapshotQuery extends FlexDBGeneratedQuery<PipelineStageExecutionSnapshotQueryResultRow> {

   static private final String CLZ_NAM = PipelineStageExecutionSnapshotQuery.class.getName();
   static private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public static enum AttributesEnum {
      RelSnapshotId,
      EnvironmentId,
      RelDefinitionId,
      PipelineStageExecId;

      /**
       * RelSnapshotId is column 1 and PipelineStageExecId is column 4.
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
      // All four columns are declared NUMERIC and use the long column type, so the row getters
      // cast every value to Long.
      select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
      select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
      select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
      select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
   }

   @Override
   public PipelineStageExecutionSnapshotQueryResultRow createRowInstance() {
      return new PipelineStageExecutionSnapshotQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
