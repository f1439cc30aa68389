/*
 * Records a file name and a hash string together with an id, created and updated audit fields and
 * a version number, through plain getters and setters. It has no data loader resolvers, so nothing
 * here fetches related objects.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class DataLoadTrackDataObject
    extends FlexDataObject
{
    private static final long serialVersionUID = -1894759899844634127L;

    private Long mDataLoadTrackId;

    private String mFileName;

    private String mHash;

    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Timestamp mUpdatedOn;

    private String mUpdatedBy;

    private Integer mVersionNumber;

    public Long getDataLoadTrackId()
    {
        return mDataLoadTrackId;
    }

    public void setDataLoadTrackId(Long pDataLoadTrackId)
    {
        mDataLoadTrackId = pDataLoadTrackId;
    }

    public String getFileName()
    {
        return mFileName;
    }

    public void setFileName(String pFileName)
    {
        mFileName = pFileName;
    }

    /**
     * The hash is held as an opaque String; nothing here computes or checks it.
     */
    public String getHash()
    {
        return mHash;
    }

    public void setHash(String pHash)
    {
        mHash = pHash;
    }

    /**
     * Schema READ_ONLY documents the audit timestamps and user names as output only in the OpenAPI
     * model; the setters stay public so server code can fill them.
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
     * Of all the getters here, only this one carries GraphQueryFieldMeta nullable = true.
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
