/*
 * Supplies a properties loader whose data comes from a call to the asynchronous API singleton
 * instead of a file. checkAndLoad reuses the current holder or creates a new one, names it, and
 * fetches the map for that name through load. It then stores that map in the holder. Load failures
 * are logged as warnings and do not propagate, so the caller still receives a holder.
 */
package jaltenix.ff.model2.services;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexPropertiesLoader;
import jaltenix.ff.common.core.properties.PropertiesDataHolder;

import java.util.Map;

@SuppressWarnings("deprecation" )
public class DBPropertiesLoader extends FlexPropertiesLoader
{
	private static final String CLZ_NAM = DBPropertiesLoader.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

	public Map<String, String> load( String pDBPropertiesName )
	{
		String methodName = "load";
		Map<String, String> result = AsyncAPICall.singleton().loadDBProperties( pDBPropertiesName );
		// Logs the number of entries, or the word null when the call returned no map.
		LOG.logInfo( methodName, "Load Result {0} for {1}", new Object[] { ( result != null ? result.size() : "null" ), pDBPropertiesName } );
		return result;
	}

	@Override
	protected PropertiesDataHolder checkAndLoad()
	{
		String methodName = "checkAndLoad";
		LOG.logFinerEntering( methodName );

		boolean load = true;
		// With no holder yet, a fresh one is created; an existing holder is updated in place, so
		// its previous data is replaced.
		PropertiesDataHolder currentData = getPropertiesDataHolder();
		if ( currentData == null )
		{
			load = true;
			currentData = new PropertiesDataHolder();
		}

		Map<String, String> newData = null;

		try
		{
			currentData.setName( getName() );
			LOG.logInfo( methodName, "Loading {0}", new Object[] { getName() } );
			newData = load( getName() );
		}
		catch ( FlexRuntimeException e )
		{
			LOG.logWarning( methodName, "Properties file load exception - " + e );
		}
		catch ( Exception e )
		{
			LOG.logWarning( methodName, "Properties file load exception.", e );
		}
		// On failure the holder gets null data
		currentData.setData( newData );

		LOG.logFinerExiting( methodName );
		return currentData;
	}

}
