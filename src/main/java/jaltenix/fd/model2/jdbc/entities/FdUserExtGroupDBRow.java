/*
 * Maps a user-to-group membership row and converts it to and from its data object, with the user
 * and group ids as its content.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FdUserExtGroupGenDBRow;
import jaltenix.fd.model2.pojo.FdUserExtGroupDataObject;

public class FdUserExtGroupDBRow extends FdUserExtGroupGenDBRow {
    private static final long serialVersionUID = 420078510080522017L;

    @Override
    public FdUserExtGroupDataObject toDataObject() {
        FdUserExtGroupDataObject dobj = new FdUserExtGroupDataObject();
        dobj.setUserId(getUserId());
        dobj.setGroupId(getGroupId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdUserExtGroupDataObject dobj) {
        // The user and group ids are copied only to a new row, so an existing membership is not
        // repointed; after that only the version number is taken, and only when it is not null.
        if (isNew()) {
            setUserId(dobj.getUserId());
            setGroupId(dobj.getGroupId());
        }
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    public void fromDataObjectPatch(FdUserExtGroupDataObject dobj) {

    }
}
