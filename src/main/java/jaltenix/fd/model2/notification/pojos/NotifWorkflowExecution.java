/*
 * Presents one workflow execution to notification templates. The parsed workflow state, the target
 * instance, outputs, file results, tasks, report list and change logs are each built on first
 * request and then reused from fields. The state XML held by the data object is parsed once, and
 * fault data, outputs and plugin executions are all read from that parsed state. Plugin log
 * attachments are built in a chain: the step tree is walked, recursing into invoked sub-workflows
 * whose state is reassembled from chunked database rows. The walk yields plugin execution records,
 * their logs are fetched, and one log is attached directly while several are zipped together.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.core.utils.ZipUtility;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.jaxb.workflow.state.EndpointResultStateType;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionReportData;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowStatePluginExecution;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowExecutionTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowExecutionTasksQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowStateQueryResultRow;
import jaltenix.fd.model2.notification.functions.NotificationFunctions;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @fdSuggestionModelObject Workflow Execution
 * 
 */
public class NotifWorkflowExecution extends BasePOJO {
	
	private static final String CLZ_NAM = NotifWorkflowExecution.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static final long serialVersionUID = -4038031562157563457L;
	/**
	 * Null until getWfState first parses the data object's XML; all later readers share this
	 * parsed instance.
	 */
	private WorkFlowState mWfState;
	private String mFaultData;
	private WorkflowExecutionDataObject mDataObject;
	private NotifInstance mInstance;
	private List<NotifOutput> mOutputs;
	private List<NotifPartialDeploymentFileResult> mPartialDeploymentFileResults;
	/**
	 * Fixed at construction, and together with mBuildWorkflow decides whether partial deployment
	 * file results are queried at all.
	 */
	private final boolean mPartialDeployment;
	private final boolean mBuildWorkflow;
	/**
	 * Created as an empty list before the step walk starts, because the recursive helper appends
	 * straight into it.
	 */
	private List<WorkflowStatePluginExecution> mWorkflowStatePluginExecutions;
	/**
	 * Set to an empty map before the database call, so a failed or skipped lookup still leaves a
	 * non-null map that later calls reuse.
	 */
	private Map<String, String> mPluginExecutionLogs;
	private List<NotifReportData> mReports;
	private List<NotifExecutionTask> mTasks;
	/**
	 * When false, getChangeLogs returns an empty list without querying.
	 */
	private boolean mChangeLogNeededWithEvent;
	/**
	 * Null means the change logs have not been loaded yet, while an empty list is a loaded result
	 * that later calls reuse.
	 */
	private List<NotifScmCommit> mSourceLogChanges = null;
	
	public NotifWorkflowExecution(WorkflowExecutionDataObject pDataObject, boolean pPartialDeployment, boolean pBuildWorkflow, boolean pIsChangeLogNeededWithEvent) {
		mDataObject = pDataObject;
		mPartialDeployment = pPartialDeployment;
		mBuildWorkflow = pBuildWorkflow;
		mChangeLogNeededWithEvent = pIsChangeLogNeededWithEvent;
	}
	
	@SuggestionMethodMeta(description = "Returns the internal identifier of the workflow execution.", params = {})
	public Long getId() {
		return mDataObject.getWorkflowExecutionId();
	}
	
	private WorkFlowState getWfState() {
		if (mWfState == null) {
			// Parsing happens only once per object, so a state that changes after the first call
			// is not reflected here.
			mWfState = JAXBUtils.toPojo(WorkFlowState.class, mDataObject.getWorkflowState());
		}
		return mWfState;
	}
	
	@SuggestionMethodMeta(description = "Returns the instance that the workflow execution was targeted to.", params = {})
	public NotifInstance getInstance() {
		if (mInstance == null) {
			mInstance = new NotificationFunctions().getInstanceById(mDataObject.getInstanceId());
		}
		return mInstance;
	}
	
	@SuggestionMethodMeta(description = "Returns the summary error data for the workflow execution. Null if the workflow executon is not FAILED status.", params = {})
	public String getFaultData() {
		if (mFaultData == null) {
			// The detail is stored only when error info exists and its detail is non-empty.
			// Otherwise the field stays null and the check simply repeats on the next call,
			// reusing the already parsed state.
			if (getWfState().getErrorInfo() != null && FlexCommonUtils.isNotEmpty(getWfState().getErrorInfo().getErrorDetail())) {
				mFaultData = (getWfState().getErrorInfo().getErrorDetail());
			}
		}
		return mFaultData;
	}
	
	@SuggestionMethodMeta(description = "Returns the list of outputs resulting from this workflow execution.", params = {})
	public List<NotifOutput> getOutputs() {
		if (mOutputs == null) {
			mOutputs = new ArrayList<NotifOutput>();
			// With no output state or no variables the result stays an empty list. Otherwise each
			// variable becomes one output, kept in the state's order.
			if (getWfState() != null && getWfState().getOutputState() != null && FlexCommonUtils.isNotEmpty(getWfState().getOutputState().getVarValue())) {
				for (VarValueType varValue : getWfState().getOutputState().getVarValue()) {
					NotifOutput ouput = new NotifOutput(varValue.getName(), varValue.getValue());
					mOutputs.add(ouput);
				}
			}
		}
		return mOutputs;
	}
	
	@SuggestionMethodMeta(description = "Returns the file level results from this workflow execution. Applicable for partial deployment executions only.", params = {})
	public List<NotifPartialDeploymentFileResult> getPartialDeploymentFileResults() throws SQLException {
		if (mPartialDeploymentFileResults == null) {
			mPartialDeploymentFileResults = new ArrayList<NotifPartialDeploymentFileResult>();
			// Only partial deployments of non-build workflows run the query. Every other execution
			// caches an empty list, so later calls return it without touching the database.
			if (mPartialDeployment && !mBuildWorkflow) {
				PartialDeploymentFilesQuery query = new PartialDeploymentFilesQuery();
				FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
				queryCriteria.andEqual(PartialDeploymentFilesQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, getId());
				// Results come back ordered by ascending sequence number, so the list follows the
				// deployment file order.
				query.createOrderByCriteria().ascending(PartialDeploymentFilesQueryExtResultRow.SEQUENCENUMBER_INDEX);
				
				List<PartialDeploymentFilesQueryExtResultRow> rows = query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
				if (FlexCommonUtils.isNotEmpty(rows)) {
					for (PartialDeploymentFilesQueryExtResultRow row : rows) {
						// Each row becomes one file result, and that result then gets its
						// execution state per endpoint and its source commit details attached.
						NotifPartialDeploymentFileResult deploymentFileResult = new NotifPartialDeploymentFileResult(row.getObjectPath(), row.getSequenceNumber().intValue(), row.getTypeDisplayName(), row.getSubComponentType(), row.getSubComponentName(), row.getDestructive());
						deploymentFileResult.setFileState(new NotifFileState(row.getExecutionStatus(), row.getEndpointName()));
						deploymentFileResult.setScmLog(new NotifScmLog(row.getScmRevision(), row.getCommitUser(), row.getCommitMessage(), row.getCommitTime()));
						mPartialDeploymentFileResults.add(deploymentFileResult);
					}
				}
			}
		}
		return mPartialDeploymentFileResults;
	}
	
	/**
	 * @fdSuggestionAPI Internal
	 */
	@SuggestionMethodMeta(description = "Internal", internalPublic = true, params = {})
	private List<WorkflowStatePluginExecution> getWorkflowStatePluginExecutions() {
		if (mWorkflowStatePluginExecutions == null) {
			mWorkflowStatePluginExecutions = new ArrayList<WorkflowStatePluginExecution>();
			// The walk starts with a null parent step, so top-level step ids are used unchanged.
			if (getWfState().getStepsState() != null && getWfState().getStepsState().getStepState() != null) {
				populateWorkflowStatePluginExecutionsFromStepStates(getWfState().getStepsState().getStepState(), null);
			}
		}
		return mWorkflowStatePluginExecutions;
	}
	
	private void populateWorkflowStatePluginExecutionsFromStepStates(List<StepStateType> pStepStates, String pStep) {
		String methodName = "populateWorkflowStatePluginExecutionsFromStepStates";
		LOG.logFinestEntering(methodName, new Object[]{pStepStates, pStep});
		for (StepStateType stepState : pStepStates) {
			String name = stepState.getName();
			// Nested step ids are joined with dots. For example, step 3 inside parent step 2 gives
			// "2.3", and a step 5 one level deeper gives "2.3.5".
			String stepId = pStep == null ? stepState.getStepId() : pStep + "." + stepState.getStepId();
			if (stepState.getInvokeWorkflowState() != null) {
				// Steps of an invoked sub-workflow are collected recursively under the parent step id
				Long executionId = Long.parseLong(stepState.getInvokeWorkflowState().getWorkflowExecutionId());
				// The invoked execution's state is loaded from the database. When nothing is
				// found, that branch is skipped and the walk continues with the next step.
				WorkFlowState state = getWorkflowState(executionId);
				if (state != null && state.getStepsState() != null && state.getStepsState().getStepState() != null) {
					populateWorkflowStatePluginExecutionsFromStepStates(state.getStepsState().getStepState(), stepId);
				}
			} else if (stepState.getInvokePluginState() != null) {
				// Steps that invoke plugins contribute one entry per endpoint result, labelled
				// with the step's name and full dotted id.
				mWorkflowStatePluginExecutions.addAll(getWorkflowPluginExeuctionListFromEndpointResultStates(stepState.getInvokePluginState().getEndpointResultState(), name, stepId));
			} else {
				LOG.logFinest(methodName, "Skipping Step State {0} since it has no invoke plugin state.", new Object[]{stepState});
			}
		}
		LOG.logFinestExiting(methodName);
	}
	
	private WorkFlowState getWorkflowState(Long pWorkflowExecutionId) {
		String methodName = "getWorkflowState";
		LOG.logFinestEntering(methodName, new Object[]{pWorkflowExecutionId});
		WorkFlowState retVal = null;
		WorkflowStateQuery query = new WorkflowStateQuery();
		query.setBindWorkflowExecutionId(pWorkflowExecutionId);
		List<WorkflowStateQueryResultRow> all = null;
		// Keyed by sequence number, so that the chunked rows of the execution data can be
		// reassembled into one string.
		Map<Integer, String> wfeDataMap = new HashMap<Integer, String>();
		try {
			all = query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
			for (WorkflowStateQueryResultRow row : all) {
				wfeDataMap.put(row.getSequenceNumber(), row.getWorkflowExecutionData());
			}
		} catch (SQLException e) {
			// A query failure is only logged. The map then stays empty and the method returns
			// null, which the caller treats as having no sub-steps.
			LOG.logWarning(methodName, String.format("Exception while getting execution workflow data for %s ", pWorkflowExecutionId), e);
		}
		if (wfeDataMap.size() > 0) {
			// The chunks are joined into one XML document before it is parsed into a workflow
			// state.
			String exeData = FlexCommonUtils.buildStringFromChunks(wfeDataMap);
			retVal = JAXBUtils.toPojo(WorkFlowState.class, exeData);
		}
		LOG.logFinestExiting(methodName, retVal);
		return retVal;
	}
	
	private List<WorkflowStatePluginExecution> getWorkflowPluginExeuctionListFromEndpointResultStates(List<EndpointResultStateType> pEndpointResultsStates, String pName, String pStep) {
		String methodName = "getWorkflowPluginExeuctionListFromEndpointResultStates";
		LOG.logFinestEntering(methodName, new Object[]{pEndpointResultsStates, pName, pStep});
		List<WorkflowStatePluginExecution> workflowStatePluginExecutions = new ArrayList<WorkflowStatePluginExecution>();
		for (EndpointResultStateType endPointResultStateType : pEndpointResultsStates) {
			WorkflowStatePluginExecution workflowStatePluginExecution = new WorkflowStatePluginExecution();
			workflowStatePluginExecution.setName(pName);
			// The endpoint id and the plugin execution id arrive as strings and are parsed to
			// longs; each endpoint result yields exactly one record.
			workflowStatePluginExecution.setEndpointId(Long.parseLong(endPointResultStateType.getEndpointID()));
			workflowStatePluginExecution.setEndpointName(endPointResultStateType.getEndpointName());
			workflowStatePluginExecution.setPluginExecutionId(Long.parseLong(endPointResultStateType.getPlugintExecutionId()));
			workflowStatePluginExecution.setStep(pStep);
			workflowStatePluginExecutions.add(workflowStatePluginExecution);
		}
		LOG.logFinestExiting(methodName, workflowStatePluginExecutions);
		return workflowStatePluginExecutions;
	}
	
	private Map<String, String> getPluginExecutionLogs() {
		String methodName = "getPluginExecutionLogs";
		LOG.logFinestEntering(methodName);
		if (mPluginExecutionLogs == null) {
			mPluginExecutionLogs = new HashMap<String, String>();
			// Logs are requested only when the step walk produced at least one plugin execution.
			// On success the returned map replaces the empty one.
			if (FlexCommonUtils.isNotEmpty(getWorkflowStatePluginExecutions())) {
				WorkflowExecutionDBAccess wfExecDbAccess = new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
				try {
					mPluginExecutionLogs = wfExecDbAccess.getLogsByWorkflowStatePluginExecution(getWorkflowStatePluginExecutions());
				} catch (SQLException e) {
					// A database failure is logged, and the empty map stays cached, so no
					// attachment is produced.
					LOG.logWarning(methodName, String.format("Exception while getting log %s", getWorkflowStatePluginExecutions()), e);
				}
			}
		}
		LOG.logFinestExiting(methodName, mPluginExecutionLogs);
		return mPluginExecutionLogs;
	}
	
	@SuggestionMethodMeta(description = "Internal", internalPublic = true, params = {})
	public List<EmailAttachment> createEmailAttachmentsUsingPluginExeuctionLogs() {
		String methodName = "createEmailAttachmentsUsingPluginExeuctionLogs";
		LOG.logFinestEntering(methodName);
		List<EmailAttachment> emailAttachments = new ArrayList<EmailAttachment>();
		Map<String, String> logMap = getPluginExecutionLogs();
		String fileName = "";
		// Start values mean that an empty log map, or a failure while zipping, leaves zero bytes,
		// and then nothing is attached.
		byte[] attachmentBytes = new byte[0];
		String mimeType = "text/html";
		try {
			// A single log is attached as is, several logs are zipped together
			if (logMap.size() == 1) {
				String name = logMap.keySet().iterator().next();
				attachmentBytes = logMap.get(name).getBytes();
				// The file name is the instance name joined to the log key, for example instance
				// "Dev" and key "step1.log" give "Dev_step1.log", sent with the text/html type.
				fileName = getInstance().getName() + "_" + name;
			} else if (logMap.size() > 1) {
				attachmentBytes = ZipUtility.singleton().zip(logMap);
				// Several logs are zipped into one archive, so with instance "Dev" the attachment
				// is "Dev_logs.zip" with the zip type.
				fileName = getInstance().getName() + "_logs" + ".zip";
				mimeType = "application/zip";
			}
		} catch (IOException ioe) {
			LOG.logSevere(methodName, "Exception occurred while zipping plugin logs for email attachment.", ioe);
		}
		LOG.logFinest(methodName, "Adding attachment with {0} bytes and filename: {1}", new Object[]{attachmentBytes.length, fileName});
		// The returned list therefore holds at most one attachment, and it is empty when there are
		// no logs or no bytes.
		if (attachmentBytes.length > 0) {
			EmailAttachment attachment = new EmailAttachment(new ByteArrayInputStream(attachmentBytes), fileName, mimeType);
			emailAttachments.add(attachment);
		}
		LOG.logFinestExiting(methodName);
		return emailAttachments;
	}
	
	@SuggestionMethodMeta(description = "Returns all the report files detail and data for this workflow execution.", params = {})
	public List<NotifReportData> getReportFiles() throws SQLException {
		String methodName = "getReportFiles";
		LOG.logFinestEntering(methodName);
		if (mReports == null) {
			// The full report list is loaded once and cached, unlike getReportFile, which queries
			// again on every call.
			mReports = getInternalReportFiles("");
		}
		LOG.logFinestExiting(methodName, mReports);
		return mReports;
	}
	
	@SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
	private List<NotifReportData> getInternalReportFiles(String pFileName) throws SQLException {
		String methodName = "getInternalReportFiles";
		LOG.logFinestEntering(methodName);
		WorkflowExecutionDBAccess executionDb = new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
		// The name filter is passed straight to the database access, and each returned row is
		// copied into a report carrying its file name, content type and bytes.
		List<WorkflowExecutionReportData> reports = executionDb.getProjectWorkflowExecutionReportData(getId(), pFileName);
		List<NotifReportData> execReports = new ArrayList<NotifReportData>(reports.size());
		for (WorkflowExecutionReportData reportData : reports) {
			NotifReportData report = new NotifReportData();
			report.setFileName(reportData.getFileName());
			report.setContentType(reportData.getContentType());
			report.setFileData(reportData.getFileBytes());
			execReports.add(report);
		}
		LOG.logFinestExiting(methodName, execReports);
		return execReports;
	}
	
	@SuggestionMethodMeta(description = "Returns the report file details and data for the given name from this execution.", params = {})
	public NotifReportData getReportFile(String pFileName) throws SQLException {
		String methodName = "getReportFile";
		LOG.logFinestEntering(methodName);
		List<NotifReportData> execReports = getInternalReportFiles(pFileName);
		NotifReportData report = null;
		if (FlexCommonUtils.isNotEmpty(execReports)) {
			// Only the first matching report is returned; null comes back when nothing matches.
			report = execReports.get(0);
		}
		LOG.logFinestExiting(methodName, report);
		return report;
	}
	
	@SuggestionMethodMeta(description = "Returns the list of tasks for this workflow execution.", params = {})
	public List<NotifExecutionTask> getTasks() throws SQLException {
		if (mTasks == null) {
			mTasks = new ArrayList<NotifExecutionTask>();
			ProjectWorkflowExecutionTasksQuery query = new ProjectWorkflowExecutionTasksQuery();
			// The query is bound to both the execution id and the workflow request id, and the
			// resulting tasks are cached after the first call.
			query.setBindWorkflowExecutionId(getId());
			query.setBindWorkflowRequestId(mDataObject.getWorkflowRequestId());
			List<ProjectWorkflowExecutionTasksQueryResultRow> taskRows = query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
			for (ProjectWorkflowExecutionTasksQueryResultRow row : taskRows) {
				NotifExecutionTask task = new NotifExecutionTask(row);
				mTasks.add(task);
			}
		}
		return mTasks;
	}
	
	@SuggestionMethodMeta(description = "Returns the SCM change logs for this project workflow request.", params = {})
	public List<NotifScmCommit> getChangeLogs() throws SQLException {
		if (mSourceLogChanges == null) {
			// Commits are queried only when the event needs change logs. Otherwise an empty list
			// is cached and the skip is logged at info level.
			if (mChangeLogNeededWithEvent) {
				mSourceLogChanges = getNotifScmCommits(getId());
			} else {
				mSourceLogChanges = new ArrayList<NotifScmCommit>();
				LOG.logInfo("getChangeLogs", "Change logs will not be retrieved for Workflow Request {0} and Event status not in {1}", new Object[]{mDataObject.getWorkflowRequestId(), Arrays.asList(RequestStatusEnum.COMPLETED, RequestStatusEnum.FAILED, RequestStatusEnum.PENDING_APPROVAL).toString()});
			}
		}
		return mSourceLogChanges;
	}
	
	private List<NotifScmCommit> getNotifScmCommits(Long pWorkflowExecutionId) throws SQLException {
		String methodName = "getNotifScmCommits";
		LOG.logFinestEntering(methodName, new Object[]{pWorkflowExecutionId});
		List<NotifScmCommit> sourceLogChanges = new ArrayList<NotifScmCommit>();
		List<ScmCommitDataObject> scmCommits = new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent()).getWorkflowExecutionScmCommits(pWorkflowExecutionId);
		// With no commits an empty list is returned; otherwise the commits are grouped per
		// repository.
		if (FlexCommonUtils.isNotEmpty(scmCommits)) {
			sourceLogChanges = toNotifScmCommits(scmCommits);
		}
		LOG.logFinestExiting(methodName, sourceLogChanges);
		return sourceLogChanges;
	}
	
	/**
	 * Groups the commits by repository URL, keeping the order in which the repositories first appear.
	 */
	protected List<NotifScmCommit> toNotifScmCommits(List<ScmCommitDataObject> pScmCommitDataObjects) {
		String methodName = "toNotifScmCommits";
		LOG.logInfoEntering(methodName, new Object[]{pScmCommitDataObjects});
		Map<String, NotifScmCommit> map = new LinkedHashMap<String, NotifScmCommit>();
		NotifScmCommit notifScmCommit;
		// For example, commits from repositories A, B, A give two entries, A holding two commits
		// and B holding one, in that order.
		for (ScmCommitDataObject dobj : pScmCommitDataObjects) {
			notifScmCommit = map.get(dobj.getRepoUrl());
			if (notifScmCommit == null) {
				notifScmCommit = new NotifScmCommit(dobj.getRepoUrl());
				map.put(dobj.getRepoUrl(), notifScmCommit);
			}
			notifScmCommit.addScmCommitDataObject(dobj);
		}
		// The grouped entries are copied into a new list, in the map's insertion order.
		List<NotifScmCommit> scmCommits = new ArrayList<NotifScmCommit>(map.values());
		LOG.logFinestExiting(methodName, scmCommits);
		return scmCommits;
	}
}
