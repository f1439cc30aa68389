/*
 * Holds the stored definition of one event listener as returned by a query: its id, its name and
 * two script texts. Each field is plain mutable state behind a getter/setter pair, nothing is
 * validated, and any field stays null until its setter is called.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Class to represent the event listener data that
 * is sent back when querying for a listener.
 *
 */
public class EventListener extends BasePOJO {

    /**
     * Fixed serialization version; changing it makes instances serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 3472916767753315420L;

    private Long mEventListenerId;
    private String mListenerName;
    private String mFilterScript;
    private String mExecuteScript;


    public void setEventListenerId(final Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }
    public Long getEventListenerId() {
        return mEventListenerId;
    }

    public void setListenerName(final String pListenerName) {
        mListenerName = pListenerName;
    }
    public String getListenerName() {
        return mListenerName;
    }

    public void setFilterScript(final String pFilterScript) {
        mFilterScript = pFilterScript;
    }
    public String getFilterScript() {
        return mFilterScript;
    }

    public void setExecuteScript(final String pExecuteScript) {
        mExecuteScript = pExecuteScript;
    }
    public String getExecuteScript() {
        return mExecuteScript;
    }
}
