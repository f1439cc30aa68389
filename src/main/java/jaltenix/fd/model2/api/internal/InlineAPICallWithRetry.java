/*
 * Runs invokeAPI on the calling thread and retries it after a random pause until it succeeds or
 * mMaxTries attempts have failed, then throws the last failure. Subclasses supply invokeAPI and
 * may override the pause, and isLastRetry lets invokeAPI tell when it is on its final attempt.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Random;

public abstract class InlineAPICallWithRetry
{
  // ----------------------------------------------------------------------------
  // Class Members
  // ----------------------------------------------------------------------------

  private static final String CLZ_NAM = InlineAPICallWithRetry.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private int mTriesCounter = 0;
  
  private int mMaxTries;
  
  // ----------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------
  
  protected InlineAPICallWithRetry(int pMaxTries)
  {
    mMaxTries = pMaxTries;
  }
  
  protected boolean isLastRetry()
  {
    // With mMaxTries 3, attempts 1 and 2 are retried and attempt 3 throws; a value of 0 or 1 gives
    // a single attempt.
    return mTriesCounter >= mMaxTries;
  }

  public void invoke()
  {
    final String methodName = "invoke";
    boolean done = false;
    while (!done)
    {
      mTriesCounter++;
      try
      {
        invokeAPI();
        done = true;
      }
      catch (Exception e)
      {
        LOG.logInfo(methodName, "Failure detected....", e);
        if (isLastRetry())
        {
          FlexRuntimeException ex = null;
          // A FlexRuntimeException is rethrown as is; any other exception is wrapped, so invoke
          // only throws unchecked exceptions.
          if (e instanceof FlexRuntimeException)
          {
            ex = (FlexRuntimeException) e;
          }
          else
          {
            ex = new FlexDeployAPIException(e, "FDML-00001", "Failure in " + this.getClass().getSimpleName());
          }
          throw ex;
        }
        else
        {
          waitForRetry();
        }
      }
    }
  }

  protected void waitForRetry()
  {
    // The interval is in seconds, so 5..9 becomes 5,000..9,000 ms; a subclass that returns 0 or
    // less retries at once.
    int millis = this.getSleepIntervalMillisBetweenRetries() * 1000;
    if (millis > 0)
    {
      LOG.logInfo("waitForRetry", "Failed, retry #{0} in {1} milliseconds.", 
          mTriesCounter, millis);
      FlexCommonUtils.sleep(millis);
    }
  }
  
  protected int getSleepIntervalMillisBetweenRetries()
  {
    // nextInt(5) yields 0..4, so the pause is 5 to 9 seconds.
    int seconds = new Random(System.currentTimeMillis()).nextInt(5) + 5;
    return seconds;
  }
  
  protected abstract void invokeAPI();

}
