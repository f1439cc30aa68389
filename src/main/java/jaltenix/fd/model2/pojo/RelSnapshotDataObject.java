package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;

/**
 * The persistence object for the t_REL_SNAPSHOT table.
 */
public class RelSnapshotDataObject extends FlexDataObject {

    /**
     * Fixed serialization id; changing it breaks deserialization of instances written with the
     * current value, so keep it unless the field layout changes incompatibly.
     */
    private static final long serialVersionUID = -4263357012176620243L;

    /** RELEASE_ID in t_REL_SNAPSHOT */
    private Long mRelSnapshotId;

    /** DESCRIPTION in t_REL_SNAPSHOT */
    private String mDescription;

    /** DUPLICATE_FILES_FLAG in t_REL_SNAPSHOT */
    private boolean mDuplicateFilesFlag;

    /** RELEASE_DEFINITION_HASH in t_REL_SNAPSHOT */
    private String mRelDefinitionHash;

    /**
     * RELEASE_DEFINITION_ID in t_REL_SNAPSHOT. The release definition used to create the snapshot.
     */
    private Long mRelDefinitionId;

    /** The release snapshot. */
    private String mRelSnapshot;

    /** RELEASE_HASH in t_REL_SNAPSHOT */
    private String mRelSnapshotHash;

    /** RELEASE_STATUS in t_REL_SNAPSHOT */
    private String mRelSnapshotStatus;

    /** total count of t_REL_SNAPSHOT_VERSION items related to a snapshot */
    private Integer mSnapshotVersionCount;

    /** CREATED_ON in t_REL_SNAPSHOT */
    private Timestamp mCreatedOn;

    /** CREATED_BY in t_REL_SNAPSHOT */
    private String mCreatedBy;

    /** UPDATED_ON in t_REL_SNAPSHOT */
    private Timestamp mUpdatedOn;

    /** UPDATED_BY in t_REL_SNAPSHOT */
    private String mUpdatedBy;

    /**
     * Used when determining optimistic locking in the DB and should not be exposed for general
     * use.
     */
    private Integer mVersionNumber;

    /** snapshot version relations between versions and projects */
    private List<RelSnapshotVersionDataObject> mVersionDataObjects;

    /**
     * No-arg constructor leaves every reference field null, the duplicate flag false and the
     * version list null, so callers must not assume a populated list.
     */
    public RelSnapshotDataObject() {
    }

    /**
     * Get the ID of the associated release.
     *
     * @return The ID of the associated release.
     */
    public Long getRelSnapshotId() {
        return mRelSnapshotId;
    }

    /**
     * Set the ID of the associated release.
     *
     * @param pRelSnapshotId The ID of the associated release.
     */
    public void setRelSnapshotId(Long pRelSnapshotId) {
        mRelSnapshotId = pRelSnapshotId;
    }

    /**
     * Get the release description.
     *
     * @return The release description.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    /**
     * Set the release description.
     *
     * @param pDescription The release description.
     */
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    /**
     * Get the duplicate files flag.
     *
     * @return The duplicate files flag.
     */
    @GraphQueryFieldMeta(nullable = true)
    public boolean getDuplicateFilesFlag() {
        // Although marked nullable for GraphQL, this getter returns a primitive, so it is never
        // null and reports false when the flag was never set.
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
     * Get the hash of the release definition.
     *
     * @return The hash of the release definition.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getRelDefinitionHash() {
        return mRelDefinitionHash;
    }

    /**
     * Set the hash of the release definition.
     *
     * @param pRelDefinitionHash The hash of the release definition.
     */
    public void setRelDefinitionHash(String pRelDefinitionHash) {
        mRelDefinitionHash = pRelDefinitionHash;
    }

    /**
     * Get the ID of the associated release definition.
     *
     * @return The ID of the associated release definition.
     */
    public Long getRelDefinitionId() {
        return mRelDefinitionId;
    }

    /**
     * Set the ID of the associated release definition.
     *
     * @param pRelDefinitionId The ID of the associated release definition.
     */
    public void setRelDefinitionId(Long pRelDefinitionId) {
        mRelDefinitionId = pRelDefinitionId;
    }

    /**
     * Get the release snapshot.
     *
     * @return The release snapshot.
     */
    public String getRelSnapshot() {
        return mRelSnapshot;
    }

    /**
     * Set the release snapshot.
     *
     * @param pRelSnapshot The release snapshot.
     */
    public void setRelSnapshot(String pRelSnapshot) {
        mRelSnapshot = pRelSnapshot;
    }

    /**
     * Get the snapshot hash.
     *
     * @return The snapshot hash.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getRelSnapshotHash() {
        return mRelSnapshotHash;
    }

    /**
     * Set the snapshot hash.
     *
     * @param pRelSnapshotHash The snapshot hash.
     */
    public void setRelSnapshotHash(String pRelSnapshotHash) {
        mRelSnapshotHash = pRelSnapshotHash;
    }

    /**
     * Get the release status.
     *
     * @return The release status.
     */
    public String getRelSnapshotStatus() {
        return mRelSnapshotStatus;
    }

    /**
     * Set the release status.
     *
     * @param pRelSnapshotStatus The release status.
     */
    public void setRelSnapshotStatus(String pRelSnapshotStatus) {
        mRelSnapshotStatus = pRelSnapshotStatus;
    }

    /**
     * Holds a count supplied by the loader; it is not derived from the version list, so it can
     * disagree with getVersionDataObjects() when only one of them is filled.
     */
    public Integer getSnapshotVersionCount() {
        return mSnapshotVersionCount;
    }

    public void setSnapshotVersionCount(Integer pSnapshotVersionCount) {
        mSnapshotVersionCount = pSnapshotVersionCount;
    }

    /**
     * Get the timestamp for when the release was created.
     *
     * @return The timestamp for when the release was created.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
     * Set the timestamp for when the release was created.
     *
     * @param pCreatedOn The timestamp for when the release was created.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Get the user who created the release.
     *
     * @return The user who created the release.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * Set the user who created the release.
     *
     * @param pCreatedBy The user who created the release.
     */
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Get the timestamp for when the release was last updated.
     *
     * @return The timestamp for when the release was last updated.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Set the timestamp for when the release was last updated.
     *
     * @param pUpdatedOn The timestamp for when the release was last updated.
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Get the user who last updated the release.
     *
     * @return The user who last updated the release.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Set the user who last updated the release.
     *
     * @param pUpdatedBy The user who last updated the release.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Get the version number for the release.
     *
     * @return The version number for the release.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        // Optimistic-locking counter; callers writing back a record should pass back the value
        // they read, not a recomputed one.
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
     * Sets the data objects with snapshot version relations.
     *
     * @param pVersionDataObjects data objects with snapshot version relations
     */
    public void setVersionDataObjects(List<RelSnapshotVersionDataObject> pVersionDataObjects) {
        // Stores the given list reference as is, so later changes by the caller are visible
        // through this object and a null argument is kept as null.
        mVersionDataObjects = pVersionDataObjects;
    }

    /**
     * @return data objects with snapshot version relations
     */
    public List<RelSnapshotVersionDataObject> getVersionDataObjects() {
        // Returns the stored reference directly; it is null until set, and mutations by the caller
        // change this object's state.
        return mVersionDataObjects;
    }
}
