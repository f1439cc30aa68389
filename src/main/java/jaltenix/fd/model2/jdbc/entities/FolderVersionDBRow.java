/*
 * Converts a folder-version row to and from its data object. toDataObject copies all of the listed
 * columns and converts the active flag with toBoolean. fromDataObject writes back only the purge
 * marker, name, active flag and a non-null version number, so ids and audit fields stay as stored.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FolderVersionGenDBRow;
import jaltenix.fd.model2.pojo.FolderVersionDataObject;

/**
 * See the description for FolderVersionGenDBRow.
 * This is a hand-managed subclass, where you may put custom coding.
 */
public class FolderVersionDBRow extends FolderVersionGenDBRow {

    /**
     * For Serializable.
     */
    private static final long serialVersionUID = 4986428706088033436L;

    /** {@inheritDoc} */
    @Override
    public FolderVersionDataObject toDataObject() {
        FolderVersionDataObject dobj = new FolderVersionDataObject();

        dobj.setFolderVersionId(getFolderVersionId());
        dobj.setArtifactsPurged(getArtifactsPurged());
        dobj.setFolderId(getFolderId());
        dobj.setFolderVersionName(getFolderVersionName());
        // The active flag is stored in a form that toBoolean converts; fromBoolean converts it
        // back in fromDataObject.
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /** {@inheritDoc} */
    @Override
    public void fromDataObject(FolderVersionDataObject dobj) {
        setArtifactsPurged(dobj.getArtifactsPurged());
        setFolderVersionName(dobj.getFolderVersionName());
        setIsActive(fromBoolean(dobj.getIsActive()));
        // A null version number leaves the row's existing version in place.
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
