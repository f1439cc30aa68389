/*
 * Holds one result row of LatestStepExecutionQuery in the inherited mValues array, with one slot
 * per AttributesEnum constant of that query and a typed getter reading the single slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Returns the pipeline stage step execution id of the latest step execution.
 */
public class LatestStepExecutionQueryResultRow extends FlexDBQueryResultRow {

    public static final int PIPELINESTAGESTEPEXECID_INDEX = LatestStepExecutionQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
    public static final String PIPELINESTAGESTEPEXECID_NAME = LatestStepExecutionQuery.AttributesEnum.PipelineStageStepExecId.name();

    public LatestStepExecutionQueryResultRow() {
        mValues = new Serializable[LatestStepExecutionQuery.AttributesEnum.values().length];
    }

    public Long getPipelineStageStepExecId() {
        // The cast passes null through but throws ClassCastException if the stored value is not a
        // Long.
        return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
    }

}
