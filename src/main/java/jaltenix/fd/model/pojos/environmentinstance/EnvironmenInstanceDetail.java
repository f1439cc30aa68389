/*
 * Holds one environment instance's active flag, endpoint count and property counts for display.
 * The constructor derives an icon path from the flag once, and getConfiguredRate computes a
 * percentage from the counts on each call. setIsActive does not recompute the icon.
 */
package jaltenix.fd.model.pojos.environmentinstance;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class EnvironmenInstanceDetail  extends BasePOJO{
	private static final long serialVersionUID = 8490113697907097159L;
	
	private Long mEnvInstID;
	private String mIsActive;
	private String mIsActiveIcon;
	private Integer mEndpointCount;
	private Integer mConfiguredProperties;
	private Integer mTotalProperties;
	
	public void setEndpointCount (Integer pEndpointCount) {
		mEndpointCount = pEndpointCount;
	}
	
	public Integer getEndpointCount() {
		return mEndpointCount;
	}
	
	public EnvironmenInstanceDetail(Long pID, String pIsActive, Integer pEndpointCount, Integer pConfiguredProperties, Integer pTotalProperties)
	{
		mEnvInstID = pID;
		mIsActive = pIsActive;
		mIsActiveIcon = isActiveIcon(pIsActive);
		mEndpointCount = pEndpointCount;
		mConfiguredProperties = pConfiguredProperties;
		mTotalProperties = pTotalProperties;
	}
	
	/**
	 * An empty flag gives the Unknown icon, "Y" or "y" gives Active, and any other value, such as
	 * "N", gives Inactive.
	 */
	private String isActiveIcon(String pFlag) {
		if(FlexCommonUtils.isEmpty(pFlag)) return "/images/icons/Unknown.png";
		
		return "Y".equalsIgnoreCase(pFlag) ? "/images/icons/Active.png" : "/images/icons/Inactive.png";
	}
	
	public void setEnvInstID (Long pEnvInstID) {
		mEnvInstID = pEnvInstID;
	}
	
	public void setIsActive (String pIsActive) {
		mIsActive = pIsActive;
	}
	
	public Long getEnvInstID() {
		return mEnvInstID;
	}
	
	public String getIsActive() {
		return mIsActive;
	}
	
	public String getIsActiveIcon() {
		return mIsActiveIcon;
	}

	public Integer getConfiguredProperties() {
		return mConfiguredProperties;
	}

	public Integer getTotalProperties() {
		return mTotalProperties;
	}

	public void setConfiguredProperties(Integer pConfiguredProperties) {
		this.mConfiguredProperties = pConfiguredProperties;
	}

	public void setTotalProperties(Integer pTotalProperties) {
		this.mTotalProperties = pTotalProperties;
	}
	
	/**
	 * Requires non-null counts, since each comparison unboxes them. Zero endpoints give 0 and zero
	 * total properties give 100. Otherwise the division is done on integers before conversion, so
	 * 3 of 7 gives 300/7 = 42, returned as 42.0.
	 */
	public Float getConfiguredRate() {
		if(mEndpointCount == 0) return new Float(0.0f);
		if(mTotalProperties == 0) return new Float(100.0f);
		
		return (float)((mConfiguredProperties * 100) / mTotalProperties);
	}
}
