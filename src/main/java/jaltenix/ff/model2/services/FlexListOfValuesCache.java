/*
 * Caches list-of-values results per key for ten minutes in a single shared instance. While a
 * cached list is fresh, findListOfValues returns it. Otherwise it fetches the list through the
 * asynchronous API, sorts it, wraps it with a new expiry and stores it. If the fetch fails, the
 * stale list is stored again with a fresh ten-minute window, and an exception is thrown only when
 * nothing was cached for the key. Map reads and writes are synchronized, but the fetch itself runs
 * outside the lock.
 */
package jaltenix.ff.model2.services;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation" )
class FlexListOfValuesCache
{
	private static final String CLZ_NAM = FlexListOfValuesCache.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

	private Map<ListKey, ExpirableDataPOJO> mListDisplayData;
	private static FlexListOfValuesCache sSingleton = new FlexListOfValuesCache();

	private FlexListOfValuesCache()
	{
		//List Data
		mListDisplayData = new HashMap<ListKey, ExpirableDataPOJO>();
	}

	static FlexListOfValuesCache singleton()
	{
		return sSingleton;
	}

	private synchronized void storeInCache( ListKey pKey, ExpirableDataPOJO pData )
	{
		mListDisplayData.put( pKey, pData );
	}

	private synchronized ExpirableDataPOJO getFromCache( ListKey pKey )
	{
		return mListDisplayData.get( pKey );
	}

	List<ListDataPOJO> findListOfValues( ListKey pKey )
	{
		String methodName = "findListOfValues";
		ExpirableDataPOJO cachedResult = getFromCache( pKey );

		if ( cachedResult == null || cachedResult.isExpired() )
		{
			try
			{
				List<ListDataPOJO> lovData = AsyncAPICall.singleton().findListOfValues( pKey );

				//Do the sort
				boolean sortUsingFlexField = false;
				// Only the first element is checked: if its FlexField10 is non-empty, the whole
				// list is sorted by FlexField10, otherwise by list code; an empty or null list
				// takes the list-code branch.
				if ( FlexCommonUtils.isNotEmpty( lovData ) &&
						FlexCommonUtils.isNotEmpty( lovData.get( 0 ).getFlexField10() ) )
					sortUsingFlexField = true;

				if ( sortUsingFlexField )
				{
					LOG.logInfo( methodName, "Sort using FlexField10" );
					FlexCommonUtils.sort( lovData, "getFlexField10" );
				}
				else
				{
					LOG.logInfo( methodName, "Sort using ListCode" );
					FlexCommonUtils.sort( lovData, "getListCode" );
				}

				LOG.logInfo( methodName, "findListOfValues Result {0} for {1}.", new Object[] { lovData, pKey } );

				cachedResult = new ExpirableDataPOJO( lovData ); //Create this wrapper so we have an object to work with
				storeInCache( pKey, cachedResult );
			}
			catch ( Exception e )
			{
				LOG.logWarning( methodName, "findListOfValues failed for {0}", new Object[] { pKey } );
				LOG.logWarning( methodName, "findListOfValues failed.", e );
				// When the key was never cached, the failure reaches the caller: a
				// FlexRuntimeException is rethrown as is, and any other exception is wrapped in
				// one.
				if ( cachedResult == null ) //Nothing stale to fall back on
				{
					if ( e instanceof FlexRuntimeException )
						throw (FlexRuntimeException)e;

					throw new FlexRuntimeException( "findListOfValues failed.", e );
				}

				// Re-wrapping postpones the next fetch attempt for this key by ten minutes, so a
				// failing backend is not called on every lookup.
				cachedResult = new ExpirableDataPOJO( cachedResult.mData ); //Re-wrap the stale data with a fresh expiry
				storeInCache( pKey, cachedResult );
			}
		}
		else
			LOG.logFinest( methodName, "Found LOV Data in cache for {0}", new Object[] { pKey } );

		return cachedResult.mData;
	}

	class ExpirableDataPOJO extends BasePOJO
	{
		private static final long serialVersionUID = -7735695646312908639L;

		long mCreatedOn;
		long mExpiresOn;
		List<ListDataPOJO> mData;

		ExpirableDataPOJO( List<ListDataPOJO> pData )
		{
			mCreatedOn = System.currentTimeMillis();
			mData = pData;
			// 600 * 1000 = 600000 ms; an entry created at time t counts as expired only once the
			// clock is strictly past t + 600000.
			mExpiresOn = mCreatedOn + 600 * 1000; //10 mins
		}

		boolean isExpired()
		{
			return System.currentTimeMillis() > mExpiresOn;
		}
	}

}
