/*
 * Turns security scan result rows into InfluxDB line-protocol records. queryMeasurementData loads
 * rows for a batch of scan result ids and groups them by scan result id, unlike the commit, work
 * item and test measurements in this package, which key by workflow execution id.
 * buildLineProtocol then writes each row with its descriptive tags, a duration field and four
 * severity count fields, timestamped at the scan's end.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMScanResultsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMScanResultsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.vsm.VSMScanResultsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushScanResultsMeasurementDBAccess extends PushVSMMeasurementsDBAccess {

	private static final String CLZ_NAM = PushScanResultsMeasurementDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	// ========================= CONSTRUCTORS =========================
	public PushScanResultsMeasurementDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Expects a VSMScanResultsQueryResultRow; rows of any other type fail the cast.
	 */
	@Override
	public String buildLineProtocol (FlexDBQueryResultRow pRow){
		final String methodName = "buildLineProtocol";
		LOG.logFinestEntering(methodName, pRow);

		VSMScanResultsQueryResultRow data = (VSMScanResultsQueryResultRow) pRow;
		StringBuilder lineProtocolSB = new StringBuilder(InfluxDBMeasurementEnum.SCANRESULTS.getMeasurementName());

		lineProtocolSB.append(",").append("environmentId=").append(data.getEnvironmentId() == null ? "NULL_ENV" : data.getEnvironmentId().toString());
		lineProtocolSB.append(",").append("instanceId=").append(data.getInstanceId() == null ? "NULL_INST" : data.getInstanceId().toString());
		lineProtocolSB.append(",").append("projectId=").append(data.getProjectId() == null ? "NULL_PROJ" : data.getProjectId().toString());
		lineProtocolSB.append(",").append("releaseDefinitionId=").append(data.getRelDefinitionId() == null ? "NULL_REL" : data.getRelDefinitionId().toString());
		// scanStatus and subType are checked with isEmpty and then converted with toString before
		// escaping; a null or empty value becomes its NULL_ placeholder.
		lineProtocolSB.append(",").append("scanStatus=").append(FlexCommonUtils.isEmpty(data.getScanStatus()) ? "NULL_SCAN_STATUS" : escapeSpecialCharacters(data.getScanStatus().toString()));
		lineProtocolSB.append(",").append("subType=").append(FlexCommonUtils.isEmpty(data.getSubType()) ? "NULL_SUB_TYPE" : escapeSpecialCharacters(data.getSubType().toString()));
		lineProtocolSB.append(",").append("type=").append(FlexCommonUtils.isEmpty(data.getType()) ? "NULL_TYPE" : escapeSpecialCharacters(data.getType()));

		// End falls back to updatedOn and start falls back to createdOn, so endTime or updatedOn
		// and startTime or createdOn must be present.
		Long endTimeMillis = data.getEndTime() == null ? data.getUpdatedOn().getTime() : data.getEndTime().getTime();
		Long startTimeMillis = data.getStartTime() == null ? data.getCreatedOn().getTime() : data.getStartTime().getTime();

		// A start of 10000 and an end of 12500 give duration=2500 milliseconds; the severity
		// counts follow in the same comma-separated field set.
		lineProtocolSB.append(" ").append("duration=").append(endTimeMillis - startTimeMillis);

		// A missing count is written as 0 and a present one is cut to an int, so with all four
		// null the fields read criticalCount=0,highCount=0,mediumCount=0,lowCount=0.
		lineProtocolSB.append(",").append("criticalCount=").append(data.getCriticalCount() == null ? 0 : data.getCriticalCount().intValue());
		lineProtocolSB.append(",").append("highCount=").append(data.getHighCount() == null ? 0 : data.getHighCount().intValue());
		lineProtocolSB.append(",").append("mediumCount=").append(data.getMediumCount() == null ? 0 : data.getMediumCount().intValue());
		lineProtocolSB.append(",").append("lowCount=").append(data.getLowCount() == null ? 0 : data.getLowCount().intValue());

		lineProtocolSB.append(" ").append(endTimeMillis);

		String line = lineProtocolSB.toString();
		LOG.logFinestExiting(methodName, line);
		return line;
	}

	/**
	 * Queries with an IN list on the scan result id column; a scan result id with no rows gets no
	 * entry.
	 */
	@Override
	public Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData (List<Long> pPrimaryKeys) throws SQLException{
		final String methodName = "queryMeasurementData";

		LOG.logFinestEntering(methodName, pPrimaryKeys);

		VSMScanResultsQuery query = new VSMScanResultsQuery();

		List<VSMScanResultsQueryExtResultRow> queryResult = query.selectIN(getTransaction(), VSMScanResultsQueryResultRow.SCANRESULTID_INDEX, pPrimaryKeys);

		Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = new HashMap<>();

		for (FlexDBQueryResultRow r : queryResult) {
			VSMScanResultsQueryResultRow row = (VSMScanResultsQueryResultRow) r;

			List<FlexDBQueryResultRow> byId = resultRowsMap.getOrDefault(row.getScanResultId(), new ArrayList<>());
			byId.add(row);

			// Storing the list again registers one newly made by getOrDefault; lists keep the
			// query's row order.
			resultRowsMap.put(row.getScanResultId(), byId);
		}

		LOG.logFinestExiting(methodName, resultRowsMap);
		return resultRowsMap;
	}
}
