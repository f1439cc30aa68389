package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class RelSnapshotVersionReqDataObject extends FlexDataObject {

    /**
     * Fixed serialization id; changing it breaks reading instances serialized with the current
     * value.
     */
    private static final long serialVersionUID = -603002198554125792L;

    /** RELEASE_PACK_VERSION_REQ_ID in t_REL_SNAPSHOT_VERSION_REQ */
    private Long mRelSnapshotVersionReqId;

    /** ENVIRONMENT_ID in t_REL_SNAPSHOT_VERSION_REQ */
    private Long mEnvironmentId;

    /** FORCE_BUILD in t_REL_SNAPSHOT_VERSION_REQ */
    private boolean mForceBuild;

    /** PACKAGE_VERSION_ID in t_REL_SNAPSHOT_VERSION_REQ */
    private Long mRelSnapshotVersionId;

    /** CREATED_ON in t_REL_SNAPSHOT_VERSION_REQ */
    private Timestamp mCreatedOn;

    /** CREATED_BY in t_REL_SNAPSHOT_VERSION_REQ */
    private String mCreatedBy;

    /** UPDATED_ON in t_REL_SNAPSHOT_VERSION_REQ */
    private Timestamp mUpdatedOn;

    /** UPDATED_BY in t_REL_SNAPSHOT_VERSION_REQ */
    private String mUpdatedBy;

    /**
     * Used when determining optimistic locking in the DB and should not be exposed for general
     * use.
     */
    private Integer mVersionNumber;

    /**
     * No-arg constructor leaves ids and audit fields null and the force build flag false.
     */
    public RelSnapshotVersionReqDataObject() {
    }

    /**
     * Get the package version request id.
     *
     * @return The package version request id.
     */
    public Long getRelSnapshotVersionReqId() {
        return mRelSnapshotVersionReqId;
    }

    /**
     * Set the package version request id.
     *
     * @param pRelSnapshotVersionReqId The package version request id.
     */
    public void setRelSnapshotVersionReqId(Long pRelSnapshotVersionReqId) {
        mRelSnapshotVersionReqId = pRelSnapshotVersionReqId;
    }

    /**
     * Get the environment id.
     *
     * @return The environment id.
     */
    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    /**
     * Set the environment id.
     *
     * @param pEnvironmentId The environment id.
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * Get the force build flag.
     *
     * @return The force build flag.
     */
    public boolean getForceBuild() {
        // Primitive flag, so an unset value reads as false rather than null.
        return mForceBuild;
    }

    /**
     * Set the force build flag.
     *
     * @param pForceBuild The force build flag.
     */
    public void setForceBuild(boolean pForceBuild) {
        mForceBuild = pForceBuild;
    }

    /**
     * Get the package version id.
     *
     * @return The package version id.
     */
    public Long getRelSnapshotVersionId() {
        return mRelSnapshotVersionId;
    }

    /**
     * Set the package version id.
     *
     * @param pRelSnapshotVersionId The package version id.
     */
    public void setRelSnapshotVersionId(Long pRelSnapshotVersionId) {
        mRelSnapshotVersionId = pRelSnapshotVersionId;
    }

    /**
     * Get the timestamp for when the record was created.
     *
     * @return The timestamp for when the record was created.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Set the timestamp for when the record was created.
     *
     * @param pCreatedOn The timestamp for when the record was created.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Get the user who created the record.
     *
     * @return The user who created the record.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * Set the user who created the record.
     *
     * @param pCreatedBy The user who created the record.
     */
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Get the timestamp for when the record was last updated.
     *
     * @return The timestamp for when the record was last updated.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Set the timestamp for when the record was last updated.
     *
     * @param pUpdatedOn The timestamp for when the record was last updated.
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Get the user who last updated the record.
     *
     * @return The user who last updated the record.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Set the user who last updated the record.
     *
     * @param pUpdatedBy The user who last updated the record.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Get the version number for the record.
     *
     * @return The version number for the record.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        // Optimistic-locking counter; pass back the value read when updating this request row.
        return mVersionNumber;
    }

    /**
     * Set the version number.
     *
     * @param pVersionNumber The version number.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
