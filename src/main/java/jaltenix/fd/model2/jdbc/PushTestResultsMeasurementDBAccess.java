/*
 * Turns test result rows into InfluxDB line-protocol records. queryMeasurementData fetches rows
 * for a batch of workflow execution ids and groups them by that id. buildLineProtocol writes each
 * row with test identity tags, a single duration field and the end time as timestamp.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMTestResultsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMTestResultsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMTestResultsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTestResultsMeasurementDBAccess extends PushVSMMeasurementsDBAccess {

	private static final String CLZ_NAM = PushTestResultsMeasurementDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	// ========================= CONSTRUCTORS =========================
	public PushTestResultsMeasurementDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Expects a VSMTestResultsQueryResultRow; another row type fails the cast.
	 */
	@Override
	public String buildLineProtocol (FlexDBQueryResultRow pRow){
		final String methodName = "buildLineProtocol";
		LOG.logFinestEntering(methodName, pRow);

		VSMTestResultsQueryResultRow data = (VSMTestResultsQueryResultRow) pRow;
		StringBuilder lineProtocolSB = new StringBuilder(InfluxDBMeasurementEnum.TESTRESULTS.getMeasurementName());

		lineProtocolSB.append(",").append("environmentId=").append(data.getEnvironmentId() == null ? "NULL_ENV" : data.getEnvironmentId().toString());
		lineProtocolSB.append(",").append("instanceId=").append(data.getInstanceId() == null ? "NULL_INST" : data.getInstanceId().toString());
		lineProtocolSB.append(",").append("projectId=").append(data.getProjectId() == null ? "NULL_PROJ" : data.getProjectId().toString());
		// Text tags that are null or empty become NULL_ placeholders, such as NULL_TEST_CASE_NAME,
		// and the rest are escaped; status is converted with toString first.
		lineProtocolSB.append(",").append("status=").append(FlexCommonUtils.isEmpty(data.getStatus()) ? "NULL_STATUS" : escapeSpecialCharacters(data.getStatus().toString()));
		lineProtocolSB.append(",").append("testCaseName=").append(FlexCommonUtils.isEmpty(data.getTestCaseName()) ? "NULL_TEST_CASE_NAME" : escapeSpecialCharacters(data.getTestCaseName()));
		lineProtocolSB.append(",").append("testingToolName=").append(FlexCommonUtils.isEmpty(data.getToolName()) ? "NULL_TESTING_TOOL_NAME" : escapeSpecialCharacters(data.getToolName()));
		lineProtocolSB.append(",").append("testSuiteName=").append(FlexCommonUtils.isEmpty(data.getTestSuiteName()) ? "NULL_TEST_SUITE_NAME" : escapeSpecialCharacters(data.getTestSuiteName()));

		// The timestamp uses endTime or, when that is null, updatedOn, so one of them must be set.
		Long endTimeMillis = data.getEndTime() == null ? data.getUpdatedOn().getTime() : data.getEndTime().getTime();
		// Duration is read from the row rather than computed from start and end times; a null
		// duration is written as 0, and a stored 350 gives duration=350.
		Long duration = data.getDuration() == null ? 0L : data.getDuration().longValue();

		lineProtocolSB.append(" ").append("duration=").append(duration);

		lineProtocolSB.append(" ").append(endTimeMillis);

		String line = lineProtocolSB.toString();
		LOG.logFinestExiting(methodName, line);
		return line;

	}

	/**
	 * Runs one IN query on the workflow execution id column; each execution id maps to all its
	 * test rows in query order, and ids without rows are left out.
	 */
	@Override
	public Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData (List<Long> pPrimaryKeys) throws SQLException{
		final String methodName = "queryMeasurementData";

		LOG.logFinestEntering(methodName, pPrimaryKeys);

		VSMTestResultsQuery query = new VSMTestResultsQuery();

		List<VSMTestResultsQueryExtResultRow> queryResult = query.selectIN(getTransaction(), VSMTestResultsQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pPrimaryKeys);

		Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = new HashMap<>();

		for (FlexDBQueryResultRow r : queryResult) {
			VSMTestResultsQueryResultRow row = (VSMTestResultsQueryResultRow) r;

			List<FlexDBQueryResultRow> byId = resultRowsMap.getOrDefault(row.getWorkflowExecutionId(), new ArrayList<>());
			byId.add(row);

			// The put stores a list newly created by getOrDefault; with rows for ids 4, 5, 4 the
			// map holds {4=[first, third], 5=[second]}.
			resultRowsMap.put(row.getWorkflowExecutionId(), byId);
		}

		LOG.logFinestExiting(methodName, resultRowsMap);
		return resultRowsMap;
	}
}
