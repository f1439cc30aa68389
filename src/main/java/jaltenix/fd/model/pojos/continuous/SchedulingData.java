/*
 * Scheduling settings that hold one SchedulingInterval. clone makes a shallow copy, so the copy
 * and the original share the same SchedulingInterval object.
 */
package jaltenix.fd.model.pojos.continuous;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class SchedulingData extends BasePOJO implements Cloneable {

	private static final long serialVersionUID = -5611256236741783190L;

	private SchedulingInterval mSchedulingInterval = null;

	public SchedulingData() {

	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SchedulingData clone = (SchedulingData)super.clone();
		return clone;
	}

	public void setSchedulingInterval(SchedulingInterval pSchedulingInterval){
		mSchedulingInterval = pSchedulingInterval;
	}

	public SchedulingInterval getSchedulingInterval(){
		return mSchedulingInterval;
	}

}
