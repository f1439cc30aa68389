/*
 * Carries a notification test request: event and medium types, the id of the test data, a
 * string-to-string map of component templates, and the recipients. Every setter stores its
 * argument as given.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;
import java.util.Map;

public class NotificationTestRequest extends BasePOJO
{
	private static final long serialVersionUID = 5962186968496100747L;
	
	private String mNotificationEventType;
	private String mNotificationMediumType;
	private Long mTestDataId;
	
	/**
	 * The setter keeps the caller's map reference, so changes the caller makes later show through
	 * getComponentTemplates.
	 */
	private Map<String,String> mComponentTemplates;
	/**
	 * Stored the same way as the map above, with no copy made.
	 */
	private List<NotificationRecipient> mRecipients;

	public void setNotificationEventType( String pNotificationEventType ) {
		mNotificationEventType = pNotificationEventType;
	}

	public String getNotificationEventType() {
		return mNotificationEventType;
	}

	public void setNotificationMediumType( String pNotificationMediumType ) {
		mNotificationMediumType = pNotificationMediumType;
	}

	public String getNotificationMediumType() {
		return mNotificationMediumType;
	}

	public void setTestDataId( Long pId ) {
		mTestDataId = pId;
	}

	public Long getTestDataId() {
		return mTestDataId;
	}

	public void setComponentTemplates( Map<String,String> pComponentTemplates ) {
		mComponentTemplates = pComponentTemplates;
	}

	public Map<String,String> getComponentTemplates() {
		return mComponentTemplates;
	}

	public void setRecipients( List<NotificationRecipient> pRecipients ) {
		mRecipients = pRecipients;
	}

	public List<NotificationRecipient> getRecipients() {
		return mRecipients;
	}

	@Override
	public String toString() {
		// Prints the test data id, event type and medium type. Templates and recipients are left
		// out.
		return getClass().getName() + "@" + System.identityHashCode( this ) + " ("+mTestDataId+":"+mNotificationEventType+":"+mNotificationMediumType+")";
	}
	

}
