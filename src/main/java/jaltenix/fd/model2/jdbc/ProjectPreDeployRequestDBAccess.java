/*
 * Handles the work after a predeploy workflow execution: it reads that execution's workflow
 * outputs, voids earlier pending project review tasks and may create new ones, and later builds a
 * deploy workflow request from the predeploy request. The outputs are loaded lazily into one map
 * field that both the review-task method and the deploy-input step read, so the first execution
 * loaded on an instance is the one both use. Deploy inputs merge predeploy request inputs with
 * predeploy outputs. Flex fields and change tickets are copied from the predeploy request, and the
 * new request is created through WorkflowRequestDBAccess.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.CreateReviewTaskInput;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "oracle.jdeveloper.java.semantic-warning", "oracle.jdeveloper.java.serialversionuid-field-missing" })
public class ProjectPreDeployRequestDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = ProjectPreDeployRequestDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Outputs of the predeploy execution, keyed by output code; null until
    // populatePredeployWorkflowOutput first runs, then reused by every later call on this
    // instance.
    private Map<String, Serializable> mPreDeployOutputs;


    public ProjectPreDeployRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Voids previous pending review tasks and creates new ones if the predeploy outputs request a review.
     */
    public boolean createPredeployReviewTasksOnProjectWorkflowRequestSuccess(
        long pWorkflowRequestId, long pWorkflowExecutionId, Long pProjectId, Long pEnvironmentId,
        Boolean pProjectPartialDeploymentFlag, String pPackageName, long pInstanceId) throws SQLException {
        String methodName = "createPredeployReviewTasksOnProjectWorkflowRequestSuccess";
        LOG.logInfoEntering(methodName, pWorkflowRequestId, pWorkflowExecutionId, pProjectId, pEnvironmentId,
                            pProjectPartialDeploymentFlag, pPackageName, pInstanceId);
        // Stays false unless a review is requested and createPreDeployReviewTasks returns true.
        boolean humanTaskCreated = false;

        //query the workflow execution outputs, check if there is a signal to create the review tasks i.e. check
        //for 'fd_review_required'
        populatePredeployWorkflowOutput(pWorkflowExecutionId);
        // An empty or null output map skips both voiding and creation, while any non-empty map
        // runs the void step below even when no review is requested.
        if (FlexCommonUtils.isNotEmpty(mPreDeployOutputs)) {

            String reviewGroup = null;
            boolean createHumanTask = false;
            for (String code : mPreDeployOutputs.keySet()) {
                Serializable serializableValue = mPreDeployOutputs.get(code);
                // Boolean.valueOf on the text is true only for "true" in any letter case, so a
                // value "TRUE" requests a review while "yes" or "1" does not.
                if (FlexCommonUtils.areEqual("FD_REVIEW_REQUIRED", code) && serializableValue != null &&
                    Boolean.valueOf(serializableValue.toString())) {
                    createHumanTask = true;
                    LOG.logInfo(methodName, "Create review task for project {0} and workflow execution {1}",
                                pProjectId, pWorkflowExecutionId);
                } else if (FlexCommonUtils.areEqual("FD_REVIEW_GROUP", code) && serializableValue != null) {
                    reviewGroup = serializableValue.toString();
                    LOG.logInfo(methodName,
                                "Review task will be created for each group {0} for project {1} and workflow execution {2}",
                                reviewGroup, pProjectId, pWorkflowExecutionId);
                }
            }

            HumanTaskDBAccess taskDbAccess = new HumanTaskDBAccess(getTransaction());
            LOG.logInfo(methodName,
                        "Void previous review tasks for Project {0}, Environment {1}, Instance {2} and Execution {3}",
                        pProjectId, pEnvironmentId, pInstanceId, pWorkflowExecutionId);
            // Pending project review tasks are voided with these keys before any new task is made,
            // and this runs whether or not createHumanTask is set.
            taskDbAccess.voidPreviousPendingProjectReviewHumanTasks(pProjectId, pWorkflowExecutionId, pProjectPartialDeploymentFlag,
                                                                    pPackageName, pEnvironmentId, pInstanceId,
                                                                    pWorkflowRequestId);
            if (createHumanTask) {
                // The new review task gets project, environment, group, execution and request ids;
                // instance, package and partial flag feed only the void step above.
                CreateReviewTaskInput createReviewTaskInput = new CreateReviewTaskInput();
                createReviewTaskInput.setEnvironmentId(pEnvironmentId);
                createReviewTaskInput.setProjectId(pProjectId);
                createReviewTaskInput.setReviewGroup(reviewGroup);
                createReviewTaskInput.setWorkflowExecutionId(pWorkflowExecutionId);
                createReviewTaskInput.setWorkflowRequestId(pWorkflowRequestId);
                humanTaskCreated = taskDbAccess.createPreDeployReviewTasks(createReviewTaskInput);
            }
        } else {
            LOG.logFinest(methodName, "No outputs from Predeploy execution, there will be no review tasks.");
        }
        LOG.logFinerExiting(methodName, humanTaskCreated);
        return humanTaskCreated;
    }

    /**
     * Loads the outputs of the predeploy workflow execution once and caches them.
     * @param pWorkflowExecutionId
     * @throws SQLException
     */
    private void populatePredeployWorkflowOutput(long pWorkflowExecutionId) throws SQLException {
        String methodName = "populatePredeployWorkflowOutput";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        // Fetches only while the field is null, so later calls reuse the first result even when a
        // different execution id is passed; a null result from getWorkflowOutputs leads to another
        // fetch on the next call.
        if (mPreDeployOutputs == null) {
            WorkflowExecutionStateDBAccess wfExecDbAccess = new WorkflowExecutionStateDBAccess(getTransaction());
            mPreDeployOutputs = wfExecDbAccess.getWorkflowOutputs(pWorkflowExecutionId);
        }
        LOG.logFinerExiting(methodName, mPreDeployOutputs);
    }

    /**
     * Get the predeploy execution workflow request details and create a new deploy workflow request.
     * @param pPreDeployWorkflowExecutionId
     * @throws SQLException
     */
    public WorkflowRequestDataObject createDeployRequestPostPreDeployReview(Long pPreDeployWorkflowExecutionId) throws SQLException {
        String methodName = "createDeployRequestPostPreDeployReview";
        LOG.logInfoEntering(methodName, pPreDeployWorkflowExecutionId);

        // The id must name an existing execution, since the request id, project id and instance id
        // are read from this row directly.
        WorkflowExecutionDBRow workflowExecutionRow = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPreDeployWorkflowExecutionId);

        //prepare a workflow request
        WorkflowRequestDBAccess wrDbAccess = new WorkflowRequestDBAccess(getTransaction());

        //select pre deploy workflow request from id
        WorkflowRequestDBRow preDeployWorkflowRequestRow =
            wrDbAccess.getWorkflowRequestDBRowById(workflowExecutionRow.getWorkflowRequestId());

        //retrieve deploy package name and version code
        ProjectVersionDBAccess projectVersionDBAccess = new ProjectVersionDBAccess(getTransaction());
        // The predeploy request's project version supplies version id, package name and stream for
        // the deploy request.
        ProjectVersionDBRow projectVersionRow = projectVersionDBAccess.getProjectVersionDBRowById(preDeployWorkflowRequestRow.getProjectVersionId());

        // prepare deploy workflow inputs - >reconcile pre deploy inputs and outputs
        List<CodeValueInputPOJO> deployWFInputs = prepareWorkflowInputsFromPreDeployExecution(workflowExecutionRow);

        // prepare flex fields
        List<CodeValueInputPOJO> flexFields = prepareFlexFieldsFromPreDeployExecution(preDeployWorkflowRequestRow);

        //change tickets
        List<String> tickets = wrDbAccess.getAllTicketsForWorkflowRequest(preDeployWorkflowRequestRow.getWorkflowRequestId());

        //prepare bulk workflow request with single instance id
        DeployWorkflowRequestInput deployRequest = new DeployWorkflowRequestInput();
        deployRequest.setProjectId(preDeployWorkflowRequestRow.getProjectId());
        deployRequest.setEnvironmentId(preDeployWorkflowRequestRow.getEnvironmentId());
        // The force flag is stored as a yes/no string on the request row and converted to a
        // Boolean here.
        deployRequest.setForce(FlexDeployCommonUtils.yesNoStringToBoolean(preDeployWorkflowRequestRow.getForceDeploy()));
        deployRequest.setInputs(deployWFInputs);
        deployRequest.setFlexFields(flexFields);
        deployRequest.setProjectVersionId(projectVersionRow.getProjectVersionId());
        deployRequest.setPackageName(projectVersionRow.getPackageName());
        deployRequest.setProjectStreamId(projectVersionRow.getProjectStreamId());
        // The deploy targets exactly one instance, the one the predeploy execution ran on.
        List<Long> instanceIds = new ArrayList<Long>();
        instanceIds.add(workflowExecutionRow.getInstanceId());
        deployRequest.setInstanceIds(instanceIds);
        deployRequest.setStartDateTime(preDeployWorkflowRequestRow.getRequestedStartTime());
        deployRequest.setChangeTickets(tickets);

        WorkflowRequestDataObject wfRequestObj = wrDbAccess.createDeployRequestPostPreDeployReview(deployRequest, pPreDeployWorkflowExecutionId);

        LOG.logInfoExiting(methodName, wfRequestObj);
        return wfRequestObj;
    }


    // Builds the deploy inputs in the order the active deploy workflow declares them; each value
    // comes from the predeploy request input of the same name and is then replaced by a predeploy
    // output of the same name. Example: declared input DB_USER, predeploy input DB_USER=a marked
    // encrypted, output DB_USER=b gives "b", not encrypted; with no output it stays "a",
    // encrypted; with neither, only the code is set.
    private List<CodeValueInputPOJO> prepareWorkflowInputsFromPreDeployExecution(WorkflowExecutionDBRow pPreDeployWfExecutionRow) throws SQLException {
        String methodName = "prepareWorkflowInputsFromPreDeployExecution";
        LOG.logFinerEntering(methodName, pPreDeployWfExecutionRow);

        //retrieve deploy workflow details - inputs/outputs
        ProjectDBAccess dbAccess = new ProjectDBAccess(getTransaction());
        // The deploy workflow is the project's active workflow of deploy type, not one taken from
        // the predeploy request.
        ProjectWorkflowDBRow deployWFDetailsRow =
            dbAccess.getActiveProjectWorkflowDbRowByType(pPreDeployWfExecutionRow.getProjectId(),
                                                         FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY);

        WorkflowRequestDBAccess wrDbAccess = new WorkflowRequestDBAccess(getTransaction());
        List<WorkflowRequestInputDataObject> wrInputs =
            wrDbAccess.getWorkflowRequestInputs(pPreDeployWfExecutionRow.getWorkflowRequestId());
        // Keyed by input code; if a code repeats, the last input read wins.
        Map<String, CodeValueInputPOJO> predeployWFInputsMap = new HashMap<String, CodeValueInputPOJO>();
        for (WorkflowRequestInputDataObject input : wrInputs) {
            CodeValueInputPOJO cv =
                new CodeValueInputPOJO(input.getWorkflowRequestInputKey(), input.getWorkflowRequestInputValue());
            cv.setEncrypted(input.getIsEncrypted());
            predeployWFInputsMap.put(cv.getCode(), cv);
        }

        // Loads mPreDeployOutputs here as well, so this path works even when the review-task
        // method never ran on this instance.
        populatePredeployWorkflowOutput(pPreDeployWfExecutionRow.getWorkflowExecutionId());
        WorkflowSummary deployWFSummary =
            ActiveWorkflowCache.singleton().getActiveWorkflowSummary(deployWFDetailsRow.getWorkflowId());

        List<CodeValueInputPOJO> deployWFInputs = new ArrayList<CodeValueInputPOJO>();
        for (VariableType variable : deployWFSummary.getInputs()) {
            CodeValueInputPOJO deployInput = new CodeValueInputPOJO();
            CodeValueInputPOJO inputFromPreDeploy = predeployWFInputsMap.get(variable.getName());
            deployInput.setCode(variable.getName());
            if (inputFromPreDeploy != null) {
                deployInput.setValue(inputFromPreDeploy.getValue());
                deployInput.setEncrypted(inputFromPreDeploy.isEncrypted());
            }

            // override value from predeploy outputs
            if (FlexCommonUtils.isNotEmpty(mPreDeployOutputs)) {
                Serializable preDeployOutput = mPreDeployOutputs.get(variable.getName());
                if (preDeployOutput != null) {
                    // Concatenation with an empty string turns the serializable output into text,
                    // and the result is stored unencrypted.
                    deployInput.setValue(preDeployOutput + "");
                    deployInput.setEncrypted(false);
                }
            }

            deployWFInputs.add(deployInput);
            LOG.logFinest(methodName, "Adding input with name {0}", variable.getName());
        }
        LOG.logFinerExiting(methodName, deployWFInputs);
        return deployWFInputs;
    }


    // Copies the predeploy request's flex field values for each active deploy-request flex field
    // definition, returning an empty list when there are no definitions.
    private List<CodeValueInputPOJO> prepareFlexFieldsFromPreDeployExecution(WorkflowRequestDBRow workflowRequestRow) {
        String methodName = "prepareFlexFieldsFromPreDeployExecution";
        LOG.logFinerEntering(methodName, workflowRequestRow);
        List<CodeValueInputPOJO> flexFields = new ArrayList<CodeValueInputPOJO>();
        List<FlexFieldMetadataDataObject> cachedList =
            FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
        if (FlexCommonUtils.isNotEmpty(cachedList)) {
            LOG.logFinest(methodName, "Setting flexfields data on workflow request from previous execution.");
            for (FlexFieldMetadataDataObject flexfield : cachedList) {
                String columnName = flexfield.getColumnName();
                // The index is the text after the last underscore, so a column name ending in "_3"
                // reads attribute "FlexField3"; with no underscore lastIndexOf gives -1 and the
                // whole name is appended.
                String indexNumStr = columnName.substring(columnName.lastIndexOf("_") + 1);
                String flexFieldValue = (String) workflowRequestRow.getAttributeValue("FlexField" + indexNumStr);

                // Values that are empty or fail the datatype check for their field are dropped
                // rather than copied.
                if (FlexCommonUtils.isNotEmpty(flexFieldValue) &&
                    FlexDeployCommonUtils.isValidData(flexfield.getDatatype(), flexFieldValue)) {
                    LOG.logFine(methodName,
                                "Setting flexfield for column {0}, index number {1} with value {2} ", columnName,
                                indexNumStr, flexFieldValue);
                    CodeValueInputPOJO ff = new CodeValueInputPOJO(flexfield.getCode(), flexFieldValue);
                    flexFields.add(ff);
                }
            }
        }
        LOG.logFinerExiting(methodName, flexFields);

        return flexFields;
    }

}
