package jaltenix.fd.model.pojos.webhook;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 *
 * JAVA BEAN
 *
 * Models a webhook function
 *
 */
public class WebhookFunction extends BasePOJO {

	private Long mFunctionId;
	private Long mProviderId;
	private String mName;
	private String mDescription;
	private String mURI;
	private Boolean mIsReadonly;
	private Boolean mIsActive;
	private String mScript;
	
	
	/**
	 * Set webhook function id
	 * @param pFunctionId the webhook function id
	 */
	public void setFunctionId(final Long pFunctionId) {
		mFunctionId = pFunctionId;
	}
	
	
	/**
	 * Get webhook function id
	 * @return webhook function id
	 */
	public Long getFunctionId() {
		return mFunctionId;
	}


	/**
	 * Set webhook provider id
	 * @param pProviderId the webhook provider id
	 */
	public void setProviderId(final Long pProviderId) {
		mProviderId = pProviderId;
	}

	
	/**
	 * Get webhook provider id
	 * @return webhook provider id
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
	 * Set description
	 * @param pDescription the description
	 */
	public void setDescription(final String pDescription) {
		mDescription = pDescription;
	}
	

	/**
	 * Get description
	 * @return description
	 */
	public String getDescription() {
		return mDescription;
	}
	

	/**
	 * Set uri
	 * @param pURI the uri
	 */
	public void setURI(final String pURI) {
		mURI = pURI;
	}
	

	/**
	 * Get uri
	 * @return uri
	 */
	public String getURI() {
		return mURI;
	}	

	
	/**
	 * Set is readonly
	 * @param pIsReadonly the is readonly
	 */
	public void setIsReadonly(final Boolean pIsReadonly) {
		mIsReadonly = pIsReadonly;
	}
	

	/**
	 * Get is readonly
	 * @return is readonly
	 */
	public Boolean getIsReadonly() {
		return mIsReadonly;
	}
	

	/**
	 * Set is active
	 * @param pIsActive the is active
	 */
	public void setIsActive(final Boolean pIsActive) {
		mIsActive = pIsActive;
	}
	

	/**
	 * Get is active
	 * @return is active
	 */
	public Boolean getIsActive() {
		return mIsActive;
	}
	

	/**
	 * Set script
	 * @param pScript the script
	 */
	public void setScript(final String pScript) {
		mScript = pScript;
	}
	

	/**
	 * Get script
	 * @return script
	 */
	public String getScript() {
		return mScript;
	}	
	
	/**
	 * Throws a NullPointerException if the function id is unset. For example, id 42 gives
	 * "WH_FUNCTION_42".
	 */
	public String getScriptKey(){
		return "WH_FUNCTION_".concat(getFunctionId().toString());	    	
	}
}
