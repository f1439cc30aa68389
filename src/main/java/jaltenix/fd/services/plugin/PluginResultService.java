/*
 * Publishes a plugin execution result by creating or updating its plugin execution record through
 * PluginExecutionAPI, turning any failure, including unchecked errors, into a FlexCheckedException
 * coded FDSV-00300 that names the plugin execution id, execution id, endpoint id and status.
 */
package jaltenix.fd.services.plugin;

import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model2.api.PluginExecutionAPI;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.text.MessageFormat;

/**
 * Service that publishes plugin execution results.
 */

public class PluginResultService
{
	//logging support
	final static private String CLZ_NAM = PluginResultService.class.getName();
	final static private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public PluginResultService()
	{
	}
	
	public void
	publishResult(FlexPluginResult pResult)
	throws FlexCheckedException 
	{
		String methodName="publishResult";
		LOG.logInfoEntering(methodName, new Object[] {pResult});
		
		//Create or update the plugin execution via the api
		try {
			// A fresh API object is made on each call and the service keeps no fields, so callers
			// may create a new service per publish.
			PluginExecutionAPI api = new PluginExecutionAPI();
			api.createOrUpdatePluginExecution(pResult);
		}
		catch(Throwable ex){
			String msgt="Failure publishing plugin result for plugin execution id {0}, execution id {1}, endpoint id {2}, status {3}.";
			String msg=MessageFormat.format(msgt, 
					pResult.getPluginExecutionId(), pResult.getExecutionId(),
					pResult.getEndPoint().getEndPointId(),
					pResult.getExecutionStatus().toString());
			// The caught throwable stays attached as the cause, so a logged stack trace still
			// shows the API failure.
			throw new FlexCheckedException("FDSV-00300",msg,ex);
		}
		
		LOG.logInfoExiting(methodName);
	}
}
