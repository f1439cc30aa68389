package jaltenix.fd.model.pojos.webhook;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * JAVA BEAN
 *
 * Models a webhook provider
 *
 */
public class WebhookProvider extends BasePOJO {

	private Long mProviderId;
	private String mName;
	private Integer mSequenceNumber;
	private Boolean mIsActive;
	private Boolean mIsReadonly;
	private String mMatchScript;
	/**
	 * Held in a HashSet keyed by property name, so adding a second property with an existing name
	 * is ignored.
	 */
	private Set<WebhookProperty> mProperties;

	/**
	 * C'tor
	 */
	public WebhookProvider() {
		mProperties = new HashSet<WebhookProperty>();
	}
	
	/**
	 * Set provider id
	 * @param pProviderId the provider id
	 */
	public void setProviderId(final Long pProviderId) {
		mProviderId = pProviderId;
	}
	
	
	/**
	 * Get provider id
	 * @return provider id
	 */
	public Long getProviderId() {
		return mProviderId;
	}
	

	/**
	 * Set name
	 * @param pName the name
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
	 * Set sequence number of provider
	 * @param pSequenceNumber the sequence number
	 */
	public void setSequenceNumber(final Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}
	
	
	/**
	 * Get sequence number of provider
	 * @return sequence number
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	

	/**
	 * Set if active
	 * @param pIsActive the is active
	 */
	public void setIsActive(final Boolean pIsActive) {
		mIsActive = pIsActive;
	}
	
	
	/**
	 * Get if active
	 * @return if active
	 */
	public Boolean getIsActive() {
		return mIsActive;
	}
	

	/**
	 * Set if readonly
	 * @param pIsReadonly the is readonly
	 */
	public void setIsReadonly(final Boolean pIsReadonly) {
		mIsReadonly = pIsReadonly;
	}
	
	
	/**
	 * Get if readonly
	 * @return if readonly
	 */
	public Boolean getIsReadonly() {
		return mIsReadonly;
	}	
	

	/**
	 * Set match script
	 * @param pMatchScript the match script
	 */
	public void setMatchScript(final String pMatchScript) {
		mMatchScript = pMatchScript;
	}
	
	
	/**
	 * Get match script
	 * @return match script
	 */
	public String getMatchScript() {
		return mMatchScript;
	}
	

	/**
	 * Set provider properties
	 * @param pProperties properties
	 */
	public void setProperties(final Set<WebhookProperty> pProperties) {
		// Keeps the caller's set as given, so addProperty writes into it, and null makes
		// addProperty throw.
		mProperties = pProperties;
	}
	
	
	/**
	 * Get provider properties
	 * @return properties
	 */
	public Set<WebhookProperty> getProperties() {
		return mProperties;
	}	
	
	
	
	/**
	 * Add provider property
	 * @param pProperty the provider property
	 */
	public void addProperty(final WebhookProperty pProperty) {
		// Do not rename a property after adding it, since its hash is taken from the name and the
		// set can no longer find it.
		mProperties.add(pProperty);
	}
	
	/**
	 * Throws a NullPointerException if the provider id is unset. For example, id 7 gives
	 * "WH_PROVIDER_7". The "WH_PROVIDER_" prefix keeps these keys apart from function keys with
	 * the same number.
	 */
	public String getScriptKey(){
		return "WH_PROVIDER_".concat(getProviderId().toString());	    	
	}
}
