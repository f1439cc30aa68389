/*
 * Checked exception for a deployment that has already happened, offering the same constructor set
 * as its base class plus a list of package names the thrower can attach after construction.
 */
package jaltenix.fd.model.exceptions;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.util.ArrayList;
import java.util.List;

public class FlexAlreadyDeployedException extends FlexCheckedException {
    /**
     * Starts as an empty list, so a handler can iterate it without a null check when the setter
     * was never called.
     */
    private List<String> mPackageNames = new ArrayList<String>();

    public FlexAlreadyDeployedException(String code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public FlexAlreadyDeployedException(String message, Throwable cause) {
        super(message, cause);
    }

    public FlexAlreadyDeployedException(Throwable cause) {
        super(cause);
    }

    public FlexAlreadyDeployedException(String code, String message) {
        super(code, message);
    }

    public FlexAlreadyDeployedException(String message) {
        super(message);
    }

    public FlexAlreadyDeployedException() {
        super();
    }

    //GETTER-SETTER
    public void setPackageNames(List<String> packageNames) {
        // Stores the caller's list reference without copying; passing null makes getPackageNames
        // return null.
        mPackageNames = packageNames;
    }

    public List<String> getPackageNames() {
        return mPackageNames;
    }
}
