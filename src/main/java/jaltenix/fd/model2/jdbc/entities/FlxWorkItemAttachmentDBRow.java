/*
 * Maps a work item attachment link row to and from its data object. It copies the attachment and
 * work item ids, the version number and, outward only, the audit columns.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemAttachmentGenDBRow;
import jaltenix.fd.model2.pojo.FlxWorkItemAttachmentDataObject;

public class FlxWorkItemAttachmentDBRow extends FlxWorkItemAttachmentGenDBRow {

    @Override
    public FlxWorkItemAttachmentDataObject toDataObject() {
        FlxWorkItemAttachmentDataObject dobj = new FlxWorkItemAttachmentDataObject();
        dobj.setAttachmentId(getAttachmentId());
        dobj.setFlxWorkItemId(getFlxWorkItemId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    /**
     * Every field is set unconditionally, so a null version number in the data object replaces the
     * loaded one.
     */
    @Override
    public void fromDataObject(FlxWorkItemAttachmentDataObject dobj) {
        setAttachmentId(dobj.getAttachmentId());
        setFlxWorkItemId(dobj.getFlxWorkItemId());
        setVersionNumber(dobj.getVersionNumber());
    }
    
    
}
