package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdBgActionDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.generated.entities.FdBgActionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.security.UniqueObjectIdForObjectLevelPermissionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.security.UniqueObjectIdForObjectLevelPermissionsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MigrateSecurityPermissionDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = MigrateSecurityPermissionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public MigrateSecurityPermissionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * This method reads all Folders and Projects, analyzes their configured permissions and then:
	 *   - Updates the <strong>security_overridden</strong> flag on the Folder/Project appropriately
	 *   - Creates Background Action to cleanup the duplicated security permissions
	 * @throws SQLException
	 */
	public void migrateFolderAndProjectSecurityConfigurations() throws SQLException {
		String methodName = "migrateFolderAndProjectSecurityConfigurations";
		LOG.logFinerEntering(methodName);

		// Loads every folder and project (-1 means no row limit) so that hierarchy walks run in
		// memory against the maps.
		List<FolderDBRow> allFolders = FolderDBRow.getTableDef().selectAll(getTransaction(), -1);
		List<ProjectDBRow> allProjects = ProjectDBRow.getTableDef().selectAll(getTransaction(), -1);

		Map<Long, FolderDBRow> allFoldersMap = toLongPrimaryKeyMap(allFolders);
		Map<Long, ProjectDBRow> allProjectsMap = toLongPrimaryKeyMap(allProjects);

		// 01 - Update the Folders that are security configured with [security_overridden = 'Y']
		updateSecurityOverriddenFlagOnFolders(allFoldersMap);

		// 02 - Update the Projects that are security configured with [security_overridden = 'Y']
		updateSecurityOverriddenFlagOnProjects(allProjectsMap);

		// 03 - Analyze different scenarios and create necessary Background Actions
		// 3.1 - Projects
		for (ProjectDBRow projectRow : allProjects) {
			// 01 - Walk up their folder hierarchy to see if any of the folders are security configured. When that is true, then the project security permissions will be cleaned via a background action
			if ("N".equals(projectRow.getSecurityOverridden())) {
				Long folderId = findFolderWhereSecurityIsOverridden(projectRow.getFolderId(), allFoldersMap);
				if (folderId != null) {
					createBackgroundAction(FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name(), projectRow.getProjectId(), folderId);
				}
			}
		}

		// 3.2 - Folders
		for (FolderDBRow folderRow : allFolders) {
			// 01 - Walk up their parent folder hierarchy to see if any of the folders are security configured, up to the topmost parent. When that is true, then the folder security permissions will be cleaned via a background action
			if ("N".equals(folderRow.getSecurityOverridden())) {
				// Starts at the folder itself; since it is N here, the walk effectively begins at
				// its parent.
				Long folderId = findFolderWhereSecurityIsOverridden(folderRow.getFolderId(), allFoldersMap);
				if (folderId != null) {
					createBackgroundAction(FlexDeploySecurityConstants.SecurityObjectType.FOLDER.name(), folderRow.getFolderId(), folderId);
				}
			}
		}

		LOG.logFinerExiting(methodName);
	}

	private List<Long> getProjectsConfiguredWithPermissions() throws SQLException {
		String methodName = "getProjectsConfiguredWithPermissions";
		LOG.logInfoEntering(methodName);

		List<Long> ids = new ArrayList<>();
		UniqueObjectIdForObjectLevelPermissionsQuery q = new UniqueObjectIdForObjectLevelPermissionsQuery();
		q.setBindObjectType(FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());

		List<UniqueObjectIdForObjectLevelPermissionsQueryResultRow> rows = q.selectAll(getTransaction(), -1);
		rows.stream().forEach(row -> ids.add(row.getObjectId()));

		LOG.logInfoExiting(methodName, ids);
		return ids;
	}

	private List<Long> getFoldersConfiguredWithPermissions() throws SQLException {
		String methodName = "getFoldersConfiguredWithPermissions";
		LOG.logInfoEntering(methodName);

		List<Long> ids = new ArrayList<>();
		UniqueObjectIdForObjectLevelPermissionsQuery q = new UniqueObjectIdForObjectLevelPermissionsQuery();
		q.setBindObjectType(FlexDeploySecurityConstants.SecurityObjectType.FOLDER.name());

		List<UniqueObjectIdForObjectLevelPermissionsQueryResultRow> rows = q.selectAll(getTransaction(), -1);
		rows.stream().forEach(row -> ids.add(row.getObjectId()));

		LOG.logInfoExiting(methodName, ids);
		return ids;
	}

	private void updateSecurityOverriddenFlagOnFolders(Map<Long, FolderDBRow> pAllFoldersMap) throws SQLException {
		String methodName = "updateSecurityOverriddenFlagOnFolders";
		LOG.logFinerEntering(methodName);

		List<Long> folderIds = getFoldersConfiguredWithPermissions();
		for (Long folderId : folderIds) {
			FolderDBRow folderRow = pAllFoldersMap.get(folderId);
			// Permission rows may reference ids missing from the loaded set; those are skipped.
			if (folderRow != null) {
				LOG.logInfo(methodName, "Mark security overridden for folder {0}", folderRow);
				folderRow.setSecurityOverridden("Y");
				folderRow.update(getTransaction());
			}
		}

		LOG.logFinerExiting(methodName);
	}

	private void updateSecurityOverriddenFlagOnProjects(Map<Long, ProjectDBRow> pAllProjectsMap) throws SQLException {
		String methodName = "updateSecurityOverriddenFlagOnProjects";
		LOG.logFinerEntering(methodName);

		List<Long> projectIds = getProjectsConfiguredWithPermissions();
		for (Long projectId : projectIds) {
			ProjectDBRow projectRow = pAllProjectsMap.get(projectId);
			if (projectRow != null) {
				LOG.logInfo(methodName, "Mark security overridden for project {0}", projectRow);
				projectRow.setSecurityOverridden("Y");
				projectRow.update(getTransaction());
			}
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Returns the nearest ancestor, starting with pStartFolderId itself, whose flag is Y, or null
	 * when the chain reaches an id that is absent from the map. A cycle in parent ids would loop
	 * forever.
	 */
	private Long findFolderWhereSecurityIsOverridden(Long pStartFolderId, Map<Long, FolderDBRow> pAllFoldersMap) {
		FolderDBRow folderDBRow = pAllFoldersMap.get(pStartFolderId);
		while (folderDBRow != null) {
			if ("Y".equals(folderDBRow.getSecurityOverridden())) {
				return folderDBRow.getFolderId();
			}
			folderDBRow = pAllFoldersMap.get(folderDBRow.getParentFolderId());
		}

		return null;
	}

	private void createBackgroundAction(String pObjectType, Long pObjectId, Long pFolderId) throws SQLException {
		String methodName = "createBackgroundAction";
		LOG.logFinerEntering(methodName, pObjectType, pObjectId, pFolderId);

		FdBgActionDBRow row = FdBgActionTableDef.singleton().createNewRow(getTransaction());
		row.setObjectType(pObjectType);
		row.setObjectId(pObjectId);
		// The folder id is stored as text in a generic field for ReconcileSecurityPermissionsCall
		// to read.
		row.setField1(pFolderId + "");
		row.setActionClass(ReconcileSecurityPermissionsCall.class.getName());
		row.insert(getTransaction());

		LOG.logFinerExiting(methodName);
	}
}
