package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ReleaseWorkflowRequestInput;
import jaltenix.fd.model2.pojo.TestWorkflowRequestInput;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.testauto.pojo.TestContextInputPojo;
import jaltenix.fd.model2.testauto.pojo.TestPojo;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pipeline workflow request dbaccess that is used to create workflow
 * requests given the pipeline execution inputs
 * 
 * 
 */
public class PipelineWorkflowRequestDBAccess extends WorkflowRequestDBAccess
{
	/* Reference to the class name for logging */
	private static final String CLZ_NAM = PipelineWorkflowRequestDBAccess.class.getName();

	/**
	 * Logger instance to be used in the class.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Creates instance with given system transaction
	 * 
	 * @param pFlexDeployAPITransaction The System transaction
	 */
	public PipelineWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) 
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Creates the deploy request with release information filled up
	 * 
	 * @param pDeployRequest The deploy request input
	 * @param pReleaseInput The release input fields
	 * 
	 * @return The created workflow data
	 * @throws FlexCheckedException When it encounters error in data access
	 */
	public WorkflowRequestDataObject releaseDeployWorkflowRequest(DeployWorkflowRequestInput pDeployRequest, ReleaseWorkflowRequestInput pReleaseInput)
	throws FlexCheckedException 
	{
		// Returns null when none of the instances is mapped to the environment; the caller sees
		// that case through the noInstanceMapped flag on the release input.
		final String methodName = "releaseDeployWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] {pDeployRequest, pReleaseInput});
		
		WorkflowRequestDataObject wfDataObject = null;
		
		try
		{
			/* Find the valid instances for deployment */
			List<Long> requestedInstances = pDeployRequest.getInstanceIds();
			LOG.logInfo(methodName, "Requested instances for {0} deploy execution {1}", new Object[] {pDeployRequest.getProjectId(), requestedInstances});
			// An empty or null instance list falls back to all of the project's deploy instances,
			// so an empty request widens the target rather than skipping the deploy.
			if( FlexCommonUtils.isEmpty(requestedInstances) )
			{
				/* No instances requested, use the project deploy instances */
				 ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
				 requestedInstances = projectDBAccess.getProjectInstances(pDeployRequest.getProjectId(), 
						 																FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY);
				 LOG.logInfo(methodName, "Using project deploy instances {0}", new Object[] {requestedInstances});
			}
			
			/* Find the valid instances for environment */
			List<Long> validInstancesForEnvironment = this._validInstancesForEnvironment(pDeployRequest.getEnvironmentId(), 
																														requestedInstances);

			// The fallback list is filtered too, so project instances outside the environment are
			// still dropped.
			if( validInstancesForEnvironment.size() > 0)
			{
				/* Convert deploy request into Create Workflow request */
				WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pDeployRequest);
				// The predeploy flag changes only the project workflow type; all other fields are
				// copied the same way either way.
				if( pDeployRequest.isPredeploy() )
					wfPojo.setProjectWorkflowType(Project.ProjectWFTypeEnum.PREDEPLOY);
				wfPojo.setProjectVersionId(pDeployRequest.getProjectVersionId());
				wfPojo.setPackageName(pDeployRequest.getPackageName());
				wfPojo.setProjectStreamId(pDeployRequest.getProjectStreamId());
				wfPojo.setInstanceIds(validInstancesForEnvironment);
				wfPojo.setChangeTickets(pDeployRequest.getChangeTickets());
				
				/* To detailed workflow set release information */
				this.populateFromReleaseWorkflowRequestInput(wfPojo, pReleaseInput);
				
				/* Trigger the deploy request */
				wfDataObject = this.createWorkflowRequest(wfPojo);
			}
			else
			{
				/* Record that we didn't map to any of the instances */
				pReleaseInput.setNoInstanceMapped(true);
				LOG.logInfo(methodName, "Skip deploy execution as {0} are not mapped to environment {1}", 
						new Object[]{requestedInstances, pDeployRequest.getEnvironmentId()});
			}
		} 
		catch (SQLException e)
		{
			/* Wrap the data access failure */
			throw new FlexCheckedException("Failed to create workflow request", e);
		}
		
		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}
	
	/**
	 * Creates the utility request with release information filled up
	 * 
	 * @param pUtilityRequest The utility request input
	 * @param pReleaseInput The release input fields
	 * 
	 * @return The created workflow data
	 * @throws FlexCheckedException When it encounters error in data access
	 */
	public WorkflowRequestDataObject releaseUtilityWorkflowRequest(UtilityWorkflowRequestInput pUtilityRequest, 
																											ReleaseWorkflowRequestInput pReleaseInput) 
	throws FlexCheckedException
	{
		// Follows the deploy path: an empty instance list falls back to the project's utility
		// instances, and null is returned when none map to the environment.
		final String methodName = "releaseUtilityWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] {pUtilityRequest});
		
		WorkflowRequestDataObject wfDataObject = null;
		try
		{
			/* Find the instances */
			List<Long> requestedInstances = pUtilityRequest.getInstanceIds();
			LOG.logInfo(methodName, "Requested instances for {0} utility execution {1}", new Object[] {pUtilityRequest.getProjectId(), requestedInstances});
			if( FlexCommonUtils.isEmpty(requestedInstances) )
			{
				/* No instances requested, use the project utility instances */
				 ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
				 requestedInstances = projectDBAccess.getProjectInstances(pUtilityRequest.getProjectId(), 
						 																FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);
				 LOG.logInfo(methodName, "Using project utility instances {0}", new Object[] {requestedInstances});
			}
			
			/* Find the instances for the environment */
			List<Long> validInstancesForEnvironment = this._validInstancesForEnvironment(pUtilityRequest.getEnvironmentId(), requestedInstances);
			if( validInstancesForEnvironment.size() > 0)
			{
				/* Convert utility request into Create Workflow request */
				WorkflowRequestCreatePojo wfPojo = this.toUtilityWorkflowRequestCreatePojo(pUtilityRequest);
				wfPojo.setInstanceIds(validInstancesForEnvironment);
				
				/* To detailed workflow set release information */
				this.populateFromReleaseWorkflowRequestInput(wfPojo, pReleaseInput);
				
				/* Trigger the utility request */
				wfDataObject = this.createWorkflowRequest(wfPojo);
			}
			else
			{
				/* Record that we didn't map to any of the instances */
				pReleaseInput.setNoInstanceMapped(true);
				LOG.logInfo(methodName, "Skip utility execution as {0} are not mapped to environment {1}", 
						new Object[]{requestedInstances, pUtilityRequest.getEnvironmentId()});
			}
		} 
		catch (SQLException e)
		{
			/* Wrap the data access failure */
			throw new FlexCheckedException("Failed to create workflow request", e);
		}
		
		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	/**
	 * Find the Valid instances for the given environment
	 * 
	 * @param pEnvironmentId The environment id
	 * @param requestedInstances The requested instance ids
	 * 
	 * @return List of Valid requested instance id
	 */
	private List<Long> _validInstancesForEnvironment(Long pEnvironmentId, List<Long> requestedInstances)
	{
		// Keeps the order of the requested list and keeps duplicates. For example, requested [3,
		// 7, 3] with mapped [3, 5] gives [3, 3]. Empty input gives an empty list.
		List<Long> validInstancesForEnvironment = new ArrayList<>();
		List<Long> mappedInstances = EnvironmentInstanceCache.singleton().getMappedInstances(pEnvironmentId);
		for(Long id: requestedInstances)
		{
			if( mappedInstances.contains(id))
				validInstancesForEnvironment.add(id);
		}
		
		return validInstancesForEnvironment;
	}

	/**
	 * This creates one test workflow request for each instances. If the instances
	 * have no current deployment. We will skip creation. 
	 * <p>
	 * This will also make a call to TA to make sure tests are defined for the project
	 * environment and instances combination
	 * 
	 * @param pTestRequest The test request that would be used to create workflow
	 * @param pReleaseInput The release input fields
	 * 
	 * @return The ids of the created workflow requests
	 * @throws FlexCheckedException When it encounters error in data access
	 */
	public List<Long> releaseTestWorkflowRequest(TestWorkflowRequestInput pTestRequest, ReleaseWorkflowRequestInput pReleaseInput) 
	throws FlexCheckedException
	{
		// Requested instances on the input are ignored; only the project's test instances are
		// used. One workflow request is created per instance that has both a successful deployment
		// and defined tests, so the list returned may be empty.
		final String methodName = "releaseTestWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] {pTestRequest, pReleaseInput});

		/* Keep track of all the workflow ids that are inserted in the database by this call. */
		List<Long> workflowRequestIds = new ArrayList<>();
		
		try 
		{
			/* Find the project test instances */
			ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());			
			List<Long> requestedInstances = projectDBAccess.getProjectInstances(pTestRequest.getProjectId(), 
					 																FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST);
			LOG.logInfo(methodName, "Using project instances {0}", new Object[] {requestedInstances});
			
			/* Find the valid instances for environment */
			List<Long> validInstancesForEnvironment = this._validInstancesForEnvironment(pTestRequest.getEnvironmentId(), 
																														requestedInstances);
			
			if( validInstancesForEnvironment.size() > 0)
			{
				for(Long instnaceId: validInstancesForEnvironment)
				{
					/* Lets check each instance */
					final InstanceDetails instanceDetails = InstanceCache.singleton().getInstance(instnaceId);
					final EnvironmentDetails envDetails = EnvironmentCache.singleton().getEnvironment(pTestRequest.getEnvironmentId());
					
					/* To create the test request, we need determine the project version id that was
					 * deployed successfully during last run */
					final ProjectVersionDBAccess pvDbAccess = new ProjectVersionDBAccess(getTransaction());
					// Tests run against what was last deployed successfully to this environment
					// and instance, not against a version named in the request.
					ProjectVersionDataObject projectVersion = pvDbAccess.getVersionForLatestSuccessfulDeployment(pTestRequest.getProjectId(),
																																pTestRequest.getEnvironmentId(), 
																																instnaceId);
					if( projectVersion == null)
					{
						/* No deployment found, skip the execution */
						LOG.logFinest(methodName, "No deployment found for project {0}, environment {1}, instance {2}",
								new Object[] {pTestRequest.getProjectId(), envDetails.getCode(), instanceDetails.getCode()});
					}
					else
					{
						/* Set the instance to look for */
						pTestRequest.setInstanceId(instnaceId);
						
						/* create the input to TA */
						TestContextInputPojo testContextInput = this.createTestAutomationInput(pTestRequest);
						testContextInput.setProjectVersionId(projectVersion.getProjectVersionId());
						testContextInput.setBranchId(projectVersion.getProjectStreamId());
						// The package name narrows the test search only when the project allows
						// partial deployments.
						if( "Y".equals(ProjectCache.singleton().getProjectSummary(pTestRequest.getProjectId()).getPartialDeployments()))
								testContextInput.setPackageName(projectVersion.getPackageName());
						
						/* find if this combination has tests defined */
						TestAutomationDBAccess dbAccess = new TestAutomationDBAccess(getTransaction());
						List<TestPojo> projectTests = dbAccess.findTests(testContextInput);
						if( FlexCommonUtils.isNotEmpty(projectTests))
						{
							/* Yes there are tests defined for this combination */
							pReleaseInput.setTestExist(true);
							WorkflowRequestCreatePojo wfPojo = toTestWorkflowRequestCreatePojo(pTestRequest);
							this.populateFromReleaseWorkflowRequestInput(wfPojo, pReleaseInput);
							
							/* Trigger the test request for this instance */
							WorkflowRequestDataObject wfDataObject = this.createWorkflowRequest(wfPojo);
							if( wfDataObject != null )
								workflowRequestIds.add(wfDataObject.getWorkflowRequestId());
						}
						else
						{
							/* No tests defined for the combination, skip this instance */
							LOG.logFinest(methodName, "No tests defined for project {0}, environment {1}, instance {2}",
									new Object[] {pTestRequest.getProjectId(), envDetails.getCode(), instanceDetails.getCode()});
						}
					}
				}
			}
			else
			{
				/* Record that we didn't map to any of the instances */
				pReleaseInput.setNoInstanceMapped(true);
				LOG.logInfo(methodName, "Skip test execution as {0} are not mapped to environment {1}", 
						new Object[]{requestedInstances, pTestRequest.getEnvironmentId()});
			}
		} 
		catch (SQLException e)
		{
			/* Wrap the data access failure */
			throw new FlexCheckedException("Failed to create workflow request", e);
		}
		
		LOG.logFinerExiting(methodName, workflowRequestIds);
		return workflowRequestIds;
	}
	
	/**
	 * Create the input needed by the Test Automation
	 * 
	 * @param pTestRequest The test request input
	 * 
	 * @return The test context input
	 */
	private TestContextInputPojo createTestAutomationInput(TestWorkflowRequestInput pTestRequest)
	{
		final String methodName = "createTestAutomationInput";
		LOG.logFinerEntering(methodName, new Object[] {pTestRequest});
		
		/* create the result instance */
		TestContextInputPojo testContextInput = new TestContextInputPojo();
		
		/* Set the basic input of the TA */
		testContextInput.setProjectId(pTestRequest.getProjectId());
		testContextInput.setEnvironmentId(pTestRequest.getEnvironmentId());
		// The instance id is passed as the target group id, so it must be set on the request
		// before this call.
		testContextInput.setTargetGroupId(pTestRequest.getInstanceId());
		
		/* Look for test name if exist otherwise just get all the tests for the combination */
		if( FlexCommonUtils.isNotEmpty(pTestRequest.getInputs()))
		{
			for(CodeValueInputPOJO cv: pTestRequest.getInputs())
			{
				// Only the first input with code "TestName" is used; without one, all tests for
				// the combination are matched.
				if( "TestName".equals(cv.getCode()))
				{
					testContextInput.setTestName(cv.getValue());
					break;
				}
			}
		}

		LOG.logFinerExiting(methodName, testContextInput);
		return testContextInput;
	}

	/**
	 * Helper method to populate the details workflow create input from the release
	 * input
	 * 
	 * @param wfPojo The workflow input to populate
	 * @param pReleasePojo The release input pojo
	 */
	private void populateFromReleaseWorkflowRequestInput(WorkflowRequestCreatePojo wfPojo,
			ReleaseWorkflowRequestInput pReleasePojo)
	{
		wfPojo.setRelDefinitionId(pReleasePojo.getRelDefinitionId());
		wfPojo.setStageStepExecId(pReleasePojo.getStageStepExecId());
		wfPojo.setPipelineStageExecId(pReleasePojo.getPipelineStageExecId());
		wfPojo.setRelSnapshotId(pReleasePojo.getRelSnapshotId());
		
		/* Set the execution priority to release attempt priority */
		wfPojo.setPriority(pReleasePojo.getDeployPriority());
		
		/* Set the trigger type */
		wfPojo.setTriggerType(TriggerTypeEnum.RELEASE.name());
	}

}
