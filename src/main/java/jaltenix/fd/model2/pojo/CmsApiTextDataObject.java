/*
 * Holds one piece of API text tied to another record by mCmsId, with a sequence number, audit
 * fields and a version number. It is a plain bean: each getter returns whatever its setter last
 * stored, with no checks, defaults or derived values.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class CmsApiTextDataObject extends FlexDataObject {
    /**
     * A fixed serial id keeps serialized instances readable across recompiles as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -185075865669155396L;
    private Long            mCmsApiTextId;
    private String          mCmsApiText;
    private Long            mCmsId;
    private Integer         mSequenceNumber;
    private Timestamp       mCreatedOn;
    private String          mCreatedBy;
    private Timestamp       mUpdatedOn;
    private String          mUpdatedBy;
    private Integer         mVersionNumber;

    public Long getCmsApiTextId() {
        return mCmsApiTextId;
    }

    public void setCmsApiTextId(Long pCmsApiTextId) {
        mCmsApiTextId = pCmsApiTextId;
    }

    public String getCmsApiText() {
        return mCmsApiText;
    }

    public void setCmsApiText(String pCmsApiText) {
        mCmsApiText = pCmsApiText;
    }

    public Long getCmsId() {
        return mCmsId;
    }

    public void setCmsId(Long pCmsId) {
        mCmsId = pCmsId;
    }

    /**
     * Stored as given. Nothing here checks order or uniqueness among texts that share one mCmsId.
     */
    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(Integer pSequenceNumber) {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * READ_ONLY in the OpenAPI schema shows the audit fields in responses without asking clients
     * to send them. The setters stay public, so server code can still fill them.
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
     * The version number is marked nullable in the GraphQL schema, so an unset value can be
     * returned as null.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
