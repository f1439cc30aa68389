package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Data object for one field definition of a CMS, linked to it by cmsId and ordered by
 * sequenceNumber.
 */
public class CmsFieldMetadataDataObject extends FlexDataObject {

    private static final long serialVersionUID = -4438643903693681772L;
    private Long mCmsFieldMetadataId;
    private Long mCmsId;
    private String mDescription;
    private String mDisplayName;
    private String mFieldCode;
    private String mFieldDatatype;
    private String mFieldType;
    private Boolean mIsActive;
    private Boolean mIsRequired;
    /**
     * Sequence number that orders the fields within one CMS; nothing here checks that it is unique
     * or non-null.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * @return the cmsFieldMetadataId
     */
    public Long getCmsFieldMetadataId() {
        return mCmsFieldMetadataId;
    }

    /**
     * @param pCmsFieldMetadataId the cmsFieldMetadataId to set
     */
    public void setCmsFieldMetadataId(Long pCmsFieldMetadataId) {
        this.mCmsFieldMetadataId = pCmsFieldMetadataId;
    }

    /**
     * @return the cmsId
     */
    public Long getCmsId() {
        return mCmsId;
    }

    /**
     * @param pCmsId the cmsId to set
     */
    public void setCmsId(Long pCmsId) {
        this.mCmsId = pCmsId;
    }

    /**
     * @return the description
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getDescription() {
        return mDescription;
    }

    /**
     * @param pDescription the description to set
     */
    public void setDescription(String pDescription) {
        this.mDescription = pDescription;
    }

    /**
     * @return the displayName
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * @param pDisplayName the displayName to set
     */
    public void setDisplayName(String pDisplayName) {
        this.mDisplayName = pDisplayName;
    }

    /**
     * @return the fieldCode
     */
    public String getFieldCode() {
        return mFieldCode;
    }

    /**
     * @param pFieldCode the fieldCode to set
     */
    public void setFieldCode(String pFieldCode) {
        this.mFieldCode = pFieldCode;
    }

    /**
     * @return the fieldDatatype
     */
    public String getFieldDatatype() {
        return mFieldDatatype;
    }

    /**
     * @param pFieldDatatype the fieldDatatype to set
     */
    public void setFieldDatatype(String pFieldDatatype) {
        this.mFieldDatatype = pFieldDatatype;
    }

    /**
     * @return the fieldType
     */
    public String getFieldType() {
        return mFieldType;
    }

    /**
     * @param pFieldType the fieldType to set
     */
    public void setFieldType(String pFieldType) {
        this.mFieldType = pFieldType;
    }

    /**
     * @return the isActive
     */
    public Boolean getIsActive() {
        return mIsActive;
    }

    /**
     * @param pIsActive the isActive to set
     */
    public void setIsActive(Boolean pIsActive) {
        this.mIsActive = pIsActive;
    }

    /**
     * @return the isRequired
     */
    public Boolean getIsRequired() {
        return mIsRequired;
    }

    /**
     * @param pIsRequired the isRequired to set
     */
    public void setIsRequired(Boolean pIsRequired) {
        this.mIsRequired = pIsRequired;
    }

    /**
     * @return the sequenceNumber
     */
    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }

    /**
     * @param pSequenceNumber the sequenceNumber to set
     */
    public void setSequenceNumber(Integer pSequenceNumber) {
        this.mSequenceNumber = pSequenceNumber;
    }

    /**
     * @return the createdOn
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * @param pCreatedOn the createdOn to set
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    /**
     * @return the createdBy
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * @param pCreatedBy the createdBy to set
     */
    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    /**
     * @return the updatedOn
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * @param pUpdatedOn the updatedOn to set
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    /**
     * @return the updatedBy
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * @param pUpdatedBy the updatedBy to set
     */
    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * @return the versionNumber
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    /**
     * @param pVersionNumber the versionNumber to set
     */
    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }

    /**
     * Left out of the schema; resolves updatedBy to a user through the "usersByName" loader so
     * lookups can be batched per request.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(this.getUpdatedBy(), pEnvironment);
    }

    /**
     * Resolves createdBy through the same loader; the key passed is the raw stored name, null
     * included.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(this.getCreatedBy(), pEnvironment);
    }
}
