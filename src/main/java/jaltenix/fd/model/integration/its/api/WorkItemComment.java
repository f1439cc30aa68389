/*
 * Holds one work item comment as plain serializable data: its id, message text, and the user and
 * time of its creation and of its last update. Each getter and setter only returns or stores its
 * field, and nothing is checked or derived, so any field may be null.
 */
package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;
import java.util.Date;

/**
 * A comment on a work item, as read from its tracking system.
 */
public class WorkItemComment
	implements Serializable
{
	/**
	 * Fixed serialization version; changing the fields without raising it can make previously
	 * serialized comments fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	/** Id in the tracking system; a String or a number depending on the system. */
	private Serializable mId;
	private String mMessage;
	private WorkItemUser mCreatedBy;
	private Date mCreatedOn;
	private WorkItemUser mUpdatedBy;
	private Date mUpdatedOn;

	public Serializable getId()
	{
		return mId;
	}

	public void setId(Serializable pId)
	{
		mId = pId;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public void setMessage(String pMessage)
	{
		mMessage = pMessage;
	}

	public WorkItemUser getCreatedBy()
	{
		return mCreatedBy;
	}

	public void setCreatedBy(WorkItemUser pCreatedBy)
	{
		mCreatedBy = pCreatedBy;
	}

	public Date getCreatedOn()
	{
		return mCreatedOn;
	}

	public void setCreatedOn(Date pCreatedOn)
	{
		mCreatedOn = pCreatedOn;
	}

	public WorkItemUser getUpdatedBy()
	{
		return mUpdatedBy;
	}

	public void setUpdatedBy(WorkItemUser pUpdatedBy)
	{
		mUpdatedBy = pUpdatedBy;
	}

	public Date getUpdatedOn()
	{
		return mUpdatedOn;
	}

	public void setUpdatedOn(Date pUpdatedOn)
	{
		mUpdatedOn = pUpdatedOn;
	}

	@Override
	public String toString()
	{
		// The message text is left out; only the id, creator and creation time are shown.
		return getClass().getSimpleName() + " (id=" + mId + ", createdBy=" + mCreatedBy + ", createdOn=" + mCreatedOn + ")";
	}
}
