/*
 * Holds one value belonging to a configuration field metadata link, referenced by
 * mCmsConfigFieldMetadataId and ordered by a sequence number, plus audit fields and a version
 * number. It is a plain bean with no resolver methods, so callers must look up the parent row
 * themselves using the stored id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class CmsConfigFieldMetadataValDataObject extends FlexDataObject {
    /**
     * A fixed serial id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 5622594089911176061L;
    /**
     * The own-id accessors use the spelling Cnfg while the parent id uses Config, and property
     * names derived from these methods keep those spellings.
     */
    private Long            mCmsCnfgFieldMetadataValId;
    private Long            mCmsConfigFieldMetadataId;
    private String          mCmsConfigFieldMetadataVal;
    private Integer         mSequenceNumber;
    private Timestamp       mCreatedOn;
    private String          mCreatedBy;
    private Timestamp       mUpdatedOn;
    private String          mUpdatedBy;
    private Integer         mVersionNumber;

    public Long getCmsCnfgFieldMetadataValId() {
        return mCmsCnfgFieldMetadataValId;
    }

    public void setCmsCnfgFieldMetadataValId(Long pCmsCnfgFieldMetadataValId) {
        mCmsCnfgFieldMetadataValId = pCmsCnfgFieldMetadataValId;
    }

    public Long getCmsConfigFieldMetadataId() {
        return mCmsConfigFieldMetadataId;
    }

    public void setCmsConfigFieldMetadataId(Long pCmsConfigFieldMetadataId) {
        mCmsConfigFieldMetadataId = pCmsConfigFieldMetadataId;
    }

    /**
     * The value itself is marked nullable in the GraphQL schema, so a row can carry an id and a
     * sequence number without a value.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getCmsConfigFieldMetadataVal() {
        return mCmsConfigFieldMetadataVal;
    }

    public void setCmsConfigFieldMetadataVal(String pCmsConfigFieldMetadataVal) {
        mCmsConfigFieldMetadataVal = pCmsConfigFieldMetadataVal;
    }

    /**
     * Nothing here enforces order or uniqueness of sequence numbers among the values of one
     * parent.
     */
    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(Integer pSequenceNumber) {
        mSequenceNumber = pSequenceNumber;
    }

    /**
     * The audit fields are READ_ONLY in the OpenAPI schema, while their setters remain public for
     * server-side code.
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
     * The version number carries no schema annotation, so it is neither read-only in OpenAPI nor
     * marked nullable for GraphQL.
     */
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
