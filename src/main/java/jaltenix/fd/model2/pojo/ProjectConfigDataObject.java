/*
 * Holds one project configuration entry: its id, a key string, the owning project id, an active
 * flag, audit stamps and a version number. The accessors are plain field reads and writes with no
 * validation. The creation and update getters are flagged read-only for the OpenAPI schema, while
 * the version getter is marked nullable through GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ProjectConfigDataObject extends FlexDataObject {
    private static final long serialVersionUID = 5658429526957671947L;
    private Long mProjectConfigId;
    /**
     * Primitive flag, false until set, so this record cannot express an unknown state.
     */
    private boolean mIsActive;
    private String mProjectConfigKey;
    private Long mProjectId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getProjectConfigId() {
        return mProjectConfigId;
    }

    public void setProjectConfigId(Long pProjectConfigId) {
        this.mProjectConfigId = pProjectConfigId;
    }


    /**
     * Bean introspection derives the property name "isActive" from this getter name.
     */
    public boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(boolean pIsActive) {
        mIsActive = pIsActive;
    }

    public String getProjectConfigKey() {
        return mProjectConfigKey;
    }

    public void setProjectConfigKey(String pProjectConfigKey) {
        this.mProjectConfigKey = pProjectConfigKey;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Stores the caller's Timestamp by reference, so later changes to that object show up here
     * too.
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
     * The nullable marker fits the boxed Integer, which stays null until setVersionNumber is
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
