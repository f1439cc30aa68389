/*
 * Read-only view of an environment's details for notification templates, each getter annotated
 * with description metadata. Every getter delegates to the wrapped EnvironmentDetails on each
 * call, so values reflect that object when read, not when this view was built.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifEnvironment extends BasePOJO {
	/** Default generated serial version ID */
	private static final long serialVersionUID = 7607442537707518640L;
	
	/**
	 * Never reassigned; a null passed to the constructor makes each getter throw
	 * NullPointerException on first use.
	 */
	private final EnvironmentDetails mEnvDetails;

	public NotifEnvironment(EnvironmentDetails pEnvDetails) {
		mEnvDetails = pEnvDetails;
	} /* END Constructor */
	
	@SuggestionMethodMeta(
		description = "Returns the internal generated id of the environment",
		params = { }
	)
	public Long getId() {
		// The id comes from getEnvironmentID on the details object.
		return mEnvDetails.getEnvironmentID();
	} /* END getId() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the code of the environment.",
		params = { }
	)
	public String getCode() {
		return mEnvDetails.getCode();
	} /* END getCode() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the display name of the environment.",
		params = { }
	)
	public String getName() {
		return mEnvDetails.getName();
	} /* END getName() Method */
	
	@SuggestionMethodMeta(
		description = "Returns whether this environment is a build environment.",
		params = { }
	)
	public boolean isBuildEnvironment() {
		return mEnvDetails.isBuildEnvironment();
	} /* END isBuildEnvironment() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the numeric sort number that is defined for this environment.",
		params = { }
	)
	public Integer getSortNumber() {
		return mEnvDetails.getSortNumber();
	} /* END getSortNumber() Method */

	@SuggestionMethodMeta(
		description = "Returns whether this environment is active or not.",
		params = { }
	)
	public boolean isActive() {
		return mEnvDetails.isActive();
	} /* END isActive() Method */

} /* END NotifEnvironment() Class */
