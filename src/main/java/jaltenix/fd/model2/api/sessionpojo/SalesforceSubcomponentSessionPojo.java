/*
 * Bundles a project id, branch id, Salesforce account code, parent file path and a list of
 * SubComponentDataPojo entries, fixed at construction and read back through getters. Matching is
 * by the four identifying fields only. The subcomponent list is left out of both equals and
 * hashCode, and hashCode hashes exactly the fields that equals compares.
 */
package jaltenix.fd.model2.api.sessionpojo;

import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;
import java.util.Objects;

public class SalesforceSubcomponentSessionPojo extends BasePOJO {
	private static final long serialVersionUID = 1L;
	private Long mProjectId;
	private Long mBranchId;
	private String mSfAccountCode;
	private String mParentFilePath;
	private List<SubComponentDataPojo> mSubcomponets;
	
	public SalesforceSubcomponentSessionPojo(){}
	
	public SalesforceSubcomponentSessionPojo(Long pProjectId, Long pBranchId, String pSfAccountCode, String pParentFilePath, List<SubComponentDataPojo> pSubcomponents){
		mProjectId = pProjectId;
		mBranchId = pBranchId;
		mSfAccountCode = pSfAccountCode;
		mParentFilePath = pParentFilePath;
		mSubcomponets = pSubcomponents;
	}
	
	public Long getProjectId(){
		return mProjectId;
	}
	
	public Long getBranchId(){
		return mBranchId;
	}
	
	public String getSfAccountCode(){
		return mSfAccountCode;
	}
	
	public String getParentFilePath(){
		return mParentFilePath;
	}
	
	public List<SubComponentDataPojo> getSubcomponets(){
		return mSubcomponets;
	}
	
	@Override
	public boolean equals(Object pObject){
		if(pObject instanceof SalesforceSubcomponentSessionPojo){
			SalesforceSubcomponentSessionPojo other = (SalesforceSubcomponentSessionPojo)pObject;
			return FlexCommonUtils.areEqual(mProjectId, other.getProjectId()) &&
					FlexCommonUtils.areEqual(mBranchId, other.getBranchId()) &&
					FlexCommonUtils.areEqual(mSfAccountCode, other.getSfAccountCode()) &&
					FlexCommonUtils.areEqual(mParentFilePath, other.getParentFilePath());
		}
		
		return false;
		
	}
	
	@Override
	public int hashCode(){
		// Objects.hash accepts null values, so an instance made with the no-argument constructor
		// still produces a hash without error.
		return Objects.hash(mProjectId, mBranchId, mSfAccountCode, mParentFilePath);
	}
}
