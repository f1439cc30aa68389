/*
 * Result of a file discovery run, giving how many files were newly found and how many were
 * inactivated.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class DiscoverFilesResponse extends BasePOJO {

    private static final long serialVersionUID = -6966938963320652791L;

    private int mNewFilesCount;
    private int mInactivatedFilesCount;

    /**
     * No-arg constructor that leaves both counts at 0. Setters fill them later.
     */
    public DiscoverFilesResponse() {
    }

    /**
     * Sets both counts at once. The order is new files first, then inactivated files.
     */
    public DiscoverFilesResponse(int pNewFilesCount, int pInactivatedFilesCount) {
        mNewFilesCount = pNewFilesCount;
        mInactivatedFilesCount = pInactivatedFilesCount;
    }

    public void setNewFilesCount(int pNewFilesCount) {
        mNewFilesCount = pNewFilesCount;
    }

    public int getNewFilesCount() {
        return mNewFilesCount;
    }

    public void setInactivatedFilesCount(int pInactivatedFilesCount) {
        mInactivatedFilesCount = pInactivatedFilesCount;
    }

    public int getInactivatedFilesCount() {
        return mInactivatedFilesCount;
    }
}
