/*
 * Holds the input for a notification preview: event type, medium type, an id, and the template
 * text to render.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotificationPreviewRequest extends BasePOJO
{
	private static final long serialVersionUID = 636849215991413749L;
	
	private String mNotificationEventType;
	private String mNotificationMediumType;
	private Long mId;
	private String mTemplateText;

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

	public void setId( Long pId ) {
		mId = pId;
	}

	public Long getId() {
		return mId;
	}

	public void setTemplateText( String pTemplateText ) {
		mTemplateText = pTemplateText;
	}

	public String getTemplateText() {
		return mTemplateText;
	}
	
	@Override
	public String toString() {
		// Prints the id, event type and medium type joined by colons, for example
		// "(7:EVT:MEDIUM)". The template text is left out, so long templates never reach this
		// string.
		return getClass().getName() + "@" + System.identityHashCode( this ) + " ("+mId+":"+mNotificationEventType+":"+mNotificationMediumType+")";
	}

}
