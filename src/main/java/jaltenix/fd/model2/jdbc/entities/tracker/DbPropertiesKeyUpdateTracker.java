package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;
import jaltenix.ff.common.core.rest.FlexRESTSettings;

/**
 * {@link FlexDBRowCommitTracker} for database property key updates
 *
 * @see FlexDBRowCommitTracker
 */
public class DbPropertiesKeyUpdateTracker extends FlexDBRowCommitTracker {

	/**
	 * There is no isDuplicate override, so every key update that is recorded is applied on its
	 * own.
	 */
	private String mDbPropertiesName;
	private String mDbPropertiesValue;
	private String mDbPropertiesKey;


	/**
	 * Creates a new instance of <code>DbPropertiesKeyUpdateTracker</code> using given properties name, key and value
	 */
	public DbPropertiesKeyUpdateTracker(String pDbPropertiesName, String pDbPropertiesKey, String pDbPropertiesValue) {
		mDbPropertiesName = pDbPropertiesName;
		mDbPropertiesValue = pDbPropertiesValue;
		mDbPropertiesKey = pDbPropertiesKey;
	}


	/**
	 * Returns database properties name
	 */
	public String getDbPropertiesName() {
		return mDbPropertiesName;
	}


	/**
	 * Applies the updated property value to the affected settings or workers
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();

		// Only two keys of FD_GENERAL_SETTINGS are pushed to the REST settings; other keys there
		// get no action after commit.
		if ("FD_GENERAL_SETTINGS".equals(mDbPropertiesName)) {
			if ("FD_REST_CONNECT_TIMEOUT_CONFIG".equals(mDbPropertiesKey)) {
				FlexRESTSettings.singleton().setConnectTimeoutConfig(mDbPropertiesValue);
			} else if ("FD_REST_READ_TIMEOUT_CONFIG".equals(mDbPropertiesKey)) {
				FlexRESTSettings.singleton().setReadTimeoutConfig(mDbPropertiesValue);
			}
		}
		// A change to the thread count wakes the submitter so it sees the new value, instead of
		// waiting for its next cycle.
		if ("FD_EXECUTION_SETTINGS".equals(mDbPropertiesName)) {
			if ("WORKFLOW_EXECUTION_THREADS".equals(mDbPropertiesKey)) {
				WorkflowSubmitterWorker.singleton().wakeup();
			}
		}
	}

}
