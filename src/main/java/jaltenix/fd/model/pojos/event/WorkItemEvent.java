/*
 * Event about a work item, adding only a typed payload field to the FlexEvent fields.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemPayload;

public class WorkItemEvent extends FlexEvent {

    /**
     * Fixed serialization version for this event type.
     */
    private static final long serialVersionUID = 774708908331707245L;

    @GroovyFieldDef(desc = "The specific payload information for the work item event")
    public EventWorkItemPayload payload;
}
