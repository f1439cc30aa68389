/*
 * Defines string codes of the form "FDSV-" plus five digits, with one public constant for each
 * named condition in the workflow, engine, plugin, artifact, step, project, agent, endpoint,
 * launcher, test and email areas. The class holds only these literals and a private constructor,
 * so it has no state and needs no order of calls; other classes read the fields statically. The
 * codes sit in numeric blocks, most starting at a multiple of 50, and the line comments mark which
 * area each block serves. Because every field is a compile-time constant, its literal is copied
 * into each class that reads it.
 */
package jaltenix.fd.services;

/**
 * Holds constants only, and the private constructor at the end means no instance is made outside
 * this class, so code reaches each value as FlexDeployServicesConstants.NAME. A caller only ever
 * sees the string value, so look a code up by that value rather than by the digits in the field
 * name. Since javac inlines compile-time constants, a changed literal reaches a caller only once
 * that caller is recompiled; an older compiled class keeps the string it was built with.
 */
public class FlexDeployServicesConstants 
{
	// workflow services
	public final static String FDSV_00000_WF_SVC__ERR_IN_GET_WF = "FDSV-00000";
	/**
	 * The workflow-service block starts at FDSV-00000 and runs up to FDSV-00010, leaving the
	 * numbers below FDSV-00100 to this area before the engine block begins.
	 */
	public final static String FDSV_00001_WF_SVC__ERR_IN_GET_WF_VER = "FDSV-00001";
	public final static String FDSV_00002_WF_SVC__ERR_IN_UPD_WF_REQ_ST = "FDSV-00002";
	public final static String FDSV_00003_WF_SVC__ERR_IN_GET_WF_BY_NAME = "FDSV-00003";
	public final static String FDSV_00004_WF_SVC__ERR_IN_GET_WF_VER = "FDSV-00004";
	public final static String FDSV_00005_WF_SVC__ERR_JAXB_WF = "FDSV-00005";
	public final static String FDSV_00006_WF_SVC__ERR_SAVE_WF_ST = "FDSV-00006";
	public final static String FDSV_00007_WF_SVC__ERR_GET_WF_REQ_FULL = "FDSV-00007";
	public final static String FDSV_00008_WF_SVC__ERR_IN_SAVE_WF_VER = "FDSV-00008";
	public final static String FDSV_00009_WF_SVC__ERR_GET_WF_REQ = "FDSV-00009";
	public final static String FDSV_00010_WF_SVC__ERR_JAXB_XML_TO_JAVA = "FDSV-00010";
	
	// workflow engine processing errors
	public final static String FDSV_00100_WF_ENG__UNKNOWN_WF_EXE_ERROR = "FDSV-00100";
	/**
	 * The workflow-engine block covers FDSV-00100 through FDSV-00113, with each string value in
	 * that span held by one constant.
	 */
	public final static String FDSV_00101_WF_ENG__ERR_WF_SETUP_CLOSE = "FDSV-00101";
	public final static String FDSV_00102_WF_ENG__ERR_EXE_INT_WF = "FDSV-00102";
	public final static String FDSV_00103_WF_ENG__ERR_INIT_WF_STATE = "FDSV-00103";
	public final static String FDSV_00104_WF_ENG__SUBWF_FAILURE = "FDSV-00104";
	public final static String FDSV_00105_WF_ENG__UNKNOWN_SUBWF_ERROR = "FDSV-00105";
	public final static String FDSV_00106_WF_ENG__NUM_INPUTS_ERROR = "FDSV-00106";
	public final static String FDSV_00107_WF_ENG__INPUTS_NOT_MATCHING = "FDSV-00107";
	public final static String FDSV_00108_WF_ENG__CANNOT_SAVE_STATE_IN_PRO_STEPS = "FDSV-00108";
	public final static String FDSV_00109_WF_ENG__UNKNOWN_ERROR_IN_WF ="FDSV-00109";
	public final static String FDSV_00110_WF_ENG__PREV_PROJ_FAILED_IN_APP_DEPLOY ="FDSV-00110";
	public final static String FDSV_00110_WF_ENG__SUB_WORKFLOW_NOT_ACTIVE = "FDSV-00111";
	public final static String FDSV_00112_WF_ENG__PREV_PROJ_FAILED_IN_PGK_DEPLOY = "FDSV-00112";
	public final static String FDSV_00110_WF_ENG__BLACKED_OUT = "FDSV-00113";
			
	// plugin services
	public final static String FDSV_00150_PLG_SVC__NO_ENDPOINTS_FOR_CONTEXT = "FDSV-00150";
	/**
	 * The plugin-service block spans FDSV-00150 to FDSV-00170; FDSV-00154 and FDSV-00157 do not
	 * appear, so the run has gaps and is not a complete sequence.
	 */
	public final static String FDSV_00151_PLG_SVC__NO_ENDPOINTS_FOR_PLUGIN_SELECTION = "FDSV-00151";
	public final static String FDSV_00152_PLG_SVC__NO_ACTIVE_PLUGIN_FOR_NAME = "FDSV-00152";
	public final static String FDSV_00153_PLG_SVC__NO_ACTIVE_PLUGIN_TARGET_FOR_NAME = "FDSV-00153";
	public final static String FDSV_00155_PLG_SVC__ERROR_RETRIEVE_PLUGIN_EXE_SUMMARY = "FDSV-00155";
	public final static String FDSV_00156_PLG_SVC__ERROR_RETRIEVE_PLUGIN_EXE_LOGS = "FDSV-00156";
	public final static String FDSV_00158_PLG_SVC__NO_ENDPOINTS_SELECTED = "FDSV-00158";
	public final static String FDSV_00159_PLG_SVC__NO_ENDPOINTS_FOR_ENV_INST = "FDSV-00159";
	public final static String FDSV_00160_PLG_SVC__NO_PLUGIN_DEFINITION_FOR_NAME = "FDSV-00160";
	public final static String FDSV_00161_PLG_SVC__MISSING_GENERATES_ARTIFACTS = "FDSV-00161";
	public final static String FDSV_00162_PLG_SVC__MISSING_REQUIRES_ARTIFACTS = "FDSV-00162";
	public final static String FDSV_00163_PLG_SVC__MISSING_ENDPOINT_SELECTION_CONTEXT = "FDSV-00163";
	public final static String FDSV_00164_PLG_SVC__MISSING_ENDPOINT_SELECTION_RESOURCE = "FDSV-00164";
	public final static String FDSV_00165_PLG_SVC__MISSING_ENDPOINT_EXECUTION_CONTEXT = "FDSV-00165";
	public final static String FDSV_00166_PLG_SVC__MISSING_ENDPOINT_SELECTION_TYPE = "FDSV-00166";
	public final static String FDSV_00167_PLG_SVC__MISSING_ENDPOINT_EXECUTION_TYPE = "FDSV-00167";
	public final static String FDSV_00168_PLG_SVC__NO_ENDPOINTS_SELECTED_RSC = "FDSV-00168";
	public final static String FDSV_00169_PLG_SVC__BAD_OPERATION = "FDSV-00169";
	public final static String FDSV_00170_PLG_SVC__ERROR_RETRIEVE_INSTANCES = "FDSV-00170";
	
	// artifact services
	public final static String FDSV_00201_ART_SVC__UNABLE_TO_CREATE_WORKING_DIR = "FDSV-00200";
	/**
	 * The artifact-service block uses FDSV-00200 to FDSV-00202, followed by a second run further
	 * up in the same area.
	 */
	public final static String FDSV_00201_ART_SVC__UNABLE_TO_CREATE_REPOSITORY_DIR = "FDSV-00201";
	public final static String FDSV_00202_ART_SVC__UNABLE_TO_COPY_REPOSITORY_DIR = "FDSV-00202";
	
	/**
	 * The second artifact-service run starts at FDSV-00251, apart from the FDSV-002xx values just
	 * above, and holds two codes.
	 */
	public final static String FDSV_00251_ART_SVC__UNABLE_TO_CREATE_WORKING_DIR = "FDSV-00251";
	public final static String FDSV_00252_ART_SVC__UNABLE_TO_CREATE_REPOSITORY_DIR = "FDSV-00252";
	
	// plugin result publishing
	public final static String FDSV_FAILURE_PUBLISHING_PLUGIN_RESULT = "FDSV-00300";
		
	// assignment step
	public final static String FDSV_ASS_STEP_VAR_NOT_FOUND="FDSV-00350";
	/**
	 * Assignment-step codes run from FDSV-00350 to FDSV-00352, the three values of this block.
	 */
	public final static String FDSV_ASS_STEP_VAR_IS_CONSTANT="FDSV-00351";
	public final static String FDSV_ASS_STEP_UNKNOWN_ERROR="FDSV-00352";
	
	// if step
	public final static String FDSV_IF_STEP_UNKNOWN_ERROR="FDSV-00400";
	
	// invoke plugin step
	public final static String FDSV_00450_INV_PLUG_STEP__TIMEOUT_FOR_RESP = "FDSV-00450";
	/**
	 * The invoke-plugin-step block runs from FDSV-00450 to FDSV-00461 with no gaps, so the next
	 * value in this area after the last line is FDSV-00462.
	 */
	public final static String FDSV_00451_INV_PLUG_STEP__ERROR_IN_SLEEP = "FDSV-00451";
	public final static String FDSV_00452_INV_PLUG_STEP__OUPUT_NOT_RETURNED_BY_PLUGIN = "FDSV-00452";
	public final static String FDSV_00453_INV_PLUG_STEP__UNKNOWN_ERROR = "FDSV-00453";
	public final static String FDSV_00454_INV_PLUG_STEP__AGENT_FAILED = "FDSV-00454";
	public final static String FDSV_00455_INV_PLUG_STEP__OUTPUT_NOT_IN_CALLER = "FDSV-00455";
	public final static String FDSV_00456_INV_PLUG_STEP__RESULT_FILE_PROB = "FDSV-00456";
	public final static String FDSV_00457_INV_PLUG_STEP__ERROR_UPDATING_RESULTS="FDSV-00457";
	public final static String FDSV_00458_INV_PLUG_STEP__ERROR_GETTING_RESULTS="FDSV-00458";
	public final static String FDSV_00459_INV_PLUG_STEP__ERROR_UPDATING_BUILD_RESULTS="FDSV-00459";
	public final static String FDSV_00460_INV_PLUG_STEP__ERROR_GETTING_ENDPOINT_INSTANCE_OVERRIDE="FDSV-00460";	
	public final static String FDSV_00461_INV_PLUG_STEP__ERROR_WORKFLOW_EXPRESSION_SCRIPT_FAILED="FDSV-00461";	
		
	// invoke sub-workflow step
	public final static String FDSV_INV_WF_STEP_OUTPUT_NOT_IN_CHILD="FDSV-00500";
	/**
	 * The sub-workflow step block holds FDSV-00500 to FDSV-00506, one value per constant in order.
	 */
	public final static String FDSV_INV_WF_STEP_OUTPUT_NOT_IN_PARENT="FDSV-00501";
	public final static String FDSV_INV_WF_STEP_ERR_EXEC_EXPR="FDSV-00502";
	public final static String FDSV_INV_WF_UNKNOWN_ERROR="FDSV-00503";
	public final static String FDSV_INV_WF_STEP_INPUT_NOT_IN_SUBPROC="FDSV-00504";
	public final static String FDSV_INV_WF_STEP_INPUT_NOT_IN_PARENTPROC="FDSV-00505";
	public final static String FDSV_INV_WF_STEP_INPUT_MISSING_PROPERTY_EXCEPTION="FDSV-00506";
	
	// raise fault step
	public final static String FDSV_RAISE_FLT_STEP_UNKNOWN_ERROR="FDSV-00550";
	
	// common step errors
	public final static String FDSV_STEP_ERR_EVAL_EXPR="FDSV-00600";
	/**
	 * Codes shared by several step kinds sit in FDSV-00600 to FDSV-00605, apart from the per-step
	 * blocks around them.
	 */
	public final static String FDSV_STEP_ERR_GETTING_TIME="FDSV-00601";
	public final static String FDSV_STEP_CANNOT_FIND_VAR="FDSV-00602";
	public final static String FDSV_STEP_VAR_NOT_SET="FDSV-00603";
	public final static String FDSV_STEP_ERR_REPLACING_VAR="FDSV-00604";
	public final static String FDSV_STEP_ERR_NULL_COND="FDSV-00605";
	
	// wait step
	public final static String FDSV_WAIT_STEP_UNKNOWN_ERROR="FDSV-00650";
	/**
	 * The wait-step block holds FDSV-00650 and FDSV-00651.
	 */
	public final static String FDSV_WAIT_STEP_EXPR_ERROR="FDSV-00651";
	
	/**
	 * This constant has no heading of its own; its value FDSV-00690 lies between the wait block at
	 * FDSV-00650 and the while block at FDSV-00700.
	 */
	public final static String FDSV_00690_EXP_PROJSRC_STEP__UNKNOWN_ERROR="FDSV-00690";
	
	// while step
	public final static String FDSV_WHILE_STEP_UNKNOWN_ERROR="FDSV-00700";
	
	// variable map errors
	public final static String FDSV_00750_VAR_MAP__VAR_DOES_NOT_EXIST="FDSV-00750";
	/**
	 * The variable-map block holds FDSV-00750 and FDSV-00751, two distinct strings under constants
	 * that differ only in their leading number.
	 */
	public final static String FDSV_00751_VAR_MAP__VAR_DOES_NOT_EXIST="FDSV-00751";
	
	// workflow execution
	public final static String FDSV_00800_WF_EXE_WKR__UNKNOWN_ERR_IN_RUN = "FDSV-00800";
	/**
	 * The workflow-execution block holds FDSV-00800 and FDSV-00801.
	 */
	public final static String FDSV_00801_WF_EXE_WKR__ERR_IN_EXEC = "FDSV-00801";
	
	// project services
	public final static String FDSV_00850_ROJ_SVC__UNKNOWN_ERR_IN_GET_PROJ = "FDSV-00850";
	/**
	 * The project-service block runs from FDSV-00850 to FDSV-00858; read each value as written,
	 * since the digits in a name here can differ from the string it holds.
	 */
	public final static String FDSV_00851_PROJ_SVC__UNKNOWN_ERR_IN_EXEC_REQ = "FDSV-00851";
	public final static String FDSV_00852_PROJ_SVC__ERR_SETTING_RED_ST = "FDSV-00852";
	public final static String FDSV_00853_PROJ_SVC__UNKNOWN_ERR_IN_UPD_PROJ_VER = "FDSV-00853";
	public final static String FDSV_00854_PROJ_SVC__ERR_GETTING_PROJ_VER = "FDSV-00854";
	public final static String FDSV_00855_PROJ_SVC__ERR_GETTING_PROJ_VER_DATA = "FDSV-00855";
	public final static String FDSV_00855_PROJ_SVC__ERR_GETTING_PROJ_VER_NAME = "FDSV-00856";
	public final static String FDSV_00856_PROJ_SVC_ERR_GETTING_POST_REFRE_WF_REQ = "FDSV-00857";
	public final static String FDSV_00858_PROJ_SVC_ERR_CREATING_POST_REFRE_WF_REQ = "FDSV-00858";
	
	// property and environment instance services
	public final static String FDSV_PROP_SVC_UNKNOWN_ERR_IN_FIND_PROP_BY_ENV_PROJ = "FDSV-00900";
	/**
	 * The environment-instance code is placed under the property heading, in that heading's
	 * FDSV-00900 range.
	 */
	public final static String FDSV_ENVINST_SVC_GET_BY_INST = "FDSV-00900";
		
	// agent errors
	public final static String FDSV_ERROR_CONNECTING_TO_AGENT="FDSV-00950";
	/**
	 * Agent codes fill FDSV-00950 to FDSV-00953, one per constant.
	 */
	public final static String FDSV_ERROR_DELIVERING_ARTIFACTS_TO_AGENT="FDSV-00951";
	public final static String FDSV_ERROR_EXECUTING_PLUGIN_ON_AGENT="FDSV-00952";
	public final static String FDSV_ERROR_RETRIEVING_ARTIFACTS_FROM_AGENT="FDSV-00953";

	// plugin execution errors
	public final static String FDSV_UNEXPECTED_PLUGIN_EXECUTION_ERROR="FDSV-01000";
	
	// notification services
	public final static String FDSV_01050_NOTF_HLP__ERR_GETTING_NOTIFICATIONS="FDSV-01050";
	/**
	 * The notification block runs from FDSV-01050 to FDSV-01053.
	 */
	public final static String FDSV_01051_NOTF_SVC__UNABLE_TO_GET_FOLDER_NOTIFICATIONS="FDSV-01051";
	public final static String FDSV_01052_NOTF_SVC__UNABLE_TO_GET_RQT_NOTIFICATIONS="FDSV-01052";
	public final static String FDSV_01053_NOTF_SVC__UNABLE_TO_GET_EXEC_NOTIFICATIONS="FDSV-01053";
	
	// folder services
	public final static String FDSV_01100_FLDR_SVC__UNKNOWN_ERR_IN_EXEC_REQ = "FDSV-01100";
	/**
	 * The folder-service block holds FDSV-01100 to FDSV-01102.
	 */
	public final static String FDSV_01101_FLDR_SVC__ERR_SETTING_REQ_ST = "FDSV-01101";
	public final static String FDSV_01102_FLDR_SVC__ERR_GETTING_HIER = "FDSV-01102";
	
	// workflow submission
	public final static String FDSV_01150_WF_INT_SVC__ERR_IN_SUB_REQ = "FDSV-01150";
	/**
	 * The workflow-submission block holds FDSV-01150 to FDSV-01152.
	 */
	public final static String FDSV_01151_WF_INT_SVC__ERR_IN_SUB_WF_PRE = "FDSV-01151";
	public final static String FDSV_01152_WF_INT_SVC__ERR_IN_SUB_EXE_WF = "FDSV-01152";
	
	// ssh plugin execution service
	public final static String FDSV_01200_SSH_PLG_SVC__ERR_DISCON_ENDPOINT="FDSV-01200";
	/**
	 * The ssh plugin-execution block starts at FDSV-01200 and groups connection, install,
	 * delivery, execution, serialization and retrieval codes for an endpoint.
	 */
	public final static String FDSV_01201_SSH_PLG_SVC__ERR_CONN_ENDPOINT="FDSV-01201";
	public final static String FDSV_01202_SSH_PLG_SVC__ERR_INIT_ENDPOINT="FDSV-01202";
	public final static String FDSV_01203_SSH_PLG_SVC__ERR_INSTALL_PLUGIN_ENDPOINT="FDSV-01203";
	public final static String FDSV_01204_SSH_PLG_SVC__ERR_DELIVER_ARTIFACTS_ENDPOINT="FDSV-01204";
	public final static String FDSV_01205_SSH_PLG_SVC__ERR_EXECUTE_PLUGIN_ENDPOINT="FDSV-01205";
	public final static String FDSV_01206_SSH_PLG_SVC__ERR_SERIALIZE_INPUT="FDSV-01206";
	public final static String FDSV_01207_SSH_PLG_SVC__ERR_SERIALIZE_INPUT2="FDSV-01207";
	public final static String FDSV_01208_SSH_PLG_SVC__ERR_DESERIALIZE_OUTPUT="FDSV-01208";
	public final static String FDSV_01209_SSH_PLG_SVC__ERR_DESERIALIZE_OUTPUT2="FDSV-01209";
	public final static String FDSV_01210_SSH_PLG_SVC__ERR_DESERIALIZE_OUTPUT3="FDSV-01210";
	public final static String FDSV_01211_SSH_PLG_SVC__ERR_DESERIALIZE_OUTPUT4="FDSV-01211";
	public final static String FDSV_01212_SSH_PLG_SVC__ERR_RETRIEVE_ARTIFACTS_ENDPOINT="FDSV-01212";
	public final static String FDSV_01213_SSH_PLG_SVC__ERR_RETRIEVE_PLUGIN="FDSV-01213";
	public final static String FDSV_01214_SSH_PLG_SVC__ERR_UNZIPPING_PLUGIN="FDSV-01214";
	public final static String FDSV_01215_SSH_PLG_SVC__ERR_RETRIEVE_TEST_RESULTS_ENDPOINT="FDSV-01215";
	public final static String FDSV_01216_SSH_PLG_SVC__ERR_RETRIEVE_OBJECT_RESULTS_ENDPOINT="FDSV-01216";
	public final static String FDSV_01217_SSH_PLG_SVC__ERR_DELIVER_PROJECT_SOURCES_ENDPOINT="FDSV-01217";
	public final static String FDSV_01218_SSH_PLG_SVC__ERR_SENDING_ABORT_ENDPOINT="FDSV-01218";
	public final static String FDSV_01219_SSH_PLG_SVC__ERR_DELIVER_TRANSFERS_ENDPOINT="FDSV-01219";
	public final static String FDSV_01220_SSH_PLG_SVC__ERR_RETRIEVE_TRANSFERS_ENDPOINT="FDSV-01220";
	public final static String FDSV_01221_SSH_PLG_SVC__ERR_EXECUTE_PLUGIN_ENDPOINT2="FDSV-012221";
	public final static String FDSV_01222_SSH_PLG_SVC__ERR_DELIVER_BACKUPS_ENDPOINT="FDSV-01222";
	public final static String FDSV_01223_SSH_PLG_SVC__ERR_RETRIEVE_BACKUPS_ENDPOINT="FDSV-01223";
	/**
	 * Endpoint-service constants begin here at FDSV-01250, with no heading of their own and within
	 * the same group as the ssh constants above.
	 */
	public final static String FDSV_01250_ENDP_SVC__ERROR_SELECTING_AGENTS_FOR_RESOURCE = "FDSV-01250";
	public final static String FDSV_01251_ENDP_SVC__ERROR_RETRIEVING_AGENTS_FOR_CTX = "FDSV-01251";
	public final static String FDSV_01252_ENDP_SVC__ERROR_WRITING_WORKDIR_FOR_ENDPOINT = "FDSV-01252";
	public final static String FDSV_01253_ENDP_SVC__ERROR_CONNECTING_TO_ENDPOINT = "FDSV-01253";
	public final static String FDSV_01254_ENDP_SVC__ERROR_CREATING_WORKDIR_FOR_ENDPOINT = "FDSV-01254";
	public final static String FDSV_01255_ENDP_SVC__ERROR_CLONE_NOT_SUPPORTED = "FDSV-01255";
	public final static String FDSV_01256_ENDP_SVC__ERROR_UPLOADING_PUBLIC_KEY = "FDSV-01256";
	public final static String FDSV_01257_ENDP_SVC__ERROR_PUBLIC_KEY_DOES_NOT_EXIST = "FDSV-01257";
	public final static String FDSV_01258_ENDP_SVC__ERROR_INVOKING_JAVA = "FDSV-01258";
	public final static String FDSV_01259_ENDP_SVC__ERROR_CONNECTING_TO_ENDPOINT = "FDSV-01259";
	public final static String FDSV_01260_ENDP_SVC__ERROR_INVOKING_JAVA2 = "FDSV-01260";
	public final static String FDSV_01261_ENDP_SVC__ERROR_WRITING_WORKDIR_FOR_ENDPOINT2 = "FDSV-01261";
	public final static String FDSV_01262_ENDP_SVC__ERROR_DOCKER_IS_NOT_RUNNING = "FDSV-01262";
	public final static String FDSV_01263_ENDP_SVC__ERROR_K8S_IS_NOT_AVAILABLE = "FDSV-01263";
	public final static String FDSV_01264_ENDP_SVC__ERROR_FAILED_TO_FIND_RESOURCE_TYPES = "FDSV-01264";
	public final static String FDSV_01215_SSH_PLG_SVC__ERR_RETRIEVE_SCAN_RESULTS_ENDPOINT="FDSV-01265";
	public final static String FDSV_01265_SSH_PLG_SVC__ERR_DELIVER_BACKUPS_ENDPOINT="FDSV-01265";
	public final static String FDSV_01266_SSH_PLG_SVC__ERR_RETRIEVE_BACKUPS_ENDPOINT="FDSV-01266";
	/**
	 * FDSV-01267 is the highest value used in this combined ssh and endpoint-service group.
	 */
	public final static String FDSV_01267_ENDP_SVC__ERROR_NO_PBRUN_INSTALL = "FDSV-01267";

	// invoke plugin command
	public final static String FDSV_01300_PLUGIN_CMD__ERROR_DURING_COMMAND = "FDSV-01300";
	
	// scm polling errors
	public final static String FDSV_01350_SCM_SVC__UNKNOWN_SCM_TYPE="FDSV-01350";
	/**
	 * The scm block starts at FDSV-01350, and the polling code sits ten values later at
	 * FDSV-01360.
	 */
	public final static String FDSV_01360_SVN_POLL__UNKNOWN_POLLER_EXCEPTION="FDSV-01360";
	
	// purge and test services
	public final static String FDSV_01370_PRG_SVC__ERROR_PURGING_EXECUTION_DATA="FDSV-01370";
	/**
	 * The purge code is FDSV-01370, and the test-service codes then run from FDSV-01380 to
	 * FDSV-01386.
	 */
	public final static String FDSV_01380_TST_SVC__ERROR_RETRIEVING_TEST_SETS="FDSV-01380";
	public final static String FDSV_01381_TST_SVC__ERROR_CREATING_TEST_RUN="FDSV-01381";
	public final static String FDSV_01382_TST_SVC__ERROR_CREATING_TEST_SET_RUN="FDSV-01382";
	public final static String FDSV_01383_TST_SVC__ERROR_CREATING_TEST_DEF_RUN="FDSV-01383";
	public final static String FDSV_01384_TST_SVC__ERROR_UPDATING_TEST_SET_RUN="FDSV-01384";
	public final static String FDSV_01385_TST_SVC__ERROR_UPDATING_TEST_RUN="FDSV-01385";
	public final static String FDSV_01386_TST_SVC__ERROR_RETRIEVING_TEST_RUN="FDSV-01386";
	
	// invoke test services
	public final static String FDSV_01390_INV_TST_ERROR_ON_TD_RESULTS="FDSV-01390";
	/**
	 * The invoke-test block spans FDSV-01390 to FDSV-01398, and its last entry covers scan results
	 * as well as test results.
	 */
	public final static String FDSV_01391_INV_TS_UNKNOWN_ERROR="FDSV-01391";
	public final static String FDSV_01392_INV_TST_NO_TEST_FOUND="FDSV-01392";
	public final static String FDSV_01393_INV_TST_DIR_NOT_FOUND="FDSV-01393";
	public final static String FDSV_01394_INV_TST_RES_OUT_UNAVAL="FDSV-01394";
	public final static String FDSV_01395_INV_TST_RES_OUT_VAR_BAD_TYPE="FDSV-01395";
	public final static String FDSV_01396_INV_TST_RES_OUT_VAR_IS_CONSTANT="FDSV-01396";
	public final static String FDSV_01397_INV_TST_RES_QUALIFIER_FAILED="FDSV-01397";
	public final static String FDSV_01398_INV_SCAN_ERROR_ON_TD_RESULTS="FDSV-01398";
	
	// launcher endpoint
	public final static String FDSV_01425_LCH_PLG_SVC__ERR_DELIVER_ARTIFACTS_ENDPOINT="FDSV-01425";
	/**
	 * The launcher-endpoint block starts at FDSV-01425 and repeats many of the ssh block's
	 * operation suffixes, such as deliver, retrieve, serialize and deserialize, each with its own
	 * value in the 014xx range. The same operation therefore carries a different code under each
	 * of the two groups.
	 */
	public final static String FDSV_01426_LCH_PLG_SVC__ERR_RETRIEVE_ARTIFACTS_ENDPOINT="FDSV-01426";
	public final static String FDSV_01427_LCH_PLG_SVC__ERR_RETRIEVE_TEST_RESULTS_ENDPOINT="FDSV-01427";
	public final static String FDSV_01428_LCH_PLG_SVC__ERR_UNZIPPING_PLUGIN="FDSV-01428";
	public final static String FDSV_01429_LCH_PLG_SVC__ERR_RETRIEVE_PLUGIN="FDSV-01429";
	public final static String FDSV_01430_LCH_PLG_SVC__ERR_EXECUTE_PLUGIN_ENDPOINT="FDSV-01430";
	public final static String FDSV_01431_LCH_PLG_SVC__ERR_SERIALIZE_INPUT="FDSV-01431";
	public final static String FDSV_01432_LCH_PLG_SVC__ERR_SERIALIZE_INPUT2="FDSV-01432";
	public final static String FDSV_01433_LCH_PLG_SVC__ERR_DESERIALIZE_OUTPUT="FDSV-01433";
	public final static String FDSV_01434_LCH_PLG_SVC__ERR_DESERIALIZE_OUTPUT2="FDSV-01434";
	public final static String FDSV_01435_LCH_PLG_SVC__ERR_DESERIALIZE_OUTPUT3="FDSV-01435";
	public final static String FDSV_01436_LCH_PLG_SVC__ERR_DESERIALIZE_OUTPUT4="FDSV-01436";
	public final static String FDSV_01437_LCH_PLG_SVC__ERR_RETRIEVE_OBJECT_RESULTS_ENDPOINT="FDSV-01437";
	public final static String FDSV_01438_LCH_PLG_SVC__ERR_DELIVER_PROJECT_SOURCES_ENDPOINT="FDSV-01438";
	public final static String FDSV_01439_LCH_PLG_SVC__ERR_INSTALL_PLUGIN_ENDPOINT="FDSV-01439";	
	public final static String FDSV_01440_LCH_PLG_SVC__ERR_SENDING_ABORT_ENDPOINT="FDSV-01440";	
	public final static String FDSV_01441_LCH_PLG_SVC__ERR_DELIVER_TRANSFERS_ENDPOINT="FDSV-01441";
	public final static String FDSV_01442_LCH_PLG_SVC__ERR_RETRIEVE_TRANSFERS_ENDPOINT="FDSV-01442";
	public final static String FDSV_01443_LCH_PLG_SVC__ERR_RETRIEVE_REPORTS_ENDPOINT="FDSV-01443";
	public final static String FDSV_01427_LCH_PLG_SVC__ERR_RETRIEVE_OBJECT_RESULTS_ENDPOINT="FDSV-01444";
	public final static String FDSV_01427_LCH_PLG_SVC__ERR_RETRIEVE_SCAN_RESULTS_ENDPOINT="FDSV-01445";
	public final static String FDSV_01444_LCH_PLG_SVC__ERR_RETRIEVE_BACKUPS_ENDPOINT="FDSV-01444";
	public final static String FDSV_01445_LCH_PLG_SVC__ERR_DELIVER_BACKUPS_ENDPOINT="FDSV-01445";
	/**
	 * This constant sits under the launcher heading but starts a separate numeric block at
	 * FDSV-01475.
	 */
	public final static String FDSV_01475_REL_DISP__ERROR_STARTING_ARA_THREADS="FDSV-01475";
	
	// email service
	public final static String FDSV_01600_EMAIL_SVC__ERROR_SCHEDULING_EMAIL_THREAD="FDSV-01600";
	
	/**
	 * The empty private constructor is the class's only constructor, so no other class can
	 * instantiate or subclass it, and the fields stay the only way the codes are used.
	 */
	private FlexDeployServicesConstants()
	{
	}
}
