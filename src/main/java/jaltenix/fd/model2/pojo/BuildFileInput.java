package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Represents the input a user must provide when creating a build file from a build engine.
 */
public class BuildFileInput extends BasePOJO {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -5781575783116074156L;

    /**
     * The unique id of the project that wants to generate a build file.
     */
    private Long mProjectObjectId;

    /**
     * The SCM revision to be built.
     */
    private String mSCMRevision;

    /**
     * The unique id of the package object from which this build is
     * retrying.
     */
    private Long mFromPackageObjectId;

    /**
     * Input object for build file creation. Setters store values as given without validation.
     */
    public void setProjectObjectId(Long pProjectObjectId) {
        this.mProjectObjectId = pProjectObjectId;
    }

    public Long getProjectObjectId() {
        return mProjectObjectId;
    }

    public void setSCMRevision(String pSCMRevision) {
        this.mSCMRevision = pSCMRevision;
    }

    public String getSCMRevision() {
        return mSCMRevision;
    }

    /**
     * Set only when a build is retried from an earlier package object; it stays null for a fresh
     * build.
     */
    public void setFromPackageObjectId(Long pFromPackageObjectId) {
        mFromPackageObjectId = pFromPackageObjectId;
    }

    public Long getFromPackageObjectId() {
        return mFromPackageObjectId;
    }

    /**
     * Prints the runtime class name followed by the three ids; unset fields appear as "null".
     */
    @Override
    public String toString() {
        return this.getClass().getName() +
               " (ProjectObjectId=" + mProjectObjectId +
               ", SCMRevision=" + mSCMRevision +
               ", FromPackageObjectId=" + mFromPackageObjectId + ")";
    }

}
