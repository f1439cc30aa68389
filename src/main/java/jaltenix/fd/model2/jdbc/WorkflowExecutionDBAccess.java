/*
 * Reads and updates workflow execution records and the rows linked to them, all through the
 * transaction passed to the constructor. It covers top-level and child executions of a request,
 * stored report files and plugin logs rebuilt from sequenced chunks, commit and work item links,
 * search with paging and project read permission, and status or review updates. Aborting checks
 * the execution's status, signals the running workflow, sends abort to each endpoint with live
 * plugin work, then stamps abort columns. A two-step migration first writes execution/version id
 * pairs to numbered files, then reads each file back to insert execution-commit and
 * execution-work-item link rows.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.enums.ProjectReviewStatusEnum;
import jaltenix.fd.model.enums.WorkflowExecutionStatus;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.pojos.workflowexecution.WFEReportFileRequest;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionReportData;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowStatePluginExecution;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDataDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionReportDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionRptDataDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsCollector;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionWorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionCommitTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionWorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.ProjectEnvironmentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.ProjectEnvironmentStateQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScanResultSummaryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScanResultSummaryQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsDetailQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsDetailQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTestResultSummaryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTestResultSummaryQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionWorkItemIdsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionWorkItemIdsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowPluginExecutionLogsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowPluginExecutionLogsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowRequestExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowRequestExecutionsQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.services.plugin.exec.lifecycle.PluginExecutionLifecycle;
import jaltenix.fd.services.plugin.factories.PluginExecutionLifecycleFactory;
import jaltenix.fd.services.workflow.execution.CurrentExecutionWorkflows;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every query and update goes through getTransaction(), so work done by the methods of one
 * instance commits or rolls back together with the caller's transaction.
 */
public class WorkflowExecutionDBAccess extends AbstractDBAccess
{

    private static final String CLZ_NAM = WorkflowExecutionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Batch size for the migration id files: once the collector holds this many lines, it writes a
     * file and starts the next one. For example, 1203 matching executions give files 1.txt and
     * 2.txt with 500 lines each and 3.txt with 203.
     */
    private static final int LINES_PER_FILE = 500;

    /**
     * The transaction is kept by the base class and returned by getTransaction() in every method
     * below. Helper access objects created here, such as EndpointDBAccess and ScmCommitDBAccess,
     * receive the same transaction.
     */
    public WorkflowExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }


    /**
     * Returns only top-level executions of the request, meaning those whose parent execution id is
     * blank. Each one carries its workflow state reassembled from its data rows, and an unknown
     * request id gives an empty list.
     */
    public List<WorkflowExecutionDataObject> getParentWorkflowExecutionsByRequestID(Long pWFRequestId) throws SQLException
    {
        String methodName = "getParentWorkflowExecutionsByRequestID";
        LOG.logFinerEntering(methodName, pWFRequestId);

        List<WorkflowExecutionDataObject> dataObjectList = new ArrayList<>();
        FlexDBQueryCriteria queryCriteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();

        queryCriteria.andEqual(WorkflowExecutionDBRow.WORKFLOWREQUESTID_INDEX, pWFRequestId);
        // The blank-parent condition excludes child executions.
        // getWorkflowExecutionByWorkflowRequestId applies no such filter and returns every
        // execution of the request.
        queryCriteria.andIsBlank(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX);

        List<WorkflowExecutionDBRow> executionRowList = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);

        if (FlexCommonUtils.isNotEmpty(executionRowList))
        {
            // The child data rows of all executions are read in one joined pass, using the join
            // definition of the first row. The loop below can then read each row's data list
            // without issuing a query per execution.
            ReadJoinedDBRows<WorkflowExecutionDBRow, WorkflowExecutionDataDBRow> readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), executionRowList, executionRowList.get(0).getWorkflowExecutionDataJoinDef());
            readChildrenRows.readChildRows();

            for (WorkflowExecutionDBRow execDBRow : executionRowList)
            {
                WorkflowExecutionDataObject execDataObject = execDBRow.toDataObject();
                dataObjectList.add(execDataObject);

                // Workflow state is stored split over several data rows.
                // GetWholeValueFromChunkedRows joins them into one value. An execution without
                // data rows keeps whatever workflow state toDataObject gave it.
                if (isNotEmpty(execDBRow.getWorkflowExecutionDataDBRows()))
                {
                    GetWholeValueFromChunkedRows<WorkflowExecutionDataDBRow> util = new GetWholeValueFromChunkedRows<>();
                    util.setChunkedRows(execDBRow.getWorkflowExecutionDataDBRows());
                    execDataObject.setWorkflowState(util.toWholeValue());
                }
            }
        }

        LOG.logFinerExiting(methodName, dataObjectList);
        return dataObjectList;
    }

    /**
     * Maps each execution id found for the request to its instance name. If two rows share an
     * execution id, the later row's name replaces the earlier one.
     */
    public Map<Long, String> getWorkflowExecutionIdAndInstanceNamesByRequestId(Long pWorkflowRequestId) throws SQLException
    {
        String methodName = "getWorkflowExecutionIdAndInstanceNamesByRequestId";
        LOG.logFinerEntering(methodName, pWorkflowRequestId);
        Map<Long, String> executionIds = new HashMap<>();
        WorkflowRequestExecutionsQuery query = new WorkflowRequestExecutionsQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(WorkflowRequestExecutionsQueryResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);

        // The criteria built above came from query.createQueryCriteria() and are not passed again
        // here. selectAll receives only the transaction and -1.
        List<WorkflowRequestExecutionsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        for (WorkflowRequestExecutionsQueryResultRow row : rows)
        {
            executionIds.put(row.getWorkflowExecutionId(), row.getInstanceName());
        }

        LOG.logFinerExiting(methodName, executionIds);
        return executionIds;
    }

    /**
     * Runs the project environment state query with the criteria, ordering and page the caller
     * supplies. Paging metadata and rows come back together in one PaginatedResponse.
     */
    public PaginatedResponse<ProjectEnvironmentStateQueryExtResultRow>
    getProjectEnvironmentState(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
            throws SQLException
    {
        String methodName = "getProjectEnvironmentState";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        ProjectEnvironmentStateQuery query = new ProjectEnvironmentStateQuery();
        query.setQueryCriteria(pQueryCriteria);
        query.setOrderByCriteria(pOrderByCriteria);
        PaginatedResponse<ProjectEnvironmentStateQueryExtResultRow> rows = query.selectAll2(getTransaction(), pPageInput);
        LOG.logFinerExiting(methodName);
        return rows;
    }

    /**
     * Builds a map from log file name to full log text for the given plugin executions. Logs are
     * grouped by endpoint, and each group is stored under the file name of the input entry for
     * that endpoint.
     */
    public Map<String, String> getLogsByWorkflowStatePluginExecution(List<WorkflowStatePluginExecution> pInstanceWorkflowStatePluginExecutions) throws SQLException
    {
        String methodName = "getLogsByWorkflowStatePluginExecution";
        LOG.logFinerEntering(methodName, pInstanceWorkflowStatePluginExecutions);

        Map<Long, String> logFileNameByEndpoint = new HashMap<>();
        List<Long> pluginExecIdList = new ArrayList<>();
        for (WorkflowStatePluginExecution execs : pInstanceWorkflowStatePluginExecutions)
        {
            // If several input entries share an endpoint id, the last entry's file name wins. An
            // endpoint that appears in the logs but not in the input gets a null key in the
            // result.
            logFileNameByEndpoint.put(execs.getEndpointId(), execs.getFileName());
            // Long.valueOf accepts the plugin execution id as returned by the getter. The
            // collected ids feed the IN condition below.
            pluginExecIdList.add(Long.valueOf(execs.getPluginExecutionId()));
        }
        Map<String, String> instanceLogMap = new HashMap<>();
        try
        {
            WorkflowPluginExecutionLogsQuery query = new WorkflowPluginExecutionLogsQuery();
            FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
            queryCriteria.andIN(WorkflowPluginExecutionLogsQueryResultRow.PLUGINEXECUTIONID_INDEX, pluginExecIdList.toArray());
            FlexDBOrderByCriteria orderCriteria = query.createOrderByCriteria();
            // Rows are sorted by plugin execution id, then endpoint id, then sequence number.
            // Appending in this order rebuilds each endpoint's log text in its stored sequence. An
            // endpoint that appears under two plugin executions gets both logs joined, lower
            // plugin execution id first.
            orderCriteria.ascending(WorkflowPluginExecutionLogsQueryResultRow.PLUGINEXECUTIONID_INDEX);
            orderCriteria.ascending(WorkflowPluginExecutionLogsQueryResultRow.ENDPOINTID_INDEX);
            orderCriteria.ascending(WorkflowPluginExecutionLogsQueryResultRow.SEQUENCENUMBER_INDEX);

            List<WorkflowPluginExecutionLogsQueryResultRow> allLogs = query.selectAll(getTransaction(), -1);

            Map<Long, StringBuilder> endpointLogMap = new HashMap<>();
            for (WorkflowPluginExecutionLogsQueryResultRow pluginLog : allLogs)
            {
                // One StringBuilder per endpoint id, created on first use. Every later chunk for
                // the same endpoint is appended to it.
                StringBuilder builder = endpointLogMap.get(pluginLog.getEndpointId());
                if (builder == null)
                {
                    builder = new StringBuilder();
                    endpointLogMap.put(pluginLog.getEndpointId(), builder);
                }
                builder.append(pluginLog.getPluginExecutionLog());
            }

            for (Map.Entry<Long, StringBuilder> endpoint : endpointLogMap.entrySet())
            {
                // Keys switch from endpoint id to the file name recorded for that endpoint, so the
                // caller can look logs up by file name.
                instanceLogMap.put(logFileNameByEndpoint.get(endpoint.getKey()), endpoint.getValue().toString());
            }
        }
        catch (Exception e)
        {
            // Any failure while querying or assembling is logged, not thrown. The caller then gets
            // whatever map was built so far, which may be empty.
            LOG.logSevere(methodName, "Exception occurred while getting logs for plugin execution.", e);
        }
        LOG.logFinerExiting(methodName, instanceLogMap);
        return instanceLogMap;
    }


    /**
     * Reads only the request id column of the execution row, through a partial select limited to
     * one row. Returns null when no execution has this id.
     */
    public Long getWorkflowRequestIdByExecutionId(Long pWfExecutionId) throws SQLException
    {
        final String methodName = "getWorkflowRequestIdByExecutionId";
        LOG.logFinerEntering(methodName, pWfExecutionId);
        Long wfRequestId = null;
        FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), WorkflowExecutionDBRow.getTableDef(),
                                                                                                   1);
        stmt.select(WorkflowExecutionDBRow.WORKFLOWREQUESTID_NAME);
        stmt.andWhere(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME, pWfExecutionId);
        stmt.execute();
        List<WorkflowExecutionDBRow> rows = stmt.getRows();
        // An empty result leaves the value null. getWorkflowExecutionTasks relies on this null to
        // skip its query.
        if (FlexCommonUtils.isNotEmpty(rows))
        {
            wfRequestId = rows.get(0).getWorkflowRequestId();
        }
        LOG.logFinerExiting(methodName, wfRequestId);
        return wfRequestId;
    }

    /**
     * Same single-column partial select as above, here reading the project version id. Returns
     * null when the execution does not exist.
     */
    public Long getProjectVersionIdByExecutionId(Long pWfExecutionId) throws SQLException
    {
        final String methodName = "getProjectVersionIdByExecutionId";
        LOG.logFinerEntering(methodName, pWfExecutionId);
        Long projectVersionId = null;
        FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), WorkflowExecutionDBRow.getTableDef(),
                                                                                                   1);
        stmt.select(WorkflowExecutionDBRow.PROJECTVERSIONID_NAME);
        stmt.andWhere(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME, pWfExecutionId);
        stmt.execute();
        List<WorkflowExecutionDBRow> rows = stmt.getRows();
        if (FlexCommonUtils.isNotEmpty(rows))
        {
            projectVersionId = rows.get(0).getProjectVersionId();
        }
        LOG.logFinerExiting(methodName, projectVersionId);
        return projectVersionId;
    }

    /**
     * Reads only the project id column for the execution and returns null when no row matches. It
     * logs at finest level rather than finer.
     */
    public Long getProjectIdByWorkflowExecutionId(Long pWfExecutionId) throws SQLException
    {
        final String methodName = "getProjectIdByWorkflowExecutionId";
        LOG.logFinestEntering(methodName, pWfExecutionId);
        Long projectId = null;
        FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), WorkflowExecutionDBRow.getTableDef(),
                                                                                                   1);
        stmt.select(WorkflowExecutionDBRow.PROJECTID_NAME);
        stmt.andWhere(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME, pWfExecutionId);
        stmt.execute();
        List<WorkflowExecutionDBRow> rows = stmt.getRows();
        if (FlexCommonUtils.isNotEmpty(rows))
        {
            projectId = rows.get(0).getProjectId();
        }
        LOG.logFinestExiting(methodName, projectId);
        return projectId;
    }

    /**
     * Loads one stored report file of an execution as bytes. Returns null when no report row
     * matches the execution id and optional file name. With no file name given, it also lists
     * every file name found, but loads content only for the first.
     */
    public WorkflowExecutionReportData findProjectWorkflowExecutionReportData(WFEReportFileRequest pReportDataRequest)
            throws SQLException
    {
        String methodName = "findProjectWorkflowExecutionReportData";
        LOG.logFinerEntering(methodName, pReportDataRequest);

        LOG.logFine(methodName, "Searching for Project Workflow Execution Report Data for Execution ID {0}.", pReportDataRequest.getWorkflowExecutionId());
        String requestedFileName = pReportDataRequest.getFileName();

        FlexDBQueryCriteria queryCriteria = WorkflowExecutionReportDBRow.getTableDef().createQueryCriteria();
        queryCriteria.andEqual(WorkflowExecutionReportDBRow.WORKFLOWEXECUTIONID_INDEX, pReportDataRequest.getWorkflowExecutionId());

        // Without a requested file name, the query matches every report of the execution. The loop
        // then gathers all names in getFileNames.
        if (FlexCommonUtils.isNotEmpty(requestedFileName))
        {
            queryCriteria.andEqual(WorkflowExecutionReportDBRow.FILENAME_INDEX, requestedFileName);
        }

        List<WorkflowExecutionReportDBRow> executionReportRows =
                WorkflowExecutionReportDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
        Map<Integer, String> wfeReportDataMap = new HashMap<>();
        WorkflowExecutionReportData wfData = null;

        if (FlexCommonUtils.isNotEmpty(executionReportRows))
        {
            String displayText = null;
            wfData = new WorkflowExecutionReportData();
            for (WorkflowExecutionReportDBRow reportRow : executionReportRows)
            {
                LOG.logFine(methodName, "Found Project Workflow Execution Report Data {0} for Execution {1}.", reportRow.getWorkflowExecReportId(),
                            reportRow.getWorkflowExecutionId());
                String fileName = reportRow.getFileName();

                // File names are gathered only when none was requested. A lookup by name therefore
                // leaves the list as the result object created it.
                if (FlexCommonUtils.isEmpty(requestedFileName))
                {
                    wfData.getFileNames().add(fileName);
                }

                // Only the first row that supplies a file name fills in name, content type and
                // content. Later rows only add their names to the list. Example: rows a.html and
                // b.zip with no name requested give fileNames [a.html, b.zip] and bytes of a.html
                // only.
                if (FlexCommonUtils.isEmpty(wfData.getFileName()))
                {
                    wfData.setFileName(fileName);
                    wfData.setContentType(reportRow.getContentType());

                    // Content is read when the caller asked to download, or when the content type
                    // is in REPORT_FILE_CONTENT_TYPES_FOR_DISPLAY. Chunks are keyed by sequence
                    // number so they can be put back together in order.
                    if (pReportDataRequest.isDownloadFile() ||
                            FlexDeployModelConstants.REPORT_FILE_CONTENT_TYPES_FOR_DISPLAY.contains(wfData.getContentType()))
                    {
                        List<WorkflowExecutionRptDataDBRow> dataRows = reportRow.getWorkflowExecutionRptDataDBRows();
                        for (WorkflowExecutionRptDataDBRow dataRow : dataRows)
                        {
                            wfeReportDataMap.put(dataRow.getSequenceNumber(), dataRow.getWorkflowExecReportData());
                        }
                    }
                    else
                    {
                        // For a type that cannot be displayed and no download request, no chunk is
                        // read. The bytes returned are this message instead of the file.
                        displayText = String.format("File can't be displayed due to its content type [%s], please download the file to view.", wfData.getContentType());
                    }
                }
            }
            // An empty displayText means content was read, so the bytes are rebuilt from the
            // sequence-keyed chunk map. Otherwise the message text is returned, encoded by
            // String.getBytes() with the platform default charset.
            if (FlexCommonUtils.isEmpty(displayText))
            {
                wfData.setFileBytes(FlexCommonUtils.buildByteArrayFromStoredChunks(wfeReportDataMap));
            }
            else
            {
                wfData.setFileBytes(displayText.getBytes());
            }
        }

        LOG.logFinerExiting(methodName, wfData);
        return wfData;
    }

    /**
     * Returns every requested report file with its content loaded. The list is empty when the
     * execution has no matching report, holds one entry when a file name is given, and one entry
     * per stored file otherwise.
     */
    public List<WorkflowExecutionReportData> getProjectWorkflowExecutionReportData(Long pExecutionId, String pFileName)
            throws SQLException
    {
        String methodName = "getProjectWorkflowExecutionReportData";
        LOG.logFinerEntering(methodName);

        WFEReportFileRequest request = new WFEReportFileRequest();
        request.setWorkflowExecutionId(pExecutionId);
        request.setFileName(pFileName);
        // Forcing download means every file's content is read, whatever its content type. The
        // display message of findProjectWorkflowExecutionReportData is therefore never returned
        // here.
        request.setDownloadFile(true);

        List<WorkflowExecutionReportData> reports = new ArrayList<>();

        // The first lookup, with or without a name, yields the first file's content and, when no
        // name was given, the full list of names.
        WorkflowExecutionReportData reportData = findProjectWorkflowExecutionReportData(request);
        if (reportData == null)
        {
            LOG.logFinerExiting(methodName, reports);
            return reports;
        }
        reports.add(reportData);

        // The first lookup loaded content for only one file. Each further name is fetched again by
        // name. Example: three stored files give one call here plus two in the loop, three entries
        // in all.
        if (FlexCommonUtils.isEmpty(pFileName) && reportData.getFileNames().size() > 1)
        {
            // Index 0 starts at 1 because that file is already in the list. The same request
            // object is reused with only its file name changed.
            for (int index = 1; index < reportData.getFileNames().size(); index++)
            {
                request.setFileName(reportData.getFileNames().get(index));
                WorkflowExecutionReportData reportFileData = findProjectWorkflowExecutionReportData(request);
                reports.add(reportFileData);
            }
        }

        LOG.logFinerExiting(methodName, reports);
        return reports;
    }

    /**
     * Returns the task rows for an execution. The query binds both the execution id and its
     * request id, so the request id is looked up first. An unknown execution gives an empty list
     * and no task query.
     */
    public List<WorkflowExecutionTasksQueryExtResultRow> getWorkflowExecutionTasks(Long pWorkflowExecutionId)
            throws SQLException
    {
        String methodName = "getWorkflowExecutionTasks";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);

        Long workflowRequestId = getWorkflowRequestIdByExecutionId(pWorkflowExecutionId);
        List<WorkflowExecutionTasksQueryExtResultRow> resultRows = new ArrayList<>();

        // A null request id means no execution row exists, so the empty list set above is returned
        // unchanged.
        if (workflowRequestId != null)
        {
            WorkflowExecutionTasksQuery query = new WorkflowExecutionTasksQuery();
            query.setBindWorkflowExecutionId(pWorkflowExecutionId);
            query.setBindWorkflowRequestId(workflowRequestId);

            resultRows = query.selectAll(getTransaction(), -1);
        }

        LOG.logFinerExiting(methodName, resultRows);
        return resultRows;
    }

    /**
     * Primary-key lookup converted into a data object with its workflow state attached. Returns
     * null when the id does not exist.
     */
    public WorkflowExecutionDataObject getWorkflowExecutionById(Long pId) throws SQLException
    {
        String methodName = "getWorkflowExecutionById";
        LOG.logFinerEntering("getWorkflowExecutionById", pId);
        WorkflowExecutionDataObject pojo = null;
        WorkflowExecutionDBRow row = getWorkflowExecutionDbRowById(pId);
        if (row != null)
        {
            // Conversion goes through toWorkflowExecutionDataObject, which adds the workflow
            // execution data as the workflow state on top of toDataObject.
            pojo = toWorkflowExecutionDataObject(row);

        }
        LOG.logFinerExiting("getWorkflowExecutionById", pojo);
        return pojo;
    }

    /**
     * Plain primary-key select that returns the raw row, or whatever selectByPrimaryKey returns
     * for a missing id. updateWorkflowExecutionStatus calls this and then updates the row
     * directly.
     */
    public WorkflowExecutionDBRow getWorkflowExecutionDbRowById(Long pId) throws SQLException
    {
        String methodName = "getWorkflowExecutionDbRowById";
        LOG.logFinerEntering("getWorkflowExecutionDbRowById", pId);
        WorkflowExecutionDBRow row = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        LOG.logFinerExiting("getWorkflowExecutionDbRowById", row);
        return row;
    }

    /**
     * Sends an abort for one project and workflow execution to one endpoint through a plugin
     * execution lifecycle built from that endpoint. Any failure becomes FDML-32024 naming the
     * endpoint. The lifecycle is always asked to disconnect afterwards.
     */
    private void abortPluginExecution(long pProjectId, long pOriginatingWorkflowExecutionId, long pEndpointId) throws SQLException
    {
        String methodName = "abortPluginExecution";
        LOG.logFinerEntering("abortPluginExecution", pProjectId, pOriginatingWorkflowExecutionId, pEndpointId);

        // Pass the Request Object along with endpoint to be aborted to the plugin
        PluginExecutionLifecycle lifecycle = null;
        // The endpoint is loaded before the try block, so errors from loading it propagate as they
        // are, not as FDML-32024.
        EndpointDBAccess dbAccess = new EndpointDBAccess(getTransaction());
        // Load the endpoint details
        EndPoint endpoint = dbAccess.getEndpointDetailsForExecution(pEndpointId);
        try
        {
            PluginExecutionPlan plan = new PluginExecutionPlan();
            plan.setEndPoint(endpoint);
            // The plan given to the factory carries only the endpoint. Nothing else is needed to
            // reach the endpoint for an abort.
            lifecycle = PluginExecutionLifecycleFactory.createPluginExecutionLifecycle(plan);

            LOG.logInfo("abortPluginExecution", "Sending abort signal to Endpoint {0} for Workflow Execution {1} and Project {2}", endpoint.getName(),
                        pOriginatingWorkflowExecutionId, pProjectId);
            // abortWorkflowExecution passes the originating execution id here even when the plugin
            // execution belongs to a child execution.
            lifecycle.abort(pProjectId, pOriginatingWorkflowExecutionId);

        }
        catch (Exception e)
        {
            LOG.logInfo("abortPluginExecution", "Error Sending Abort to the Endpoint " + e);
            // The original exception goes only into the info log. The caller sees just the message
            // code and the endpoint name.
            throw new FlexDeployAPIException("FDML-32024", endpoint.getName());
        }
        finally
        {
            // Disconnect channel
            try
            {
                // This disconnect runs after success and after failure. If the factory call
                // failed, lifecycle is still null and the resulting exception is caught below and
                // logged as a warning.
                lifecycle.disconnect();
            }
            catch (Exception e)
            {
                LOG.logWarning("abortPluginExecution", "Failure disconnecting from endpoint: " + endpoint.getName(), e);
            }
        }
        LOG.logFinerExiting("abortPluginExecution");
    }

    /**
     * Aborts a Running or Queued execution together with its running direct children. It signals
     * the in-memory workflow, sends abort to every endpoint with a running or queued plugin
     * execution under those executions, and stamps aborted-on and aborted-by on the plugin and
     * workflow rows. Any other status raises FDML-32023.
     */
    public void abortWorkflowExecution(Long pOriginatingWorkflowExecutionId) throws SQLException, FlexCheckedException, IOException
    {
        String methodName = "abortWorkflowExecution";
        LOG.logFinerEntering(methodName, pOriginatingWorkflowExecutionId);
        WorkflowExecutionDBRow workflowExecRow = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(
                getTransaction(), pOriginatingWorkflowExecutionId);
        // Only Running or Queued may be aborted. A Completed or Failed execution raises
        // FDML-32023, which carries the execution id and its current status.
        boolean abortAllowed = (WorkflowExecutionStatus.Running.name().equals(workflowExecRow.getExecutionStatus()) ||
                WorkflowExecutionStatus.Queued.name().equals(workflowExecRow.getExecutionStatus()));
        if ((!abortAllowed)) {
            throw new FlexDeployAPIException("FDML-32023", pOriginatingWorkflowExecutionId, workflowExecRow.getExecutionStatus());
        }
        // The in-process workflow is told to abort before any endpoint is contacted or any row is
        // stamped.
        CurrentExecutionWorkflows.INSTANCE.abortWFExecution(pOriginatingWorkflowExecutionId);

        Long projectId = workflowExecRow.getProjectId();

        FlexDBQueryCriteria wfExecQueryCriteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();

        wfExecQueryCriteria.andEqual(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX, pOriginatingWorkflowExecutionId);
        // Only direct children that are Running are added. Queued children and deeper descendants
        // are not, so their plugin executions are not aborted here.
        wfExecQueryCriteria.andEqual(WorkflowExecutionDBRow.EXECUTIONSTATUS_INDEX, WorkflowExecutionStatus.Running.name());

        List<WorkflowExecutionDBRow> childExecutions = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), wfExecQueryCriteria, -1);
        // To get all the workflow executions
        Map<Long, WorkflowExecutionDBRow> allWorkflowExecutions = new HashMap<>();
        // The map is keyed by execution id, so each plugin execution can find its owning workflow
        // row. The originating row is always in it, even when it has no children.
        allWorkflowExecutions.put(workflowExecRow.getWorkflowExecutionId(), workflowExecRow);

        if (FlexCommonUtils.isNotEmpty(childExecutions))
        {
            childExecutions.stream().forEach(childExecution -> {
                WorkflowExecutionDBRow row = allWorkflowExecutions.put(childExecution.getWorkflowExecutionId(), childExecution);
            });
        }

        FlexDBQueryCriteria queryCriteria = PluginExecutionDBRow.getTableDef().createQueryCriteria();
        queryCriteria.andIN(PluginExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, allWorkflowExecutions.keySet().toArray());
        // Plugin executions of any gathered workflow execution count if they are RUNNING or
        // QUEUED. Each one found gets its own abort call.
        queryCriteria.andIN(PluginExecutionDBRow.PLUGINEXECUTIONSTATUS_INDEX, Arrays.asList(PluginExecutionStatus.RUNNING.name(),
                                                                                            PluginExecutionStatus.QUEUED.name()).toArray());
        List<PluginExecutionDBRow> pluginExecRows = PluginExecutionDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
        // Stays true until some plugin execution belongs to the originating execution itself.
        // After the loop it decides whether the originating row still needs its abort columns set.
        boolean updateOriginatingExecution = true;
        for (PluginExecutionDBRow pluginExecRow : pluginExecRows)
        {
            Long pluginExecutionId = pluginExecRow.getPluginExecutionId();
            try
            {
                // A failed abort on any endpoint ends the whole method with FDML-32026. Plugin
                // executions not yet processed get no abort and no abort columns. Rows already
                // updated remain part of the caller's transaction.
                abortPluginExecution(projectId, pOriginatingWorkflowExecutionId, pluginExecRow.getEndpointId());
            }
            catch (Exception e)
            {
                LOG.logWarning(methodName, "Failed to abort workflow with Execution Id {0}", pOriginatingWorkflowExecutionId);
                throw new FlexDeployAPIException("FDML-32026", pOriginatingWorkflowExecutionId);
            }


            LOG.logInfo(methodName, "Updating abort Columns for Plugin with Execution Id {0}", pluginExecutionId);
            // Abort time is the current system time, and the user comes from the current
            // FlexContext user profile. The same source is used for workflow rows below.
            pluginExecRow.setAbortedOn(new Timestamp(System.currentTimeMillis()));
            pluginExecRow.setAbortedBy(FlexContext.singleton().getUserProfile().getUserName());
            pluginExecRow.update(getTransaction());
            // The owning workflow execution is stamped each time one of its plugin executions is
            // aborted. An execution with two plugin executions is updated twice, and the second
            // time replaces the first.
            updateAbortColumnsForWorkflowExecution(allWorkflowExecutions.get(pluginExecRow.getWorkflowExecutionId()));


            // Example: originating 10 with running child 11. If only 11 has plugin work, 11 is
            // stamped in the loop and 10 after it. If 10 has plugin work, it is stamped in the
            // loop and this flag skips the second update.
            if (pOriginatingWorkflowExecutionId.longValue() == pluginExecRow.getWorkflowExecutionId().longValue()) {
                updateOriginatingExecution = false;
            }
        }
        // This covers an originating execution with no running or queued plugin execution of its
        // own, such as a queued one. It still gets its abort columns.
        if (updateOriginatingExecution) {
            updateAbortColumnsForWorkflowExecution(allWorkflowExecutions.get(workflowExecRow.getWorkflowExecutionId()));
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Stamps the abort time and current user on a workflow execution row and writes it through the
     * shared transaction. The caller must pass a row that is not null.
     */
    private void updateAbortColumnsForWorkflowExecution(WorkflowExecutionDBRow pWorkflowExecRow)
            throws SQLException
    {
        final String methodName = "updateAbortColumnsForWorkflowExecution";
        LOG.logFinerEntering(methodName, pWorkflowExecRow);
        LOG.logInfo(methodName, "Updating abort Columns for Workflow with Execution Id {0}", pWorkflowExecRow.getWorkflowExecutionId());
        pWorkflowExecRow.setAbortedOn(new Timestamp(System.currentTimeMillis()));
        pWorkflowExecRow.setAbortedBy(FlexContext.singleton().getUserProfile().getUserName());
        pWorkflowExecRow.update(getTransaction());
        LOG.logFinerExiting(methodName);
    }

    /**
     * Selects executions with caller-supplied criteria, ordering and page input, and converts each
     * row. Unlike searchWorkflowExecutions, it adds no project read-permission condition itself.
     */
    public List<WorkflowExecutionDataObject> getWorkflowExecutionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getWorkflowExecutionsByQueryAndOrderCriteria";
        LOG.logFinerEntering("getWorkflowExecutionsByQueryAndOrderCriteria", pQueryCriteria, pOrderByCriteria, pPageInput);
        List<WorkflowExecutionDBRow> rows = WorkflowExecutionTableDef.singleton().selectAll(getTransaction(),
                pQueryCriteria, pOrderByCriteria, pPageInput);
        List<WorkflowExecutionDataObject> pojoList = toWorkflowExecutionDataObjectList(rows);
        LOG.logFinerExiting("getWorkflowExecutionsByQueryAndOrderCriteria", pojoList);
        return pojoList;
    }

    /**
     * Loads the executions whose ids are in the given list and converts them. Ids with no row are
     * simply absent from the result.
     */
    public List<WorkflowExecutionDataObject> getWorkflowExecutionsIN(List<Long> pKeys) throws SQLException
    {
        String methodName = "getWorkflowExecutionsIN";
        LOG.logFinerEntering("getWorkflowExecutionsIN", pKeys);

        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pKeys);
        List<WorkflowExecutionDBRow> rows = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);

        List<WorkflowExecutionDataObject> pojoList = toWorkflowExecutionDataObjectList(rows);

        LOG.logFinerExiting("getWorkflowExecutionsIN", pojoList);
        return pojoList;
    }

    /**
     * Converts one row and attaches getWorkflowExecutionData() as the workflow state.
     * getWorkflowExecutionById and every list conversion in this class use this path.
     */
    private WorkflowExecutionDataObject toWorkflowExecutionDataObject(WorkflowExecutionDBRow pWorkflowExecutionRow) throws SQLException
    {
        String methodName = "toWorkflowExecutionDataObject";
        LOG.logFinerEntering(methodName, pWorkflowExecutionRow);
        WorkflowExecutionDataObject pojo = pWorkflowExecutionRow.toDataObject();

        pojo.setWorkflowState(pWorkflowExecutionRow.getWorkflowExecutionData());

        LOG.logFinerExiting(methodName, pojo);
        return pojo;

    }

    /**
     * Converts rows one by one in the order given, so the order of the returned list follows the
     * query's order.
     */
    private List<WorkflowExecutionDataObject> toWorkflowExecutionDataObjectList(List<WorkflowExecutionDBRow> pRows) throws SQLException
    {
        String methodName = "retrieveChildRowsDataForWorkflowExecutionObjects";
        LOG.logFinerEntering(methodName, pRows);
        List<WorkflowExecutionDataObject> pojoList = new ArrayList<>();
        for (WorkflowExecutionDBRow row : pRows)
        {
            WorkflowExecutionDataObject userObject = toWorkflowExecutionDataObject(row);
            pojoList.add(userObject);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Locks the execution row with a select for update, then stores the enum name as its review
     * status. Concurrent review updates on the same row therefore wait for this transaction.
     */
    public void updateReviewStatus(long pWorkflowExecutionId, ProjectReviewStatusEnum pProjectReviewStatus)
            throws SQLException
    {
        String methodName = "updateReviewStatus";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId, pProjectReviewStatus);
        WorkflowExecutionDBRow row = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pWorkflowExecutionId);
        row.setReviewStatus(pProjectReviewStatus.name());
        row.update(getTransaction());
        LOG.logInfo(methodName, "Worklow execution {0} review status updated {1}", pWorkflowExecutionId, pProjectReviewStatus);
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns every commit id linked to the execution, with no paging.
     * getWorkflowExecutionScmCommits feeds this list to ScmCommitDBAccess.
     */
    public List<Long> getWorkflowExecutionScmCommitIds(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionScmCommitIds";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionScmCommitIdsQuery query = new WorkflowExecutionScmCommitIdsQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(WorkflowExecutionScmCommitIdsQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        List<WorkflowExecutionScmCommitIdsQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
        List<Long> scmCommitIds = allRows.stream().map(
                WorkflowExecutionScmCommitIdsQueryResultRow::getScmCommitId).collect(Collectors.toList());
        LOG.logFinerExiting(methodName, scmCommitIds);
        return scmCommitIds;
    }

    /**
     * Paged version of the commit id lookup. Offset, limit and total count come from the query's
     * response; only the items are mapped to ids.
     */
    public PaginatedResponse<Long> getWorkflowExecutionScmCommitIds(Long pWorkflowExecutionId, FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getWorkflowExecutionScmCommitIds";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId, pPageInput);
        WorkflowExecutionScmCommitIdsQuery query = new WorkflowExecutionScmCommitIdsQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(WorkflowExecutionScmCommitIdsQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        PaginatedResponse<WorkflowExecutionScmCommitIdsQueryResultRow> allRows = query.selectAll2(getTransaction(), pPageInput);
        List<Long> scmCommitIds = allRows.getItems().stream().map(
                WorkflowExecutionScmCommitIdsQueryResultRow::getScmCommitId).collect(Collectors.toList());
        // The copy constructor takes over the paging metadata of the query response. The items are
        // then replaced by the mapped ids.
        PaginatedResponse<Long> response = new PaginatedResponse<>(allRows);
        response.setItems(scmCommitIds);
        LOG.logFinerExiting(methodName, response);
        return response;
    }

    /**
     * Private overload that returns detail rows, with an optional text filter. The parameter
     * order, page input first, sets its signature apart from the two public overloads of the same
     * name.
     */
    private PaginatedResponse<WorkflowExecutionScmCommitIdsDetailQueryResultRow> getWorkflowExecutionScmCommitIds(FlexPageInput pPageInput,
            Long pWorkflowExecutionId, String pFilterText)
            throws SQLException
    {
        String methodName = "getWorkflowExecutionScmCommitIds";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);

        WorkflowExecutionScmCommitIdsDetailQuery query =
                new WorkflowExecutionScmCommitIdsDetailQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();

        queryCriteria.andEqual(WorkflowExecutionScmCommitIdsDetailQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);

        // An empty filter adds no text condition, so all commits of the execution are paged.
        if (FlexCommonUtils.isNotEmpty(pFilterText))
        {
            // The five case-insensitive LIKE tests are ORed inside parentheses. The group as a
            // whole is ANDed with the execution id condition, so a match on any one field keeps
            // the row.
            queryCriteria.andStartParentheses();
            queryCriteria.andLikeIgnoreCase(WorkflowExecutionScmCommitIdsDetailQueryResultRow.COMMITUSER_INDEX,
                                            pFilterText);
            queryCriteria.orLikeIgnoreCase(WorkflowExecutionScmCommitIdsDetailQueryResultRow.COMMITTEREMAIL_INDEX,
                                           pFilterText);
            queryCriteria.orLikeIgnoreCase(WorkflowExecutionScmCommitIdsDetailQueryResultRow.COMMITMESSAGE_INDEX,
                                           pFilterText);
            queryCriteria.orLikeIgnoreCase(WorkflowExecutionScmCommitIdsDetailQueryResultRow.REPOURL_INDEX,
                                           pFilterText);
            queryCriteria.orLikeIgnoreCase(WorkflowExecutionScmCommitIdsDetailQueryResultRow.COMMITURL_INDEX,
                                           pFilterText);
            queryCriteria.endParentheses();
        }

        PaginatedResponse<WorkflowExecutionScmCommitIdsDetailQueryResultRow> allScmCommitRows = query.selectAll2(getTransaction(), pPageInput);
        LOG.logFinerExiting(methodName, allScmCommitRows);
        return allScmCommitRows;
    }


    /**
     * Returns the top-level executions of a request, reading only the id and instance id columns.
     * No other field of the returned rows is read from the database.
     */
    public List<WorkflowExecutionDBRow> getParentWorkflowExecutionPartialDbRowsByRequestId(Long pWorkflowRequestId) throws SQLException
    {
        String methodName = "getParentWorkflowExecutionPartialDbRowsByRequestId";
        LOG.logFinerEntering(methodName, pWorkflowRequestId);

        FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
                                                                                                   WorkflowExecutionTableDef.singleton(), -1);
        stmt.select(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME);
        stmt.select(WorkflowExecutionDBRow.INSTANCEID_NAME);
        FlexDBQueryCriteria queryCriteria = WorkflowExecutionTableDef.singleton().createQueryCriteria();
        queryCriteria.andEqual(WorkflowExecutionDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
        queryCriteria.andIsBlank(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX);
        stmt.setQueryCriteria(queryCriteria);
        stmt.execute();
        List<WorkflowExecutionDBRow> rows = stmt.getRows();

        LOG.logFinerExiting(methodName, rows);
        return rows;

    }


    /**
     * Returns every work item id linked to the execution, in the order the query yields them.
     */
    public List<Long> getWorkflowExecutionWorkItemIds(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionWorkItemIds";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionWorkItemIdsQuery query = new WorkflowExecutionWorkItemIdsQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(WorkflowExecutionWorkItemIdsQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        List<WorkflowExecutionWorkItemIdsQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
        List<Long> workItemsIds = allRows.stream().map(
                WorkflowExecutionWorkItemIdsQueryResultRow::getWorkItemId).collect(Collectors.toList());
        LOG.logFinerExiting(methodName, workItemsIds);
        return workItemsIds;
    }

    /**
     * Loads full commit objects for the execution's linked commit ids. The list is empty when
     * nothing is linked, and ScmCommitDBAccess is then not called.
     */
    public List<ScmCommitDataObject> getWorkflowExecutionScmCommits(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionScmCommits";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        List<ScmCommitDataObject> scmCommits = new ArrayList<>();
        List<Long> scmCommitIds = getWorkflowExecutionScmCommitIds(pWorkflowExecutionId);

        if (FlexCommonUtils.isNotEmpty(scmCommitIds))
        {
            ScmCommitDBAccess scmDbAccess = new ScmCommitDBAccess(getTransaction());
            scmCommits = scmDbAccess.getScmCommitsIN(scmCommitIds);
        }
        LOG.logFinerExiting(methodName, scmCommits);
        return scmCommits;
    }

    /**
     * Pages and filters the execution's commits by id through the detail query, then loads full
     * commit objects for just that page. The paging metadata of the id query is carried over.
     */
    public PaginatedResponse<ScmCommitDataObject> getFilteredWorkflowExecutionScmCommits(FlexPageInput pPageInput, Long pWorkflowExecutionId,
                                                                                         String pFilterText)
            throws SQLException
    {
        String methodName = "getFilteredWorkflowExecutionScmCommits";
        LOG.logFinerEntering(methodName, pPageInput, pWorkflowExecutionId, pFilterText);
        PaginatedResponse<WorkflowExecutionScmCommitIdsDetailQueryResultRow> allScmCommitRows =
                getWorkflowExecutionScmCommitIds(pPageInput, pWorkflowExecutionId, pFilterText);
        PaginatedResponse<ScmCommitDataObject> scmCommits = new PaginatedResponse<>();
        // Offset, limit and total count are copied one by one from the id page. The items come
        // from ScmCommitDBAccess.
        scmCommits.setCurrentOffset(allScmCommitRows.getCurrentOffset());
        scmCommits.setLimit(allScmCommitRows.getLimit());
        scmCommits.setTotalCount(allScmCommitRows.getTotalCount());
        List<Long> scmCommitIds = allScmCommitRows.getItems().stream().map(
                WorkflowExecutionScmCommitIdsDetailQueryResultRow::getScmCommitId).collect(Collectors.toList());
        // Only the ids on the current page are loaded, so each call reads at most one page of
        // commit objects.
        ScmCommitDBAccess scmDbAccess = new ScmCommitDBAccess(getTransaction());
        scmCommits.setItems(scmDbAccess.getScmCommitsIN(scmCommitIds));

        LOG.logFinerExiting(methodName, scmCommits);
        return scmCommits;
    }

    /**
     * Sets the execution status of an existing row to the enum's toString value, writes it, and
     * returns a WorkflowExecution built from the updated row.
     */
    public WorkflowExecution updateWorkflowExecutionStatus(long pWorkflowExecutionId, WorkflowExecutionStatusEnum pWorkflowExecutionStatus)
            throws SQLException
    {
        String methodName = "updateWorkflowExecutionStatus";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId, pWorkflowExecutionStatus);
        WorkflowExecutionDBRow row = getWorkflowExecutionDbRowById(pWorkflowExecutionId);
        // populateBaseWorkflowExecution reads this column back with
        // WorkflowExecutionStatusEnum.valueOf. The stored text must therefore equal a constant
        // name for the return step to succeed.
        row.setExecutionStatus(pWorkflowExecutionStatus.toString());
        row.update(getTransaction());
        WorkflowExecution wfExecution = populateBaseWorkflowExecution(row);
        LOG.logFinerExiting(methodName, wfExecution);
        return wfExecution;
    }

    /**
     * Copies ten identifying columns of a row into a new WorkflowExecution. It reads nothing from
     * the database and includes no workflow state.
     */
    public WorkflowExecution populateBaseWorkflowExecution(WorkflowExecutionDBRow pWorkflowExecutionRow)
    {
        String methodName = "populateBaseWorkflowExecution";
        LOG.logFinerEntering(methodName, pWorkflowExecutionRow);
        WorkflowExecution wfExec = new WorkflowExecution();
        wfExec.setInstanceID(pWorkflowExecutionRow.getInstanceId());
        wfExec.setEnvironmentID(pWorkflowExecutionRow.getEnvironmentId());
        // Enum.valueOf throws IllegalArgumentException when the stored status text does not match
        // a constant name exactly.
        wfExec.setExecutionStatus(WorkflowExecutionStatusEnum.valueOf(pWorkflowExecutionRow.getExecutionStatus()));
        wfExec.setProjectID(pWorkflowExecutionRow.getProjectId());
        wfExec.setProjectVersionID(pWorkflowExecutionRow.getProjectVersionId());
        wfExec.setProjectWorkflowID(pWorkflowExecutionRow.getProjectWorkflowId());
        wfExec.setWorkflowExecutionID(pWorkflowExecutionRow.getWorkflowExecutionId());
        wfExec.setWorkflowRequestID(pWorkflowExecutionRow.getWorkflowRequestId());
        wfExec.setWorkflowVersionID(pWorkflowExecutionRow.getWorkflowVersionId());
        wfExec.setCreatedBy(pWorkflowExecutionRow.getCreatedBy());

        LOG.logFinerExiting(methodName, wfExec);
        return wfExec;
    }


    /**
     * Searches executions using each non-null field of the given object as an AND condition.
     * Results are limited to projects the current user may read, ordered by execution id, and
     * paged.
     */
    public PaginatedResponse<WorkflowExecutionDataObject> searchWorkflowExecutions(WorkflowExecutionDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException
    {
        String methodName = "searchWorkflowExecutions";
        LOG.logFinerEntering("searchWorkflowExecutions", pPojo, pFlexPageInput);

        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();

        if (pPojo.getWorkflowExecutionId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pPojo.getWorkflowExecutionId());
        }

        // A request id also limits results to top-level executions, those with a blank parent.
        if (pPojo.getWorkflowRequestId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWREQUESTID_INDEX, pPojo.getWorkflowRequestId());
            criteria.andIsBlank(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX);
        }

        // The parent id filter applies only when no request id is given. Example: request 5 with
        // parent 7 searches request 5 among top-level executions and ignores 7.
        if (pPojo.getParentWorkflowExecutionId() != null && pPojo.getWorkflowRequestId() == null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX, pPojo.getParentWorkflowExecutionId());
        }

        if (pPojo.getProjectId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.PROJECTID_INDEX, pPojo.getProjectId());
        }

        if (pPojo.getProjectVersionId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.PROJECTVERSIONID_INDEX, pPojo.getProjectVersionId());
        }

        if (pPojo.getProjectWorkflowId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.PROJECTWORKFLOWID_INDEX, pPojo.getProjectWorkflowId());
        }

        if (pPojo.getWorkflowVersionId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWVERSIONID_INDEX, pPojo.getWorkflowVersionId());
        }

        if (pPojo.getEnvironmentId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.ENVIRONMENTID_INDEX, pPojo.getEnvironmentId());
        }

        if (pPojo.getInstanceId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.INSTANCEID_INDEX, pPojo.getInstanceId());
        }

        if (pPojo.getPredeployWorkflowExecId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.PREDEPLOYWORKFLOWEXECID_INDEX, pPojo.getPredeployWorkflowExecId());
        }

        // Status, image name, workflow type and review status use case-insensitive LIKE, not
        // equality as the id fields do.
        if (pPojo.getExecutionStatus() != null)
        {
            criteria.andLikeIgnoreCase(WorkflowExecutionDBRow.EXECUTIONSTATUS_INDEX, pPojo.getExecutionStatus());
        }

        if (pPojo.getDockerImageName() != null)
        {
            criteria.andLikeIgnoreCase(WorkflowExecutionDBRow.DOCKERIMAGENAME_INDEX, pPojo.getDockerImageName());
        }

        if(pPojo.getWorkflowId() != null)
        {
            criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWID_INDEX, pPojo.getWorkflowId());
        }

        if(pPojo.getWorkflowType() != null)
        {
            criteria.andLikeIgnoreCase(WorkflowExecutionDBRow.WORKFLOWTYPE_INDEX, pPojo.getWorkflowType());
        }

        if(pPojo.getReviewStatus() != null)
        {
            criteria.andLikeIgnoreCase(WorkflowExecutionDBRow.REVIEWSTATUS_INDEX, pPojo.getReviewStatus());
        }

        // Adds the project read-permission check on the project id column, so executions of
        // unreadable projects are left out.
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, WorkflowExecutionDBRow.PROJECTID_INDEX);

        FlexDBOrderByCriteria orderBy = WorkflowExecutionDBRow.getTableDef().createOrderByCriteria();
        // Ascending id order keeps pages stable across calls, so paging does not skip or repeat
        // rows.
        orderBy.ascending(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX);

        PaginatedResponse<WorkflowExecutionDBRow> response = WorkflowExecutionDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);

        // Only the current page's rows are converted. The paging metadata is then copied from the
        // row response.
        List<WorkflowExecutionDataObject> pojos = toWorkflowExecutionDataObjectList(response.getItems());

        PaginatedResponse<WorkflowExecutionDataObject> result = new PaginatedResponse<>(response);

        result.setItems(pojos);

        LOG.logFinerExiting("searchWorkflowExecutions", result);
        return result;
    }

    /**
     * Returns the given id first, followed by the ids of all its descendants at every depth.
     */
    public List<Long> getChildAndExistingWorkflowExecutionIds(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getChildAndExistingWorkflowExecutionIds";
        LOG.logFinerEntering("getChildAndExistingWorkflowExecutionIds", pWorkflowExecutionId);

        List<Long> ids = new ArrayList<>();

        ids.add(pWorkflowExecutionId);
        ids.addAll(getChildWorkflowExecutionIds(pWorkflowExecutionId));

        LOG.logFinerExiting("getChildAndExistingWorkflowExecutionIds", ids);
        return ids;
    }

    /**
     * Walks the parent links recursively and depth first, with one query per execution visited.
     * Example: 1 with children 2 and 3, and 2 with child 4, gives [2, 4, 3] when the query returns
     * 2 before 3.
     */
    public List<Long> getChildWorkflowExecutionIds(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getChildWorkflowExecutionIds";
        LOG.logFinerEntering("getChildWorkflowExecutionIds", pWorkflowExecutionId);

        List<Long> ids = new ArrayList<>();

        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        List<WorkflowExecutionDBRow> rows = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);

        for (WorkflowExecutionDBRow row : rows)
        {
            ids.add(row.getWorkflowExecutionId());
            // Each child's own descendants follow it directly, before its next sibling is visited.
            ids.addAll(getChildWorkflowExecutionIds(row.getWorkflowExecutionId()));
        }

        LOG.logFinerExiting("getChildWorkflowExecutionIds", ids);
        return ids;
    }

    /**
     * Runs the test result summary query bound to the execution id and returns its single row from
     * selectOne.
     */
    public WorkflowExecutionTestResultSummaryQueryResultRow getWorkflowExecutionTestResultSummary(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionTestResultSummary";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionTestResultSummaryQuery query = new WorkflowExecutionTestResultSummaryQuery();
        query.setBindWorkflowExecutionId(pWorkflowExecutionId);
        WorkflowExecutionTestResultSummaryQueryResultRow row = query.selectOne(getTransaction());
        LOG.logFinerExiting(methodName, row);
        return row;
    }

    /**
     * Runs the scan result summary query bound to the execution id and returns its single row from
     * selectOne.
     */
    public WorkflowExecutionScanResultSummaryQueryExtResultRow getWorkflowExecutionScanResultSummary(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionTestResultSummary";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionScanResultSummaryQuery query = new WorkflowExecutionScanResultSummaryQuery();
        query.setBindWorkflowExecutionId(pWorkflowExecutionId);
        WorkflowExecutionScanResultSummaryQueryExtResultRow row = query.selectOne(getTransaction());
        LOG.logFinerExiting(methodName, row);
        return row;
    }

    /*
      6.0 Migration
     */
    public void createMigrationFilesForExecutionCommitAndWorkItems() throws IOException, SQLException
    {
        // First migration step: writes "executionId-projectVersionId" lines for build and deploy
        // executions of the last year. Each batch goes into numbered files, with the same content
        // under both the commits and the work items directory. migrateSCMCommitExecutionsFile and
        // migrateWorkItemsExecutionsFile later read these files.
        String methodName = "createMigrationFilesForExecutionCommitAndWorkItems";
        LOG.logFinerEntering(methodName);

        //paths are {serverworkingdir}/migration/6.0/executions/scmcommits and {serverworkingdir}/migration/6.0/executions/workitems
        String workingDir = FlexDeployServer.singleton().getServerWorkingDirectory();
        File execScmDirectory = new FlexFilePath(workingDir).append("migration/6.0/executions/scmcommits").asFile();
        // Both directories are ensured up front, so the collector can write files without checking
        // for them.
        FlexFileUtils.ensureDirectory(execScmDirectory);

        File execWorkItemsDirectory = new FlexFilePath(workingDir).append("migration/6.0/executions/workitems").asFile();
        FlexFileUtils.ensureDirectory(execWorkItemsDirectory);

        // A one-element array lets the anonymous collector increment the file number. A plain
        // local would have to be effectively final.
        Integer[] fileIndex = {1};

        // The collector and the final flush after execute share this buffer. It holds the lines
        // not yet written.
        final List<String> lines = new ArrayList<>();
        RowsCollector<WorkflowExecutionDBRow> rc = new RowsCollector<WorkflowExecutionDBRow>()
        {
            @Override
            public int add(WorkflowExecutionDBRow pRow)
            {
                // Each row becomes one line made of the execution id and the project version id
                // joined by a hyphen. The migrate methods split on that hyphen.
                lines.add(pRow.getWorkflowExecutionId() + "-" + pRow.getProjectVersionId());

                // Equality fires exactly at LINES_PER_FILE, and the buffer is cleared each time,
                // so no file gets more than 500 lines.
                if (lines.size() == LINES_PER_FILE)
                {
                    File scmMigrationFile = new FlexFilePath(execScmDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
                    // Both directories receive an identical file with the same number, so the
                    // commit and work item migrations run over the same executions.
                    FlexFileUtils.write(scmMigrationFile, lines);

                    File workItemsMigrationFile = new FlexFilePath(execWorkItemsDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
                    FlexFileUtils.write(workItemsMigrationFile, lines);

                    // The buffer is cleared and the number raised only after both writes, so the
                    // next batch goes to a new file.
                    lines.clear();
                    fileIndex[0]++;
                }

                return 0;
            }

        };

        WorkflowExecutionTableDef wkExecTableDef = WorkflowExecutionTableDef.singleton();

        FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
                                                                                                   wkExecTableDef, -1);
        stmt.select(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME);
        stmt.select(WorkflowExecutionDBRow.PROJECTVERSIONID_NAME);
        FlexDBQueryCriteria queryCriteria = WorkflowExecutionTableDef.singleton().createQueryCriteria();
        // Only build and deploy executions are exported.
        queryCriteria.andIN(WorkflowExecutionDBRow.WORKFLOWTYPE_INDEX, FlexDeployModelConstants.WORKFLOW_TYPE_BUILD, FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY);

        //Getting only one year data
        Timestamp ts1YearsAgo = Timestamp.from(ZonedDateTime.now().minusYears(1).toInstant());
        // The cutoff is one year before now in the system default time zone. Executions created
        // exactly at the cutoff are included.
        queryCriteria.andOnOrAfter(WorkflowExecutionDBRow.CREATEDON_INDEX, ts1YearsAgo);

        FlexDBOrderByCriteria orderByCriteria = WorkflowExecutionTableDef.singleton().createOrderByCriteria();
        // Ascending id order puts consecutive execution ids in each file, and files are numbered
        // in that order.
        orderByCriteria.ascending(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX);
        stmt.setQueryCriteria(queryCriteria);
        stmt.setOrderByCriteria(orderByCriteria);
        // The collector receives the selected rows and writes files as it goes, so the full result
        // is never held in memory.
        stmt.setRowsCollector(rc);
        stmt.execute();

        // Writes the last partial batch under the current number. When the row count is a multiple
        // of 500, or zero, the buffer is empty and no extra file is written.
        if (FlexCommonUtils.isNotEmpty(lines))
        {
            File scmMigrationFile = new FlexFilePath(execScmDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
            FlexFileUtils.write(scmMigrationFile, lines);

            File workItemsMigrationFile = new FlexFilePath(execWorkItemsDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
            FlexFileUtils.write(workItemsMigrationFile, lines);

            lines.clear();
        }


        LOG.logFinerExiting(methodName);

    }

    /**
     * Second migration step for commits: for each execution in the file, it links every commit of
     * the execution's project version to the execution. Executions that already have commit links
     * are skipped.
     */
    public void migrateSCMCommitExecutionsFile(File pMigrationFile) throws SQLException
    {
        String methodName = "migrateSCMCommitExecutionsFile";
        LOG.logFinerEntering(methodName, pMigrationFile);

        Map<Long, Long> executionProjectVersions = new HashMap<>();
        String[] idValues;
        // Blank lines are skipped. Any other line must be two numbers joined by a hyphen, or
        // Long.parseLong throws NumberFormatException.
        for (String ids : FlexFileUtils.read(pMigrationFile))
        {
            if (FlexCommonUtils.isNotEmpty(ids))
            {
                idValues = ids.split("[-]");
                // If an execution id appears twice, the later project version replaces the earlier
                // one.
                executionProjectVersions.put(Long.parseLong(idValues[0]), Long.parseLong(idValues[1]));
            }
        }
        FlexSelectPartialStatement<WorkflowExecutionCommitDBRow> wfExecCommitStmt = new FlexSelectPartialStatement<>(getTransaction(),
                                                                                                                      WorkflowExecutionCommitTableDef.singleton(),
                                                                                                                      -1);
        wfExecCommitStmt.select(WorkflowExecutionCommitDBRow.WORKFLOWEXECUTIONID_NAME);
        FlexDBQueryCriteria queryCriteria = WorkflowExecutionCommitTableDef.singleton().createQueryCriteria();
        // Finds which of the file's executions already have commit rows, so they can be dropped
        // before inserting.
        queryCriteria.andIN(WorkflowExecutionCommitDBRow.WORKFLOWEXECUTIONID_INDEX, executionProjectVersions.keySet().toArray());
        wfExecCommitStmt.setQueryCriteria(queryCriteria);
        wfExecCommitStmt.execute();

        //removing already added execution ids
        for (WorkflowExecutionCommitDBRow row : wfExecCommitStmt.getRows())
        {
            // Re-running a file inserts nothing for executions that were linked on an earlier run.
            executionProjectVersions.remove(row.getWorkflowExecutionId());
        }

        Map<Long, List<Long>> projectVersionCommits = new HashMap<>();
        FlexSelectPartialStatement<ProjectVersionCommitDBRow> pvStmt = new FlexSelectPartialStatement<>(getTransaction(),
                                                                                                        ProjectVersionCommitTableDef.singleton(), -1);
        pvStmt.select(ProjectVersionCommitDBRow.PROJECTVERSIONID_NAME);
        pvStmt.select(ProjectVersionCommitDBRow.SCMCOMMITID_NAME);
        FlexDBQueryCriteria pvQueryCriteria = ProjectVersionCommitTableDef.singleton().createQueryCriteria();
        // The IN filter is added only when executions remain. With none left, the loop below has
        // nothing to pair and no row is inserted.
        if (!executionProjectVersions.isEmpty())
        {
            pvQueryCriteria.andIN(ProjectVersionCommitDBRow.PROJECTVERSIONID_INDEX, executionProjectVersions.values().toArray());
        }
        pvStmt.setQueryCriteria(pvQueryCriteria);
        pvStmt.execute();
        Long pvId;

        // Groups commit ids by project version, so executions that share a version can reuse one
        // list.
        for (ProjectVersionCommitDBRow pRow : pvStmt.getRows())
        {
            pvId = pRow.getProjectVersionId();
            if (projectVersionCommits.containsKey(pvId))
            {
                projectVersionCommits.get(pvId).add(pRow.getScmCommitId());
            }
            else
            {
                List<Long> commits = new ArrayList<>();
                commits.add(pRow.getScmCommitId());
                projectVersionCommits.put(pvId, commits);
            }
        }

        List<WorkflowExecutionCommitDBRow> rows = new ArrayList<>();

        // One new row per commit of the execution's version. Example: executions 10 and 11 both on
        // a version with commits 100 and 101 give four rows. An execution whose version has no
        // commits gets none.
        for (Map.Entry<Long, Long> executionProjectVersion : executionProjectVersions.entrySet())
        {
            List<Long> commits = projectVersionCommits.get(executionProjectVersion.getValue());
            if (FlexCommonUtils.isNotEmpty(commits))
            {
                for (Long scmCommitId : commits)
                {
                    WorkflowExecutionCommitDBRow row = WorkflowExecutionCommitDBRow.getTableDef().createNewRow(
                            getTransaction());
                    row.setWorkflowExecutionId(executionProjectVersion.getKey());
                    row.setScmCommitId(scmCommitId);
                    rows.add(row);
                }
            }
        }

        // The new rows are inserted through the inherited batchInsert with a batch size of 1000.
        LOG.logInfo(methodName, "Inserting {0} rows into WORKFLOW_EXECUTION_COMMIT", rows.size());
        // batch insert the rows
        batchInsert(rows, 1000);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Second migration step for work items. It mirrors the commit migration: read the pairs, drop
     * executions that already have work item rows, group the version's work items, and batch
     * insert one row per execution and work item.
     */
    public void migrateWorkItemsExecutionsFile(File pMigrationFile) throws SQLException
    {
        String methodName = "migrateWorkItemsExecutionsFile";
        LOG.logFinerEntering(methodName, pMigrationFile);

        Map<Long, Long> executionProjectVersions = new HashMap<>();
        String[] idValues;
        for (String ids : FlexFileUtils.read(pMigrationFile))
        {
            if (FlexCommonUtils.isNotEmpty(ids))
            {
                // The same hyphen split as the commit migration, so malformed lines throw
                // NumberFormatException here as well.
                idValues = ids.split("[-]");
                executionProjectVersions.put(Long.parseLong(idValues[0]), Long.parseLong(idValues[1]));
            }
        }
        FlexSelectPartialStatement<WorkflowExecutionWorkItemDBRow> wfExecWorkItemStmt =
                new FlexSelectPartialStatement<>(getTransaction(), WorkflowExecutionWorkItemTableDef.singleton(), -1);
        wfExecWorkItemStmt.select(WorkflowExecutionWorkItemDBRow.WORKFLOWEXECUTIONID_NAME);
        FlexDBQueryCriteria queryCriteria = WorkflowExecutionWorkItemTableDef.singleton().createQueryCriteria();
        // Looks for existing work item links of the file's executions, so a repeated run does not
        // insert them again.
        queryCriteria.andIN(WorkflowExecutionWorkItemDBRow.WORKFLOWEXECUTIONID_INDEX, executionProjectVersions.keySet().toArray());
        wfExecWorkItemStmt.setQueryCriteria(queryCriteria);
        wfExecWorkItemStmt.execute();

        //removing already added execution ids
        for (WorkflowExecutionWorkItemDBRow row : wfExecWorkItemStmt.getRows())
        {
            executionProjectVersions.remove(row.getWorkflowExecutionId());
        }

        Map<Long, List<Long>> projectVersionWorkItems = new HashMap<>();
        FlexSelectPartialStatement<ProjectVersionWorkItemDBRow> pvStmt = new FlexSelectPartialStatement<>(getTransaction(),
                                                                                                          ProjectVersionWorkItemTableDef.singleton(), -1);
        pvStmt.select(ProjectVersionWorkItemDBRow.PROJECTVERSIONID_NAME);
        pvStmt.select(ProjectVersionWorkItemDBRow.WORKITEMID_NAME);
        FlexDBQueryCriteria pvQueryCriteria = ProjectVersionWorkItemTableDef.singleton().createQueryCriteria();
        // The version filter is added only when executions remain. Otherwise no row is built
        // below.
        if (!executionProjectVersions.isEmpty())
        {
            pvQueryCriteria.andIN(ProjectVersionWorkItemDBRow.PROJECTVERSIONID_INDEX, executionProjectVersions.values().toArray());
        }
        pvStmt.setQueryCriteria(pvQueryCriteria);
        pvStmt.execute();
        Long pvId;

        // Builds a list of work item ids for each project version, ready to be copied to every
        // execution of that version.
        for (ProjectVersionWorkItemDBRow pRow : pvStmt.getRows())
        {
            pvId = pRow.getProjectVersionId();
            if (projectVersionWorkItems.containsKey(pvId))
            {
                projectVersionWorkItems.get(pvId).add(pRow.getWorkItemId());
            }
            else
            {
                List<Long> workItems = new ArrayList<>();
                workItems.add(pRow.getWorkItemId());
                projectVersionWorkItems.put(pvId, workItems);
            }
        }

        List<WorkflowExecutionWorkItemDBRow> rows = new ArrayList<>();

        // Example: execution 20 on a version with work items 7, 8 and 9 gives three rows. A
        // version with no work items adds nothing.
        for (Map.Entry<Long, Long> executionProjectVersion : executionProjectVersions.entrySet())
        {
            List<Long> workItems = projectVersionWorkItems.get(executionProjectVersion.getValue());
            if (FlexCommonUtils.isNotEmpty(workItems))
            {
                for (Long workItemId : workItems)
                {
                    WorkflowExecutionWorkItemDBRow row = WorkflowExecutionWorkItemDBRow.getTableDef().createNewRow(
                            getTransaction());
                    row.setWorkflowExecutionId(executionProjectVersion.getKey());
                    row.setWorkItemId(workItemId);
                    rows.add(row);
                }
            }
        }

        // Rows go to batchInsert in batches of 1000, as in the commit migration.
        LOG.logInfo(methodName, "Inserting {0} rows into WORKFLOW_EXECUTION_WORK_ITEM", rows.size());
        // batch insert the rows
        batchInsert(rows, 1000);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns full work item objects for the execution, read through WorkItemDBAccess's cached
     * lookup.
     */
    public List<WorkItemDataObject> getWorkflowExecutionWorkItems(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "getWorkflowExecutionWorkItems";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        // This starts as null, not as an empty list, so an execution with no linked work items
        // returns null. getWorkflowExecutionScmCommits returns an empty list in the same case.
        List<WorkItemDataObject> workItems = null;
        List<Long> workItemIds = getWorkflowExecutionWorkItemIds(pWorkflowExecutionId);

        if (FlexCommonUtils.isNotEmpty(workItemIds))
        {
            workItems = new WorkItemDBAccess(getTransaction()).getCachedWorkItemsIN(workItemIds);
        }

        LOG.logFinerExiting(methodName, workItems);

        return workItems;
    }

    /**
     * Returns every execution of the request, child executions included, converted with their
     * workflow state.
     */
    public List<WorkflowExecutionDataObject> getWorkflowExecutionByWorkflowRequestId(Long pWorkflowRequestId)
            throws SQLException
    {

        String methodName = "getWorkflowExecutionByWorkflowRequestId";
        LOG.logFinerEntering(methodName, pWorkflowRequestId);

        // Unlike getParentWorkflowExecutionsByRequestID, there is no blank-parent condition, so
        // child executions are returned too.
        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);

        List<WorkflowExecutionDBRow> rows = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<WorkflowExecutionDataObject> pojoList = toWorkflowExecutionDataObjectList(rows);

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
}
