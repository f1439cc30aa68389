/*
 * Holds an environment id, a folder id, a folder request id and a broken flag, plus audit stamps
 * and a version number. The methods only set and read fields, with no logic and no loading of
 * related objects. mIsBroken is a primitive boolean, so it defaults to false and getIsBroken never
 * returns null, even though that getter carries nullable=true. Every other field is boxed or a
 * reference and starts null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FolderRequestCurrentStateDataObject extends FlexDataObject
{
    private Long mEnvironmentId;
    private Long mFolderId;
    private Long mFolderRequestId;
    /**
     * Primitive, so an object whose flag was never set reads as not broken rather than unknown.
     */
    private boolean mIsBroken;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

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

    public Long getFolderRequestId()
    {
        return mFolderRequestId;
    }

    public void setFolderRequestId(Long pFolderRequestId)
    {
        mFolderRequestId = pFolderRequestId;
    }

    /**
     * Returns boolean, not Boolean, so this getter cannot yield the null that nullable=true
     * permits; an unset flag gives false.
     */
    @GraphQueryFieldMeta(nullable=true)
    public boolean getIsBroken()
    {
        return mIsBroken;
    }

    public void setIsBroken(boolean pIsBroken)
    {
        mIsBroken = pIsBroken;
    }

    /**
     * READ_ONLY describes the audit value as response-only in the OpenAPI schema, while the public
     * setter below still lets code fill it.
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
     * Boxed Integer, so it is null until set, which nullable=true allows in queries.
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
