/*
 * Holds the string keys used to talk to InfluxDB: the built-in column names of Flux query results,
 * the tag and field names of each workflow measurement group, the names of the settings for server
 * address, bucket, organisation and write pause, and the default value for each of those settings.
 * Everything is a compile-time constant, so the class carries no state.
 */
package jaltenix.fd.services.vsm;

public class InfluxConstants {
	// Common Fields
	public static final String INFLUXDB_MEASUREMENT = "_measurement";
	/**
	 * Names that start with an underscore are InfluxDB's own result columns;
	 * InfluxLineRecordsParser looks up _field, _start, _stop and _value by these exact names.
	 */
	public static final String INFLUXDB_FIELD = "_field";
	public static final String INFLUXDB_VALUE = "_value";
	public static final String INFLUXDB_START = "_start";
	public static final String INFLUXDB_STOP = "_stop";
	public static final String INFLUXDB_TIME = "_time";
	/**
	 * These tags are shared by the workflow measurement groups below, so filters on them apply to
	 * any group.
	 */
	public static final String INFLUXDB_ENV_ID = "environmentId";
	public static final String INFLUXDB_INST_ID = "instanceId";
	public static final String INFLUXDB_PROJ_ID = "projectId";
	public static final String INFLUXDB_EXEC_STATUS = "executionStatus";
	public static final String INFLUXDB_REL_DEF_ID = "releaseDefinitionId";
	public static final String INFLUXDB_WFLOW_TYPE = "workflowType";
	
	// Workflow_Scans fields
	public static final String INFLUXDB_SCAN_STATUS = "scanStatus";
	public static final String INFLUXDB_SCAN_SUB_TYPE = "subType";
	/**
	 * The scan type key is the bare "type". The test status key below is the bare "status". Both
	 * differ from the prefixed scanStatus and executionStatus.
	 */
	public static final String INFLUXDB_SCAN_TYPE = "type";
	
	// Workflow_Tests fields
	public static final String INFLUXDB_TEST_STATUS = "status";
	public static final String INFLUXDB_TEST_CASE_NAME = "testCaseName";
	public static final String INFLUXDB_TEST_SUITE_NAME = "testSuiteName";
	public static final String INFLUXDB_TEST_TOOL_NAME = "testingToolName";
	
	// Workflow_Commits fields
	public static final String INFLUXDB_COMMIT_USER = "commitUser";
	
	// Workflows_Work_Items fields
	public static final String INFLUXDB_WORK_ITEM_TYPE = "issueType";
	/**
	 * The work item id key is "itsIssueId" and its type key is "issueType". These tag values are
	 * not the same as the constant names.
	 */
	public static final String INFLUXDB_WORK_ITEM_ID = "itsIssueId";
	public static final String INFLUXDB_ITS_TYPE = "itsType";
	
	// Workflow_Duration fields
	public static final String INFLUXDB_DURATION = "duration";
	// Environment variables and their default values
	public static final String INFLUXDB_URL = "INFLUXDB_URL";
	/**
	 * These constants are setting names to look up, not values. Each name matches its constant
	 * name.
	 */
	public static final String INFLUXDB_BUCKET = "INFLUXDB_BUCKET";
	public static final String INFLUXDB_ORG = "INFLUXDB_ORG";
	public static final String INFLUXDB_WRITE_SLEEP_DURATION = "INFLUXDB_WRITE_SLEEP_DURATION";
	
	// File name with config values
	public static final String INFLUXDB_CONFIG_FILE_ENV_KEY = "jaltenix.fd.influxdb.config";
	
	/**
	 * Each default goes with the setting name of the same topic above: a local server on port
	 * 8086, then the organisation and bucket names.
	 */
	public static final String INFLUXDB_CONFIG_DEFAULT_URL = "http://127.0.0.1:8086";
	public static final String INFLUXDB_CONFIG_DEFAULT_ORG = "flexdeploy";
	public static final String INFLUXDB_CONFIG_DEFAULT_BUCKET = "flexbucket";
	/**
	 * The value is in milliseconds, matching the setting name INFLUXDB_WRITE_SLEEP_DURATION.
	 */
	public static final Long INFLUXDB_CONFIG_DEFAULT_WRITE_SLEEP_DURATION = 10000L; // 10 seconds
}
