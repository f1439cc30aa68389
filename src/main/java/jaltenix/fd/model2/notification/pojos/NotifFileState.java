/*
 * Immutable pair of a file's execution status and endpoint name, exposed to notification
 * templates.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifFileState extends BasePOJO {
	/** Default generated serial version ID */
	private static final long serialVersionUID = 5349639911496933702L;
	
	/**
	 * Both values are fixed in the constructor without checks, so either may be null and is
	 * returned as given.
	 */
	private final String mExecutionStatus;
	private final String mEndpointName;
	
	public NotifFileState(String pExecutionStatus, String pEndpointName) {
		this.mExecutionStatus = pExecutionStatus;
		this.mEndpointName    = pEndpointName;
	}

	@SuggestionMethodMeta(
		description = "Returns the execution status of the file.",
		params = { }
	)
	public String getExecutionStatus() {
		return mExecutionStatus;
	} /* END getExecutionStatus() Method */

	@SuggestionMethodMeta(
		description = "Returns the name of the endpoint the file was deployed to.",
		params = { }
	)
	public String getEndpointName() {
		return mEndpointName;
	} /* END getEndpointName() Method */

} /* END NotifFileState() Class */
