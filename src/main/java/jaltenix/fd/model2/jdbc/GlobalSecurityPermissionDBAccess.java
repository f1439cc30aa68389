/*
 * Permission rows are read and written only through findRow, which locates one row by object type,
 * action type and object id. Readers build one data object per global action or environment and
 * fill its groups and audit fields through fillFromRow. Updaters save each submitted entry with
 * saveGroups and then re-read the whole list, so callers always get the full current state back. A
 * changed global action that supports object-level permissions is also pushed to
 * ObjectLevelPermissionDBAccess. No method here commits; all work stays in the transaction passed
 * to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.DeploymentPermissionActionDataObject;
import jaltenix.fd.model2.pojo.DeploymentPermissionsDataObject;
import jaltenix.fd.model2.pojo.GlobalPermissionsDataObject;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Global permissions (one permission row per object type and action type of the global list) and
 * deployment permissions (ENVIRONMENT / DEPLOY rows: without object id for all environments, with
 * the environment id for one environment). Global rows of actions that environments and target
 * groups can override per object use object id -1 and are passed on to the objects that inherit
 * them; the other global rows have no object id.
 */
public class GlobalSecurityPermissionDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = GlobalSecurityPermissionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Object id of the global rows that objects inherit. */
	private static final Long INHERITED_GLOBAL_OBJECT_ID = -1L;

	public GlobalSecurityPermissionDBAccess(FlexDeployAPITransaction pTxn) {
		super(pTxn);
	}

	/**
	 * One entry per object type and action type of the global list, with its groups.
	 */
	public GlobalPermissionsDataObject getGlobalPermissions() throws SQLException {
		String methodName = "getGlobalPermissions";
		LOG.logFinerEntering(methodName);
		List<PermissionActionDataObject> actions = new ArrayList<>();
		for (SecurityPermissionMetadata metadata : FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_LIST) {
			for (SecurityActionTypeMetadata actionMeta : metadata.getActionTypes()) {
				// Object-level actions are looked up under object id -1 and the others under a
				// blank object id. An action with no stored row still gets an entry, with no
				// groups.
				FdPermissionDBRow row = findRow(metadata.getObjectType(), actionMeta.getActionType(), globalObjectId(actionMeta));
				PermissionActionDataObject action = new PermissionActionDataObject();
				action.setObjectType(SecurityObjectType.getInstance(metadata.getObjectType()));
				action.setObjectDisplayName(metadata.getObjectTypeDisplayName());
				action.setActionType(actionMeta.getActionType());
				action.setActionDisplayName(actionMeta.getActionDisplayName());
				action.setDescription(actionMeta.getDescription());
				fillFromRow(action, row);
				actions.add(action);
			}
		}
		GlobalPermissionsDataObject result = new GlobalPermissionsDataObject();
		result.setGlobalPermissions(actions);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Replaces the groups of each given global action; objects that inherit the action get the new
	 * groups as well.
	 */
	public GlobalPermissionsDataObject updateGlobalPermissions(GlobalPermissionsDataObject pPojo) throws SQLException {
		String methodName = "updateGlobalPermissions";
		LOG.logFinerEntering(methodName, pPojo);
		// With a null input or a null list nothing is saved, but the current permissions are still
		// returned.
		if (pPojo != null && pPojo.getGlobalPermissions() != null) {
			for (PermissionActionDataObject action : pPojo.getGlobalPermissions()) {
				SecurityObjectType objectType = action.getObjectType();
				// The action must match the global metadata for its object type. A null object
				// type, an unknown object type or an unknown action type all end at the validation
				// error. Entries earlier in the list have already been written to the transaction
				// by then.
				SecurityPermissionMetadata metadata = objectType == null ? null : FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(objectType.name());
				SecurityActionTypeMetadata actionMeta = metadata == null ? null : metadata.getActionType(action.getActionType());
				if (actionMeta == null) {
					throw new FlexDeployValidationException("FDML-99998", "Unknown global permission " + objectType + " / " + action.getActionType());
				}
				boolean changed = saveGroups(objectType.name(), action.getActionType(), globalObjectId(actionMeta), action.getGroupIds());
				// Recalculation runs only when saveGroups reports a change, so resubmitting the
				// same groups leaves inheriting objects untouched. A null group list is handed to
				// the recalculation as an empty list.
				if (changed && actionMeta.isObjectLevelPermissionSupported()) {
					new ObjectLevelPermissionDBAccess(getTransaction()).recalculateOnGlobalPermissionChange(objectType, action.getActionType(),
							action.getGroupIds() == null ? new ArrayList<Long>() : action.getGroupIds());
				}
			}
		}
		// This re-reads every global action, not just the submitted ones.
		GlobalPermissionsDataObject result = getGlobalPermissions();
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * The all-environments entry first, then one entry per environment in sort order.
	 */
	public DeploymentPermissionsDataObject getDeploymentPermissions() throws SQLException {
		String methodName = "getDeploymentPermissions";
		LOG.logFinerEntering(methodName);
		List<DeploymentPermissionActionDataObject> actions = new ArrayList<>();

		DeploymentPermissionActionDataObject all = new DeploymentPermissionActionDataObject();
		all.setEnvironmentId(null);
		all.setEnvironmentName("All Environments");
		// The all-environments entry has no environment id, so it reads the row with a blank
		// object id. Integer.MIN_VALUE as its sort number places it ahead of every environment.
		all.setSortNumber(Integer.MIN_VALUE);
		fillFromRow(all, findRow(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT, FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY, null));
		actions.add(all);

		List<EnvironmentDBRow> environments = EnvironmentDBRow.getTableDef().selectAll(getTransaction(), -1);
		// Environments without a sort number go last, and ties are broken by name, with a null
		// name sorting as an empty string. For example, sort numbers 2, null and 1 are ordered 1,
		// 2, null.
		environments.sort(Comparator.comparing((EnvironmentDBRow e) -> e.getSortNumber() == null ? Integer.MAX_VALUE : e.getSortNumber())
				.thenComparing(e -> e.getEnvironmentName() == null ? "" : e.getEnvironmentName()));
		for (EnvironmentDBRow env : environments) {
			DeploymentPermissionActionDataObject action = new DeploymentPermissionActionDataObject();
			action.setEnvironmentId(env.getEnvironmentId());
			action.setEnvironmentCode(env.getEnvironmentCode());
			action.setEnvironmentName(env.getEnvironmentName());
			action.setSortNumber(env.getSortNumber() == null ? Integer.MAX_VALUE : env.getSortNumber());
			fillFromRow(action, findRow(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT, FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY, env.getEnvironmentId()));
			actions.add(action);
		}

		DeploymentPermissionsDataObject result = new DeploymentPermissionsDataObject();
		result.setDeploymentPermissions(actions);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Replaces the deploy groups of each given entry (no environment id: all environments).
	 */
	public DeploymentPermissionsDataObject updateDeploymentPermissions(DeploymentPermissionsDataObject pPojo) throws SQLException {
		String methodName = "updateDeploymentPermissions";
		LOG.logFinerEntering(methodName, pPojo);
		if (pPojo != null && pPojo.getDeploymentPermissions() != null) {
			for (DeploymentPermissionActionDataObject action : pPojo.getDeploymentPermissions()) {
				Long environmentId = action.getEnvironmentId();
				// Only a given environment id is checked. A null id means all environments and
				// needs no lookup.
				if (environmentId != null && EnvironmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), environmentId) == null) {
					throw new FlexDeployValidationException("FDML-99998", "Environment " + environmentId + " not found.");
				}
				// Deploy rows have no inheriting objects, so the changed flag from saveGroups is
				// ignored here.
				saveGroups(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT, FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY, environmentId,
						action.getGroupIds());
			}
		}
		DeploymentPermissionsDataObject result = getDeploymentPermissions();
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Selects where a global action's row lives: -1 for actions that objects can override and
	 * inherit, null (blank) for all others.
	 */
	private Long globalObjectId(SecurityActionTypeMetadata pActionMeta) {
		return pActionMeta.isObjectLevelPermissionSupported() ? INHERITED_GLOBAL_OBJECT_ID : null;
	}

	/**
	 * The permission row of the object type, action type and object id (null: no object id).
	 */
	private FdPermissionDBRow findRow(String pObjectType, String pActionType, Long pObjectId) throws SQLException {
		FlexDBQueryCriteria crit = FdPermissionDBRow.getTableDef().createQueryCriteria();
		crit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pObjectType);
		crit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, pActionType);
		// A null id is matched as a blank column rather than passed to andEqual. This keeps the
		// all-environments and plain global rows separate from rows with an object id.
		if (pObjectId == null) {
			crit.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
		} else {
			crit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pObjectId);
		}
		return FdPermissionDBRow.getTableDef().selectOne(getTransaction(), crit);
	}

	/**
	 * Stores the groups on the row, creating it when missing; returns whether anything changed.
	 */
	private boolean saveGroups(String pObjectType, String pActionType, Long pObjectId, List<Long> pGroupIds) throws SQLException {
		FdPermissionDBRow row = findRow(pObjectType, pActionType, pObjectId);
		// A missing row is inserted first and its group mappings are set afterwards. A new row
		// always counts as a change, even when the group list is empty, so inheriting objects get
		// recalculated.
		if (row == null) {
			row = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
			row.setObjectType(pObjectType);
			row.setActionType(pActionType);
			row.setObjectId(pObjectId);
			row.insert(getTransaction());
			row.managePermissionGroupMappings(pGroupIds);
			return true;
		}
		// managePermissionGroupMappings reports whether the groups differ. The row is updated only
		// then, which leaves its audit fields alone when nothing changed.
		boolean changed = row.managePermissionGroupMappings(pGroupIds);
		if (changed) {
			row.update(getTransaction(), true);
		}
		return changed;
	}

	private void fillFromRow(PermissionActionDataObject pAction, FdPermissionDBRow pRow) throws SQLException {
		if (pRow != null) {
			pAction.setPermissionId(pRow.getPermissionId());
			pAction.setGroupIds(pRow.getMappedGroupIds());
			pAction.setUpdatedOn(pRow.getUpdatedOn());
			pAction.setUpdatedBy(pRow.getUpdatedBy());
		} else {
			pAction.setGroupIds(new ArrayList<Long>());
		}
	}
}
