/*
 * Serves read-only project version data by opening a transaction per public call, building a
 * ProjectVersionDBAccess over it, handing it one query and returning what comes back. Each
 * transaction is opened in a try-with-resources block, so it closes before the method logs and
 * returns, and no state is shared between calls. Any exception inside the block goes to
 * handleException. If that returns without throwing, the method returns its starting value: null
 * for most methods, or the list built so far for work items. Only getProjectVersionById adds a
 * project ownership filter and a read-access check.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectVersionAPI extends AbstractFlexDeployAPI {
    /*- Class Fields -------------------------------------------------------------------------------------------------- */
    /**
     * Class Name.
     */
    private static final String CLZ_NAM = ProjectVersionAPI.class.getName();
    /**
     * LOG
     **/
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Looks the version up by its id alone, then treats it as not found unless it belongs to
     * pProjectId, so a version can't be read through another project's id. For example, version 7
     * stored under project 3 but requested with project 5 gives null, and no access check is made.
     */
    public ProjectVersionDataObject getProjectVersionById(
            Long pVersionId,
            Long pProjectId) {
        final String methodName = "getProjectVersionById";

        LOG.logInfoEntering(methodName, pVersionId, pProjectId);

        ProjectVersionDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);
            pojo = dbAccess.getProjectVersionById(pVersionId);

            // Uses equals rather than == because both sides are boxed Long values, and == would
            // compare references for ids outside the small cached range.
            if (pojo != null && !pojo.getProjectId().equals(pProjectId)) {
            pojo = null;
        }

            // check Security
            if (pojo != null) {
            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pojo.getProjectId());
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoEntering(methodName, pojo);

        return pojo;
    }

    /**
     * Filtering by the fields of pParameters and paging by pPageInput are both done in
     * ProjectVersionDBAccess; this method only supplies the transaction and the logging.
     */
    public PaginatedResponse<ProjectVersionDataObject> searchProjectVersions(
            ProjectVersionDataObject pParameters,
            FlexPageInput pPageInput) {
        final String methodName = "searchProjectVersions";

        LOG.logInfoEntering(methodName, pParameters, pPageInput);

        PaginatedResponse<ProjectVersionDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            result = dbAccess.searchProjectVersions(pParameters, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoEntering(methodName, result);

        return result;
    }

    /**
     * Unlike the other methods, this one writes no entry or exit log. It returns null rather than
     * an empty list when the query fails and handleException returns.
     */
    public List<Long> getProjectVersionIdsForProject(
            Long pProjectId) {
        final String methodName = "getProjectVersionIdsForProject";

        List<Long> ids = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction("getProjectVersionIdsForProject")) {
            ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            ids = dbAccess.getProjectVersionIdsForProject(pProjectId);
        } catch (Exception e) {
            handleException(e);
        }

        return ids;
    }

    /**
     * Fetches every version whose id is in pProjectVersionIds in one query. The exit log records
     * only the result size, or null when no list was assigned.
     */
    public List<ProjectVersionDataObject> getProjectVersionsIN(List<Long> pProjectVersionIds) {
        final String methodName = "getProjectVersionsIN";
        LOG.logInfoEntering(methodName, pProjectVersionIds);

        List<ProjectVersionDataObject> dataObjects = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            dataObjects = dbAccess.getProjectVersionsIN(pProjectVersionIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, dataObjects != null ? dataObjects.size() : null);

        return dataObjects;
    }

    /**
     * Passes the query, ordering and page criteria through unchanged, so their meaning and any
     * defaults are set by ProjectVersionDBAccess.
     */
    public PaginatedResponse<ProjectVersionDataObject> getProjectVersionsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) {
        final String methodName = "getProjectVersionsByQueryAndOrderCriteria";

        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<ProjectVersionDataObject> response = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            response = dbAccess.getProjectVersionsByQueryAndOrderCriteria(pQueryCriteria,
                pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);

        return response;
    }

    /**
     * Returns the jaltenix.fd.model.pojos ProjectVersion type rather than
     * ProjectVersionDataObject, as read by ProjectVersionDBAccess.getProjectVersion.
     */
    public ProjectVersion getProjectVersion(Long pProjectVersionId) {
        final String methodName = "getProjectVersion";
        LOG.logInfoEntering(methodName, pProjectVersionId);

        ProjectVersion result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            result = dbAccess.getProjectVersion(pProjectVersionId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);

        return result;
    }

    public List<WorkItemDataObject> getWorkItemsForProjectVersion(Long pProjectVersionId) {
        final String methodName = "getWorkItemsForProjectVersion";
        LOG.logInfoEntering(methodName, pProjectVersionId);

        // Starts as an empty list, so a version with no work items gives an empty list. If a later
        // row fails, the caller gets the items copied before that row.
        List<WorkItemDataObject> result = new ArrayList<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);

            List<ProjectVersionWorkItemQueryResultRow> rows = dbAccess.getWorkItemsForProjectVersion(pProjectVersionId);
            for(ProjectVersionWorkItemQueryResultRow row: rows) {
                // Copies the seven shown columns of each query row into a new WorkItemDataObject;
                // other fields of the data object stay at their defaults.
                WorkItemDataObject dobj = new WorkItemDataObject();

                dobj.setWorkItemId(row.getWorkItemId());
                dobj.setWorkItemNumber(row.getWorkItemNumber());
                dobj.setDescription(row.getDescription());
                dobj.setType(row.getType());
                dobj.setIssueTrackingSystemId(row.getIssueTrackingSystemId());
                dobj.setInstanceId(row.getInstanceId());
                dobj.setWorkItemUrl(row.getWorkItemUrl());
                result.add(dobj);
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);

        return result;
    }

    /**
     * Works out which version is deployed for the whole project on one environment and instance,
     * and gives null when none is found or the query fails.
     */
    public Long getCurrentlyDeployedVersionIdForFullProject(
            Long pProjectId,
            Long pEnvironmentId,
            Long pInstanceId) {
        final String methodName = "getCurrentlyDeployedVersionIdForFullProject";
        LOG.logInfoEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);

        Long versionId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);
            versionId = dbAccess.getCurrentlyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, versionId);

        return versionId;
    }

    /**
     * Same lookup as the full-project variant, narrowed to the package named by pPackageName.
     */
    public Long getCurrentlyDeployedVersionIdForPartialProject(
            Long pProjectId,
            Long pEnvironmentId,
            Long pInstanceId,
            String pPackageName) {
        final String methodName = "getCurrentlyDeployedVersionIdForPartialProject";
        LOG.logInfoEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);

        Long versionId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);
            versionId = dbAccess.getCurrentlyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, versionId);

        return versionId;
    }

    /**
     * Asks for the version deployed before the current one for the whole project on the given
     * environment and instance; which deployment counts as previous is decided in
     * ProjectVersionDBAccess.
     */
    public Long getPreviouslyDeployedVersionIdForFullProject(
            Long pProjectId,
            Long pEnvironmentId,
            Long pInstanceId) {
        final String methodName = "getPreviouslyDeployedVersionIdForFullProject";
        LOG.logInfoEntering(methodName, pProjectId, pEnvironmentId, pInstanceId);

        Long versionId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);
            versionId = dbAccess.getPreviouslyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, versionId);

        return versionId;
    }

    /**
     * Partial-project form of the previous-version lookup, narrowed by pPackageName; null when
     * there is no such deployment.
     */
    public Long getPreviouslyDeployedVersionIdForPartialProject(
            Long pProjectId,
            Long pEnvironmentId,
            Long pInstanceId,
            String pPackageName) {
        final String methodName = "getPreviouslyDeployedVersionIdForPartialProject";
        LOG.logInfoEntering(methodName, pProjectId, pEnvironmentId, pInstanceId, pPackageName);

        Long versionId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(transaction);
            versionId = dbAccess.getPreviouslyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, versionId);

        return versionId;
    }
}
