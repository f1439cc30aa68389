/*
 * Loads one pipeline stage step by primary key through the transaction given at construction,
 * returning null for an unknown id. When the step has data rows, it rebuilds the step data from
 * those chunks before returning it.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDBRow;
import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDataDBRow;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DB Access Methods for {@link PipelineStageStepDBRow}
 */
public class PipelineStageStepDBAccess extends AbstractDBAccess {
	private final static String			CLZ_NAM	= PipelineStageStepDBAccess.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineStageStepDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	public PipelineStageStepDataObject getPipelineStageStepById(Long pPipelineStageStepId) throws SQLException {
		String methodName = "getPipelineStageStepById";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineStageStepId});
		PipelineStageStepDataObject step = null;
		PipelineStageStepDBRow stepRow = PipelineStageStepDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPipelineStageStepId);
		if (stepRow != null) {
			step = stepRow.toDataObject();
			List<PipelineStageStepDataDBRow> dataRows = stepRow.getPipelineStageStepDataDBRows();
			// With no data rows, the step data stays as toDataObject left it.
			if (FlexCommonUtils.isNotEmpty(dataRows)) {
				// Each chunk is keyed by its sequence number. If two rows share a number, only the
				// later one in the list is kept.
				Map<Integer, String> intermediateMap = new HashMap<>();
				for (PipelineStageStepDataDBRow dataDbRow : dataRows) {
					intermediateMap.put(dataDbRow.getSequenceNumber(), dataDbRow.getStepData());
				}

				// The sequence numbers reach buildStringFromChunks as map keys, and the joined
				// string replaces the step's data.
				String value = FlexCommonUtils.buildStringFromChunks(intermediateMap);
				step.setStepData(value);
			}

		}
		LOG.logFinerExiting(methodName, step);
		return step;
	}
}
