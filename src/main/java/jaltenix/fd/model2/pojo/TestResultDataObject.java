package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

/**
 * A per-test-case result linked to a test definition run. It carries the same metrics as
 * TestExecutionResultDataObject, but has no audit or version fields.
 */
public class TestResultDataObject extends FlexDataObject
{
    /**
     * Instances serialized under one value fail to deserialize once this value changes.
     */
    private static final long serialVersionUID = -7929757933137185839L;
    
    private Long mTestResultId;
    /**
     * Accessor names use lowercase "resptime", so the bean properties are avgresptime, maxresptime
     * and minresptime. Renaming the getters renames those properties.
     */
    private Long mAvgresptime;
    /**
     * Duration and the response times are plain Long values with no unit recorded here.
     */
    private Long mDuration;
    private Long mExecutionCount;
    private Long mMaxresptime;
    private String mMessage;
    private Long mMinresptime;
    private String mOutputData;
    private String mStatus;
    private String mTestCaseName;
    /**
     * Parent link to the test definition run. It is set only through the setter, with no
     * input-ignore flag.
     */
    private Long mTestDefinitionRunId;
 
    /**
     * @return the testResultId
     */
    public Long getTestResultId()
    {
        return mTestResultId;
    }
    
    /**
     * @param pTestResultId the pTestResultId to set
     */
    public void setTestResultId(Long pTestResultId)
    {
        mTestResultId = pTestResultId;
    }

    /**
     * @return the avgresptime
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getAvgresptime()
    {
        return mAvgresptime;
    }

    /**
     * @param pAvgresptime the pAvgresptime to set
     */
    public void setAvgresptime(Long pAvgresptime)
    {
        mAvgresptime = pAvgresptime;
    }

    /**
     * @return the duration
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getDuration()
    {
        return mDuration;
    }

    /**
     * @param pDuration the pDuration to set
     */
    public void setDuration(Long pDuration)
    {
        mDuration = pDuration;
    }

    /**
     * @return the executionCount
     */
    public Long getExecutionCount()
    {
        return mExecutionCount;
    }

    /**
     * @param pExecutionCount the pExecutionCount to set
     */
    public void setExecutionCount(Long pExecutionCount)
    {
        mExecutionCount = pExecutionCount;
    }

    /**
     * @return the maxresptime
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getMaxresptime()
    {
        return mMaxresptime;
    }

    /**
     * @param pMaxresptime the pMaxresptime to set
     */
    public void setMaxresptime(Long pMaxresptime)
    {
        mMaxresptime = pMaxresptime;
    }

    /**
     * @return the message
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getMessage()
    {
        return mMessage;
    }

    /**
     * @param pMessage the pMessage to set
     */
    public void setMessage(String pMessage)
    {
        mMessage = pMessage;
    }

    /**
     * @return the minresptime
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getMinresptime()
    {
        return mMinresptime;
    }

    /**
     * @param pMinresptime the pMinresptime to set
     */
    public void setMinresptime(Long pMinresptime)
    {
        mMinresptime = pMinresptime;
    }

    /**
     * @return the outputData
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getOutputData()
    {
        return mOutputData;
    }

    /**
     * @param pOutputData the pOutputData to set
     */
    public void setOutputData(String pOutputData)
    {
        mOutputData = pOutputData;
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
     * @return the testCaseName
     */
    public String getTestCaseName()
    {
        return mTestCaseName;
    }

    /**
     * @param pTestCaseName the pTestCaseName to set
     */
    public void setTestCaseName(String pTestCaseName)
    {
        mTestCaseName = pTestCaseName;
    }

    /**
     * @return the testDefinitionRunId
     */
    public Long getTestDefinitionRunId()
    {
        return mTestDefinitionRunId;
    }

    /**
     * @param pTestDefinitionRunId the pTestDefinitionRunId to set
     */
    public void setTestDefinitionRunId(Long pTestDefinitionRunId)
    {
        mTestDefinitionRunId = pTestDefinitionRunId;
    }
}
