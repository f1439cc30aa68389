/*
 * Describes which environments a group may deploy to, either all of them through the flag or the
 * listed environment ids.
 */
package jaltenix.fd.model.pojos.rest.administration.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class DeploymentPermissionPojo extends BasePOJO {
	private static final long serialVersionUID = 6784169072950207568L;

	private Boolean mAllEnvironments;
	private List<Long> mEnvironments;

	public void setEnvironments(
		List<Long> pEnvironmentIds) {
		mEnvironments = pEnvironmentIds;
	}

	public List<Long> getEnvironments() {
		return mEnvironments;
	}

	/**
	 * A true value replaces the id list with a new empty list, so calling this after
	 * setEnvironments discards those ids. A null argument throws NullPointerException when it is
	 * unboxed.
	 */
	public void setAllEnvironments(Boolean pDeployAllEnvironments) {
		if (pDeployAllEnvironments) {
			List<Long> environments = new ArrayList<Long>();
			setEnvironments(environments);
		}
		mAllEnvironments = pDeployAllEnvironments;
	}

	public Boolean getAllEnvironments() {
		return mAllEnvironments;
	}
}
