/*
 * Maps work item type rows, keyed by code, to data objects and back, and guards the type's
 * lifecycle. New types start active as "Y". Setting the active flag to "N", or deleting the type,
 * is rejected with a validation exception when work item rows are found for the code. A delete
 * that passes the check first removes the type's field rows in the same transaction.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FlxWorkItemDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTypeGenDBRow;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemTypeDBRow extends FlxWorkItemTypeGenDBRow {
	private static final long serialVersionUID = -7123151810599904084L;
	private static final String CLZ_NAM = FlxWorkItemTypeDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		this.setIsActive("Y");
	}

	@Override
	public FlxWorkItemTypeDataObject toDataObject() {
		FlxWorkItemTypeDataObject dobj = new FlxWorkItemTypeDataObject();
		dobj.setCode(this.getCode());
		dobj.setColor(this.getColor());
		dobj.setDescription(this.getDescription());
		dobj.setIconLink(this.getIconLink());
		dobj.setIsActive(this.toBoolean(this.getIsActive()));
		dobj.setName(this.getName());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(FlxWorkItemTypeDataObject dobj) {
		// The code is copied only while the row is new, so this method cannot rename an existing
		// type. Other fields are overwritten even with null.
		if (this.isNew()) {
			this.setCode(dobj.getCode());
		}
		this.setColor(dobj.getColor());
		this.setDescription(dobj.getDescription());
		this.setIconLink(dobj.getIconLink());
		this.setIsActive(this.fromBooleanObjectDefaultY(dobj.getIsActive()));
		this.setName(dobj.getName());
		if (dobj.getVersionNumber() != null) {
			this.setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Applies only non-null fields, and never touches the code.
	 */
	@Override
	public void fromDataObjectPatch(FlxWorkItemTypeDataObject dobj) {
		if (dobj.getColor() != null)
			this.setColor(dobj.getColor());
		if (dobj.getDescription() != null)
			this.setDescription(dobj.getDescription());
		if (dobj.getIconLink() != null)
			this.setIconLink(dobj.getIconLink());
		if (dobj.getIsActive() != null)
			this.setIsActive(this.fromBoolean(dobj.getIsActive()));
		if (dobj.getName() != null)
			this.setName(dobj.getName());
	}

	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeUpdate";
		LOG.logFinerEntering(methodName, new Object[]{pTxn});
		super._beforeUpdate(pTxn);
		// 2 = update
		if (this.isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(this.getIsActive()))
			validateFlxWorkItemTypeIsNotUsed(2, pTxn);
		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		// 3 = delete
		this.validateFlxWorkItemTypeIsNotUsed(3, pTxn);
		// Runs after validation, so field rows are removed only once no work item uses the type.
		// Because it runs in _beforeDelete, it happens before the type row is deleted, within
		// pTxn.
		this.cascadeDelete(pTxn);
	}

	/**
	 * Deletes every FlxWorkItemTypeField row whose work item type code equals this type's code.
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "cascadeDelete";
		LOG.logFineEntering(methodName, new Object[]{"Deleting work item type field for {0}", this.getCode()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, FlxWorkItemTypeFieldDBRow.getTableDef());
		statement.andWhere(FlxWorkItemTypeFieldDBRow.WORKITEMTYPECODE_NAME, this.getCode());
		statement.execute();
		LOG.logFineExiting(methodName);
	}

	/**
	 * Uses message code FDML-37400 for delete and FDML-37401 otherwise. Rows are looked up by code
	 * with a limit of 10, and their titles are listed in the exception.
	 */
	private void validateFlxWorkItemTypeIsNotUsed(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "validateFlxWorkItemTypeIsNotUsed";
		LOG.logFinerEntering(methodName);
		String code = this.getCode();
		String validationMessageCode = null;
		boolean isDelete = 3 == pDMLType;
		if (isDelete) {
			validationMessageCode = "FDML-37400";
		} else {
			validationMessageCode = "FDML-37401";
		}
		FlxWorkItemDBAccess itemDBAccess = new FlxWorkItemDBAccess(pTxn);
		List<FlxWorkItemDBRow> workItemRows = itemDBAccess.getPartiallyFilledFlxWorkItemRowsForType(code,
				10);
		if (FlexCommonUtils.isNotEmpty(workItemRows)) {
			List<String> items = new ArrayList<String>();
			for (FlxWorkItemDBRow r : workItemRows) {
				items.add(r.getTitle());
			}
			throw new FlexDeployValidationException(validationMessageCode, this.getName(),
					"Work Items - " + FlexCommonUtils.toString(items));
		}
		LOG.logFinerExiting(methodName);
	}
}
