/*
 * Brings the property sets assigned to a target group in line with the workflows that reach it.
 * pushWorkflowActivationAndPropertySetChange queues one background action per target group linked
 * to a workflow. reconcileTargetGroupPropertySets handles one action: it collects workflow ids
 * from project configurations and from manual mappings, then adds each workflow's property set and
 * its plugin operations' property sets. It deletes assigned sets that are no longer needed unless
 * they were mapped manually. The inner ReconcileTargetGroupPropertySetObject holds the set ids
 * already in the database and the set ids wanted. It answers the "already assigned" checks and, at
 * the end, works out which rows to delete.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.plugin.PluginOperation;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.instance.InstancePropertySetsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.instance.InstancePropertySetsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQueryResultRow;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reconcile the Property Sets assigned to a Target Group based on its workflow assignments.
 */
public class ReconcileTargetGroupPropertySetsDBAccess extends InstanceDBAccess
{
    private static final String CLZ_NAM = ReconcileTargetGroupPropertySetsDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ReconcileTargetGroupPropertySetsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Gathers the owner ids of WORKFLOW-owned property set rows for the target group whose manual
     * flag is blank or "Y". The criteria group those two flag tests in parentheses so the OR does
     * not escape the AND conditions.
     */
    private List<Long> getManuallyMappedWorkflows(Long pTargetGroupId) throws SQLException
    {
        InstancePropertySetsQuery query = new InstancePropertySetsQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(InstancePropertySetsQueryResultRow.INSTANCEID_INDEX, pTargetGroupId);
        criteria.andEqual(InstancePropertySetsQueryResultRow.OWNERTYPE_INDEX, "WORKFLOW");
        criteria.andStartParentheses();
        criteria.andIsBlank(InstancePropertySetsQueryResultRow.ISMANUAL_INDEX);
        criteria.orEqual(InstancePropertySetsQueryResultRow.ISMANUAL_INDEX, "Y");
        criteria.endParentheses();
        List<InstancePropertySetsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        List<Long> manuallyMappedWorkflows = new ArrayList<>();
        for(InstancePropertySetsQueryResultRow row : rows)
        {
            manuallyMappedWorkflows.add(row.getOwnerId());
        }
        return manuallyMappedWorkflows;

    }

    /**
     * Handles one queued target-group action. It adds missing property set mappings for every
     * relevant workflow, then deletes automatically created mappings that are no longer needed.
     * The action is deleted whether or not the target group exists.
     */
    public void reconcileTargetGroupPropertySets(FdBgActionDataObject pAction) throws SQLException
    {
        final String methodName = "reconcileTargetGroupPropertySets";
        LOG.logFinerEntering(methodName, new Object[] { pAction });
        Long targetGroupId = pAction.getObjectId();
        // A deleted target group skips all work and only logs a warning.
        InstanceDBRow instanceDBRow = getInstanceDBRowById(targetGroupId);
        if (instanceDBRow != null)
        {
            // add new property sets or do nothing if already assigned
            LOG.logInfo(methodName,
                    "Processing workflow configuration changes for target group {0}, field1 {1}, created by {2}",
                    new Object[] { targetGroupId, pAction.getField1(), pAction.getCreatedBy() });
            // A Set ensures that a workflow reached both through a project configuration and
            // manually is processed once.
            Set<Long> workflowIdsForProcessing = new HashSet<>();

            // Add Workflows mapped by project configurations
            ProjectWorkflowInstanceMappingQuery query = new ProjectWorkflowInstanceMappingQuery();
            FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
            queryCriteria.andEqual(ProjectWorkflowInstanceMappingQueryResultRow.INSTANCEID_INDEX, targetGroupId);
            List<ProjectWorkflowInstanceMappingQueryResultRow> rows = query.selectAll(getTransaction(), -1);
            rows.stream().forEach(row -> workflowIdsForProcessing.add(row.getWorkflowId()));
            LOG.logInfo(methodName, "Workflows {0} mapped to target group {1} based on Project Configurations.",
                    new Object[] { workflowIdsForProcessing, targetGroupId });

            // Add manually mapped workflows
            workflowIdsForProcessing.addAll(getManuallyMappedWorkflows(targetGroupId));
            LOG.logInfo(methodName,
                    "Workflows {0} will be considered for this processing, which includes manually mapped workflows as well.",
                    new Object[] { workflowIdsForProcessing });

            // Snapshot of the group's current property set rows, taken before any inserts, so rows
            // created below are not counted as existing.
            ReconcileTargetGroupPropertySetObject reconcileTargetGroupPropertySet =
                    new ReconcileTargetGroupPropertySetObject(instanceDBRow);

            // With no workflows the wanted set stays empty, so every non-manual assigned row is
            // deleted below.
            if (FlexCommonUtils.isNotEmpty(workflowIdsForProcessing))
            {
                PropertySetDBAccess dbAccess = new PropertySetDBAccess(getTransaction());
                // There are workflows assigned to target group via project configurations or manually,
                // process each assigned workflow and add its workflow and plugin property sets
                for (Long workflowId : workflowIdsForProcessing)
                {
                    LOG.logInfo(methodName, "Reconcile mapping for workflow {0} and target group {1}",
                            new Object[] { workflowId, targetGroupId });

                    PropertySetDataObject workflowPropertySetDobj =
                            dbAccess.getPropertySetByOwner("WORKFLOW", workflowId, null);
                    // check workflow propertyset.. if not there, add to added property sets list
                    Long workflowPropertySetId = workflowPropertySetDobj.getPropertySetId();
                    // Returns true if the id was in the database or was wanted earlier in this
                    // run. That stops a set shared by two workflows or plugins from being inserted
                    // twice.
                    boolean alreadyAdded = reconcileTargetGroupPropertySet.addTargetGroupPropertySet(workflowPropertySetId);
                    if (alreadyAdded)
                    {
                        LOG.logInfo(methodName, "Workflow property set {0} is already mapped to target group {1}",
                                new Object[] { workflowPropertySetId, targetGroupId });
                    }
                    else
                    {
                        LOG.logInfo(methodName, "Add workflow property set {0} to target group {1}",
                                new Object[] { workflowPropertySetId, targetGroupId });
                        createTargetGroupPropertySetRow(targetGroupId, workflowPropertySetId);
                    }

                    // Plugin operations come from ActiveWorkflowCache rather than the database, so
                    // the result depends on what that cache holds for the workflow.
                    Set<PluginOperation> pluginOperationsUsedByWorkflow =
                            ActiveWorkflowCache.singleton().getPluginOperations(workflowId);
                    // check plugin propertyset.. if not there, add to added property sets list
                    if (pluginOperationsUsedByWorkflow.size() > 0)
                    {
                        for (PluginOperation pluginOperation : pluginOperationsUsedByWorkflow)
                        {
                            Long pluginPropertySetId = pluginOperation.getPropertySetId();
                            // The same duplicate check covers plugin property sets, which several
                            // workflows often share.
                            alreadyAdded = reconcileTargetGroupPropertySet.addTargetGroupPropertySet(pluginPropertySetId);
                            if (alreadyAdded)
                            {
                                LOG.logInfo(methodName, "Plugin property set {0} is already mapped to target group {1}",
                                        new Object[] { pluginPropertySetId, targetGroupId });
                            }
                            else
                            {
                                LOG.logInfo(methodName, "Add Plugin property set {0} to target group {1}",
                                        new Object[] { pluginPropertySetId, targetGroupId });
                                createTargetGroupPropertySetRow(targetGroupId, pluginPropertySetId);
                            }
                        }
                    }
                }
            }
            else
            {
                LOG.logInfo(methodName, "No workflows assigned to target group {0} ",
                        new Object[] { targetGroupId });
            }

            // remove property sets which are no longer mapped
            for (InstPropertySetDBRow row : reconcileTargetGroupPropertySet.getTargetGroupPropertySetRowsForRemoval())
            {
                LOG.logInfo(methodName,
                        "Target group {0} property set id {1} is not mapped, removing it",
                        new Object[] { targetGroupId, row.getPropertySetId() });
                // Runs only after every workflow has been processed, because removal needs the
                // complete wanted set.
                row.delete(getTransaction());
            }
        }
        else
        {
            LOG.logWarning(methodName,
                    "Target Group not found for {0}, ignore as  reconcile of property sets can not continue. Possibly Target Group was deleted.",
                    new Object[] { targetGroupId });
        }

        // The action is deleted even when the target group was not found, so missing groups are
        // not retried.
        new FdBgActionDBAccess(getTransaction()).deleteBackgroundAction(pAction);
        LOG.logFinerExiting(methodName);
    }

    public List<FdBgActionDataObject> getAllTargetGroupWorkflowUpdatesBackgroundActions() throws SQLException
    {
        final String methodName = "getAllTargetGroupWorkflowUpdatesBackgroundActions";
        LOG.logFinerEntering(methodName);
        final List<FdBgActionDataObject> result = new FdBgActionDBAccess(getTransaction())
                .getAllBackgroundActionsByActionClass(ReconcileTargetGroupPropertySetsCall.class.getName());
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Queues a reconcile action for the target group of each row linking the workflow's property
     * set to an instance. A group appearing in several rows gets one action per row.
     */
    public void pushWorkflowActivationAndPropertySetChange(Long pWorkflowId) throws SQLException
    {
        final String methodName = "pushWorkflowActivationAndPropertySetChange";
        LOG.logFinerEntering(methodName, new Object[] { pWorkflowId });
        InstancePropertySetsQuery query = new InstancePropertySetsQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(InstancePropertySetsQueryResultRow.OWNERID_INDEX, pWorkflowId);
        queryCriteria.andEqual(InstancePropertySetsQueryResultRow.OWNERTYPE_INDEX, "WORKFLOW");
        List<InstancePropertySetsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        FdBgActionDBAccess bgDbAccess = new FdBgActionDBAccess(getTransaction());
        for (InstancePropertySetsQueryResultRow row : rows)
        {
            LOG.logInfo(methodName, "TargetGroupId {0} is mapped to workflow {1}, invoke ReconcileTargetGroupPropertySets",
                    new Object[] { row.getInstanceId(), pWorkflowId });
            FdBgActionDataObject bgActionDobj = new FdBgActionDataObject();
            bgActionDobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
            bgActionDobj.setObjectId(row.getInstanceId());
            // The action class is what getAllTargetGroupWorkflowUpdatesBackgroundActions filters
            // on, so queued actions are picked up there.
            bgActionDobj.setActionClass(ReconcileTargetGroupPropertySetsCall.class.getName());
            bgDbAccess.createBackgroundAction(bgActionDobj);
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Inserts an instance-to-property-set mapping for the target group.
     */
    private InstPropertySetDBRow createTargetGroupPropertySetRow(Long pTargetGroupId, Long pPropertySetId)
            throws SQLException
    {
        final String methodName = "createTargetGroupPropertySetRow";
        LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pPropertySetId });
        final InstPropertySetDBRow newMappingRow =
                InstPropertySetDBRow.getTableDef().createNewRow(getTransaction());
        newMappingRow.setInstanceId(pTargetGroupId);
        newMappingRow.setPropertySetId(pPropertySetId);
        // Flag "N" marks the row as automatic, which makes it a candidate for later removal. Rows
        // with a blank or "Y" flag are kept.
        newMappingRow.setIsManual("N");
        newMappingRow.insert(getTransaction());
        LOG.logFinerExiting(methodName, newMappingRow);
        return newMappingRow;
    }


    /**
     * Per-run bookkeeping: call addTargetGroupPropertySet for every wanted id first, then call
     * getTargetGroupPropertySetRowsForRemoval once, because that call empties the database-id set
     * of wanted ids.
     */
    public class ReconcileTargetGroupPropertySetObject
    {

        /**
         * Property set ids assigned when the object was built, and the source of removal
         * candidates.
         */
        private Set<Long> mTargetGroupPropertySetIdsInDb = new HashSet<Long>();
        /**
         * Every id passed to addTargetGroupPropertySet in this run, whether it was newly inserted
         * or already present.
         */
        private Set<Long> mTargetGroupPropertySetForUpdates = new HashSet<Long>();
        /**
         * Looks up the assigned row by property set id. If two rows share an id, the last one read
         * is kept.
         */
        private Map<Long,InstPropertySetDBRow> mAssignedPropertySetRows = new HashMap<>();

        public ReconcileTargetGroupPropertySetObject(InstanceDBRow pInstanceDBRow) throws SQLException
        {
            for (InstPropertySetDBRow instPropSetRow : pInstanceDBRow.getInstPropertySetDBRows())
            {
                mTargetGroupPropertySetIdsInDb.add(instPropSetRow.getPropertySetId());
                mAssignedPropertySetRows.put(instPropSetRow.getPropertySetId(), instPropSetRow);
            }
        }

        // return true if target group is already assigned the property set or it was already added
        public boolean addTargetGroupPropertySet(Long pPropertySetId)
        {
            // A repeat call with the same id returns true, because the first call recorded it.
            boolean alreadyAdded =  mTargetGroupPropertySetIdsInDb.contains(pPropertySetId)
                    || mTargetGroupPropertySetForUpdates.contains(pPropertySetId);
            mTargetGroupPropertySetForUpdates.add(pPropertySetId);
            return alreadyAdded;
        }

        /**
         * Example: assigned ids 10 (flag "Y"), 11 ("N") and 12 ("N"), wanted {12, 13}. Candidates
         * are {10, 11}; 10 is manual and is kept, so only row 11 is returned.
         */
        public List<InstPropertySetDBRow> getTargetGroupPropertySetRowsForRemoval()
        {
            final String methodName = "getTargetGroupPropertySetRowsForRemoval";
            LOG.logFinerEntering(methodName);
            List<InstPropertySetDBRow> propertySetsToBeRemoved = new ArrayList<>();
            // This mutates the database-id set, so later addTargetGroupPropertySet results no
            // longer reflect the original assignments.
            mTargetGroupPropertySetIdsInDb.removeAll(mTargetGroupPropertySetForUpdates);
            for (Long propertySetidInDb : mTargetGroupPropertySetIdsInDb)
            {
                InstPropertySetDBRow targetGroupPropertySetRow = mAssignedPropertySetRows.get(propertySetidInDb);
                // A blank flag is treated as manual, the same rule getManuallyMappedWorkflows
                // uses. Only non-empty values other than "Y", such as "N", allow deletion.
                boolean manual = FlexCommonUtils.isEmpty(targetGroupPropertySetRow.getIsManual())
                        || "Y".equals(targetGroupPropertySetRow.getIsManual());
                if (!manual)
                {
                    propertySetsToBeRemoved.add(targetGroupPropertySetRow);
                }
            }
            LOG.logFinerExiting(methodName, propertySetsToBeRemoved);
            return propertySetsToBeRemoved;
        }
    }
}
