/*
 * Carries one row of PendingExternalHumanPipelineRequestTasksQuery results. Each _INDEX constant
 * is the zero-based ordinal of the matching query enum constant, and each _NAME is that constant's
 * name. The constructor sizes the value array to the enum length, nine slots. Every getter reads
 * one slot and casts it to the Java type of the registered column: String for the external id and
 * system type, Long for the other seven.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * GENERATED QUERY CLASS
 **/
public class PendingExternalHumanPipelineRequestTasksQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Slot 0. The slots follow the query's enum order, so moving a constant there changes these
     * values without touching this file.
     */
    public static final int TASKID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.TaskId.attributeIndex();
    public static final String TASKID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.TaskId.name();

    public static final int EXTERNALID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalId.attributeIndex();
    public static final String EXTERNALID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalId.name();

    public static final int EXTERNALSYSTEMID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalSystemId.attributeIndex();
    public static final String EXTERNALSYSTEMID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalSystemId.name();

    public static final int EXTERNALSYSTEMTYPE_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalSystemType.attributeIndex();
    public static final String EXTERNALSYSTEMTYPE_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.ExternalSystemType.name();

    /**
     * Slot 4, filled from the ENVIRONMENT_ID column at select position 5.
     */
    public static final int ENVIRONMENTID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.EnvironmentId.name();

    public static final int RELDEFINITIONID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.RelDefinitionId.name();

    /**
     * The gate execution id sits at slot 6, just before the gate id at slot 7. The two are
     * separate columns and must not be swapped.
     */
    public static final int PIPELINESTAGEGATEEXECID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
    public static final String PIPELINESTAGEGATEEXECID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageGateExecId.name();

    public static final int PIPELINESTAGEGATEID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageGateId.attributeIndex();
    public static final String PIPELINESTAGEGATEID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageGateId.name();

    /**
     * Slot 8, the last valid index, since the array has nine entries.
     */
    public static final int PIPELINESTAGEEXECID_INDEX = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final String PIPELINESTAGEEXECID_NAME = PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.PipelineStageExecId.name();

    public PendingExternalHumanPipelineRequestTasksQueryResultRow()
    {
        // The length is taken from values().length, so every _INDEX above (0 to 8) falls inside
        // the array.
        mValues = new Serializable[PendingExternalHumanPipelineRequestTasksQuery.AttributesEnum.values().length];
    }

    /**
     * The task id
     */
    public Long getTaskId()
    {
        // Throws ClassCastException if slot 0 holds a value that is not a Long.
        return (Long) getAttributeValue(TASKID_INDEX);
    }

    /**
     * The external id
     */
    public String getExternalId()
    {
        // The cast to String matches the FlexStringDBColumn registered for EXTERNAL_ID at column
        // 2.
        return (String) getAttributeValue(EXTERNALID_INDEX);
    }

    /**
     * The external system id
     */
    public Long getExternalSystemId()
    {
        return (Long) getAttributeValue(EXTERNALSYSTEMID_INDEX);
    }

    /**
     * The external system type
     */
    public String getExternalSystemType()
    {
        return (String) getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
    }

    /**
     * The environment id
     */
    public Long getEnvironmentId()
    {
        // Reads slot 4. Unlike the project-request query, where EnvironmentId has ordinal 1, its
        // position here depends on this query's own enum.
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    /**
     * The rel definition id
     */
    public Long getRelDefinitionId()
    {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }

    /**
     * The pipeline stage gate execution id
     */
    public Long getPipelineStageGateExecId()
    {
        // Reads slot 6, the value of PIPELINE_STAGE_GATE_EXEC_ID.
        return (Long) getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
    }

    /**
     * The pipeline  stage gate id
     */
    public Long getPipelineStageGateId()
    {
        // Reads slot 7, the value of PIPELINE_STAGE_GATE_ID.
        return (Long) getAttributeValue(PIPELINESTAGEGATEID_INDEX);
    }

    /**
     * The pipeline stage execution id
     */
    public Long getPipelineStageExecId()
    {
        // Reads slot 8, the value of PIPELINE_STAGE_EXEC_ID selected at column 9.
        return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }

    
}
