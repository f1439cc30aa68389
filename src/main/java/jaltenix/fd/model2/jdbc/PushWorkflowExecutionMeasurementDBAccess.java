/*
 * Supplies the workflow-execution part of the push. queryMeasurementData loads execution rows
 * whose workflow execution id matches the state row ids and groups them by that id.
 * buildLineProtocol turns each row into one line: the measurement name with tags, a duration field
 * and the end time as the timestamp. The base class splits that line on unescaped spaces and
 * treats the third part as the timestamp.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkflowExecutionQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkflowExecutionQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushWorkflowExecutionMeasurementDBAccess extends PushVSMMeasurementsDBAccess {
	private static final String CLZ_NAM = PushWorkflowExecutionMeasurementDBAccess.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public PushWorkflowExecutionMeasurementDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	@Override
	public String buildLineProtocol(final FlexDBQueryResultRow pRow) {
		final String methodName = "buildLineProtocol";
		LOG.logFinestEntering(methodName,(Object) pRow);

		VSMWorkflowExecutionQueryResultRow data = (VSMWorkflowExecutionQueryResultRow) pRow;
		StringBuilder lineProtocolSB = new StringBuilder(InfluxDBMeasurementEnum.WORKFLOWEXECUTION.getMeasurementName());
		lineProtocolSB.append(",").append("environmentId").append("=").
						append(data.getEnvironmentId() == null? "NULL_ENV": data.getEnvironmentId().toString());
		lineProtocolSB.append(",").append("executionStatus").append("=").
						append(FlexCommonUtils.isEmpty(data.getExecutionStatus())? "NULL_EXE_STATUS" : escapeSpecialCharacters(data.getExecutionStatus()));
		lineProtocolSB.append(",").append("instanceId").append("=").
						append(data.getInstanceId() == null? "NULL_INST": data.getInstanceId().toString());
		lineProtocolSB.append(",").append("projectId").append("=").
						append(data.getProjectId() == null? "NULL_PROJ": data.getProjectId().toString());
		lineProtocolSB.append(",").append("releaseDefinitionId").append("=").
						append(data.getRelDefinitionId() == null? "NULL_REL": data.getRelDefinitionId().toString());
		lineProtocolSB.append(",").append("workflowRequestId").append("=").
						append(data.getWorkflowRequestId() == null? "NULL_REQ": data.getWorkflowRequestId().toString());
		lineProtocolSB.append(",").append("workflowType").append("=").
						append(FlexCommonUtils.isEmpty(data.getWorkflowType())? "NULL_WF_TYPE" : escapeSpecialCharacters(data.getWorkflowType()));

		// A missing end time falls back to updatedOn and a missing start time to createdOn. For
		// example, start 1000 and end 4500 give "duration=3500" with timestamp 4500.
		long endTimeMillis = data.getEndTime() == null ? data.getUpdatedOn().getTime() : data.getEndTime().getTime();
		long startTimeMillis = data.getStartTime() == null ? data.getCreatedOn().getTime() :  data.getStartTime().getTime();

		lineProtocolSB.append(" ").append("duration").append("=").append(endTimeMillis - startTimeMillis);
		// This space-separated timestamp becomes part 2 when the base class splits the line, and
		// the base class bumps it for duplicates.
		lineProtocolSB.append(" ").append(endTimeMillis);
		String line = lineProtocolSB.toString();

		LOG.logFinestExiting(methodName, line);
		return line;
	}

	@Override
	public Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData(List<Long> pPrimaryKeys) throws SQLException {
		final String methodName = "queryMeasurementData";
		LOG.logFinestEntering(methodName, pPrimaryKeys);

		VSMWorkflowExecutionQuery query = new VSMWorkflowExecutionQuery();

		List<VSMWorkflowExecutionQueryExtResultRow> queryResult = query.selectIN(getTransaction(),
						VSMWorkflowExecutionQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pPrimaryKeys);

		Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = new HashMap<>();

		for(final FlexDBQueryResultRow r: queryResult) {
			final VSMWorkflowExecutionQueryResultRow row = (VSMWorkflowExecutionQueryResultRow)r;
			List<FlexDBQueryResultRow> byId = resultRowsMap.getOrDefault(row.getWorkflowExecutionId(), new ArrayList<>());
			byId.add(row);
			resultRowsMap.put(row.getWorkflowExecutionId(), byId);
		}

		LOG.logFinestExiting(methodName, resultRowsMap);
		return resultRowsMap;
	}

}
