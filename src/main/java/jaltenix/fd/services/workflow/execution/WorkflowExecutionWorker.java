/*
 * Runs one workflow execution on a pool thread. run opens an internal execution, sets the user to
 * the execution's creator and calls execute. execute loads the request, instance, environment and
 * the versioned workflow definition, and builds a context holding all property definitions. It
 * then converts the request inputs, decrypting the encrypted ones, and hands everything to the
 * workflow engine. run always ends the internal execution and calls the dispatcher's completed in
 * a finally block, passing the internal id the dispatcher uses as the key for this worker.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.PropertyDefinition;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.workflowexecution.WFInput;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.WorkflowAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionPojo;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionWorker implements Runnable{

	private static final String CLZ_NAM = WorkflowExecutionWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private WorkflowExecution mWorkflowExecution;
	private Project.ProjectWFTypeEnum mWorkflowType;
	private Project mProject;
	/**
	 * Assigned once in the constructor from the in-memory sequence; the dispatcher keys its worker
	 * map by this value, so it must not change.
	 */
	private final Long mInternalId;
	
	public WorkflowExecutionWorker(WorkflowExecution pWorkflowExecution, Project.ProjectWFTypeEnum pWorkflowType, Project pProject){
		mWorkflowExecution = pWorkflowExecution;
		mWorkflowType = pWorkflowType;
		mProject = pProject;
		mInternalId = InMemorySequence.singleton().nextSequence();
	}
	
	WorkflowExecution getWorkflowExecution(){
		return mWorkflowExecution;
	}
	
	/**
	 * The dispatcher calls this to count running executions per project, so mProject must not be
	 * null.
	 */
	Long getProjectId(){
		return mProject.getProjectId();
	}
	
	Long getInternalId(){
		return mInternalId;
	}
	
	@Override
	public void run() {
		long start = System.currentTimeMillis();
		try{
			// Paired with endInternalExecution in the finally block below, which runs whether
			// execute succeeds or throws.
			FlexDeployContext.singleton().initiateInternalExecution();
			LOG.logInfoEntering("run", "WorkflowExecutionId" + mWorkflowExecution.getWorkflowExecutionID());
			// set the user name from the origianl user
			FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
			// The current profile takes the execution's creator as user name before the engine
			// runs.
			userProfile.setUserName(mWorkflowExecution.getCreatedBy());
			execute(this.mWorkflowExecution, this.mWorkflowType, this.mProject);
			LOG.logInfoExiting("run");
		}catch(Exception ex){
			// Exceptions stop here, and the finally block still runs.
			handleException("FDSV-00800", "Unknown error in run", ex);
			LOG.logSevere("run", "Exception caught in run method", ex);
		}finally{
			// This sits in finally so the dispatcher gets its slot back even after a failure;
			// otherwise the map entry would stay and count against the thread and project limits.
			FlexDeployContext.singleton().endInternalExecution();
			long end = System.currentTimeMillis();
			LOG.logInfo("run", "Time spent in workflow execution {0} is {1} milliseconds.", mWorkflowExecution.getWorkflowExecutionID(), end-start+"");
			// notify WorkflowExecutionDispatcher
			WorkflowExecutionDispatcher.singleton().completed(this);
		}
	}
	
	public void execute(WorkflowExecution pWorkflowExecution, Project.ProjectWFTypeEnum pWorkflowType, Project pProject) throws FlexCheckedException{
		try{
			LOG.logInfoEntering("execute", "WorkflowExecutionId" + pWorkflowExecution.getWorkflowExecutionID());
			
			//GET THE REQUEST, THE INSTANCE AND THE ENVIRONMENT DETAILS

			WorkflowRequestDataObject wfRequest = new WorkflowRequestAPI().getWorkflowRequestById(pWorkflowExecution.getWorkflowRequestID());
			Instance instance = InstanceCache.singleton().getInstanceById(pWorkflowExecution.getInstanceID());
			Environment environment = EnvironmentCache.singleton().getEnvironmentByID(wfRequest.getEnvironmentId());
			
			
			//GENERATE A WORKFLOW EXECUTION CONTEXT.
			WorkflowExecutionContext context = new WorkflowExecutionContext();
			context.setEnvironment(environment);
			context.setWorkflowExecutionId(pWorkflowExecution.getWorkflowExecutionID());
			// The same id is used for both, making this execution its own originator.
			context.setOrginatingWorkflowExecutionId(pWorkflowExecution.getWorkflowExecutionID());
			context.setInstance(instance);
			// At the start the main instance and the current instance are the same.
			context.setMainInstance(instance);
			context.setProject(pProject);
			context.setWorkflowType(pWorkflowType.toString());
			context.setWorkflowRequestId(wfRequest.getWorkflowRequestId());
			context.setForceDeploy(wfRequest.getForce());
			populatePropertyDefinitions(context);

			// VERSION SNAPSHOT OF A WORKFLOW IS BEING USED
			WorkflowVersionPojo wfReturn = new WorkflowAPI().getWorkflowDetailsByVersionId(pWorkflowExecution.getWorkflowVersionID());
			// The definition and its name both come from the version record fetched by the
			// execution's version id.
			WorkFlow flow = wfReturn.getWorkflowCode();
			flow.setName(wfReturn.getWorkflowName());
			
			//GOING OVER THIS CONVERTING TO WF INPUT 
			List<WFInput> inputs = new ArrayList<WFInput>();
			for (WorkflowRequestInputDataObject rowInput : wfRequest.getInputs()) {
				String value=null;
				// Encrypted request values are decrypted here, and WFInput still receives the
				// encrypted flag alongside the plain value.
				if(rowInput.getIsEncrypted()){
					PropertyEncryption decrypt = new PropertyEncryption();
					value=decrypt.decrypt(rowInput.getWorkflowRequestInputValue());
				}
				else{
					value=rowInput.getWorkflowRequestInputValue();
				}
				WFInput input = new WFInput(rowInput.getWorkflowRequestInputKey(), value, rowInput.getIsEncrypted());
				inputs.add(input);
			}
			
			//FINALLY EXECUTE THE ENGINE
			WorkflowEngine engine = new WorkflowEngine();
			// Whether the workflow version is active is passed to the engine.
			engine.execute(flow, inputs, context, pWorkflowExecution, wfReturn.isActive());
			LOG.logInfoExiting("execute");
		}catch (Throwable ex) {
			// Catches Throwable, so errors as well as exceptions come out as a
			// FlexCheckedException, with code FDSV-00801 unless the thrown object already was one.
			throw handleException("FDSV-00801", "Unknown error in execute", ex);
		}
	}
	
	/**
	 * A FlexCheckedException is returned unchanged so its own code is kept; anything else is
	 * wrapped with the given code and detail. The result is returned, not thrown, so each caller
	 * decides whether to throw it.
	 */
	protected FlexCheckedException handleException(String pErrorCode, String pErrorDetail, Throwable pException){
		FlexCheckedException chkdExc;
		if(FlexCheckedException.class.isInstance(pException)){
			chkdExc = (FlexCheckedException)pException;
		}else{
			chkdExc = new FlexCheckedException(pErrorCode, pErrorDetail, pException);
		}
		return chkdExc;
	}
	
	
/**
 * Copies each cached definition into the core type, keyed by property key name, so a repeated key
 * name keeps the last copy. The flags are true only for the exact string "Y", so null or "y" gives
 * false.
 */
private void populatePropertyDefinitions(WorkflowExecutionContext pContext){
		
		List<PropertyDefinitionPOJO> all = PropertyKeyDefinitionCache.singleton().getAllPropertyKeyDefinitions();
		
		for(PropertyDefinitionPOJO def : all){
			PropertyDefinition coreDef = new PropertyDefinition();
			coreDef.setPropertyKeyDefinitionId(def.getPropertyKeyDefinitionId());
			coreDef.setPropertyKeyName(def.getPropertyKeyName());
			coreDef.setDisplayName(def.getDisplayName());
			coreDef.setPropertyScope(def.getPropertyScope());
			coreDef.setDataType(def.getDataType());
			coreDef.setSubDataType(def.getSubDataType());
			coreDef.setActive("Y".equals(def.getIsActive()));
			coreDef.setEncrypted("Y".equals(def.getEncrypted()));
			coreDef.setRequired("Y".equals(def.getRequired()));
			coreDef.setCustom(def.isCustom());
			pContext.getPropertyDefinitions().put(coreDef.getPropertyKeyName(), coreDef);
		}
	}
}
