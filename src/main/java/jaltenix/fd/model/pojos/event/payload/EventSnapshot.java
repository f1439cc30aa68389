/*
 * Describes one release snapshot: its id, name, status string, optional description, owning
 * release id and creation audit values.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventSnapshot extends BasePOJO {
    @GroovyFieldDef(desc = "Id of this release snapshot.")
    public Long snapshotId;
    @GroovyFieldDef(desc = "Name of this release snapshot.")
    public String snapshotName;
    @GroovyFieldDef(desc = "Current status of the snapshot. Possible values - FAILED, INITIATED, CURRENT")
    public String snapshotStatus;
    @GroovyFieldDef(desc = "(Optional) Description of the snapshot as input from the UI")
    public String description;
    @GroovyFieldDef(desc = "Id of the release for this snapshot.")
    public Long releaseId;
    @GroovyFieldDef(desc = "Snapshot created by.")
    public String createdBy;
    @GroovyFieldDef(desc = "Snapshot created on.")
    public String createdOn;

    /**
     * Sets only the id, name and release id; status, description, createdBy and createdOn stay
     * null until assigned directly.
     */
    public EventSnapshot(Long snapshotId, String snapshotName, Long releaseId) {
        this.snapshotId = snapshotId;
        this.snapshotName = snapshotName;
        this.releaseId = releaseId;
    }

    /**
     * Leaves every field null for field-by-field filling.
     */
    public EventSnapshot() {}
}
