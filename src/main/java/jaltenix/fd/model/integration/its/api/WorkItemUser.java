package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;

/**
 * A user of an issue tracking system (author, assignee, updater).
 */
public class WorkItemUser
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Id in the tracking system; a String or a number depending on the system. */
	private Serializable mId;
	private String mUsername;
	private String mEmail;

	public Serializable getId()
	{
		return mId;
	}

	public void setId(Serializable pId)
	{
		mId = pId;
	}

	public String getUsername()
	{
		return mUsername;
	}

	public void setUsername(String pUsername)
	{
		mUsername = pUsername;
	}

	public String getEmail()
	{
		return mEmail;
	}

	public void setEmail(String pEmail)
	{
		mEmail = pEmail;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " (id=" + mId + ", username=" + mUsername + ", email=" + mEmail + ")";
	}
}
