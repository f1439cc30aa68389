/*
 * Holds one configuration row with two boolean switches, one for auto-creating a request for
 * approval and one for requiring a request before deployment, plus audit fields and a version
 * number. It is a plain bean whose getters return what the setters stored, with no validation.
 */
package jaltenix.fd.model2.pojo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class CmsConfigDataObject extends FlexDataObject {
    private static final long serialVersionUID = -1875168452796591102L;
    private Long        mCmsConfigId;
    /**
     * Primitive booleans default to false, so an instance built without the setters reads both
     * switches as off, never null.
     */
    private boolean     mAutoCreateReqForApproval;
    private boolean     mRequireReqForDeployment;
    private Timestamp   mCreatedOn;
    private String      mCreatedBy;
    private Timestamp   mUpdatedOn;
    private String      mUpdatedBy;
    private Integer     mVersionNumber;

    public Long getCmsConfigId() {
        return mCmsConfigId;
    }

    public void setCmsConfigId(Long pCmsConfigId) {
        mCmsConfigId = pCmsConfigId;
    }

    /**
     * The getter uses a get prefix rather than is. Bean introspection accepts both for primitive
     * booleans, so the property is still named autoCreateReqForApproval.
     */
    public boolean getAutoCreateReqForApproval() {
        return mAutoCreateReqForApproval;
    }

    public void setAutoCreateReqForApproval(boolean pAutoCreateReqForApproval) {
        mAutoCreateReqForApproval = pAutoCreateReqForApproval;
    }

    public boolean getRequireReqForDeployment() {
        return mRequireReqForDeployment;
    }

    public void setRequireReqForDeployment(boolean pRequireReqForDeployment) {
        mRequireReqForDeployment = pRequireReqForDeployment;
    }

    /**
     * The audit getters are READ_ONLY in the OpenAPI schema, while their setters stay public for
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
     * Unlike the audit getters, the version number has no READ_ONLY mark, so it appears as
     * writable in the API schema.
     */
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
