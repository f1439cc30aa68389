/*
 * Wraps one LockAPI.lock call, with its request and timeout, as an async call; it produces no
 * value, so the result is always null.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.LockAPI;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

class LockCall extends AbstractAsyncAPICall<Object>
{
  // ----------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------

  private LockRequestPOJO mLockRequest;

  private Long mTimeout;
  
  // ----------------------------------------------------------------------------
  // Public Methods
  // ----------------------------------------------------------------------------

  LockCall(LockRequestPOJO pLockRequest, Long pTimeout)
  {
    mLockRequest = pLockRequest;
    mTimeout = pTimeout;    
  }

  public Object invokeMethod() throws Exception
  {
    // A new LockAPI is made on each invoke; any exception from lock propagates to the caller.
    new LockAPI().lock(mLockRequest, mTimeout);
    return null;
  }

}
