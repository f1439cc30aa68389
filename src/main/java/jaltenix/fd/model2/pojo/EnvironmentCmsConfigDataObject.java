/*
 * Holds four IDs as plain properties: its own, mCmsConfigId, mDefaultCmsConfigId and
 * mEnvironmentId. It also holds audit columns and a version number. Unlike the other classes here,
 * it has no DataLoader methods and no graph query annotations, so it resolves no related objects
 * itself.
 */
package jaltenix.fd.model2.pojo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class EnvironmentCmsConfigDataObject extends FlexDataObject {

    ///////////////////////////////////////////
    // constants
    ///////////////////////////////////////////

    private static final long serialVersionUID = -5032011570834843489L;

    ///////////////////////////////////////////
    // instance variables
    ///////////////////////////////////////////

    private Long mEnvironmentCmsConfigId;
    /**
     * The config ID and the default config ID are separate fields. Nothing in this class relates
     * them or falls back from one to the other.
     */
    private Long mCmsConfigId;
    private Long mDefaultCmsConfigId;
    private Long mEnvironmentId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    ///////////////////////////////////////////
    // accessors / mutators
    ///////////////////////////////////////////

    public Long getEnvironmentCmsConfigId() {
        return mEnvironmentCmsConfigId;
    }

    public void setEnvironmentCmsConfigId(final Long pEnvironmentCmsConfigId) {
        mEnvironmentCmsConfigId = pEnvironmentCmsConfigId;
    }

    public Long getCmsConfigId() {
        return mCmsConfigId;
    }

    public void setCmsConfigId(final Long pCmsConfigId) {
        mCmsConfigId = pCmsConfigId;
    }

    public Long getDefaultCmsConfigId() {
        return mDefaultCmsConfigId;
    }

    public void setDefaultCmsConfigId(final Long pDefaultCmsConfigId) {
        mDefaultCmsConfigId = pDefaultCmsConfigId;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    public void setEnvironmentId(final Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * The audit getters are marked read-only for OpenAPI, so they are described as output only.
     * Their public setters still let server code fill them.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(final Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(final String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(final String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Unlike the version getters in the other classes, this one has no nullable = true flag, yet
     * the Integer is still null until set.
     */
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(final Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
