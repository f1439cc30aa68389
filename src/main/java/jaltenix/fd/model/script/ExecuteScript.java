/*
 * Compiles Groovy source into scripts, binds named values and helper objects into a per-instance
 * binding, runs the script, and reads back the values the script left in that binding. Compiled
 * scripts are kept in a static map keyed by their exact source text. Several ExecuteScript objects
 * can therefore hold the same Script instance, which is why eval locks on it while swapping in its
 * own binding. Callers build an instance, push inputs and helper objects through setInput or
 * addFunction, call eval, then read results with getReturnValue or getOutput. Subclasses can
 * supply a pool, a list of predefined variables and their own binding helpers through the
 * protected hooks.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model.groovy.FlexGroovyBinding;
import jaltenix.fd.model.groovy.FlexGroovyScript;
import jaltenix.fd.model.groovy.GroovyScriptPool;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.api.internal.FlexDeploy2FunctionsHandler;
import jaltenix.fd.services.groovy.functions.BaseFunctions;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.IFlexDeployFunctions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyShell;
import groovy.lang.Script;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.groovy.control.CompilerConfiguration;

public class ExecuteScript {
	
	private static final String CLZ_NAM = ExecuteScript.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Shared by every compile. It is not final, but the static block below sets it before any
	 * parse can run.
	 */
	private static CompilerConfiguration CONFIG = new CompilerConfiguration();
	private static final String GROOVY_CACHE_DISABLED_KEY = "jaltenix.fd.groovy.cachedisabled"; 
	/**
	 * Read once when the class loads, so changing the system property later has no effect on this
	 * process.
	 */
	private static final boolean GROOVY_CACHE_DISABLED = Boolean.parseBoolean(System.getProperty(GROOVY_CACHE_DISABLED_KEY, "false")); 
	/**
	 * Keyed by the full, unmodified source text passed to parseScript, so two sources that differ
	 * only in whitespace compile and cache separately. Entries are never removed here. A
	 * concurrent map lets threads look up and store scripts without outside locking.
	 */
	private static Map<String, Script> sCache = new ConcurrentHashMap<String, Script>();
	
	static {
        // Every compiled script extends FlexGroovyScript, so calls such as print inside a script
        // resolve against that base class.
        CONFIG.setScriptBaseClass(FlexGroovyScript.class.getCanonicalName());
	}
	

	/**
	 * Created in each constructor and owned by this instance. eval attaches it to the parsed
	 * script right before running it, so variables set before eval are visible to the script and
	 * variables the script assigns stay here for getOutput.
	 */
	private FlexGroovyBinding mBinding = null;
	/**
	 * Stays null until eval parses or borrows a script, unless the Script constructor supplies one
	 * up front.
	 */
	private Script mParsedGroovyScript = null;
	private String mScript = null;
	private Object mReturnValue = null;
	/**
	 * Starts empty and is overwritten only by validate(false) or by a failed isValidExpression.
	 */
	protected String mScriptValidationErrorMessage = "";
	/**
	 * Records each value set through setInput, keyed by variable name, so setInputs can replay
	 * them into another instance. A second setInput with the same name replaces the earlier entry.
	 */
	private Map<String, ScriptInput> mUserInputs = new HashMap<String, ScriptInput>();
	protected TopologyFunctions mTopologyFunctions;
	protected RestFunctions mRestFunctions;
	protected EmailFunctions mEmailFunctions;
	protected FlexDeploy2Functions mFlexDeploy2Functions;
	/**
	 * Descriptors for the variable names that scripts see. Each carries the name, an optional
	 * description and, through setJavaClass, the Java type of the value that will be bound.
	 */
	protected static final ExecuteScriptVariableMeta PROJECT_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("ProjectName", "The name of the current project.");
	protected static final ExecuteScriptVariableMeta FOLDER_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("FolderName");
	protected static final ExecuteScriptVariableMeta FOLDER_PATH_SCRIPT_VAR = new ExecuteScriptVariableMeta("FolderPath");
	protected static final ExecuteScriptVariableMeta WORKFLOW_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("WorkflowName");
	protected static final ExecuteScriptVariableMeta ENDPOINT_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("EndpointName");
	protected static final ExecuteScriptVariableMeta ENVIRONMENT_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("EnvironmentCode",
			"Target environment code during workflow execution.\n\nFor example: `DEV` or `TEST`.");
	protected static final ExecuteScriptVariableMeta ENVIRONMENT_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("EnvironmentName",
			"Target environment name during workflow execution.\n\nFor example: `Development` or `Quality Assurance`.");
	protected static final ExecuteScriptVariableMeta BUILD_ENVIRONMENT_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("BuildEnvironmentCode");
	protected static final ExecuteScriptVariableMeta TARGET_GROUP_CODES_SCRIPT_VAR = new ExecuteScriptVariableMeta("TargetGroupCodes");
	protected static final ExecuteScriptVariableMeta TARGET_GROUP_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("TargetGroupCode",
			"Target group code which represents a software technology running in one or more Environments, that supports builds and/or deployments.\n\nFor example: `EBS1221` or `ORACLESOA`.");
	protected static final ExecuteScriptVariableMeta TARGET_GROUP_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("TargetGroupName",
			"Target group name which represents a software technology running in one or more Environments, that supports builds and/or deployments.\n\nFor example: `EBS 12.2.1` or `Oracle SOA`.");
	protected static final ExecuteScriptVariableMeta BUILD_TARGET_GROUP_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("BuildTargetGroupCode");
	/**
	 * setProjectClassification binds the enum's name here, so the declared class is String, not
	 * the enum type.
	 */
	protected static final ExecuteScriptVariableMeta PROJECT_CLASSIFICATION_SCRIPT_VAR = new ExecuteScriptVariableMeta("ProjectClassification").setJavaClass("java.lang.String");
	protected static final ExecuteScriptVariableMeta PROJECT_TYPE_SCRIPT_VAR = new ExecuteScriptVariableMeta("ProjectType");
	protected static final ExecuteScriptVariableMeta VALUE_VAR = new ExecuteScriptVariableMeta("Value");
	protected static final ExecuteScriptVariableMeta VALIDATION_ERROR_MESSAGE_VAR = new ExecuteScriptVariableMeta("ValidationMessage");
	protected static final ExecuteScriptVariableMeta BRANCH_NAME_VAR = new ExecuteScriptVariableMeta("BranchName", 
			"The project branch name during workflow execution.");
	protected static final ExecuteScriptVariableMeta PROJECT_VERSION_VAR = new ExecuteScriptVariableMeta("ProjectVersion", 
			"The project version name, such as `4.3.01` of the current execution.");
	protected static final ExecuteScriptVariableMeta MAIN_BRANCH_FLAG_VAR = new ExecuteScriptVariableMeta("MainBranch", 
			"Boolean flag indicating if is this is the primary branch of the project.").setJavaClass("java.lang.Boolean");
	protected static final ExecuteScriptVariableMeta BRANCH_ATTRIBUTE1_VAR = new ExecuteScriptVariableMeta("BranchAttribute1",
			"Custom branch attribute used for specifying additional meta-data about the branch.");
	protected static final ExecuteScriptVariableMeta BRANCH_ATTRIBUTE2_VAR = new ExecuteScriptVariableMeta("BranchAttribute2",
			"Custom branch attribute used for specifying additional meta-data about the branch.");
	protected static final ExecuteScriptVariableMeta BRANCH_ATTRIBUTE3_VAR = new ExecuteScriptVariableMeta("BranchAttribute3",
			"Custom branch attribute used for specifying additional meta-data about the branch.");
	protected static final ExecuteScriptVariableMeta PROJECT_ROW_VAR = new ExecuteScriptVariableMeta("project", "Represents a project, allows access to the project properties");	
	protected static final ExecuteScriptVariableMeta STREAM_ROW_VAR = new ExecuteScriptVariableMeta("stream", 
			"Represents a stream,  allows access to details about the stream");	
	protected static final ExecuteScriptVariableMeta VERSION_ROW_VAR = new ExecuteScriptVariableMeta("version", 
			"Represents a project version, allows access to details about current project version");
	protected static final ExecuteScriptVariableMeta SEQUENCE_NUMBER_VAR = new ExecuteScriptVariableMeta("SequenceNumber", 
			"An auto incrementing index specific to a project branch. The sequence updates each time the project is built on the specific branch.").setJavaClass("java.lang.Long");
	public static final ExecuteScriptVariableMeta PROJECT_BUILD_SEQUENCE_VAR = new ExecuteScriptVariableMeta("ProjectBuildSequence", 
			"An auto incrementing index that updates each time this project is built. \n\nUnlike, `SequenceNumber` this is not specific to a branch.").setJavaClass("java.lang.Long");
	public static final ExecuteScriptVariableMeta PACKAGE_BUILD_SEQUENCE_VAR = new ExecuteScriptVariableMeta("PackageBuildSequence", 
			"An auto incrementing index specific to the project package. The sequence updates each time the respective package is built.").setJavaClass("java.lang.Long");
	protected static final ExecuteScriptVariableMeta SOURCE1_REVISION_VAR = new ExecuteScriptVariableMeta("Source1Revision");
	protected static final ExecuteScriptVariableMeta PACKAGE_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("PackageName",
			"The name of the current project package.");
	protected static final ExecuteScriptVariableMeta USER_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("UserName");
	protected static final ExecuteScriptVariableMeta WORKFLOW_REQUESTOR_SCRIPT_VAR = new ExecuteScriptVariableMeta("WorkflowRequestor",
			"The username of the user who requested the workflow execution. This could be a physical user or an automated user such as `buildsubmitmonitor`.");
	protected static final ExecuteScriptVariableMeta SNAPSHOT_REQUESTOR_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotRequestor",
			"The username of the user who created the snapshot. This could be a physical user or an automated user such as `buildsubmitmonitor`.");
	protected static final ExecuteScriptVariableMeta USER_ROLES_SCRIPT_VAR = new ExecuteScriptVariableMeta("UserRoles");
	protected static final ExecuteScriptVariableMeta START_TIME_SCRIPT_VAR = new ExecuteScriptVariableMeta("StartTime");
	protected static final ExecuteScriptVariableMeta FORCE_SCRIPT_VAR = new ExecuteScriptVariableMeta("Force");
	protected static final ExecuteScriptVariableMeta EXCEPTION_TO_WINDOW_SCRIPT_VAR = new ExecuteScriptVariableMeta("ExceptionToWindow");
	protected static final ExecuteScriptVariableMeta TRIGGER_TYPE_SCRIPT_VAR = new ExecuteScriptVariableMeta("TriggerType");
	protected static final ExecuteScriptVariableMeta PACKAGE_NAME_SEQUENCE_VAR = new ExecuteScriptVariableMeta("PackageNameSequence");
	/**
	 * Shares the name "topology" with FD_TOPOLOGY_INTEGRATION_SCRIPT_VAR. Both write the same
	 * binding key, so whichever is set last is the value the script sees.
	 */
	protected static final ExecuteScriptVariableMeta ENVIRONMENT_TOPOLOGY_LOWERCASE_FUNCTIONS_VAR = new ExecuteScriptVariableMeta("topology").setJavaClass("jaltenix.fd.services.groovy.functions.EnvironmentTopologyFunctions");
	/**
	 * Variables with the FD_ and FDBLD_ prefixes are separate descriptors from the camel-case ones
	 * above, so a value set under one name does not appear under the other.
	 */
	protected static final ExecuteScriptVariableMeta WF_FD_PROJECT_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_PROJECT_NAME");
	protected static final ExecuteScriptVariableMeta WF_FD_FOLDER_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_FOLDER_NAME");
	protected static final ExecuteScriptVariableMeta WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_ENVIRONMENT_CODE");
	protected static final ExecuteScriptVariableMeta WF_FD_PROJECT_TYPE_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_PROJECT_TYPE");
	protected static final ExecuteScriptVariableMeta WF_FD_PROJECT_CLASSIFICATION_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_PROJECT_CLASSIFICATION");
	protected static final ExecuteScriptVariableMeta WF_FD_TARGET_GROUP_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_TARGET_GROUP_CODE");
	protected static final ExecuteScriptVariableMeta WF_FD_TARGET_GROUP_CODES_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_TARGET_GROUP_CODES");
	protected static final ExecuteScriptVariableMeta WF_FD_PROJECT_VERSION_VAR = new ExecuteScriptVariableMeta("FD_PROJECT_VERSION");
	protected static final ExecuteScriptVariableMeta WF_FDBLD_BRANCH_NAME_VAR = new ExecuteScriptVariableMeta("FDBLD_BRANCH_NAME");
	protected static final ExecuteScriptVariableMeta WF_FDBLD_BRANCH_ATTRIBUTE1_VAR = new ExecuteScriptVariableMeta("FDBLD_BRANCH_ATTRIBUTE1");
	protected static final ExecuteScriptVariableMeta WF_FDBLD_BRANCH_ATTRIBUTE2_VAR = new ExecuteScriptVariableMeta("FDBLD_BRANCH_ATTRIBUTE2");
	protected static final ExecuteScriptVariableMeta WF_FDBLD_BRANCH_ATTRIBUTE3_VAR = new ExecuteScriptVariableMeta("FDBLD_BRANCH_ATTRIBUTE3");
	public static final ExecuteScriptVariableMeta FD_RELEASE_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_Release");
	public static final ExecuteScriptVariableMeta FD_RELEASE_ID_SCRIPT_VAR = new ExecuteScriptVariableMeta("ReleaseId","Unique identifier of the release").setJavaClass("java.lang.Long");
	public static final ExecuteScriptVariableMeta FD_RELEASE_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("ReleaseName","Name of the release");
	public static final ExecuteScriptVariableMeta FD_RELEASE_LINK_SCRIPT_VAR = new ExecuteScriptVariableMeta("ReleaseLink", "The url to access the release in the FlexDeploy Application Server");
	public static final ExecuteScriptVariableMeta FD_RELEASE_SNAPSHOT_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotName","Name of the snapshot for the release");
	public static final ExecuteScriptVariableMeta FD_RELEASE_SNAPSHOT_DUPLICATE_FILES_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotDuplicateFilesFlag");
	public static final ExecuteScriptVariableMeta FD_RELEASE_SNAPSHOT_DESC_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotDescription","Description for the release");
	public static final ExecuteScriptVariableMeta FD_RELEASE_SNAPSHOT_ID_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotId").setJavaClass("java.lang.Long");
	public static final ExecuteScriptVariableMeta FD_STAGE_EXEC_ID_SCRIPT_VAR = new ExecuteScriptVariableMeta("StageExecutionId", "Unique identifier of the currently executing stage");
	public static final ExecuteScriptVariableMeta FD_STAGE_EXECUTION_INFO_SCRIPT_VAR = new ExecuteScriptVariableMeta("stgexecinfo", 
			"Represents the stage execution info which allows access to details entered by user on Stage Execution Info");
    public static final ExecuteScriptVariableMeta FD_STAGE_EXECUTION_SCRIPT_VAR = new ExecuteScriptVariableMeta("stgexec", 
    		"Represents the stage execution details which allows access to execution details for Gate, Step, Deploy or Utility workflow");
    public static final ExecuteScriptVariableMeta FD_TOPOLOGY_INTEGRATION_SCRIPT_VAR = new ExecuteScriptVariableMeta("topology");
    public static final ExecuteScriptVariableMeta FD_PIPELINE_DEF_ID = new ExecuteScriptVariableMeta("PipelineDefinitionId");
    public static final ExecuteScriptVariableMeta FD_PIPELINE_NAME = new ExecuteScriptVariableMeta("PipelineName", "Name of the pipeline");
    public static final ExecuteScriptVariableMeta FD_RELEASE_SNAPSHOTP_ID_SCRIPT_VAR = new ExecuteScriptVariableMeta("SnapshotId");
    public static final ExecuteScriptVariableMeta FD_CORE_RELEASE_SCRIPT_VAR = new ExecuteScriptVariableMeta("release", 
    		"Represents the release which includes details about the release");
    public static final ExecuteScriptVariableMeta FD_PIPELINE_EXEC_SNAPSHOT_SCRIPT_VAR = new ExecuteScriptVariableMeta("snapshot", 
    		"Represents the snapshot which includes details about the snapshot for a release");
    public static final ExecuteScriptVariableMeta FD_SERVER_BASE_URL_SCRIPT_VAR = new ExecuteScriptVariableMeta("ServerBaseURL",
			"The base url (host and port) of the FlexDeploy Application Server. \n\nFor example: `https://your_host_name:8000/`.");
	/**
	 * Several constants from here down are public, unlike most of the protected ones above, so
	 * code outside this hierarchy can bind them.
	 */
	public static final ExecuteScriptVariableMeta FORM_VAR = new ExecuteScriptVariableMeta("form").setJavaClass("java.util.Map");
	public static final ExecuteScriptVariableMeta WORK_ITEM_TITLE_VAR = new ExecuteScriptVariableMeta("title");
	public static final ExecuteScriptVariableMeta WORK_ITEM_DESCRIPTION_VAR = new ExecuteScriptVariableMeta("description");
	public static final ExecuteScriptVariableMeta WORK_ITEM_CHANGEFIELD_VAR = new ExecuteScriptVariableMeta("changeField");
	public static final ExecuteScriptVariableMeta WORK_ITEM_TAGS_VAR = new ExecuteScriptVariableMeta("tags").setJavaClass("java.util.ArrayList");
	public static final ExecuteScriptVariableMeta WORK_ITEM_STATUS_VAR = new ExecuteScriptVariableMeta("status");
	public static final ExecuteScriptVariableMeta WORK_ITEM_TYPE_VAR = new ExecuteScriptVariableMeta("type");
	public static final ExecuteScriptVariableMeta WORK_ITEM_ASSIGNEE_VAR = new ExecuteScriptVariableMeta("assignee");
	public static final ExecuteScriptVariableMeta WORK_ITEM_NUMBERS_VAR = new ExecuteScriptVariableMeta("workItemNumbers").setJavaClass("java.util.HashSet");
	public static final ExecuteScriptVariableMeta FIELD_VAR = new ExecuteScriptVariableMeta("field").setJavaClass("jaltenix.fd.model2.pojo.common.FieldDataObject");
	public static final ExecuteScriptVariableMeta STATE_VAR = new ExecuteScriptVariableMeta("state").setJavaClass("jaltenix.fd.model2.pojo.common.FieldStateDataObject");
	public static final ExecuteScriptVariableMeta CURRENT_USER_VAR = new ExecuteScriptVariableMeta("currentUser").setJavaClass("jaltenix.fd.model2.pojo.common.CurrentUser");
	public static final ExecuteScriptVariableMeta REST_FUNCTION_VAR = new ExecuteScriptVariableMeta("REST").setJavaClass("jaltenix.fd.services.groovy.functions.RestFunctions");
	public static final ExecuteScriptVariableMeta EMAIL_FUNCTION_VAR = new ExecuteScriptVariableMeta("EMAIL").setJavaClass("jaltenix.fd.services.groovy.functions.EmailFunctions");
	public static final ExecuteScriptVariableMeta FLEXDEPLOY_FUNCTION_VAR = new ExecuteScriptVariableMeta("FLEXDEPLOY").setJavaClass("jaltenix.fd.services.groovy.functions.IFlexDeployFunctions");	
	/**
	 * This constant and TOPOLOGY_FUNCTIONS_VAR both use the name "TOPOLOGY" and differ only in the
	 * declared Java class.
	 */
	protected static final ExecuteScriptVariableMeta ENVIRONMENT_TOPOLOGY_FUNCTIONS_VAR = new ExecuteScriptVariableMeta("TOPOLOGY").setJavaClass("jaltenix.fd.services.groovy.functions.EnvironmentTopologyFunctions");	
	protected static final ExecuteScriptVariableMeta TOPOLOGY_FUNCTIONS_VAR = new ExecuteScriptVariableMeta("TOPOLOGY").setJavaClass("jaltenix.fd.services.groovy.functions.TopologyFunctions");	
	protected static final ExecuteScriptVariableMeta ENVIRONMENT_VAR = new ExecuteScriptVariableMeta("environment").setJavaClass("jaltenix.fd.core.Environment");	
	public static final ExecuteScriptVariableMeta GLOBAL_VAR = new ExecuteScriptVariableMeta("global").setJavaClass("java.util.Map");	
	/**
	 * Old names are kept as deprecated descriptors so scripts that still use them can be bound.
	 * Each description points to the replacement name.
	 */
	protected static final ExecuteScriptVariableMeta STREAM_NAME_VAR = new ExecuteScriptVariableMeta("StreamName", "**Deprecated** - Use `BranchName` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta MAIN_STREAM_FLAG_VAR = new ExecuteScriptVariableMeta("MainStream", "**Deprecated** - Use `MainBranch` instead.")
				.setDeprecated().setJavaClass("java.lang.Boolean");
	protected static final ExecuteScriptVariableMeta STREAM_ATTRIBUTE1_VAR = new ExecuteScriptVariableMeta("StreamAttribute1", "**Deprecated** - Use `BranchAttribute1` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta STREAM_ATTRIBUTE2_VAR = new ExecuteScriptVariableMeta("StreamAttribute2", "**Deprecated** - Use `BranchAttribute2` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta STREAM_ATTRIBUTE3_VAR = new ExecuteScriptVariableMeta("StreamAttribute3", "**Deprecated** - Use `BranchAttribute3` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta PARTIAL_DEPLOY_FLAG_SCRIPT_VAR = new ExecuteScriptVariableMeta("PartialDeploymentsFlag").setJavaClass("java.lang.Boolean").setDeprecated();
	protected static final ExecuteScriptVariableMeta WF_FD_IS_PARTIAL_DEPLOY_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_IS_PARTIAL_DEPLOY").setDeprecated();
	protected static final ExecuteScriptVariableMeta INSTANCE_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("InstanceCode", "**Deprecated** - Use `TargetGroupCode` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta WF_FD_INSTANCE_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_INSTANCE_CODE", "**Deprecated** - Use `FD_TARGET_GROUP_CODE` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta BUILD_INSTANCE_CODE_SCRIPT_VAR = new ExecuteScriptVariableMeta("BuildInstanceCode", "**Deprecated** - Use `BuildTargetGroupCode` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta INSTANCE_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("InstanceName", "**Deprecated** - Use `TargetGroupName` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta INSTANCE_CODES_SCRIPT_VAR = new ExecuteScriptVariableMeta("InstanceCodes", "**Deprecated** - Use `TargetGroupCodes` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta APPLICATION_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("ApplicationName", "**Deprecated** - Use `FolderName` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta WF_FD_APPLICATION_NAME_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_APPLICATION_NAME", "**Deprecated** - Use `FD_FOLDER_NAME` instead.").setDeprecated();
	protected static final ExecuteScriptVariableMeta WF_FD_INSTANCE_CODES_SCRIPT_VAR = new ExecuteScriptVariableMeta("FD_INSTANCE_CODES", "**Deprecated** - Use `TargetGroupCodes` instead.").setDeprecated();
	/**
	 * These are plain strings, not descriptors, so they are bound through the String overloads of
	 * setInput.
	 */
	public static final String FD_INSTANCES_SCRIPT_VAR = "FDInstances";
	public static final String FD_DEPLOY_STATE_SCRIPT_VAR = "deploystate";
	public static final String FD_SCAN_RESULT_SCRIPT_VAR = "scanresult";
	public static final String DEFAULT_VALIDATION_SCRIPT_FAILURE_MESSAGE = "Validation Groovy Script Failure";
	public static final String SECURE_VAR_LIST_NAME = "___flexdeploySecureValues";
	/**
	 * A single Hashtable shared by every instance and thread. addGlobalVariable binds it as
	 * "global" before each run, so a value one script puts in it is seen by later scripts.
	 * Hashtable synchronizes each call and rejects null keys and null values.
	 */
	private static Map<String, Object> globalMap = new Hashtable<String, Object>();

	
	/**
	 * A null source is stored as the Groovy text "null". That compiles, and running it returns
	 * null instead of failing on a null source.
	 */
	public ExecuteScript(String pScript) {
		if (pScript == null) {
			mScript = "null";
		} else {
			mScript = pScript;
		}		
		// Each instance gets its own binding, so inputs never leak between instances, even when
		// they share a cached Script.
		mBinding = new FlexGroovyBinding();
	}
	
	public String getScriptCode(){
		return mScript;
	}
		
	/**
	 * Supplying an already parsed Script makes eval skip both the cache and the pool. mScript
	 * stays null, so getScriptCode returns null for such an instance.
	 */
	public ExecuteScript(Script pParsedScript) {
		mParsedGroovyScript = pParsedScript;
		mBinding = new FlexGroovyBinding();
	}	
	
	/**
	 * Returns false here, so eval goes through the static compile cache. A subclass that returns
	 * true makes eval borrow from GroovyScriptPool instead.
	 */
	protected boolean usePool(){
		return false;
	}
	
	/**
	 * Returns the cached Script for this exact source when one exists. Otherwise it compiles the
	 * source and stores the result, unless caching is turned off. The Script returned may also be
	 * held by other callers, so running it must go through a lock, as eval does.
	 */
	public static Script parseScript(String pScriptCode) {
		Script script = null;
		// The cache can be turned off with the system property
		// jaltenix.fd.groovy.cachedisabled=true, read once at class load; every call then compiles
		// afresh.
		if (!GROOVY_CACHE_DISABLED) {
			script = sCache.get(pScriptCode);
		}
		// Tracks whether this call compiled the script, so only a new compile is written back. A
		// cache hit is never stored again.
		boolean created = false;
		if (script == null) {
			script = parseScriptNoCache(pScriptCode);
			created = true;
		}
		if (created && !GROOVY_CACHE_DISABLED) {
			sCache.put(pScriptCode, script);
		}
		return script;
	}
	
	/**
	 * Parses and compiles the script.
	 */
	public static Script parseScriptNoCache(String pScriptCode) {
		// A null source skips the text checks and goes straight to shell.parse.
		if (pScriptCode != null) {
			// This is a plain substring test on the source, before any compile. Any occurrence of
			// the text, even inside a comment or a string literal, rejects the whole script.
			if (pScriptCode.contains("System.exit(")) {
				throw new FlexRuntimeException("System.exit() is not allowed in groovy script code.");
			}
			
			/* replace direct System.out/System.err print calls with the script print function */
			if (pScriptCode.contains("System.out.print")) {
				// For example, "System.out.println(x)" becomes "println(x)" and
				// "System.err.printf" becomes "printf", so the output goes through the script's
				// own print methods on the base class.
				pScriptCode = pScriptCode.replace("System.out.print", "print");
			}
			if (pScriptCode.contains("System.err.print")) {
				pScriptCode = pScriptCode.replace("System.err.print", "print");
			}
		}
		
		Script script = null;
		ClassLoader cl = ExecuteScript.class.getClassLoader();
		// A new GroovyClassLoader is created for each compile, with this class's loader as parent,
		// so the scripts can see the application classes.
		GroovyClassLoader loader = new GroovyClassLoader(cl);
		// The FlexGroovyBinding given here is only a placeholder. eval replaces it with the
		// instance's own binding before each run.
		GroovyShell shell = new GroovyShell(loader, new FlexGroovyBinding(), CONFIG);
		
		script = shell.parse(pScriptCode);
		return script;
	}
	
	/**
	 * Execute the script.
	 */
	public Object eval() {
		boolean returnToPool = false;
		// Binds the shared global map on every call, before parsing, so it is always present even
		// if the caller never set it.
		addGlobalVariable();
		if (mParsedGroovyScript == null) {
			if (usePool()) {
				// The pool is asked with mScript both as the source and as the key.
				mParsedGroovyScript = GroovyScriptPool.singleton().borrowScript(mScript, mScript);
				returnToPool = true;
			} else {
				// The Script is kept in the field, so a second eval on the same instance runs it
				// again without another parse.
				mParsedGroovyScript = parseScript(mScript);
			}
		}
	
		try {
			// A cached Script can be shared across instances and threads. Locking on it makes
			// setBinding and run one unit, so another thread cannot switch the binding partway
			// through a run.
			synchronized (mParsedGroovyScript) {
				mParsedGroovyScript.setBinding(mBinding);
				// The result is stored as well as returned, so getReturnValue can report it later.
				// If run throws, the field keeps its previous value.
				mReturnValue = mParsedGroovyScript.run();
			}
		} finally {
			// A borrowed script goes back to the pool even when run throws.
			if (returnToPool) {
				GroovyScriptPool.singleton().returnScript(mParsedGroovyScript, mScript);
			}
		}
		return mReturnValue;
	}
	
	
	/**
	 * Return value of running the script.
	 * @return
	 */
	public Object getReturnValue() {
		return mReturnValue;
	}
	
	/**
	 * Writes the value into the live binding for the next run, and records it in mUserInputs so
	 * setInputs can copy it into another instance.
	 */
	public void setInput(String pKey, Object pValue) {
		mBinding.setVariable(pKey, pValue);
		mUserInputs.put(pKey, new ScriptInput(pKey, pValue));
	}

	public void setInput(ExecuteScriptVariableMeta pKey, Object pValue) {
		mBinding.setVariable(pKey.getName(), pValue);
		mUserInputs.put(pKey.getName(), new ScriptInput(pKey.getName(), pValue));
	}

	/**
	 * The secure flag is passed to FlexGroovyBinding and also kept on the recorded ScriptInput, so
	 * setInputs can carry it over to another instance.
	 */
	public void setInput(String pKey, Object pValue, Boolean pIsSecure) {
		mBinding.setVariable(pKey, pValue, pIsSecure);
		mUserInputs.put(pKey, new ScriptInput(pKey, pValue, pIsSecure));
	}
	
	public void setInput(ExecuteScriptVariableMeta pKey, Object pValue, Boolean pIsSecure) {
		mBinding.setVariable(pKey.getName(), pValue, pIsSecure);
		mUserInputs.put(pKey.getName(), new ScriptInput(pKey.getName(), pValue, pIsSecure));
	}
	
	//Sets ProjectClassification (enum name) and PartialDeploymentsFlag (Boolean) from the enum
	public void setProjectClassification(ProjectClassificationEnum pClassification) {
		final String methodName = "setProjectClassification";
		LOG.logFinest(methodName, "Setting {0}", new Object[]{pClassification});
		
		// Calls name() on the argument, so a null classification throws NullPointerException
		// before anything is bound.
		setInput(PROJECT_CLASSIFICATION_SCRIPT_VAR, pClassification.name());
		// For example, PackageBased binds ProjectClassification = "PackageBased" and
		// PartialDeploymentsFlag = true. Any other constant binds false.
		setInput(PARTIAL_DEPLOY_FLAG_SCRIPT_VAR, pClassification == ProjectClassificationEnum.PackageBased);
	}
	
	/**
	 * Copies only what the other instance recorded through setInput. Variables its script assigned
	 * while running are not copied. A null argument is ignored.
	 */
	public void setInputs(ExecuteScript pOtherScript) {
		if (pOtherScript != null && pOtherScript.mUserInputs != null) {
			for (ScriptInput otherScriptInput : pOtherScript.mUserInputs.values()) {
				
				// A null secure flag means the value was set through a two-argument overload, so
				// it is replayed the same way and not treated as explicitly non-secure.
				if (otherScriptInput.getIsSecure() == null) {
					setInput(otherScriptInput.getKey(), otherScriptInput.getValue());
				} else {
					setInput(otherScriptInput.getKey(), otherScriptInput.getValue(), otherScriptInput.getIsSecure());
				}
				
			}
		}
	}
	
	/**
	 * @param pMap Map which contains key, values of user provided inputs.
	 * 			   Can be used to mask sensitive values.
	 */
	public void captureSecureValues(Map<String, Object> pMap){
		// Passed straight to the binding, which holds any masking of these values.
		mBinding.captureSecureValues(pMap);
	}
	
	/**
	 * @param pSecureValue user provided input, which is secure.
	 *                     String can be used to mask sensitive values.
	 */
	public void captureSecureValue(Object pSecureValue){
		mBinding.captureSecureValue(pSecureValue);
	}
	
	/**
	 * Get value for variable given by pKey.
	 * 
	 * @param pKey
	 * @return Object.
	 */
	public Object getOutput(String pKey) {
		// Returns null both when the name is unbound and when it is bound to null. The hasVariable
		// check means getVariable is only called for names that are present.
		Object value = null;
		if (mBinding.hasVariable(pKey)) {
			final String methodName = "getOutput";
			value = mBinding.getVariable(pKey);
			LOG.logFine(methodName, "returning {0} for {1}", new Object[]{value, pKey});
		}
		return value;
	}
	
	/**
	 * @return Get list of keys of inputs provided by
	 * 		   user through {@link ExecuteScript#setInput(String, Object)}
	 */
	public Set<String> getInputKeys() {
		// Returns the keys of the whole binding, not just the ones set with setInput. After eval
		// this also includes "global", the function objects and any variables the script assigned.
		return mBinding.getVariables().keySet();
	}
	
	public boolean validate(){
		return validate(false);
	}
	
	/**
	 * Checks if the script is a valid Groovy script from compilation perspective.
	 * @param pDoNotPrintException - Set to <code>true</code> if you do not want to print exceptions during validation.
	 * @return <code>true</code> if the script is valid, else <code>false</code>.
	 */
	public boolean validate(boolean pDoNotPrintException){
		final String methodName = "validate";
		try {
			// Compiles through the shared cache, so a valid script is stored there and a later
			// eval of the same text reuses it. The script is never run here.
			parseScript(mScript);
		} catch (Exception e) {
			// With logging turned off, the stored error message is also left unchanged.
			// getScriptValidationErrorMessage may then still return a message from an earlier
			// check.
			if (pDoNotPrintException) {
				LOG.logInfo(methodName, "Groovy script falied compilation.");
			} else {
				mScriptValidationErrorMessage = e.getMessage();
				LOG.logInfo(methodName, "Groovy script falied compilation.", e);
			}
			return false;
		}
		return true;
	}
	
	public Object convertValue(String pDataType, String pValue){
		// The conversion is left to the DataTypeEnum entry named by pDataType.
		return DataTypeEnum.getInstance(pDataType).fromString(pValue);
	}
	
	public Object convertValueWithDefault(String pDataType, String pValue){
		Object val = convertValue(pDataType, pValue);
		// Only a null conversion result falls back to the type's default. Any non-null value is
		// returned as is.
		if (val == null) {
			val = DataTypeEnum.getInstance(pDataType).getDefaultValue();
		}
		return val;
	}
	
	/**
	 * If <code>validate(boolean)</code> groovy script validation failed, returns the message.
	 * @return - Returns Groovy script validation message, if there was any.
	 */
	public String getScriptValidationErrorMessage() {
		return mScriptValidationErrorMessage;
	}
	
	/**
	 * Get the predefined list of script variables
	 * @return available script variables in CSV format, or an empty string if there are none
	 */
	public String getPredefinedScriptVariablesCSV(){
		// The base getPredefinedScriptVariables returns null, so this returns "" unless a subclass
		// supplies a list.
		List<ExecuteScriptVariableMeta> scriptVariables = getPredefinedScriptVariables();
		List<String> variableNames = new ArrayList<>();
		if (FlexCommonUtils.isNotEmpty(scriptVariables)) {
			for (ExecuteScriptVariableMeta variable : scriptVariables) {				
				// Each entry is rendered with the descriptor's own toString, then the list is
				// joined by FlexCommonUtils.toString.
				variableNames.add(variable.toString());
			}
			return FlexCommonUtils.toString(variableNames);
		}
		return "";
	}
	
	/**
	 * Get the predefined list of script variables
	 * @return a List of ExecuteScriptVariableMeta
	 */
	public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables(){
		// Returns null in this class. Subclasses can override it to list the variables their
		// scripts may reference, which both the CSV method and isValidExpression read.
		return null;
	}
	
	/**
	 * Evaluates the script by injecting predefined variables with dummy values
	 * @return true if the script is valid expression
	 */
	public boolean isValidExpression(){
		final String methodName = "isValidExpression";
		LOG.logFinestEntering(methodName);
		boolean validExpr = false;
		try {
			List<ExecuteScriptVariableMeta> predefinedScriptVars = getPredefinedScriptVariables();
			// Every predefined name is bound to the string "0", so a reference to it resolves
			// instead of failing as an unknown variable. Names that are not predefined still fail.
			if(FlexCommonUtils.isNotEmpty(predefinedScriptVars)){
				String dummy = "0";
				for (ExecuteScriptVariableMeta variable : predefinedScriptVars) {
					LOG.logFinest(methodName, "Setting 0 as dummy value for {0}", new Object[]{variable});
					setInput(variable.getName(), dummy);
				}
			}			
			// This really runs the script, not just compiles it, so any side effects in the
			// script, or in the functions bound to it, happen during the check.
			eval();
			validExpr = true;
		} catch (Exception e) {
			// The message is stored with a leading space. Any exception counts as an invalid
			// expression, including one thrown at run time by otherwise valid code.
			mScriptValidationErrorMessage = " " + e.getMessage();
			LOG.logInfo(methodName, "Groovy script failed validation. Ignoring the exception - " + e);
			validExpr = false;
		}
		LOG.logFinestExiting(methodName, validExpr);
	    return validExpr;
	}
	
	public static void main(String[] args) {
		// The println call is rewritten to the script's own println when it is parsed. MY_PASS is
		// bound as a secure input below.
		ExecuteScript s = new ExecuteScript("System.out.println(\"value of MY_PASS is = \" + MY_PASS);");
		s.setInput("MY_PASS", "value1",true);
		s.eval();
	}

	/**
	 * Binds the function object under the key the object gives itself, so scripts call it by that
	 * name.
	 */
	public void addFunction(BaseFunctions pFunction){
		// use script reference to access the executing script
		pFunction.setScriptRef(this);
		if (pFunction instanceof FlexDeploy2Functions) {
			// A FlexDeploy2Functions object is wrapped in a JDK dynamic proxy that implements only
			// IFlexDeployFunctions. Scripts therefore see just that interface's methods, and each
			// call passes through FlexDeploy2FunctionsHandler.
			IFlexDeployFunctions proxy = (IFlexDeployFunctions)Proxy.newProxyInstance(
					FlexDeploy2Functions.class.getClassLoader(),
                    new Class[]{IFlexDeployFunctions.class},
                    new FlexDeploy2FunctionsHandler((FlexDeploy2Functions)pFunction));
			setInput(pFunction.getGroovyKey(), proxy);
		}else {
			setInput(pFunction.getGroovyKey(), pFunction);
		}
	}
	
	public void setRestFunctions(RestFunctions pRestFunctions){
		mRestFunctions = pRestFunctions;
	}
	
	/**
	 * Creates a default RestFunctions on first use. setRestFunctions must be called before this to
	 * have a different instance bound.
	 */
	public RestFunctions getRestFunctions(){
		if(mRestFunctions == null){
			mRestFunctions = new RestFunctions();
		}
		return mRestFunctions;
	}
	
	/**
	 * Binds the REST helper through addFunction, so it gets the script link and its own groovy
	 * key.
	 */
	protected void addRestFunctionsVariable(){
		addFunction(getRestFunctions());
	}

	public void setEmailFunctions(EmailFunctions pEmailFunctions){
		mEmailFunctions = pEmailFunctions;
	}
	
	/**
	 * Creates a default EmailFunctions on first use, the same way as getRestFunctions.
	 */
	public EmailFunctions getEmailFunctions(){
		if(mEmailFunctions == null){
			mEmailFunctions = new EmailFunctions();
		}
		return mEmailFunctions;
	}
	
	protected void addEmailFunctionsVariable(){
		addFunction(getEmailFunctions());
	}
	
	public void setFlexDeploy2Functions(FlexDeploy2Functions pFlexDeploy2Functions){
		mFlexDeploy2Functions = pFlexDeploy2Functions;
	}
	
	/**
	 * Creates a default FlexDeploy2Functions on first use. addFlexDeployFunctionsVariable then
	 * binds it behind the interface proxy.
	 */
	public FlexDeploy2Functions getFlexDeploy2Functions(){
		if(mFlexDeploy2Functions == null){
			mFlexDeploy2Functions = new FlexDeploy2Functions();
		}
		return mFlexDeploy2Functions;
	}
	
	protected void addFlexDeployFunctionsVariable(){
		addFunction(getFlexDeploy2Functions());
	}
	public void setTopologyFunctions(TopologyFunctions pTopologyFunctions) {
		mTopologyFunctions = pTopologyFunctions;
	}
	
	/**
	 * Creates a default TopologyFunctions on first use. Both bindings in
	 * addTopologyFunctionsVariable get this same object.
	 */
	public TopologyFunctions getTopologyFunctions() {
		if(mTopologyFunctions == null) {
			mTopologyFunctions = new TopologyFunctions();
		}
		return mTopologyFunctions;
	}
	protected void addTopologyFunctionsVariable() {
		// The same TopologyFunctions object is bound twice: under "topology" here, and under its
		// own groovy key by addFunction.
		setInput(ENVIRONMENT_TOPOLOGY_LOWERCASE_FUNCTIONS_VAR, getTopologyFunctions());
		addFunction(getTopologyFunctions());
	}
	
	/**
	 * Called at the start of every eval. It rebinds the same static map each time, so the "global"
	 * variable always refers to the shared map.
	 */
	protected void addGlobalVariable(){
		setInput(GLOBAL_VAR, globalMap);
	}
}
