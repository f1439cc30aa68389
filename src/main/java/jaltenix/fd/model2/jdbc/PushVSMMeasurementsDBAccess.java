/*
 * Moves queued measurement state rows to InfluxDB and then clears or flags them in the state
 * table. push reads one page of state rows for a measurement, either pending ones or failed ones
 * still under the retry limit. It asks the subclass for the data rows belonging to those ids and
 * formats each with the subclass's buildLineProtocol. It writes the result through a REST client
 * that is built once per instance. Written rows are deleted, rows whose write failed are marked
 * failed with their retry count raised, and the response tells the caller whether a full page was
 * read and whether anything failed.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PushVSMMeasurementsResponse;
import jaltenix.fd.services.vsm.rest.VSMRESTClient;
import jaltenix.fd.services.vsm.util.InfluxDBConfiguration;
import jaltenix.ff.common.core.exceptions.FlexRestException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PushVSMMeasurementsDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = PushVSMMeasurementsDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Page size for reading state rows; a page that comes back with exactly this many rows makes
     * push report that more may remain.
     */
    protected final static int BATCH_SIZE = 200;

    /**
     * Failed rows are selected for retry only while their retry count is at most this value, so a
     * row whose count has passed it is no longer picked up.
     */
    protected final static int MAX_RETRY_COUNT = 24;

    protected final static String BLANK_SPACE = " ";

    public PushVSMMeasurementsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    public abstract String buildLineProtocol(final FlexDBQueryResultRow pRow);

    public abstract Map<Long, List<FlexDBQueryResultRow>> queryMeasurementData(List<Long> pPrimaryKeys)
            throws SQLException;

    private VSMRESTClient mRestClient;

    /**
     * Built on first use from the shared InfluxDB configuration and the admin token credential;
     * later calls on the same instance reuse it.
     */
    private VSMRESTClient getRestClient() throws SQLException {
        if (mRestClient == null) {
            InfluxDBConfiguration config = InfluxDBConfiguration.singleton();

            String token = new CredentialDBAccess(super.getTransaction()).
                    getCredentialValueByName("FD_INFLUXDB_ADMIN_TOKEN");
            mRestClient = new VSMRESTClient(config.getInfluxDBUrl(),
                    config.getInfluxDBBucket(), config.getInfluxDBOrg(), token);
        }
        return mRestClient;
    }

    /**
     * Selects by measurement name and the Y/N failed flag, adds the retry cap only for failed
     * reads, and sorts newest id first so the single page of BATCH_SIZE rows holds the latest
     * entries. The result is keyed by state row id, and the HashMap does not keep that order.
     */
    private Map<Long, VsmMeasurementStateDBRow> readRows(InfluxDBMeasurementEnum pMeasurementEnum, boolean pFailed) throws SQLException {
        final String methodName = "readRows";
        LOG.logFinerEntering(methodName, pMeasurementEnum, pFailed);

        Map<Long, VsmMeasurementStateDBRow> map = new HashMap<>();

        final FlexDBQueryCriteria queryCriteria =
                VsmMeasurementStateDBRow.getTableDef().createQueryCriteria();
        queryCriteria.andEqual(VsmMeasurementStateDBRow.MEASUREMENTNAME_INDEX, pMeasurementEnum.getMeasurementName());
        queryCriteria.andEqual(VsmMeasurementStateDBRow.ISFAILED_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pFailed));
        if (pFailed) {
            queryCriteria.andLE(VsmMeasurementStateDBRow.RETRYCOUNT_INDEX, MAX_RETRY_COUNT);
        }

        FlexDBOrderByCriteria orderByCriteria = VsmMeasurementStateDBRow.getTableDef().createOrderByCriteria();
        orderByCriteria.descending(VsmMeasurementStateDBRow.ID_INDEX);

        final List<VsmMeasurementStateDBRow> rows =
                VsmMeasurementStateDBRow.getTableDef().selectAll(
                        getTransaction(), queryCriteria, orderByCriteria, new FlexPageInput(BATCH_SIZE, 0));
        for (final VsmMeasurementStateDBRow row : rows) {
            map.put(row.getId(), row);
        }
        LOG.logFinerExiting(methodName, map);
        return map;
    }

    /**
     * Deletes through the inherited batchDelete in chunks of 1000; an empty list makes no database
     * call.
     */
    private void batchDeleteMeasurements(List<VsmMeasurementStateDBRow> pRows) throws SQLException {
        final String methodName = "batchDeleteMeasurements";
        LOG.logFinerEntering(methodName, pRows);

        if (pRows.size() > 0) {
            LOG.logInfo(methodName, "Deleting {0} rows from VSM_MEASUREMENT_STATE", pRows.size());

            int batchSize = 1_000;
            batchDelete(pRows, batchSize);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Sets the failed flag and adds one to the retry count in memory (for example 3 becomes 4),
     * then saves the rows through batchUpdate in chunks of 1000.
     */
    private void markFailed(List<VsmMeasurementStateDBRow> pRows) throws SQLException {
        final String methodName = "markFailed";
        LOG.logFinerEntering(methodName, pRows);

        if (pRows.size() > 0) {
            for (VsmMeasurementStateDBRow row : pRows) {
                row.setIsFailed("Y");
                row.setRetryCount(row.getRetryCount() + 1L);
            }

            int batchSize = 1_000;
            batchUpdate(pRows, batchSize);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Joins the lines built for one state row, changing the timestamps of points that share a
     * measurement, tag set and timestamp so they stay distinct points. A normal push starts each
     * key's counter at 0, so the second match gets ts+1 and the third ts+2. A retry starts at 200,
     * so the second match gets ts+201, keeping retried points clear of offsets used earlier. The
     * first occurrence always keeps its own timestamp.
     */
    private String buildLineProtocolBatch(final List<FlexDBQueryResultRow> pResultRows, boolean pRetryPush) {
        final String methodName = "buildLineProtocolBatch";
        LOG.logFinestEntering(methodName, pResultRows, pRetryPush);

        List<String> recordsList = new ArrayList<>();

        //index map to track timestamp index
        Map<String, Integer> indexMap = new HashMap<>();
        int indexStart = pRetryPush ? 200 : 0;
        for (final FlexDBQueryResultRow data : pResultRows) {
            String record = buildLineProtocol(data);
            // Splits only on spaces not preceded by a backslash, so escaped spaces inside tag
            // values stay inside part 0. Part 2 must hold the timestamp.
            String[] recordComponents = record.split("(?<!\\\\) ");
            final String timeStampStr = recordComponents[2];

            //get the key for the index map
            String recordMetadata = recordComponents[0] + " " + timeStampStr;

            //if data duplicate then increment the timestamp
            if (indexMap.containsKey(recordMetadata)) {
                indexMap.put(recordMetadata, indexMap.get(recordMetadata) + 1);
                record = record.replace(timeStampStr, (Long.valueOf(timeStampStr) + indexMap.get(recordMetadata)) + "");
            } else {
                //start with an offset when retrying failed data
                indexMap.put(recordMetadata, indexStart);
            }

            recordsList.add(record);
        }

        String records = String.join("\n", recordsList);

        LOG.logFinestExiting(methodName, records);
        return records;
    }

    /**
     * Pushes one page for the measurement; pRetryPush chooses between re-sending failed rows one
     * at a time and sending pending rows as one combined write.
     */
    public PushVSMMeasurementsResponse push(final InfluxDBMeasurementEnum pMeasurement, boolean pRetryPush) throws SQLException {
        final String methodName = "push";
        LOG.logFinerEntering(methodName, pMeasurement, pRetryPush);

        PushVSMMeasurementsResponse res = new PushVSMMeasurementsResponse();
        boolean more = false;

        final Map<Long, VsmMeasurementStateDBRow> measurementRowsMap =
                readRows(pMeasurement, pRetryPush);

        // No rows to handle: nothing is queried, written, updated or deleted, and hasMore is
        // false.
        if (FlexCommonUtils.isEmpty(measurementRowsMap)) {
            res.setHasMore(more);
            LOG.logFinerExiting(methodName, res);
            return res;
        }
        // A full page means more rows may be waiting, so the caller can call again.
        if (measurementRowsMap.size() == BATCH_SIZE) {
            more = true;
        }

        List<Long> primaryKeys = new ArrayList<>(measurementRowsMap.keySet());

        //query measurement data for the state rows
        Map<Long, List<FlexDBQueryResultRow>> resultRowsMap = queryMeasurementData(primaryKeys);

        Map<Long, VsmMeasurementStateDBRow> success = new HashMap<>();
        Map<Long, VsmMeasurementStateDBRow> failed = new HashMap<>();

        // Retry path: each state row is written on its own, so one bad row does not fail the rest.
        // A row counts as a success before its write, and a row with no data rows is therefore
        // deleted.
        if (pRetryPush) {
            for (Map.Entry<Long, VsmMeasurementStateDBRow> entry : measurementRowsMap.entrySet()) {
                success.put(entry.getKey(), entry.getValue());

                List<FlexDBQueryResultRow> resultRows = resultRowsMap.get(entry.getKey());

                if (FlexCommonUtils.isNotEmpty(resultRows)) {
                    try {
                        LOG.logFine(methodName, "Push measurement to InfluxDB for Id {0}", entry.getKey());
                        String workflowExecutionBatch = buildLineProtocolBatch(resultRows, pRetryPush);
                        getRestClient().writeDataToBucket(workflowExecutionBatch.trim());
                    } catch (Exception ex) {
                        LOG.logWarning(methodName, "Failed send measurement to InfluxDB for Id " + entry.getKey(), ex);

                        boolean ignore = false;
                        if (ex instanceof FlexRestException) {
                            FlexRestException fre = (FlexRestException) ex;
                            if (fre.getHttpResponse() != null) {
                                // A 422 response leaves the row in success, so it is deleted
                                // rather than retried again.
                                if (fre.getHttpResponse().getStatusCode() == 422) {
                                    ignore = true;
                                }
                            }
                        }

                        if (ignore) {
                            LOG.logInfo(methodName, "Ignoring 422 when retrying as this indicates point beyond retention policy.");
                            continue;
                        }

                        // Any other failure moves the row from success to failed.
                        success.remove(entry.getKey());
                        failed.put(entry.getKey(), entry.getValue());

                        // Breaking here skips the remaining rows. They were never put in success
                        // or failed, so they are left unchanged for a later run.
                        if (ex.getMessage() != null && ex.getMessage().toUpperCase().contains("INTERNAL ERROR")) {
                            LOG.logWarning(methodName, "INTERNAL ERROR during push to InfluxDB, pause retry process.");
                            break;
                        }

                        if (ex.getMessage() != null && ex.getMessage().toUpperCase().contains("UNAUTHORIZED ACCESS")) {
                            LOG.logWarning(methodName, "unauthorized access during push to InfluxDB, pause retry process.");
                            break;
                        }
                    }
                }
            }
        } else {
            // Normal path: all data lines go out in one write, so a single failure marks every row
            // in the page as failed. Rows with no data are still counted as successes and deleted.
            String batchLineProtocol = "";
            for (Map.Entry<Long, VsmMeasurementStateDBRow> entry : measurementRowsMap.entrySet()) {
                List<FlexDBQueryResultRow> resultRows = resultRowsMap.get(entry.getKey());

                if (resultRows != null) {
                    LOG.logFine(methodName, "Adding record to batch measurement for Id {0}", entry.getKey());

                    String workflowExecutionBatch = buildLineProtocolBatch(resultRows, pRetryPush);
                    batchLineProtocol = batchLineProtocol + workflowExecutionBatch + "\n";
                }
            }
            try {
                // If no row had data, nothing is sent, but every row is still deleted as a
                // success.
                if (FlexCommonUtils.isNotEmpty(batchLineProtocol)) {
                    getRestClient().writeDataToBucket(batchLineProtocol.trim());
                }
                success.putAll(measurementRowsMap);
            } catch (Exception ex) {
                LOG.logWarning(methodName, "Failed send batch write to InfluxDB for " + pMeasurement.getMeasurementName(), ex);
                failed.putAll(measurementRowsMap);
            }
        }

        // Failed rows are updated before successful ones are deleted; the two sets never share an
        // id.
        markFailed(new ArrayList<>(failed.values()));

        batchDeleteMeasurements(new ArrayList<>(success.values()));

        if (pRetryPush) {
            LOG.logInfo(methodName, "Retry VSM measurement result for {0} - Success {1} and Failed {2}",
                    pMeasurement.getMeasurementName(), success.size(), failed.size());
        } else {
            LOG.logInfo(methodName, "Push VSM measurement result for {0} - Success {1} and Failed {2}",
                    pMeasurement.getMeasurementName(), success.size(), failed.size());
        }

        res.setHasMore(more);
        // Error is set only when at least one row was marked failed; retry rows skipped after a
        // break do not count.
        res.setError(failed.size() > 0);
        LOG.logFinerExiting(methodName, res);
        return res;
    }

    /**
     * Escapes commas, equals signs and spaces with a backslash for line protocol tag values. For
     * example "a b,c" becomes "a\ b\,c"; null is returned unchanged.
     */
    protected String escapeSpecialCharacters(final String pValue) {
        if (pValue == null) {
            return pValue;
        }

        String value = pValue.replace(",", "\\,");
        value = value.replace("=", "\\=");
        value = value.replace(" ", "\\ ");

        return value;
    }

}
