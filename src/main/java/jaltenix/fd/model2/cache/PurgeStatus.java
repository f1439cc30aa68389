/*
 * Records the outcome of the last purge run in one shared instance. mSuccess is null until
 * setCompleted or setFailed runs, then true or false, along with the time of that call and, on
 * failure, its message. reset() returns all three fields to unknown.
 */
package jaltenix.fd.model2.cache;

import java.util.Date;

public class PurgeStatus
{
    private static PurgeStatus sSingleton = new PurgeStatus();

    private Date mLastExecution;
    private Boolean mSuccess;
    private String mErrorMessage;

    private PurgeStatus() {}

    public static PurgeStatus singleton() { return sSingleton; }

    public boolean isExecuted()
    {
        return mSuccess != null;  // when known, it is true or false, unknown is null
    }

    public void setCompleted()
    {
        mSuccess = true;
        mErrorMessage = null;
        mLastExecution = new Date();
    }

    public void setFailed(String pMessage)
    {
        mSuccess = false;
        mErrorMessage = pMessage;
        mLastExecution = new Date();
    }

    public boolean isSuccess()
    {
        // A run that never happened counts as not successful, so callers that must tell "failed"
        // from "never ran" have to check isExecuted first.
        if(isExecuted()) return mSuccess.booleanValue();

        return false;
    }

    public String getErrorMessage()
    {
        return mErrorMessage;
    }

    public Date getLastExecution()
    {
        return mLastExecution;
    }

    public void reset()
    {
        mSuccess = null;
        mLastExecution = null;
        mErrorMessage = null;
    }
}
