/*
 * Builds a query that selects eight columns per pending project task, including task, environment,
 * project, workflow request and folder ids plus the external id and system. It registers no where
 * parameter and returns PendingExternalHumanProjectRequestTasksQueryResultRow objects. As in the
 * other queries, the enum order fixes both the one-based select positions and the zero-based row
 * slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * GENERATED QUERY CLASS
 **/
public class PendingExternalHumanProjectRequestTasksQuery extends FlexDBGeneratedQuery<PendingExternalHumanProjectRequestTasksQueryResultRow>
{
    private static final String CLZ_NAM = PendingExternalHumanProjectRequestTasksQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        TaskId,
        EnvironmentId,
        ProjectId,
        ExternalId,
        WorkflowRequestId,
        ExternalSystemId,
        ExternalSystemType,
        FolderId;

        /**
         * For example, FolderId has ordinal 7 and is therefore column 8.
         */
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * The slots differ from the pipeline query for the same names: here ExternalId is slot 3,
         * not 1. Rows must be read through this query's own indexes.
         */
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected void initStructure()
    {
        // The Long columns pass 2 as the third argument and the String columns pass 12, following
        // the same pattern as the other generated queries.
        select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
        // ExternalId and ExternalSystemType are the only String columns in this query. The
        // remaining six are registered as FlexLongDBColumn.
        select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", 12, AttributesEnum.ExternalId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", 2, AttributesEnum.ExternalSystemId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", 12, AttributesEnum.ExternalSystemType.name()));
        // This is the last registered column, so it fills the final row slot, 7.
        select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, AttributesEnum.FolderId.name()));
    }

    /**
     * Returns an empty row for this query's results, one instance per row requested.
     */
    @Override
    public PendingExternalHumanProjectRequestTasksQueryResultRow createRowInstance()
    { return new PendingExternalHumanProjectRequestTasksQueryResultRow();}

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    
}
