/*
 * Input for a file discovery run, with one flag for whether files found missing should be marked
 * inactive.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class DiscoverFilesInput extends BasePOJO {

    private static final long serialVersionUID = -3112717174158774344L;

    /**
     * Primitive, so it defaults to false when the input omits it.
     */
    private boolean mInactivateMissingFiles;

    public void setInactivateMissingFiles(boolean pInactivateMissingFiles) {
        mInactivateMissingFiles = pInactivateMissingFiles;
    }

    public boolean isInactivateMissingFiles() {
        return mInactivateMissingFiles;
    }
}
