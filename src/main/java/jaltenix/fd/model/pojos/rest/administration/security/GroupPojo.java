/*
 * Carries a security group: its id, name, description, active flag and administrator flag, a list
 * of global permissions and one deployment permission object. The setters store the nested objects
 * as passed, so changes the caller makes to them afterwards show through the getters. No field has
 * a default, so each getter returns null until its setter runs.
 */
package jaltenix.fd.model.pojos.rest.administration.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class GroupPojo extends BasePOJO {

	private static final long serialVersionUID = 2343022072376356560L;
	private Long mGroupId;
	private String mGroupName;
	private String mDescription;
	private Boolean mIsActive;

	private Boolean mIsFlexDeployAdministrator;
	/**
	 * Null until set; this class does not turn null into an empty list.
	 */
	private List<GlobalPermissionPojo> mGlobalPermissions;

	/**
	 * Holds the flag-or-list choice of environments for this group.
	 */
	private DeploymentPermissionPojo mDeploymentPermissions;

	public void setGroupId(Long pGroupId) {
		mGroupId = pGroupId;
	}

	public Long getGroupId() {
		return mGroupId;
	}

	public void setGroupName(String pGroupName) {
		mGroupName = pGroupName;
	}

	public String getGroupName() {
		return mGroupName;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsFlexDeployAdministrator(Boolean pIsFDAdmin) {
		mIsFlexDeployAdministrator = pIsFDAdmin;
	}

	public Boolean getIsFlexDeployAdministrator() {
		return mIsFlexDeployAdministrator;
	}

	public void setGlobalPermissions(
		List<GlobalPermissionPojo> pGlobalPermissions) {
		mGlobalPermissions = pGlobalPermissions;
	}

	public List<GlobalPermissionPojo> getGlobalPermissions() {
		return mGlobalPermissions;
	}

	public void setDeploymentPermissions(
		DeploymentPermissionPojo pDeploymentPermissions) {
		mDeploymentPermissions = pDeploymentPermissions;
	}

	public DeploymentPermissionPojo getDeploymentPermissions() {
		return mDeploymentPermissions;
	}

}
