/*
 * Maps an approval group row, which links a deploy approval to a group, to and from its data
 * object. Its id comes from the same sequence as deploy approval ids.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalGroupGenDBRow;
import jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject;

import java.sql.SQLException;

public class DeployApprovalGroupDBRow extends DeployApprovalGroupGenDBRow {
    private static final long serialVersionUID = 4615511796399108589L;

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        setApprovalGroupId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    }
    
    @Override
    public DeployApprovalGroupDataObject toDataObject() {
        DeployApprovalGroupDataObject dobj = new DeployApprovalGroupDataObject();
        dobj.setApprovalGroupId(getApprovalGroupId());
        dobj.setApprovalId(getApprovalId());
        dobj.setGroupId(getGroupId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(DeployApprovalGroupDataObject dobj) {
        // The parent approval id is set only on a new row. An existing link can move to another
        // group but never to another approval.
        if(isNew()){
            setApprovalId(dobj.getApprovalId());
        }
        setGroupId(dobj.getGroupId());
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    @Override
    public void fromDataObjectPatch(DeployApprovalGroupDataObject dobj) {
        // A patch changes only the values it provides and never touches the approval id. A null
        // group id keeps the current group.
        if(dobj.getGroupId() != null){
           setGroupId(dobj.getGroupId());
        }
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
