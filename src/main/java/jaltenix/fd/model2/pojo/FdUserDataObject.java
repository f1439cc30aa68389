/*
 * Represents one user account: identity, name, email, password, login counters, audit columns, and
 * three lists of related group memberships and attribute values. Plain getters and setters store
 * fields as given. isLocked derives a lock state from the failed-login count through
 * UserAccountStatus and keeps that result. The two resolver methods turn the creator and updater
 * names into users through the "usersByName" DataLoader, and they return null when the name is
 * empty.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdUserDataObject extends FlexDataObject {

	private static final long serialVersionUID = 8417529768969217672L;

	private Long mUserId;
	private String mEmail;
	private String mFirstName;
	private Boolean mIsActive;
	private Timestamp mLastLoginOn;
	private String mLastName;
	private Boolean mLocalUser;
	/**
	 * Stored and returned exactly as the caller set it; this class applies no transformation.
	 */
	private String mPassword;
	private String mUserName;
	/**
	 * Boxed, so it is null until set; isLocked feeds this count into UserAccountStatus the first
	 * time it runs.
	 */
	private Integer mLoginFailedAttempts;
	private Timestamp mLastLoginFailedOn;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	/**
	 * The three lists are held as the caller's own list objects, not copies, and stay null until
	 * their setters run.
	 */
	private List<FdUserGroupDataObject> mUserGroups;
	private List<FdUserAttributeDataObject> mUserAttributes;
	private List<FdUserExtGroupDataObject> mExtUserGroups;
	/**
	 * Cached result used by isLocked; it has no getter or setter and is only filled lazily.
	 */
	private UserAccountStatus mUserAccountStatus;

	public FdUserDataObject() {
	}

	public Long getUserId() {
		return mUserId;
	}

	public void setUserId(Long pMUserId) {
		this.mUserId = pMUserId;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String pMEmail) {
		this.mEmail = pMEmail;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String pMFirstName) {
		this.mFirstName = pMFirstName;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pMIsActive) {
		this.mIsActive = pMIsActive;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getLastLoginOn() {
		return mLastLoginOn;
	}

	public void setLastLoginOn(Timestamp pMLastLoginOn) {
		this.mLastLoginOn = pMLastLoginOn;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String pMLastName) {
		this.mLastName = pMLastName;
	}

	public Boolean getLocalUser() {
		return mLocalUser;
	}

	public void setLocalUser(Boolean pMLocalUser) {
		this.mLocalUser = pMLocalUser;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String pMPassword) {
		this.mPassword = pMPassword;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String pMUserName) {
		this.mUserName = pMUserName;
	}

	public void setLoginFailedAttempts(Integer pMLoginFailedAttempts) {
		this.mLoginFailedAttempts = pMLoginFailedAttempts;
	}

	public Integer getLoginFailedAttempts() {
		return mLoginFailedAttempts;
	}

	public void setLastLoginFailedOn(Timestamp pMLastLoginFailedOn) {
		this.mLastLoginFailedOn = pMLastLoginFailedOn;
	}

	public Timestamp getLastLoginFailedOn() {
		return mLastLoginFailedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pMCreatedOn) {
		this.mCreatedOn = pMCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pMCreatedBy) {
		this.mCreatedBy = pMCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pMUpdatedOn) {
		this.mUpdatedOn = pMUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pMUpdatedBy) {
		this.mUpdatedBy = pMUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pMVersionNumber) {
		this.mVersionNumber = pMVersionNumber;
	}

	public List<FdUserGroupDataObject> getUserGroups() {
		return mUserGroups;
	}

	public void setUserGroups(List<FdUserGroupDataObject> pUserGroups) {
		this.mUserGroups = pUserGroups;
	}

	public List<FdUserAttributeDataObject> getUserAttributes() {
		return mUserAttributes;
	}

	public void setUserAttributes(List<FdUserAttributeDataObject> pUserAttrbutes) {
		mUserAttributes = pUserAttrbutes;
	}
	
	public void setExtUserGroups(List<FdUserExtGroupDataObject> pExtUserGroups) {
		mExtUserGroups = pExtUserGroups;
	}
	
	public List<FdUserExtGroupDataObject> getExtUserGroups() {
		return mExtUserGroups;
	}
	
	/**
	 * Builds the status from mLoginFailedAttempts on the first call only and reuses it afterwards,
	 * so a later setLoginFailedAttempts has no effect on the answer. For example, if the count is
	 * 2 at the first call and later set to 5, isLocked still reports the status built from 2.
	 */
	public boolean isLocked() {
		if(mUserAccountStatus == null )
			mUserAccountStatus = new UserAccountStatus(mLoginFailedAttempts);
		
		return mUserAccountStatus.isLocked();
	}
	
	/**
	 * Fetches the loader first, then returns null instead of a future when FlexCommonUtils.isEmpty
	 * reports the updater name empty, so no load is queued for a missing name; the nullable flag
	 * on the annotation matches that null result. Otherwise the name is the load key and the
	 * environment is the key context, batched with other usersByName loads in the request.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		if(FlexCommonUtils.isEmpty(getUpdatedBy()))
			return null;
		
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	/**
	 * Same flow as getUpdatedByUser, including the null return, keyed by the creator name.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		if(FlexCommonUtils.isEmpty(getCreatedBy()))
			return null;
		return loader.load(getCreatedBy(), pEnvironment);
	}
}
