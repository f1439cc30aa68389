/*
 * Base for the typed events exposed to scripts, holding the event type, actor, object name and
 * timestamp as public strings read and written directly. Each subclass adds one public payload
 * field of its own type.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public abstract class FlexEvent extends BasePOJO {

    private static final long serialVersionUID = 1194671972437903892L;

    @GroovyFieldDef(desc = "The display name of the current event")
    public String eventType;
    @GroovyFieldDef(desc = "The actor, typically a user, that caused this event.")
    public String actor;
    @GroovyFieldDef(desc = "The name of the object the event occurred on.")
    public String object;
    @GroovyFieldDef(desc = "The time this event occurred.")
    public String timestamp;


    /**
     * Adds the identity hash so two events with identical fields can still be told apart in logs;
     * the payload is not printed.
     */
    @Override
    public String toString() {
        return getClass().getName() + "@" + System.identityHashCode(this) + " (" + eventType + ":" + actor + ":" + object + ":" + timestamp + ")";
    }

}
