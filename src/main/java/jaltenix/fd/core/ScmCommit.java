/*
 * Mutable, serializable bean for one source control commit: the ids of the commit and of its SCM
 * instance, the revision, author name and email, the message and the commit time. Getters and
 * setters pass values through unchanged, and every field starts as null.
 */
package jaltenix.fd.core;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One source control commit included in the project version a workflow runs for.
 */
public class ScmCommit implements Serializable
{
	private static final long serialVersionUID = -1873956317259030813L;

	private Long mCommitId;
	private Long mInstanceId;
	private String mRevision;
	private String mCommitUser;
	private String mCommitterEmail;
	private String mCommitMessage;
	/**
	 * A java.sql.Timestamp, which adds nanoseconds to the millisecond time of java.util.Date.
	 */
	private Timestamp mCommitDate;

	public ScmCommit()
	{
	}

	public Long getCommitId()
	{
		return mCommitId;
	}

	public void setCommitId(Long pCommitId)
	{
		mCommitId = pCommitId;
	}

	/**
	 * Id of the SCM instance the commit was read from.
	 */
	public Long getInstanceId()
	{
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId)
	{
		mInstanceId = pInstanceId;
	}

	public String getRevision()
	{
		return mRevision;
	}

	public void setRevision(String pRevision)
	{
		mRevision = pRevision;
	}

	public String getCommitUser()
	{
		return mCommitUser;
	}

	public void setCommitUser(String pCommitUser)
	{
		mCommitUser = pCommitUser;
	}

	public String getCommitterEmail()
	{
		return mCommitterEmail;
	}

	public void setCommitterEmail(String pCommitterEmail)
	{
		mCommitterEmail = pCommitterEmail;
	}

	public String getCommitMessage()
	{
		return mCommitMessage;
	}

	public void setCommitMessage(String pCommitMessage)
	{
		mCommitMessage = pCommitMessage;
	}

	public Timestamp getCommitDate()
	{
		return mCommitDate;
	}

	public void setCommitDate(Timestamp pCommitDate)
	{
		// Stores the caller's Timestamp object itself, and Timestamp is mutable, so changing that
		// object later also changes this commit's date.
		mCommitDate = pCommitDate;
	}

	@Override
	public String toString()
	{
		// Prints only the revision, author and date; a null date prints as null.
		return "ScmCommit[" + mRevision + " by " + mCommitUser + " at " + mCommitDate + "]";
	}
}
