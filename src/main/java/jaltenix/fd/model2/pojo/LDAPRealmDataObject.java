/*
 * A bean holding the connection and search settings of an LDAP realm. It stores the server URL, a
 * system user name and password, user and group search bases and filters, connect and read
 * timeouts, a referral flag, a group mapping flag and a list of realm group objects. It adds these
 * fields to FdRealmDataObject and only stores them. Nothing here opens a connection, applies a
 * default or checks a value.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.util.List;

public class LDAPRealmDataObject extends FdRealmDataObject {

	private static final long serialVersionUID = -97903665958185273L;
	private String mUserSearchBase;
	private String mUrl;
	private String mSystemUserName;
	private String mUserSearchFilter;
	private String mGroupSearchBase;
	private String mGroupSearchFilter;
	private Boolean mIsGroupMappingEnabled;
	/**
	 * The timeouts are boxed Integers, so null means unset; this class does not fix their unit or
	 * range.
	 */
	private Integer mConnectTimeout;
	private Integer mReadTimeout;
	private Boolean mFollowReferrals;
	private String mSystemPassword;
	private List<FdRealmGroupDataObject> mRealmGroups;

	public void setUserSearchBase(String pUserSearchBase) {
		mUserSearchBase = pUserSearchBase;
	}

	public String getUserSearchBase() {
		return mUserSearchBase;
	}

	public void setUserSearchFilter(String pUserSearchFilter) {
		mUserSearchFilter = pUserSearchFilter;
	}

	public String getUserSearchFilter() {
		return mUserSearchFilter;
	}

	public void setUrl(String pUrl) {
		mUrl = pUrl;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setSystemUserName(String pSystemUserName) {
		mSystemUserName = pSystemUserName;
	}

	public String getSystemUserName() {
		return mSystemUserName;
	}

	public void setSystemPassword(String pSystemPassword) {
		mSystemPassword = pSystemPassword;
	}

	/**
	 * This returns the stored value unchanged; no transformation happens in this class.
	 */
	public String getSystemPassword() {
		return mSystemPassword;
	}

	public void setGroupSearchBase(String pGroupSearchBase) {
		mGroupSearchBase = pGroupSearchBase;
	}

	/**
	 * The group search base and filter, both timeouts and the realm groups are flagged nullable in
	 * the GraphQL metadata. The URL, user search, system user and flag getters are not.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getGroupSearchBase() {
		return mGroupSearchBase;
	}

	public void setGroupSearchFilter(String pGroupSearchFilter) {
		mGroupSearchFilter = pGroupSearchFilter;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getGroupSearchFilter() {
		return mGroupSearchFilter;
	}

	public void setConnectTimeout(Integer pConnectTimeout) {
		mConnectTimeout = pConnectTimeout;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getConnectTimeout() {
		return mConnectTimeout;
	}

	public void setReadTimeout(Integer pReadTimeout) {
		mReadTimeout = pReadTimeout;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getReadTimeout() {
		return mReadTimeout;
	}

	public void setFollowReferrals(Boolean pFollowReferrals) {
		mFollowReferrals = pFollowReferrals;
	}

	public Boolean getFollowReferrals() {
		return mFollowReferrals;
	}

	/**
	 * The list reference is kept as given, with no copy, so later changes to that list show
	 * through getRealmGroups.
	 */
	public void setRealmGroups(List<FdRealmGroupDataObject> pRealmGroups) {
		mRealmGroups = pRealmGroups;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<FdRealmGroupDataObject> getRealmGroups() {
		return mRealmGroups;
	}

	/**
	 * The boxed Boolean means an unset flag reads as null, not false.
	 */
	public void setIsGroupMappingEnabled(Boolean pIsGroupMappingEnabled) {
		mIsGroupMappingEnabled = pIsGroupMappingEnabled;
	}

	public Boolean getIsGroupMappingEnabled() {
		return mIsGroupMappingEnabled;
	}

}
