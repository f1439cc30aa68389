/*
 * Reads, writes and bulk-loads named groups of database properties, where each property row
 * carries metadata and its value is stored as chunked child rows. loadDBProperties rebuilds each
 * value from its chunks and decrypts it, returning a plain key-to-value map, while getByName,
 * create and update work with DbProperties objects built by toDbProperties. The read paths go
 * through readDBRows, which loads the property rows ordered by sequence number and then their
 * joined value rows. createOrUpdateDBPropertiesData syncs one property group from a CSV file and
 * inactivates stored keys the file leaves out. All work uses the transaction passed to the
 * constructor.
 */
package jaltenix.ff.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.AbstractDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.dbproperties.DBPropertiesDataQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dbproperties.DBPropertiesDataQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.Encryption;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDBRow;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDataDBRow;
import jaltenix.ff.model2.pojo.DbProperties;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DBPropertiesDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = DBPropertiesDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public DBPropertiesDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns an empty map when the name has no rows. Encrypted values come back decrypted, so
     * callers get readable values.
     */
    public Map<String, String> loadDBProperties(final String pDBPropertiesName) throws SQLException {
        final String methodName = "loadDBProperties";
        LOG.logFinestEntering(methodName, pDBPropertiesName);

        final Map<String, String> result = new HashMap<>();
        // Maps each encrypted key to its row id as text (id 42 becomes "42"), and that text is
        // used as the decryption key below.
        final Map<String, String> encryptMap = new HashMap<>();

        final DBPropertiesDataQuery query = new DBPropertiesDataQuery();
        query.setBindDbPropertiesName(pDBPropertiesName);
        final List<DBPropertiesDataQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        int rowCounter = 0;
        // Groups value chunks per property key by sequence number. A repeated key and sequence
        // pair keeps only the last value read.
        Map<String, Map<Integer, String>> intermediateMap = new HashMap<String, Map<Integer, String>>();
        for (DBPropertiesDataQueryResultRow row : rows) {
            rowCounter++;
            final String key = row.getDbPropertiesKey();
            final String value = row.getDbPropertiesValue();
            // Only the exact string "Y" marks a key as encrypted; any other value leaves it in
            // plain text.
            if ("Y".equals(row.getIsEncrypted())) {
                encryptMap.put(key, row.getDbPropertiesId() + "");
            }
            final int sequence = row.getSequenceNumber();

            Map<Integer, String> forKey = intermediateMap.get(key);
            if (forKey == null) {
                forKey = new HashMap<Integer, String>();
                intermediateMap.put(key, forKey);
            }
            forKey.put(sequence, value);
        }
        LOG.logFinest(methodName, "Found {0} Rows for {1}.", rowCounter, pDBPropertiesName);

        final Iterator<String> allKeys = intermediateMap.keySet().iterator();
        while (allKeys.hasNext()) {
            final String key = allKeys.next();
            // For key "url" with rows (1, "abc") and (2, "def"), the chunk map passed here is
            // {1=abc, 2=def}.
            final String value = FlexCommonUtils.buildStringFromChunks(intermediateMap.get(key));
            final String encryptionKey = encryptMap.get(key);
            // Decryption runs only after the whole value is rebuilt, because the stored chunks are
            // pieces of one encrypted string.
            if (encryptionKey != null) {
                final String encryptedValue = new Encryption(encryptionKey).decrypt(value);
                result.put(key, encryptedValue);
            } else {
                result.put(key, value);
            }
        }
        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Only active rows are read, and null is returned when the name has no active rows.
     * pMaskEncryptedValues is unboxed in toDbProperties, so it must not be null.
     */
    public DbProperties getByName(final String pName, final Boolean pMaskEncryptedValues) throws SQLException {
        final String methodName = "getByName";
        LOG.logFinestEntering(methodName, pName, pMaskEncryptedValues);

        final List<DbPropertiesDBRow> propertyRows = readDBRows(pName, true);
        final DbProperties result = toDbProperties(pName, propertyRows, pMaskEncryptedValues);

        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Returns null for an empty row list rather than an empty DbProperties, and callers pass that
     * null on. Child value rows must already be loaded on each row, either by readDBRows or by
     * manageDbPropertiesValue.
     */
    private DbProperties toDbProperties(final String pName, final List<DbPropertiesDBRow> pPropertyRows,
            final Boolean pMaskEncryptedValues) throws SQLException {
        DbProperties result = null;
        if (pPropertyRows.size() > 0) {
            result = new DbProperties();
            result.setDbPropertiesName(pName);
            for (DbPropertiesDBRow propertyRow : pPropertyRows) {
                final DbPropertiesDataObject dobj = propertyRow.toDataObject();
                result.getProperties().add(dobj);
                // A row with no value rows keeps whatever value toDataObject gave it and gets no
                // value audit fields.
                if (isNotEmpty(propertyRow.getDbPropertiesDataDBRows())) {
                    final GetWholeValueFromChunkedRows<DbPropertiesDataDBRow> util = new GetWholeValueFromChunkedRows<>();
                    util.setChunkedRows(propertyRow.getDbPropertiesDataDBRows());
                    // When masking, encrypted values are replaced by a fixed mask, so the stored
                    // text never reaches the caller; the update audit fields are still filled in.
                    if (pMaskEncryptedValues && dobj.getIsEncrypted()) {
                        dobj.setDbPropertiesValue("*****");
                    } else {
                        dobj.setDbPropertiesValue(util.toWholeValue());
                    }
                    // The value's updated-on and updated-by are taken from its chunk rows rather
                    // than from the property row.
                    dobj.setValueUpdatedOn(latestUpdatedOn(propertyRow.getDbPropertiesDataDBRows()));
                    dobj.setValueUpdatedBy(latestUpdatedBy(propertyRow.getDbPropertiesDataDBRows()));
                }
            }
        }
        return result;
    }

    /**
     * pCheckForIsActive set to false also returns inactive rows. Rows come back in ascending
     * sequence number order.
     */
    private List<DbPropertiesDBRow> readDBRows(final String pName, final Boolean pCheckForIsActive)
            throws SQLException {
        final FlexDBQueryCriteria criteria = DbPropertiesDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(DbPropertiesDBRow.DBPROPERTIESNAME_INDEX, pName);
        if (pCheckForIsActive) {
            criteria.andEqual(DbPropertiesDBRow.ISACTIVE_INDEX, "Y");
        }
        final FlexDBOrderByCriteria orderCriteria = DbPropertiesDBRow.getTableDef().createOrderByCriteria();
        orderCriteria.ascending(DbPropertiesDBRow.SEQUENCENUMBER_INDEX);

        final List<DbPropertiesDBRow> propertyRows = DbPropertiesDBRow.getTableDef().selectAll(getTransaction(),
                criteria, orderCriteria);
        // The join definition is taken from the first row, so the child read must be skipped for
        // an empty list.
        if (propertyRows.size() > 0) {
            final ReadJoinedDBRows readChildrenRows = new ReadJoinedDBRows<>(getTransaction(), propertyRows,
                    propertyRows.get(0).getDbPropertiesDataJoinDef());
            readChildrenRows.readChildRows();
        }
        return propertyRows;
    }

    /**
     * Each property in the input becomes a new row, whatever id it carries. The result is built
     * from the rows in memory, not read back from the database.
     */
    public DbProperties create(final DbProperties pProperties, final Boolean pMaskEncryptedValues) throws SQLException {
        final String methodName = "create";
        LOG.logFinestEntering(methodName, pMaskEncryptedValues);

        final String name = pProperties.getDbPropertiesName();
        final List<DbPropertiesDBRow> propertyRows = new ArrayList<>();
        for (DbPropertiesDataObject dobj : pProperties.getProperties()) {
            final DbPropertiesDBRow newRow = DbPropertiesDBRow.getTableDef().createNewRow(getTransaction());
            newRow.fromDataObject(dobj);
            // The group name from pProperties overrides any name copied over by fromDataObject.
            newRow.setDbPropertiesName(name);
            // The row is inserted before its value is stored, so the property row exists before
            // its value rows are written.
            newRow.insert(getTransaction());
            newRow.manageDbPropertiesValue(getTransaction(), dobj.getDbPropertiesValue());
            propertyRows.add(newRow);
        }
        final DbProperties result = toDbProperties(name, propertyRows, pMaskEncryptedValues);

        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Properties with an id update the matching stored row. Properties without an id are inserted.
     * Stored rows left out of the input are not changed, but they are still in the returned
     * result.
     */
    public DbProperties update(final DbProperties pProperties, final Boolean pMaskEncryptedValues) throws SQLException {
        final String methodName = "update";
        LOG.logFinestEntering(methodName, pMaskEncryptedValues);

        final String name = pProperties.getDbPropertiesName();
        // -- search with no filter for IsActive flag, so inactive rows are found too
        final List<DbPropertiesDBRow> propertyRows = readDBRows(name, false);

        // -- key the map by id so we can look up the existing ones to update
        final Map<Long, DbPropertiesDBRow> existingRowsMap = toLongPrimaryKeyMap(propertyRows);

        for (DbPropertiesDataObject dobj : pProperties.getProperties()) {
            // A non-null id must belong to a row of this name; otherwise the map lookup gives null
            // and the next call throws.
            if (dobj.getDbPropertiesId() != null) {
                // -- existing dbpropertiesdata row, so update
                final DbPropertiesDBRow existingRow = existingRowsMap.get(dobj.getDbPropertiesId());
                existingRow.fromDataObject(dobj);
                existingRow.setDbPropertiesName(name);
                // manageDbPropertiesValue reports whether the value changed, and that flag goes to
                // update.
                final boolean valueChanged = existingRow.manageDbPropertiesValue(getTransaction(),
                        dobj.getDbPropertiesValue());
                existingRow.update(getTransaction(), valueChanged);
            } else {
                // -- create new dbpropertiesdata row
                final DbPropertiesDBRow newRow = DbPropertiesDBRow.getTableDef().createNewRow(getTransaction());
                newRow.fromDataObject(dobj);
                newRow.insert(getTransaction());
                propertyRows.add(newRow);
                newRow.manageDbPropertiesValue(getTransaction(), dobj.getDbPropertiesValue());
                // The new row is added to the id map, so the map keeps matching propertyRows.
                existingRowsMap.put(newRow.getDbPropertiesId(), newRow);
            }
        }
        // The result includes inactive rows too, since they were read without the IsActive filter.
        final DbProperties result = toDbProperties(name, propertyRows, pMaskEncryptedValues);

        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Look for existing DB Properties rows from CSV file, if not exists create
     * else update. Check for CreateOnly flag here too. Existing rows not in the
     * CSV file are inactivated.
     *
     * @param pCSVFile
     *            the input CSVFile
     * @return list of the DB properties names that were processed
     * @throws SQLException
     *             if we have sql error
     */
    public List<String> createOrUpdateDBPropertiesData(CSVFile pCSVFile) throws SQLException {
        // The CSV file must have at least one row, or the get(0) below throws.
        final String methodName = "createOrUpdateDBPropertiesData";
        LOG.logFinestEntering(methodName, pCSVFile);

        final List<String> propertyNames = new ArrayList<>();
        // The group name is read from the first row only and is used for every row.
        // DB_PROPERTIES_NAME in later rows is ignored, so the returned list has at most one name.
        final String dbPropertiesName = ((CSVRow) pCSVFile.getRows().get(0)).getString("DB_PROPERTIES_NAME");
        // -- existing rows keyed by property key; whatever is left after processing the CSV gets inactivated
        final Map<String, DbPropertiesDBRow> existingRowsMap = new HashMap<>();
        final FlexDBQueryCriteria criteria = DbPropertiesDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(DbPropertiesDBRow.DBPROPERTIESNAME_INDEX, dbPropertiesName);
        // No IsActive filter is applied, so inactive keys are reused and can be reactivated from
        // the CSV. If two stored rows share a key, only the last one read is kept in the map.
        final List<DbPropertiesDBRow> allRows = DbPropertiesDBRow.getTableDef().selectAll(getTransaction(), criteria);
        for (DbPropertiesDBRow row : allRows) {
            existingRowsMap.put(row.getDbPropertiesKey(), row);
        }
        for (CSVRow csvRow : pCSVFile.getRows()) {
            LOG.logFiner(methodName, "Processing row {0}", csvRow);
            if (!propertyNames.contains(dbPropertiesName)) {
                propertyNames.add(dbPropertiesName);
            }

            String propertyKey = csvRow.getString("DB_PROPERTIES_KEY");
            boolean createOnly = csvRow.getBoolean("CREATE_ONLY");
            // Removing the key marks it as seen, so it is not inactivated at the end. A key that
            // appears twice in the CSV finds nothing on its second row, so that row creates a new
            // database row.
            DbPropertiesDBRow dbRow = existingRowsMap.remove(propertyKey);
            if (dbRow == null) {
                LOG.logInfo(methodName, "DB Property row does not exist for {0}- {1}, create it.", dbPropertiesName,
                        propertyKey);
                dbRow = DbPropertiesDBRow.getTableDef().createNewRow(getTransaction());
                dbRow.setDbPropertiesName(dbPropertiesName);
                dbRow.setDbPropertiesKey(propertyKey);
            }
            LOG.logInfo(methodName, "Setting other values for DB Properties row {0}- {1}.", dbPropertiesName,
                    propertyKey);
            // All metadata columns are overwritten from the CSV even for CreateOnly rows. Only the
            // property value is protected.
            dbRow.setSequenceNumber(csvRow.getInteger("SEQUENCE_NUMBER"));
            dbRow.setDescription(csvRow.getString("DESCRIPTION"));
            dbRow.setIsActive(csvRow.getString("IS_ACTIVE"));
            dbRow.setIsRequired(csvRow.getString("IS_REQUIRED"));
            dbRow.setIsEncrypted(csvRow.getString("IS_ENCRYPTED"));
            dbRow.setDataType(csvRow.getString("DATA_TYPE"));
            dbRow.setValidationScript(csvRow.getString("VALIDATION_SCRIPT"));
            dbRow.setValidationMessage(csvRow.getString("VALIDATION_MESSAGE"));
            dbRow.setMinValue(csvRow.getLong("MIN_VALUE"));
            dbRow.setMaxValue(csvRow.getLong("MAX_VALUE"));
            dbRow.setDisplayRows(csvRow.getInteger("DISPLAY_ROWS"));
            dbRow.setDisplayColumns(csvRow.getInteger("DISPLAY_COLUMNS"));
            dbRow.setListData(csvRow.getString("LIST_DATA"));
            dbRow.setDisplayName(csvRow.getString("DISPLAY_NAME"));

            // A new row must be inserted before manageDbPropertiesValue stores its value.
            // CREATE_ONLY does not apply here, since a new row always gets its value.
            if (dbRow.isNew()) {
                // -- create row
                dbRow.insert(getTransaction());

                LOG.logFiner(methodName, "Setting property value for DB Properties row {0}- {1}.", dbPropertiesName,
                        propertyKey);
                dbRow.manageDbPropertiesValue(getTransaction(), csvRow.getString("PROPERTY_VALUE"));
            } else {
                // Metadata is saved before the value check, so CreateOnly rows still get new
                // metadata.
                dbRow.update(getTransaction());

                LOG.logFiner(methodName,
                        "DB Properties row already exists for {0}- {1}, check if we can update it.",
                        dbPropertiesName, propertyKey);

                // -- for CreateOnly rows, skip updating the dbproperties value
                if (!createOnly) {
                    LOG.logFiner(methodName, "Setting property value for DB Properties row {0}- {1}.",
                            dbPropertiesName, propertyKey);
                    dbRow.manageDbPropertiesValue(getTransaction(), csvRow.getString("PROPERTY_VALUE"));
                } else {
                    LOG.logFiner(methodName,
                            "Skipping update for DB Properties value {0}- {1}, as this is CreateOnly row.",
                            dbPropertiesName, propertyKey);
                }
            } // existed
            LOG.logFiner(methodName, "Processed CSV row for {0}- {1}.", dbPropertiesName, propertyKey);
        }

        // Rows still in the map are the stored keys that no CSV row named.
        for (DbPropertiesDBRow dbRow : existingRowsMap.values()) {
            LOG.logInfo(methodName, "Inactivate property key {0} - {1} as it is not part of input CSV file",
                    dbRow.getDbPropertiesName(), dbRow.getDbPropertiesKey());
            // Rows are inactivated rather than deleted, so readDBRows with the IsActive filter, as
            // used by getByName, no longer returns them.
            dbRow.setIsActive("N");
            dbRow.update(getTransaction());
        }

        LOG.logFinestExiting(methodName, propertyNames);
        return propertyNames;
    }
}
