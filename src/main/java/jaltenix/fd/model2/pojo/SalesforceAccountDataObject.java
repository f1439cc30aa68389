/*
 * Plain holder for a Salesforce account's org type, account code, user and URL. The getters for
 * org type and URL are flagged nullable=true through GraphQueryFieldMeta, while the other two
 * carry no such mark.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class SalesforceAccountDataObject extends FlexDataObject {

	private static final long serialVersionUID = 1537344073103794227L;
	
	private String mOrgType;
	private String mSfAccountCode;
	private String mUser;
	/**
	 * All four start null until set.
	 */
	private String mUrl;
	
	public void setOrgType(String pOrgType) {
		mOrgType = pOrgType;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getOrgType() {
		return mOrgType;
	}
	
	public void setSfAccountCode(String pSfAccountCode) {
		mSfAccountCode = pSfAccountCode;
	}
	
	public String getSfAccountCode() {
		return mSfAccountCode;
	}
	
	public void setUser(String pUser) {
		mUser = pUser;
	}
	
	public String getUser() {
		return mUser;
	}
	
	public void setUrl(String pUrl) {
		mUrl = pUrl;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getUrl() {
		return mUrl;
	}
}
