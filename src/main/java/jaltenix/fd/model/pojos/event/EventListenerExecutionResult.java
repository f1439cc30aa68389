/*
 * Collects the outcome of running one listener against one event message: the ids that link the
 * two, a status, a free-text message and the log lines produced. Callers fill it through setters
 * in any order, and logs can be accumulated across several calls to addLogs.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to represent the result of executing an event listener.
 *
 */
public class EventListenerExecutionResult extends BasePOJO {

    private static final long serialVersionUID = 5322334621378345295L;

    private Long mEventMessageId;
    private Long mEventListenerId;
    private GeneralExecutionEnum mStatus;
    private String mMessage;
    /**
     * Starts as an empty list so addLogs can be called without a prior setLogs.
     */
    private List<LogMessage> mLogs = new ArrayList<>();


    public void setEventMessageId(final Long pEventMessageId) {
        mEventMessageId = pEventMessageId;
    }
    public Long getEventMessageId() {
        return mEventMessageId;
    }

    public void setEventListenerId(final Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }
    public Long getEventListenerId() {
        return mEventListenerId;
    }

    public void setStatus(final GeneralExecutionEnum pStatus) {
        mStatus = pStatus;
    }
    public GeneralExecutionEnum getStatus() {
        return mStatus;
    }

    public void setMessage(final String pMessage) {
        mMessage = pMessage;
    }
    public String getMessage() {
        return mMessage;
    }

    /**
     * Replaces the list reference without copying, so a later addLogs appends into the caller's
     * list; passing null here makes a following addLogs throw NullPointerException.
     */
    public void setLogs(final List<LogMessage> pLogs) {
        mLogs = pLogs;
    }
    /**
     * Appends in order; duplicates are kept, and a null argument throws NullPointerException from
     * addAll.
     */
    public void addLogs(final List<LogMessage> pLogs) {
        mLogs.addAll(pLogs);
    }
    public List<LogMessage> getLogs() {
        return mLogs;
    }


    /**
     * Logs are left out, so a result with message id 7, listener id 3, a status and a message
     * prints only those four values on separate indented lines.
     */
    @Override
    public String toString() {
        return String.format("{\n\tmessageId:%s,\n\tlistenerId:%s,\n\tstatus: %s,\n\tmessage: %s\n}",
                getEventMessageId(), getEventListenerId(), getStatus(), getMessage());
    }
}
