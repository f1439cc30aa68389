package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdsapTaskGenDBRow;
import jaltenix.fd.model2.pojo.FdsapTaskDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * FD table FDSAP_TASK - DB Row class.
 */
public class FdsapTaskDBRow extends FdsapTaskGenDBRow {

	private static final long serialVersionUID = 6211617062870482377L;

	private static final String CLZ_NAM = FdsapTaskDBRow.class.getName();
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
		setTaskId(_nextSequenceNumber("CONFIGURATION_SEQ"));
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
	public FdsapTaskDataObject toDataObject() {
		final FdsapTaskDataObject dobj = new FdsapTaskDataObject();
		dobj.setTaskId(getTaskId());
		dobj.setComments(getComments());
		dobj.setCreatedDateTime(getCreatedDateTime());
		dobj.setDescription(getDescription());
		dobj.setParentId(getParentId());
		dobj.setParentType(getParentType());
		dobj.setStatus(getStatus());
		dobj.setTaskName(getTaskName());
		dobj.setTaskNumber(getTaskNumber());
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
	public void fromDataObject(FdsapTaskDataObject dobj) {
		setComments(dobj.getComments());
		setCreatedDateTime(dobj.getCreatedDateTime());
		setDescription(dobj.getDescription());
		// This field is readonly after create
		if (isNew()) setParentId(dobj.getParentId());
		// This field is readonly after create
		if (isNew()) setParentType(dobj.getParentType());
		setStatus(dobj.getStatus());
		setTaskName(dobj.getTaskName());
		setTaskNumber(dobj.getTaskNumber());
		setUpdatedDateTime(dobj.getUpdatedDateTime());
		setUsers(dobj.getUsers());
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}
	
	@Override
	public void fromDataObjectPatch(FdsapTaskDataObject dobj) {
		// Only non-null fields are applied; parent id and type are never patched, and a null
		// cannot clear a field.
		if (dobj.getComments() != null) setComments(dobj.getComments());
		if (dobj.getCreatedDateTime() != null) setCreatedDateTime(dobj.getCreatedDateTime());
		if (dobj.getDescription() != null) setDescription(dobj.getDescription());
		if (dobj.getStatus() != null) setStatus(dobj.getStatus());
		if (dobj.getTaskName() != null) setTaskName(dobj.getTaskName());
		if (dobj.getTaskNumber() != null) setTaskNumber(dobj.getTaskNumber());
		if (dobj.getUpdatedDateTime() != null) setUpdatedDateTime(dobj.getUpdatedDateTime());
		if (dobj.getUsers() != null) setUsers(dobj.getUsers());
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}

	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		// Dependents are removed within the same transaction before this task's own delete.
		cascadeDelete(pTxn);
	}
	
	/**
	 * Cascade delete rows that has a relation with this parent (subtasks).
	 * 
	 * @param pTxn the transaction in which the delete is being executed
	 * @throws SQLException when a delete fails
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "cascadeDelete";
		LOG.logFinerEntering(methodName);

		// Delete dependent objects
		FlexDeleteStatement<FdsapTaskObjectDBRow> delTaskObjetStmt = new FlexDeleteStatement<>(pTxn, FdsapTaskObjectDBRow.getTableDef());
		// Task objects that reference this task are removed first.
		delTaskObjetStmt.andWhere(FdsapTaskObjectDBRow.TASKID_NAME, getTaskId());
		delTaskObjetStmt.execute();

		// Delete subtasks
		FlexDeleteStatement<FdsapTaskDBRow> delStmt = new FlexDeleteStatement<>(pTxn, getTableDef());
		delStmt.andWhere(FdsapTaskDBRow.PARENTID_NAME, getTaskId());
		// The parent type "Task" marks subtasks; rows with the same parent id but type
		// "ChangeRequest" are not touched.
		delStmt.andWhere(FdsapTaskDBRow.PARENTTYPE_NAME, "Task");
		// This bulk statement removes direct subtasks only; deeper levels go only if row delete
		// hooks run for them.
		delStmt.execute();

		LOG.logFinerExiting(methodName);
	}
}
