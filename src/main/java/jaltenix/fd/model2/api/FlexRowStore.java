/*
 * Caches database row objects, grouped first by concrete row class and then by key, and runs their
 * commit callbacks. Rows enter and leave through addToRowStore and removeFromRowStore and are
 * looked up with getFromRowStore. Both fire methods walk a two-level copy of the cache, so a
 * callback that adds or removes rows does not disturb the loop. Before-commit calls _beforeCommit
 * on new or modified rows and validates invalid ones first; after-commit calls _afterCommit on new
 * or modified rows and only logs failures.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

class FlexRowStore {
	private static final String CLZ_NAM = FlexRowStore.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * A key is unique only within its row class, so equal keys under two classes are kept as
	 * separate entries.
	 */
	private Map<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> mRows = new HashMap<>();
	
    public FlexRowStore() {

    }
    
    @SuppressWarnings("unchecked")
	<T extends FlexDBRow<?,T>> T getFromRowStore(Class<T> pRowClazz, FlexDBKey<T> pKey) {
    	// Lookup uses the exact class passed, so a row stored under a subclass is not found
    	// through its superclass.
    	Map<FlexDBKey, FlexDBRow> rows = mRows.get(pRowClazz);
    	if (rows != null) {
    		T row = (T) rows.get(pKey);
    		return row;
    	}
    	return null;
    }
    
    void addToRowStore(FlexDBRow pRow) {
    	// The row's runtime class is used, so each row is filed under its concrete class.
    	Map<FlexDBKey, FlexDBRow> rows = mRows.get(pRow.getClass());
    	if (rows == null) {
    		rows = new HashMap<>();
    		mRows.put(pRow.getClass(), rows);
    	}
    	// Adding a row whose key is already present replaces the earlier row.
    	rows.put(pRow.getKey(), pRow);
    }
    
    void removeFromRowStore(FlexDBRow pRow) {
    	Map<FlexDBKey, FlexDBRow> rows = mRows.get(pRow.getClass());
    	if (rows != null) {
    		rows.remove(pRow.getKey());
     	}  	
    }
    
    /*package-private*/ void fireBeforeCommitListeners(FlexDeployAPITransaction pTxn) throws SQLException {
    	final String methodName = "fireBeforeCommitListeners";
    	LOG.logFinestEntering(methodName);
    	
        // Works on a copy because _beforeCommit or validate may add or remove rows while the loop
        // runs.
        Map<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> rows = _copyRowStore();
    	
        for (Map<FlexDBKey, FlexDBRow> rowsByType :rows.values()) {
    		boolean logged = false;
    		
        	for (FlexDBRow row : rowsByType.values()) {
        		if (!logged) {
        			LOG.logFinest(methodName, "Fire _beforeCommit for {0}", new Object[] { row.getClass().getName() });
        			logged = true;
        		}
        		
            	// Rows that are neither new, modified nor invalid get no callback. Any exception
            	// here propagates and stops the remaining rows.
            	if (row.isNew() || row.isModified()) {
            		row._beforeCommit();
            	}
            	else if (row.isNotValid()) {
            		// Unchanged but invalid rows are validated against the transaction before
            		// their callback.
            		row.validate(pTxn);
            		row._beforeCommit();
            	}
            }   		
    	}
        
    	LOG.logFinestExiting(methodName);
    	
    }
    
    /*package-private*/ void fireAfterCommitListeners() {
    	final String methodName = "fireAfterCommitListeners";
    	LOG.logFinestEntering(methodName);
    	
    	Map<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> rows = _copyRowStore();
    	
    	for (Map<FlexDBKey, FlexDBRow> rowsByType : rows.values()) {
    		boolean logged = false;
    		
        	for (FlexDBRow row  : rowsByType.values()) {
        		if (!logged && row != null) {
        			LOG.logFinest(methodName, "Fire _afterCommit for {0}", new Object[] { row.getClass().getName() });
        			logged = true;
        		}
        		if (row.isNew() || row.isModified()) {
        			// Each row's failure is caught inside the helper, so every qualifying row gets
        			// its callback.
        			invokeAfterCommitListenerOnRow(row);
        		}
        	}
    	}
    
    	LOG.logFinestExiting(methodName);
    }

	private void invokeAfterCommitListenerOnRow(FlexDBRow row) {
		final String methodName = "invokeAfterCommitListenerOnRow";
		
		try {
			row._afterCommit();
		}
		catch (Exception e) {
			// The exception is logged as a warning and swallowed; the commit has already happened,
			// so nothing is rolled back.
			LOG.logWarning(methodName, "Ignore error in _afterCommit", e);
		}
	}

	/**
	 * Both map levels are copied, but the row objects themselves are shared with the live store.
	 */
	private Map<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> _copyRowStore() {
		Map<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> copy = new HashMap<>(mRows.size());
    	
    	for (Map.Entry<Class<? extends FlexDBRow>, Map<FlexDBKey, FlexDBRow>> entry : mRows.entrySet()) {
    		HashMap<FlexDBKey, FlexDBRow> byType = new HashMap<>(entry.getValue().size());
    		byType.putAll(entry.getValue());
    		copy.put(entry.getKey(), byType);
    	}
    	
    	return copy;
	}
	
}
