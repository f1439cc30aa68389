/*
 * Payload of a finished snapshot, nesting the snapshot alongside the inherited create and update
 * audit fields.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;

public class EventSnapshotComplete extends CrudPayload {

    @GroovyFieldDef(desc = "Snapshot details for this complete event")
    public EventSnapshot snapshot;
}
