/*
 * Holds a task's cron expression and id and works out the next time the task is due from that
 * expression. getNextTime parses the expression with FlexCronExpression the first time it is
 * called and caches the result in mNextTime. getNextTimeString formats that same cached value for
 * display.
 */
package jaltenix.fd.model.pojos.approval;

import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class CompletedProjectScheduledTask extends BasePOJO {

	private static final long serialVersionUID = 8498172693973430408L;
	private String mCronExpression = null;
	private Long mTaskId = null;
	private Date mNextTime = null;

	public String getNextTimeString() {
		Date date = getNextTime();
		if (date != null)
			return FlexDateTimeUtils.dateToString(date, "MM/dd/yyyy HH:mm", TimeZone.getDefault());
		// The empty string is returned only when there is no cron expression, because getNextTime
		// throws for every other failure.
		return "";
	}

	public Date getNextTime() {
		// The result is computed once and then reused. setCronExpression does not reset mNextTime,
		// so a new expression set after the first call does not change the returned time. A null
		// or empty expression skips the block and returns null without an error.
		if (mNextTime == null && FlexCommonUtils.isNotEmpty(mCronExpression)) {
			try {
				FlexCronExpression fce = new FlexCronExpression(mCronExpression);
				mNextTime = fce.getNextAvailableTime();
			} catch (ParseException e) {
				// getNextTime has no throws clause, so FlexDeployAPIException is unchecked, and
				// callers of either getter must expect it at run time.
				throw new FlexDeployAPIException("FDCR-05517", "Failed to get next time : " + e.getMessage(), e);
			}
			// An expression that parses but yields no time throws here instead of returning null.
			// A null return therefore means only that no expression was set.
			if (mNextTime == null) { 
				throw new FlexDeployAPIException("FDCR-05517", "No available next time for cron expression: " + mCronExpression);
			}
		}
		return mNextTime;
	}

	public void setCronExpression(String pScheduledTime) {
		mCronExpression = pScheduledTime;
	}

	public String getCronExpression() {
		return mCronExpression;
	}

	public void setTaskId(Long pTaskId) {
		mTaskId = pTaskId;
	}

	public Long getTaskId() {
		return mTaskId;
	}

}
