/*
 * Holds one-shot signal flags that the commit trackers raise and that readers poll. Each flag has
 * a setter that raises it and a reader that returns the flag's value and lowers it in the same
 * synchronized step. A raised flag therefore reports true to one reader call only, and several
 * raises before a read collapse into a single true. All state lives in one eagerly created
 * instance that every caller shares through singleton().
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

/**
 * This basically acts as a singleton that provides
 * a gateway to push changes to the monitors.
 * It does it by simply setting a memory flag
 * (which is synchronized for atomicity) that is cleared when read.
 */
public class ReleaseEventService {

    /**
     * Created when the class loads, so singleton() needs no lazy-initialization check and always
     * returns this same instance.
     */
    private static ReleaseEventService sSingleton = new ReleaseEventService();
    /**
     * These flags are boxed Booleans, but they are only ever assigned true or false, so unboxing
     * them in the readers never meets null.
     */
    private volatile Boolean mGateCompleted = false;
    private volatile Boolean mStepCompleted = false;
    private volatile Boolean mTriggerBuildMonitor = false;
    private volatile Boolean mTriggerBuildSnapshotMonitor = false;
    private volatile Boolean mTriggerBuildSnapshotSubmissionMonitor = false;
    private volatile Boolean mTriggerSnapshotMonitor = false;
    private volatile Boolean mTriggerReleaseMonitor = false;

    public static ReleaseEventService singleton() {
        return sSingleton;
    }

    /**
     * The read and the reset must happen under one lock. If they were separate steps, a set
     * arriving between them would be wiped out, or two readers could both see true for one raise.
     */
    public synchronized boolean isGateCompleted() {
        boolean result = mGateCompleted;
        mGateCompleted = false;
        return result;
    }

    /**
     * Raising a flag that is already raised changes nothing. For example, three sets followed by
     * two reads give true and then false.
     */
    public synchronized void setGateCompleted() {
        mGateCompleted = true;
    }

    public synchronized boolean isStepCompleted() {
        boolean result = mStepCompleted;
        mStepCompleted = false;
        return result;
    }

    public synchronized void setStepCompleted() {
        mStepCompleted = true;
    }

    public synchronized boolean isTriggerBuildMonitor() {
        boolean result = mTriggerBuildMonitor;
        mTriggerBuildMonitor = false;
        return result;
    }

    public synchronized void setTriggerBuildMonitor() {
        mTriggerBuildMonitor = true;
    }

    public synchronized boolean isTriggerBuildSnapshotMonitor() {
        boolean result = mTriggerBuildSnapshotMonitor;
        mTriggerBuildSnapshotMonitor = false;
        return result;
    }

    public synchronized void setTriggerBuildSnapshotMonitor() {
        mTriggerBuildSnapshotMonitor = true;
    }

    public synchronized boolean isTriggerBuildSnapshotSubmissionMonitor() {
        boolean result = mTriggerBuildSnapshotSubmissionMonitor;
        mTriggerBuildSnapshotSubmissionMonitor = false;
        return result;
    }

    public synchronized void setTriggerBuildSnapshotSubmissionMonitor() {
        mTriggerBuildSnapshotSubmissionMonitor = true;
    }
    
    public synchronized boolean isTriggerSnapshotMonitor() {
        boolean result = mTriggerSnapshotMonitor;
        mTriggerSnapshotMonitor = false;
        return result;
    }

    public synchronized void setTriggerSnapshotMonitor() {
        mTriggerSnapshotMonitor = true;
    }

    public synchronized boolean isTriggerReleaseMonitor() {
        boolean result = mTriggerReleaseMonitor;
        mTriggerReleaseMonitor = false;
        return result;
    }

    public synchronized void setTriggerReleaseMonitor() {
        mTriggerReleaseMonitor = true;
    }
}
