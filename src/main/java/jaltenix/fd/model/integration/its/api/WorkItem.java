package jaltenix.fd.model.integration.its.api;

/**
 * A work item (ticket, issue) of an issue tracking system, as the integrations read and change it.
 */
public interface WorkItem
{
	/**
	 * @return work item number, e.g. "PROJ-12"
	 */
	String getNumber();

	/**
	 * @return id of the stored work item row, or null when the item is not stored
	 */
	Long getInternalId();

	String getDescription();

	void setDescription(String pDescription);

	String getType();

	void setType(String pType);

	/**
	 * @return link to the work item in its tracking system
	 */
	String getURL();

	/**
	 * @return current status, or null when it is not known
	 */
	String getStatus();

	/**
	 * Adds a comment to the work item in its tracking system.
	 */
	void addComment(String pComment);

	/**
	 * Moves the work item to the given status in its tracking system.
	 */
	void changeStatus(String pStatus);
}
