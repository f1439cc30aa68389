/*
 * Gathers the arguments of a Salesforce request into one object. These cover source and target
 * accounts and paths, stream, project and package identifiers, package XML, org user, source kind,
 * file-state filter, free-text filter, sort order and a nested SalesforceFilterPOJO. Each field
 * has a plain setter and getter with no validation, so any combination may be set. Unset fields
 * stay null, except the sort flag, which stays false.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ffi.salesforce.SalesforceConstants;

public class SalesforceRequestArguments extends BasePOJO {

	private static final long serialVersionUID = -1507184702917631264L;
	private String mTargetAccount;
	private String mSourceAccount;
	/**
	 * Identifiers use Long wrappers, so an absent id is null rather than 0.
	 */
	private Long mStreamId;
	private String mPackageName;
	private Long mPackageVersionId;
	private String mPackageXml;
	private Long mProjectId;
	private String mOrgUserName;
	private SourceTypeEnum mSourceType;
	private String mUser;
	private String mSourcePath;
	private String mTargetPath;
	private String mProjectPath;
	private SalesforceConstants.FILE_STATES_ENUM mFilterState;
	private String mFilter;
	private String mSortBy;
	/**
	 * Primitive, so it is false until setSortDesc is called. Its getter uses the boolean
	 * isSortDesc form, unlike the get-prefixed getters elsewhere in this class.
	 */
	private boolean mSortDesc;
	/**
	 * Held by reference, so edits made to the same SalesforceFilterPOJO after setting it are seen
	 * through getSalesforceFilterPOJO.
	 */
	private SalesforceFilterPOJO mSalesforceFilterPOJO;

	/**
	 * Three constants: SCM, SalesforceOrg and Package. A null mSourceType means none was set.
	 */
	public enum SourceTypeEnum {
		SCM,
		SalesforceOrg,
		Package
	}
	
	public void setTargetAccount(String pTargetAccount) {
		mTargetAccount = pTargetAccount;
	}
	
	public String getTargetAccount() {
		return mTargetAccount;
	}
	
	public void setSourceAccount(String pSourceAccount) {
		mSourceAccount = pSourceAccount;
	}
	
	public String getSourceAccount() {
		return mSourceAccount;
	}
	
	public void setStreamId(Long pStreamId) {
		mStreamId = pStreamId;
	}
	
	public Long getStreamId() {
		return mStreamId;
	}
	
	public void setPackageName(String pPackageName) {
		mPackageName = pPackageName;
	}
	
	public String getPackageName() {
		return mPackageName;
	}

	public void setPackageVersionId(Long pPackageVersionId) {
		mPackageVersionId = pPackageVersionId;
	}
	
	public Long getPackageVersionId() {
		return mPackageVersionId;
	}

	public void setPackageXml(String pPackageXml) {
		mPackageXml = pPackageXml;
	}
	
	public String getPackageXml() {
		return mPackageXml;
	}
	
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
	
	public Long getProjectId() {
		return mProjectId;
	}
	
	public void setOrgUserName(String pOrgUserName) {
		mOrgUserName = pOrgUserName;
	}
	
	public String getOrgUserName() {
		return mOrgUserName;
	}

	public void setSourceType(SourceTypeEnum pSourceType) {
		mSourceType = pSourceType;
	}
	
	public SourceTypeEnum getSourceType() {
		return mSourceType;
	}

	public void setUser(String pUser) {
		mUser = pUser;
	}
	
	public String getUser() {
		return mUser;
	}

	public void setSourcePath(String pSourcePath) {
		mSourcePath = pSourcePath;
	}

	public String getSourcePath() {
		return mSourcePath;
	}
	
	public void setTargetPath(String pTargetPath) {
		mTargetPath = pTargetPath;
	}
	
	public String getTargetPath() {
		return mTargetPath;
	}
	
	public void setProjectPath(String pProjectPath) {
		mProjectPath = pProjectPath;
	}

	public String getProjectPath() {
		return mProjectPath;
	}
	
	public void setFilterState(SalesforceConstants.FILE_STATES_ENUM pFilterState) {
		mFilterState = pFilterState;
	}
	
	public SalesforceConstants.FILE_STATES_ENUM getFilterState() {
		return mFilterState;
	}
	
	public void setFilter(String pFilter) {
		mFilter = pFilter;
	}
	
	public String getFilter() {
		return mFilter;
	}

	public void setSortBy(String pSortBy) {
		mSortBy = pSortBy;
	}
	
	public String getSortBy() {
		return mSortBy;
	}
	
	public void setSortDesc(boolean pSortDesc) {
		mSortDesc = pSortDesc;
	}
	
	public boolean isSortDesc() {
		return mSortDesc;
	}
	
	public void setSalesforceFilterPOJO(SalesforceFilterPOJO pSalesforceFilterPOJO) {
		mSalesforceFilterPOJO = pSalesforceFilterPOJO;
	}

	public SalesforceFilterPOJO getSalesforceFilterPOJO() {
		return mSalesforceFilterPOJO;
	}
}
