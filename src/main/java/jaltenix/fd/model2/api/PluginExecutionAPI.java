/*
 * Exposes plugin-execution reads and writes, each running in its own API transaction. Every public
 * method follows the same path: open a transaction with initiateTransaction in try-with-resources,
 * build a PluginExecutionDBAccess on it, delegate the one call, and pass any exception to
 * handleException. No state is shared between calls apart from the static logger, so calls need no
 * particular order. Only createOrUpdatePluginExecution commits; the other methods only read.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model.plugin.PluginExecutionSummary;
import jaltenix.fd.model2.jdbc.PluginExecutionDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PluginExecutionAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = PluginExecutionAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Returns the log text stored for one plugin execution on one endpoint. If handleException
	 * returns instead of throwing, the caller gets null.
	 */
	public String findExecutionLogs(Long pPluginExecutionId, Long pEndpointId) {
		String methodName = "findExecutionLogs";
		LOG.logInfoEntering(methodName, new Object[]{pPluginExecutionId, pEndpointId});
		String ret = null;
		// The try-with-resources closes the transaction on both the normal path and the exception
		// path.
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.findExecutionLogs(pPluginExecutionId, pEndpointId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
		return ret;
	}

	/**
	 * Inserts or updates the stored execution record for the given result, then commits.
	 */
	public void createOrUpdatePluginExecution(FlexPluginResult pResult) {
		String methodName = "createOrUpdatePluginExecution";
		LOG.logInfoEntering(methodName, new Object[]{pResult});
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			dbAccess.createOrUpdatePluginExecution(pResult);
			// The commit must stay inside the try; without it the write is not committed before
			// the transaction closes.
			t.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Reports whether the stored execution has finished. The result stays false if the lookup
	 * fails and handleException returns normally.
	 */
	public boolean isPluginExecutionCompleted(Long pPluginExecutionId) {
		String methodName = "isPluginExecutionCompleted";
		LOG.logFinestEntering(methodName, new Object[]{pPluginExecutionId});
		boolean ret = false;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.isPluginExecutionCompleted(pPluginExecutionId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, ret);
		return ret;
	}

	/**
	 * Loads the summary for one execution. Entry and exit are logged at finest level, like the
	 * other read lookups here.
	 */
	public PluginExecutionSummary findExecutionSummary(Long pPluginExecutionId) {
		String methodName = "findExecutionSummary";
		LOG.logFinestEntering(methodName, new Object[]{pPluginExecutionId});
		PluginExecutionSummary ret = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.findExecutionSummary(pPluginExecutionId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, ret);
		return ret;
	}

	/**
	 * Returns, as one String, the resource types the data layer finds for the endpoint within the
	 * given workflow context.
	 */
	public String findEndpointResourceTypes(WorkflowExecutionContext pContext, Long pEndpointId) {
		String methodName = "findEndpointResourceTypes";
		LOG.logFinestEntering(methodName, new Object[]{pContext, pEndpointId});
		String ret = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.findEndpointResourceTypes(pContext, pEndpointId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, ret);
		return ret;
	}

	/**
	 * Lists the endpoints tied to the workflow execution context. The result is null if the lookup
	 * fails and handleException returns.
	 */
	public EndPoint[] findEndPointsByExecutionContext(WorkflowExecutionContext pContext) {
		String methodName = "findEndPointsByExecutionContext";
		LOG.logFinestEntering(methodName, new Object[]{pContext});
		EndPoint[] ret = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.findEndPointsByExecutionContext(pContext);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, ret);
		return ret;
	}

	/**
	 * Narrows the given endpoints to those the data layer selects for the context and resource.
	 * The filtering rule itself lives in PluginExecutionDBAccess.
	 */
	public EndPoint[] findSelectedEndPoints(WorkflowExecutionContext pContext, EndPoint[] pEndPoints,
			String pResource) {

		String methodName = "findSelectedEndPoints";
		LOG.logFinestEntering(methodName, new Object[]{pContext});
		EndPoint[] ret = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionDBAccess dbAccess = new PluginExecutionDBAccess(t);
			ret = dbAccess.findSelectedEndPoints(pContext, pEndPoints, pResource);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, ret);
		return ret;
	}

}
