/*
 * Runs a recurring job, ten minutes apart, that pushes VSM measurements to InfluxDB through
 * PushVSMMeasurementsAPI. Nothing is pushed until the commit and issue migrations have finished.
 * Each run first resets retry counts, at most once per 24 hours. It then walks every measurement
 * in enum order. For each one it re-sends failed data no more than once every two hours and then
 * does a normal push. Both kinds of push loop while the response reports more data, sleeping
 * between batches. The measurements share one failure counter: five failures in a row block the
 * thread for five minutes.
 */
package jaltenix.fd.services.vsm;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.PushVSMMeasurementsAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.pojo.PushVSMMeasurementsResponse;
import jaltenix.fd.services.vsm.util.InfluxDBConfiguration;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The only instance is the eagerly built sSingleton, because the constructor is private.
 */
public class PushVSMMeasurementCall extends LongRunningAsyncAPICall {

	private static final String CLZ_NAM = PushVSMMeasurementCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Execute the run every ten minutes.
	 */
	private static final long TEN_MINUTES = 10 * 60 * 1000;
	
	/**
	 * Sleep duration for 5 minutes
	 */
	private static final long FIVE_MINUTES = 5 * 60 * 1000;

	/**
	 * Mapping of measurement name to the timestamp of its last retry push.
	 */
	private Map<String, Long> mRetryTimeMapping = new HashMap<>();
	
	/**
	 * Number of times consecutively push measurement to InfluxDB has failed 
	 */
	private int mConsecutiveFailures = 0;
	
	/**
	 * Hibernate for 2 hours for failed metric pushes
	 */
	private static final int HIBERNATE_TIME = (2 * 60 * 60 * 1000);
	
	/**
	 * Time of the last reset of retry_count for records in VSM_MEASUREMENT_STATE, -1 if not done yet.
	 */
	private long mResetDoneOn = -1;
	
	/**
	 * 24 hours in milliseconds
	 */
	private static final long TWENTY_FOUR_HOURS = 24 * 60 * 60 * 1000;
	
	/**
	 * Singleton instance of this class.
	 */
	private static PushVSMMeasurementCall sSingleton = new PushVSMMeasurementCall(TEN_MINUTES);

	/**
	 * Each retry timestamp is seeded to two hours in the past, so the retry gate passes on the
	 * first run. The gate checks now > seed + 2 h, which equals now > construction time.
	 */
	private PushVSMMeasurementCall(long pIntervalMillis) {
		super(pIntervalMillis);
		
		// set the initial retry times for each measurement to current time - 2 hours.
		Long initialTimeMillis = System.currentTimeMillis() - HIBERNATE_TIME;
		// Every enum value gets an entry here, so the unboxing lookup in
		// pushMeasurementsToInfluxDB always finds a value.
		for (InfluxDBMeasurementEnum measurement : InfluxDBMeasurementEnum.values()) {
			mRetryTimeMapping.put(measurement.getMeasurementName(), initialTimeMillis);
		}
	}

	public static PushVSMMeasurementCall singleton() {
		return sSingleton;
	}

	@Override
	protected void invokeMethod0() {
		final String methodName = "invokeMethod0";
		// If either migration flag is false, the run only logs a message and returns. It pushes
		// nothing and does not reset retry counts.
		if (FlexDeployServer.singleton().isExecutionCommitsCompleted()
				&& FlexDeployServer.singleton().isExecutionIssuesCompleted()) {
			resetRetryCount();

			// Measurements are handled one after another on this thread. A long hasMore loop or a
			// five-minute failure pause delays every later measurement in the same run.
			for (InfluxDBMeasurementEnum measurement : InfluxDBMeasurementEnum.values()) {
				pushMeasurementsToInfluxDB(measurement);
			}
		} else {
			LOG.logInfo(methodName, "*** Waiting for migration to finish ***");
		}
	}
	
	private void resetRetryCount() {
		final String methodName = "resetRetryCount";
		try {
			// The first call (mResetDoneOn is -1) always resets. After that, a reset happens on
			// the first run more than 24 hours later. The timestamp is set before the API call, so
			// a failed reset also waits the full 24 hours.
			if (mResetDoneOn < 0 || System.currentTimeMillis() > mResetDoneOn + TWENTY_FOUR_HOURS) {
				mResetDoneOn = System.currentTimeMillis();
				
				new PushVSMMeasurementsAPI().resetRetryCount();
			}
		} catch (Exception e) {
			LOG.logWarning(methodName, "Ignore failure while trying to reset retry_count for VSM_MEASUREMENT_STATE.", e);
		}
		
	}
	
	/**
	 * Returns the response's hasMore flag. A null response counts as an error with hasMore false,
	 * which ends the caller's loop. An errored response adds one to the shared failure counter and
	 * a good one clears it.
	 */
	private boolean pushMeasurement(InfluxDBMeasurementEnum measurement, boolean pRetryPush) {
		boolean hasMore = false;
		boolean errored = true;
		PushVSMMeasurementsResponse response = null; 
		if (pRetryPush) {
			response = new PushVSMMeasurementsAPI().retryPushMeasurement(measurement);
		} else {
			response = new PushVSMMeasurementsAPI().pushMeasurement(measurement);
		}
		if (response != null) {
			errored = response.isError();
			hasMore = response.isHasMore();
		}
		
		if (errored) {
			mConsecutiveFailures+=1;
		} else {
			mConsecutiveFailures = 0;
		}
		// This can block for five minutes in the middle of a caller's batch loop.
		pauseForConsecutiveFailures();
		
		return hasMore;
	}

	
	private void pushMeasurementsToInfluxDB(InfluxDBMeasurementEnum measurement) {
		
		final String methodName = "pushMeasurementsToInfluxDB";
		
		// Suppose the last retry was stamped at time T. The retry runs again only on the first run
		// strictly after T + 2 h, which with the ten-minute interval is about every twelfth run.
		boolean shouldRunRetry = System.currentTimeMillis() > (mRetryTimeMapping.get(measurement.getMeasurementName()) + HIBERNATE_TIME);
		
		if (shouldRunRetry) {
			try {
				int iteration = 1;
				// keep invoking until there are no more search results
				while (pushMeasurement(measurement, true)) {
					// sleep for a configured number of milliseconds
					long sleepMillis = InfluxDBConfiguration.singleton().getWriteSleepMillis();
					LOG.logInfo(methodName,
							"Iteration {0} for retry of failed VSM measurement {1}. Sleeping for {2} milliseconds...",
							iteration++, measurement.getDisplayName(), sleepMillis);
					// An InterruptedException from this sleep is caught below like any other
					// exception. It is logged and counted as a failure.
					Thread.sleep(sleepMillis);
				}
			} catch (Exception ex) {
				LOG.logWarning(methodName,
						"Ignore exception thrown for retry of failed measurement " + measurement.getDisplayName(),
						ex);
				handleException();
			} finally {
				// This stamp is written whether the retry loop finished or threw, so even a
				// failing retry waits the full two hours before it runs again.
				mRetryTimeMapping.put(measurement.getMeasurementName(), System.currentTimeMillis());
			}
		}
		
		// The normal push runs on every qualifying run, whatever the outcome of the retry pass
		// above.
		try {
			
			int iteration = 1;
			// keep invoking until there are no more search results
			while (pushMeasurement(measurement, false)) {
				// sleep for a configured number of milliseconds
				long sleepMillis = InfluxDBConfiguration.singleton().getWriteSleepMillis();
				LOG.logInfo(methodName, "Iteration {0} for VSM measurement {1}. Sleeping for {2} milliseconds...",
						iteration++, measurement.getDisplayName(), sleepMillis);
				Thread.sleep(sleepMillis);
			}
		} catch (Exception ex) {
			LOG.logWarning(methodName, "Ignore exception thrown for measurement " + measurement.getDisplayName(), ex);
			handleException();
		}
		
	}
	
	/**
	 * Exceptions add to the same counter as errored responses. For example, four errored responses
	 * followed by one exception still reach the threshold of five.
	 */
	private void handleException() {
		mConsecutiveFailures+=1;
		pauseForConsecutiveFailures();
	}
	
	private void pauseForConsecutiveFailures() {
		final String methodName = "pauseForConsecutiveFailures";
		// When the count reaches 5, the counter is cleared before sleeping, so the next pause
		// needs another five failures in a row.
		if (mConsecutiveFailures >= 5) {
			LOG.logWarning(methodName, "Push measurements to InfluxDB failed 5 times consecutively, sleep for 5 minutes.");
			mConsecutiveFailures = 0;
			// This blocks the job's thread, so no measurement is pushed during these five minutes.
			FlexCommonUtils.sleep(FIVE_MINUTES);
		}
	}
}
