/*
 * Builds a query that selects nine columns per pending task: the task and external identifiers,
 * environment and rel definition ids, and pipeline stage, gate and execution ids. It registers no
 * where parameter and produces PendingExternalHumanPipelineRequestTasksQueryResultRow objects. The
 * enum order is the single source for the select positions and the row slots shared with the
 * result row class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * GENERATED QUERY CLASS
 **/
public class PendingExternalHumanPipelineRequestTasksQuery extends FlexDBGeneratedQuery<PendingExternalHumanPipelineRequestTasksQueryResultRow>
{
    private static final String CLZ_NAM = PendingExternalHumanPipelineRequestTasksQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        TaskId,
        ExternalId,
        ExternalSystemId,
        ExternalSystemType,
        EnvironmentId,
        RelDefinitionId,
        PipelineStageGateExecId,
        PipelineStageGateId,
        PipelineStageExecId;

        /**
         * One-based: TaskId is column 1, and PipelineStageExecId (ordinal 8) is column 9.
         */
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * Zero-based row slot, running from 0 to 8.
         */
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected void initStructure()
    {
        // Columns are registered in enum order, each with its constant's columnIndex and name.
        // That name is the same string the row class exposes as its _NAME constant.
        select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", 12, AttributesEnum.ExternalId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", 2, AttributesEnum.ExternalSystemId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", 12, AttributesEnum.ExternalSystemType.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", 2, AttributesEnum.PipelineStageGateExecId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateId.columnIndex(), "PIPELINE_STAGE_GATE_ID", 2, AttributesEnum.PipelineStageGateId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", 2, AttributesEnum.PipelineStageExecId.name()));
    }

    /**
     * Returns a new row whose value array has nine slots, one per enum constant.
     */
    @Override
    public PendingExternalHumanPipelineRequestTasksQueryResultRow createRowInstance()
    { return new PendingExternalHumanPipelineRequestTasksQueryResultRow();}

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    
}
