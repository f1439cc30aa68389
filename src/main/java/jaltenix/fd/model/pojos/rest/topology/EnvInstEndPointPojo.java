/*
 * Describes one endpoint on an environment instance by id and name, together with a list of
 * resource type ids and a list of resource names. It has no logic beyond its accessors.
 */
package jaltenix.fd.model.pojos.rest.topology;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class EnvInstEndPointPojo extends BasePOJO {
	
	private Long mEndPointId;
	
	private String mEndPointName;
	
	private List<Long> 	mResourceTypeIds;
	
	private List<String> 	mResourceNames;

	public void setEndPointId(Long pEndPointId) {
		mEndPointId = pEndPointId;
	}

	public Long getEndPointId() {
		return mEndPointId;
	}

	/**
	 * The ResourceIds accessors read and write the mResourceTypeIds field, and the list is kept by
	 * reference.
	 */
	public void setResourceIds(List<Long> pResourceTypeIds) {
		mResourceTypeIds = pResourceTypeIds;
	}

	public List<Long> getResourceIds() {
		return mResourceTypeIds;
	}

	public void setEndPointName(String pEndPointName) {
		mEndPointName = pEndPointName;
	}

	public String getEndPointName() {
		return mEndPointName;
	}

	public void setResourceNames(List<String> pResourceNames) {
		mResourceNames = pResourceNames;
	}

	public List<String> getResourceNames() {
		return mResourceNames;
	}
	
	
}
