package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.sql.Timestamp;

/**
 * One test run. It refers to its environment, instance, project, stream, workflow execution,
 * definition, set and type by id only, and loads none of them.
 */
public class TestRunDataObject extends FlexDataObject
{
    /**
     * Instances serialized under one value fail to deserialize once this value changes.
     */
    private static final long serialVersionUID = 2358686138587033962L;
    
    private Long mTestRunId;
    /**
     * End time is marked nullable and start time is not, so a run with only a start time can still
     * be returned.
     */
    private Timestamp mEndTime;
    private Long mEnvironmentId;
    private Long mInstanceId;
    private Long mProjectId;
    private Long mProjectStreamId;
    private Timestamp mStartTime;
    private String mStatus;
    /**
     * Definition, set and type ids are each marked nullable, so any of them may be absent on a
     * returned run.
     */
    private Long mTestDefinitionId;
    private Long mTestSetId;
    private Long mTestTypeId;
    /**
     * The workflow execution id has no nullable mark, so it should be set on any run that is
     * returned from a query.
     */
    private Long mWorkflowExecutionId;
    
    /**
     * @return the testRunId
     */
    public Long getTestRunId()
    {
        return mTestRunId;
    }

    /**
     * @param pTestRunId the pTestRunId to set
     */
    public void setTestRunId(Long pTestRunId)
    {
        mTestRunId = pTestRunId;
    }

    /**
     * @return the endTime
     */
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    /**
     * @param pEndTime the pEndTime to set
     */
    public void setEndTime(Timestamp pEndTime)
    {
        mEndTime = pEndTime;
    }

    /**
     * @return the environmentId
     */
    public Long getEnvironmentId()
    {
        return mEnvironmentId;
    }

    /**
     * @param pEnvironmentId the pEnvironmentId to set
     */
    public void setEnvironmentId(Long pEnvironmentId)
    {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * @return the instanceId
     */
    public Long getInstanceId()
    {
        return mInstanceId;
    }

    /**
     * @param pInstanceId the pInstanceId to set
     */
    public void setInstanceId(Long pInstanceId)
    {
        mInstanceId = pInstanceId;
    }

    /**
     * @return the projectId
     */
    public Long getProjectId()
    {
        return mProjectId;
    }

    /**
     * @param pProjectId the pProjectId to set
     */
    public void setProjectId(Long pProjectId)
    {
        mProjectId = pProjectId;
    }

    /**
     * @return the projectStreamId
     */
    public Long getProjectStreamId()
    {
        return mProjectStreamId;
    }

    /**
     * @param pProjectStreamId the pProjectStreamId to set
     */
    public void setProjectStreamId(Long pProjectStreamId)
    {
        mProjectStreamId = pProjectStreamId;
    }

    /**
     * @return the startTime
     */
    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    /**
     * @param pStartTime the pStartTime to set
     */
    public void setStartTime(Timestamp pStartTime)
    {
        mStartTime = pStartTime;
    }

    /**
     * @return the status
     */
    public String getStatus()
    {
        return mStatus;
    }

    /**
     * @param pStatus the pStatus to set
     */
    public void setStatus(String pStatus)
    {
        mStatus = pStatus;
    }

    /**
     * @return the testDefinitionId
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getTestDefinitionId()
    {
        return mTestDefinitionId;
    }

    /**
     * @param pTestDefinitionId the pTestDefinitionId to set
     */
    public void setTestDefinitionId(Long pTestDefinitionId)
    {
        mTestDefinitionId = pTestDefinitionId;
    }

    /**
     * @return the testSetId
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getTestSetId()
    {
        return mTestSetId;
    }

    /**
     * @param pTestSetId the pTestSetId to set
     */
    public void setTestSetId(Long pTestSetId)
    {
        mTestSetId = pTestSetId;
    }

    /**
     * @return the testTypeId
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getTestTypeId()
    {
        return mTestTypeId;
    }

    /**
     * @param pTestTypeId the pTestTypeId to set
     */
    public void setTestTypeId(Long pTestTypeId)
    {
        mTestTypeId = pTestTypeId;
    }

    /**
     * @return the workflowExecutionId
     */
    public Long getWorkflowExecutionId()
    {
        return mWorkflowExecutionId;
    }

    /**
     * @param pWorkflowExecutionId the pWorkflowExecutionId to set
     */
    public void setWorkflowExecutionId(Long pWorkflowExecutionId)
    {
        mWorkflowExecutionId = pWorkflowExecutionId;
    }
}
