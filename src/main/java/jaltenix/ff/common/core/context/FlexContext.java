package jaltenix.ff.common.core.context;

import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-thread context: the profile of the user the current thread works for and named sections
 * of further values. singleton() gives the current thread's context, creating it on first use;
 * removeRootContext() drops it (threads of a pool call it when their work ends).
 */
public class FlexContext {
	/** Name of the section that holds the framework's own values (session and call ids). */
	public static final String FLEX_FOUNDATION_CONTEXT = "ff.foundation";

	private static final ThreadLocal<FlexContext> sContext = ThreadLocal.withInitial(FlexContext::new);

	private FlexUserProfile mUserProfile;
	private final Map<String, NamedContext> mContexts = new HashMap<>();

	private FlexContext() {
		super();
	}

	/**
	 * The context of the current thread.
	 */
	public static FlexContext singleton() {
		return sContext.get();
	}

	/**
	 * The profile of the current user; an empty profile is created when none was set.
	 */
	public FlexUserProfile getUserProfile() {
		if (mUserProfile == null) {
			mUserProfile = new FlexUserProfile();
		}
		return mUserProfile;
	}

	public void setUserProfile(FlexUserProfile pUserProfile) {
		mUserProfile = pUserProfile;
	}

	/**
	 * The section of the given name, created empty on first use.
	 */
	public NamedContext getContext(String pName) {
		return mContexts.computeIfAbsent(pName, NamedContext::new);
	}

	public void removeContext(String pName) {
		mContexts.remove(pName);
	}

	public NamedContext getFlexFoundationContext() {
		return getContext(FLEX_FOUNDATION_CONTEXT);
	}

	/**
	 * Drops the whole context of the current thread: user profile and all sections. The next
	 * singleton() call on this thread starts with an empty context.
	 */
	public void removeRootContext() {
		mUserProfile = null;
		mContexts.clear();
		sContext.remove();
	}
}
