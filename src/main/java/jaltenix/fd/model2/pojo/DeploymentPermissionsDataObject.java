/*
 * Wraps a list of per-environment deploy permissions so the list can be passed and returned as one
 * object.
 */
package jaltenix.fd.model2.pojo;

import java.util.List;

public class DeploymentPermissionsDataObject extends FlexDataObject {

    private static final long serialVersionUID = 1L;

    /**
     * Stored and returned as given, and null until set.
     */
    private List<DeploymentPermissionActionDataObject> mDeploymentPermissions;

    public void setDeploymentPermissions(List<DeploymentPermissionActionDataObject> pDeploymentPermissions) {
        mDeploymentPermissions = pDeploymentPermissions;
    }

    public List<DeploymentPermissionActionDataObject> getDeploymentPermissions() {
        return mDeploymentPermissions;
    }

}
