package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for a ticket tied to a CMS and an instance. It declares no serialVersionUID, so one
 * is computed from the class shape.
 */
public class CmsTicketDataObject extends FlexDataObject {

    private Long mCmsTicketId;
    private Long mCmsId;
    private Long mInstanceId;
    private String mTicketDescription;
    private String mTicketNumber;
    private String mTicketType;
    private String mTicketUrl;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * @return the cmsTicketId
     */
    public Long getCmsTicketId() {
        return mCmsTicketId;
    }

    /**
     * @param pCmsTicketId the cmsTicketId to set
     */
    public void setCmsTicketId(Long pCmsTicketId) {
        this.mCmsTicketId = pCmsTicketId;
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
     * @return the instanceId
     */
    public Long getInstanceId() {
        return mInstanceId;
    }

    /**
     * @param pInstanceId the instanceId to set
     */
    public void setInstanceId(Long pInstanceId) {
        this.mInstanceId = pInstanceId;
    }

    /**
     * @return the ticketDescription
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getTicketDescription() {
        return mTicketDescription;
    }

    /**
     * @param pTicketDescription the ticketDescription to set
     */
    public void setTicketDescription(String pTicketDescription) {
        this.mTicketDescription = pTicketDescription;
    }

    /**
     * @return the ticketNumber
     */
    public String getTicketNumber() {
        return mTicketNumber;
    }

    /**
     * @param pTicketNumber the ticketNumber to set
     */
    public void setTicketNumber(String pTicketNumber) {
        this.mTicketNumber = pTicketNumber;
    }

    /**
     * @return the ticketType
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * @param pTicketType the ticketType to set
     */
    public void setTicketType(String pTicketType) {
        this.mTicketType = pTicketType;
    }

    /**
     * @return the ticketUrl
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getTicketUrl() {
        return mTicketUrl;
    }

    /**
     * @param pTicketUrl the ticketUrl to set
     */
    public void setTicketUrl(String pTicketUrl) {
        this.mTicketUrl = pTicketUrl;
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

}
