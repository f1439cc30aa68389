package jaltenix.fd.model.pojos.webhook;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 *
 * JAVA BEAN
 *
 * Models a webhook provider property
 *
 */
public class WebhookProperty extends BasePOJO {
	
	private static final long serialVersionUID = 8747730017598327934L;
	
	private String mName;
	private String mValue;
	private Boolean mIsEncrypted;
	private Long mCredentialId;
	

	/**
	 * Set name of property
	 * @param pName the name of property
	 */
	public void setName(final String pName) {
		mName = pName;
	}
	
	
	/**
	 * Get name
	 * @return name
	 */
	public String getName() {
		return mName;
	}
	

	/**
	 * Set value of property
	 * @param pValue the value of property
	 */
	public void setValue(final String pValue) {
		mValue = pValue;
	}
	
	
	/**
	 * Get value of property
	 * @return value of property
	 */
	public String getValue() {
		return mValue;
	}
	

	/**
	 * Set flag indicating if property is encrypted
	 * @param pIsEncrypted indicates if property is encrypted
	 */
	public void setIsEncrypted(final Boolean pIsEncrypted) {
		mIsEncrypted = pIsEncrypted;
	}
	
	
	/**
	 * Is property encrypted
	 * @return is property encrypted
	 */
	public Boolean isEncrypted() {
		// Returns the Boolean as stored, which may be null; unboxing it into a boolean then
		// throws.
		return mIsEncrypted;
	}
	

	/**
	 * Set credentials id
	 * @param pCredentialId the id of credentials
	 */
	public void setCredentialId(final Long pCredentialId) {
		mCredentialId = pCredentialId;
	}
	
	
	/**
	 * Get id of credentials
	 * @return id of credentials
	 */
	public Long getCredentialId() {
		return mCredentialId;
	}


	/**
	 * Equality and hashing use the name only, so properties with the same name but different
	 * values count as duplicates in a set. A null name throws here.
	 */
	@Override
	public int hashCode() {
		return mName.hashCode();
	}


	@Override
	public boolean equals(Object pObject) {
		if (pObject instanceof WebhookProperty) {
			WebhookProperty other = (WebhookProperty) pObject;
			// Throws a NullPointerException if this property's name is null. Another property with
			// a null name only gives false.
			return mName.equals(other.mName);
		}
		
		return false;
	}
}
