package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.CmsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataValDBRow;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalTicketFldDataObject;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 
* Migrate deploy approval DBAccess class, which extends from ConfigureDeployApprovalDBAccess to reuse common methods. 
*/
public class MigrateDeployApprovalDBAccess extends ConfigureDeployApprovalDBAccess
{
    private static final String  CLZ_NAM          =   MigrateDeployApprovalDBAccess.class.getName(); //$NON-NLS-1$
    private static final FlexLogger        LOG        =   FlexLogger.getLogger(CLZ_NAM);
    /**
     * Folder tables, lookup caches and the instance lookups are loaded once per instance of this
     * class, so use one instance for a single migration run.
     */
    private List<FolderDBRow> mAllFolders = null;
    private Map<Long, FolderDBRow> mAllFoldersMap = null; 
    /**
     * Kept current during the run: updateDeployApprovalForMigration puts back the updated version
     * and deletions remove the entry, so parent lookups see migrated values.
     */
    private Map<String, DeployApprovalDataObject> mDeployApprovalsByUniqueKey = null;
    private Long mFlexDeployInternalInstanceId = null;
    private InstanceDBRow mFirstExternalCMSInstanceRow = null;
    private CmsDBRow mFirstExternalCMSRow = null;
    //caching for performance
    private Map<Long, ProjectCmsConfigDBRow> mProjectCmsConfigDBRows;
    private Map<Long, FolderCmsConfigDBRow> mFolderCmsConfigDBRows;
    
    
    public MigrateDeployApprovalDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }
        
    /* Read all folders into memory for the lookups to find parent folders, etc. */
    private void readAllFolders() throws SQLException
    {
        // Every folder is read (-1 passed as the limit), because parent walks and subfolder
        // searches look folders up in mAllFoldersMap and need them all present.
        mAllFolders = FolderDBRow.getTableDef().selectAll(getTransaction(), -1);
        mAllFoldersMap = toLongPrimaryKeyMap(mAllFolders);
    }
    
    /* Migrate all existing deploy approval records to new setup & architecture */
    public void migrateFolderApprovals() throws SQLException
    {
        // The order of steps matters: folders must be loaded before any lookup, and all-inactive
        // folders are removed before the unique-key map is built so deleted approvals can never be
        // matched as a parent.
        final String methodName = "migrateFolderApprovals";
        LOG.logInfoEntering("migrateFolderApprovals");
        //get all deploy approvals in system
        List<DeployApprovalDataObject> deployApprovals = getAllDeployApprovals(); 
        //place into map by folder
        Map<Long, List<DeployApprovalDataObject>> deployApprovalsPerFolderIdMap = placeDeployApprovalsIntoMapByFolderId(deployApprovals); 
        //read all folders into memory
        readAllFolders();

        //delete any inactive approvals, if the folder does not contain any active approvals
        deleteApprovalsThatAreAllInactivePerFolder(deployApprovals, deployApprovalsPerFolderIdMap);

        //place deploy approvals in map by the folderId, system type, environment, etc to find matches easier in next step
        placeDeployApprovalsInMapByUniqueKey(deployApprovals);

        //process the remaining approvals per folder
        for (Map.Entry<Long, List<DeployApprovalDataObject>> mapEntry : deployApprovalsPerFolderIdMap.entrySet()) {
            LOG.logInfo(methodName, "Process approvals of folder {0}", mapEntry.getKey());
            List<DeployApprovalDataObject> deployApprovalsInFolder = mapEntry.getValue();
            for (DeployApprovalDataObject listDeployApproval : deployApprovalsInFolder)
            {
                //get it from map, so in case of edits, it is always latest for folder
                DeployApprovalDataObject deployApproval = mDeployApprovalsByUniqueKey.get(getUniqueKey(listDeployApproval.getFolderId(), listDeployApproval));
                LOG.logInfo(methodName, "Processing approval {0}", deployApproval);

                //if the approval is inactive, look for an active approval on a parent folder
                if(!deployApproval.getIsActive()) {
                    LOG.logInfo(methodName, "Inactive approval {0}, see if there is any matching active on parent folder",deployApproval);
                    //find 'active' parent deploy approval
                    DeployApprovalDataObject matchingParentApproval = findActiveParentDeployApproval(deployApproval);
                    
                    if (matchingParentApproval == null) { //if there are no parents that are active, then delete this approval
                        LOG.logInfo(methodName, "Deleting approval: {0} as it is not active, and there is no matching parent active approval.",deployApproval);
                        // Also dropped from the map so that no later child folder can match this
                        // deleted approval as its parent.
                        deleteDeployApproval(deployApproval.getApprovalId());
                        mDeployApprovalsByUniqueKey.remove(getUniqueKey(deployApproval.getFolderId(), deployApproval));
                        deployApproval = null;
                    }
                    else {
                        LOG.logInfo(methodName, "Matching approval found {0}",matchingParentApproval);
                        //any parent that is active makes this active with the matched parent's config and cms instance
                        deployApproval.setIsActive(true);
                        deployApproval.setDefaultGroupId(matchingParentApproval.getDefaultGroupId());
                        deployApproval.setInstanceId(matchingParentApproval.getInstanceId());
                        deployApproval.setApprovalGroups(matchingParentApproval.getApprovalGroups());
                    }
                }                       
                
                if (deployApproval != null){
                    if (!deployApproval.getIsExternal()) {
                        migrateActiveInternalApproval(deployApproval);
                    }
                    else {
                        migrateActiveExternalApproval(deployApproval);
                    }
                }           	
            }      
            LOG.logInfo(methodName, "Process completed for approvals of folder {0}", mapEntry.getKey());
        }

        
        LOG.logInfoExiting("migrateFolderApprovals");
    }
    
    /**
     * @param pDeployApproval Active External System Deploy Approval to Migrate
     */
    private void migrateActiveExternalApproval(DeployApprovalDataObject pDeployApproval) throws SQLException    {
        // With no CMS config found anywhere, the approval becomes internal and its default group
        // (or the admin group) becomes its only approval group.
        final String methodName = "migrateActiveExternalApproval";
        LOG.logInfoEntering(methodName, pDeployApproval);
        
        //no direct CMS/Env combinations on the parents in the old model, so need to search the folder tree to figure out
        //what cms config & instance to use
        CMSConfigDataHolder cmsConfigData = findMatchingCMSConfig(pDeployApproval);
        if (cmsConfigData == null) { //if we have no config to match, then set the internal CMS approval for default group
            LOG.logInfo(methodName, "No matching CMS Configuration found, so make approval internal");
            pDeployApproval.setInstanceId(getInternalCMSInstanceId());
            //convert the default group to be an internal CMS approval group
            List<DeployApprovalGroupDataObject> approvalGroups = new ArrayList<DeployApprovalGroupDataObject>();
            Long groupId = pDeployApproval.getDefaultGroupId(); 
            if (groupId == null) {
                groupId = findAdminGroupId(); //if there is no default group, set approver as Administrator
            }
            DeployApprovalGroupDataObject approvalGroup = new DeployApprovalGroupDataObject();
            approvalGroup.setGroupId(groupId);
            approvalGroups.add(approvalGroup);
            pDeployApproval.setApprovalGroups(approvalGroups);
            // The default group is cleared because it now lives in the approval group list.
            pDeployApproval.setDefaultGroupId(null);
        }
        else {
            //look up config on default config for an environment override
            EnvironmentCmsConfigDBRow environmentConfig = getEnvironmentCMSConfig(cmsConfigData.mCmsConfigId, pDeployApproval.getEnvironmentId());
            if(environmentConfig!=null) {
                cmsConfigData.mCmsConfigId = environmentConfig.getCmsConfigId();
            }

            //read if auto create ticket, then set ticket fields, and rest is as is
            CmsConfigDBRow config = getCmsConfigDBRow(cmsConfigData.mCmsConfigId);
            // Only the exact value "Y" turns auto-create on; null or any other value leaves it
            // off.
            boolean autoCreate = ("Y".equals(config.getAutoCreateReqForApproval()) ? true : false);
            
            pDeployApproval.setAutoCreateTicket(autoCreate);
            pDeployApproval.setInstanceId(cmsConfigData.mCmsInstanceId);
            // Ticket fields are only built when auto-create is on; otherwise any existing ticket
            // fields on the approval are left untouched.
            if (autoCreate) {
                //get all config fields and associated values, and add them to the field list, along with their metadata ids
                List<DeployApprovalTicketFldDataObject> ticketFields = new ArrayList<DeployApprovalTicketFldDataObject>();
                List<CmsConfigFieldMetadataDBRow> fields = getCmsConfigFields(cmsConfigData.mCmsConfigId);
                for(CmsConfigFieldMetadataDBRow field: fields) {
                    LOG.logInfo(methodName, "Adding field with metadata id of: {0}", field.getCmsFieldMetadataId());
                    DeployApprovalTicketFldDataObject deployApprovalField = new DeployApprovalTicketFldDataObject();
                    deployApprovalField.setCmsFieldMetadataId(field.getCmsFieldMetadataId());
                    //get field value
                    deployApprovalField.setTicketFieldValue(getFieldValue(field.getCmsConfigFieldMetadataId()));
                    ticketFields.add(deployApprovalField);
                }
                pDeployApproval.setApprovalTicketFlds(ticketFields);
            }
        }
        updateDeployApprovalForMigration(pDeployApproval);
        LOG.logInfoExiting(methodName);
    }
    
    /** Update the specified Deploy Approval. */
    private void updateDeployApprovalForMigration(DeployApprovalDataObject pDeployApproval) throws SQLException
    {
        final String methodName = "updateDeployApprovalForMigration";
        LOG.logInfoEntering("updateDeployApprovalForMigration", pDeployApproval);
        
        //if we are updating now, then we always need to override config on folder
        FolderDBRow folder = mAllFoldersMap.get(pDeployApproval.getFolderId());
        // Every migrated approval marks its folder as overriding approvals, even when the values
        // match the parent's.
        folder.setApprovalOverridden("Y");
        LOG.logInfo(methodName, "Updating folder {0} as Approval Overriden as Y.", folder);
        folder.update(getTransaction());
        
        LOG.logInfo(methodName, "Updating approval: {0}", pDeployApproval);
        DeployApprovalDataObject updatedApproval = super.updateDeployApproval(pDeployApproval);
        //place updated version in map of all approvals by unique key as well, to bring it upto date in the map
        mDeployApprovalsByUniqueKey.put(getUniqueKey(updatedApproval.getFolderId(), updatedApproval), updatedApproval);
        
        LOG.logInfoExiting("updateDeployApprovalForMigration");
    }
    
    /**
     * Search order: the folder's own CMS config first, then the first project in this folder with
     * a config, then subfolders depth first. The first hit wins, so the result depends on the
     * order of the returned projects and subfolders.
     */
    private CMSConfigDataHolder findFirstCMSConfigForFolder(Long pFolderId) throws SQLException
    {
        final String methodName = "findFirstCMSConfigForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        
        CMSConfigDataHolder cmsConfigData = null;
        //check folder cms config
        FolderCmsConfigDBRow folderCmsConfig = getFolderCMSConfigDBRow(pFolderId);
        if (folderCmsConfig == null) {
            //check project level cms configs
            FolderDBRow folder = mAllFoldersMap.get(pFolderId);
            //check all the project based overrides
            List<ProjectDBRow> projectsWithThisFolder = folder.getFolderProjectDBRows();
            for (ProjectDBRow project : projectsWithThisFolder) {
                ProjectCmsConfigDBRow projectConfig = getProjectConfigDBRow(project.getProjectId());
                if (projectConfig != null) {
                    //stop on the first project config found
                    cmsConfigData = new CMSConfigDataHolder();
                    cmsConfigData.mCmsInstanceId = projectConfig.getInstanceId();
                    // An overridden project config uses its own config id; otherwise the
                    // instance's config id is used. The instance id is taken either way.
                    if ("Y".equals(projectConfig.getIsoverridden())) {
                        cmsConfigData.mCmsConfigId = projectConfig.getCmsConfigId();
                    }
                    else {
                        cmsConfigData.mCmsConfigId = projectConfig.getInstanceCmsConfigId();
                    }
                    break; //no more needed
                }
            }
        }
        else {
            cmsConfigData = new CMSConfigDataHolder();
            cmsConfigData.mCmsInstanceId = folderCmsConfig.getInstanceId();
            if ("Y".equals(folderCmsConfig.getIsoverridden())) { //if overriden config exists, use that
                cmsConfigData.mCmsConfigId = folderCmsConfig.getCmsConfigId();
            }
            else { //otherwise use config on instance
                cmsConfigData.mCmsConfigId = folderCmsConfig.getInstanceCmsConfigId();
            }
        }

        //if cms config data is found, good, otherwise check the subfolders
        if (cmsConfigData == null) {
            FolderDBRow folder = mAllFoldersMap.get(pFolderId);
            List<FolderDBRow> subfolders = folder.getSubFolderDBRows();
            for (FolderDBRow subFolder : subfolders) {
                // Recursion goes down the folder tree only; a folder with many nested subfolders
                // and no config is fully walked.
                cmsConfigData = findFirstCMSConfigForFolder(subFolder.getFolderId());
                if (cmsConfigData != null) {
                    //if found on any subfolder then that is good enough we can quit
                    LOG.logInfoExiting(methodName, cmsConfigData);
                    return cmsConfigData;
                }
            }
        }
            
        LOG.logInfoExiting(methodName, cmsConfigData);
        return cmsConfigData;        
    }
    
    /**
     * @param pDeployApproval Approval for which a CMS Configuration record should be found. Use the folder of the approval.
     * @return CMSConfigDataHolder, data holder instance containing cms config id, and cms instance data
     */
    private CMSConfigDataHolder findMatchingCMSConfig(DeployApprovalDataObject pDeployApproval) throws SQLException
    {
        final String methodName = "findMatchingCMSConfig";
        LOG.logInfoEntering("findMatchingCMSConfig", pDeployApproval);

        /* search the folder and its subfolders for the first cms config/instance combination
         */
        CMSConfigDataHolder cmsConfigData = findFirstCMSConfigForFolder(pDeployApproval.getFolderId());
        // The external fallback only applies when nothing was found on the folder or any
        // subfolder.
        if (cmsConfigData == null) {
            LOG.logInfo(methodName, "No CMS Configuration found on folder tree, so use first CMS Instance and default configuration.");
            //if no configured CMS/Env combinations are found for the folder tree(s) then we will create exernal approval
            //but get a CMS instance and config off the cms system's default, because approval should be external
            findFirstExternalCmsInstance();
            // Both rows are needed: the instance gives the instance id and the CMS row gives the
            // default config id. If either is missing, null is returned and the caller makes the
            // approval internal.
            if (mFirstExternalCMSInstanceRow != null && mFirstExternalCMSRow != null) {
                cmsConfigData = new CMSConfigDataHolder();
                cmsConfigData.mCmsInstanceId = mFirstExternalCMSInstanceRow.getInstanceId();
                //use default config for the CMS system
                cmsConfigData.mCmsConfigId = mFirstExternalCMSRow.getCmsConfigId();
            }
        } 
        //if no CMS systems configured for use then return null        
        LOG.logInfoExiting(methodName, cmsConfigData);
        return cmsConfigData;
    }
    
    
    /**
     * @param pDeployApproval Active Internal Deploy Approval to Migrate
     */
    private void migrateActiveInternalApproval(DeployApprovalDataObject pDeployApproval) throws SQLException
    {
        final String methodName = "migrateActiveInternalApproval";
        LOG.logInfoEntering(methodName, pDeployApproval);
        //set CMS system as internal instance, RR approval group does not need any changes, 
        pDeployApproval.setInstanceId(getInternalCMSInstanceId());
        updateDeployApprovalForMigration(pDeployApproval);
        LOG.logInfoExiting(methodName);
    }    

    
    /* Delete any inactive approvals, if the folder does not contain any active approvals */
    private void deleteApprovalsThatAreAllInactivePerFolder(List<DeployApprovalDataObject> pDeployApprovals, Map<Long, List<DeployApprovalDataObject>> pDeployApprovalsPerFolderIdMap) throws SQLException
    {
        final String methodName = "deleteApprovalsThatAreAllInactivePerFolder";
        LOG.logInfoEntering(methodName, pDeployApprovals, pDeployApprovalsPerFolderIdMap);
        
        //loop through the map by folder key, to see if there are any active approvals
        for (Map.Entry<Long, List<DeployApprovalDataObject>> mapEntry : pDeployApprovalsPerFolderIdMap.entrySet()) {
            LOG.logInfo(methodName, "Check if there is any active approval for folder {0}", mapEntry.getKey());
            //get all the tracked approvals for the folder and check if there is any active approval 
            List<DeployApprovalDataObject> deployApprovalsInFolder = mapEntry.getValue();
            boolean anyActive = false;
            List<Long> deployApprovalIds = new ArrayList<Long>();
            // The break on the first active approval leaves the id list partial, but the list is
            // only used when no approval is active, and in that case every id was added.
            for(DeployApprovalDataObject deployApproval : deployApprovalsInFolder) {
                deployApprovalIds.add(deployApproval.getApprovalId());
                if (deployApproval.getIsActive()) {
                    anyActive = true;
                    break;
                }
            }
            if (!anyActive) {
                //there were no active ones, so delete all approval records for this folder
                //since it makes no sense to keep and layer existing non active ones on over the new active ones
                LOG.logInfo(methodName, "There are no active approvals for folder {0}, so delete all the approvals for this folder.", mapEntry.getKey());
                // Deletes all approvals of the folder in one call, then drops the folder from the
                // map and from the list, so neither later step sees them.
                deleteDeployApprovals(deployApprovalIds);
                pDeployApprovalsPerFolderIdMap.remove(mapEntry.getKey());
                //remove all approvals of this folder from the input list
                pDeployApprovals.removeAll(deployApprovalsInFolder);
            }
            else {
                LOG.logInfo(methodName, "There are some active approvals for folder {0}, process them in next step.", mapEntry.getKey());
            }
        }        
        LOG.logInfoExiting(methodName);
    }

    private FolderCmsConfigDBRow getFolderCMSConfigDBRow(Long pFolderId) throws SQLException
    {
        final String methodName = "getFolderCMSConfigDBRow";
        LOG.logInfoEntering("getFolderCMSConfigDBRow", pFolderId);

        // Lazily loads every folder CMS config once, keyed by folder id. If two rows share a
        // folder id, the one read last wins. Changes made later in the transaction are not picked
        // up.
        if(mFolderCmsConfigDBRows == null) {
            mFolderCmsConfigDBRows =  new HashMap<Long, FolderCmsConfigDBRow>();
            //read all
            FlexDBQueryCriteria criteria = FolderCmsConfigDBRow.getTableDef().createQueryCriteria();
            List<FolderCmsConfigDBRow> rows = FolderCmsConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);
            for (FolderCmsConfigDBRow r : rows) {
                //mark key lookups
                mFolderCmsConfigDBRows.put(r.getFolderId(), r);
            }
        }
        FolderCmsConfigDBRow row = mFolderCmsConfigDBRows.get(pFolderId);
        
        LOG.logInfoExiting("getFolderCMSConfigDBRow", row);
        return row;
    }
    
    /* Regroup the deploy approvals into a map by folder id to make it easier to process - */
    private Map<Long, List<DeployApprovalDataObject>> placeDeployApprovalsIntoMapByFolderId(List<DeployApprovalDataObject> pAllDeployApprovals)
    {
        final String methodName = "placeDeployApprovalsIntoMapByFolderId";
        LOG.logInfoEntering("placeDeployApprovalsIntoMapByFolderId", pAllDeployApprovals);

        //place into map by folder id
        Map<Long, List<DeployApprovalDataObject>> deployApprovalsPerFolderIdMap = new ConcurrentHashMap<Long, List<DeployApprovalDataObject>>();
        
        //place into map by folder id for easier processing of all approvals for a folder
        for(DeployApprovalDataObject deployApproval:pAllDeployApprovals) {
            Long folderId = deployApproval.getFolderId();
            List<DeployApprovalDataObject> deployApprovalsInFolder = deployApprovalsPerFolderIdMap.get(folderId);
            if (deployApprovalsInFolder == null) {
                deployApprovalsInFolder = new ArrayList<DeployApprovalDataObject>();
                deployApprovalsPerFolderIdMap.put(folderId, deployApprovalsInFolder);
            }
            deployApprovalsInFolder.add(deployApproval);
        }
        
        LOG.logInfoExiting("placeDeployApprovalsIntoMapByFolderId", deployApprovalsPerFolderIdMap);
        return deployApprovalsPerFolderIdMap;
    }

    /**
     * Approvals with the same unique key overwrite one another; the last one in the list is kept.
     */
    private void placeDeployApprovalsInMapByUniqueKey(List<DeployApprovalDataObject> pAllDeployApprovals)
    {
        final String methodName = "placeDeployApprovalsInMapByUniqueKey";
        LOG.logInfoEntering("placeDeployApprovalsInMapByUniqueKey", pAllDeployApprovals);
        
        mDeployApprovalsByUniqueKey = new HashMap<String, DeployApprovalDataObject>();
        
        for(DeployApprovalDataObject deployApproval:pAllDeployApprovals) {
            mDeployApprovalsByUniqueKey.put(getUniqueKey(deployApproval.getFolderId(), deployApproval), deployApproval);
        }
        LOG.logInfoExiting("placeDeployApprovalsInMapByUniqueKey");
    }
    
    /**
     * The key joins the folder, environment, external flag, external system id/type (external
     * only) and workflow type with "+". Example: folder 5, environment 7, internal, workflow type
     * W gives "5+7+false++W". The empty slot keeps internal keys from colliding with external
     * ones.
     */
    private String getUniqueKey(Long pFolderId, DeployApprovalDataObject pApproval)
    {
        // Passing a folder id other than the approval's own builds the key of the matching
        // approval on that folder, which is how parent lookups work.
        if (pApproval.getIsExternal() == true) {
            return pFolderId+"+"+pApproval.getEnvironmentId()+"+"+pApproval.getIsExternal()+"+"+
            pApproval.getExternalSystemId()+"+"+pApproval.getExternalSystemType()+"+"+pApproval.getWorkflowType();
        }
        else {
            return pFolderId+"+"+pApproval.getEnvironmentId()+"+"+pApproval.getIsExternal()+"+"+"+"+pApproval.getWorkflowType();
        }
    }
    
    /**
     * Get the CMS Config DB Row for the specified Config Id.
     */
    private CmsConfigDBRow getCmsConfigDBRow(Long pCmsConfigId) throws SQLException
    {
        final String methodName = "getCmsConfigDBRow";
        LOG.logInfoEntering("getCmsConfigDBRow", pCmsConfigId);
        FlexDBQueryCriteria criteria = CmsConfigDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(CmsConfigDBRow.CMSCONFIGID_INDEX, pCmsConfigId);
        CmsConfigDBRow row = CmsConfigDBRow.getTableDef().selectOne(getTransaction(), criteria);
        LOG.logInfoExiting("getCmsConfigDBRow", row);
        return row;
    }
    
    private ProjectCmsConfigDBRow getProjectConfigDBRow(Long pProjectId) throws SQLException
    {
        final String methodName = "getProjectConfigDBRow";
        LOG.logInfoEntering("getProjectConfigDBRow", pProjectId);
        // Lazily loads every project CMS config once, keyed by project id; a later duplicate
        // project id overwrites the earlier one.
        if(mProjectCmsConfigDBRows == null) {
            mProjectCmsConfigDBRows =  new HashMap<Long, ProjectCmsConfigDBRow>();
            //read all
            FlexDBQueryCriteria criteria = ProjectCmsConfigDBRow.getTableDef().createQueryCriteria();
            List<ProjectCmsConfigDBRow> rows = ProjectCmsConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);
            for (ProjectCmsConfigDBRow r : rows) {
                //mark key lookups
                mProjectCmsConfigDBRows.put(r.getProjectId(), r);
            }
        }
        ProjectCmsConfigDBRow row = mProjectCmsConfigDBRows.get(pProjectId);

        LOG.logInfoExiting("getProjectConfigDBRow", row);
        return row;
    }
    
        
    private EnvironmentCmsConfigDBRow getEnvironmentCMSConfig(Long pConfigId, Long pEnvironmentId) throws SQLException
    {
        final String methodName = "getEnvironmentCMSConfig";
        LOG.logInfoEntering("getEnvironmentCMSConfig", pConfigId, pEnvironmentId);
        FlexDBQueryCriteria criteria = EnvironmentCmsConfigDBRow.getTableDef().createQueryCriteria();
        // Matches an environment override of the given default config for one environment;
        // selectOne is expected to find at most one row.
        criteria.andEqual(EnvironmentCmsConfigDBRow.DEFAULTCMSCONFIGID_INDEX, pConfigId);
        criteria.andEqual(EnvironmentCmsConfigDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
        EnvironmentCmsConfigDBRow row = EnvironmentCmsConfigDBRow.getTableDef().selectOne(getTransaction(), criteria);
        LOG.logInfoExiting("getEnvironmentCMSConfig", row);
        return row;
    }

    private List<CmsConfigFieldMetadataDBRow> getCmsConfigFields(Long pConfigId) throws SQLException
    {
        final String methodName = "getCmsConfigFields";
        LOG.logInfoEntering("getCmsConfigFields", pConfigId);
        FlexDBQueryCriteria criteria = CmsConfigFieldMetadataDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(CmsConfigFieldMetadataDBRow.CMSCONFIGID_INDEX, pConfigId);
        List<CmsConfigFieldMetadataDBRow> rows = CmsConfigFieldMetadataDBRow.getTableDef().selectAll(getTransaction(), criteria);
        LOG.logInfoExiting("getCmsConfigFields", rows);
        return rows;
    }

    /**
     * Read all values for the given field and put them back together in the correct order
     */
    private String getFieldValue(Long pFieldMetadataId) throws SQLException
    {
        final String methodName = "getFieldValue";
        LOG.logInfoEntering("getFieldValue", pFieldMetadataId);
        FlexDBQueryCriteria criteria = CmsConfigFieldMetadataValDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(CmsConfigFieldMetadataValDBRow.CMSCONFIGFIELDMETADATAID_INDEX, pFieldMetadataId);
        List<CmsConfigFieldMetadataValDBRow> valueRows = CmsConfigFieldMetadataValDBRow.getTableDef().selectAll(getTransaction(), criteria);
        
        //create map with key as sequence and value as row value
        Map<Integer, String> values = new HashMap<Integer, String>();
        for(CmsConfigFieldMetadataValDBRow valueRow:valueRows) {
            values.put(valueRow.getSequenceNumber(), valueRow.getCmsConfigFieldMetadataVal());
        }
        
        //loop over values as they are in runs from 0 to n, so if we hit first empty sequence we can exit the loop
        StringBuilder builder = new StringBuilder();
        int valueIndex = 0;
        String value = values.get(valueIndex);
        while(value != null) {
            builder.append(value);
            valueIndex++;
            value = values.get(valueIndex);
        }
        String builtString = builder.toString();
        // An empty result returns null, so callers cannot tell "no rows" from "empty segments".
        if (builtString != null && !builtString.equals("")) {
            LOG.logInfoExiting("getFieldValue", builtString);
            return builtString;
        }
        return null; 
    }
    
    private Long getInternalCMSInstanceId() throws SQLException
    {
        final String methodName = "getInternalCMSInstanceId";
        LOG.logInfoEntering("getInternalCMSInstanceId");

        // Looked up once and cached; the instance with code FLEXDEPLOYCMS is expected to exist.
        if (mFlexDeployInternalInstanceId == null) {
            FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();
            //read the flex deploy cms instance with instance code FLEXDEPLOYCMS in ALM IntegrationInstances table
            criteria.andEqual(InstanceDBRow.INSTANCECODE_INDEX, "FLEXDEPLOYCMS");
            InstanceDBRow row = InstanceDBRow.getTableDef().selectOne(getTransaction(), criteria);
            mFlexDeployInternalInstanceId = row.getInstanceId(); 
        }
        
        LOG.logInfoExiting("getInternalCMSInstanceId", mFlexDeployInternalInstanceId);
        return mFlexDeployInternalInstanceId;
    }

    /*
     * @return a CMS Instance record that is not FlexDeploy by checking the table IntegrationInstances
     */
    private InstanceDBRow findFirstExternalCmsInstance() throws SQLException    {
        final String methodName = "findFirstExternalCmsInstance";
        LOG.logInfoEntering("findFirstExternalCmsInstance");

        // Only a found row is cached; if no external instance exists, the query runs again on
        // every call.
        if (mFirstExternalCMSInstanceRow == null) {
            //read an instance of CMS type
            FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, IntegrationInstanceTypeEnum.CMS.name());
            // Any CMS-group instance whose subgroup is not "FlexDeploy CMS" counts; which one is
            // "first" is whatever selectOne returns.
            criteria.andNotEqual(InstanceDBRow.SUBGROUPCODE_INDEX, "FlexDeploy CMS");
            mFirstExternalCMSInstanceRow = InstanceDBRow.getTableDef().selectOne(getTransaction(), criteria);
            
            //if there is a CMS instance found, then read the CMS system definition
            if (mFirstExternalCMSInstanceRow != null) {
                criteria = CmsDBRow.getTableDef().createQueryCriteria();
                // The CMS system row is matched by name against the instance's subgroup code.
                criteria.andEqual(CmsDBRow.NAME_INDEX, mFirstExternalCMSInstanceRow.getSubGroupCode());
                mFirstExternalCMSRow = CmsDBRow.getTableDef().selectOne(getTransaction(), criteria);
                LOG.logInfo(methodName, "CMS System for Instance {0}", mFirstExternalCMSRow);
            }
        }
        
        LOG.logInfoExiting("findFirstExternalCmsInstance", mFirstExternalCMSInstanceRow);
        return mFirstExternalCMSInstanceRow;
    }
    
    /**
     * For the specified deploy approval, find the nearest parent folder's matching deploy approval that is active.
     */
    private DeployApprovalDataObject findActiveParentDeployApproval(DeployApprovalDataObject pDeployApproval)
    {
        final String methodName = "findActiveParentDeployApproval";
        LOG.logInfoEntering("findActiveParentDeployApproval", pDeployApproval);

        // The search starts at the approval's own folder but checks parents only, never the folder
        // itself.
        Long folderId = pDeployApproval.getFolderId();
        DeployApprovalDataObject parentApproval = null;
        
        //query the parent until we reach a null parent
        do {
            FolderDBRow folder = mAllFoldersMap.get(folderId);
            // Every folder on the path must be in mAllFoldersMap; the walk ends when a root folder
            // (null parent) is reached.
            folderId = folder.getParentFolderId();

            if (folderId != null) {
                DeployApprovalDataObject approval = mDeployApprovalsByUniqueKey.get(getUniqueKey(folderId, pDeployApproval));
                // A matching but inactive approval on a parent does not stop the walk; the search
                // continues up to the next ancestor.
                if (approval != null) {
                    /* if we find that the folder has a matching parent, then check if it is 
                     * active, if it is we are good, otherwise we need to look for another parent
                     */
                    if (approval.getIsActive()) {
                        // Setting folderId to null ends the loop at the nearest active match.
                        folderId = null;
                        parentApproval = approval;
                    }
                }
            }
        } while (folderId != null);
        
        LOG.logInfoExiting("findActiveParentDeployApproval", parentApproval);
        return parentApproval;
    }

    private Long findAdminGroupId() throws SQLException{
        GroupDBAccess db = new GroupDBAccess(getTransaction());
        List<FdGroupDataObject>adminGroups = db.getAdminGroups();
        // The first admin group returned is used as the approver.
        return adminGroups.get(0).getGroupId();
    }
    
    /**
     * Holds the CMS config and instance pair found by the search. Both fields may stay null if the
     * source row has none.
     */
    private class CMSConfigDataHolder 
    {
        public Long mCmsConfigId = null;
        public Long mCmsInstanceId = null;

        @Override
        public String toString() {
            return "CMSConfigDataHolder - cmsConfigId ("+this.mCmsConfigId+"), cmsInstanceId ("+this.mCmsInstanceId+")";
        }
    }
    
}
