/*
 * Holds one value attached to a project configuration entry through its id, with the value text, a
 * sequence number, audit stamps and a version number. The accessors store and return fields
 * directly, with no validation or defaulting. The audit getters are read-only in the OpenAPI
 * schema, and the version getter is declared nullable through GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ProjectConfigValueDataObject extends FlexDataObject {
    private static final long serialVersionUID = 629519498775117370L;
    private Long mProjectConfigValueId;
    /**
     * Refers to the parent configuration entry by id only; nothing here checks that the id exists.
     */
    private Long mProjectConfigId;
    private String mProjectConfigValue;
    /**
     * Boxed, so it is null until set; nothing here enforces uniqueness or a range.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getProjectConfigValueId() {
        return mProjectConfigValueId;
    }

    public void setProjectConfigValueId(Long pProjectConfigValueId) {
        this.mProjectConfigValueId = pProjectConfigValueId;
    }


    public Long getProjectConfigId() {
        return mProjectConfigId;
    }

    public void setProjectConfigId(Long pProjectConfigId) {
        // Accepts null, which leaves the value unlinked from any configuration entry.
        mProjectConfigId = pProjectConfigId;
    }

    public String getProjectConfigValue() {
        return mProjectConfigValue;
    }

    public void setProjectConfigValue(String pProjectConfigValue) {
        this.mProjectConfigValue = pProjectConfigValue;
    }

    public Integer getSequenceNumber() {
        return mSequenceNumber;
    }

    /**
     * Stored as passed, including null, zero or negative numbers.
     */
    public void setSequenceNumber(Integer pSequenceNumber) {
        this.mSequenceNumber = pSequenceNumber;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * The Timestamp is kept by reference, not copied, so the caller still shares it.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Nullable for GraphQL metadata, since the boxed field is null until setVersionNumber is
     * called.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
}
