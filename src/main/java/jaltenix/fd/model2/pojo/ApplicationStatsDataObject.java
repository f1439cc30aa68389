package jaltenix.fd.model2.pojo;

/**
 * A summarized data object of an application's build and deployment statistics.
 */
public class ApplicationStatsDataObject extends FlexDataObject {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -1906071781185445675L;

    /**
     * The ID of the folder that this statistics object encapsulates.
     */
    private Long mFolderId;

    /**
     * The number of failed builds for all projects under this folder.
     */
    private Long mBuildFailedCnt;

    /**
     * The number of successful builds for all projects under this folder.
     */
    private Long mBuildSuccessCnt;

    /**
     * The percentage of successful builds for all projects under this folder.
     */
    private Integer mBuildSuccessPct;

    /**
     * The number of failed deployments for all projects under this folder.
     */
    private Long mDeployFailedCnt;

    /**
     * The number of successful deployments for all projects under this folder.
     */
    private Long mDeploySuccessCnt;

    /**
     * The percentage of successful deployments for all projects under this folder.
     */
    private Integer mDeploySuccessPct;

    /**
     * The name of the folder that this statistics object encapsulates.
     */
    private String mFolderName;

    /**
     * The number of projects under this folder.
     */
    private Long mProjectCnt;

    /**
     * Counts and percentages are set independently; nothing here derives a percentage from its
     * counts or checks that they agree.
     */
    public Long getFolderId() {
        return mFolderId;
    }

    public void setFolderId(Long pFolderId) {
        this.mFolderId = pFolderId;
    }

    public Long getBuildFailedCnt() {
        return mBuildFailedCnt;
    }

    public void setBuildFailedCnt(Long pBuildFailedCnt) {
        this.mBuildFailedCnt = pBuildFailedCnt;
    }

    public Long getBuildSuccessCnt() {
        return mBuildSuccessCnt;
    }

    public void setBuildSuccessCnt(Long pBuildSuccessCnt) {
        this.mBuildSuccessCnt = pBuildSuccessCnt;
    }

    /**
     * A whole-number percentage. For example, 3 successes and 1 failure give 75 if the producer
     * computes it as success over total; zero builds leaves the value up to the producer.
     */
    public Integer getBuildSuccessPct() {
        return mBuildSuccessPct;
    }

    public void setBuildSuccessPct(Integer pBuildSuccessPct) {
        this.mBuildSuccessPct = pBuildSuccessPct;
    }

    public Long getDeployFailedCnt() {
        return mDeployFailedCnt;
    }

    public void setDeployFailedCnt(Long pDeployFailedCnt) {
        this.mDeployFailedCnt = pDeployFailedCnt;
    }

    public Long getDeploySuccessCnt() {
        return mDeploySuccessCnt;
    }

    public void setDeploySuccessCnt(Long pDeploySuccessCnt) {
        this.mDeploySuccessCnt = pDeploySuccessCnt;
    }

    public Integer getDeploySuccessPct() {
        return mDeploySuccessPct;
    }

    public void setDeploySuccessPct(Integer pDeploySuccessPct) {
        this.mDeploySuccessPct = pDeploySuccessPct;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public void setFolderName(String pFolderName) {
        this.mFolderName = pFolderName;
    }

    public Long getProjectCnt() {
        return mProjectCnt;
    }

    public void setProjectCnt(Long pProjectCnt) {
        this.mProjectCnt = pProjectCnt;
    }
}
