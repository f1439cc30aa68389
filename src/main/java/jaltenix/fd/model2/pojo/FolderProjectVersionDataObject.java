/*
 * Links a folder version to a project and one of that project's versions, stored only as Long ids.
 * A fourth id keys the link itself. The methods are plain getters and setters, and nothing here
 * loads the objects those ids refer to. The four audit getters carry the OpenAPI READ_ONLY access
 * mode, and getVersionNumber is the only member marked for GraphQL, with nullable=true. Every
 * field is boxed or a reference, so an unset value reads as null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Link between Folders and Projects.
 */
public class FolderProjectVersionDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -275100171102776433L;
    /**
     * Key of the link row itself; the three ids below point at the folder version, project and
     * project version it joins.
     */
    private Long mFolderProjectVersionId;
    private Long mFolderVersionId;
    private Long mProjectId;
    private Long mProjectVersionId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getFolderProjectVersionId()
    {
        return mFolderProjectVersionId;
    }

    public void setFolderProjectVersionId(Long pFolderProjectVersionId)
    {
        mFolderProjectVersionId = pFolderProjectVersionId;
    }

    public Long getFolderVersionId()
    {
        return mFolderVersionId;
    }

    public void setFolderVersionId(Long pFolderVersionId)
    {
        mFolderVersionId = pFolderVersionId;
    }

    public Long getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId)
    {
        mProjectId = pProjectId;
    }

    public Long getProjectVersionId()
    {
        return mProjectVersionId;
    }

    public void setProjectVersionId(Long pProjectVersionId)
    {
        mProjectVersionId = pProjectVersionId;
    }

    /**
     * READ_ONLY describes the audit value as response-only in the OpenAPI schema; the public
     * setter below is still how code fills it.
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
     * Boxed Integer, so an object never given a version number returns null here, which
     * nullable=true allows.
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
