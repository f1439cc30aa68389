package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.ProjectReviewStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * DB Access Methods for {@link PipelineStageStepExecDBRow}
 */
public class PipelineStageStepExecDBAccess extends AbstractDBAccess {
	private final static String			CLZ_NAM	= PipelineStageStepExecDBAccess.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineStageStepExecDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get a {@link PipelineStageStepExecDataObject} by its id.
	 * @param pPipelineStepExecId - The id
	 * @return The {@link PipelineStageStepExecDataObject} matching the id. null if not found.
	 * @throws SQLException
	 */
	public PipelineStageStepExecDataObject getPipelineStageStepExecById(Long pPipelineStepExecId) throws SQLException {
		String methodName = "getPipelineStageStepExecById";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineStepExecId});
		PipelineStageStepExecDataObject stepExecObj = null;
		PipelineStageStepExecDBRow stepExecRow = PipelineStageStepExecDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPipelineStepExecId);
		if (stepExecRow != null) {
			stepExecObj = stepExecRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, stepExecObj);
		return stepExecObj;
	}

	/**
	 * Get the first {@link PipelineStageStepExecDataObject} matching a specific query criteria and order by criteria.
	 *
	 * @param pQueryCriteria - The query criteria
	 * @param pOrderByCriteria - The order by criteria
	 * @return The first {@link PipelineStageStepExecDataObject} matching the query criteria. Null if not found.
	 *
	 * @throws SQLException
	 */
	public PipelineStageStepExecDataObject getFirstPipelineStageStepExec(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria) throws SQLException {
		String methodName = "getFirstPipelineStageStepExec";
		LOG.logFinerEntering(methodName, new Object[] {pQueryCriteria});
		PipelineStageStepExecDataObject pipelineStageStepExec = null;
		// The page input is meant to fetch at most one row, so only the first row in the given
		// order is read. This uses the thread's current transaction rather than getTransaction().
		List<PipelineStageStepExecDBRow> stepExecRows = PipelineStageStepExecDBRow.getTableDef().selectAll(FlexDeployAPITransaction.getCurrent(),
				pQueryCriteria, pOrderByCriteria, new FlexPageInput(1, 0));
		// The list is used without a null check, so this relies on selectAll returning an empty
		// list when nothing matches.
		if (!stepExecRows.isEmpty()) {
			pipelineStageStepExec = stepExecRows.get(0).toDataObject();
		}
		LOG.logFinerExiting(methodName, pipelineStageStepExec);
		return pipelineStageStepExec;
	}

	/**
	 * Checks the review status of the pre-deployment review tasks for the pipeline stage step execution.
	 * Returns true if the review was approved or rejected; otherwise returns false.
	 *
	 * @param pPipelineStageStepExecId The pipeline stage step execution ID
	 * @return The review completion status
	 * @throws SQLException
	 */
	public boolean isReviewCompletedForStageStepExecution(Long pPipelineStageStepExecId) throws SQLException {
		String methodName = "isReviewCompletedForStageStepExecution";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineStageStepExecId});
		boolean reviewCompleted = false;
		// The review status comes from the step execution's pre-deploy review tasks. A null or any
		// other status counts as not completed.
		ProjectReviewStatusEnum reviewStatus = new HumanTaskDBAccess(getTransaction())
				.getReviewStatusFromPreDeployReviewTasksForPipelineStepExecution(pPipelineStageStepExecId);
		// Rejected counts as completed too, because the review is finished either way; this method
		// does not report whether it passed.
		if (ProjectReviewStatusEnum.APPROVED.equals(reviewStatus) || ProjectReviewStatusEnum.REJECTED.equals(reviewStatus)) {
			reviewCompleted = true;
		}
		LOG.logFinerExiting(methodName, reviewCompleted);
		return reviewCompleted;
	}

	/**
	 * Get the pipeline stage step execution that uses a specific reply identifier.
	 *
	 * @param pIdentifier The reply identifier
	 * @return The {@link PipelineStageStepExecDataObject} using the step execution identifier.
	 * Null if not found.
	 * @throws SQLException
	 */
	public PipelineStageStepExecDataObject getPipelineStageStepExecByReplyIdentifier(String pIdentifier) throws SQLException {
		String methodName = "getPipelineStageStepExecByReplyIdentifier";
		LOG.logFinerEntering(methodName, new Object[]{pIdentifier});
		PipelineStageStepExecDataObject stepExecObj = null;
		FlexDBQueryCriteria queryCriteria = PipelineStageStepExecDBRow.getTableDef().createQueryCriteria();
		// Assumes a reply identifier maps to at most one step execution, since only one row is
		// selected.
		queryCriteria.andEqual(PipelineStageStepExecDBRow.REPLYIDENTIFIER_INDEX, pIdentifier);
		PipelineStageStepExecDBRow stepExecRow = PipelineStageStepExecDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);
		if (stepExecRow != null) {
			stepExecObj = stepExecRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, stepExecObj);
		return stepExecObj;
	}
}
