package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

/**
 * DB Access class to create a workflow request for a SyncState workflow.
 */
public class CreateSyncStateWorkflowRequestDBAccess extends AbstractCreateWorkflowRequestDBAccess {

    /**
     * String containing the name of this class.
     */
    private static final String CLZ_NAM = CreateSyncStateWorkflowRequestDBAccess.class.getName();

    /**
     * Logger object to handle application logging.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Creates a request for the SyncState workflow type; all state lives in the base class, seeded
     * from the transaction and the create pojo.
     */
    public CreateSyncStateWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo) {
        super(pFlexDeployAPITransaction,pPojo);
    }

    /**
     * Performs the following functions:
     * 1. Populate the DataObject
     * 2. Populate/create the workflow details
     * 3. Populate the version and stream details
     * 4. Populate the instances
     * 5. Create the workflow request
     * @return {@link WorkflowRequestDataObject} representing the new workflow request
     * @throws SQLException {@link SQLException}
     */
    @Override
    public WorkflowRequestDataObject processRequest() throws SQLException
    {
        String methodName = "processRequest";
        LOG.logFinerEntering(methodName);

        populateWorkflowRequestDataObject();
        // Must run before populateWorkflowDetails so that a project without a SyncState workflow
        // gets one added to its data object before the workflow details are read from it.
        verifyAndAddSyncWorkflowDetails();
        populateWorkflowDetails();
        validateLicense();
        // The version comes only from the request's project version id, so a SyncState request
        // never creates a version.
        findProjectVersionForSyncState();
        populateVersionAndStreamDetails();
        WorkflowRequestDataObject wfDataObject = null;
        // Instances are populated after the version and stream details here, unlike the Utility
        // flow, and no workflow inputs or flex fields are validated.
        populateInstances();
        wfDataObject = createWorkflowRequest();
        LOG.logFinerExiting(methodName,wfDataObject);
        return wfDataObject;
    }

    /**
     * This method verifies the project version exist in FlexDeploy DB or not
     * @throws SQLException {@link SQLException}
     */
    private void findProjectVersionForSyncState() throws SQLException
    {
        String methodName = "findProjectVersionForSyncState";
        LOG.logFinerEntering(methodName);

        // An unknown project version id fails with FDML-00156 rather than letting a null version
        // reach the stream and request steps.
        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
        ProjectVersionDataObject projectVersion = null;
        projectVersion = dbAccess.getProjectVersionById(mRequest.getProjectVersionId());
        if(projectVersion==null)
        {
            throw new FlexDeployValidationException("FDML-00156",mRequest.getProjectVersionId());
        }
        mProjectVersion=projectVersion;
        LOG.logFinerExiting(methodName);
    }

        /**
         * This method checks SyncState workflow availability in current project. If workflow does not exist then it adds it.
         * @throws SQLException {@link SQLException}
         */
    private void verifyAndAddSyncWorkflowDetails() throws SQLException {
        String methodName = "verifyAndAddSyncWorkflowDetails";
        LOG.logFinerEntering(methodName);
        // The lookup uses this request's workflow type name, so the insert below happens only when
        // the project has no workflow of that type.
        ProjectWorkflowDataObject projectWorkflowDataObject = getProjectDataObject().getProjectWorkflow(getProjectWorkflowType().name());
        if(projectWorkflowDataObject==null)
        {
            // Fetch the workflow details.
            WorkflowDetails syncStateWorkflow = WorkflowCache.singleton().getWorkflowDetailsByName("SyncStateWorkflow");

            // Create the ProjectWorkflow DBRow
            ProjectWorkflowDBRow syncStateWorkflowRow = ProjectWorkflowDBRow.getTableDef().createNewRow(getTransaction());
            syncStateWorkflowRow.setProjectId(getProjectDataObject().getProjectId());
            syncStateWorkflowRow.setWorkflowId(syncStateWorkflow.getWorkflowId());
            syncStateWorkflowRow.setProjectWorkflowType(getProjectWorkflowType().name());
            // The row is inserted in the current transaction, so it is rolled back with the rest
            // of the request on failure.
            syncStateWorkflowRow.insert(getTransaction());

            // If the project has a deploy workflow, add all its associated target groups to the syncstate workflow
            ProjectWorkflowDataObject deployWorkflowDataObject = getProjectDataObject().getProjectWorkflow(Project.ProjectWFTypeEnum.DEPLOY.name());
            // A missing deploy workflow or one with no instances leaves the new SyncState workflow
            // with no target groups.
            if (deployWorkflowDataObject != null && FlexCommonUtils.isNotEmpty(deployWorkflowDataObject.getProjectWorkflowInstanceIds())) {
                for (Long instanceId : deployWorkflowDataObject.getProjectWorkflowInstanceIds()) {
                    ProjectWorkflowInstanceDBRow projectWorkflowTargetGroup = ProjectWorkflowInstanceDBRow.getTableDef().createNewRow(getTransaction());
                    // Each instance row points at the new SyncState row's id, so it is copied the
                    // deploy workflow's instances rather than shared with them.
                    projectWorkflowTargetGroup.setProjectWorkflowId(syncStateWorkflowRow.getProjectWorkflowId());
                    projectWorkflowTargetGroup.setInstanceId(instanceId);
                    projectWorkflowTargetGroup.insert(getTransaction());
                    // Kept on the parent row too, so toDataObject below includes the instances.
                    syncStateWorkflowRow.getProjectWorkflowInstanceDBRows().add(projectWorkflowTargetGroup);
                }
            }
            ProjectWorkflowDataObject syncWrkFlwDataObject = syncStateWorkflowRow.toDataObject();
            // Adding to the cached project data object lets later steps in this request see the
            // new workflow without reloading the project.
            getProjectDataObject().getProjectWorkflows().add(syncWrkFlwDataObject);
        }
        LOG.logFinerExiting(methodName);
    }

}
