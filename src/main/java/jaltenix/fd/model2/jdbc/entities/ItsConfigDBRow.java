package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ItsConfigGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ticketing system Configuration database row class.
 */
public class ItsConfigDBRow extends ItsConfigGenDBRow {
	private static final long serialVersionUID = -822353097655586496L;
	
	private static final String CLZ_NAM = ItsConfigDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
		
	/**List of Configurations */
	private List<ItsEnvConfigDBRow> mItsEnvConfigDBRows = null;
	
	/**
	 * Constructor.
	 */
	public ItsConfigDBRow() {
	}
	
	/**
	 * Override for Initialize inserted objects.
	 * @param pTxn the transaction
	 * @throws SQLException a SQLException
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Ids come from the shared CONFIGURATION_SEQ sequence, which the environment configs and
		// license rows also draw from, so ids are unique across those tables, not consecutive
		// within this one.
		setItsConfigId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		setIsActive("Y");
		// A new config starts with an empty, already-loaded child list, so getItsEnvConfigDBRows
		// never queries the database for a row that is not yet stored.
		setItsEnvConfigDBRows(new ArrayList<ItsEnvConfigDBRow>());
	}
	
	/**
	 * Validate the environment configurations before commit.
	 * @throws SQLException a SQLException
	 */
	@Override
	public void _beforeCommit() throws SQLException {
		super._beforeCommit();
		// Runs after the parent's own commit checks, so a config saved with zero or with two
		// all-environment entries is rejected before it is committed.
		validateOneAndOnlyOneEnvConfigWithNullEnvironmentExists();
	}
	
	/**
	 * Validate environment configurations. Verify there is one, and only one,
	 * envconfig directed at all environments (identified with a null environment id)
	 * @throws SQLException a SQL Exception
	 */
	private void validateOneAndOnlyOneEnvConfigWithNullEnvironmentExists() throws SQLException {
		// The logged name differs from the method name, so search logs for validateItsEnvConfigs.
		String methodName = "validateItsEnvConfigs";
		LOG.logFinerEntering(methodName);
		int envConfigsCount = 0;
		for (ItsEnvConfigDBRow itsEnvConfigRow : getItsEnvConfigDBRows()) {
			if (itsEnvConfigRow.getEnvironmentId() == null) {
				envConfigsCount = envConfigsCount + 1;
			}
		}
		// Rows with a specific environment are not counted; for example one null-environment row
		// plus three specific rows passes, while two null-environment rows or none fails.
		if (envConfigsCount != 1) {
			throw new FlexDeployValidationException("FDML-08501", getItsConfigId());
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Override for Cascade Deletes
	 * @param pTxn the transaction
	 * @throws SQLException a SQLException
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		// Children are removed before the parent row is deleted, so no environment config is left
		// pointing at a missing config id.
		cascadeDelete(pTxn);
	}
	
	/**
	 * Delete the child rows, when the parent is deleted. 
	 * @param pTxn The Transaction
	 * @throws SQLException A SQLException
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "cascadeDelete";
		LOG.logInfo(methodName, "Deleting its environment configs for itsConfig{0}", new Object[] { getItsConfigId() });
		FlexDeleteStatement<ItsEnvConfigDBRow> statement = new FlexDeleteStatement<ItsEnvConfigDBRow>(pTxn,
				ItsEnvConfigDBRow.getTableDef());
		// Deletes by parent id in the database, so it also removes children that were never loaded
		// into the in-memory list.
		statement.andWhere(ItsEnvConfigDBRow.ITSCONFIGID_NAME, getItsConfigId());
		statement.execute();
	}
	
	/**
	 * Return this object as a DataObject
	 * @return The DataObject
	 */
	@Override
	public ItsConfigDataObject toDataObject() {
		ItsConfigDataObject dobj = new ItsConfigDataObject();

		dobj.setItsConfigId(getItsConfigId());
		dobj.setInstanceId(getInstanceId());
		dobj.setIssuetrackingsystemid(getIssuetrackingsystemid());
		// A null active flag is reported as active.
		dobj.setIsActive(toBooleanObjectDefaultY(getIsActive()));
		dobj.setObjectId(getObjectId());
		dobj.setObjectType(getObjectType());
		dobj.setTicketNumberPattern(getTicketNumberPattern());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());

		return dobj;
	}

	/**
	 * Update this object from a DataObject
	 * @param dobj the DataObject
	 * @throws SQLException a SQL Error
	 */
	@Override
	public void fromDataObject(ItsConfigDataObject dobj) throws SQLException {
		setInstanceId(dobj.getInstanceId());
		// A null active flag in the input is stored as active; a full update never clears the flag
		// to null.
		setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
		setObjectId(dobj.getObjectId());
		setObjectType(dobj.getObjectType());
		setTicketNumberPattern(dobj.getTicketNumberPattern());
		
		// The tracking system id is derived from the instance's subgroup code, matched against a
		// tracking system name; if the instance or name is not found, the previous id is kept.
		InstanceDBRow instanceRow = getInstanceDBRow(dobj.getInstanceId());
		if (instanceRow != null) {
			setIssuetrackingsystemid(getIssuetrackingsystemidByQuery(instanceRow.getSubGroupCode()));
		}
		
		// A missing version number keeps the current one rather than clearing it.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	/**
	 * Update the object from a DataObject for PATCH method.
	 * @param dobj the DataObject
	 * @throws SQLException a SQL Error
	 */
	@Override
	public void fromDataObjectPatch(ItsConfigDataObject dobj) throws SQLException {
		// Only non-null fields are applied, so a patch cannot set a field back to null.
		if (dobj.getInstanceId() != null) {
			setInstanceId(dobj.getInstanceId());
			InstanceDBRow instanceRow = getInstanceDBRow(dobj.getInstanceId());
			if (instanceRow != null) {
				setIssuetrackingsystemid(getIssuetrackingsystemidByQuery(instanceRow.getSubGroupCode()));
			}
		}
		if (dobj.getIsActive() != null) {
			// Unlike the full update, a patch uses plain boolean conversion, since null was
			// already excluded above.
			setIsActive(fromBoolean(dobj.getIsActive()));
		}
		if (dobj.getObjectId() != null) {
			setObjectId(dobj.getObjectId());
		}
		if (dobj.getObjectType() != null) {
			setObjectType(dobj.getObjectType());
		}
		if (dobj.getTicketNumberPattern() != null) {
			setTicketNumberPattern(dobj.getTicketNumberPattern());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Get the InstanceDBRow for this Instance id.
	 * @param pInstanceId the Instance id
	 * @return The InstanceDBRow
	 * @throws SQLException A SQL Exception
	 */
	private InstanceDBRow getInstanceDBRow(Long pInstanceId) throws SQLException {
		// A null id returns null without a query.
		if (pInstanceId != null) {
			return InstanceDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), pInstanceId);
		}
		return null;
	}
	
	/**
	 * Get the issue tracking system for this Name.
	 * @param pItsName The Name
	 * @return the issue tracking system id
	 * @throws SQLException A SQL Exception
	 */
	private Long getIssuetrackingsystemidByQuery(String pItsName) throws SQLException {
		FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(IssuetrackingsystemDBRow.NAME_INDEX, pItsName);
		IssuetrackingsystemDBRow row = IssuetrackingsystemDBRow.getTableDef().selectOne(
				FlexDeployAPITransaction.getCurrent(), criteria);
		if (row != null) {
			return row.getIssuetrackingsystemid();
		}
		return null;
	}
	
	/** 
	 * Set ItsConfiguration DB Rows
	 * @param pItsEnvConfigDBRows ItsEnvConfig DB Rows
	 */
	public void setItsEnvConfigDBRows(List<ItsEnvConfigDBRow> pItsEnvConfigDBRows) {
		this.mItsEnvConfigDBRows = pItsEnvConfigDBRows;
	}
	
	/**
	 * @return the DBRows for ITS Environment Configuration
	 * @throws SQLException an SQLException
	 */
	public List<ItsEnvConfigDBRow> getItsEnvConfigDBRows() throws SQLException {
		// The list is loaded on first use through the join definition; the join reader is expected
		// to fill the field through the "ItsEnvConfigDBRows" property, since the result is not
		// assigned here.
		if (mItsEnvConfigDBRows == null) {
			ReadJoinedDBRows<ItsConfigDBRow, ItsEnvConfigDBRow> util = new ReadJoinedDBRows<ItsConfigDBRow, ItsEnvConfigDBRow>(
					FlexDeployAPITransaction.getCurrent(), this, getItsEnvConfigJoinDef());
			util.readChildRows();
		}
		return mItsEnvConfigDBRows;
	}
	
	/**
	 * @return Join Definition for ItsEnvConfig
	 */
	public FlexRowJoinDef<ItsConfigDBRow, ItsEnvConfigDBRow> getItsEnvConfigJoinDef() {
		// The property name must match the setItsEnvConfigDBRows accessor for the join reader to
		// populate the list.
		return new FlexRowJoinDef<ItsConfigDBRow, ItsEnvConfigDBRow>("ItsEnvConfigDBRows")
		.parent(getDef(), ITSCONFIGID_INDEX)
		.child(ItsEnvConfigDBRow.getTableDef(), ItsEnvConfigDBRow.ITSCONFIGID_INDEX);

	}
	
	/**
	 * Custom Validation
	 * @param pTxn the transaction
	 * @throws SQLException a SQL Exception
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate(pTxn);
		// Order matters: the required check runs first, so the later checks may assume an instance
		// id is present.
		validateInstanceIsRequired();
		validateInstanceIsValidAndActive();
		validateInstanceGroupCode();
	}
	
	/**
	 *  Validates if the Instance is provided.
	 */
	private void validateInstanceIsRequired() {
		String methodName = "validateInstanceIsRequired";
		LOG.logFinerEntering(methodName);
		if (getInstanceId() == null) {
			throw new FlexDeployValidationException("FDML-08502");
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Validates if the Instance provided is valid and active.
	 * @throws SQLException A SQL Exception
	 */
	private void validateInstanceIsValidAndActive() throws SQLException {
		String methodName = "validateInstanceIsValidAndActive";
		LOG.logFinerEntering(methodName);
		// Rows written by the autoupload user skip the instance checks.
		if (!"autoupload".equals(getCurrentUserName())) {
			if (getInstanceId() != null) {
				InstanceDBRow instanceRow = getInstanceDBRow(getInstanceId());
				// A missing instance and an instance flagged "N" fail with the same error; any
				// other flag, including null, counts as active.
				if (instanceRow == null || "N".equals(instanceRow.getIsActive())) {
					throw new FlexDeployValidationException("FDML-08504",
							IntegrationInstanceTypeEnum.ITS.getDisplayName(), getInstanceId());
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Validates that the Instance provided belongs to the ITS group.
	 * @throws SQLException A SQL Exception
	 */
	private void validateInstanceGroupCode() throws SQLException {
		String methodName = "validateInstanceGroupCode";
		LOG.logFinerEntering(methodName);
		if (!"autoupload".equals(getCurrentUserName())) {
			InstanceDBRow instanceRow = getInstanceDBRow(getInstanceId());
			// A missing instance is not reported here; the check above covers that case for other
			// users.
			if (instanceRow != null) {
				if (!"ITS".equals(instanceRow.getGroupCode())) {
					throw new FlexDeployValidationException("FDML-08503");
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}
}
