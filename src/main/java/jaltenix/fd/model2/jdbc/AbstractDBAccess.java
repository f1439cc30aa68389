/*
 * Base for database access classes that run their selects, inserts and batch statements through
 * one FlexDeployAPITransaction given at construction. Rows come from FlexDBTable selects or are
 * built from data objects. Helpers convert rows back to data objects, index them by key, find the
 * latest update, and insert, update or delete them in batches. writeJsonFile exports the rows of
 * one table to a pretty-printed JSON file holding a single "rows" array. The remaining helpers
 * cover in-memory pagination, reading a text file, and looking up the current user and instance
 * names.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteAllByPKBatchStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexInsertAllBatchStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexUpdateAllByPKBatchStatement;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.json.Json;
import javax.json.JsonArrayBuilder;
import javax.json.JsonBuilderFactory;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonWriter;
import javax.json.JsonWriterFactory;
import javax.json.stream.JsonGenerator;

public class AbstractDBAccess {
	
	/**
	 * Transaction passed to every select, insert and batch statement issued here; it is set once
	 * in the constructor and never replaced.
	 */
	private FlexDeployAPITransaction mTransaction;
	
	private static final String CLZ_NAM = AbstractDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	

	public AbstractDBAccess(FlexDeployAPITransaction pTxn) {
		mTransaction = pTxn;
	}
	
	public FlexDeployAPITransaction getTransaction() {
		return mTransaction;
	}
	
	
	protected <T> boolean isNotEmpty(List<T> pRows) {
		return FlexCommonUtils.isNotEmpty(pRows);
	}
	
	protected <T> boolean isEmpty(List<T> pRows) {
		return FlexCommonUtils.isEmpty(pRows);
	}
	
	
	protected boolean isNotEmpty(String pString) {
		return FlexCommonUtils.isNotEmpty(pString);
	}
	
	protected boolean isEmpty(String pString) {
		return FlexCommonUtils.isEmpty(pString);
	}
	
	
	/**
	 * Converts each row with toDataObject and keeps list order; an empty list gives an empty
	 * result.
	 */
	protected <T extends FlexDataObject, S extends FlexDBRow<T, S>> List<T> toDataObjects(List<S> rows) throws SQLException {
		List<T> objects = new ArrayList<T>();
		for(S row : rows) {
			objects.add(row.toDataObject());			
		}
		return objects;
	}
	
	
	/**
	 * Indexes rows by their single Long primary key, reading the table definition from the first
	 * row. A key with no columns, more than one column or a non-Long column raises
	 * FlexDeployFrameworkException. An empty list returns an empty map, and if two rows share an
	 * id the later one replaces the earlier.
	 */
	protected <T extends FlexDataObject, S extends FlexDBRow<T, S>> Map<Long,S> toLongPrimaryKeyMap(List<S> pRows) {
		Map<Long,S> map = new HashMap<Long,S>();
		if (isNotEmpty(pRows)) {
			List<FlexDBColumn> pkColumns = pRows.get(0).getDef().getPrimaryKeyColumns();
			if (pkColumns.isEmpty() || pkColumns.size() > 1 || (!(pkColumns.get(0) instanceof FlexLongDBColumn))) {
				throw new FlexDeployFrameworkException("toPrimaryKeyMap method not supported for " + pRows.get(0).getClass().getSimpleName());
			}
			
			FlexDBColumn pkColumn = pkColumns.get(0);
			Long id = null;
			for(S r : pRows) {
				id = (Long)r.getAttributeValue(pkColumn.getAttributeIndex());
				map.put(id, r);
			}
		}
		return map;
	}
	
	/**
	 * Indexes rows by the value at the given attribute index; a repeated value keeps the last row
	 * for it, and because HashMap allows a null key, rows without a value share one entry.
	 */
	protected <S extends FlexDBRow<?,S>> Map<Serializable,S> toAlternateKeyMap(List<S> pRows, int pAlternateKeyAttributeIndex) {
		Map<Serializable,S> map = new HashMap<Serializable,S>();
		if (isNotEmpty(pRows)) {
			Serializable ak;
			for(S r : pRows) {
				ak = r.getAttributeValue(pAlternateKeyAttributeIndex);				
				map.put(ak, r);
			}
		}
		return map;
	}
	
	
	/**
	 * Returns most recently updated date/time among list of rows or null if list is empty
	 */
	protected <S extends FlexDBRow<?,S>> Timestamp latestUpdatedOn(List<S> pRows) {
		Timestamp latest = null;
		if (isNotEmpty(pRows)) {			
			Timestamp updatedOn;
			for(S r : pRows) {
				updatedOn = (Timestamp)r.getAttributeValue("UpdatedOn");
				if (latest == null || updatedOn.after(latest)) {
					latest = updatedOn;
				}
			}			
		}
		return latest;		
	}
	
	
	/**
	 * Repeats the scan in latestUpdatedOn but carries the UpdatedBy of the current latest row
	 * along with its time; an empty list gives null.
	 */
	protected <T extends FlexDBRow> String latestUpdatedBy(List<T> pRows) {		
		Timestamp latest = null;
		String updatedBy = null;
		if (isNotEmpty(pRows)) {
			Timestamp updatedOn;
			for(T r : pRows) {
				updatedOn = (Timestamp)r.getAttributeValue("UpdatedOn");
				// Strict after means that among rows sharing the latest UpdatedOn, the first one
				// in the list supplies UpdatedBy.
				if (latest == null || updatedOn.after(latest)) {
					latest = updatedOn;
					updatedBy = (String)r.getAttributeValue("UpdatedBy");
				}
			}			
		}
		return updatedBy;		
	}
	
	
	/**
	 * Selects all rows of the table with the given range size and converts each one to its data
	 * object.
	 */
	protected <T extends FlexDataObject, S extends FlexDBRow<T, S>> List<T> selectAll(FlexDBTable<S> pTableDef, int pRangeSize) throws SQLException {
		List<S> rows = pTableDef.selectAll(getTransaction(), pRangeSize);
		List<T> result = new ArrayList<T>();
		for(S row : rows) {
			result.add(row.toDataObject());
		}
		return result;
	}

	/**
	 * Runs one select with the query, order and page inputs, converts the rows with toPojoList and
	 * logs only the result count on exit.
	 */
	public <T extends FlexDataObject, S extends FlexDBRow<T, S>> List<T> getByQueryAndOrderCriteria(FlexDBTable<S> pTable, FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException  {
		final String methodName = "getByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pTable, pQueryCriteria, pOrderByCriteria, pPageInput);
		List<S> rows = pTable.selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);		
		List<T> pojoList = toPojoList(rows);		
		LOG.logFinerExiting(methodName, pojoList.size());
		return pojoList;
	}	
	

	/**
	 * Data-object counterpart of getINRows: same keys and criteria, with each row converted by
	 * toPojoList.
	 */
	public <T extends FlexDataObject, S extends FlexDBRow<T, S>> List<T> getIN(FlexDBTable<S> pTable, int pAttrIndex, List<Long> pKeys) throws SQLException {		
		final String methodName = "getIN";
		LOG.logFinerEntering(methodName, pTable, pAttrIndex, pKeys);
		List<S> rows = getINRows(pTable, pAttrIndex, pKeys);		
		List<T> result = toPojoList(rows);		
		LOG.logFinerExiting(methodName, result.size());
		return result;
	}
	
	/**
	 * Performs SELECT IN using row instances obtained from provided table
	 * @param pTable DB table to select from
	 * @param pAttrIndex column index to build IN operator criteria from
	 * @param pKeys list of keys to pass to IN operator
	 * @return List of DB rows with data satisfying SQL IN criteria
	 * @throws SQLException
	 */
	protected <S extends FlexDBRow<?,S>> List<S> getINRows(FlexDBTable<S> pTable, int pAttrIndex, List<Long> pKeys) throws SQLException {
		// splitList with 900 divides the keys into sublists, and one select runs per sublist;
		// results are appended in sublist order.
		List<List<Long>> splitKeys = FlexDeployCommonUtils.splitList(pKeys, 900);
		List<S> rows = new ArrayList<S>();
		for (List<Long> keys : splitKeys) {
			FlexDBQueryCriteria criteria = pTable.createQueryCriteria();
			// A sublist holding one key uses an equality criterion instead of a one-element IN
			// list.
			if (keys.size() == 1) {
				criteria.andEqual(pAttrIndex, keys.iterator().next());
			} else {
				criteria.andIN(pAttrIndex, keys);
			}
			List<S> selectedRows = pTable.selectAll(mTransaction, criteria);
			rows.addAll(selectedRows);
		}
		return rows;
	}	

	
	/**
	 * The row is created through the transaction, filled from the data object and then inserted;
	 * the row itself is returned, not a data object.
	 */
	public <T extends FlexDataObject, S extends FlexDBRow<T, S>> S createAndInsert(FlexDBTable<S> pTableDef, T pDataObject) throws SQLException  {
		S row = pTableDef.createNewRow(getTransaction());
		row.fromDataObject(pDataObject);			
		row.insert(getTransaction());
		return row;
	}	
	
	
	/**
	 * Hands the whole list and batch size to FlexInsertAllBatchStatement, which decides how rows
	 * are grouped into batches.
	 */
	public <T extends FlexDBRow<?, T>> void batchInsert(List<T> pRows, int pBatchSize) throws SQLException {
		final String methodName = "batchInsert";		
		LOG.logFinerEntering(methodName, pRows.size(), pBatchSize);		
		FlexInsertAllBatchStatement<T> stmt = new FlexInsertAllBatchStatement<T>(getTransaction(), pRows, pBatchSize);
		stmt.execute();
		LOG.logFinerExiting(methodName);		
	}
	
	
	/**
	 * Same pattern as batchInsert, but rows are updated by primary key.
	 */
	public <T extends FlexDBRow<?, T>> void batchUpdate(List<T> pRows, int pBatchSize) throws SQLException {
		final String methodName = "batchUpdate";		
		LOG.logFinerEntering(methodName, pRows.size(), pBatchSize);				
		FlexUpdateAllByPKBatchStatement<T> stmt = new FlexUpdateAllByPKBatchStatement<T>(getTransaction(), pRows, pBatchSize);
		stmt.execute();
		LOG.logFinerExiting(methodName);		
	}
	
	
	/**
	 * Same pattern as batchInsert, but rows are deleted by primary key.
	 */
	public <T extends FlexDBRow<?, T>> void batchDelete(List<T> pRows, int pBatchSize) throws SQLException {
		final String methodName = "batchDelete";		
		LOG.logFinerEntering(methodName, pRows.size(), pBatchSize);		
		FlexDeleteAllByPKBatchStatement<T> stmt = new FlexDeleteAllByPKBatchStatement<T>(getTransaction(), pRows, pBatchSize);
		stmt.execute();
		LOG.logFinerExiting(methodName);		
	}

	
	/**
	 * Write list of FlexDB rows to a JSON file
	 * @param pExportFolder location for JSON file
	 * @param pPathInZip subfolder inside zip export file
	 * @param pRows list of FlexDB rows to write
	 */
	public <T extends FlexDBRow<?, T>> void writeJsonFile(File pExportFolder, String pPathInZip, List<T> pRows) {
		final String methodName = "writeJsonFile";		
		LOG.logFinerEntering(methodName, pExportFolder, pPathInZip, pRows.size());
		// A subfolder ending in .json is rejected before anything is written, because the file
		// name is always added from the table name. Example: folder /exp, path "env" and table T
		// give /exp/env/T.json; with an empty path the file goes straight into /exp.
		if (FlexCommonUtils.isNotEmpty(pPathInZip) && pPathInZip.toLowerCase().endsWith(".json")) {
			throw new FlexDeployAPIException("FDML-35003", pPathInZip + " is not valid subfolder");
		}
		// An empty list writes no file and creates no folder.
		if (pRows.size()>0) {
			// The column list and file name come from the first row's table definition, so all
			// rows are taken to belong to that table.
			FlexDBTable<T> tableDef = pRows.get(0).getDef();
			String tableName = tableDef.getTableName();
			File jsonFile = pExportFolder;
			if (FlexCommonUtils.isNotEmpty(pPathInZip)) {
				jsonFile = new File(pExportFolder, pPathInZip);
			}
			// Creates the export folder and subfolder if they are missing, before the file name is
			// added.
			jsonFile.mkdirs();
			jsonFile = new File(jsonFile, tableName + ".json");
			LOG.logFinest(methodName, "Exporting table {0} data to {1}", tableName, jsonFile);
			FileOutputStream fo = null;
			OutputStreamWriter osw = null;
			BufferedWriter bfw = null;
			JsonWriter jsonWriter = null;
			try {
				fo = new FileOutputStream(jsonFile);
				osw = new OutputStreamWriter(fo, StandardCharsets.UTF_8);
				bfw = new BufferedWriter(osw);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put(JsonGenerator.PRETTY_PRINTING, true);
				JsonWriterFactory writerFactory= Json.createWriterFactory(map);					
				jsonWriter = writerFactory.createWriter(bfw);
				JsonBuilderFactory jsonBuilderFactory = Json.createBuilderFactory(null);
				
				JsonArrayBuilder rowArray;
				rowArray = jsonBuilderFactory.createArrayBuilder();
				
				for (T row : pRows) {
					JsonObjectBuilder rowObject = jsonBuilderFactory.createObjectBuilder();
					for (FlexDBColumn column: tableDef.getColumns()) {
						Object colValue = row.getAttributeValue(column.getAttributeIndex());
						// Null column values are left out of the row object rather than written as
						// JSON null.
						if (colValue != null) {
							// java.sql.Date and Timestamp values are written as text in the
							// pattern MM-dd-yyyy hh:mm:ss:SSS a in the JVM default time zone;
							// every other value is written through toString, so numbers also
							// become JSON strings.
							if (colValue instanceof Date) {
								String stringDate = FlexDateTimeUtils.dateToString((Date)colValue, "MM-dd-yyyy hh:mm:ss:SSS a", TimeZone.getDefault());
								rowObject.add(column.getColumnName(), stringDate);
							}else if (colValue instanceof Timestamp) {
								String stringDate = FlexDateTimeUtils.dateToString((Timestamp)colValue, "MM-dd-yyyy hh:mm:ss:SSS a", TimeZone.getDefault());
								rowObject.add(column.getColumnName(), stringDate);
							}else {
								rowObject.add(column.getColumnName(), colValue.toString());
							}
						}
					}
					LOG.logFinest(methodName,"Adding row {0} to row array", rowObject);
					rowArray.add(rowObject);
				}				
				// The result has the shape {"rows":[{column:value,...},...]}, which is the layout
				// AbstractImportDBAccess.read parses.
				JsonObjectBuilder rowsObject = jsonBuilderFactory.createObjectBuilder();
				rowsObject.add("rows", rowArray);				
				JsonObject jsonObject= rowsObject.build();
				LOG.logFinest(methodName,"Final jsonObject being written to file {0}", jsonObject);
				jsonWriter.write(jsonObject);
				LOG.logFinest(methodName,"Completed writing json object with json writer");				
				bfw.flush();
			} catch (Exception e) {
				// Any failure while writing is rethrown as FlexDeployAPIException with code
				// FDML-35003 and the original message.
				throw new FlexDeployAPIException(e, "FDML-35003", e.getMessage());
			} finally {
				// Cleanup flushes the buffered writer again, closes the JSON writer, then closes
				// the buffered writer, stream writer and file stream. The first two steps log
				// failures as warnings instead of throwing, so the closes after them still run.
				try {
					if (bfw != null) {
						bfw.flush();
					}
				} catch (Exception e) {
					LOG.logWarning(methodName, "Failed to close writer or file system with error {0}", e.getMessage());
				}
				try {
					if (jsonWriter != null) {
						jsonWriter.close();
					}
				} catch (Exception e) {
					LOG.logWarning(methodName, "Failed to close jsonWriter {0}", e.getMessage());
				}
				FlexCommonUtils.close(bfw);
				FlexCommonUtils.close(osw);
				FlexCommonUtils.close(fo);
			}
		}
		LOG.logFinerExiting(methodName);		
	}
	
	
	/**
	 * Widens a nullable Integer to Long and keeps null as null.
	 */
	protected Long integerToLong(Integer pInt) {
		if (pInt != null) {
			return new Long(Long.valueOf(pInt));
		} else {
			return null;
		}
	}
	
	
	protected <T extends FlexDataObject, S extends FlexDBRow<T, S>> List<T> toPojoList(List<S> rows) throws SQLException {
		List<T> pojoList = new ArrayList<T>();		
		for(S row : rows) {
			pojoList.add(row.toDataObject());			
		}
		return pojoList;
	}
	
	
	/**
	 * Returns pLimit items starting at pOffset. With 10 items: offset 8 and limit 5 give items 8
	 * and 9; offset 10 gives an empty sublist; offset 11 or an empty list gives an empty list.
	 * Non-empty results are subList views backed by pList.
	 */
	protected <T> List<T> paginateList(List<T> pList, Integer pLimit, Integer pOffset) {
		if (pList.isEmpty() || pOffset > pList.size()){
			return Collections.<T>emptyList();
		}
		else if (pOffset + pLimit > pList.size()) {
			return pList.subList(pOffset, pList.size());
		}else {
			return pList.subList(pOffset, pOffset + pLimit);
		}
		
	}
	
	/**
	 * Joins the file's lines with LINE_SEPARATOR, with none after the last line; a missing file
	 * gives null.
	 */
	protected String readFile(File scriptFile) {
		if (scriptFile.exists()) {	
			List<String> fileLines = FlexFileUtils.read(scriptFile);
			StringBuilder scriptCode = new StringBuilder("");
			boolean first = true;
			for(String line : fileLines) {
				if (!first) {
					scriptCode.append(FlexDeployConstants.LINE_SEPARATOR);
				}
				first = false;
				scriptCode.append(line);
			}
			return scriptCode.toString();						
		} else {
			return null;
		}
	}
	
	
	/**
	 * Internal id of the user in the FlexContext user profile.
	 */
	protected Long getCurrentUserId() {
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		return up.getUserInternalId();
	}
	
	/**
	 * Falls back to "anonymous" when the profile has no user name.
	 */
	protected String getCurrentUserName() {
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		String userName = up.getUserName();
		if (FlexCommonUtils.isEmpty(userName)) {
			userName = "anonymous";
		}
		return userName;
	}
	
	/**
	 * For error messages: returns the cached instance name if found, otherwise the id as text.
	 */
	protected String getInstanceNameForErrorMessaage(Long pInstanceId) {
		InstanceDetails instance = InstanceCache.singleton().getInstance(pInstanceId);
		if (instance != null) {
			return instance.getName();
		} else {
			return pInstanceId + "";
		}
	}
	
}
