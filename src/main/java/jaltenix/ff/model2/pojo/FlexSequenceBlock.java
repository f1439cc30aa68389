package jaltenix.ff.model2.pojo;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * A block of ID sequences obtained from the DB for a faster consumption
 * of IDs, rather than issuing a DB query to fetch each ID. This class
 * caches a configurable block of IDs for a given DB ID sequence object.
 * Note that, the instances of this class are thread-safe. 
 * 
 */
public final class FlexSequenceBlock extends BasePOJO {

	private static final long	serialVersionUID		= 4602257996702441709L;
	private static final String	CLZ_NAM					= FlexSequenceBlock.class.getName(); 
	private static final FlexLogger	LOG						= FlexLogger.getLogger(CLZ_NAM);

	private String				mSequenceName;
	private long				mNext					= 0;
	private long				mLast					= -1;
	private long				mIncrement				= 1;
	
	/**
	 * @param pSequenceName	Name of the DB ID sequence object.
	 * @param pNext			First ID in this block.
	 * @param pBlockSize	Size of the ID range covered by this block; the
	 * 						last issuable ID is pNext + pBlockSize - 1.
	 * @param pIncrement	The gap between 2 consecutive IDs.
	 */
	public FlexSequenceBlock(String pSequenceName, long pNext, long pBlockSize, long pIncrement) {
		mSequenceName = pSequenceName;
		mNext = pNext;
		// Inclusive upper bound; for example next 100 and block size 20 give last 119. With
		// increment 1 that yields 20 IDs; a larger increment yields fewer, since the range and not
		// the count is fixed.
		mLast = pNext + pBlockSize - 1;
		mIncrement = pIncrement;
	}
	
	@Override
	public String toString() {
		return getClass().getName() + "@" + System.identityHashCode(this)
				+ " (" + mSequenceName + ", Next=" + mNext
				+ ", Increment=" + mIncrement + ")";
	}
	
	/**
	 * Name of the DB ID sequence object.
	 */
	public String getSequenceName() {
		return mSequenceName;
	}
	
	/**
	 * Thread-safe method to get the next unique ID from this block.
	 * If the block is exhausted, the method throws an exception to indicate
	 * the caller that a new FlexSequenceBlock must be fetched from the DB.
	 * 
	 * @throws FlexSequenceBlockExhaustedException
	 */
	public synchronized Long next() throws FlexSequenceBlockExhaustedException {
		// A block of size zero or less is exhausted from the start and throws on the first call.
		if (mNext > mLast) {
			LOG.logInfo("next", "Cached Sequence Block exhausted for " + mSequenceName);
			throw new FlexSequenceBlockExhaustedException(mSequenceName
					+ " sequence block is out of cached sequences.");
		}
		
		long result = mNext;
		// Advancing after reading means the returned ID is never issued twice from one block,
		// because the method is synchronized.
		mNext += mIncrement;
		return result;
	}
	
	/**
	 * Declared as an inner class rather than static, so creating one needs an enclosing block
	 * instance.
	 */
	public class FlexSequenceBlockExhaustedException extends Exception {
		
		private static final long serialVersionUID = -6080932332018050254L;

		FlexSequenceBlockExhaustedException (String msg) {
			super (msg);
		}
	}
}
