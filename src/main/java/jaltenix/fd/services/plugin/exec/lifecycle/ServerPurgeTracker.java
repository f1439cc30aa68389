/*
 * Limits server workspace purges to at most one per two-hour window, using one shared instance.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

public class ServerPurgeTracker {
	private static ServerPurgeTracker sSingleton = new ServerPurgeTracker();
	private static final int PURGE_EXECUTION_INTERVAL_MILLIS = 7200000;  // 1000 * 60 * 60 * 2  2 hours
	
	protected long mServerPurgeTime = -1;
	
	private ServerPurgeTracker() {
		// Do nothing
	}
		
	public static ServerPurgeTracker singleton() {
		return sSingleton;
	}
	
	public synchronized boolean isPurgeTime() {
		long current = System.currentTimeMillis();
		// The value starts at -1, so the first call returns true. A call at time t moves the next
		// allowed purge to t + 7200000 ms.
		if(current > mServerPurgeTime) {
			mServerPurgeTime = current + PURGE_EXECUTION_INTERVAL_MILLIS;
			return true;
		}
		return false;
	}		
}
