/*
 * Singleton background call that passes 86,400,000 (one day in milliseconds) to
 * LongRunningAsyncAPICall. invokeMethod0 runs the daily notification work, which is currently just
 * the API token expiration check.
 */
package jaltenix.fd.model2.notification.worker;

import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DailyNotificationWorker extends LongRunningAsyncAPICall
{
	private static final String CLZ_NAM = DailyNotificationWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

	private static DailyNotificationWorker sSingleton = new DailyNotificationWorker();

	private DailyNotificationWorker()
	{
		// The long literal 1000l makes the whole product long arithmetic: 1000 × 60 × 60 × 24 =
		// 86,400,000.
		super( 1000l * 60 * 60 * 24 );
	}

	public static DailyNotificationWorker singleton()
	{
		return sSingleton;
	}

	@Override
	protected void invokeMethod0()
	{
		processDailyNotifications();
	}
	
	public void processDailyNotifications()
	{
		String methodName = "processDailyNotifications";
		// process api token expiration
		try{
			ApiTokenExpirationNotificationWorker apiWorker = new ApiTokenExpirationNotificationWorker();
			apiWorker.checkAndSendNotifications();
		} catch( Exception e ){
			LOG.logSevere( methodName, "Failed checking api token expirations", e );
		}
	}
}
