/*
 * Runs one workflow execution from start to finish and keeps its progress in a state document that
 * it saves as it goes. execute loads the initial data and fills the context's Properties with
 * environment, project, package, folder, user, release and settings values. It then checks that
 * the workflow is active, that no blackout window is in effect and that no earlier package in the
 * group failed. After that it either records a skipped run, or it pulls files, builds the variable
 * map, dispatches each step through processStep and stores outputs, files and reports. Step
 * objects are built with this engine, which exposes its VariableMap, WorkFlowState and step-id
 * counter through getVariables, getWFState and addStepState. Failures during setup or execution
 * are written to the state, and completion then runs under a per-folder lock before the release
 * and post-build follow-up.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.ITSIssue;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.ScmCommit;
import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.artifactrepository.flexdeploy.FlexDeployArtifactRepositoryIntegration;
import jaltenix.fd.model.integration.backuprepository.BackupRepositoryIntegration;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.Inputs;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.model.Steps;
import jaltenix.fd.model.jaxb.workflow.model.VariableScopeEnum;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.model.Variables;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.jaxb.workflow.state.ErrorInfoType;
import jaltenix.fd.model.jaxb.workflow.state.InputState;
import jaltenix.fd.model.jaxb.workflow.state.OutputState;
import jaltenix.fd.model.jaxb.workflow.state.PropertyState;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.StepsState;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.VariableState;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshProjectDataObject;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.pojos.project.ProjectVersionData;
import jaltenix.fd.model.pojos.release.ReleaseBuildMonitor;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.pojos.workflowexecution.WFInput;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequest;
import jaltenix.fd.model.script.PropertyValueEvaluator;
import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.BlackoutWindowAPI;
import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.api.ProjectVersionDataAPI;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.model2.api.WorkflowExecutionReportAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.WorkflowEngineInitialReadDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionPojo;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexUserWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.invokewithretry.CompleteWorkflowAction;
import jaltenix.fd.services.workflow.execution.invokewithretry.UpdatePackageObjectCurrentStatusAction;
import jaltenix.fd.services.workflow.execution.steps.AssignStep;
import jaltenix.fd.services.workflow.execution.steps.IfStep;
import jaltenix.fd.services.workflow.execution.steps.InvokePluginStep;
import jaltenix.fd.services.workflow.execution.steps.InvokeSyncStateStep;
import jaltenix.fd.services.workflow.execution.steps.InvokeTestStep;
import jaltenix.fd.services.workflow.execution.steps.InvokeWorkflowStep;
import jaltenix.fd.services.workflow.execution.steps.RaiseFaultStep;
import jaltenix.fd.services.workflow.execution.steps.Step;
import jaltenix.fd.services.workflow.execution.steps.WaitStep;
import jaltenix.fd.services.workflow.execution.steps.WhileStep;
import jaltenix.fd.services.workflow.execution.steps.prestep.ExportProjectSourcesStep;
import jaltenix.fd.services.workflow.execution.steps.prestep.PostRefreshBuildStep;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.services.SequenceGenerator;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Workflow Engine that executes a workflow
 * 
 * 
 */
public class WorkflowEngine 
{
    private static final String CLZ_NAM = WorkflowEngine.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Holds the variables, inputs and properties that steps see. setupWorkflowVariablesAndInputs
	 * and addVariablesFromProperties fill it, and saveVariableState and
	 * saveOutputsToProjectVersionDataTable read it back. initializeSubWF replaces it with the map
	 * it is given.
	 */
	VariableMap mVariables = new VariableMap();

	/**
	 * The persisted state document for this run. Its status, dates, error info and step list are
	 * saved through saveWorkflowState at initialization, roughly once a second while steps run,
	 * and again at the end.
	 */
	protected WorkFlowState mWFState = new WorkFlowState();

	/**
	 * Id given to the next step state by addStepState. It starts at 1 and rises by one for each
	 * step recorded during the life of this engine instance.
	 */
	protected long mNextStepId = 1;

	/**
	 * The execution record saved together with the state. execute sets it from its argument and
	 * initializeSubWF builds a new one; initializeWFState then replaces its id with the one
	 * returned by the save.
	 */
	protected WorkflowExecution mWFExecution;

	/**
	 * Deploy results that execute reads after the run to update package object statuses for
	 * partial deploy and sync-state workflows. The getter hands out this same list.
	 */
	protected List<DeployResult> mPartialDeployResultList = new ArrayList<DeployResult>();
    /**
     * Package objects before the changed-only filter is applied. It stays null unless
     * prepareForPackageBasedExecution sets the full list or
     * checkGroupRequestIdExecutionForPackages resets it to an empty one.
     */
    protected List<PackageObject> mUnfilteredPackageObjectList = null;

	public WorkflowEngine()
	{
	}

	public WorkflowEngine(WorkFlowState pWorkflowState)
	{
		// Uses the caller's state object in place of the empty default one.
		mWFState = pWorkflowState;
	}

	public List<DeployResult> getPartialDeployResultList() {
		return mPartialDeployResultList;
	}

    public void setUnfilteredPackageObjectList(List<PackageObject> pUnfilteredPackageObjectList) {
        mUnfilteredPackageObjectList = pUnfilteredPackageObjectList;
    }

    public List<PackageObject> getUnfilteredPackageObjectList() {
        return mUnfilteredPackageObjectList;
    }

    public VariableMap getVariables()
	{
		return mVariables;
	}

	/**
	 * Get the Workflow State object
	 * 
	 * @return The Workflow State object
	 */
	public WorkFlowState getWFState()
	{
		return mWFState;
	}
    /**
     * Saves the workflow state
     *
     * @param pWFState
     * @param pWFExecution
     * @return the workflow execution id
     */
	public Long saveWorkflowState(WorkFlowState pWFState, WorkflowExecution pWFExecution)
	{
	    // Each call makes a new API object. The id it returns is the one initializeWFState takes
	    // over as the execution id.
	    return new WorkflowEngineAPI().saveWorkflowState(pWFState, pWFExecution);
	}

	/**
	 * Get the Workflow Execution object
	 * 
	 * @return the Workflow Execution object
	 */
	public WorkflowExecution getWFExecution()
	{
		return mWFExecution;
	}

    private void setReleaseVariablesWorkflowExecutionContext(Properties pProperties, WorkflowEngineInitialReadDataObject initData) {
        RelDefinitionDataObject rel = initData.getReleaseDefinitionDataObject();
        RelSnapshotDataObject snapshot = initData.getSnapshotDataObject();

        // A missing release definition or snapshot gives a null value instead of failing, so
        // non-release runs still pass through this method.
        pProperties.addStringProperty("FD_RELEASE_NAME", rel != null ? rel.getRelName() : null);
        pProperties.addStringProperty("FD_RELEASE_SNAPSHOT_NAME", snapshot != null ? snapshot.getRelSnapshot() : null);
        // The flag stays null without a snapshot. Otherwise the snapshot's duplicate-files boolean
        // becomes "Y" or "N".
        String flag = null;
        if (snapshot != null) {
            flag = (snapshot.getDuplicateFilesFlag() ? "Y" : "N");
        }
        pProperties.addStringProperty("FD_RELEASE_SNAPSHOT_DUPLICATE_FILES", flag);
    }

    private void setFlexFieldsOnWorkflowExecutionContext(Properties properties, Map<String, PropertyValue> pFlexFieldValues) {
        String methodName = "setFlexFieldsOnWorkflowExecutionContext";
        // A null or empty map adds nothing. Each entry keeps its own data type, encryption flag
        // and expression flag, so encrypted flex field values are still marked as encrypted in the
        // properties.
        if (pFlexFieldValues != null && pFlexFieldValues.size() > 0) {
            LOG.logFinest(methodName, "Setting FlexFields on Workflow Execution Context.");
                    for (Map.Entry<String, PropertyValue> entry : pFlexFieldValues.entrySet()) {
                String code = entry.getKey();
                PropertyValue pv = entry.getValue();

                LOG.logFinest(methodName, "Setting {0} for {1}", new Object[]{pv, code});
                properties.addProperty(code, pv.getValue(), pv.getDataType(),
                        pv.isIsEncrypted(), pv.isExpression());
            }
        }
    }

    private void setEmailPropertiesOnWorkflowExecutionContext(Properties properties) {
        // All six values come from the mail settings singleton. Only the password is flagged as
        // encrypted; the port is typed Integer and the TLS flag Boolean, and the rest are Strings.
        properties.addProperty(
                "FD_SMTP_HOST_NAME",
                FlexDeployEMailSettings.singleton().getSMTPHostName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_SMTP_HOST_PORT",
                FlexDeployEMailSettings.singleton().getSMTPPort(), PropertyValue.PropertyTypeEnum.Integer, false, false);
        properties.addProperty(
                "FD_SMTP_USER",
                FlexDeployEMailSettings.singleton().getSmtpUser(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_SMTP_PASSWORD",
                FlexDeployEMailSettings.singleton().getSMTPPassword(), PropertyValue.PropertyTypeEnum.String, true, false);
        properties.addProperty(
                "FD_SMTP_FROM_ADDRESS",
                FlexDeployEMailSettings.singleton().getSMTPFromAddress(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_SMTP_ENABLE_TLS",
                FlexDeployEMailSettings.singleton().getSMTPEnableTLS(), PropertyValue.PropertyTypeEnum.Boolean, false, false);
    }

    private void setProjectVersionDataOnWorkflowExecutionContext(Properties properties, WorkflowEngineInitialReadDataObject initData) {
        List<ProjectVersionData> projectVersionDataList = initData.getProjectVersionData();
        // With a null list nothing is added. Otherwise each stored data row becomes an unencrypted
        // String property named by its own data key.
        if (projectVersionDataList != null) {
            for (ProjectVersionData projectVersionData : projectVersionDataList) {
                properties.addProperty(projectVersionData.getDataKey(),
                        projectVersionData.getDataValue(),
                        PropertyValue.PropertyTypeEnum.String, false, false);
            }
        }
    }

    private void setItsIssuesOnWorkflowExecutionContext(Properties properties, WorkflowEngineInitialReadDataObject initData) {
        List<String> tickets = new ArrayList<String>();
        List<ProjectVersionWorkItemQueryResultRow> workItems = initData.getWorkItems();
        if (workItems != null) {
            for (ProjectVersionWorkItemQueryResultRow workItem : workItems) {
                // Keeps only distinct work item numbers, in the order first seen. Rows T1, T2, T1
                // give "T1,T2". With no rows the joined value is built from an empty list.
                if (!tickets.contains(workItem.getWorkItemNumber())) {
                    tickets.add(workItem.getWorkItemNumber());
                }
            }
        }
        properties.addProperty("FD_ITS_TICKETS",
                FlexCommonUtils.toString(tickets, ","),
                PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setScmRevisionsOnWorkflowExecutionContext(Properties properties, WorkflowEngineInitialReadDataObject initData, WorkflowExecutionContext exContext) {
        List<String> revs = new ArrayList<String>();
        List<ProjectVersionCommitsQueryExtResultRow> commits = initData.getCommits();
        if (commits != null) {
            for (ProjectVersionCommitsQueryExtResultRow commit : commits) {
                // Unlike the ticket list, revisions are not deduplicated. Each commit row adds its
                // revision, abbreviated for the project's SCM type, so the project on the context
                // must already be set.
                revs.add(commit.getAbbreviatedRevision(exContext.getProject().getSCMType()));
            }
        }
        properties.addProperty("FD_SCM_REVISIONS",
                FlexCommonUtils.toString(revs, ","),
                PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setFlexDeploySettingsOnWorkflowExecutionContext(Properties properties) {
        // Log level, server base URL and both REST timeout settings are all passed as String
        // properties, the timeouts included.
        properties.addProperty(
                "FD_PLUGIN_LOG_LEVEL",
                FlexDeploySettings.singleton().getPluginLogLevelConfig(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_SERVER_BASE_URL",
                FlexDeploySettings.singleton().getServerBaseURL(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_REST_CONNECT_TIMEOUT_CONFIG",
                FlexDeploySettings.singleton().getRestConnectTimeoutConfig(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_REST_READ_TIMEOUT_CONFIG",
                FlexDeploySettings.singleton().getRestReadTimeoutConfig(), PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setEnvironmentInstanceAndProjectDetailsOnWorkflowExecutionContext(Properties properties, WorkflowExecutionContext exContext, WorkflowEngineInitialReadDataObject initData) {
        ProjectVersion projectVersion = initData.getProjectVersion();
        // Requires the initial data to carry a project version; the version name is the only value
        // taken from it here.
        String projectVersionName = projectVersion.getProjectVersionName();
        properties.addProperty(
                "FD_ENVIRONMENT_CODE",
                exContext.getEnvironment().getCode(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_ENVIRONMENT_NAME",
                exContext.getEnvironment().getName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_INSTANCE_CODE",
                exContext.getInstance().getCode(), PropertyValue.PropertyTypeEnum.String, false, false);
        // The target group code and name are filled with the same instance code and name as
        // FD_INSTANCE_CODE and FD_INSTANCE_NAME.
        properties.addProperty(
                "FD_TARGET_GROUP_CODE",
                exContext.getInstance().getCode(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_INSTANCE_NAME",
                exContext.getInstance().getName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_TARGET_GROUP_NAME",
                exContext.getInstance().getName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PROJECT_VERSION",
                projectVersionName, PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PROJECT_NAME",
                exContext.getProject().getName(), PropertyValue.PropertyTypeEnum.String, false, false);
        // The numeric project id becomes text by string concatenation.
        properties.addProperty(
                "FD_PROJECT_ID",
                ""+exContext.getProject().getProjectId(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_IS_PARTIAL_DEPLOY",
                exContext.getProject().isPartialDeployment(), PropertyValue.PropertyTypeEnum.Boolean, false, false);
        // The classification is the enum name chosen from three inputs: the partial-deployment
        // flag, the project type and the container-project flag.
        properties.addProperty("FD_PROJECT_CLASSIFICATION",
                ProjectClassificationEnum.getInstance(
                        exContext.getProject().isPartialDeployment(),
                        exContext.getProject().getProjectType(),
                        exContext.getProject().isContainerProject()).name(),
                PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setPackageDetailsOnWorkflowExecutionContext(Properties properties, WorkflowEngineInitialReadDataObject initData) {
        ProjectVersion projectVersion = initData.getProjectVersion();
        // Both the project version and the package details pojo are read from the initial data and
        // used without a null check.
        PackageDetailsResponsePojo projPackage = initData.getPackageDetailsResponsePojo();
        String packageName = projectVersion.getPackageName();
	    properties.addProperty(
	            "FD_ALL_FILES_REQUESTED",
	            projectVersion.getAllFilesRequested(), PropertyValue.PropertyTypeEnum.Boolean, false, false);
        properties.addProperty(
                "FD_PACKAGE_NAME",
                packageName, PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_STATUS",
                projPackage.getPackageStatus(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_DESCRIPTION",
                projPackage.getDescription(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_PATH",
                projPackage.getPackagePath(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_VERSION_SYNTAX",
                projPackage.getVersionSyntax(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_TEST_LEVEL",
                projPackage.getTestLevel(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_PACKAGE_TESTS",
                projPackage.getTests(), PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setCommonDetailsOnWorkflowExecutionContext(Properties properties, WorkflowExecutionContext exContext) {
	    // Force-deploy is only added for deploy or utility workflows, so build and other workflow
	    // types carry no FD_IS_FORCE_DEPLOY property from this method.
	    if (exContext.isDeployOrUtilityWorkflow()) {
            properties.addProperty(
                    "FD_IS_FORCE_DEPLOY",
                    exContext.isForceDeploy(), PropertyValue.PropertyTypeEnum.Boolean, false, false);
	    }
        // Both ids are turned into text by appending an empty string.
        properties.addProperty(
                "FD_WORKFLOW_REQUEST_ID",
                exContext.getWorkflowRequestId() + "", PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_WORKFLOW_EXECUTION_ID",
                exContext.getWorkflowExecutionId() + "", PropertyValue.PropertyTypeEnum.String, false, false);

    }

    private void setFolderDetailsOnWorkflowExecutionContext(Properties properties, WorkflowExecutionContext exContext, WorkflowEngineInitialReadDataObject initData) {
        WorkflowRequest wfRequest = initData.getWorkflowRequest();
        // The application name and id properties carry the same folder values as the folder name
        // and id properties.
        properties.addProperty(
                "FD_APPLICATION_NAME",
                wfRequest.getFolderName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_FOLDER_NAME",
                wfRequest.getFolderName(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_APPLICATION_ID",
                ""+wfRequest.getFolderId(), PropertyValue.PropertyTypeEnum.String, false, false);
        properties.addProperty(
                "FD_FOLDER_ID",
                ""+wfRequest.getFolderId(), PropertyValue.PropertyTypeEnum.String, false, false);
        // Built from the cached folder path plus "/" and the project name. For a folder path "Root
        // / Apps" and project "Billing" the result is "Root/Apps/Billing". If the lookup fails,
        // getFolderPath returns "" and the result is "/Billing".
        properties.addProperty(
                "FD_PROJECT_FULL_PATH",
                getFolderPath(wfRequest.getFolderId()) + "/" + exContext.getProject().getName(),
                PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private void setCMSTicketsOnWorkflowExecutionContext(Properties properties, WorkflowExecutionContext exContext, WorkflowEngineInitialReadDataObject initData) {
        WorkflowRequest wfRequest = initData.getWorkflowRequest();
        // CMS tickets come from the workflow request and are only added for deploy or utility
        // workflows.
        if (exContext.isDeployOrUtilityWorkflow()) {
            properties.addProperty(
                    "FD_CMS_TICKETS",
                    wfRequest.getCMSIssues(), PropertyValue.PropertyTypeEnum.String, false, false);
        }
    }

    private void setSubmitUserDetailsOnWorkflowExecutionContext(Properties properties, WorkflowEngineInitialReadDataObject initData) {
        WorkflowRequest wfRequest = initData.getWorkflowRequest();
        String wfUserName = wfRequest.getCreatedBy();
        properties.addProperty(
                "FD_WF_USER",
                wfUserName, PropertyValue.PropertyTypeEnum.String, false, false);
        String wfUserEmail = null;
        // The user lookup only happens for a non-empty submitter name. The email stays null when
        // the name is empty or the cache has no user for it.
        if(FlexCommonUtils.isNotEmpty(wfUserName))
        {
            FdUserDataObject userDetails = getUserDetails(wfUserName);
            if (userDetails != null) {
                wfUserEmail = userDetails.getEmail();
            }
        }
        properties.addProperty(
                "FD_WF_USER_EMAIL",
                wfUserEmail, PropertyValue.PropertyTypeEnum.String, false, false);
    }

    private String getFolderPath(Long pFolderId) {
        String methodName = "getFolderPath";
        try {
            String path = FolderPathCache.singleton().getFolderPath(pFolderId);
            // Collapses the spaced separator, so "Root / Apps" becomes "Root/Apps" before it is
            // used in FD_PROJECT_FULL_PATH.
            path = path.replace(" / ", "/");
            return path;
        }catch(Exception e){
            // Any lookup failure is only logged at info level, and the empty path lets property
            // setup go on.
            LOG.logInfo(methodName, "Ignore exception " + e);
            return "";
        }
    }

    private FdUserDataObject getUserDetails(String pUserName) {
        String methodName = "getUserDetails";
        LOG.logFinestEntering(methodName, new Object[]{pUserName});
        // Delegates to the user cache; the returned object may be null, and the caller checks for
        // that.
        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUserName);
        LOG.logFinestExiting(methodName, user);
        return user;
    }

	/**
	 * Execute the Workflow
	 * 
	 * @param flow
	 *            The Workflow to execute
	 * @param inputs
	 *            The input values if any
	 * @param exContext
	 *            The workflow execution context
	 * @param pWorkflowExecution
	 *            The workflow execution record
	 * @param pWFIsActive
	 *            Whether the workflow is active
	 */
	public void execute(WorkFlow flow, List<WFInput> inputs, WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution, Boolean pWFIsActive)
	throws FlexWorkflowException
	{
	    // Declared outside the inner try so that postCompleteWorkflowActivities still gets them
	    // after an early failure. It reloads the request and the project version when they are
	    // still null.
	    WorkflowEngineInitialReadDataObject initData = null;
	         Long projectStreamID = null;
	     ProjectVersion projectVersion = null;
	     ProjectStreamDataObject projectBranch = null;
	    WorkflowRequest wfRequest = null;
	    boolean skipDeployment = false;
	    StatusTypeEnum skipDeployReason = null;
		try
		{
            // Must be set first, since initializeWFState, handleExecutionFailure and the
            // completion step all read and update this record.
            mWFExecution = pWorkflowExecution;

            // Tells handleExecutionFailure whether the state was already initialized and saved, so
            // it is not initialized twice.
            boolean wfStateInited = false;
            boolean isDeployingSameProjectVersion = false;

            try {
                // One call loads the project version, branch, request, properties, work items,
                // commits and release data that the setters below read.
                initData = new WorkflowEngineAPI().initialize(exContext, pWorkflowExecution);

                projectVersion = initData.getProjectVersion();
                projectBranch = initData.getProjectBranch();
                wfRequest = initData.getWorkflowRequest();
                projectStreamID = wfRequest.getProjectStreamId();

                String packageName = projectVersion.getPackageName();

                Properties properties = initData.getProperties();

                // Runs before evaluatePropertyValues, so the property set passed to the evaluator
                // already holds these added values.
                initializeForExecution(initData, exContext, projectVersion, wfRequest, properties);

                getWFExecution().setProjectStreamID(projectStreamID);
                // The folder id copied here is also the one that later picks the completion lock.
                mWFExecution.setFolderId(wfRequest.getFolderId());
                
                // Must run before the branch below, which reads isPostRefresh to choose the
                // post-refresh build path.
                initializeForPostRefresh(initData, exContext, wfRequest);

                // The evaluator returns the Properties object to use from here on, and that object
                // is what goes onto the context.
                properties = evaluatePropertyValues(exContext, wfRequest,
                        properties, projectVersion, projectBranch);

                //throw exception if workflow is not active
                if( !pWFIsActive )
                {
                    // An inactive workflow is reported by throwing, which sends it to
                    // handleExecutionFailure as a failure rather than down the skip path below.
                    skipDeployment = true;
                    throw new FlexWorkflowException("None", "FDSV-00110",
                            "The workflow :" + flow.getName() + " is not active, please use a active workflow.");
                }

                //====================================================================
                // Throw exception if Target has a Blackout Window in Effect
                //====================================================================
                BlackoutWindowDataObject bo = new BlackoutWindowAPI().getCurrentBlackoutForTarget(mWFExecution.getEnvironmentID(), mWFExecution.getInstanceID());
                // Any current blackout window on this environment and target group fails the run,
                // and its message is appended to the error detail.
                if (bo != null)
                {
                    throw new FlexWorkflowException( "None", "FDSV-00113", "The Target specified, Environment [" + mWFExecution.getEnvironmentID() + "], Target Group [" + mWFExecution.getInstanceID() + "] is in a Blackout Window. - " + bo.getMessage());
                }

                checkGroupRequestIdExecutionForPackages(exContext, wfRequest);

                // The context receives the evaluated properties before variables are built,
                // because addVariablesFromProperties reads them from the context.
                exContext.setProperties(properties);

                isDeployingSameProjectVersion = isDeployingSameVersionForStandardProject(initData, exContext, pWorkflowExecution);

    			//If we are deploying the standard project which is
    			//already deployed on this instance, skip deployment
                // unless force deploy.
                if(isDeployingSameProjectVersion && !wfRequest.getForceDeploy())
                {
                    // Example: a full-deploy project whose last deployed version id is 77,
                    // deploying version 77 without force-deploy, is skipped and recorded as
                    // ALREADY_DEPLOYED.
                    skipDeployment = true;
                    skipDeployReason = StatusTypeEnum.ALREADY_DEPLOYED;
                }

                if(skipDeployment)
                {
                    // The skip path only records the state; no files are pulled, no steps run and
                    // nothing is stored.
                    initializeWFState(flow.getName(), true, skipDeployReason, exContext);
                    wfStateInited = true;
                }
                else
                {
                    // Artifacts and backups must be on local disk before any step runs, because
                    // deploy and test steps work from these directories.
                    getFilesFromRepository(exContext, pWorkflowExecution);

                    setupWorkflowVariablesAndInputs(flow.getVariables(), flow.getInputs(), inputs);

                    // Properties are added after the declared variables and inputs have been put
                    // in the map.
                    mVariables.addVariablesFromProperties(exContext.getProperties());

                    // The state is saved as Running here, before package preparation, so a failure
                    // in that preparation is recorded against a state that already has an id.
                    initializeWFState(flow.getName(), false, null, exContext);
                    wfStateInited = true;

                    // Needs the variable map filled above, because the package object queries are
                    // filtered with project and instance property values taken from it.
                    prepareForPackageBasedExecution(exContext, pWorkflowExecution, projectStreamID, projectVersion, packageName);

                    // Partial-deployment builds that belong to a post-refresh run replace the
                    // workflow's own steps with a single PostRefreshBuildStep.
                    if (exContext.isPostRefresh() && exContext.isBuildWorkflow() && exContext.getProject().isPartialDeployment()) {
                        executeForPostRefreshBuild(flow, exContext);
                    } else {
                        executeInternal(flow, exContext);
                    }

                    // executeInternal records step failures instead of throwing them, so these
                    // storage and cleanup calls also run after a failed run; saveFilesToRepository
                    // checks the status itself.
                    saveFilesToRepository(exContext, pWorkflowExecution);

                    saveReportFiles(exContext);

                    saveOutputsToProjectVersionDataTable(projectVersion, exContext);

                    deleteWorkingArtifactFiles(exContext);

                    deleteWorkingBackupFiles(exContext);
                }
            } catch (Exception ex) {
                // The handler records and saves the failure but does not rethrow the original
                // exception, so execution continues to the completion phase below.
                handleExecutionFailure(ex, flow, exContext, wfStateInited);
            }

            // lock per folder, so only one thread at a time completes workflows of that folder.
            final Object lockObject = pWorkflowExecution.getFolderId() != null ? pWorkflowExecution.getFolderId().toString().intern()
                    : Long.toString(1).intern();

            try {
                // Package object statuses are updated before the lock is taken, and only for
                // partial-deployment deploy or sync-state workflows.
                if (exContext.getProject().isPartialDeployment() && (exContext.isDeployWorkflow() || exContext.isSyncStateWorkflow())) {
                    updatePackageObjectCurrentStatus(exContext, getPartialDeployResultList());
                }
                // The folder id text is interned, so equal ids share one lock object; for example,
                // two executions in folder 42 both lock on "42". A null folder id uses "1", which
                // is the same lock as folder 1.
                synchronized (lockObject) {
                    LOG.logInfo("execute", "!LOCK!: Entering Lock - " + pWorkflowExecution.getWorkflowExecutionID());
                    completeWorkflow(exContext, pWorkflowExecution, isDeployingSameProjectVersion);
                    LOG.logInfo("execute", "!LOCK!: Exiting Lock - " + pWorkflowExecution.getWorkflowExecutionID());
                }
            } finally {
                // Runs even when completion throws, so release snapshot status and post-build
                // follow-up are still attempted.
                postCompleteWorkflowActivities(exContext, pWorkflowExecution, projectStreamID, projectVersion, wfRequest);
            }

		}
		catch (Exception ex) {
            // An exception that is already a FlexWorkflowException passes through with its own
            // code; anything else is wrapped under FDSV-00101.
            throw handleException("None", "FDSV-00101",
                    "Unknown Error setting up Workflow, WFExecutionIds = " + exContext.getWorkflowExecutionId(), ex);
        }
	}

    private void handleExecutionFailure(Exception ex, WorkFlow flow, WorkflowExecutionContext exContext,
            boolean wfStateInited) throws FlexWorkflowException {
        // The end time is set first, so the saved record shows when the failure happened.
        mWFState.setEndDate(new GregorianCalendar());
        mWFExecution.setEndTime(new Timestamp(mWFState.getEndDate()
                .getTimeInMillis()));
    
        if (!wfStateInited) {
            // A failure before initialization still needs a saved state with a start date and an
            // execution id before the error can be attached to it.
            initializeWFState(flow.getName(), false, null, exContext);
        }
    
        if (!FlexWorkflowException.class.isInstance(ex)) {
            // Non-workflow exceptions are wrapped under FDSV-00109 with a stack trace. The status
            // set inside that call is then set again below.
            setErrorInfoOnWFState(ex);
        }
    
        // Abort exceptions become ABORTED and Aborted; every other exception becomes FAILURE and
        // Failure.
        if (FlexAbortWorkflowException.class.isInstance(ex)) {
            mWFState.setStatus(StatusTypeEnum.ABORTED);
            mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Aborted);
        } else {
            mWFState.setStatus(StatusTypeEnum.FAILURE);
            mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Failure);
        }
    
        if (FlexWorkflowException.class.isInstance(ex)) {
            FlexWorkflowException wfExc = (FlexWorkflowException) ex;
            // Workflow exceptions get error info with their own code, message and step id. The
            // stack trace is kept here even for user exceptions, which setErrorInfoOnWFState
            // leaves out.
            ErrorInfoType errorInfo = new ErrorInfoType();
            errorInfo.setErrorCode(wfExc.getCode());
            errorInfo.setErrorDetail(wfExc.getMessage());
            errorInfo.setStepId(wfExc.getStepId());
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            wfExc.printStackTrace(pw);
            errorInfo.setStackTrace(sw.toString());
            mWFState.setErrorInfo(errorInfo);
        }
    
        // Saving here is what makes the failure visible; the exception built below is not thrown.
        saveWorkflowState(mWFState, mWFExecution);
    
        handleException("None", "FDSV-00100",
                "Unknown Error setting up Workflow" + exContext.getWorkflowExecutionId(), ex);
    }

    private void saveFilesToRepository(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution) throws FlexCheckedException {
        // Artifacts are stored only after a successful build. A failed build keeps nothing in the
        // artifact repository.
        if (mWFState.getStatus().equals(StatusTypeEnum.SUCCESS) && exContext.isBuildWorkflow()) {
            FlexDeployArtifactRepositoryIntegration repository = new FlexDeployArtifactRepositoryIntegration();
            repository.putFilesIntoRepository(exContext.getProject().getProjectId(), pWorkflowExecution.getProjectVersionID(), new File(exContext.getArtifactsDirectory()));
        }

        // Backups are stored for deploy and pre-deploy workflows whatever the final status, so a
        // failed deploy also stores what it backed up.
        if (exContext.isDeployOrPreDeployWorkflow()) {
            BackupRepositoryIntegration repository = new BackupRepositoryIntegration();
            repository.putFilesIntoRepository(pWorkflowExecution.getProjectID(), pWorkflowExecution.getProjectVersionID(), pWorkflowExecution.getEnvironmentID(), new File(exContext.getBackupsDirectory()));
        }
    }

    private void prepareForPackageBasedExecution(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution, Long projectStreamID, ProjectVersion projectVersion, String packageName) throws FlexWorkflowException, FlexCheckedException {
        // Only partial-deployment projects use package objects. For other projects this method
        // leaves the context unchanged.
        if (exContext.getProject().isPartialDeployment()) {

            // get the project version level/branch level/instance level properties.
            Map<String, VariableValue> projectAndCurrentInstanceProperties =
                    mVariables.filterProjectAndCurrentInstanceProperties(exContext.getInstance().getCode());

            if (exContext.isBuildWorkflow()) {
                // The same list object is put on the context and then trimmed below, so removals
                // also show up in the context's package objects.
                List<PackageObject> packageObjects = new WorkflowEngineAPI().getPackageObjectsForProjectVersion(projectVersion.getProjectVersionId(), projectAndCurrentInstanceProperties);
                exContext.setPackageObjects(packageObjects);

                // Returns the objects that could not be copied from earlier version artifacts;
                // only those are passed to the source export below.
                List<PackageObject> pPackageObjectsFromSCM = getFilesFromArtifactsIfRequired(packageObjects, exContext);

                ProjectBuildRequestInput input = new ProjectBuildRequestInput();
                input.setProjectId(exContext.getProject().getProjectId());
                input.setProjectStreamId(projectStreamID);
                input.setPackageName(packageName);
                input.setPackageDetails(packageObjects);
                ProjectSCMInfo scmInfo = new ProjectAPI().getProjectSCMInfo(input, true, true, false);
    
                // With SCM type NONE there is no export, and package objects keep the values
                // loaded above.
                if (!scmInfo.getSCMType().equals(SCMTypeEnum.NONE)) {
                    ExportProjectSourcesStep exportProjectSourcesStep = new ExportProjectSourcesStep(this);
                    List<PackageObject> updatedPackageObjects = exportProjectSourcesStep.executeStep(exContext, this, pPackageObjectsFromSCM, scmInfo);
    
                    // Only objects the export changed are written back, and an empty result skips
                    // the database call.
                    if (updatedPackageObjects.size() > 0) {
                        new WorkflowEngineAPI().updatePackageObjects(updatedPackageObjects);
                    }
    
                    List<PackageObject> removePackageObjects = exportProjectSourcesStep.getRemovePackageObjectsFromAllFilesRequest();
                    // Objects the export marks for removal are deleted from the database and taken
                    // out of both lists, so later steps never see them.
                    if (!removePackageObjects.isEmpty()) {
                        new WorkflowEngineAPI().deletePackageObjects(removePackageObjects);
                        pPackageObjectsFromSCM.removeAll(removePackageObjects);
                        packageObjects.removeAll(removePackageObjects);
                    }
    
                    // Records the revisions the export collected for each project object against
                    // this project version.
                    new WorkflowEngineAPI().updateProjectObjectRevisions(pWorkflowExecution.getProjectVersionID(), scmInfo.getEvaluatedProjectSCMDetails(), exportProjectSourcesStep.getProjectObjectRevisions());
                }
            } else if (exContext.isDeployOrPreDeployWorkflow() || exContext.isTestWorkflow() || exContext.isSyncStateWorkflow()) {
                List<PackageObject> pPackageObjects = new WorkflowEngineAPI().getPackageObjectsForDeployment(projectVersion.getProjectVersionId(),
                        projectAndCurrentInstanceProperties, pWorkflowExecution.getInstanceID(),
                        exContext.getEnvironment().getEnvironmentID(), exContext.getProject().getProjectId());

                // The context receives the filtered list, while the full list is kept through
                // setUnfilteredPackageObjectList.
                List<PackageObject> filteredPackageObjectList = filterChangedPackageObjects(exContext, pPackageObjects);
                setUnfilteredPackageObjectList(pPackageObjects);

                exContext.setPackageObjects(filteredPackageObjectList);
            }
        }
    }

    private void checkGroupRequestIdExecutionForPackages(WorkflowExecutionContext exContext,
            WorkflowRequest wfRequest) throws FlexWorkflowException {
        // Applies only to partial deploy or pre-deploy requests with stop-on-package-error set to
        // true; a null flag counts as false.
        if (exContext.getProject().isPartialDeployment() && exContext.isDeployOrPreDeployWorkflow()
                && wfRequest.getStopOnPkgError() != null
                && wfRequest.getStopOnPkgError()) {

            // The unfiltered list is reset to empty before the group check, so a thrown error
            // leaves an empty list rather than null.
            setUnfilteredPackageObjectList(new ArrayList<PackageObject>());

            // Fails this request when another request in the same group has already failed its
            // package deployment.
            if(new WorkflowEngineAPI().hasWFRequestFailedForPackageDeploymentRequest(wfRequest.getGroupRequestId()))
            {
                boolean skipDeployment = true;
                throw new jaltenix.fd.services.workflow.exception.FlexWorkflowException("None",
                     "FDSV-00112",
                     "Workflow Failed because of a previous package failing from the same partial " +
                     "deployment request");
            }
        }

    }

    private void getFilesFromRepository(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution) throws FlexCheckedException {
        final String methodName = "getFilesFromRepository";
     // Bring all the needed objects to the local machine
        if(exContext.isDeployOrPreDeployWorkflow()||exContext.isTestWorkflow())
        {
            // Utility projects have no artifacts. Other projects on deploy, pre-deploy or test
            // runs pull both the version's artifacts and the environment's backups into the
            // context directories.
            if (FlexDeployModelConstants.UTILITY_PROJECT_TYPE.equals(exContext.getProject().getProjectType())) {
                LOG.logInfo(methodName, "No artifacts for Utility project {0}", new Object[]{exContext.getProject()});
            } else {
                FlexDeployArtifactRepositoryIntegration repository = new FlexDeployArtifactRepositoryIntegration();
                repository.getFilesFromRepository(exContext.getProject().getProjectId(), pWorkflowExecution.getProjectVersionID(), new File(exContext.getArtifactsDirectory()));
                BackupRepositoryIntegration backupRepo = new BackupRepositoryIntegration();
                //Get files from repository.
                backupRepo.getFilesFromRepository(pWorkflowExecution.getProjectID(), pWorkflowExecution.getProjectVersionID(), pWorkflowExecution.getEnvironmentID(), new File(exContext.getBackupsDirectory()));
            }
        }
    }

    /**
     * Returns false for test workflows and for partial-deployment projects. For full-deploy
     * projects it is true only when the previously deployed version id equals this execution's
     * version id.
     */
    private boolean isDeployingSameVersionForStandardProject(WorkflowEngineInitialReadDataObject initData, WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution) {
        boolean isDeployingSameProjectVersion = false;

        if(!exContext.isTestWorkflow())
        {
            Long previousProjectVersion = null;
            if(!exContext.getProject().isPartialDeployment())
            {
                previousProjectVersion = initData.getPreviousProjectVersionForFullDeployProject();
            }

            if(!exContext.getProject().isPartialDeployment())
            {
                if( previousProjectVersion != null
                        && pWorkflowExecution.getProjectVersionID().longValue() == previousProjectVersion.longValue() )
                {
                    isDeployingSameProjectVersion = true;
                }
            }
        }
        return isDeployingSameProjectVersion;
    }

    /**
     * Passes environment, instance, project, folder, version and branch values to the evaluator.
     * The branch object is used without a null check, so the initial data must supply it.
     */
    private Properties evaluatePropertyValues(WorkflowExecutionContext exContext, WorkflowRequest wfRequest,
            Properties properties, ProjectVersion pProjectVersion,
            ProjectStreamDataObject pProjectBranch) {
        final String methodName = "evaluatePropertyValues";
        // Evaluate property expressions if any
	    LOG.logFinest(methodName, "Evaluate property expressions if any.");
	    properties = evaluatePropertyExpressions(properties,
	            exContext.getEnvironment().getCode(), exContext.getInstance().getCode(),
            exContext.getProject().getName(), 
            wfRequest.getFolderName(), 
            pProjectVersion.getProjectVersionName(),
            pProjectBranch.getBranchName(),
            pProjectBranch.getAttribute1(),
            pProjectBranch.getAttribute2(),
            pProjectBranch.getAttribute3());
	    // After evaluating, clear updates
        properties.clearUpdates();
        return properties;
    }
	private void initializeForPostRefresh(WorkflowEngineInitialReadDataObject initData, WorkflowExecutionContext exContext, WorkflowRequest wfRequest) {
		// Defaults to false. Only requests that belong to a group and have post-refresh data turn
		// the flag on.
		exContext.setPostRefresh(false);
		if (wfRequest.getGroupRequestId() != null) {
            PostRefreshProjectDataObject postRefreshProjectData = initData.getPostRefresh();
            exContext.setPostRefresh(postRefreshProjectData != null);
        }
	}

	private void initializeForExecution(WorkflowEngineInitialReadDataObject initData,
			WorkflowExecutionContext exContext, ProjectVersion projectVersion, WorkflowRequest wfRequest, Properties properties) {
		setProjectVersionDataOnWorkflowExecutionContext(properties, initData);

		setEnvironmentInstanceAndProjectDetailsOnWorkflowExecutionContext(properties, exContext, initData);

		setPackageDetailsOnWorkflowExecutionContext(properties, initData);

		setCommonDetailsOnWorkflowExecutionContext(properties, exContext);

		// Set email configuration properties
		setEmailPropertiesOnWorkflowExecutionContext(properties);

		// Set flexdeploy configuration properties
		setFlexDeploySettingsOnWorkflowExecutionContext(properties);

		// Project version flex fields are added only for deploy or utility workflows. Request flex
		// fields are added further down for every workflow type.
		if (exContext.isDeployOrUtilityWorkflow()) {
            setFlexFieldsOnWorkflowExecutionContext(properties, projectVersion.getFlexFieldValues());
		}

		setFolderDetailsOnWorkflowExecutionContext(properties, exContext, initData);

		setCMSTicketsOnWorkflowExecutionContext(properties, exContext, initData);

		setItsIssuesOnWorkflowExecutionContext(properties, initData);
		
		// The same work item rows also become ITSIssue objects on the context, deduplicated by
		// work item number just like FD_ITS_TICKETS.
		populateItsIssueDataOnWorkflowExecutionContext(exContext, initData);

		setScmRevisionsOnWorkflowExecutionContext(properties, initData, exContext);
		
		populateScmCommitDataOnWorkflowExecutionContext(exContext, initData);

		setFlexFieldsOnWorkflowExecutionContext(properties, wfRequest.getFlexFieldValues());

        setReleaseVariablesWorkflowExecutionContext(properties, initData);

		setSubmitUserDetailsOnWorkflowExecutionContext(properties, initData);
	}

    private List<PackageObject> filterChangedPackageObjects(WorkflowExecutionContext exContext, List<PackageObject> pPackageObjects) {
        List<PackageObject> filteredPackageObjectList = new ArrayList<PackageObject>();
        // With force-deploy the given list object itself is returned. Otherwise a new list holds
        // only the objects marked as changed, so an unchanged package gives an empty list.
        if(exContext.isForceDeploy())
        {
            filteredPackageObjectList = pPackageObjects;
        }
        else
        {
            for(PackageObject packageObject: pPackageObjects)
            {
                if(packageObject.isChanged())
                {
                    filteredPackageObjectList.add(packageObject);
                }
            }
        }
        return filteredPackageObjectList;
    }

	private void postCompleteWorkflowActivities(WorkflowExecutionContext pExContext,
			WorkflowExecution pWorkflowExecution, Long pProjectStreamID, ProjectVersion pProjectVersion, WorkflowRequest pWfRequest) throws FlexCheckedException {
		final String methodName = "postCompleteWorkflowActivities";

		LOG.logFinestEntering(methodName, pExContext, pWorkflowExecution, pProjectStreamID, pProjectVersion, pWfRequest);
		// If the workflow failed before loading the WF Request or Project Version,
		// load them from database to trigger post build deploy and update release snapshot version status.
		if (pWfRequest == null) {
			// A failure before initial data was loaded leaves the request null, so it is read back
			// with its flex fields using the request id and the workflow type name.
			LOG.logInfo(methodName,
					"Workflow request is not yet queried, read it from database request id {0}, type {1}",
					pWorkflowExecution.getWorkflowRequestID(), pExContext.getWorkflowType());
			pWfRequest = new WorkflowRequestAPI().getWorkflowRequestWithFlexFields(
					pWorkflowExecution.getWorkflowRequestID(),
					Project.ProjectWFTypeEnum.valueOf(pExContext.getWorkflowType()));
		}
		if (pProjectVersion == null) {
			LOG.logInfo(methodName,
					"Project Version is not yet queried, read it from database project version id {0}",
					new Object[]{pWorkflowExecution.getProjectVersionID()});
			// Likewise, a missing project version is read back by id, because the release snapshot
			// update needs its package name.
			pProjectVersion = new ProjectVersionAPI().getProjectVersion(pWorkflowExecution.getProjectVersionID());
		}

        //If this is a build request part of a release
        //update release snapshot version status to failed if error occurred during workflow.
        updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(pWfRequest, pExContext, pWorkflowExecution, pProjectVersion);


        // Release monitor rows and post-build deploy requests are only created after a successful
        // build.
        if (pExContext.isBuildWorkflow() && mWFState.getStatus().equals(StatusTypeEnum.SUCCESS)) {

			// if this is part of a release create a release build monitor entry
			createReleaseBuildMonitorRowIfNecessary(pWfRequest, pExContext, pWorkflowExecution, pProjectVersion);

			//If no release definition associated, trigger the post build deploy request
			if (pProjectStreamID != null && pWfRequest != null
					&& pWfRequest.getReleaseDefinitionId() == null) {
				// Runs only when a project stream id is known and the request has no release
				// definition. Builds that belong to a release are logged and skipped.
				triggerPostBuildDeployRequest(pWorkflowExecution, pProjectStreamID);
			} else {
				LOG.logInfo(methodName,
						"Skip post build request as build is associated with release for Project {0}",
						new Object[]{pWorkflowExecution.getProjectID()});
			}
		}
		LOG.logFinestExiting(methodName);
	}

	private void triggerPostBuildDeployRequest(WorkflowExecution pWorkflowExecution,
			Long projectStreamID) {
		final String methodName = "triggerPostBuildDeployRequest";
		LOG.logFinestEntering(methodName, pWorkflowExecution, projectStreamID);
        try{
            // Failures are logged and ignored, so a failed trigger does not change the outcome of
            // the build that just finished.
            new WorkflowRequestAPI().triggerPostBuildDeployRequest(pWorkflowExecution.getProjectID(), projectStreamID, pWorkflowExecution.getProjectVersionID());
        } catch( Exception e ) {
            LOG.logInfo(methodName, "Ignoring exception in "+methodName, e);
        }
	    LOG.logFinestExiting(methodName);
	}

	private void completeWorkflow(WorkflowExecutionContext exContext,
			WorkflowExecution pWorkflowExecution, boolean isDeployingSameProjectVersion ) throws FlexCheckedException {
		final String methodName = "completeWorkflow";
		LOG.logFinestEntering(methodName, exContext, pWorkflowExecution, isDeployingSameProjectVersion);
		// Hands over the execution, the same-version flag and the final state; execute calls this
		// inside the folder lock.
		CompleteWorkflowAction completeWorkflowAction = new CompleteWorkflowAction(pWorkflowExecution, isDeployingSameProjectVersion, mWFState, exContext);
		completeWorkflowAction.invoke();
		LOG.logFinestExiting(methodName);
	}

	private void updatePackageObjectCurrentStatus(WorkflowExecutionContext pExContext, List<DeployResult> pResult) throws FlexCheckedException {
        final String methodName = "updatePackageObjectCurrentStatus";

	    LOG.logFinestEntering(methodName, pExContext, pResult);
        // The deploy results list passed in is the engine's partial deploy result list, which by
        // now holds what the steps reported.
        UpdatePackageObjectCurrentStatusAction action =  new UpdatePackageObjectCurrentStatusAction();
        action.setExecutionContext(pExContext);
        action.setDeployResult(pResult);
        action.invoke();
	    LOG.logFinestExiting(methodName);
	}

	private void createReleaseBuildMonitorRowIfNecessary(WorkflowRequest pWfRequest, WorkflowExecutionContext pExContext, WorkflowExecution pWorkflowExecution, ProjectVersion pProjectVersion) {
		final String methodName = "createReleaseBuildMonitorRowIfNecessary";

        // Only requests tied to a release definition get a monitor row, and errors are logged
        // rather than thrown.
        if (pWfRequest != null && pWfRequest.getReleaseDefinitionId() != null) {
            try{
                ReleaseBuildMonitor releaseBuildMonitor = new ReleaseBuildMonitor();
                releaseBuildMonitor.setProjectId(pWorkflowExecution.getProjectID());
                releaseBuildMonitor.setProjectStreamId(pWorkflowExecution.getProjectStreamID());
                releaseBuildMonitor.setProjectVersionId(pWorkflowExecution.getProjectVersionID());
                // The package name is set only for partial-deployment projects with a known
                // project version.
                if (pExContext.getProject().isPartialDeployment() && pProjectVersion != null) {
                    releaseBuildMonitor.setPackageName(pProjectVersion.getPackageName());
                }
                releaseBuildMonitor.setReleaseDefinitionId(pWfRequest.getReleaseDefinitionId());
                releaseBuildMonitor.setReleaseSnapshotId(pWfRequest.getReleaseSnapshotId());
                releaseBuildMonitor.setWorkflowRequestId(pWorkflowExecution.getWorkflowRequestID());
                new WorkflowEngineAPI().createBuildMonitor(releaseBuildMonitor);
            }catch( Exception e ) {
                LOG.logInfo(methodName, "Ignoring exception in "+methodName, e);
            }
        }
    }

	private void updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(WorkflowRequest pWfRequest, WorkflowExecutionContext pExContext, WorkflowExecution pWorkflowExecution, ProjectVersion pProjectVersion) {
		final String methodName = "updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted";
		LOG.logFinestEntering(methodName, pWfRequest, pExContext, pWorkflowExecution, pProjectVersion);


		LOG.logInfo(methodName, "Workflow State {0}", new Object[]{mWFState.getStatus()});
        // Only failed or aborted builds that belong to a release snapshot mark the snapshot
        // version FAILED. Any error, including a missing project version, is logged as a warning.
        if (pExContext.isBuildWorkflow()
                && pWfRequest != null
                && pWfRequest.getReleaseSnapshotId() != null
                && (StatusTypeEnum.FAILURE.equals(mWFState.getStatus()) || StatusTypeEnum.ABORTED
                        .equals(mWFState.getStatus()))) {

            try{
                Long snapshotId = pWfRequest.getReleaseSnapshotId();
                Long projectId = pWorkflowExecution.getProjectID();
                boolean isPartialDeploy = pExContext.getProject().isPartialDeployment();
                String packageName = pProjectVersion.getPackageName();
                new WorkflowEngineAPI()
                        .updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(
                                snapshotId, projectId, isPartialDeploy, packageName,
                                ReleaseSnapshotVersionStatusEnum.FAILED);
            } catch (Exception e){
                LOG.logWarning(methodName, "Ignoring exception in "+methodName, e);
            }

        }
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Initialize the Workflow State and save it
	 * 
	 * @param pWorkflowName
	 *            The name of the workflow
	 * @param pSkipDeployment
	 *            Whether the execution is skipped
	 * @param pSkippedStatus
	 *            The status to set when skipped
	 * @param pExContext
	 *            The workflow execution context
	 * @throws jaltenix.fd.services.workflow.exception.FlexWorkflowException
	 */
	public void initializeWFState(String pWorkflowName, boolean pSkipDeployment, StatusTypeEnum pSkippedStatus, WorkflowExecutionContext pExContext)
			throws FlexWorkflowException {
		try {
			// A new StepsState replaces any earlier one, so step states recorded before this call
			// are dropped.
			mWFState.setStartDate(new GregorianCalendar());
			StepsState stepsState = new StepsState();
			mWFState.setStepsState(stepsState);
			mWFExecution.setStartTime(new Timestamp(mWFState.getStartDate().getTimeInMillis()));
			mWFState.setName(pWorkflowName);
			if(pSkipDeployment)
			{
				// A skipped run is saved as a successful execution, while the state keeps the skip
				// reason. Start and end dates are both set at once.
				mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Success);
				mWFState.setStatus(pSkippedStatus);
				mWFState.setEndDate(new GregorianCalendar());
				mWFExecution.setEndTime(new Timestamp(mWFState.getEndDate().getTimeInMillis()));
			}
			else
			{
    			mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Running);
    			mWFState.setStatus(StatusTypeEnum.RUNNING);
			}
			mWFExecution.setEnvironmentID(mWFExecution.getEnvironmentID());
			mWFExecution.setInstanceID(mWFExecution.getInstanceID());
			
			// The context's id is saved first, and the save returns the id that both the record
			// and the state then use.
			mWFExecution.setWorkflowExecutionID(pExContext.getWorkflowExecutionId());
			Long wfExId = saveWorkflowState(mWFState, mWFExecution);
			mWFExecution.setWorkflowExecutionID(wfExId);
			mWFState.setWorkflowExecutionId(Long.toString(wfExId));
		} catch (Exception ex) {
			throw handleException("None", "FDSV-00103",
					"Initializing the Workflow State Error" + pExContext.getWorkflowExecutionId(), ex);
		}
	}

    private void updateDuration(StepStateType stepState, long startTime) {
        int stepCount = mWFState.getStepsState().getStepState().size();

        // add duration only if the step is executed.
        if (stepCount > 0) {
            // When the step threw before returning its state, the last recorded step state gets
            // the duration. With no recorded steps nothing is updated.
            if (stepState == null) {
                stepState = mWFState.getStepsState().getStepState().get(stepCount - 1);
            }
            long endTime = System.currentTimeMillis();
            // Example: a step that started at 5000 ms and ends at 5250 ms records a duration of
            // 250 ms.
            stepState.setDurationInMillis(endTime - startTime);
        }
    }
	/**
	 * Execute the Workflow
	 * 
	 * @param pFlow
	 *            The Workflow to execute
	 * @param pExContext
	 *            The workflow execution context
	 * @throws FlexWorkflowException
	 */
	public void executeInternal(WorkFlow pFlow, WorkflowExecutionContext pExContext)
	throws FlexWorkflowException {
		try {
			try {
				// The deploy instance code is set before any step runs, so property lookups during
				// steps resolve against this instance.
				mVariables.setDeployInstanceCode(pExContext.getInstance().getCode());
				processMultipleSteps(pFlow.getSteps(), pExContext);
				mWFState.setStatus(StatusTypeEnum.SUCCESS);
				mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Success);
			} catch (FlexWorkflowException fwEx) {
				// A step failure is recorded as FAILURE or ABORTED and not thrown. Variables and
				// the end date are still saved below.
				setErrorInfoOnWFState(fwEx);
			}

			// Variable state is captured whatever the outcome, so outputs and inputs show up even
			// for failed runs.
			saveVariableState(pFlow);

			// Save end date
			mWFState.setEndDate(new GregorianCalendar());
			mWFExecution.setEndTime(new Timestamp(mWFState.getEndDate().getTimeInMillis()));
			saveWorkflowState(mWFState, mWFExecution);
		} catch (Exception ex) {
			throw handleException("None", "FDSV-00102",
					"Unknown Error executing internal Workflow" + pExContext.getWorkflowExecutionId(), ex);
		}
	}

    private void executeForPostRefreshBuild(WorkFlow pFlow, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
        try {
            StepStateType stepState = null;
            try {
                mVariables.setDeployInstanceCode(pExContext.getInstance().getCode());
                long startTime = System.currentTimeMillis();
                try {
                    stepState = new PostRefreshBuildStep(this).executeStep(pExContext);
                } finally {
                    // The duration is recorded even when the step throws; a null step state falls
                    // back to the last recorded step.
                    updateDuration(stepState, startTime);
                }
                mWFState.setStatus(StatusTypeEnum.SUCCESS);
                mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Success);
            } catch (FlexWorkflowException fwEx) {
                setErrorInfoOnWFState(fwEx);
            }

            saveVariableState(pFlow);

            // Save end date
            mWFState.setEndDate(new GregorianCalendar());
            mWFExecution.setEndTime(new Timestamp(mWFState.getEndDate().getTimeInMillis()));
            saveWorkflowState(mWFState, mWFExecution);
        } catch (Exception ex) {
            throw handleException("None", "FDSV-00102", "Unknown Error executing internal Workflow" + pExContext.getWorkflowExecutionId(), ex);
        }
    }

	private void setErrorInfoOnWFState(Exception pException)
	{
		FlexCheckedException chkdExc = null;
		if (pException instanceof FlexCheckedException) {
			chkdExc = (FlexCheckedException) pException;
		} else {
			// Non-checked exceptions are wrapped under FDSV-00109, so every error info entry has a
			// code and a message.
			chkdExc = new FlexCheckedException("FDSV-00109", "Unknown Error executing Workflow", pException);
		}

		ErrorInfoType errorInfo = new ErrorInfoType();
		errorInfo.setErrorCode(chkdExc.getCode());
		errorInfo.setErrorDetail(chkdExc.getMessage());

		// User workflow exceptions leave out the stack trace; all others include it.
		if (!(chkdExc instanceof FlexUserWorkflowException))
		{
			StringWriter swExc = new StringWriter();
			chkdExc.printStackTrace(new PrintWriter(swExc));
			errorInfo.setStackTrace(swExc.toString());
		}

		// Only workflow exceptions carry the id of the step that failed.
		if (chkdExc instanceof FlexWorkflowException)
		{
			errorInfo.setStepId(((FlexWorkflowException) chkdExc).getStepId());
		}

		// Abort exceptions mark both the state and the execution as aborted; all others mark both
		// as failed.
		if (chkdExc instanceof FlexAbortWorkflowException) {
			mWFState.setErrorInfo(errorInfo);
			mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Aborted);
			mWFState.setStatus(StatusTypeEnum.ABORTED);
		} else {
			mWFState.setErrorInfo(errorInfo);
			mWFExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Failure);
			mWFState.setStatus(StatusTypeEnum.FAILURE);
		}
	}

	public WorkflowExecutionContext initializeSubWF(WorkflowVersionPojo pSubWorkflow, VariableMap pVariableMap, WorkflowExecutionContext pExContext, WorkflowExecution pParentWFExecution, List<WFInput> pWFInputList) throws
	FlexWorkflowException
	{
	    WorkFlow pFlow = pSubWorkflow.getWorkflowCode();
		WorkflowExecutionContext subExContext = null;
		try
		{
			//Initialize the Workflow Execution
			mWFExecution = new WorkflowExecution();

			// The sub-workflow's execution copies the parent's project, stream, version, request,
			// environment, instance and folder ids, and it links back through the parent execution
			// id.
			mWFExecution.setProjectID(pParentWFExecution.getProjectID());
			mWFExecution.setProjectStreamID(pParentWFExecution.getProjectStreamID());
			mWFExecution.setProjectVersionID(pParentWFExecution.getProjectVersionID());
			mWFExecution.setProjectWorkflowID(pParentWFExecution.getProjectWorkflowID());
			mWFExecution.setWorkflowRequestID(pParentWFExecution.getWorkflowRequestID());
			mWFExecution.setWorkflowVersionID(pParentWFExecution.getWorkflowVersionID());
			mWFExecution.setEnvironmentID(pParentWFExecution.getEnvironmentID());
			mWFExecution.setInstanceID(pParentWFExecution.getInstanceID());
			mWFExecution.setFolderId(pParentWFExecution.getFolderId());
			mWFExecution.setParentWorkflowExecutionId(pParentWFExecution.getWorkflowExecutionID());
			mWFExecution.setSubWorkflowId(pSubWorkflow.getWorkflowId());
			mWFExecution.setSubWorkflowType(pSubWorkflow.getWorkflowType());

			SequenceGenerator seqGen = new SequenceGenerator();
			// A new id from the sequence becomes this sub-workflow's execution id, and its copied
			// context uses the same id.
			long workflowExecutionId = seqGen.next("WORKFLOW_EXEC_SEQ_NAME");
			mWFExecution.setWorkflowExecutionID(workflowExecutionId);

			// The sub-workflow shares the parent's map object, so variables and inputs set up
			// below are added to that map.
			mVariables = pVariableMap;

			ExecutionContextHelper exHelper = new ExecutionContextHelper();
            subExContext = exHelper.copyExecutionContext(pExContext);
            subExContext.setWorkflowExecutionId(mWFExecution.getWorkflowExecutionID());

            setupWorkflowVariablesAndInputs(pFlow.getVariables(), pFlow.getInputs(), pWFInputList);
			 // initializeWFState already saves once and takes the returned id; the save below
			 // writes the state again.
			 initializeWFState(pFlow.getName(), false, null, subExContext);

	         //Save the inital execution record
	         saveWorkflowState(mWFState, mWFExecution);

	         return subExContext;
		} catch (Exception ex) {
			throw handleException("None", "FDSV-00104", "Unknown Error executing Subworkflow" + pExContext.getWorkflowExecutionId(), ex);
		}
	}

	public WorkFlowState executeSubWF(WorkFlow pFlow, WorkflowExecutionContext pSubExContext) throws FlexWorkflowException
	{
		try
		{
			// Runs the sub-workflow's steps against its own copied context and this engine's
			// state.
			executeInternal(pFlow, pSubExContext);
		}
		catch (FlexWorkflowException fwe)
		{
			// Workflow exceptions pass through unchanged; anything else is wrapped under
			// FDSV-00104.
			throw fwe;
		}
		catch (Exception ex) {
			throw handleException("None", "FDSV-00104", "Unknown Error executing Subworkflow" + pSubExContext.getWorkflowExecutionId(), ex);
		}

		return mWFState;
	}

	protected void setupWorkflowVariablesAndInputs(Variables pVariables, Inputs pInputs,
			List<WFInput> pInpValues)
	throws FlexWorkflowException
	{
		//Add in the Variables to the Variable List
		if (pVariables != null)
		{
			Iterator<VariableType> varIterator = pVariables.getVariable().iterator();
			while (varIterator.hasNext())
			{
				VariableType variable = varIterator.next();
				// A null encryption flag counts as not encrypted.
				boolean isEncypted = false;
				if(variable.isEncrypted() != null)
				{
				  isEncypted = variable.isEncrypted();
				}
				String initalValue=null;
				// An empty initial value on a Boolean, Double or Integer variable becomes null,
				// not an empty string.
				if(FlexCommonUtils.isEmpty(variable.getInitialValue()) &&
						(variable.getType().equals(DataTypeEnum.BOOLEAN) || variable.getType().equals(DataTypeEnum.DOUBLE) || variable.getType().equals(DataTypeEnum.INTEGER)))
				{
				  initalValue = null;
				}
				else if(isEncypted)
				{
				  // Encrypted initial values are decrypted before they are stored. An empty
				  // encrypted value stays null.
				  if(FlexCommonUtils.isNotEmpty(variable.getInitialValue()))
				  {
    				  PropertyEncryption propertyEncryption= new PropertyEncryption();
    				  initalValue = propertyEncryption.decrypt(variable.getInitialValue());
				  } 
				}
				else
				{
				  initalValue = variable.getInitialValue();
				}

				// Declared variables are stored as VARIABLE entries and keep their constant,
				// encryption, return-as-output, scope and type settings.
				mVariables.addVariable(variable.getName(),
						new VariableValue(initalValue, variable.isIsConstant(), isEncypted, VariableValue.VariableType.VARIABLE, "", variable.isReturnAsOutput(), variable.getVariableScope(), variable.getType()));
			}
		}

		//Add in the inputs to the variable list
		if (pInpValues != null && !pInpValues.isEmpty())
		{
			//Make sure the number of inputs input in Request match the number of variables on workflow
			if (pInputs == null || pInpValues.size() != pInputs.getVariable().size())
			{
				// The number of input values must equal the number of declared inputs. When no
				// input values are passed, this check and the name matching below are skipped.
				throw handleException("None", "FDSV-00106", "Number of inputs on Request does not match number of inputs on workflow", null);
			}


			Iterator<WFInput> inputIterator = pInpValues.iterator();
			while(inputIterator.hasNext())
			{
				WFInput input = inputIterator.next();
				Iterator<VariableType> declaredInputsIterator = pInputs.getVariable().iterator();

				boolean inputFound = false;
				VariableType declInput = null;
				// Searches the declared inputs in order for the first exact name match.
				while(!inputFound && declaredInputsIterator.hasNext())
				{
					declInput = declaredInputsIterator.next();
					if (declInput.getName().compareTo(input.getName()) == 0)
					{
						inputFound = true;
					}
				}

				if (!inputFound)
				{
					// An input name that matches no declared input fails setup under FDSV-00107.
					throw handleException("None", "FDSV-00107",
							"Inputs on Request does not match any input declared on workflow:" + input.getName(), null);
				}

				boolean isEncrypted = false;
				if(input.getIsEncrypted() != null)
				{
					isEncrypted = input.getIsEncrypted();
				}

				// Inputs take their value and encryption flag from the request, and their constant
				// flag and type from the declaration. They are stored as LOCAL and are never
				// returned as outputs.
				mVariables.addVariable(input.getName(), new VariableValue(input.getValue(), declInput.isIsConstant(), isEncrypted, VariableValue.VariableType.INPUT, "", false, VariableScopeEnum.LOCAL, declInput.getType()));
			}
		}
	}

	public void processMultipleSteps(Steps steps, WorkflowExecutionContext exContext) throws FlexWorkflowException
	{
		// A missing step list counts as no steps, and the method returns at once.
		if (steps == null || steps.getStep() == null)
			return;

		Iterator<StepType> iterator = steps.getStep().iterator();

        long LastTimePersisted = System.currentTimeMillis();

		while (iterator.hasNext())
		{
			StepType step = iterator.next();
			processStep(step, exContext);

		    long now = System.currentTimeMillis();
		    // The state is saved at most about once a second. Example: last save at 10000 ms and
		    // now 11001 ms saves; now 10900 ms does not.
		    if( LastTimePersisted+1000 < now )
		    {
                try {
                    saveWorkflowState(getWFState(), getWFExecution());
                    LastTimePersisted = System.currentTimeMillis();
                } catch (Exception e) {
                    // A failed save does not stop the loop. The exception built here is not
                    // thrown, and the abort check below still runs.
                    handleException(step.getName(), "FDSV-00108", "Cannot save Workflow State", e);
                }

                // The abort check only runs inside this throttled branch. It uses the originating
                // execution id and throws with the current step's id.
                if(CurrentExecutionWorkflows.INSTANCE.shouldWFAbort(exContext.getOrginatingWorkflowExecutionId()))
                {
                    FlexAbortWorkflowException abortWorkflowException = new FlexAbortWorkflowException(step.getStepId());
                    throw abortWorkflowException;
                }
		    }
		}
	}

	protected void processStep(StepType step, WorkflowExecutionContext exContext) throws FlexWorkflowException
	{
        long startTime = System.currentTimeMillis();
	    String logMessage = "Step Id: " + step.getStepId() + " WFExecution ID: " + exContext.getWorkflowExecutionId();
	    LOG.logInfoEntering("processStep", new Object[]{logMessage});

		//Find which kind of Step it is
		Step stepToExecute = null;
        StepStateType stepState = null;
        
		// The step kind is chosen by which child element is set. The checks go in this order, and
		// the first match wins.
		if (step.getIf() != null)
		{
			stepToExecute = new IfStep(this);
		}
		else if(step.getWhile() != null)
		{
			stepToExecute = new WhileStep(this);
		}
		else if(step.getAssign() != null)
		{
			stepToExecute = new AssignStep(this);
		}
		else if(step.getInvokeTest() != null)
		{
			stepToExecute = new InvokeTestStep(this);
		}
		else if(step.getInvokeWorkflow() != null)
		{
			stepToExecute = new InvokeWorkflowStep(this);
		}
		else if(step.getInvokePlugin() != null)
		{
			stepToExecute = new InvokePluginStep(this);
		}
		else if(step.getRaiseFault() != null)
		{
			stepToExecute = new RaiseFaultStep(this);
		}
		else if(step.getWait() != null)
		{
			stepToExecute = new WaitStep(this);
		}
        else if (step.getInvokeSyncState() != null) {
            stepToExecute = new InvokeSyncStateStep(this);
        }
        
		// The duration is recorded even when the step throws, because updateDuration falls back to
		// the last recorded step state.
		try {
            stepState = stepToExecute.executeStep(step, exContext);
        } finally {
            updateDuration(stepState, startTime);
        }

	    LOG.logInfoExiting("processStep", logMessage);
	}

	public void addStepState(StepStateType pStepState)
	{
		// Ids are handed out in the order steps are recorded, starting at 1 for each engine.
		pStepState.setStepStateId(mNextStepId);
		mNextStepId++;

		mWFState.getStepsState().getStepState().add(pStepState);
	}

    protected void deleteWorkingArtifactFiles(WorkflowExecutionContext pWorkflowExecutionContext)
    {
        final String methodName = "deleteWorkingArtifactFiles";
        try
        {
            //--------------------------------------------------------
            // Delete the "artifacts" directory used for file transfer
            //--------------------------------------------------------
            String artifactsDirStr = pWorkflowExecutionContext.getArtifactsDirectory();
            File artifactsDir = new File(artifactsDirStr);
            if (artifactsDir.exists())
            {
                FlexFileUtils.deleteDirectory(artifactsDir);
            }

            // If the directory still exists after the first delete, one more delete is attempted
            // before giving up.
            if (artifactsDir.exists())
            {
                FlexFileUtils.deleteDirectory(artifactsDir);
            }


        }
        catch (Exception e)
        {
            // Not a big deal if the cleanup at this point fails
            // Don't rethrow the exception, keep going
            // It will be cleaned up by the the purge thread
            LOG.logInfo(methodName, "Ignoring exception in working artifiacts folder cleanup, it will be cleaned up by purge thread.", e);
        }
    }

    protected void deleteWorkingBackupFiles(WorkflowExecutionContext pWorkflowExecutionContext)
    {
        final String methodName = "deleteWorkingBackupFiles";
        try
        {
        
            // Removes the local backups directory after backups have been stored; errors are
            // logged at info level and the run goes on.
            String backupsDirStr = pWorkflowExecutionContext.getBackupsDirectory();
            File backupsDir = new File(backupsDirStr);
            if (backupsDir.exists())
            {
                FlexFileUtils.deleteDirectory(backupsDir);
            }

        } catch (Exception e) {
            // Not a big deal if the cleanup at this point fails
            // Don't rethrow the exception, keep going
            // It will be cleaned up by the the purge thread
            LOG.logInfo(methodName, "Ignoring exception in working backup folder cleanup, it will be cleaned up by purge thread.", e);
        }
    }

	private void saveVariableState(WorkFlow pFlow)
	{
		OutputState outputState = new OutputState();
		List<VarValueType> outputList = outputState.getVarValue();

		InputState inputState = new InputState();
		List<VarValueType> inputList = inputState.getVarValue();

		PropertyState propertyState = new PropertyState();
		List<VarValueType> propertyList = propertyState.getVarValue();

		VariableState variableState = new VariableState();
		List<VarValueType> varList = variableState.getVarValue();

		Iterator<Map.Entry<String, VariableValue>> variableIter = mVariables.getIterator();
		while (variableIter.hasNext())
		{
			Map.Entry<String, VariableValue> entry = variableIter.next();
			VarValueType varValue = new VarValueType();
			varValue.setName(entry.getKey());
			//Don't log passwords
			if (entry.getValue().getValue() != null)
			{
				// Values are written in printable form, and null values are left unset.
				varValue.setValue(entry.getValue().getPrintableValue());
			}

			// Each map entry falls into exactly one list: variable, input or property. Variables
			// can also be copied into outputs.
			if (entry.getValue().isVariable())
			{
				varList.add(varValue);

				//Check if this variable is an output
				if (pFlow.getVariables() != null)
				{
					if (pFlow.getVariables().getVariable() != null)
					{
						Iterator<VariableType> varIter = pFlow.getVariables().getVariable().iterator();
						while (varIter.hasNext())
						{
							VariableType var = varIter.next();
							if (var.getName().equals(varValue.getName()))
							{
								// Only variables whose workflow declaration has return-as-output
								// set are added to the output list as well.
								if (var.isReturnAsOutput()){
									outputList.add(varValue);
								}
							}
						}
					}
				}
			}
			else if (entry.getValue().isInput())
			{
				// Entries that are neither variables nor inputs, such as values added from
				// properties, go into the property state.
				inputList.add(varValue);
			}
			else
			{
				propertyList.add(varValue);
			}
		}

		mWFState.setOutputState(outputState);
		mWFState.setVariableState(variableState);
		mWFState.setInputState(inputState);
		mWFState.setPropertyState(propertyState);
	}

    private List<PackageObject> getFilesFromArtifactsIfRequired(List<PackageObject> pPackageObjects,
        WorkflowExecutionContext pExecutionContext) throws FlexCheckedException {
        String methodName = "getFilesFromArtifactsIfRequired";
        LOG.logFinestEntering(methodName);

        // Only objects copied from an earlier package object need a version lookup, so the
        // database call is skipped when none are present.
        List<Long> fromPackageObjectIds = new ArrayList<Long>();
        for (PackageObject packageobject : pPackageObjects) {
            Long fromPackageObjId = packageobject.getFromPackageObjectId();
            if(fromPackageObjId != null){
                fromPackageObjectIds.add(fromPackageObjId);
            }

        }

        Map<Long, Long> pkgObjectIdVsVersionId = new HashMap<Long, Long>();

        if(fromPackageObjectIds.size() > 0){
            pkgObjectIdVsVersionId = new WorkflowEngineAPI().getVersionIdsForPackageObjectIds(fromPackageObjectIds);
        }

        List<PackageObject> unsuccessfulObjects = new ArrayList<PackageObject>();

        //logic to group packageobjects for version
        List<PackageObject> packageObjectsToCopy = null;
        Long fromPackageObjId = null;
        Long packObjVersionId = null;
        // Groups objects by the project version of their source object. Example: A from 10 and B
        // from 11, both mapping to version 500, form one group [A, B] for version 500.
        HashMap<Long, List<PackageObject>> packObjectMap = new HashMap<Long, List<PackageObject>>();
        for (PackageObject packageobject : pPackageObjects) {
            fromPackageObjId = packageobject.getFromPackageObjectId();
            if(fromPackageObjId != null){
                packObjVersionId = pkgObjectIdVsVersionId.get(fromPackageObjId);
                if(!packObjectMap.containsKey(packObjVersionId)){
                    packageObjectsToCopy = new ArrayList<PackageObject>();
                    packObjectMap.put(packObjVersionId, packageObjectsToCopy);
                }
                else{
                    packageObjectsToCopy = packObjectMap.get(packObjVersionId);
                }
                packageObjectsToCopy.add(packageobject);
            }
            else{
                // Objects without a source object are returned to the caller and go on to the
                // source export.
                unsuccessfulObjects.add(packageobject);
            }
        }

        FlexDeployArtifactRepositoryIntegration artifactRepository = new FlexDeployArtifactRepositoryIntegration();
        for(Map.Entry<Long, List<PackageObject>> entry : packObjectMap.entrySet()){

            Long projectVersion = entry.getKey();
            List<String> objectPaths = new ArrayList<String>();
            for(PackageObject object : entry.getValue()){
                // Only the file name part of each object path is requested from the repository.
                File f = new File(object.getProjectObject().getObjectPath());
                objectPaths.add(f.getName());
            }

            try {
                artifactRepository.getSpecificFilesFromRepository(pExecutionContext.getProject().getProjectId(), projectVersion, objectPaths,
                        new File(pExecutionContext.getWorkingDirectory()), new File(pExecutionContext.getProjectSourcesDirectory()));
            } catch (Exception e) {
                LOG.logWarning("getFilesFromArtifactsIfRequired", "Failed to get artifacts from repository for project version {0}", new Object[]{projectVersion});
                unsuccessfulObjects.addAll(entry.getValue());
            }
        }

        LOG.logFineExiting("getFilesFromArtifactsIfRequired", unsuccessfulObjects);
        return unsuccessfulObjects;
    }

    protected Properties evaluatePropertyExpressions(Properties pProperties,
        String pEnvironmentCode, String pInstanceCode,
        String pProjectName, String pApplicationName,
        String pProjectVersion, String pBranchName,
        String pBranchAttribute1, String pBranchAttribute2,
        String pBranchAttribute3){
        PropertyValueEvaluator eval = new PropertyValueEvaluator();
        // Delegates to the evaluator with the environment, instance, project, folder, version and
        // branch values; the returned Properties object is what callers use.
        return eval.evaluatePropertyExpressions(
            pProperties, pEnvironmentCode, pInstanceCode, pProjectName, pApplicationName, pProjectVersion,
            pBranchName, pBranchAttribute1, pBranchAttribute2, pBranchAttribute3);
    }

	protected FlexWorkflowException handleException(String pStepId, String pErrorCode, String pErrorDetail, Throwable pException)
	{
		FlexWorkflowException wfExc;

		// Returns the exception and does not throw it. An existing workflow exception keeps its
		// own step id and code, and anything else is wrapped with the given ones.
		if (FlexWorkflowException.class.isInstance(pException)) {
			wfExc = (FlexWorkflowException) pException;
		} else {
			wfExc = new FlexWorkflowException(pStepId, pErrorCode, pErrorDetail, pException);
		}
		return wfExc;
	}

    private void saveReportFiles(WorkflowExecutionContext pExContext) {
        final String methodName = "saveReportFiles";
        String reportDirectory = pExContext.getReportsDirectory();
        File endpointReportsDirAsFile = new File(reportDirectory);
        // Nothing happens unless the reports directory exists. An empty directory is only logged,
        // and a failed upload is logged as a warning.
        if (endpointReportsDirAsFile.isDirectory()) {
            File[] files = endpointReportsDirAsFile.listFiles();
            if (files.length > 0) {
                WorkflowExecutionReportAPI api = new WorkflowExecutionReportAPI();
                try {
                    api.createWorkflowExecuteReportsFromDirectory(new File(reportDirectory), getWFExecution().getWorkflowExecutionID());
                } catch (Exception e) {
                    LOG.logWarning(methodName, "Ignoring error while saving report files",e);
                }
            } else {
                LOG.logFinest(methodName, "No files present in reports directory {0}", new Object[]{reportDirectory});
            }
        }

    }

    private void populateItsIssueDataOnWorkflowExecutionContext(WorkflowExecutionContext pExContex,
            WorkflowEngineInitialReadDataObject pInitData) {
        String methodName = "populatetItsIssueDataOnWorkflowExecutionContext";
        LOG.logFinestEntering(methodName, pExContex, pInitData);

        List<String> tickets = new ArrayList<String>();
        List<ITSIssue> issues = new ArrayList<ITSIssue>();
        List<ProjectVersionWorkItemQueryResultRow> workItemRows = pInitData.getWorkItems();
        // The list is put on the context before it is filled, so the context holds an empty list
        // when there are no work items.
        pExContex.setIssues(issues);
        if (workItemRows != null) {
            for (ProjectVersionWorkItemQueryResultRow row : workItemRows) {

                // Deduplicates by work item number, keeping the first row's id, instance and
                // description.
                if (!tickets.contains(row.getWorkItemNumber())) {
                    issues.add(new ITSIssue(row.getWorkItemNumber(), row.getWorkItemId(), row.getInstanceId(), row.getDescription()));
                    tickets.add(row.getWorkItemNumber());
                }

            }
        }
    }

	private void populateScmCommitDataOnWorkflowExecutionContext(WorkflowExecutionContext pExContex, WorkflowEngineInitialReadDataObject pInitData) {
		String methodName = "populateScmCommitDataOnWorkflowExecutionContext";
		LOG.logFinestEntering(methodName, pExContex, pInitData);

		List<ScmCommit> commits = new ArrayList<ScmCommit>();
		List<ProjectVersionCommitsQueryExtResultRow> commitRows = pInitData.getCommits();
		// The context receives an empty list even when the initial data has no commit rows.
		pExContex.setCommits(commits);
		if (commitRows != null) {
			for (ProjectVersionCommitsQueryExtResultRow row : commitRows) {

				ScmCommit c = new ScmCommit();
				c.setRevision(row.getScmRevision());
				c.setCommitId(row.getScmCommitId());
				c.setCommitterEmail(row.getCommitterEmail());
				c.setCommitDate(row.getCommitDate());
				c.setCommitMessage(row.getCommitMessage());
				c.setCommitUser(row.getCommitUser());
				c.setInstanceId(row.getScmInstanceId());
				commits.add(c);
			}
		}
	}

    private void saveOutputsToProjectVersionDataTable(ProjectVersion pProjectVersion,  WorkflowExecutionContext pWorkflowExecutionContext) {
        String methodName = "saveOutputsToProjectVersionDataTable";
        LOG.logFinestEntering("saveOutputsToProjectVersionDataTable", pProjectVersion,  pWorkflowExecutionContext);
        if (pWorkflowExecutionContext.isBuildWorkflow()) {
            // Only build workflows store outputs. The whole variable map is passed, and an empty
            // map skips the call.
            Map<String, VariableValue> variableMap = mVariables.getVariableMap();
            if (!variableMap.isEmpty()) {
                new ProjectVersionDataAPI().addWorkflowExecutionOutputs(pProjectVersion.getProjectVersionId(), variableMap);
            }
        }
        LOG.logFinestExiting("saveOutputsToProjectVersionDataTable");
    }
}
