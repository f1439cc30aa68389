/*
 * Moves issue links from the old project-version ITS issue table into work items and
 * project-version work-item links, handling one page of up to 100 rows per call. For each old row
 * it finds or creates the work item keyed by trimmed issue number and instance id. It prefers live
 * details from the issue tracking system and falls back to the stored description and type when
 * that fails. It then links the work item to the project version unless that link already exists,
 * and deletes the old row. Two inner helpers and two maps cache lookups for the life of the
 * object, so repeated calls on one instance reuse them.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.its.IssueTrackingSystem2Factory;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.impl.ITSWorkItemImpl;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionItsIssueDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ProjectVersionWorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrateITSDataDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = MigrateITSDataDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Property maps per instance id, loaded once from the database; a null result is cached too,
     * because the check uses containsKey.
     */
    private Map<Long, Map<String, Serializable>> mInstancePropertiesCache = new HashMap<>();
    private ProcessedIssues mProcessedIssues = new ProcessedIssues();
    private ProjectVersionIssueMapping mProjectVersionIssueMapping = new ProjectVersionIssueMapping();

    /**
     * Issue tracking system objects keyed by instance id only, so the system id passed the first
     * time an instance is seen decides the object used for every later row of that instance.
     */
    private Map<Long, IssueTrackingSystem> mIssueTrackingSystemCache = new HashMap<>();

    public MigrateITSDataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Fetches a batch of project version ITS issue rows and migrates the ITS
     * information to the new data model.
     *
     * @return true if there are more unprocessed records. false otherwise
     */
    public boolean migrateITSData(MigrationLogFile pLogFile) throws SQLException {
        final String methodName = "migrateITSData";
        // LOG THE METHOD ENTRY
        LOG.logFinerEntering(methodName);

        boolean hasMore = false;

        // Process one batch.
        FlexPageInput flexPageInput = new FlexPageInput(100, 0);
        flexPageInput.setReturnTotalCount(true);

        // The page always starts at offset 0 because each processed row is deleted at the end of
        // the loop below, so the next call finds the following unprocessed rows at the front; with
        // 250 rows the calls handle 100, 100 and then 50.
        PaginatedResponse<ProjectVersionItsIssueDBRow> response = ProjectVersionItsIssueDBRow.getTableDef().selectAll2(getTransaction(),
            ProjectVersionItsIssueDBRow.getTableDef().createQueryCriteria(),
            ProjectVersionItsIssueDBRow.getTableDef().createOrderByCriteria(),
            flexPageInput);

        // Read before processing, so it reports whether rows beyond this page existed when the
        // page was fetched; the caller repeats the call while it is true.
        hasMore = response.getHasMore();

        List<ProjectVersionItsIssueDBRow> projectVersionITSIssueRows = response.getItems();
        WorkItemDBAccess itsIssueDBAccess = new WorkItemDBAccess(getTransaction());
        ProjectVersionDBAccess projectVersionDBAccess = new ProjectVersionDBAccess(getTransaction());

        // Process Row by row.
        for (ProjectVersionItsIssueDBRow projectVersionItsIssueRow : projectVersionITSIssueRows) {
            // The trimmed number is used both for the duplicate lookup and as the stored work item
            // number, so rows differing only in surrounding spaces map to one work item.
            String issueNumber = projectVersionItsIssueRow.getIssueNumber().trim();
            Long instanceId = projectVersionItsIssueRow.getInstanceId();

            LOG.logInfo(methodName, "Migrate ITS for project version id " + projectVersionItsIssueRow.getProjectVersionId() + " Issue " + issueNumber + " for Instance " + instanceId);

            // Null only when neither this object's cache nor the work item table has a row for
            // this number and instance; otherwise the existing work item is reused and the
            // tracking system is not contacted.
            Long itsIssueId = mProcessedIssues.getIssueId(getTransaction(), issueNumber, instanceId);
            if (itsIssueId == null) {
                // Unique issue number and Instance Id, still needs to be processed.
                Long issueTrackingSystemId = projectVersionItsIssueRow.getIssuetrackingsystemid();
                IssueTrackingSystem its = getIssueTrackingSystemImpl(instanceId, issueTrackingSystemId);

                WorkItemDataObject itsIssueDO = new WorkItemDataObject();
                ITSWorkItemImpl workItem = null;

                // A failure to reach the tracking system is logged and not rethrown, leaving
                // workItem null so the stored description and type are used below.
                try {
                    workItem = ITSWorkItemImpl.createWorkItemPojoAndPopulateDetails(issueNumber, its);
                } catch (Exception e) {
                    LOG.logInfo(methodName, "Unable to access ITS Issue. Using existing data.", e);
                    pLogFile.println(new Date() + " - " + "Unable to access ITS Issue. Using existing data.", e);
                }

                itsIssueDO.setInstanceId(instanceId);

                if (workItem != null) {
                    itsIssueDO.setDescription(workItem.getDescription());
                }
                else {
                    itsIssueDO.setDescription(projectVersionItsIssueRow.getIssueDescription());
                }

                // When the live fetch failed, a minimal work item is built from the number, stored
                // description and stored type only to ask the tracking system for its URL; if that
                // also fails the URL stays unset and the work item is still created.
                try {
                    if (workItem != null) {
                        itsIssueDO.setWorkItemUrl(workItem.getURL());
                    }
                    else {
                        workItem = ITSWorkItemImpl.createWorkItemPojo(issueNumber, projectVersionItsIssueRow.getIssueDescription(), its);
                        workItem.setType(projectVersionItsIssueRow.getIssueType());

                        itsIssueDO.setWorkItemUrl(its.getWorkItemURL(workItem));
                    }
                } catch (Exception e) {
                    LOG.logInfo(methodName, "Unable to determine Ticket URL.", e);
                    pLogFile.println(new Date() + " - " + "Unable to determine Ticket URL.", e);
                }
                itsIssueDO.setWorkItemNumber(issueNumber);
                itsIssueDO.setIssueTrackingSystemId(projectVersionItsIssueRow.getIssuetrackingsystemid());
                itsIssueDO.setType(projectVersionItsIssueRow.getIssueType());

                // Migrate this ITSIssue
                WorkItemDataObject createdIts = itsIssueDBAccess.createWorkItem(itsIssueDO);
                // The new id is cached at once so later rows with the same number and instance, in
                // this batch or later ones, link to this work item instead of creating another.
                itsIssueId = createdIts.getWorkItemId();
                mProcessedIssues.rememberIssueId(issueNumber, instanceId, itsIssueId);

                LOG.logInfo(methodName, "Migrated ITS Issue [" + createdIts.getWorkItemNumber() + "] for Instance [" + createdIts.getInstanceId() + "] as ITS Issue Id " + itsIssueId);
            }

            // Project version issue
            Long projectVersionId = projectVersionItsIssueRow.getProjectVersionId();
            // On first use for a version this loads every work item id already linked to it and
            // caches the set, so duplicate old rows for the same version and issue produce a
            // single link.
            Set<Long> projVersIssueIds = mProjectVersionIssueMapping.getIssueIds(getTransaction(), projectVersionId);
                if (projVersIssueIds.contains(itsIssueId)) {
                // ITS issue is already processed.
                LOG.logFinest(methodName, "Project version issue with Project version Id {0} and ITS issue Id {1} already processed", new Object[] { projectVersionId, itsIssueId });
            }
            else {
                ProjectVersionWorkItemDataObject projVersItsIssue = new ProjectVersionWorkItemDataObject();
                projVersItsIssue.setProjectVersionId(projectVersionId);
                projVersItsIssue.setWorkItemId(itsIssueId);
                projectVersionDBAccess.createProjectVersionWorkItem(projVersItsIssue);

                // Keeps the cached set in step with the inserted link; the set exists because
                // getIssueIds ran just above for the same version.
                mProjectVersionIssueMapping.rememberIssueId(projectVersionId, itsIssueId);
            }

            // Delete current row.
            projectVersionItsIssueRow.delete(getTransaction());
        }

        if ( !hasMore ) {
            LOG.logInfo(methodName, "NO DATA LEFT FOR MIGRATION.");
        }

        // LOG THE METHOD EXIT
        LOG.logFinerExiting(methodName, hasMore);

        return hasMore;
    }

    /**
     * Builds the tracking system object for an instance once from its stored properties and reuses
     * it for every later issue of that instance.
     */
    private IssueTrackingSystem getIssueTrackingSystemImpl(Long instanceId, Long issueTrackingSystemId) throws SQLException {
        IssueTrackingSystem its = mIssueTrackingSystemCache.get(instanceId);
        if (its == null) {
            Map<String, Serializable> props = getInstanceProperties(instanceId);
            its = IssueTrackingSystem2Factory.singleton().getIssueTrackingSystem(issueTrackingSystemId, props);
            mIssueTrackingSystemCache.put(instanceId, its);
        }
        return its;
    }

    private Map<String, Serializable> getInstanceProperties(Long instanceId) throws SQLException {
        PropertiesDBAccess propsDBAccess = new PropertiesDBAccess(getTransaction());
        Map<String, Serializable> props = null;
        if (mInstancePropertiesCache.containsKey(instanceId)) {
            props = mInstancePropertiesCache.get(instanceId);
        }
        else {
            props = propsDBAccess.getInstanceProperties(instanceId);
            mInstancePropertiesCache.put(instanceId, props);
        }
        return props;
    }

    /**
     * Maps the key issue number, "_", instance id to a work item id, filled from database hits and
     * from newly created work items.
     */
    class ProcessedIssues {
        Map<String, Long> mIssueKeyVsIssueId = new HashMap<>();

        Long getIssueId(FlexDeployAPITransaction pTxn, String issueNumber, Long instanceId) throws SQLException {
            Long issueId = null;
            // For issue "ABC-12" on instance 5 the key is "ABC-12_5"; a database miss is not
            // cached, so the next lookup for that key queries again unless rememberIssueId has
            // run.
            String issueKey = issueNumber + "_" + instanceId.toString();
            issueId = mIssueKeyVsIssueId.get(issueKey);
            if (issueId == null) {

                FlexDBQueryCriteria itsIssueCrit = WorkItemDBRow.getTableDef().createQueryCriteria();
                itsIssueCrit.andEqual(WorkItemDBRow.WORKITEMNUMBER_INDEX, issueNumber);
                itsIssueCrit.andEqual(WorkItemDBRow.INSTANCEID_INDEX, instanceId);
                WorkItemDBRow itsIssueRow = WorkItemDBRow.getTableDef().selectOne(pTxn, itsIssueCrit);

                if (itsIssueRow != null) {
                    // Processed earlier
                    issueId = itsIssueRow.getWorkItemId();
                    mIssueKeyVsIssueId.put(issueKey, issueId);
                }
            }
            return issueId;
        }

        void rememberIssueId(String issueNumber, Long instanceId, Long issueId) {
            String issueKey = issueNumber + "_" + instanceId.toString();
            mIssueKeyVsIssueId.put(issueKey, issueId);
        }
    }

    class ProjectVersionIssueMapping {
        Map<Long, Set<Long>> mVersionIdVsIssueIds = new HashMap<>();

        Set<Long> getIssueIds(FlexDeployAPITransaction pTxn, Long projectVersionId) throws SQLException {
            Set<Long> issueIds = mVersionIdVsIssueIds.get(projectVersionId);
            if (issueIds == null) {
                FlexDBQueryCriteria projVersIssueCrit = ProjectVersionWorkItemDBRow.getTableDef().createQueryCriteria();
                projVersIssueCrit.andEqual(ProjectVersionWorkItemDBRow.PROJECTVERSIONID_INDEX, projectVersionId);
                List<ProjectVersionWorkItemDBRow> projectVersionWorkItemDBRows = ProjectVersionWorkItemDBRow.getTableDef().selectAll(pTxn, projVersIssueCrit);

                // A version with no links gets an empty set that is still cached, so the query
                // runs at most once per version.
                issueIds = new HashSet<>();
                for (ProjectVersionWorkItemDBRow row : projectVersionWorkItemDBRows) {
                    issueIds.add(row.getWorkItemId());
                }
                mVersionIdVsIssueIds.put(projectVersionId, issueIds);
            }

            return issueIds;
        }

        /**
         * Requires getIssueIds to have run for this version first, since it adds to the cached set
         * without creating one.
         */
        void rememberIssueId(Long projectVersionId, Long issueId) {
            Set<Long> issueIds = mVersionIdVsIssueIds.get(projectVersionId);
            issueIds.add(issueId);
        }
    }
}
