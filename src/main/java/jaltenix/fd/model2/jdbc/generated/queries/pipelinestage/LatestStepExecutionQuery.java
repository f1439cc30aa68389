/*
 * Declares a query that selects one long column, PIPELINE_STAGE_STEP_EXEC_ID, filtered by a single
 * bound value named BindStageExecId. initStructure registers the selected column and the where
 * parameter, callers set the filter through setBindStageExecId, and createRowInstance builds each
 * result as a LatestStepExecutionQueryResultRow whose slot constants come from AttributesEnum
 * here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Returns the pipeline stage step execution id of the latest step execution.
 */
public class LatestStepExecutionQuery extends FlexDBGeneratedQuery<LatestStepExecutionQueryResultRow> {
    private static final String CLZ_NAM = LatestStepExecutionQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Enum order fixes both the selected column position and the row slot; PipelineStageStepExecId
     * has ordinal 0, so it is column 1 and row slot 0.
     */
    public enum AttributesEnum {
        PipelineStageStepExecId;

        /**
         * Returns 1 + ordinal().
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Returns ordinal().
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", 2, AttributesEnum.PipelineStageStepExecId.name()));
        // The name passed here is the same key that getBindStageExecId and setBindStageExecId use,
        // so renaming it means changing all three strings together.
        staticWhere(new FlexLongDBColumn(1, "BindStageExecId"));
    }

    @Override
    public LatestStepExecutionQueryResultRow createRowInstance() {
        return new LatestStepExecutionQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * @return The value for where attribute BindStageExecId
     */
    public Long getBindStageExecId() {
        return (Long)getWhereParamValue("BindStageExecId");
    }

    /**
     * Sets the value to filter by for where attribute BindStageExecId
     */
    public void setBindStageExecId(Long pBindStageExecId) {
        setWhereParamValue("BindStageExecId", pBindStageExecId);
    }

}
