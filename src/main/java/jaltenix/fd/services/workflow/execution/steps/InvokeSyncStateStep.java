/*
 * For partial deployments, marks the context's package objects as successfully handled on every
 * endpoint of the execution context. It does this by publishing plugin results and writing object
 * result files, with no plugin run between the QUEUED and SUCCESSFUL results. executeStep
 * registers and saves the step state, checks for an abort request, and calls
 * performSyncStateForAllEndpoints only for partial deployment projects. That method draws one
 * plugin execution id for all endpoints. For each endpoint it publishes results, writes an XML
 * results file through createObjectResultsFileForSyncState and then passes the same ids to
 * PartialDeployInvokePluginAction.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.partial.pojo.DeployObjectResult;
import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.DeployStatusEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.util.DeployResultsXMLUtil;
import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.InvokeSyncStateStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.services.endpoint.EndPointService;
import jaltenix.fd.services.plugin.PluginResultService;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.CurrentExecutionWorkflows;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.fd.services.workflow.execution.invoke.PartialDeployInvokePluginAction;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.services.SequenceGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InvokeSyncStateStep extends Step {

    //--------------------------------------------
    //  Class Members
    //--------------------------------------------

    static final private String CLZ_NAM = InvokeSyncStateStep.class.getName();
    static final private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //--------------------------------------------
    //  Constructor
    //--------------------------------------------

    public InvokeSyncStateStep(WorkflowEngine pWorkflowEngine) {
        super(pWorkflowEngine);
    }

    @Override
    public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
        final String methodName = "executeStep";
        LOG.logInfoEntering(methodName, "Calling step : " + pStep.getName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
        StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
        // The state is added to the engine before any work, so it is present even if the step
        // fails. Later status changes are made on this same object.
        this.mWorkflowEngine.addStepState(stepState);
        stepState.setStatus(StatusTypeEnum.RUNNING);
        long startTime = System.currentTimeMillis();
        try {
            InvokeSyncStateStateType invokeSyncState = new InvokeSyncStateStateType();
            invokeSyncState.setName(pStep.getName());
            stepState.setStatus(StatusTypeEnum.RUNNING);
            stepState.setInvokeSyncStateState(invokeSyncState);
            // The workflow state is saved once while RUNNING and again after SUCCESS; neither
            // failure path saves it here.
            this.mWorkflowEngine.saveWorkflowState(this.mWorkflowEngine.getWFState(), this.mWorkflowEngine.getWFExecution());

            // The abort flag is looked up by the originating workflow execution id rather than
            // this execution's own id.
            if (CurrentExecutionWorkflows.INSTANCE.shouldWFAbort(pExContext.getOrginatingWorkflowExecutionId())) {
                FlexAbortWorkflowException abortWorkflowException =
                        new FlexAbortWorkflowException(pStep.getStepId());
                throw abortWorkflowException;
            }

            // For projects that are not partial deployments the step does nothing beyond recording
            // SUCCESS.
            if(pExContext.getProject().isPartialDeployment()){
                performSyncStateForAllEndpoints(pExContext, pStep);
                LOG.logFine(methodName, "Executed SyncState, results file will be generated for packaged deployments.");
            }
            stepState.setStatus(StatusTypeEnum.SUCCESS);
            this.mWorkflowEngine.saveWorkflowState(this.mWorkflowEngine.getWFState(), this.mWorkflowEngine.getWFExecution());

            LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
            return stepState;
        } catch (FlexAbortWorkflowException abortEx) {
            stepState.setStatus(StatusTypeEnum.ABORTED);
            throw abortEx;
        } catch (FlexWorkflowException fwe) {
            stepState.setStatus(StatusTypeEnum.FAILURE);
            throw fwe;
        } catch (Exception ex) {
            // Any other exception is marked ABORTED if it is an abort exception and FAILURE
            // otherwise, then passed to handleException with code FDSV-00453.
            if (FlexAbortWorkflowException.class.isInstance(ex)) {
                stepState.setStatus(StatusTypeEnum.ABORTED);
            } else {
                stepState.setStatus(StatusTypeEnum.FAILURE);
            }
            throw handleException(pStep.getStepId(), "FDSV-00453", "Unknown Error processing Invoke", ex);
        }
        finally {
            // Runs on every exit, so the recorded duration covers failures and aborts as well as
            // success.
            long endTime = System.currentTimeMillis();
            stepState.setDurationInMillis(endTime - startTime);
        }
    }

    protected StatementTypeEnum getStatementTypeEnum() {
        return StatementTypeEnum.INVOKE_SYNC_STATE;
    }

    private void performSyncStateForAllEndpoints(WorkflowExecutionContext pExContext, StepType pStep) throws FlexCheckedException {
        final String methodName = "performSyncStateForAllEndpoints";
        EndPointService service = new EndPointService();
        EndPoint[] endpoints = service.findEndPointsByContext(pExContext);
        PartialDeployInvokePluginAction partialDeployHelper = new PartialDeployInvokePluginAction(mWorkflowEngine);

        // One id is drawn from the sequence for the whole call and shared by every endpoint. It is
        // stored on the context, which is where the published results take it from. With an empty
        // endpoint array the id is still drawn and stored, but nothing is published or written.
        Long pluginExecutionId = new SequenceGenerator().next("EXECUTION_SEQ");
        pExContext.setPluginExecutionId(pluginExecutionId);

        for(int i =0;i<endpoints.length; i++){
            LOG.logInfo(methodName, "Using pluginExecutionid: {0} for workflow execution id {1} and endpoint {2}",
                    pluginExecutionId, pExContext.getWorkflowExecutionId(), endpoints[i].getEndPointId());
            // The same result object is published twice: first as QUEUED, then with its status
            // changed to SUCCESSFUL. The fields set again before the second publish hold the same
            // values as before.
            FlexPluginResult result = new FlexPluginResult(PluginExecutionStatus.QUEUED);
            result.setExecutionId(pExContext.getWorkflowExecutionId());
            result.setPluginExecutionId(pExContext.getPluginExecutionId());
            result.setEndPoint(endpoints[i]);
            new PluginResultService().publishResult(result);

            result.setExecutionId(pExContext.getWorkflowExecutionId());
            result.setEndPoint(endpoints[i]);
            result.setPluginExecutionId(pExContext.getPluginExecutionId());
            result.setExecutionStatus(PluginExecutionStatus.SUCCESSFUL);
            new PluginResultService().publishResult(result);

            // The results file for this plugin execution id and endpoint is written before
            // readAndSaveObjectResultsForEndpoint is called with the same ids and this step's id.
            createObjectResultsFileForSyncState(pExContext, pluginExecutionId, endpoints[i].getEndPointId());

            partialDeployHelper.readAndSaveObjectResultsForEndpoint(
                    pExContext,
                    pluginExecutionId,
                    endpoints[i].getEndPointId(),
                    pStep.getStepId(), false
            );
        }
    }

    /**
     * Builds a DeployResult with one object result per package object in the context and writes it
     * as XML to "<pluginExecutionId>_<endPointId>.xml" in the object results directory. For
     * example, plugin execution 42 and endpoint 7 give 42_7.xml. Errors while building or writing
     * the file are logged as warnings and not rethrown, so the step can still succeed without the
     * file.
     */
    private void createObjectResultsFileForSyncState(WorkflowExecutionContext pExContext,
                                                     Long pPluginExecutionId,
                                                     Long pEndPointId) {

        final String methodName = "prepareSyncStateResult";
        LOG.logFinerEntering(methodName, pExContext, pPluginExecutionId, pEndPointId);
        DeployResult deployResult = new DeployResult();
        deployResult.setStartTime(Calendar.getInstance());
        List<DeployObjectResult> deployObjects = new ArrayList<DeployObjectResult>();
        deployResult.setDeployObjects(deployObjects);


        for (PackageObject packageObject : pExContext.getPackageObjects()) {
            DeployObjectResult deployObjectResult = new DeployObjectResult();
            deployObjectResult.setStartTime(Calendar.getInstance());
            deployObjectResult.setProjectObjectId(packageObject.getProjectObject().getProjectObjectId());
            deployObjectResult.setPackageObjectId(packageObject.getPackageObjectId());

            // Every object counts as SUCCESS unless its destructive flag is true, in which case it
            // is DELETED; a null flag counts as not destructive.
            deployObjectResult.setStatus(DeployStatusEnum.SUCCESS);
            if (packageObject.getDestructive() != null && packageObject.getDestructive()) {
                deployObjectResult.setStatus(DeployStatusEnum.DELETED);
            }
            deployObjects.add(deployObjectResult);
        }
        try {
            FlexFileUtils.ensureDirectory(new File(pExContext.getObjectResultsDirectory()));
            String lXMLString = DeployResultsXMLUtil.singleton().marshal(deployResult);
            File postRefreshDeployResultFile = new FlexFilePath(pExContext.getObjectResultsDirectory()).append(pPluginExecutionId + "_"
                    + pEndPointId + ".xml").asFile();
            // The file is created empty if it is absent, before the XML is written into it.
            if (!postRefreshDeployResultFile.exists()) {
                FlexFileUtils.ensureDirectory(new File(pExContext.getObjectResultsDirectory()));
                postRefreshDeployResultFile.createNewFile();
            }
            List<String> linesArray = new ArrayList<String>();
            linesArray.add(lXMLString);
            // The whole XML document is written as a single entry of the line list.
            FlexFileUtils.write(postRefreshDeployResultFile, linesArray);
        } catch (Exception e) {
            // Only a warning is logged, so performSyncStateForAllEndpoints goes on to the next
            // step for this endpoint.
            LOG.logWarning(methodName, "Error occurred during Deploy Results XML generation", e);
        }
        LOG.logFinerExiting(methodName);
    }
}
