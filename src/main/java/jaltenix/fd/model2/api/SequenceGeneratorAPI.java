/*
 * Hands out the next block of values for a named sequence through SequenceGeneratorDBAccess and
 * commits in its own transaction. The public constants give default sequence settings for callers.
 */
package jaltenix.fd.model2.api;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.SequenceGeneratorDBAccess;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;

public class SequenceGeneratorAPI
	extends AbstractFlexDeployAPI
{

	private static final String CLZ_NAM = SequenceGeneratorAPI.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static final long DEFAULT_MAX_VALUE = Long.MAX_VALUE;

	public static final long DEFALT_BLOCK_SIZE = 100L;

	public static final long DEFAULT_RESET_VALUE = 1L;

	public static final long DEFAULT_INITIAL_VALUE = 1L;

	/**
	 * Commit runs only after the block has been fetched. If the fetch throws, nothing is
	 * committed, and null is returned if handleException returns.
	 */
	public FlexSequenceBlock fetchNextSequenceBlock(String pSequenceName, Long pBlockSize)
	{
		final String methodName = "fetchNextSequenceBlock";
		LOG.logInfoEntering(methodName, pSequenceName, pBlockSize);

		FlexSequenceBlock block = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			SequenceGeneratorDBAccess dbAccess = new SequenceGeneratorDBAccess(transaction);

			block = dbAccess.fetchNextSequenceBlock(pSequenceName, pBlockSize);

			// Committing before returning means that a successfully returned block has already
			// been committed.
			transaction.commit();
		}
		catch (Exception e)
		{
			handleException(e);
		}

		LOG.logInfoExiting(methodName, block);

		return block;
	}

}
