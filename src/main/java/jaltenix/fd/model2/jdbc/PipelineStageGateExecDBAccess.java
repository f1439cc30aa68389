package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineStageGateExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * DB Access Methods for {@link PipelineStageGateExecDBRow}
 */
public class PipelineStageGateExecDBAccess extends AbstractDBAccess {
	private final static String			CLZ_NAM	= PipelineStageGateExecDBAccess.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineStageGateExecDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get a {@link PipelineStageGateExecDataObject} by it's id.
	 * @param pPipelineGateExecId - The id
	 * @return {@link PipelineStageGateExecDataObject} matching the id. Null if none found.
	 * @throws SQLException
	 */
	public PipelineStageGateExecDataObject getPipelineStageGateExecById(Long pPipelineGateExecId) throws SQLException {
		String methodName = "getPipelineStageGateExecById";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineGateExecId});
		PipelineStageGateExecDataObject gateExecObj = null;
		PipelineStageGateExecDBRow stepExecRow = PipelineStageGateExecDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPipelineGateExecId);
		if (stepExecRow != null) {
			gateExecObj = stepExecRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, gateExecObj);
		return gateExecObj;
	}

	/**
	 * Get the pipeline stage gate execution that uses a specific reply identifier.
	 *
	 * @param pIdentifier The reply identifier
	 * @return The {@link PipelineStageGateExecDataObject} using the gate execution identifier.
	 * Null if not found.
	 * @throws SQLException
	 */
	public PipelineStageGateExecDataObject getPipelineStageGateExecByReplyIdentifier(String pIdentifier) throws SQLException {
		String methodName = "getPipelineStageGateExecByReplyIdentifier";
		LOG.logFinerEntering(methodName, new Object[]{pIdentifier});
		PipelineStageGateExecDataObject gateExecObj = null;
		FlexDBQueryCriteria queryCriteria = PipelineStageGateExecDBRow.getTableDef().createQueryCriteria();
		// Assumes a reply identifier belongs to at most one gate execution, since selectOne
		// returns a single row.
		queryCriteria.andEqual(PipelineStageGateExecDBRow.REPLYIDENTIFIER_INDEX, pIdentifier);
		// When nothing matches, the row is null and the method returns null.
		PipelineStageGateExecDBRow stepExecRow = PipelineStageGateExecDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);
		if (stepExecRow != null) {
			gateExecObj = stepExecRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, gateExecObj);
		return gateExecObj;
	}

}
