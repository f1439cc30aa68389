/*
 * Holds four severity counts, critical, high, medium and low, as boxed Integers with plain setters
 * and getters; no total is computed and null stays distinct from zero.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ScanResultPojo extends BasePOJO 
{
	private static final long serialVersionUID = 1368461687121321383L;

	private Integer mCriticalCount;
	private Integer mHighCount;
	private Integer mMediumCount;
	private Integer mLowCount;

	public void setCriticalCount(Integer pCriticalCount) {
		this.mCriticalCount = pCriticalCount;
	}
	
	public Integer getCriticalCount() {
		return mCriticalCount;
	}
	
	public void setHighCount(Integer pHighCount) {
		this.mHighCount = pHighCount;
	}
	
	public Integer getHighCount() {
		return mHighCount;
	}

	/**
	 * The value passed as pEdiumCount is stored in mMediumCount.
	 */
	public void setMediumCount(Integer pEdiumCount) {
		this.mMediumCount = pEdiumCount;
	}
	
	public Integer getMediumCount() {
		return mMediumCount;
	}

	public void setLowCount(Integer pLowCount) {
		this.mLowCount = pLowCount;
	}

	public Integer getLowCount() {
		return mLowCount;
	}
	
}
