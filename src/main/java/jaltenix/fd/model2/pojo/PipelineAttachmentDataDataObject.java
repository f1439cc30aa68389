/*
 * Holds one piece of file data for a pipeline attachment: a string fragment, the id of the file it
 * belongs to and a sequence number, plus audit fields and a version counter. Values pass through
 * unchecked getter/setter pairs. Nothing in this class joins or orders fragments, and the sequence
 * number is a plain Integer that may be null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineAttachmentDataDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 1274779942131575085L;

    private Long mPipelineAttachmentDataId;
    /**
     * Stored as the String it is given; no length limit or encoding is applied here.
     */
    private String mDataFragment;
    private Long mFileId;
    /**
     * Integer wrapper, so it can be null; nothing here keeps the numbers unique or contiguous for
     * one mFileId.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getPipelineAttachmentDataId()
    {
        return mPipelineAttachmentDataId;
    }

    public void setPipelineAttachmentDataId(Long pPipelineAttachmentDataId)
    {
        mPipelineAttachmentDataId = pPipelineAttachmentDataId;
    }

    public String getDataFragment()
    {
        return mDataFragment;
    }

    public void setDataFragment(String pDataFragment)
    {
        mDataFragment = pDataFragment;
    }

    public Long getFileId()
    {
        return mFileId;
    }

    public void setFileId(Long pFileId)
    {
        mFileId = pFileId;
    }

    public Integer getSequenceNumber()
    {
        return mSequenceNumber;
    }

    public void setSequenceNumber(Integer pSequenceNumber)
    {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * READ_ONLY marks these audit getters as output only in the OpenAPI schema; their setters
     * remain public and unchecked.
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
     * Only getVersionNumber carries a GraphQL nullable flag in this class, so an unset version
     * reads back as null.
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
