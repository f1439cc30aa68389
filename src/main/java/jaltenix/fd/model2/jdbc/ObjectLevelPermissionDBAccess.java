/*
 * Keeps per-object permission rows in step with group mappings, where each row is keyed by object
 * type, action type and object id. When a global permission changes, every environment or target
 * group row whose security is not overridden gets the new group ids. When an object is created, a
 * row is inserted for each action type that supports object-level permissions. Those rows then
 * take either the supplied groups (when overridden) or the groups of the global row with object id
 * -1. A permission change on an object works the same way, but it first selects the existing rows
 * and inserts only the missing ones. Each path saves the singleton context's do-not-track flag,
 * sets it, and restores it in a finally block, so callers see their own setting again.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionTableDef;
import jaltenix.fd.model2.pojo.PermissionActionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectLevelPermissionDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = ObjectLevelPermissionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    public ObjectLevelPermissionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }
    
    /**
     * Method recalculates the permissions on Global Permission Change
     * 
     * @param pSecurityObjectType Security Object Type - Env / Target Group / Release / Project
     * @param pActionType
     * @param pGroupIds
     * @throws SQLException
     */
    public void recalculateOnGlobalPermissionChange(SecurityObjectType pSecurityObjectType, String pActionType, 
            List<Long> pGroupIds
            ) throws SQLException
    {
        String methodName = "recalculateOnGlobalPermissionChange";
        LOG.logFinerEntering(methodName, pSecurityObjectType, pActionType, pGroupIds);    
  
        // The caller's value is read before the try block, so the finally block restores it even
        // if the select or an update throws.
        final String currentSetting = FlexDeployContext.singleton().getDoNotTrackPermissionChanges();
        
        try{
            // The whole select-and-update loop runs with the flag at "Y".
            FlexDeployContext.singleton().setDoNotTrackPermissionChanges("Y");
            
            FdPermissionTableDef permissionDef = FdPermissionDBRow.getTableDef();
            FdPermissionCriteria permissionCrit = (FdPermissionCriteria) permissionDef.createQueryCriteria();
            permissionCrit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pSecurityObjectType.name());        
            permissionCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, pActionType);
            
            // Only ENVIRONMENT and TARGET_GROUP are handled, and objects whose security is
            // overridden are left out, so their own mappings stay. Any other type throws
            // FlexDeployFrameworkException after the flag is set, and the finally block still
            // restores it.
            if(pSecurityObjectType.equals(SecurityObjectType.ENVIRONMENT)){
                permissionCrit.andObjectIdInSecurityNotOverriddenEnvironments();
            }else if(pSecurityObjectType.equals(SecurityObjectType.TARGET_GROUP)){
                permissionCrit.andObjectIdInSecurityNotOverriddenTargetGroups();
            }else{
                throw new FlexDeployFrameworkException(pSecurityObjectType + " Global Permissions not implemented.");
            }
            
            
            List<FdPermissionDBRow> objectLevelPermRows = permissionDef.selectAll(getTransaction(), permissionCrit, -1);
            
            //Execute Update Statement using the Permission Row List
            for(FdPermissionDBRow objectLevelPermRow: objectLevelPermRows){
                // The boolean returned by managePermissionGroupMappings is passed straight to
                // update as its second argument.
                boolean updated = objectLevelPermRow.managePermissionGroupMappings(pGroupIds);
                objectLevelPermRow.update(getTransaction(), updated);
            }
            
        } finally{
            FlexDeployContext.singleton().setDoNotTrackPermissionChanges(currentSetting);
        }
    
        LOG.logFinerExiting(methodName);
        
    }

    /**
     * Method recalculates the permissions on Object create
     * 
     * @param pSecurityObjectType Security Object Type - Env / Target Group / Release / Project
     * @param pObjectId
     * @param pPermissions
     * @param isOverriden
     * @throws SQLException
     */
    public void recalculateOnObjectCreation(SecurityObjectType pSecurityObjectType, 
            Long pObjectId, 
            List<PermissionActionDataObject> pPermissions, 
            Boolean isOverriden
            ) throws SQLException
    {
        String methodName = "recalculateOnObjectCreation";
        LOG.logFinerEntering(methodName, pSecurityObjectType, pObjectId, pPermissions, isOverriden);
        
        List<FdPermissionDBRow> objectLevelPermRows = new ArrayList<FdPermissionDBRow>();
        // The object type must have an entry in GLOBAL_PERMISSIONS_MAP, because the loop below
        // calls getActionTypes on the result.
        SecurityPermissionMetadata objectSecurityMetadata = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(pSecurityObjectType.name());
        
        for(SecurityActionTypeMetadata actionType: objectSecurityMetadata.getActionTypes()){
            // Rows are created only for action types that allow object-level permissions, and each
            // one is inserted before any group mapping is applied.
            if(actionType.isObjectLevelPermissionSupported()){
                FdPermissionDBRow permRow = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
                permRow.setActionType(actionType.getActionType());
                permRow.setObjectId(pObjectId);
                permRow.setObjectType(pSecurityObjectType.name());
                objectLevelPermRows.add(permRow);
                
                permRow.insert(getTransaction());
            }
        }
        
        // isOverriden is a Boolean that unboxes here, so it must not be null.
        if(isOverriden){
            // If two entries share an action type, the later one wins.
            Map<String, PermissionActionDataObject> actionsMap = new HashMap<String, PermissionActionDataObject>();
            for(PermissionActionDataObject action: pPermissions){
                actionsMap.put(action.getActionType(), action);
            }
            
            
            for(FdPermissionDBRow objectLevelPermRow: objectLevelPermRows){
                // A row whose action type has no entry in pPermissions gets no mappings in this
                // branch. Entries in pPermissions for action types without a row are ignored.
                PermissionActionDataObject currentAction = actionsMap.get(objectLevelPermRow.getActionType());
                if(currentAction != null){
                    objectLevelPermRow.managePermissionGroupMappings(currentAction.getGroupIds());
                }
            }
            
        }else{
            
            // Only this branch changes the flag; the overridden branch runs with whatever setting
            // the caller had.
            final String currentSetting = FlexDeployContext.singleton().getDoNotTrackPermissionChanges();
            
            try{
                FlexDeployContext.singleton().setDoNotTrackPermissionChanges("Y");
                for(FdPermissionDBRow objectLevelPermRow: objectLevelPermRows){
                    // This runs one global-row query per created row.
                    objectLevelPermRow.managePermissionGroupMappings(getGlobalGroupIdsForAction(pSecurityObjectType, 
                            objectLevelPermRow.getActionType()));
                }
                
                
            } finally{
                FlexDeployContext.singleton().setDoNotTrackPermissionChanges(currentSetting);
            }
            
        }
        
        LOG.logFinerExiting(methodName);
        
    }

    /**
     * Method recalculates the permissions on Object Permission Update
     * 
     * @param pSecurityObjectType Security Object Type - Env / Target Group / Release / Project
     * @param pObjectId
     * @param pPermissions
     * @param isOverriden
     * @param isPatch Whether its a patch Operation or Put Operation
     * @throws SQLException
     */
    public void recalculateOnObjectPermissionChange(SecurityObjectType pSecurityObjectType, 
            Long pObjectId, 
            List<PermissionActionDataObject> pPermissions, 
            Boolean isOverriden, boolean isPatch
            ) throws SQLException
    {
    
        String methodName = "recalculateOnObjectPermissionChange";
        LOG.logFinerEntering(methodName, pSecurityObjectType, pObjectId, pPermissions, isOverriden, isPatch);
        
        // Null entries are skipped, and the last entry wins for a repeated action type.
        Map<String, PermissionActionDataObject> inputActionsMap = new HashMap<String, PermissionActionDataObject>();
        
        for(PermissionActionDataObject action: pPermissions){
            if(action != null){
                inputActionsMap.put(action.getActionType(), action);
            }
        }
        
        //Insert new permission if it doesn't exist.
        if(!isPatch){
            SecurityPermissionMetadata objectSecurityMetadata = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(pSecurityObjectType.name());
            for(SecurityActionTypeMetadata actionType: objectSecurityMetadata.getActionTypes()){
                if(actionType.isObjectLevelPermissionSupported()){
                    if(!inputActionsMap.containsKey(actionType.getActionType())){
                        PermissionActionDataObject dummy = new PermissionActionDataObject(); // so that update can be initiated.
                        dummy.setActionType(actionType.getActionType());
                        inputActionsMap.put(actionType.getActionType(), dummy);
                    }
                }
            }
        }
        
        List<FdPermissionDBRow> objectLevelPermRows = new ArrayList<FdPermissionDBRow>();
        FdPermissionTableDef permissionDef = FdPermissionDBRow.getTableDef();
        FlexDBQueryCriteria permissionCrit = permissionDef.createQueryCriteria();
        permissionCrit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pSecurityObjectType.name());        
        // The IN list is the action types gathered above, so only rows for those types of this
        // object are selected.
        permissionCrit.andIN(FdPermissionDBRow.ACTIONTYPE_INDEX, new ArrayList(inputActionsMap.keySet()));
        permissionCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pObjectId);
        
        objectLevelPermRows = permissionDef.selectAll(getTransaction(), permissionCrit, -1);
        
        
        //Insert the new rows which doesnt exist in Permission Table
        Map<String, FdPermissionDBRow> rowsMap = new HashMap<String, FdPermissionDBRow>();
        for(FdPermissionDBRow objectLevelPermRow: objectLevelPermRows){
            rowsMap.put(objectLevelPermRow.getActionType(), objectLevelPermRow);
        }
        
        // An action type with no stored row gets a new row that is inserted and appended to
        // objectLevelPermRows, so the update loop below covers it as well.
        for(Map.Entry<String, PermissionActionDataObject> entry: inputActionsMap.entrySet()){
            FdPermissionDBRow permRow = rowsMap.get(entry.getKey());
            if(permRow == null){
                permRow = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
                permRow.setActionType(entry.getKey());
                permRow.setObjectId(pObjectId);
                permRow.setObjectType(pSecurityObjectType.name());
                objectLevelPermRows.add(permRow);
                
                permRow.insert(getTransaction());
            }
        }
        
        //Now Update the rows
        for(FdPermissionDBRow objectLevelPermRow: objectLevelPermRows){
            // Every selected or inserted row's action type is a key of inputActionsMap, so
            // currentAction is found for each row.
            PermissionActionDataObject currentAction = inputActionsMap.get(objectLevelPermRow.getActionType());
            
            List<Long> groupIds = null;
            
            // Overridden objects take the groups given in the input. Others copy the groups from
            // the global row with object id -1, or an empty list if there is no such row.
            if(isOverriden){
                groupIds = currentAction.getGroupIds();
            }else{
                groupIds = getGlobalGroupIdsForAction(pSecurityObjectType, objectLevelPermRow.getActionType());
            }
            
            final String currentSetting = FlexDeployContext.singleton().getDoNotTrackPermissionChanges();
            
            try{
                // The flag is "N" for overridden objects and "Y" otherwise. It is set and restored
                // for each row on its own.
                FlexDeployContext.singleton().setDoNotTrackPermissionChanges(isOverriden ? "N" : "Y");
                boolean updated = objectLevelPermRow.managePermissionGroupMappings(groupIds);
                // Rows inserted in this call are not force-updated, and existing rows are written
                // only when managePermissionGroupMappings returns true. For example, an existing
                // row whose groups came back unchanged causes no write.
                if(!objectLevelPermRow.isNew() && updated){
                    objectLevelPermRow.forceUpdate(getTransaction());
                }
                
            } finally{
                FlexDeployContext.singleton().setDoNotTrackPermissionChanges(currentSetting);
            }            
        }
        
        LOG.logFinerExiting(methodName);
      
    }
    
    /**
     * Finds the global permission row for the type and action, which is stored with object id -1,
     * and returns its mapped group ids. If no such row exists, it returns a new empty list.
     */
    private List<Long> getGlobalGroupIdsForAction(SecurityObjectType pSecurityObjectType, String pActionType
            ) throws SQLException
    {
        String methodName = "getGlobalGroupIdsForAction";
        LOG.logFinerEntering(methodName, pSecurityObjectType, pActionType);
        
        List<Long> groupIds = new ArrayList<Long>();
        
        FdPermissionTableDef permissionDef = FdPermissionDBRow.getTableDef();
        FlexDBQueryCriteria permissionCrit = permissionDef.createQueryCriteria();
        permissionCrit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pSecurityObjectType.name());        
        permissionCrit.andEqual(FdPermissionDBRow.ACTIONTYPE_INDEX, pActionType);
        // the global permission row uses object id -1
        permissionCrit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, -1L);
        
        // selectOne is given a freshly created order-by criteria with nothing added to it.
        FdPermissionDBRow globalPermRow = permissionDef.selectOne(getTransaction(), permissionCrit, 
                permissionDef.createOrderByCriteria());
        
        if(globalPermRow != null){
            groupIds = globalPermRow.getMappedGroupIds();
        }
        
        LOG.logFinerExiting(methodName, groupIds);
        
        return groupIds;
    }
}
