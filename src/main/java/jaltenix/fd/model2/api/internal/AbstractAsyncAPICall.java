/*
 * Base for work submitted to another thread as a Callable. Construction captures the caller's user
 * profile and email-reply ids. call() puts them back on the worker thread and then runs the
 * subclass's invokeMethod. The root context is cleared before and after the run, and the run is
 * marked as internal execution, so the task neither sees nor leaves context on the worker thread.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class AbstractAsyncAPICall<T> implements Callable<T> {

    private static final String      CLZ_NAM       = AbstractAsyncAPICall.class.getName();
    private static final FlexLogger  LOG           = FlexLogger.getLogger(CLZ_NAM);

    private static final String      EMAIL_CONTEXT = "fd.email.reply";

    protected               FlexUserProfile       mUserProfile;
    protected               Long                  mUserId;
    /**
     * Stores only "UserId" and "GroupId", and only when present in the caller's email context.
     */
    protected               Map<String, Long>     mEmailContextValues     = new HashMap<String, Long>();

    /**
     * The constructor runs on the submitting thread, so the snapshot reflects that thread's
     * context, not the worker's.
     */
    protected AbstractAsyncAPICall() {
        initContext(FlexContext.singleton());
    }

    protected void initContext(FlexContext pCallingContext) {
        mUserProfile = getUserProfile(pCallingContext);

        NamedContext emailContext = pCallingContext.getContext(EMAIL_CONTEXT);
        Long uId = emailContext.getLong("UserId");
        if (uId != null) mEmailContextValues.put("UserId", uId);
        Long gId = emailContext.getLong("GroupId");
        if (gId != null) mEmailContextValues.put("GroupId", gId);
    }

    /**
     * Returns a new profile with fields copied from the caller. With no profile or an empty user
     * name, the name becomes the lowercase simple class name, e.g. "adminunlockcall" for
     * AdminUnlockCall.
     */
    protected FlexUserProfile getUserProfile(FlexContext pContext) {
        FlexUserProfile callingProfile = pContext.getUserProfile();
        FlexUserProfile asyncProfile = new FlexUserProfile();
        if (callingProfile!=null) {
            asyncProfile.setRoles(callingProfile.getRoles());
            asyncProfile.setUserDateFormat(callingProfile.getUserDateFormat());
            asyncProfile.setUserInternalId(callingProfile.getUserInternalId());
            asyncProfile.setUserLocale(callingProfile.getUserLocale());
            asyncProfile.setUserName(callingProfile.getUserName());
            asyncProfile.setUserTimeFormat(callingProfile.getUserTimeFormat());
            asyncProfile.setUserTimeZone(callingProfile.getUserTimeZone());
        }
        if (FlexCommonUtils.isEmpty(asyncProfile.getUserName())) {
            asyncProfile.setUserName(this.getClass().getSimpleName().toLowerCase());
        }
        return asyncProfile;
    }

    @Override
    public T call() throws Exception {
        // Cleared first so that context left on a reused worker thread is not visible to this
        // task.
        FlexContext.singleton().removeRootContext();
        FlexContext.singleton().setUserProfile(mUserProfile);

        // The email context is recreated on the worker only when ids were captured.
        if (mEmailContextValues.size() > 0) {
            NamedContext emailContext = FlexContext.singleton().getContext(EMAIL_CONTEXT);
            for (Map.Entry<String, Long> entry : mEmailContextValues.entrySet()) {
                emailContext.putLong(entry.getKey(), entry.getValue());
            }
        }

        String methodName = "call";
        LOG.logFiner(methodName, "Invoked on {0}", this);
        LOG.logFinestEntering(methodName);
        T result = null;
        // Ending internal execution and clearing the root context happen in finally, so they run
        // even when invokeMethod throws. The exception then propagates out of call.
        try {
            FlexDeployContext.singleton().initiateInternalExecution();
            result = invokeMethod();
        } finally {
            FlexDeployContext.singleton().endInternalExecution();
            FlexContext.singleton().removeRootContext();
        }
        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Subclasses put the actual work here. It runs with the caller's profile and email ids
     * restored.
     */
    abstract public T invokeMethod() throws Exception;
}
