package jaltenix.fd.services.groovy.functions;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.pojos.rest.project.ProjectStreamPojo;
import jaltenix.fd.model.pojos.rest.topology.EnvironmentPojo;
import jaltenix.fd.model2.api.EnvironmentAPI;
import jaltenix.fd.model2.api.InstanceAPI;
import jaltenix.fd.model2.api.IssueTrackingSystemAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.ScanResultAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.api.WorkflowExecutionVariableAPI;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.fd.model2.pojo.ScanResultPojo;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Creates a stream on a FlexDeploy Project.
	 *
	 * @param pProjectId      - Project id to create the stream on
	 * @param pStreamName     - Stream Name to create
	 * @param pVersionSyntax- Groovy script version syntax
	 * @return - Stream id that was created
	 */
	@Override
	@GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamName - Stream Name to create",
			"versionSyntax - Groovy script version syntax" })
	public Long createStream(final Long pProjectId, final String pStreamName, final String pVersionSyntax) {
		// Log entry
		final String methodName = "createStream";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Create stream
		final Long streamId = this.createBranch(pProjectId, pStreamName, pVersionSyntax);

		// Log exit
		LOG.logInfoExiting(methodName, streamId);

		// Return stream Id
		return streamId;
	}

	/**
	 * Find a stream id on a project
	 *
	 * @param pProjectId  - Project id where the stream is present
	 * @param pStreamName - Stream name to find
	 * @return - Stream id that was found
	 */
	@Override
	@GroovyFunctionDef(desc = "Find a stream id on a project", params = { "projectId - Project id where the stream is present",
			"streamName - Stream name to find" })
	public Long findStreamId(final Long pProjectId, final String pStreamName) {
		// Log entry
		final String methodName = "findStreamId";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Find stream id
		final Long streamId = this.findBranchId(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName, streamId);

		// Return stream id
		return streamId;
	}

	/**
	 * Inactivates a stream on a FlexDeploy Project
	 *
	 * @param pProjectId  - Project id for which the stream belongs
	 * @param pStreamName - Stream Name to inactivate
	 */
	@Override
	@GroovyFunctionDef(desc = "Inactivates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to inactivate" })
	public void inactivateStream(final Long pProjectId, final String pStreamName) {
		// Log entry
		final String methodName = "inactivateStream";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Inactivate the stream by name
		this.inactivateBranch(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Activates a stream on a FlexDeploy Project
	 *
	 * @param pProjectId  - Project id for which the stream belongs
	 * @param pStreamName - Stream Name to activate
	 */
	@Override
	@GroovyFunctionDef(desc = "Activates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to activate" })
	public void activateStream(final Long pProjectId, final String pStreamName) throws FlexCheckedException {
		// Log entry
		final String methodName = "activateStream";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Activate by branch name
		this.activateBranch(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Patch a stream on a FlexDeploy Project
	 *
	 * @param pProjectId - Project id to create the stream on
	 * @param pStreamId  - Id of the stream to update
	 * @param pStream    - Stream java object to update
	 */
	@Override
	@GroovyFunctionDef(desc = "Patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamId - Id of the stream to update",
			"stream - Stream java object to update" })
	public void patchStream(final Long pProjectId, final Long pStreamId, final ProjectStreamDataObject pStream) {
		// Log entry
		final String methodName = "patchStream";
		// Only the project and stream object are logged, not pStreamId.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStream });

		// Update the stream
		this.patchBranch(pProjectId, pStreamId, pStream);

		// Log exit
		LOG.logInfoExiting(methodName);
	}
	/**
	 * Update or patch a stream on a FlexDeploy Project
	 *
	 * @param pProjectId - Project id to create the stream on
	 * @param pStreamId  - Id of the stream to update
	 * @param pStream    - Stream java object to update
	 */
	@Override
	@GroovyFunctionDef(desc = "Update or patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamId - Id of the stream to update",
			"stream - Stream java object to update" })
	public void updateStream(final Long pProjectId, final Long pStreamId, final ProjectStreamPojo pStream) {
		// Log entry
		final String methodName = "updateStream";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStream });

		// Update the stream
		this.updateBranch(pProjectId, pStreamId, pStream);

		// Log exit
		LOG.logInfoExiting(methodName);
	}
	/**
	 * Update scan result to a FlexDeploy  project
	 *
	 * @param pProjectId  optional project id
	 * @param pScanId scan result Id
	 * @param pScanResultPojo scanResult pojo to update
	 * @param pIsStatusSuccess whether the scan status is success
	 */
	@Override
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"projectId - Optional Project id to update the scan result", "scanId - Id of the scan result to update",
			"scanResultPojo - ScanResult java object to update", "IsStatusSuccess - is scan status success or not"})
	public void updateScanResult(final Long pProjectId, final String pScanId,final ScanResultPojo pScanResultPojo, final boolean pIsStatusSuccess) {
		// Log entry
		final String methodName = "updateScanResult";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pScanId, pScanResultPojo });


		// A fresh data object is built rather than passing the pojo through, so only the four
		// severity counts, the end time and the status are sent to the update. Any other field in
		// pScanResultPojo is ignored here. pScanResultPojo must not be null or the first getter
		// throws.
		ScanResultDataObject scanResultDataObject = new ScanResultDataObject();
		scanResultDataObject.setCriticalCount(pScanResultPojo.getCriticalCount());
		scanResultDataObject.setHighCount(pScanResultPojo.getHighCount());
		scanResultDataObject.setMediumCount(pScanResultPojo.getMediumCount());
		scanResultDataObject.setLowCount(pScanResultPojo.getLowCount());
		// End time is stamped here at update time from the server clock, not taken from the pojo,
		// so it records when the result was written back rather than when the scan itself
		// finished.
		scanResultDataObject.setEndTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
		// Status is stored as the enum constant name, SUCCESS or FAILED, so readers of the scan
		// result compare against these exact strings. Both branches refer to the same imported
		// enum; the fully qualified name on the first is equivalent.
		scanResultDataObject.setScanStatus(pIsStatusSuccess ? jaltenix.fd.model.enums.ScanStatusEnum.SUCCESS.name(): ScanStatusEnum.FAILED.name());
	    // pProjectId is documented as optional and is passed through unchanged, so a null project
	    // id relies on updateScanResultByProjectIdAndScanId to match by scan id alone.
	    new ScanResultAPI().updateScanResultByProjectIdAndScanId(pProjectId, pScanId,scanResultDataObject);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Gets the scan result from SonarQube
	 *
	 * @param pBaseUrl  base url for SonarQube
	 * @param pProjectKey project key to find the scan result
	 * @return scan result pojo
	 */
	@Override
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"baseUrl - base url for sonar qube", "projectKey - projecy key to find scan result"})
	public ScanResultPojo getScanResultForSonarqube(final String pBaseUrl, final String pProjectKey) throws FlexCheckedException {
		// Log entry
		final String methodName = "getScanResultForSonarqube";
		LOG.logInfoEntering(methodName, new Object[] { pBaseUrl, pProjectKey });

		// The SonarQube lookup, including the remote call and its errors surfaced as
		// FlexCheckedException, is done entirely by ScanResultAPI.
		ScanResultPojo pojo = new ScanResultAPI().getScanResultForSonarqube(pBaseUrl, pProjectKey);

		// Log exit
		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}
	/**
	 * Gets a ITS instance implementation from an instance code
	 *
	 * @param pInstanceCode - Code of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance code", params = { "itsInstanceCode - Code of the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceCode(final String pInstanceCode) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceCode";
		LOG.logFinerEntering(methodName, new Object[] { pInstanceCode });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceCode(pInstanceCode);

		// Check if instance was NOT found
		if (itsImpl == null) {
			// The id passed to the exception is the code the caller searched with, so the error
			// reports the input value, not a database key.
			throw new FlexDeployRowNotFoundException(pInstanceCode, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	/**
	 * Gets a ITS instance implementation from an instance name
	 *
	 * @param pInstanceName - Name of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance name", params = { "itsInstanceName - Name of the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceName(final String pInstanceName) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceName";
		LOG.logFinerEntering(methodName, new Object[] { pInstanceName });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceName(pInstanceName);

		// Check if instance was NOT found
		if (itsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceName, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	/**
	 * Gets a ITS instance implementation from an instance id
	 *
	 * @param pITSInstanceId - id of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance id", params = { "itsInstanceId - Id for the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceId(final Long pITSInstanceId) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceId";
		LOG.logFinerEntering(methodName, new Object[] { pITSInstanceId });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceId(pITSInstanceId);

		// Check if instance was NOT found
		if (itsImpl == null) {
			throw new FlexDeployRowNotFoundException(pITSInstanceId, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	
	/**
	 * Returns the internal id of a specific File for a project.
	 *
	 * @return The id as found in the project object cache.
	 */

	@Override
	@GroovyFunctionDef(desc = "Return internal id of specific File for a project.", params = {
			"projectId - The project where File is present",
			"file - file with path as represented on File Catalog" })
	public Long getMatchingProjectObjectId(Long pProjectId, String pFile) {
		// Log entry
		final String methodName = "getMatchingProjectObjectId";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pFile });

		// Resolves through the shared project object cache, not the database directly. The file
		// must be written as the path shown in the File Catalog. No not-found check is made, so
		// whatever the cache returns for an unmatched file, possibly null, reaches the caller.
		final Long projectObjectId = ProjectObjectCache.singleton().getMatchingProjectObjectId(pProjectId, pFile);

		// Log exit
		LOG.logFinestExiting(methodName, projectObjectId);

		return projectObjectId;
	}
	
	
	/**
	 * Returns one page of packages matching the non-null fields of the criteria object, wrapped
	 * with paging information.
	 */
	@Override
	@GroovyFunctionDef(desc = "Find Packages using criteria", params = {
			"criteria - ProjectPackageDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectPackageDataObject> searchProjectPackages(ProjectPackageDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchProjectPackages";
		// Only the criteria and offset are logged; the limit is left out of the entry log here and
		// in the other search methods.
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// The third FlexPageInput argument is true in all three search methods; keep them
		// consistent if it changes. pLimit and pOffset are passed as boxed Integers, so null
		// handling depends on FlexPageInput. Per the parameter text, offset 0 starts at the first
		// row, for example limit 50 with offset 50 asks for the second page.
		final PaginatedResponse<ProjectPackageDataObject> result = new ProjectPackageAPI().searchProjectPackages(pCriteriaObject,new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}

	/**
	 * Returns one page of environments matching the criteria object, using the same paging rules
	 * as searchProjectPackages.
	 */
	@Override
	@GroovyFunctionDef(desc = "Find Environments using criteria", params = {
			"criteria - EnvironmentDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<EnvironmentDataObject> searchEnvironments(EnvironmentDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchEnvironments";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		final PaginatedResponse<EnvironmentDataObject> result = new EnvironmentAPI().searchEnvironments(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}

	/**
	 * Returns one page of target groups matching the criteria object, using the same paging rules
	 * as searchProjectPackages.
	 */
	@Override
	@GroovyFunctionDef(desc = "Find TargetGroups using criteria", params = {
			"criteria - TargetGroupDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<TargetGroupDataObject> searchTargetGroups(TargetGroupDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchTargetGroups";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// Target groups are looked up through InstanceAPI; the target group and instance names
		// refer to the same records in these functions.
		final PaginatedResponse<TargetGroupDataObject> result = new InstanceAPI().searchInstances(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}
	
	/**
	 * Returns Environment information for a given environmentId
	 * @param pEnvironmentId - Environment id of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentId", params = {"pEnvironmentId - Environment id of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentById(final Long pEnvironmentId) {

		final String methodName = "getEnvironmentById";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });

		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentById(pEnvironmentId);
		// A missing row becomes FlexDeployRowNotFoundException, so Groovy callers never receive
		// null from the get-by lookups in this class and must catch the exception to test for
		// existence.
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentId, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}
	
	/**
	 * Returns Environment information for a given environmentCode
	 * @param pEnvironmentCode - Environment code of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentCode", params = {"pEnvironmentCode - Environment code of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentByCode(final String pEnvironmentCode) {

		final String methodName = "getEnvironmentByCode";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentCode });

		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByCode(pEnvironmentCode);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}
	
	/**
	 * Returns Environment information for a given environmentName
	 * @param pEnvironmentName - Environment name of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentName", params = {"pEnvironmentName - Environment name of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentByName(final String pEnvironmentName) {

		final String methodName = "getEnvironmentByName";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentName });

		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByName(pEnvironmentName);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentName, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupId
	 * 
	 * @param pTargetGroupId - TargetGroup id of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupId", params = {"pTargetGroupId - TargetGroup id of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupById(final Long pTargetGroupId) {

		final String methodName = "getTargetGroupById";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });

		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceById(pTargetGroupId);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupId, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupCode
	 * 
	 * @param pTargetGroupCode - TargetGroup code of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupCode", params = {"pTargetGroupCode - TargetGroup code of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupByCode(final String pTargetGroupCode) {

		final String methodName = "getTargetGroupByCode";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupCode });

		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceByCode(pTargetGroupCode);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupCode, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupName
	 * 
	 * @param pTargetGroupName - TargetGroup name of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupName", params = {"pTargetGroupName - TargetGroup name of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupByName(final String pTargetGroupName) {

		// The method name string carries a trailing space, so log entries for this method differ
		// from the plain method name.
		final String methodName = "getTargetGroupByName ";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupName });

		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceByName(pTargetGroupName);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupName, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	/**
	 * Always returns a single-element list, or throws when the code is unknown. The list form
	 * never holds more than one environment and is never empty.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets the environment with the specified enviornment code.", params = 
	{ "environmentCode - Code of the enviornment." })
	public List<EnvironmentPojo> findEnvironment(final String pEnvironmentCode) {
		final String methodName = "findEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentCode });
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByCode(pEnvironmentCode);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
		}
		// Converts to the REST pojo form, so callers get EnvironmentPojo rather than the data
		// object that getEnvironmentByCode returns.
		final EnvironmentPojo environment = envDataObj.toEnvironmentPojo();
		final List<EnvironmentPojo> envPojoList = new ArrayList<>();
		envPojoList.add(environment);
		LOG.logFinerExiting(methodName, envPojoList);
		return envPojoList; 
	}
	
	/**
	 * Same lookup as getEnvironmentById but returns the REST pojo form; an unknown id throws
	 * instead of returning null.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets the environment with the specified Id.", params = 
	{ "environmentId - Id of the enviornment." })
	public EnvironmentPojo getEnvironment(final  Long pEnvironmentId) {
		final String methodName = "getEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentById(pEnvironmentId);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentId, "Environment");
		}
		final EnvironmentPojo environment = envDataObj.toEnvironmentPojo();
		LOG.logFinerExiting(methodName, environment);
		return environment;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets associated Commit details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated commit details" })
	public List<ScmCommitDataObject> getWorkflowExecutionCommits(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionCommits";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// No not-found check is made; the list comes straight from the API, so an unknown
		// execution id gives whatever that API returns rather than an exception.
		final List<ScmCommitDataObject> scmCommitDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionScmCommits(pWorkflowExecutionId);

		// Log exit
		LOG.logFinerExiting(methodName, scmCommitDataObjects);
		return scmCommitDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets associated WorkItem details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workitem details" })
	public List<WorkItemDataObject> getWorkflowExecutionWorkItems(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionWorkItems";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		final List<WorkItemDataObject> workItemsDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionWorkItems(pWorkflowExecutionId);

		// Log exit
		LOG.logFinerExiting(methodName, workItemsDataObjects);
		return workItemsDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets workflow execution details by workflow request id.", params = {"pWorkflowRequestId - Workflow Request Id to retrieve associated workflow execution details" })
	public List<WorkflowExecutionDataObject> getWorkflowExecutionByWorkflowRequestId(final Long pWorkflowRequestId) {
		// Log entry
		final String methodName = "getWorkflowExecutionByWorkflowRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		// One workflow request can have several executions, which is why a list is returned. There
		// is no not-found check here, unlike getWorkflowExecutionById.
		final List<WorkflowExecutionDataObject> workflowExecutionDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionByWorkflowRequestId(pWorkflowRequestId);

		// Log exit
		LOG.logFinerExiting(methodName, workflowExecutionDataObjects);
		return workflowExecutionDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Get workflow execution details for workflow execution id", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution details" })
	public WorkflowExecutionDataObject getWorkflowExecutionById(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionById";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		final WorkflowExecutionDataObject workflowExecutionDataObject = new WorkflowExecutionAPI().getWorkflowExecutionById(pWorkflowExecutionId);
		// Unlike the list-returning workflow methods, a single execution lookup throws when the id
		// is unknown.
		if (workflowExecutionDataObject == null) {
			throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecution");
		}

		// Log exit
		LOG.logFinerExiting(methodName, workflowExecutionDataObject);
		return workflowExecutionDataObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets workflow execution output details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution output details" })
	public List<CodeValueInputPOJO> getWorkflowExecutionOutputs(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionOutputs";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// Find workflow execution variables
		final WorkflowExecutionVariables workflowExecutionVariables = new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
		// Only the request inputs are checked, yet the outputs are returned. An execution with no
		// request inputs is reported as not found even if it has outputs, and one with inputs but
		// no outputs returns whatever getOutputs gives, possibly empty or null.
		if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs())) {
			throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");
		}
		final List<CodeValueInputPOJO> executionOutputs = workflowExecutionVariables.getOutputs();
		// Log exit
		LOG.logFinerExiting(methodName, executionOutputs);
		return executionOutputs;
	
	}

}
