/*
 * Carries one execution record: an endpoint id, start and end times, a free-text status, linked
 * package object and plugin execution ids, audit columns and a version counter. Each field is read
 * and written through a plain getter/setter pair with no validation or derived values. Start time,
 * end time and version number are flagged nullable for GraphQL metadata, while the four audit
 * getters are READ_ONLY in the generated OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PackageObjectExecutionDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 5380514557617696934L;

    private Long mPackageObjectExecutionId;
    private Long mEndpointId;
    /**
     * Stored independently of mStartTime: nothing here checks that it falls after the start, and
     * it stays null until setEndTime is called.
     */
    private Timestamp mEndTime;
    /**
     * A plain String, not an enum, so any text is accepted, and callers comparing it must match
     * the exact stored spelling.
     */
    private String mExecutionStatus;
    private Long mPackageObjectId;
    private Long mPluginExecutionId;
    private Timestamp mStartTime;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getPackageObjectExecutionId()
    {
        return mPackageObjectExecutionId;
    }

    public void setPackageObjectExecutionId(Long pPackageObjectExecutionId)
    {
        mPackageObjectExecutionId = pPackageObjectExecutionId;
    }

    public Long getEndpointId()
    {
        return mEndpointId;
    }

    public void setEndpointId(Long pEndpointId)
    {
        mEndpointId = pEndpointId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    public void setEndTime(Timestamp pEndTime)
    {
        mEndTime = pEndTime;
    }

    public String getExecutionStatus()
    {
        return mExecutionStatus;
    }

    public void setExecutionStatus(String pExecutionStatus)
    {
        mExecutionStatus = pExecutionStatus;
    }

    public Long getPackageObjectId()
    {
        return mPackageObjectId;
    }

    public void setPackageObjectId(Long pPackageObjectId)
    {
        mPackageObjectId = pPackageObjectId;
    }

    public Long getPluginExecutionId()
    {
        return mPluginExecutionId;
    }

    public void setPluginExecutionId(Long pPluginExecutionId)
    {
        mPluginExecutionId = pPluginExecutionId;
    }

    /**
     * Nullable for GraphQL, like getEndTime; the Timestamp reference is returned without copying.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    public void setStartTime(Timestamp pStartTime)
    {
        mStartTime = pStartTime;
    }

    /**
     * The audit getters are READ_ONLY for OpenAPI, yet the matching setters stay public, so
     * program code can still populate them.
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
