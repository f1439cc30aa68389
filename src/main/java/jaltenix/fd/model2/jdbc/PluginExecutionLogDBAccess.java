/*
 * Stores and reads plugin execution logs, kept as rows numbered by sequence for each pair of
 * plugin execution and endpoint. createPluginExecutionLogMessage appends text by rewriting the
 * highest-numbered row and inserting more rows from 3900-sized chunks; once the configured row
 * limit is reached it writes a fixed truncation marker row and ignores later text. The read paths
 * put the rows back together in sequence order. They can list one endpoint's rows page by page,
 * stream one endpoint's log into a writer, build a workflow execution's logs in memory, or stream
 * them into a zip with one entry per execution and endpoint. The class also looks up the project
 * that owns a plugin execution.
 */
package jaltenix.fd.model2.jdbc;

import com.nimbusds.jose.util.StandardCharset;

import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsCollector;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionLogTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.FindProjectIdByPluginExecutionIdQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.FindProjectIdByPluginExecutionIdQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.MaxPluginExecutionLogSequenceQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.MaxPluginExecutionLogSequenceQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionPluginLogsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionPluginLogsQueryExtResultRow;
import jaltenix.fd.model2.pojo.PluginExecutionLogDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PluginExecutionLogDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = PluginExecutionLogDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public PluginExecutionLogDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  public PaginatedResponse<PluginExecutionLogDataObject> getPluginExecutionLogsByPluginExecId(Long pPluginExecutionId,
      Long pEndpointId, FlexPageInput pPageInput) throws SQLException {
    String methodName = "getPluginExecutionLogsByPluginExecId";
    LOG.logInfoEntering(methodName, pPluginExecutionId, pEndpointId);

    FlexDBQueryCriteria criteria = PluginExecutionLogTableDef.singleton().createQueryCriteria();
    criteria.andEqual(PluginExecutionLogDBRow.PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
    // Both the execution id and the endpoint id must match, so an execution's logs from different
    // endpoints stay apart.
    criteria.andEqual(PluginExecutionLogDBRow.ENDPOINTID_INDEX, pEndpointId);

    FlexDBOrderByCriteria orderBy = PluginExecutionLogTableDef.singleton().createOrderByCriteria();
    orderBy.ascending(PluginExecutionLogDBRow.SEQUENCENUMBER_INDEX);

    PaginatedResponse<PluginExecutionLogDBRow> result = PluginExecutionLogDBRow.getTableDef().selectAll2(
        getTransaction(),
        criteria,
        orderBy,
        pPageInput);

    PaginatedResponse<PluginExecutionLogDataObject> response = new PaginatedResponse<>(result);
    // Each row is converted to a data object, and the response is built from the row response so
    // that it holds the converted items in place of the rows.
    response.setItems(result.getItems().stream().map(row -> row.toDataObject()).collect(Collectors.toList()));
    LOG.logInfoExiting(methodName, response.getTotalCount());
    return response;
  }

  /**
   * Writes one endpoint's log rows into the writer in sequence order, so the output is the whole
   * log joined together; the collector writes each row as it arrives and keeps none.
   */
  public void downloadPluginExecutionLogForEndpoint(Long pPluginExecutionId, Long pEndpointId,
      final OutputStreamWriter pOsw) throws SQLException {
    String methodName = "downloadPluginExecutionLogForEndpoint";
    LOG.logInfoEntering(methodName, pPluginExecutionId, pEndpointId, pOsw);

    FlexDBQueryCriteria criteria = PluginExecutionLogTableDef.singleton().createQueryCriteria();
    criteria.andEqual(PluginExecutionLogDBRow.PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
    criteria.andEqual(PluginExecutionLogDBRow.ENDPOINTID_INDEX, pEndpointId);

    FlexDBOrderByCriteria orderBy = PluginExecutionLogTableDef.singleton().createOrderByCriteria();
    orderBy.ascending(PluginExecutionLogDBRow.SEQUENCENUMBER_INDEX);

    RowsCollector<PluginExecutionLogDBRow> rc = new RowsCollector<PluginExecutionLogDBRow>() {
      @Override
      public int add(PluginExecutionLogDBRow pRow) {
        try {
          pOsw.write(pRow.getPluginExecutionLog());
        } catch (IOException e) {
          // add declares no checked exceptions, so the IOException is rethrown wrapped in
          // FlexDeployAPIException.
          throw new FlexDeployAPIException("Unable to write logs to output stream.", e);
        }

        return 0;
      }
    };

    FlexSelectPartialStatement<PluginExecutionLogDBRow> stmt = new FlexSelectPartialStatement<PluginExecutionLogDBRow>(
        getTransaction(), PluginExecutionLogTableDef.singleton(), -1);
    // Only the log text column is selected, because the collector reads nothing else.
    stmt.select(PluginExecutionLogDBRow.PLUGINEXECUTIONLOG_NAME);
    stmt.setQueryCriteria(criteria);
    stmt.setOrderByCriteria(orderBy);
    stmt.setRowsCollector(rc);

    stmt.execute();

    LOG.logInfoExiting(methodName);
  }

  public Long getProjectIdByPluginExecutionId(Long pPluginExecutionId) throws SQLException {
    String methodName = "getProjectIdByPluginExecutionId";
    LOG.logInfoEntering(methodName, pPluginExecutionId);

    FindProjectIdByPluginExecutionIdQuery query = new FindProjectIdByPluginExecutionIdQuery();
    query.setBindPluginExecutionId(pPluginExecutionId);

    FlexQueryStatement<FindProjectIdByPluginExecutionIdQueryResultRow> stmt = new FlexQueryStatement<FindProjectIdByPluginExecutionIdQueryResultRow>(
        getTransaction(), query);
    stmt.execute();

    FindProjectIdByPluginExecutionIdQueryResultRow row = stmt.getFirstRow();
    // An unknown execution id is reported as FlexDeployRowNotFoundException instead of returning
    // null.
    if (row == null) {
      throw new FlexDeployRowNotFoundException(pPluginExecutionId, "Plugin Execution");
    }

    Long projectId = row.getProjectId();
    LOG.logInfoExiting(methodName, projectId);
    return projectId;
  }

  /**
   * Appends text to the log of one execution and endpoint. The old last row's text and the new
   * text are joined and split again. Example: the highest sequence is 2, row 2 holds 3000
   * characters and 2000 arrive, so 5000 characters split into 3900 and 1100. The 3900 chunk
   * overwrites row 2 and the 1100 chunk is inserted as row 3. If the row limit were 3, row 3 would
   * hold the truncation marker instead.
   */
  public void createPluginExecutionLogMessage(PluginExecutionLogDataObject pPojo) throws SQLException {
    String methodName = "createPluginExecutionLogMessage";
    LOG.logFinerEntering(methodName, pPojo.getPluginExecutionId());

    Long pluginExecutionId = pPojo.getPluginExecutionId();
    Long endPointId = pPojo.getEndpointId();
    String log = pPojo.getPluginExecutionLog();
    boolean limitReached = false;
    String lastMessage = "....Plugin logs truncated due to max size limit....";

    // Returns -1 when the pair has no rows yet.
    int seqNo = findMaxSequencePluginExecutionLog(pluginExecutionId, endPointId);
    PluginExecutionLogDBRow lastRow = null;

    LOG.logFinest("createPluginExecutionLog", "max seqNo is {0} for pluginExecutionid {1} and endPointId {2}", seqNo,
        pluginExecutionId, endPointId);
    // For an existing log, the last row is loaded so the new text continues it. A last row equal
    // to the marker means an earlier call already truncated the log.
    if (seqNo >= 0) {
      lastRow = getRowByIdAndSequenceNumber(pluginExecutionId, endPointId, seqNo);
      String lastLog = lastRow.getPluginExecutionLog();
      limitReached = lastMessage.equals(lastLog);
      log = lastLog.concat(log);
    } else {
      // The first write for a pair starts numbering at 0.
      seqNo = 0;
    }

    if (limitReached) {
      LOG.logInfo("createPluginExecutionLog", "Ignore logs as plugin logs limit is reached for {0}, {1}",
          pluginExecutionId, endPointId);
    } else {
      List<String> chunks = FlexCommonUtils.splitStringIntoChunks(log, 3900);
      boolean lastRowUpdated = false;

      int maxAllowedRows = FlexDeploySettings.singleton().getPluginLogMaxRows();
      for (String chunk : chunks) {
        if (!limitReached && FlexCommonUtils.isNotEmpty(chunk)) {
          // The first non-empty chunk rewrites the old last row in place and keeps its sequence
          // number. seqNo started at that same number, so the increment after it moves on to the
          // next free number.
          if (lastRow != null && !lastRowUpdated) {

            lastRow.setPluginExecutionLog(chunk);
            lastRowUpdated = true;
            lastRow.update(getTransaction());
          } else {
            // At the limit, the chunk is replaced by the marker, which is inserted as this row.
            // Setting limitReached skips the remaining chunks, and later calls find the marker as
            // the last row and ignore their input.
            if (seqNo >= maxAllowedRows) {
              LOG.logInfo("createPluginExecutionLog", "Ignore logs as plugin logs limit is reached for {0}, {1}",
                  pluginExecutionId, endPointId);
              limitReached = true;
              chunk = lastMessage;
            }

            PluginExecutionLogDBRow logRow = PluginExecutionLogDBRow.getTableDef().createNewRow(getTransaction());
            logRow
                .fromDataObject(new PluginExecutionLogDataObject(pluginExecutionId, endPointId, seqNo, chunk));
            logRow.setPluginExecutionId(pluginExecutionId);
            logRow.insert(getTransaction());
          }
        }

        // update sequence number
        seqNo++;
      }
    }

    LOG.logFinerExiting(methodName, pPojo.getPluginExecutionId());
  }

  private PluginExecutionLogDBRow getRowByIdAndSequenceNumber(Long pPluginExecutionId, Long pEndpointId,
      Integer pSequenceNumber) throws SQLException {
    FlexDBQueryCriteria criteria = PluginExecutionLogDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(PluginExecutionLogDBRow.PLUGINEXECUTIONID_INDEX, pPluginExecutionId);
    criteria.andEqual(PluginExecutionLogDBRow.ENDPOINTID_INDEX, pEndpointId);
    criteria.andEqual(PluginExecutionLogDBRow.SEQUENCENUMBER_INDEX, pSequenceNumber);

    // Matches execution, endpoint and sequence number together, so at most the one intended row is
    // wanted; selectFirst returns the first match.
    return PluginExecutionLogDBRow.getTableDef().selectFirst(getTransaction(), criteria);
  }

  private Integer findMaxSequencePluginExecutionLog(Long pluginExecutionId, Long endpointId) throws SQLException {
    String methodName = "findMaxSequencePluginExecutionLog";
    LOG.logFinerEntering(methodName, pluginExecutionId, endpointId);

    MaxPluginExecutionLogSequenceQuery query = new MaxPluginExecutionLogSequenceQuery();
    FlexQueryStatement<MaxPluginExecutionLogSequenceQueryResultRow> stmt = new FlexQueryStatement<MaxPluginExecutionLogSequenceQueryResultRow>(
        getTransaction(), query);
    // The criteria are added to the query object the statement already holds, and this must happen
    // before execute runs it.
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(MaxPluginExecutionLogSequenceQueryResultRow.PLUGINEXECUTIONID_INDEX, pluginExecutionId);
    criteria.andEqual(MaxPluginExecutionLogSequenceQueryResultRow.ENDPOINTID_INDEX, endpointId);
    stmt.execute();

    // -1 lets the caller tell a pair with no rows apart from one whose highest sequence is 0.
    Integer max = -1;
    MaxPluginExecutionLogSequenceQueryResultRow row = stmt.getFirstRow();
    if (row != null) {
      max = row.getSequenceNumber();
    }

    LOG.logFinerExiting(methodName, max);
    return max;
  }

  /**
   * Builds each plugin execution's full log for a workflow execution in memory. The map is keyed
   * by execution id and endpoint id, for example 15 and 3 give "15_3". A row with sequence 0
   * starts a new log object and each later row appends to it. This requires every key's sequence-0
   * row to come before that key's later rows in the query result.
   */
  public Collection<PluginLogPojo> getPluginLogsByWorkflowExecutionId(Long pWorkflowExecutionId)
      throws SQLException {
    String methodName = "getPluginLogsByWorkflowExecutionId";
    LOG.logFinerEntering(methodName, pWorkflowExecutionId);

    WorkflowExecutionPluginLogsQuery query = new WorkflowExecutionPluginLogsQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(WorkflowExecutionPluginLogsQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);

    // Result Map <PluginExecutionId>_<EndpointId> <PluginLog>
    Map<String, PluginLogPojo> pluginLogMap = new HashMap<>();

    // Currently there is no pagination implemented
    List<WorkflowExecutionPluginLogsQueryExtResultRow> rows = query.selectAll(getTransaction(), -1);
    for (WorkflowExecutionPluginLogsQueryExtResultRow row : rows) {
      String pluginLogKey = row.getPluginExecutionId() + "_" + row.getEndpointId();

      Integer currSeqNum = row.getSequenceNumber();
      if (currSeqNum.equals(0)) {
        // Add this row to result
        pluginLogMap.put(pluginLogKey, row.toPluginLogPojo());
      } else {
        // Find the plugin execution this log belongs and append it
        PluginLogPojo pojo = pluginLogMap.get(pluginLogKey);
        pojo.appendPluginExecutionLog(row.getPluginExecutionLog());
      }
    }

    LOG.logFinerExiting(methodName, pluginLogMap.values());
    // The values come from a HashMap, so the returned collection has no defined order.
    return pluginLogMap.values();
  }

  /**
   * Streams a workflow execution's logs into the zip without holding them all in memory. Each
   * execution and endpoint pair gets its own entry; for endpoint 7 and execution 42 the entry is
   * "7/PluginLogs_42_7.txt".
   */
  public void downloadPluginLogsByWorkflowExecution(Long pWorkflowExecutionId, final ZipOutputStream pZos)
      throws SQLException {
    String methodName = "downloadPluginLogsByWorkflowExecution";
    LOG.logFinerEntering(methodName, pWorkflowExecutionId, pZos);

    WorkflowExecutionPluginLogsQuery query = new WorkflowExecutionPluginLogsQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(WorkflowExecutionPluginLogsQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);

    FlexDBOrderByCriteria orderBy = query.createOrderByCriteria();
    // The collector opens a new entry whenever the pair changes from the previous row, so this
    // ordering decides how rows group into entries and in what order chunks are written.
    orderBy.ascending(WorkflowExecutionPluginLogsQueryExtResultRow.PLUGINEXECUTIONLOGID_INDEX);
    orderBy.ascending(WorkflowExecutionPluginLogsQueryExtResultRow.SEQUENCENUMBER_INDEX);

    RowsCollector<WorkflowExecutionPluginLogsQueryExtResultRow> rc = new RowsCollector<WorkflowExecutionPluginLogsQueryExtResultRow>() {
      // Starting both ids at 0 makes the first row open an entry, unless both of that row's ids
      // are 0.
      Long lastPluginExecutionId = 0L;
      Long lastEndpointId = 0L;

      @Override
      public int add(WorkflowExecutionPluginLogsQueryExtResultRow pRow) {
        try {
          // ZipOutputStream.closeEntry does nothing while no entry is open, so the first row can
          // take this path too.
          if (!lastPluginExecutionId.equals(pRow.getPluginExecutionId())
              || !lastEndpointId.equals(pRow.getEndpointId())) {
            // close previous entry
            pZos.closeEntry();

            // put new entry
            pZos.putNextEntry(new ZipEntry(pRow.getEndpointId().toString() + "/PluginLogs_"
                + pRow.getPluginExecutionId().toString()
                + "_" + pRow.getEndpointId().toString() + ".txt"));
          }

          lastPluginExecutionId = pRow.getPluginExecutionId();
          lastEndpointId = pRow.getEndpointId();

          // Each chunk is written as UTF-8 bytes into the current entry.
          pZos.write(pRow.getPluginExecutionLog().getBytes(StandardCharset.UTF_8));
        } catch (Exception e) {
          // Any failure, including IOException from the zip stream, is wrapped, because add
          // declares no checked exceptions.
          throw new FlexDeployFrameworkException(e);
        }

        return 0;
      }
    };

    // Stream the logs with rows collector
    FlexQueryStatement<WorkflowExecutionPluginLogsQueryExtResultRow> stmt = new FlexQueryStatement<WorkflowExecutionPluginLogsQueryExtResultRow>(
        getTransaction(), -1, query);
    stmt.setRowsCollector(rc);
    stmt.execute();

    // The last entry is left open; closing or finishing the zip belongs to the caller, who owns
    // pZos.
    LOG.logFinerExiting(methodName);
  }

}
