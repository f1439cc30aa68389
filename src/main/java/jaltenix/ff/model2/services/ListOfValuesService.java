/*
 * Offers three ways to look up a list of values, and all of them delegate to the shared ten-minute
 * cache. They therefore share its expiry and its fallback to stale data.
 */
package jaltenix.ff.model2.services;

import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;

import java.util.List;

//All calls are wrappers around the functionality that is in the FlexListOfValuesCache.
@SuppressWarnings("deprecation" )
public class ListOfValuesService
{
	public List<ListDataPOJO> findListOfValues( ListKey pKey )
	{
		return FlexListOfValuesCache.singleton().findListOfValues( pKey );
	}

	public List<ListDataPOJO> findListOfValues( String pFilterName, String pListName )
	{
		// Key positions that the caller does not supply are passed as null.
		ListKey key = new ListKey( pFilterName, pListName, null, null, null, null, null );
		return FlexListOfValuesCache.singleton().findListOfValues( key );
	}

	public List<ListDataPOJO> findListOfValues( String pFilterName, String pListName, String pFilterByListName, String pFilterByListCode )
	{
		ListKey key = new ListKey( pFilterName, pListName, pFilterByListName, pFilterByListCode, null, null , null );
		return FlexListOfValuesCache.singleton().findListOfValues( key );
	}

}
