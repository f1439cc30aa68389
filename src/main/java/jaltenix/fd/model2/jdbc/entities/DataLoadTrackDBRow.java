/*
 * Converts a data load tracking row, which holds a file name and a hash, to and from its data
 * object. New rows draw their id from DATALOAD_TRACK_SEQ.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.DataLoadTrackGenDBRow;
import jaltenix.fd.model2.pojo.DataLoadTrackDataObject;

import java.sql.SQLException;

public class DataLoadTrackDBRow extends DataLoadTrackGenDBRow {
    private static final long serialVersionUID = -1894410455253392434L;

    @Override
    public DataLoadTrackDataObject toDataObject() {
        DataLoadTrackDataObject dobj = new DataLoadTrackDataObject();
        dobj.setDataLoadTrackId(getDataLoadTrackId());
        dobj.setFileName(getFileName());
        dobj.setHash(getHash());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(DataLoadTrackDataObject dobj) {
        setFileName(dobj.getFileName());
        setHash(dobj.getHash());
        // Version is copied only when the caller sends one, so a null keeps the current version.
        // Id and audit fields are never taken from the data object.
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        setDataLoadTrackId(_nextSequenceNumber("DATALOAD_TRACK_SEQ"));
    }
}
