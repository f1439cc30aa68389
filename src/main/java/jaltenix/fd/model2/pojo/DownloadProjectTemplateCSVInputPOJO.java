/*
 * Input naming a build workflow and a deploy workflow for a project template CSV download.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class DownloadProjectTemplateCSVInputPOJO extends BasePOJO {

    private static final long serialVersionUID = 1L;

    /**
     * Both names are plain strings and null until set. No check is made that either one is
     * present.
     */
    private String mBuildWorkflowName;
    private String mDeployWorkflowName;

    public void setBuildWorkflowName(String pBuildWorkflowName) {
        mBuildWorkflowName = pBuildWorkflowName;
    }

    public String getBuildWorkflowName() {
        return mBuildWorkflowName;
    }

    public void setDeployWorkflowName(String pDeployWorkflowName) {
        mDeployWorkflowName = pDeployWorkflowName;
    }

    public String getDeployWorkflowName() {
        return mDeployWorkflowName;
    }
}
