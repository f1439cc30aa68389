/*
 * Validates a request to run a project workflow in an environment and turns it into inserted
 * workflow request rows. Subclasses decide the order of steps in processRequest. The project,
 * workflow row, stream row, override version and integration objects are loaded lazily and cached
 * in fields. mDataObject gathers instances, inputs, flex fields and links to change tickets until
 * createWorkflowRequest inserts them. validate must run before populateInstances, and input and
 * flex field validation read that instance list; mProjectVersion must be set before any stream
 * lookup. Build-style requests can also create a project version carrying stream data, SCM data
 * and commit links.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.ExecutionContextConstants;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.PackageBuildTypeEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSourceAttribute;
import jaltenix.fd.model.integration.scm.revision.ProjectSCMRevisionData;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.script.ProjectVersionScript;
import jaltenix.fd.model.script.WorkflowInputValueValidationScript;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.cache.LicenseCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.ValidateFlexField;
import jaltenix.fd.model2.jdbc.entities.ValidateWorkflowInput;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.PipelineStageExternalGateForPipelineStageExecutionQueryResultRow;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalTicketFldDataObject;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.ScmChangeDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInstDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestTicketDataObject;
import jaltenix.fd.model2.script.CmsFieldMetadata2ValueEvaluationScript;
import jaltenix.fd.model2.script.EvaluateWorkflowInputDefaultValue;
import jaltenix.fd.model2.script.Flexfield2ValidationScript;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.EnvironmentTopologyFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.services.SequenceGenerator;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds the state of one request. The cached fields are filled on first use and no method here
 * clears them, so an instance serves a single request.
 */
public abstract class AbstractCreateWorkflowRequestDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = AbstractCreateWorkflowRequestDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * The caller's request, which the validation steps rewrite in place: instance ids are
	 * filtered, an override version id may be cleared, and change tickets may be added. Later
	 * steps therefore see the adjusted values, not the original input.
	 */
	protected final WorkflowRequestCreatePojo mRequest;
	private ProjectDataObject mProjectDataObject;
	/**
	 * Null until isPartialProject first computes it from the project classification.
	 */
	private Boolean mPartialProject;
	protected ProjectSCMInfo mScmInfo;
	private CachedFolderSummary mCachedFolderSummary;
	protected SCM2Integration mScmIntegration;
	protected PartialDeployIntegration mPdIntegration;
	/**
	 * Gathers the column values of the new workflow request. createWorkflowRequest copies it into
	 * a row and inserts it together with its instance and input lists.
	 */
	protected WorkflowRequestDataObject mDataObject;
	/**
	 * Set by subclasses or by prepareNewDummyVersionDataObject. getStreamRow reads its stream id,
	 * and build or utility requests copy flex field values into it, so it must be non-null before
	 * those steps run.
	 */
	protected ProjectVersionDataObject mProjectVersion;
	/**
	 * The three sequence values are drawn by generateProjectVersionName and written as version
	 * data by createSCMRelatedProjectVersionDataForNewProjectVersion, so the name must be
	 * generated first. The project and package sequences are written as empty strings when unset.
	 */
	private Long mSequenceNumber;
	private Long mProjectBuildSequence;
	private Long mPackageBuildSequence;
	private ProjectStreamDBRow mStreamRow;
	private WorkflowDBRow mWorkflowDBRow;
	/**
	 * Cached by getWorkflowVersionOverrideDBRow and stays null while the request carries no
	 * override id.
	 */
	private WorkflowVersionDBRow mOverrideWorkflowVersionDBRow;
	/**
	 * One holder for each change management system found for the request, each with a map from
	 * ticket number to ticket. validateOrCreateChangeTickets fills it and saveCmsTickets reads it.
	 */
	private List<ChangeManagementSystemDataHolder> mChangeManagementSystems = new ArrayList<>();
	
	/**
	 * The four script helper objects are created once and handed both to the flex field default
	 * evaluator and to every flex field validation script, so all of them share the same
	 * instances. The topology helper gets its current environment set before each validation.
	 */
	private RestFunctions mRestFunctions;
	private EmailFunctions mEmailFunctions;
	private FlexDeploy2Functions mFlexDeploy2Functions;
	private EnvironmentTopologyFunctions mEnvironmentTopologyFunctions;
	
	/**
	 * Creates the shared script helpers and an empty data object. Nothing is loaded from the
	 * database until a step asks for it.
	 */
	public AbstractCreateWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction,
			WorkflowRequestCreatePojo pPojo) {
		super(pFlexDeployAPITransaction);
		mRestFunctions = new RestFunctions();
		mEmailFunctions = new EmailFunctions();
		mFlexDeploy2Functions = new FlexDeploy2Functions();
		mEnvironmentTopologyFunctions = new EnvironmentTopologyFunctions();
		
		mDataObject = new WorkflowRequestDataObject();
		mRequest = pPojo;
	}

	/**
	 * Implemented by subclasses to call the protected steps in the order their request type needs,
	 * returning the request that createWorkflowRequest produced.
	 */
	public abstract WorkflowRequestDataObject processRequest() throws SQLException;
	
	/**
	 * Inserts the parent row first so its generated workflow request id exists, then stamps that
	 * id on each instance and input object before inserting their rows. The returned object is
	 * built from the inserted row with the in-memory instance and input lists attached again, so
	 * callers see the ids set here.
	 */
	protected WorkflowRequestDataObject createWorkflowRequest() throws SQLException {
		
		String methodName = "createWorkflowRequest";
		LOG.logFinerEntering(methodName);
		
		WorkflowRequestDataObject wfDataObject = null;
		
		WorkflowRequestDBRow wfRow = WorkflowRequestDBRow.getTableDef().createNewRow(getTransaction());
		wfRow.fromDataObject(mDataObject);
		// isPostRefresh reads the trigger type from mDataObject, so the sync environment is copied
		// only if populateWorkflowRequestDataObject ran before this.
		if(isPostRefresh()) {
			wfRow.setSyncEnvironmentId(mRequest.getSyncEnvironmentId());
		}
		wfRow.insert(getTransaction());
		
		// A null or empty instance list inserts no child rows; the input list below is handled the
		// same way.
		if(FlexCommonUtils.isNotEmpty(mDataObject.getInstances())) {
			List<WorkflowRequestInstDBRow> instanceRows = new ArrayList<WorkflowRequestInstDBRow>();
			for(WorkflowRequestInstDataObject instanceDataObject : mDataObject.getInstances()) {
				instanceDataObject.setWorkflowRequestId(wfRow.getWorkflowRequestId());
				WorkflowRequestInstDBRow instanceRow = createAndInsert(WorkflowRequestInstDBRow.getTableDef(), instanceDataObject);
				instanceRows.add(instanceRow);
			}
			wfRow.setWorkflowRequestInstDBRows(instanceRows);
		}
		
		if(FlexCommonUtils.isNotEmpty(mDataObject.getInputs())) {
			List<WorkflowRequestInputDBRow> inputRows = new ArrayList<WorkflowRequestInputDBRow>();
			for(WorkflowRequestInputDataObject inputDataObject : mDataObject.getInputs()) {
				inputDataObject.setWorkflowRequestId(wfRow.getWorkflowRequestId());
				WorkflowRequestInputDBRow inputRow = createAndInsert(WorkflowRequestInputDBRow.getTableDef(), inputDataObject);
				inputRows.add(inputRow);
			}
			wfRow.setWorkflowRequestInputDBRows(inputRows);
		}
		
		wfDataObject = wfRow.toDataObject();
		wfDataObject.setInstances(mDataObject.getInstances());
		wfDataObject.setInputs(mDataObject.getInputs());
		
		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	/**
	 * Copies the workflow ids and type from the project's link for the requested workflow type.
	 * The link is dereferenced without a null check, so the project must have a link for that
	 * exact type.
	 */
	protected void populateWorkflowDetails() throws SQLException {
		
		String methodName = "populateWorkflowDetails";
		LOG.logFinerEntering(methodName);
		
		ProjectWorkflowDataObject projectWorkflowDataObject =  getProjectDataObject().getProjectWorkflow(getProjectWorkflowType().name());
		mDataObject.setProjectWorkflowId(projectWorkflowDataObject.getProjectWorkflowId());
		mDataObject.setWorkflowId(projectWorkflowDataObject.getWorkflowId());
		mDataObject.setWorkflowType(projectWorkflowDataObject.getProjectWorkflowType());
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * The order matters: the project must be loaded and checked before the environment and
	 * workflow checks. The instance step last reads the project's workflow link and the validated
	 * environment id, and it rewrites the request's instance ids.
	 */
	protected void validate() throws SQLException {
		String methodName = "validate";
		LOG.logFinerEntering(methodName);
		
		validateRequestedProject();
		validateRequestedEnvironment();
		validateRequestedWorkflow();
		initializeInstancesOnRequestIfNecessary();
		
		LOG.logFinerExiting(methodName);
	}
	
	private void validateRequestedProject() throws SQLException {
		String methodName = "validateRequestedProject";
		LOG.logFinerEntering(methodName);
		
		// getProjectDataObject loads and caches the project by this id, so the id is checked
		// before any lookup.
		if(mRequest.getProjectId() == null) {
			throw new FlexDeployMissingRequiredInputException("Project Id");
		}
		
		ProjectDataObject project = getProjectDataObject();
		if(project == null) {
			throw new FlexDeployValidationException("FDML-00206", mRequest.getProjectId());
		}else {

			if(!project.getIsActive()) {
				throw new FlexDeployValidationException("FDML-00114", project.getProjectName(), getProjectWorkflowType().getDisplayName()); 
			}
			
			// Package-based projects build per package, so a build request must name one.
			if(isBuildWorkflowType() && isPartialProject()) {
				if(FlexCommonUtils.isEmpty(mRequest.getPackageName())) {
					throw new FlexDeployMissingRequiredInputException("Package Name");
				}
			}

			// For a package-based deploy started by schedule, post-build, post-refresh or release,
			// a package name is required. Any other trigger accepts either a package name or a
			// project version id, so a request with version id 42 and no package passes.
			if(isDeployWorkflowType() && isPartialProject()) {
				if(TriggerTypeEnum.SCHEDULE.name().equals(mRequest.getTriggerType())
						|| TriggerTypeEnum.POST_BUILD.name().equals(mRequest.getTriggerType())
						|| TriggerTypeEnum.POST_REFRESH.name().equals(mRequest.getTriggerType())
						|| TriggerTypeEnum.RELEASE.name().equals(mRequest.getTriggerType())) {
					if(FlexCommonUtils.isEmpty(mRequest.getPackageName())) {
						throw new FlexDeployMissingRequiredInputException("Package Name");
					}
				}else {
					if(FlexCommonUtils.isEmpty(mRequest.getPackageName()) && mRequest.getProjectVersionId() == null) {
						throw new FlexDeployMissingRequiredInputException("PackageName or ProjectVersion");
					}
				}
			}
			
			String workflowType = getProjectWorkflowType().name();
			if(Project.ProjectWFTypeEnum.SYNCSTATE.name().equals(workflowType)) {
				//syncstate requests are validated against the deploy workflow
				workflowType = Project.ProjectWFTypeEnum.DEPLOY.name();
			}
			
			ProjectWorkflowDataObject projectWorkflow = project.getProjectWorkflow(workflowType);
			if(projectWorkflow == null) {
				throw new FlexDeployValidationException("FDML-00115", project.getProjectName(), getProjectWorkflowType().getDisplayName()); 
			}else {
				// A link with no instances is rejected. A build link may hold only one instance,
				// which later steps rely on when they take the first instance as the build target.
				if(FlexCommonUtils.isEmpty(projectWorkflow.getProjectWorkflowInstances())) {
					throw new FlexDeployValidationException("FDML-32010", getProjectWorkflowType().getDisplayName(), 
							project.getProjectName());
				}
				
				if(Project.ProjectWFTypeEnum.BUILD.equals(getProjectWorkflowType()) && projectWorkflow.getProjectWorkflowInstances().size()>1) {
					throw new FlexDeployValidationException("FDML-32011", getProjectDataObject().getProjectName());//multiple instances present
				}
				
				// Each requested id must be among the link's instance ids, and one unknown id
				// rejects the whole request. With link instances [10, 11], a request for [10, 12]
				// fails on 12.
				if(FlexCommonUtils.isNotEmpty(mRequest.getInstanceIds())) {
					List<Long> projectInstances = projectWorkflow.getProjectWorkflowInstanceIds();
					for(Long instanceId : mRequest.getInstanceIds()) {
						if(!projectInstances.contains(instanceId)) {
							
							throw new FlexDeployValidationException("FDML-32004", project.getProjectName(), 
									project.getProjectId(), getInstanceNameForErrorMessaage(instanceId));
						}
					}
				}
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	private void validateRequestedWorkflow() throws SQLException {
		String methodName = "validateRequestedWorkflow";
		LOG.logFinerEntering(methodName);
		
		if(mRequest.getWorkflowVersionOverrideId() != null) {
			
			// Pre-deploy requests never carry an override past this point, so later steps use the
			// active version for them.
			if(Project.ProjectWFTypeEnum.PREDEPLOY.equals(getProjectWorkflowType())) {
				LOG.logFinest(methodName, "Workflow override version {0} for pre-deploy will be ignored and set to null.", 
						new Object[] {mRequest.getWorkflowVersionOverrideId()});
				mRequest.setWorkflowVersionOverrideId(null);
			}
		}
		
		ProjectDataObject project = getProjectDataObject();
		ProjectWorkflowDataObject projectWorkflow = project.getProjectWorkflow(getProjectWorkflowType().name());
		WorkflowDBAccess wfDbAccess = new WorkflowDBAccess(getTransaction());
		// Loaded directly here rather than through getWorkflowDBRow, so this check does not depend
		// on that cache.
		WorkflowDBRow workflowRow = wfDbAccess.getWorkflowRow(projectWorkflow.getWorkflowId());
		if(workflowRow == null) {
			throw new FlexDeployValidationException("FDML-24534", projectWorkflow.getWorkflowId());	
		}
		
		if(!FlexDeployCommonUtils.yesNoStringToBoolean(workflowRow.getIsActive())) {
			throw new FlexDeployValidationException("FDML-00179", 	projectWorkflow.getWorkflowId());
		}
		
		// A workflow with no active version can run only when an override names a version. The
		// equality step below then clears an override that matches the active version, so a
		// remaining override always names a different version.
		if(workflowRow.getActiveWorkflowVersionId() == null && mRequest.getWorkflowVersionOverrideId() == null) {
			
			throw new FlexDeployValidationException("FDML-00116", project.getProjectName(), getProjectWorkflowType().getDisplayName());
		}
		
		//if override version is same as active version then no other version is used
		if(mRequest.getWorkflowVersionOverrideId() != null &&
				mRequest.getWorkflowVersionOverrideId().equals(workflowRow.getActiveWorkflowVersionId())) {
			 mRequest.setWorkflowVersionOverrideId(null);
		}
		
		if(mRequest.getWorkflowVersionOverrideId() != null) {
			//security for update policy on workflow
			if(FlexDeploySecurityUtil.isUpdateNotPermitted(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW)) {
				throw new FlexDeployValidationException("FDML-09025");
			}
			
			// The override row is loaded and cached here. A missing row, or one that belongs to
			// another workflow, is rejected; an override id of a version of workflow 7 fails when
			// the project links workflow 8.
			WorkflowVersionDBRow overrideVersionDBRow  = getWorkflowVersionOverrideDBRow();
			//validate if version belongs to the workflow
			if(overrideVersionDBRow == null || !overrideVersionDBRow.getWorkflowId().equals(workflowRow.getWorkflowId())) {
				throw new FlexDeployValidationException("FDML-00155", mRequest.getWorkflowVersionOverrideId());
			}
		}
		
		LOG.logFinerExiting(methodName);
		
	}
	
	/**
	 * The environment is read from the environment cache and must exist and be active; a missing
	 * id fails before any lookup.
	 */
	private void validateRequestedEnvironment() {
		String methodName = "validateRequestedEnvironment";
		LOG.logFinerEntering(methodName);
		
		if(mRequest.getEnvironmentId() == null) {
			throw new FlexDeployMissingRequiredInputException("Environment Id");
		}
		
		EnvironmentDetails environment = EnvironmentCache.singleton().getEnvironment(mRequest.getEnvironmentId());
		if(environment == null || !environment.isActive()) {
			throw new FlexDeployValidationException("FDML-32007", mRequest.getEnvironmentId());
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	

	/**
	 * Copies the stream id, version id and all-files flag from mProjectVersion, which must already
	 * be set.
	 */
	protected void populateVersionAndStreamDetails() throws SQLException {
		String methodName = "populateVersionAndStreamDetails";
		LOG.logFinerEntering(methodName);
		
		mDataObject.setProjectStreamId(mProjectVersion.getProjectStreamId());
		mDataObject.setProjectVersionId(mProjectVersion.getProjectVersionId());
		mDataObject.setAllFilesRequested(mProjectVersion.getAllFilesRequested());
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Fills the request-level columns from the request and the project. The priority and the
	 * initial status are chosen here, and the folder id comes from the cached project.
	 */
	protected void populateWorkflowRequestDataObject() throws SQLException {
		
		String methodName = "populateWorkflowRequestDataObject";
		LOG.logFinerEntering(methodName);
		
		mDataObject.setProjectId(mRequest.getProjectId());
		mDataObject.setEnvironmentId(mRequest.getEnvironmentId());
		mDataObject.setTriggerType(mRequest.getTriggerType());
		mDataObject.setIsException(false);
		mDataObject.setForce(mRequest.isForceCreate());
		
		if(TriggerTypeEnum.POST_REFRESH.name().equals(mRequest.getTriggerType())) {
			//post refresh requests keep their group request id
			mDataObject.setGroupRequestId(mRequest.getGroupRequestId());
		}
		
		// Both start times are copied as SQL timestamps with the same millisecond value; a null
		// time leaves the column unset.
		if(mRequest.getStartDateTime() != null) {
			mDataObject.setRequestedStartTime(new Timestamp(mRequest.getStartDateTime().getTime()));
		}
		
		if(mRequest.getPredeployStartDateTime() != null) {
			mDataObject.setPredeployRequestedStartTime(new Timestamp(mRequest.getPredeployStartDateTime().getTime()));
		}
		mDataObject.setFolderId(getProjectDataObject().getFolderId());
		
		// The request's own priority is used only for release requests, which carry a snapshot id;
		// the project's deploy priority is used otherwise.
		if(mRequest.getRelSnapshotId() != null) {
			// request is part of release, so we get the release ready request priority.
			mDataObject.setPriority(mRequest.getPriority());	
		}else {
			//priority its coming from Project Settings 
			mDataObject.setPriority(getProjectDataObject().getDeployPriority());
		}
		
		// Whichever source is used, a missing priority becomes 1, so a release request sent with
		// no priority is stored with priority 1.
		if(mDataObject.getPriority() == null) {
			mDataObject.setPriority(1);
		}
		mDataObject.setPipelineStageExecId(mRequest.getPipelineStageExecId());
		mDataObject.setPipelineStageStepExecId(mRequest.getStageStepExecId());
		mDataObject.setRelDefinitionId(mRequest.getRelDefinitionId());
		mDataObject.setRelSnapshotId(mRequest.getRelSnapshotId());
		
		// Both the release definition id and the snapshot id are needed; a request carrying only
		// one of them still starts as INITIATED.
		if(mRequest.getRelDefinitionId() != null && mRequest.getRelSnapshotId() != null) {
			//release requests start directly in 'READY' status
			LOG.logInfo(methodName, "Using request status {0} for workflow request of project {1}",
					new Object[] {RequestStatusEnum.READY.name(), mRequest.getProjectId()});
			mDataObject.setRequestStatus(RequestStatusEnum.READY.name()); 
		}else{
			mDataObject.setRequestStatus(RequestStatusEnum.INITIATED.name()); // use default status = INITIATED 
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Checks the license against the workflow linked for the requested type, which
	 * getWorkflowDBRow loads and caches.
	 */
	protected void validateLicense() throws SQLException {
		String methodName = "validateLicense";
		LOG.logFinerEntering(methodName);
		
		LicenseCache.singleton().validateLicense(getWorkflowDBRow().getWorkflowId());
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Relies on validateRequestedWorkflow having confirmed that the override row exists, since the
	 * row is used without a null check.
	 */
	protected void populateWorkflowVersionOverride() throws SQLException {
		String methodName = "populateWorkflowVersionOverride";
		LOG.logFinerEntering(methodName);
		if(mRequest.getWorkflowVersionOverrideId() != null) {	
			
			WorkflowVersionDBRow versionDBRow = getWorkflowVersionOverrideDBRow();
			mDataObject.setWorkflowVersionOverride(versionDBRow.getWorkflowVersionId());
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Loads the override version once. After that the cached row is returned even if the request's
	 * override id changes, and null is returned while no override id is set.
	 */
	protected WorkflowVersionDBRow getWorkflowVersionOverrideDBRow() throws SQLException {
		
		String methodName = "getWorkflowVersionOverrideDBRow";
		LOG.logFinerEntering(methodName);
		
		if(mOverrideWorkflowVersionDBRow == null && mRequest.getWorkflowVersionOverrideId() != null) {
			
			WorkflowVersionDBAccess wfVersionDbAccess = new WorkflowVersionDBAccess(getTransaction());
			mOverrideWorkflowVersionDBRow = wfVersionDbAccess.getWorkflowVersionDBRow(mRequest.getWorkflowVersionOverrideId());
		}	
		
		LOG.logFinerExiting(methodName, mOverrideWorkflowVersionDBRow);
		return mOverrideWorkflowVersionDBRow;
	}
	
	/**
	 * Builds one input record for each workflow input definition. It takes the request value or an
	 * evaluated default, checks data type, required flag and number range, and runs any validator
	 * script. Validator scripts read the instance codes, so populateInstances must have run first.
	 */
	protected void populateAndValidateWorkflowInputs() throws SQLException {
		
		String methodName = "populateAndValidateWorkflowInputs";
		LOG.logFinerEntering(methodName);
		
		List<WorkflowInputDefDataObject> wfInputDefs = getWorkflowInputDefs();
		List<String> wfInputNames = wfInputDefs.stream().map(WorkflowInputDefDataObject::getName).collect(Collectors.toList());

		// With no definitions and no request inputs, mDataObject's input list is left untouched.
		if(FlexCommonUtils.isNotEmpty(wfInputDefs) || FlexCommonUtils.isNotEmpty(mRequest.getInputs())) {

			// Used only as a set of input names whose values the caller sent already encrypted, so
			// those values are not encrypted a second time below.
			Map<String, String> userProvidedEncryptedValue = new HashMap<String, String>();
			
			//let's collect all input values provided as part of the request
			Map<String, String> wfInputValues = new HashMap<String, String>();
			if(FlexCommonUtils.isNotEmpty(mRequest.getInputs())) {

				for(CodeValueInputPOJO input : mRequest.getInputs()) {

					// An input name that the workflow does not define is rejected, except for
					// pre-deploy, where it is skipped.
					if(!wfInputNames.contains(input.getCode())) {
						//predeploy workflow may not define the inputs of the deploy workflow, so unknown inputs are ignored for it
						if(Project.ProjectWFTypeEnum.PREDEPLOY.equals(getProjectWorkflowType())) {
							
							LOG.logInfo(methodName, "PREDEPLOY workflow does not have the DEPLOY workflow input"
									+ "{0}, ignoring it", new Object[] {input.getCode()});
							continue;
						}else {
							
							throw new FlexDeployValidationException("FDML-00212", input.getCode());
						}
					}
					// A later input with the same code replaces an earlier one, since values are
					// kept in a map.
					wfInputValues.put(input.getCode(), input.getValue());
					if(input.isEncrypted()) {
						userProvidedEncryptedValue.put(input.getCode(), input.getCode());
					}
				}
			}
			
			Map<String, Serializable> serInputValues =  new HashMap<String, Serializable>();
			List<WorkflowRequestInputDataObject> inputs = new ArrayList<WorkflowRequestInputDataObject>();
			Environment environment = EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId());
			String instanceCodes = null;
			
			// Only defined inputs are stored, in definition order. A request value wins even when
			// empty; the default script runs only when no value was sent for the name.
			for(WorkflowInputDefDataObject wfInput : wfInputDefs) {
				
				EvaluateWorkflowInputDefaultValue wfInputEval = new EvaluateWorkflowInputDefaultValue(wfInput);
				String strInputValue = null;
				if(wfInputValues.containsKey(wfInput.getName())) {
					strInputValue = wfInputValues.get(wfInput.getName());
				}else {
					String projectType = getProjectDataObject().getProjectType() != null
							? getProjectDataObject().getProjectType().name() : null;
					Serializable serDefaultValue = wfInputEval.evaluateDefaultValue(
							getApplicationName(),
							getProjectDataObject().getProjectName(), 
							projectType, 
							getProjectDataObject().getProjectClassification());
					if(serDefaultValue != null) {
						// The evaluated default is turned into a string through the input's type,
						// so it goes through the same checks as a value the caller supplied.
						strInputValue = wfInput.getType().toString(serDefaultValue);
					}
				}
				// The typed value goes into the shared map before the script runs, so a validator
				// sees its own value and those of earlier definitions only. With definitions A
				// then B, A's script cannot see B.
				Serializable serValue = validateWorkflowInputValueAsPerDataType(wfInput, strInputValue);
				serInputValues.put(wfInput.getName(), serValue);
				
				validateWorkflowInputValueAsPerRequiredFlag(wfInput, strInputValue);
				
				//validation for number range
				validateWorkflowInputValueForNumberRange(wfInput, strInputValue);
				
				if(FlexCommonUtils.isNotEmpty(wfInput.getValidatorScript())) {
					
					// Instance codes are joined once per call and reused by every scripted input;
					// this reads mDataObject's instance list.
					if(instanceCodes == null) {
						List<String> codes = new ArrayList<String>();
						for(WorkflowRequestInstDataObject inst : mDataObject.getInstances()) {
							codes.add(inst.getInstanceCode());
						}
						instanceCodes = FlexCommonUtils.toString(codes);
					}
					WorkflowInputValueValidationScript script = new WorkflowInputValueValidationScript(wfInput.getValidatorScript());
					script.setInputValues(serInputValues);
					script.setApplicationName(getApplicationName());
					script.setProjectName(getProjectDataObject().getProjectName());
					script.setProjectType(getProjectDataObject().getProjectType() != null ? getProjectDataObject().getProjectType().name() : null);
					script.setProjectClassification(getProjectDataObject().getProjectClassification());
					script.setEnvironmentCode(environment.getCode());
					script.setInstanceCodes(instanceCodes);
					script.setValue(serValue);
					String validationMessage = null;
					// The script result is cast to Boolean. A false result is rejected only when
					// the script also gives a message; without one the input passes.
					boolean isValid = (Boolean) script.eval();
					if(!isValid) {
						
						validationMessage = script.getClientValidationErrorMessage();
					}
			        if(FlexCommonUtils.isNotEmpty(validationMessage)) { 
			        	
			        	throw new FlexDeployValidationException("FDML-00182", wfInput.getDisplayName(), validationMessage);
			        }
				}
				
				
				WorkflowRequestInputDataObject wfInputDataObj = new WorkflowRequestInputDataObject();
				wfInputDataObj.setWorkflowRequestInputKey(wfInput.getName());
				// An unset encrypted flag on the definition counts as not encrypted.
				wfInputDataObj.setIsEncrypted(wfInput.getIsEncrypted() != null? wfInput.getIsEncrypted().booleanValue() : false);
				
				if(FlexCommonUtils.isNotEmpty(strInputValue)) {
					
					// Plain values of encrypted inputs are encrypted here, while values the caller
					// marked as already encrypted are stored as given.
					if(wfInputDataObj.getIsEncrypted() && !userProvidedEncryptedValue.containsKey(wfInput.getName())) {
						
						PropertyEncryption encryption = new  PropertyEncryption();
						strInputValue = encryption.encrypt(strInputValue);
					}
					
					wfInputDataObj.setWorkflowRequestInputValue(strInputValue);
				}else {
					
					// An empty value, possible only for inputs that are not required, is stored as
					// the type's default value turned into a string.
					wfInputDataObj.setWorkflowRequestInputValue(wfInput.getType().toString(wfInput.getType().getDefaultValue()));
				}
				
				inputs.add(wfInputDataObj);
			}
			
			mDataObject.setInputs(inputs);
		}
		
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Without an override, the definitions come from the cached summary of the active workflow.
	 * With an override, they are read from that version's stored definition, which must have text.
	 */
	private List<WorkflowInputDefDataObject> getWorkflowInputDefs() throws SQLException {
		String methodName = "getWorkflowInputDefs";
		LOG.logFinerEntering(methodName);
		
		List<WorkflowInputDefDataObject> wfInputDefs = null;
		
		WorkflowVersionDBRow overrideWfVersionRow = getWorkflowVersionOverrideDBRow();
		
		if(overrideWfVersionRow == null) {
			
			wfInputDefs = new ArrayList<WorkflowInputDefDataObject>();
			WorkflowSummary wfSummary = ActiveWorkflowCache.singleton().getActiveWorkflowSummary(getWorkflowDBRow().getWorkflowId());
			// A missing summary, or one without inputs, gives an empty list and not null.
			if(wfSummary != null && wfSummary.getInputs() != null) {
				for(VariableType variableType:wfSummary.getInputs()) {
					WorkflowInputDefDataObject workflowInputObject = new WorkflowInputDefDataObject(variableType);
					wfInputDefs.add(workflowInputObject);
				}
			}
		}else {
			
			if(overrideWfVersionRow == null || FlexCommonUtils.isEmpty(overrideWfVersionRow.getWorkflowVersionDataText())) {
				
				throw new FlexDeployValidationException("FDML-00186", getWorkflowDBRow().getWorkflowId(), overrideWfVersionRow.getVersionNumber());
			}
			
			wfInputDefs = overrideWfVersionRow.getWorkflowVersionInputDefs();
		}
		
		LOG.logFinerExiting(methodName, wfInputDefs);
		return wfInputDefs;
	}
	
	private void validateWorkflowInputValueForNumberRange(WorkflowInputDefDataObject wfInput, String strInputValue) {
		new ValidateWorkflowInput(wfInput,strInputValue).validateWorkflowInputValueForNumberRange();
	}

	/**
	 * A null required flag counts as not required. An empty string counts as missing, so a
	 * required input sent as "" is rejected.
	 */
	private void validateWorkflowInputValueAsPerRequiredFlag(WorkflowInputDefDataObject wfInput, String strInputValue) throws SQLException {
		if(wfInput.getIsRequired() != null && wfInput.getIsRequired()) {
			
			if(FlexCommonUtils.isEmpty(strInputValue)) {
				
				throw new FlexDeployValidationException("FDML-00180", getProjectDataObject().getProjectName() + "(" + getProjectDataObject().getProjectId() + ")", 
						wfInput.getDisplayName());
			}
		}
	}

	/**
	 * Returns the value converted to the input's type; validator scripts receive this typed value,
	 * not the string.
	 */
	private Serializable validateWorkflowInputValueAsPerDataType(WorkflowInputDefDataObject wfInput, String strInputValue) {
		return new ValidateWorkflowInput(wfInput,strInputValue).validateWorkflowInputValueAsPerDataType();
	}
	
	
	
	/**
	 * Gathers the request's flex field values, fills defaults for empty ones, validates them all
	 * and then writes each value into its numbered slot. pWorkItemNumbers may be null and is
	 * passed on to the validation scripts.
	 */
	protected void populateAndValidateFlexFields(Set<String> pWorkItemNumbers) throws SQLException {
		
		String methodName = "populateAndValidateFlexFields";
		LOG.logFinerEntering(methodName);
		
		EvaluateFlexFieldDefaultsDBAccess evaluateFFDBAccess = new EvaluateFlexFieldDefaultsDBAccess(getTransaction());
		evaluateFFDBAccess.setRestFunctions(mRestFunctions);
		evaluateFFDBAccess.setEmailFunctions(mEmailFunctions);
		evaluateFFDBAccess.setFlexDeploy2Functions(mFlexDeploy2Functions);
		evaluateFFDBAccess.setTopologyFunctions(mEnvironmentTopologyFunctions);
		
		Long projectId = mRequest.getProjectId();
		// The package name feeds default evaluation and is null when no version is set.
		String packageName = mProjectVersion != null ? mProjectVersion.getPackageName() : null;
		
		//1. prepare flexfiels for the input values
		
		//1.1 preare map of input values of flexfield
		Map<String, String> inputFlexFieldValues = new HashMap<String, String>();
		// A later code sent twice replaces an earlier one. Codes that are not among the active
		// flex fields below are ignored.
		if(FlexCommonUtils.isNotEmpty(mRequest.getFlexFields())) {
			
			for(CodeValueInputPOJO ff: mRequest.getFlexFields()){
				inputFlexFieldValues.put(ff.getCode(), ff.getValue());
			}
		}
		//1.2 get active flex fields
		List<FlexFieldMetadataAndValue> flexfieldValues = new ArrayList<FlexFieldMetadataAndValue>();
		// Only the active flex fields for the requested workflow type are processed.
		List<FlexFieldMetadataDataObject> activeFlexFields = evaluateFFDBAccess.getFlexFieldList(getProjectWorkflowType());
		for(FlexFieldMetadataDataObject ff : activeFlexFields) {
			//1.3 evaluate default value
			String strFFValue = inputFlexFieldValues.get(ff.getCode());
			// An empty string counts as missing, so a field sent as "" still gets its evaluated
			// default.
			if(FlexCommonUtils.isEmpty(strFFValue)) {
				
				Serializable serDefaultValue = evaluateFFDBAccess.evaluateDefaultValue(ff, projectId, packageName);
				if(serDefaultValue != null) {
					strFFValue = DataTypeEnum.getInstance(ff.getDatatype()).toString(serDefaultValue);
				}
			}
			
			FlexFieldMetadataAndValue ffAndValue = new FlexFieldMetadataAndValue(ff);
			ffAndValue.setValue(strFFValue);
			flexfieldValues.add(ffAndValue);
		}
		
		//2. validation part
		if(FlexCommonUtils.isNotEmpty(flexfieldValues)) {
			
			// Every field is validated before any slot is written, so a failure leaves all flex
			// field slots of mDataObject unset.
			validateFlexFields(flexfieldValues,pWorkItemNumbers);
			
			// now let's assign the flex field values to corresponding index of flexfield on request data
			boolean updateProjectVersion = false;
			// Build and utility requests also copy each value onto mProjectVersion, which must
			// then be non-null.
			if(isBuildWorkflowType() || isUtilityWorkflowType()) {
				//for utility workflow also we will have data saved at project version, that is why checking utility flag as well
				updateProjectVersion =true;
			}
			
			for(FlexFieldMetadataAndValue ff : flexfieldValues) {
				
				String columnName = ff.getColumnName();
				Integer indexNumber = ff.getSortNumber();
				LOG.logFine(methodName, "Updating flexfield for column {0}, from {1} ", new Object[] {columnName, ff});
				
				String ffValue = ff.getValue();
				// The field's sort number picks one of ten slots: sort number 3 writes flexField3.
				// Any number outside 1 to 10 is rejected with a runtime exception.
				switch(indexNumber) {
					case 1:
						mDataObject.setFlexField1(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField1(ffValue);
						}
						break;
					case 2:
						mDataObject.setFlexField2(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField2(ffValue);
						}
						break;
					case 3:
						mDataObject.setFlexField3(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField3(ffValue);
						}
						break;
					case 4:
						mDataObject.setFlexField4(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField4(ffValue);
						}
						break;
					case 5:
						mDataObject.setFlexField5(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField5(ffValue);
						}
						break;
					case 6:
						mDataObject.setFlexField6(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField6(ffValue);
						}
						break;
					case 7:
						mDataObject.setFlexField7(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField7(ffValue);
						}
						break;
					case 8:
						mDataObject.setFlexField8(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField8(ffValue);
						}
						break;
					case 9:
						mDataObject.setFlexField9(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField9(ffValue);
						}
						break;
					case 10:
						mDataObject.setFlexField10(ffValue);
						if(updateProjectVersion) {
							mProjectVersion.setFlexField10(ffValue);
						}
						break;
					default:
						throw new FlexRuntimeException("Invalid field number: "+indexNumber);
				}
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	
	/**
	 * These type checks read the workflow type from the request, not from mDataObject.
	 */
	protected boolean isUtilityWorkflowType() {
		return getProjectWorkflowType().equals(Project.ProjectWFTypeEnum.UTILITY) ;
	}
	
	/**
	 * Reads the trigger type from mDataObject, so it returns false until
	 * populateWorkflowRequestDataObject has copied it.
	 */
	protected boolean isPostRefresh() {
		return TriggerTypeEnum.POST_REFRESH.name().equals(mDataObject.getTriggerType());
	}
	
	protected boolean isBuildWorkflowType() {
		
		return getProjectWorkflowType().equals(Project.ProjectWFTypeEnum.BUILD);
	}
	
	protected boolean isDeployWorkflowType() {
		
		return getProjectWorkflowType().equals(Project.ProjectWFTypeEnum.DEPLOY) ;
	}
	
	protected boolean isPredeployWorkflowType() {
		
		return getProjectWorkflowType().equals(Project.ProjectWFTypeEnum.PREDEPLOY);
	}


	/**
	 * Checks each field in order: data type, required flag, optional validator script, string
	 * length or precision, then number range. The typed values gather in a map that scripts
	 * receive, so a field's script sees its own value and those of earlier fields.
	 */
	protected void validateFlexFields(List<FlexFieldMetadataAndValue> pFlexFieldValues, Set<String> pWorkItemNumbers) throws SQLException {
		
		String methodName = "validateFlexFields";
		LOG.logFinerEntering(methodName, new Object[] {pFlexFieldValues});
		
		Map<String, Serializable> flexFieldValues = new HashMap<String, Serializable>();
		if(FlexCommonUtils.isNotEmpty(pFlexFieldValues)) {

			String packageName = mProjectVersion != null ? mProjectVersion.getPackageName() : null;
			Environment environment = EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId());
			// Loads the stream through mProjectVersion, and this throws when the stream is not
			// part of the requested project.
			ProjectStreamDBRow streamRow = getStreamRow();
			
			for(FlexFieldMetadataAndValue ff : pFlexFieldValues) {
				LOG.logFinest(methodName, "Validating flexfield {0} with value {1}", 
						new Object[] {ff.getDisplayName(), ff.getValue()});
				
				Serializable serValue = validateFlexFieldValueAsPerDataType(ff);
				
				flexFieldValues.put(ff.getCode(), serValue);
				
				validateFlexFieldValueAsPerRequiredFlag(ff);
				
				String buildEnvCode = null;
				String buildInstanceCode = null;
				String instanceCodes = null;
				
				if(FlexCommonUtils.isNotEmpty(ff.getValidator1())) {

					LOG.logFine(methodName, "Validating flexfield custom groovy script for {0}", new Object[] {ff.getDisplayName()});
					Flexfield2ValidationScript validationScript = new Flexfield2ValidationScript(ff.getValidator1());
					
					validationScript.setFlexFieldValues(flexFieldValues);
					validationScript.setEnvironmentCode(environment.getCode());
					validationScript.setEnvironmentId(environment.getEnvironmentID());
					validationScript.setValue(serValue);
					validationScript.setProjectName(getProjectDataObject().getProjectName());
					validationScript.setApplicationName(getApplicationName());
					
					// A null set of work item numbers is passed to scripts as an empty set.
					if(pWorkItemNumbers != null) {//can be null
						validationScript.setWorkItemNumbers(pWorkItemNumbers);
					}else {
						validationScript.setWorkItemNumbers(new HashSet<String>());
					}
					
					// The folder path is set only when the project has a folder.
					if(getProjectDataObject().getFolderId() != null) {
						String folderPath = FolderPathCache.singleton().getFolderPath(getProjectDataObject().getFolderId());
						validationScript.setFolderPath(folderPath);
					}
					validationScript.setProjectClassification(getProjectDataObject().getProjectClassification());
					validationScript.setProjectType(getProjectDataObject().getProjectType() != null ?  getProjectDataObject().getProjectType().name() : null);
					
					if(getWorkflowDBRow().getWorkflowId() != null) {
						validationScript.setWorkflowName(getWorkflowDBRow().getWorkflowName());
					}
					
					// The instance codes are declared inside the loop, so they are joined again
					// for every scripted field.
					if(instanceCodes == null) {
						List<String> codes = new ArrayList<String>();
						for(WorkflowRequestInstDataObject inst : mDataObject.getInstances()) {
							codes.add(inst.getInstanceCode());
						}
						instanceCodes = FlexCommonUtils.toString(codes);
					}
					validationScript.setInstanceCodes(instanceCodes);
					
					validationScript.setPackageName(packageName);
					
					String userName = null;
					Collection<String> userRoles = null;
					if(FlexContext.singleton().getUserProfile() != null) {
						userName = FlexContext.singleton().getUserProfile().getUserName();
						userRoles = FlexContext.singleton().getUserProfile().getRoles();
					}
					validationScript.setUserName(userName);
					validationScript.setUserRoles(userRoles);
					validationScript.setStartTime(mDataObject.getRequestedStartTime());
					validationScript.setForce(mDataObject.getForce());
					validationScript.setExceptionToWindow(mDataObject.getIsException());
					validationScript.setTriggerType(mDataObject.getTriggerType());
					// A build request uses the request's environment and its first instance. Other
					// requests read the environment and instance codes stored on the project
					// version when it was created.
					if(buildEnvCode == null) {
						if(isBuildWorkflowType()) {
							
							buildEnvCode = environment.getCode();
							buildInstanceCode = mDataObject.getInstances().get(0).getInstanceCode();
						}else {
							
							ProjectVersionDBAccess projVersionDbaccess = new ProjectVersionDBAccess(getTransaction());
							buildEnvCode = projVersionDbaccess.getProjectVersionDataByKey(mDataObject.getProjectVersionId(), "FDBLD_ENVIRONMENT_CODE");
							buildInstanceCode = projVersionDbaccess.getProjectVersionDataByKey(mDataObject.getProjectVersionId(), "FDBLD_INSTANCE_CODE");
						}
						LOG.logFinest(methodName, "Build Environment Code {0}, Build Target Group Code {1}", 
								new Object[] {buildEnvCode, buildInstanceCode});
					}
					
					if(streamRow != null) {
						validationScript.setStreamName(streamRow.getStreamName());
						validationScript.setMainStreamFlag(streamRow.getMainStreamFlag());
						validationScript.setStreamAttribute1(streamRow.getAttribute1());
						validationScript.setStreamAttribute2(streamRow.getAttribute2());
						validationScript.setStreamAttribute3(streamRow.getAttribute3());
					}else {
						validationScript.setStreamName(null);
						validationScript.setMainStreamFlag(null);
						validationScript.setStreamAttribute1(null);
						validationScript.setStreamAttribute2(null);
						validationScript.setStreamAttribute3(null);
					}
					
					validationScript.setBuildEnvironmentCode(buildEnvCode);
					validationScript.setBuildInstanceCode(buildInstanceCode);
					
					// The topology helper is shared, so its current environment is set before each
					// script runs.
					mEnvironmentTopologyFunctions.setCurrentEnvironmentId(environment.getEnvironmentID());
					validationScript.setTopologyFunctions(mEnvironmentTopologyFunctions);
					
					validationScript.setEmailFunctions(mEmailFunctions);
					validationScript.setRestFunctions(mRestFunctions);
					validationScript.setFlexDeploy2Functions(mFlexDeploy2Functions);
					
					// A failing script with a message and one without produce different validation
					// exceptions, and both name the field.
					boolean isValid = validationScript.isValidSafely();
					if(!isValid) {
						
						String errorMessage = validationScript.getValidationErrorMessage();
						if(FlexCommonUtils.isNotEmpty(errorMessage)) { 
				        	throw new FlexDeployValidationException("FDML-00165", ff.getDisplayName(), errorMessage);
				        }else {
				        	throw new FlexDeployValidationException("FDML-00170", ff.getDisplayName());
				        }
					}
				}
				
				// These last checks run for every field, with or without a validator script.
				validateFlexFieldValueForStringLengthPrecision(ff);
				
				validateFlexFieldValueForNumberRange(ff);
			}
		}
		
		LOG.logFinerExiting(methodName);
	}

	private void validateFlexFieldValueForNumberRange(FlexFieldMetadataAndValue ff) {
		
		new ValidateFlexField(ff).validateFlexFieldValueForNumberRange();
	}

	private void validateFlexFieldValueForStringLengthPrecision(FlexFieldMetadataAndValue ff) {
		
		new ValidateFlexField(ff).validateFlexFieldValueForStringLengthPrecision();
	}
	
	/**
	 * The required flag is unboxed, and an empty string counts as missing.
	 */
	private void validateFlexFieldValueAsPerRequiredFlag(FlexFieldMetadataAndValue ff) throws SQLException {
		
		if(ff.getIsRequired() && FlexCommonUtils.isEmpty(ff.getValue())) {
			
			throw new FlexDeployValidationException("FDML-00183", getProjectDataObject().getProjectName(), ff.getDisplayName());
		}
	}

	private Serializable validateFlexFieldValueAsPerDataType(FlexFieldMetadataAndValue ff) {
		
		return new ValidateFlexField(ff).validateFlexFieldValueAsPerDataType();
	}

	/**
	 * When the request names no instances, it uses the project link's instances that are active
	 * and mapped to an environment. In both cases it keeps only the ones mapped to the target
	 * environment and writes the result back to the request.
	 */
	protected void initializeInstancesOnRequestIfNecessary() throws SQLException {
		String methodName = "initializeInstancesOnRequestIfNecessary";
		LOG.logFinerEntering(methodName);
		
		// The map holds the active instances that have an environment mapping.
		Map<Long, InstanceDetails> validateTopologyInstancesMap = InstanceCache.singleton().getActiveEnvironmentMappingInstancesMap();
		
		//if no instance is coming in request the add from project workflow's instances
		if(FlexCommonUtils.isEmpty(mRequest.getInstanceIds())) {
			
			// With link instances [10, 11, 12] of which only 10 and 12 are active and mapped, the
			// request is given [10, 12]. If none qualify, the request is rejected.
			List<Long> configuredOnProject = getInstancesConfiguredForProject();
			List<Long> activeProjectInstances = new ArrayList<Long>();
			//check if all are active and linked to an enviornment
			for(Long i : configuredOnProject) {
				
				if(validateTopologyInstancesMap.containsKey(i)) {
					activeProjectInstances.add(i);
				}
			} 
			
			if(FlexCommonUtils.isEmpty(activeProjectInstances)) {
				
				throw new FlexDeployValidationException("FDML-32025", getProjectDataObject().getProjectName(), getProjectWorkflowType().name());
			}
			
			mRequest.setInstanceIds(activeProjectInstances);
			
			LOG.logInfo(methodName, "Request did not include Target Group(s), using {0} as per project configuration.", 
					new Object[] {activeProjectInstances});
		}
		
		//validate if the active instances coming in request are mapped to target environment
		
		List<Long> mappedInstancesForEnv = EnvironmentInstanceCache.singleton().getMappedInstances(mRequest.getEnvironmentId());
		List<Long> filteredInstances = new ArrayList<Long>();
		// Ids not mapped to the target environment are dropped rather than rejected; only an empty
		// result fails. With [10, 12] and an environment mapping [12, 20], the request keeps [12].
		for(Long instanceId : mRequest.getInstanceIds()) {
			if(mappedInstancesForEnv.contains(instanceId)) {
				filteredInstances.add(instanceId);
			}
		}
		if(FlexCommonUtils.isEmpty(filteredInstances)) {
			throw new FlexDeployValidationException("FDML-32020",
					EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId()).getCode(),
					mRequest.getInstanceIds());
		}else {
			mRequest.setInstanceIds(filteredInstances);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	private List<Long> getInstancesConfiguredForProject() throws SQLException{
		
		ProjectDataObject project = getProjectDataObject();
		ProjectWorkflowDataObject projectWorkflow = project.getProjectWorkflow(getProjectWorkflowType().name());
		List<Long> projectInstances = projectWorkflow.getProjectWorkflowInstanceIds();
		
		return projectInstances;
	}

	/**
	 * Builds one instance record for each request id, in request order, and takes each code from
	 * the instance cache. Every id is expected in the cache, which validate's filtering against
	 * active instances supports.
	 */
	protected void populateInstances() throws SQLException {
		String methodName = "populateInstances";
		LOG.logFinerEntering(methodName);
		
		List<WorkflowRequestInstDataObject> instances = new ArrayList<WorkflowRequestInstDataObject>();
		for(Long instanceId : mRequest.getInstanceIds()) {
			WorkflowRequestInstDataObject instDataObject = new WorkflowRequestInstDataObject();
			instDataObject.setInstanceId(instanceId);
			InstanceDetails details = InstanceCache.singleton().getInstance(instDataObject.getInstanceId());
			instDataObject.setInstanceCode(details.getCode());
			instances.add(instDataObject);
		}
		mDataObject.setInstances(instances);
		LOG.logFinerExiting(methodName);		
	}
	
	protected Project.ProjectWFTypeEnum getProjectWorkflowType() {
		return mRequest.getProjectWorkflowType();
	}
	
	/**
	 * Outside releases, it collects the external change management systems from the approvals
	 * configured for the folder, environment and type. It then checks the supplied tickets,
	 * auto-creates tickets where configured, and requires at least one ticket per system. For
	 * releases it uses the pipeline stage gate's system and records the supplied tickets without
	 * rejecting them.
	 */
	protected void validateOrCreateChangeTickets() throws SQLException {
		String methodName = "validateOrCreateChangeTickets";
		LOG.logFinerEntering(methodName);
		
		// Replaced by an empty mutable list so auto-created ticket numbers can be appended later.
		if(mRequest.getChangeTickets() == null) {
			mRequest.setChangeTickets(new ArrayList<String>(1));
		}
		if(mRequest.getRelDefinitionId() == null) {
			//get Release/Deploy approvals
			LOG.logFinest(methodName, "Get any approval setup for Project {0}, environment {1} and workflow {2}", 
					new Object[] {getProjectDataObject().getProjectName(),
					mRequest.getEnvironmentId(), mRequest.getProjectWorkflowType().name()});
			
			ConfigureDeployApprovalDBAccess approvalDbAccess = new ConfigureDeployApprovalDBAccess(getTransaction());
			FolderDeployApprovalsDataObject approvalsDataObject =approvalDbAccess.getActiveDeployApprovalsForWorkflowRequest(getProjectDataObject().getFolderId(),
							mRequest.getEnvironmentId(), mRequest.getProjectWorkflowType().name()); 
			
			if(isPredeployWorkflowType() ) {
				
				// Pre-deploy keeps its own approvals only when at least one of them uses an
				// external change management system.
				boolean useExternalApprovalFromDeploy = true;
				for(DeployApprovalDataObject approvalDobj : approvalsDataObject.getApprovals()) {
					
					if(approvalDobj.isExternalChangeManagementSystem()) {
						useExternalApprovalFromDeploy = false;
						break;
					}
				}
				
				//if predeploy request has no Change Management System approval of its own,
				//use the approvals of the DEPLOY workflow
				if(useExternalApprovalFromDeploy) {
					approvalsDataObject = approvalDbAccess.getActiveDeployApprovalsForWorkflowRequest(getProjectDataObject().getFolderId(),
							mRequest.getEnvironmentId(), Project.ProjectWFTypeEnum.DEPLOY.name());
				}
			}
			
			// With no approvals, no system is collected, and saveCmsTickets later links nothing.
			if(FlexCommonUtils.isEmpty(approvalsDataObject.getApprovals())) {
				LOG.logFinest(methodName, "No Approvals setup for Project {0}", new Object[] {getProjectDataObject().getProjectName()});
			}else {
				CmsDBAccess cmsDbAccess = new CmsDBAccess(getTransaction());
				
				for(DeployApprovalDataObject approvalDobj : approvalsDataObject.getApprovals()) {
					
					//let's create Change Management System objects
					if(approvalDobj.isExternalChangeManagementSystem()) {
						
						ChangeManagementSystem cmsImpl = cmsDbAccess.getChangeManagementSystem(approvalDobj.getExternalSystemId(), approvalDobj.getInstanceId());
						// A system whose implementation cannot be resolved is skipped.
						if(cmsImpl != null) {
							mChangeManagementSystems.add(new ChangeManagementSystemDataHolder(cmsImpl, approvalDobj));
						}
					}
				}
				
				// Each supplied ticket must be found in one of the collected systems. A found
				// ticket is stored in that system's map, which counts toward the check below.
				for(String changeNumber : mRequest.getChangeTickets()) {
					CMSObject cmsObject = retrieveTicketDetailsFromChangeManagementSystem(changeNumber); 
					if(cmsObject == null) {
						throw new FlexDeployValidationException("FDML-32018", changeNumber);
					}
				}
				
				// A null auto-create flag counts as false.
				for(ChangeManagementSystemDataHolder cmsDetails : mChangeManagementSystems) {
					if (cmsDetails.getDeployApprovalDataObject().getAutoCreateTicket() != null
							&& cmsDetails.getDeployApprovalDataObject().getAutoCreateTicket()) {
						autoCreateCmsTicket(cmsDetails);
					}
				}
				//verify all instances have ticket numbers present
				for(ChangeManagementSystemDataHolder cmsDetails : mChangeManagementSystems) {
					String cmsInstanceName = InstanceCache.singleton().getInstance(cmsDetails.getCmsInstanceId()).getName();
					LOG.logInfo(methodName, "{0} instance ticket details {1}",
							new Object[] {cmsInstanceName, cmsDetails.getChangeTickets()});
					
					// Every system needs its own ticket. With systems A and B and one ticket found
					// only in A, the request fails for B unless B auto-created one.
					if(cmsDetails.getChangeTickets().isEmpty()) {
						throw new FlexDeployValidationException("FDML-32006", cmsInstanceName);
					}
				}
			}
			
		}else {//release request
			
			//get pipe line stage gate
			PipelineStageExecDBAccess dbAccess = new PipelineStageExecDBAccess(getTransaction());
			// No gate row, or a gate whose system cannot be resolved, leaves the list empty and
			// the tickets unchecked.
			PipelineStageExternalGateForPipelineStageExecutionQueryResultRow gateExecRow = dbAccess.getExternalGateCmsInstance(mRequest.getPipelineStageExecId());
			LOG.logFinest(methodName, "Using gate {0} for project {1} pipeline stage execution id {2} ",
					new Object[] {gateExecRow, getProjectDataObject().getProjectName(), mRequest.getPipelineStageExecId()});
			if(gateExecRow != null) {
				//get change management system of the gate
				ChangeManagementSystem cmsImpl = new CmsDBAccess(getTransaction()).getChangeManagementSystem(gateExecRow.getCmsId(), gateExecRow.getCmsInstanceId());
				if(cmsImpl != null) {
					
					ChangeManagementSystemDataHolder cmsDetails = new ChangeManagementSystemDataHolder(cmsImpl, gateExecRow.getCmsId(), gateExecRow.getCmsInstanceId());
					mChangeManagementSystems.add(cmsDetails);
					
					// Each ticket number is stored even when the lookup returns null;
					// saveCmsTickets then writes a placeholder row for it.
					for(String changeNumber : mRequest.getChangeTickets()) {
						
						CMSObject cmsObject = retrieveTicketDetailsFromChangeManagementSystem(changeNumber);
						cmsDetails.getChangeTickets().put(changeNumber, cmsObject);
					}
				}
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Evaluates a value for each approval ticket field, either by its script or by the data type
	 * default, then creates the ticket in the external system. The new number is recorded in the
	 * holder and in the request's ticket list so saveCmsTickets links it.
	 */
	private void autoCreateCmsTicket(ChangeManagementSystemDataHolder cmsDetails) throws SQLException {

		String methodName = "autoCreateCmsTicket";
		LOG.logFinerEntering(methodName, new Object[] { cmsDetails });
		Map<String, Serializable> cmsMetadataValues = new HashMap<>();
		// The evaluator built here only carries the request context; each field script below
		// copies its outputs as inputs.
		CmsFieldMetadata2ValueEvaluationScript metaEvaluator = createCmsMetadataEvaluationScriptAndSetInputs();

		CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(getTransaction());
		List<CmsFieldMetadataDataObject> cmsTicketFields = dbAccess.getCmsFieldMetadataByCmsID(cmsDetails.getCmsId());
		Map<Long, CmsFieldMetadataDataObject> cmsTicketFieldMap = new HashMap<>();
		// Metadata rows are keyed by id so each approval field can find its definition.
		cmsTicketFields.stream().forEach(cmsField -> {
			CmsFieldMetadataDataObject object = cmsTicketFieldMap.put(cmsField.getCmsFieldMetadataId(), cmsField);
		});
		Set<String> inputKeys = metaEvaluator.getInputKeys();
		StringBuilder invalidCmsFields = new StringBuilder();

		// An approval field with no matching metadata is logged and skipped rather than rejected.
		for (DeployApprovalTicketFldDataObject approvalCmsFldValue : cmsDetails.getDeployApprovalDataObject()
				.getApprovalTicketFlds()) {
			CmsFieldMetadataDataObject cmsMetadataField = cmsTicketFieldMap.get(approvalCmsFldValue.getCmsFieldMetadataId());
			if (cmsMetadataField != null) {
				DataTypeEnum dataTypeEnum = DataTypeEnum.getInstance(cmsMetadataField.getFieldDatatype());
				String metadataValueScript = approvalCmsFldValue.getTicketFieldValue();
				if (FlexCommonUtils.isNotEmpty(metadataValueScript)) {
					CmsFieldMetadata2ValueEvaluationScript cmsFieldScriptEvaluator = new CmsFieldMetadata2ValueEvaluationScript(
							metadataValueScript);
					inputKeys.forEach(key -> cmsFieldScriptEvaluator.setInput(key, metaEvaluator.getOutput(key)));

					Object fieldValue = null;
					try {
						// Any exception from a field script becomes a validation exception naming
						// the field and its script.
						fieldValue = cmsFieldScriptEvaluator.eval();
					} catch (Exception e) {
						throw new FlexDeployValidationException("FDML-33508", cmsMetadataField.getFieldCode(),
								metadataValueScript, e.getMessage());
					}
					// The script result is checked as a string against the field's data type. All
					// invalid field codes are gathered and reported together after the loop, for
					// example as "A B ".
					if (dataTypeEnum.isValid(String.valueOf(fieldValue))) {
						cmsMetadataValues.put(cmsMetadataField.getFieldCode(),
								dataTypeEnum.fromString(String.valueOf(fieldValue)));
					} else {
						invalidCmsFields.append(cmsMetadataField.getFieldCode()).append(" ");
					}

				} else {
					LOG.logFinest(methodName, "No script found for {0}, use default value based on data type",
							new Object[] { cmsMetadataField.getFieldCode() });
					cmsMetadataValues.put(cmsMetadataField.getFieldCode(), dataTypeEnum.getDefaultValue());
				}
			}else {
				LOG.logWarning(methodName, "No value found for cms field {0} for cms system id {1}, skipping", 
						new Object[] {approvalCmsFldValue.getCmsFieldMetadataId(), cmsDetails.getCmsId()});
			}
		}

		if (invalidCmsFields.length() > 0) {
			throw new FlexDeployValidationException("FDML-33603", invalidCmsFields.toString());
		}

		// An API failure while creating the ticket is wrapped in an API exception, and nothing is
		// recorded for it.
		try {

			CMSObject cmsTicket = cmsDetails.getChangeManagementSystem().createTicket(cmsMetadataValues);
			cmsDetails.getChangeTickets().put(cmsTicket.getNumber(), cmsTicket);
			mRequest.getChangeTickets().add(cmsTicket.getNumber());
		} catch (ApiException e) {
			throw new FlexDeployAPIException(e, "FDML-32019", e.getMessage());
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Walks the systems in list order. For each one it checks the already-known tickets first and
	 * then asks the system itself, stopping at the first match and caching it. A system that
	 * throws is logged and the next is tried; null means no system knows the number.
	 */
	private CMSObject retrieveTicketDetailsFromChangeManagementSystem(String pChangeNumber) {
		
		String methodName = "retrieveTicketDetailsFromChangeManagementSystem";
		LOG.logFinerEntering(methodName, new Object[] {pChangeNumber});
		
		//let's verify particular ticket number present in 1 of CMS
		CMSObject cmsObject = null;
		for(ChangeManagementSystemDataHolder cmsDetails : mChangeManagementSystems) {
			
			cmsObject = cmsDetails.getChangeTickets().get(pChangeNumber);
			if(cmsObject != null) {
				break;
			}else {
				//let's try to retrieve cms ticket details from system
				try {
					if(cmsObject == null) {
						cmsObject = cmsDetails.getChangeManagementSystem().findTicketByType(pChangeNumber);
						if(cmsObject != null) {
							cmsDetails.getChangeTickets().put(pChangeNumber, cmsObject);
							LOG.logFinest(methodName, "Ticket number {0} found with change management system instance {1}",
									new Object[] {pChangeNumber, cmsDetails.getCmsInstanceId()});
							break;
						}
					}
				}catch(Exception e) {
					LOG.logInfo(methodName, 
							String.format("Couldn't retieve ticket %s details from change management system instance %d", 
									pChangeNumber, cmsDetails.getCmsInstanceId()), e);
				}
			}
		}
		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}
	
	/**
	 * Created on first use from the project's SCM type and reused afterwards.
	 */
	protected SCM2Integration getScmIntegration() throws SQLException{
		
		if(mScmIntegration == null) {
			
			mScmIntegration = SCM2IntegrationFactory.getInstance(getProjectDataObject().getScmType());
		}
		return mScmIntegration; 
	}
	
	/**
	 * Created on first use from the project type and reused afterwards.
	 */
	protected PartialDeployIntegration getPdIntegration() throws SQLException{
		
		if(mPdIntegration == null) {
			
			mPdIntegration = PartialDeployIntegrationFactory.getInstance(getProjectDataObject().getProjectType());
		}
		return mPdIntegration; 
	}
	
	/**
	 * Loads the project on first use. A null result is not cached, so it is queried again on each
	 * call while the project is missing.
	 */
	protected ProjectDataObject getProjectDataObject() throws SQLException {
		String methodName = "getProjectDataObject";
		if(mProjectDataObject == null) {
			ProjectDBAccess dbAccess = new ProjectDBAccess(getTransaction());
			mProjectDataObject = dbAccess.getProjectById(mRequest.getProjectId());
			LOG.logFinest(methodName, "Retrieved project data {0}", new Object[] {mProjectDataObject});
		}
		return mProjectDataObject;
	}
	
	/**
	 * True only for the package-based classification; the result is computed once and cached.
	 */
	protected Boolean isPartialProject() throws SQLException {
		
		if(mPartialProject == null) {
			
			if(ProjectClassificationEnum.PackageBased.equals(getProjectDataObject().getProjectClassification())) {
				
				mPartialProject = true;
			}else {
				mPartialProject = false;
			}
		}
		
		return mPartialProject;
	}
	
	/**
	 * Caches the folder summary of the project's folder and returns its name.
	 */
	protected String getApplicationName() throws SQLException {
		if(mCachedFolderSummary == null) {
			mCachedFolderSummary = FolderPathCache.singleton().getFolderDetails(getProjectDataObject().getFolderId());
		}
		return mCachedFolderSummary.getFolderName();
	}
	
	/**
	 * A project whose build type is ALL rejects package versions, and one whose build type is
	 * PACKAGE rejects all-files versions; other build types accept both. Post-refresh requests
	 * skip the check.
	 */
	protected void valiateProjectPackageBuildType(ProjectVersionDataObject pProjectVersion) throws SQLException {
		
		String methodName = "valiateProjectPackageBuildType";
		LOG.logFinerEntering(methodName, new Object[] {pProjectVersion});
		
		if(TriggerTypeEnum.POST_REFRESH.name().equals(mRequest.getTriggerType())) {
			//build type validation does not apply to Post Refresh requests
			
			LOG.logInfo(methodName, "Ignore valiateProjectPackageBuildType for Post Refresh request.");
			
		}else {
			
			String packageNameForErrorMessage = pProjectVersion.getPackageName();
			PackageBuildTypeEnum buildType = getProjectDataObject().getPackageBuildType();
			
			if(!pProjectVersion.getAllFilesRequested() && "ALL".equals(buildType.name())) {
				throw new FlexDeployValidationException("FDML-27016", packageNameForErrorMessage, buildType.name());
			}
			
			if(pProjectVersion.getAllFilesRequested() && "PACKAGE".equals(buildType.name())) {
				throw new FlexDeployValidationException("FDML-27016", packageNameForErrorMessage, buildType.name());
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Generates the version name first, because the sequences it draws and the name feed the
	 * version data and the SCM evaluation. It then adds stream and SCM data, saves commits for
	 * polling SCMs, inserts the version and links the commits to its new id. mScmInfo must be set.
	 */
	protected ProjectVersionDataObject createProjectVersion() throws SQLException {
		
		String methodName = "createProjectVersion";
		LOG.logFinerEntering(methodName);
		
		ProjectVersionDataObject pvDobj = null;
		
		String generatedVersionName = generateProjectVersionName();
		mProjectVersion.setProjectVersionName(generatedVersionName);
		
		// prepare version data defaults
		if (FlexCommonUtils.isEmpty(mProjectVersion.getPackageName())) {
			mProjectVersion.setPackageName(generatedVersionName);
		}
		ProjectSCMRevisionData scmRevisionData = mScmInfo.getProjectSCMRevisionData();
		String sourceRevisionsString = null;
		if (scmRevisionData != null) {
			sourceRevisionsString = scmRevisionData.getRevisionsString();
			// The combined revision string is cut to its first 255 characters, so a 300-character
			// string keeps characters 0 to 254.
			if (sourceRevisionsString != null && sourceRevisionsString.length() > 255) {
				sourceRevisionsString = sourceRevisionsString.substring(0, 255);
			}
			mProjectVersion.setScmRevision(sourceRevisionsString);
		}
		mProjectVersion.setProjectVersionDatas(new ArrayList<ProjectVersionDataDataObject>());

		// Utility versions are marked active and successful at once, since no build step follows
		// for them.
		if (isUtilityProjectRequest()) {
			mProjectVersion.setIsActive(true);
			mProjectVersion.setBuildSuccessFlag(true);
		}
		
		// Add key values related to current stream
		createStreamRelatedProjectVersionDataForNewProjectVersion();
			
		createSCMRelatedProjectVersionDataForNewProjectVersion();

		List<Long> versionCommitIds = new ArrayList<Long>();
		// Only polling SCMs add revision data, all of it passed in context, and commits. The
		// commit links are written after the version insert because they need the version id.
		if(getScmIntegration().isPollingSupported()) {
			
			ProjectSCMRevisionData projectRevisionData = mScmInfo.getProjectSCMRevisionData();
			
			LOG.logFine(methodName, "Create project version data for Project revision data {0}", new Object[] {projectRevisionData});
			// Add new version data key/value pairs based on the project's SCM revision data.
			for (SCMSourceRevisionData sourceRevisionData : projectRevisionData.getSCMSourceRevisionDataList()) {
				Map<String, String> revisionDataToBePersisted = sourceRevisionData.getRevisionDataForPersistence();
				if (revisionDataToBePersisted != null) {
					for (Iterator<String> it = revisionDataToBePersisted.keySet().iterator(); it.hasNext();) {

						String versionDataKey = it.next();
						String versionDataValue = revisionDataToBePersisted.get(versionDataKey);
						addVersionDataToProjectVersionDataObject(versionDataKey, versionDataValue, true);
					}
				}
				
				
				Set<Long> commitIds = saveScmCommits(sourceRevisionData);
				if(!commitIds.isEmpty()) {
					versionCommitIds.addAll(commitIds);
				}
			}
		}
		
		ProjectVersionDBAccess pvDbAccess = new ProjectVersionDBAccess(getTransaction());
		pvDobj = pvDbAccess.createProjectVersion(mProjectVersion);
		
		if(FlexCommonUtils.isNotEmpty(versionCommitIds)) {
			//link the commits to the project version
			for(Long commitId : versionCommitIds) {
				pvDbAccess.createProjectVersionCommit(commitId, pvDobj.getProjectVersionId());
			}
		}
		LOG.logFinerExiting(methodName, pvDobj);
		return pvDobj;
	}
	
	/**
	 * Evaluates the stream's version syntax script with the project, stream, sequence numbers,
	 * first source revision, package, environment and instance, then rejects a name that already
	 * exists for the project.
	 */
	private String generateProjectVersionName() throws SQLException {
		
		String methodName = "generateProjectVersionName";
		LOG.logFinerEntering(methodName);
		
		String newVersionName = null;
		ProjectStreamDBRow streamRow =   getStreamRow();
		
		// generate project version name based on the version name syntax of the stream
		String versionScript = streamRow.getVersionSyntax();
		
		ProjectVersionScript projectVersionScript = new ProjectVersionScript(versionScript);
		projectVersionScript.setProjectName(getProjectDataObject().getProjectName());
		
		projectVersionScript.setStreamName(streamRow.getStreamName());
		projectVersionScript.setMainStreamFlag( streamRow.getMainStreamFlag());
		
		SequenceGenerator sequenceGenerator = new SequenceGenerator(1L);
		// The stream sequence is keyed by stream id, such as "stream-15". The project sequence
		// below is keyed by project id and the package sequence by project and package.
		mSequenceNumber = sequenceGenerator.next("stream-"+streamRow.getProjectStreamId().toString());
		projectVersionScript.setSequenceNumber(mSequenceNumber);
		
		if(mScmInfo != null) {
			ProjectSCMRevisionData scmRevisionData = mScmInfo.getProjectSCMRevisionData();
			if(scmRevisionData != null) {
				
				if(FlexCommonUtils.isNotEmpty(scmRevisionData.getSCMSourceRevisionDataList())) {
					
					// Only the first source's abbreviated revision is offered to the script.
					projectVersionScript.setSource1Revision(scmRevisionData.getSCMSourceRevisionDataForSequenceNumber(1).getAbbreviatedRevision());
				}
			}
		}
		
		sequenceGenerator = new SequenceGenerator(1L);
		mProjectBuildSequence = sequenceGenerator.next("project-"+mRequest.getProjectId());
		projectVersionScript.setProjectBuildSequence(mProjectBuildSequence);
		
		if(isPartialProject()) {
			
			String seqName = "package-"+mRequest.getProjectId()+"-";
			if(mProjectVersion.getAllFilesRequested()) {
				seqName = seqName+"(All Files)";
				projectVersionScript.setPackageName("(All Files)");
			}else {
				if(FlexCommonUtils.isEmpty(mProjectVersion.getPackageName())) {
					seqName = seqName+"(no name)";
					projectVersionScript.setPackageName("(no name)");
				}else {
					seqName = seqName+mProjectVersion.getPackageName();
					projectVersionScript.setPackageName(mProjectVersion.getPackageName());
				}
			}
			
			// The sequence name is cut to 50 characters, so a long package name is truncated and
			// packages that share their first characters share one sequence.
			if(seqName.length() > 50) { //max sequence length is 50 
				seqName = seqName.substring(0, 50);
			}
			
			sequenceGenerator = new SequenceGenerator(1L);
			mPackageBuildSequence = sequenceGenerator.next(seqName);
			projectVersionScript.setPackageBuildSequence(mPackageBuildSequence);
		}
		
		// The environment code comes from the request's environment and the instance code from its
		// first instance, which the build link's single-instance check supports.
		Environment buildEnvironment = EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId());
		if(buildEnvironment != null) {
			projectVersionScript.setEnvironmentCode(buildEnvironment.getCode());
		}
		
		//in above we validated that request has single instance, so using that
		projectVersionScript.setInstanceCode(mDataObject.getInstances().get(0).getInstanceCode());
		
		projectVersionScript.setProject(getProjectDataObject().clone());
		projectVersionScript.setStream(streamRow.toDataObject());
		
		newVersionName = projectVersionScript.getVersionName();
		
		LOG.logInfo(methodName, "Checking existence for version {0} and project {1}", 
				new Object[] {newVersionName, mRequest.getProjectId()});
		
		// An existing version with the same name in the project rejects the request.
		ProjectVersionDBRow existingPvRow = new ProjectVersionDBAccess(getTransaction()).getProjectVersionDBRowByVersionName(
				mRequest.getProjectId(), newVersionName);
		if(existingPvRow == null) {
			LOG.logInfo(methodName, "Version {0} does not exist for project {1}, so go ahead with build.", 
					new Object[] {newVersionName, mRequest.getProjectId()});
			
		}else {
			LOG.logInfo(methodName, "Version {0} already exists for project {1}, fail build.", 
					new Object[] {newVersionName, mRequest.getProjectId()});
			throw new FlexDeployValidationException("FDML-00171", newVersionName, streamRow.getStreamName());
		}
		
			
		LOG.logFinerExiting(methodName, newVersionName);
		return newVersionName;
	}
	
	/*
	 * Create basic version data for SCM.
	 */
	private void createSCMRelatedProjectVersionDataForNewProjectVersion() throws SQLException {
		// Adds the SCM type, the version sequences and the build environment and instance codes as
		// version data. For SCMs with project-level configuration, it evaluates the sources with
		// the new version name and stores each source's checkout folder and attributes. An absent
		// SCM type is stored as an empty string.
		String methodName = "createSCMRelatedProjectVersionDataForNewProjectVersion";
		LOG.logFinerEntering(methodName);				

		
		// Add SCM type.
		String scmType = mScmInfo.getSCMType() != null ? mScmInfo.getSCMType().name() : null;
		if(FlexCommonUtils.isEmpty(scmType)) {
			scmType = "";
		}
		addVersionDataToProjectVersionDataObject("FDBLD_SCM_TYPE", scmType, 
				ExecutionContextConstants.FDBLD_SCM_TYPE_PASS_IN_CONTEXT);
		
		// Add version sequence number. 
		if (mSequenceNumber != null) {
			addVersionDataToProjectVersionDataObject("FDBLD_VERSION_SEQUENCE", mSequenceNumber+"",
				ExecutionContextConstants.FDBLD_VERSION_SEQUENCE_PASS_IN_CONTEXT);			
		}
		
		addVersionDataToProjectVersionDataObject("FDBLD_PROJECT_VERSION_SEQUENCE",
				mProjectBuildSequence == null ? "" : mProjectBuildSequence+"",ExecutionContextConstants.FDBLD_VERSION_SEQUENCE_PASS_IN_CONTEXT);

		addVersionDataToProjectVersionDataObject("FDBLD_PACKAGE_VERSION_SEQUENCE",
				mPackageBuildSequence == null ? "" : mPackageBuildSequence+"",ExecutionContextConstants.FDBLD_VERSION_SEQUENCE_PASS_IN_CONTEXT);
		
		//put both Environment and target group in context
		Environment buildEnvironment = EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId());
		if(buildEnvironment != null) {
			addVersionDataToProjectVersionDataObject("FDBLD_ENVIRONMENT_CODE", 
					buildEnvironment.getCode(), true);
		}
		
		//in above we validated that request has single instance, so using that
		addVersionDataToProjectVersionDataObject("FDBLD_INSTANCE_CODE", 
				mDataObject.getInstances().get(0).getInstanceCode(), true);
		
		// The evaluation uses the version name, which createProjectVersion sets before this call,
		// and the result is kept on mScmInfo for later steps.
		if(getScmIntegration().isProjectLevelConfigurationSupported()) {
			
			ProjectSCMConfiguration projectSCMConfiguration = mScmInfo.getProjectSCMConfiguration();
			
			ProjectDBAccess projDbAccess = new ProjectDBAccess(getTransaction());
			EvaluatedProjectSCMDetails evaluatedProjectSCMDetails = 
					getScmIntegration().evaluateProjectSCMSources(projectSCMConfiguration, 
							projDbAccess.getProjectRowById(mRequest.getProjectId()), getStreamRow(), 
							mProjectVersion.getProjectVersionName());
			mScmInfo.setEvaluatedProjectSCMDetails(evaluatedProjectSCMDetails);
			
			LOG.logFine(methodName, "Create project version data for Evaluated Project configurations {0}", new Object[] {evaluatedProjectSCMDetails});
			
			for(EvaluatedSCMSource evaluatedSrc : evaluatedProjectSCMDetails.getEvaluatedSCMSources()) {
				
				addVersionDataToProjectVersionDataObject(evaluatedSrc.getEffectiveCheckoutFolderKey() , evaluatedSrc.getEffectiveCheckoutFolder(), true);
				
				for(EvaluatedSCMSourceAttribute evaluatedAttr : evaluatedSrc.getEvaluatedAttributes()) {
					
					String versionDataKey = evaluatedAttr.getFullKeyName();
					String evaluatedValue = evaluatedAttr.getEvaluatedValue();
					addVersionDataToProjectVersionDataObject(versionDataKey, evaluatedValue, 
							evaluatedAttr.isPassInContext());
				}
			}
			
		}
		LOG.logFinerExiting(methodName);
	}


	/**
	 * Each stream value is stored under both a stream key and a branch key with the same
	 * pass-in-context setting. Empty attributes become empty strings; the main stream flag is
	 * stored as it is.
	 */
	private void createStreamRelatedProjectVersionDataForNewProjectVersion() throws SQLException {
		String methodName = "createStreamRelatedProjectVersionDataForNewProjectVersion";
		LOG.logFinerEntering(methodName);

		ProjectStreamDBRow streamRow = getStreamRow();
		
		// Add a key/value pair of the stream name.
		String streamName = streamRow.getStreamName();
		addVersionDataToProjectVersionDataObject("FDBLD_STREAM_NAME", streamName,
				ExecutionContextConstants.FDBLD_STREAM_NAME_PASS_IN_CONTEXT);
		addVersionDataToProjectVersionDataObject("FDBLD_BRANCH_NAME", streamName,
				ExecutionContextConstants.FDBLD_STREAM_NAME_PASS_IN_CONTEXT);
		
		// Add main stream Flag.
		String mainStream = streamRow.getMainStreamFlag();
		addVersionDataToProjectVersionDataObject("FDBLD_IS_MAIN_STREAM", mainStream,
				ExecutionContextConstants.FDBLD_IS_MAIN_STREAM_PASS_IN_CONTEXT);
		addVersionDataToProjectVersionDataObject("FDBLD_IS_MAIN_BRANCH", mainStream,
				ExecutionContextConstants.FDBLD_IS_MAIN_STREAM_PASS_IN_CONTEXT);
				
		// Stream Attribute 1.
		String attribute1 = streamRow.getAttribute1();
		if(FlexCommonUtils.isEmpty(attribute1)) {
			attribute1 = "";
		}
		addVersionDataToProjectVersionDataObject("FDBLD_STREAM_ATTRIBUTE1", attribute1,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);
		addVersionDataToProjectVersionDataObject("FDBLD_BRANCH_ATTRIBUTE1", attribute1,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);

		// Stream Attribute 2.
		String attribute2 = streamRow.getAttribute2();
		if(FlexCommonUtils.isEmpty(attribute2)) {
			attribute2 = "";
		}
		addVersionDataToProjectVersionDataObject("FDBLD_STREAM_ATTRIBUTE2", attribute2,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);
		addVersionDataToProjectVersionDataObject("FDBLD_BRANCH_ATTRIBUTE2", attribute2,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);

		// Stream Attribute 3.
		String attribute3 = streamRow.getAttribute3();
		if(FlexCommonUtils.isEmpty(attribute3)) {
			attribute3 = "";
		}
		addVersionDataToProjectVersionDataObject("FDBLD_STREAM_ATTRIBUTE3", attribute3,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);
		addVersionDataToProjectVersionDataObject("FDBLD_BRANCH_ATTRIBUTE3", attribute3,
				ExecutionContextConstants.FDBLD_BRANCH_ATTRIBUTES_PASS_IN_CONTEXT);

		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Appends a new entry without merging, so a repeated key gives two entries. The list must
	 * already exist, which createProjectVersion sets up.
	 */
	private void addVersionDataToProjectVersionDataObject(String pKey, String pValue, Boolean pPassInContext) {
		String methodName = "addVersionDataToProjectVersionDataObject";
		LOG.logFinerEntering(methodName, new Object[]{pKey, pValue, pPassInContext});
		
		ProjectVersionDataDataObject pvDataDObj = new ProjectVersionDataDataObject();
		pvDataDObj.setProjectVersionDataKey(pKey);
		pvDataDObj.setProjectVersionDataValue(pValue);
		pvDataDObj.setPassInContext(pPassInContext);
		
		mProjectVersion.getProjectVersionDatas().add(pvDataDObj);
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Loads the stream of mProjectVersion once. A stream that is missing or belongs to another
	 * project is rejected; stream 15 of project 3 fails a request for project 4.
	 */
	protected ProjectStreamDBRow getStreamRow() throws SQLException {
		String methodName = "getStreamRow";
		LOG.logFinerEntering(methodName);
		
		if(mStreamRow == null) {
			Long streamId = mProjectVersion.getProjectStreamId();
			ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(getTransaction());
			mStreamRow = dbAccess.getProjectStreamDBRowById(streamId);
			
			//validate if the stream is linked to the project of the current request
			if(mStreamRow == null || !mStreamRow.getProjectId().equals(mRequest.getProjectId())) {
				throw new FlexDeployValidationException("FDML-32013", streamId, getProjectDataObject().getProjectName());
			}
		}
		
		LOG.logFinerExiting(methodName, mStreamRow);
		return mStreamRow;
	}
	
	/**
	 * A package that does not exist yet passes and returns null. An existing package whose status
	 * is not ACTIVE is rejected.
	 */
	protected ProjectPackageDBRow validateProjectPackageStatus(String pPackageName) throws SQLException {
		
		String methodName = "validateProjectPackageStatus";
		LOG.logFinerEntering(methodName, new Object[] {pPackageName});
		
		ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(getTransaction());
		ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByName(mRequest.getProjectId(), pPackageName);
		
		if(pkgRow != null) {
			
			if(!"ACTIVE".equals(pkgRow.getPackageStatus())) {
				
				throw new FlexDeployValidationException("FDML-27002", pPackageName);
			}
		}
		
		LOG.logFinerExiting(methodName, pkgRow);
		return pkgRow;
	}
	
	/**
	 * Compares the project type's name with the utility project type constant; a null type gives
	 * false.
	 */
	private boolean isUtilityProjectType() throws SQLException{
		return getProjectDataObject().getProjectType() != null && FlexDeployModelConstants.UTILITY_PROJECT_TYPE.equals(getProjectDataObject().getProjectType().name());
	}
	
	
	/**
	 * True for utility projects or utility project workflow types.
	 */
	private boolean isUtilityProjectRequest() throws SQLException {
		return isUtilityProjectType() || Project.ProjectWFTypeEnum.isUtilityProjectWFType(getProjectWorkflowType());
	}
	
	/**
	 * Expects a user profile in context. An empty user name is reported as "anonymous".
	 */
	private String getWorkflowRequestor() {
		
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		String userName = up.getUserName();
		if(FlexCommonUtils.isEmpty(userName)) {
			userName = "anonymous";
		}
		return userName;
	}
	
	/**
	 * Returns the commit ids of one source's log points. Points that already carry an internal id
	 * are reused as they are. Other points are matched by revision, commit date and repository URL
	 * when the integration asks for that check, and otherwise inserted with their file changes.
	 * The set drops repeated ids.
	 */
	private Set<Long> saveScmCommits(SCMSourceRevisionData pSourceRevisionData) throws SQLException{
		String methodName = "saveScmCommits";
		LOG.logFinerEntering(methodName, new Object[] { pSourceRevisionData });

		Set<Long> result = new HashSet<>();

		boolean checkExistence = getScmIntegration().shouldCheckCommitExistence();
		ScmCommitDBAccess scmCommitDbAccess = new ScmCommitDBAccess(getTransaction());
		List<LogPoint> logPoints = pSourceRevisionData.getLogPoints();
		if (logPoints != null) {
			for (LogPoint lp : logPoints) {
				if(lp.getInternalId() != null) {
					result.add(lp.getInternalId());
					continue;
				}else {
					// The URL from the integration instance cache is preferred, with the URL in
					// the revision data as the fallback.
					String repoURL=IntegrationInstanceURLCache.singleton().getURL(pSourceRevisionData.getInstanceId());
					if (FlexCommonUtils.isEmpty(repoURL)) {
						repoURL=pSourceRevisionData.getRepositoryUrl();
					}
					
					ScmCommitDataObject commitDataObject = null;
					if(checkExistence) {
						commitDataObject =scmCommitDbAccess.getSCMCommitUsingAlternateKey(lp.getFullRevision(), lp.getCommitDate(), repoURL);
					}
					if(commitDataObject ==null) {
						
						
						commitDataObject = new ScmCommitDataObject();
						commitDataObject.setCommitterEmail(lp.getCommitterEmail());

						commitDataObject.setCommitDate(new Timestamp(lp.getCommitDate().getTime()));
						commitDataObject.setCommitMessage(lp.getMessage());
						commitDataObject.setCommitUser(lp.getCommitter());
						commitDataObject.setRepoUrl(repoURL);
						commitDataObject.setScmInstanceId(pSourceRevisionData.getInstanceId());
						commitDataObject.setScmRevision(lp.getFullRevision());
						String commitUrl = getScmIntegration().deriveCommitUrl(pSourceRevisionData.getInstanceId(),repoURL,lp.getFullRevision());
						commitDataObject.setCommitUrl(commitUrl);
						
						if (lp.getLogChanges() != null) {
							
							List<ScmChangeDataObject> changeDataObjects = new ArrayList<>();
							commitDataObject.setScmChangeDataObjects(changeDataObjects );
							for(LogChange lc : lp.getLogChanges()) {
								
								changeDataObjects.add(new ScmChangeDataObject(lc.getChangeFile(), lc.getActionType()));
							}
						}
						commitDataObject = scmCommitDbAccess.createScmCommit(commitDataObject);
					}
					result.add(commitDataObject.getScmCommitId());
				}
			}
		}
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Gathers the log point messages of every source in order; sources with no log points add
	 * nothing.
	 */
	protected List<String> getVersionChangeLogMessages(ProjectSCMRevisionData pProjectScmRevisionData) {
		String methodName = "getVersionChangeLogMessages";
		LOG.logFinerEntering("getVersionChangeLogMessages", new Object[]{pProjectScmRevisionData});
		
		List<SCMSourceRevisionData> changeLogs = pProjectScmRevisionData.getSCMSourceRevisionDataList();
		List<String> messages = new ArrayList<String>();
		
		for (SCMSourceRevisionData changeLog : changeLogs) {
			
			List<LogPoint> logPoints = changeLog.getLogPoints();
			if(logPoints != null) {
				for (LogPoint logPoint : logPoints) {
					
					messages.add(logPoint.getMessage());
				}
			}
		}
		
		LOG.logFinerExiting("getVersionChangeLogMessages", messages);
		return messages;
	}

	/**
	 * Loads the workflow linked for the requested type once and reuses it.
	 */
	protected WorkflowDBRow getWorkflowDBRow() throws SQLException {
		
		if(mWorkflowDBRow == null) {
			
			ProjectDataObject project = getProjectDataObject();
			ProjectWorkflowDataObject projectWorkflow = project.getProjectWorkflow(getProjectWorkflowType().name());
			WorkflowDBAccess wfDbAccess = new WorkflowDBAccess(getTransaction());
			mWorkflowDBRow = wfDbAccess.getWorkflowRow(projectWorkflow.getWorkflowId());
		}
		
		return mWorkflowDBRow;
	}
	
	/**
	 * For each system and each of its tickets, reuses the stored ticket row with the same number
	 * and instance or creates one, then links it to the request. A ticket held by two systems gets
	 * two links.
	 */
	protected void saveCmsTickets(WorkflowRequestDataObject pWfDataObject) throws SQLException {
		
		String methodName = "saveCmsTickets";
		LOG.logFinerEntering(methodName, new Object[] {pWfDataObject});
		
		if(FlexCommonUtils.isNotEmpty(mRequest.getChangeTickets()) && FlexCommonUtils.isNotEmpty(mChangeManagementSystems)) {
			CmsTicketDBAccess cmsTicketDbAccess = new CmsTicketDBAccess(getTransaction());
			WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(getTransaction());
			for(ChangeManagementSystemDataHolder cmsDetails : mChangeManagementSystems) {
				
				for(String ticketNumber : cmsDetails.getChangeTickets().keySet()) {
					LOG.logFinest(methodName, "Save ticket {0} for workflow request {1}",
							new Object[] {ticketNumber, pWfDataObject.getWorkflowRequestId()}); 
					
					CmsTicketDataObject cmsTicketDataObj = cmsTicketDbAccess.getCmsTicketByNumberAndInstance(ticketNumber, cmsDetails.getCmsInstanceId());
					WorkflowRequestTicketDataObject wfRequestTicketDataObj = new WorkflowRequestTicketDataObject();
					wfRequestTicketDataObj.setWorkflowRequestId(pWfDataObject.getWorkflowRequestId());
					if(cmsTicketDataObj == null) {
						
						CMSObject cmsObject = cmsDetails.getChangeTickets().get(ticketNumber);
						
						cmsTicketDataObj = new CmsTicketDataObject();
						// A release ticket that no system found gets a placeholder description and
						// the generic ticket type.
						if(cmsObject == null && mRequest.getRelDefinitionId() != null ) {
							cmsTicketDataObj.setTicketDescription("Unable to locate Change Ticket in Change Management System");
							cmsTicketDataObj.setTicketType(ChangeManagementSystem.CMSObjectType.TICKET.name());
						}else {
							String description = "";
							if(cmsObject != null) {
								description = cmsObject.getDescription();
							}
							// An empty description is stored as a fixed placeholder text.
							cmsTicketDataObj.setTicketDescription(FlexCommonUtils.isNotEmpty(description) ? description : "** no description **");
							cmsTicketDataObj.setTicketType(cmsObject.getTypeName());
							try {
								cmsTicketDataObj.setTicketUrl(cmsDetails.getChangeManagementSystem().getTicketURL(cmsObject));
							} catch (ApiException e) {
								throw new FlexDeployAPIException(e, "FDML-32019", e.getMessage());
							}
						}
						cmsTicketDataObj.setTicketNumber(ticketNumber);
						cmsTicketDataObj.setInstanceId(cmsDetails.getCmsInstanceId());
						cmsTicketDataObj.setCmsId(cmsDetails.getCmsId());
						
						CmsTicketDataObject newCmsTicketDataObj = cmsTicketDbAccess.createCmsTicket(cmsTicketDataObj);
						wfRequestTicketDataObj.setCmsTicketId(newCmsTicketDataObj.getCmsTicketId());
					}else {
						
						wfRequestTicketDataObj.setCmsTicketId(cmsTicketDataObj.getCmsTicketId());
					}
					
					wfDbAccess.createWorkflowRequestTicket(wfRequestTicketDataObj);
				}
			}
		}
		
		LOG.logFinerExiting(methodName);
		
	}
	
	/**
	 * Builds an evaluator with an empty script that only carries context values for ticket field
	 * scripts. Missing release, instance and version values become empty strings, and the stream
	 * lookup requires mProjectVersion.
	 */
	private CmsFieldMetadata2ValueEvaluationScript createCmsMetadataEvaluationScriptAndSetInputs() throws SQLException {

		String methodName = "createCmsMetadataEvaluationScriptAndSetInputs";
		LOG.logFinerEntering(methodName);
		CmsFieldMetadata2ValueEvaluationScript metaEvaluator = new CmsFieldMetadata2ValueEvaluationScript("");

		Environment environment = EnvironmentCache.singleton().getEnvironmentByID(mRequest.getEnvironmentId());
		metaEvaluator.setEnvironmentCode(environment.getCode());
		metaEvaluator.setEnvironmentName(environment.getName());

		if (mRequest.getRelDefinitionId() != null) {
			RelDefinitionDBRow relRow = new ReleaseDBAccess(getTransaction())
					.getReleaseRowById(mRequest.getRelDefinitionId());
			metaEvaluator.setReleaseName(relRow.getRelName());
		} else {
			metaEvaluator.setReleaseName("");
		}

		InstanceDetails instance = null;
		// Only the request's first instance is offered to the scripts.
		if (FlexCommonUtils.isNotEmpty(mRequest.getInstanceIds())) {
			// use the first instance of the request
			instance = InstanceCache.singleton().getInstance(mRequest.getInstanceIds().get(0));
		}
		metaEvaluator.setInstanceCode(instance != null ? instance.getCode() : "");
		metaEvaluator.setInstanceName(instance != null ? instance.getName() : "");
		metaEvaluator.setProjectName(getProjectDataObject().getProjectName());
		metaEvaluator.setProjectVersion(mProjectVersion != null ? mProjectVersion.getProjectVersionName() : "");
		metaEvaluator.setPackageName(mProjectVersion != null ? mProjectVersion.getPackageName() : "");
		metaEvaluator.setStreamName(getStreamRow().getStreamName());
		metaEvaluator.setWorkflowRequestor(getWorkflowRequestor());

		LOG.logFinerExiting(methodName, metaEvaluator);
		return metaEvaluator;
	}

	/**
	 * Builds a version object for requests that have no real version, marked as not purged, with a
	 * fresh SCM info. It takes the project's first branch id as the stream; with no branches the
	 * stream id stays unset.
	 */
	protected void prepareNewDummyVersionDataObject() throws SQLException {
		String methodName = "prepareNewDummyVersionDataObject";
		LOG.logFinerEntering(methodName);
		
		mProjectVersion = new ProjectVersionDataObject();
		mProjectVersion.setProjectId(mRequest.getProjectId());
		mProjectVersion.setArtifactsPurged("N");
		
		mScmInfo = new ProjectSCMInfo();
		ProjectStreamDBAccess psDbAccess = new ProjectStreamDBAccess(getTransaction());
		List<Long> utilityStreamIds = psDbAccess.getBranchIdsForProjectId(mRequest.getProjectId());
		if(FlexCommonUtils.isNotEmpty(utilityStreamIds)) {
			mScmInfo.setProjectStreamId(utilityStreamIds.get(0));
			
			mProjectVersion.setProjectStreamId(utilityStreamIds.get(0));
		}
		
		LOG.logFinerExiting(methodName);
	}
}
