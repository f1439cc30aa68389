/*
 * Holds one stage execution summary as an array indexed by the query enum's ordinals. Three
 * getters return Long identifiers and one returns the creation time as a Timestamp. The index
 * constants resolve at class load to 0 for PipelineStageExecId, 1 for EnvironmentId, 2 for
 * RelSnapshotId and 3 for CreatedOn. The name constants repeat the enum constant names that the
 * query uses as attribute names.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class LatestStageExecutionSummaryQueryResultRow extends FlexDBQueryResultRow {

   public static final int PIPELINESTAGEEXECID_INDEX = LatestStageExecutionSummaryQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
   public static final String PIPELINESTAGEEXECID_NAME = LatestStageExecutionSummaryQuery.AttributesEnum.PipelineStageExecId.name();
   public static final int ENVIRONMENTID_INDEX = LatestStageExecutionSummaryQuery.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = LatestStageExecutionSummaryQuery.AttributesEnum.EnvironmentId.name();
   public static final int RELSNAPSHOTID_INDEX = LatestStageExecutionSummaryQuery.AttributesEnum.RelSnapshotId.attributeIndex();
   public static final String RELSNAPSHOTID_NAME = LatestStageExecutionSummaryQuery.AttributesEnum.RelSnapshotId.name();
   public static final int CREATEDON_INDEX = LatestStageExecutionSummaryQuery.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = LatestStageExecutionSummaryQuery.AttributesEnum.CreatedOn.name();

   public LatestStageExecutionSummaryQueryResultRow() {
      super();
      // The array length comes from the enum, four here, so every index from 0 to 3 has a slot.
      mValues = new Serializable[LatestStageExecutionSummaryQuery.AttributesEnum.values().length];
   }

   /** Getters */
   public Long getPipelineStageExecId() {
      // Null is returned as null, and a value of another type would throw ClassCastException.
      return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
   }

   public Long getEnvironmentId() {
      return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public Long getRelSnapshotId() {
      return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
   }

   public Timestamp getCreatedOn() {
      // Casts to java.sql.Timestamp to match the timestamp column declared for CREATED_ON.
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }
}
