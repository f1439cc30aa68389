package jaltenix.fd.model;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.release.PipelineAttachmentTypeEnum;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * Class to define application related constants.
 *
 */
public class FlexDeployModelConstants {

	//Constant Values
	public static final String	MIGRATION_STARTED							= "------ Migration started ";
	/**
	 * Marker prefix for log text, ending in a trailing space so that text can follow it.
	 */
	public static final String	MIGRATION_COMPLETED							= "------ Migration completed ";

	/**
	 * A user name string, compared exactly as written.
	 */
	public static final String	BW_WORKER_USER								= "bw_monitor";
	/**
	 * CMS_TICKET_DEFAULT_DESC and ITS_ISSUE_DEFAULT_DESC hold the same text, so a comparison
	 * cannot tell which one produced a description.
	 */
	public static final String 	CMS_TICKET_DEFAULT_DESC 					= "** no description **";
	public static final String 	CMS_TICKET_NOT_FOUND_DESC 					= "Unable to locate Change Ticket in Change Management System";
	public static final String 	ITS_ISSUE_DEFAULT_DESC						= "** no description **";

	/**
	 * This code identifies the internal CMS instance. The error codes FDML-02015 and FDML-02016
	 * cover updating, deleting or adding a second internal CMS.
	 */
	public static final String	INTERNAL_CMS_INSTANCE_CODE 					= "FLEXDEPLOYCMS";
	public static final String	INTERNAL_CMS_NAME 							= "FlexDeploy CMS";

	public static final String	INTERNAL_ITS_INSTANCE_CODE 					= "FLEXDEPLOYITS";
	/**
	 * The ITS display name differs from the CMS display name, while both instance codes follow the
	 * same upper-case pattern.
	 */
	public static final String	INTERNAL_ITS_NAME 							= "FlexDeploy";

	public static final String	FD_BUILD_VERSION_OUTPUT						= "FD_BUILD_VERSION";

	/**
	 * Name of the list that holds secure values. Any code that looks this list up must use exactly
	 * this string, triple leading underscore included.
	 */
	public static final String SECURE_VAR_LIST_NAME							= "___flexdeploySecureValues";

	// message used in the plugin logs when they exceed the max allowable size in the DB
	public static final String LAST_PLUGIN_LOG_MESSAGE						= "....Plugin logs truncated due to max size limit....";
	

	// versions (constants to keep track to avoid having to update the DB values manually)
	public static final String	INVOKEPLUGINTYPE_VERSION_V2					= "v2";


	/**
	 * Number of failed logins allowed, 5. The locked-account message is formatted with this count.
	 */
	public static final int		MAX_LONGIN_FAIL_ATTEMPTS					= 5;
	/**
	 * A format string with a single %d placeholder. It is filled with the attempt count, for
	 * example String.format(msg, MAX_LONGIN_FAIL_ATTEMPTS) gives "...locked due to 5 failed
	 * attempts...". Exactly one int argument is needed; a missing argument throws
	 * MissingFormatArgumentException.
	 */
	public static final String	USER_LOCKED_ERROR_MESSAGE					= "Your account has been locked due to %d failed attempts. Please contact your FlexDeploy Administrator to unlock.";

	/**
	 * The default maximum number of file revisions, 2000.
	 */
	public static final int		DEFAULT_FILE_REVISION_MAX_COUNT				= 2000;

	// context from which the build is created
	public static final String	CI_CONTEXT									= "fd.ci";

	/**
	 * A value used together with CI_CONTEXT ("fd.ci") to name the source of a build.
	 */
	public static final String	CI_POLLER 									= "poller";

	/**
	 * The populate value within CI_CONTEXT.
	 */
	public static final String	CI_POPULATE									= "populate";
	
	// context from which the build is created
	public static final String	BUILD_CONTEXT								= "fd.build";

	/**
	 * A value within BUILD_CONTEXT ("fd.build").
	 */
	public static final String	BUILD_FORCE									= "force";

	// record status for Package, Dependency, and Release objects
	public static final String	PACKAGE_STATUS_ACTIVE							= "ACTIVE";
	/**
	 * Along with ACTIVE, these are the record states shared by packages, dependencies and
	 * releases.
	 */
	public static final String	PACKAGE_STATUS_COMPLETED						= "COMPLETED";
	public static final String	PACKAGE_STATUS_INACTIVE							= "INACTIVE";

	// type of files put in package
	public static final String	PACKAGE_TYPE_USER_MANAGED						= "USER_MANAGED";
	/**
	 * The second package file type, besides USER_MANAGED.
	 */
	public static final String	PACKAGE_TYPE_DYNAMIC							= "DYNAMIC";

	// types for connections for credentials
	public static final String CREDENTIAL_CONNECTION_TYPE_DATABASE				= "DATABASE";
	/**
	 * The second credential connection type, besides DATABASE.
	 */
	public static final String CREDENTIAL_CONNECTION_TYPE_BASIC_AUTH			= "BASIC_AUTH";

	/**
	 * The test level and test input values are mixed-case strings and are compared exactly as
	 * written.
	 */
	public static final String	TEST_LEVEL_NO_TEST_RUN						= "NoTestRun";
	public static final String	TEST_LEVEL_RUN_SPECIFIED_TESTS				= "RunSpecifiedTests";
	public static final String	TEST_INPUT_TEST_NAME						= "TestName";
	public static final String	TEST_LEVEL_SPECIFIED_AND_PACKAGE_TESTS		= "SpecifiedAndPackageTests";

	// the global query type
	public static final String	SAVED_QUERY_TYPE_GLOBAL						= "GLOBAL";
	/**
	 * The per-user saved query type, besides GLOBAL.
	 */
	public static final String	SAVED_QUERY_TYPE_USER						= "USER";
	/**
	 * A role name that contains a space. It is compared exactly as written.
	 */
	public static final String	RELEASE_MANAGER_ROLE						= "Release Manager";

	/**
	 * Taken from the enum's toString at class initialisation. If toString is overridden or the
	 * constant is renamed, this value changes with it.
	 */
	public static final String	UTILITY_PROJECT_TYPE						= ProjectTypeEnum.UTILITY.toString();

	private static final String[] CLOUD_ACCOUNT_KEYS_ARRAY					= new String[]{"FDOIC_SOURCE_CLOUD_ACCOUNT", 
																				"FDOCC_CLOUD_ACCOUNT_CODE", 
																				"FDOIC_CLOUD_ACCOUNT_CODE", 
																				"FDBOOMI_CLOUD_ACCOUNT_CODE", 
																				"FDEPM_CLOUD_ACCOUNT_CODE",
	};
	
	/**
	 * Read-only view over an array that no other code can reach, so the list's contents never
	 * change after class initialisation. Calling add, remove or set on it throws
	 * UnsupportedOperationException. To add a cloud account key, add it to the array above.
	 */
	public static final List<String> CLOUD_ACCOUNT_KEYS						= Collections.unmodifiableList(Arrays.asList(CLOUD_ACCOUNT_KEYS_ARRAY));
	
	
	/**
	 * Month comes first. Text such as "01/02" parses as January 2.
	 */
	public static final String	DEFAULT_DATE_FORMAT							= "MM/dd/yyyy";
	/**
	 * 24-hour clock. There is no seconds field, so seconds are lost when a value is formatted and
	 * parsed back.
	 */
	public static final String	DEFAULT_DATE_TIME_FORMAT					= "MM/dd/yyyy HH:mm";
	/**
	 * The XXX pattern writes the zone offset with a colon, for example "+05:30", or "Z" when the
	 * offset is zero. The quoted 'T' is a literal separator.
	 */
	public static final String	DEFAULT_REST_API_TIME_FORMAT				= "yyyy-MM-dd'T'HH:mm:ssXXX";
	/**
	 * A single Z writes the offset without a colon, for example "-0700", so these strings do not
	 * parse with the REST format above.
	 */
	public static final String	DEFAULT_EVENT_DATE_TIME_FORMAT				= "yyyy-MM-dd HH:mm:ss Z";
	/**
	 * hh is the 12-hour clock, so the trailing "a" (AM/PM marker) is needed to tell morning from
	 * evening. SSS is milliseconds, joined to the seconds with a colon.
	 */
	public static final String	DEFAULT_EXPORT_DATE_TIME_FORMAT				= "MM-dd-yyyy hh:mm:ss:SSS a";

	/**
	 * The workflow group used when no other group applies.
	 */
	public static final String	DEFAULT_WORKFLOW_GROUP						= "General";

	/**
	 * The value equals the constant's own name.
	 */
	public static final String	MESSAGE_SYSTEM_ERROR						= "MESSAGE_SYSTEM_ERROR";

	/**
	 * Standard MIME type strings. The report display list below is built from all five.
	 */
	public static final String	CONTENT_TYPE_TEXT							= "text/plain";
	public static final String	CONTENT_TYPE_XML							= "text/xml";
	public static final String	CONTENT_TYPE_HTML							= "text/html";
	public static final String	CONTENT_TYPE_JSON							= "application/json";
	public static final String	CONTENT_TYPE_SQL							= "application/sql";

	// content type of report file that need to be directly display in browser
	private static final String[]	REPORT_FILE_CONTENT_TYPES				= new String[]{
		CONTENT_TYPE_TEXT,
		CONTENT_TYPE_XML,
		CONTENT_TYPE_HTML,
		CONTENT_TYPE_JSON,
		CONTENT_TYPE_SQL
	};

	/**
	 * Read-only view over the private array above. Callers can only test membership, and any
	 * attempt to modify the list throws UnsupportedOperationException. A content type that is
	 * missing here is simply not in the list.
	 */
	public static final List<String> REPORT_FILE_CONTENT_TYPES_FOR_DISPLAY	= Collections.unmodifiableList(Arrays.asList(REPORT_FILE_CONTENT_TYPES));

	/**
	 * A fixed-width pattern with a space as the only separator, for example "MMddyyyy HHmmss"
	 * gives 15 characters.
	 */
	public static final String	PIPELINE_VERSION_DATE_TIME_FORMAT			= "MMddyyyy HHmmss";
	/**
	 * Uses a 24-hour clock with dashes in the date. Parsing text produced by the other date
	 * formats in this class fails.
	 */
	public static final String	RELEASE_SNAPSHOT_DATE_TIME_FORMAT			= "MM-dd-yyyy HH:mm:ss";

	// Shiro Realm classes
	public static final String	AD_SHIRO_REALM_CLASS						= "jaltenix.fd.ui.security.FlexActiveDirectoryRealm";
	/**
	 * Fully qualified class names held as plain strings. A rename or package move of these classes
	 * does not update them.
	 */
	public static final String	LDAP_SHIRO_REALM_CLASS						= "jaltenix.fd.ui.security.FlexLDAPRealm";
	public static final String	JDBC_SHIRO_REALM_CLASS						= "jaltenix.fd.ui.security.FlexJdbcRealm";
	/**
	 * A realm name used together with the JDBC realm class.
	 */
	public static final String	JDBC_REALM_NAME								= "fdRealm";

	// property key sub-types
	public static final String PROPERTY_SUBDATATYPE_DIRECTORY				= "DIRECTORY";
	/**
	 * Property key sub-types, besides DIRECTORY. They belong to the PROPERTY_KEY_SUBDATATYPE list
	 * of values.
	 */
	public static final String PROPERTY_SUBDATATYPE_JDBCURL					= "JDBCURL";
	public static final String PROPERTY_SUBDATATYPE_URL						= "URL";

	// date format used for converting dates to string for creating part of folder names and/or file names
	public static final String FD_DB_STRING_DATE_FORMAT						= "yyyy-MM-dd HH:mm:ss";
	/**
	 * Captured once, when the class is initialised. A later TimeZone.setDefault call does not
	 * change this field. The object is a shared TimeZone instance, so changing it (for example
	 * with setRawOffset) affects every caller.
	 */
	public static final TimeZone FD_DB_STRING_DATE_TIMEZONE					= TimeZone.getDefault();

	/**
	 * Four spaces, not a tab character. Output built with it is indented by four columns.
	 */
	public static final String TAB_CHARACTERS								= "    ";
		
	/**
	 * Lowercase, matching what Boolean.toString returns, so these compare equal to the printed
	 * form of a boolean.
	 */
	public static final String FALSE_STRING									= "false";
	public static final String TRUE_STRING									= "true";
	/**
	 * A marker string for inactive items.
	 */
	public static final String INACTIVE_MARKER								= "(x)";
		
	// The Max row size for a DB column datatype VARCHAR(4000). Subtract 100 to account for special characters of
	// Unicode message strings being translated into UTF-8 before stored in DB
	public static final int DEFAULT_CHUNK_SIZE								= 3900;

	// The Max length of PROPERTYVALUE before it will be stored in PROPERTYLARGEVALUE (CLOB) column
	public static final int PROPERTY_VALUE_CHUNKSIZE						= 3900;
	
	/**
	 * The deploy priority used when none is given. FDML-00108 covers values outside the allowed
	 * range.
	 */
	public static final int DEFAULT_DEPLOY_PRIORITY							= 1;
		
	
	//====================================== ENVIRONMENT VARIABLES CONSTANTS ============================
		

	// system property used by the TFVC Native DIR JAR to define the path of the native library files
	public static final String TFVC_NATIVE_DIR_SYS_PROP						= "com.microsoft.tfs.jni.native.base-directory";
	/**
	 * A system property name. It must match the property the TFVC client library reads.
	 */
	public static final String TFVC_ALLOW_INSECURE_SYS_PROP					= "com.microsoft.tfs.client.allowInsecureBasic";
	
	// name of the Native TFVC jar
	public static final String TFVC_NATIVE_JAR								= "TFSNativeDir.jar";
	
	// directory where the TFVC native library files are located
	public static final String TFVC_NATIVE_DIR								= "native";

	
	//============================= Environment Variables Related to Problem Determination ===============
	
	// name of environment variable for for the base repository directory
	public static final String BASE_REPOSITORY_DIR_ENV_NAME				= "jaltenix.fd.repository.root";

	// name of environment variable for for the backup repository directory
	public static final String BACKUP_REPOSITORY_DIR_ENV_NAME			= "jaltenix.fd.backup.repository.root";

	
	// names of environment variables that can be set to over-ride the FlexDeploy defaults for the plugin
	// runtime environment
	public static final String FLEX_PLUGIN_JAVA_HOME							= "JALTENIX_FD_JAVA_HOME";
	/**
	 * Environment variable names. Their values override the plugin runtime defaults.
	 */
	public static final String FLEX_PLUGIN_CLASSPATH							= "JALTENIX_FD_PLUGIN_CLASSPATH"; 
	public static final String FLEX_PLUGIN_JAVA_ARGS							= "JALTENIX_FD_PLUGIN_JAVA_ARGS";
	
	// the default email recipient, used if recipient is not set on the NotificationObject
	public static final String NOTIF_DEFAULT_RECIPIENT						= "";
	
	// used to override the defaultt build file mask on a plugin task
	public static final String FD_BUILD_FILE_MASK							= "FD_BUILD_FILE_MASK";
	
	// filename for the plugin XML
	public static final String PLUGIN_XML_FILENAME							= "plugin.xml";
	
	// type for the docker plugin
	public static final String PLUGIN_TYPE_DOCKER							= "docker";

	// type for the java plugin
	public static final String PLUGIN_TYPE_JAVA								= "java";
	
	// name of the sub-folder where fdrepository resides
	public static final String REPOSITORY_SUBDIRECTORY						= "repository";

	
	//============================= Sequence names =============================
	public static final String	EXECUTION_SEQ_NAME							= "EXECUTION_SEQ";
	/**
	 * Each value names a database sequence. Changing a string points callers at a different
	 * sequence.
	 */
	public static final String	CONFIGURATION_SEQ_NAME						= "CONFIGURATION_SEQ";
	public static final String	PLUGIN_SEQ_NAME								= "PLUGIN_SEQ";
	public static final String	ENDPOINT_SEQ_NAME							= "ENDPOINT_SEQ";
	/**
	 * The value includes the "_NAME" suffix, unlike most sequence values here. The string itself
	 * is what identifies the sequence.
	 */
	public static final String	SUBMITTER_THREAD_SEQ_NAME					= "SUBMITTER_THREAD_SEQ_NAME";
	public static final String	WORKFLOW_VERSION_SEQ_NAME					= "WORKFLOW_VERSION_SEQ";
	/**
	 * As with the submitter thread sequence, the value keeps the "_NAME" suffix.
	 */
	public static final String	WORKFLOW_EXEC_SEQ_NAME						= "WORKFLOW_EXEC_SEQ_NAME";
	public static final String	PROJECT_CONFIGURATION_SEQ_NAME				= "PROJECT_CONFIGURATION_SEQ";
	public static final String	PROJECT_STREAM_TEST_SEQ_NAME				= "PROJECT_STREAM_TEST_SEQ";
	public static final String	APPROVAL_SEQ_NAME							= "APPROVAL_SEQ";
	public static final String	TEMPLATE_SEQ_NAME							= "TEMPLATE_SEQ";
	public static final String	DATALOAD_TRACK_SEQ_NAME						= "DATALOAD_TRACK_SEQ";
	public static final String	PIPELINE_ATTACHMENT_SEQ_NAME				= "PIPELINE_ATTACHMENT_SEQ";
	public static final String	ARA_CONFIGURATION_SEQ_NAME					= "ARA_CONFIGURATION_SEQ";
	public static final String	ARA_EXECUTION_SEQ_NAME						= "ARA_EXECUTION_SEQ";
	public static final String	ARA_GATE_STEP_NUMBER_SEQ_NAME					= "ARA_GATE_STEP_NUMBER_SEQ";
	/**
	 * These sequence names use the spelling PIPIELINE, both in the identifier and in the value.
	 */
	public static final String	PIPIELINE_ROLE_SEQ_NAME						= "PIPIELINE_ROLE_SEQ";
	public static final String	PIPIELINE_ROLE_PERM_SEQ_NAME				= "PIPIELINE_ROLE_PERM_SEQ";
	public static final String	PIPIELINE_ROLE_MEMBER_SEQ_NAME				= "PIPIELINE_ROLE_MEMBER_SEQ";
	public static final String	ACCOUNT_PROVIDER_SEQ_NAME					= "ACCOUNT_PROVIDER_SEQ";
	/**
	 * The credential, webhook, ITS and CMS sequences have no "_NAME" suffix on the identifier, but
	 * they are also sequence names.
	 */
	public static final String CREDENTIAL_SEQ								= "CREDENTIAL_SEQ";
	public static final String WEBHOOK_SEQ									= "WEBHOOK_SEQ";
	public static final String ITS_SEQ										= "ITS_SEQ";
	public static final String CMS_SEQ										= "CMS_SEQ";
	
	public static final String EVENT_SEQ									= "EVENT_SEQ";

	public static final String PACKAGE_NAME_SEQ								= "PACKAGE_NAME_SEQ";

	public static final String NOTIF_TEMPLATE_SEQ							= "NOTIF_TEMPLATE_SEQ";							
	
	public static final String SAVED_QUERY_SEQ								= "SAVED_QUERY_SEQ";
	
	public static final String TAG_SEQ										= "TAG_SEQ";
	
	public static final String CMS_TICKET_SEQ								= "CMS_TICKET_SEQ";
	
	/**
	 * This is the only sequence name in lower case. The value is used exactly as written.
	 */
	public static final String CMS_CONFIG_SEQ_NAME	= "cms_config_seq";

	public static final String ITS_ISSUE_SEQ								= "ITS_ISSUE_SEQ";
	
	public static final String SCM_CHANGE_SEQ								= "SCM_CHANGE_SEQ";

	public static final String SCM_COMMIT_SEQ								= "SCM_COMMIT_SEQ";
	
	public static final String DASHBOARD_SEQ								= "DASHBOARD_SEQ";

	/**
	 * Sequence names for work items and their statuses, comments and attachments.
	 */
	public static final String FLX_WORK_ITEM_SEQ_NAME	= "FLX_WORK_ITEM_SEQ";

	public static final String FLX_WORK_ITEM_STATUS_SEQ_NAME	= "FLX_WORK_ITEM_STATUS_SEQ";

	public static final String FLX_WORK_ITEM_COMMENT_SEQ_NAME	= "FLX_WORK_ITEM_COMMENT_SEQ";

	public static final String ATTACHMENT_SEQ_NAME	= "ATTACHMENT_SEQ";

	/**
	 * Sequence names for blackout windows and their history.
	 */
	public static final String BLACKOUT_WINDOW_SEQ = "BLACKOUT_WINDOW_SEQ";

	public static final String BW_HISTORY_SEQ = "BW_HISTORY_SEQ";
	
	//============================= List Of Values Names =============================
	public static final String	LOV_LIST_NAME_PROPERTY_SET_OWNER_TYPE			= "PROPERTY_SET_OWNER_TYPE";
	/**
	 * "PLUGIN" is also the value of RESOURCE_TYPE_OWNER_PLUGIN. Both constants hold the same
	 * string.
	 */
	public static final String 	PROPERTY_SET_OWNER_PLUGIN 						= "PLUGIN";
	public static final String 	PROPERTY_SET_OWNER_WORKFLOW 					= "WORKFLOW";
	public static final String 	PROPERTY_SET_OWNER_TESTING_TOOL 				= "TESTING_TOOL";
	public static final String 	PROPERTY_SET_OWNER_ITS 							= "ITS";
	public static final String 	PROPERTY_SET_OWNER_CMS 							= "CMS";
	/**
	 * A prefix. A property set name is formed as "TESTING_TOOL_PS_" followed by the tool's name.
	 */
	public static final String	PROPERTY_SET_NAME_PREFIX_TESTING_TOOL = "TESTING_TOOL_PS_";
	/**
	 * Suffixes appended to a name, for example a name X becomes "X_ITS_PS" or "X_CMS_PS".
	 */
	public static final String  PROPERTY_NAME_POST_FIX_ITS 						= "_ITS_PS";
	public static final String  PROPERTY_NAME_POST_FIX_CMS 						= "_CMS_PS";

	
	// used in the endpoint dialog to display the environment variables and property keys for the base directory and java path
	public static final String	RESOURCE_TYPE_OWNER_PLUGIN							= "PLUGIN";

    // max length of some columns in the database							
	public static final int MAX_VARCHAR_LENGTH = 3900;									
																
	// property key sub-type
	public static final String	LOV_LIST_NAME_PROPERTY_KEY_SUBDATATYPE			= "PROPERTY_KEY_SUBDATATYPE";
	
	/**
	 * Scope values for the PROPERTY_SCOPE list of values. INST is the instance module scope.
	 */
	public static final String	LOV_LIST_NAME_PROPERTY_SCOPE					= "PROPERTY_SCOPE";
	public static final String	PROPERTY_SCOPE_ENVINST							= "ENVINST";
	public static final String	PROPERTY_SCOPE_PROJECT							= "PROJECT";
	public static final String	PROPERTY_SCOPE_INST								= "INST"; // Instance module properties
	public static final String	PROPERTY_SCOPE_WORKITEM							= "WORKITEM";

	// build file type
	public static final String PACKAGE_BUILD_TYPE_ALL_FILES_ONLY = "ALL";
	/**
	 * BOTH stands for ALL and PACKAGE together. FDML-25016 covers any other value.
	 */
	public static final String PACKAGE_BUILD_TYPE_PACKAGES_ONLY = "PACKAGE";
    /**
     * These three values are the only build types the constants define.
     */
    public static final String PACKAGE_BUILD_TYPE_BOTH = "BOTH";
    
	// workflow type code
	public static final String	LOV_LIST_NAME_WORKFLOW_TYPE						= "WORKFLOW_TYPE";
	/**
	 * These values come from toString on the project workflow type enum, and status constants
	 * further down use name() instead. Both forms equal the constant identifier only while
	 * toString is not overridden. Any stored or compared strings follow the enum.
	 */
	public static final String	WORKFLOW_TYPE_BUILD								= Project.ProjectWFTypeEnum.BUILD.toString();
	public static final String	WORKFLOW_TYPE_DEPLOY							= Project.ProjectWFTypeEnum.DEPLOY.toString();
	public static final String	WORKFLOW_TYPE_OTHER								= Project.ProjectWFTypeEnum.OTHER.toString();
	public static final String	WORKFLOW_TYPE_UTILITY							= Project.ProjectWFTypeEnum.UTILITY.toString();
	public static final String	WORKFLOW_TYPE_TEST								= Project.ProjectWFTypeEnum.TEST.toString();
	public static final String	WORKFLOW_TYPE_PREDEPLOY							= Project.ProjectWFTypeEnum.PREDEPLOY.toString();
	public static final String	WORKFLOW_TYPE_SYNCSTATE							= Project.ProjectWFTypeEnum.SYNCSTATE.toString();

	// used for workflow drop-downs where the value of DEPLOY-UTILITY should be separated from DEPLOY
	public static final String	PROJECT_WORKFLOW_TYPE_BUILD						= WORKFLOW_TYPE_BUILD;
	/**
	 * These are aliases of the WORKFLOW_TYPE_ values above and hold the same strings. Changing one
	 * changes the other.
	 */
	public static final String	PROJECT_WORKFLOW_TYPE_DEPLOY					= WORKFLOW_TYPE_DEPLOY;
	/**
	 * Derived from the enum in the same way as WORKFLOW_TYPE_TEST, so the two values are always
	 * equal.
	 */
	public static final String	PROJECT_WORKFLOW_TYPE_TEST						= Project.ProjectWFTypeEnum.TEST.toString();
	public static final String	PROJECT_WORKFLOW_TYPE_TEST_DEFINITION			= Project.ProjectWFTypeEnum.TEST_DEFINITION.toString();
	public static final String	PROJECT_WORKFLOW_TYPE_PRE_DEPLOY				= Project.ProjectWFTypeEnum.PREDEPLOY.toString();
	public static final String	PROJECT_WORKFLOW_TYPE_UTILITY					= WORKFLOW_TYPE_UTILITY;

	// types used for applications, release project and in the workflow configuration module
	public static final String	CONFIG_WORKFLOW_TYPE_DEPLOY_UTILITY				= "DEPLOY-UTILITY";
	

	// default version for the workflow XML
	public static final String	WORKFLOW_DEFAULT_VERSION							= "1.0";

	// review requirement variable on the build workflow
	public static final String	WORKFLOW_PREDEPLOY_OUTPUT_REVIEW_REQ				= "FD_REVIEW_REQUIRED";
	
	// review group variable on the build workflow
	public static final String	WORKFLOW_PREDEPLOY_OUTPUT_REVIEW_GROUP				= "FD_REVIEW_GROUP";
	
	/** The name of XML Schema definition for Jaltenix FlexDeploy WorkFlow. */
	public static final String	WORKFLOW_SCHEMA									= "/jaltenix/fd/model/jaxb/workflow/xml/WorkFlow.xsd";
	/** Defines the Main Structured Element for the Workflow. */
	public static final String	WORKFLOW_MAIN_STUCTURED_ELEMENT					= "Step";
	/** Defines the Step Element for the element. */
	public static final String	WORKFLOW_ELEMENT_CHOICE							= "choice";
	/** Defines the steps Element for the elements. */
	public static final String	WORKFLOW_ELEMENT_STEPS							= "Steps";
	/**
	 * This is the ref attribute used in drawing specification. The value
	 * specified for this is used in test case.
	 */
	public static final String	WORKFLOW_ATTRIBUTE_REF							= "ref";

	/** Workflow activity types. */
	public static final String	WORKFLOW_OPERATION_TYPE_ACTIVITY					= "Activity";
	/**
	 * The two operation types, besides Activity.
	 */
	public static final String	WORKFLOW_OPERATION_TYPE_STRUCTURED					= "Structured";

	/** Workflow Execution Status. */
	public static final String	LOV_LIST_NAME_WORKFLOW_EXECUTION_STATUS				= "WORKFLOW_EXECUTION_STATUS";
	/**
	 * The text "Queued" is shared with the folder request status below. The value alone does not
	 * tell which kind of request it belongs to.
	 */
	public static final String	WORKFLOW_EXECUTION_STATUS_QUEUED					= "Queued";
	public static final String	WORKFLOW_EXECUTION_STATUS_SUCCESS					= "Success";
	public static final String	WORKFLOW_EXECUTION_STATUS_FAILURE					= "Failure";
	public static final String	WORKFLOW_EXECUTION_STATUS_RUNNING					= "Running";
	public static final String	WORKFLOW_EXECUTION_STATUS_ALREADY_DEPLOYED			= "AlreadyDeployed";
	public static final String	WORKFLOW_EXECUTION_STATUS_ABORTED					= "Aborted";

	// status values on folder request
	public static final String  FOLDER_REQUEST_STATUS_QUEUED						= "Queued";
	
	/** Notification Type. */
	public static final String	LOV_LIST_NAME_NOTIFICATION_TYPE						= "NOTIFICATION_TYPE";
	/**
	 * Notification types in the NOTIFICATION_TYPE list of values.
	 */
	public static final String	NOTIFICATION_TYPE_EMAIL								= "EMAIL";
	public static final String	NOTIFICATION_TYPE_USER								= "USER";
	public static final String	NOTIFICATION_TYPE_GROUP								= "GROUP";
	public static final String	NOTIFICATION_TYPE_ROLE								= "ROLE";

	/** Workflow Step Types. */
	public static final String	WORKFLOW_STEP_TYPE_ASSIGN							= "Assign";
	/**
	 * Step type names are mixed-case strings and are compared exactly as written.
	 */
	public static final String	WORKFLOW_STEP_TYPE_WAIT								= "Wait";
	public static final String	WORKFLOW_STEP_TYPE_INVOKEWORKFLOW					= "InvokeWorkflow";
	public static final String	WORKFLOW_STEP_TYPE_INVOKEPLUGIN						= "InvokePlugin";
	public static final String	WORKFLOW_STEP_TYPE_WHILE							= "While";
	public static final String	WORKFLOW_STEP_TYPE_IF								= "If";
	public static final String	WORKFLOW_STEP_TYPE_RAISEFAULT						= "RaiseFault";

	// //////////////// TRIGGER TYPES /////////////////////
	
	/** Trigger Type . */
	public static final String	LOV_LIST_TRIGGER_TYPE							= "TRIGGER_TYPE";
	/**
	 * Trigger types in the TRIGGER_TYPE list of values. Duplicate poll, post-build and populate
	 * triggers each have their own error code further down.
	 */
	public static final String	TRIGGER_TYPE_POLL_SCM							= "POLL_SCM";
	public static final String	TRIGGER_TYPE_MANUAL								= "MANUAL";
	public static final String	TRIGGER_TYPE_SCHEDULE							= "SCHEDULE";
	public static final String	TRIGGER_TYPE_POST_BUILD							= "POST_BUILD"; 
	public static final String	TRIGGER_TYPE_WEBHOOK							= "WEBHOOK";
	public static final String	TRIGGER_TYPE_POPULATE							= "POPULATE";
	public static final String	TRIGGER_TYPE_POPULATE_METADATA					= "POPULATE_METADATA";
	
	//////////////////////  OS TYPES ///////////////////////
	/**
	 * connection/OS types for endpoints or FlexFields.
	 */
	public static final String LOV_LIST_CONNECTION_TYPE							= "CONNECTION_TYPE";
	/**
	 * The OS type list name, separate from the connection type list above.
	 */
	public static final String LOV_LIST_OS_TYPE									= "OS_TYPE";


	
	/** The Constant "Running image". */
	public static final String	ICON_RUNNING									= "/images/icons/Running.png";

	/** The Constant "Stopped image". */
	public static final String	ICON_DOWN										= "/images/icons/Stopped.png";

	/** The Constant "Active image". */
	public static final String	ICON_ACTIVE										= "/images/icons/Active.png";

	/** The Constant "In Active image". */
	public static final String	ICON_INACTIVE									= "/images/icons/Inactive.png";

	/** The Constant "Unknown image". */
	public static final String	ICON_UNKNOWN									= "/images/icons/Unknown.png";

	/** The Constant "New Enabled image". */
	public static final String	ICON_CREATE_ENABLED								= "/images/icons/New_ena.png";

	/** The Constant "New Disabled image". */
	public static final String	ICON_CREATE_DISABLED							= "/images/icons/New_dis.png";

	/** The Constant "Edit Enabled image". */
	public static final String	ICON_EDIT_ENABLED								= "/images/icons/Edit_ena.png";

	/** The Constant "Edit Disabled image". */
	public static final String	ICON_EDIT_DISABLED								= "/images/icons/Edit_dis.png";

	/** The Constant "Delete Enabled image". */
	public static final String	ICON_DELETE_ENABLED								= "/images/icons/Delete_ena.png";

	/** The Constant "Delete Disabled image". */
	public static final String	ICON_DELETE_DISABLED							= "/images/icons/Delete_dis.png";

	/** The Constant "Save Enabled image". */
	public static final String	ICON_SAVE_ENABLED								= "/images/icons/Save_ena.png";

	/** The Constant "Save Disabled image". */
	public static final String	ICON_SAVE_DISABLED								= "/images/icons/Save_dis.png";

	/** The Constant "Undo Enabled image". */
	public static final String	ICON_UNDO_ENABLED								= "/images/icons/Undo_ena.png";

	/** The Constant "Undo Disabled image". */
	public static final String	ICON_UNDO_DISABLED								= "/images/icons/Undo_dis.png";
	
	/**
	 * Variables from EvaluationContext that are used for Notification Body and
	 * Subject.
	 */
	public static final String	VAR_FILE_ABSOLUTE_PATH							= "FILE_ABSOLUTE_PATH";
	/**
	 * Variable names placed in the evaluation context for expressions.
	 */
	public static final String	VAR_FILE_PATH									= "FILE_PATH";
	public static final String	VAR_FILE_NAME									= "FILE_NAME";
	public static final String	VAR_FILE_PATH_PREFIX							= "FILE_PATH_PREFIX";
	public static final String	VAR_FILE_EXTENSION								= "FILE_EXTENSION";
	public static final String	VAR_PARENT_FOLDER								= "PARENT_FOLDER";
	// used in evaluation context to access the property hashmap
	public static final String	VAR_PROPERTIES									= "PROPERTIES";
	/**
	 * Further evaluation context variable names, alongside PROPERTIES.
	 */
	public static final String	VAR_OBJECT_TYPE_CODE							= "OBJECT_TYPE_CODE";
	public static final String VAR_ATTRIBUTES									= "ATTRIBUTES";
	
	// If this variable is present in evaluation context script and if it is found to be set to true,
	// then silently read the FILE content when the method evaluateScript is caled.
	public static final String	VAR_FILE_CONTENT								= "FILE_CONTENT";
	/**
	 * A flag variable name, separate from FILE_CONTENT, which holds the content itself.
	 */
	public static final String  VAR_FILE_CONTENT_NEEDED							= "FILE_CONTENT_NEEDED";

	// distinguishes between evaluating the expression in edit mode and create mode (and scm edit mode)
	public static final String	VAR_EVAL_OBJECT_STATE							= "EVAL_OBJECT_STATE";
	/**
	 * The three allowed values for EVAL_OBJECT_STATE.
	 */
	public static final String	VAR_EVAL_OBJECT_STATE_CREATE					= "CREATE";
	public static final String	VAR_EVAL_OBJECT_STATE_EDIT						= "EDIT";
	public static final String	VAR_EVAL_OBJECT_STATE_CREATE_FROM_SCM			= "CREATE_FROM_SCM";
	
	/** The Constant "Encrypted property value returned by server". */
	public static final String	ENCRYPTED_DISPLAY_VALUE							= "*****";

	// ========================================== Plugin Execution Module Constants
	// ============================================
	/** List of values names. */
	public static final String	LOV_LIST_NAME_PLUGIN_EXECUTION_STATUS				= "PLUGIN_EXECUTION_STATUS";

	/** Plugin Execution Status. */
	public static final String	PLUGIN_EXECUTION_STATUS_QUEUED						= PluginExecutionStatus.QUEUED.name();
	/**
	 * name() always returns the enum constant's identifier, for example "QUEUED". Renaming an enum
	 * constant changes this string and breaks any earlier match on the old text.
	 */
	public static final String	PLUGIN_EXECUTION_STATUS_RUNNING						= PluginExecutionStatus.RUNNING.name();
	public static final String	PLUGIN_EXECUTION_STATUS_SUCCESSFUL					= PluginExecutionStatus.SUCCESSFUL.name();
	public static final String	PLUGIN_EXECUTION_STATUS_FAILED						= PluginExecutionStatus.FAILED.name();
	public static final String	PLUGIN_EXECUTION_STATUS_ABORTED						= PluginExecutionStatus.ABORTED.name();

	/** Request Status used for Release Snapshots, Pipleine Execitions etc. */
	public static final String	REQUEST_STATUS_INITIATED							= RequestStatusEnum.INITIATED.name();
	public static final String	REQUEST_STATUS_PENDING_APPROVAL						= RequestStatusEnum.PENDING_APPROVAL.name();
	public static final String	REQUEST_STATUS_SCHEDULED							= RequestStatusEnum.SCHEDULED.name();
	public static final String	REQUEST_STATUS_REJECTED								= RequestStatusEnum.REJECTED.name();
	public static final String	REQUEST_STATUS_READY								= RequestStatusEnum.READY.name();
	public static final String	REQUEST_STATUS_SUBMITTED							= RequestStatusEnum.SUBMITTED.name();
	public static final String	REQUEST_STATUS_COMPLETED							= RequestStatusEnum.COMPLETED.name();
	public static final String	REQUEST_STATUS_FAILED								= RequestStatusEnum.FAILED.name();
	public static final String	REQUEST_STATUS_ABORTED								= RequestStatusEnum.ABORTED.name();

	// ========================================== Configuration Module Constants
	// ============================================
	/** List of values names for SCM endpoints. */
	public static final String	LOV_LIST_SCM_TYPE									= "SCM_TYPE";

	/** SCM Types. */
	public static final String	SCM_TYPE_NONE										= SCMTypeEnum.NONE.name();
	public static final String	SCM_TYPE_SVN										= SCMTypeEnum.SVN.name();
	public static final String	SCM_TYPE_GIT										= SCMTypeEnum.GIT.name();
	public static final String	SCM_TYPE_CVS										= SCMTypeEnum.CVS.name();
	public static final String	SCM_TYPE_TFVC										= SCMTypeEnum.TFVC.name();
	public static final String	SCM_TYPE_PERF										= SCMTypeEnum.PERF.name();
	public static final String	SCM_TYPE_CCUCM										= SCMTypeEnum.CCUCM.name();
	public static final String	SCM_TYPE_PVCS										= SCMTypeEnum.PVCS.name();
	public static final String	SCM_TYPE_SURROUND									= SCMTypeEnum.SURROUND.name();

	/** SCM Type Descriptions. */
	public static final String	SCM_SVN_DESCRIPTION									= "Apache open source version control system";
	/**
	 * Display descriptions. Each one is paired with an SCM type above only by name.
	 */
	public static final String	SCM_GIT_DESCRIPTION									= "Open source, distributed version control system";
	public static final String	SCM_CVS_DESCRIPTION									= "Open source version control system (Concurrent Versions System)";
	public static final String	SCM_TFVC_DESCRIPTION								= "Microsoft TFS centralized version control system (Team Foundation Version Control)";
	public static final String	SCM_PERF_DESCRIPTION								= "Helix version control system";
	public static final String	SCM_CCUCM_DESCRIPTION								= "IBM Rational Software version control system (ClearCase Unified Change Management)";
	public static final String	SCM_PVCS_DESCRIPTION								= "Version control system by Serena Software Inc.";
	public static final String	SCM_FILE_DESCRIPTION								= "Source from file system";
	public static final String	SCM_OIC_DESCRIPTION									= "Source control repository for Oracle Integration Cloud";
	public static final String	SCM_SURROUND_DESCRIPTION							= "Surround version control system by Perforce";

	/** Default property set names per SCM type. */
	public static final String	SVN_DEFAULT_PS										= SCM_TYPE_SVN + "_DEFAULT_PS";
	public static final String	GIT_DEFAULT_PS										= SCM_TYPE_GIT + "_DEFAULT_PS";
	public static final String	CVS_DEFAULT_PS										= SCM_TYPE_CVS + "_DEFAULT_PS";
	public static final String	TFVC_DEFAULT_PS										= SCM_TYPE_TFVC + "_DEFAULT_PS";
	public static final String	PERF_DEFAULT_PS										= SCM_TYPE_PERF + "_DEFAULT_PS";
	public static final String	CCUCM_DEFAULT_PS									= SCM_TYPE_CCUCM + "_DEFAULT_PS";
	public static final String	PVCS_DEFAULT_PS										= SCM_TYPE_PVCS + "_DEFAULT_PS";
	public static final String	SURROUND_DEFAULT_PS									= SCM_TYPE_SURROUND + "_DEFAULT_PS";

	/** List of Values names for Instance module. */
	public static final String	INSTANCE_SUBGROUP_AWS								= "AWS";
	/**
	 * Subgroup values use mixed case (for example "Azure", "DellBoomi"), unlike the upper-case SCM
	 * subgroups. Lookups need the exact case.
	 */
	public static final String 	INSTANCE_SUBGROUP_Azure 							= "Azure";
	public static final String 	INSTANCE_SUBGROUP_AZURE_DEVOPS 						= "AzureDevOps";
	public static final String 	INSTANCE_SUBGROUP_GCP 								= "GCP";
	public static final String	INSTANCE_SUBGROUP_OCI								= "OCI";
	public static final String 	INSTANCE_SUBGROUP_OIC 								= "OIC";
	public static final String	INSTANCE_SUBGROUP_OVB								= "OVB";
	public static final String 	INSTANCE_SUBGROUP_APG 								= "Apigee";
	public static final String 	INSTANCE_SUBGROUP_OAP 								= "OracleAPI";
	public static final String 	INSTANCE_SUBGROUP_Boomi 							= "DellBoomi";
	public static final String   INSTANCE_SUBGROUP_SF 								= "Salesforce";
	public static final String   INSTANCE_SUBGROUP_SLACK 							= "Slack";
	public static final String   INSTANCE_SUBGROUP_MICROSOFT_TEAMS 					= "MicrosoftTeams";
	public static final String 	INSTANCE_SUBGROUP_K8S_API 							= "KubernetesAPI";
	public static final String	INSTANCE_SUBGROUP_DOCKER_API 						= "DockerAPI";
	public static final String	INSTANCE_SUBGROUP_DOCKER_REGISTRY 					= "DockerRegistry";
	public static final String 	INSTANCE_SUBGROUP_OCC 								= "OCC";
	public static final String 	INSTANCE_SUBGROUP_OC 								= "OpenShift";
	public static final String 	INSTANCE_SUBGROUP_ORACLE_FSM 						= "OracleFSM";
	public static final String 	INSTANCE_SUBGROUP_ORACLE_EPM 						= "OracleEPM";
	public static final String 	INSTANCE_SUBGROUP_ORACLE_CPQ 						= "OracleCPQ";
	public static final String   INSTANCE_SUBGROUP_JENKINS 							= "Jenkins";
	public static final String   INSTANCE_SUBGROUP_ARTIFACTORY 						= "Artifactory";
	public static final String   INSTANCE_SUBGROUP_NEXUS 							= "Nexus";
	public static final String   INSTANCE_SUBGROUP_SONARQUBE 						= "SonarQube";
	public static final String   INSTANCE_SUBGROUP_ACUNETIX 						= "Acunetix";
	public static final String   INSTANCE_SUBGROUP_CHECKMARX 						= "Checkmarx";

	public static final String	INSTANCE_GROUP_SCM									= "SCM";
	/**
	 * The SCM subgroups reuse the SCM type strings. A subgroup and its SCM type therefore always
	 * compare equal, and a type value can be used directly as a subgroup.
	 */
	public static final String	INSTANCE_SUBGROUP_SVN								= SCM_TYPE_SVN;
	public static final String	INSTANCE_SUBGROUP_GIT								= SCM_TYPE_GIT;
	public static final String	INSTANCE_SUBGROUP_TFVC								= SCM_TYPE_TFVC;
	public static final String	INSTANCE_SUBGROUP_CVS								= SCM_TYPE_CVS;
	public static final String	INSTANCE_SUBGROUP_PERF								= SCM_TYPE_PERF;
	public static final String	INSTANCE_SUBGROUP_CCUCM								= SCM_TYPE_CCUCM;
	public static final String	INSTANCE_SUBGROUP_PVCS								= SCM_TYPE_PVCS;
	public static final String	INSTANCE_SUBGROUP_SURROUND							= SCM_TYPE_SURROUND;
	/**
	 * Instance group codes. SCM subgroups belong under the SCM group, and the others under the
	 * groups listed here.
	 */
	public static final String	INSTANCE_GROUP_TEST									= "TEST";
	/** Group used on the Instance Screen. */
	public static final String	INSTANCE_GROUP_ITS									= "ITS";
	public static final String	INSTANCE_GROUP_CMS									= "CMS";
	public static final String	INSTANCE_GROUP_CLOUD								= "CLOUD";
	public static final String	INSTANCE_GROUP_ARTIFACTREPO							= "ARTIFACTREPO";
	public static final String	INSTANCE_GROUP_CISERVER								= "CISERVER";
	public static final String	INSTANCE_GROUP_SCANTOOL								= "SCANTOOL";
	public static final String	INSTANCE_GROUP_MESSAGING							= "MESSAGING";
	public static final String	INSTANCE_GROUP_CONTAINERS							= "CONTAINERS";
	public static final String	INSTANCE_GROUP_OTHERTOOLS							= "OTHERTOOLS";
	
	/** Task Status. */
	public static final String TASK_STATUS_PENDING = TaskStatusEnum.PENDING.name();
	public static final String TASK_STATUS_APPROVED = TaskStatusEnum.APPROVED.name();
	public static final String TASK_STATUS_REJECTED = TaskStatusEnum.REJECTED.name();
	public static final String TASK_STATUS_VOIDED = TaskStatusEnum.VOIDED.name();

	/** Approval Options for Rejected options followed by a release snapshot can be started. */
	public static final String APPROVAL_OPTION_NOCHANGE = "NOCHANGE";
	/**
	 * The two choices offered after a rejection.
	 */
	public static final String APPROVAL_OPTION_NEXTWINDOW = "NEXTWINDOW";

	/** Pipeline attachment types. */
	public static final String PIPELINE_ATTACHMENT_FILE = PipelineAttachmentTypeEnum.FILE.name();
	public static final String PIPELINE_ATTACHMENT_NOTE = PipelineAttachmentTypeEnum.NOTE.name();

    /** Change ticket scopes - these appear as CLI create-ticket commands */
    public static final String CMS_TICKET_SCOPE_STAGE = "STAGE";
    /**
     * Ticket scopes, besides STAGE.
     */
    public static final String CMS_TICKET_SCOPE_PROJECT_PACKAGE = "PROJECT_PACKAGE";

	// internal error code for REST API service wrappers
	public static final String MESSAGE_WRAPPER_ERROR_CODE = "MESSAGE_WRAPPER";

	// ========================================== Exception codes ============================================

	/**
	 * Message codes constants
	 */
	public static final String	FDML_00000										= "FDML-00000";

	// ========================================== Workflow Module Exception Codes ============================

	public static final String	FDML_00001										= "FDML-00001";
	/**
	 * These codes are numbered in sequence from FDML-00000.
	 */
	public static final String	FDML_00002										= "FDML-00002";
	public static final String	FDML_00003										= "FDML-00003";

	/**
	 * Message code that specifies that there is no workflow active for the version.
	 */
	public static final String	EXC_WORKFLOW_VERSION_DELETE_NOT_ALLOWED 		= "FDML-00004";

	/**
	 * Message code that specifies a workflow version exception that indicates that the attempted workflow version
	 * activation is invalid.
	 */
	public static final String EXC_INVALID_ACTIVE_WORKFLOW_VERSION 				= "FDML-00005";

	/** Used for disallowing workflow deletion because it has version records. */
	public static final String	EXC_WORKFLOW_DELETE_NOT_ALLOWED 				= "FDML-00006";

	/**
	 * Message code that specifies a workflow exception that indicates that the workflow already exists.
	 */
	public static final String EXC_WORKFLOW___WORKFLOWNAME___ALREADY_EXISTS 	= "FDML-00007";

	/** Used when a workflow's start time falls just before current time. */
	public static final String	EXC_WORKFLOW_START_TIME_MUST_BE_IN_FUTURE 		= "FDML-00008";

	/** Used when a new workflow execution status is not valid. */
	public static final String EXC_WORKFLOW_EXECUTION_STATUS___WFEXESTATUS___IS_NOT_VALID = "FDML-00009";

	/** Error message when the workflow type is not valid. */
	public static final String EXC_WORKFLOW_TYPE___WORKFLOWTYPE___IS_NOT_VALID	= "FDML-00010";

	/**
	 * Error message when the workflow request has no workflow inputs XML data to parse.
	 */
	public static final String EXC_WORKFLOW_NO_XML_DATA							= "FDML-00011";

	/** Used for message when parsing of workflow inputs XML fails. */
	public static final String EXC_PARSE_FAILED_FOR_WORKFLOW					= "FDML-00012";

	/** Used for error occurring when attempting to read the workflow operations. */
	public static final String EXC_WORKFLOW_OPERATIONS_READ_ERROR				= "FDML-00013";

	/** Used for error occurring when attempting to read the workflow execution steps. */
	public static final String EXC_WORKFLOW_EXECUTION_STEPS_READ_ERROR			= "FDML-00014";

	/** Used for messages when active workflow is missing. */
	public static final String EXC_NO_ACTIVE_WORKFLOW							= "FDML-00015";

	// ========================================== Project Module Exception Codes ============================


	/** Allow only one workflow of the type for the project. */
	public static final String	EXC_MORE_THAN_ONE_PROJ_WF_PER_TYPE				= "FDML-00100";

	/**
	 * Used for error when an attempt is made to delete an application that has project versions.
	 */
	public static final String EXC_PROJECT_DELETE_NOT_ALLOWED					= "FDML-00101";

	/** Used for disallowing workflow deletion because it has instance records. */
	public static final String EXC_PROJECT_WF_DELETE_NOT_ALLOWED 				= "FDML-00102";

	/**
	 * Project error codes in the FDML-001xx range. Code numbers are not in numeric order in this
	 * block.
	 */
	public static final String EXC_PROJECT___FOLDERID_____PROJECTNAME___ALREADY_EXISTS = "FDML-00103";

	/**
	 * Error code for a project workflow that already exists.
	 */
	public static final String EXC_PROJECT_WORKFLOW___PROJECTID_____WORKFLOWID___ALREADY_EXISTS = "FDML-00105";

	public static final String EXC_PROJECT_WORKFLOW_INSTANCE___PROJECTWORKFLOWID_____INSTANCEID___ALREADY_EXISTS = "FDML-00106";

	public static final String	EXC_WORKFLOW_TYPE___PROJWORKFLOWTYPE___IS_NOT_VALID = "FDML-00107";

	public static final String	EXC_PROJECT_DEPLOY_PRIORITY_NOT_IN_RANGE = "FDML-00108";

	/**
	 * Used for deploy/build release where still None set for the deploy/build version. Error is specific to the
	 * project.
	 */
	public static final String EXC_NO_ACTIVE_PROJECT_VERSION_FOR_DEPLOY_REQUEST	= "FDML-00113";

	/**
	 * Used for deploy/build release where project's status needs to be ACTIVE is specific to the project version.
	 */
	public static final String EXC_PROJECT_MUST_BE_ACTIVE_FOR_BUILD_OR_DEPLOY_REQUEST = "FDML-00114";

	/**
	 * Error codes for requests on projects that are not fully set up. Some codes (00192, 00195)
	 * sit out of numeric order.
	 */
	public static final String EXC_PROJECT_NOT_CONFIGURED_FOR_BUILD_OR_DEPLOY_REQUEST = "FDML-00115";

	public static final String EXC_PROJECT_BUILD_WORKFLOW_NOT_ACTIVATED 		= "FDML-00116";

	public static final String EXC_PROJECT_DEPLOY_WORKFLOW_NOT_ACTIVATED		= "FDML-00117";

	public static final String EXC_PROJECT_UTILITY_WORKFLOW_NOT_ACTIVATED		= "FDML-00192";

	public static final String EXC_PROJECT_PRE_DEPLOY_WORKFLOW_NOT_ACTIVATED		= "FDML-00195";

	public static final String EXC_ATLEAST_ONE_INSTANCE_REQUIRED_FOR_WF_REQUEST	= "FDML-00118";

	public static final String EXC_ENVIRONMENT_REQUIRED_FOR_WF_REQUEST			= "FDML-00119";

	/** Application/Folder error messages that mirror the project messages. */
	public static final String EXC_NO_ACTIVE_FOLDER_VERSION_FOR_DEPLOY_REQUEST	= "FDML-00120";
	/**
	 * These error codes match the project codes above, but apply to folders and applications.
	 */
	public static final String EXC_FOLDER_MUST_BE_ACTIVE_FOR_BUILD_OR_DEPLOY_REQUEST = "FDML-00121";
	public static final String EXC_PROJECT_VERSION_REQUIRED_FOR_DEPLOY_REQUEST	= "FDML-00122";
	public static final String EXC_ENVIRONMENT_REQUIRED_FOR_APP_REQUEST			= "FDML-00123";
	public static final String EXC_FOLDER_VERSION_REQUIRED_FOR_DEPLOY_REQUEST	= "FDML-00124";
	public static final String EXC_FOLDER_MUST_BE_APPLICATION_FOR_BUILD_OR_DEPLOY_REQUEST = "FDML-00125";
	public static final String EXC_APPLICATION_MUST_HAVE_ONE_ACTIVE_PROJECT_BUILD_OR_DEPLOY_REQUEST = "FDML-00126";
	public static final String EXC_PROJECT_WORKFLOW_DOES_NOT_HAVE_ACTIVE_VERSION = "FDML-00127";

	public static final String EXC_PARENT_MUST_BE_ACTIVE_FOR_PROJECT_TO_BE_ACTIVE = "FDML-00128";
	public static final String EXC_BUILD_VERSION_SELECTED_FOR_DEPLOYMENT_HAS_INACTIVE_PROJECT = "FDML-00129";


	/**
	 * Stream and trigger validation error codes.
	 */
	public static final String	EXC_PROJECT_STREAM_ALREADY_EXISTS 			= "FDML-00130";

	public static final String	EXC_SCM_TYPE_NOT_VALID						= "FDML-00131";
	public static final String	EXC_TRIGGER_TYPE_NOT_VALID					= "FDML-00132";
	public static final String	EXC_TRIGGER_INTERVAL_MINS_NOT_VALID 		= "FDML-00133";

	public static final String	EXC_BUILD_WORKFLOW_MUST_BE_SELECTED_IF_INSTANCE_IS_SELECTED = "FDML-00134";
	public static final String	EXC_DEPLOY_WORKFLOW_MUST_BE_SELECTED_IF_INSTANCE_IS_SELECTED = "FDML-00135";
	public static final String	EXC_DEPLOY_WORKFLOW_MUST_BE_SELECTED_IF_PREDEPLOY_IS_SELECTED = "FDML-00196";
	public static final String	EXC_UTILITY_WORKFLOW_MUST_BE_SELECTED_IF_INSTANCE_IS_SELECTED = "FDML-00138";

	public static final String	EXC_STREAM_DELETE_NOT_ALLOWED 				= "FDML-00136";

	public static final String	EXC_PROJECT_NOT_CONFIGURED_WITH_ACTIVE_INSTANCE = "FDML-00137";

	public static final String	EXC_WORKFLOW_TYPE_WORKFLOW_MUST_BE_SELECTED_IF_INSTANCE_IS_SELECTED = "FDML-00139";

	public static final String EXC_ONLY_ONE_INSTANCE_FOR_BUILD					= "FDML-00140";

	public static final String	EXC_INVALID_WORKFLOW_TYPE					= "FDML-00141";

	public static final String	EXC_DUPLICATE_POLL_SCM_TRIGGER_FOR_STREAM 	= "FDML-00145";
	/**
	 * Identifiers in the form FDML_nnnnn repeat the number of their value, for example FDML-00146.
	 */
	public static final String	FDML_00146_PR_AM__ERR_JAXB_SCM_CHANGES 		= "FDML-00146";
	public static final String	FDML_00147_PR_AM__ERR_CONV_SCM_CHANGE_DATE 	= "FDML-00147";
	public static final String	EXC_MISSING_CRON_EXPRESSION_FOR_PROJECT_TRIGGER	= "FDML-00148";
	public static final String	EXC_MISSING_INTERVAL_MINUTES_FOR_PROJECT_TRIGGER = "FDML-00149";
	public static final String	FDML_00150_PR_AM__ERR_JAXB_CI_TRIGGER_INPUTS = "FDML-00150";
	public static final String	EXC_VERSION_SYNTAX_SCRIPT_INVALID_FOR_STREAM = "FDML-00151";
	public static final String	EXC_SCM_TYPE_NOT_SUPPORTTED_FOR_POLLING = "FDML-00152";
	public static final String	FDML_00153_PR_AM__ERR_JAXB_LOG_POINTS = "FDML-00153";
	public static final String	EXC_INVALID_ENVIRONMENT_FOR_WF_REQUEST = "FDML-00154";
	public static final String EXC_INVALID_WF_VERSION_OVERRIDE = "FDML-00155";
	public static final String EXC_INVALID_PROJECT_VERSION = "FDML-00156";
	public static final String EXC_INVALID_INSTANCE_CODE = "FDML-00157";

	public static final String EXC_WORKFLOW_REQUEST_NOT_FOUND = "FDML-00158";

	/**
	 * These two identifiers have no EXC_ prefix but hold FDML codes like the rest.
	 */
	public static final String MULTIPLE_POST_BUILD_TRIGGERS = "FDML-00159";
	public static final String ERROR_TRIGGERING_POST_BUILD = "FDML-00160";

	
	/** SCM attribute validation. */
	public static final String EXC_SCM_ATTRIBUTE_IS_REQUIRED					= "FDML-00161";
	public static final String EXC_SCM_ATTRIBUTE_SCRIPT_INVALID					= "FDML-00162";

	/** Application's parent must be an application in application version module. */
	public static final String EXC_PROJECT_PARENT_MUST_BE_APPLCIATION			= "FDML-00163";

	/**
	 * Flexfield and project version validation error codes.
	 */
	public static final String	EXC_PROJ_VER_NOT_FOUND_FOR_TEST 					= "FDML-00164";
	public static final String	EXC_CUSTOM_VALIDATION_FAILED_FOR_FLEXFIELD 			= "FDML-00165";
	public static final String	EXC_LENGTH_VALIDATION_FAILED_FOR_FLEXFIELD 			= "FDML-00166";
	public static final String	EXC_MIN_VALIDATION_FAILED_FOR_FLEXFIELD 			= "FDML-00167";
	public static final String	EXC_MAX_VALIDATION_FAILED_FOR_FLEXFIELD 			= "FDML-00168";
	public static final String	EXC_PROJECT_VER_ALREADY_DEPLOYED 				= "FDML-00169";
	public static final String	EXC_CUSTOM_VALIDATION_FAILED_FOR_FLEXFIELD_NO_ERROR_MESSAGE = "FDML-00170";
	public static final String EXC_PROJECT_VERSION_ALREADY_EXISTS 				= "FDML-00171";

	public static final String EXC_PROJECT_OBJECT_PATH_ALREADY_EXISTS 			= "FDML-00172";

	// message used for partial project deployment configuration (only available for DEPLOY projects):
	public static final String EXC_PROJECT_TYPE_REQUIRED_FOR_PARTIAL_DEPLOYMENTS = "FDML-00173";

	// message used when there is a conflict in the packages (files/artifacts required for the deployment)
	// that have already been deployed in another request:
	public static final String EXC_PARTIAL_DEPLOY_PACKAGE_CONFLICT_EXCEPTION   = "FDML-00174";

	// message used when there is a conflict in the packages (files/artifacts required for the deployment)
	// that have already been deployed in another request:
	public static final String EXC_PARTIAL_DEPLOY_ALREADY_DEPLOYED_EXCEPTION   = "FDML-00175";

	// message used when a partial deployment request is run at the application level, which is not supported
	public static final String EXC_PARTIAL_DEPLOY_APPLICATION_LEVEL_REQUEST_NOT_ALLOWED = "FDML-00176";

	// message used when no files selected for the partial deployment request and requestFromTreeView() method from GUI is used
	public static final String EXC_PARTIAL_DEPLOY_NO_FILE_SELECTED   			= "FDML-00177";

	/**
	 * Workflow input and flexfield validation error codes.
	 */
	public static final String EXC_WORKFLOW_NOT_ACTIVE							= "FDML-00179";

	public static final String EXC_MISSING_REQUIRED_VALUE_FOR_WORKFLOW_INPUT	= "FDML-00180";
	public static final String EXC_VALUE_NOT_IN_RANGE_FOR_WORKFLOW_INPUT		= "FDML-00181";
	public static final String EXC_VALIDATION_SCRIPT_FAILED_FOR_WORKFLOW_INPUT 	= "FDML-00182";
	public static final String EXC_MISSING_REQUIRED_VALUE_FOR_FLEXFIELD			= "FDML-00183";

	public static final String EXC_NO_ACTIVE_PROJECT_VERSION_FOR_UTILITY_REQUEST= "FDML-00184";
	public static final String EXC_NO_NON_UTILITY_PROJECT_FOR_REQUEST			= "FDML-00185";
	public static final String EXC_WORKFLOW_VERSION_DOES_NOT_EXIST 				= "FDML-00186";
	public static final String EXC_VALUE_NOT_IN_RANGE_FOR_STAGE_EXEC_INFO_FLEXFIELD = "FDML-00187";
	public static final String EXC_VALIDATION_SCRIPT_FAILED_STAGE_EXEC_INFO_FLEXFIELD = "FDML-00188";
	public static final String EXC_VALUE_NOT_IN_RANGE_FOR_STAGE_EXEC_INFO_WORKFLOW_INPUT = "FDML-00189";
	public static final String EXC_VALIDATION_SCRIPT_FAILED_STAGE_EXEC_INFO_WORKFLOW_INPUT = "FDML-00190";

	public static final String EXC_FLEXFIELD_VALIDATION_INVALID_NUMBER			= "FDML-00191";
	public static final String EXC_NO_SCM_PROJ_CHANGES							= "FDML-00193";
	public static final String EXC_PACKAGE_NAME_SYNTAX_NOT_VALID				= "FDML-00194";
	
	public static final String EXC_PROJECT_NOT_PARTIAL_POPULATE_TRIGGER			= "FDML-00197";
	public static final String EXC_DUPLICATE_POPULATE_TRIGGER					= "FDML-00198";
	public static final String EXC_DUPLICATE_POPULATE_METADATA_TRIGGER			= "FDML-00199";

	// Errors used for populate operation:
	public static final String EXC_ROJECTNAME_ALREADY_EXISTS					= "FDML-00529"; // same as EXC_PROJECT___FOLDERID_____PROJECTNAME___ALREADY_EXISTS
	/**
	 * Populate error codes in the FDML-0053x range, which follows the property set codes.
	 */
	public static final String EXC_PARTIAL_ALL_DEPLOY_NO_FILES					= "FDML-00530";
	public static final String EXC_POPULATE_FAILED								= "FDML-00531";
	public static final String EXC_CMS_CREATE_TICKET_FAILED                     = "FDML-00532";
	// ========================================== Property Set Module Exception Codes
	// ============================
	public static final String EXC_VALUE_NOT_AS_PER_DATATYPE 					= "FDML-00501";

	/**
	 * Used for error when an attempt is made to delete a property key definition that has property values.
	 */
	public static final String EXC_PROPERTY_KEY_DEF_DELETE_NOT_ALLOWED 			= "FDML-00502";

	/**
	 * Used for error when an attempt is made to delete a property set that has property keys.
	 */
	public static final String EXC_PROPERTY_SET_DELETE_NOT_ALLOWED 				= "FDML-00503";

	/**
	 * Property set and property key error codes in the FDML-005xx range.
	 */
	public static final String	EXC_PROPERTY_SET_NAME___PROPERTYSETNAME___ALREADY_EXISTS = "FDML-00504";

	/** Message code that specifies a property set exception that indicates that the property set owner is not valid. */
	public static final String	EXC_OWNER_TYPE___OWNERTYPE___IS_NOT_VALID		= "FDML-00505";

	public static final String EXC_PROPERTY_KEY_NAME___PROPERTYKEYNAME___ALREADY_EXISTS = "FDML-00507";

	public static final String EXC_ENCRYPTED_FLAG_VALUE_MUST_BE_EITHER__Y__OR__N = "FDML-00508";

	public static final String EXC_PROPERTY_KEY_DATA_TYPE___PROPERTYKEYDATATYPE___IS_NOT_VALID = "FDML-00509";

	public static final String EXC_PROPERTY_KEY_SUB_TYPE___PROPERTYKEYSUBTYPE___IS_NOT_VALID = "FDML-00510";

	public static final String EXC_KEY_NAME_MUST_START_WITH_LETTER				= "FDML-00511";

	public static final String EXC_PROPERTY_SCOPE___PROPSCOPE___IS_NOT_VALID = "FDML-00512";

	public static final String EXC_PROPERTY_MUST_HAVE_PROJECT_OR_ENVINST		= "FDML-00513";

	public static final String EXC_UPLOAD_PROPERTY_LIST_MUST_HAVE_ATLEAST_ONE_PROPERTY = "FDML-00514";

	public static final String EXC_PROPERTY_SET_NOT_FOUND_FOR_UPLOAD			= "FDML-00516";

	public static final String EXC_PROPERTY_KEY_MUST_HAVE_ATLEAST_ONE_VALUE_ROW = "FDML-00517";
	
	public static final String EXC_PROPERTY_KEY_NAME_MUST_BE_UPPERCASE		 	= "FDML-00518";

	public static final String EXC_VALUE_NOT_IN_RANGE							= "FDML-00519";
	
	public static final String EXC_INVALID_URL_VALUE							= "FDML-00520";

	public static final String EXC_INVALID_DIRECTORY_VALUE						= "FDML-00521";
	
	public static final String EXC_VALUE_INVALID_LENGTH							= "FDML-00522";
	
	public static final String EXC_VALUE_CUSTOM_VALIDATION_FAILED				= "FDML-00523";
	
	/** Returned by property manager when there is an expression syntax error in the metadata. */
	public static final String	EXC_VALUE_EXPRESSION_NOT_VALID 					= "FDML-00524";
	/** Returned by property manager when property definition default value has an expression syntax error. */
	public static final String	EXC_PROPERTY_KEY_DEF_DEFAULT_VALUE_EXPRESSION_NOT_VALID = "FDML-00525";
	/** Thrown by property manager if a REST property update doesn't comply with property definition. */
	public static final String	EXC_REST_PROPERTY_KEY_VALUE_DOES_NOT_MATCH_DATA_TYPE 
																				= "FDML-00526";
	/**
	 * Required-value error codes for project properties and their overrides.
	 */
	public static final String EXC_VALUE_IS_REQUIRED_FOR_PROJECT_PROPERTY 		= "FDML-00527";
	public static final String EXC_VALUE_IS_REQUIRED_FOR_PROJECT_PROPERTY_OVERRIDE = "FDML-00528";

	// ========================================== Plugin Module Exception Codes ================================
	public static final String EXC_PLUGIN_VERSION_DELETE_NOT_ALLOWED 			= "FDML-01000";

	/**
	 * Plugin error codes in the FDML-010xx range.
	 */
	public static final String EXC_INVALID_ACTIVE_PLUGIN_VERSION 				= "FDML-01001";

	/**
	 * Used for error when an attempt is made to delete a plugin that has versions.
	 */
	public static final String EXC_PLUGIN_DELETE_NOT_ALLOWED 					= "FDML-01002";

	/** Thrown by plugin manager on plugin name duplication. */
	public static final String	EXC_PLUGIN_NAME_ALREADY_EXISTS 					= "FDML-01003";
	public static final String EXC_PLUGIN_VERSION_ALREADY_EXISTS 				= "FDML-01004";
	/** Thrown by plugin manager on plugin version jar duplication. */
	public static final String	EXC_PLUGIN_JAR_FILE__PLUGINJARFILE__ALREADY_EXISTS = "FDML-01006";
	/** Thrown by plugin manager on plugin execution output duplication. */
	public static final String	EXC_PLUGIN_EXECUTION_OUTPUT___PLUGINEXECID_____ENDPOINTID_____OUTPUTKEY___ALREADY_EXISTS = "FDML-01007";
	/** Thrown by plugin manager on plugin execution status is invalid. */
	public static final String	EXC_PLUGIN_EXECUTION_STATUS___STATUS___IS_NOT_VALID = "FDML-01008";


	/** Thrown by plugin manager on get for plugin if not found. */
	public static final String EXC_PLUGIN_NOTFOUND_FOR_NAME = "FDML-01009";
	/** Thrown by plugin manager on get for active plugin version  if not found. */
	public static final String EXC_PLUGIN_ACTIVE_VERSION_NOTFOUND_FOR_NAME 		= "FDML-01010";
	/** Thrown by plugin manager on getActiveVersionForPluginName() found but no zip data is set. */
	public static final String EXC_PLUGIN_ACTIVE_VERSION_HAS_NO_ZIPDATA_FOR_NAME = "FDML-01011";

	/** Property key name is not found. */
	public static final String EXC_PROPERTY_KEY_NAME_NOT_FOUND					= "FDML-01012";
	/**
	 * Plugin image, type and credential error codes.
	 */
	public static final String EXC_PLUGIN_IMAGE_NAME_IS_EMPTY 					= "FDML-01013";
	public static final String EXC_PLUGIN_TYPE_NOT_SUPPORTED 					= "FDML-01014";
	public static final String EXC_PLUGIN_PASSWORD_CRED_ID_NOT_FOUND 			= "FDML-01015";
	public static final String EXC_PLUGIN_PASSPHRASE_CRED_ID_NOT_FOUND 			= "FDML-01016";

	// ========================================== Environment Module Exception Codes ============================
	/**
	 * Used for error when an attempt is made to delete an environment that has instances.
	 */
	public static final String EXC_ENVIRONMENT_DELETE_NOT_ALLOWED 				= "FDML-01500";

	/*
	 * Message code that specifies an environment exception that indicates that environment code is already in use
	 */
	public static final String EXC_ENVIRONMENT_CODE___ENVCOD___ALREADY_EXISTS 	= "FDML-01501";

	/*
	 * Message code that specifies an environment exception that indicates that environment name is already in use
	 */
	public static final String EXC_ENVIRONMENT_NAME___INSTNAME___ALREADY_EXISTS = "FDML-01502";

	// ========================================== Instance Module Exception Codes ============================
	/**
	 * Used for error when an attempt is made to delete an instance that has environments instances.
	 */
	public static final String EXC_INSTANCE_DELETE_NOT_ALLOWED 					= "FDML-02000";

	/*
	 * Message code that specifies an instance exception that indicates that instance code is already in use
	 */
	public static final String EXC_INSTANCE_CODE___ENVCOD___ALREADY_EXISTS 		= "FDML-02001";

	/*
	 * Message code that specifies an instance exception that indicates that instance name is already in use
	 */
	public static final String EXC_INSTANCE_NAME___INSTNAME___ALREADY_EXISTS 	= "FDML-02002";
	
	
	/*
	 * Message codes that specify a specify an internal CMS  cannot be updated or deleted
	 */
	public static final String EXC_INTERNAL_CMS_CAN_NOT_BE_UPDATED_OR_DELETED 	= "FDML-02015";
	/**
	 * Internal CMS error codes. They pair with the internal CMS instance code defined at the top.
	 */
	public static final String EXC_ONLY_ONE_INTERNAL_CMS_ALLLOWED  				= "FDML-02016";

	// ========================================== Folder Module Exception Codes ============================
	/**
	 * Used for error when an attempt is made to delete a folder that has versions.
	 */
	public static final String EXC_FOLDER_DELETE_NOT_ALLOWED 					= "FDML-02500";

	/**
	 * Folder error codes in the FDML-025xx range.
	 */
	public static final String EXC_FOLDER___PARENTID_____FOLDERNAME___ALREADY_EXISTS = "FDML-02501";

	public static final String EXC_FOLDER_VERSION___FOLDERID____FOLDERVERSION___ALREADY_EXISTS = "FDML-02502";

	public static final String	EXC_PARENT_FOLDER_MANDATORY 					= "FDML-02503";

	public static final String	EXC_PARENT_FOLDER_CAN_NOT_BE_SAME_AS_FOLDER		= "FDML-02505";

	public static final String	EXC_ROOT_FOLDER_CAN_NOT_BE_MODIFIED 			= "FDML-02506";
	
	
	public static final String EXC_PARENT_MUST_BE_ACTIVE_FOR_CHILD_TO_BE_ACTIVE = "FDML-02507";

	public static final String EXC_PARENT_FOLDER_SELECTION_INVALID = "FDML-02508";
	public static final String EXC_INSTANCE_SELECTION_INVALID = "FDML-02509";

	public static final String EXC_FOLDER_REQUEST_NOT_FOUND = "FDML-02510";
	
	// ========================================== Endpoint Module Exception Codes ============================

	public static final String EXC_ENDPOINT_NAME___ENDPOINTNAME___ALREADY_EXISTS = "FDML-03002";

	/**
	 * Endpoint validation error codes in the FDML-030xx range.
	 */
	public static final String EXC_ENDPOINT_OS_TYPE_NOT_VALID = "FDML-03004";

	public static final String	EXC_ENDPOINT_PASSWORD_OR_KEY_REQUIRED			= "FDML-03005";
	public static final String	EXC_ENDPOINT_CONNECTION_TYPE_NOT_VALID = "FDML-03006";

	public static final String	EXC_ENDPOINT_BASE_DIRECTORY_NOT_VALID = "FDML-03007";
	public static final String	EXC_ENDPOINT_JAVA_PATH_NOT_VALID = "FDML-03008";
	
	/** Endpoint fields that are required when endpoint is configured as 'OTHERS' */
	public static final String	EXC_ENDPOINT_OS_TYPE_IS_REQUIRED 				= "FDML-03009";

	public static final String EXC_ENDPOINT_PORT_IS_REQUIRED 					= "FDML-03011";
	public static final String EXC_ENDPOINT_PORT_USERNAME_IS_REQUIRED 			= "FDML-03012";

	public static final String	EXC_ENDPOINT_BASE_DIRECTORY_EXPRESSION_NOT_VALID = "FDML-03013";
	public static final String	EXC_ENDPOINT_JAVAPATH_EXPRESSION_NOT_VALID		= "FDML-03014";

	public static final String EXC_ENDPOINT_PRIVATE_KEY_INVALID_SYMBOLS 		= "FDML-03015";
	public static final String EXC_ENDPOINT_BASE_DIRECTORY_INVALID_SYMBOLS 		= "FDML-03016";
	public static final String EXC_ENDPOINT_JAVAPATH_INVALID_SYMBOLS 			= "FDML-03017";

	public static final String EXC_ENDPOINT_INVALID_OS_FOR_CONN_TYPE 			= "FDML-03018";

	public static final String EXC_ENDPOINT_INVALID_PASSWORD_CREDENTIAL 		= "FDML-03019";
	public static final String EXC_ENDPOINT_INVALID_PASSPHRASE_CREDENTIAL 		= "FDML-03020";
	
	
	// ========================================== Environment Instance Module Exception Codes ============================

	public static final String EXC_ENVIRONMENT_INSTANCE___ENVID____INSTID___ALREADY_EXISTS = "FDML-03500";

	/**
	 * Error codes for adding endpoints to or removing them from an environment instance.
	 */
	public static final String EXC_ENDPOINT_NOT_SELECTED_FOR_ADD_TO_ENVIRONMENT_INSTANCE = "FDML-03501";

	public static final String EXC_ENDPOINT_ALREADY_ADDED_TO_ENVIRONMENT_INSTANCE = "FDML-03502";

	public static final String EXC_ENDPOINT_NOT_SELECTED_TO_REMOVE_FROM_ENVIRONMENT_INSTANCE = "FDML-03503";
	
	public static final String EXC_ENVIRONMENT_INSTANCE_NOT_FOUND				= "FDML-03504";

	// ========================================== Artifact Module Exception Codes ============================

	public static final String	EXC_ACTIVE_FLAG_VALUE_MUST_BE_EITHER__Y__OR__N 	= "FDML-05000";

	/**
	 * Artifact error codes. FDML-05002 names the 0 to 100 limit for percentages.
	 */
	public static final String	EXC_ARTIFACT___ARTIFACTNAME___ALREADY_EXISTS 	= "FDML-05001";

	public static final String	EXC_PERCENTAGE_VALUE_MUST_BE_BETWEEN_0_AND_100 	= "FDML-05002";

	public static final String	EXC_PROPERTY_KEY___DEFID_____ENVID_____INSTID_____PROJECTID___ALREADY_EXISTS = "FDML-05003";

	/**
	 * A general error code that closes the FDML-05xxx artifact block.
	 */
	public static final String EXC_UNKNOWN_ERROR								= "FDML-05499";
	// ====================================================================================
	
	/**
	 *  Approval module exceptions.
	 **/

	/** No window for the execution time of the approval. */
	public static final String EXC_APPROVAL_TIME_OUT_OF_WINDOW					= "FDML-05500";
	/**
	 * Codes ending in "2" are a second message for the same condition, with their own number.
	 */
	public static final String EXC_APPROVAL_TIME_OUT_OF_WINDOW2					= "FDML-05501";

	public static final String EXC_PROJECT_APPROVAL_INVALID_CRON_EXPRESSION		= "FDML-05502";
	public static final String EXC_PROJECT_APPROVAL_INVALID_CRON_EXPRESSION2	= "FDML-05503";

	public static final String EXC_FOLDER_APPROVAL_INVALID_CRON_EXPRESSION		= "FDML-05504";
	public static final String EXC_FOLDER_APPROVAL_INVALID_CRON_EXPRESSION2	= "FDML-05505";

	public static final String EXC_APPROVAL_NO_ACTIVE_GROUPS_FOR_APPROVAL_SET	= "FDML-05506";

	/**
	 * Identifiers repeat their numbers. FDML-05507 and FDML-05508 both cover cron parse failures.
	 */
	public static final String FDML_05507_TSK_HLP__CRON_PARSE_EXCEPTION			= "FDML-05507";
	public static final String FDML_05508_TSK_HLP__CRON_PARSE_EXCEPTION			= "FDML-05508";

	public static final String	FDML_05509_NO_APPROVAL_GROUP_FOR_APPROVAL		= "FDML-05509";
	public static final String	FDML_05510_NO_APPROVAL_GROUP_FOR_WINDOW 		= "FDML-05510";
	public static final String	FDML_05511_DUPLICATE_APPROVAL_FOR_ENV 			= "FDML-05511";
	public static final String	FDML_05512_DUPLICATE_WINDOW_FOR_ENV 			= "FDML-05512";

	/**
	 * Four separate codes for the same no-next-time condition.
	 */
	public static final String	FDML_05513_NO_NEXT_TIME_FOR_EXPRESSION			= "FDML-05513";
	public static final String	FDML_05514_NO_NEXT_TIME_FOR_EXPRESSION			= "FDML-05514";
	public static final String	FDML_05515_NO_NEXT_TIME_FOR_EXPRESSION 			= "FDML-05515";
	public static final String	FDML_05516_NO_NEXT_TIME_FOR_EXPRESSION 			= "FDML-05516";

	/**
	 * This code uses the FDCR prefix, not FDML.
	 */
	public static final String	FDCR_05517_WINDOW__ERROR_CALCULATING_NEXT_TIME 	= "FDCR-05517";

	/**
	 * Error codes for completing tasks, each for a task that is not in the expected state.
	 */
	public static final String EXC_INVALID_TASK_COMPLETION_REQUESTED		= "FDML-05518";
	public static final String EXC_TASK_ALREADY_APPROVED					= "FDML-05519";
	public static final String EXC_TASK_ALREADY_REJECTED					= "FDML-05520";
	public static final String EXC_TASK_ALREADY_OVERRIDDEN					= "FDML-05521";
	
	// ====================================================================================
	
	/** Notification exception codes. */
	public static final String FDML_06000_NOTIF_DOES_NOT_HAVE_EVENTS			= "FDML-06000";
	/**
	 * Notification error codes in the FDML-060xx range.
	 */
	public static final String FDML_06001_NOTIF_DOES_NOT_HAVE_RECIPIENTS		= "FDML-06001";
	public static final String FDML_06002_COM_HLPR__UNABLE_TO_SEND_EMAIL		= "FDML-06002";

	public static final String	EXC_NOTIFICATION_RECIPIENT_VALUE_NOT_VALID 		= "FDML-06004";
	public static final String	EXC_AT_LEAST_ONE_NOTIFICATION_RECIPIENT_SHOULD_BE_CONFIGURED = "FDML-06005";


	// ====================================================================================
	// ====================================================================================
	// ====================================================================================

	/** Users and security exception codes. */
	public static final String	EXC_NO_ACTION_TYPE_CONFIGURED_FOR_OBJECT_TYPE 	= "FDML-06500";
	/**
	 * User and security error codes in the FDML-065xx range.
	 */
	public static final String	EXC_PERMISSION_ALREADY_EXISTS 			= "FDML-06501";
	public static final String	EXC_NO_ARGUMENTS_SUPPLIED_FOR_EDIT_USER 		= "FDML-06502";
	/**
	 * Used for editing a user.
	 */
	public static final String	EXC_USER_ALREADY_EXISTS 						= "FDML-06503";
	public static final String	EXC_GROUP_ALREADY_EXISTS 						= "FDML-06504";
	public static final String	EXC_USER_NOT_FOUND 								= "FDML-06505";
	public static final String	EXC_REALM_ALREADY_EXISTS 						= "FDML-06506";
	public static final String	EXC_MISSING_RELAM_ATTRIBUTES 					= "FDML-06507";
	public static final String	EXC_INVALID_USER_DN_TEMPLATE 					= "FDML-06508";
	public static final String	EXC_USER_NAME_UPDATE_NOT_ALLOWED				= "FDML-06509";
	public static final String 	EXC_INVALID_USER_SEARCH_FILTER 					= "FDML-06510";
	public static final String 	EXC_REST_SECURITY_GROUP_ID_NOTFOUND_FOR_GROUP_NAME = "FDML-06511";
	public static final String 	EXC_PASSWORD_DOES_NOT_MEET_POLICY 				= "FDML-06513";


	/** Property related exception codes. */
	public static final String FDML_07000_PROP__PROPERTY_NOT_CONFIGURED			= "FDML-07000";
	/**
	 * Property error codes. The identifiers repeat their FDML-070xx numbers.
	 */
	public static final String FDML_07001_PROP__PROPERTY_TYPE_CONVERSION_FAILED	= "FDML-07001";

	/** Invalid cron expression used to define a schedule on an object. */
	public static final String	EXC_INVALID_CRON_EXPRESSION						= "FDML-08000";

	// ========================================== Rest API Exception Codes ============================================

	/** Folder and application related exceptions codes. */
	public static final String	EXC_REST_INVALID_FOLDER_PATH					= "FDML-09000";

	/** Project related exction codes. */
	public static final String  EXC_REST_INVALID_PROJECT						= "FDML-09001";
	/**
	 * REST project error codes in the FDML-090xx range.
	 */
	public static final String  EXC_REST_NO_PERMISSION							= "FDML-09002";
	public static final String  EXC_REST_INVALID_STREAM							= "FDML-09003";
	public static final String  EXC_REST_INVALID_PROJECT_INPUT					= "FDML-09004";
	public static final String	EXC_REST_INVALID_PROJECT_NAME					= "FDML-09005";

	/** Release and Release Snapshot related exception codes. */
	public static final String EXC_REST_NO_ACTIVE_APP_VERSION					= "FDML-09006";
	/**
	 * REST release error codes. Numbers skip 09023.
	 */
	public static final String EXC_REST_NO_PERMISSION_TO_CONFIGURE_FILES		= "FDML-09007";
	public static final String EXC_REST_NO_PERMISSION_TO_DEPLOY_TO_ENVIRONMENT	= "FDML-09008";
	public static final String EXC_REST_INVALID_START_TIME						= "FDML-09009";
	public static final String EXC_REST_INVALID_MAIN_STREAM						= "FDML-09010";
	public static final String EXC_REST_INVALID_RELEASE							= "FDML-09011";
	public static final String EXC_REST_INVALID_RELEASE_STATE					= "FDML-09012";
	public static final String EXC_REST_INVALID_RELEASE_PROJECT					= "FDML-09013";
	public static final String EXC_REST_STAGE_EXECUTION_NOT_FOUND				= "FDML-09014";
	public static final String EXC_REST_STAGE_EXECUTION_NOT_FOUND2 				= "FDML-09015";
	public static final String EXC_REST_STAGE_GATE_EXECUTION_NOT_FOUND 			= "FDML-09016";
	public static final String EXC_REST_STAGE_GATE_EXECUTION_NOT_FOUND2 		= "FDML-09017";
	public static final String EXC_REST_NO_PERMISSION_TO_CREATE_OR_UPDATE_RELEASE = "FDML-09018";
	public static final String EXC_REST_NOT_RUNNING_GATES_SNAPSHOT				= "FDML-09019";
	public static final String EXC_REST_NOT_RUNNING_GATES						= "FDML-09020";
	public static final String EXC_REST_INVALID_STREAM_FOR_RELEASE_PROJECT		= "FDML-09021";
	public static final String EXC_REST_INVALID_STREAM_FOR_RELEASE_PROJECT_PACKAGE = "FDML-09022";
	public static final String	EXC_REST_NO_FILES_CONFIGURED_FOR_PACKAGE_FOR_PROJECT			=	"FDML-09024";
	
	/** Stage and Stage gate related exception codes. */
	public static final String EXC_REST_STAGE_EXECUTION_NOT_FOUND3				= "FDML-09025";
	/**
	 * More REST stage and gate error codes, continuing from the codes above.
	 */
	public static final String EXC_REST_STAGE_EXECUTION_NOT_FOUND4				= "FDML-09026";
	public static final String EXC_REST_NOT_RUNNING_GATES_SNAPSHOT2				= "FDML-09027";
	public static final String EXC_REST_NOT_RUNNING_GATES2						= "FDML-09028";
	public static final String EXC_REST_STAGE_GATE_EXECUTION_NOT_FOUND3			= "FDML-09029";
	public static final String EXC_REST_STAGE_GATE_EXECUTION_NOT_FOUND4 		= "FDML-09030";



	/** The license file does not exist in directory. */
	public static final String	EXC_LICENSE_INVALID 							= "FDML-10000";
	/**
	 * License error codes. Numbers in this block are not in numeric order.
	 */
	public static final String	EXC_LICENSE_INVALID_DATE_EXPIRED 				= "FDML-10007";
	
	/** The persist object count has hit the numeric hard limit. */
	public static final String	EXC_LICENSE_INVALID_OBJECT_COUNT_RESTRICTION 	= "FDML-10002";
	/** Was unable to create the number of projects specified in the license. */
	public static final String	EXC_LICENSE_INVALID_PROJECT_COUNT_WARNING 		= "FDML-10003";
	/** Was unable to create the number of environments specified in the license. */
	public static final String	EXC_LICENSE_INVALID_ENVIRONMENT_COUNT_WARNING 	= "FDML-10005";
	/** Was unable to create the number of instances specified in the license. */
	public static final String	EXC_LICENSE_INVALID_INSTANCE_COUNT_WARNING 		= "FDML-10004";
	/** Was unable to create the number of endpoints specified in the license. */
	public static final String	EXC_LICENSE_INVALID_ENDPOINT_COUNT_WARNING 		= "FDML-10006";
	/** The plugin is not licensed. */
	public static final String	EXC_LICENSE_PLUGIN_NOT_LICENSED 				= "FDML-10009";
	/**
	 * Registration error codes in the FDML-100xx range.
	 */
	public static final String	EXC_LICENSE_PRESENT_BUT_INITIAL_ATTEMPTED 		= "FDML-10010";
	/**  Initial registration failed. */
	public static final String	EXC_LICENSE_INITIAL_REGISTRATION_FAILED 		= "FDML-10011";
	/** Initial registration failed. */
	public static final String	EXC_LICENSE_INITIAL_REGISTRATION_DID_NOT_FIND_FD_ADMINISTRATORS_GROUP = "FDML-10012";
	/** Was unable to create a second user. */
	public static final String	EXC_USER_PRESENT_BUT_INITIAL_ATTEMPTED 			= "FDML-10013";
	/** Used when the user changes the password. */
	public static final String	EXC_PASSWORD_AND_CONFIRM_PASSWORD_MUST_MATCH 	= "FDML-10014";

	/**
	 * Used when the user attempts to load existing path that has no application
	 */
	public static final String EXC_MASSLOAD_PATH_EXISTS_WITH_NO_APPLICATION = "FDML-11000";

	/** Used when there is conflict between the project and the property. */
	public static final String EXC_MASSLOAD_PROJECT_PROPERTY_MISMATCH = "FDML-11001";

	/**
	 * Used when the user attempts to load existing path that has application with subfolders
	 */
	public static final String EXC_MASSLOAD_PATH_HAS_FOLDERS_AFTER_APPLICATION = "FDML-11002";

	/**
	 * Used when the project has already been created
	 */
	public static final String EXC_MASSLOAD_PROJECT_ALREADY_CREATED = "FDML-11003";

	/**
	 * Used when the file has 2 main streams
	 */
	public static final String EXC_MASSLOAD_MORE_THAN_ONE_MAIN_STREAM = "FDML-11004";

	/**
	 * Used when the template cannot be found
	 */
	public static final String	EXC_MASSLOAD_TEMPLATE_NOT_FOUND = "FDML-11005";

	/**
	 * Used when the inputs count does not match the header count
	 */
	public static final String EXC_MASSLOAD_INPUTS_TO_HEADER_SIZE_MISMATCH = "FDML-11006";

	/**
	 * Used when an input name does not match the header name
	 */
	public static final String EXC_MASSLOAD_INPUTS_TO_HEADER_NAME_MISMATCH = "FDML-11007";

	/**
	 * Used when the project path header name is missing
	 */
	public static final String EXC_MASSLOAD_MISSING_PROJECT_PATH_HEADER_NAME = "FDML-11008";

	/**
	 * Used when the project path input is missing
	 */
	public static final String EXC_MASSLOAD_MISSING_PROJECT_PATH_INPUT = "FDML-11009";

	/**
	 * Used when the template script fails
	 */
	public static final String EXC_MASSLOAD_TEMPLATE_SCRIPT_FAILED = "FDML-11010";

	/**
	 * Template error codes in the FDML-115xx range.
	 */
	public static final String EXC_TEMPLATE_NAME_ALREADY_EXISTS 		= "FDML-11500";
	
	public static final String EXC_TEMPLATE_INPUT_ALREADY_EXISTS 		= "FDML-11501";

	public static final String  EXC_TEMPLATE_SCRIPT_IS_REQUIRED			= "FDML-11502";
	public static final String  EXC_TEMPLATE_SCRIPT_NOT_VALID			= "FDML-11503";
	
	/**
	 * Used for error when an attempt is made to delete a resource type that is referenced by project stream or folder
	 */
	public static final String EXC_RESOURCE_TYPE_DELETE_NOT_ALLOWED 		= "FDML-12000";

	/**
	 * Used for error when objects have already been deployed
	 */
	public static final String EXC_OBJECTS_ALREADY_DEPLOYED 		= "FDML-13000";

	/**
	 * Package object error codes in the FDML-130xx range.
	 */
	public static final String EXC_CONFLICTING_OBJECTS_WITHIN_PKGS  = "FDML-13001";

	public static final String EXC_REST_PROJECT_OBJECT_ID_NOTFOUND_FOR_PROJECT_OBJECT= "FDML-13002";

	public static final String EXC_REST_PROJECT_OBJECT_NOTFOUND_FOR_PROJECTID_AND_OBJECTPATH= "FDML-13003";

	public static final String EXC_REST_PROJECT_VERSION_NOTFOUND_FOR_PACKAGE_NAME = "FDML-13004";
	public static final String EXC_REST_PROJECT_VERSION_NOTFOUND_FOR_PACKAGE_AND_VERSION_NAME = "FDML-13005";
	public static final String EXC_REST_MULTIPLE_PROJECT_VERSION_FOR_PACKAGE_NAME = "FDML-13006";
	public static final String EXC_REST_PROJECT_VERSION_NOTFOUND_FOR_PACKAGE_AND_VERSION_ID = "FDML-13007";

    /** Used to display error that there are no svn files to checkout. */
    public static final String	EXC_SVN_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-13500";

    /** Used to display error that there is no svn file for this revision list. */
    public static final String	EXC_SVN_FILE_NOTFOUND_FOR_REVISIONLIST 			= "FDML-13501";

   /**
	* GIT exception codes
	* **/
    public static final String	EXC_GIT_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-14000";
    /**
     * Each SCM type has its own checkout and revision list codes: Git 14xxx, TFVC 145xx, CVS
     * 15000, Perforce 16000, Surround 16250, PVCS 16500, file 16750.
     */
    public static final String	EXC_GIT_FILE_NOTFOUND_FOR_REVISIONLIST 			= "FDML-14001";
    // used when the sparse folder is not found, to retrieve for populate, etc.:
    public static final String	EXC_GIT_SPARSE_FOLDER_INVALID 					= "FDML-14002";

   /**
	* TFVC exception codes
	* **/
    public static final String	EXC_TFVC_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-14500";
    public static final String	EXC_TFVC_FILE_NOTFOUND_FOR_REVISIONLIST 		= "FDML-14501";
    /**
     * TFVC URL error codes, one for a missing URL and one for an invalid URL.
     */
    public static final String	EXC_TFVC_NULL_URL 								= "FDML-14502";
    public static final String	EXC_TFVC_INVALID_URL 							= "FDML-14503";


   /** CVS exception codes
	*
	*/
    public static final String	EXC_CVS_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-15000";
    /**
     * CVS error codes.
     */
    public static final String	EXC_CVS_FILE_NOTFOUND_FOR_REVISIONLIST 			= "FDML-15001";

   /** PERF exception codes
	*
	*/
    public static final String	EXC_PERF_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-16000";
    /**
     * Perforce error codes.
     */
    public static final String	EXC_PERF_FILE_NOTFOUND_FOR_REVISIONLIST 		= "FDML-16001";

   /** Surround SCM exception codes
   *
   */
   public static final String	EXC_SURROUND_FILE_NOT_FOUND_FOR_CHECKOUT 		= "FDML-16250";
   /**
    * Surround error codes.
    */
   public static final String	EXC_SURROUND_FILE_NOT_FOUND_FOR_REVISION_LIST 	= "FDML-16251";

   /** PVCS exception codes
   *
   */
    public static final String	EXC_PVCS_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-16500";
    /**
     * PVCS error codes.
     */
    public static final String	EXC_PVCS_FILE_NOTFOUND_FOR_REVISIONLIST 		= "FDML-16501";

    /**
     * File SCM exception codes
     **/
    public static final String	EXC_FILE_FILES_NOTFOUND_FOR_CHECKOUT 			= "FDML-16750";

   /**
    * Approval task exception codes
    * **/
    public static final String	EXC_APPROVAL_TASKS_NOTFOUND_FOR_WORKFLOWREQUESTID = "FDML-15500";
    /**
     * Approval task error codes in the FDML-155xx range.
     */
    public static final String	EXC_APPROVAL_TASK_ID_NOTFOUND_FOR_FOLDERREQUESTID = "FDML-15501";
    public static final String	EXC_APPROVAL_WORKFLOW_TASK_NOT_PENDING_STATUS 	= "FDML-15504";
    public static final String	EXC_APPROVAL_FOLDER_TASK_NOT_PENDING_STATUS 	= "FDML-15505";
    public static final String	EXC_APPROVAL_TASK_WORKFLOW_REQUEST_ID_NOTFOUND_FOR_CRITERIA = "FDML-15506";
    public static final String	EXC_APPROVAL_TASK_FOLDER_REQUEST_ID_NOTFOUND_FOR_CRITERIA = "FDML-15507";
    public static final String	EXC_APPROVAL_GROUP_ID_NOTFOUND_FOR_WORKFLOWREQUESTID = "FDML-15508";
    public static final String	EXC_APPROVAL_GROUP_ID_NOTFOUND_FOR_FOLDERREQUESTID = "FDML-15509";

    /**
     * Error codes for approving or rejecting tasks without permission or outside pending status.
     */
    public static final String	EXC_APPROVAL_USER_DOES_NOT_HAVE_UPDATE_PERMISSION = "FDML-15510";
    public static final String	EXC_APPROVAL_EXT_GROUP_DOES_NOT_HAVE_UPDATE_PERMISSION = "FDML-15511";
    public static final String	EXC_TASK_NOT_PENDING_STATUS_NO_APPROVE_REJECT	= "FDML-15512";

   /** Oracle DB refresh source properties not found. */
    public static final String  ORA_DB_REFRESH_CONNECTION_PROPERTIES_NOT_FOUND = "FDML-15600";
    /**
     * Database refresh error codes.
     */
    public static final String  ORA_DB_REFRESH_SCHEMA_PROPERTIE_NOT_FOUND = "FDML-15601";

    //*************************REST API Services error codes***********************///
    /** Used to display error that an approval task cannot be found for a user and project. */
    public static final String	EXC_REST_APPROVAL_TASK_APPROVE_PROJECT_TASK_FOR_USER_NOTFOUND = "FDML-15700";
    /** Used to display error that an approval task cannot be found for a user and project.. */
    public static final String	EXC_REST_APPROVAL_TASK_REJECT_PROJECT_TASK_FOR_USER_NOTFOUND = "FDML-15701";
    /** Used to display error that an approval task cannot be found for a user and GateExecExtImpl id. */
    public static final String	EXC_REST_APPROVAL_TASK_APPROVE_APPLICATION_TASK_FOR_USER_NOTFOUND = "FDML-15702";
    /** Used to display error that an approval task cannot be found for a user and GateExecExtImpl id. */
    public static final String	EXC_REST_APPROVAL_TASK_REJECT_APPLICATION_TASK_FOR_USER_NOTFOUND = "FDML-15703";
    /** @exception property user does not have access to configure property on a project. */
    public static final String	EXC_REST_PROPERTY_USER_DOES_NOT_HAVE_ACCESS_TO_CONFIGURE_PROJECT = "FDML-15704";
    /** @exception property user does not have access to update property on an environment instance. */
    public static final String	EXC_REST_PROPERTY_USER_DOES_NOT_HAVE_ACCESS_TO_UPDATE_ENVINST = "FDML-15705";
    /** @exception updated property value does not match the property definition datatype. */
    public static final String	EXC_REST_PROPERTY_UPDATED_VALUE_DOES_NOT_MATCH_PROPERTY_TYPE = "FDML-15706";
    /** @exception environment code not found when creating or updating a property value for ENVIRONMENTINSTANCE property set */
    public static final String	EXC_REST_PROPERTY_ENVIRONMENT_CODE_NOT_FOUND = "FDML-15707";
    /** @exception instance code not found when creating or updating a property value for  PROJECT property set */
    public static final String	EXC_REST_PROPERTY_INSTANCE_CODE_NOT_FOUND = "FDML-15708";
    /** @exception environment code not found when creating a project version */
    public static final String	EXC_REST_WORKFLOW_ENVIRONMENT_CODE_NOT_FOUND = "FDML-15709";
    /** @exception property code is required to create or update a property */
    public static final String	EXC_REST_PROPERTY_MISSING_PROPERTY_CODE = "FDML-15710";
    /** @exception updated value is required to update a property value */
    public static final String	EXC_REST_PROPERTY_MISSING_UPDATED_VALUE = "FDML-15711";
    /** @exception property code and value are required to create or update an ENVINST project property */
    public static final String	EXC_REST_PROPERTY_MISSING_CODE_AND_VALUE_FOR_ENVINST = "FDML-15712";
    /** @exception project, name and value are required to create or update a Project property */
    public static final String	EXC_REST_PROPERTY_MISSING_CODE_AND_VALUE_FOR_PROJECT = "FDML-15713";
    /** @exception isExpression is required to create or update a Project property */
    public static final String	EXC_REST_PROPERTY_MISSING_IS_EXPRESSION = "FDML-15714";
    /** @exception propery scope is required to create or update a property */
    public static final String	EXC_REST_PROPERTY_MISSING_PROPERTY_SCOPE = "FDML-15715";
    /** @exception missing pipeline when creating or updating a release */
    public static final String	EXC_REST_CREATE_OR_UPDATE_RELEASE_MISSING_PIPELINE = "FDML-15716";
    /** @exception project not found */
    public static final String	EXC_REST_PROJECT_NOT_FOUND = "FDML-15717";
    /** @exception project stream not found for project stream name */
    public static final String	EXC_REST_RELEASE_PROJECT_REQUESTED_STREAM_NOT_FOUND = "FDML-15718";
    /** @exception release project stream not found for project stream name */
    public static final String	EXC_REST_RELEASE_PROJECT_MAIN_STREAM_NOT_FOUND = "FDML-15719";
    /** @exception release not found for release name */
    public static final String	EXC_REST_RELEASE_NOT_FOUND = "FDML-15720";
    /** @exception package name is not allowed for non-partial deploy project */
    public static final String	EXC_REST_PACKAGE_NAME_NOT_ALLOWED_FOR_NON_PARTIAL_DEPLOY_PROJECT = "FDML-15723";
	/** @exception property not found for release */
    public static final String	EXC_REST_RELEASE_PROPERTY_REQUESTED_CODE_NOT_FOUND = "FDML-15725";
	/** @exception build environment not valid for release */
    public static final String	EXC_REST_RELEASE_PROJECT_BUILD_ENV_NOT_VALID = "FDML-15726";
	/** @exception pipeline id not set for release override properties */
    public static final String	EXC_REST_RELEASE_PIPELINE_ID_NOT_SET_FOR_PROPERTIES = "FDML-15727";
	/** @exception pipeline step id and pipeline name required to find approval task */
    public static final String	EXC_REST_RELEASE_PIPELINE_STEP_ID_NAME_REQUIRED = "FDML-15728";
    /** @exception pipeline exec step not found */
    public static final String EXC_REST_RELEASE_PIPELINE_EXEC_STEP_NOT_FOUND = "FDML-15729";
    /** @exception task user not found */
    public static final String EXC_REST_TASK_USER_NOT_FOUND = "FDML-15730";
    /** @exception user not found */
    public static final String EXC_REST_USER_NOT_FOUND = "FDML-15730";
    /** @exception snapshot is not running */
    public static final String EXC_REST_SNAPSHOT_NOT_RUNNING = "FDML-15732";
	/** @exception a task is assigned to user with username but that user was not found */
	public static final String EXC_REST_USER_NOT_FOUND_WITH_USERNAME = "FDML-15733";
	/** @exception package name required for release project in partial deploy project */
    public static final String	EXC_REST_PACKAGE_NAME_REQUIRED_FOR_PARTIAL_DEPLOY_PROJECT = "FDML-15734";

    /** @exception no property code or name provided to update */
    public static final String EXC_REST_PROPERTY_NAME_TO_UPDATE_NOT_PROVIDED = "FDML-15800";
    /** @exception property not found for given project or envinst */
    public static final String EXC_REST_PROPERTY_FOR_GIVEN_PARAMETERS_NOT_FOUND = "FDML-15801";


    //***************************** Release AM exception codes *******************************************//
	public static final String EXC_RELEASE_NOT_FOUND_BY_ID 					= "FDML-16500";
	/**
	 * Release error codes, looked up by id.
	 */
	public static final String EXC_RELEASE_SNAPSHOT_NOT_FOUND_BY_ID = "FDML-16501";

	//***************************** Stage Execution Info AM exception codes *******************************************//
	public static final String EXC_STAGE_EXEC_INFO_NOT_FOUND_BY_ID 					= "FDML-16600";
	/**
	 * Stage execution info error codes in the FDML-166xx range.
	 */
	public static final String EXC_STAGE_EXEC_INFO_PREPARE_FAILED 					= "FDML-16601";
	public static final String EXC_STAGE_EXEC_INFO_SAVE_FAILED 						= "FDML-16602";
	public static final String EXC_STAGE_EXEC_NOT_FOUND_BY_ID 						= "FDML-16603";

	//***************************** Pipeline EM exception codes *******************************************//
	public static final String EXC_RELEASE_NAME_ALREADY_EXISTS 					= "FDML-17000";
	/**
	 * Pipeline and release error codes in the FDML-170xx range.
	 */
	public static final String EXC_PIPELINE_NAME_ALREADY_EXISTS 					= "FDML-17001";
	public static final String EXC_REL_PROJECT_DUPLICATE_ROW 								= "FDML-17002";
	public static final String EXC_REL_SNAPSHOT_MUST_HAVE_ONE_VERSION				= "FDML-17003";
	public static final String EXC_REL_NEEDS_PIPELINE_DEFINED_FOR_START 		= "FDML-17004";
	public static final String EXC_REL_NEEDS_PROJECTS_DEFINED_FOR_START 		= "FDML-17005";
	public static final String EXC_REL_PROJECT_PRIORITY_SHOULD_BE_GT_ZERO 	= "FDML-17006";
	public static final String EXC_REL_PROJECT_DUPLICATE 										= "FDML-17007";
	public static final String EXC_REL_END_NOT_ALLOWED_HAS_INCOMPLETE_EXECUTIONS = "FDML-17008";
	public static final String EXC_REL_PROJ_PACKAGE_NAME_REQUIRED 					= "FDML-17009";
	public static final String EXC_REL_STATUS_CANNOT_CHANGE_AFTER_COMPLETED = "FDML-17010";
	public static final String EXC_PIPELINE_KEY_CODE_ALREADY_EXISTS 			= "FDML-17011";
	public static final String EXC_PIPELINE_PROJECT_GROUP_ALREADY_EXISTS 	= "FDML-17012";
	public static final String EXC_PIPELINE_CANNOT_BE_INACTIVATED_USED_BY_RELEASE = "FDML-17018";
	public static final String EXC_DUPLICATE_PIPELINE_ROLE 									= "FDML-17019";
	public static final String EXC_ACTIVE_PACKAGE_FOR_RELEASE 							= "FDML-17022";
	public static final String EXC_REL_PROJ_PACKAGE_NAME_INVALID_FOR_PACKAGE_BUILD_TYPE = "FDML-17023";

	//***************************** Release Snapshot AM exception codes FDML-17500 *******************************************//
	public static final String EXC_REL_SNAPSHOT_VERSION_REQ_NOTFOUND 					= "FDML-17500";

	//***************************** Release AM exception codes FDML-18000 *******************************************//
	public static final String EXC_RELEASE_AM_OVERRIDE_SCHEDULE_GATE_FAILED = "FDML-18000";
	/**
	 * Release gate and stage action error codes in the FDML-180xx range.
	 */
	public static final String EXC_RELEASE_AM_GATE_APPROVAL_FAILED 	= "FDML-18001";
	public static final String EXC_RELEASE_AM_OVERRIDE_GATE_FAILED 	= "FDML-18002";
	public static final String EXC_RELEASE_AM_REPLAY_STAGE_FAILED = "FDML-18003";
	public static final String EXC_RELEASE_AM_ABORT_STAGE_FAILED = "FDML-18004";
	public static final String EXC_RELEASE_AM_REPLAY_STAGE_STEP_FAILED = "FDML-18005";
	public static final String EXC_RELEASE_AM_SKIP_STAGE_STEP_FAILED = "FDML-18006";
	public static final String EXC_RELEASE_AM_COMPLETE_HUMAN_STAGE_STEP_FAILED = "FDML-18007";
	public static final String EXC_RELEASE_AM_OVERRIDE_WAIT_STAGE_STEP_FAILED = "FDML-18008";
	public static final String EXC_RELEASE_AM_APPROVE_STAGE_GATE_HUMAN_TASK_FAILED = "FDML-18009";
	public static final String EXC_RELEASE_AM_REJECT_STAGE_GATE_HUMAN_TASK_FAILED= "FDML-18010";
	public static final String EXC_RELEASE_AM_REPLAY_GATE_FAILED 						= "FDML-18011";

	//***************************** Pipeline Execution Stage exception codes *******************************************//
	public static final String EXC_STAGE_AM_HELPER_STEP_NOT_FOUND 			= "FDML-18500";
	/**
	 * Stage step error codes.
	 */
	public static final String EXC_STAGE_AM_HELPER_STEP_GATE_EXEC_NOT_FOUND 			= "FDML-18501";

	//***************************** Pipeline Approval Groups exception codes *******************************************//
	public static final String APPROVAL_AM_HELLPER_GROUP_INACTIVE 			= "FDML-18600";


	//***************************** Pipeline Execution Engine *******************************************//
	public static final String EXC_RELEASE_EXEC_PROJECT_NO_FILES = "FDML-19000";

	/**
	 * Error codes for external approval abort, approve and reject.
	 */
	public static final String GATE_EXT_APPVL_UNKOWN_EXCEPTION_ABORT = "FDML-19506";
	public static final String GATE_EXT_APPVL_UNKOWN_EXCEPTION_APPROVE = "FDML-19507";
	public static final String GATE_EXT_APPVL_UNKOWN_EXCEPTION_REJECT = "FDML-19508";


	//***************************** Pipeline Execution AM *******************************************//
	public static final String EXC_RELEASE_EXECUTION_LOCK_FAILED = "FDML-20000";
	/**
	 * Pipeline execution error codes in the FDML-200xx range.
	 */
	public static final String EXC_PENDING_SNAPSHOT_EXISTS = "FDML-20001";
	public static final String EXC_VERSION_ALREADY_EXISTS_IN_SNAPSHOT = "FDML-20002";

	//*********************************************** Topology Modeler Exceptions *******************************************//
	//**** Property related exceptions - FDML-245XX ****//

	/** @exception property name is invalid, new exception code 24500*/
	public static final String EXC_REST_TOPOLOGY_PROPERTY_NAME_INVALID = "FDML-24500";
	/** @exception property name is duplicate, new exception code 24501*/
	public static final String EXC_REST_TOPOLOGY_DUPLICATE_PROPERTY_NAME = "FDML-24501";
	/** @exception property is missing, new exception code 24502*/
	public static final String EXC_REST_TOPOLOGY_MISSING_PROPERTY = "FDML-24502";

	//**** Integration related exceptions - FDML-245XX ****//
	/** @exception integration is invalid, code = 24503 */
	public static final String EXC_REST_TOPOLOGY_INVALID_INTEGRATION_ID = "FDML-24503";
	/** @exception integration with the specified name not found, code = 24504 */
	public static final String EXC_REST_TOPOLOGY_INVALID_INTEGRATION_NAME = "FDML-24504";
	/** @exception attempt to change the type of an existing integration, code = 24505 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_TYPE_CHANGE_ATTEMPT = "FDML-24505";

	//**** Release Snapshot related exceptions ****//
	/** @exception invalid buildEnvironmentId, code = 24506 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_INVALID_BUILD_ENVIRONMENT_ID = "FDML-24506";
	/** @exception cannot default buildEnvironmentId, code = 24507 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_CANNOT_DEFAULT_BUILD_ENVIRONMENT_ID = "FDML-24507";
	/** @exception invalid project version, code = 24508  */
	public static final String EXC_REST_RELEASES_SNAPSHOT_INVALID_PROJECT_VERSION_ID = "FDML-24508";
	/** @exception invalid package name, code = 24509  */
	public static final String EXC_REST_RELEASES_SNAPSHOT_INVALID_PACKAGE_NAME = "FDML-24509";
	/** @exception invalid project id, code = 24510 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_INVALID_PROJECT_ID = "FDML-24510";
	/** @exception invalid project id/package name combination, code = 24511 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_INVALID_PROJECT_ID_PACKAGE_NAME_COMBO = "FDML-24511";
	/** @exception duplicate projectID/Package combination, code = 24512 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_DUPLICATE_PROJECT_ID_PACKAGE_NAME_COMBO = "FDML-24512";
	/** @exception operation not allowed until release begins, code = 24513 */
	public static final String EXC_REST_RELEASES_RELEASE_NOT_STARTED = "FDML-24513";
	/** @exception failure to find project id for package name, code = 24515 */
	public static final String EXC_REST_RELEASES_INVALID_PROJECT_ID_AND_PACKAGE_NAME = "FDML-24515";

	//**** Problem determination related exceptions ****//
	/** @exception bad instance id, code = 24516 */
	public static final String EXC_REST_BAD_INSTANCE_ID = "FDML-24516";
	/** @exception bad environment id, code = 24517 */
	public static final String EXC_REST_BAD_ENVIRONMENT_ID = "FDML-24517";
	/** @exception testing integration type missing, code = 24518 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_TYPE_MISSING_TESTING = "FDML-24518";
	/** @exception CMS integration type missing, code = 24519 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_TYPE_MISSING_CMS = "FDML-24519";
	/** @exception ITS integration type missing, code = 24520 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_TYPE_MISSING_ITS = "FDML-24520";
	/** @exception workflow name not unique, code = 24521 */
	public static final String EXC_REST_BAD_WORKFLOW_NAME = "FDML-24521";
	/** @exception plugin operation not supported, code = 24522 */
	public static final String EXC_REST_BAD_PLUGIN_OPERATION = "FDML-24522";
	/** @exception attribute "plugin.id" not set, code = 24523 */
	public static final String EXC_REST_PLUGIN_ID_MISSING = "FDML-24523";
	/** @exception attribute "operation" not set, code = 24524 */
	public static final String EXC_REST_OPERATION_MISSING = "FDML-24524";

	//**** Topology related exceptions ****//
	/** @exception Property name is invalid, code = 24525 */
	public static final String EXC_REST_TOPOLOGY_PROPERTY_NAME_INVALID_INSTANCE = "FDML-24525";
	/** @exception missing environment id, code = 24526 */
	public static final String EXC_REST_TOPOLOGY_MISSING_ENVIRONMENT_ID = "FDML-24526";
	/** @exception duplicate project id, code = 24527 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_DUPLICATE_PROJECT_ID = "FDML-24527";
	/** @exception invalid project id, code = 24528 */
	public static final String EXC_REST_INVALID_PROJECT_ID = "FDML-24528";
	/** @exception non-partial project with package, code = 24529 */
	public static final String EXC_REST_PROJECT_ID_NOT_PARTIAL = "FDML-24529";
	/** @exception no account set on integration despite accountRequired = true, code = 24530 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_TYPE_MISSING_ACCOUNT = "FDML-24530";
	/** @exception invalid account provider, code = 24531 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_INVALID_ACCOUNT_PROVIDER = "FDML-24531";
	/** @exception invalid account type, code = 24532 */
	public static final String EXC_REST_TOPOLOGY_INTEGRATION_INVALID_ACCOUNT_TYPE = "FDML-24532";
	/** @exception duplicate object on instance, code = 24533 */
	public static final String EXC_REST_TOPOLOGY_INSTANCE_DUPLICATE_OBJECT = "FDML-24533";
	/** @exception Workflow id not specified, code = 24534 */
	public static final String EXC_REST_BAD_WORKFLOW_ID = "FDML-24534";
	/** @exception partial deploy project without package, code = 24535 */
	public static final String EXC_REST_RELEASES_SNAPSHOT_PARTIAL_PROJECT_WITH_NO_PACKAGE = "FDML-24535";

	//*********************************************** End of Topology Modeler Exceptions *******************************************//

	//**************************  Project Configuration Exceptions ************************************/
	/** @exception project property not found for unique id. */
	public static final String	EXC_REST_PROJECT_PROPERTY_DOESNT_EXIST = "FDML-25000";
	/** @exception project property with the specified name already exists. */
	public static final String	EXC_REST_PROJECT_DUPLICATE_PROPERTY_NAME = "FDML-25001";
	/** @exception project property name is required. */
	public static final String	EXC_REST_PROJECT_PROPERTY_NAME_IS_REQUIRED = "FDML-25002";
	/** @exception project parent folder is not an application. */
	public static final String	EXC_REST_PROJECT_PARENT_FOLDER_NOT_APPLICATION = "FDML-25003";
	/** @exception project parent application folder does not exist. */
	public static final String	EXC_REST_APPLICATION_NOT_FOUND = "FDML-25004";

	/** @exception UMBRELLA this code matches a path rather than a uniqueID. */
	public static final String	EXC_REST_APPLICATION_NOT_MATCHING_PATH = "FDML-25005";

	/** @exception project instance is not valid for the deployment target selection. */
	public static final String EXC_REST_PROJECT_INSTANCE_NOT_DEPLOYMENT_TARGET = "FDML-25006";

	/** @exception the workflow is not valid for the type of project. */
	public static final String	EXC_REST_PROJECT_INVALID_WORKFLOW_TYPE = "FDML-25007";

	/** @exception the SCM Type is not valid. */
	public static final String	EXC_REST_PROJECT_INVALID_SCM_TYPE = "FDML-25008";

	/**
	 * This value is not in the FDML-nnnnn form used by the other codes.
	 */
	public static final String EXC_REST_UNAUTHORIZED_ERROR = "UNAUTHORIZED_ERROR";
	
	/** @exception the deployment target its set as Instance and now is tried to be changed. */
	public static final String	EXC_REST_PROJECT_CHANGE_DEPLOYMENT_NOT_ALLOWED = "FDML-25009";
	
	/** @exception the instance is not active while used in a project. */
	public static final String	EXC_REST_PROJECT_INSTANCE_IS_NOT_ACTIVE = "FDML-25010";

	/** @exception the build or deploy workflow is not set as a main stream or scm sources are out of order. */
	public static final String	EXC_REST_PROJECT_SCM_SOURCES_OUT_OF_ORDER= "FDML-25011";

	/** @exception application folder cannot have streams configured. */
	public static final String	EXC_REST_PROJECT_CANNOT_CONFIGURE_STREAMS= "FDML-25012";

	/** @exception create is posted with path of an existing application. */
	public static final String	EXC_REST_CANNOT_CREATE_FOLDER_OR_APP_IN_APP= "FDML-25013";
	
	/** @exception populate operation in non-Partial deployment project is not supported. */
	public static final String	EXC_REST_POPULATE_ONLY_FOR_PARTIAL_DEPLOY = "FDML-25014";

	/** @exception project scmType is required. */
	public static final String	EXC_REST_CANNOT_POPULATE_WITHOUT_SCM_TYPE = "FDML-25015";

	/** @exception Invalid packageBuildType value on project. */
	public static final String	EXC_REST_PACKAGE_BUILD_TYPE_INVALID = "FDML-25016";

	/** @exception Container Stream Type invalid. */
	public static final String	EXC_REST_PROJECT_CONTAINER_STREAM_INVALID = "FDML-25017";
	
	/** @exception "Invalid SCM type for populating backend for backend file type" */
	public static final String	EXC_REST_CANNOT_POPULATE_FROM_BACKEND_WITH_SCM_TYPE = "FDML-25018";
	
	/** @exception "Not allowed to populate from backend source control"" */
	public static final String	EXC_REST_CANNOT_POPULATE_FROM_BACKEND_FOR_ENV = "FDML-25019";

	/**
	 * @exception Invalid Group Id
	 */
	public static final String EXC_REST_INVALID_GROUP_ID = "FDML-25500";

	/**
	 * @exception Duplicate permission
	 */
	public static final String EXC_REST_DUPLICATE_PERMISSION = "FDML-25501";

	/**
	 * @exception External users cannot have password
	 */
	public static final String EXC_REST_EXTERNAL_USER_WITH_PW = "FDML-25502";

	//**************************  End Project Configuration Exceptions ************************************/
	
	//**************************  Task Exceptions ************************************/
	public static final String EXC_REST_MULTIPLE_TASKS = "FDML-26500";
	/**
	 * Task error codes in the FDML-265xx range.
	 */
	public static final String EXC_REST_INVALID_TASK_ID = "FDML-26501";
	public static final String EXC_REST_CANCEL_SCHEDULED_STEP_TASK = "FDML-26502";
	public static final String EXC_REST_CANCEL_SCHEDULED_GATE_TASK = "FDML-26503";
	public static final String EXC_REST_INVALID_TASK_IDENTIFIER = "FDML-26504";

	
	//**************************  Post-Refresh Execution Management Exceptions FDML-26XXX *******************************************//
	public static final String POST_REFRESH_REQUEST_PROCESS_FAILED 				= "FDML-26000";
	/**
	 * Post-refresh error codes in the FDML-260xx range.
	 */
	public static final String POST_REFRESH_CREATE_REQUEST_PREPARE_FAILED 		= "FDML-26001";
	public static final String POST_REFRESH_REQUEST_STATUS_PREPARE_FAILED 		= "FDML-26002";
	public static final String POST_REFRESH_REQUEST_PREPARE_FAILED 				= "FDML-26003";

	//**************************  Package Exceptions FDML-270XX *******************************************//
	
	/** @exception Cannot delete a deployable package that is used in a release. */
	public static final String PACKAGE_OBJECT_DELETE_NOT_ALLOWED_USED_IN_RELEASE 		= "FDML-27000";
	/**
	 * Package error codes in the FDML-270xx range.
	 */
	public static final String EXC_PACKAGE_NAME_ALREADY_EXISTS 					= "FDML-27001";
	public static final String CANNOT_BUILD_DEPLOY_COMPLETED_OR_INACTIVE_PACKAGE = "FDML-27002";
	public static final String CANNOT_EDIT_COMPLETED_PACKAGE 					= "FDML-27003";
	public static final String CANNOT_DISABLE_PACKAGE_IN_ACTIVE_RELEASE 					= "FDML-27004";
	public static final String EDIT_PACKAGE_CANNOT_EDIT_TESTS 					= "FDML-27005";
	public static final String INVALID_BUILD_DEPLOY_FOR_PACKAGE_BUILD_TYPE 					= "FDML-27006";

	
	//**************************  REST API exceptions for Release-Snapshots *******************************************//
	public static final String	EXC_REST_RELEASE_MISSING_SNAPSHOT_ID = "FDML-27500";
	/**
	 * REST release snapshot error codes in the FDML-275xx range.
	 */
	public static final String	EXC_REST_RELEASE_MISSING_RELEASE_ID = "FDML-27501";
	public static final String	EXC_REST_RELEASE_PIPELINE_INFO_MISMATCH = "FDML-27502";
	public static final String	EXC_REST_RELEASE_REQUIRED_PROPERTY_NOT_FOUND = "FDML-27503";
	public static final String	EXC_REST_RELEASE_PROPERTY_INVALID_LENGTH = "FDML-27504";
	public static final String	EXC_REST_RELEASE_PROPERTY_GREATER_THAN_MAX = "FDML-27505";
	public static final String	EXC_REST_RELEASE_PROPERTY_LESS_THAN_MIN = "FDML-27506";
	public static final String	EXC_REST_RELEASE_INVALID_PROPERTY = "FDML-27507";
	public static final String EXC_REST_RELEASE_OVERRIDDEN_DEFAULT_CONFIG_REQUIRED = "FDML-27508";
	public static final String EXC_REST_RELEASE_INVALID_PROJECT_GROUP_NAME = "FDML-27509";



	//**************************  REST API exceptions for Workflow Request Management *******************************************//
	public static final String	EXC_REST_RELEASE_MISSING_WORKFLOW_ID = "FDML-28000";
	/**
	 * REST workflow request error codes in the FDML-280xx range.
	 */
	public static final String	EXC_REST_WORKFLOW_INVALID_WORKFLOW_ID = "FDML-28001";
	public static final String	EXC_REST_WORKFLOW_ACTIVE_VERSION_ID_DO_NOT_MATCH = "FDML-28002";
	public static final String	EXC_REST_WORKFLOW_ACTIVE_VERSION_SOURCE_DO_NOT_MATCH = "FDML-28003";

	//**************************  Others exceptions *******************************************//
	public static final String EXC_BUILD_IS_RUNNING_CI_RELEASE 					= "FDML-28500";
	
	
	//**************************  Credential Store Exceptions FDML-30000 *******************************************//

	/** Store names */
	public static final String LOCAL_CREDENTIAL_STORE_NAME		= "Local";
	
	/** @exception Duplicate credential name. */
	public static final String EXC_DUPLICATE_CREDENTIAL_NAME 					= "FDML-30000";

	/** @exception Duplicate credential store name. */
	public static final String EXC_DUPLICATE_CREDENTIAL_STORE_NAME 					= "FDML-30001";

	/** @exception Duplicate credential definition name. */
	public static final String EXC_DUPLICATE_CREDENTIAL_STORE_DEF_NAME 					= "FDML-30002";

	/** @exception Duplicate credential store defintion input field name. */
	public static final String EXC_DUPLICATE_CREDENTIAL_STORE_INPUT_NAME 					= "FDML-30003";

	/** @exception Duplicate credential store defintion property name. */
	public static final String EXC_DUPLICATE_CREDENTIAL_STORE_PROPERTY_NAME 					= "FDML-30004";
	
	/** @exception Only store name 'Local' allowed when setting a secret value by text. */
	public static final String EXC_ONLY_LOCAL_STORE_ALLOWED_WHEN_SETTTING_SECRET_TEXT_FOR_REST_API 			= "FDML-30005";

	/** @exception Not a valid 'Local' credential. */
	public static final String EXC_LOCAL_CREDENTIAL_NOT_VALID_FOR_REST_API 			= "FDML-30006";

	/** @exception Either the implementation class or url must be set. */
	public static final String EXC_CREDENTIAL_STORE_DEF_IMPL_OR_API_REQUIRED 			= "FDML-30007";

	/** @exception Credential Store defintion API URL must start with "http://" xor "https://"". */
	public static final String EXC_CREDENTIAL_STORE_DEF_API_IS_NOT_VALID 			= "FDML-30008";
	
	/** @exception Error during retrieval of credential secret. */
	public static final String EXC_ERROR_RETRIEVING_CREDENTIAL 			= "FDML-30009";

	/** @exception Cannot delete credential that is used by an Endpoint. */
	public static final String EXC_ERROR_CREDENTIAL_USED_BY_ENDPOINT 	= "FDML-30010";

	/** @exception Cannot delete credential that is used by a Property. */
	public static final String EXC_ERROR_CREDENTIAL_USED_BY_PROPERTY 	= "FDML-30011";

	/** @exception Credential ID field not allowed for implementation-based provider. */
	public static final String EXC_CREDENTIAL_ID_NOT_ALLOWED			= "FDML-30012";

	/** @exception The specified name is not valid, must startt with a letter. */
	public static final String EXC_NAME_MUST_START_WITH_LETTER			= "FDML-30013";

	/** @exception The credential must be 'Global' scope in order to set for an Endpoint password. */
	public static final String EXC_ENDPOINT_PASSWORD_CREDNETIAL_INVALID_SCOPE = "FDML-30014";

	/** @exception The credential must be 'Global' scope in order to set for an Endpoint Passphrase. */
	public static final String EXC_ENDPOINT_PASSPHRASE_CREDNETIAL_INVALID_SCOPE = "FDML-30015";

	/** @exception The credential must be 'Global' scope in order to set for a Property value. */
	public static final String EXC_PROPERTY_CREDNETIAL_INVALID_SCOPE = "FDML-30016";

	/** @exception Required input field value not set. */
	public static final String EXC_CRE_VALUE_REQUIRED					= "FDML-30017";
	/** @exception Invalid input value. */
	public static final String EXC_CRE_INVALID_VALUE						= "FDML-30018";
	/** @exception Invalid input value precision. */
	public static final String EXC_CRE_INVALID_VALUE_PRECISION			= "FDML-30019";
	/** @exception Invalid input range. */
	public static final String EXC_CRE_INVALID_VALUE_RANGE				= "FDML-30020";
	/** @exception Invalid list of values. */
	public static final String EXC_CRE_INVALID_VALUE_LIST				= "FDML-30021";

	/** @exception Duplicate keys in a credentail store provider. */
	public static final String EXC_DUPLICATE_INPUT_PROPERTY_FOR_PROVIDER = "FDML-30022";
	
	/** @exception Cannot delete credential that is used by a Webhook. */
	public static final String EXC_ERROR_CREDENTIAL_USED_BY_WEBHOOK 	= "FDML-30023";

	/** @exception Credential Store definiton cannot be inactivated. */
	public static final String EXC_CREDENTIAL_STORE_DEF_CANNOT_BE_INACTIVATED = "FDML-30024";

	/** @exception Credential Store  cannot be inactivated. */
	public static final String EXC_CREDENTIAL_STORE_CANNOT_BE_INACTIVATED	= "FDML-30025";

	//**************************  Sequence exceptions for Packages *******************************************//
	public static final String EXC_REST_PACKAGE_SEQUENCE_NUM_INVALID	= "FDML-31000";
	/**
	 * Package sequence number error codes in the FDML-310xx range.
	 */
	public static final String EXC_REST_PACKAGE_MUST_SET_ALL_OR_NO_SEQUENCE_NUMBERS = "FDML-31001";
	public static final String EXC_REST_PACKAGE_NAME_REQUIRED = "FDML-31002";
	public static final String EXC_REST_PACKAGE_DYNAMIC_AND_FILES_BOTH_SET = "FDML-31003";
	public static final String EXC_REST_PACKAGE_INVALID_PACKAGE_TYPE		= "FDML-31004";
	
	//**************************  Webhook Provider Exceptions *******************************************//
	/** @exception Duplicate Webhook Provider fir provider name. */
	public static final String EXC_DUPLICATE_WEBHOOK_PROVIDER_NAME = "FDML-31500";
	/** @exception Duplicate Webhook Provider Property fir property name. */
	public static final String EXC_DUPLICATE_WEBHOOK_PROVIDER_PROPERTY = "FDML-31501";
	/** @exception Duplicate Webhook Provider fir function. */
	public static final String EXC_DUPLICATE_WEBHOOK_PROVIDER_FUNCTION = "FDML-31502";
	/** @exception Invalid Webhook Message ID. */
	public static final String EXC_INVALID_WEBHOOK_MESSAGE_ID = "FDML-31503";

	/** @exception Missing SCM credential for the credential property Webhook configuration.*/
	public static final String EXC_WEBHOOK_PROPERTY_MISSING_CREDENTIAL = "FDML-31504";

	//**************************  SSH Client Exceptions *******************************************//
	/** @exception Non-Zero Return code value. */
	public static final String EXC_SSH_CLIENT__NON_ZERO_RC				= "FDML-32001";
	/** @exception No credentials specified for SSH connection. */
	public static final String EXC_SSH_CLIENT__NO_CREDENTIALS			= "FDML-32002";
	/** @exception No private key specified for SSH public key connection. */
	public static final String EXC_SSH_CLIENT__NO_PRIVATE_KEY			= "FDML-32003";
	/** @exception Check the Passphrase specified for the SSH public key. */
	public static final String EXC_SSH_CLIENT__CHECK_PASSPHRASE			= "FDML-32004";
	/** @exception Check the public and private key values for the SSH connection. */
	public static final String EXC_SSH_CLIENT__CHECK_PUBLIC_KEY			= "FDML-32005";
	/** @exception Check the Password specified for the SSH connection. */
	public static final String EXC_SSH_CLIENT__CHECK_PASSWORD			= "FDML-32006";
	
	//**************************  SAP connection refresh  Exceptions *******************************************//
	/** @exception Error during SAP connection refresh. */
	public static final String EXC_SAP_REFRESH_FAILED 					= "FDML-32000";

	/** @exception Error during SAP connection refresh. */
	public static final String EXC_SAP_CR_REFRESH_FAILED 					= "FDML-32001";

	//**************************  ITS Exceptions FDML-33000 *******************************************//

	/** @exception Duplicate ITS name. */
	public static final String EXC_DUPLICATE_ITS_NAME 					= "FDML-33001";
	
	/** @exception ITS Definition impl or api is required. */
	public static final String EXC_ITS_DEF_IMPL_OR_API_REQUIRED		 			= "FDML-33002";

	/** @exception ITS Definition API URL is not valid. */
	public static final String EXC_ITS_DEF_API_IS_NOT_VALID		 	= "FDML-33003";
	
	//**************************  CMS Exceptions FDML-33500 *******************************************//

	/** @exception Duplicate CMS name. */
	public static final String EXC_DUPLICATE_CMS_NAME 					= "FDML-33501";
	
	/** @exception CMS Definition impl or api is required. */
	public static final String EXC_CMS_DEF_IMPL_OR_API_REQUIRED  			= "FDML-33502";

	/** @exception CMS Definition API URL is not valid. */
	public static final String EXC_CMS_DEF_API_IS_NOT_VALID  	= "FDML-33503";
	
	//**************************  Event Listeners Exceptions FDML-34001 *******************************************//

	/** @exception Invalid event message id for event listener. */
	public static final String EXC_INVALID_EVENT_MESSAGE_ID  	= "FDML-34001";

	/** @exception Invalid event listener id for event listener. */
	public static final String EXC_INVALID_EVENT_LISTENER_ID  	= "FDML-34002";
	
	//**************************  Salesforce connection refresh Exceptions *******************************************//
	/** @exception Error during Salesforce refresh. */
	public static final String EXC_SF_REFRESH_FAILED 					= "FDML-34501";

	/** @exception Error during listing SF scratch orgs. */
	public static final String EXC_SF_FAILED_GET_SCRATCH_ORGS 					= "FDML-34502";

	/** @exception Error during SF create scratch org. */
	public static final String EXC_SF_FAILED_CREATE_SCRATCH_ORGS 					= "FDML-34503";

	//**************************  Config import/export Exceptions FDML-35000 *******************************************//
	
	/**
	 * exceptions for workflow imports
	 */
	public static final String EXC_IMPORT_FAILED = "FDML-35001";
	/**
	 * Import and export error codes.
	 */
	public static final String EXC_BAD_IMPORT_TYPE = "FDML-35002";
	public static final String EXC_EXPORT_FAILED 						= "FDML-35003";
	
	/** Date/time format used as part of the workflow names when imported	 */
	public static final String CONFIG_EXPORT_DATE_TIME_FORMAT			= "yyyyMMddHHmmss";

	//**************************  Container Exceptions FDML-35500 *******************************************//
	/** @exception Error during containers refresh. */
	public static final String EXC_FETCH_CONTAINERS_FAILED 					= "FDML-35501";
	/** @exception Error during container stats refresh. */
	public static final String EXC_FETCH_CONTAINER_STATS_FAILED 			= "FDML-35502";
	/** @exception Error during container logs refresh. */
	public static final String EXC_FETCH_CONTAINER_LOGS_FAILED 				= "FDML-35503";
	/** @exception Error during container stop. */
	public static final String EXC_CONTAINER_STOP_FAILED 					= "FDML-35504";
	/** @exception Error during container start. */
	public static final String EXC_CONTAINER_START_FAILED 					= "FDML-35505";

	//**************************  EPM module Exceptions FDML-36000 *******************************************//

	/** @exception property is not found. */
	public static final String EPM_DISCOVERY_SNAPSHOT_PROPERTY_NOT_FOUND 					= "FDML-36000";

	/**
	 * Constants used to identify the type of member in pipeline groups
	 */
	public static final String MEMBER_TYPE_GROUP = "G";
	/**
	 * Single-letter member type codes. Only the group code is in the pipeline group member list
	 * below.
	 */
	public static final String MEMBER_TYPE_USER = "U";
	public static final String MEMBER_TYPE_EMAIL = "E";
	/**
	 * Only the group member type is listed. The user ("U") and email ("E") codes above are left
	 * out, so a membership check against this list accepts only groups.
	 */
	public static final List<String> PIPELINE_GROUP_MEMBERS = Collections.unmodifiableList(Arrays.asList(
		MEMBER_TYPE_GROUP
	));
	
	// Attribute name for human tasks
	public static final String EVENT_ATTRIBUTE_NAME_HUMAN_TASK = "HUMAN_TASK";
	
	/**
	 * File used to display the Notification In App module
	 */
	public static final String NOTIFICATION_RESOURCE_PATH = "fdresources" +  File.separator + "notification";
	
	/**
	 * Event listener attribute names
	 */
	public static final String EVENT_ATTRIBUTE_NAME_PIPELINE_STAGE_STEP_EXEC = "PIPELINE_STAGE_STEP_EXEC";
	/**
	 * Event attribute names, compared exactly as written.
	 */
	public static final String EVENT_ATTRIBUTE_NAME_PIPELINE_STAGE_GATE_EXEC = "PIPELINE_STAGE_GATE_EXEC";
	
	// Artifact service exception codes
	public static final String FDSV_00201_ART_SVC__UNABLE_TO_CREATE_WORKING_DIR = "FDSV-00200";
	/**
	 * Artifact service error codes use the FDSV prefix.
	 */
	public static final String FDSV_00201_ART_SVC__UNABLE_TO_CREATE_REPOSITORY_DIR = "FDSV-00201";
	public static final String FDSV_00202_ART_SVC__UNABLE_TO_COPY_REPOSITORY_DIR = "FDSV-00202";

	/**
	 *  ServiceNow Integration code
	 */

	public static final String SN_URL = "SN_URL";

	/**
	 * Key names for the ServiceNow integration settings. Each value matches its constant name.
	 */
	public static final String SN_USER_NAME = "SN_USER_NAME";

	public static final String SN_PASSWORD = "SN_PASSWORD";

	public static final String SN_CLIENT_ID = "SN_CLIENT_ID";

	public static final String SN_CLIENT_SECRET = "SN_CLIENT_SECRET";

	public static final String SN_KEYSTORE_PATH = "SN_KEYSTORE_PATH";

	public static final String SN_KEYSTORE_PASS = "SN_KEYSTORE_PASS";

	public static final String SN_CERT_ALIAS = "SN_CERT_ALIAS";

	public static final String SN_CERT_PASS = "SN_CERT_PASS";

	public static final String SN_CERT_ALGORITHM = "SN_CERT_ALGORITHM";

	public static final String SN_JWT_VERIFIER_MAP_KEY_ID = "SN_JWT_VERIFIER_MAP_KEY_ID";

	/**
	 * The key name for the default refresh token lifespan setting.
	 */
	public static final String SN_DEFAULT_REFRESH_TOKEN_LIFESPAN = "SN_DEFAULT_REFRESH_TOKEN_LIFESPAN";

	// constants holder, not meant to be instantiated
	private FlexDeployModelConstants() {}

}
