/*
 * Base for background loops: invokeMethod runs the subclass's invokeMethod0 again and again,
 * waiting up to mIntervalMillis on LOCK between rounds, until stop clears mKeepRunning. wakeup
 * cuts a wait short. A wakeup that arrives while invokeMethod0 is running is remembered, so the
 * next round starts without waiting. Any Throwable from a round is logged, and the loop carries
 * on.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

public abstract class LongRunningAsyncAPICall extends AbstractAsyncAPICall<Object>
{
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private final Object LOCK = new Object();
  
  /**
   * Read under this object's monitor by the loop; stop clears it and also wakes the loop, so the
   * loop can exit without waiting out the interval.
   */
  private volatile boolean mKeepRunning  = true;
  
  private volatile boolean mInFlight = false;
  
  /**
   * Set by wakeup only while mInFlight is true, and consumed by longRunningInvoke, so one wakeup
   * skips at most one wait.
   */
  private volatile boolean mWakeupReceivedInFlight = false;
  
  /**
   * Read at each wait, so setIntervalMillis takes effect from the next wait.
   */
  private long mIntervalMillis;
  
  // ----------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------
  
  protected LongRunningAsyncAPICall(long pIntervalMillis)
  {
    mIntervalMillis = pIntervalMillis;
  }
  
  protected void setIntervalMillis(long pIntervalMillis)
  {
    mIntervalMillis = pIntervalMillis;
  }
 
  public void stop()
  {
    this.setKeepRunning(false);
  }

  public synchronized void setKeepRunning(boolean pKeepRunning)
  {
    mKeepRunning = pKeepRunning;
    this.wakeup();
  }
  
  protected FlexLogger getLogger()
  {
    return FlexLogger.getLogger(this.getClass().getName());
  }
  
  public void wakeup()
  {
    final String methodName = "wakeup";     
    getLogger().logInfoEntering(methodName);
    try
    {
      synchronized (LOCK)
      {
        if (mInFlight)
        {
          // Without this flag, a wakeup during a round would be lost, because no thread is waiting
          // on LOCK yet.
          mWakeupReceivedInFlight = true;
        }
        LOCK.notifyAll();        
      }  
    }
    catch (Exception e)
    {
      getLogger().logInfo(methodName, "Ignore exception in wakeup " + e.getMessage());
    }
    getLogger().logInfoExiting(methodName);  
  }

  public synchronized boolean isKeepRunning()
  {
    return mKeepRunning;
  }
  
  protected String getDefaultUserName()
  {
    return this.getClass().getSimpleName().toLowerCase();
  }
  
  public final Object invokeMethod() throws Exception
  {
    // Sets the context's user name before the first round runs.
    FlexContext.singleton().getUserProfile().setUserName(this.getDefaultUserName());

    final String methodName = "invokeMethod";     
    getLogger().logInfoEntering(methodName);
    
    while (this.isKeepRunning())
    {
      try
      {
        getLogger().logInfo(methodName, "Awake..");
        boolean waitAfterInvoke = longRunningInvoke(); 
        if (waitAfterInvoke)
        {
          synchronized (LOCK)
          {
            getLogger().logInfo(methodName, "Wait..");
            // Returns on timeout, on notifyAll from wakeup, or on interrupt; an
            // InterruptedException is caught below and the loop continues.
            LOCK.wait(mIntervalMillis);
          }  
        }
      }
      catch (Throwable e)
      {
        getLogger().logInfo(methodName, "Ignore exception " + e.getMessage(), e);
      }
    }
    
    getLogger().logInfoExiting(methodName);  

    return null;
  }
  
  // Always invoke this outside of the Lock Scope
  private boolean longRunningInvoke()
  {
    final String methodName = "longRunningInvoke";     
    boolean waitAfterInvoke = true;
    synchronized (LOCK)
    {
      // invokeMethod0 runs outside LOCK, so wakeup, which needs LOCK, is never blocked for the
      // length of a round.
      mInFlight = true;
      
    }
    try
    {
      invokeMethod0();
    }
    catch (Throwable e)
    {
      getLogger().logInfo(methodName, "Ignore exception " + e.getMessage(), e);
    }
    synchronized (LOCK)
    {
      mInFlight = false;
      if (mWakeupReceivedInFlight)
      {
        waitAfterInvoke = false;
        mWakeupReceivedInFlight = false;
      }
    }
    return waitAfterInvoke;
  }

  protected abstract void invokeMethod0();

}
