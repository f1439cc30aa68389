/*
 * Carries one record tying a project to a CMS configuration and an instance-level CMS
 * configuration, with an override flag, audit stamps and a version number, on top of
 * FlexDataObject. Every setter stores its argument as given, with no checks, and each getter
 * returns the stored value, so a null passes straight through for every boxed field. The four
 * audit getters carry the Swagger read-only access mode, so generated OpenAPI schemas treat them
 * as output only.
 */
package jaltenix.fd.model2.pojo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ProjectCmsConfigDataObject extends FlexDataObject {
    /**
     * Fixed serialization id; if instances are serialized, changing it stops earlier streams from
     * deserializing.
     */
    private static final long serialVersionUID = -7460697782769221325L;
    private Long mProjectId;
    private Long mCmsConfigId;
    private Long mInstanceCmsConfigId;
    private Long mInstanceId;
    /**
     * Primitive, so it reads false until set, unlike the boxed ids, which start as null.
     */
    private boolean mIsoverridden;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getProjectId() {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    public Long getCmsConfigId() {
        return mCmsConfigId;
    }

    public void setCmsConfigId(Long pCmsConfigId) {
        this.mCmsConfigId = pCmsConfigId;
    }
    
    public Long getInstanceCmsConfigId() {
        return mInstanceCmsConfigId;
    }

    public void setInstanceCmsConfigId(Long pInstanceCmsConfigId) {
        this.mInstanceCmsConfigId = pInstanceCmsConfigId;
    }
    
    public Long getInstanceId() {
        return mInstanceId;
    }

    public void setInstanceId(Long pInstanceId) {
        this.mInstanceId = pInstanceId;
    }

    /**
     * Because the getter is named getIs..., JavaBeans-style introspection sees the property as
     * "isoverridden", not "overridden".
     */
    public boolean getIsoverridden() {
        return mIsoverridden;
    }

    public void setIsoverridden(boolean pIsoverridden) {
        mIsoverridden = pIsoverridden;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Keeps the caller's Timestamp object itself rather than a copy, so mutating that object
     * afterwards also changes this record.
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
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
}
