/*
 * Process-wide record of whether Gravatar was last found reachable, so callers can skip it; the
 * record is checked again once it is older than eight hours.
 */
package jaltenix.fd.model2.api.internal;

public class GravatarAccessCache
{
  private static GravatarAccessCache sSingleton = new GravatarAccessCache();
  
  /**
   * 8 * 60 * 60 * 1000 = 28,800,000 ms.
   */
  private static final long EIGHT_HOURS = 8 * 60 * 60 * 1000;
  
  private Long mLastChecked;
  
  private boolean mNotAccessible;
  
  private GravatarAccessCache()
  {
    mLastChecked = System.currentTimeMillis();
    mNotAccessible = false;
  }
  
  public static GravatarAccessCache singleton()
  {
    return sSingleton;
  }
  
  public synchronized void markNotAccessible()
  {
    mLastChecked = System.currentTimeMillis();
    mNotAccessible = true;
  }

  public synchronized void markAccessible()
  {
    mLastChecked = System.currentTimeMillis();
    mNotAccessible = false;
  }
  
  public synchronized boolean isNotAccessible()
  {
    if (System.currentTimeMillis() - mLastChecked > EIGHT_HOURS)
    {
      // The time is stamped before the check, so only the first caller in each window triggers it;
      // later callers just read the flag.
      mLastChecked = System.currentTimeMillis();
      AsyncAPICall.singleton().checkGravatarAccess();
    }
    return mNotAccessible;
  }
}
