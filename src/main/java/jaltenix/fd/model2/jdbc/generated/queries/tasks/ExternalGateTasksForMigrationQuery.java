/*
 * Builds a query that selects six task columns: task id, external id, external system id and type,
 * gate id and instance id. It registers no where parameter and returns
 * ExternalGateTasksForMigrationQueryResultRow objects. The enum order sets the column and slot
 * positions that this class and the row class share, and createRowInstance hands out an empty row
 * of matching size.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * GENERATED QUERY CLASS
 **/
public class ExternalGateTasksForMigrationQuery extends FlexDBGeneratedQuery<ExternalGateTasksForMigrationQueryResultRow>
{
    private static final String CLZ_NAM = ExternalGateTasksForMigrationQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        TaskId,
        ExternalId,
        ExternalSystemId,
        ExternalSystemType,
        PipelineStageGateId,
        CmsInstanceId;

        /**
         * For example, CmsInstanceId has ordinal 5, so it is read from select column 6 and stored
         * at row slot 5.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected void initStructure()
    {
        // Each select call uses its own constant's columnIndex and name. The Long columns pass 2
        // as the third argument and the String columns pass 12, so a new column should follow the
        // pattern of its type.
        select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", 12, AttributesEnum.ExternalId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", 2, AttributesEnum.ExternalSystemId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", 12, AttributesEnum.ExternalSystemType.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateId.columnIndex(), "PIPELINE_STAGE_GATE_ID", 2, AttributesEnum.PipelineStageGateId.name()));
        select(new FlexLongDBColumn(AttributesEnum.CmsInstanceId.columnIndex(), "CMS_INSTANCE_ID", 2, AttributesEnum.CmsInstanceId.name()));
    }

    @Override
    public ExternalGateTasksForMigrationQueryResultRow createRowInstance()
    { return new ExternalGateTasksForMigrationQueryResultRow();}

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    
}
