/*
 * Sends communication records one at a time by calling each record's own send method, and passes
 * back the string that each send returns. The batch method collects those strings in input order.
 * A new, empty email communication is also handed out for callers to fill in.
 */
package jaltenix.ff.model2.services;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.BaseCommunication;
import jaltenix.ff.model2.pojo.communication.EmailCommunication;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class CommunicationService
{
	private static final FlexLogger LOG = FlexLogger.getLogger( CommunicationService.class.getName() );

	public List<String> sendCommunications( List<BaseCommunication> pCommunicationList )
	{
		String methodName = "sendCommunications";
		LOG.logFinestEntering( methodName );

		List<String> errors = new ArrayList<String>();
		// The result has one entry per record, in the same order, so index i matches record i; an
		// empty input list gives an empty result.
		for ( BaseCommunication baseComm : pCommunicationList )
			errors.add( sendCommunication( baseComm ) );

		LOG.logFinestExiting( methodName );
		return errors;
	}

	public String sendCommunication( BaseCommunication pCommunicationRecord )
	{
		String methodName = "sendCommunication";
		LOG.logInfoEntering( methodName, new Object[] { pCommunicationRecord } );

		String errorMessage = pCommunicationRecord.send();

		LOG.logInfoExiting( methodName );
		return errorMessage;
	}

	public EmailCommunication getEmailCommunicationObject()
	{
		return new EmailCommunication();
	}

}
