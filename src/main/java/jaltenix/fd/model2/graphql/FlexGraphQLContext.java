package jaltenix.fd.model2.graphql;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import org.apache.shiro.subject.Subject;

/**
 * Runtime context for graphql queries/mutations
 */
public class FlexGraphQLContext {
	
	private FlexUserProfile mUserProfile;
	private Subject mSubject;
	private String mInternalSessionId = null;
	private String mCallContextId = null;
	private boolean mInternalExecution = false;
	
	/**
	 * Constructor
	 * @param pUserProfile
	 * @param pSubject
	 */
	public FlexGraphQLContext(FlexUserProfile pUserProfile,Subject pSubject) {
		mUserProfile = pUserProfile;
		mSubject = pSubject;
		
		// Both ids may be null if the foundation context does not hold them.
		NamedContext flexContext = FlexContext.singleton().getFlexFoundationContext();
		mInternalSessionId = flexContext.getString("internalSessionId");
		mCallContextId = flexContext.getString("callContextId");
		mInternalExecution = FlexDeployContext.singleton().isInternalExecution();
	}
	
	/**
	 * @return the given user profile
	 */
	public FlexUserProfile getUserProfile() {
		return mUserProfile;
	}

	/**
	 * @return the given subject
	 */
	public Subject getSubject() {
		return mSubject;
	}
	
	/**
	 * @return the internal session id
	 */
	public String getInternalSessionId() {
		return mInternalSessionId;
	}

	/**
	 * @return Get the call context id
	 */
	public String getCallContextId() {
		return mCallContextId;
	}

	/**
	 * @return whether this is an internal execution
	 */
	public boolean isInternalExecution() {
		return mInternalExecution;
	}
	
	
}
