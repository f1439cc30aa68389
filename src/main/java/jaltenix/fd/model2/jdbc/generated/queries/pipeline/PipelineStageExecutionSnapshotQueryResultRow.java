/*
 * Holds one snapshot result as an array with a slot for each of the four query enum constants, and
 * returns the values as Long through typed getters. The index constants come from the enum's
 * ordinals: RelSnapshotId is 0, EnvironmentId 1, RelDefinitionId 2 and PipelineStageExecId 3. The
 * name constants are the enum constant names, which are the same attribute names the query passes
 * to select.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipeline;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PipelineStageExecutionSnapshotQueryResultRow extends FlexDBQueryResultRow {

   public static final int RELSNAPSHOTID_INDEX = PipelineStageExecutionSnapshotQuery.AttributesEnum.RelSnapshotId.attributeIndex();
   public static final String RELSNAPSHOTID_NAME = PipelineStageExecutionSnapshotQuery.AttributesEnum.RelSnapshotId.name();
   public static final int ENVIRONMENTID_INDEX = PipelineStageExecutionSnapshotQuery.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = PipelineStageExecutionSnapshotQuery.AttributesEnum.EnvironmentId.name();
   public static final int RELDEFINITIONID_INDEX = PipelineStageExecutionSnapshotQuery.AttributesEnum.RelDefinitionId.attributeIndex();
   public static final String RELDEFINITIONID_NAME = PipelineStageExecutionSnapshotQuery.AttributesEnum.RelDefinitionId.name();
   public static final int PIPELINESTAGEEXECID_INDEX = PipelineStageExecutionSnapshotQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
   public static final String PIPELINESTAGEEXECID_NAME = PipelineStageExecutionSnapshotQuery.AttributesEnum.PipelineStageExecId.name();

   public PipelineStageExecutionSnapshotQueryResultRow() {
      super();
      // The array length comes from the enum count, four here, so every index constant above falls
      // inside it.
      mValues = new Serializable[PipelineStageExecutionSnapshotQuery.AttributesEnum.values().length];
   }

   /** Getters */
   public Long getRelSnapshotId() {
      // A null value yields null. A value that is not a Long would throw ClassCastException at
      // this cast.
      return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
   }

   public Long getEnvironmentId() {
      return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public Long getRelDefinitionId() {
      return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
   }

   public Long getPipelineStageExecId() {
      return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
   }
}
