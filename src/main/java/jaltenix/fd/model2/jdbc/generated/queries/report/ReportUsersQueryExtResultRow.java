/*
 * Extends the generated user report row so that its permission columns are filled on demand from
 * the user's group memberships. Each permission getter returns the stored value when there is one.
 * Otherwise it calls getPermission with its action type, stores the result in the same attribute
 * slot and returns it, so later calls reuse it. getPermission reads the local and external group
 * lists from the row, looks up each group in the shared GroupPermissionsCache and merges the
 * results into one sorted string. The three user getters resolve user names to user objects
 * through the GraphQL DataLoader registered as usersByName.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model.pojos.security.GroupGlobalPermissionsCacheEntry;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.cache.GroupPermissionsCache;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ReportUsersQueryExtResultRow extends ReportUsersQueryResultRow {

	private static final long serialVersionUID = -5100982291542799282L;
	private static final String CLZ_NAM = ReportUsersQueryExtResultRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * A stored non-null value is returned as is. Only a null slot triggers the group lookup, and
	 * the computed string is written back so that repeated reads on the same row skip the cache
	 * lookups. Every other permission getter below follows this pattern with its own slot and
	 * action type.
	 */
	@Override
	public String getReadPermissions() {
		String readPermissions = (String) getAttributeValue(READPERMISSIONS_INDEX);
		if (readPermissions == null) {
			readPermissions = getPermission(SecurityActionType.READ);
			setAttributeValue(READPERMISSIONS_INDEX, readPermissions);
		}
		return readPermissions;
	}

	@Override
	public String getUpdatePermissions() {
		String updatePermissions = (String) getAttributeValue(UPDATEPERMISSIONS_INDEX);
		if (updatePermissions == null) {
			updatePermissions = getPermission(SecurityActionType.UPDATE);
			setAttributeValue(UPDATEPERMISSIONS_INDEX, updatePermissions);
		}
		return updatePermissions;
	}

	@Override
	public String getDeletePermissions() {
		String deletePermissions = (String) getAttributeValue(DELETEPERMISSIONS_INDEX);
		if (deletePermissions == null) {
			deletePermissions = getPermission(SecurityActionType.DELETE);
			setAttributeValue(DELETEPERMISSIONS_INDEX, deletePermissions);
		}
		return deletePermissions;
	}

	@Override
	public String getExecutePermissions() {
		String executePermissions = (String) getAttributeValue(EXECUTEPERMISSIONS_INDEX);
		if (executePermissions == null) {
			executePermissions = getPermission(SecurityActionType.EXECUTE);
			setAttributeValue(EXECUTEPERMISSIONS_INDEX, executePermissions);
		}
		return executePermissions;
	}

	@Override
	public String getUploadPermissions() {
		String uploadPermissions = (String) getAttributeValue(UPLOADPERMISSIONS_INDEX);
		if (uploadPermissions == null) {
			uploadPermissions = getPermission(SecurityActionType.UPLOAD);
			setAttributeValue(UPLOADPERMISSIONS_INDEX, uploadPermissions);
		}
		return uploadPermissions;
	}

	@Override
	public String getViewlogsPermissions() {
		String viewLogsPermissions = (String) getAttributeValue(VIEWLOGSPERMISSIONS_INDEX);
		if (viewLogsPermissions == null) {
			viewLogsPermissions = getPermission(SecurityActionType.VIEWLOGS);
			setAttributeValue(VIEWLOGSPERMISSIONS_INDEX, viewLogsPermissions);
		}
		return viewLogsPermissions;
	}

	@Override
	public String getViewcontentPermissions() {
		String viewContentPermissions = (String) getAttributeValue(VIEWCONTENTPERMISSIONS_INDEX);
		if (viewContentPermissions == null) {
			viewContentPermissions = getPermission(SecurityActionType.VIEWCONTENT);
			setAttributeValue(VIEWCONTENTPERMISSIONS_INDEX, viewContentPermissions);
		}
		return viewContentPermissions;
	}

	/**
	 * Unlike the other actions, DEPLOY is answered with deploy environment names rather than
	 * object type labels; see getPermission.
	 */
	@Override
	public String getDeployPermissions() {
		String deployPermissions = (String) getAttributeValue(DEPLOYPERMISSIONS_INDEX);
		if (deployPermissions == null) {
			deployPermissions = getPermission(SecurityActionType.DEPLOY);
			setAttributeValue(DEPLOYPERMISSIONS_INDEX, deployPermissions);
		}
		return deployPermissions;
	}

	@Override
	public String getCreatesnapshotPermissions() {
		String createSnapshotPermissions = (String) getAttributeValue(CREATESNAPSHOTPERMISSIONS_INDEX);
		if (createSnapshotPermissions == null) {
			createSnapshotPermissions = getPermission(SecurityActionType.CREATESNAPSHOT);
			setAttributeValue(CREATESNAPSHOTPERMISSIONS_INDEX, createSnapshotPermissions);
		}
		return createSnapshotPermissions;
	}

	/**
	 * The slot is named CONFIGPROJECTLIST, but the action passed is CONFIGUREPROJECTLIST.
	 */
	@Override
	public String getConfigprojectlistPermissions() {
		String configureProjectListPermissions = (String) getAttributeValue(CONFIGPROJECTLISTPERMISSIONS_INDEX);
		if (configureProjectListPermissions == null) {
			configureProjectListPermissions = getPermission(SecurityActionType.CONFIGUREPROJECTLIST);
			setAttributeValue(CONFIGPROJECTLISTPERMISSIONS_INDEX, configureProjectListPermissions);
		}
		return configureProjectListPermissions;
	}

	@Override
	public String getConfigurepipelinePermissions() {
		String configurePipelinePermissions = (String) getAttributeValue(CONFIGUREPIPELINEPERMISSIONS_INDEX);
		if (configurePipelinePermissions == null) {
			configurePipelinePermissions = getPermission(SecurityActionType.CONFIGUREPIPELINE);
			setAttributeValue(CONFIGUREPIPELINEPERMISSIONS_INDEX, configurePipelinePermissions);
		}
		return configurePipelinePermissions;
	}

	@Override
	public String getManagelifecyclePermissions() {
		String manageLifecyclePermissions = (String) getAttributeValue(MANAGELIFECYCLEPERMISSIONS_INDEX);
		if (manageLifecyclePermissions == null) {
			manageLifecyclePermissions = getPermission(SecurityActionType.MANAGELIFECYCLE);
			setAttributeValue(MANAGELIFECYCLEPERMISSIONS_INDEX, manageLifecyclePermissions);
		}
		return manageLifecyclePermissions;
	}

	@Override
	public String getGrantpermissionsPermissions() {
		String grantPermissionsPermissions = (String) getAttributeValue(GRANTPERMISSIONSPERMISSIONS_INDEX);
		if (grantPermissionsPermissions == null) {
			grantPermissionsPermissions = getPermission(SecurityActionType.GRANTPERMISSIONS);
			setAttributeValue(GRANTPERMISSIONSPERMISSIONS_INDEX, grantPermissionsPermissions);
		}
		return grantPermissionsPermissions;
	}

	/**
	 * Builds the permission text for one action. The result is "All" when any of the user's
	 * groups, local or external, is an administrator group. Otherwise it is the de-duplicated,
	 * sorted union of what each group grants, joined with commas. For example, if group G1 grants
	 * READ on objects labelled X and Y and group G2 grants READ on Y, the set becomes {X, Y} and
	 * the result is built from that two-element list.
	 */
	private String getPermission(SecurityActionType pActionType) {
		String methodName = "getPermission";
		// Stays empty unless an administrator group sets it to "All"; otherwise the joined set
		// replaces it at the end.
		String permissionString = "";
		// The TreeSet drops entries granted by several groups and keeps the rest in natural string
		// order, so the output does not depend on the order of the groups.
		Set<String> permissionsSet = new TreeSet<>();
		// Local Groups
		String localGroups = getLocalGroups();
		if (FlexCommonUtils.isNotEmpty(localGroups)) {
			// Group names are split on a comma followed by exactly one space, so a list written
			// without the space is looked up as a single group name.
			List<String> groupsList = Arrays.asList(localGroups.split(", "));
			for (String group : groupsList) {
				GroupGlobalPermissionsCacheEntry groupPermissions = GroupPermissionsCache.singleton().getGlobalPermissions(group);
				// An administrator group ends the scan of this list, since nothing can be added to
				// "All". The external list below is still scanned, but the final check discards
				// what it collects.
				if (groupPermissions.isAdministrator()) {
					permissionString = "All";
					break;
				} else {
					// For DEPLOY, each group contributes its deploy environment names rather than
					// object labels.
					if (SecurityActionType.DEPLOY.equals(pActionType)) {
						List<String> deployEnvs = groupPermissions.getDeployEnvironments();
						for (String env : deployEnvs) {
							permissionsSet.add(env);
						}
					} else {
						// A group with no entry, or an empty list, for this action adds nothing.
						List<SecurityObjectType> objects = groupPermissions.getPermissions().get(pActionType);
						if (FlexCommonUtils.isNotEmpty(objects)) {
							for (SecurityObjectType object : objects) {
								permissionsSet.add(object.getLabel());
							}
						}
					}
				}
			}
		}
		// External Groups
		String externalGroups = getExternalGroups();
		// Applies the same lookup as for local groups to the external group list; both lists feed
		// the one set.
		if (FlexCommonUtils.isNotEmpty(externalGroups)) {
			List<String> groupsList = Arrays.asList(externalGroups.split(", "));
			for (String group : groupsList) {
				GroupGlobalPermissionsCacheEntry groupPermissions = GroupPermissionsCache.singleton().getGlobalPermissions(group);
				if (groupPermissions.isAdministrator()) {
					permissionString = "All";
					break;
				} else {
					if (SecurityActionType.DEPLOY.equals(pActionType)) {
						List<String> deployEnvs = groupPermissions.getDeployEnvironments();
						for (String env : deployEnvs) {
							permissionsSet.add(env);
						}
					} else {
						List<SecurityObjectType> objects = groupPermissions.getPermissions().get(pActionType);
						if (FlexCommonUtils.isNotEmpty(objects)) {
							for (SecurityObjectType object : objects) {
								permissionsSet.add(object.getLabel());
							}
						}
					}
				}
			}
		}
		// "All" overrides any collected entries, whichever list the administrator group came from.
		if (!"All".equals(permissionString)) {
			permissionString = FlexCommonUtils.toString(new ArrayList<>(permissionsSet), ",", true);
		}
		// Logs the user name, the action and the result at the finest level.
		LOG.logFinest(methodName, "Found user {0} permission for action type {1} - {2}", getUserName(), pActionType, permissionString);
		return permissionString;
	}

	/**
	 * Resolves the row's user name to a user object asynchronously. Going through the shared
	 * DataLoader lets lookups from many rows in one GraphQL request be batched and cached by key.
	 * The environment is passed as the key context.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUserName(), pEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// Uses the same loader, keyed by the UPDATED_BY value instead of the user name.
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// Uses the same loader, keyed by the CREATED_BY value.
		return loader.load(getCreatedBy(), pEnvironment);
	}
}
