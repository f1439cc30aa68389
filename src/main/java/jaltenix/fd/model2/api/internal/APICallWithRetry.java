/*
 * Invokes a named method by reflection on a new instance of the given API class. A failed attempt
 * is retried after a short pause. The last failure is rethrown as a FlexRuntimeException.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class APICallWithRetry<T>  {

    private Class<T>       mAPIClazz;
    private String         mMethodName;
    private Object[]       mArgs;
    /**
     * The counter is kept on the object and never reset, so a second invokeAPICall on the same
     * object continues counting from the first.
     */
    private int            mRetryCounter;
    private int            mRetries; // configuration parameter

    public APICallWithRetry(int pRetries, Class<T> pAPIClazz, String pMethodName, Object... args) {
        mRetries     = pRetries;
        mRetryCounter = 0;
        mAPIClazz    = pAPIClazz;
        mMethodName  = pMethodName;
        mArgs        = args;
    }

    protected Object invokeAPICall() {
        boolean done = false;
        Object result = null;

        while (!done) {
            try {
                result = invokeMethod();
                done = true;
            } catch (Exception e) {
                mRetryCounter ++;
                FlexRuntimeException apiEx = handleException(e);
                // Total attempts equal retries + 1. For example, with mRetries = 2 the third
                // failure makes the counter 3, which is greater than 2, so it throws.
                if (mRetryCounter > mRetries) {
                    throw apiEx;
                }
                // sleep a little bit
                FlexCommonUtils.sleep(100);
            }
        }
        return result;
    }

    protected FlexRuntimeException handleException(Exception e) {
        FlexRuntimeException apiEx = null;
        // Flex runtime exceptions pass through unchanged; any other exception is wrapped in
        // FlexDeployFrameworkException.
        if (e instanceof FlexRuntimeException) {
            apiEx = (FlexRuntimeException) e;
        } else {
            apiEx = new FlexDeployFrameworkException(e);
        }

        return apiEx;
    }

    protected Object invokeMethod() throws Exception {
        // A new API instance is created for each attempt, so no instance state carries over
        // between retries.
        Object api = FlexCommonUtils.createInstance(mAPIClazz);
        Object result = new InvokeMethod().on(api).method(mMethodName, mArgs).invokeMethod();
        return result;
    }

}
