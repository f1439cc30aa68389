/*
 * Reads per-file status rows for a workflow deployment execution through the generated
 * PartialDeploymentFilesQuery and returns its paged result rows unchanged, with no conversion
 * step. One method builds criteria on the execution id column; the other puts caller-supplied
 * query and order criteria on the query. Each call creates a fresh query object, so criteria set
 * in one call never carry into another.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * All queries run on the transaction given to the constructor; the class keeps no other instance
 * state.
 */
public class WorkflowDeployExecutionFilesStatusDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = WorkflowDeployExecutionFilesStatusDBAccess.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public WorkflowDeployExecutionFilesStatusDBAccess(
			FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * This method is used to get the deployed execution file status for a given
	 * workflow execution id.
	 * 
	 * @param pWorkflowExecutionId
	 * @param pPageInput
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> getDeployExecutionFileStatusByWorkflowExecutionId(
			Long pWorkflowExecutionId, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getDeployExecutionFileStatusByWorkflowExecutionId";
		LOG.logFinerEntering("getDeployExecutionFileStatusByWorkflowExecutionId",
				new Object[] {pWorkflowExecutionId, pPageInput });

		PartialDeploymentFilesQuery query = new PartialDeploymentFilesQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		// Equality on the execution id column of the result row, so only rows of that execution
		// are meant to match.
		criteria.andEqual(
				PartialDeploymentFilesQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX,
				pWorkflowExecutionId);
		

		// pPageInput decides which slice of the matching rows is returned.
		PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> rows = query
				.selectAll2(this.getTransaction(), pPageInput);

		LOG.logFinerExiting("getDeployExecutionFileStatusByWorkflowExecutionId",
				rows);
		return rows;
	}

	/**
	 * This method is used to get deployed execution file status from query and
	 * order.
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> getDeployExecutionFileStatusByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getDeployExecutionFileStatusByQueryAndOrderCriteria";
		LOG.logFinerEntering("getDeployExecutionFileStatusByQueryAndOrderCriteria",
				new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput });

		PartialDeploymentFilesQuery query = new PartialDeploymentFilesQuery();
		// Both criteria have to be set on the query before selectAll2, which takes only the
		// transaction and the page input.
		query.setQueryCriteria(pQueryCriteria);
		query.setOrderByCriteria(pOrderByCriteria);

		PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> rows = query
				.selectAll2(this.getTransaction(), pPageInput);

		LOG.logFinerExiting("getDeployExecutionFileStatusByQueryAndOrderCriteria",
				rows);
		return rows;

	}

}
