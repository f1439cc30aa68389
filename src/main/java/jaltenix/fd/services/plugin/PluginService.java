/*
 * Turns a workflow's request to run one plugin operation into asynchronous worker tasks, one per
 * chosen endpoint. execute checks that the environment has endpoints, that the plugin definition
 * and operation exist, and settles the artifact flags and the endpoint selection type.
 * applyEndPointSpecification then narrows the endpoints in two stages: selection by resource, then
 * execution on all of them or on just one. executeOnEndpoints publishes a QUEUED result for each
 * endpoint and builds a plan with a cloned context and late-bound inputs from resolveInputs. It
 * then submits the worker to the shared pool, or to a smaller throttled pool. The generated plugin
 * execution id is returned at once and is the key getExecutionSummary later reads results by.
 */
package jaltenix.fd.services.plugin;

import jaltenix.fd.core.enums.EndPointExecutionEnum;
import jaltenix.fd.core.enums.EndPointSelectionEnum;
import jaltenix.fd.core.plugin.EndPointExecutionContext;
import jaltenix.fd.core.plugin.EndPointSelectionContext;
import jaltenix.fd.core.plugin.PluginContext;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.jaxb.plugindef.ConsumesArtifactsEnum;
import jaltenix.fd.model.jaxb.plugindef.EndPointSpecification;
import jaltenix.fd.model.jaxb.plugindef.Execution;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.fd.model.jaxb.plugindef.Operation;
import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.jaxb.plugindef.ProducesArtifactsEnum;
import jaltenix.fd.model.jaxb.plugindef.Selection;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.plugin.PluginExecutionSummary;
import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.fd.model2.api.PluginExecutionAPI;
import jaltenix.fd.model2.cache.PluginXMLCache;
import jaltenix.fd.services.endpoint.EndPointService;
import jaltenix.fd.services.workflow.execution.WorkflowContextTransformer;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.services.SequenceGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginService {
    private static final String CLZ_NAM = PluginService.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created once by the static initializer and shared by every PluginService instance for
     * unthrottled runs; shutdown() stops it, and nothing in this class ever recreates it.
     */
    private static ExecutorService sExecutor = null;

    static {
        // The pool size is read once, when the class loads, so a later change to this setting has
        // no effect until the class is loaded again.
        int threadpoolSize = FlexDeploySettings.singleton().getPluginExecutionThreads();
        LOG.logConfig("init()",
                      "{0} plugin execution threads configured",
                      new Object[]{threadpoolSize});
        sExecutor = Executors.newFixedThreadPool(threadpoolSize,
                                                 new FlexThreadFactory("PluginExecution",true));
    }

    public PluginService() {
        super();
    }

    /**
     * Looks the plugin up in the active plugin XML cache and returns its definition, or null when
     * no active PluginXML exists; execute turns that null into FDSV-00160.
     */
    private PluginDefinition findActivePluginDefinition(String pPluginName) throws FlexCheckedException {
        String methodName = "findActivePluginDefinition";
        LOG.logFinestEntering(methodName,
                              new Object[]{pPluginName});
        PluginDefinition pluginDef = null;
        PluginXML pluginXML = PluginXMLCache.singleton().getActivePluginXML(pPluginName);
        if (pluginXML != null) {
            pluginDef = pluginXML.getPluginDefinition();
        }
        LOG.logFinestExiting(methodName,
                             pluginDef);
        return pluginDef;
    }


    /**
     *
     * @param pInfo             The current Context Transformer object (with the current workflow execution context)
     * @param pPluginName       The plugin to execute
     * @param pPluginOperation  The operation on the plugin to execute
     * @param pPluginContext    Any context necessary for the plugin call
     * @return                  The newly generated pluginExecutionId
     * @throws FlexCheckedException
     */
    public long execute(WorkflowContextTransformer pInfo,
                        String pPluginName,
                        String pPluginOperation,
                        PluginContext pPluginContext) throws FlexCheckedException {
        String methodName = "execute";
        

        // Project, instance, environment and the two workflow ids are read here only for the log
        // messages; the context object itself is passed on.
        WorkflowExecutionContext context = pInfo.getWorkflowExecutionContext();
        String project = context.getProject().getName();
        String instance = context.getInstance().getCode();
        String environment = context.getEnvironment().getCode();
        Long wfExeId = context.getWorkflowExecutionId();
        Long wfReqId = context.getWorkflowRequestId();
        
        LOG.logInfo(methodName,
                "Executing plugin operation {0}.{1}, for project {2}, " + 
                "instance {3}, environment {4}, workflow execution id {5}, and workflow request id {6}.",
                new Object[]{pPluginName, pPluginOperation, project, instance, environment, wfExeId, wfReqId});

        SequenceGenerator generator = new SequenceGenerator();
        // A new id is drawn from EXECUTION_SEQ on every call, before any validation, so a call
        // that later throws still uses up an id.
        Long pluginExecutionId = generator.next("EXECUTION_SEQ");
        // Stored on the shared context before the endpoints are processed, so that
        // executeOnEndpoints can copy it into each QUEUED result and resolveInputs clones a
        // context that already carries it.
        context.setPluginExecutionId(pluginExecutionId);
        LOG.logInfo(methodName, "Generated pluginExecutionid: {0} for workflow execution id {1}", 
                new Object[]{pluginExecutionId, wfExeId});
        
        EndPointService service = new EndPointService();
        EndPoint[] endpoints = service.findEndPointsByContext(context);
        // An empty endpoint list for this instance and environment stops the run with FDSV-00150
        // before the plugin definition is looked up.
        if (endpoints.length <= 0) {
            throw new FlexCheckedException("FDSV-00150",
                                           "No active endpoints defined for instance: " + instance + " , environment: " + 
                                           environment);
        }
        PluginDefinition pluginDef = findActivePluginDefinition(pPluginName);
        if (pluginDef == null) {
            throw new FlexCheckedException("FDSV-00160",
                                           "Plugin definition \"" + pPluginName + "\" not found.");
        }
        // The operation name must match exactly and case-sensitively (String.equals in
        // findOperation); otherwise the workflow fails with FDSV-00169.
        Operation operation = findOperation(pluginDef, pPluginOperation);
        if (operation == null) {
            throw new FlexCheckedException("FDSV-00169", "The operation \"" + pPluginOperation + 
                                           "\" in the workflow run is not valid." + 
                                           " Please edit the workflow, select another workflow, or install a new version of the plugin.");
        }

        //-- Determine if we are using artifact options from the workflow Operation or the Plugin Definition
        if (FlexCommonUtils.isEmpty(pPluginContext.getInvokePluginTypeVersion())) {
            //Artifact options are driven by the Plugin Definition
            ProducesArtifactsEnum producesArtifactsEnum = operation.getProducesArtifacts();
            // This branch runs only when the workflow gave no invoke plugin type version.
            // DELEGATED keeps whatever producesArtifacts the PluginContext already holds; any
            // other enum value overwrites it with the definition's value.
            if (producesArtifactsEnum == ProducesArtifactsEnum.DELEGATED) {
                //use PluginContext.producesArtifacts
                LOG.logFinest(methodName,
                              "Delegated for ProducesArtifacts, use {0}",
                        new Object[]{pPluginContext.getProducesArtifacts()});
            } else {
                //get value from plugin defintion
                LOG.logFinest(methodName,
                              "Plugin Definition ProducesArtifacts: {0}",
                        new Object[]{producesArtifactsEnum.toString()});
                // Converts the enum's value() into the Boolean stored on the shared PluginContext,
                // so every plan built later sees this value.
                pPluginContext.setProducesArtifacts(Boolean.valueOf(producesArtifactsEnum.value()));
            }
            ConsumesArtifactsEnum consumesArtifactsEnum = operation.getConsumesArtifacts();
            // Same rule as for producesArtifacts: DELEGATED leaves the context alone, and any
            // other value replaces it with the definition's value.
            if (consumesArtifactsEnum == ConsumesArtifactsEnum.DELEGATED) {
                //use PluginContext.consumesArtifacts
                LOG.logFinest(methodName,
                              "Delegated for ConsumesArtifacts, use {0}",
                        new Object[]{pPluginContext.getConsumesArtifacts()});
            } else {
                //get value from plugin definition
                LOG.logFinest(methodName,
                              "Plugin Definition ConsumesArtifacts: {0}",
                        new Object[]{consumesArtifactsEnum.toString()});
                pPluginContext.setConsumesArtifacts(Boolean.valueOf(consumesArtifactsEnum.value()));
            }
        } else {
            // With an invoke plugin type version present, both artifact flags stay exactly as the
            // workflow set them on the PluginContext.
            LOG.logFinest(methodName,
                          "Artifacts delivery options are entirely based on workflow design.");
        }
        //display values used
        LOG.logFinest(methodName,
                      "Using consumesArtifacts: {0}",
                new Object[]{pPluginContext.getConsumesArtifacts()});
        LOG.logFinest(methodName,
                      "Using producesArtifacts: {0}",
                new Object[]{pPluginContext.getProducesArtifacts()});


        // The specification can be null; applyEndPointSelection and applyEndPointExecution then
        // substitute empty defaults.
        EndPointSpecification spec = operation.getEndPointSpecification();
        EndPointSelectionContext endPointSelectionContext = pPluginContext.getEndPointSelectionContext();
        if (endPointSelectionContext == null) {
            // This new object is local and is never set on pPluginContext. When the workflow gave
            // no selection context, applyEndPointSelection still sees null there and falls back to
            // the operation's specification.
            endPointSelectionContext = new EndPointSelectionContext();
        }
        if (endPointSelectionContext.getEndPointSelectionType() == null) {
            // A selection context that exists but has no type is changed in place to ALL. Because
            // this object belongs to pPluginContext, applyEndPointSelection will then select all
            // endpoints.
            endPointSelectionContext.setEndPointSeletionType(EndPointSelectionEnum.ALL);
        }
        EndPointSelectionEnum endPointSeletionType = endPointSelectionContext.getEndPointSelectionType();
        LOG.logFinest(methodName,
                      "PluginContext.endPointSelectionType: {0}",
                      new Object[]{endPointSeletionType.toString()});
        // RESOURCE selection needs a non-empty resource. Checking it here fails the call with
        // FDSV-00164 before any result is published or any worker is queued.
        if (endPointSeletionType == EndPointSelectionEnum.RESOURCE) {
            //-- In this case, the endpoint selection resource must be specified
            String resource = endPointSelectionContext.getResource();
            if (FlexCommonUtils.isEmpty(resource)) {
                throw new FlexCheckedException("FDSV-00164",
                                               "Missing attribute \"endpoint selection resource\" is required.");
            }
            LOG.logFinest(methodName,
                          "EndPoint Selection Resource: {0}",
                          new Object[]{resource});
        }

        if (endpoints != null && endpoints.length > 0) {
            // Selection happens first, then execution. An empty selection throws FDSV-00151 from
            // inside applyEndPointSpecification, so the FDSV-00158 branch below is reached only if
            // the execution stage returns nothing.
            endpoints = applyEndPointSpecification(context, pPluginContext, endpoints, spec);
            if (endpoints != null && endpoints.length > 0) {
                // The operation's target is passed unchanged into every endpoint's execution plan.
                String pluginTarget = operation.getTarget();
                executeOnEndpoints(pInfo,
                                  pPluginName,
                                  pPluginOperation,
                                  pPluginContext,
                                  pluginDef,
                                  endpoints, 
                                  pluginTarget);
                LOG.logInfo(methodName,
                        "Submitted execution for plugin operation {0}.{1}, for project {2}, " + 
                        "instance {3}, environment {4}, workflow execution id {5}, and workflow request id {6}.",
                        new Object[]{pPluginName, pPluginOperation, project, instance, environment, wfExeId, wfReqId});
                // The workers have only been submitted at this point, so returning does not mean
                // the plugin has finished. Callers poll getExecutionSummary with this id.
                return pluginExecutionId;
            } else {
                String msg = "No endpoints meet the selection criteria";
                throw new FlexCheckedException("FDSV-00158",
                                               msg);
            }
        } else {
            String msg =
                "No endpoints found for environment " + environment + " and instance " + instance;
            throw new FlexCheckedException("FDSV-00159",
                                           msg);
        }
    }

    /**
     * Publishes a QUEUED result and submits one PluginExecutionWorker for each endpoint. It
     * chooses between the shared pool and a throttled pool so that at most ceil(endpoints ×
     * throttle% / 100) workers of this call run at once.
     */
    private void executeOnEndpoints(WorkflowContextTransformer pInfo,
                                    String pPluginName,
                                    String pPluginOperation,
                                    PluginContext pPluginContext,
                                    PluginDefinition pPluginDef,
                                    EndPoint[] pEndpoints,
                                    String pTarget) throws FlexCheckedException {
        String methodName = "executeOnEndpoints";

        WorkflowExecutionContext context = pInfo.getWorkflowExecutionContext();
        
        //-- Do we need to throttle the number of endpoints executing the plugin
        EndPointExecutionContext endPointExecutionContext = pPluginContext.getEndPointExecutionContext();
        // Without an execution context, the throttle is 100 percent and the shared pool is used.
        int throttlePercentageAsInt = 100;
        if (endPointExecutionContext != null) {
            throttlePercentageAsInt = endPointExecutionContext.getThrottlePercentage();
        }
        double throttlePercentage = throttlePercentageAsInt / 100.0;
        double numEndpointsAsDouble = pEndpoints.length * throttlePercentage;
        // Worked example: 5 endpoints at 50 percent gives 2.5, which ceil raises to 3. The counts
        // differ, so a dedicated 3-thread pool runs the 5 workers, at most 3 at a time. At 100
        // percent the count is 5, which equals the length, so the shared pool is used. A throttle
        // of 0 gives 0, and newFixedThreadPool rejects a size of zero with
        // IllegalArgumentException.
        int endpointThrottle = (int)Math.ceil(numEndpointsAsDouble);

        ExecutorService threadPool = null;
        boolean throttled = false;
        // Any count other than the endpoint count takes the dedicated-pool branch. That includes a
        // throttle above 100, for example 4 endpoints at 150 percent giving a 6-thread pool.
        if (pEndpoints.length == endpointThrottle) {
          threadPool = sExecutor; 
        } else {
           LOG.logInfo(methodName,"Using throttle number of Endpoints {0}",new Object[]{endpointThrottle});
           throttled = true;
           // The dedicated pool's thread names carry the workflow execution id, which tells one
           // run's throttled threads apart from another's in thread dumps.
           threadPool = Executors.newFixedThreadPool(endpointThrottle,
                                                     new FlexThreadFactory("EndpointThrottle-" + pInfo.getWorkflowExecutionContext().getWorkflowExecutionId(),true));
        }
        try {
           for (EndPoint endpoint : pEndpoints) {
               // The QUEUED result is published before the worker is submitted, so a result row
               // for this endpoint exists before the worker can start and update it.
               FlexPluginResult result = new FlexPluginResult(PluginExecutionStatus.QUEUED);
               result.setExecutionId(context.getWorkflowExecutionId());
               result.setPluginExecutionId(context.getPluginExecutionId());
               result.setEndPoint(endpoint);
               PluginResultService rservice = new PluginResultService();
               rservice.publishResult(result);

               PluginExecutionPlan plan = new PluginExecutionPlan();
               plan.setWorkflowExecutionContext(context);
               plan.setPluginContext(pPluginContext);
               plan.setPluginName(pPluginName);
               plan.setPluginOperation(pPluginOperation);
               plan.setPluginTarget(pTarget);
               plan.setPluginVersion(pPluginDef.getVersion());
               plan.setPluginConcurrentThreads(pPluginDef.getMaxConcurrentThreads());
               plan.setPluginType(pPluginDef.getType()); 
               plan.setImageName(pPluginDef.getImageName());
               plan.setEndPoint(endpoint);
               // Resource types are fetched per endpoint because they go into the
               // FD_ENDPOINT_RESOURCE_TYPES parameter of this endpoint's plan.
               plan.setEndpointResourceTypes(new EndPointService().findEndpointResourceTypes(context, 
                                                                                             endpoint.getEndPointId()));

               // resolveInputs clones the context and late-binds the inputs. Because context is
               // reassigned here, the next endpoint's plan and QUEUED result start from this
               // returned context, not the original, and resolveInputs clones it again.
               context = resolveInputs(pInfo, plan, pPluginDef);
               // Replaces the clone that resolveInputs stored on the plan with the context
               // returned by lateBindInputs, so the worker sees the bound inputs.
               plan.setWorkflowExecutionContext(context);

               LOG.logFinest(methodName, 
                             "Submit plugin worker for plugin {0}.{1} on endpoint {2}", 
                             new Object[]{pPluginName, pPluginOperation, endpoint.getName()});

               PluginExecutionWorker worker = new PluginExecutionWorker(plan, pPluginDef);
               // The Future returned by submit is discarded, so an exception inside a worker is
               // never seen here; the worker has to report its outcome through its own result
               // handling.
               threadPool.submit(worker);
           }
        } finally {
           if (throttled && threadPool != null) {
              // Only the throttled pool is shut down. shutdown() stops new submissions but lets
              // the workers already queued run to the end. The shared pool must stay open for
              // later calls.
              threadPool.shutdown();
           }
        }
    }

    /**
     * Builds the per-endpoint context. It clones the plan's context, fills a map of FD_* system
     * parameters from the plan and its endpoint, and hands the clone, the map and the operation's
     * input definitions to lateBindInputs.
     */
    private WorkflowExecutionContext resolveInputs(WorkflowContextTransformer pInfo, 
                                                   PluginExecutionPlan pPlan, 
                                                   PluginDefinition pPluginDef) throws FlexCheckedException {
        //Note: each execution plan gets its own clone of the execution context
        WorkflowExecutionContext context = pPlan.getWorkflowExecutionContext();
        String operationName = pPlan.getPluginOperation();
        // The operation is looked up again by name in the definition to get its list of input
        // definitions.
        Operation operationDef = findOperation(pPluginDef, operationName);
        List<Input> pluginInputDefinitions = operationDef.getInputs().getInput();

        //-- Clone the context and assign to the plan.
        //-- So, from here on, referece the clone from the plan so 
        //-- that there is no concurrent execution issues
        try {
            // The clone is taken before any binding, so workers running at the same time never
            // mutate one shared context. Everything after this point must use the clone stored on
            // the plan.
            context = (WorkflowExecutionContext) context.clone();
            pPlan.setWorkflowExecutionContext(context);
        } catch (CloneNotSupportedException e) {
            //-- we support clone, so this should never happen
            throw new FlexRuntimeException(e);
        }

        // These directory values come from EndPointPathHelper and depend on the plan's endpoint,
        // so they are rebuilt for each endpoint and never shared.
        Map<String, String> parameters = new HashMap<String, String>();
        //-- Add the default system parameters 
        parameters.put("FD_ARTIFACTS_DIR", EndPointPathHelper.getNativeArtifactsDirectory(pPlan));
        parameters.put("FD_TEMP_DIR", EndPointPathHelper.getNativeTempDirectory(pPlan));
        parameters.put("FD_REPORTS_DIR", EndPointPathHelper.getNativeReportsDirectory(pPlan));
        parameters.put("FD_TEST_RESULTS_DIR", EndPointPathHelper.getNativeTestResultsDirectory(pPlan));
        parameters.put("FD_OBJECT_RESULTS_DIR", EndPointPathHelper.getNativeObjectResultsDirectory(pPlan));
        parameters.put("FD_TRANSFER_DIR", EndPointPathHelper.getNativeTransferDirectory(pPlan));
        parameters.put("FD_BASE_WORKING_DIR", EndPointPathHelper.getNativeRootWorkingDirectory(pPlan));
        // FD_BASE_WORKING_DIR is filled from the root working directory helper and FD_WORKING_DIR
        // from the base working directory helper; keep this pairing when editing, since plugins
        // read these names.
        parameters.put("FD_WORKING_DIR", EndPointPathHelper.getNativeBaseWorkingDirectory(pPlan));
        parameters.put("FD_PLUGIN_INSTALL_DIR", EndPointPathHelper.getNativePluginDirectory(pPlan));
        parameters.put("FD_BACKUPS_DIR", EndPointPathHelper.getNativeBackupsDirectory(pPlan));
        parameters.put("FD_ENDPOINT_NAME", pPlan.getEndPoint().getName());
        parameters.put("FD_ENDPOINT_ADDRESS", pPlan.getEndPoint().getHostAddress());
        parameters.put("FD_ENDPOINT_RESOURCE_TYPES", pPlan.getEndpointResourceTypes());
        parameters.put("FD_INTERNAL_DIR", EndPointPathHelper.getInternalDirectory(pPlan));
        parameters.put("FD_PLUGIN", pPlan.getPluginName());
        // FD_PLUGIN and FD_PLUGIN_NAME both hold the plugin name.
        parameters.put("FD_PLUGIN_NAME", pPlan.getPluginName());
        parameters.put("FD_PLUGIN_OPERATION", pPlan.getPluginOperation());
        parameters.put("FD_PLUGIN_VERSION", pPlan.getPluginVersion());
        // The context that lateBindInputs returns becomes the caller's context for this plan and
        // the starting point for the next endpoint.
        return pInfo.lateBindInputs(context, parameters, pluginInputDefinitions);
    }


    /**
     * Runs the two narrowing stages in order. Selection filters by resource or keeps all
     * endpoints; execution then keeps all of them or picks a single one.
     */
    private EndPoint[] applyEndPointSpecification(WorkflowExecutionContext pContext,
                                                  PluginContext pPluginContext,
                                                  EndPoint[] pEndPoints, EndPointSpecification pSpecification)
        throws FlexCheckedException {
        //-- Get endpoints meeting the selection criteria
        EndPoint[] selectedEndPoints =
            applyEndPointSelection(pContext, pPluginContext, pEndPoints, pSpecification);
        // An empty selection stops the run with FDSV-00151, so applyEndPointExecution always
        // receives at least one endpoint.
        if (selectedEndPoints.length <= 0) {
            throw new FlexCheckedException("FDSV-00151",
                                           "No endpoints selected for plugin execution");

        }
        //-- Now from those, pick the ones to execute on based on the execution criteria
        return applyEndPointExecution(pContext, pPluginContext, selectedEndPoints, 
                                      pSpecification);
    }

    /**
     * The workflow's selection context takes precedence over the operation's specification. The
     * specification is consulted only when the PluginContext has no selection context at all.
     */
    private EndPoint[] applyEndPointSelection(WorkflowExecutionContext pContext,
                                              PluginContext pPluginContext,
                                              EndPoint[] pEndPoints,
                                              EndPointSpecification pSpecification) throws FlexCheckedException {
        String methodName = "applyEndPointSelection";
        EndPoint[] selectedEndPoints = null;

        // A null specification gets an empty Selection, so getSelection() below can be called
        // without a null check.
        if (pSpecification == null) {
            pSpecification = new EndPointSpecification();
            pSpecification.setSelection(new Selection());
        }
        boolean selectAll = false;
        String resourceSelection = null;
       
        //-- If endpointSpecification provided on the workflow call, use it as default
        if (pPluginContext.getEndPointSelectionContext() != null) {
            LOG.logFinest(methodName,"Endpoint specification provided on workflow.");
            //-- Context Determination
            if (EndPointSelectionEnum.ALL.equals(pPluginContext.getEndPointSelectionContext().getEndPointSelectionType())) {
                selectAll = true;
            } else {
                //By resource
                resourceSelection = pPluginContext.getEndPointSelectionContext().getResource();
            }
            //-- No PLUGIN Definition derived value to consider
        } else {
            //-- If endpointSeletion not provided on the workflow call, use the one from the metadata
            LOG.logFinest(methodName,"Endpoint specification NOT provided on workflow.");
            // A non-null resource in the specification means resource selection. A null resource
            // selects all endpoints, and so does an empty string, which the emptiness check below
            // treats the same way.
            if (pSpecification.getSelection().getResource() != null) {
                //By resource
                resourceSelection = pSpecification.getSelection().getResource();
            } else {
                //Context reference ALL and/or PLUGIN Definition reference ALL
                selectAll = true;
            }
        }


        // Resource filtering happens only when the type is not ALL and the resource is non-empty.
        // Example: the type is RESOURCE and the resource is non-empty, so only endpoints that
        // findSelectedEndPoints returns for that resource go on.
        if (!selectAll && !FlexCommonUtils.isEmpty(resourceSelection)) {
            LOG.logFinest("applyEndPointSelection",
                          "Selection endpoint of resource type {0}.",
                          new Object[]{resourceSelection});
            selectedEndPoints =
                    applyEndPointResourceSelection(pContext, pEndPoints, 
                                                   resourceSelection);
        } else {
            LOG.logFinest("applyEndPointSelection",
                          "Selection All Endpoints.");
            // The input array itself is returned, not a copy.
            selectedEndPoints = pEndPoints;
        }

        for (EndPoint endPoint : selectedEndPoints) {
            LOG.logFinest("applyEndPointSelection", 
                          "EndPoint {0} (id: {1}) selected", 
                          new Object[]{endPoint.getName(), endPoint.getEndPointId()});
        }

        return selectedEndPoints;
    }

    /**
     * Delegates to findSelectedEndPoints and fails with FDSV-00168 when it returns null or an
     * empty array. The instance and environment codes are read only for that message.
     */
    private EndPoint[] applyEndPointResourceSelection(WorkflowExecutionContext pContext,
                                                      EndPoint[] pEndPoints, String pResource) throws FlexCheckedException {
        EndPointService service = new EndPointService();
        String instanceCode = pContext.getInstance().getCode();
        String environmentCode = pContext.getEnvironment().getCode();
        EndPoint[] endpoints =
            service.findSelectedEndPoints(pContext, pEndPoints, pResource);
        if (endpoints != null && endpoints.length > 0) {
            return endpoints;
        } else {
            String msg =
                "No active endpoints defined for instance: " + instanceCode +
                ", environment: " + environmentCode + ", resource: " + pResource;
            throw new FlexCheckedException("FDSV-00168",
                                           msg);
        }
    }

    /**
     * Decides whether the plugin runs on every selected endpoint or on just one. The default is
     * one, and the workflow's execution context takes precedence over the specification.
     */
    private EndPoint[] applyEndPointExecution(WorkflowExecutionContext pContext,
                                              PluginContext pPluginContext,
                                              EndPoint[] pEndPoints,
                                              EndPointSpecification pSpecification) {
        String methodName = "applyEndPointExecution";
        EndPoint[] executionEndPoints = null;

        // A null specification gets an empty Execution, so getExecution().getAll() below is
        // non-null-safe to call and yields null, meaning run on one.
        if (pSpecification == null) {
            pSpecification = new EndPointSpecification();
            pSpecification.setExecution(new Execution());
        }

        boolean executeOnAny = true;
        
        //-- If endpointSpecification provided on the workflow call, use it as default
        if (pPluginContext.getEndPointExecutionContext() != null) {
            LOG.logFinest(methodName,"Endpoint execution provided on workflow.");
            // Only the ALL type from the workflow runs on every endpoint; any other type,
            // including null, leaves executeOnAny true.
            if (EndPointExecutionEnum.ALL.equals(pPluginContext.getEndPointExecutionContext().getEndPointExecutionType())) {
                executeOnAny = false;
            }
            //-- No PLUGIN Definition value to consider
        } else {
            //-- If endpointSeletion not provided on the workflow call, use the one from the metadata
            LOG.logFinest(methodName,"Endpoint execution NOT provided on workflow.");
            // The presence of an all element in the specification, whatever its content, is what
            // switches to every endpoint. Example: 3 selected endpoints, no execution context and
            // no all element lead to exactly 1 endpoint.
            if (pSpecification.getExecution().getAll() != null) {
                //Context reference ALL and/or PLUGIN Definition reference ALL
                executeOnAny = false;
            }
        }        

        if (executeOnAny) {
            executionEndPoints = applyAnyEndPointExecution(pContext, pEndPoints);
        } else {
            executionEndPoints = pEndPoints;
        }

        for (EndPoint endpoint : executionEndPoints) {
            LOG.logFinest("applyEndPointExecution", 
                          "EndPoint {0} (id: {1}) chosen for execution", 
                          new Object[]{endpoint.getName(), endpoint.getEndPointId()});
        }
        return executionEndPoints;
    }

    /**
     * Returns a one-element array. It prefers the endpoint this workflow used last, if that
     * endpoint is still among the candidates, and otherwise picks one at random.
     */
    private EndPoint[] applyAnyEndPointExecution(WorkflowExecutionContext pContext, EndPoint[] pEndPoints) {
        Long lastEndPoint = pContext.getLastEndPoint();
        EndPoint[] executionEndPoints = null;

        // hook that favors the endpoint last used to execute this particular workflow.
        if (lastEndPoint != null) {
            for (EndPoint endpoint : pEndPoints) {
                // Ids are compared as Long objects with equals, so the match depends on value, not
                // on reference identity.
                if (endpoint.getEndPointId().equals(lastEndPoint)) {
                    executionEndPoints = new EndPoint[1];
                    executionEndPoints[0] = endpoint;
                    LOG.logFinest("applyAnyEndPointExecution", 
                                  "Chose endpoint {0} (id: {1}) for execution since it was last endpoint used.", 
                                  new Object[]{endpoint.getName(), endpoint.getEndPointId()});
                    break;
                }
            }
        }
        //-- If no specific endpoint chosen for execution, then randomly pick one
        if (executionEndPoints == null) {
            Random rn = new Random();
            // nextInt(n) returns 0 to n-1, for example 0, 1 or 2 for three endpoints. n is above
            // zero here because an empty selection already failed with FDSV-00151; nextInt(0)
            // would throw IllegalArgumentException.
            int randomNumber = rn.nextInt(pEndPoints.length);
            executionEndPoints = new EndPoint[1];
            executionEndPoints[0] = pEndPoints[randomNumber];
            LOG.logFinest("applyAnyEndPointExecution",
                          "Randomly chose endpoint {0} (id: {1}) for execution.",
                          new Object[]{executionEndPoints[0].getName(), executionEndPoints[0].getEndPointId()});
        }
        return executionEndPoints;
    }

    /**
     * Reads the summary for an id returned by execute. Any Throwable from the API, errors
     * included, is wrapped as FDSV-00155 with the cause attached.
     */
    public PluginExecutionSummary getExecutionSummary(long pPluginExecutionId) throws FlexCheckedException {
        PluginExecutionSummary summary = null;
        try {
            summary = new PluginExecutionAPI().findExecutionSummary(pPluginExecutionId);
            return summary;
        } catch (Throwable ex) {
            String msg = "Error retrieving execution results for plugin execution id: " + pPluginExecutionId;
            throw new FlexCheckedException("FDSV-00155",
                                           msg,
                                           ex);
        }
    }

    /**
     * Walks the definition's operations and returns the first one whose name equals the given name
     * exactly, or null when none matches.
     */
    private Operation findOperation(PluginDefinition pPluginDef, String pOperationName) {
        Operation operation = null;
        List<Operation> pluginOperations = pPluginDef.getOperations().getOperation();
        for (Operation op : pluginOperations) {
            if (op.getName().equals(pOperationName)) {
                operation = op;
                break;
            }
        }
        return operation;
    }

    /**
     * Synchronized so that concurrent callers serialize on the class. After this call, later
     * unthrottled submissions to the shared pool are rejected, while workers already queued keep
     * running; throttled pools are not affected.
     */
    public static synchronized void shutdown(){
        LOG.logInfo("shutdown","Initiating shudown of threadpool.");
        if (sExecutor != null) {
            sExecutor.shutdown();
        }
    }
}
