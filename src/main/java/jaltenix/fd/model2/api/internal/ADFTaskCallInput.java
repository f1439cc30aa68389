/*
 * Carries the parameters of a task call (method name, stage and gate or step execution ids, gate
 * flag, notes) together with a copy of the calling user's profile and email-reply ids. The object
 * also acts as a completion signal between threads. The constructor captures the context of the
 * thread that creates it. A waiting thread calls waitForCompletion. The worker records the outcome
 * with setDone (and setException if needed), then calls markCompleted to wake the waiter. The done
 * and exception fields are accessed under this object's monitor.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class ADFTaskCallInput extends BasePOJO {

    private static final long serialVersionUID = 3449377088540276198L;
    private static final String CLZ_NAM = ADFTaskCallInput.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Name of the named context that holds the email-reply user and group ids.
     */
    private static final String      EMAIL_CONTEXT = "fd.email.reply";

    protected               FlexUserProfile       mUserProfile;
    /**
     * Holds only the keys "UserId" and "GroupId", and only when the context had a non-null value
     * for them. It is empty when neither is set.
     */
    protected               Map<String, Long>     mEmailContextValues     = new HashMap<String, Long>();

    private String                                mMethodName;
    private Long                                  mStageExecutionId;
    private Long                                  mStageGateOrStepExecutionId;
    private Boolean                               mIsGate;
    private String                                mNotes;
    private Long                                  mStageStepExecutionId;

    /**
     * Null means the call has not finished. Any non-null value, including false, ends
     * waitForCompletion.
     */
    private volatile Boolean mDone;
    private volatile FlexDeployAPIException  mException;

    /**
     * This runs on the thread that builds the object, so the profile and email ids reflect that
     * thread's context at construction time.
     */
    public ADFTaskCallInput() {
        setUserProfile(FlexContext.singleton().getUserProfile());
        NamedContext emailContext = FlexContext.singleton().getContext(EMAIL_CONTEXT);
        Long uId = emailContext.getLong("UserId");
        if (uId != null) mEmailContextValues.put("UserId", uId);
        Long gId = emailContext.getLong("GroupId");
        if (gId != null) mEmailContextValues.put("GroupId", gId);
    }

    /**
     * Fields are copied into a new profile instead of keeping the caller's object. When there is
     * no caller profile, or it has an empty user name, the name falls back to the lowercase simple
     * class name, e.g. "adftaskcallinput".
     */
    private void setUserProfile(FlexUserProfile up) {
        mUserProfile = new FlexUserProfile();
        if (up!=null) {
            mUserProfile.setRoles(up.getRoles());
            mUserProfile.setUserDateFormat(up.getUserDateFormat());
            mUserProfile.setUserInternalId(up.getUserInternalId());
            mUserProfile.setUserLocale(up.getUserLocale());
            mUserProfile.setUserName(up.getUserName());
            mUserProfile.setUserTimeFormat(up.getUserTimeFormat());
            mUserProfile.setUserTimeZone(up.getUserTimeZone());
        }
        if (FlexCommonUtils.isEmpty(mUserProfile.getUserName())) {
            mUserProfile.setUserName(this.getClass().getSimpleName().toLowerCase());
        }
    }

    public void setMethodName(String pMethodName) {
        mMethodName = pMethodName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public FlexUserProfile getUserProfile() {
        return mUserProfile;
    }

    public Map<String, Long> getEmailContextValues() {
        return mEmailContextValues;
    }

    public void setStageExecutionId(Long pStageExecutionId) {
        mStageExecutionId = pStageExecutionId;
    }

    public Long getStageExecutionId() {
        return mStageExecutionId;
    }

    public void setStageGateOrStepExecutionId(Long pStageGateOrStepExecutionId) {
        mStageGateOrStepExecutionId = pStageGateOrStepExecutionId;
    }

    public Long getStageGateOrStepExecutionId() {
        return mStageGateOrStepExecutionId;
    }

    public void setIsGate(Boolean pIsGate) {
        mIsGate = pIsGate;
    }

    public Boolean getIsGate() {
        return mIsGate;
    }

    public void setNotes(String pNotes) {
        mNotes = pNotes;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setStageStepExecutionId(Long pStageStepExecutionId) {
        mStageStepExecutionId = pStageStepExecutionId;
    }

    public Long getStageStepExecutionId() {
        return mStageStepExecutionId;
    }

    /**
     * Setting done does not wake a waiting thread by itself. markCompleted must follow for the
     * waiter to see the new value.
     */
    synchronized public void setDone(Boolean pDone) {
        mDone = pDone;
    }

    synchronized public Boolean getDone() {
        return mDone;
    }

    synchronized public void setException(FlexDeployAPIException pException) {
        mException = pException;
    }

    synchronized public FlexDeployAPIException getException() {
        return mException;
    }

    /**
     * The loop re-checks mDone after every wake-up. It returns at once if done was already set. It
     * keeps waiting if markCompleted ran before setDone. An interrupt is rethrown as
     * FlexDeployFrameworkException.
     */
    synchronized public void waitForCompletion() {
        String methodName = "waitForCompletion";
        LOG.logInfoEntering(methodName);
        while (mDone == null) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                throw new FlexDeployFrameworkException(e);
            }
        }
        LOG.logInfo(methodName, "Done {0}, Exception {1}", mDone, mException);
        LOG.logInfoExiting(methodName);
    }

    /**
     * Wakes every thread waiting on this object. Each one re-checks mDone, so call this after
     * setDone.
     */
    synchronized public void markCompleted() {
        String methodName = "markCompleted";
        LOG.logInfoEntering(methodName);
        this.notifyAll();
        LOG.logInfoExiting(methodName);
    }

    @Override
    public String toString() {
        // The identity hash keeps instances with equal fields apart in logs. The user profile and
        // email context are left out of the text.
        StringBuilder s = new StringBuilder(this.getClass().getSimpleName() + "@" + System.identityHashCode(this));
        s.append("[");
        s.append("mMethodName=");
        s.append(mMethodName);
        s.append(", mStageExecutionId=");
        s.append(mStageExecutionId);
        s.append(", mStageGateOrStepExecutionId=");
        s.append(mStageGateOrStepExecutionId);
        s.append(", mIsGate=");
        s.append(mIsGate);
        s.append(", mNotes=");
        s.append(mNotes);
        s.append(", mStageStepExecutionId=");
        s.append(mStageStepExecutionId);
        s.append("]");
        return s.toString();
    }

}
