package jaltenix.fd.model.pojos.webhook;

import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * JAVA BEAN
 *
 * Models the execution of a webhook message
 *
 */
public class WebhookMessageExecution extends BasePOJO {
	
	private String mPayload;
	/**
	 * The headers, query params and additional properties are held here as single strings rather
	 * than maps.
	 */
	private String mHeaders;
	private String mQueryParams;
	private Long mProviderId;
	private String mMessage;
	private GeneralExecutionEnum mStatus;
	private String mUri;
	private String mAdditionalProperties;
	/**
	 * Starts empty so addFunctionExecution works without a setter call. setFunctionExecutions
	 * replaces the list, and null makes add throw.
	 */
	private List<WebhookFunctionExecution> mFunctionExecutions= new ArrayList<WebhookFunctionExecution>();
	
	
	/**
	 * Set webhook payload
	 * @param pPayload the payload
	 */
	public void setPayload(final String pPayload) {
		mPayload = pPayload;
	}	
	
	
	/**
	 * Get webhook payload
	 * @return webhook payload
	 */
	public String getPayload() {
		return mPayload;
	}	

	
	/**
	 * @param pHeaders headers
	 */
	public void setHeaders(final String pHeaders) {
		mHeaders = pHeaders;
	}	
	
	
	/**
	 * Get webhook headers
	 * @return webhook headers
	 */
	public String getHeaders() {
		return mHeaders;
	}	

	
	/**
	 * @param pQueryParams query params
	 */
	public void setQueryParams(final String pQueryParams) {
		mQueryParams = pQueryParams;
	}	
	
	
	/**
	 * Get webhook query params
	 * @return webhook query params
	 */
	public String getQueryParams() {
		return mQueryParams;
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
	 * Set webhook message
	 * @param pMessage the message
	 */
	public void setMessage(final String pMessage) {
		mMessage = pMessage;
	}	
	
	
	/**
	 * Get webhook message
	 * @return webhook message
	 */
	public String getMessage() {
		return mMessage;
	}	

	
	/**
	 * @param pStatus the status
	 */
	public void setStatus(final GeneralExecutionEnum pStatus) {
		mStatus = pStatus;
	}	
	
	
	/**
	 * Get webhook status
	 * @return webhook status
	 */
	public GeneralExecutionEnum getStatus() {
		return mStatus;
	}	
	

	/**
	 * @param pUri the uri
	 */
	public void setUri(final String pUri) {
		mUri = pUri;
	}	
	
	
	/**
	 * Get webhook uri
	 * @return webhook uri
	 */
	public String getUri() {
		return mUri;
	}	

	
	/**
	 * @param pAdditionalProperties the additional properties
	 */
	public void setAdditionalProperties(final String pAdditionalProperties) {
		mAdditionalProperties = pAdditionalProperties;
	}
	
	
	/**
	 * Get webhook properties
	 * @return webhook properties
	 */
	public String getAdditionalProperties() {
		return mAdditionalProperties;
	}	
	
	
	/**
	 * Set webhook function executions
	 * @param pExecutions the list of webhook function executions
	 */
	public void setFunctionExecutions(final List<WebhookFunctionExecution> pExecutions) {
		// Keeps the caller's list as given, so later adds change the caller's list too.
		mFunctionExecutions = pExecutions;
	}
	
	
	/**
	 * Get webhook functions executions
	 * @return list of webhook functions executions
	 */
	public List<WebhookFunctionExecution> getFunctionExecutions() {
		return mFunctionExecutions;
	}
	
	
	/**
	 * Add webhook function execution
	 * @param pExecution the webhook function execution
	 */
	public void addFunctionExecution(final WebhookFunctionExecution pExecution) {
		mFunctionExecutions.add(pExecution);
	}		
}
