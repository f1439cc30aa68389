package jaltenix.fd.services.groovy.functions;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.rest.project.PackageFilePojo;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.CMSInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.SCMInstancePojo;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model2.api.CmsAPI;
import jaltenix.fd.model2.api.IntegrationInstanceAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groovy function library exposed under the key "FLEXDEPLOY". Each public method wraps a model API
 * call, logs its entry and exit, and turns a null lookup into a FlexDeployRowNotFoundException so
 * scripts never receive null from a lookup.
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Per-instance cache of group members that is never evicted or invalidated. Membership changes
	 * made after the first lookup of a group are not seen by this instance. HashMap is not
	 * synchronized, so the instance should not be shared across threads.
	 */
	private Map<Long, List<FDUser>> mUsersByGroupIdCache = new HashMap<>(); // map of users by group id

	@Override
	@GroovyFunctionDef(desc = "Creates and configures an SCM Instance with the provided data.", 
			params = { "SCMInstanceName - The unique name of the SCM instance.", 
					   "Description - The description of the SCM instance.", 
					   "IsActive - Whether or not the SCM instance is active.", 
					   "InstanceCode - The code of the SCM instance.", 
					   "Properties - A list of objects containing the required property values for the specified "
					   + "SCM type. The objects must contain propertyName field as well as either propertyValue "
					   + "if the value is not encrypted or credentialId if the value is encrypted.", 
					   "SCMType - The SCM type of the instance. Must be a valid source control management system. "
					   + "Possible values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long createSCMInstance(String pSCMInstanceName, String pDescription, Boolean pIsActive, String pInstanceCode, 
			List<PropertyValuePojo> pProperties, String pSCMType) {
		final String methodName = "createSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstanceName, pDescription, pIsActive, pInstanceCode, pProperties, pSCMType);

		final SCMInstancePojo scmInstance = new SCMInstancePojo();
		scmInstance.setInstanceName(pSCMInstanceName);
		scmInstance.setDescription(pDescription);
		scmInstance.setIsActive(pIsActive);
		scmInstance.setInstanceCode(pInstanceCode);
		scmInstance.setProperties(pProperties);
		scmInstance.setScmType(pSCMType);

		// Delegates to the pojo overload, so both entry points build the data object and property
		// keys the same way.
		final Long scmInstId = createSCMInstance(scmInstance);

		LOG.logFinerExiting(methodName, scmInstId);
		return scmInstId;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates and configures an SCM instance with the given data.", 
			params = { "SCMInstancePojo - Object containing all of the required data for the SCM instance." })
	public Long createSCMInstance(SCMInstancePojo pSCMInstancePojo) {
		final String methodName = "createSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstancePojo);

		// The instance row and its property rows are derived from the same pojo and passed
		// together, so one API call creates both.
		final IntegrationInstanceDataObject integrationInstdataObject = pSCMInstancePojo.toIntegrationInstanceDataObject();
		final List<PropertyKeyDataObject> propertyKeyObjectList = pSCMInstancePojo.toIntegrationInstanceProperties();

		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
			.createIntegrationInstanceAndProperties(
					integrationInstdataObject, 
					propertyKeyObjectList);

		final Long scmInstanceId = pojo.getInstanceId();

		LOG.logFinerExiting(methodName, scmInstanceId);
		return scmInstanceId;
	}

	@Override
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after "
			+ "updating. If a value is left null the attribute will not be updated.", 
			params = { "SCMInstanceId - The Id of the instance to be updated.", 
					   "SCMInstanceName - The unique name of the SCM instance.", 
					   "Description - The description of the SCM instance.", 
					   "IsActive - Whether or not the SCM instance is active.", 
					   "InstanceCode - The code of the SCM instance.", 
					   "Properties - A list of objects containing the required property values for the specified SCM type."
					   + " The objects must contain propertyName field as well as either propertyValue if the value is not "
					   + "encrypted or credentialId if the value is encrypted.", 
					   "SCMType - The SCM type of the instance. Must be a valid source control management system. Possible"
			           + " values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long updateSCMInstance(Long pSCMInstanceId, String pSCMInstanceName, String pDescription, Boolean pIsActive, 
			String pInstanceCode, List<PropertyValuePojo> pProperties, String pSCMType) {
		final String methodName = "updateSCMInstance";
		LOG.logFinerEntering(methodName);

		final SCMInstancePojo scmInstance = new SCMInstancePojo();
		// The id is also passed separately to the overload below, which sets it again on the data
		// object. The id given here is the one that wins.
		scmInstance.setInstanceId(pSCMInstanceId);
		scmInstance.setInstanceName(pSCMInstanceName);
		scmInstance.setDescription(pDescription);
		scmInstance.setIsActive(pIsActive);
		scmInstance.setInstanceCode(pInstanceCode);
		scmInstance.setProperties(pProperties);
		scmInstance.setScmType(pSCMType);

		final Long scmInstId = updateSCMInstance(pSCMInstanceId, scmInstance);

		LOG.logFinerExiting(methodName, scmInstId);
		return scmInstId;
	}

	@Override
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after "
			+ "updating. If a value is left null the attribute will not be updated.", 
			params = { "SCMInstanceId - The Id of the instance to be updated.", 
					   "SCMInstancePojo - Object containing all of the required data for the SCM instance." })
	public Long updateSCMInstance(Long pSCMInstanceId, SCMInstancePojo pSCMInstancePojo) {
		final String methodName = "updateSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstanceId, pSCMInstancePojo);

		final IntegrationInstanceDataObject integrationInstdataObject = pSCMInstancePojo.toIntegrationInstanceDataObject();
		// The id parameter overrides any instance id carried inside the pojo, so the
		// caller-supplied id always decides which row is patched.
		integrationInstdataObject.setInstanceId(pSCMInstanceId);
		final List<PropertyKeyDataObject> propertyKeyObjectList = pSCMInstancePojo.toIntegrationInstanceProperties();

		// Patch rather than create: per the function description, null attributes leave stored
		// values unchanged.
		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
			.patchIntegrationInstanceAndProperties(
					integrationInstdataObject, 
					propertyKeyObjectList);

		final Long scmInstanceId = pojo.getInstanceId();

		LOG.logFinerExiting(methodName, scmInstanceId);
		return scmInstanceId;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets an integration instance object from Id", 
			params = { "integrationInstanceId - Id for the integration instace.", 
					   "type - Type of the integration instance. {SCM, TEST, ITS, CMS, CLOUD, ARTIFACTREPO, CISERVER, SCANTOOL, MESSAGING, OTHERTOOLS}." })
	public IntegrationInstancePojo getIntegrationInstance(Long pIntegrationInstanceId, String pType) {
		final String methodName = "getIntegrationInstance";
		LOG.logFinerEntering(methodName, pIntegrationInstanceId, pType);

		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI().getIntegrationInstancePojoById(pIntegrationInstanceId, pType);
		// A missing instance raises an exception carrying the id and entity name instead of
		// returning null.
		if (pojo == null) {
			throw new FlexDeployRowNotFoundException(pIntegrationInstanceId, "IntegrationInstance");
		}

		// decrypt possible encrypted properties associated with the integration instance 
		decryptIntegrationInstance(pojo.getProperties());

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Code", 
			params = { "cmsInstanceCode - Code for the CMS instance." })
	public CMSInstancePojo findCMSInstance(String pCMSInstanceCode) {
		final String methodName = "findCMSInstance";
		LOG.logFinestEntering(methodName, pCMSInstanceCode);

		CMSInstancePojo cmsInstancePojo;
		cmsInstancePojo = new CmsAPI().getCMSInstanceByCode(pCMSInstanceCode);
		if (cmsInstancePojo == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceCode, "CMSInstance");
		}

		// decrypt possible encrypted properties associated with the CMS instance 
		decryptIntegrationInstance(cmsInstancePojo.getProperties());

		LOG.logFinestExiting(methodName, cmsInstancePojo);
		return cmsInstancePojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Id", 
			params = { "cmsInstanceId - Id for the CMS instance." })
	public CMSInstancePojo getCMSInstance(Long pCMSInstanceId) {
		final String methodName = "getCMSInstance";
		LOG.logFinestEntering(methodName, pCMSInstanceId);

		final CMSInstancePojo cmsInstance = new CmsAPI().getCMSInstanceById(pCMSInstanceId);
		if (cmsInstance == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceId, "CMSInstance");
		}

		// decrypt possible encrypted properties associated with the CMS instance 
		decryptIntegrationInstance(cmsInstance.getProperties());

		LOG.logFinestExiting(methodName, cmsInstance);
		return cmsInstance;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance code", 
			params = { "code - Instance code to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceCode(String pInstanceCode) {
		final String methodName = "getChangeManagementSystemByInstanceCode";
		LOG.logFinerEntering(methodName, pInstanceCode);

		ChangeManagementSystem cmsImpl = null;
		cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceCode(pInstanceCode);
		// The code lookup raises a not-found exception instead of returning null. The same pattern
		// applies to the lookups by name and id.
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceCode, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance name.", 
			params = { "name - Instance name to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceName(String pInstanceName) {
		final String methodName = "getChangeManagementSystemByInstanceName";
		LOG.logFinerEntering(methodName, pInstanceName);

		ChangeManagementSystem cmsImpl = null;
		cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceName(pInstanceName);
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceName, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the instance code or name. Pass the workflow request id and "
			+ "Incident fields in key/value pair.", 
			params = { "workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY", 
					   "incidentFields - Map of key/value incidents fields that will used as payload to create an Incident", 
					   "code - Instance code to search for", 
					   "name - Instance name to search for" })
	public CMSObject createIncidentForWorklowRequest(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields, 
			String pCMSInstanceCode, String pCMSInstanceName) {
		final String methodName = "createIncidentForWorklowRequest";
		LOG.logFinerEntering(methodName, pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);

		// Which CMS instance is used, chosen by code or by name, is decided by WorkflowRequestAPI.
		// Both values are passed through unchanged.
		final CMSObject cmsObject = new WorkflowRequestAPI().createIncidentForWorklowRequest(pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);

		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the project's external approval system. Pass "
			+ "the workflow request id and Incident fields in key/value pair.", 
			params = { "workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY", 
			           "incidentFields - Map of key/value incidents fields that will used as payload to create an Incident" })
	public CMSObject createIncidentByWorkflowType(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields) {
		final String methodName = "createIncidentByWorkflowType";
		LOG.logFinerEntering(methodName, pWorkflowRequestId, pIncidentFields);

		// Here the CMS comes from the project's external approval system settings rather than from
		// an explicit instance.
		final CMSObject cmsObject = new WorkflowRequestAPI().createIncidentByWorkflowType(pWorkflowRequestId, pIncidentFields);

		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance implementation from an instance id", 
			params = { "cmsInstanceId - Id for the CMS instance." })
	public ChangeManagementSystem getChangeManagementSystemByInstanceId(Long pCMSInstanceId) {
		final String methodName = "getChangeManagementSystemByInstanceId";
		LOG.logFinerEntering(methodName, pCMSInstanceId);

		final ChangeManagementSystem cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceId(pCMSInstanceId);
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceId, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Id.", 
			params = { "groupId - Id for the FlexDeploy security group." })
	public List<FDUser> getUsersFromGroupId(Long pGroupId) {
		final String methodName = "getUsersFromGroupId";
		LOG.logFinerEntering(methodName, pGroupId);

		// A cached null can't be told apart from a miss, so if the API returns null it is fetched
		// again on every call. An empty list is cached like any other result.
		List<FDUser> users = mUsersByGroupIdCache.get(pGroupId); // check in cache first
		if (users == null) {
			users = new UserAPI().getMemberUsersOfGroup(pGroupId);
			// The cached list itself is returned to callers, so a script that changes the returned
			// list also changes what later calls for the same group see.
			mUsersByGroupIdCache.put(pGroupId, users);
		}

		LOG.logFinerExiting(methodName, users);
		return users;
	}

	@Override
	@GroovyFunctionDef(desc = "Downloads the logs for the workflow execution with the specified Id to the specified path. "
			+ "Logs will be saved in a folder named after the workflow execution Id within the desination path.", 
			params = { "workflowExecutionId - Id of the workflow execution", 
					   "destinationPath - The path where the log files folder will be saved." })
	public void downloadLogs(Long pWorkflowExecutionId, String pDestinationPath) {
		final String methodName = "downloadLogs";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		// Checked before any logs are fetched, so an empty path fails fast. Without it, the folder
		// would be built relative to the process working directory.
		if (FlexCommonUtils.isEmpty(pDestinationPath)) {
			throw new FlexDeployValidationException("FDML-99998", "Destination path cannot be empty"); //$NON-NLS-1$
		}
		
		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);
		// All logs go under <destination>/<executionId>, one subfolder per endpoint. For example,
		// execution 42, endpoint 7 and plugin execution 9 give
		// <destination>/42/7/PluginLogs_9_7.txt.
		final String path = pDestinationPath + File.separator + pWorkflowExecutionId;

		for (final PluginLogPojo log : pluginLogs) {
			// The name includes both the plugin execution id and the endpoint id, so logs from
			// different plugin executions on the same endpoint don't overwrite each other.
			final String logPath = log.getEndpointId().toString() + File.separator + "PluginLogs_" + log.getPluginExecutionId().toString() + "_" + log.getEndpointId().toString() + ".txt"; //$NON-NLS-1$
			final File target = new File(path, logPath);
			// The endpoint subfolder may not exist yet and must be created before the file is
			// written.
			FlexFileUtils.ensureDirectory(target.getParentFile());

			final byte[] bytes = getLogData(log);
			FlexFileUtils.writeBytesToFile(target, bytes);			
		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", 
			params = { "workflowExecutionId - Id of the workflow execution" })
	public Map<Long, InputStream> getPluginLogInputStreams(Long pWorkflowExecutionId) {
		// Defaults to returning the logs of every plugin execution, not only failed ones.
		return getPluginLogInputStreams(pWorkflowExecutionId, false);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", 
			params = { "workflowExecutionId - Id of the workflow execution", 
					   "onlyError - Return only the errored plugin log stream, otherwise all will be returned" })
	public Map<Long, InputStream> getPluginLogInputStreams(Long pWorkflowExecutionId, Boolean pOnlyError) {
		final String methodName = "getPluginLogInputStreams";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);

		final Map<Long, InputStream> inputStreams = new HashMap<>();

		for (final PluginLogPojo log : pluginLogs) {
			// When pOnlyError is false every log passes. A null pOnlyError throws on unboxing
			// unless the status is "FAILED", which short-circuits the check first.
			if ("FAILED".equals(log.getPluginExecutionStatus()) || !pOnlyError) {
				final byte[] bytes = getLogData(log);
				final InputStream stream = new ByteArrayInputStream(bytes);
				// Keyed by plugin execution id, so if two logs shared an id, the later one would
				// replace the earlier stream. The streams are in-memory, so there is nothing to
				// close.
				inputStreams.put(log.getPluginExecutionId(), stream);
			}
		}

		LOG.logFinerExiting(methodName);
		return inputStreams;
	}
	
	/**
	 * Gets the UTF-8 encoded bytes from the specified log.
	 * @param pLog Log
	 * @return The UTF-8 encoded bytes for the specified log
	 */
	private byte[] getLogData(PluginLogPojo pLog) {
		// use UTF-8 as the character set
		return pLog.getPluginExecutionLog().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a project package by project id and package name", 
			params = { "projectId - Id for the project.", 
					   "packageName - Name of the package." })
	public PackageDetailsResponsePojo getPackage(Long pProjectId, String pPackageName) {
		final String methodName = "getPackage";
		LOG.logFinerEntering(methodName, pProjectId, pPackageName);

		// Looked up by name within the project. A missing package is reported using its name, not
		// an id.
		final ProjectPackageDataObject packageDataObject = new ProjectPackageAPI().getProjectPackageByName(pProjectId, pPackageName);
		if (packageDataObject == null) {
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}

		final PackageDetailsResponsePojo pojo = new PackageDetailsResponsePojo();
		pojo.setDescription(packageDataObject.getDescription());
		pojo.setName(packageDataObject.getPackageName());
		pojo.setProjectPackageId(packageDataObject.getProjectPackageId());
		pojo.setPackagePath(packageDataObject.getPackagePath());
		pojo.setPackageType(packageDataObject.getPackageType());
		pojo.setPackageStatus(packageDataObject.getPackageStatus());
		// get remaining package data
		pojo.setIncludePath(packageDataObject.getIncludePath());
		pojo.setExcludePath(packageDataObject.getExcludePath());
		pojo.setTestLevel(packageDataObject.getTestLevel());
		pojo.setTests(packageDataObject.getTests());
		pojo.setVersionSyntax(packageDataObject.getVersionSyntax());

		final List<PackageFilePojo> packageFiles = new ArrayList<>();

		// Object details are looked up by project object id across the whole project, once, before
		// the loop rather than once per file.
		Map<Long, ProjectObjectAndId> objectDetails = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
		final ProjectObjectMetadataCache objectMetadataCache = ProjectObjectMetadataCache.singleton();
		for (final ProjectPackageFileDataObject packageFileObject : packageDataObject.getPackageFiles()) {
			final PackageFilePojo filePojo = new PackageFilePojo();

			// Assumes every package file's object is present in the project cache. A missing entry
			// would throw a NullPointerException on the next line.
			final ProjectObjectAndId objectData = objectDetails.get(packageFileObject.getProjectObjectId());
			// The object type code comes from the shared metadata cache by type id.
			final ObjectTypeDataObject objectTypeObject = objectMetadataCache.getObjectType(objectData.getObjectTypeId());

			filePojo.setFilePath(objectData.getObjectPath());
			filePojo.setObjectType(objectTypeObject.getObjectTypeCode());
			// The sequence number comes from the project object, not from the package file row.
			filePojo.setSequenceNumber(objectData.getSequenceNumber());

			packageFiles.add(filePojo);
		}

		// Files keep the order that getPackageFiles returns them in. They are not sorted here.
		pojo.setFiles(packageFiles);

		// Logs at info level with only the package name, unlike the other methods, which log at
		// finer level.
		LOG.logInfoExiting(methodName, pojo.getName());
		return pojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the logs for the workflow execution with the specified Id.", 
			params = { "workflowExecutionId - Id of the workflow execution" })
	public Collection<PluginLogPojo> getPluginLogs(Long pWorkflowExecutionId) {
		final String methodName = "getPluginLogs";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);

		LOG.logFinerExiting(methodName, pluginLogs);
		return pluginLogs;
	}

	@Override
	@GroovyFunctionDef(desc = "Returns the FlexDeploy Server base url configured in System Settings", params = {})
	public String getFlexDeployBaseUrl() {
		// Returns the base URL as configured in System Settings, with no trailing-slash handling
		// here.
		return getServerBaseUrl();
	}

	@Override
	public String getGroovyKey() {
		return "FLEXDEPLOY";
	}

	/**
	 * Returns the paths of the files changed in the logs of the given polling result.
	 * 
	 * @param pPollingResult Polling result to read the logs from
	 * @return list of changed file paths, empty if there is no polling result
	 */
	private List<String> getChangedFilesFromPolling(PollingResult pPollingResult) {
		final String methodName = "getChangedFilesFromPolling";
		LOG.logFinerEntering(methodName, pPollingResult);

		List<String> files = new ArrayList<>();
		// A null polling result yields an empty, modifiable list rather than null.
		if (pPollingResult == null) {
			return files;
		}

		// Null logs are skipped, but each LogPoint's change list is assumed non-null. Paths are
		// not de-duplicated, so a file changed in several log points appears several times.
		if (pPollingResult.getLogs() != null) {
			for (final LogPoint log : pPollingResult.getLogs()) {
				for (final LogChange change : log.getLogChanges()) {
					files.add(change.getChangeFile());
				}
			}
		}

		LOG.logFinerExiting(methodName, files);
		return files;
	}
}
