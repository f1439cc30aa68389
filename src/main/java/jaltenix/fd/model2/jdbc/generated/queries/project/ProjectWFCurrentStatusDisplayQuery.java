/*
 * Defines the select list for workflow execution status across environments and instances. The
 * nested enum fixes the order of twenty-six attributes, `initStructure` registers one typed column
 * per constant, and `createRowInstance` supplies the row object for each result. Column positions
 * are ordinal plus one and row slots are the bare ordinal, so both move together whenever
 * constants change. The columns mix `Long` ids, an `Integer` sort number, CHAR flags read as
 * strings and three timestamps.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query for the current workflow execution status of projects per environment and instance.
 * 
 * 
 * Generated. Only edit if needed.
 */
public class ProjectWFCurrentStatusDisplayQuery extends FlexDBGeneratedQuery<ProjectWFCurrentStatusDisplayQueryResultRow>
{
    /**
     * Passed to `FlexLogger.getLogger`, so the logger is named after this query class.
     */
    private static final String CLZ_NAM = ProjectWFCurrentStatusDisplayQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     *  Attributes enumeration. Allows us to protect columnIndex. With this, if we're okay
     *  with what's defined here we can add attributes here and they will show up on the
     *  select list in order.
     *  
     *  Note the columnIndex to attributeIndex incrementing relationship.
     */
    public enum AttributesEnum
    {
        EnvironmentName, // 1/0
        EnvironmentCode,
        EnvironmentId,
        SortNumber,
        InstanceName,
        InstanceCode,
        InstanceId,
        ProjectId,
        ProjectVersionId,
        ProjectVersionName,
        StartTime,
        EndTime,
        RequestedBy,
        RequestedOn,        
        WorkflowExecutionId,
        LastSuccWfExId, // Last successful workflow execution id
        StreamName,
        ProjectStreamId,
        ActiveInstance, // indicates if instance is active.
        ActiveEnvironment, // indicates if environment is active.
        RelDefinitionId,
        RelName,
        ContainerId, // k8s container id
        K8sDeployment, // k8s wf deployment. 
        K8sContext, // k8s context running wf.
        K8sService, // k8s wf service.
        /**
         * There are twenty-six constants, so `K8sService` ends at column 26 and slot 25. A
         * constant added just before this semicolon lands at the end of the select list.
         */
        ;
        
        /**
         * Ordinal plus one, following JDBC's 1-based columns; for example, `StartTime` (ordinal
         * 10) becomes column 11.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }

        /**
         * The ordinal, always one less than `columnIndex`; `StartTime` uses slot 10.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }
    
    /**
     * Sets up query structure
     */
    @Override
    protected void initStructure()
    {
        // Each column gets its enum-derived position, database column name, `java.sql.Types` code
        // and the constant name as attribute name. The calls run in enum order.
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR,
                AttributesEnum.EnvironmentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", Types.VARCHAR,
                AttributesEnum.EnvironmentCode.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC,
                AttributesEnum.EnvironmentId.name()));
        // `SORT_NUMBER` and the id columns are all declared `Types.NUMERIC`. Only the column class
        // differs, so `SORT_NUMBER` is read as `Integer` while the ids are read as `Long`.
        select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", Types.NUMERIC,
                AttributesEnum.SortNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR,
                AttributesEnum.InstanceName.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR,
                AttributesEnum.InstanceCode.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC,
                AttributesEnum.InstanceId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
                AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC,
                AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR,
                AttributesEnum.ProjectVersionName.name()));
        // `START_TIME`, `END_TIME` and `REQUESTED_ON` are the only timestamp columns, each paired
        // with `Types.TIMESTAMP`.
        select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP,
                AttributesEnum.StartTime.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP,
                AttributesEnum.EndTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.RequestedBy.columnIndex(), "REQUESTED_BY", Types.VARCHAR,
                AttributesEnum.RequestedBy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.RequestedOn.columnIndex(), "REQUESTED_ON", Types.TIMESTAMP,
                AttributesEnum.RequestedOn.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC,
                AttributesEnum.WorkflowExecutionId.name()));
        // A second execution id column alongside `WORKFLOW_EXECUTION_ID`; both are read as `Long`.
        select(new FlexLongDBColumn(AttributesEnum.LastSuccWfExId.columnIndex(), "LAST_SUCC_WF_EX_ID", Types.NUMERIC,
                AttributesEnum.LastSuccWfExId.name()));
        select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR,
                AttributesEnum.StreamName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC,
                AttributesEnum.ProjectStreamId.name()));
        // Both active flags are CHAR columns read through string columns, so they arrive as text
        // rather than booleans.
        select(new FlexStringDBColumn(AttributesEnum.ActiveInstance.columnIndex(), "ACTIVE_INSTANCE", Types.CHAR,
                AttributesEnum.ActiveInstance.name()));
        select(new FlexStringDBColumn(AttributesEnum.ActiveEnvironment.columnIndex(), "ACTIVE_ENVIRONMENT", Types.CHAR,
                AttributesEnum.ActiveEnvironment.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC,
                AttributesEnum.RelDefinitionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR,
                AttributesEnum.RelName.name()));
        // The last four columns are all VARCHAR values read as strings.
        select(new FlexStringDBColumn(AttributesEnum.ContainerId.columnIndex(), "CONTAINER_ID", Types.VARCHAR,
                AttributesEnum.ContainerId.name()));
        select(new FlexStringDBColumn(AttributesEnum.K8sDeployment.columnIndex(), "K8S_DEPLOYMENT", Types.VARCHAR,
                AttributesEnum.K8sDeployment.name()));
        select(new FlexStringDBColumn(AttributesEnum.K8sContext.columnIndex(), "K8S_CONTEXT", Types.VARCHAR,
                AttributesEnum.K8sContext.name()));
        select(new FlexStringDBColumn(AttributesEnum.K8sService.columnIndex(), "K8S_SERVICE", Types.VARCHAR,
                AttributesEnum.K8sService.name()));
    }

    /**
     * Returns a new row instance on each call. The superclass's generic type parameter ties this
     * query to that row type.
     */
    @Override
    public ProjectWFCurrentStatusDisplayQueryResultRow createRowInstance()
    {
        return new ProjectWFCurrentStatusDisplayQueryResultRow();
    }
    
    /**
     * Supplies the class-level logger to the base query.
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
