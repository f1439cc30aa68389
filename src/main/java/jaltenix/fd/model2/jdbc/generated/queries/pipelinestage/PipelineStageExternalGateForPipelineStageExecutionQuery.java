/*
 * Declares a query selecting three long columns, CMS_ID, CMS_INSTANCE_ID and
 * PIPELINE_STAGE_EXEC_ID, with no where parameter declared. initStructure registers the columns in
 * AttributesEnum order, and createRowInstance supplies the matching result row type, whose index
 * constants are read from this enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pipelinestage;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Returns Cms Id, Cms Instance id and pipeline stage execution id values.
 */
public class PipelineStageExternalGateForPipelineStageExecutionQuery extends FlexDBGeneratedQuery<PipelineStageExternalGateForPipelineStageExecutionQueryResultRow> {
    private static final String CLZ_NAM = PipelineStageExternalGateForPipelineStageExecutionQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Ordinals drive both mappings: CmsInstanceId has ordinal 1, so columnIndex gives 2 and
     * attributeIndex gives 1.
     */
    public enum AttributesEnum {
        CmsId,
        CmsInstanceId,
        PipelineStageExecId;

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

    /**
     * The select calls follow enum order, so each columnIndex value, 1 to 3, matches its place in
     * this list.
     */
    @Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(), "CMS_ID", 2, AttributesEnum.CmsId.name()));
        select(new FlexLongDBColumn(AttributesEnum.CmsInstanceId.columnIndex(), "CMS_INSTANCE_ID", 2, AttributesEnum.CmsInstanceId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", 2, AttributesEnum.PipelineStageExecId.name()));
    }

    @Override
    public PipelineStageExternalGateForPipelineStageExecutionQueryResultRow createRowInstance() {
        return new PipelineStageExternalGateForPipelineStageExecutionQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
