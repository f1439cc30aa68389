/*
 * Maps model-layer error codes to display text. Each public constant is a compile-time String
 * naming one entry in the resource bundle that the two-argument getMessage loads. That lookup
 * returns the stored template, and when arguments are supplied it formats them with MessageFormat
 * after fixParameters has turned any Number arguments into plain strings. The Throwable overload
 * adds the cause's text as one more trailing argument and then delegates to the same lookup.
 * Nothing is cached in fields between calls, and the private constructor means the class is only
 * ever used through its static members.
 */
package jaltenix.fd.model2.exceptions;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message codes and lookup helpers for model-layer errors. Each constant's value is a key in the
 * jaltenix.fd.model2.FlexDeployModel2Bundle resource bundle, and the key's text is the message
 * template.
 */
public class FlexDeployModel2Messages {

    /**
     * Workflow and project codes begin here, and their values ascend from FDML-00004 to FDML-00224
     * with gaps. A constant only names a key. How many arguments a caller must pass, and in what
     * order, is set by the {n} placeholders in the bundle entry, not by anything declared here.
     * These are static final String literals, so the compiler inlines them into every class that
     * reads them, and changing a value here takes effect in callers only after those callers are
     * recompiled too.
     */
    public static final String EXC_WORKFLOW_VERSION_DELETE_NOT_ALLOWED = "FDML-00004";
    public static final String EXC_INVALID_ACTIVE_WORKFLOW_VERSION = "FDML-00005";
    public static final String EXC_WORKFLOW_DELETE_NOT_ALLOWED = "FDML-00006";
    public static final String EXC_WORKFLOW_VERSION_ID_DOES_NOT_EXIST = "FDML-00016";
    public static final String EXC_WORKFLOW_DOES_NOT_EXIST = "FDML-00017";
    /**
     * Adding a code here without a matching bundle entry does not fail at compile time or load
     * time. The lookup simply misses, and getMessage returns the fallback text instead, for
     * example "No message found for FDML-00100" if this key were absent.
     */
    public static final String EXC_MORE_THAN_ONE_PROJ_WF_PER_TYPE = "FDML-00100";
    /**
     * A caller can report the offending number by passing it as an argument, for example
     * getMessage(EXC_PROJECT_DEPLOY_PRIORITY_NOT_IN_RANGE, 1500). fixParameters turns the Integer
     * into "1500" before formatting, so a plain {0} prints 1500 rather than the grouped form 1,500
     * that MessageFormat gives an Integer in an English locale.
     */
    public static final String EXC_PROJECT_DEPLOY_PRIORITY_NOT_IN_RANGE = "FDML-00108";
    public static final String EXC_NO_ACTIVE_PROJECT_VERSION_FOR_DEPLOY_REQUEST_FOR_PACKAGE = "FDML-00112";
    public static final String EXC_NO_ACTIVE_PROJECT_VERSION_FOR_DEPLOY_REQUEST = "FDML-00113";
    public static final String EXC_PROJECT_MUST_BE_ACTIVE_FOR_CREATE_WORKFLOW_REQUEST = "FDML-00114";
    public static final String EXC_PROJECT_NOT_CONFIGURED_FOR_CREATE_WORKFLOW_REQUEST = "FDML-00115";
    public static final String EXC_PROJECT_WORKFLOW_NOT_ACTIVATED = "FDML-00116";
    public static final String EXC_ATLEAST_ONE_INSTANCE_REQUIRED_FOR_WF_REQUEST = "FDML-00118";
    public static final String EXC_PROJECT_VERSION_REQUIRED_FOR_DEPLOY_REQUEST = "FDML-00122";
    public static final String EXC_PARENT_MUST_BE_ACTIVE_FOR_PROJECT_TO_BE_ACTIVE = "FDML-00128";
    /**
     * Bundle keys are matched exactly and case-sensitively by ResourceBundle. The value must
     * therefore be spelled exactly as in the properties entry, including the hyphen and the zero
     * padding.
     */
    public static final String EXC_TRIGGER_INTERVAL_MINS_NOT_VALID  = "FDML-00133";
    public static final String EXC_BUILD_WORKFLOW_MUST_BE_SELECTED_IF_TARGET_GROUP_IS_SELECTED = "FDML-00134";
    public static final String EXC_DEPLOY_WORKFLOW_MUST_BE_SELECTED_IF_TARGET_GROUP_IS_SELECTED = "FDML-00135";
    public static final String EXC_MAIN_STREAM_DELETE_NOT_ALLOWED = "FDML-00136";
    public static final String EXC_MAIN_STREAM_CANNOT_BE_CHANGED_TO_NO = "FDML-00137";
    public static final String EXC_UTILITY_WORKFLOW_MUST_BE_SELECTED_IF_TARGET_GROUP_IS_SELECTED = "FDML-00138";
    public static final String EXC_ONLY_ONE_TARGET_GROUP_FOR_BUILD = "FDML-00140";
    public static final String EXC_INVALID_WORKFLOW_TYPE = "FDML-00141";
    /**
     * MessageFormat ignores surplus arguments. A caller passing three values to a template that
     * only uses {0} and {1} gets no error, and the third value never appears in the text.
     */
    public static final String EXC_DUPLICATE_POLL_SCM_TRIGGER_FOR_BRANCH = "FDML-00145";
    public static final String EXC_MISSING_CRON_EXPRESSION_FOR_PROJECT_TRIGGER = "FDML-00148";
    public static final String EXC_MISSING_INTERVAL_MINUTES_FOR_PROJECT_TRIGGER = "FDML-00149";
    public static final String EXC_VERSION_SYNTAX_SCRIPT_INVALID_FOR_STREAM = "FDML-00151";
    public static final String EXC_SCM_TYPE_NOT_SUPPORTTED_FOR_POLLING = "FDML-00152";
    public static final String EXC_INVALID_WF_VERSION_OVERRIDE = "FDML-00155";
    public static final String EXC_INVALID_PROJECT_VERSION = "FDML-00156";
    /**
     * If a template uses more placeholders than the caller supplies, MessageFormat leaves each
     * unfilled one in the output literally. Passing one argument to a template that uses {0} and
     * {1} shows "{1}" in the message.
     */
    public static final String EXC_SCM_ATTRIBUTE_IS_REQUIRED = "FDML-00161";
    public static final String EXC_SCM_ATTRIBUTE_SCRIPT_INVALID = "FDML-00162";
    public static final String EXC_CUSTOM_VALIDATION_FAILED_FOR_FLEXFIELD = "FDML-00165";
    public static final String EXC_LENGTH_VALIDATION_FAILED_FOR_FLEXFIELD = "FDML-00166";
    public static final String EXC_MIN_VALIDATION_FAILED_FOR_FLEXFIELD = "FDML-00167";
    public static final String EXC_MAX_VALIDATION_FAILED_FOR_FLEXFIELD = "FDML-00168";
    /**
     * The codes from here to FDML-00175 sit in one contiguous band of the 001xx range. Lookup
     * order plays no part, since each call resolves exactly one key.
     */
    public static final String EXC_PROJECT_VER_ALREADY_DEPLOYED = "FDML-00169";
    public static final String EXC_CUSTOM_VALIDATION_FAILED_FOR_FLEXFIELD_NO_ERROR_MESSAGE = "FDML-00170";
    public static final String EXC_PROJECT_VERSION_ALREADY_EXISTS = "FDML-00171";
    public static final String EXC_PROJECT_TYPE_REQUIRED_FOR_PARTIAL_DEPLOYMENTS = "FDML-00173";
    public static final String EXC_PARTIAL_DEPLOY_PACKAGE_CONFLICT_EXCEPTION = "FDML-00174";
    public static final String EXC_PARTIAL_DEPLOY_ALREADY_DEPLOYED_EXCEPTION = "FDML-00175";
    public static final String EXC_WORKFLOW_NOT_ACTIVE = "FDML-00179";
    /**
     * Templates for codes that take arguments are read through MessageFormat, so a single quote in
     * the bundle text starts a quoted section. A literal apostrophe has to be written as two
     * quotes for the formatted path to print one.
     */
    public static final String EXC_MISSING_REQUIRED_VALUE_FOR_WORKFLOW_INPUT = "FDML-00180";
    public static final String EXC_VALUE_NOT_IN_RANGE_FOR_WORKFLOW_INPUT = "FDML-00181";
    public static final String EXC_VALIDATION_SCRIPT_FAILED_FOR_WORKFLOW_INPUT = "FDML-00182";
    public static final String EXC_MISSING_REQUIRED_VALUE_FOR_FLEXFIELD = "FDML-00183";
    public static final String EXC_NO_ACTIVE_PROJECT_VERSION_FOR_UTILITY_REQUEST = "FDML-00184";
    public static final String EXC_WORKFLOW_VERSION_DOES_NOT_EXIST = "FDML-00186";
    /**
     * A value that a caller passes as a String, such as raw user input, reaches MessageFormat
     * unchanged. Only actual Number instances are converted by fixParameters, so "12,5" stays
     * exactly "12,5".
     */
    public static final String EXC_FLEXFIELD_VALIDATION_INVALID_NUMBER = "FDML-00191";
    public static final String EXC_NO_SCM_PROJ_CHANGES = "FDML-00193";
    public static final String EXC_PACKAGE_NAME_SYNTAX_NOT_VALID = "FDML-00194";
    public static final String EXC_PROJECT_NOT_PARTIAL_POPULATE_TRIGGER = "FDML-00197";
    public static final String EXC_DUPLICATE_POPULATE_TRIGGER = "FDML-00198";
    public static final String EXC_DUPLICATE_POPULATE_METADATA_TRIGGER = "FDML-00199";
    public static final String EXC_DUPLICATE_WEBHOOK_TRIGGER = "FDML-00200";
    /**
     * Codes FDML-00201 through FDML-00224 continue the same ascending sequence. A new code here
     * needs only a fresh unused value and a bundle entry; nothing else in this class enumerates
     * the constants.
     */
    public static final String EXC_INVALID_CHARACTER_IN_PACKAGE_NAME_SYNTAX = "FDML-00201";
    public static final String EXC_FOLDER_CANNOT_BE_SIBLING_OF_PROJECT = "FDML-00202";
    public static final String EXC_PROJECT_SOURCE_CONFIG_INVALID_ORDER = "FDML-00203";
    public static final String EXC_PROJECT_SOURCE_CONFIG_REQUIRED = "FDML-00204";
    public static final String EXC_BAD_PROJECT_STREAM_ID = "FDML-00205";
    public static final String EXC_BAD_PROJECT_ID = "FDML-00206";
    public static final String EXC_BAD_REL_DEFINITION_ID = "FDML-00207";
    public static final String EXC_INVALID_TEST_CONFIG_YAML = "FDML-00210";
    public static final String EXC_MISSING_PACKAGENAME_FOR_PROJECT_TRIGGER = "FDML-00211";
    public static final String EXC_NO_SUCH_WORKFLOW_INPUT = "FDML-00212";
    /**
     * Written as final static rather than static final; Java gives both orders the same meaning,
     * so these behave exactly like their neighbours.
     */
    public final static String EXC_PROJECT_BRANCH_REQUIRED = "FDML-00213";
    public final static String EXC_PROJECT_BRANCH_CAN_NOT_BE_INACTIVATED = "FDML-00214";
    public final static String EXC_TRIGGER_ENVIRONMENT_NOT_MAPPED_TO_PROJECT = "FDML-00215";
    public final static String EXC_BUILD_TRIGGER_ENVIRONMENT_NOT_BUILD = "FDML-00216";
    public static final String EXC_NO_SUCH_FLEXFIELD = "FDML-00217";
    public static final String EXC_PROJECT_NOT_ALLOWED_IN_ROOT_FOLDER = "FDML-00218";
    public static final String EXC_BRANCH_DELETE_NOT_ALLOWED = "FDML-00219";
    public static final String EXC_BRANCH_INACTIVATION_NOT_ALLOWED = "FDML-00220";
    public static final String EXC_BRANCH_DELETE_NOT_ALLOWED_ONCE_BUILT = "FDML-00221";
    public static final String EXC_DUPLICATE_POSTBUILD_TRIGGER = "FDML-00222";
    public static final String EXC_ONLY_ONE_MAIN_PROJECT_BRANCH_ALLOWED = "FDML-00223";
    public static final String EXC_DUPLICATE_POSTBUILD_TRIGGER_WITH_PACKAGE_NAME = "FDML-00224";


    // Properties: starting at 500
    public static final String EXC_VALUE_NOT_AS_PER_DATATYPE = "FDML-00501";
    /**
     * The values under this heading run from FDML-00501 to FDML-00549. The heading and the values
     * agree on the 5xx band.
     */
    public static final String EXC_PROPERTY_KEY_DEF_DELETE_NOT_ALLOWED = "FDML-00502";
    public static final String EXC_PROPERTY_SET_DELETE_NOT_ALLOWED = "FDML-00503";
    public static final String EXC_KEY_NAME_MUST_START_WITH_LETTER = "FDML-00511";
    public static final String EXC_PROPERTY_MUST_HAVE_PROJECT_OR_ENVINST = "FDML-00513";
    public static final String EXC_UPLOAD_PROPERTY_LIST_MUST_HAVE_ATLEAST_ONE_PROPERTY = "FDML-00514";
    public static final String EXC_PROPERTY_KEY_NAME_MUST_BE_UPPERCASE = "FDML-00518";
    /**
     * A template placeholder with an explicit number style, such as {0,number}, would receive a
     * String after fixParameters. MessageFormat throws IllegalArgumentException when asked to
     * format a String as a number, so templates used with numeric arguments should use the plain
     * {n} form.
     */
    public static final String EXC_VALUE_NOT_IN_RANGE = "FDML-00519";
    public static final String EXC_INVALID_URL_VALUE = "FDML-00520";
    public static final String EXC_INVALID_DIRECTORY_VALUE = "FDML-00521";
    public static final String EXC_VALUE_INVALID_LENGTH = "FDML-00522";
    public static final String EXC_VALUE_CUSTOM_VALIDATION_FAILED = "FDML-00523";
    public static final String EXC_VALUE_EXPRESSION_NOT_VALID = "FDML-00524";

    /**
     * Each constant is independent. Two constants could even share a value, and then both would
     * resolve to the same bundle text, because lookup goes by the string value and not by the
     * field.
     */
    public static final String EXC_PROPERTY_KEY_DEF_DEFAULT_VALUE_EXPRESSION_NOT_VALID = "FDML-00525";
    public static final String EXC_PROPERTY_KEY_VALIDATOR1_NOT_VALID = "FDML-00526";
    public static final String EXC_VALUE_IS_REQUIRED_FOR_PROJECT_PROPERTY = "FDML-00527";
    public static final String EXC_VALUE_IS_REQUIRED_FOR_PROJECT_PROPERTY_OVERRIDE = "FDML-00528";

    /**
     * The band continues from FDML-00530 to FDML-00549 with gaps. Missing numbers are simply
     * unassigned here and have no effect on lookup.
     */
    public static final String EXC_PARTIAL_ALL_DEPLOY_NO_FILES = "FDML-00530";
    public static final String EXC_DELETE_NOT_ALLOWED_FOR_PROPERTY_KEY = "FDML-00533";
    public static final String EXC_DEFININTION_ID_REQUIRED= "FDML-00534";
    public static final String EXC_DEFINITION_NOT_ALLOWED= "FDML-00535";
    public static final String EXC_DUPLICATE_PROPERTIES= "FDML-00536";
    public static final String EXC_TEST_CONNECTION_FAILED = "FDML-00537";
    public static final String EXC_TEST_CONNECTION_IS_NOT_SUPPORTED_FOR_THIS_TYPE_AND_SUBTYPE = "FDML-00538";
    public static final String EXC_MULTIPLE_PROPERTY_SETS_FOUND_FOR_INTEGRATION = "FDML-00539";
    public static final String EXC_MISSING_OWNER_TYPE_OR_ID_FOR_PROPERTY_SET_SEARCH = "FDML-00540";

    /**
     * Through FDML-00549 each constant is a standalone key; getMessage applies no grouping by
     * range, so the numeric bands only organise the catalog.
     */
    public static final String EXC_PROPERTY_KEY_GROUP_DELETE_NOT_ALLOWED = "FDML-00541";
    public static final String EXC_PROPERTY_KEY_GROUP_DELETE_NOT_ALLOWED_FOR_DEFAULT= "FDML-00542";
    public static final String EXC_PROPERTY_KEY_GROUP_UPDATE_NOT_ALLOWED_ON_SORT_NUMBER_FOR_DEFAULT = "FDML-00543";
    public static final String EXC_PROPERTY_KEY_DEFINITION_NOT_VALID = "FDML-00544";
    public static final String EXC_PROPERTY_KEY_LISTDATA_NOT_VALID = "FDML-00545";
    public static final String EXC_PROPERTY_KEY_DEFINITION_SCOPE_NOT_VALID = "FDML-00546";
    public static final String EXC_PROPERTY_SET_OWNER_NOT_VALID_ON_UPDATE = "FDML-00548";
    public static final String EXC_PROPERTY_NOT_FOUND_FOR_PROJECT = "FDML-00549";

    // attributes filter 900-999
    public static final String EXC_MISSING_CONFIGURE_COMMAND_PERMISSION = "FDML-00900";

    /**
     * Codes under this heading run from FDML-00900 to FDML-00916, in line with the 900-999 band
     * named above.
     */
    public static final String EXC_ATTR_VALUE_NOT_IN_RANGE = "FDML-00901";
    public static final String EXC_ATTR_VALUE_INVALID_LENGTH = "FDML-00902";
    public static final String EXC_ATTR_VALUE_IS_REQUIRED = "FDML-00903";
    public static final String EXC_ATTR_VALUE_INVALID_TYPE = "FDML-00904";
    public static final String EXC_ATTR_VALUE_NOT_IN_LOV = "FDML-00905";

    /**
     * Like every key here, these reach the bundle through getMessage only. The field name never
     * reaches the output text, so renaming a field changes no message.
     */
    public static final String EXC_INVALID_OBJECT_PATH = "FDML-00906";
    public static final String EXC_INVALID_OBJECT_TYPE_ID = "FDML-00907";
    public static final String EXC_INVALID_ATTR_DEF_FOR_OBJECT_TYPE = "FDML-00908";

    /**
     * These use the final static modifier order too, with the same meaning as static final.
     */
    public final static String EXC_DISCOVER_ONLY_FOR_PARTIAL_DEPLOY = "FDML-00909";
    public final static String EXC_CANNOT_DISCOVER_WITHOUT_SCM_TYPE = "FDML-00910";
    public final static String EXC_CANNOT_DISCOVER_FROM_BACKEND_WITH_SCM_TYPE = "FDML-00911";
    public final static String EXC_CANNOT_DISCOVER_FROM_BACKEND_FOR_ENV = "FDML-00912";
    public final static String EXC_DIFFERENT_PROJECT_IDS_FOR_EVALUATE = "FDML-00913";
    public final static String EXC_INVALID_STREAM_ID = "FDML-00914";
    public final static String EXC_SUBCOMPONENT_NAME_TYPE_BOTH_SHOULD_BE_PRESENT = "FDML-00915";
    public final static String EXC_AT_LEAST_ONE_ATTR_REQUIRED = "FDML-00916";

    // Plugin 1000 ... 1099
    public static final String EXC_PLUGIN_VERSION_DELETE_NOT_ALLOWED = "FDML-01000";
    /**
     * The values under this heading run from FDML-01000 to FDML-01017, inside the stated 1000-1099
     * band.
     */
    public static final String EXC_INVALID_ACTIVE_PLUGIN_VERSION = "FDML-01001";
    public static final String EXC_PLUGIN_DELETE_NOT_ALLOWED = "FDML-01002";
    public static final String EXC_PLUGIN_NAME___PLUGINNAME__ALREADY_EXISTS = "FDML-01003";
    public static final String EXC_PLUGIN_VERSION___PLUGINVERSION___ALREADY_EXISTS = "FDML-01004";
    /**
     * For failures that come with a caught exception, the Throwable overload fits, for example
     * getMessage(ioException, EXC_CAN_NOT_WRITE_PLUGIN_JAR, jarName). If ioException.getMessage()
     * is null, the text "java.io.IOException" is appended, and the template sees jarName as {0}
     * and the cause text as {1}.
     */
    public static final String EXC_CAN_NOT_WRITE_PLUGIN_JAR = "FDML-01005";
    public static final String EXC_CAN_NOT_PARSE_PLUGIN_PROPERTIES_XML = "FDML-01006";
    public static final String EXC_PROPERTY_KEY_NAME_NOT_FOUND = "FDML-01012";
    public static final String EXC_PLUGIN_IMAGE_NAME_IS_EMPTY = "FDML-01013";
    public static final String EXC_PLUGIN_TYPE_NOT_SUPPORTED = "FDML-01014";
    public static final String EXC_PLUGIN_PASSWORD_CRED_ID_NOT_FOUND = "FDML-01015";
    public static final String EXC_PLUGIN_PASSPHRASE_CRED_ID_NOT_FOUND = "FDML-01016";
    public static final String EXC_PLUGIN_FILETYPE_DETAILS_NOT_VALID = "FDML-01017";

    // ENVIRONMENT 1500 ... 1599
    public static final String EXC_ENVIRONMENT_DELETE_NOT_ALLOWED = "FDML-01500";
    /**
     * Codes FDML-01500 to FDML-01504 fill this band. Any arguments, such as a code or name to echo
     * back, are whatever the caller passes in placeholder order.
     */
    public static final String EXC_ENVIRONMENT_CODE_ENVCOD_ALREADY_EXISTS = "FDML-01501";
    public static final String EXC_ENVIRONMENT_NAME_ENVNAME_ALREADY_EXISTS = "FDML-01502";
    public static final String EXC_ENVIRONMENT_SORT_NUMBER_LESS_THAN_ONE = "FDML-01503";
    public static final String EXC_ENVIRONMENT_INACTIVATE_NOT_ALLOWED = "FDML-01504";


    // INSTANCE 2000 ... 2099
    public static final String EXC_INSTANCE_DELETE_NOT_ALLOWED = "FDML-02000";
    /**
     * The instance band runs from FDML-02000 to FDML-02024, contiguous, with no numbers skipped.
     */
    public static final String EXC_INSTANCE_CODE___INSTCODE___ALREADY_EXISTS = "FDML-02001";
    public static final String EXC_INSTANCE_NAME___INSTNAME___ALREADY_EXISTS = "FDML-02002";
    public static final String EXC_SUBGROUP_NOT_VALID_FOR_GROUP = "FDML-02003";
    public static final String EXC_CANNOT_UPDATE_GROUP_SUBGROUP = "FDML-02004";
    public static final String EXC_TEST_INSTANCES_NOT_SUPPORTED = "FDML-02005";
    public static final String EXC_INTEGRATION_INSTANCE_CANNOT_BE_DELETED = "FDML-02006";
    public static final String EXC_INSTANCE_GROUP_CODE_VIOLATION = "FDML-02007";
    public static final String EXC_GROUP_NOT_VALID_FOR_TEST_INSTNANCE = "FDML-02008";
    public static final String EXC_INSTANCE_INACTIVATE_NOT_ALLOWED = "FDML-02009";
    public static final String EXC_INSTANCE_CODE_MUST_START_WITH_LETTER = "FDML-02010";
    public static final String EXC_ACCOUNT_TYPE_NOT_SUPPORTED = "FDML-02011";
    public static final String EXC_READONLY_ACCOUNT_PROVIDER = "FDML-02012";
    public static final String EXC_ACCOUNT_PROVIDER_CAN_NOT_BE_DELETED = "FDML-02013";
    public static final String EXC_INSTANCE_CODE_CHANGE_NOT_ALLOWED = "FDML-02014";
    public static final String EXC_INTERNAL_CMS_CAN_NOT_BE_UPDATED_OR_DELETED = "FDML-02015";
    public static final String EXC_ONLY_ONE_INTERNAL_CMS_ALLLOWED = "FDML-02016";
    public static final String EXC_TESTING_TOOL_CAN_NOT_BE_DELETED = "FDML-02017";
    public static final String EXC_READONLY_TESTING_TOOL = "FDML-02018";
    public static final String EXC_ONLY_ONE_INTERNAL_ITS_ALLLOWED  = "FDML-02019";
    public static final String EXC_INTERNAL_ITS_CAN_NOT_BE_UPDATED_OR_DELETED  = "FDML-02020";
    /**
     * This declaration has a tab before the equals sign. Whitespace has no effect on the
     * constant's value.
     */
    public static final String EXC_SCM_INSTANCE_TYPE_NONE_NOT_ALLOWED	= "FDML-02021";
    public static final String EXC_INSTANCE_WITH_CODE_EXISTS = "FDML-02022";
    public static final String EXC_INSTANCE_WITH_NAME_EXISTS = "FDML-02023";
    public static final String EXC_INSTANCE_GROUP_SUBGROUP_REQUIRED = "FDML-02024";



    // FOLDERS 2500 ... 2599
    public static final String EXC_FOLDER_DELETE_NOT_ALLOWED = "FDML-02500";
    /**
     * The values run from FDML-02500 to FDML-02509, with FDML-02501, 02502 and 02504 unassigned.
     */
    public static final String EXC_PARENT_FOLDER_MANDATORY = "FDML-02503";
    public static final String EXC_PARENT_FOLDER_CAN_NOT_BE_SAME_AS_FOLDER = "FDML-02505";
    public static final String EXC_ROOT_FOLDER_CAN_NOT_BE_MODIFIED = "FDML-02506";
    public static final String EXC_PARENT_MUST_BE_ACTIVE_FOR_CHILD_TO_BE_ACTIVE = "FDML-02507";
    public static final String EXC_PARENT_FOLDER_SELECTION_INVALID = "FDML-02508";
    public static final String EXC_REST_NO_BODY = "FDML-02509";

    // ENDPOINTS 3000 ... 3099
    public final static String EXC_ENDPOINT_PASSWORD_OR_KEY_REQUIRED = "FDML-03005";
    public final static String EXC_ENDPOINT_BASE_DIRECTORY_NOT_VALID = "FDML-03007";

    public final static String EXC_ENDPOINT_JAVA_PATH_NOT_VALID = "FDML-03008";

    public final static String EXC_ENDPOINT_OS_TYPE_IS_REQUIRED = "FDML-03009";
    public final static String EXC_ENDPOINT_PORT_IS_REQUIRED = "FDML-03011";
    public final static String EXC_ENDPOINT_PORT_USERNAME_IS_REQUIRED = "FDML-03012";
    public static final String EXC_ENDPOINT_BASE_DIRECTORY_EXPRESSION_NOT_VALID = "FDML-03013";
    public static final String EXC_ENDPOINT_JAVAPATH_EXPRESSION_NOT_VALID = "FDML-03014";
    public static final String EXC_ENDPOINT_PRIVATE_KEY_INVALID_SYMBOLS = "FDML-03015";
    public static final String EXC_ENDPOINT_BASE_DIRECTORY_INVALID_SYMBOLS = "FDML-03016";
    public static final String EXC_ENDPOINT_JAVAPATH_INVALID_SYMBOLS = "FDML-03017";
    public static final String EXC_ENDPOINT_INVALID_OS_FOR_CONN_TYPE = "FDML-03018";
    public static final String EXC_ENDPOINT_DELETION_NOT_ALLOWED = "FDML-03021";
    public static final String EXC_ENDPOINT_PASSWORD_AND_CREDENTIAL_ID_CANNOT_BE_SUPPLIED = "FDML-03022";
    public static final String EXC_ENDPOINT_PASSWPHRASE_AND_CREDENTIAL_ID_CANNOT_BE_SUPPLIED = "FDML-03023";
    public static final String EXC_ENDPOINT_INACTIVATE_NOT_ALLOWED =  "FDML-03024";
    public static final String EXC_ENDPOINT_PUBLIC_KEY_DOES_NOT_EXIST = "FDML-03025";
    public static final String EXC_UPLOAD_PUBLIC_KEY_NOT_POSSIBLE_FOR_CONNECTION_TYPE = "FDML-03026";

    /**
     * Codes FDML-03027 to FDML-03031 are consecutive. FDML-03032 is unassigned before the next
     * constant.
     */
    public final static String EXC_ENDPOINT_PRIVILEGE_ESCALATION_RUN_AS_USER_INVALID = "FDML-03027";
    public final static String EXC_ENDPOINT_PRIVILEGE_ESCALATION_SYNTAX_REQUIRED = "FDML-03028";
    public final static String EXC_ENDPOINT_PRIVILEGE_ESCALATION_SYNTAX_INVALID_REPLACEMENT_FORMAT = "FDML-03029";
    public final static String EXC_ENDPOINT_PRIVILEGE_ESCALATION_SYNTAX_INVALID_REPLACEMENT_VARIABLE = "FDML-03030";
    public final static String EXC_ENDPOINT_PRIVILEGE_ESCALATION_SYNTAX_COMMAND_REQUIRED = "FDML-03031";
    public static final String EXC_ENDPOINT_NOT_BOTH_PASSWORD_AND_PASSPHRASE = "FDML-03033";


    // BUILD IMAGE 4000 ... 4099
    public static final String EXC_IMAGE_NAME_REQUIRED = "FDML-04000";
    /**
     * The values run from FDML-04000 to FDML-04007, inside the 4000-4099 band.
     */
    public static final String EXC_IMAGE_NAME_INVALID = "FDML-04001";
    public static final String EXC_IMAGE_NAME_REQUIRED_IF_BUILD_IMAGE_SELECTED = "FDML-04002";
    public static final String EXC_CONTAINER_NAME_INVALID = "FDML-04003";
    public static final String EXC_SCAN_FAIL_WHEN_INVALID = "FDML-04004";
    public static final String EXC_VOLUME_INVALID = "FDML-04005";
    public static final String EXC_PORTS_INVALID = "FDML-04006";
    public static final String EXC_ADDITIONAL_PARAMS_INVALID = "FDML-04007";


    // GENERAL SETTINGS 5000 ... 5099
    public static final String EXC_ACTIVE_FLAG_VALUE_MUST_BE_EITHER__Y__OR__N = "FDML-05000";
    /**
     * If a caller passes a Date or other non-Number object as an argument, fixParameters leaves it
     * alone, and MessageFormat formats it by the default locale's rules, for example a Date
     * printed as a short locale date and time.
     */
    public static final String EXC_GROOVY_EXPRESSION_NOT_VALID = "FDML-05004";
    public static final String EXC_ERROR_GETTING_DEFAULTS = "FDML-05005";

    // Tasks
    public static final String FDML_05508_TSK_HLP__CRON_PARSE_EXCEPTION = "FDML-05508";
    /**
     * The constants under this Tasks heading are not in numeric order; FDML-05518 to 05521 follow
     * FDML-05527 in the source. Order of declaration has no effect, since each key is looked up on
     * its own.
     */
    public static final String EXC_DEPLOY_APPROVAL_MUST_HAVE_ATLEAST_ONE_DEPLOY_APPROVAL_GROUP = "FDML-05509";
    public static final String EXC_DEPLOY_WINDOW_MUST_HAVE_ATLEAST_ONE_DEPLOY_WINDOW_APPROVAL_GROUP = "FDML-05510";
	public static final String EXC_INVALID_GROOVY_SCRIPT_FOR_TICKET_FIELD = "FDML-05522";
	public static final String EXC_DEPLOY_EXTERNAL_APPROVAL_MUST_HAVE_ONE_DEFAULT_GROUP = "FDML-05523";
    public static final String EXC_INSTANCE_ID_IS_REQUIRED_FOR_DEPLOY_APPROVAL = "FDML-05524";
	public static final String EXC_FOLDER_NOT_OVERRIDDING_APPROVAL = "FDML-05525";
	public static final String EXC_DEPLOY_APPROVAL_INSTANCE_GROUP_CODE_IS_CMS = "FDML-05526";
	public static final String EXC_DEPLOY_APPROVAL_INSTANCE_NOT_VALID = "FDML-05527";
    public static final String EXC_INVALID_GROOVY_SCRIPT = "FDML-7002";
	/**
	 * Several lines here indent with tabs instead of spaces. That is formatting only and does not
	 * alter the constants.
	 */
	public static final String EXC_INVALID_TASK_COMPLETION_REQUESTED = "FDML-05518";
    public static final String EXC_TASK_ALREADY_APPROVED= "FDML-05519";
    public static final String EXC_TASK_ALREADY_REJECTED= "FDML-05520";
    public static final String EXC_TASK_ALREADY_OVERRIDDEN= "FDML-05521";

	/**
	 * Codes FDML-05528 to FDML-05530 complete this run of task codes.
	 */
	public static final String EXC_TASK_IS_NOT_REVIEW_TASK = "FDML-05528";
	public static final String EXC_TASK_ALREADY_ASSIGNED = "FDML-05529";
	public static final String EXC_TASK_UNASSIGNED_INVALID = "FDML-05530";

    // Notifications - 6000-6099
    public static final String FDML_06000_NOTIF_DOES_NOT_HAVE_EVENTS = "FDML-06000";
    /**
     * Values here run from FDML-06000 to FDML-06011. The two FDML_-prefixed field names embed
     * their own code, but nothing derives the value from the name, so the two could drift apart if
     * one were edited alone.
     */
    public static final String FDML_06001_NOTIF_DOES_NOT_HAVE_RECIPIENTS = "FDML-06001";
    public static final String EXC_NOTIFICATION_RECIPIENT_VALUE_NOT_VALID = "FDML-06004";
    public static final String EXC_FOLDER_NOT_OVERRIDDING_NOTIFICATION = "FDML-06006";
    public static final String EXC_NOTIFICATION_RECIPIENT_USER_ID_NOT_VALID = "FDML-06007";
    public static final String EXC_NOTIFICATION_RECIPIENT_GROUP_ID_NOT_VALID = "FDML-06008";
    public static final String EXC_NOTIFICATION_RECIPIENT_RECIPIENT_IS_REQUIRED = "FDML-06009";
    public static final String EXC_NOTIFICATION_RECIPIENT_USER_ID_IS_REQUIRED = "FDML-06010";
    public static final String EXC_NOTIFICATION_RECIPIENT_GROUP_ID_IS_REQUIRED = "FDML-06011";

    // Security - 6500-6999
    public static final String EXC_MISSING_REALM_ATTRIBUTES = "FDML-06507";
    /**
     * Security codes run from FDML-06507 to FDML-06528 with gaps; each resolves independently
     * through the same bundle.
     */
    public static final String EXC_USER_NAME_UPDATE_NOT_ALLOWED = "FDML-06509";
    public static final String EXC_INVALID_USER_SEARCH_FILTER = "FDML-06510";
    public static final String EXC_EMAIL_DOES_NOT_MEET_POLICY = "FDML-06512";
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY = "FDML-06513";
    public static final String EXC_REST_INVALID_SECURITY_OBJECT_TYPE = "FDML-06514";
    public static final String EXC_CANNOT_CREATE_ACCOUNT_ANOTHER_USER = "FDML-06515";
    public static final String EXC_INVALID_REALM_ID = "FDML-06516";
    public static final String EXC_ALL_REALMS_REQUIRED_FOR_REORDERING = "FDML-06517";
    public static final String EXC_MUTATING_JDBC_REALM_NOT_ALLOWED = "FDML-06518";
    public static final String EXC_REALMCLASS_CHANGE_NOT_ALLOWED = "FDML-06519";
    public static final String EXC_REALM_TIMEOUTS_MUST_BE_POSITIVE = "FDML-06520";
    /**
     * Codes FDML-06523 to FDML-06528 are consecutive; any policy detail shown in the text, such as
     * a required length, comes only from arguments the caller passes.
     */
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY_LENGTH = "FDML-06523";
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY_UPPERCASE = "FDML-06524";
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY_DIGIT = "FDML-06525";
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY_SPECIALCHARACTER = "FDML-06526";
    public static final String EXC_PASSWORD_DOES_NOT_MEET_POLICY_DISALLOW = "FDML-06527";
    public static final String EXC_USER_CREATE_UPDATE_ACCESS_VIOLATION = "FDML-06528";

    /** Property type conversions */
    public static final String FDML_07001_PROP__PROPERTY_TYPE_CONVERSION_FAILED = "FDML-07001";

    // Schedules 08000 - 08099
    public static final String EXC_DEPLOY_WINDOW_INVALID_CRON_EXPRESSION = "FDML-08000";
    /**
     * The values here are FDML-08000 and FDML-08001, inside the 08000-08099 band.
     */
    public static final String EXC_FOLDER_NOT_OVERRIDDING_SCHEDULE = "FDML-08001";

    // Integration Instances
    public static final String EXC_ITS_ENV_CONFIG_MUST_HAVE_ONLY_ONE_NULL_VALUE = "FDML-08501";
    /**
     * These are FDML-08501 to FDML-08504, contiguous.
     */
    public static final String EXC_INSTANCE_ID_IS_REQUIRED_FOR_ITS_CONFIG = "FDML-08502";
    public static final String EXC_ITS_CONFIG_INSTANCE_GROUP_CODE_IS_ITS = "FDML-08503";
    public static final String EXC_ITS_CONFIG_INSTANCE_NOT_VALID = "FDML-08504";

    // REST Core 09000 - 09099
    public static final String EXC_REST_NO_PERMISSION_TO_CONFIGURE_FILES = "FDML-09007";
    /**
     * REST codes run from FDML-09007 to FDML-09025 with gaps, within the stated 09000-09099 band.
     */
    public static final String EXC_REST_INVALID_RELEASE = "FDML-09011";
    public static final String EXC_REST_INVALID_RELEASE_STATE = "FDML-09012";
    public static final String EXC_REST_INVALID_STREAM_FOR_RELEASE_PROJECT = "FDML-09021";
    public static final String EXC_REST_INVALID_STREAM_FOR_RELEASE_PROJECT_PACKAGE = "FDML-09022";
    public static final String EXC_REST_NO_FILES_CONFIGURED_FOR_PACKAGE_FOR_PROJECT = "FDML-09024";
    public static final String EXC_REST_NO_PERMISSION_TO_OVERRIDE_WORKFLOW_VERSION = "FDML-09025";

    // License: 10000-10099
    public static final String EXC_LICENSE_INVALID = "FDML-10000";
    /**
     * License codes run from FDML-10000 to FDML-10015, inside the 10000-10099 band.
     */
    public static final String EXC_INVALID_LICENSE_KEY_FILE = "FDML-10001";
    public static final String EXC_LICENSE_INVALID_PROJECT_COUNT_WARNING = "FDML-10003";
    public static final String EXC_LICENSE_INVALID_INSTANCE_COUNT_WARNING = "FDML-10004";
    public static final String EXC_LICENSE_INVALID_ENVIRONMENT_COUNT_WARNING = "FDML-10005";
    public static final String EXC_LICENSE_INVALID_ENDPOINT_COUNT_WARNING = "FDML-10006";
    public static final String EXC_LICENSE_INVALID_DATE_EXPIRED = "FDML-10007";
    public static final String EXC_LICENSE_PLUGIN_NOT_LICENSED = "FDML-10009";
    public static final String EXC_LICENSE_INITIAL_REGISTRATION_DID_NOT_FIND_FD_ADMINISTRATORS_GROUP = "FDML-10012";
    public static final String EXC_USER_PRESENT_BUT_INITIAL_ATTEMPTED = "FDML-10013";
    public static final String EXC_LICENSE_INITIAL_REGISTRATION_ALREADY_COMPLETED = "FDML-10015";

    // RESOURCE TYPE 12000 ... 12099
    public static final String EXC_RESOURCE_TYPE_DELETE_NOT_ALLOWED = "FDML-12000";
    /**
     * The values here are FDML-12000 to FDML-12002, contiguous.
     */
    public static final String EXC_RESOURCE_TYPE_DELETE_NOT_ALLOWED_WHEN_LINKED_TO_ENDPOINT_FOR_TARGETS = "FDML-12001";
    public static final String EXC_RESOURCE_TYPE_DELETE_NOT_ALLOWED_WHEN_LINKED_TO_TEST_INSTANCE = "FDML-12002";

    // Releases, 13000 - 13099
    public static final String EXC_OBJECTS_ALREADY_DEPLOYED = "FDML-13000";
    /**
     * Codes FDML-13000 to FDML-13006 are declared here, with FDML-13004 and 13005 unassigned.
     */
    public static final String EXC_CONFLICTING_OBJECTS_WITHIN_PKGS = "FDML-13001";
    public static final String EXC_REST_PROJECT_OBJECT_ID_NOTFOUND_FOR_PROJECT_OBJECT = "FDML-13002";
    public static final String EXC_REST_PROJECT_OBJECT_NOTFOUND_FOR_PROJECTID_AND_OBJECTPATH = "FDML-13003";
    public static final String EXC_REST_MULTIPLE_PROJECT_VERSION_FOR_PACKAGE_NAME = "FDML-13006";

    /**
     * This constant stands on its own with no heading; it is a key like any other, FDML-14002.
     */
    public static final String EXC_GIT_SPARSE_FOLDER_INVALID = "FDML-14002";

    // Tasks
    public static final String EXC_TASK_NOT_PENDING_STATUS_NO_APPROVE_REJECT = "FDML-15512";

    // Snapshots 17000
    public static final String EXC_REL_SNAPSHOT_MUST_HAVE_ONE_VERSION = "FDML-17003";
    /**
     * The constants from here through FDML-20003 are looked up exactly like the others; their
     * spread across 17xxx and 20xxx values does not matter to getMessage.
     */
    public static final String EXC_REL_SNAPSHOT_VERSION_REQ_NOTFOUND = "FDML-17500";

    public static final String EXC_PENDING_SNAPSHOT_EXISTS = "FDML-20001";
    public static final String EXC_VERSION_ALREADY_EXISTS_IN_SNAPSHOT = "FDML-20002";
    public static final String EXC_VERSION_CANNOT_BE_ADDED_TO_SNAPSHOT_NOT_IN_RELEASE = "FDML-20003";

    // Property REST API
    public static final String EXC_PROPERTY_NAME_INVALID = "FDML-24500";
    /**
     * These REST property codes run from FDML-24500 to FDML-24539 with gaps.
     */
    public static final String EXC_TOPOLOGY_INVALID_INTEGRATION_ID = "FDML-24503";
    public static final String EXC_BAD_INSTANCE_ID = "FDML-24516";
    public static final String EXC_BAD_ENVIRONMENT_ID = "FDML-24517";

    /**
     * Codes FDML-24534 to FDML-24539 are consecutive.
     */
    public static final String EXC_BAD_WORKFLOW_ID = "FDML-24534";
    public static final String EXC_BAD_PLUGIN_ID = "FDML-24535";
    public static final String EXC_MISMATCHING_INSTANCE_IDS_CANNOT_UPDATE_PROPERTY = "FDML-24536";
    public static final String EXC_INVALID_KEY_DEF_ID_FOR_INSTANCE = "FDML-24537";
    public static final String EXC_BAD_TARGET = "FDML-24538";
    public static final String EXC_INVALID_PROPERTY_SET_ID = "FDML-24539";

    // Projects 25000 - 25999 REST included
    public static final String EXC_FOLDER_NOT_FOUND = "FDML-25004";
    /**
     * The project codes run from FDML-25004 to FDML-25040, within the stated 25000-25999 band.
     */
    public static final String EXC_APPLICATION_NOT_MATCHING_PATH = "FDML-25005";
    public static final String EXC_PROJECT_INSTANCE_NOT_ENV_INST_MAPPING = "FDML-25006";
    public static final String EXC_PROJECT_INVALID_WORKFLOW_TYPE = "FDML-25007";
    public static final String EXC_PROJECT_SOURCE_CONFIGURATION_NOT_ALLOWED_FOR_SCM_TYPE  = "FDML-25008";
    public static final String EXC_PROJECT_CHANGE_CLASSIFICATION_NOT_ALLOWED = "FDML-25009";
    public static final String EXC_PROJECT_INSTANCE_IS_NOT_ACTIVE = "FDML-25010";
    public static final String EXC_PROJECT_FOLDER_MUST_BE_ACTIVE = "FDML-25020";
    public static final String EXC_ONLY_ONE_WORKFLOW_PER_TYPE_ALLOWED = "FDML-25021";
    public static final String EXC_WORKFLOW_TYPE_NOT_VALID_FOR_UTILITY = "FDML-25022";
    public static final String EXC_UTILITY_WORKFLOW_NOT_ALLOWED_FOR_NON_UTILITY_PROJECTS = "FDML-25023";
    public static final String EXC_ONE_BUILD_INSTANCE_ALLOWED = "FDML-25024";
    public static final String EXC_SCM_SOURCE_NUMBERS_MUST_BE_CONSECUTIVE = "FDML-25025";
    public static final String EXC_PARTIAL_DEPLOYMENTS_FLAG_UPDATE_NOT_ALLOWED = "FDML-25026";
    public static final String EXC_PROJECT_DELETE_NOT_ALLOWED = "FDML-25027";
    public static final String EXC_PROJECT_ID_NOT_ALLOWED_FOR_POST = "FDML-25028";
    public static final String EXC_INVALID_PROJECT_WORKFLOW_ID = "FDML-25029";
    public static final String EXC_PROJECT_WORKFLOW_NOT_ACTIVE = "FDML-25030";
    public static final String EXC_NEXT_PROJECT_BUILD_SEQ_NUM_MUST_BE_POSITIVE = "FDML-25031";
    public static final String EXC_REST_INVALID_FOLDER_PATH = "FDML-25032";
    public static final String EXC_UTILITY_PROJECT_CAN_NOT_BE_CHANGED_TO_OTHER_TYPE = "FDML-25033";
    public static final String EXC_WORKFLOWS_MUST_MATCH_FOR_ALL_PROJECT_TEMPLATES = "FDML-25034";
    /**
     * This line and the next have no space before the equals sign. That is formatting only.
     */
    public static final String EXC_ONLY_100_TEMPLATES_ALLOWED_PER_REQUEST= "FDML-25035";
    public static final String EXC_ATLEAST_ONE_TEMPLATE_REQUIRED_PER_REQUEST= "FDML-25036";
	/**
	 * Tab-indented like several other lines; the values FDML-25037 to FDML-25040 are consecutive.
	 */
	public static final String EXC_BUILD_WORKFLOW_NAME_REQUIRED_IN_CSVFILE= "FDML-25037";
	public static final String EXC_DEPLOY_WORKFLOW_NAME_REQUIRED_IN_CSVFILE= "FDML-25038";
	public static final String EXC_BUILD_WORKFLOW_NAME_NOTVALID_IN_CSVFILE= "FDML-25039";
	public static final String EXC_DEPLOY_WORKFLOW_NAME_NOTVALID_IN_CSVFILE= "FDML-25040";


    // Security 25500-25599
    public static final String EXC_REST_INVALID_GROUP_ID = "FDML-25500";
    /**
     * The values here run from FDML-25500 to FDML-25506, contiguous, inside the 25500-25599 band.
     */
    public static final String EXC_REST_DUPLICATE_PERMISSION = "FDML-25501";
    public static final String EXC_REST_EXTERNAL_USER_WITH_PW = "FDML-25502";
    public static final String EXC_REST_INVALID_ATTRIBUTE_ID = "FDML-25503";
    public static final String EXC_REST_USER_CANNOT_MODIFY_ASSIGNED_GROUPS = "FDML-25504";
    public static final String EXC_REST_INVALID_GROUP_NAME = "FDML-25505";
    public static final String EXC_REST_INVALID_USER_NAME = "FDML-25506";

    // User Preference
    public static final String EXC_CANNOT_UPDATE_RECENTLY_ACCESSED_OF_ANOTHER_USER = "FDML-26000";
    /**
     * These three codes are FDML-26000, FDML-26200 and FDML-26400.
     */
    public static final String EXC_USER_PREF_USER_ID_DOES_NOT_MATCH = "FDML-26200";
    public static final String EXC_CANNOT_UPDATE_USER_TOKEN_OF_ANOTHER_USER = "FDML-26400";

    // Tasks
    public static final String EXC_CANNOT_CANCEL_SCHEDULED_STEP_TASK="FDML-26502";
    /**
     * Task codes FDML-26502 to FDML-26507 are consecutive. These declarations have no spaces
     * around the equals sign, which does not affect them.
     */
    public static final String EXC_CANNOT_CANCEL_SCHEDULED_GATE_TASK="FDML-26503";
    public static final String EXC_UNKNOWN_TASK="FDML-26504";
    public static final String EXC_SCHEDULED_TASK_NOT_FOUND="FDML-26505";
    public static final String EXC_TASK_NOT_FOUND="FDML-26506";
    public static final String EXC_CANNOT_CANCEL_MANUAL_STEP_TASK="FDML-26507";

    // Versions 27000-27999
    public static final String EXC_PACKAGE_NAME_ALREADY_EXISTS = "FDML-27001";
    /**
     * The values run from FDML-27001 to FDML-27022, contiguous. Several field names here lack the
     * EXC_ prefix, but they are used the same way.
     */
    public static final String CANNOT_BUILD_DEPLOY_COMPLETED_OR_INACTIVE_PACKAGE = "FDML-27002";
    public static final String EXC_CANNOT_UPDATE_COMPLETED_PACKAGE = "FDML-27003";
    public static final String EXC_CANNOT_DISABLE_PACKAGE_IN_ACTIVE_RELEASE = "FDML-27004";
    public static final String EXC_CANNOT_EDIT_TESTS = "FDML-27005";
    public static final String EXC_INVALID_PACKAGE_STATUS = "FDML-27006";
    public static final String EXC_INVALID_PROJECT_ID = "FDML-27007";
    public static final String EXC_INVALID_WORK_ITEM_ID = "FDML-27008";
    public static final String EXC_INVALID_PACKAGE_ID = "FDML-27009";
    public static final String EXC_MISSING_PACKAGE_PERMISSIONS = "FDML-27010";
    public static final String EXC_PACAKGE_FILE_ALREADY_EXISTS = "FDML-27011";
    public static final String EXC_PROJECT_OBJECT_DOES_NOT_EXIST_FOR_PROJECT = "FDML-27012";
    public static final String EXC_PACKAGE_MUST_SET_ALL_OR_NO_SEQUENCE_NUMBERS = "FDML-27013";
    public static final String EXC_PACKAGE_DYNAMIC_AND_FILES_BOTH_SET = "FDML-27014";
    public static final String EXC_PROJECT_ID_DOESNT_MATCH_PACKAGE_ID = "FDML-27015";
    /**
     * Like CANNOT_BUILD_DEPLOY_COMPLETED_OR_INACTIVE_PACKAGE above, the next three fields drop the
     * EXC_ prefix. Only their string values reach the bundle.
     */
    public static final String INVALID_BUILD_DEPLOY_FOR_PACKAGE_BUILD_TYPE = "FDML-27016";
    public static final String PACKAGE_CANNOT_CONTAIN_SUBCOMPONENT_AND_PARENT = "FDML-27017";
    public static final String FILE_NOT_FOUND_UNABLE_TO_FIND_SUBCOMPONENTS = "FDML-27018";
    public static final String EXC_CANNOT_DELETE_PACKAGE_AS_IT_IS_USED_IN_PROJECT_TRIGGER = "FDML-27019";
    public static final String EXC_CANNOT_DELETE_PACKAGE_IN_ACTIVE_RELEASE = "FDML-27020";
    public static final String EXC_PACKAGE_MUST_BE_ACTIVE_IF_USED_ON_PROJECT_TRIGGER = "FDML-27021";
    public static final String EXC_PACAKGE_FILES_CANNOT_REMOVE_FOR_DYNAMIC_PACKAGE = "FDML-27022";

    // CI Release
    public static final String EXC_BUILD_IS_RUNNING_CI_RELEASE = "FDML-28500";

    // Credentials
    public static final String EXC_DUPLICATE_CREDENTIAL_NAME = "FDML-30000";
    /**
     * Credential codes run from FDML-30000 to FDML-30059 across the following declarations, with
     * gaps.
     */
    public static final String EXC_DUPLICATE_CREDENTIAL_STORE_NAME = "FDML-30001";
    public static final String EXC_DUPLICATE_CREDENTIAL_STORE_DEF_NAME = "FDML-30002";
    public static final String EXC_DUPLICATE_CREDENTIAL_STORE_INPUT_NAME = "FDML-30003";
    public static final String EXC_DUPLICATE_CREDENTIAL_STORE_PROPERTY_NAME = "FDML-30004";
    public static final String EXC_CRED_ONLY_LOCAL_STORE_ALLOWED_WHEN_SETTTING_SECRET_TEXT_FOR_REST_API = "FDML-30005";
    public static final String EXC_CRED_LOCAL_CREDENTIAL_NOT_VALID_FOR_REST_API = "FDML-30006";
    public static final String EXC_CREDENTIAL_STORE_DEF_IMPL_OR_API_REQUIRED = "FDML-30007";
    public static final String EXC_CREDENTIAL_STORE_DEF_API_IS_NOT_VALID = "FDML-30008";
    public static final String EXC_ERROR_RETRIEVING_CREDENTIAL = "FDML-30009";
    public static final String EXC_CRED_USED_BY_ENDPOINT = "FDML-30010";
    public static final String EXC_CRED_USED_BY_PROPERTY = "FDML-30011";
    public static final String EXC_NAME_MUST_START_WITH_LETTER = "FDML-30013";
    public static final String EXC_ENDPOINT_PASSWORD_CREDNETIAL_INVALID_SCOPE = "FDML-30014";
    public static final String EXC_ENDPOINT_PASSPHRASE_CREDNETIAL_INVALID_SCOPE = "FDML-30015";
    public static final String EXC_PROPERTY_CREDNETIAL_INVALID_SCOPE = "FDML-30016";

    /**
     * Codes FDML-30017 to FDML-30023 are consecutive.
     */
    public static final String EXC_CRED_VALUE_REQUIRED = "FDML-30017";
    public static final String EXC_CRED_VALUE_NOT_VALID_FOR_DATATYPE = "FDML-30018";
    public static final String EXC_CRED_VALUE_NOT_AS_PER_LENGTH_PRECISION = "FDML-30019";
    public static final String EXC_CRED_VALUE_NOT_WITHIN_RANGE = "FDML-30020";
    public static final String EXC_CRED_VALUE_AS_PER_LIST = "FDML-30021";
    public static final String EXC_DUPLICATE_INPUT_PROPERTY_FOR_PROVIDER = "FDML-30022";
    public static final String EXC_CRED_USED_BY_WEBHOOK = "FDML-30023";

    /**
     * These continue with FDML-30024 to FDML-30026.
     */
    public static final String EXC_CREDENTIAL_STORE_DEF_CANNOT_BE_INACTIVATED  = "FDML-30024";
    public static final String EXC_CREDENTIAL_STORE_CANNOT_BE_INACTIVATED  = "FDML-30025";
    public static final String EXC_CRED_STORE_NOT_FOUND = "FDML-30026";


    /**
     * The numbering jumps from FDML-30026 to FDML-30050. The numbers in between are unassigned
     * here.
     */
    public static final String EXC_CRED_INPUT_DEF_NOT_FOUND = "FDML-30050";
    public static final String EXC_CRED_PROP_DEF_NOT_FOUND = "FDML-30051";
    public static final String EXC_CRED_STORE_DEF_NOT_FOUND = "FDML-30052";

    /**
     * Codes FDML-30053 to FDML-30059 are consecutive; this field also lacks the EXC_ prefix.
     */
    public static final String CREDENTIAL_TEST_FAILED = "FDML-30053";
    public static final String EXC_CREDENTIAL_SERVICE_FAILURE = "FDML-30054";
    public static final String EXC_CREDENTIAL_STORE_CAN_NOT_BE_DELETED = "FDML-30055";
    public static final String EXC_CREDENTIAL_STORE_PROVIDER_CAN_NOT_BE_DELETED = "FDML-30056";
    public static final String EXC_READONLY_CREDENTIAL_STORE_PROVIDER = "FDML-30057";
    public static final String EXC_INTERNAL_CREDENTIAL_STORE_CAN_NOT_BE_UPDATED_OR_DELETED = "FDML-30058";
    public static final String EXC_ONLY_ONE_INTERNAL_CREDENTIAL_STORE_ALLLOWED = "FDML-30059";

    // 31000 - 31099
    public static final String NOTIF_EVENT_TYPE_NAME_VIOLATION = "FDML-31000";
    /**
     * Notification template codes run from FDML-31000 to FDML-31010, contiguous. None of these
     * fields carries the EXC_ prefix.
     */
    public static final String NOTIF_TEMPLATE_MUST_CONTAIN_ATLEAST_ONE_COMPONENT = "FDML-31001";
    public static final String NOTIF_TEMPLATE_MEDIUM_TYPE_CONTAINS_COMPONENT_TYPES = "FDML-31002";
    public static final String NOTIF_TEMPLATE_COMPONENT_MEDIUM_TYPE_VIOLATION = "FDML-31003";
    public static final String NOTIF_TEMPLATE_COMPONENT_COMPONENTTYPE_VIOLATION = "FDML-31004";
    public static final String NOTIF_TEMPLATE_CANNOT_BE_DELETED_IF_USED_BY_EVENT = "FDML-31005";
    public static final String NOTIF_TEMPLATE_NOT_FOUND = "FDML-31006";
    public static final String NOTIF_EVENT_CAN_NOT_BE_DELETED = "FDML-31007";
    public static final String NOTIF_TEMPLATE_CAN_NOT_BE_DELETED_WITH_CUSTOM_FALSE = "FDML-31008";
    public static final String NOTIF_TEMPLATE_CAN_NOT_BE_UPDATED_WITH_CUSTOM_FALSE = "FDML-31009";
    public static final String NOTIF_TEMPLATE_COMPONENT_CAN_NOT_BE_CUSTOM_FALSE = "FDML-31010";

    //31500-31599
    public static final String EXC_WEBHOOK_PROPERTY_MISSING_CREDENTIAL = "FDML-31504";

    // 31900-31999
    public static final String EXC_NO_TEST_DATA_FOR_EVENT = "FDML-31900";
    /**
     * Codes FDML-31900 to FDML-31902 sit in the 31900-31999 band named above.
     */
    public static final String EXC_ERROR_SENDING_NOTIFICATION_TEST = "FDML-31901";
    public static final String EXC_ERROR_PARSING_VELOCITY_TEMPLATE = "FDML-31902";

    // Issue Tracking System
    public static final String EXC_ISSUE_TRACKING_SYSTEM_REQUIRES_JAVA_OR_GROOVY_IMPLEMENTATION = "FDML-33002";
    /**
     * The values here run from FDML-33002 to FDML-33010, contiguous.
     */
    public static final String EXC_ISSUE_TRACKING_SYSTEM_GROOVY_API_SCRIPT_INVALID = "FDML-33003";
    public static final String EXC_ERROR_CLONING_ITS_FROM_CACHE = "FDML-33004";
    public static final String EXC_ERROR_LOADING_ITS_IMPL_CLASS = "FDML-33005";
    public static final String EXC_ERROR_ACCESSING_ITS_IMPL_CLASS = "FDML-33006";
    public static final String EXC_ERROR_INSTANTIATING_ITS_IMPL_CLASS = "FDML-33007";
    public static final String EXC_STATUS_NOT_FOUND = "FDML-33008";
    public static final String EXC_READONLY_ISSUE_TRACKING_SYSTEM  = "FDML-33009";
    public static final String EXC_ISSUE_TRACKING_SYSTEM_CAN_NOT_BE_DELETED  = "FDML-33010";

    // SAP
    public static final String EXC_SAP_CR_REFRESH_FAILED = "FDML-32500";

    // File Managmenet: Admin

    public static final String EXC_INVALID_ADMIN_OPERATION = "FDML-32600";
    /**
     * Codes FDML-32600 to FDML-32602 are contiguous.
     */
    public static final String FILE_NOT_FOUND_UNABLE_TO_FIND_REQUESTED_FILE = "FDML-32601";
    public static final String EXC_FILE_NAME_CAN_NOT_BE_NULL= "FDML-32602";


    // Change Management Systems
    public static final String EXC_CMS_DEF_IMPL_OR_API_REQUIRED = "FDML-33502";
    /**
     * The values here run from FDML-33502 to FDML-33511, contiguous, followed by FDML-33603 on its
     * own.
     */
    public static final String EXC_CMS_DEF_API_IS_NOT_VALID = "FDML-33503";
    public static final String EXC_ERROR_CLONING_CMS_FROM_CACHE = "FDML-33504";
    public static final String EXC_ERROR_LOADING_CMS_IMPL_CLASS = "FDML-33505";
    public static final String EXC_ERROR_ACCESSING_CMS_IMPL_CLASS = "FDML-33506";
    public static final String EXC_ERROR_INSTANTIATING_CMS_IMPL_CLASS = "FDML-33507";
    public static final String EXC_ERROR_CMS_FIELD_SCRIPT_INVALID = "FDML-33508";
    public static final String EXC_CHANGE_MANAGEMENT_SYSTEM_CAN_NOT_BE_NULL  = "FDML-33509";
    public static final String EXC_CMS_CAN_NOT_BE_DELETED  = "FDML-33510";
    public static final String EXC_READONLY_CHANGE_MANAGEMENT_SYSTEM  = "FDML-33511";

    /**
     * FDML-33603 stands apart from the 335xx codes just above; it is looked up the same way.
     */
    public static final String EXC_ERROR_CMS_FIELD_INVALID_DATA_TYPE = "FDML-33603";

    // Workflows Requests
    public static final String EXC_WF_REQUEST_REQUESTED_START_DATETIME_NOT_VALID = "FDML-32000";
    /**
     * The workflow request codes run from FDML-32000 to FDML-32028 without a gap.
     */
    public static final String EXC_WF_REQUEST_PRE_DEPLOY_START_DATETIME_NOT_VALID = "FDML-32001";
    public static final String EXC_WF_REQUEST_PRE_DEPLOY_START_DATETIME_BEFORE_START_TIME = "FDML-32002";
    public static final String EXC_WF_REQUEST_NO_INSTANCE_FOR_PROJECT = "FDML-32003";
    public static final String EXC_WF_REQUEST_INSTANCE_NOT_VALID = "FDML-32004";
    public static final String EXC_WF_REQUEST_UTILITY_PROJECT_INVALID_WORKFLOW_TYPE = "FDML-32005";
    public static final String EXC_WF_REQUEST_CHANGE_MANAGEMENT_TICKET_REQUIRED = "FDML-32006";
    public static final String EXC_WF_REQUEST_ENVIRONMENT_NOT_VALID = "FDML-32007";
    public static final String EXC_WF_REQUEST_BUILD_ENVIRONMENT_NOT_VALID = "FDML-32008";
    public static final String EXC_WF_REQUEST_PARTIAL_BUILD_DUPLICATE_FILES = "FDML-32009";
    public static final String EXC_WF_REQUEST_WORKFLOW_INSTANCE_NOT_CONFIGURED = "FDML-32010";
    public static final String EXC_WF_REQUEST_BUILD_WORKFLOW_WITH_MULTIPLE_INSTANCES = "FDML-32011";
    public static final String EXC_WF_REQUEST_ENVIRONMENT_NOT_MAPPED_TO_INSTANCES = "FDML-32012";
    public static final String EXC_WF_REQUEST_STREAM_NOT_FOUND_FOR_PROJECT = "FDML-32013";
    public static final String EXC_PROJ_VER_NOT_FOUND_FOR_TEST = "FDML-32014";
    public static final String EXC_INVALID_PACKAGE_NAME_FOR_WORKFLOW_REQUEST = "FDML-32015";
    public static final String EXC_TEST_WORKFLOW_REQUEST_ONLY_EXECUTED_ON_SINGLE_INSTANCE = "FDML-32016";
    public static final String EXC_REQUEST_CANNOT_BE_CANCELLED = "FDML-32017";
    public static final String EXC_WF_REQUEST_CHANGE_MANAGEMENT_TICKET_NOT_VALID = "FDML-32018";
    public static final String EXC_WF_REQUEST_CHANGE_MANAGEMENT_API_ERROR = "FDML-32019";
    public static final String EXC_WF_REQUEST_ENV_NOT_MAPPED_TO_REQUESTED_INSTANCES = "FDML-32020";
    public static final String EXC_WF_REQUEST_INSTANCE_DOES_NOT_EXIST_OR_INACTIVE = "FDML-32021";
    public static final String EXC_WF_REQUEST_ISSUE_TRACKING_SYSTEM_ISSUE_NUMBER_NOT_VALID = "FDML-32022";
    public static final String EXC_WORKFLOW_EXECUTION_STATUS_IS_NOT_RUNNING = "FDML-32023";
	/**
	 * The rest of this run is tab-indented and continues to FDML-32028.
	 */
	public static final String EXC_ERROR_SENDING_ABORT_TO_ENDPOINT = "FDML-32024";
	public static final String EXC_NO_INSTANCES_ON_REQUEST_AND_NOTHING_CONFIGURED = "FDML-32025";
	public static final String EXC_ERROR_SENDING_ABORT_SIGNAL_TO_WORKFLOW_EXECUTION = "FDML-32026";
	public static final String EXC_TARGET_BLACKEDOUT = "FDML-32027";
	public static final String EXC_WF_REQUEST_WORKFLOW_INACTIVE_BRANCH = "FDML-32028";

    // Salesforce
    public static final String EXC_SF_REFRESH_FAILED = "FDML-34501";
    /**
     * Codes FDML-34501 to FDML-34505 are contiguous; the last two fields lack the EXC_ prefix.
     */
    public static final String EXC_SF_FAILED_GET_SCRATCH_ORGS = "FDML-34502";
    public static final String EXC_SF_FAILED_CREATE_SCRATCH_ORGS = "FDML-34503";
    public static final String SF_BUILD_INFO_REQUIRED_ANALYZE_DEPENDENCIES = "FDML-34504";
    public static final String SF_CLOUD_ACCOUNT_REQUIRED_FOR_BUILD_ENV = "FDML-34505";

    // Import Export
    public static final String EXC_IMPORT_FAILED = "FDML-35001";
    /**
     * With the Throwable overload, getMessage(e, EXC_IMPORT_FAILED) with no extra arguments gives
     * the template a single argument, {0}, holding e's message, or e's class name when that
     * message is empty.
     */
    public static final String EXC_BAD_IMPORT_TYPE = "FDML-35002";
    public static final String EXC_EXPORT_FAILED = "FDML-35003";
    public static final String EXC_EXPORT_NOT_ALLOWED = "FDML-35004";
    public static final String EXC_EXECUTION_TYPE_NOT_EXPORTABLE = "FDML-35005";
    public static final String EXC_BUILD_MUST_BE_SUCCESSFUL = "FDML-35006";

    /**
     * These two codes, FDML-35007 and FDML-35008, continue the import and export band.
     */
    public static final String EXC_CREATE_CONFIGURE_DELETE_NOT_ALLOWED_ON_TARGET_SERVER = "FDML-35007";
    public static final String EXC_SNAPSHOT_MUST_BE_INITIATED_OR_COMPLETED = "FDML-35008";

    // Live Metrics
    public static final String EXC_ERROR_PARSING_FLUX_QUERY = "FDML-36000";
    /**
     * The values here run from FDML-36000 to FDML-36002.
     */
    public static final String EXC_ERROR_EXECUTING_FLUX_QUERY = "FDML-36001";
    public static final String EXC_INVALID_TOKEN = "FDML-36002";


    // Maintenance Dashboards
    public static final String EXC_CAN_NOT_UPDATE_DASHBOARD_PERMISSIONS = "FDML-36501";
    /**
     * The values here are FDML-36501 and FDML-36502.
     */
    public static final String EXC_CAN_NOT_DELETE_DASHBOARD = "FDML-36502";

    //  Generic Flexfields
    public static final String EXC_FLEXFIELD_CODE_MUST_START_WITH_LETTER = "FDML-37000";
    /**
     * The fields after the first use an EXE_ prefix instead of EXC_. Their values, FDML-37001 to
     * FDML-37006, are keys like the rest.
     */
    public static final String EXE_FLEXFIELD_CODE_IS_REQUIRED = "FDML-37001";
    public static final String EXE_FLEXFIELD_DATA_TYPE_IS_REQUIRED  = "FDML-37002";
    public static final String EXE_FLEXFIELD_DISPLAYNAME_IS_REQUIRED  = "FDML-37003";
    public static final String EXE_FLEXFIELD_MIN_VALUE_CANNOT_BE_GREATER_THAN_MAX_VALUE  = "FDML-37004";
    public static final String EXE_FLEXFIELD_DEFAULT_VALUE_SCRIPT_NOT_VALID = "FDML-37005";
    public static final String EXE_FLEXFIELD_VALIDATOR_SCRIPT_NOT_VALID  = "FDML-37006";

    // Black Out Windows
    public static final String EXC_INVALID_BLACKOUT_WINDOW_RANGE = "FDML-37200";
    /**
     * Codes FDML-37200 to FDML-37203 are contiguous.
     */
    public static final String EXC_ENDED_BLACKOUT_WINDOW_CANNOT_BE_UPDATED = "FDML-37201";
    public static final String EXC_INVALID_BLACKOUT_WINDOW_START = "FDML-37202";
    public static final String EXC_BLACKOUT_WINDOW_START_END_REQUIRED = "FDML-37203";

    // Attachments 37300-37399
    public static final String EXC_EMPTY_ATTACHMENT = "FDML-37300";

    // Work Items (+FlexFields for workItems) 37400-37499
    public static final String EXC_WORKITEMTYPE_DELETE_NOT_ALLOWED = "FDML-37400";
    /**
     * Work item codes run from FDML-37400 to FDML-37412, contiguous.
     */
    public static final String EXC_WORKITEMTYPE_INACTIVATE_NOT_ALLOWED = "FDML-37401";
    public static final String EXC_WORKITEMSTATUS_DELETE_NOT_ALLOWED = "FDML-37402";
    public static final String EXC_WORKITEMSTATUS_INACTIVATE_NOT_ALLOWED = "FDML-37403";
    public static final String EXC_WORKITEM_INVALID_FIELD_VALUE = "FDML-37404";
    public static final String EXC_WORKITEM_STATUS_CHANGE_VALIDATION = "FDML-37405";
    public static final String EXC_WORKITEM_FIELD_READ_FAILED = "FDML-37406";
    public static final String EXC_DEFINITION_SCRIPT_FAILED = "FDML-37407";
    public static final String EXC_LIST_SCRIPT_FAILED = "FDML-37408";
    public static final String EXC_VALIDATION_SCRIPT_FAILED = "FDML-37409";
    public static final String EXC_WORKITEM_FIELD_CHANGE_VALIDATION = "FDML-37410";
    public static final String EXC_WORKITEMFIELD_TYPE_CHANGE_NOT_ALLOWED = "FDML-37411";
    public static final String EXC_BAD_TYPE_CODE = "FDML-37412";


    // Environment Refresh - 37500
    public static final String EXC_POST_REFRESH_REFRESH_FROM_TO_ENVIRONMENT_NOT_VALID = "FDML-37500";
    /**
     * Codes FDML-37500 to FDML-37505 are contiguous.
     */
    public static final String EXC_POST_REFRESH_TARGET_GROUP_NOT_VALID = "FDML-37501";
    public static final String EXC_POST_REFRESH_REFRESH_FROM_ENVIRONMNET_ID_NOT_VALID = "FDML-37502";
    public static final String EXC_POST_REFRESH_REFRESH_TO_ENVIRONMNET_ID_NOT_VALID = "FDML-37503";
    public static final String EXC_POST_REFRESH_REQUEST_NOT_ALLOWED = "FDML-37504";
    public static final String EXC_POST_REFRESH_REQUEST_CANCEL_NOT_ALLOWED = "FDML-37505";

    // Saved queries 98401-98499
    public static final String EXC_CAN_NOT_UPDATE_USER_SAVED_QUERY_OWNED_BY_OTHER = "FDML-98401";
    /**
     * These are FDML-98401 to FDML-98404, inside the 98401-98499 band.
     */
    public static final String EXC_NON_ADMIN_CAN_NOT_UPDATE_GLOBAL_SAVED_QUERY = "FDML-98402";
    public static final String EXC_NON_ADMIN_CAN_NOT_DELETE_GLOBAL_SAVED_QUERY = "FDML-98403";
    public static final String EXC_CAN_NOT_DELETE_USER_SAVED_QUERY_OWNED_BY_OTHER = "FDML-98404";

    // Security 98501-98999
    public static final String EXC_READ_ACCESS_VIOLATION = "FDML-98501";
    /**
     * Access codes run from FDML-98501 to FDML-98521 across the following lines, with no gaps.
     */
    public static final String EXC_CREATE_UPDATE_ACCESS_VIOLATION = "FDML-98502";
    public static final String EXC_DELETE_ACCESS_VIOLATION = "FDML-98503";

    /**
     * For codes named _WITH_ID, any identifier shown in the message must come in as a caller
     * argument. If it is left out, the template's placeholder prints literally as {n}.
     */
    public static final String EXC_READ_ACCESS_VIOLATION_WITH_ID = "FDML-98504";
    public static final String EXC_UPDATE_ACCESS_VIOLATION_WITH_ID = "FDML-98505";
    public static final String EXC_DELETE_ACCESS_VIOLATION_WITH_ID = "FDML-98506";
    public static final String EXC_VIEWLOGS_ACCESS_VIOLATION_WITH_ID = "FDML-98507";
    public static final String EXC_CONFIGURE_ACCESS_VIOLATION_WITH_ID = "FDML-98508";
    public static final String EXC_CONFIGUREFILES_ACCESS_VIOLATION_WITH_ID = "FDML-98509";
    public static final String EXC_CONFIGURECOMMANDS_ACCESS_VIOLATION_WITH_ID = "FDML-98510";
    public static final String EXC_EXECUTE_ACCESS_VIOLATION_WITH_ID = "FDML-98511";
    public static final String EXC_GRANT_PERMISSIONS_ACCESS_VIOLATION_WITH_ID = "FDML-98512";
    public static final String EXC_DEPLOYMENT_ACCESS_VIOLATION_WITH_ID = "FDML-98513";
    public static final String EXC_CREATE_SNAPSHOT_VIOLATION = "FDML-98514";

    /**
     * Codes FDML-98515 to FDML-98521 finish this band; several lines are tab-indented.
     */
    public static final String EXC_MISSING_CANCEL_REQUEST_ACCESS = "FDML-98515";
    public static final String EXC_CREATE_ACCESS_VIOLATION_WITH_ID = "FDML-98516";
	public static final String EXC_TASK_APPROVE_REJECT_ACCESS_VIOLATION_WITH_ID = "FDML-98517";
	public static final String EXC_GRANT_PERMISSIONS_ACCESS_VIOLATION = "FDML-98518";
	public static final String EXC_CREATE_ACCESS_VIOLATION = "FDML-98519";
	public static final String EXC_COMMENT_ACCESS_VIOLATION_WITH_ID = "FDML-98520";
	public static final String EXC_ADMINISTRATION_ACCESS_VIOLATION = "FDML-98521";

    //  Remote services
    public static final String FDSV_00005_WF_SVC__ERR_JAXB_WF = "FDSV-00005";


    /**
     * This value is a plain word key rather than a coded string. getMessage treats it like any
     * other key, so the bundle needs an entry spelled exactly MESSAGE_SYSTEM_ERROR, or the
     * fallback text names that word.
     */
    public static final String MESSAGE_SYSTEM_ERROR = "MESSAGE_SYSTEM_ERROR";
    /**
     * FDML-00001 is the lowest FDML value declared in the class.
     */
    public static final String MESSAGE_WRAPPER_ERROR_CODE = "FDML-00001";

    // Framework: 99001+
    public static final String EXC_FW_INTERNAL_FAILURE = "FDML-99001";
    /**
     * The framework codes run from FDML-99001 to FDML-99013, contiguous. When one is reported with
     * a caught exception through the Throwable overload, the exception's text fills the
     * placeholder after the caller's own arguments.
     */
    public static final String EXC_FW_FAILED_TO_GET_CONNECTION = "FDML-99002";
    public static final String EXC_FW_FAILED_TO_COMMIT = "FDML-99003";
    public static final String EXC_FW_FAILED_TO_ROLLBACK = "FDML-99004";
    public static final String EXC_FW_PARTIAL_READ_ROW_UPDATING = "FDML-99005";
    public static final String EXC_FW_MULTIPLE_WHERE_APPLIED = "FDML-99006";
    public static final String EXC_CONSTRAINT_VIOLATION = "FDML-99007";
    public static final String EXC_FW_FAILED_TO_SET_AUTOCOMMIT = "FDML-99008";
    public static final String EXC_FW_FAILED_TO_SET_ISOLATION_LEVEL = "FDML-99009";
    public static final String EXC_FW_FAILED_TO_READ_CLOB = "FDML-99010";
    public static final String EXC_FW_DATABASE_ROW_NOT_FOUND = "FDML-99011";
    public static final String EXC_FW_DATABASE_VALUE_WAS_NOT_READ = "FDML-99012";
    public static final String EXC_FW_FAILED_TO_READ_BLOB = "FDML-99013";

    // FW Field Validator  - 99500-99599
    public static final String EXC_ATTRIBUTE_IS_REQUIRED = "FDML-99500";
    /**
     * Codes FDML-99500 to FDML-99505 are contiguous.
     */
    public static final String EXC_ATTRIBUTE_NOT_AS_PER_PRECISION = "FDML-99501";
    public static final String EXC_ATTRIBUTE_CONTAINS_NOT_ALLOWED_CHARACTERS = "FDML-99502";
    public static final String EXC_ATTRIBUTE_NOT_AS_PER_LIST = "FDML-99503";
    public static final String EXC_MISSING_REQUIRED_INPUT = "FDML-99504";
    public static final String EXC_DUPLICATE_INPUT  = "FDML-99505";

    // FW notifications - 99600
    public static final String NOTIF_MEDIUM_TYPE_NOT_VALID = "FDML-99601";
    /**
     * Notification framework codes FDML-99601 and FDML-99602.
     */
    public static final String NOTIF_EVENT_TYPE_NOT_VALID = "FDML-99602";

    /**
     * FDML-99998 and FDML-99999 are the two highest FDML values in the class.
     */
    public static final String EXC_WEBHOOKS_VALIDATION_MESSAGE = "FDML-99998";
    public static final String EXC_OPTIMISTIC_LOCK = "FDML-99999";

    // Lock- FFLOCK
    public static final String EXC_LOCK_FAILED_OWNED_BY_OTHER = "FFLK-00001";
    /**
     * The FFLK and FFDB prefixed codes are resolved from the same single bundle as the FDML codes.
     * getMessage uses one bundle name for every key, so these entries must live in that bundle
     * too.
     */
    public static final String EXC_UNLOCK_FAILED_OWNED_BY_OTHER = "FFLK-00002";

    /**
     * Codes FFDB-00001 to FFDB-00004 are contiguous.
     */
    public static final String EXC_DB_PROPERTY_VALUE_REQUIRED_FOR_KEY = "FFDB-00001";
    public static final String EXC_DB_PROPERTY_VALUE_NOT_VALID_FOR_DATATYPE = "FFDB-00002";
    public static final String EXC_DB_PROPERTY_VALUE_NOT_VALID = "FFDB-00003";
    public static final String EXC_DB_PROPERTY_VALUE_NOT_IN_RANGE = "FFDB-00004";

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private FlexDeployModel2Messages() {

    }

    /**
     * Retrieves a message from the resource bundle. The thrown exception will be added as the last parameter to the message
     * format.
     *
     * @param pCause   the exception
     * @param pCode    the message code
     * @param pParams  optional message parameters
     * @return         the exception message, or a "No message found" text if the code is unknown
     */
    public static String getMessage(Throwable pCause, String pCode, Object... pParams) {
        // pCause is dereferenced with no null check, so a null cause ends in a
        // NullPointerException before any bundle lookup. Throwable.getMessage() itself may return
        // null, which the next check covers.
        String causeMessage = pCause.getMessage();
        // When the shared isEmpty check reports no usable text, the fully qualified class name
        // stands in. A bare new IllegalStateException() therefore contributes
        // "java.lang.IllegalStateException".
        if (FlexCommonUtils.isEmpty(causeMessage)) {
            causeMessage = pCause.getClass().getName();
        }
        // Both a null array and an empty varargs call end here. The cause text becomes the only
        // argument, so the template must refer to it as {0}.
        if (pParams == null || pParams.length == 0) {
            pParams = new Object[1];
            pParams[0] = causeMessage;
        }
        else {
            // A new array one slot longer is built, so the caller's own array is not changed by
            // this overload. With arguments ("proj", "env"), the template receives {0} = proj, {1}
            // = env and {2} = the cause text.
            Object[] params = new Object[pParams.length + 1];
            System.arraycopy(pParams, 0, params, 0, pParams.length);
            params[params.length - 1] = causeMessage;
            pParams = params;
        }
        // The array always holds at least one element by now. That means the delegate formats the
        // template through MessageFormat whenever a template is found, unlike a direct call with
        // no arguments, which returns the text verbatim.
        return getMessage(pCode, pParams);
    }

    // Numbers are passed as strings so MessageFormat does not apply locale number formatting to them
    private static Object[] fixParameters(Object... pParams) {
        // A null array passes through unchanged. getMessage only calls this after confirming at
        // least one argument.
        if (pParams != null) {
            for (int i = 0; i < pParams.length; i++) {
                // Any Number subtype matches, including Integer, Long, Double and BigDecimal. For
                // example, Double 1234.5678 becomes "1234.5678", whereas MessageFormat given the
                // Double in an English locale would print "1,234.568".
                if (pParams[i] instanceof Number) {
                    // Elements are replaced inside the array it receives. A caller who hands
                    // getMessage an explicit Object[] finds its Number entries turned into Strings
                    // afterwards, while a plain varargs call gets a fresh array each time.
                    pParams[i] = String.valueOf(pParams[i]);
                }
            }
        }
        // Returns the very array it was given, not a copy.
        return pParams;
    }

    /**
     * Retrieves a message from the resource bundle. If parameters are given, the message will be formatted,
     * otherwise it is returned as is.
     *
     * @param pCode    the message code
     * @param pParams  optional message parameters
     * @return         the exception message, or a "No message found" text if the code is unknown
     */
    public static String getMessage(String pCode, Object... pParams) {
        // Stays null unless the bundle loads and holds the key; null and empty both lead to the
        // fallback text below.
        String message = null;
        try {
            // ResourceBundle.getBundle resolves against the JVM default locale and caches loaded
            // bundles, so repeated calls do not reload the file. If no bundle with this base name
            // is on the classpath, it throws MissingResourceException, which the catch below
            // absorbs.
            ResourceBundle bundle = ResourceBundle.getBundle("jaltenix.fd.model2.FlexDeployModel2Bundle");
            // Checking containsKey first avoids the MissingResourceException that getString throws
            // for an absent key. A null pCode makes containsKey throw NullPointerException, which
            // the catch here does not handle.
            if (bundle.containsKey(pCode)) {
                message = bundle.getString(pCode);
            }
        }
        catch (MissingResourceException e) {
            // Do nothing
        }
        // A missing bundle, a missing key and an empty template all end up here. A code with no
        // entry, such as "FDML-99999", yields "No message found for FDML-99999", and any arguments
        // are dropped.
        if (FlexCommonUtils.isEmpty(message)) {
            message = "No message found for " + pCode;
        }
        else {
            // Formatting happens only when at least one argument is given. With none, the template
            // is returned as stored, so MessageFormat quoting is not applied: a template written
            // as can''t comes back with both quotes, and a literal {0} stays as it is.
            if ((pParams != null) && (pParams.length > 0)) {
                // MessageFormat.format parses the pattern on each call and throws
                // IllegalArgumentException, which is not caught, for a malformed pattern such as
                // an unmatched brace. Placeholders without a matching argument print as {n}, and
                // surplus arguments are ignored.
                message = MessageFormat.format(message, fixParameters(pParams));
            }
        }
        // Never null: the result is either the bundle template, formatted or not, or the fallback
        // text.
        return message;
    }
}
