/*
 * Holds one execution of a test suite: its own id, the project, environment and instance it ran
 * against, the workflow execution it belongs to, start and end timestamps, a free-text status,
 * audit stamps and a version number. Each accessor copies a field in or out with no checks or
 * derived values. The audit getters are marked read-only for OpenAPI, and the end time and version
 * number are the only properties flagged nullable for GraphQL.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TestSuiteExecutionDataObject extends FlexDataObject
{

    private static final long serialVersionUID = 6109656421744175915L;
    
    private Long mTestSuiteExecutionId;
    private Timestamp mEndTime;
    private Long mEnvironmentId;
    private Long mInstanceId;
    private Long mProjectId;
    private Timestamp mStartTime;
    private String mStatus;
    /**
     * Links this execution to a workflow execution by id only; no workflow object is held here.
     */
    private Long mWorkflowExecutionId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getTestSuiteExecutionId()
    {
        return mTestSuiteExecutionId;
    }

    public void setTestSuiteExecutionId(Long pTestSuiteExecutionId)
    {
        this.mTestSuiteExecutionId = pTestSuiteExecutionId;
    }

    
    /**
     * Flagged nullable for GraphQL, unlike getStartTime, so schema consumers must allow this value
     * to be missing.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    public void setEndTime(Timestamp pEndTime)
    {
        this.mEndTime = pEndTime;
    }

    public Long getEnvironmentId()
    {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId)
    {
        this.mEnvironmentId = pEnvironmentId;
    }

    public Long getInstanceId()
    {
        return mInstanceId;
    }

    public void setInstanceId(Long pInstanceId)
    {
        this.mInstanceId = pInstanceId;
    }

    public Long getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId)
    {
        this.mProjectId = pProjectId;
    }

    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    public void setStartTime(Timestamp pStartTime)
    {
        this.mStartTime = pStartTime;
    }

    public String getStatus()
    {
        return mStatus;
    }

    public void setStatus(String pStatus)
    {
        this.mStatus = pStatus;
    }

    public Long getWorkflowExecutionId()
    {
        return mWorkflowExecutionId;
    }

    public void setWorkflowExecutionId(Long pWorkflowExecutionId)
    {
        this.mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * This and the next three audit getters are READ_ONLY in the OpenAPI schema, meaning they are
     * documented for responses and not expected in requests, while their setters remain public for
     * server-side code.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }
    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }
    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Flagged nullable for GraphQL; as an Integer it stays null until the setter assigns it.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }
    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
        
}
