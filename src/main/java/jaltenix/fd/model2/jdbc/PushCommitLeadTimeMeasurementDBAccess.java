/*
 * Turns commit lead-time rows into InfluxDB line-protocol records for the inherited push flow.
 * queryMeasurementData loads the rows for a batch of workflow execution ids and groups them by
 * that id. buildLineProtocol then renders each row as one line of measurement name, tags, fields
 * and timestamp. Both methods override hooks of PushVSMMeasurementsDBAccess, which also supplies
 * the transaction and the escapeSpecialCharacters helper.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMCommitLeadTimeQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMCommitLeadTimeQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMCommitLeadTimeQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushCommitLeadTimeMeasurementDBAccess extends PushVSMMeasurementsDBAccess {

	private static final String CLZ_NAM = PushCommitLeadTimeMeasurementDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	// ========================= CONSTRUCTORS =========================
	public PushCommitLeadTimeMeasurementDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Expects a VSMCommitLeadTimeQueryResultRow, as produced by queryMeasurementData; any other
	 * row type fails the cast with ClassCastException.
	 */
	@Override
	public String buildLineProtocol (FlexDBQueryResultRow pRow){
		final String methodName = "buildLineProtocol";
		LOG.logFinestEntering(methodName, pRow);

		VSMCommitLeadTimeQueryResultRow data = (VSMCommitLeadTimeQueryResultRow) pRow;
		StringBuilder lineProtocolSB = new StringBuilder(InfluxDBMeasurementEnum.COMMITLEADTIME.getMeasurementName());

		// Every tag gets a value, so null or empty text and null ids become fixed placeholders
		// such as NULL_COMMIT_USER; text tags are passed through escapeSpecialCharacters, while
		// numeric ids are written with toString.
		lineProtocolSB.append(",").append("commitUser=").append(FlexCommonUtils.isEmpty(data.getCommitUser()) ? "NULL_COMMIT_USER" : escapeSpecialCharacters(data.getCommitUser()));
		lineProtocolSB.append(",").append("environmentId=").append(data.getEnvironmentId() == null ? "NULL_ENV" : data.getEnvironmentId().toString());
		lineProtocolSB.append(",").append("executionStatus=").append(FlexCommonUtils.isEmpty(data.getExecutionStatus()) ? "NULL_EXE_STATUS" : escapeSpecialCharacters(data.getExecutionStatus()));
		lineProtocolSB.append(",").append("instanceId=").append(data.getInstanceId() == null ? "NULL_INST" : data.getInstanceId().toString());
		lineProtocolSB.append(",").append("projectId=").append(data.getProjectId() == null ? "NULL_PROJ" : data.getProjectId().toString());
		lineProtocolSB.append(",").append("releaseDefinitionId=").append(data.getRelDefinitionId() == null ? "NULL_REL" : data.getRelDefinitionId().toString());

		// End falls back to updatedOn and start falls back to createdOn, so each row needs one of
		// endTime or updatedOn and one of commitDate or createdOn.
		Long endTimeMillis = data.getEndTime() == null ? data.getUpdatedOn().getTime() : data.getEndTime().getTime();
		Long startTimeMillis = data.getCommitDate() == null ? data.getCreatedOn().getTime() : data.getCommitDate().getTime();

		// Duration is the gap in epoch milliseconds: a commit at 1000 and an end time of 4500 give
		// duration=3500, and the line then ends with timestamp 4500.
		lineProtocolSB.append(" ").append("duration=").append(endTimeMillis - startTimeMillis);

		// Commit ID is added as a field, not as a tag
		lineProtocolSB.append(",").append("commitId=").append(data.getScmCommitId() == null ? "NULL_COMMIT_ID" : data.getScmCommitId().toString());

		lineProtocolSB.append(" ").append(endTimeMillis);

		String line = lineProtocolSB.toString();
		LOG.logFinestExiting(methodName, line);
		return line;
	}

	/**
	 * Runs one IN query on the workflow execution id column and returns the rows grouped by that
	 * id; ids with no rows are absent from the map rather than mapped to an empty list.
	 */
	@Override
	public Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData (List<Long> pPrimaryKeys) throws SQLException{
		final String methodName = "queryMeasurementData";

		LOG.logFinestEntering(methodName, pPrimaryKeys);

		VSMCommitLeadTimeQuery query = new VSMCommitLeadTimeQuery();

		List<VSMCommitLeadTimeQueryExtResultRow> queryResult = query.selectIN(getTransaction(), VSMCommitLeadTimeQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pPrimaryKeys);

		Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = new HashMap<>();

		for (FlexDBQueryResultRow r : queryResult) {
			VSMCommitLeadTimeQueryResultRow row = (VSMCommitLeadTimeQueryResultRow) r;

			List<FlexDBQueryResultRow> byId = resultRowsMap.getOrDefault(row.getWorkflowExecutionId(), new ArrayList<>());
			byId.add(row);

			// The put is what stores a list newly created by getOrDefault; for rows with ids 7, 7,
			// 9 the map becomes {7=[first, second], 9=[third]}, keeping query order inside each
			// list.
			resultRowsMap.put(row.getWorkflowExecutionId(), byId);
		}

		LOG.logFinestExiting(methodName, resultRowsMap);
		return resultRowsMap;
	}
}
