/*
 * Runs as a periodic background job that re-checks every active blackout window through
 * BlackoutWindowAPI. It caches the earliest end time returned in mNearestWakeNeed so that later
 * passes can be skipped until that moment. -1 forces a full check on the next pass. A full check
 * that gets no times back leaves Long.MAX_VALUE, and later passes then skip until wakeup() resets
 * the field. If fetching the windows fails, the field is reset to -1 and the thread sleeps two
 * minutes.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model2.api.BlackoutWindowAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.util.List;

public class BlackoutWindowWorker
    extends LongRunningAsyncAPICall
{
    //---------------------------------------------------------------------------------
    // Constants
    //---------------------------------------------------------------------------------
    private static final String CLZ_NAM = BlackoutWindowWorker.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //---------------------------------------------------------------------------------
    // Singleton
    //---------------------------------------------------------------------------------
    private static BlackoutWindowWorker sSingleton = new BlackoutWindowWorker();

    //---------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------
    private BlackoutWindowWorker()
    {
        // Passes 1 × 60 × 1000 = 60,000 ms to the base class.
        super(1L * 60L * 1000L); // 1 Minute
    }

    //---------------------------------------------------------------------------------
    // singleton()
    //---------------------------------------------------------------------------------
    public static BlackoutWindowWorker singleton()
    {
        return(sSingleton);
    }

    //---------------------------------------------------------------------------------
    // mNearestWakeNeed
    //---------------------------------------------------------------------------------
    private long mNearestWakeNeed = -1L;

    //---------------------------------------------------------------------------------
    // getDefaultUserName()
    //---------------------------------------------------------------------------------
    @Override
    protected String getDefaultUserName()
    {
        // Supplies "bw_monitor" as this worker's default user name instead of the base class's.
        return "bw_monitor";
    }

    //---------------------------------------------------------------------------------
    // wakeup()
    //---------------------------------------------------------------------------------
    @Override
    public void wakeup()
    {
        // The cache is cleared before the base wakeup, so the pass that wakeup triggers cannot be
        // skipped.
        mNearestWakeNeed = -1L;
        super.wakeup();
    }

    //---------------------------------------------------------------------------------
    // invokeMethod0()
    //---------------------------------------------------------------------------------
    @Override
    protected void invokeMethod0()
    {
        final String methodName = "invokeMethod0";
        LOG.logInfoEntering(methodName);

        // Skips only when a positive cached time still lies in the future. For example, with a
        // cached end of 12:30 a pass at 12:10 is skipped and a pass at 12:31 runs the full check.
        if(mNearestWakeNeed > 0L && mNearestWakeNeed > System.currentTimeMillis())
        {
            LOG.logFine(methodName, "Skipping blackout Window checks because no Blackout Windows should need any updates at this time.");
        }
        else
        {
            // Starts at Long.MAX_VALUE so that the loop can keep the minimum end time. The field
            // is updated directly, so a pass that runs concurrently sees values that are still
            // being built.
            mNearestWakeNeed = Long.MAX_VALUE;
            try
            {
                List<BlackoutWindowDataObject> activeWindows = (new BlackoutWindowAPI()).getActiveBlackoutWindows();

                for(BlackoutWindowDataObject bwdo : activeWindows)
                {
                    try
                    {
                        BlackoutWindowDataObject newTimes = (new BlackoutWindowAPI()).checkBlackoutWindow(bwdo);
                        // A null result is ignored. Otherwise the earliest end wins: windows
                        // ending at 14:00 and 13:00 leave 13:00.
                        if(newTimes!=null && newTimes.getBlackoutWindowEnd().getTime()<mNearestWakeNeed)
                        {
                            mNearestWakeNeed = newTimes.getBlackoutWindowEnd().getTime();
                        }
                    }
                    catch (Throwable ex)
                    {
                        // A Throwable from one window is logged and the loop continues, but that
                        // window's end time does not count toward the next wake time.
                        LOG.logSevere(methodName, ex, "Error occurred while checking Blackout Window : {0}. Continue checking other blackout windows.", bwdo);
                    }
                }
                // Long.MAX_VALUE is still here if no active window returned new times, whether
                // none were active, all returned null or all failed.
                if (mNearestWakeNeed == Long.MAX_VALUE){
                    LOG.logInfo(methodName, "No active black window(s) were found at this time");
                }
                else{
                    LOG.logInfo(methodName, "Next wakeup time {0}", new Timestamp(mNearestWakeNeed));
                }
            }
            catch (Throwable ex)
            {
                // if the blackout windows call breaks, force a full check next pass after waiting 2 minutes
                mNearestWakeNeed = -1L;
                // Blocks this worker thread for 2 × 60 × 1000 = 120,000 ms before logging. The -1
                // set above makes the following pass a full check.
                FlexCommonUtils.sleep(2L * 60L *1000L);
                LOG.logSevere(methodName, "Error occurred while trying to get Blackout Windows to check.", ex);
            }
        }
        LOG.logFinestExiting(methodName);
    }

}
