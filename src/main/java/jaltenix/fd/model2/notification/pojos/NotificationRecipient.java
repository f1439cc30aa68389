/*
 * Holds a notification recipient's first name, last name and medium value. Equality and hashing
 * use only the medium value.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotificationRecipient extends BasePOJO
{
	private static final long serialVersionUID = -4338687609579802907L;
	
	private String mFirstName;
	private String mLastName;
	private String mMediumValue; // e.g. email address
	
	public NotificationRecipient()
	{
	}
	
	public NotificationRecipient( String pFirstName, String pLastName, String pMediumValue )
	{
		mFirstName = pFirstName;
		mLastName = pLastName;
		// Trims the value here, so a null medium value throws NullPointerException. setMediumValue
		// stores its argument untrimmed.
		mMediumValue = pMediumValue.trim();
	}

	@Override
	public boolean equals( Object pObj )
	{
		if( pObj instanceof NotificationRecipient ) {
			NotificationRecipient other = (NotificationRecipient)pObj;
			// Names are ignored, so two recipients with the same medium value but different names
			// are equal, and a Set keeps only one of them.
			return getMediumValue() == null ? other.getMediumValue() == null : getMediumValue().equals( other.getMediumValue() );
		} else {
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Hashes the same single field as equals, with 0 when it is null, so equal recipients
		// always hash alike.
		return getMediumValue() == null ? 0 : getMediumValue().hashCode();
	}

	public String getFirstName()
	{
		return mFirstName;
	}

	public String getLastName()
	{
		return mLastName;
	}

	public String getMediumValue()
	{
		return mMediumValue;
	}

	public void setMediumValue( String pMediumValue )
	{
		mMediumValue = pMediumValue;
	}
	
	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "@" + System.identityHashCode( this ) + " ("+
				mFirstName+"-"+mLastName+"-"+mMediumValue+")";
	}
}
