/*
 * Event for a release start or end, with the release details and dates in payload.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventReleaseStartedEnded;

public class ReleaseEvent extends FlexEvent {

    @GroovyFieldDef(desc = "The specific payload information for the release event")
    public EventReleaseStartedEnded payload;
}
