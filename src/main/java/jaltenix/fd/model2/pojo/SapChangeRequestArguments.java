/*
 * Holds three string arguments, a task number, a status and a file path, each with a plain setter
 * and getter that stores or returns the value as given, so any value including null is kept
 * unchanged.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class SapChangeRequestArguments extends BasePOJO {

    private static final long serialVersionUID = -2276637134689916861L;
    private String mTaskNumber;
    private String mStatus;
    private String mFilePath;

    public void setTaskNumber(String pTaskNumber) {
        mTaskNumber = pTaskNumber;
    }

    public String getTaskNumber() {
        return mTaskNumber;
    }

    public void setStatus(String pStatus) {
        mStatus = pStatus;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setFilePath(String pFilePath) {
        mFilePath = pFilePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
    
}
