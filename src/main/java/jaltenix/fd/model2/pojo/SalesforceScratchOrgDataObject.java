/*
 * Holds a list of FlexSalesforceScratchOrgObject entries and a Created flag, each set and read
 * through a plain setter/getter pair with no checks.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ffi.salesforce.pojos.FlexSalesforceScratchOrgObject;

import java.util.List;

public class SalesforceScratchOrgDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = -1035862885380161329L;
	
	private List<FlexSalesforceScratchOrgObject> mFlexSalesforceScratchOrgObjects;
	/**
	 * Boolean wrapper, so it has three states: null until set, then true or false.
	 */
	private Boolean mCreated;

	public void setFlexSalesforceScratchOrgObjects(List<FlexSalesforceScratchOrgObject> pFlexSalesforceScratchOrgObjects) {
		mFlexSalesforceScratchOrgObjects = pFlexSalesforceScratchOrgObjects;
	}

	public List<FlexSalesforceScratchOrgObject> getFlexSalesforceScratchOrgObjects() {
		return mFlexSalesforceScratchOrgObjects;
	}
	
	public void setCreated(Boolean pCreated) {
		mCreated = pCreated;
	}
	
	public Boolean getCreated() {
		return mCreated;
	}
}
