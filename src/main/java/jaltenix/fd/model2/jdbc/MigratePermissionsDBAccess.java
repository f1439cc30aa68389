/*
 * Rewrites global permission rows for a new permission model. For environments and for generic
 * instances, the global UPDATE rule is copied into a new global CREATE rule with the same groups.
 * The existing global UPDATE and READ rows are then moved off the blank object id by setting it to
 * -1, and object-level permissions are recalculated for every environment or generic instance. For
 * integration accounts and providers, permissions spread across several old object types are
 * merged per action into one new global row, whose groups are the union of the old rows' groups,
 * and the old rows are then deleted. Each public method stands alone and works only through the
 * caller's transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionTableDef;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MigratePermissionsDBAccess extends AbstractDBAccess
{
        private static final String CLZ_NAM = MigratePermissionsDBAccess.class.getName();
        private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

        public MigratePermissionsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
        {
            super(pFlexDeployAPITransaction);
        }
        
        /**
         * Looks up the global UPDATE and READ environment rows, meaning those with a blank object
         * id; either may be absent, and each is handled only if found.
         */
        public void migrateEnvironmentPermissions() throws SQLException
        {
            final String methodName = "migrateEnvironmentPermissions";
            LOG.logInfoEntering(methodName);
            
            FdPermissionTableDef permissionDef= FdPermissionDBRow.getTableDef();
            FlexDBQueryCriteria permissionCrit1 = permissionDef.createQueryCriteria();
            permissionCrit1.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE);
            permissionCrit1.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX,FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
            permissionCrit1.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
            // selectOne yields one row or null here, and each null case skips its branch below.
            FdPermissionDBRow updateEnvironmentRow = permissionDef.selectOne(getTransaction(), permissionCrit1);
            
            FlexDBQueryCriteria permissionCrit2 = permissionDef.createQueryCriteria();
            permissionCrit2.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ);
            permissionCrit2.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX,FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
            permissionCrit2.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
            FdPermissionDBRow readEnvironmentRow = permissionDef.selectOne(getTransaction(), permissionCrit2);
            
            if (updateEnvironmentRow != null)
            {
                // The CREATE rule receives exactly the groups currently mapped to the global
                // UPDATE rule.
                List<Long> groupIds = updateEnvironmentRow.getMappedGroupIds();
                LOG.logInfo(methodName,"Insert CREATE ENVIRONMENT permission with groups {0}",new Object[] {groupIds});
                FdPermissionDBRow createEnvironmentRow = permissionDef.createNewRow(getTransaction());
                createEnvironmentRow.setActionType(FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE);
                createEnvironmentRow.setObjectType(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
                createEnvironmentRow.setObjectId(null);
                createEnvironmentRow.insert(getTransaction());
                // Mappings are written only after the insert, once the new row exists in the
                // transaction.
                createEnvironmentRow.managePermissionGroupMappings(groupIds);
                
                // Setting the object id to -1 takes this row out of the blank-object-id criterion
                // used above, so a later run does not select it as the global UPDATE row again.
                updateEnvironmentRow.setObjectId(-1L);
                updateEnvironmentRow.update(getTransaction());
            }
            
            // READ gets no CREATE counterpart; only its object id is changed.
            if (readEnvironmentRow != null)
            {
                readEnvironmentRow.setObjectId(-1L);
                readEnvironmentRow.update(getTransaction());
            }
            
            EnvironmentTableDef environmentDef = EnvironmentDBRow.getTableDef();
            List<EnvironmentDBRow> environmentRows = environmentDef.selectAll(getTransaction(), -1);
            // Recalculation runs once per environment with an empty list and false as the last
            // argument, and a new ObjectLevelPermissionDBAccess is built for each call.
            for (EnvironmentDBRow environmentRow : environmentRows)
            {
                new ObjectLevelPermissionDBAccess(getTransaction()).recalculateOnObjectCreation(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, environmentRow.getEnvironmentId(), new ArrayList<>(), false);
            }
            
            LOG.logInfoExiting(methodName);
        }
        
        /**
         * Merges the permissions of several old object types for one action into one new global
         * row. The new row is inserted before the old rows are read, so it exists even when no old
         * rows match, and in that case it has no group mappings.
         */
        private void migrateGlobalPermission(List<String> pOldObjectTypes, FlexDeploySecurityConstants.SecurityObjectType pNewObjectType, FlexDeploySecurityConstants.SecurityActionType pActionType) throws SQLException
        {
            final String methodName = "migrateGlobalPermission";
            LOG.logInfoEntering(methodName,new Object[] {pOldObjectTypes, pNewObjectType.name(), pActionType.name()});
            
            FdPermissionDBRow newPermissionRow = createGlobalPermissionRow(pNewObjectType, pActionType);
            
            FlexDBQueryCriteria query = FdPermissionDBRow.getTableDef().createQueryCriteria();
            // Matches every old type in the list, but only rows with the same action, so the READ
            // and UPDATE passes never delete each other's rows.
            query.andIN(FdPermissionDBRow.OBJECTTYPE_INDEX, pOldObjectTypes);
            query.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,pActionType.name());
            
            List<FdPermissionDBRow> oldPermissionRows = FdPermissionDBRow.getTableDef().selectAll(getTransaction(), query);
            if (!oldPermissionRows.isEmpty())
            {
                // A set drops duplicate group ids: groups {1,2} on one old row and {2,3} on
                // another give mappings for 1, 2 and 3 only.
                Set<Long> groupIds = new HashSet<>();
                for (FdPermissionDBRow permissionRow : oldPermissionRows)
                {
                    groupIds.addAll(permissionRow.getMappedGroupIds());
                }
                
                LOG.logInfo(methodName, "Creating new Group Permission Rows of type {0} for action {1}", new Object[] { pNewObjectType.name(), pActionType.name() });
                newPermissionRow.managePermissionGroupMappings(new ArrayList<>(groupIds));
            }
            
            // Old rows are deleted only after their groups have been copied into the new row's
            // mappings.
            for(FdPermissionDBRow deletePermissionRow : oldPermissionRows)
            {
                if (deletePermissionRow != null)
                {
                    deletePermissionRow.delete(getTransaction());
                }
            }
            
            LOG.logInfoExiting(methodName);
        }
        
        private FdPermissionDBRow createGlobalPermissionRow(FlexDeploySecurityConstants.SecurityObjectType pObjectType, FlexDeploySecurityConstants.SecurityActionType pActionType) throws SQLException
        {
            final String methodName = "createGlobalPermissionRow";
            LOG.logInfo(methodName, "Creating new Permission Row of type {0} for action {1}", new Object[] { pObjectType.name(), pActionType.name() });
            
            FdPermissionDBRow newPermissionRow = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
            // No object id is set, so the new row is a global one.
            newPermissionRow.setObjectType(pObjectType.name());
            newPermissionRow.setActionType(pActionType.name());
            // The row is inserted right away so the caller can attach group mappings to it.
            newPermissionRow.insert(getTransaction());
            
            return newPermissionRow;
        }
        
        public void migrateIntegrationAccountsAndProvidersPermissions() throws SQLException
        {
            final String methodName = "migrateIntegrationAccountsAndProvidersPermissions";
            LOG.logInfoEntering(methodName);

            // Each list feeds two calls below, one per action, which gives four new global rows in
            // total: READ and UPDATE for integration instances, and READ and UPDATE for
            // integration providers.
            List<String> oldAccountObjectTypes = Arrays.asList(
                "INSTANCE",//system type which has been replaced by INTEGRATION_INSTANCE
                "CLOUDACCOUNT",
                "ARTIFACTREPOACCOUNT",
                "CISERVERACCOUNT",
                "ANALYSISTOOLACCOUNT",
                "MESSAGINGACCOUNT",
                "CONTAINERSACCOUNT",
                "OTHERTOOLSACCOUNT");
            
            List<String> oldProviderObjectTypes = Arrays.asList(
                "TESTTOOL",
                "ISSUETRACKINGSYSTEM",
                "CHANGEMANAGEMENTSYSTEM",
                "ACCOUNTPROVIDER");
            
            migrateGlobalPermission(oldAccountObjectTypes,FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE,FlexDeploySecurityConstants.SecurityActionType.READ);
            migrateGlobalPermission(oldAccountObjectTypes,FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE,FlexDeploySecurityConstants.SecurityActionType.UPDATE);
            migrateGlobalPermission(oldProviderObjectTypes,FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER,FlexDeploySecurityConstants.SecurityActionType.READ);
            migrateGlobalPermission(oldProviderObjectTypes,FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER,FlexDeploySecurityConstants.SecurityActionType.UPDATE);
            
            LOG.logInfoExiting(methodName);
        }
        
        /**
         * Follows the same steps as migrateEnvironmentPermissions, applied to target-group
         * permissions; recalculation is limited to instances flagged as generic.
         */
        public void migrateInstancePermissions() throws SQLException
        {
            final String methodName = "migrateInstancePermissions";
            LOG.logInfoEntering(methodName);
            
            FdPermissionTableDef permissionDef = FdPermissionDBRow.getTableDef();
            FlexDBQueryCriteria permissionCrit1 = permissionDef.createQueryCriteria();
            permissionCrit1.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE);
            permissionCrit1.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX,FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
            permissionCrit1.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
            FdPermissionDBRow updateInstanceRow = permissionDef.selectOne(getTransaction(), permissionCrit1);
            
            FlexDBQueryCriteria permissionCrit2 = permissionDef.createQueryCriteria();
            permissionCrit2.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX,FlexDeploySecurityConstants.SEC_ACTION_TYPE_READ);
            permissionCrit2.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX,FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
            permissionCrit2.andIsBlank(FdPermissionDBRow.OBJECTID_INDEX);
            FdPermissionDBRow readInstanceRow = permissionDef.selectOne(getTransaction(), permissionCrit2);
            
            if (updateInstanceRow != null)
            {
                List<Long> groupIds = updateInstanceRow.getMappedGroupIds();
                LOG.logInfo(methodName,"Insert CREATE INSTANCE permission with groups {0}",new Object[] {groupIds});
                FdPermissionDBRow createInstanceRow = permissionDef.createNewRow(getTransaction());
                createInstanceRow.setActionType(FlexDeploySecurityConstants.SEC_ACTION_TYPE_CREATE);
                createInstanceRow.setObjectType(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
                createInstanceRow.setObjectId(null);
                createInstanceRow.insert(getTransaction());
                createInstanceRow.managePermissionGroupMappings(groupIds);
                
                // As with environments, -1 moves the row off the blank object id, so the
                // global-row query above no longer matches it.
                updateInstanceRow.setObjectId(-1L);
                updateInstanceRow.update(getTransaction());
            }
            
            if (readInstanceRow != null)
            {
                readInstanceRow.setObjectId(-1L);
                readInstanceRow.update(getTransaction());
            }
            
            FlexDBQueryCriteria instanceCriteria = InstanceDBRow.getTableDef().createQueryCriteria();
            // Only generic instances get object-level permissions recalculated; this method leaves
            // other instance rows unchanged.
            instanceCriteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");
            List<InstanceDBRow> instanceRows = InstanceDBRow.getTableDef().selectAll(getTransaction(),instanceCriteria,-1);
            for (InstanceDBRow instanceRow : instanceRows)
            {
                new ObjectLevelPermissionDBAccess(getTransaction()).recalculateOnObjectCreation(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, instanceRow.getInstanceId(), new ArrayList<>(), false);
            }
            
            LOG.logInfoExiting(methodName);
        }
}
