package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * The persistence object for the t_REL_SNAPSHOT_VERSION table.
 */
public class RelSnapshotVersionDataObject extends FlexDataObject {

    /**
     * Fixed serialization id; altering it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -5476645015064126496L;

    /** PACKAGE_VERSION_ID in t_REL_SNAPSHOT_VERSION */
    private Long mRelSnapshotVersionId;

    /** DUPLICATE_FILES_FLAG in t_REL_SNAPSHOT_VERSION */
    private boolean mDuplicateFilesFlag;

    /** ERROR_MESSAGE in t_REL_SNAPSHOT_VERSION */
    private String mErrorMessage;

    /** PACKAGE_NAME in t_REL_SNAPSHOT_VERSION */
    private String mPackageName;

    /** PROJECT_ID in t_REL_SNAPSHOT_VERSION */
    private Long mProjectId;

    /** PROJECT_STREAM_ID in t_REL_SNAPSHOT_VERSION */
    private Long mProjectStreamId;

    /** PROJECT_VERSION_ID in t_REL_SNAPSHOT_VERSION */
    private Long mProjectVersionId;

    /** RELEASE_ID in t_REL_SNAPSHOT_VERSION */
    private Long mRelSnapshotId;

    /** PACKAGE_VERSION_STATUS in t_REL_SNAPSHOT_VERSION */
    private String mRelSnapshotVersionStatus;

    /** CREATED_ON in t_REL_SNAPSHOT_VERSION */
    private Timestamp mCreatedOn;

    /** CREATED_BY in t_REL_SNAPSHOT_VERSION */
    private String mCreatedBy;

    /** UPDATED_ON in t_REL_SNAPSHOT_VERSION */
    private Timestamp mUpdatedOn;

    /** UPDATED_BY in t_REL_SNAPSHOT_VERSION */
    private String mUpdatedBy;

    /**
     * Used when determining optimistic locking in the DB and should not be exposed for general
     * use.
     */
    private Integer mVersionNumber;

    /** request associated to the snapshot version */
    private RelSnapshotVersionReqDataObject mRelSnapshotVersionRequest;

    /**
     * No-arg constructor leaves all ids, the status and the request reference null and the
     * duplicate flag false.
     */
    public RelSnapshotVersionDataObject() {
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
     * Get the duplicate files flag.
     *
     * @return The duplicate files flag.
     */
    @GraphQueryFieldMeta(nullable = true)
    public boolean getDuplicateFilesFlag() {
        // Primitive return, so the GraphQL nullable marking never yields null here; an unset flag
        // reads as false.
        return mDuplicateFilesFlag;
    }

    /**
     * Set the duplicate files flag.
     *
     * @param pDuplicateFilesFlag The duplicate files flag.
     */
    public void setDuplicateFilesFlag(boolean pDuplicateFilesFlag) {
        mDuplicateFilesFlag = pDuplicateFilesFlag;
    }

    /**
     * Get the error message.
     *
     * @return The error message.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Set the error message.
     *
     * @param pErrorMessage The error message.
     */
    public void setErrorMessage(String pErrorMessage) {
        mErrorMessage = pErrorMessage;
    }

    /**
     * Get the package name.
     *
     * @return The package name.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Set the package name.
     *
     * @param pPackageName The package name.
     */
    public void setPackageName(String pPackageName) {
        mPackageName = pPackageName;
    }

    /**
     * Get the project id.
     *
     * @return The project id.
     */
    public Long getProjectId() {
        return mProjectId;
    }

    /**
     * Set the project id.
     *
     * @param pProjectId The project id.
     */
    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    /**
     * Get the project stream id.
     *
     * @return The project stream id.
     */
    public Long getProjectStreamId() {
        return mProjectStreamId;
    }

    /**
     * Set the project stream id.
     *
     * @param pProjectStreamId The project stream id.
     */
    public void setProjectStreamId(Long pProjectStreamId) {
        mProjectStreamId = pProjectStreamId;
    }

    /**
     * Get the project version id.
     *
     * @return The project version id.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getProjectVersionId() {
        return mProjectVersionId;
    }

    /**
     * Set the project version id.
     *
     * @param pProjectVersionId The project version id.
     */
    public void setProjectVersionId(Long pProjectVersionId) {
        mProjectVersionId = pProjectVersionId;
    }

    /**
     * Get the release id.
     *
     * @return The release id.
     */
    public Long getRelSnapshotId() {
        return mRelSnapshotId;
    }

    /**
     * Set the release id.
     *
     * @param pRelSnapshotId the release id.
     */
    public void setRelSnapshotId(Long pRelSnapshotId) {
        mRelSnapshotId = pRelSnapshotId;
    }

    /**
     * Get the package version status.
     *
     * @return The package version status.
     */
    public String getRelSnapshotVersionStatus() {
        return mRelSnapshotVersionStatus;
    }

    /**
     * Set the package version status.
     *
     * @param pRelSnapshotVersionStatus The package version status.
     */
    public void setRelSnapshotVersionStatus(String pRelSnapshotVersionStatus) {
        mRelSnapshotVersionStatus = pRelSnapshotVersionStatus;
    }

    /**
     * Sets the related snapshot version request data object.
     *
     * @param pReqDobj The related snapshot version request data object.
     */
    public void setRelSnapshotVersionRequest(RelSnapshotVersionReqDataObject pReqDobj) {
        // Links one request object to this version; only the reference is stored, and a null
        // clears the link.
        mRelSnapshotVersionRequest = pReqDobj;
    }

    /**
     * @return The related snapshot version request data object.
     */
    public RelSnapshotVersionReqDataObject getRelSnapshotVersionRequest() {
        return mRelSnapshotVersionRequest;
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
        // Optimistic-locking counter carried with the record; keep it unchanged between read and
        // update so the stale-write check can work.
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

    /**
     * Lists only project, stream, package, project version and status; ids of the record itself,
     * the snapshot id and audit fields are left out, and null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Project - ");
        sb.append(mProjectId);
        sb.append(", Stream Id - ");
        sb.append(mProjectStreamId);
        sb.append(", PackageName - ");
        sb.append(mPackageName);
        sb.append(", ProjectVersionId - ");
        sb.append(mProjectVersionId);
        sb.append(", SnapshotVersionStatus - ");
        sb.append(mRelSnapshotVersionStatus);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Builds the versionless key from project id, stream id and package name, so two versions of
     * the same project, stream and package map to equal definitions. The project name is not
     * carried over.
     */
    public ReleaseProjectDefinition toReleaseProjectDefinition() {
        return new ReleaseProjectDefinition(getProjectId(), getProjectStreamId(), getPackageName());
    }
}
