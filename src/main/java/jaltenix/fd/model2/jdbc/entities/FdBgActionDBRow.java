/*
 * Maps one background action row, which names an action class, carries five free fields and an
 * object id and type, and hooks that action into the transaction on insert. Create takes the id
 * from CONFIGURATION_SEQ. Before insert, the action class name is compared with two worker call
 * classes, and a match registers the matching tracker through pTxn.addCommitTracker.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.tracker.ReconcileSecurityPermissionsTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.ReconcileTargetGroupPropertySetsTracker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;
import jaltenix.fd.model2.jdbc.generated.entities.FdBgActionGenDBRow;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;

import java.sql.SQLException;

public class FdBgActionDBRow extends FdBgActionGenDBRow {
    @Override
    public FdBgActionDataObject toDataObject() {
        // Only the created-on and created-by audit values are copied; this data object gets no
        // updated-on or updated-by values.
        FdBgActionDataObject dobj = new FdBgActionDataObject();
        dobj.setFdBgActionId(getFdBgActionId());
        dobj.setActionClass(getActionClass());
        dobj.setField1(getField1());
        dobj.setField2(getField2());
        dobj.setField3(getField3());
        dobj.setField4(getField4());
        dobj.setField5(getField5());
        dobj.setObjectId(getObjectId());
        dobj.setObjectType(getObjectType());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdBgActionDataObject dobj) {
        setActionClass(dobj.getActionClass());
        setField1(dobj.getField1());
        setField2(dobj.getField2());
        setField3(dobj.getField3());
        setField4(dobj.getField4());
        setField5(dobj.getField5());
        setObjectId(dobj.getObjectId());
        setObjectType(dobj.getObjectType());
        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber());
    }
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    	super._initializeCalledFromCreate(pTxn);
    	
    	setFdBgActionId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    }
    
	/**
	 * Only inserts reach the tracker check, so updating an existing action adds no tracker.
	 */
	@Override
	public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
		// The base hook runs first. The check then compares exact fully qualified class names, so
		// a subclass or any other name matches neither branch and adds no tracker.
		super._beforeInsert(pTxn);	
		
		if (ReconcileSecurityPermissionsCall.class.getName().equals(getActionClass())) {
			pTxn.addCommitTracker(new ReconcileSecurityPermissionsTracker());
		} else if (ReconcileTargetGroupPropertySetsCall.class.getName().equals(getActionClass())) {
			pTxn.addCommitTracker(new ReconcileTargetGroupPropertySetsTracker());
		}
         
	}
    
}
