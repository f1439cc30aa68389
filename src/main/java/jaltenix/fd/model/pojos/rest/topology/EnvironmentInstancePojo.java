/*
 * Describes the pairing of one environment with one instance: an active flag, the endpoints on
 * that pairing and the property values set for it. validate hands each PropertyValuePojo to that
 * object's own validate. toString builds a one-line summary that uses each property's own
 * toString, so property values stay out of the text.
 */
package jaltenix.fd.model.pojos.rest.topology;

import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class EnvironmentInstancePojo extends BasePOJO {
	private static final long	serialVersionUID	= 1056119719631008051L;

	private Long				mEnvironmentId;

	private Long				mInstanceId;

	/**
	 * A boxed Boolean, so it can be null, and toString then prints "null".
	 */
	private Boolean				mIsActive;

	private List<EnvInstEndPointPojo> 	mEndPoints;

	private List<PropertyValuePojo> 	mProperties;

	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setEndPoints(List<EnvInstEndPointPojo> pEndPoints) {
		mEndPoints = pEndPoints;
	}

	public List<EnvInstEndPointPojo> getEndPoints() {
		return mEndPoints;
	}

	public void setProperties(List<PropertyValuePojo> pProperties) {
		mProperties = pProperties;
	}

	public List<PropertyValuePojo> getProperties() {
		return mProperties;
	}

	/**
	 * Stops at the first property that throws, and a null property list passes.
	 */
	public void validate() throws FlexCheckedException{
		if(mProperties != null) {
			for(PropertyValuePojo property: mProperties) {
				property.validate();
			}
		}
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("environmentId: ");
		sb.append(mEnvironmentId);
		sb.append(", ");	    
		sb.append("instanceId: ");
		sb.append(mInstanceId);
		sb.append(", ");
		sb.append("isActive: ");
		sb.append(mIsActive);
		sb.append(", ");
		sb.append("endpoints: ");
		sb.append(mEndPoints);
		sb.append(", ");
		sb.append("properties: ");
		// Each property is wrapped as {"..."} and followed by ", ". Two properties therefore print
		// as [{"p1"}, {"p2"}, ], and a null list prints as [].
		sb.append("[");
		if(mProperties != null) {
			for(PropertyValuePojo property : mProperties) {
				sb.append("{\"" + property + "\"}, ");
			}
		}
		sb.append("]");
		return sb.toString();
	}
}
