package jaltenix.fd.services.plugin.exec;

import jaltenix.fd.model.pojos.endpoint.EndPointLogMessage;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.PluginExecutionLogAPI;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects endpoint log messages in a buffer and periodically persists them
 * from a daemon thread.
 */
public class FlexLogBuffer extends Thread {

	/**
	 * Initial capacity of each new buffer list. It is not a limit, and messages added between
	 * pushes can grow the list past 100.
	 */
	private static final int BUFFER_SIZE = 100;
	
	/**
	 * Pause between pushes, in milliseconds, so buffered messages reach the store at most about
	 * five seconds after being added plus the time of the previous push.
	 */
	private static final long PUSH_INTERVAL = 5000; // 5 seconds
	
	/**
	 * Delay in milliseconds before the first push, after the thread has set up its user profile
	 * and internal execution.
	 */
	private static final long PUSH_INITIALIZATION_TIME = 1000; // 1 second
	
	private static final String CLZ_NAM = FlexLogBuffer.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/** Current buffer; swapped for a new list on each push. */
	private volatile List<EndPointLogMessage> mBuffer = new ArrayList<EndPointLogMessage>(BUFFER_SIZE);

	/** Used to keep the buffer consistent during copies. */
	private final Object mLock = new Object();
	
	/** The one and only instance that is ever created. */
	private static FlexLogBuffer sInstance = new FlexLogBuffer();

	/**
	 * There is only ever one of these created.
	 */
	private FlexLogBuffer() {
		super("FlexLogBuffer");
		
		// Daemon, so this endless loop never keeps the JVM alive at shutdown.
		setDaemon(true);
		// The thread starts inside the constructor, so the first getInstance call, or class
		// loading, already begins pushing.
		start();
		
	}

	// ================================================================================================================
	//
	// Getters and Setters
	//
	// ================================================================================================================

	public static FlexLogBuffer getInstance() {
		return sInstance;
	}

	// ================================================================================================================
	//
	// Overridden Methods of Thread
	//
	// ================================================================================================================

	@Override
	public void run() {
		final String methodName = "run";

		try {
			
			// Name the user profile of this thread.
			FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName());

			// Start an internal execution.
			FlexDeployContext.singleton().initiateInternalExecution();
			
			LOG.logInfo(methodName, "Initialized UserProfile for {0} thread.", this.getClass().getSimpleName());

			// Short pause before the first push.
			try { Thread.sleep(PUSH_INITIALIZATION_TIME); } catch (InterruptedException e) { }

			// The loop never exits on its own, so the finally block below runs only if something
			// outside the InterruptedException catch is thrown.
			while(true) {

				try {

					push();
					
					LOG.logFinest(methodName, "sleep for {0}", PUSH_INTERVAL);
					// An interrupt during this sleep is swallowed and the loop simply pushes again
					// sooner.
					Thread.sleep(PUSH_INTERVAL);

				} catch (InterruptedException e) {
					
					// We were interrupted so loop around and see what is up.
					
				}

			}

		} finally {
			
			// Closeout the FlexDeployContext.
			FlexDeployContext.singleton().endInternalExecution();

			// Closeout the FlexContext.
			FlexContext.singleton().removeRootContext();
			
		}

	}
	
	// ================================================================================================================
	//
	// Instance Functions
	//
	// ================================================================================================================

	/**
	 * This as the name implies pushes the currently buffered messages to the
	 * persistence data store using the PluginExecutionLogAPI. In order to make
	 * this as fast as possible, the original buffer is replaced with a new one
	 * as that is just a pointer set and then the original is persisted.
	 */
	private void push() {
		final String methodName = "push";

		// We don't go and create the List if we don't have anything to persist.
		List<EndPointLogMessage> messages = null;
		
		// Swapping under the same lock as addMessage ensures no message is added to a list that is
		// already being persisted.
		synchronized (mLock) {
			
			if (!mBuffer.isEmpty()) {
			
				// The old list is handed off whole and no other thread can reach it after the
				// swap, so persist can read it without holding the lock.
				messages = mBuffer;
				mBuffer = new ArrayList<>(BUFFER_SIZE);
				
			}
			
		}
		
		if (messages != null && messages.size() > 0) {
			
			LOG.logFinest(methodName, "{0} messages to persist", messages.size());

			persist(messages);
			
		} else {
			
			LOG.logFinest(methodName, "No messages to persist");
			
		}
		
	}

	/**
	 * This as the name states does the actual persistence of the log messages.
	 */
	private void persist(List<EndPointLogMessage> pMessages) {
		
		if (pMessages != null && pMessages.size() > 0) {
			
			try {
				
				// A new API object is built for every batch, and any Throwable from it is logged
				// and dropped, so a failed batch is lost rather than retried.
				PluginExecutionLogAPI api = new PluginExecutionLogAPI();
				api.createPluginExecutionLog(pMessages);
				
			} catch (Throwable ex) {
				
				// It is a giant failure but no way to point it out.
				LOG.logSevere("persist", "Failure persisting logs", ex);
				
			}
			
		}
		
	}

	// ================================================================================================================
	//
	// Instance Functions
	//
	// ================================================================================================================

	/**
	 * Does nothing.
	 */
	public void close() {

	}

	/**
	 * Adds a log message to the buffer.
	 */
	public void addMessage(EndPointLogMessage pMessage) {
		
		// All writers take this lock because ArrayList is not thread safe and push swaps the list
		// under the same lock.
		synchronized(mLock) {
			
			mBuffer.add(pMessage);
			
		}
				
	}

}
