package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.FdsapTaskObjectGenDBRow;
import jaltenix.fd.model2.pojo.FdsapTaskObjectDataObject;

import java.sql.SQLException;

/**
 * FD table FDSAP_TASK_OBJECT - DB Row class.
 */
public class FdsapTaskObjectDBRow extends FdsapTaskObjectGenDBRow {

	private static final long serialVersionUID = 7563563831116007549L;

	/**
	 * Initialize fields that are set after a create().
	 * 
	 * @param pTxn the transaction in which the create is being executed
	 * @throws SQLException on invalid operation or when updates from DB fail
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Set new Primary Key
		setTaskObjectId(_nextSequenceNumber("CONFIGURATION_SEQ"));
	}

	//********************************************************************************************************************
	//																																																															
	//										 R E Q U I R E D   O V E R R I D E S                                 
	//																																																															
	//********************************************************************************************************************

	/**
	 * Convert this db row to a data object to send to calling code.
	 * @return data object of this row
	 */
	@Override
	public FdsapTaskObjectDataObject toDataObject() {
		final FdsapTaskObjectDataObject dobj = new FdsapTaskObjectDataObject();
		dobj.setTaskObjectId(getTaskObjectId());
		dobj.setProjectObjectId(getProjectObjectId());
		dobj.setTaskId(getTaskId());
		// Audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Replace values in this row from a data object.
	 * @param dobj data object to copy
	 */
	@Override
	public void fromDataObject(FdsapTaskObjectDataObject dobj) {
		// This field is readonly after create
		if (isNew()) setTaskId(dobj.getTaskId());
		// This field is readonly after create
		if (isNew()) setProjectObjectId(dobj.getProjectObjectId());
		
		// Apart from the version, a full update on an existing row changes nothing, since both
		// links are set only while the row is new.
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}

	@Override
	public void fromDataObjectPatch(FdsapTaskObjectDataObject dobj) throws SQLException {
		/* Fields in this row are not updateable 
		 * - No action needed
		 */
	}
}
