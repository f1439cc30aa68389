/*
 * Repairs the current-status table by adding rows for project, environment and instance
 * combinations that appear in the latest standard project executions but have no status row yet.
 * It runs the generated executions query, loads the existing status rows for the returned project
 * ids, and indexes them by a composite key. Each execution row whose key is absent becomes a new
 * status row, and all new rows are written with one batchInsert call.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectWfCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.LatestStandardProjectExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.LatestStandardProjectExecutionsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This handler will fix those rows which are missing in the <b>project_wf_current_status</b>.
 * </p>
 */
public class ProjectCurrentStatusDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = ProjectCurrentStatusDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectCurrentStatusDBAccess(FlexDeployAPITransaction flexDeployAPITransaction) {
        super(flexDeployAPITransaction);
    }

    /**
     * <p>
     * Fixes those rows which are missing in <b>project_wf_current_status</b> but are present within <b>workflow_execution</b>.
     * </p>
     * 
     * @throws SQLException if a database error occurs.
     */
    public void fixMissingProjectCurrentStatusRows() throws SQLException {
        final String methodName = "fixMissingProjectCurrentStatusRows";
        LOG.logFinerEntering(methodName);

        LatestStandardProjectExecutionsQuery query = new LatestStandardProjectExecutionsQuery();
        List<LatestStandardProjectExecutionsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        // A null result skips all work, so only the entry and exit trace is logged.
        if (rows != null) {
            // Ids may repeat when one project has several environment or instance rows; they serve
            // only as the IN list for the status lookup.
            List<Long> projectIDs = new ArrayList<>();
            Map<String, ProjectWfCurrentStatusDBRow> projectWfCurrentStatusDBRowsMap = new HashMap<>();
            final ArrayList<ProjectWfCurrentStatusDBRow> newProjectWfCurrentStatusDBRowList = new ArrayList<>();
            for (LatestStandardProjectExecutionsQueryResultRow row : rows) {
                projectIDs.add(row.getProjectId());
            }

            List<ProjectWfCurrentStatusDBRow> projectWfCurrentStatusDBRows =
                    getINRows(ProjectWfCurrentStatusDBRow.getTableDef(), ProjectWfCurrentStatusDBRow.PROJECTID_INDEX,
                        projectIDs);
            for (ProjectWfCurrentStatusDBRow row : projectWfCurrentStatusDBRows) {
                // projectId - environmentId - instanceId
                String key = row.getProjectId() + "-" + row.getEnvironmentId() + "-" + row.getInstanceId();
                projectWfCurrentStatusDBRowsMap.put(key, row);
            }

            for (LatestStandardProjectExecutionsQueryResultRow row : rows) {
                String key = row.getProjectId() + "-" + row.getEnvironmentId() + "-" + row.getInstanceId();
                // Only a missing combination gets a new row; existing status rows are left
                // unchanged.
                if (!projectWfCurrentStatusDBRowsMap.containsKey(key)) {
                    ProjectWfCurrentStatusDBRow newProjectWfCurrentStatusDBRow =
                            ProjectWfCurrentStatusDBRow.getTableDef().createNewRow(getTransaction());
                    newProjectWfCurrentStatusDBRow.setInstanceId(row.getInstanceId());
                    newProjectWfCurrentStatusDBRow.setEnvironmentId(row.getEnvironmentId());
                    newProjectWfCurrentStatusDBRow.setProjectId(row.getProjectId());
                    newProjectWfCurrentStatusDBRow.setWorkflowExecutionId(row.getWorkflowExecutionId());
                    // The new row records the same execution id as both the current and the last
                    // successful workflow execution.
                    newProjectWfCurrentStatusDBRow.setLastSuccWfExId(row.getWorkflowExecutionId());
                    newProjectWfCurrentStatusDBRowList.add(newProjectWfCurrentStatusDBRow);
                    // Adding the new row to the map means a repeated combination in the query
                    // result is created only once.
                    projectWfCurrentStatusDBRowsMap.put(key, newProjectWfCurrentStatusDBRow);
                    LOG.logInfo(methodName,
                        "A new row will be created for PROJECT_WF_CURRENT_STATUS with the following details: Instance Id{0} , Environment Id {1} ,Project Id {2} , and Workflow Execution Id {3}",
                        new Object[] { row.getInstanceId(), row.getEnvironmentId(), row.getProjectId(), row.getWorkflowExecutionId() });
                }
            }
            // The count is logged even when it is zero.
            LOG.logInfo(methodName, "Inserting {0} rows into PROJECT_WF_CURRENT_STATUS",
                new Object[] { newProjectWfCurrentStatusDBRowList.size() });
            // The rows and the number 500 are handed to the inherited batchInsert, which writes
            // the whole list in one call.
            batchInsert(newProjectWfCurrentStatusDBRowList, 500);
        }
        LOG.logFinerExiting(methodName);
    }

}
