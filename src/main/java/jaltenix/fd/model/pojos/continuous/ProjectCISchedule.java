/*
 * Schedule for a single project trigger. adjustNextRun picks the next run from a one-shot override
 * date if one is set. Failing that, it uses the trigger's cron expression or a fixed number of
 * minutes from now, depending on the interval type. The is* methods pass straight through to the
 * wrapped ProjectTriggerSchedule.
 */
package jaltenix.fd.model.pojos.continuous;

import jaltenix.fd.model.enums.IntervalTypeEnum;
import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;

import java.util.Calendar;
import java.util.Date;

public class ProjectCISchedule extends CISchedule {

	private static final long serialVersionUID = 695677447358182135L;
	private ProjectTriggerSchedule mProjectTriggerSchedule;
	/**
	 * A one-shot override, volatile so that a value set from another thread is seen by the next
	 * call to adjustNextRun. That call uses it once and then clears it.
	 */
	private volatile Date mOverrideSchedule;

	public ProjectCISchedule(ProjectTriggerSchedule pProjectTriggerData, Date pDate) {
		super(pDate);
		mProjectTriggerSchedule = pProjectTriggerData;
	}

	public void setOverrideSchedule(Date pOverrideSchedule) {
		mOverrideSchedule = pOverrideSchedule;
	}

	public ProjectTriggerSchedule getProjectTriggerSchedule() {
		return mProjectTriggerSchedule;
	}

	@Override
	public void adjustNextRun() throws FDProjectPollingException{
		// The override wins over the interval. Clearing it means the call after that goes back to
		// the trigger's regular interval.
		if (mOverrideSchedule != null) {
			setNextRun(mOverrideSchedule);
			mOverrideSchedule = null;
		}
		else if (getProjectTriggerSchedule().getSchedulingData().getSchedulingInterval().getType().equals(IntervalTypeEnum.CRON)) {
			adjustNextRunFromCronExpression(getProjectTriggerSchedule().getSchedulingData().getSchedulingInterval().getCronExpression());
		}else {
			// The minutes are counted from the current time, not from the previous run. For
			// example, a 15-minute interval adjusted at 10:07 gives 10:22 whatever the previous
			// run time was.
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date());
			cal.add(Calendar.MINUTE, getProjectTriggerSchedule().getSchedulingData().getSchedulingInterval().getMinutes());
			setNextRun(cal.getTime());
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append(getClass().getSimpleName());
		sb.append(" (");
		// The identity hash tells apart, in logs, separate schedule objects that wrap equal
		// triggers.
		sb.append(System.identityHashCode(this));
		sb.append(")");
		sb.append(" Next Run at ");
		sb.append(getNextRun());
		if (getProjectTriggerSchedule() != null) {
			sb.append(" ");
			sb.append(getProjectTriggerSchedule().toString());
		}
		return sb.toString();
	}

	/**
	 * Unlike toString, these delegating methods do not check for a null trigger.
	 */
	public boolean isDeploy() {
		return mProjectTriggerSchedule.isDeploy();
	}

	public boolean isBuild() {
		return mProjectTriggerSchedule.isBuild();
	}

	public boolean isUtility() {
		return mProjectTriggerSchedule.isUtility();
	}

	public boolean isScheduleable() {
		return mProjectTriggerSchedule.isScheduleable();
	}

	public boolean isPollSCM() {
		return mProjectTriggerSchedule.isPollSCM();
	}

}
