/*
 * Serves plugin execution logs: paged reads and downloads, access checks, and writes of buffered
 * endpoint messages. Reads resolve the owning project from the execution id and check view-log
 * rights on that project. Writes group incoming messages by endpoint and execution, then store one
 * row per group in a single transaction. Each method opens its own transaction and passes failures
 * to handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.plugin.PluginLogKey;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.pojos.endpoint.EndPointLogMessage;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.PluginExecutionLogDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PluginExecutionLogDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PluginExecutionLogAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = PluginExecutionLogAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Reads one page of log rows for an execution and endpoint, after checking the caller's view
	 * rights on the owning project.
	 */
	public PaginatedResponse<PluginExecutionLogDataObject> getPluginExecutionLogsByPluginExecId(
			Long pPluginExecutionId, Long pEndpointId, FlexPageInput pPageInput) {

		String methodName = "getPluginExecutionLogsByPluginExecId";
		LOG.logInfoEntering(methodName, new Object[] { pPluginExecutionId, pEndpointId });
		PaginatedResponse<PluginExecutionLogDataObject> ret = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionLogDBAccess dbAccess = new PluginExecutionLogDBAccess(t);
			// The project id is resolved first so the access check below runs before any log rows
			// are read, in the same transaction.
			Long projectId = dbAccess.getProjectIdByPluginExecutionId(pPluginExecutionId);
			checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);
			ret = dbAccess.getPluginExecutionLogsByPluginExecId(pPluginExecutionId, pEndpointId, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, ret);
		return ret;
	}

	/**
	 * Overloads the inherited project-based check so callers can pass an execution id instead.
	 * Only the project lookup runs inside the transaction; pEndpointId is logged but takes no part
	 * in the check.
	 */
	public void checkViewLogsAccess(Long pPluginExecutionId, Long pEndpointId) {
		String methodName = "checkViewLogsAccess";
		LOG.logFinestEntering(methodName, new Object[] { pPluginExecutionId, pEndpointId });
		Long projectId = null;
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionLogDBAccess dbAccess = new PluginExecutionLogDBAccess(t);
			projectId = dbAccess.getProjectIdByPluginExecutionId(pPluginExecutionId);
		} catch (Exception e) {
			handleException(e);
		}
		// The check runs after the transaction has closed, using the project id found above.
		super.checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectId);
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Streams one endpoint's log for an execution to pOs as UTF-8 text.
	 */
	public void downloadPluginExecutionLogForEndpoint(Long pPluginExecutionId, Long pEndpointId,
			OutputStream pOs) {
		String methodName = "downloadPluginExecutionLogForEndpoint";
		LOG.logFinestEntering(methodName, new Object[] { pPluginExecutionId, pEndpointId, pOs });
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			PluginExecutionLogDBAccess dbAccess = new PluginExecutionLogDBAccess(t);
			// Closing this writer flushes it and also closes pOs, so the caller's stream is closed
			// when this method returns.
			try (OutputStreamWriter osw = new OutputStreamWriter(pOs, StandardCharsets.UTF_8)) {
				dbAccess.downloadPluginExecutionLogForEndpoint(pPluginExecutionId, pEndpointId, osw);
			}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Persists a batch of endpoint log messages. An empty or null list returns at once, before any
	 * transaction is opened or the exit is logged.
	 */
	public void createPluginExecutionLog(List<EndPointLogMessage> messages) {
		String methodName = "createPluginExecutionLog";
		LOG.logInfoEntering(methodName);
		if (FlexCommonUtils.isEmpty(messages)) {
			return;
		}
		PluginExecutionLogDataObject exeLog = null;
		Long pluginExecutionId = null;
		Long endPointId = null;
		String log = null;

		// The map groups messages by PluginLogKey, using its equals and hashCode. Text for a key
		// is appended in list order with no separator; for example "a" then "b" for endpoint 5 and
		// execution 9, plus "c" for endpoint 6 and execution 9, gives two rows, "ab" and "c".
		Map<PluginLogKey, StringBuffer> logMessages = new HashMap<>();
		StringBuffer sb = null;
		for (EndPointLogMessage msg : messages) {
			PluginExecutionPlan plan = msg.getPluginExecutionPlan();
			endPointId = plan.getEndPoint().getEndPointId();
			pluginExecutionId = plan.getWorkflowExecutionContext().getPluginExecutionId();
			LOG.logFinest(methodName, "persisting {0} for {1}", new Object[] { msg.getMessage(), pluginExecutionId });
			PluginLogKey key = new PluginLogKey(endPointId, pluginExecutionId);
			sb = logMessages.get(key);
			if (sb != null) {
				sb.append(msg.getMessage());
			} else {
				sb = new StringBuffer(msg.getMessage());
				logMessages.put(key, sb);
			}
		}

		// HashMap iteration order is not defined, so rows for different keys may be inserted in
		// any order.
		Iterator<PluginLogKey> keys = logMessages.keySet().iterator();
		try (FlexDeployAPITransaction t = initiateTransaction(methodName)) {
			while (keys.hasNext()) {
				PluginLogKey key = keys.next();
				pluginExecutionId = key.getPluginExecutionid();
				endPointId = key.getEndPointId();
				log = logMessages.get(key).toString();
				exeLog = new PluginExecutionLogDataObject();
				exeLog.setEndpointId(endPointId);
				exeLog.setPluginExecutionId(pluginExecutionId);
				exeLog.setPluginExecutionLog(log);
				// Each insert runs while holding the monitor of the object returned by
				// key.intern().
				synchronized (key.intern()) {
					PluginExecutionLogDBAccess dbAccess = new PluginExecutionLogDBAccess(t);
					dbAccess.createPluginExecutionLogMessage(exeLog);
				}
			}
			// One commit covers all rows. If any insert throws, the commit is skipped and
			// handleException receives the error.
			t.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

}
