/*
 * Persists a request record tied to one snapshot version, holding an environment id and a
 * force-build flag. Creating a row draws its id from the ARA_EXECUTION_SEQ sequence, which the
 * snapshot and snapshot version rows also use, and sets the force-build flag to N. Data objects
 * map to and from the row, with the flag converted through toBoolean and fromBoolean.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotVersionReqGenDBRow;
import jaltenix.fd.model2.pojo.RelSnapshotVersionReqDataObject;

import java.sql.SQLException;

/**
 * Row class for the relSnapshotVersionReq table
 * 
 * @see RelSnapshotVersionReqGenDBRow
 *
 */
public class RelSnapshotVersionReqDBRow 
extends RelSnapshotVersionReqGenDBRow
{
    private static final long serialVersionUID = 5605991134200713496L;

    public RelSnapshotVersionReqDBRow() {
        super();
    }
    
    @Override
    public RelSnapshotVersionReqDataObject toDataObject() {
        RelSnapshotVersionReqDataObject dobj = new RelSnapshotVersionReqDataObject();
        dobj.setRelSnapshotVersionReqId(getRelSnapshotVersionReqId());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setForceBuild(toBoolean(getForceBuild()));
        dobj.setRelSnapshotVersionId(getRelSnapshotVersionId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelSnapshotVersionReqDataObject dobj) {
        // The snapshot version link is set only on new rows; the environment and force-build flag
        // can change later.
        if (isNew()) {
            setRelSnapshotVersionId(dobj.getRelSnapshotVersionId());
        }
        setEnvironmentId(dobj.getEnvironmentId());
        // Overwrites the N set at create with whatever fromBoolean returns for the data object's
        // value.
        setForceBuild(fromBoolean(dobj.getForceBuild()));
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        
        //Set default request id from sequence
        setRelSnapshotVersionReqId(_nextSequenceNumber("ARA_EXECUTION_SEQ"));
        //Set default value of Force build flag to 'N'
        setForceBuild("N");
    }
    
}
