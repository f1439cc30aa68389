/*
 * Holds one user preference as a key, a declared data type and a value kept as a String, plus
 * audit fields and a version number. There is no resolver or conversion logic here; the type enum
 * only records how the string is meant to be read, and nothing in this class checks the value
 * against it.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FdUserPreferenceDataObject extends FlexDataObject {

    private static final long serialVersionUID = -5418913034001084543L;

    private Long mUserId;
    private String mFdUserPrefKey;
    /**
     * The type comes from the enum in UserPreferenceValue; setting it does not touch
     * mFdUserPrefValue, so callers must keep the two consistent.
     */
    private UserPreferenceValue.UserPropertyTypeEnum mFdUserPrefDataType;
    private String mFdUserPrefValue;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * Uses the runtime class's simple name, so a subclass prints its own name; only the user id,
     * key, type and value are included, leaving the audit fields and version out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append(" [");
        sb.append("mUserId="); sb.append(mUserId);
        sb.append("mFdUserPrefKey="); sb.append(mFdUserPrefKey);
        sb.append("mFdUserPrefDataType="); sb.append(mFdUserPrefDataType);
        sb.append("mFdUserPrefValue="); sb.append(mFdUserPrefValue);
        sb.append(" ]");
        return sb.toString();
    }

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long pUserId) {
        mUserId = pUserId;
    }

    public void setFdUserPrefKey(String pFdUserPrefKey) {
        this.mFdUserPrefKey = pFdUserPrefKey;
    }

    public String getFdUserPrefKey() {
        return mFdUserPrefKey;
    }

    public void setFdUserPrefDataType(UserPreferenceValue.UserPropertyTypeEnum pFdUserPrefDataType) {
        this.mFdUserPrefDataType = pFdUserPrefDataType;
    }

    public UserPreferenceValue.UserPropertyTypeEnum getFdUserPrefDataType() {
        return mFdUserPrefDataType;
    }

    public void setFdUserPrefValue(String pFdUserPrefValue) {
        this.mFdUserPrefValue = pFdUserPrefValue;
    }

    /**
     * Only the value is flagged nullable here; the key, type and user id carry no such annotation.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getFdUserPrefValue() {
        return mFdUserPrefValue;
    }

    /**
     * Audit fields are read-only in the OpenAPI schema but keep public setters.
     */
    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
