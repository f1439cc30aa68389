/*
 * Holds a rendered preview text together with the id it belongs to. toString shows only that id.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotificationPreviewResponse extends BasePOJO
{
	private static final long serialVersionUID = 712724933052545844L;
	
	private String mText;
	private Long mId;
	
	public void setText( String pText ) {
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setId( Long pId ) {
		mId = pId;
	}

	public Long getId() {
		return mId;
	}

	@Override
	public String toString() {
		return getClass().getName() + "@" + System.identityHashCode( this ) + " ("+mId+")";
	}

}
