/*
 * Carries one event as it arrives: an id, a type and the payload as raw JSON text. Setting the
 * payload also parses it at once, so the raw string and its parsed form are read back together
 * through separate getters.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import groovy.json.JsonSlurper;

/**
 * POJO to represent an event message.
 *
 */
public class EventMessage extends BasePOJO {

    private static final long serialVersionUID = -1761696268276007479L;

    private Long mEventMessageId;
    private EventTypeEnum mEventType;
    private String mEventPayload;
    private Object mParsedPayload;


    public void setEventMessageId(final Long pEventMessageId) {
        mEventMessageId = pEventMessageId;
    }
    public Long getEventMessageId() {
        return mEventMessageId;
    }

    public void setEventType(final EventTypeEnum pEventType) {
        mEventType = pEventType;
    }
    public EventTypeEnum getEventType() {
        return mEventType;
    }

    public void setEventPayload(final String pEventPayload) {
        mEventPayload = pEventPayload;
        // The raw text is stored before parsing, so if parseText throws on invalid JSON the new
        // string is kept while the parsed payload keeps its earlier value.
        mParsedPayload = new JsonSlurper().parseText(pEventPayload);
    }
    public String getEventPayload() {
        return mEventPayload;
    }

    /**
     * Returns whatever JsonSlurper built, typically a Map for a JSON object or a List for an
     * array; it is null until setEventPayload succeeds.
     */
    public Object getParsedPayload() {
        return mParsedPayload;
    }


    /**
     * The payload is printed as "..." so large JSON bodies stay out of log output.
     */
    @Override
    public String toString() {
        return String.format("{\n\tEventMessageId: %s,\n\tEventType: %s\n\tEventPayload: ...\n}",
                getEventMessageId(), getEventType());
    }
}
