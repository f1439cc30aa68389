/*
 * Holds one ticket field value attached to an approval: its own id, the approval id, a
 * CmsFieldMetadataId, the value as a String, and audit columns. It has no loaders and no custom
 * behaviour. Every member is a plain accessor whose annotations shape the GraphQL and OpenAPI
 * schemas. DeployApprovalDataObject keeps a list of these as its ticket fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * DataObject holding the Fields of a ticket field value of a deployment
 * approval.
 */
public class DeployApprovalTicketFldDataObject extends FlexDataObject {

    /**
     * Fixed serialization id: changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1675266183876832616L;
    private Long mDeployApprovalTicketFldId;
    private Long mApprovalId;
    /**
     * Kept as an id only. No method here resolves it to an object, unlike the group ids in the
     * neighbouring classes, which have loader methods.
     */
    private Long mCmsFieldMetadataId;
    /**
     * Free text whatever the field's kind. It is nullable on query, so clients must allow it to be
     * absent.
     */
    private String mTicketFieldValue;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getDeployApprovalTicketFldId() {
        return mDeployApprovalTicketFldId;
    }

    /**
     * This setter and setApprovalId are both marked ignore for input. The metadata id, value and
     * audit setters carry no such marking.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setDeployApprovalTicketFldId(Long pDeployApprovalTicketFldId) {
        mDeployApprovalTicketFldId = pDeployApprovalTicketFldId;
    }

    public Long getApprovalId() {
        return mApprovalId;
    }

    @GraphInputFieldMeta(ignore = true)
    public void setApprovalId(Long pApprovalId) {
        mApprovalId = pApprovalId;
    }

    public Long getCmsFieldMetadataId() {
        return mCmsFieldMetadataId;
    }

    public void setCmsFieldMetadataId(Long pCmsFieldMetadataId) {
        mCmsFieldMetadataId = pCmsFieldMetadataId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getTicketFieldValue() {
        return mTicketFieldValue;
    }

    public void setTicketFieldValue(String pTicketFieldValue) {
        mTicketFieldValue = pTicketFieldValue;
    }

    /**
     * Audit getters are READ_ONLY in OpenAPI, so they are documented for responses only.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Nullable on query, so rows without a version number still resolve.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
