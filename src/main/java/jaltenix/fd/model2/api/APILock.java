/*
 * Builds lock and unlock requests for named resources (type plus string id) and sends them through
 * the AsyncAPICall singleton. Locks are retried mRetries times with mSleepBetweenRetries between
 * attempts, while unlocks are sent once. Every request carries an owner type, "ONLINE_USER" or
 * "BACKGROUND_PROCESS", and the user name comes from the override given at construction or else
 * from the FlexContext user profile. Each unlock method sends the same resource type, id
 * derivation and owner type as its lock counterpart, so lockXOnline pairs with unlockXOnline and
 * lockXBackground with unlockXBackground.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

public class APILock
{
    /**
     * Lock timeouts counted in seconds, for example 120 for two minutes and 14400 for four hours.
     */
    public static final Long TWO_MINS = 120L;
    public static final Long FIVE_MINS = 300L;
    public static final Long TEN_MINS = 600L;
    public static final Long THIRTY_MINS = 1800L;
    public static final Long FOUR_HOURS = 14400L;

    /**
     * These are used as resource types, so Salesforce locks are grouped apart from release and
     * property locks.
     */
    public static final String DISCOVER_LOCK_NAME = "SalesforceDiscover";
    public static final String REFRESH_LOCK_NAME = "SalesforceRefreshRepository";

    /**
     * Defaults of 10 retries and a sleep of 100. Both are passed as-is to lockWithRetry and are
     * not used by unlock.
     */
    private int mRetries = 10;
    private long mSleepBetweenRetries = 100;
    /**
     * Null means the user name is read from the current FlexContext profile on each request.
     */
    private String mOverrideUserName = null;

    /**
     * Keeps the default sleep of 100 between retries.
     */
    public APILock(int retries)
    {
        mRetries = retries;
    }

    public APILock(int retries, long sleepBetweenRetries)
    {
        mRetries = retries;
        mSleepBetweenRetries = sleepBetweenRetries;
    }
    
    /**
     * The override user is used for both lock and unlock requests, so a matching pair needs an
     * APILock built with the same override.
     */
    public APILock(int retries, long sleepBetweenRetries, String pOverrideUserName)
    {
        mRetries = retries;
        mSleepBetweenRetries = sleepBetweenRetries;
        mOverrideUserName = pOverrideUserName;
    }
    /**
     * Delegates with null notes.
     */
    public void lockOnline(String pResourceType, String pResourceId, Long pLockTimeout)
    {
        lockOnline(pResourceType, pResourceId, pLockTimeout, null);
    }

    public void lockOnline(String pResourceType, String pResourceId, Long pLockTimeout, String pNotes)
    {
        String lockOwnerType = "ONLINE_USER";
        lock(pResourceType, pResourceId, lockOwnerType, pLockTimeout, pNotes);
    }

    public void unlockOnline(String pResourceType, String pResourceId)
    {
        String lockOwnerType = "ONLINE_USER";
        unlock(pResourceType, pResourceId, lockOwnerType);
    }

    public void lockBackground(String pResourceType, String pResourceId, Long pLockTimeout)
    {
        lockBackground(pResourceType, pResourceId, pLockTimeout, null);
    }

    public void lockBackground(String pResourceType, String pResourceId, Long pLockTimeout, String pNotes)
    {
        String lockOwnerType = "BACKGROUND_PROCESS";
        lock(pResourceType, pResourceId, lockOwnerType, pLockTimeout, pNotes);
    }

    public void unlockBackground(String pResourceType, String pResourceId)
    {
        String lockOwnerType = "BACKGROUND_PROCESS";
        unlock(pResourceType, pResourceId, lockOwnerType);
    }

    /**
     * The release id is turned into text with toString, so a null id throws NullPointerException
     * before any request is built.
     */
    public void lockReleaseOnline(Long pReleaseId, Long pLockTimeout)
    {
        lockOnline("RELEASE", pReleaseId.toString(), pLockTimeout, null);
    }

    public void lockReleaseBackground(Long pReleaseId, Long pLockTimeout)
    {
        lockBackground("RELEASE", pReleaseId.toString(), pLockTimeout, null);
    }

    public void unlockReleaseOnline(Long pReleaseId)
    {
        unlockOnline("RELEASE", pReleaseId.toString());
    }

    public void unlockReleaseBackground(Long pReleaseId)
    {
        unlockBackground("RELEASE", pReleaseId.toString());
    }

    /**
     * Folder security permissions are locked as a single resource with the fixed id "1", so any
     * two holders of this lock exclude each other.
     */
    public void lockFolderSecurityPermissionsOnline(Long pLockTimeout)
    {
        lockOnline("FolderSecurityPermissions", Long.toString(1), pLockTimeout, null);
    }

    public void lockFolderSecurityPermissionsBackground(Long pLockTimeout)
    {
        lockBackground("FolderSecurityPermissions", Long.toString(1), pLockTimeout, null);
    }

    public void unlockFolderSecurityPermissionsOnline()
    {
        unlockOnline("FolderSecurityPermissions", Long.toString(1));
    }

    public void unlockFolderSecurityPermissionsBackground()
    {
        unlockBackground("FolderSecurityPermissions", Long.toString(1));
    }

    private void lock(String pResourceType, String pResourceId, String pLockOwnerType, Long pLockTimeout, String pNotes)
    {
        // The notes travel only with lock requests; the unlock request below is built without
        // them.
        LockRequestPOJO lockRequest = new LockRequestPOJO(pResourceId.toString(), pResourceType, getCurrentUserName(), pLockOwnerType, pNotes);
        // getClass() records the runtime class, so a subclass instance is reported as the
        // subclass.
        lockRequest.setSourceClass(getClass());
        AsyncAPICall.singleton().lockWithRetry(mRetries, mSleepBetweenRetries, lockRequest, pLockTimeout);
    }

    /**
     * Resolved again for each request, so a context user change between lock and unlock would
     * produce different user names unless an override is set.
     */
    private String getCurrentUserName()
    {
        if(mOverrideUserName != null)
        {
            return mOverrideUserName;
        }
        return FlexContext.singleton().getUserProfile().getUserName();
    }

    private void unlock(String pResourceType, String pResourceId, String pLockOwnerType)
    {
        // Unlike lock, this makes one call with no retry and no timeout.
        LockRequestPOJO lockRequest = new LockRequestPOJO(pResourceId.toString(), pResourceType, getCurrentUserName(), pLockOwnerType);
        lockRequest.setSourceClass(getClass());
        AsyncAPICall.singleton().unlock(lockRequest);
    }

    public void lockStageExecutionBackground(Long pStageExecutionId)
    {
        // 2 * 60L is 120, the same as TWO_MINS. The string concatenation turns a null id into the
        // text "null" rather than throwing.
        lockBackground("RELEASE_STAGE_EXECUTION", pStageExecutionId + "", 2 * 60L, null);
    }

    public void unlockStageExecutionBackground(Long pStageExecutionId)
    {
        unlockBackground("RELEASE_STAGE_EXECUTION", pStageExecutionId + "");
    }

    public void lockProjectPropertiesOnline(Long pProjectId)
    {
        // Long.toString unboxes the id, so a null project id throws NullPointerException. The
        // timeout is 10, in the same unit as the constants above.
        lockOnline("ProjectProperties", Long.toString(pProjectId), 10L, null);
    }

    public void lockProjectPropertiesBackground(Long pProjectId)
    {
        lockBackground("ProjectProperties", Long.toString(pProjectId), 10L, null);
    }

    public void unlockProjectPropertiesOnline(Long pProjectId)
    {
        unlockOnline("ProjectProperties", Long.toString(pProjectId));
    }

    public void unlockProjectPropertiesBackground(Long pProjectId)
    {
        unlockBackground("ProjectProperties", Long.toString(pProjectId));
    }

    public void lockTargetPropertiesOnline(Long pInstanceId)
    {
        // Target property locks use a timeout of 20.
        lockOnline("TargetProperties", Long.toString(pInstanceId), 20L, null);
    }

    public void unlockTargetPropertiesOnline(Long pInstanceId)
    {
        unlockOnline("TargetProperties", Long.toString(pInstanceId));
    }

    public void lockTargetPropertiesBackground(Long pInstanceId)
    {
        lockBackground("TargetProperties", Long.toString(pInstanceId), 20L, null);
    }

    public void unlockTargetPropertiesBackground(Long pInstanceId)
    {
        unlockBackground("TargetProperties", Long.toString(pInstanceId));
    }

    public void lockSalesforceDiscoverOnline(Long pProjectId, String pUserName)
    {
        // The resource id combines project and user, so project 42 and user "u1" give "42-u1".
        // Different users can therefore run discovery on the same project at once. The lock is
        // held for up to FOUR_HOURS.
        lockOnline(DISCOVER_LOCK_NAME, pProjectId + "-" + pUserName, FOUR_HOURS);
    }

    public void unlockSalesforceDiscoverOnline(Long pProjectId, String pUserName)
    {
        unlockOnline(DISCOVER_LOCK_NAME, pProjectId + "-" + pUserName);
    }
    
    public void lockSalesforceRefreshRepositoryOnline(Long pProjectId, String pUserName)
    {
        // Same id scheme as the discovery lock, but under its own resource type and with a
        // TEN_MINS timeout.
        lockOnline(REFRESH_LOCK_NAME, pProjectId + "-" + pUserName, TEN_MINS);
    }

    public void unlockSalesforceRefreshRepositoryOnline(Long pProjectId, String pUserName)
    {
        unlockOnline(REFRESH_LOCK_NAME, pProjectId + "-" + pUserName);
    }  
}
