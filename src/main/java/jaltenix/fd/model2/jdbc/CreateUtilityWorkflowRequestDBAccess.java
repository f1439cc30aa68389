package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * DB Access class to create a workflow request for a Utility project.
 */
public class CreateUtilityWorkflowRequestDBAccess extends AbstractCreateWorkflowRequestDBAccess
{
    /**
     * String containing the name of this class.
     */
    private static final String CLZ_NAM = CreateUtilityWorkflowRequestDBAccess.class.getName();

    /**
     * Logger object to handle application logging.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public CreateUtilityWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo)
    {
        super(pFlexDeployAPITransaction, pPojo);
    }

    /**
     * Performs the following functions:
     * 1. Populate the DataObject
     * 2. Populate/create the workflow details
     * 3. Populate the version and stream details
     * 4. Populate the instances
     * 5. Create the workflow request
     * 6. Insert the CMS details (if updates to CMS are allowed)
     * @return {@link WorkflowRequestDataObject} representing the new workflow request
     * @throws SQLException {@link SQLException}
     */
    @Override
    public WorkflowRequestDataObject processRequest() throws SQLException
    {
        String methodName = "processRequest";
        LOG.logFinerEntering(methodName);

        validate();
        populateWorkflowRequestDataObject();
        populateWorkflowDetails();
        validateLicense();
        // Any version override is applied before the new version object is prepared.
        populateWorkflowVersionOverride();
        prepareNewDummyVersionDataObject();
        populateVersionAndStreamDetails();
        populateInstances();
        populateAndValidateWorkflowInputs();
        populateAndValidateFlexFields(null);
        // The version is created only after inputs and flex fields validate, so a rejected request
        // does not create one.
        mProjectVersion=createProjectVersion();
        validateOrCreateChangeTickets();
        // The request is linked to the new version's id, which exists only after
        // createProjectVersion.
        mDataObject.setProjectVersionId(mProjectVersion.getProjectVersionId());
        WorkflowRequestDataObject wfDataObject = createWorkflowRequest();
        // CMS tickets are saved after the request exists because they are tied to the returned
        // request.
        saveCmsTickets(wfDataObject);

        LOG.logFinerExiting(methodName,wfDataObject);
        return wfDataObject;
    }
}
