/*
 * Hands out sequence numbers from one cache shared by all instances; each instance only chooses
 * the block size it requests, which is 100 by default.
 */
package jaltenix.ff.model2.services;

import jaltenix.fd.model2.exceptions.FlexDeployOptimisticLockException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Random;

@SuppressWarnings("deprecation" )
public class SequenceGenerator
{
	private static SequenceGeneratorCache sCache = new SequenceGeneratorCache();

	private long mBlockSize = 100;

	public SequenceGenerator()
	{
		//Do nothing
	}

	public SequenceGenerator( long pBlockSize )
	{
		mBlockSize = pBlockSize;
	}

	public Long next( String pSequenceName )
	{
		if ( pSequenceName != null )
			pSequenceName = pSequenceName.trim();

		int tries = 0;

		while ( true )
		{
			try
			{
				return sCache.next( pSequenceName, mBlockSize );
			}
			catch ( FlexDeployOptimisticLockException e )
			{
				// The tenth optimistic-lock failure is rethrown. That allows at most ten attempts
				// with nine pauses, each 100 to 399 ms because nextInt(300) yields 0 to 299.
				tries++;
				if ( tries >= 10 )
					throw e;

				// Random back-off before retrying
				int milliseconds = new Random( System.currentTimeMillis() ).nextInt( 300 ) + 100;
				FlexCommonUtils.sleep( milliseconds );
			}
		}
	}

}
