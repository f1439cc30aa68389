package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdsapChangeRequestGenDBRow;
import jaltenix.fd.model2.pojo.FdsapChangeRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * FD table FDSAP_CHANGE_REQUEST - DB Row class.
 *
 * Table is used by FDSAP application.
 */
public class FdsapChangeRequestDBRow extends FdsapChangeRequestGenDBRow {

	private static final long serialVersionUID = -8534649613787839850L;

	private static final String CLZ_NAM = FdsapChangeRequestDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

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
		setChangeRequestId(_nextSequenceNumber("CONFIGURATION_SEQ"));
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
	public FdsapChangeRequestDataObject toDataObject() {
		final FdsapChangeRequestDataObject dobj = new FdsapChangeRequestDataObject();
		dobj.setChangeRequestId(getChangeRequestId());
		dobj.setChangeRequestName(getChangeRequestName());
		dobj.setChangeRequestNumber(getChangeRequestNumber());
		dobj.setCreatedDateTime(getCreatedDateTime());
		dobj.setDescription(getDescription());
		dobj.setProjectId(getProjectId());
		dobj.setStatus(getStatus());
		dobj.setType(getType());
		dobj.setUpdatedDateTime(getUpdatedDateTime());
		dobj.setUsers(getUsers());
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
	public void fromDataObject(FdsapChangeRequestDataObject dobj) {
		setChangeRequestName(dobj.getChangeRequestName());
		setChangeRequestNumber(dobj.getChangeRequestNumber());
		// This field is readonly after create
		if (isNew()) setProjectId(dobj.getProjectId());
		setCreatedDateTime(dobj.getCreatedDateTime());
		setDescription(dobj.getDescription());
		setStatus(dobj.getStatus());
		setType(dobj.getType());
		setUpdatedDateTime(dobj.getUpdatedDateTime());
		setUsers(dobj.getUsers());
		// A null version number leaves the current version in place.
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}

	@Override
	public void fromDataObjectPatch(FdsapChangeRequestDataObject dobj) {
		// Patch semantics: a null field means "not supplied", so a patch can never clear a value
		// to null; the project id is never patched.
		if (dobj.getChangeRequestName() != null) setChangeRequestName(dobj.getChangeRequestName());
		if (dobj.getChangeRequestNumber() != null) setChangeRequestNumber(dobj.getChangeRequestNumber());
		if (dobj.getCreatedDateTime() != null) setCreatedDateTime(dobj.getCreatedDateTime());
		if (dobj.getDescription() != null) setDescription(dobj.getDescription());
		if (dobj.getStatus() != null) setStatus(dobj.getStatus());
		if (dobj.getType() != null) setType(dobj.getType());
		if (dobj.getUpdatedDateTime() != null) setUpdatedDateTime(dobj.getUpdatedDateTime());
		if (dobj.getUsers() != null) setUsers(dobj.getUsers());
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}

	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		// Child tasks are removed before this row goes, inside the same transaction, so a failure
		// in the cascade aborts the whole delete.
		cascadeDelete(pTxn);
	}
	
	/**
	 * Cascade delete rows that has a relation with this parent. 
	 * 
	 * @param pTxn the transaction in which the delete is being executed
	 * @throws SQLException when the delete fails
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "cascadeDelete";
		LOG.logFinerEntering(methodName);
		FlexDeleteStatement<FdsapTaskDBRow> delStmt = new FlexDeleteStatement<>(pTxn, FdsapTaskDBRow.getTableDef());
		delStmt.andWhere(FdsapTaskDBRow.PARENTID_NAME, getChangeRequestId());
		// Tasks point to their parent by id plus a type string; only tasks with type
		// "ChangeRequest" belong here, since task rows with the same id number may hang off
		// another parent type.
		delStmt.andWhere(FdsapTaskDBRow.PARENTTYPE_NAME, "ChangeRequest");
		// Deleting each task row runs that row's own cascade only if the delete statement fires
		// row hooks; this statement itself issues one bulk delete.
		delStmt.execute();
		LOG.logFinerExiting(methodName);
	}

}
