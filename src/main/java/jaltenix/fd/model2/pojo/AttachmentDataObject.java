package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import javax.sql.rowset.serial.SerialBlob;

import org.dataloader.DataLoader;

/**
 * This pojo represents a binary attachment and its metadata.
 */
public class AttachmentDataObject extends FlexDataObject {

    /**
     * Indicates the identifier value for a specific attachment.
     */
    private Long mAttachmentId;

    /**
     * Indicates the file content.
     */
    private SerialBlob mContent;

    /**
     * Indicates the filename of the attached content.
     */
    private String mFilename;

    /**
     * Indicates the media type of the attachment.
     */
    private String mMediatype;

    /**
     * Indicates the size of the attached file.
     */
    private Long mByteSize;

    /**
     * Indicates the timestamp of when the attachment was created.
     */
    private Timestamp mCreatedOn;

    /**
     * Indicates the user that created the attachment object.
     */
    private String mCreatedBy;

    /**
     * Indicates the timestamp of when the attachment was updated.
     */
    private Timestamp mUpdatedOn;

    /**
     * Indicates the user that updated the attachment object.
     */
    private String mUpdatedBy;

    /**
     * Indicates the version number.
     */
    private Integer mVersionNumber;

    /**
     * Attachment metadata record; the binary content is stored separately from the metadata
     * fields.
     */
    public Long getAttachmentId() {
        return mAttachmentId;
    }

    public void setAttachmentId(Long pAttachmentId) {
        mAttachmentId = pAttachmentId;
    }

    /**
     * Hidden from GraphQL queries, so binary content is never serialized into query results; it
     * must be served by another route.
     */
    @GraphQueryFieldMeta (ignore=true)
    public SerialBlob getContent() {
        return mContent;
    }

    /**
     * Hidden from GraphQL input as well, so content cannot be uploaded through a mutation field.
     */
    @GraphInputFieldMeta (ignore=true)
    public void setContent(SerialBlob pContent) {
        mContent = pContent;
    }

    @GraphQueryFieldMeta (nullable = true)
    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String pFilename) {
        mFilename = pFilename;
    }

    @GraphQueryFieldMeta (nullable = true)
    public String getMediatype() {
        return mMediatype;
    }

    public void setMediatype(String pMediatype) {
        mMediatype = pMediatype;
    }

    public void setByteSize(Long pByteSize) {
        this.mByteSize = pByteSize;
    }

    /**
     * Nullable, so the size may be unknown even when content is present.
     */
    @GraphQueryFieldMeta (nullable = true)
    public Long getByteSize() {
        return mByteSize;
    }

    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    /**
     * Resolved through the "usersByName" data loader so lookups are batched per request; the key
     * is the creating user's name string.
     */
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), environment);
    }

    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }

    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
}
