/*
 * Maps a folder's CMS configuration row to a data object and back. The override flag is converted
 * between its stored form and a Boolean with toBoolean and fromBoolean.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FolderCmsConfigGenDBRow;
import jaltenix.fd.model2.pojo.FolderCmsConfigDataObject;

public class FolderCmsConfigDBRow extends FolderCmsConfigGenDBRow {
    private static final long serialVersionUID = 248000001975440053L;

    @Override
    public FolderCmsConfigDataObject toDataObject() {
        FolderCmsConfigDataObject dobj = new FolderCmsConfigDataObject();
        dobj.setFolderId(this.getFolderId());
        dobj.setCmsConfigId(this.getCmsConfigId());
        dobj.setInstanceCmsConfigId(this.getInstanceCmsConfigId());
        dobj.setInstanceId(this.getInstanceId());
        // The stored flag is converted with toBoolean before being set on the data object.
        dobj.setIsoverridden(toBoolean(this.getIsoverridden()));

        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        return dobj;
    }

    /**
     * Copies only the instance id and the override flag, plus the version number when supplied.
     * The folder id, CMS config id and instance CMS config id are never taken from the data
     * object, so they keep the row's values.
     */
    @Override
    public void fromDataObject(FolderCmsConfigDataObject dobj) {
        this.setInstanceId(dobj.getInstanceId());
        this.setIsoverridden(fromBoolean(dobj.getIsoverridden()));
        if (dobj.getVersionNumber() != null)
            this.setVersionNumber(dobj.getVersionNumber());
    }
}
