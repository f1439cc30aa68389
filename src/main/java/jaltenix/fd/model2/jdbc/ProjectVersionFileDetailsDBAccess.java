/*
 * Reads per-file build status for a project version through ProjectVersionFileDetailsQuery and
 * returns the paged result rows as they come, with no conversion. The workflow-execution variant
 * resolves the project version id with WorkflowExecutionDBAccess on the same transaction, then
 * delegates to the project-version variant. A third method runs the same query with criteria and
 * ordering supplied by the caller.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class ProjectVersionFileDetailsDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ProjectVersionFileDetailsDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectVersionFileDetailsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Resolves the execution to its project version id, then delegates with the page input
     * unchanged. The result is exactly what getBuildExecutionFileStatusByProjectVersionId returns
     * for that id.
     */
    public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByWorkflowExecutionId(
            Long pWorkflowExecutionId,
            FlexPageInput pPageInput
    ) throws SQLException {
        String methodName = "getBuildExecutionFileStatusByWorkflowExecutionId";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId, pPageInput);

        // The helper is built on this object's transaction, so the lookup runs inside the same
        // transaction as the file query.
        WorkflowExecutionDBAccess wfExecution = new WorkflowExecutionDBAccess(getTransaction());
        Long projectVersionId = wfExecution.getProjectVersionIdByExecutionId(pWorkflowExecutionId);

        PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> buildExecutionFilesData =
                getBuildExecutionFileStatusByProjectVersionId(projectVersionId, pPageInput);

        LOG.logFinerExiting(methodName, buildExecutionFilesData);
        return buildExecutionFilesData;
    }

    /**
     * Builds a fresh query, narrows its criteria to the given project version id and runs the
     * paged select with the page input as given.
     */
    public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByProjectVersionId(
            Long pProjectVersionId,
            FlexPageInput pPageInput
    ) throws SQLException {
        String methodName = "getBuildExecutionFileStatusByProjectVersionId";
        LOG.logFinerEntering(methodName, pProjectVersionId, pPageInput);

        // Create query
        ProjectVersionFileDetailsQuery query = new ProjectVersionFileDetailsQuery();
        // The criteria come from the query object itself rather than from a table definition, and
        // the condition uses the result row's project version id column index.
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(ProjectVersionFileDetailsQueryExtResultRow.PROJECTVERSIONID_INDEX,
                pProjectVersionId);
        
        PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> rows = 
                query.selectAll2(getTransaction(), pPageInput);

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }
    
    /**
     * Sets the caller's criteria and ordering on a fresh query instance without adding defaults or
     * a read-permission condition, so null arguments go straight to the query.
     */
    public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput
    ) throws SQLException{
        String methodName = "getBuildExecutionFileStatusByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        // Create query
        ProjectVersionFileDetailsQuery query = new ProjectVersionFileDetailsQuery();
        query.setQueryCriteria(pQueryCriteria);
        query.setOrderByCriteria(pOrderByCriteria);
        
        PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> rows = 
                query.selectAll2(getTransaction(), pPageInput);
        
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }
}
