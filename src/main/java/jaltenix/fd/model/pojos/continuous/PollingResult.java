/*
 * Carries the outcome of one SCM poll. It holds the primary and secondary revision, the commit and
 * last-change dates, the log points, the SCM instance ids and whether a change was seen. The
 * setters and getters only store and return the values, and the poller fills in whichever ones
 * apply. toString summarises the main fields for logging.
 */
package jaltenix.fd.model.pojos.continuous;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class PollingResult extends BasePOJO {

	private static final long serialVersionUID = -6242605593719399034L;

	private String mRevision = null;
	private Date mCommitDate = null;
	private String mSecondaryRevision =null;

	private Date mLastChangeDate=null;
	private List<LogPoint> mLogs = null;

	/**
	 * The flag starts false and can only be turned on, through setChangeDetected.
	 */
	private boolean mChangeDetected = false;
	private Set<Long> mScmInstanceIds = null;



	public void setLastChangeDate(Date mLastChangeDate) {
		this.mLastChangeDate = mLastChangeDate;
	}

	public Date getLastChangeDate() {
		return mLastChangeDate;
	}

	public void setRevision(String pRevision) {
		mRevision = pRevision;
	}

	public String getRevision() {
		return mRevision;
	}

	/**
	 * This setter takes no argument and sets the flag to true. Nothing in this class clears it, so
	 * a new PollingResult is needed for a poll that detects no change.
	 */
	public void setChangeDetected() {
		mChangeDetected = true;
	}

	public boolean isChangeDetected() {
		return mChangeDetected;
	}

	public void setCommitDate(Date pCommitDate) {
		mCommitDate = pCommitDate;
	}

	public Date getCommitDate() {
		return mCommitDate;
	}

	public void setLogs(List<LogPoint> pLogs) {
		mLogs = pLogs;
	}

	public List<LogPoint> getLogs() {
		return mLogs;
	}

	public void setSecondaryRevision(String mSecondaryRevision) {
		this.mSecondaryRevision = mSecondaryRevision;
	}

	public String getSecondaryRevision() {
		return mSecondaryRevision;
	}

	public void setScmInstanceIds(Set<Long> mScmIds) {
		mScmInstanceIds = mScmIds;
	}

	public Set<Long> getScmInstanceIds() {
		return mScmInstanceIds;
	}

	@Override
	public String toString() {
		// The summary leaves out the last-change date and the SCM instance ids. It shows the
		// number of log points rather than their contents, for example "PollingResult(Change
		// Detected=true, Revision=r1, SecondaryRevision=null, Commit Date=null, Log Points
		// Count=3)".
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append("(");
		sb.append("Change Detected=" + mChangeDetected);
		sb.append(", Revision=" + mRevision);
		sb.append(", SecondaryRevision=" + mSecondaryRevision);
		sb.append(", Commit Date=" + mCommitDate);
		// A null log list prints "No logs.", while an empty list prints a count of 0.
		if (mLogs == null) {
			sb.append(", No logs.");
		} else {
			sb.append(", Log Points Count=" + mLogs.size());
		}
		sb.append(")");
		return sb.toString();
	}

}
