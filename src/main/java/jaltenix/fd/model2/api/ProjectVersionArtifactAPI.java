/*
 * Resolves a project version to its owning project, either directly or through a workflow
 * execution or request, then calls the default ArtifactRepositoryIntegration with both ids. The
 * integration lists the artifact files, streams one file or a zip to a caller's stream, or reports
 * a file's content type. Every database lookup runs in its own short transaction that closes
 * before the repository is called, so repository I/O happens outside any transaction. Listing and
 * content-type lookup check view-logs access on the project before contacting the repository.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.artifactrepository.ArtifactDataObject;
import jaltenix.fd.model.integration.artifactrepository.ArtifactRepositoryIntegration;
import jaltenix.fd.model.integration.artifactrepository.ArtifactRepositoryIntegrationFactory;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ProjectVersionArtifactAPI extends AbstractFlexDeployAPI {

    /*- Class Fields -------------------------------------------------------------------------------------------------- */
    /**
     * Class Name.
     */
    private static final String CLZ_NAM = ProjectVersionArtifactAPI.class.getName();
    /**
     * LOG
     **/
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Maps an execution to its version and the version to its project in one transaction. The
     * order matters, because the project query needs the version id from the first query.
     */
    public List<ArtifactDataObject> getArtifactFilesByWorkflowExecutionId(
            Long pWorkflowExecutionId) {
        final String methodName = "getArtifactFilesByWorkflowExecutionId";
        LOG.logFinestEntering(methodName, pWorkflowExecutionId);

        Long projectVersionId = null;
        Long projectId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction("getArtifactFilesByWorkflowExecutionId")) {
            projectVersionId = new WorkflowExecutionDBAccess(transaction).getProjectVersionIdByExecutionId(pWorkflowExecutionId);
            projectId = new ProjectVersionDBAccess(transaction).getProjectIdForProjectVersionId(projectVersionId);
        } catch (Exception e) {
            handleException(e);
        }

        // Called after the try block closes the transaction, so the access check and the
        // repository listing run outside it.
        List<ArtifactDataObject> artifacts = getArtifactDetailsUsingProjectIdAndVersionId(projectId, projectVersionId);
        LOG.logFinestExiting(methodName, artifacts);
        return artifacts;
    }

    /**
     * Same two-step lookup as the execution variant, starting from a workflow request id.
     */
    public List<ArtifactDataObject> getArtifactFilesByWorkflowRequestId(
            Long pWorkflowRequestId) {
        final String methodName = "getArtifactFilesByWorkflowRequestId";
        LOG.logFinestEntering(methodName, pWorkflowRequestId);

        Long projectVersionId = null;
        Long projectId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction("getArtifactFilesByWorkflowRequestId")) {
            projectVersionId = new WorkflowRequestDBAccess(transaction).getProjectVersionIdByRequestId(pWorkflowRequestId);
            projectId = new ProjectVersionDBAccess(transaction).getProjectIdForProjectVersionId(projectVersionId);
        } catch (Exception e) {
            handleException(e);
        }

        List<ArtifactDataObject> artifacts = getArtifactDetailsUsingProjectIdAndVersionId(projectId, projectVersionId);
        LOG.logFinestExiting(methodName, artifacts);
        return artifacts;
    }

    public List<ArtifactDataObject> getArtifactFiles(
            Long pProjectVersionId) {
        final String methodName = "getArtifactFiles";
        LOG.logFinestEntering(methodName, pProjectVersionId);

        // Opens its own transaction for the lookup, separate from anything the repository does
        // next.
        Long projectId = getProjectIdForVersionId(pProjectVersionId);

        List<ArtifactDataObject> artifacts = getArtifactDetailsUsingProjectIdAndVersionId(projectId, pProjectVersionId);

        LOG.logFinestExiting(methodName, artifacts);
        return artifacts;
    }

    /**
     * Checks view-logs access on the project before getting the repository, so a denied caller
     * never reaches the repository.
     */
    private List<ArtifactDataObject> getArtifactDetailsUsingProjectIdAndVersionId(Long pProjectId, Long pProjectVersionId) {
        final String methodName = "getArtifactDetailsUsingProjectIdAndVersionId";
        LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId);

        checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);

        ArtifactRepositoryIntegration artifactRepositoryService = ArtifactRepositoryIntegrationFactory.getDefault();

        List<ArtifactDataObject> artifacts = null;
        try {
            artifacts = artifactRepositoryService.getArtifactFiles(pProjectId, pProjectVersionId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, artifacts);
        return artifacts;
    }

    /**
     * Writes the zip to pStream and leaves closing that stream to the caller, since this method
     * never closes it.
     */
    public void downloadArtifactsAsZip(
            Long pProjectVersionId,
            OutputStream pStream) {
        final String methodName = "downloadArtifactsAsZip";
        LOG.logFinestEntering(methodName, pProjectVersionId, pStream);

        Long projectId = getProjectIdForVersionId(pProjectVersionId);

        ArtifactRepositoryIntegration artifactRepositoryService = ArtifactRepositoryIntegrationFactory.getDefault();
        try {
            artifactRepositoryService.downloadArtifactsAsZip(projectId, pProjectVersionId, pStream);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
    }

    /**
     * Public form that takes a version id: it resolves the project id, then calls the inherited
     * check that takes an object type and an id.
     */
    public void checkViewLogsAccess(
            Long pProjectVersionId) {
        final String methodName = "checkViewLogsAccess";
        LOG.logFinestEntering(methodName, pProjectVersionId);

        Long projectId = getProjectIdForVersionId(pProjectVersionId);
        checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);

        LOG.logFinestExiting(methodName);
    }

    /**
     * Shared by each version-id entry point. It opens and closes its own transaction, and returns
     * null if the lookup fails and handleException returns.
     */
    private Long getProjectIdForVersionId(Long pProjectVersionId) {
        final String methodName = "getProjectIdForVersionId";
        LOG.logFinestEntering(methodName, pProjectVersionId);

        Long projectId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            projectId = new ProjectVersionDBAccess(transaction).getProjectIdForProjectVersionId(pProjectVersionId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, projectId);
        return projectId;
    }

    /**
     * Passes pRelativeFilePath to the repository unchanged, so path resolution inside the
     * version's artifacts is done there.
     */
    public void downloadArtifactFile(
            Long pProjectVersionId,
            String pRelativeFilePath,
            OutputStream pStream) {
        final String methodName = "downloadArtifactFile";
        LOG.logFinestEntering(methodName, pProjectVersionId, pRelativeFilePath, pStream);

        Long projectId = getProjectIdForVersionId(pProjectVersionId);

        ArtifactRepositoryIntegration artifactRepositoryService = ArtifactRepositoryIntegrationFactory.getDefault();
        try {
            artifactRepositoryService.downloadArtifactFile(projectId, pProjectVersionId, pRelativeFilePath, pStream);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
    }

    /**
     * Checks access before reading the content type. Failures from the repository go to
     * handleException rather than out through the declared IOException.
     */
    public String getArtifactFileContentType(
            Long pProjectVersionId,
            String pRelativeFilePath) throws IOException {
        final String methodName = "getArtifactFileContentType";
        LOG.logFinestEntering(methodName, pProjectVersionId, pRelativeFilePath);

        Long projectId = getProjectIdForVersionId(pProjectVersionId);
        checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);

        String contentType = null;

        ArtifactRepositoryIntegration artifactRepositoryService = ArtifactRepositoryIntegrationFactory.getDefault();
        try {
            contentType = artifactRepositoryService.getArtifactFileContentType(projectId, pProjectVersionId, pRelativeFilePath);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
        return contentType;
    }
}
