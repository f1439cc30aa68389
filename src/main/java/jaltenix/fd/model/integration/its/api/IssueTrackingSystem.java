package jaltenix.fd.model.integration.its.api;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the issue tracking system integrations. An instance carries the name of its issue
 * tracking system and the properties of the instance it talks to (URL, credentials, patterns);
 * subclasses read those properties and implement the calls to the tracking system.
 * Instances are made with the no-argument constructor and then configured through the setters.
 */
public abstract class IssueTrackingSystem
{
	/**
	 * Instance properties keyed by property name; set by setProperties.
	 */
	protected Map<String, Serializable> mProperties = new HashMap<>();

	private String mIssueTrackingSystemName;

	public IssueTrackingSystem()
	{
		super();
	}

	/**
	 * Replaces the instance properties; a null map leaves the system with no properties.
	 */
	public void setProperties(Map<String, Serializable> pProperties)
	{
		mProperties = pProperties == null ? new HashMap<>() : pProperties;
	}

	/**
	 * @return the instance properties, never null
	 */
	public Map<String, Serializable> getProperties()
	{
		return mProperties;
	}

	public String getIssueTrackingSystemName()
	{
		return mIssueTrackingSystemName;
	}

	public void setIssueTrackingSystemName(String pIssueTrackingSystemName)
	{
		mIssueTrackingSystemName = pIssueTrackingSystemName;
	}

	/**
	 * Reads the work item from the tracking system and sets its description and type.
	 */
	public abstract void populateWorkItem(WorkItem pWorkItem)
		throws ApiException;

	/**
	 * @return link to the work item in the tracking system
	 */
	public abstract String getWorkItemURL(WorkItem pWorkItem)
		throws ApiException;

	public abstract void addCommentToWorkItem(WorkItem pWorkItem, String pComment)
		throws ApiException;

	/**
	 * @param pStatus the target status, as a name or as the key of one of getAvailableWorkItemStatuses
	 */
	public abstract void changeWorkItemStatusTo(WorkItem pWorkItem, Serializable pStatus)
		throws ApiException;

	public abstract String getWorkItemStatus(WorkItem pWorkItem)
		throws ApiException;

	/**
	 * Verifies that the tracking system is reachable with the current properties; throws when not.
	 */
	public abstract void checkConnection()
		throws ApiException;

	/**
	 * @param pChangeLogMessages commit messages to search
	 * @param pPatterns work item number patterns (prefixes) configured for the project
	 * @return the work item numbers found in the messages
	 */
	public abstract Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogMessages, List<String> pPatterns)
		throws ApiException;

	public abstract Collection<WorkItemComment> getWorkItemComments(WorkItem pWorkItem, int pOffset, int pLimit)
		throws ApiException;

	public abstract Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pWorkItem, int pOffset, int pLimit)
		throws ApiException;

	public abstract Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pWorkItem)
		throws ApiException;

	public abstract WorkItemDetails getWorkItem(WorkItem pWorkItem)
		throws ApiException;

	/**
	 * @return the content of the attachment; the caller closes it
	 */
	public abstract InputStream getWorkItemAttachmentContent(WorkItem pWorkItem, Serializable pAttachmentId)
		throws ApiException;

	public abstract List<WorkItemDetails> getWorkItems(List<WorkItem> pWorkItems)
		throws ApiException;

	/**
	 * @return the statuses the work item can be moved to
	 */
	public abstract List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pWorkItem)
		throws ApiException;

	/**
	 * Shows the class and name only; the properties hold credentials and are left out.
	 */
	@Override
	public String toString()
	{
		return getClass().getName() + " (name=" + mIssueTrackingSystemName + ")";
	}
}
