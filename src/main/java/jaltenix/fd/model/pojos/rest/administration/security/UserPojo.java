/*
 * Carries a user account: its id, user name, password string, first and last names, email, active
 * and local flags, the ids of the user's groups and a list of attribute entries. Setters store
 * references as passed and getters return them, so both lists are shared with the caller. Only the
 * attribute list has a default value.
 */
package jaltenix.fd.model.pojos.rest.administration.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class UserPojo extends BasePOJO {
	private static final long serialVersionUID = 8323090710682813955L;

	private Long mUserId;
	private String mUserName;
	private String mPassword;
	private String mFirstName;
	private String mLastName;
	private String mEmail;
	private Boolean mIsActive;

	private Boolean mIsLocalUser;
	/**
	 * Holds group ids only, not group objects, and starts null, unlike the attribute list.
	 */
	private List<Long> mGroups;

	/**
	 * Starts as an empty list, so getAttributes returns a usable list until setAttributes replaces
	 * it; that call can also set it to null.
	 */
	private List<AttributeComboPojo> mAttributes = new ArrayList<AttributeComboPojo>();

	public void setUserId(Long pUserId) {
		mUserId = pUserId;
	}

	public Long getUserId() {
		return mUserId;
	}

	public void setUserName(String pUserName) {
		mUserName = pUserName;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setFirstName(String pFirstName) {
		mFirstName = pFirstName;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setLastName(String pLastName) {
		mLastName = pLastName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setEmail(String pEmail) {
		mEmail = pEmail;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsLocalUser(Boolean pIsLocalUser) {
		mIsLocalUser = pIsLocalUser;
	}

	public Boolean getIsLocalUser() {
		return mIsLocalUser;
	}

	public void setGroups(List<Long> pGroups) {
		mGroups = pGroups;
	}

	public List<Long> getGroups() {
		return mGroups;
	}

	public void setAttributes(List<AttributeComboPojo> pAttributes) {
		mAttributes = pAttributes;
	}

	public List<AttributeComboPojo> getAttributes() {
		return mAttributes;
	}

}
