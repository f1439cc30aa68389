package jaltenix.ff.common.core.userprofile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Profile of the user a thread works for: user name and internal id, names, e-mail, the roles
 * (group names) the user belongs to and the user's locale and date/time display preferences.
 */
public class FlexUserProfile implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mUserName;
	private Long mUserInternalId;
	private String mFirstName;
	private String mLastName;
	private String mEmail;
	private Collection<String> mRoles;
	private Locale mUserLocale;
	private TimeZone mUserTimeZone;
	private String mUserDateFormat;
	private String mUserTimeFormat;

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String pUserName) {
		mUserName = pUserName;
	}

	public Long getUserInternalId() {
		return mUserInternalId;
	}

	public void setUserInternalId(Long pUserInternalId) {
		mUserInternalId = pUserInternalId;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String pFirstName) {
		mFirstName = pFirstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String pLastName) {
		mLastName = pLastName;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String pEmail) {
		mEmail = pEmail;
	}

	/**
	 * Names of the groups (roles) of the user; null when none were set.
	 */
	public Collection<String> getRoles() {
		return mRoles;
	}

	/**
	 * Keeps a copy of the given roles, so later changes to the argument do not reach the profile.
	 */
	public void setRoles(Collection<String> pRoles) {
		mRoles = pRoles == null ? null : new ArrayList<>(pRoles);
	}

	public Locale getUserLocale() {
		return mUserLocale;
	}

	public void setUserLocale(Locale pUserLocale) {
		mUserLocale = pUserLocale;
	}

	public TimeZone getUserTimeZone() {
		return mUserTimeZone;
	}

	public void setUserTimeZone(TimeZone pUserTimeZone) {
		mUserTimeZone = pUserTimeZone;
	}

	public String getUserDateFormat() {
		return mUserDateFormat;
	}

	public void setUserDateFormat(String pUserDateFormat) {
		mUserDateFormat = pUserDateFormat;
	}

	public String getUserTimeFormat() {
		return mUserTimeFormat;
	}

	public void setUserTimeFormat(String pUserTimeFormat) {
		mUserTimeFormat = pUserTimeFormat;
	}

	@Override
	public String toString() {
		return "FlexUserProfile[" + mUserName + ", id=" + mUserInternalId + "]";
	}
}
