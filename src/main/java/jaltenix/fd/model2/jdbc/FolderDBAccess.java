/*
 * Reads and writes rows of the folder table through the transaction supplied by the base class,
 * converting between FolderDBRow and FolderDataObject. Each lookup runs one select: by id, by
 * name, by a list of ids, or by paged criteria. The lookups by name, by id list and by paged
 * criteria add a read-permission filter, and one paged variant uses a create-permission filter
 * instead. Folder paths are slash-separated strings whose first segment must be "FlexDeploy".
 * ensureFolderPath walks such a path down from the root row and inserts any missing child, while
 * getLastCreatedFolderInPath walks it the same way but stops at the first missing segment.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FolderDBAccess extends AbstractDBAccess {

	/** Class Name String */
	private static final String CLZ_NAM = FolderDBAccess.class.getName();

	/** Logger for this class */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * @param pFlexDeployAPITransaction
	 */
	public FolderDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Returns true when a row exists with a blank parent id and the name "FlexDeploy". Only the
	 * folder id column is selected, because the method tests only whether any row comes back.
	 */
	public boolean rootFolderExists() throws SQLException {
		final String methodName = "rootFolderExists";
		LOG.logFinerEntering(methodName);
		boolean exists = false;
		FlexSelectPartialStatement<FolderDBRow> stmt = new FlexSelectPartialStatement<FolderDBRow>(getTransaction(), FolderTableDef.singleton(), 1);
		stmt.select(FolderDBRow.FOLDERID_NAME);
		FlexDBQueryCriteria criteria = FolderTableDef.singleton().createQueryCriteria();
		criteria.andIsBlank(FolderDBRow.PARENTFOLDERID_INDEX);
		criteria.andEqual(FolderDBRow.FOLDERNAME_INDEX, "FlexDeploy");
		stmt.setQueryCriteria(criteria);
		stmt.execute();
		List<FolderDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			// Root folder exists
			exists = true;
		}
		LOG.logFinerExiting(methodName, exists);
		return exists;
	}

	/**
	 * Takes the row with a blank parent id as the root and does not check its name, unlike
	 * rootFolderExists. Both path walkers below start from this row and read its folder id.
	 */
	public FolderDBRow getRootFolderRow() throws SQLException {
		final String methodName = "getRootFolderRow";
		LOG.logFinerEntering(methodName);
		final FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();
		criteria.andIsBlank(FolderDBRow.PARENTFOLDERID_INDEX);
		final FolderDBRow row = FolderDBRow.getTableDef().selectOne(getTransaction(), criteria);
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Finds the direct child of one parent by exact name. The path walkers treat a null result as
	 * a missing path segment.
	 */
	private FolderDBRow getSubFolder(final Long parentFolderId, final String pFolderName) throws SQLException {
		final String methodName = "getSubFolder";
		LOG.logFinerEntering(methodName, new Object[] { parentFolderId, pFolderName });
		final FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(FolderDBRow.PARENTFOLDERID_INDEX, parentFolderId);
		criteria.andEqual(FolderDBRow.FOLDERNAME_INDEX, pFolderName);
		final FolderDBRow row = FolderDBRow.getTableDef().selectOne(getTransaction(), criteria);
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * @param pFolderId
	 * @throws SQLException
	 */
	public FolderDataObject getFolder(final Long pFolderId) throws SQLException {
		final String methodName = "getFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderId });
		// Returns null when the primary-key lookup finds no row. No permission filter is applied
		// here, unlike the name and list lookups.
		final FolderDBRow row = getFolderDBRow(pFolderId);
		FolderDataObject result = null;
		if (row != null) {
			result = row.toDataObject();
		}
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * @param pFolderId
	 */
	public FolderDBRow getFolderDBRow(final Long pFolderId) throws SQLException {
		// Returns the raw row, without converting it to a data object, for callers that need the
		// row itself.
		FolderDBRow row = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFolderId);
		return row;
	}

	/**
	 * Get readable folders with the given name
	 * @param pFolderName
	 * @throws SQLException
	 */
	public List<FolderDataObject> getFolder(final String pFolderName) throws SQLException {
		final String methodName = "getFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderName });
		FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();
		// An exact name match can return several folders, one for each parent that holds that
		// name. The read filter can shrink the list, so it may come back empty.
		criteria.andEqual(FolderDBRow.FOLDERNAME_INDEX, pFolderName);

		// Add security filter. We don't need to get folders for which user doesn't have Read permission
		criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, FolderDBRow.FOLDERID_INDEX);

		List<FolderDBRow> rows = FolderDBRow.getTableDef().selectAll(getTransaction(), criteria);

		List<FolderDataObject> result = new ArrayList<>();
		for (FolderDBRow row : rows) {
			result.add(row.toDataObject());
		}
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * @param pFolderDataObject
	 */
	public FolderDataObject createFolder(final FolderDataObject pFolderDataObject) throws SQLException {
		final String methodName = "createFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });
		// The new row comes from the table definition and is filled from the data object before
		// insert. The returned object is converted from the row after the insert, not from the
		// input.
		FolderDBRow row = FolderDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pFolderDataObject);
		row.insert(getTransaction());
		FolderDataObject result = row.toDataObject();
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * @param pFolderDataObject
	 */
	public FolderDataObject updateFolder(final FolderDataObject pFolderDataObject) throws SQLException {
		final String methodName = "updateFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });
		// The row is read with the for-update select before all fields are copied from the input
		// with fromDataObject. patchFolder, below, copies only the fields that are non-null.
		FolderDBRow row = FolderDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pFolderDataObject.getFolderId());
		row.fromDataObject(pFolderDataObject);
		row.update(getTransaction());
		FolderDataObject result = row.toDataObject();
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * @param pFolderDataObject
	 * @throws SQLException
	 */
	public FolderDataObject patchFolder(final FolderDataObject pFolderDataObject) throws SQLException {
		final String methodName = "patchFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });
		// Only the input fields that are non-null are copied onto the stored row, so a null in the
		// input leaves that column unchanged. For example, an input with only a description
		// changes the description and keeps the name, parent and active flag.
		FolderDBRow row = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFolderDataObject.getFolderId());

		if (pFolderDataObject.getFolderName() != null) {
			row.setFolderName(pFolderDataObject.getFolderName());
		}
		if (pFolderDataObject.getIsActive() != null) {
			// The active flag is stored as a yes/no string, converted from the Boolean with
			// booleanToYesNoString.
			row.setIsActive(pFolderDataObject.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(pFolderDataObject.getIsActive()));
		}
		if (pFolderDataObject.getDescription() != null) {
			row.setDescription(pFolderDataObject.getDescription());
		}
		if (pFolderDataObject.getParentFolderId() != null) {
			row.setParentFolderId(pFolderDataObject.getParentFolderId());
		}
		if (pFolderDataObject.getVersionNumber() != null) {
			row.setVersionNumber(pFolderDataObject.getVersionNumber());
		}

		row.update(getTransaction());

		FolderDataObject result = row.toDataObject();
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * @param pFolderId
	 * @throws SQLException
	 */
	public void deleteFolder(final Long pFolderId) throws SQLException {
		final String methodName = "deleteFolder";
		LOG.logFinerEntering(methodName, new Object[] { pFolderId });
		// A folder id with no matching row is a no-op rather than an error.
		FolderDBRow row = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFolderId);
		if (row != null) {
			row.delete(getTransaction());
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * @param pSearchParams
	 * @param pFlexPageInput
	 * @throws SQLException
	 */
	public PaginatedResponse<FolderDataObject> searchFolders(final FolderDataObject pSearchParams, final FlexPageInput pFlexPageInput) throws SQLException {
		final String methodName = "searchFolders";
		LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pFlexPageInput });
		// Do the search
		FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();

		// Each search field that is set adds one AND condition. For example, if only isActive is
		// true, the query becomes the isActive yes-string match plus the read filter.
		if (pSearchParams.getFolderId() != null) {
			criteria.andEqual(FolderDBRow.FOLDERID_INDEX, pSearchParams.getFolderId());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getFolderName())) {
			// The name and description use case-insensitive LIKE rather than equality. Empty
			// strings are skipped, just like nulls.
			criteria.andLikeIgnoreCase(FolderDBRow.FOLDERNAME_INDEX, pSearchParams.getFolderName());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription())) {
			criteria.andLikeIgnoreCase(FolderDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
		}
		if (pSearchParams.getIsActive() != null) {
			criteria.andEqual(FolderDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
		}
		if (pSearchParams.getParentFolderId() != null) {
			criteria.andEqual(FolderDBRow.PARENTFOLDERID_INDEX, pSearchParams.getParentFolderId());
		}

		// Add security filter. We don't need to get folders for which user doesn't have Read permission
		criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, FolderDBRow.FOLDERID_INDEX);

		FlexDBOrderByCriteria orderBy = FolderDBRow.getTableDef().createOrderByCriteria();
		// Ascending folder id gives a fixed order, so page boundaries stay the same from one
		// request to the next.
		orderBy.ascending(FolderDBRow.FOLDERID_INDEX);

		PaginatedResponse<FolderDBRow> response = FolderDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);

		List<FolderDataObject> pojoList = new ArrayList<FolderDataObject>();
		for (FolderDBRow row : response.getItems()) {
			pojoList.add(row.toDataObject());
		}
		// The response is built from the row response, and then its items are replaced by the
		// converted data objects.
		PaginatedResponse<FolderDataObject> result = new PaginatedResponse<FolderDataObject>(response);
		result.setItems(pojoList);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Get Folders with given Folder Ids
	 * @param pKeys
	 * @return
	 * @throws SQLException
	 */
	public List<FolderDataObject> getFoldersIN(final List<Long> pKeys) throws SQLException {
		final String methodName = "getFoldersIN";
		LOG.logFinerEntering("getFoldersIN", new Object[] { pKeys });

		FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();
		// Ids the user cannot read are dropped silently, so the result can be shorter than pKeys.
		// No ordering is requested.
		criteria.andIN(FolderDBRow.FOLDERID_INDEX, pKeys);

		// Add security filter. We don't need to get folders for which user doesn't have Read permission
		criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, FolderDBRow.FOLDERID_INDEX);

		List<FolderDBRow> folders = FolderDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FolderDataObject> pojoList = new ArrayList<FolderDataObject>();
		for (FolderDBRow row : folders) {
			pojoList.add(row.toDataObject());
		}
		LOG.logFinerExiting("getFoldersIN", pojoList);
		return pojoList;
	}

	/**
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return
	 */
	public PaginatedResponse<FolderDataObject> getFoldersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getFoldersByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		// A null page input becomes a default FlexPageInput, and null criteria become empty
		// criteria. This way the permission filter always has a criteria object to attach to. When
		// criteria are passed in, the filter is appended to the caller's own object.
		if (pPageInput == null) {
			pPageInput = new FlexPageInput();
		}
		if (pQueryCriteria == null) {
			pQueryCriteria = FolderDBRow.getTableDef().createQueryCriteria();
		}

		// Add security filter. We don't need to get folders for which user doesn't have Read permission
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, FolderDBRow.FOLDERID_INDEX);

		final PaginatedResponse<FolderDBRow> folders = FolderDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		final List<FolderDataObject> pojoList = new ArrayList<FolderDataObject>();
		for (FolderDBRow row : folders.getItems()) {
			pojoList.add(row.toDataObject());
		}
		final PaginatedResponse<FolderDataObject> response = new PaginatedResponse<FolderDataObject>(folders);
		response.setItems(pojoList);
		LOG.logFinerExiting(methodName, response);
		return response;
	}

	/**
	 * Return Folders for which user has Create permission
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<FolderDataObject> getFoldersByQueryAndOrderCriteriaWithCreatePerm(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getFoldersByQueryAndOrderCriteriaWithCreatePerm";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		if (pPageInput == null) {
			pPageInput = new FlexPageInput();
		}
		// As above, the defaults are filled in, but the filter appended afterwards requires create
		// permission on the folder instead of read permission.
		if (pQueryCriteria == null) {
			pQueryCriteria = FolderDBRow.getTableDef().createQueryCriteria();
		}

		// Add security filter. We don't need to get folders for which user doesn't have Create permission
		pQueryCriteria.andHasPermission(FlexDeploySecurityConstants.SecurityActionType.CREATE, FlexDeploySecurityConstants.SecurityObjectType.FOLDER, FolderDBRow.FOLDERID_INDEX);

		final PaginatedResponse<FolderDBRow> folders = FolderDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		final List<FolderDataObject> pojoList = new ArrayList<FolderDataObject>();
		for (FolderDBRow row : folders.getItems()) {
			pojoList.add(row.toDataObject());
		}
		final PaginatedResponse<FolderDataObject> response = new PaginatedResponse<FolderDataObject>(folders);
		response.setItems(pojoList);
		LOG.logFinerExiting(methodName, response);
		return response;
	}

	/**
	 * @param pFolderPath
	 * @return
	 */
	public Long ensureFolderPath(final String pFolderPath) throws SQLException {
		// Returns the id of the last segment and creates every missing segment along the way. For
		// example, with "FlexDeploy/Apps/Web" where Apps exists and Web does not, Apps is found at
		// i=1, Web is inserted under Apps at i=2, and Web's new id is returned. The path
		// "FlexDeploy" alone skips the loop and returns the root id.
		final String methodName = "ensureFolderPath";
		LOG.logFinerEntering(methodName, new Object[] { pFolderPath });
		Long folderId = null;
		List<String> paths = splitPath(pFolderPath);
		// The first segment is compared case-sensitively. A path that is empty or made only of
		// slashes gives an empty list, so paths.get(0) throws IndexOutOfBoundsException before
		// this check can run.
		if (!paths.get(0).equals("FlexDeploy")) {
			throw new FlexDeployValidationException("FDML-25032", pFolderPath);
		}
		// Start from root
		FolderDBRow parentRow = getRootFolderRow();
		FolderDBRow folderRow = parentRow;
		for (int i = 1; i < paths.size(); i++) {
			folderRow = getSubFolder(parentRow.getFolderId(), paths.get(i));
			if (folderRow == null) {
				LOG.logFinest(methodName, "Create folder {0} under {1}", new Object[] { paths.get(i), parentRow.getFolderId() });
				// Create folder
				folderRow = FolderDBRow.getTableDef().createNewRow(getTransaction());
				folderRow.setFolderName(paths.get(i));

				// New folders are created active with only a name and a parent set.
				folderRow.setIsActive("Y");

				folderRow.setParentFolderId(parentRow.getFolderId());
				// The inserted row becomes the parent for the next segment, so its folder id is
				// read on the next pass.
				folderRow.insert(getTransaction());
			}
			parentRow = folderRow;
		}
		folderId = folderRow.getFolderId();
		LOG.logFinerExiting(methodName, folderId);
		return folderId;
	}

	/**
	 * Returns the id of the deepest folder in the path that already exists, without inserting
	 * anything. For example, with "FlexDeploy/Apps/Web", if Apps exists and Web does not, it
	 * returns the id of Apps. If both exist, it returns the id of Web, and if Apps is missing, it
	 * returns the root id. Entry and exit are logged at info level, not finer.
	 */
	public Long getLastCreatedFolderInPath(final String pFolderPath) throws SQLException {
		final String methodName = "getLastCreatedFolderInPath";
		LOG.logInfoEntering(methodName, new Object[] { pFolderPath });
		List<String> paths = splitPath(pFolderPath);
		if (!paths.get(0).equals("FlexDeploy")) {
			throw new FlexDeployValidationException("FDML-25032", pFolderPath);
		}
		// Start from root
		FolderDBRow parentRow = getRootFolderRow();
		FolderDBRow folderRow = parentRow;
		// Folder Id for Root folder
		Long folderId = parentRow.getFolderId();
		for (int i = 1; i < paths.size(); i++) {
			folderRow = getSubFolder(parentRow.getFolderId(), paths.get(i));
			if (folderRow == null) {
				// Last Created folder is at i-1 position in paths. And the parent folder is parentRow so folder id of parent row will be last created folder id
				LOG.logFiner(methodName, "Last created folder in path {0} found. Folder Name: {1}, Folder Id: {2}", new Object[] { pFolderPath, paths.get(i - 1), folderId });
				// Segments after the first missing one are never looked up, because none of them
				// can exist under a parent that is absent.
				break;
			}
			folderId = folderRow.getFolderId();
			parentRow = folderRow;
		}
		LOG.logInfoExiting(methodName, folderId);
		return folderId;
	}

	/**
	 * Splits on "/", drops empty tokens and trims the rest. For example, "/FlexDeploy//Apps "
	 * splits into "", "FlexDeploy", "", "Apps " and becomes [FlexDeploy, Apps]. The emptiness test
	 * runs before trimming.
	 */
	private List<String> splitPath(final String pFolderPath) {
		// Break path into token
		String folders[] = pFolderPath.split("/");
		List<String> paths = new ArrayList<>();
		for (String path : folders) {
			if (FlexCommonUtils.isNotEmpty(path)) {
				paths.add(path.trim());
			}
		}
		return paths;
	}
}
