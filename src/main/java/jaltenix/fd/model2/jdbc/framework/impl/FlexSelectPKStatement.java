/*
 * Selects only the primary-key columns of one table and keeps each result as a locked FlexDBKey
 * instead of a full row. Filtering comes either from a FlexDBQueryCriteria or from equality
 * conditions chained through andWhere, and the two sources may not be combined. buildSQLString
 * lists the key columns through FlexSelectSQLString. bindParameters fills placeholders in the
 * order the WHERE text was built, and readResults reads the key columns back in listing order.
 * Keys accumulate in a list returned by getRows.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlexSelectPKStatement<T extends FlexDBRow<?, T>> extends FlexCRUDStatement {

	
	private FlexDBTable<T>	mDbTable;
	/**
	 * Collected keys, in result order.
	 */
	private List<FlexDBKey<T>>	mRows	= new ArrayList<FlexDBKey<T>>();
	/**
	 * Holds the andWhere condition text joined with AND. A non-zero length switches on andWhere
	 * filtering in buildSQLString and bindParameters.
	 */
	protected StringBuilder 				mWhere = new StringBuilder("");
	/**
	 * Parallel to mWhereValues: entry n of each supplies placeholder n+1.
	 */
	private List<FlexDBColumn>			mWhereColumns = new ArrayList<FlexDBColumn>();
	private List<Serializable>			mWhereValues = new ArrayList<Serializable>();	
	private FlexDBQueryCriteria 		mQueryCriteria;
	private FlexDBOrderByCriteria 		mOrderByCriteria;	
	
	public FlexSelectPKStatement(FlexDeployAPITransaction pTxn,
			FlexDBTable<T> pDbTable) {
		super(pTxn);
		mDbTable = pDbTable;
	}


	public FlexSelectPKStatement(FlexDeployAPITransaction pTxn,
								  FlexDBTable<T>           pDbTable,
                                  int                      pRangeSize) {
		super(pTxn, pRangeSize);
		mDbTable = pDbTable;		
	}
	
	public FlexSelectPKStatement(FlexDeployAPITransaction pTxn,
			  					  FlexDBTable<T>           pDbTable,
			  					  FlexPageInput 		   pPageInput) {
		super(pTxn, pPageInput);
		mDbTable = pDbTable;	
	}
	
	public void setQueryCriteria(FlexDBQueryCriteria pQueryCriteria){
		mQueryCriteria = pQueryCriteria;
	
	}


	public FlexDBQueryCriteria getQueryCriteria() {
		return mQueryCriteria;
	}


	public void setOrderByCriteria(FlexDBOrderByCriteria pOrderByCriteria){
		mOrderByCriteria = pOrderByCriteria;
	
	}


	public FlexDBOrderByCriteria getOrderByCriteria() {
		return mOrderByCriteria;
	}	
	
	private boolean hasOrderByCriteria(){
		return mOrderByCriteria != null && mOrderByCriteria.isNotEmpty();
	}


	private boolean hasQueryCriteria(){
		return mQueryCriteria != null  && mQueryCriteria.isNotEmpty();
	}


	/**
	 * Adds COLUMN = ? with the value recorded for binding, or COLUMN IS NULL with nothing recorded
	 * for a null value. Attribute names unknown to the table throw FlexDeployFrameworkException.
	 */
	public FlexSelectPKStatement andWhere(String	pAttributeName,
	                                      Serializable pValue) {
		FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
		if (dbColumn == null) {
			throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid for " + mDbTable.getClass().getSimpleName());
		}
		if (mWhere.length() > 0) {
			mWhere.append(" AND ");
		}
		mWhere.append(dbColumn.getColumnName());
		if (pValue == null) {
			mWhere.append(" IS NULL ");
		}
		else {
			mWhereColumns.add(dbColumn);
			mWhereValues.add(pValue);
			mWhere.append(" = ? ");		
		}
		return this;
	}	
	


	public List<FlexDBKey<T>> getRows() {
		return mRows;
	}


	@Override
	protected String buildSQLString() {
		// Criteria and andWhere conditions would each add their own WHERE text and parameter list,
		// so mixing them throws.
		if (mWhere.length() > 0 && hasQueryCriteria()) {
			throw new FlexDeployAPIException("FDML-99006");
		}
		FlexSelectSQLString selectSql = new FlexSelectSQLString();
		// Key columns are selected in getPrimaryKeyColumns order, which readResults relies on when
		// it reads positions 1, 2 and so on.
		for (FlexDBColumn dbColumn : mDbTable.getPrimaryKeyColumns()) {
			selectSql.select(dbColumn);
		}
		selectSql.from(mDbTable);
				
		StringBuilder sql = new StringBuilder(selectSql.getSQLString());
		
		// The criteria text is appended as is, with no WHERE keyword added here.
		if (hasQueryCriteria()) {
			sql.append(mQueryCriteria.getWhere());		
		}
		else {		
			if (mWhere.length() > 0) {			
				sql.append(" WHERE " + mWhere.toString());
			}
		}
		if(hasOrderByCriteria()){
			sql.append(System.lineSeparator());
			sql.append(mOrderByCriteria.getOrderBy());
		}
		String pageCriteria = getPageCriteriaAsString(getPageInput());
		if (!pageCriteria.isEmpty()) {
			sql.append(System.lineSeparator()).append(pageCriteria);
		}		
		
		return sql.toString();
	}
	
	@Override
	protected void bindParameters(PreparedStatement pPreparedStatement,
                                  Object            pData)
                                                        throws SQLException {
		// Follows the same branch as buildSQLString so placeholder numbers match the SQL text.
		if (hasQueryCriteria()) {
			int count = 1;
			for (FlexDBColumn dbColumn : mQueryCriteria.getParams()) {				
				dbColumn.setValue(pPreparedStatement, count, (Serializable) mQueryCriteria.getParameterValues().get(dbColumn.getAttributeName()));
				count++;				
			}
		}
		else {
			if (mWhere.length() > 0) {			
				int count = 1;
				for (FlexDBColumn dbColumn : mWhereColumns) {				
					// count-1 maps the 1-based placeholder to the 0-based value list.
					dbColumn.setValue(pPreparedStatement, count, mWhereValues.get(count-1));
					count++;				
				}
			}
		}

	}	

	@Override
	protected int readResults(ResultSet pResultSet) throws SQLException {
		// Reads result position n as the nth primary-key column; a two-column key, for example,
		// reads positions 1 and 2. lockValues is called once every key part is set, before the key
		// is stored.
		FlexDBKey<T> key = new FlexDBKey<T>(mDbTable);
		int counter = 1;
		for (FlexDBColumn dbColumn : mDbTable.getPrimaryKeyColumns()) {
			Serializable value = dbColumn.getValue(pResultSet, counter);
			key.setPrimaryKeyValue(dbColumn.getAttributeIndex(), value);
			counter++;
		}
		key.lockValues();
		mRows.add(key);
		// Always returns 0, whereas the row-building statements return the collector's result.
		return 0;
	}

}
