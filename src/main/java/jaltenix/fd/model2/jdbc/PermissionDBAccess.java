package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

/**
 * DB access methods for Permission
 */
public class PermissionDBAccess extends AbstractDBAccess {
	private final static String					CLZ_NAM	= PermissionDBAccess.class.getName();
	private final static FlexLogger				LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PermissionDBAccess(FlexDeployAPITransaction pTxn) {
		super(pTxn);
	}

	/**
	 * Loads the permission id for the Administrator. In order to check administrator privileges, the database must match a specific database record.<br>
	 *
	 * <pre>
	 * <b>The record should look like this:
	 * {tablePrefix}PermissionId   {tablePrefix}ObjectType   {tablePrefix}ActionType   {tablePrefix}ObjectId
	 * -------------------------   -------------------   -------------------   -----------------
	 * 100                         *                     <b>&lt;NULL or spaces&gt;</b>      <b>&lt;NULL or spaces&gt;</b>
	 * </pre>
	 *
	 * @return Long - The permission id to use to use for admin checks.
	 * @throws SQLException
	 */
	public Long getAdminPermissionId() throws SQLException {
		String methodName = "getAdminPermissionId";
		LOG.logFinestEntering(methodName);

		FlexDBQueryCriteria creitera = FdPermissionDBRow.getTableDef().createQueryCriteria();
		// The literal "*" object type, together with blank action type and object id, is what
		// marks the administrator permission row.
		creitera.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, "*");
		creitera.andIsBlank(FdPermissionDBRow.ACTIONTYPE_INDEX);
		creitera.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
		// Uses the thread's current transaction rather than the one passed to the constructor, so
		// the lookup can run against a different transaction than getTransaction().
		FdPermissionDBRow row = FdPermissionDBRow.getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(), creitera);
		// Dereferenced without a null check: if no row matches the "*" type with blank action and
		// object id, this line throws instead of returning null.
		Long permissionId = row.getPermissionId();

		LOG.logFinestExiting(methodName, permissionId);
		return permissionId;
	}

	/**
	 * Loads the "permission ID" associated with the deployment to an environment.
	 * This points to a permission entry which should be configured by administrators to allow only approved
	 * users to deploy to an environment.
	 * @return The permission id to use when checking deployment access to an environment.
	 * @throws SQLException
	 */
	public Long getAdminDeployPermissionId() throws SQLException {
		String methodName = "getAdminDeployPermissionId";
		LOG.logFinestEntering(methodName);

		FlexDBQueryCriteria creitera = FdPermissionDBRow.getTableDef().createQueryCriteria();
		creitera.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
		creitera.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY);
		// A blank object id selects the environment-wide deploy permission rather than one tied to
		// a specific environment.
		creitera.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
		FdPermissionDBRow row = FdPermissionDBRow.getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(), creitera);
		// As with the admin lookup, a missing row makes this dereference throw rather than return
		// null.
		Long permissionId = row.getPermissionId();

		LOG.logFinestExiting(methodName, permissionId);
		return permissionId;
	}

	/**
	 * Loads the permission row using a given security object information.
	 *
	 * @param pObjectType - Security Object Type
	 * @param pActionType - Action Type
	 * @param pObjectId - Security Object ID
	 * @return FdPermissionDBRow
	 * @throws SQLException
	 */
	public FdPermissionDBRow getPermissionRow(String pObjectType, String pActionType, Long pObjectId) throws SQLException {
		String methodName = "getPermissionRow";
		LOG.logInfoEntering(methodName, new Object[] {pObjectType, pActionType, pObjectId});
		FlexDBQueryCriteria creitera = FdPermissionDBRow.getTableDef().createQueryCriteria();
		creitera.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pObjectType);

		// An empty or null action type matches rows whose action type is blank, not rows with any
		// action type.
		if (FlexCommonUtils.isEmpty(pActionType)) {
			creitera.andIsBlank(FdPermissionDBRow.ACTIONTYPE_INDEX);
		} else {
			creitera.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, pActionType);
		}

		// A null object id likewise matches rows with a blank object id, so a null id asks for the
		// type-wide permission.
		if (pObjectId == null) {
			creitera.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
		} else {
			creitera.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pObjectId);
		}

		// Unlike the two lookups above, the row is returned as is, so callers get null when
		// nothing matches.
		FdPermissionDBRow row = FdPermissionDBRow.getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(), creitera);
		LOG.logInfoExiting(methodName, row);
		return row;
	}
}
