/*
 * Wraps a single list of permission action objects. The setter keeps the caller's list reference
 * and the getter returns that same reference, so changes through either side are shared.
 */
package jaltenix.fd.model2.pojo;

import java.util.List;

public class GlobalPermissionsDataObject extends FlexDataObject{

	private static final long serialVersionUID = 1L;

	private List<PermissionActionDataObject> mGlobalPermissions;

	public void setGlobalPermissions(List<PermissionActionDataObject> pGlobalPermissions) {
		mGlobalPermissions = pGlobalPermissions;
	}

	public List<PermissionActionDataObject> getGlobalPermissions() {
		return mGlobalPermissions;
	}
}
