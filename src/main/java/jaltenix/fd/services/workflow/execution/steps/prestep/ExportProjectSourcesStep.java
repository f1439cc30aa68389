/*
 * Checks out the SCM-sourced package objects of a project into its sources directory and
 * reconciles their revisions with what the SCM integration reports back. executeStep registers and
 * saves a step state, maps each SCM object path to its requested revision, and hands that map to
 * the integration for the project's SCM type. It then walks the objects again against the returned
 * map, filling blank revisions, collecting revision records and, for all-files requests,
 * collecting objects the checkout did not report. Both collections live in fields that callers
 * read through the getters after the call.
 */
package jaltenix.fd.services.workflow.execution.steps.prestep;

import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.revision.ProjectObjectRevision;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.ServerSideInitializationStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.fd.services.workflow.execution.steps.BaseWorkflow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportProjectSourcesStep extends BaseWorkflow {
	private static final String CLZ_NAM = ExportProjectSourcesStep.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Filled only when FD_ALL_FILES_REQUESTED is true, with SCM objects whose path is missing from
	 * the map the checkout returned; it is never cleared, so repeated executeStep calls on one
	 * instance keep adding to it.
	 */
	private List<PackageObject> mRemovePackageObjectsFromAllFilesRequest = new ArrayList<PackageObject>();
	/**
	 * One record per SCM object whose path the checkout returned with a non-empty revision; like
	 * the list above, it grows across calls.
	 */
	private List<ProjectObjectRevision> mProjectObjectRevisions = new ArrayList<ProjectObjectRevision>();
	
	public ExportProjectSourcesStep(WorkflowEngine pWorkflowEngine) {
	  super(pWorkflowEngine);
	}
	
	public List<ProjectObjectRevision> getProjectObjectRevisions() {
		return mProjectObjectRevisions;
	}
	
	public List<PackageObject> getRemovePackageObjectsFromAllFilesRequest() {
	  return mRemovePackageObjectsFromAllFilesRequest;
	}
	
	protected StepStateType createStepState(StatementTypeEnum pStatementType) throws FlexWorkflowException {
		StepStateType stepState = new StepStateType();
		stepState.setStartTime(new GregorianCalendar());		
		stepState.setStepId("0");
		stepState.setName("Initialize: Extract Project Files (Revisions)");
		stepState.setStatementType(pStatementType);
		return stepState;
	}
	public List<PackageObject> executeStep(WorkflowExecutionContext pExContext, WorkflowEngine pWorkflowEngine, List<PackageObject> pPackageObjects,  ProjectSCMInfo pSCMInfo) throws FlexWorkflowException {
		final String methodName = "executeStep";
		LOG.logInfoEntering(methodName, new Object[]{"Calling ExportProjectSourcesStep - WorkflowExecution ID:" + 
				pExContext.getWorkflowExecutionId()});
		StepStateType stepState = createStepState(getStatementTypeEnum());
		// The step is registered and the workflow state persisted before the checkout runs, so the
		// RUNNING step is stored even if the checkout then fails.
		pWorkflowEngine.addStepState(stepState);
		ServerSideInitializationStateType serverSideInitializationState = new ServerSideInitializationStateType();
		stepState.setStatus(StatusTypeEnum.RUNNING);
		long startTime = System.currentTimeMillis();
		stepState.setServerSideInitializationState(serverSideInitializationState);
		try {
			pWorkflowEngine.saveWorkflowState(pWorkflowEngine.getWFState(),
					pWorkflowEngine.getWFExecution());
			
			Map<String, String> revisionDetails = new HashMap<String, String>();
			
			// Only objects whose SOURCE attribute is "SCM" go into the request; a blank revision
			// is passed as is, and if two objects share a path the later one's revision wins.
			for (PackageObject po : pPackageObjects) {
				if ("SCM".equals(po.getProjectObject().getAttribute("SOURCE"))) {
					revisionDetails.put(po.getProjectObject().getObjectPath(), po.getSCMRevision());
				}
			}
			SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pSCMInfo.getSCMType());
			Boolean allFilesRequested = (Boolean) pExContext.getPropertyValue("FD_ALL_FILES_REQUESTED");
			// A missing property counts as a normal request, which also keeps the unboxing in the
			// conditions below from failing.
			if (allFilesRequested == null) allFilesRequested = Boolean.FALSE;
			String projectType = pExContext.getProject().getProjectType();
			EvaluatedProjectSCMDetails evaluatedSCMDetails = pSCMInfo.getEvaluatedProjectSCMDetails();
			String projectSourceDirectory = pExContext.getProjectSourcesDirectory();
			// The returned map replaces the request map, so the loop below sees only the paths and
			// revisions the integration reports back.
			revisionDetails = scmIntegration.checkoutSCMRepositoryFiles(projectType, evaluatedSCMDetails, revisionDetails, 
			                                                            projectSourceDirectory, allFilesRequested);
			List<PackageObject> updatedPackageObjects = new ArrayList<PackageObject>();
			
			for (PackageObject po : pPackageObjects) {
				// Fills in objects that came in with no revision: path a/b.xml with a blank
				// revision and a returned {a/b.xml=42} gets revision 42, while a path that was not
				// returned gets null. Only these objects end up in the returned list.
				if (FlexCommonUtils.isEmpty(po.getSCMRevision()) && "SCM".equals(po.getProjectObject().getAttribute("SOURCE"))) {
					String scmRevision = revisionDetails.get(po.getProjectObject().getObjectPath());
					po.setSCMRevision(scmRevision);
					updatedPackageObjects.add(po);
				}
				// Recorded for every SCM object the checkout returned with a non-empty revision,
				// whether or not it already had one.
				if ("SCM".equals(po.getProjectObject().getAttribute("SOURCE")) && 
				    revisionDetails.containsKey(po.getProjectObject().getObjectPath())) {
					String scmRevision = revisionDetails.get(po.getProjectObject().getObjectPath());
					if (FlexCommonUtils.isNotEmpty(scmRevision)) {
						ProjectObjectRevision por = new ProjectObjectRevision();
						por.setProjectObjectId(po.getProjectObject().getProjectObjectId());
						por.setObjectPath(po.getProjectObject().getObjectPath());
						por.setSCMRevision(scmRevision);
						mProjectObjectRevisions.add(por);
					}
				}
				
				// SPECIAL HANDLING FOR "ALL FILES"
				
				if (allFilesRequested && 
				    "SCM".equals(po.getProjectObject().getAttribute("SOURCE")) && 
				    !revisionDetails.containsKey(po.getProjectObject().getObjectPath())) {
					// An all-files request can name objects the SCM does not have, so an SCM
					// object the checkout left out is queued for removal instead of failing the
					// step.
					LOG.logInfo(methodName, "Removing {0} as it was not processed by SCM, most likely file does not exist.", new Object[]{po});
					mRemovePackageObjectsFromAllFilesRequest.add(po);
				}
				
			}
			stepState.setStatus(StatusTypeEnum.SUCCESS);
			LOG.logInfoExiting(methodName,
			  stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId() + " " + updatedPackageObjects);
			return updatedPackageObjects;
		} catch (Exception ex) {
			LOG.logWarning(methodName, "error in getting project revisions. ", ex);
			stepState.setStatus(StatusTypeEnum.FAILURE);
			// Any failure, including a failed checkout or a non-Boolean all-files property, marks
			// the step FAILURE and is rethrown wrapped under code FDSV-00690.
			throw handleException("0", "FDSV-00690", "Error executing export of revisions from project sources: " + ex.getMessage(), ex);
		   } finally {
			// Runs on success and on failure, so the duration from the RUNNING point is recorded
			// either way.
			long endTime = System.currentTimeMillis();
			stepState.setDurationInMillis(endTime - startTime);
		}
	}
	protected StatementTypeEnum getStatementTypeEnum() {
		return StatementTypeEnum.SERVER_SIDE_INITIALIZATION;
	}
}
