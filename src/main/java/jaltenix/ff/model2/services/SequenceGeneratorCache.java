/*
 * Keeps one block of sequence numbers per sequence name and serves values from it. A fresh block
 * is fetched through the asynchronous API on first use and whenever the current block reports
 * exhaustion. All methods synchronize on the same instance, so next holds the lock across the
 * lookup, any refetch and the handout.
 */
package jaltenix.ff.model2.services;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation" )
class SequenceGeneratorCache
{
	private static final String CLZ_NAM = SequenceGeneratorCache.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

	private Map<String, FlexSequenceBlock> mCache = new HashMap<String, FlexSequenceBlock>();

	public synchronized Long next( String pSequenceName, Long pBlockSize )
	{
		Long next = null;
		FlexSequenceBlock block = getCachedSequenceBlock( pSequenceName, pBlockSize );

		// The loop keeps fetching until a block yields a value, so a newly fetched block that is
		// already exhausted simply triggers another fetch.
		while ( next == null )
		{
			try
			{
				next = block.next();
			}
			catch ( FlexSequenceBlock.FlexSequenceBlockExhaustedException e )
			{
				block = fetchNextSequenceBlock( pSequenceName, pBlockSize );
			}
		}

		LOG.logFinest( "next", "Returning next {0}", new Object[] { next } );
		return next;
	}

	private synchronized FlexSequenceBlock fetchNextSequenceBlock( String pSequenceName, Long pBlockSize )
	{
		String methodName = "fetchNextSequenceBlock";
		LOG.logInfo( methodName, "Fetching next Sequence Block for {0}", new Object[] { pSequenceName } );
		FlexSequenceBlock block = AsyncAPICall.singleton().fetchNextSequenceBlock( pSequenceName, pBlockSize );
		LOG.logInfo( methodName, "Fetched new Sequence Block {0}", new Object[] { block } );
		// Replacing the map entry drops the exhausted block, so later calls start from the new
		// one.
		mCache.put( pSequenceName, block );

		return block;
	}

	private synchronized FlexSequenceBlock getCachedSequenceBlock( String pSequenceName, Long pBlockSize )
	{
		FlexSequenceBlock block = mCache.get( pSequenceName );

		if ( block == null )
			block = fetchNextSequenceBlock( pSequenceName, pBlockSize );

		LOG.logFinest( "getCachedSequenceBlock", "Using Sequence Block {0}", new Object[] { block } );
		return block;
	}

}
