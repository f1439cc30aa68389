/*
 * Holds one result row of a test execution as plain get/set properties on top of FlexDataObject:
 * response time figures, duration, run count, status, message and output. The row ties back to its
 * owning execution only through mTestExecutionId, and no method in this class loads that
 * execution. Annotations on the accessors mark which fields are nullable in GraphQL queries, which
 * setters are kept out of GraphQL input, and which audit fields are read-only in the OpenAPI
 * schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TestExecutionResultDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -5903024692859583703L;
    
    /**
     * Primary key. Its setter carries ignore = true for GraphQL input, as does the setter for
     * mTestExecutionId below.
     */
    private Long mTestExecutionResultId;
    /**
     * The three response time figures are boxed Longs, and their getters are marked nullable.
     * Callers must null-check them before doing arithmetic, for example when comparing the minimum
     * to the maximum, because unboxing a null throws NullPointerException.
     */
    private Long mAvgResponseTime;
    /**
     * Duration is likewise nullable for queries and is stored exactly as given, with no unit
     * conversion or check against the start and end of the execution.
     */
    private Long mDuration;
    /**
     * Execution count, status and test case name carry no nullable mark on their getters, unlike
     * the timing and text fields around them.
     */
    private Long mExecutionCount;
    private Long mMaxResponseTime;
    private String mMessage;
    private Long mMinResponseTime;
    /**
     * Output data and message are free text, stored and returned exactly as set.
     */
    private String mOutputData;
    private String mStatus;
    private String mTestCaseName;
    /**
     * Id of the owning test execution. Nothing in this class checks it against
     * TestExecutionDataObject.getTestExecutionId.
     */
    private Long mTestExecutionId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
 
    public Long getTestExecutionResultId()
    {
        return mTestExecutionResultId;
    }
    
    @GraphInputFieldMeta(ignore = true)
    public void setTestExecutionResultId(Long pTestExecutionResultId)
    {
        mTestExecutionResultId = pTestExecutionResultId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getAvgResponseTime()
    {
        return mAvgResponseTime;
    }

    public void setAvgResponseTime(Long pAvgResponseTime)
    {
        mAvgResponseTime = pAvgResponseTime;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getDuration()
    {
        return mDuration;
    }

    public void setDuration(Long pDuration)
    {
        mDuration = pDuration;
    }

    public Long getExecutionCount()
    {
        return mExecutionCount;
    }

    public void setExecutionCount(Long pExecutionCount)
    {
        mExecutionCount = pExecutionCount;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getMaxResponseTime()
    {
        return mMaxResponseTime;
    }

    public void setMaxResponseTime(Long pMaxResponseTime)
    {
        mMaxResponseTime = pMaxResponseTime;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getMessage()
    {
        return mMessage;
    }

    public void setMessage(String pMessage)
    {
        mMessage = pMessage;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getMinResponseTime()
    {
        return mMinResponseTime;
    }

    public void setMinResponseTime(Long pMinResponseTime)
    {
        mMinResponseTime = pMinResponseTime;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getOutputData()
    {
        return mOutputData;
    }

    public void setOutputData(String pOutputData)
    {
        mOutputData = pOutputData;
    }

    public String getStatus()
    {
        return mStatus;
    }

    public void setStatus(String pStatus)
    {
        mStatus = pStatus;
    }

    public String getTestCaseName()
    {
        return mTestCaseName;
    }

    public void setTestCaseName(String pTestCaseName)
    {
        mTestCaseName = pTestCaseName;
    }

    public Long getTestExecutionId()
    {
        return mTestExecutionId;
    }

    @GraphInputFieldMeta(ignore = true)
    public void setTestExecutionId(Long pTestExecutionId)
    {
        mTestExecutionId = pTestExecutionId;
    }

    /**
     * READ_ONLY marks the four audit fields as output-only in the OpenAPI schema, but their
     * setters stay public for Java callers.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Boxed and marked nullable, so it reads as null until a version is set.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }

}
