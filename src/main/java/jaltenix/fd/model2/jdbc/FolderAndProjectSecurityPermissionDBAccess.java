package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.fd.model2.pojo.PermissionSummaryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folder and project permissions. Each folder and project keeps its own permission rows (object
 * type FOLDER or PROJECT, its id, one row per action type with its groups). An object whose
 * security is not overridden holds a copy of the permissions of its parent folder, so saving a
 * folder's permissions is passed down to every sub folder and project that inherits them.
 */
public class FolderAndProjectSecurityPermissionDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = FolderAndProjectSecurityPermissionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public FolderAndProjectSecurityPermissionDBAccess(FlexDeployAPITransaction pTxn) {
		super(pTxn);
	}

	/**
	 * Permissions stored on the folder or project, one entry per action type of its kind; actions
	 * without a row have no groups.
	 */
	public PermissionSummaryDataObject getPermissions(SecurityObjectType pObjectType, Long pObjectId) throws SQLException {
		String methodName = "getPermissions";
		LOG.logFinerEntering(methodName, pObjectType, pObjectId);
		SecurityObjectType type = toFolderOrProject(pObjectType);
		PermissionSummaryDataObject summary = toSummary(type, pObjectId, type, readGroupIdsByAction(type, pObjectId));
		LOG.logFinerExiting(methodName, summary);
		return summary;
	}

	/**
	 * Permissions of the parent folder (the folder of a project, the parent of a folder), limited to
	 * the action types of the given object's kind: what the object gets when it inherits.
	 */
	public PermissionSummaryDataObject getParentPermissions(SecurityObjectType pObjectType, Long pObjectId) throws SQLException {
		String methodName = "getParentPermissions";
		LOG.logFinerEntering(methodName, pObjectType, pObjectId);
		SecurityObjectType type = toFolderOrProject(pObjectType);
		Long parentFolderId = getParentFolderId(type, pObjectId);
		PermissionSummaryDataObject summary = null;
		if (parentFolderId != null) {
			summary = toSummary(SecurityObjectType.FOLDER, parentFolderId, type, readGroupIdsByAction(SecurityObjectType.FOLDER, parentFolderId));
		}
		LOG.logFinerExiting(methodName, summary);
		return summary;
	}

	/**
	 * Saves the permissions of a folder or project. With pOverride the given groups are stored and
	 * the object is marked security overridden; without it the object inherits the permissions of
	 * its parent folder again. Sub folders and projects of a folder are recalculated afterwards.
	 */
	public PermissionSummaryDataObject savePermissions(PermissionSummaryDataObject pInput, boolean pOverride) throws SQLException {
		String methodName = "savePermissions";
		LOG.logFinerEntering(methodName, pInput, pOverride);
		SecurityObjectType type = toFolderOrProject(pInput.getObjectType());
		Long objectId = pInput.getObjectId();

		Map<String, List<Long>> groupIdsByAction;
		if (pOverride) {
			groupIdsByAction = new HashMap<>();
			if (pInput.getGroupPermissions() != null) {
				for (PermissionActionDataObject action : pInput.getGroupPermissions()) {
					if (action != null && action.getActionType() != null) {
						groupIdsByAction.put(action.getActionType(), action.getGroupIds() == null ? new ArrayList<Long>() : action.getGroupIds());
					}
				}
			}
		} else {
			Long parentFolderId = getParentFolderId(type, objectId);
			if (parentFolderId == null) {
				// the top folder has nothing to inherit from
				throw new FlexDeployValidationException("FDML-99998", "Permissions of a folder without parent folder must be overridden.");
			}
			groupIdsByAction = readGroupIdsByAction(SecurityObjectType.FOLDER, parentFolderId);
		}

		setSecurityOverridden(type, objectId, pOverride ? "Y" : "N");
		writePermissions(type, objectId, groupIdsByAction);
		if (type == SecurityObjectType.FOLDER) {
			recalculatePermissionsForSubFoldersAndProjects(type, objectId);
		}

		PermissionSummaryDataObject result = getPermissions(type, objectId);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Copies the permissions of the folder to every sub folder and project below it that does not
	 * override security, walking down the folder tree. Nothing is done for a project.
	 */
	public void recalculatePermissionsForSubFoldersAndProjects(SecurityObjectType pObjectType, Long pObjectId) throws SQLException {
		String methodName = "recalculatePermissionsForSubFoldersAndProjects";
		LOG.logFinerEntering(methodName, pObjectType, pObjectId);
		if (toFolderOrProject(pObjectType) == SecurityObjectType.FOLDER) {
			Map<String, List<Long>> groupIdsByAction = readGroupIdsByAction(SecurityObjectType.FOLDER, pObjectId);
			List<Long> pending = new ArrayList<>();
			pending.add(pObjectId);
			while (!pending.isEmpty()) {
				Long folderId = pending.remove(0);

				FlexDBQueryCriteria projectCrit = ProjectDBRow.getTableDef().createQueryCriteria();
				projectCrit.andEqual(ProjectDBRow.FOLDERID_INDEX, folderId);
				for (ProjectDBRow project : ProjectDBRow.getTableDef().selectAll(getTransaction(), projectCrit, -1)) {
					if (!"Y".equals(project.getSecurityOverridden())) {
						writePermissions(SecurityObjectType.PROJECT, project.getProjectId(), groupIdsByAction);
					}
				}

				FlexDBQueryCriteria folderCrit = FolderDBRow.getTableDef().createQueryCriteria();
				folderCrit.andEqual(FolderDBRow.PARENTFOLDERID_INDEX, folderId);
				for (FolderDBRow folder : FolderDBRow.getTableDef().selectAll(getTransaction(), folderCrit, -1)) {
					// an overriding sub folder keeps its own permissions for itself and below
					if (!"Y".equals(folder.getSecurityOverridden())) {
						writePermissions(SecurityObjectType.FOLDER, folder.getFolderId(), groupIdsByAction);
						pending.add(folder.getFolderId());
					}
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Any type other than PROJECT is treated as FOLDER.
	 */
	private SecurityObjectType toFolderOrProject(SecurityObjectType pObjectType) {
		return pObjectType == SecurityObjectType.PROJECT ? SecurityObjectType.PROJECT : SecurityObjectType.FOLDER;
	}

	private Long getParentFolderId(SecurityObjectType pType, Long pObjectId) throws SQLException {
		if (pType == SecurityObjectType.PROJECT) {
			ProjectDBRow project = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
			if (project == null) {
				throw new FlexDeployRowNotFoundException(pObjectId, "Project");
			}
			return project.getFolderId();
		}
		FolderDBRow folder = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectId);
		if (folder == null) {
			throw new FlexDeployRowNotFoundException(pObjectId, "Folder");
		}
		return folder.getParentFolderId();
	}

	private void setSecurityOverridden(SecurityObjectType pType, Long pObjectId, String pFlag) throws SQLException {
		if (pType == SecurityObjectType.PROJECT) {
			ProjectDBRow project = ProjectDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pObjectId);
			if (!pFlag.equals(project.getSecurityOverridden())) {
				project.setSecurityOverridden(pFlag);
				project.update(getTransaction());
			}
		} else {
			FolderDBRow folder = FolderDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pObjectId);
			if (!pFlag.equals(folder.getSecurityOverridden())) {
				folder.setSecurityOverridden(pFlag);
				folder.update(getTransaction());
			}
		}
	}

	private List<FdPermissionDBRow> readPermissionRows(SecurityObjectType pType, Long pObjectId) throws SQLException {
		FlexDBQueryCriteria crit = FdPermissionDBRow.getTableDef().createQueryCriteria();
		crit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pType.name());
		crit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pObjectId);
		return FdPermissionDBRow.getTableDef().selectAll(getTransaction(), crit, -1);
	}

	private Map<String, List<Long>> readGroupIdsByAction(SecurityObjectType pType, Long pObjectId) throws SQLException {
		Map<String, List<Long>> result = new HashMap<>();
		for (FdPermissionDBRow row : readPermissionRows(pType, pObjectId)) {
			result.put(row.getActionType(), row.getMappedGroupIds());
		}
		return result;
	}

	/**
	 * Makes the rows of the object hold exactly the given groups for each action type of its kind;
	 * rows of other action types are deleted.
	 */
	private void writePermissions(SecurityObjectType pType, Long pObjectId, Map<String, List<Long>> pGroupIdsByAction) throws SQLException {
		String methodName = "writePermissions";
		LOG.logFinerEntering(methodName, pType, pObjectId, pGroupIdsByAction);
		Map<String, FdPermissionDBRow> existing = new HashMap<>();
		for (FdPermissionDBRow row : readPermissionRows(pType, pObjectId)) {
			existing.put(row.getActionType(), row);
		}
		SecurityPermissionMetadata metadata = FlexDeploySecurityConstants.FOLDER_OR_PROJECT_PERMISSION_MAP.get(pType.name());
		for (SecurityActionTypeMetadata action : metadata.getActionTypes()) {
			List<Long> groupIds = pGroupIdsByAction.get(action.getActionType());
			FdPermissionDBRow row = existing.remove(action.getActionType());
			if (row == null) {
				row = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
				row.setObjectType(pType.name());
				row.setObjectId(pObjectId);
				row.setActionType(action.getActionType());
				row.insert(getTransaction());
				row.managePermissionGroupMappings(groupIds);
			} else if (row.managePermissionGroupMappings(groupIds)) {
				row.update(getTransaction(), true);
			}
		}
		for (FdPermissionDBRow stale : existing.values()) {
			stale.delete(getTransaction());
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * One action entry per action type of pActionsOf, with the groups found for it.
	 */
	private PermissionSummaryDataObject toSummary(SecurityObjectType pType, Long pObjectId, SecurityObjectType pActionsOf,
			Map<String, List<Long>> pGroupIdsByAction) {
		SecurityPermissionMetadata metadata = FlexDeploySecurityConstants.FOLDER_OR_PROJECT_PERMISSION_MAP.get(pActionsOf.name());
		List<PermissionActionDataObject> actions = new ArrayList<>();
		for (SecurityActionTypeMetadata actionMeta : metadata.getActionTypes()) {
			PermissionActionDataObject action = new PermissionActionDataObject();
			action.setObjectType(pType);
			action.setObjectId(pObjectId);
			action.setObjectDisplayName(metadata.getObjectTypeDisplayName());
			action.setActionType(actionMeta.getActionType());
			action.setActionDisplayName(actionMeta.getActionDisplayName());
			action.setDescription(actionMeta.getDescription());
			List<Long> groupIds = pGroupIdsByAction.get(actionMeta.getActionType());
			action.setGroupIds(groupIds == null ? new ArrayList<Long>() : new ArrayList<Long>(groupIds));
			actions.add(action);
		}
		PermissionSummaryDataObject summary = new PermissionSummaryDataObject();
		summary.setObjectType(pType);
		summary.setObjectId(pObjectId);
		summary.setGroupPermissions(actions);
		return summary;
	}
}
