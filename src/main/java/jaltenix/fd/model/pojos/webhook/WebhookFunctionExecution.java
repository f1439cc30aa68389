package jaltenix.fd.model.pojos.webhook;

import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 *
 * JAVA BEAN
 *
 * Models the execution of a webhook function
 *
 */
public class WebhookFunctionExecution extends BasePOJO {

	private String mErrorMessage;
	private GeneralExecutionEnum mStatus;
	private Long mFunctionId;
	
	/**
	 * No-argument constructor for bean use; all fields start null.
	 */
	public WebhookFunctionExecution() {
		
	}
	/**
	 * Constructor
	 * 
	 * @param functionId the webhook function id
	 * @param status the status
	 * @param errorMessage the error message
	 */
	public WebhookFunctionExecution(final Long functionId, final GeneralExecutionEnum status,
			final String errorMessage) {
		mErrorMessage = errorMessage;
		mStatus = status;
		mFunctionId = functionId;
	}
	
	
	/**
	 * Set the webhook error message
	 * @param pErrorMessage the webhook error message
	 */
	public void setErrorMessage(final String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}
	
	
	/**
	 * Get webhook error message
	 * @return webhook error message
	 */
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	
	/**
	 * Set status
	 * @param pStatus the status
	 */
	public void setStatus(final GeneralExecutionEnum pStatus) {
		mStatus = pStatus;
	}
	
	
	/**
	 * Get status
	 * @return status
	 */
	public GeneralExecutionEnum getStatus() {
		return mStatus;
	}	
	
	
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
}
