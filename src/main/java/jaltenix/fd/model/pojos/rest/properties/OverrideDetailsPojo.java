/*
 * Carries an optional environment id and instance id that scope a property value.
 * PropertyValuePojo copies both into its lookup key and its property key object, and either id may
 * stay null.
 */
package jaltenix.fd.model.pojos.rest.properties;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class OverrideDetailsPojo extends BasePOJO {
	
	private static final long serialVersionUID = -4938029207493560350L;

	private Long	mEnvironmentId;
	
	private Long 	mInstanceId;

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

}
