/*
 * Turns work item lead-time rows into InfluxDB line-protocol records. queryMeasurementData fetches
 * rows for a batch of workflow execution ids and groups them by that id. buildLineProtocol writes
 * each row as one line whose only field is the duration from work item creation to end time.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkItemLeadTimeQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkItemLeadTimeQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMWorkItemLeadTimeQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushIssueLeadTimeMeasurementDBAccess extends PushVSMMeasurementsDBAccess {

	private static final String CLZ_NAM = PushIssueLeadTimeMeasurementDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	// ========================= CONSTRUCTORS =========================
	public PushIssueLeadTimeMeasurementDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Expects a VSMWorkItemLeadTimeQueryResultRow; a row of another type fails the cast.
	 */
	@Override
	public String buildLineProtocol (FlexDBQueryResultRow pRow){
		final String methodName = "buildLineProtocol";
		LOG.logFinestEntering(methodName, pRow);

		VSMWorkItemLeadTimeQueryResultRow data = (VSMWorkItemLeadTimeQueryResultRow) pRow;
		StringBuilder lineProtocolSB = new StringBuilder(InfluxDBMeasurementEnum.WORKITEMLEADTIME.getMeasurementName());

		lineProtocolSB.append(",").append("environmentId=").append(data.getEnvironmentId() == null ? "NULL_ENV" : data.getEnvironmentId().toString());
		lineProtocolSB.append(",").append("instanceId=").append(data.getInstanceId() == null ? "NULL_INST" : data.getInstanceId().toString());
		// issueType is replaced by its placeholder only when null, not when empty, and it is the
		// one tag passed through escapeSpecialCharacters; the id tags use toString.
		lineProtocolSB.append(",").append("issueType=").append(data.getType() == null ? "NULL_ISSUE_TYPE" : escapeSpecialCharacters(data.getType()));
		lineProtocolSB.append(",").append("itsIssueId=").append(data.getWorkItemId() == null ? "NULL_ISSUE_ID" : data.getWorkItemId().toString());
		lineProtocolSB.append(",").append("projectId=").append(data.getProjectId() == null ? "NULL_PROJ" : data.getProjectId().toString());
		lineProtocolSB.append(",").append("releaseDefinitionId=").append(data.getRelDefinitionId() == null ? "NULL_REL" : data.getRelDefinitionId().toString());

		// When endTime is absent updatedOn is used instead, so at least one of them must be set.
		Long endTimeMillis = data.getEndTime() == null ? data.getUpdatedOn().getTime() : data.getEndTime().getTime();

		// The start is always the work item's creation time, with no fallback, so
		// workItemCreatedOn must be non-null; created at 2000 and ended at 9000 gives
		// duration=7000 and timestamp 9000.
		lineProtocolSB.append(" ").append("duration=").append(endTimeMillis - data.getWorkItemCreatedOn().getTime());

		lineProtocolSB.append(" ").append(endTimeMillis);

		String line = lineProtocolSB.toString();
		LOG.logFinestExiting(methodName, line);
		return line;
	}

	/**
	 * Groups the rows of one IN query on the workflow execution id column by that id; an execution
	 * id that matches nothing has no map entry.
	 */
	@Override
	public Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData (List<Long> pPrimaryKeys) throws SQLException{
		final String methodName = "queryMeasurementData";

		LOG.logFinestEntering(methodName, pPrimaryKeys);

		VSMWorkItemLeadTimeQuery query = new VSMWorkItemLeadTimeQuery();

		List<VSMWorkItemLeadTimeQueryExtResultRow> queryResult = query.selectIN(getTransaction(), VSMWorkItemLeadTimeQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pPrimaryKeys);

		Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = new HashMap<>();

		for (FlexDBQueryResultRow r : queryResult) {
			VSMWorkItemLeadTimeQueryResultRow row = (VSMWorkItemLeadTimeQueryResultRow) r;

			// getOrDefault does not insert the new list, which is why the put below is needed;
			// rows keep query order within each list.
			List<FlexDBQueryResultRow> byId = resultRowsMap.getOrDefault(row.getWorkflowExecutionId(), new ArrayList<>());
			byId.add(row);

			resultRowsMap.put(row.getWorkflowExecutionId(), byId);
		}

		LOG.logFinestExiting(methodName, resultRowsMap);
		return resultRowsMap;
	}
}
