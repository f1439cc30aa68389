/*
 * Converts a folder-request row to and from its data object. toDataObject copies each column
 * listed, including ids and audit fields, and converts the three flag columns with toBoolean.
 * fromDataObject writes back only end time, workflow type, flags, requested start, status and
 * version. Ids, environment, folder, folder version and audit columns are left as the row holds
 * them.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FolderRequestGenDBRow;
import jaltenix.fd.model2.pojo.FolderRequestDataObject;

/**
 * See the description for FolderRequestGenDBRow.
 * This is a hand-managed subclass, where you may put custom coding.
 */
public class FolderRequestDBRow extends FolderRequestGenDBRow {

    /**
     * For Serializable.
     */
    private static final long serialVersionUID = -1520932018243669071L;

    /** {@inheritDoc} */
    @Override
    public FolderRequestDataObject toDataObject() {
        FolderRequestDataObject dobj = new FolderRequestDataObject();

        dobj.setFolderRequestId(getFolderRequestId());
        dobj.setEndTime(getEndTime());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setFolderId(getFolderId());
        dobj.setFolderVersionId(getFolderVersionId());
        dobj.setFolderWorkflowType(getFolderWorkflowType());
        // The force-deploy, is-exception and stop-on-error columns are not held as Java booleans;
        // toBoolean converts each one, and fromDataObject reverses it with fromBoolean.
        dobj.setForceDeploy(toBoolean(getForceDeploy()));
        dobj.setIsException(toBoolean(getIsException()));
        dobj.setRequestedStartTime(getRequestedStartTime());
        dobj.setRequestStatus(getRequestStatus());
        dobj.setStopOnError(toBoolean(getStopOnError()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /** {@inheritDoc} */
    @Override
    public void fromDataObject(FolderRequestDataObject dobj) {
        // The key, environment, folder and folder-version ids are not copied back, so a data
        // object cannot re-point an existing request through this method.
        setEndTime(dobj.getEndTime());
        setFolderWorkflowType(dobj.getFolderWorkflowType());
        setForceDeploy(fromBoolean(dobj.getForceDeploy()));
        setIsException(fromBoolean(dobj.getIsException()));
        setRequestedStartTime(dobj.getRequestedStartTime());
        setRequestStatus(dobj.getRequestStatus());
        setStopOnError(fromBoolean(dobj.getStopOnError()));
        // A null version number in the data object keeps the row's current version instead of
        // clearing it.
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
