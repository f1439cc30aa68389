package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.jaxb.releaseautomation.model.ExecutionData;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineStageExecDBRow;
import jaltenix.fd.model2.jdbc.entities.PipelineStageExecInfoDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.PipelineStageExternalGateForPipelineStageExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pipelinestage.PipelineStageExternalGateForPipelineStageExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.pojo.PipelineStageExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * DB Access Methods for {@link PipelineStageExecDBRow}
 */
public class PipelineStageExecDBAccess extends AbstractDBAccess {
	private final static String			CLZ_NAM	= PipelineStageExecDBAccess.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineStageExecDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get a {@link PipelineStageExecDataObject} by its id.
	 * @param pPipelineStageExecId - The id
	 * @return The {@link PipelineStageExecDataObject} matching the id or null if none found
	 * @throws SQLException
	 */
	public PipelineStageExecDataObject getPipelineStageExecById(Long pPipelineStageExecId) throws SQLException {
		String methodName = "getPipelineStageExecById";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineStageExecId});
		PipelineStageExecDataObject stageExec = null;
		PipelineStageExecDBRow stageExecRow = PipelineStageExecDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPipelineStageExecId);
		if (stageExecRow != null) {
			stageExec = stageExecRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, stageExec);
		return stageExec;
	}

	/**
	 * Parses the execution data from the pipeline stage execution.
	 *
	 * @param pPipelineStageExecId The pipeline stage execution ID
	 * @return The execution data
	 * @throws SQLException
	 */
	public ExecutionData getPipelineStageExecInfoData(Long pPipelineStageExecId) throws SQLException {
		String methodName = "getPipelineStageExecInfoData";
		ExecutionData executionData = null;
		FlexDBQueryCriteria criteria = PipelineStageExecInfoDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(PipelineStageExecInfoDBRow.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
		List<PipelineStageExecInfoDBRow> rows = PipelineStageExecInfoDBRow.getTableDef().selectAll(getTransaction(), criteria);
		// Execution info is stored across several rows, which must all be joined before parsing;
		// parsing one row alone would give partial XML.
		if (FlexCommonUtils.isNotEmpty(rows)) {
			GetWholeValueFromChunkedRows<PipelineStageExecInfoDBRow> util = new GetWholeValueFromChunkedRows<>();
			util.setChunkedRows(rows);
			String executionInfoData = util.toWholeValue();
			executionData = JAXBUtils.toPojo(ExecutionData.class, executionInfoData);
		} else {
			LOG.logInfo(methodName, "No execution info data found for pipeline stage exec id {0}, creating empty object", new Object[] {pPipelineStageExecId});
			executionData = new ExecutionData();
		}
		return executionData;
	}

	/**
	 * Get the CMS Instance associated to an External Gate Execution.<br>
	 * @param pStageExecId - Pipeline Stage Execution Id
	 * @return Corresponding result row. Null if none found
	 * @throws SQLException
	 */
	public PipelineStageExternalGateForPipelineStageExecutionQueryResultRow getExternalGateCmsInstance(Long pStageExecId) throws SQLException {
		String methodName = "getExternalGateCmsInstance";
		LOG.logFinerEntering(methodName, new Object[] {pStageExecId});

		PipelineStageExternalGateForPipelineStageExecutionQuery query = new PipelineStageExternalGateForPipelineStageExecutionQuery();
		// This criteria is built from the query but is not passed to selectOne below, so the stage
		// exec id filter takes effect only if the query object keeps and applies it.
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(PipelineStageExternalGateForPipelineStageExecutionQueryResultRow.PIPELINESTAGEEXECID_INDEX, pStageExecId);
		PipelineStageExternalGateForPipelineStageExecutionQueryResultRow row = query.selectOne(getTransaction());

		LOG.logFinerExiting(methodName, row);
		return row;
	}

}
