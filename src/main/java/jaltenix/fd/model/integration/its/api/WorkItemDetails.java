package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of a work item read live from its tracking system (title, status, assignee, labels),
 * together with the ids of the issue tracking system and instance it came from.
 */
public class WorkItemDetails
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Id in the tracking system; a String or a number depending on the system. */
	private Serializable mId;
	private String mKey;
	private String mTitle;
	private String mDescription;
	private String mStatus;
	private WorkItemUser mAssignee;
	private List<String> mLabels = new ArrayList<>();
	private Long mIssueTrackingSystemId;
	private Long mInstanceId;

	public WorkItemDetails()
	{
		super();
	}

	public Serializable getId()
	{
		return mId;
	}

	public void setId(Serializable pId)
	{
		mId = pId;
	}

	public String getKey()
	{
		return mKey;
	}

	public void setKey(String pKey)
	{
		mKey = pKey;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(String pTitle)
	{
		mTitle = pTitle;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(String pDescription)
	{
		mDescription = pDescription;
	}

	public String getStatus()
	{
		return mStatus;
	}

	public void setStatus(String pStatus)
	{
		mStatus = pStatus;
	}

	public WorkItemUser getAssignee()
	{
		return mAssignee;
	}

	public void setAssignee(WorkItemUser pAssignee)
	{
		mAssignee = pAssignee;
	}

	public List<String> getLabels()
	{
		return mLabels;
	}

	public void setLabels(List<String> pLabels)
	{
		mLabels = pLabels;
	}

	public Long getIssueTrackingSystemId()
	{
		return mIssueTrackingSystemId;
	}

	public void setIssueTrackingSystemId(Long pIssueTrackingSystemId)
	{
		mIssueTrackingSystemId = pIssueTrackingSystemId;
	}

	public Long getInstanceId()
	{
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId)
	{
		mInstanceId = pInstanceId;
	}

	@Override
	public String toString()
	{
		return getClass().getName() + " (id=" + mId + ", key=" + mKey + ", title=" + mTitle + ", status=" + mStatus + ")";
	}
}
