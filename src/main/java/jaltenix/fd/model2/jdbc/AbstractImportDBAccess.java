/*
 * Base for importers that load table rows from JSON files in an import folder and write them
 * through the transaction inherited from AbstractDBAccess. read turns a file named after the table
 * into unsaved row instances. The file holds a "rows" array of objects that map column names to
 * string values. upsert then updates each row that already exists and inserts the rest, and
 * subclasses implement importData to drive these steps.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public abstract class AbstractImportDBAccess extends AbstractDBAccess {
	
	private static final String CLZ_NAM = AbstractImportDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);	
	
	/**
	 * Folder the importer reads from, set at construction.
	 */
	protected File mImportLocation;
	
	
	public AbstractImportDBAccess(FlexDeployAPITransaction pTransaction, File pImportLocation) {
		super(pTransaction);	
		mImportLocation = pImportLocation;
	}	
	
	
	/**
	 * Upserts each of the provided rows, updating existing ones and inserting the rest.
	 */
	protected <T extends FlexDBRow> void upsert(List<T> pRows) throws SQLException {
		final String methodName = "upsert";
		LOG.logFinerEntering(methodName, pRows);
		for(FlexDBRow row : pRows) {
			upsert(row);
		}	
		LOG.logFinerExiting(methodName);
	}
	
	
	/**
	 * Each row costs one exists check before its update or insert, all on the same transaction.
	 */
	public void upsert(FlexDBRow pRow) throws SQLException {
		if (pRow.exists(getTransaction())) {				
			pRow.update(getTransaction());
		} else {				
			pRow.insert(getTransaction());
		}
	}
	
	
	public File getImportLocation() {
		return mImportLocation;
	}
	
	public abstract String importData() throws FlexCheckedException, SQLException;
	
	/**
	 * Reads pFolder/<table name>.json; a missing file returns an empty list instead of failing.
	 */
	protected <T extends FlexDBRow<?, T>> List<T> read(FlexDBTable<T> pDef, File pFolder) throws FlexCheckedException {
		final String methodName = "read";
		LOG.logFinerEntering(methodName, pDef, pFolder);
		List<T> parsed = new ArrayList<T>();
		File importFile = new File(pFolder, pDef.getTableName() + ".json");
		
		if (importFile.exists()) {
			JSONParser jsonParser = new JSONParser();
			try (Reader reader = Files.newBufferedReader(importFile.toPath(), StandardCharsets.UTF_8)) {				
			     JSONObject jsonObj = (JSONObject) jsonParser.parse(reader);
			     JSONArray rows = (JSONArray) jsonObj.get("rows");
			     JSONObject rowFromFile;
			     String key;
			     String value;
			     T parsedRow;
			     for (int i=0; i<rows.size(); i++) {
			    	 rowFromFile = (JSONObject) rows.get(i);
			    	 parsedRow = pDef.createRowInstance();
			    	 Iterator keys = rowFromFile.keySet().iterator();			    	 
			    	 while(keys.hasNext()) {
			    		key = (String)keys.next();
			    		// Every value is cast to String and converted by the column's fromString,
			    		// so the file must hold values as strings, as writeJsonFile produces them.
			    		// Columns absent from a row object are left unset.
			    		value = (String) rowFromFile.get(key);
			    		FlexDBColumn columnDef = pDef.getColumnDefByColumnName(key);
			    		if (columnDef == null) {
			    			// An unknown column name stops the whole read rather than being
			    			// skipped.
			    			throw new FlexCheckedException(key + " column not found for " + pDef);
			    		} else {
			    			Serializable convertedValue = columnDef.fromString(value);
			    			parsedRow.setColumnValue(key, convertedValue);
			    		}
			    	 }
			    	 parsed.add(parsedRow);
			     }
			} catch (FlexRuntimeException re) {
				throw re;
			} catch (FlexCheckedException fe) {
				throw fe;
			} catch (Exception e) {
				throw new FlexCheckedException("Failed to read " + pFolder);
			}			
		} else {
			LOG.logFinest(methodName, "File {0} not present, will not be read.", importFile);
		}
		LOG.logFinerExiting(methodName, parsed.size());
		return parsed;
	}

}
