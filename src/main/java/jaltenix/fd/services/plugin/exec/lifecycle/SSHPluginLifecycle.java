/*
 * Runs the plugin operation step of the shared execution lifecycle over SSH. The constructor
 * creates one client for the plan's end point. executePluginOperation gets that client through
 * getSSHClient, which checks the connection against the end point's base directory and reconnects
 * on failure, then passes the client and the plan to an executor from the factory. disconnect,
 * which the base lifecycle calls in its final finally block, closes that same client. Subclasses
 * must still supply the remaining abstract steps, such as initialize, installPlugin and
 * purgeEndPoint.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.endpoint.ssh.SSHClientFactory;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.factories.PluginOperationExecutorFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;

import net.schmizz.sshj.connection.ConnectionException;

public abstract class SSHPluginLifecycle extends PluginExecutionLifecycle {
	private static final String CLZ_NAM = SSHPluginLifecycle.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	public static final String SSH_PUBLIC_KEY_COMMENT = "FlexDeploy";
	
	// Client
	private FlexSSHClient mSSHClient = null;

	public SSHPluginLifecycle(PluginExecutionPlan pPluginExecutionPlan)
	throws IOException, FlexCheckedException
	{
		super(pPluginExecutionPlan);
		// The client is built once per lifecycle and reused by every getSSHClient call; if
		// creation throws, the lifecycle object is never constructed.
		mSSHClient = SSHClientFactory.createSSHClient(pPluginExecutionPlan.getEndPoint());
	}
	
	protected FlexSSHClient getSSHClient(EndPoint pEndPoint)
	throws FlexCheckedException {
		String methodName = "getSSHClient";
		LOG.logFinestEntering(methodName, new Object[] { pEndPoint });
		String endPointBaseDir = pEndPoint.getBaseDirectory();
		try {
			// Check the connection and reconnect if it was lost.
			mSSHClient.checkConnection(endPointBaseDir);
		} catch (ConnectionException te) {
			// A timeout is reported as an error instead of reconnecting.
			if(te.getMessage() != null && te.getMessage().contains("Timeout expired")) {
				throw new FlexCheckedException("Timeout expired", te);
			}
			
			LOG.logWarning(methodName, "SSH Client may be disconnected, will attempt to disconnect and reconnect.", te);
			// The outcome of reconnect is not checked here, so the same client object is returned
			// whether the check passed or a reconnect was attempted.
			mSSHClient.reconnect();
		} catch (Exception e) {
			// Any other exception from the check, not only a ConnectionException, leads to a
			// reconnect rather than an error.
			LOG.logWarning(methodName, "SSH Client may be disconnected, will attempt to disconnect and reconnect.", e);
			mSSHClient.reconnect();
		}
		LOG.logFinestExiting(methodName, mSSHClient);
		return mSSHClient;
	}
	
	/**
	 * Creates plugin operation executor and invokes its
	 * {@link PluginOperationExecutor#executeOperation()} method.
	 */
	@Override
	protected PluginResult executePluginOperation()
	throws FlexCheckedException
	{
		String methodName = "executePluginOperation";
		LOG.logFinestEntering(methodName);
		PluginResult result = null;
		
		FlexSSHClient client = getSSHClient(getPlan().getEndPoint());
		// The executor's result is returned unchanged to execute, which then runs the retrieval
		// steps.
		PluginOperationExecutor operationExecutor = PluginOperationExecutorFactory.getInstance().getSSHPluginOperationExecutor(client, getPlan());
		result = operationExecutor.executeOperation();
		LOG.logFinestExiting(methodName);
		return result;
	}
	
	/**
	 * Disconnects the underlying SSHClient connections
	 */
	@Override
	public void disconnect()
	throws IOException
	{
		if(mSSHClient != null) {
			// An IOException here propagates to execute, which logs it instead of rethrowing.
			mSSHClient.disconnect();
		}
	}
}
