/*
 * Reads and writes security groups through an API transaction and turns table rows into group data
 * objects. The admin flag on those objects is not copied from the row: it comes from a separate
 * admin-group query. Lookups work by id, by name or by filter criteria, and several of them use
 * partial selects that fetch a single column. The write paths (create, patch, update, copy and CSV
 * upload) insert or update the group row and then adjust its group-permission mapping rows.
 * manageGroupAdminPermissions keeps the administrator mapping in line with the admin flag. No
 * method here commits the transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdGroupPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdGroupTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.group.AdminGroupQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.AdminGroupQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.pojo.CopyGroupInput;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-instance state beyond the transaction held by the superclass. Whenever a permission
 * id is needed, a new PermissionDBAccess is created on that same transaction.
 */
public class GroupDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = GroupDBAccess.class.getName();
	/**
	 * The logger is named after this class, and each method logs its entry and exit at finer or
	 * finest level.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Message template for the upload log, where {0} is filled with the CSV row being processed.
	 */
	private static final String PROCESSING_ROW_0 = "Processing row {0}";

	/**
	 * Binds this accessor to the given transaction, which the methods below read back through
	 * getTransaction().
	 */
	public GroupDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Returns null when no row has this primary key. Otherwise it converts the row and runs one
	 * extra admin-group query to set the admin flag.
	 */
	public FdGroupDataObject getGroupById(Long pGroupId) throws SQLException {
		final String methodName = "getGroupById";
		LOG.logFinerEntering(methodName, pGroupId);

		FdGroupDataObject groupObject = null;

		FdGroupDBRow groupRow = FdGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pGroupId);
		if (groupRow != null) {
			groupObject = toGroupDataObject(groupRow);
		}

		LOG.logFinerExiting(methodName, groupObject);
		return groupObject;
	}

	/**
	 * Does the same conversion as getGroupById but finds the row by exact name through
	 * getGroupRowByName, and returns null when no group has that name.
	 */
	public FdGroupDataObject getGroupByName(String pGroupName) throws SQLException {
		final String methodName = "getGroupByName";
		LOG.logFinerEntering(methodName, pGroupName);

		FdGroupDataObject groupObject = null;

		FdGroupDBRow groupRow = getGroupRowByName(pGroupName);
		if (groupRow != null) {
			groupObject = toGroupDataObject(groupRow);
		}

		LOG.logFinerExiting(methodName, groupObject);
		return groupObject;
	}

	/**
	 * Matches the name by equality, not by the case-insensitive like used in searchGroups. It
	 * returns the raw table row so that callers such as uploadSecurityGroups can change and update
	 * it, and it returns null when nothing matches.
	 */
	public FdGroupDBRow getGroupRowByName(String pGroupName) throws SQLException {
		final String methodName = "getGroupRowByName";
		LOG.logFinerEntering(methodName, pGroupName);

		FdGroupTableDef def = FdGroupTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(FdGroupDBRow.GROUPNAME_INDEX, pGroupName);
		FdGroupDBRow groupRow = def.selectOne(getTransaction(), criteria);

		LOG.logFinerExiting(methodName, groupRow);
		return groupRow;
	}

	/**
	 * Unlike getGroupIdByGroupName, this also requires the active column to equal "Y", so an
	 * inactive group with that name yields null.
	 */
	public Long getActiveGroupIdByName(String pGroupName) throws SQLException {
		final String methodName = "getActiveGroupIdByName";
		LOG.logFinerEntering(methodName, pGroupName);

		Long groupId = null;

		FdGroupTableDef def = FdGroupTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(FdGroupDBRow.GROUPNAME_INDEX, pGroupName);
		criteria.andEqual(FdGroupDBRow.ISACTIVE_INDEX, "Y");

		// Only the group id column is selected, and the first returned row supplies the id.
		FlexSelectPartialStatement<FdGroupDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				FdGroupDBRow.getTableDef(), -1);
		stmt.select(FdGroupDBRow.GROUPID_NAME);
		stmt.setQueryCriteria(criteria);
		stmt.execute();

		List<FdGroupDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			groupId = rows.get(0).getGroupId();
		}

		LOG.logFinerExiting(methodName, groupId);
		return groupId;
	}

	/**
	 * Builds an AND of only those filters that are set on the example group. Id and flags are
	 * matched by equality, and name and description by case-insensitive like. A null id or flag,
	 * or an empty name or description, adds no condition. Boolean flags are turned into the yes/no
	 * string form used by the columns before they are compared.
	 */
	public PaginatedResponse<FdGroupDataObject> searchGroups(FdGroupDataObject pGroup, FlexPageInput pFlexPageInput)
			throws SQLException {
		final String methodName = "searchGroups";
		LOG.logFinerEntering(methodName, pGroup);

		// Load Criteria
		FdGroupTableDef def = FdGroupTableDef.singleton();
		FlexDBQueryCriteria crit = def.createQueryCriteria();
		if (pGroup.getGroupId() != null) {
			crit.andEqual(FdGroupDBRow.GROUPID_INDEX, pGroup.getGroupId());
		}
		if (FlexCommonUtils.isNotEmpty(pGroup.getDescription())) {
			crit.andLikeIgnoreCase(FdGroupDBRow.DESCRIPTION_INDEX, pGroup.getDescription());
		}
		if (FlexCommonUtils.isNotEmpty(pGroup.getGroupName())) {
			crit.andLikeIgnoreCase(FdGroupDBRow.GROUPNAME_INDEX, pGroup.getGroupName());
		}
		if (pGroup.getIsActive() != null) {
			crit.andEqual(FdGroupDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pGroup.getIsActive()));
		}
		if (pGroup.getIsAdminGroup() != null) {
			crit.andEqual(FdGroupDBRow.ISADMINGROUP_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pGroup.getIsAdminGroup()));
		}
		// Orders rows by ascending group id so that pages follow one fixed order.
		FlexDBOrderByCriteria ord = def.createOrderByCriteria();
		ord.ascending(FdGroupDBRow.GROUPID_INDEX);

		PaginatedResponse<FdGroupDBRow> response = FdGroupDBRow.getTableDef().selectAll2(getTransaction(), crit, ord,
				pFlexPageInput);
		List<FdGroupDataObject> groupList = toGroupDataObjects(response.getItems());
		// The result is built from the row response and then given the converted items, so the
		// caller gets data objects rather than table rows.
		PaginatedResponse<FdGroupDataObject> result = new PaginatedResponse<>(response);
		result.setItems(groupList);

		LOG.logFinerExiting(methodName, groupList);
		return result;

	}

	/**
	 * Fetches every group whose id is in the list, in whatever order the database returns. Ids
	 * with no row are simply absent from the result.
	 */
	public List<FdGroupDataObject> getGroupsIN(List<Long> pGroupIds) throws SQLException {
		final String methodName = "getGroupsIN";
		LOG.logFinerEntering(methodName, pGroupIds);

		FdGroupTableDef def = FdGroupTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andIN(FdGroupDBRow.GROUPID_INDEX, pGroupIds);
		List<FdGroupDBRow> groupRows = def.selectAll(getTransaction(), criteria);

		List<FdGroupDataObject> groupList = toGroupDataObjects(groupRows);
		LOG.logFinerExiting(methodName, groupList);
		return groupList;

	}

	/**
	 * Works like getGroupsIN but matches on exact names. A name repeated in the input still yields
	 * that group once, because an IN condition matches each row once.
	 */
	public List<FdGroupDataObject> getGroupsINByName(List<String> pGroupNames) throws SQLException {
		final String methodName = "getGroupsINByName";
		LOG.logFinerEntering(methodName, pGroupNames);

		FdGroupTableDef def = FdGroupTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andIN(FdGroupDBRow.GROUPNAME_INDEX, pGroupNames);
		List<FdGroupDBRow> groupRows = def.selectAll(getTransaction(), criteria);

		List<FdGroupDataObject> groupList = toGroupDataObjects(groupRows);
		LOG.logFinerExiting(methodName, groupList);
		return groupList;
	}

	/**
	 * Lets callers supply their own criteria and ordering, which are passed through unchanged,
	 * nulls included.
	 */
	public PaginatedResponse<FdGroupDataObject> getGroupsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {

		final String methodName = "getGroupsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		// A null page input is replaced by a default FlexPageInput before selectAll2 runs.
		if (pPageInput == null) {
			pPageInput = new FlexPageInput();
		}

		PaginatedResponse<FdGroupDBRow> rowsResponse = FdGroupTableDef.singleton().selectAll2(getTransaction(),
				pQueryCriteria, pOrderByCriteria, pPageInput);

		List<FdGroupDataObject> groupList = toGroupDataObjects(rowsResponse.getItems());
		PaginatedResponse<FdGroupDataObject> result = new PaginatedResponse<>(rowsResponse);
		result.setItems(groupList);

		LOG.logFinerExiting(methodName, result);
		return result;

	}

	/**
	 * Selects only the id column for an exact name match, with no active check, and returns null
	 * when nothing matches.
	 */
	public Long getGroupIdByGroupName(String pGroupName) throws SQLException {
		final String methodName = "getGroupIdByGroupName";
		LOG.logFinerEntering(methodName, pGroupName);

		Long groupId = null;

		FlexSelectPartialStatement<FdGroupDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				FdGroupTableDef.singleton(), 1);
		stmt.select(FdGroupDBRow.GROUPID_NAME);
		stmt.andWhere(FdGroupDBRow.GROUPNAME_NAME, pGroupName);
		stmt.execute();

		List<FdGroupDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			groupId = rows.get(0).getGroupId();
		}

		LOG.logFinerExiting(methodName, groupId);
		return groupId;
	}

	/**
	 * Does the reverse of getGroupIdByGroupName: it selects only the name column for the given id
	 * and returns null when no row matches.
	 */
	public String getGroupNameById(Long pGroupId) throws SQLException {
		final String methodName = "getGroupNameById";
		LOG.logFinerEntering(methodName, pGroupId);

		String groupName = null;

		FlexSelectPartialStatement<FdGroupDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				FdGroupTableDef.singleton(), 1);
		stmt.select(FdGroupDBRow.GROUPNAME_NAME);
		stmt.andWhere(FdGroupDBRow.GROUPID_NAME, pGroupId);
		stmt.execute();

		List<FdGroupDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			groupName = rows.get(0).getGroupName();
		}

		LOG.logFinerExiting(methodName, groupName);
		return groupName;
	}

	/**
	 * A null or empty name list skips the query and returns an empty list. Names with no group are
	 * dropped without notice, so the result can be shorter than the input, and its order follows
	 * the database rather than the input. For example, a list of one existing name and one unknown
	 * name gives one id.
	 */
	public List<Long> getGroupIds(List<String> pGroupNames) throws SQLException {
		final String methodName = "getGroupIds";
		LOG.logFinerEntering(methodName, pGroupNames);

		List<Long> groupIds = new ArrayList<>();
		if (FlexCommonUtils.isNotEmpty(pGroupNames)) {
			FlexSelectPartialStatement<FdGroupDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
					FdGroupDBRow.getTableDef(), -1);

			stmt.select(FdGroupDBRow.GROUPID_NAME);
			FlexDBQueryCriteria criteria = FdGroupDBRow.getTableDef().createQueryCriteria();
			criteria.andIN(FdGroupDBRow.GROUPNAME_INDEX, pGroupNames);
			stmt.setQueryCriteria(criteria);
			stmt.execute();

			List<FdGroupDBRow> rows = stmt.getRows();
			if (FlexCommonUtils.isNotEmpty(rows)) {
				for (FdGroupDBRow row : rows) {
					groupIds.add(row.getGroupId());
				}
			}
		}

		LOG.logFinerExiting(methodName, groupIds);
		return groupIds;
	}

	/**
	 * Returns true only when a row exists and its flag equals "Y" exactly. A missing group, a null
	 * flag or any other value such as "N" gives false.
	 */
	public boolean isGroupActive(Long pGroupId) throws SQLException {
		final String methodName = "isGroupActive";
		LOG.logFinerEntering(methodName, pGroupId);

		boolean isActive = false;

		FlexSelectPartialStatement<FdGroupDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				FdGroupTableDef.singleton(), 1);
		stmt.select(FdGroupDBRow.ISACTIVE_NAME);
		stmt.andWhere(FdGroupDBRow.GROUPID_NAME, pGroupId);
		stmt.execute();

		List<FdGroupDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			FdGroupDBRow groupRow = rows.get(0);
			if (groupRow != null && "Y".equals(groupRow.getIsActive())) {
				isActive = true;
			}
		}

		LOG.logFinerExiting(methodName, isActive);
		return isActive;

	}

	/**
	 * Returns only members that are themselves active and whose group is also active, so an
	 * inactive group yields no members even when those members are active.
	 */
	public List<GroupMembersQueryResultRow> getActiveGroupMembers(Long pGroupId) throws SQLException {
		final String methodName = "getActiveGroupMembers";
		LOG.logFinerEntering(methodName, pGroupId);

		GroupMembersQuery query = new GroupMembersQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(GroupMembersQueryResultRow.GROUPID_INDEX, pGroupId);
		queryCriteria.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");
		queryCriteria.andEqual(GroupMembersQueryResultRow.GROUPISACTIVE_INDEX, "Y");

		List<GroupMembersQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows);
		return rows;
	}

	/**
	 * Applies the same three filters as the id overload but matches the group by name.
	 */
	public List<GroupMembersQueryResultRow> getActiveGroupMembers(String pGroupName) throws SQLException {
		final String methodName = "getActiveGroupMembers";
		LOG.logFinerEntering(methodName, pGroupName);

		GroupMembersQuery query = new GroupMembersQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(GroupMembersQueryResultRow.GROUPNAME_INDEX, pGroupName);
		queryCriteria.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");
		queryCriteria.andEqual(GroupMembersQueryResultRow.GROUPISACTIVE_INDEX, "Y");

		List<GroupMembersQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows);
		return rows;
	}

	/**
	 * Filters the admin-group query to this id and treats any returned row as admin. The result is
	 * never null, because a missing row becomes false.
	 */
	private Boolean isAdminGroup(Long pGroupId) throws SQLException {
		final String methodName = "isAdminGroup";
		LOG.logFinerEntering(methodName, pGroupId);

		AdminGroupQuery query = new AdminGroupQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(AdminGroupQueryResultRow.GROUPID_INDEX, pGroupId);

		AdminGroupQueryResultRow row = query.selectOne(getTransaction());
		Boolean isAdmin = (row != null);
		LOG.logFinerExiting(methodName, isAdmin);
		return isAdmin;
	}

	/**
	 * Converts one row and sets its admin flag with one query per call. toGroupDataObjects avoids
	 * this per-row cost for lists.
	 */
	private FdGroupDataObject toGroupDataObject(FdGroupDBRow pGroupRow) throws SQLException {
		final String methodName = "toGroupDataObject";
		LOG.logFinerEntering(methodName, pGroupRow);

		FdGroupDataObject groupDataObject = pGroupRow.toDataObject();
		groupDataObject.setIsAdminGroup(isAdminGroup(pGroupRow.getGroupId()));

		LOG.logFinerExiting(methodName, groupDataObject);
		return groupDataObject;
	}

	/**
	 * Runs the admin-group query once with no filter and collects every admin group id. It then
	 * flags each converted row by membership in that list, so a page of n groups costs one admin
	 * query instead of n.
	 */
	private List<FdGroupDataObject> toGroupDataObjects(List<FdGroupDBRow> pGroupRows) throws SQLException {
		final String methodName = "toGroupDataObjects";
		LOG.logFinerEntering(methodName, pGroupRows);

		List<Long> adminIds = new ArrayList<>();
		AdminGroupQuery query = new AdminGroupQuery();
		List<AdminGroupQueryResultRow> adminResultRows = query.selectAll(getTransaction(), -1);
		for(AdminGroupQueryResultRow adminResultRow : adminResultRows) {
			adminIds.add(adminResultRow.getGroupId());
		}

		List<FdGroupDataObject> groupObjects = new ArrayList<>();
		for (FdGroupDBRow groupRow : pGroupRows) {
			FdGroupDataObject groupObject = groupRow.toDataObject();
			// Every object is given an explicit true or false, so list results never carry a null
			// admin flag.
			if(adminIds.contains(groupRow.getGroupId())) {
				groupObject.setIsAdminGroup(true);
			} else {
				groupObject.setIsAdminGroup(false);
			}			
			groupObjects.add(groupObject);
		}

		LOG.logFinerExiting(methodName, groupObjects);
		return groupObjects;
	}

	/**
	 * Collects the ids returned by the admin-group query and loads those groups through
	 * getGroupsIN, which converts them and sets their admin flags.
	 */
	public List<FdGroupDataObject> getAdminGroups() throws SQLException {
		final String methodName = "getAdminGroups";
		LOG.logFinerEntering(methodName);

		AdminGroupQuery query = new AdminGroupQuery();
		List<AdminGroupQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		List<Long> adminGroupIds = new ArrayList<>();
		for(AdminGroupQueryResultRow row : rows) {
			adminGroupIds.add(row.getGroupId());
		}

		List<FdGroupDataObject> adminGroups = getGroupsIN(adminGroupIds);

		LOG.logFinerExiting(methodName, adminGroups);
		return adminGroups;
	}


	/**
	 * Inserts the group first and only then, when the admin flag is true, maps it to the
	 * administrator permission, so the mapping refers to a stored group. A null or false flag adds
	 * no mapping. The returned object takes its admin flag from the admin-group query rather than
	 * from the input.
	 */
	public FdGroupDataObject createGroup(FdGroupDataObject pGroupDataObject) throws SQLException {
		final String methodName = "createGroup";
		LOG.logFinerEntering(methodName, pGroupDataObject);

		// A null input is rejected before any row is created.
		validate(pGroupDataObject);
		FdGroupDataObject result = null;

		// Create a new Group object, from a groupData
		FdGroupDBRow row = FdGroupDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pGroupDataObject);
		row.insert(getTransaction());

		PermissionDBAccess permissionDBAccess = new PermissionDBAccess(getTransaction());

		// If an Admin group, associate with the ADMINISTRATOR permission
		if (pGroupDataObject.getIsAdminGroup() != null && pGroupDataObject.getIsAdminGroup().booleanValue()) {			
			row.createGroupPermissionMappingRow(permissionDBAccess.getAdminPermissionId());
		} 

		// Create result (and set IsAdminGroup); then return
		result = toGroupDataObject(row);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Copies only the patched fields onto a locked row. The administrator mapping changes only
	 * when the input sets the admin flag, so a null flag leaves admin status as it was.
	 * Permissions are adjusted before the row update, and the result reads the admin flag back
	 * through the admin-group query.
	 */
	public FdGroupDataObject patchGroup(FdGroupDataObject pGroupDataObject) throws SQLException {
		final String methodName = "patchGroup";
		LOG.logFinerEntering(methodName, pGroupDataObject);

		FdGroupDBRow row;
		validate(pGroupDataObject);
		// Selecting the row for update locks it for the rest of the transaction.
		row = FdGroupDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pGroupDataObject.getGroupId());
		row.fromDataObjectPatch(pGroupDataObject);
		if (pGroupDataObject.getIsAdminGroup() != null) {
			this.manageGroupAdminPermissions(row, pGroupDataObject.getIsAdminGroup().booleanValue());
		}
		row.update(getTransaction());

		// Create result; then return
		FdGroupDataObject result = toGroupDataObject(row);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Rejects only a null object; field contents, such as a missing group id, are not checked
	 * here.
	 */
	private void validate(FdGroupDataObject pPojo) throws SQLException {
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("Group");
		}
	}

	/**
	 * Performs a full update: every field comes from the input through fromDataObject, and
	 * manageGroupAdminPermissions is always called. A null admin flag is therefore treated as
	 * false and removes any administrator mapping. patchGroup, by contrast, leaves admin status
	 * alone when the flag is null.
	 */
	public FdGroupDataObject updateGroup(FdGroupDataObject pGroupDataObject) throws SQLException {
		final String methodName = "updateGroup";
		LOG.logFinerEntering(methodName, pGroupDataObject);
		
		validate(pGroupDataObject);

		FdGroupDBRow row = FdGroupDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pGroupDataObject.getGroupId());
		row.fromDataObject(pGroupDataObject);
		manageGroupAdminPermissions(row, pGroupDataObject.getIsAdminGroup());

		row.update(getTransaction());

		// Create result; then return
		FdGroupDataObject result = toGroupDataObject(row);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Returns the raw table row, or null when no group has this id, without looking up the admin
	 * flag.
	 */
	public FdGroupDBRow getGroupRowById(Long pGroupId) throws SQLException {
		return FdGroupTableDef.singleton().selectByPrimaryKey(getTransaction(), pGroupId);
	}

	/**
	 * This method is responsible for copying a Group
	 * @param pGroupInput
	 * @return
	 * @throws SQLException
	 */
	public FdGroupDataObject copyGroup(CopyGroupInput pGroupInput) throws SQLException {
		// Inserts the target group from the supplied data object. Only when permission copying is
		// requested does it copy every mapping of the source group and take the admin flag from
		// the source. Without copying, the result is flagged non-admin: copying an admin source
		// with copyPermissions false gives isAdminGroup false.
		final String methodName = "copyGroup";
		LOG.logFinestEntering(methodName, pGroupInput);

		// -----------------------------------------------------------
		// Insert Target Group
		// -----------------------------------------------------------
		boolean isAdminGroup = false;
		// The source group is read before the target is inserted, but its admin flag is used only
		// when permissions are copied.
		FdGroupDataObject sourceGroupRowObject = this.getGroupById(pGroupInput.getSourceGroupId());
		FdGroupDBRow targetGroupRow = FdGroupDBRow.getTableDef().createNewRow(getTransaction());
		targetGroupRow.fromDataObject(pGroupInput.getTargetGroupDataObject());
		targetGroupRow.insert(getTransaction());

		// Copy Permission Associations
		if (pGroupInput.isCopyPermissions()) {
			copyPermissions(pGroupInput.getSourceGroupId(), targetGroupRow);
			isAdminGroup = sourceGroupRowObject.getIsAdminGroup().booleanValue();
		}
		
		// Converts the row with toDataObject rather than toGroupDataObject, so the admin flag
		// comes from the local variable and not from a fresh admin query.
		FdGroupDataObject result = targetGroupRow.toDataObject();
		result.setIsAdminGroup(isAdminGroup);

		LOG.logFinestExiting(methodName, result);
		return result;
	}
	
	/**
	 * This method is responsible for creating permission mappings for the copied group
	 * 
	 * @param pCopyFromGroupId
	 * @param pGroupRow
	 * @throws SQLException
	 */
	private void copyPermissions(Long pCopyFromGroupId, FdGroupDBRow pGroupRow) throws SQLException {
		// Creates one mapping on the target for each mapping row of the source, including the
		// administrator permission when present. That is why copyGroup can reuse the source admin
		// flag.
		final String methodName = "copyPermissions";
		LOG.logFinestEntering(methodName, pCopyFromGroupId, pGroupRow);

		List<FdGroupPermissionDBRow> permissions = this.getAllPermissionsByGroupId(pCopyFromGroupId);
		for (FdGroupPermissionDBRow permissionRow : permissions) {
			pGroupRow.createGroupPermissionMappingRow(permissionRow.getPermissionId());
		}

		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * This method is responsible for returning all permissions by Group ID
	 * @param pGroupId 
	 * @return
	 * @throws SQLException
	 */
	private List<FdGroupPermissionDBRow> getAllPermissionsByGroupId(Long pGroupId) throws SQLException {
		// Selects the group's mapping rows, which carry permission ids, straight from the
		// group-permission table.
		final String methodName = "getAllPermissionsByGroupId";
		LOG.logFinestEntering(methodName, pGroupId);

		FlexDBQueryCriteria criteria = FdGroupPermissionDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(FdGroupPermissionDBRow.GROUPID_INDEX, pGroupId);

		List<FdGroupPermissionDBRow> permissions = FdGroupPermissionDBRow.getTableDef().selectAll(getTransaction(), criteria);

		LOG.logFinestExiting(methodName, permissions);
		return permissions;
	}
	
	/**
	 * This method is responsible for associating or de-associating Admin permissions with this user group.
	 * @param pGroupRow
	 * @param pIsAdminGroup
	 * @throws SQLException
	 */
	public void manageGroupAdminPermissions(FdGroupDBRow pGroupRow, Boolean pIsAdminGroup) throws SQLException {
		// Keeps the administrator mapping in line with the flag. False removes only the
		// administrator mapping and keeps every other one. True deletes every other mapping and
		// adds the administrator mapping when absent. For example, a group mapped to permission 7
		// and to the admin permission is left with only the admin mapping once it is made admin.
		final String methodName = "manageGroupAdminPermissions";
		LOG.logFinestEntering(methodName, pGroupRow, pIsAdminGroup);

		// if pIsAdminGroup is null, this should be automatically cast as a FALSE
		if (pIsAdminGroup == null) {
			pIsAdminGroup = false;
		}

		// Look up Admin permission ID
		PermissionDBAccess permissionDBAccess = new PermissionDBAccess(getTransaction());
		Long adminPermissionId = permissionDBAccess.getAdminPermissionId();

		// If not an Admin group, remove any ADMINISTRATOR permission mapping from the Group
		List<FdGroupPermissionDBRow> groupPermissionRows = pGroupRow.getFdGroupPermissionsDBRows();
		if (!pIsAdminGroup) {
			for (FdGroupPermissionDBRow grpPermissionRow : groupPermissionRows) {
				if (grpPermissionRow.getPermissionId().equals(adminPermissionId)) {
					grpPermissionRow.delete(FlexDeployAPITransaction.getCurrent());
				}
			}
		}

		// This code will remove all the group permissions other than the ADMIN permission, and add that one if missing.
		else {
			// Rows to remove are collected during the loop and deleted after it, so the list being
			// iterated is not changed while it is walked.
			List<FdGroupPermissionDBRow> toBeDeleted = new ArrayList<>();
			boolean adminPermissionFound = false;
			for (FdGroupPermissionDBRow groupPermissionRow : groupPermissionRows) {
				if (groupPermissionRow.getPermissionId().equals(adminPermissionId)) {
					adminPermissionFound = true;
				} else {
					toBeDeleted.add(groupPermissionRow);
				}
			}
			// The non-admin mappings are removed together in one batched call.
			batchDelete(toBeDeleted, 500);
			if (!adminPermissionFound) {
				// The mapping is created only when it is missing, so repeated calls with true add
				// no second administrator mapping.
				pGroupRow.createGroupPermissionMappingRow(adminPermissionId);
			}
		}
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * This method is responsible for uploading "Security Groups CSV file".
	 * @param pCSVFile
	 * @throws SQLException
	 */
	public void uploadSecurityGroups(CSVFile pCSVFile) throws SQLException {
		// Each CSV row names a group and one permission, given as object type, action type and
		// object id. The group is created or updated, the permission is found or created, and the
		// mapping between them is added when absent. Two maps cache groups by name and permission
		// ids by a composite key. Rows that repeat a group or permission therefore reuse the same
		// row and skip repeated lookups.
		final String methodName = "uploadSecurityGroups";
		LOG.logFinerEntering(methodName, pCSVFile);

		// Group rows already handled in this upload, keyed by group name.
		Map<String, FdGroupDBRow> groups = new HashMap<>();
		// Permission ids keyed by the object type, action type and object id joined into one
		// string.
		Map<String, Long> permissionIds = new HashMap<>();

		for (CSVRow csvRow : pCSVFile.getRows()) {
			// Printing Row Contents for debugging...
			LOG.logInfo(methodName, PROCESSING_ROW_0, csvRow);

			// Process Rows
			String groupName = csvRow.getString("GROUP_NAME");
			String objectType = csvRow.getString("OBJECT_TYPE");
			String actionType = csvRow.getString("ACTION_TYPE");
			// The object id may be null, and the key building below allows for that.
			Long objectId = csvRow.getLong("OBJECT_ID");

			// Group name exists check and stuff.
			FdGroupDBRow groupRow = groups.get(groupName);
			// The map is checked before the database, so later rows for the same group reuse the
			// row written earlier in this upload.
			if (groupRow == null) {
				groupRow = this.getGroupRowByName(groupName);
			}

			// Same group name exists; so its an update; if this is not found then create a new Group
			if (groupRow == null) {
				// A new group takes its description and active value from the CSV exactly as
				// given, with the active value stored as the raw string.
				groupRow = FdGroupDBRow.getTableDef().createNewRow(getTransaction());
				groupRow.setGroupName(groupName);
				groupRow.setDescription(csvRow.getString("DESCRIPTION"));
				groupRow.setIsActive(csvRow.getString("GROUP_IS_ACTIVE"));
				groupRow.insert(getTransaction());
			}
			// Since it is an update, we will also update description and is_active, since
			// they might be different
			else {
				// Each row for an existing group rewrites the description and active value, so
				// when a group has several rows the last row's values remain.
				groupRow.setDescription(csvRow.getString("DESCRIPTION"));
				groupRow.setIsActive(csvRow.getString("GROUP_IS_ACTIVE"));
				groupRow.update(getTransaction());
			}
			groups.put(groupName, groupRow);

			// Check if same permission exists
			String permissionString = objectType;
			// A missing action type or object id is written into the key as "null". For example,
			// type "ENV", action "READ" and id 5 give "ENVREAD5", and type "ENV" with neither
			// gives "ENVnullnull".
			permissionString += (FlexCommonUtils.isNotEmpty(actionType) ? actionType : "null");
			permissionString += (objectId != null ? objectId : "null");
			Long permissionId = permissionIds.get(permissionString);

			// Permission not found earlier, so, determine if it exists or not, if
			// permission does not exist, create one
			if (permissionId == null) {
				// Permission Access
				PermissionDBAccess permissionDBAccess = new PermissionDBAccess(getTransaction());
				// Looks for an existing permission matching the three values before creating one,
				// so the upload does not add a second row for an existing permission.
				FdPermissionDBRow permissionRow = permissionDBAccess.getPermissionRow(objectType, actionType, objectId);

				if (permissionRow == null) {
					permissionRow = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
					permissionRow.setObjectType(objectType);
					// An empty action type is left unset rather than stored as an empty string.
					if (FlexCommonUtils.isNotEmpty(actionType)) {
						permissionRow.setActionType(actionType);
					}
					permissionRow.setObjectId(objectId);
					permissionRow.insert(getTransaction());
				}
				permissionId = permissionRow.getPermissionId();
			}
			permissionIds.put(permissionString, permissionId);

			// Now handle, mapping between Group and Permission. If mapping exists, do
			// nothing; else, create one.
			boolean mappingExists = false;
			// Compares the permission id with those on the group's current mapping rows, and
			// creates a new mapping only when none matches. A mapping already on the group is
			// therefore not added again.
			for (FdGroupPermissionDBRow mapping : groupRow.getFdGroupPermissionsDBRows()) {
				if (permissionId.equals(mapping.getPermissionId())) {
					mappingExists = true;
					break;
				}
			}
			if (!mappingExists) {
				groupRow.createGroupPermissionMappingRow(permissionId);
			}

		}

		LOG.logFinerExiting(methodName);
	}	
}
