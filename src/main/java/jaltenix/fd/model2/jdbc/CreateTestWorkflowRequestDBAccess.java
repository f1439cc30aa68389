package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * DB Access class to create a workflow request for a Test workflow.
 */
public class CreateTestWorkflowRequestDBAccess extends AbstractCreateWorkflowRequestDBAccess
{
    /**
     * String containing the name of this class.
     */
    private static final String CLZ_NAM = CreateTestWorkflowRequestDBAccess.class.getName();

    /**
     * Logger object to handle application logging.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public CreateTestWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo)
    {
        super(pFlexDeployAPITransaction, pPojo);
    }

    /**
     * Performs the following functions:
     * ensure that only one instance is selected
     * Populate the DataObject
     * Populate/create the workflow details
     * Populate the instances
     * Populate the version and stream details
     * Populate and validate the workflow inputs
     * Create the workflow request
     * @return {@link WorkflowRequestDataObject} representing the new workflow request
     * @throws SQLException {@link SQLException}
     */
    @Override
    public WorkflowRequestDataObject processRequest() throws SQLException
    {
        String methodName = "processRequest";
        LOG.logFinerEntering(methodName);
        // The generic validation runs first, then the single-instance rule, both before anything
        // is populated.
        validate();
        validateOneInstance();
        populateWorkflowRequestDataObject();
        populateWorkflowDetails();
        validateLicense();
        populateInstances();
        // Must follow populateInstances and precede populateVersionAndStreamDetails, which uses
        // the version found here.
        findProjectVersionForTest();
        populateVersionAndStreamDetails();
        populateAndValidateWorkflowInputs();

        WorkflowRequestDataObject wfDataObject = createWorkflowRequest();
        LOG.logFinerExiting(methodName,wfDataObject);
        return wfDataObject;
    }

    /**
     * Tests can only have one instance selected.  Throw an exception if there is more than one.
     */
    private void validateOneInstance()
    {
        final String methodName = "validateOneInstance";
        LOG.logFinerEntering(methodName);
        // Exactly one instance is required because the latest successful deployment is looked up
        // per instance; an empty list fails here too, before get(0) is reached later.
        if(mRequest.getInstanceIds().size() != 1)
        {
            throw new FlexDeployValidationException("FDML-32016");
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Get a ProjectVersionDataObject based on the environment and project.
     * 	For Utility projects a new version is created instead.
     * 	If a latest version is not found, then throw an exception
     * @throws SQLException {@link SQLException}
     */
    private void findProjectVersionForTest() throws SQLException
    {
        String methodName = "findProjectVersionForTest";
        LOG.logFinerEntering(methodName);

        ProjectVersionDBAccess dbAccess = new ProjectVersionDBAccess(getTransaction());
        ProjectVersionDataObject projectVersion = null;
        // Utility projects have no deployments to test against, so a new version is created and
        // stored for them.
        if(ProjectClassificationEnum.Utility.equals(getProjectDataObject().getProjectClassification()))
        {
            prepareNewDummyVersionDataObject();
            projectVersion = createProjectVersion();
        }
        else
        {
            // For other projects, the tested version is the one last successfully deployed to the
            // requested environment and the single instance.
            projectVersion = dbAccess.getVersionForLatestSuccessfulDeployment(mRequest.getProjectId(),mRequest.getEnvironmentId(),mRequest.getInstanceIds().get(0));
        }

        if(projectVersion==null)
        {
            // The message names the project, environment and instance so the user can see which
            // combination has no successful deployment.
            throw new FlexDeployValidationException("FDML-32014", getProjectDataObject().getProjectName(), EnvironmentCache.singleton().getEnvironment(mRequest.getEnvironmentId()).getName(), InstanceCache.singleton().getInstance(mRequest.getInstanceIds().get(0)).getName());
        }
        mProjectVersion=projectVersion;
        LOG.logFinerExiting(methodName);
    }
}
