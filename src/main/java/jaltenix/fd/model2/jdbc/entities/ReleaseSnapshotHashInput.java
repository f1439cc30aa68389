/*
 * Holds the project id and version id of one snapshot version as input to the release snapshot
 * hash. Unlike the definition input, its getters return nulls exactly as stored.
 */
package jaltenix.fd.model2.jdbc.entities;

public class ReleaseSnapshotHashInput {

    private Long mProjectId;
    private Long mVersionId;

    public ReleaseSnapshotHashInput() {
        super();
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setVersionId(Long pVersionId) {
        this.mVersionId = pVersionId;
    }

    public Long getVersionId() {
        return mVersionId;
    }
}
