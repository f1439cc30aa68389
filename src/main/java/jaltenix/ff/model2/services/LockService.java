/*
 * Acquires, releases and administratively releases locks by forwarding each request to the
 * asynchronous API singleton. Every method turns a failure into the checked FlexCheckedException.
 * A FlexRuntimeException keeps its code and message, and any other exception is wrapped whole. The
 * success line is logged only after the remote call returns without throwing.
 */
package jaltenix.ff.model2.services;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

@SuppressWarnings("deprecation" )
@Deprecated
public class LockService
{
	private static final String CLZ_NAM = LockService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

	public void lock( LockRequestPOJO pLockRequest ) throws FlexCheckedException
	{
		// Forwards a null timeout to the remote call unchanged.
		lock( pLockRequest, null );	
	}

	public void lock( LockRequestPOJO pLockRequest, Long pTimeout ) throws FlexCheckedException
	{
		String methodName = "lock";
		try
		{
			AsyncAPICall.singleton().lock( pLockRequest, pTimeout );
			LOG.logInfo( methodName, "lock acquired with timeout of {0} seconds for {1}.", new Object[] { pTimeout, pLockRequest } );
		}
		catch ( FlexRuntimeException fre )
		{
			// Copying the code and message keeps the original error details visible through the
			// checked exception, with the runtime exception kept as the cause.
			throw new FlexCheckedException( fre.getCode(), fre.getMessage(), fre );
		}
		catch ( Exception e )
		{
			throw new FlexCheckedException( e );
		}

	}

	public void unlock( LockRequestPOJO pLockRequest ) throws FlexCheckedException
	{
		String methodName = "unlock";
		try
		{
			AsyncAPICall.singleton().unlock( pLockRequest );
			LOG.logInfo( methodName, "unlock successful for {0}.", new Object[] { pLockRequest } );
		}
		catch ( FlexRuntimeException fre )
		{
			throw new FlexCheckedException( fre.getCode(), fre.getMessage(), fre );
		}
		catch ( Exception e )
		{
			throw new FlexCheckedException( e );
		}
	}

	/**
	 * Identifies the resource by its id and type alone, rather than by a lock request.
	 */
	public void adminUnlock( String pResourceID, String pResourceType ) throws FlexCheckedException
	{
		String methodName = "adminUnlock";
		try
		{
			AsyncAPICall.singleton().adminUnlock( pResourceID, pResourceType );
			LOG.logInfo( methodName, "adminUnlock successful for Resource ( {0} - {1} )", new Object[] { pResourceID, pResourceType } );
		}
		catch ( FlexRuntimeException fre )
		{
			throw new FlexCheckedException( fre.getCode(), fre.getMessage(), fre );
		}
		catch ( Exception e )
		{
			throw new FlexCheckedException( e );
		}
	}

}
