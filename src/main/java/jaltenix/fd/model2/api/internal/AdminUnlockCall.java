/*
 * Runs LockAPI.adminUnlock for one resource id and type on a worker thread, under the context
 * captured when the call was created, and returns null.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.LockAPI;

class AdminUnlockCall extends AbstractAsyncAPICall<Object>  {

    private String mResourceID;
    private String mResourceType;

    AdminUnlockCall(String pResourceID, String pResourceType ) {
        mResourceID = pResourceID;
        mResourceType = pResourceType;
    }

    @Override
    public Object invokeMethod() throws Exception {
        new LockAPI().adminUnlock(mResourceID, mResourceType);
        return null;
    }
    
}
