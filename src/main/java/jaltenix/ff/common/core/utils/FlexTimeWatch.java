package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Measures the time an operation takes and writes it to the given logger at FINEST level. The
 * watch is only on when that logger logs FINEST, so it costs nothing otherwise.
 */
public class FlexTimeWatch {

	protected final FlexLogger mLogger;
	protected final String mOperationName;
	protected final boolean mIsON;
	protected long mStart;
	protected long mEnd;

	public FlexTimeWatch(FlexLogger pLogger, String pOperationName) {
		mLogger = pLogger;
		mOperationName = pOperationName;
		mIsON = pLogger != null && pLogger.isFinest();
	}

	public void start() {
		if (mIsON) {
			mStart = System.currentTimeMillis();
		}
	}

	public void stop() {
		if (mIsON) {
			mEnd = System.currentTimeMillis();
			mLogger.logFinest(mOperationName, "Time spent in {0} is {1} milliseconds.", mOperationName, (mEnd - mStart) + "");
		}
	}
}
