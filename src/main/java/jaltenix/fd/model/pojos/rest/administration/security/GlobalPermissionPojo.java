/*
 * Pairs an object type with an action type, both as plain strings, to name one permission;
 * GroupPojo holds a list of these.
 */
package jaltenix.fd.model.pojos.rest.administration.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class GlobalPermissionPojo extends BasePOJO {

	private static final long serialVersionUID = 8673937665137375942L;

	private String mObjectType;
	private String mActionType;

	public void setObjectType(String pObjectType) {
		mObjectType = pObjectType;
	}

	public String getObjectType() {
		return mObjectType;
	}

	public void setActionType(String pActionType) {
		mActionType = pActionType;
	}

	public String getActionType() {
		return mActionType;
	}
}
