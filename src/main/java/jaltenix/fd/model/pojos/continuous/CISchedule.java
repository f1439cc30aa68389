/*
 * Base class for polling schedules that keeps the date of the next run and a flag saying whether
 * the current run has been submitted. Subclasses implement adjustNextRun to move to the following
 * run. They can call adjustNextRunFromCronExpression to take that date from a cron expression.
 */
package jaltenix.fd.model.pojos.continuous;

import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.text.ParseException;
import java.util.Date;

public abstract class CISchedule extends BasePOJO {

	private static final long serialVersionUID = 2459920590049034220L;
	private Date mNextRun = null;
	/**
	 * The flag is volatile so that a value set by one thread is seen by other threads that call
	 * isSubmitted.
	 */
	private volatile boolean mSubmitted = false;

	public CISchedule(Date pInitialRun) {
		setNextRun(pInitialRun);
	}

	public void setNextRun(Date pNextRun) {
		mNextRun = pNextRun;
	}
	public Date getNextRun() {
		return mNextRun;
	}

	public void setSubmitted(boolean pSubmitted) {
		mSubmitted = pSubmitted;
	}
	public boolean isSubmitted() {
		return mSubmitted;
	}

	/**
	 * A parse failure leaves the next run unchanged and is reported as FDProjectPollingException
	 * with code CRON_PARSE_FAILED. Otherwise the next run is replaced by whatever date
	 * FlexCronExpression returns.
	 */
	protected void adjustNextRunFromCronExpression(String pCronExpression) throws FDProjectPollingException {
		try {
			FlexCronExpression fce = new FlexCronExpression(pCronExpression);
			setNextRun(fce.getNextAvailableTime());
		} catch (ParseException e) {
			throw new FDProjectPollingException("CRON_PARSE_FAILED", "Unable to parse the cron expression: " + pCronExpression, e);
		}
	}

	public abstract void adjustNextRun() throws FDProjectPollingException;

}
