/*
 * Stores one result of the failed-test workflow query as an array with one slot per query enum
 * constant, and returns each value as Long. The index constants resolve at class load to the enum
 * ordinals 0 through 5, in enum order from RelSnapshotId to WorkflowExecutionId. The name
 * constants are the enum constant names. Because both kinds of constant are derived rather than
 * written out, the query and row stay aligned when the enum changes, as long as each getter keeps
 * using its own constant.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FailedTestWFExecutionsForPipelineQueryResultRow extends FlexDBQueryResultRow {

   /**
    * This constant equals 0, while the query places the same attribute at column 1.
    */
   public static final int RELSNAPSHOTID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.RelSnapshotId.attributeIndex();
   public static final String RELSNAPSHOTID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.RelSnapshotId.name();
   public static final int PIPELINESTAGESTEPEXECID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
   public static final String PIPELINESTAGESTEPEXECID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.PipelineStageStepExecId.name();
   public static final int ENVIRONMENTID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.EnvironmentId.attributeIndex();
   public static final String ENVIRONMENTID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.EnvironmentId.name();
   public static final int WORKFLOWREQUESTID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
   public static final String WORKFLOWREQUESTID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.WorkflowRequestId.name();
   public static final int PIPELINESTAGEEXECID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
   public static final String PIPELINESTAGEEXECID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.PipelineStageExecId.name();
   public static final int WORKFLOWEXECUTIONID_INDEX = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
   public static final String WORKFLOWEXECUTIONID_NAME = FailedTestWFExecutionsForPipelineQuery.AttributesEnum.WorkflowExecutionId.name();

   public FailedTestWFExecutionsForPipelineQueryResultRow() {
      super();
      // Sized from the enum count, six here, so the highest index, WORKFLOWEXECUTIONID_INDEX with
      // the value 5, stays in range.
      mValues = new Serializable[FailedTestWFExecutionsForPipelineQuery.AttributesEnum.values().length];
   }

   /** Getters */
   public Long getRelSnapshotId() {
      // The cast relies on the long column type the query declares for this slot. Null is returned
      // unchanged, and any other type would throw ClassCastException.
      return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
   }

   public Long getPipelineStageStepExecId() {
      return (Long) getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
   }

   public Long getEnvironmentId() {
      return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
   }

   public Long getWorkflowRequestId() {
      return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
   }

   public Long getPipelineStageExecId() {
      return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
   }

   public Long getWorkflowExecutionId() {
      return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
   }
}
