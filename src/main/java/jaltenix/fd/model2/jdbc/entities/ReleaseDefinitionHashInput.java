/*
 * Holds the project, stream and package of one snapshot version as input to the release definition
 * hash. The getters return 0 for a null stream and an empty string for a null package, so a
 * missing stream sorts and hashes the same as stream 0.
 */
package jaltenix.fd.model2.jdbc.entities;

public class ReleaseDefinitionHashInput {

    private Long mProjectId;
    private Long mStreamId;
    private String mPackageName;

    public ReleaseDefinitionHashInput() {
        super();
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setStreamId(Long pStreamId) {
        this.mStreamId = pStreamId;
    }

    public Long getStreamId() {
        // Defaulting here lets the comparator and the hash string work without null checks on the
        // stream.
        if (mStreamId == null) {
            return 0L;
        }
        return mStreamId;
    }

    public void setPackageName(String pPackageName) {
        this.mPackageName = pPackageName;
    }

    public String getPackageName() {
        if (mPackageName == null) {
            return "";
        }
        return mPackageName;
    }
}
