/*
 * Carries identifiers for an instance, an environment, a project, a project object and two
 * workflow executions, plus audit columns and a version counter. Each field is set and read
 * through a plain getter/setter pair with no checks. Every field is a wrapper type, so any value
 * may be null until it is set. The four audit getters carry Swagger's READ_ONLY access mode, so
 * generated OpenAPI schemas list them as output only, while their setters stay public for code
 * that fills the object.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PackageObjCurrentStatusDataObject extends FlexDataObject
{
    /**
     * Fixed serialization version; streams written with a different value fail to deserialize into
     * this class, so change it only when the serialized form is meant to break.
     */
    private static final long serialVersionUID = -5123322155229665929L;

    private Long mInstanceId;
    private Long mEnvironmentId;
    private Long mProjectId;
    private Long mProjectObjectId;
    /**
     * Kept apart from mWorkflowExecutionId; neither setter touches the other field, so the two ids
     * can differ and each must be set on its own.
     */
    private Long mLastAttemptedWfExecId;
    private Long mWorkflowExecutionId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getInstanceId()
    {
        return mInstanceId;
    }

    public void setInstanceId(Long pInstanceId)
    {
        mInstanceId = pInstanceId;
    }

    public Long getEnvironmentId()
    {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId)
    {
        mEnvironmentId = pEnvironmentId;
    }

    public Long getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId)
    {
        mProjectId = pProjectId;
    }

    public Long getProjectObjectId()
    {
        return mProjectObjectId;
    }

    public void setProjectObjectId(Long pProjectObjectId)
    {
        mProjectObjectId = pProjectObjectId;
    }

    public Long getLastAttemptedWfExecId()
    {
        return mLastAttemptedWfExecId;
    }

    public void setLastAttemptedWfExecId(Long pLastAttemptedWfExecId)
    {
        mLastAttemptedWfExecId = pLastAttemptedWfExecId;
    }

    public Long getWorkflowExecutionId()
    {
        return mWorkflowExecutionId;
    }

    public void setWorkflowExecutionId(Long pWorkflowExecutionId)
    {
        mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * READ_ONLY affects only the OpenAPI description, and setCreatedOn below still accepts any
     * value. The getter hands back the stored Timestamp itself, so changing it changes this
     * object.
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
     * In this class only this getter is marked nullable = true for GraphQL metadata; a version
     * that was never set reads back as null.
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
