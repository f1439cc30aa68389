/*
 * Describes one folder request: the folder, folder version and environment it targets, its
 * workflow type and status as strings, its requested start and end times, three primitive switches
 * (force deploy, exception, stop on error), audit stamps and a version number. All methods are
 * plain accessors with no validation or loading. The three switches default to false, while every
 * other field is boxed or a reference and starts null. Unlike the other audit-bearing objects in
 * this package, its audit getters carry both the OpenAPI READ_ONLY mode and nullable=true for
 * GraphQL queries.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FolderRequestDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -5922359440117581308L;
    private Long mFolderRequestId;
    private Timestamp mEndTime;
    private Long mEnvironmentId;
    private Long mFolderId;
    private Long mFolderVersionId;
    /**
     * Free-form String; no set of allowed workflow types is checked anywhere in this class.
     */
    private String mFolderWorkflowType;
    /**
     * mForceDeploy, mIsException and mStopOnError are primitives, so a freshly built request reads
     * false for each until a setter runs.
     */
    private boolean mForceDeploy;
    private boolean mIsException;
    /**
     * java.sql.Timestamp keeps nanosecond precision beyond java.util.Date; this field and mEndTime
     * may stay null, and both getters are marked nullable=true.
     */
    private Timestamp mRequestedStartTime;
    /**
     * Free-form String like the workflow type; any value, including null, is stored as given.
     */
    private String mRequestStatus;
    private boolean mStopOnError;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    public Long getFolderRequestId()
    {
        return mFolderRequestId;
    }

    public void setFolderRequestId(Long pFolderRequestId)
    {
        mFolderRequestId = pFolderRequestId;
    }

    /**
     * nullable=true: the end time stays null until setEndTime is called.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getEndTime()
    {
        return mEndTime;
    }
    
    public void setEndTime(Timestamp pEndTime)
    {
        mEndTime = pEndTime;
    }

    public Long getEnvironmentId()
    {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId)
    {
        mEnvironmentId = pEnvironmentId;
    }

    public Long getFolderId()
    {
        return mFolderId;
    }

    public void setFolderId(Long pFolderId)
    {
        mFolderId = pFolderId;
    }

    public Long getFolderVersionId()
    {
        return mFolderVersionId;
    }

    public void setFolderVersionId(Long pFolderVersionId)
    {
        mFolderVersionId = pFolderVersionId;
    }

    public String getFolderWorkflowType()
    {
        return mFolderWorkflowType;
    }

    public void setFolderWorkflowType(String pFolderWorkflowType)
    {
        mFolderWorkflowType = pFolderWorkflowType;
    }

    /**
     * Returns the primitive, so an unset force-deploy switch reads as false, never null.
     */
    public boolean getForceDeploy()
    {
        return mForceDeploy;
    }

    public void setForceDeploy(boolean pForceDeploy)
    {
        mForceDeploy = pForceDeploy;
    }

    /**
     * Like the other two switches, never null; false until setIsException(true) is called.
     */
    public boolean getIsException()
    {
        return mIsException;
    }
    
    public void setIsException(boolean pIsException)
    {
        mIsException = pIsException;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getRequestedStartTime()
    {
        return mRequestedStartTime;
    }


    public void setRequestedStartTime(Timestamp pRequestedStartTime)
    {
        mRequestedStartTime = pRequestedStartTime;
    }


    public String getRequestStatus()
    {
        return mRequestStatus;
    }


    public void setRequestStatus(String pRequestStatus)
    {
        mRequestStatus = pRequestStatus;
    }


    /**
     * Marked nullable=true though it returns a primitive, so it never yields null; an unset switch
     * gives false.
     */
    @GraphQueryFieldMeta(nullable=true)
    public boolean getStopOnError()
    {
        return mStopOnError;
    }


    public void setStopOnError(boolean pStopOnError)
    {
        mStopOnError = pStopOnError;
    }

    /**
     * READ_ONLY describes the value as response-only in the OpenAPI schema, while the public
     * setter below is still how code fills it.
     */
    @GraphQueryFieldMeta(nullable=true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }


    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @GraphQueryFieldMeta(nullable=true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    @GraphQueryFieldMeta(nullable=true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @GraphQueryFieldMeta(nullable=true)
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
     * Boxed Integer, so it is null until set, which nullable=true allows.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }
}
