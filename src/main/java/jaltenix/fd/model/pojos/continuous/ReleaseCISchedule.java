/*
 * Schedule for a release that groups several project triggers under one cron expression.
 * addProjectTrigger and removeProjectTriggers maintain the list of triggers. adjustNextRun uses a
 * one-shot override date if one is set, and otherwise the stored cron expression.
 */
package jaltenix.fd.model.pojos.continuous;

import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReleaseCISchedule extends CISchedule {

	private static final long serialVersionUID = -2813467446548659819L;
	private static final String CLZ_NAM = ReleaseCISchedule.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private Long mReleaseId;
	private String mCronExpression;
	/**
	 * Starts empty and is never null. The getter returns this same list, so callers that change it
	 * change this schedule's triggers.
	 */
	private List<ProjectTriggerSchedule> mProjectTriggerSchedules = new ArrayList<ProjectTriggerSchedule>();
	/**
	 * A one-shot override, volatile for visibility across threads. The next adjustNextRun uses it
	 * once and then clears it.
	 */
	private volatile Date mOverrideSchedule;

	public ReleaseCISchedule(Long pReleaseId, String pCronExpression, Date pDate) {
		super(pDate);
		mReleaseId = pReleaseId;
		mCronExpression = pCronExpression;
	}

	public void setOverrideSchedule(Date pOverrideSchedule) {
		mOverrideSchedule = pOverrideSchedule;
	}

	public void addProjectTrigger(ProjectTriggerSchedule pProjectTriggerData) {
		String methodName = "addProjectTrigger";
		LOG.logFine(methodName, "Adding project trigger {0} for ReleaseCISchedule", new Object[] { pProjectTriggerData });
		mProjectTriggerSchedules.add(pProjectTriggerData);
		// Each added trigger replaces the stored cron expression with its own, so the trigger
		// added last decides the release's schedule. This includes replacing the expression given
		// to the constructor. The trigger's scheduling data and interval must be set.
		mCronExpression = pProjectTriggerData.getSchedulingData().getSchedulingInterval().getCronExpression();
	}

	/**
	 * Removes every trigger whose project id matches, so duplicates for one project all go.
	 * pProjectId must not be null, because equals is called on it. The stored cron expression is
	 * left unchanged even if the trigger that set it is removed.
	 */
	public void removeProjectTriggers(Long pProjectId) {
		String methodName = "removeProjectTriggers";
		for (Iterator<ProjectTriggerSchedule> it = mProjectTriggerSchedules.iterator(); it.hasNext();) {
			ProjectTriggerSchedule d = it.next();
			if (pProjectId.equals(d.getProjectId())) {
				LOG.logFine(methodName, "Removing project trigger {0} for ReleaseCISchedule", new Object[] { d });
				// Removing through the iterator lets the loop delete entries while it walks the
				// list without raising ConcurrentModificationException.
				it.remove();
			}
		}
	}

	public Long getReleaseId() {
		return mReleaseId;
	}

	public String getCronExpression() {
		return mCronExpression;
	}

	public void setCronExpression(String pCronExpression) {
		mCronExpression = pCronExpression;
	}

	public List<ProjectTriggerSchedule> getProjectTriggerSchedules() {
		return mProjectTriggerSchedules;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append(getClass().getSimpleName());
		sb.append(" (");
		sb.append(System.identityHashCode(this));
		sb.append(")");
		sb.append(" Next Run at ");
		sb.append(getNextRun());
		sb.append(", Release - ");
		sb.append(mReleaseId);
		sb.append(", Schedule Build Expression - ");
		sb.append(mCronExpression);
		// Each trigger is written on its own indented line after the release summary.
		if (mProjectTriggerSchedules != null) {
			for (ProjectTriggerSchedule t : mProjectTriggerSchedules) {
				sb.append("\n");
				sb.append("    ");
				sb.append(t);
			}
		}
		return sb.toString();
	}

	@Override
	public void adjustNextRun() throws FDProjectPollingException {	
		// The override is consumed once. After that, the next run comes from the cron expression,
		// and a parse failure raises FDProjectPollingException.
		if (mOverrideSchedule != null) {
			setNextRun(mOverrideSchedule);
			mOverrideSchedule = null;
		}
		else adjustNextRunFromCronExpression(mCronExpression);
	}
}
