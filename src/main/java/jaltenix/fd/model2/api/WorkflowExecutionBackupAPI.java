/*
 * Resolves a workflow execution id to its project, project version and environment, and uses those
 * three ids to list, zip-stream, stream a single file from, or query the content type of its
 * backups through BackupRepositoryIntegration. Every public method first calls
 * getWorkflowExecutionDataObject, which reads the execution in its own transaction that is closed
 * before any repository work starts. The listing path checks view-logs access on the project
 * inside getBackupDetails, while checkExecuteAccess and getBackupFileContentType check execute
 * access on the project. Exceptions thrown inside the try blocks around the database read and the
 * repository calls are passed to the inherited handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.backuprepository.BackupDataObject;
import jaltenix.fd.model.integration.backuprepository.BackupRepositoryIntegration;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Workflow execution backup API class
 */
public class WorkflowExecutionBackupAPI extends AbstractFlexDeployAPI {

    /** Class Name */
    private static final String CLZ_NAM = WorkflowExecutionBackupAPI.class.getName();

    /** The logger instance */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Gets the backups.
     *
     * @param pWorkflowExecutionId the workflow execution id
     * @return the backups
     */
    public List<BackupDataObject> getBackupFiles(Long pWorkflowExecutionId) {
        String methodName = "getBackupFiles"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        // Loading the execution first validates the id and supplies the project, version and
        // environment ids that select which backups are listed.
        WorkflowExecutionDataObject workflowExecution = getWorkflowExecutionDataObject(pWorkflowExecutionId);

        // The view-logs check on the execution's project is made inside getBackupDetails, before
        // the repository is queried.
        List<BackupDataObject> filesvv = getBackupDetails(workflowExecution.getProjectId(),
                workflowExecution.getProjectVersionId(),
                workflowExecution.getEnvironmentId());

        LOG.logInfoExiting(methodName, filesvv);
        return filesvv;
    }

    /**
     * Gets the backup details.
     *
     * @param pProjectId        the project id
     * @param pProjectVersionId the project version id
     * @param pEnvironmentId    the environment id
     * @return the backup details
     */
    private List<BackupDataObject> getBackupDetails(Long pProjectId, Long pProjectVersionId, Long pEnvironmentId) {
        String methodName = "getBackupDetails";
        LOG.logInfoEntering(methodName, pProjectId, pProjectVersionId, pEnvironmentId);

        // This check sits before and outside the try block, so anything it raises is not routed
        // through handleException in this method.
        checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);

        // A new integration instance is created for each call, so this API object holds no
        // repository state between calls.
        BackupRepositoryIntegration backupRepositoryService = new BackupRepositoryIntegration();
        // Stays null if the repository call throws and handleException returns normally, in which
        // case callers receive null.
        List<BackupDataObject> backups = null;

        try {
            backups = backupRepositoryService.getBackupFiles(pProjectId, pProjectVersionId, pEnvironmentId);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, backups);
        return backups;

    }

    /**
     * Download backups as a zip file.
     *
     * @param pWorkflowExecutionId Workflow Execution Id
     * @param pStream              Output stream
     */
    public void downloadBackupsAsZip(Long pWorkflowExecutionId, OutputStream pStream) {
        String methodName = "downloadBackupsAsZip";
        LOG.logInfoEntering(methodName, pWorkflowExecutionId, pStream);

        WorkflowExecutionDataObject workflowExecution = getWorkflowExecutionDataObject(pWorkflowExecutionId);

        // The repository is reached only after the execution lookup has finished and its
        // transaction has been closed.
        BackupRepositoryIntegration backupRepositoryService = new BackupRepositoryIntegration();

        try {

            // The zip content is written to the caller's stream; this method does not close
            // pStream itself, so the caller keeps ownership of it.
            backupRepositoryService.downloadBackupsAsZip(workflowExecution.getProjectId(),
                    workflowExecution.getProjectVersionId(), workflowExecution.getEnvironmentId(),
                    pStream);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Checks execute access on the project of the workflow execution.
     *
     * @param pWorkflowExecutionId Workflow execution id
     */
    public void checkExecuteAccess(Long pWorkflowExecutionId) {
        String methodName = "checkExecuteAccess"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        // Resolves the execution to its project; the call below is the inherited overload taking
        // an object type and an id, not a recursive call to this method.
        WorkflowExecutionDataObject workflowExecution = getWorkflowExecutionDataObject(pWorkflowExecutionId);

        checkExecuteAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, workflowExecution.getProjectId());

        LOG.logInfoExiting(methodName);
    }

    /**
     * Loads the workflow execution, failing if it does not exist.
     *
     * @param pWorkflowExecutionId Workflow execution id
     * @return Workflow execution
     */
    private WorkflowExecutionDataObject getWorkflowExecutionDataObject(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionDataObject";
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        WorkflowExecutionDataObject workflowExec = null;
        // Try-with-resources closes the transaction on both normal and exceptional exit; only a
        // read is made, so no commit is issued.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            workflowExec = new WorkflowExecutionDBAccess(transaction)
                    .getWorkflowExecutionById(pWorkflowExecutionId);
            // A missing row is turned into FlexDeployRowNotFoundException, which the catch below
            // hands to handleException in the same way as a database error.
            if (workflowExec == null) {
                throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecution");
            }

        } catch (Exception e) {
            handleException(e);
        }

        // The logged execution can be null only when the lookup failed and handleException
        // returned normally.
        LOG.logInfoExiting(methodName, workflowExec);

        return workflowExec;
    }

    /**
     * Download backup file.
     *
     * @param pWorkflowExecutionId Workflow Execution Id
     * @param pRelativeFilePath    Relative file path
     * @param pStream              Output Stream
     */
    public void downloadBackupFile(Long pWorkflowExecutionId, String pRelativeFilePath, OutputStream pStream) {
        String methodName = "downloadBackupFile";
        LOG.logInfoEntering(methodName, pWorkflowExecutionId, pRelativeFilePath, pStream);

        WorkflowExecutionDataObject workflowExecution = getWorkflowExecutionDataObject(pWorkflowExecutionId);

        BackupRepositoryIntegration backupRepositoryService = new BackupRepositoryIntegration();

        try {

            // The relative path is passed to the repository unchanged, together with the project,
            // version and environment ids that locate this execution's backups.
            backupRepositoryService.downloadBackupFile(workflowExecution.getProjectId(),
                    workflowExecution.getProjectVersionId(), workflowExecution.getEnvironmentId(),
                    pRelativeFilePath, pStream);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Gets the backup file content type.
     *
     * @param pWorkflowExecutionId Workflow execution id
     * @param pRelativeFilePath    Relative file path
     * @return Content type
     * @throws IOException Exception
     */
    public String getBackupFileContentType(Long pWorkflowExecutionId, String pRelativeFilePath) throws IOException {
        String methodName = "getBackupFileContentType"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecutionId, pRelativeFilePath);

        WorkflowExecutionDataObject workflowExecution = getWorkflowExecutionDataObject(pWorkflowExecutionId);

        // Execute access on the execution's project is checked before the repository is consulted,
        // and outside the try block.
        checkExecuteAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, workflowExecution.getProjectId());

        String contentTypes = null;

        BackupRepositoryIntegration backupRepositoryService = new BackupRepositoryIntegration();

        try {

            backupRepositoryService.getBackupFileContentType(workflowExecution.getProjectId(),
                    workflowExecution.getProjectVersionId(), workflowExecution.getEnvironmentId(),
                    pRelativeFilePath);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, contentTypes);
        return contentTypes;
    }

}
