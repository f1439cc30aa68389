package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.security.ReleasePermissions;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.IsolatedNetworkExportDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.ArrayList;

public class IsolatedNetworkExportAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = IsolatedNetworkExportAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Export the given build execution and return the exported zip file.
     * @param pExecutionId   the workflow execution Id
     * @param pExportFileName the file name of the export zip file
     * @return the zip file of exported build
     */
    public File exportBuild(Long pExecutionId, String pExportFileName) {

        String methodName = "exportBuild";
        LOG.logInfoEntering(methodName, new Object[] {pExecutionId, pExportFileName});

        // The working folder takes the file name up to its first dot, e.g. "build42.zip" gives
        // folder "build42" next to the zip in the exports folder.
        String exportFolderName = (String) FlexCommonUtils.splitByDot(pExportFileName).get(0);
        File exportZip = new File(FlexDeployServer.singleton().getExportsFolder(), pExportFileName);
        // The folder is created before the transaction opens, so a failure to create it skips the
        // cleanup in finally.
        File exportFolder = createExportFolder(exportFolderName);
        boolean success = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            IsolatedNetworkExportDBAccess dbAccess = new IsolatedNetworkExportDBAccess(transaction);

            // Writes the exported files into the working folder, which is zipped and then removed
            // below.
            dbAccess.exportBuild(pExecutionId, exportFolder, "");

            FlexFileUtils.zip(exportFolder, exportZip.getAbsolutePath());
            FlexFileUtils.deleteDirectory(exportFolder);
            // Set only after the zip is written and the folder removed; a failure at any earlier
            // step, including the folder delete, removes the zip too.
            success = true;
        } catch (Exception e) {
            handleException(e);
        } finally {
            // Cleanup runs in finally so partial output is removed even if handleException throws.
            if (!success) {
                deleteExportContentOnFailure(exportFolder, exportZip);
                // Callers get null rather than a reference to a deleted or partial zip.
                exportZip = null;
            }
        }

        LOG.logInfoExiting(methodName, exportZip);
        return exportZip;
    }

    /**
     * Check whether the user has read and view logs access on the project
     * of the given build execution, so that the build may be exported.
     * @param pExecutionId               the workflow execution id
     */
    public void checkBuildReadViewLogsAccess(Long pExecutionId) {

        String methodName = "checkBuildReadViewLogsAccess";
        LOG.logInfoEntering(methodName, new Object[] {pExecutionId});

        // Exports are allowed only on the isolated network source server; the check runs before
        // any transaction is opened.
        if (!FlexDeployServer.singleton().isIsolatedNetworkSourceServer()) {
            throw new FlexDeployValidationException("FDML-35004");
        }

        Long projectId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // The project id is read in its own transaction; the permission checks below run after
            // it closes.
            projectId = new WorkflowExecutionDBAccess(transaction).getProjectIdByWorkflowExecutionId(pExecutionId);
        } catch (Exception e) {
            handleException(e);
        }
        // Both read and view logs access on the owning project are required to export a build.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);
        checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);

        LOG.logInfoExiting(methodName);
    }

    /**
     * Check whether the user is allowed to perform the export of configurations.
     */
    public void checkConfigurationsReadAccess() {

        String methodName = "checkConfigurationsReadAccess";
        LOG.logInfoEntering(methodName);

        if (!FlexDeployServer.singleton().isIsolatedNetworkSourceServer()) {
            throw new FlexDeployValidationException("FDML-35004");
        }

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ADMINOPERATIONS);

        LOG.logInfoExiting(methodName);
    }

    /**
     * Check whether the user is allowed to perform the export of the given snapshot on the isolated network source server.
     * @param pSnapshotId                     the snapshot ID
     */
    public void checkSnapshotReadAccess(Long pSnapshotId) {

        String methodName = "checkSnapshotReadAccess";
        LOG.logInfoEntering(methodName, new Object[] {pSnapshotId});

        if (!FlexDeployServer.singleton().isIsolatedNetworkSourceServer()) {
            throw new FlexDeployValidationException("FDML-35004");
        }

        Long releaseId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // The snapshot is checked through its release definition, since permissions are held
            // per release.
            releaseId = new ReleaseSnapshotDBAccess(transaction).getReleaseDefinitionIdBySnapshotId(pSnapshotId);
            ReleasePermissions permissions =
                    new ReleaseDBAccess(transaction).getReleasePermissions(releaseId);
            // Read permission on the release is enough; no other release permission is checked
            // here.
            if (!permissions.isReleaseReadPermitted()) {
                throw new FlexDeploySecurityViolationException("FDML-98504",
                    FlexDeploySecurityConstants.SecurityObjectType.RELEASE.getLabel(), releaseId);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Return the export directory, creating it if needed.
     * @return the export directory
     */
    private File getExportDir() {

        String methodName = "getExportDir";
        LOG.logInfoEntering(methodName);

        File exportDir = FlexDeployServer.singleton().getExportsFolder();
        // Ensures the exports folder exists before a subfolder is built under it.
        FlexFileUtils.ensureDirectory(exportDir);

        LOG.logInfoExiting(methodName, exportDir);
        return exportDir;
    }

    /**
     * Create the export folder and return the folder.
     * @param pFolderName                       the folder name
     * @return the export folder
     */
    private File createExportFolder(String pFolderName) {

        String methodName = "createExportFolder";
        LOG.logFinestEntering(methodName, new Object[] {pFolderName});

        File exportDir = getExportDir();
        // An existing folder of the same name is reused as is, so leftover files from an earlier
        // run would be zipped too.
        File folder = new File(exportDir + "/" + pFolderName);
        FlexFileUtils.ensureDirectory(folder);

        LOG.logFinestExiting(methodName, folder);
        return folder;
    }


    /**
     * Delete exported content on failure.
     * @param buildExecFolder                        the build export folder
     * @param buildExecZip                           the build export zip
     */
    private void deleteExportContentOnFailure(File buildExecFolder, File buildExecZip) {

        String methodName = "deleteExportContentOnFailure";
        LOG.logFinestEntering(methodName, new Object[] {buildExecFolder, buildExecZip});

        try {
            // Each delete has its own try so a failure on the folder still lets the zip be
            // removed; failures are only logged so they never hide the original error.
            if (buildExecFolder.exists()) {
                FlexFileUtils.deleteDirectory(buildExecFolder);
            }
        } catch (Exception e) {
            LOG.logWarning(methodName, "Failed to delete " + buildExecFolder, e);
        }

        try {
            if (buildExecZip.exists()) {
                FlexFileUtils.delete(buildExecZip);
            }
        } catch (Exception e) {
            LOG.logWarning(methodName, "Failed to delete " + buildExecZip, e);
        }

        LOG.logFinestExiting(methodName);
    }

    /**
     * Export workflows, topology and projects and return the exported zip file.
     * @param pExportFileName  the file name of the export zip file
     * @return the zip file of exported configurations
     */
    public File exportConfigurations(String pExportFileName) {

        String methodName = "exportConfigurations";
        LOG.logInfoEntering(methodName, new Object[] {pExportFileName});

        String exportFolderName = (String) FlexCommonUtils.splitByDot(pExportFileName).get(0);
        File exportZip = new File(FlexDeployServer.singleton().getExportsFolder(), pExportFileName);
        File exportFolder = createExportFolder(exportFolderName);
        boolean success = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            IsolatedNetworkExportDBAccess dbAccess = new IsolatedNetworkExportDBAccess(transaction);
            // Workflows, topology and projects are written into one folder and shipped as a single
            // zip.
            dbAccess.exportWorkflows(exportFolder);
            dbAccess.exportTopology(exportFolder);
            dbAccess.exportProjects(exportFolder);
            FlexFileUtils.zip(exportFolder, exportZip.getAbsolutePath());
            FlexFileUtils.deleteDirectory(exportFolder);
            success = true;
        } catch (Exception e) {
            handleException(e);
        } finally {
            if (!success) {
                deleteExportContentOnFailure(exportFolder, exportZip);
                exportZip = null;
            }
        }

        LOG.logInfoExiting(methodName, exportZip);
        return exportZip;
    }

    /**
     * Export snapshot data and return the exported zip file.
     * @param pSnapshotIds     snapshot Ids
     * @param pExportFileName  the file name of the export zip file
     * @return the zip file containing snapshots
     */
    public File exportSnapshots(ArrayList<Long> pSnapshotIds, String pExportFileName) {

        String methodName = "exportSnapshots";
        LOG.logInfoEntering(methodName, new Object[] {pSnapshotIds, pExportFileName});

        String exportFolderName = (String) FlexCommonUtils.splitByDot(pExportFileName).get(0);
        File exportZip = new File(FlexDeployServer.singleton().getExportsFolder(), pExportFileName);
        File exportFolder = createExportFolder(exportFolderName);
        boolean success = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            IsolatedNetworkExportDBAccess dbAccess = new IsolatedNetworkExportDBAccess(transaction);

            // All snapshot ids go into one folder and one zip; one failing snapshot discards the
            // whole export.
            dbAccess.exportSnapshots(pSnapshotIds, exportFolder);
            FlexFileUtils.zip(exportFolder, exportZip.getAbsolutePath());
            FlexFileUtils.deleteDirectory(exportFolder);
            success = true;
        } catch (Exception e) {
            handleException(e);
        } finally {
            if (!success) {
                deleteExportContentOnFailure(exportFolder, exportZip);
                exportZip = null;
            }
        }

        LOG.logInfoExiting(methodName, exportZip);
        return exportZip;
    }
}
