package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.LockAPI;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

/**
 * Asynchronous call to unlock the objects of a lock request using LockAPI.
 * @see AbstractAsyncAPICall
 */
class UnlockCall extends AbstractAsyncAPICall<Object> {

	private LockRequestPOJO mLockRequest;

	UnlockCall(LockRequestPOJO pLockRequest) {
		mLockRequest = pLockRequest;
	}

	@Override
	public Object invokeMethod() throws Exception {
		new LockAPI().unlock(mLockRequest);
		return null;
	}

}
