/*
 * Looks up one pipeline stage gate by primary key through the transaction given at construction.
 * It turns the matching row into a data object, or returns null when no row has that id.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineStageGateDBRow;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * DB Access Methods for {@link PipelineStageGateDBRow}
 */
public class PipelineStageGateDBAccess extends AbstractDBAccess {
	private final static String			CLZ_NAM	= PipelineStageGateDBAccess.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineStageGateDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	public PipelineStageGateDataObject getPipelineStageGateById(Long pPipelineStageGateId) throws SQLException {
		String methodName = "getPipelineStageGateById";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineStageGateId});
		PipelineStageGateDataObject gate = null;
		PipelineStageGateDBRow gateRow = PipelineStageGateDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPipelineStageGateId);
		// A null row means no gate has that id, so conversion is skipped and the method returns
		// null.
		if (gateRow != null) {
			gate = gateRow.toDataObject();
		}
		LOG.logFinerExiting(methodName, gate);
		return gate;
	}
}
