/*
 * Holds a Salesforce account code together with a map from string keys to lists of
 * FlexMetadataInfo. Both are set once through the constructor and read back through getters, with
 * no setters. Identity rests on the account code alone: equals and hashCode both ignore the map,
 * so two instances with the same code but different maps compare equal and share a hash.
 */
package jaltenix.fd.model2.api.sessionpojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.salesforce.pojos.FlexMetadataInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SalesforceConfigPackageXmlSessionPojo extends BasePOJO {
	
	private static final long serialVersionUID = 6515532051425220009L;
	private String mSfAccountCode;
	/**
	 * getPackageMap returns this same reference as passed to the constructor, so a caller's later
	 * changes to the map show through this object.
	 */
	private Map<String, List<FlexMetadataInfo>> mPackageMap;
	
	public SalesforceConfigPackageXmlSessionPojo(){}
	
	public SalesforceConfigPackageXmlSessionPojo(String pSfAccountCode, Map<String, List<FlexMetadataInfo>> pPackageMap){
		mSfAccountCode = pSfAccountCode;
		mPackageMap = pPackageMap;
	}
	
	public String getSfAccountCode() {
		return mSfAccountCode;
	}
	
	public Map<String, List<FlexMetadataInfo>> getPackageMap() {
		return mPackageMap;
	}
	
	@Override
	public boolean equals(Object pObject){
		if(pObject instanceof SalesforceConfigPackageXmlSessionPojo){
			SalesforceConfigPackageXmlSessionPojo other = (SalesforceConfigPackageXmlSessionPojo)pObject;
			return FlexCommonUtils.areEqual(mSfAccountCode, other.getSfAccountCode());
		}
		return false;
	}
	
	@Override
	public int hashCode(){
		return Objects.hash(mSfAccountCode);
	}

}
