package jaltenix.fd.core;

import java.io.Serializable;

/**
 * An issue (work item) of an issue tracking system linked to the project version a workflow runs
 * for.
 */
public class ITSIssue implements Serializable
{
	private static final long serialVersionUID = 8421630947710338165L;

	private final String mIssueNumber;
	private final Long mIssueId;
	private final Long mInstanceId;
	private final String mDescription;

	/**
	 * @param pIssueNumber issue number as shown by the tracking system
	 * @param pIssueId     id of the work item row
	 * @param pInstanceId  id of the tracking system instance
	 * @param pDescription issue description
	 */
	public ITSIssue(String pIssueNumber, Long pIssueId, Long pInstanceId, String pDescription)
	{
		mIssueNumber = pIssueNumber;
		mIssueId = pIssueId;
		mInstanceId = pInstanceId;
		mDescription = pDescription;
	}

	public String getIssueNumber()
	{
		return mIssueNumber;
	}

	public Long getIssueId()
	{
		return mIssueId;
	}

	public Long getInstanceId()
	{
		return mInstanceId;
	}

	public String getDescription()
	{
		return mDescription;
	}

	@Override
	public String toString()
	{
		return "ITSIssue[" + mIssueNumber + ", instance=" + mInstanceId + "]";
	}
}
