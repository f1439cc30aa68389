package jaltenix.fd.model.pojos.environment;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class EnvironmentDetails extends BasePOJO{
	private static final long serialVersionUID = -3971918003598480366L;
	private Long mEnvironmentID;
	private String mCode;
	private String mName;
	private boolean mActive;
	private boolean mBuildEnvironment;
	private Integer mSortNumber;
	
	/**
	 * Two details are equal when both the environment id and code match; name, flags and sort
	 * number are ignored.
	 */
	@Override
	public boolean equals(Object pObject)
	{
		if(this == pObject) return true;
		
		if(!(pObject instanceof EnvironmentDetails)) return false;
		
		EnvironmentDetails other = (EnvironmentDetails)pObject;
		
		if(FlexCommonUtils.areNotEqual(this.mEnvironmentID, other.mEnvironmentID)) return false;
		
		if(FlexCommonUtils.areNotEqual(this.mCode, other.mCode)) return false;
		
		return true;
	}
	
	/**
	 * Uses the same two fields as equals, joined as a string; for example id 5 and code "DEV" hash
	 * as "5DEV", and nulls become the text "null".
	 */
	@Override
	public int hashCode()
	{
		return (this.mEnvironmentID+mCode).hashCode();
	}

	/**
	 * @param pEnvironmentID the mEnvironmentID to set
	 */
	public void setEnvironmentID(Long pEnvironmentID) {
		mEnvironmentID = pEnvironmentID;
	}

	/**
	 * @return the mEnvironmentID
	 */
	public Long getEnvironmentID() {
		return mEnvironmentID;
	}

	/**
	 * @param pCode the mCode to set
	 */
	public void setCode(String pCode) {
		mCode = pCode;
	}

	/**
	 * @return the mCode
	 */
	public String getCode() {
		return mCode;
	}

	/**
	 * @param pName the mName to set
	 */
	public void setName(String pName) {
		mName = pName;
	}

	/**
	 * @return the mName
	 */
	public String getName() {
		return mName;
	}

	/**
	 * @param pActive the mActive to set
	 */
	public void setActive(boolean pActive) {
		mActive = pActive;
	}

	/**
	 * @return the mActive
	 */
	public boolean isActive() {
		return mActive;
	}

	/**
	 * @param pBuildEnvironment the mBuildEnvironment to set
	 */
	public void setBuildEnvironment(boolean pBuildEnvironment) {
		mBuildEnvironment = pBuildEnvironment;
	}

	/**
	 * @return the mBuildEnvironment
	 */
	public boolean isBuildEnvironment() {
		return mBuildEnvironment;
	}

	/**
	 * @param pSortNumber the mSortNumber to set
	 */
	public void setSortNumber(Integer pSortNumber) {
		mSortNumber = pSortNumber;
	} 

	/**
	 * @return the mSortNumber
	 */
	public Integer getSortNumber() {
		return mSortNumber;
	}
}
