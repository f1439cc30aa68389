/*
 * Runs project package operations (create, update, patch, delete, lookups, file membership edits
 * and whole-package copies) as a service layer over ProjectPackageDBAccess, with
 * ProjectWebhookFunctionsDBAccess used only for change matching. Each method either opens its own
 * transaction with initiateTransaction or delegates to one that does. Every caught exception is
 * passed to handleException. Writing methods check create/update permission on the owning project
 * before changing data and commit only after the database call returns. Where only a package id is
 * given, the package row is read first in the same transaction to learn its project. If
 * handleException returns without throwing, the method returns its starting value (null or an
 * empty list).
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.ProjectPackageDBAccess;
import jaltenix.fd.model2.jdbc.ProjectWebhookFunctionsDBAccess;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds no state beyond its static logger, so every call stands alone and shares nothing with
 * other calls except what the transactions from initiateTransaction provide.
 */
public class ProjectPackageAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = ProjectPackageAPI.class.getName();

    /**
     * Keyed by the class name. Most methods log entry and exit at info level, while the
     * dynamic-package, file-query, change-matching and sequencing methods use finest level for
     * some or all of their logging.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Delegates to the two-argument overload with pSortFiles set to false. Both overloads log
     * entry and exit, so one call produces two pairs of log lines.
     */
    public ProjectPackageDataObject createProjectPackage(ProjectPackageDataObject pPojo) {
        String methodName = "createProjectPackage";
        LOG.logInfoEntering(methodName, pPojo);
        ProjectPackageDataObject pojo = createProjectPackage(pPojo, false);
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }


    /**
     * The permission check runs before any transaction is opened, using the project id carried by
     * the incoming object. When pPojo is null, projectId stays null, and that null is passed to
     * both the check and the database call.
     */
    public ProjectPackageDataObject createProjectPackage(ProjectPackageDataObject pPojo, Boolean pSortFiles) {

        String methodName = "createProjectPackage";

        LOG.logInfoEntering(methodName, pPojo, pSortFiles);

        Long projectId = null;
        if (pPojo != null) {
            projectId = pPojo.getProjectId();
        }
        checkCreateUpdatePackagePermissions(projectId);

        ProjectPackageDataObject pojo = null;

        // Try-with-resources closes the transaction on every path. The commit is reached only when
        // createProjectPackage returns normally, so any exception skips it and goes to
        // handleException.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            pojo = dbAccess.createProjectPackage(pPojo, pSortFiles);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }


    /**
     * The project used for the permission check comes from the stored package row, not from pPojo.
     * The check therefore applies to the project the package currently belongs to, whatever
     * project id the caller sent.
     */
    public ProjectPackageDataObject updateProjectPackage(ProjectPackageDataObject pPojo) {

        String methodName = "updateProjectPackage";

        LOG.logInfoEntering(methodName, pPojo);

        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // The row is read through the ForUpdate lookup inside the same transaction that later
            // performs the update, so the check and the write share one unit of work.
            if (pPojo != null) {
                // Check that it can be updated
                // Existing pkg row
                ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPojo.getProjectPackageId());
                // Get projectId
                projectId = pkgRow.getProjectId();
            }
            // The check runs inside the transaction here, after the lookup, unlike
            // createProjectPackage, which checks before opening one. With a null pPojo no lookup
            // happens, and a null project id reaches both the check and updateProjectPackage.
            checkCreateUpdatePackagePermissions(projectId);
            pojo = dbAccess.updateProjectPackage(pPojo);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }


    /**
     * Delegates with pSortFiles set to false, the same as the single-argument
     * createProjectPackage.
     */
    public ProjectPackageDataObject patchProjectPackage(ProjectPackageDataObject pPojo) {
        String methodName = "patchProjectPackage";
        LOG.logInfoEntering(methodName, pPojo);
        ProjectPackageDataObject pojo = patchProjectPackage(pPojo, false);
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Follows the same lookup-then-check order as updateProjectPackage, but it also writes the
     * stored project id back into the caller's object before patching.
     */
    public ProjectPackageDataObject patchProjectPackage(ProjectPackageDataObject pPojo, Boolean pSortFiles) {

        String methodName = "patchProjectPackage";

        LOG.logInfoEntering(methodName, pPojo, pSortFiles);

        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            if (pPojo != null) {
                // Check that it can be updated
                // Existing pkg row
                ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPojo.getProjectPackageId());
                // Get projectId
                projectId = pkgRow.getProjectId();
                // This changes the caller's pPojo. After return, its projectId holds the stored
                // value, even if the caller had set another one. patchProjectPackage in the
                // database layer then sees the package's own project.
                pPojo.setProjectId(projectId);
            }
            checkCreateUpdatePackagePermissions(projectId);
            pojo = dbAccess.patchProjectPackage(pPojo, pSortFiles);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }


    /**
     * Deleting by id tolerates a package that no longer exists. A FlexDeployRowNotFoundException
     * raised by the lookup, the permission check or the delete is caught in the inner block and
     * only logged, and nothing is committed. Any other exception reaches handleException.
     */
    public void deleteProjectPackage(Long pProjectPackageId) {

        String methodName = "deleteProjectPackage";

        LOG.logInfoEntering(methodName, pProjectPackageId);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            try {
                // The package is looked up first because the caller supplies only its id, and the
                // permission check needs the owning project.
                ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pProjectPackageId);
                // Get projectId
                checkCreateUpdatePackagePermissions(pkgRow.getProjectId());
                dbAccess.deleteProjectPackage(pProjectPackageId);
                transaction.commit();
            } catch (FlexDeployRowNotFoundException rnf) {
                // It's already deleted
                LOG.logInfo(methodName,"Row not found during delete.");
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }


    /**
     * Deleting by name checks permission against the caller-supplied project id before opening the
     * transaction. No existence lookup is made here, and there is no not-found handling of the
     * kind the id-based overload has.
     */
    public void deleteProjectPackage(Long pProjectId, String pProjectPackageName) {
        String methodName = "deleteProjectPackage";
        LOG.logInfoEntering(methodName, pProjectId, pProjectPackageName);
        checkCreateUpdatePackagePermissions(pProjectId);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            dbAccess.deleteProjectPackage(pProjectId, pProjectPackageName);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }


    /**
     * Read access on the project is checked before the transaction is opened. The result is
     * returned exactly as getProjectPackageByName gives it; no not-found exception is raised here,
     * unlike getProjectPackageById.
     */
    public ProjectPackageDataObject getProjectPackageByName(Long pProjectId, String pPackageName) {

        String methodName = "getProjectPackageByName";

        LOG.logInfoEntering(methodName, pProjectId, pPackageName);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            pojo = dbAccess.getProjectPackageByName(pProjectId, pPackageName);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }


    /**
     * Returns only the id. packageId stays null when no row matches the name, because it is
     * assigned only for a non-null row.
     */
    public Long getProjectPackageIdByName(Long pProjectId, String pPackageName) {

        String methodName = "getProjectPackageIdByName";

        LOG.logInfoEntering(methodName, pProjectId, pPackageName);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        Long packageId = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            ProjectPackageDBRow row = dbAccess.getProjectPackageDBRowByName(pProjectId, pPackageName);
            if (row != null) {
                packageId = row.getProjectPackageId();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, packageId);

        return packageId;
    }


    /**
     * Passes the criteria, order and page input through unchanged. This class makes no access
     * check for this query.
     */
    public PaginatedResponse<ProjectPackageDataObject> getProjectPackagesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCritera, FlexPageInput pPageInput) {

        String methodName = "getProjectPackagesByQueryAndOrderCriteria";

        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCritera, pPageInput);

        PaginatedResponse<ProjectPackageDataObject> response = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            response = dbAccess.getProjectPackagesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCritera, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, response);

        return response;
    }


    /**
     * The exit log records only the list size, or null when no list was produced, rather than
     * every object.
     */
    public List<ProjectPackageDataObject> getProjectPackagesIN(List<Long> pKeys) {

        String methodName = "getProjectPackagesIN";

        LOG.logInfoEntering(methodName, pKeys);

        List<ProjectPackageDataObject> pojoList = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            pojoList = dbAccess.getProjectPackagesIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList != null ? pojoList.size() : null);

        return pojoList;
    }

    /**
     * rows starts as an empty list. If the query throws before assignment and handleException
     * returns, the caller gets that empty list instead of null.
     */
    public List<ProjectPackageLatestWorkflowExecutionQueryResultRow> getPackageStatusByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCritera, FlexPageInput pPageInput) {

        String methodName = "getPackageStatusByQueryAndOrderCriteria";

        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCritera, pPageInput);

        List<ProjectPackageLatestWorkflowExecutionQueryResultRow> rows = new ArrayList<ProjectPackageLatestWorkflowExecutionQueryResultRow>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            rows = dbAccess.getProjectPackageLatestWorkflowExecutions(pQueryCriteria, pOrderByCritera, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, rows);
        return rows;
    }


    /**
     * The caller gives only an id, so the package is loaded first and read access is then checked
     * against its project. A missing package becomes FlexDeployRowNotFoundException, which is
     * handled like any other failure inside the try.
     */
    public ProjectPackageDataObject getProjectPackageById(Long pProjectPackageId) {

        String methodName = "getProjectPackageById";

        LOG.logInfoEntering(methodName, pProjectPackageId);

        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);

            pojo = dbAccess.getProjectPackageById(pProjectPackageId);

            if (pojo == null) {
                throw new FlexDeployRowNotFoundException(pProjectPackageId, "ProjectPackage");
            } else {
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pojo.getProjectId());
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }


    /**
     * The IN filter is applied to WORKFLOWEXECUTIONID_INDEX, so pKeys are matched as workflow
     * execution ids, not package ids. The query runs through
     * getPackageStatusByQueryAndOrderCriteria with null order and page input, inside that method's
     * own transaction.
     */
    public List<ProjectPackageLatestWorkflowExecutionQueryResultRow> getProjectPackageStatusesIN(List<Long> pKeys) {

        String methodName = "getProjectPackageStatusesIN";

        LOG.logInfoEntering(methodName, pKeys);

        FlexDBQueryCriteria crit = new ProjectPackageLatestWorkflowExecutionQuery().createQueryCriteria();
        crit.andIN(ProjectPackageLatestWorkflowExecutionQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pKeys);

        List<ProjectPackageLatestWorkflowExecutionQueryResultRow> rows = this.getPackageStatusByQueryAndOrderCriteria(crit, null, null);

        LOG.logInfoExiting(methodName, rows);

        return rows;
    }


    /**
     * Returns the workflow execution ids linked to one package. The list starts empty, so a
     * failure handled without a throw yields an empty list rather than null.
     */
    public List<Long> getProjectPackageStatusExecutionIdsForPackage(Long pPackageId) {
        String methodName = "getProjectPackageStatusExecutionIdsForPackage";
        LOG.logInfoEntering(methodName, pPackageId);
        List<Long> workflowExecutionIds = new ArrayList<Long>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            workflowExecutionIds = dbAccess.getProjectPackageStatusExecutionIdsForPackage(pPackageId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, workflowExecutionIds);
        return workflowExecutionIds;
    }


    /**
     * Commits whatever updateDynamicPackage changed and returns its flag. This class makes no
     * permission check here. The flag stays false if the call fails and handleException returns.
     */
    public boolean updateDynamicPackage(Long pProjectPackageId) {

        String methodName = "updateDynamicPackage";

        LOG.logFinestEntering(methodName, pProjectPackageId);
        boolean packageUpdated = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            packageUpdated = dbAccess.updateDynamicPackage(pProjectPackageId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, packageUpdated);
        return packageUpdated;
    }


    /**
     * Selects packages of type DYNAMIC in the given project whose status is anything other than
     * COMPLETED. Read access is checked before the transaction is opened.
     */
    public List<Long> getNonCompletedDynamicPackageIds(Long pProjectId) {

        String methodName = "getNonCompletedDynamicPackageIds";

        LOG.logFinestEntering(methodName, pProjectId);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        List<Long> pkgIds = new ArrayList<Long>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            FlexDBQueryCriteria crit = ProjectPackageDBRow.getTableDef().createQueryCriteria();
            crit.andEqual(ProjectPackageDBRow.PACKAGETYPE_INDEX, "DYNAMIC");
            crit.andEqual(ProjectPackageDBRow.PROJECTID_INDEX, pProjectId);
            crit.andNotEqual(ProjectPackageDBRow.PACKAGESTATUS_INDEX, "COMPLETED");
            // No order criteria is given, so the ids come out in whatever order the database layer
            // returns. The page input is built with Integer.MAX_VALUE and 0.
            PaginatedResponse<ProjectPackageDataObject> response = dbAccess.getProjectPackagesByQueryAndOrderCriteria(crit, null, new FlexPageInput(Integer.MAX_VALUE, 0));
            // Only the package ids are copied out of the response items. The full data objects are
            // dropped.
            for (ProjectPackageDataObject pkg : response.getItems()) {
                pkgIds.add(pkg.getProjectPackageId());
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, pkgIds);
        return pkgIds;
    }


    /**
     * Queries package files rather than packages. Like the package query, it passes its inputs
     * through and makes no access check in this class.
     */
    public PaginatedResponse<ProjectPackageFileDataObject> getProjectPackageFilesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCritera, FlexPageInput pPageInput) {

        String methodName = "getProjectPackageFilesByQueryAndOrderCriteria";

        LOG.logFinestEntering(methodName, pQueryCriteria, pOrderByCritera, pPageInput);

        PaginatedResponse<ProjectPackageFileDataObject> response = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);

            response = dbAccess.getProjectPackageFilesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCritera, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, response);

        return response;
    }


    /**
     * Loads package files by key list. The exit log, like getProjectPackagesIN, records only the
     * size or null.
     */
    public List<ProjectPackageFileDataObject> getProjectPackageFilesIN(List<Long> pKeys) {

        String methodName = "getProjectPackageFilesIN";

        LOG.logFinestEntering(methodName, pKeys);

        List<ProjectPackageFileDataObject> pojoList = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            pojoList = dbAccess.getProjectPackageFilesIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, pojoList != null ? pojoList.size() : null);

        return pojoList;
    }


    /**
     * A file row does not carry the project id, so the owning package is loaded by primary key to
     * get it, and read access is checked on that project.
     */
    public ProjectPackageFileDataObject getProjectPackageFileById(Long pPackageFileId) {

        String methodName = "getProjectPackageFileById";

        LOG.logInfoEntering(methodName, pPackageFileId);

        ProjectPackageFileDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);

            pojo = dbAccess.getProjectPackageFileById(pPackageFileId);

            if (pojo != null) {
                ProjectPackageDBRow packageRow = ProjectPackageDBRow.getTableDef().selectByPrimaryKey(transaction, pojo.getProjectPackageId());
                Long projectId = null;
                // If the package row is missing, projectId stays null and is still passed to
                // checkReadAccess. If the file itself is not found, no check runs and null is
                // returned.
                if (packageRow != null) {
                    projectId = packageRow.getProjectId();
                }
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }


    /**
     * Uses ProjectWebhookFunctionsDBAccess instead of ProjectPackageDBAccess to match a repository
     * name, stream and file list to packages. Entry is logged at finest level and exit at info
     * level.
     */
    public Set<ProjectPackageDataObject> findPackagesForChange(String pRepositoryName, String pStream, List<String> pFiles) {
        String methodName = "findPackagesForChange";
        LOG.logFinestEntering(methodName, pRepositoryName, pStream, pFiles);
        Set<ProjectPackageDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectWebhookFunctionsDBAccess dbAccess = new ProjectWebhookFunctionsDBAccess(transaction);
            result = dbAccess.findPackagesForChange(pRepositoryName, pStream, pFiles);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);

        return result;
    }


    /**
     * Both log calls pass only the method name, so neither the arguments nor the result list
     * appear in the log.
     */
    public List<PackageObject> getPackageObjectListForProjectPackage(Long pProjectId, String pPackageName) {
        String methodName = "getPackageObjectListForProjectPackage";
        LOG.logFinestEntering(methodName);
        List<PackageObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            result = dbAccess.getPackageObjectListForProjectPackage(pProjectId, pPackageName);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
        return result;
    }


    /**
     * Commits the resequencing done by sequencePackageFiles. This class makes no permission check
     * for it.
     */
    public void sequencePackageFiles(Long pProjectId, Long pPackageId) {
        String methodName = "sequencePackageFiles";
        LOG.logFinestEntering(methodName);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            dbAccess.sequencePackageFiles(pProjectId, pPackageId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
    }


    /**
     * Returns the set produced by the database layer. The exit log omits it.
     */
    public Set<Long> getProjectsWithoutAllFilesPackage() {
        String methodName = "getProjectsWithoutAllFilesPackage";
        LOG.logInfoEntering(methodName);
        Set<Long> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            result = dbAccess.getProjectsWithoutAllFilesPackage();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);

        return result;
    }


    /**
     * The permission check uses the project id supplied by the caller. Unlike the remove, copy and
     * move methods, this method does not read the package row to find its project.
     */
    public void addPackageFilesMatchingCriteria(Long pProjectId, Long pPackageId, FlexDBQueryCriteria pCriteria) {
        String methodName = "addPackageFilesMatchingCriteria";

        LOG.logInfoEntering(methodName, pPackageId, pCriteria);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            checkCreateUpdatePackagePermissions(pProjectId);
            dbAccess.addPackageFilesMatchingCriteria(pProjectId, pPackageId, pCriteria);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }


    /**
     * The package row is read first so that permission is checked against the package's stored
     * project before any files are removed. The updated package object from the database layer is
     * returned.
     */
    public ProjectPackageDataObject removePackageFilesMatchingCriteria(Long pPackageId, FlexDBQueryCriteria pCriteria) {
        String methodName = "removePackageFilesMatchingCriteria";
        LOG.logInfoEntering(methodName, pPackageId, pCriteria);
        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);
            pojo = dbAccess.removePackageFilesMatchingCriteria(pPackageId, pCriteria);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Only the target package is looked up and checked. Its project id is passed to the database
     * call, and the criteria alone decide which files are copied into it.
     */
    public void copyPackageFilesMatchingCriteria(Long pToPackageId, FlexDBQueryCriteria pCriteria) {
        String methodName = "copyPackageFilesMatchingCriteria";
        LOG.logInfoEntering(methodName, pToPackageId, pCriteria);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);

            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pToPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);

            dbAccess.copyPackageFilesMatchingCriteria(projectId, pToPackageId, pCriteria);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }


    /**
     * Permission is checked only for the project of the target package. The source package id is
     * passed straight to the database call without a lookup here.
     */
    public ProjectPackageDataObject movePackageFilesMatchingCriteria(Long pFromPackageId, Long pToPackageId, FlexDBQueryCriteria pCriteria) {
        String methodName = "movePackageFilesMatchingCriteria";
        LOG.logInfoEntering(methodName, pFromPackageId, pToPackageId, pCriteria);
        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pToPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);
            pojo = dbAccess.movePackageFilesMatchingCriteria(projectId, pFromPackageId, pToPackageId, pCriteria);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Removes the listed file ids from one package after checking permission against that
     * package's stored project.
     */
    public void removePackageFilesById(Long pPackageId, List<Long> pPackageFileIds) {
        String methodName = "removePackageFilesById";
        LOG.logInfoEntering(methodName, pPackageId, pPackageFileIds);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);

            dbAccess.removePackageFilesById(pPackageId, pPackageFileIds);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }


    /**
     * Searches using the fields of a sample object together with a page input. This class makes no
     * access check, and the exit log omits the response.
     */
    public PaginatedResponse<ProjectPackageDataObject> searchProjectPackages(ProjectPackageDataObject pPojo, FlexPageInput pFlexPageInput) {
        String methodName = "searchProjectPackages";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
        PaginatedResponse<ProjectPackageDataObject> response = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            response = dbAccess.searchProjectPackages(pPojo, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * pDestructive is a Boolean and is passed through unchanged, so any null handling is left to
     * the database layer. The permission check uses the stored project of pPackageId.
     */
    public void setOrRemoveDestructiveFlagFromPackageFilesById(Long pPackageId, List<Long> pPackageFileIds, Boolean pDestructive) {
        String methodName = "setOrRemoveDestructiveFlagFromPackageFilesById";
        LOG.logInfoEntering(methodName, pPackageId, pPackageFileIds, pDestructive);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);
            dbAccess.setOrRemoveDestructiveFlagFromPackageFilesById(pPackageId, pPackageFileIds, pDestructive);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * This is the criteria-based form of the method above: the same lookup, check and commit
     * order, with files chosen by pCriteria instead of by id.
     */
    public void setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria(Long pPackageId, FlexDBQueryCriteria pCriteria, Boolean pDestructive) {
        String methodName = "setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria";
        LOG.logInfoEntering(methodName, pPackageId, pCriteria, pDestructive);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);

            dbAccess.setOrRemoveDestructiveFlagFromPackageFilesMatchingCriteria(pPackageId, pCriteria, pDestructive);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);

    }


    /**
     * Clears every file from the package after checking permission against its stored project. The
     * clearing and the commit happen in the same transaction as the lookup.
     */
    public void removeAllPackageFiles(Long pPackageId) {

        String methodName = "removeAllPackageFiles";

        LOG.logInfoEntering(methodName, pPackageId);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            Long projectId = null;
            // Check that it can be updated
            // Existing pkg row
            ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);
            // Get projectId
            projectId = pkgRow.getProjectId();
            checkCreateUpdatePackagePermissions(projectId);

            dbAccess.removeAllPackageFiles(pPackageId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }


    /**
     * The source row is read with the plain lookup, not the ForUpdate one, and a null result is
     * turned into FlexDeployRowNotFoundException explicitly. Permission is checked against the
     * source package's project, and the copy is then created with the given name and description.
     */
    public ProjectPackageDataObject copyProjectPackage(Long pSourcePackageId, String pPackageName, String pDescription) {
        String methodName = "copyProjectPackage";
        LOG.logInfoEntering(methodName, pSourcePackageId, pPackageName, pDescription);

        ProjectPackageDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);

            ProjectPackageDBRow projectPackageRow = dbAccess.getProjectPackageDBRowById(pSourcePackageId);
            if (projectPackageRow == null) {
                throw new FlexDeployRowNotFoundException(pSourcePackageId, "ProjectPackage");
            }
            checkCreateUpdatePackagePermissions(projectPackageRow.getProjectId());
            pojo = dbAccess.copyProjectPackage(pSourcePackageId, pPackageName, pDescription);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

}
