/*
 * Event for a newly created task, with the task details in payload.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventTask;

public class TaskCreatedEvent extends FlexEvent {

    @GroovyFieldDef(desc = "The specific payload information for the task created event")
    public EventTask payload;
}
