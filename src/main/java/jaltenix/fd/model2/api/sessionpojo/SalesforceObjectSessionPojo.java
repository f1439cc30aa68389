/*
 * Carries a project id, Salesforce account code, user, target path and a list of
 * FlexSalesforceObject values, fixed by the constructor and exposed through getters with no
 * setters. Equality and hashing use only the four scalar fields, so the object list never affects
 * whether two instances match. Two sessions for the same project, account, user and path are
 * treated as one key even when their object lists differ.
 */
package jaltenix.fd.model2.api.sessionpojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import java.util.List;
import java.util.Objects;

public class SalesforceObjectSessionPojo extends BasePOJO {
	private static final long serialVersionUID = 713129502416741005L;
	private Long mProjectId;
	private String mSfAccountCode;
	private String mUser;
	private String mTargetPath;
	private List<FlexSalesforceObject> mFlexSalesforceObjects;
	
	public SalesforceObjectSessionPojo(){}
	
	public SalesforceObjectSessionPojo(Long pProjectId, String pSfAccountCode, String pUser, String pTargetPath, List<FlexSalesforceObject> pFlexSalesforceObjects){
		mProjectId = pProjectId;
		mSfAccountCode = pSfAccountCode;
		mUser = pUser;
		mTargetPath = pTargetPath;
		mFlexSalesforceObjects = pFlexSalesforceObjects;
	}
	
	public Long getProjectId(){
		return mProjectId;
	}
	
	public String getSfAccountCode(){
		return mSfAccountCode;
	}
	
	public String getUser(){
		return mUser;
	}
	
	public String getTargetPath(){
		return mTargetPath;
	}
	
	public List<FlexSalesforceObject> getFlexSalesforceObjects(){
		return mFlexSalesforceObjects;
	}
	
	@Override
	public boolean equals(Object pObject){
		// Any argument that is not this type, including null, fails instanceof and falls through
		// to false.
		if(pObject instanceof SalesforceObjectSessionPojo){
			SalesforceObjectSessionPojo other = (SalesforceObjectSessionPojo)pObject;
			return FlexCommonUtils.areEqual(mProjectId, other.getProjectId()) &&
					FlexCommonUtils.areEqual(mSfAccountCode, other.getSfAccountCode()) &&
					FlexCommonUtils.areEqual(mUser, other.getUser()) &&
					FlexCommonUtils.areEqual(mTargetPath, other.getTargetPath());
		}
		
		return false;
	}
	
	@Override
	public int hashCode(){
		return Objects.hash(mProjectId, mSfAccountCode, mUser, mTargetPath);
	}
}
