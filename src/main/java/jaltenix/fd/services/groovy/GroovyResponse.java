package jaltenix.fd.services.groovy;

import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.util.List;

public class GroovyResponse {

    /**
     * Starts false; execute sets it true only after run() returns without an exception.
     */
    private boolean isSuccess;
    private Object mReturnVal;
    /**
     * Null when the binding was null or held no "LOG" variable.
     */
    private List<LogMessage> mLogs;
    /**
     * Set only on a failed run, wrapping the script's exception; null on success.
     */
    private FlexCheckedException mException;
    private String mMessage;

    /**
     * Sets excution success
     * 
     * @param pIsSuccess
     */
    public void setIsSuccess(boolean pIsSuccess) {
        isSuccess = pIsSuccess;
    }

    /**
     * Returns whether execution was a success
     * 
     * @return boolean isSuccess
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Sets return value
     * 
     * @param pReturnVal
     */
    public void setReturnVal(Object pReturnVal) {
        mReturnVal = pReturnVal;
    }

    /**
     * Gets return value
     * 
     * @return Object mReturnVal
     */
    public Object getReturnVal() {
        return mReturnVal;
    }

    /**
     * Sets logs
     * 
     * @param pLogs
     */
    public void setLogs(List<LogMessage> pLogs) {
        mLogs = pLogs;
    }

    /**
     * Gets logs
     * 
     * @return List<LogMessage> mLogs
     */
    public List<LogMessage> getLogs() {
        return mLogs;
    }

    /**
     * Sets exception
     * 
     * @param pException
     */
    public void setException(FlexCheckedException pException) {
        mException = pException;
    }

    /**
     * Gets exception
     * 
     * @return FlexCheckedException mException
     */
    public FlexCheckedException getException() {
        return mException;
    }

    /**
     * Sets message to catpure logs
     * 
     * @param pMessage
     */
    public void setMessage(String pMessage) {
        mMessage = pMessage;
    }

    /**
     * Returns message from executed script
     * 
     * @return mMessage
     */
    public String getMessage() {
        return mMessage;
    }
}
