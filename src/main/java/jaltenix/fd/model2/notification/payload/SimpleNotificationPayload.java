package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Payload class that is the standard payload to use when creating instances of SimpleNotification objects. SimpleNotification
 * objects differ from normal notifications because there is no event picked up from the system that then goes and 
 * creates the instance, the instance is created as part of a use case and per user request; this means that there
 * does not exist a requirement for recipients to automatically be picked up from org settings or subscriptions; it
 * also means there isn't an instance of EventData that stores data as occurrences of data attributes, therefore no
 * instances of EventDataDetail.
 * 
 */
public abstract class SimpleNotificationPayload implements NotificationPayload {
	/**
	 * Starts as an empty mutable list; setRecipients replaces the reference and may set it to
	 * null.
	 */
	private List<NotificationRecipient> mRecipients = new ArrayList<NotificationRecipient>();
	private Long mId;
	
	public SimpleNotificationPayload(Long pId) {
		mId = pId;
	} /* END Constructor */
	
	/**
	 * {@inheritDoc}<br/>
	 * NOTE: This does nothing because recipients should be set manually by whoever is creating the notification instance.
	 */
	@Override
	public void addRecipients() {
		// do nothing
	} /* END addRecipients() Function */
	
	/**
	 * Stores the caller's list reference as is, so later changes to that list show up in
	 * getRecipients.
	 */
	public void setRecipients(List<NotificationRecipient> pRecipients) {
		mRecipients = pRecipients;
	} /* END setRecipients() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	public List<NotificationRecipient> getRecipients() {
		return mRecipients;
	} /* END getRecipients() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	public boolean hasAttachments() {
		// Always false, matching the always-empty list from getAttachments; subclasses must
		// override both together.
		return false;
	} /* END hasAttachments() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	public List<EmailAttachment> getAttachments() throws SQLException {
		return Collections.emptyList();
	} /* END getAttachments() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	public String getHumanTaskIdentityUuid() {
		// Simple notifications are not tied to a human task, so there is no identity uuid.
		return null;
	} /* END getHumanTaskIdentityUuid() Function */

	/** 
	 * {@inheritDoc}<br/>
	 */
	@Override
	public Long getId() {
		return mId;
	} /* END getId() Function */

} /* END SimpleNotificationPayload() Class */
