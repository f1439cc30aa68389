/*
 * Event for a completed snapshot, with the snapshot and its audit fields in payload.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventSnapshotComplete;

public class SnapshotCompletedEvent extends FlexEvent {

    /**
     * Fixed serialization version for this event type.
     */
    private static final long serialVersionUID = 3291100528293070779L;

    @GroovyFieldDef(desc = "The specific payload information for the snapshot completed event")
    public EventSnapshotComplete payload;
}
