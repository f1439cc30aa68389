/*
 * Selects a caller-chosen subset of a table's columns and builds a partly filled row object from
 * each result. Filtering comes from a FlexDBQueryCriteria or from conditions chained through
 * andWhere. The select calls fix both the SELECT list and the order in which readResults reads
 * positions. bindParameters fills placeholders in the order the WHERE text was built, and rows go
 * to a replaceable RowsCollector. Unlike the select-all statement, rows are neither looked up in
 * nor registered with the transaction. Columns and conditions must be added before the statement
 * runs.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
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

public class FlexSelectPartialStatement<T extends FlexDBRow<?, T>> extends FlexCRUDStatement<T> {

	
	private FlexDBTable<T>			mDbTable;
	private RowsCollector<T>  		mRC	= new RowsCollector<T>();
	/**
	 * The SELECT list, in call order; readResults reads result position n into the nth column
	 * here.
	 */
	private List<FlexDBColumn>		mSelectColumns = new ArrayList<FlexDBColumn>();
	/**
	 * Holds the andWhere condition text joined with AND. A non-zero length switches on andWhere
	 * filtering.
	 */
	protected StringBuilder 				mWhere = new StringBuilder("");
	/**
	 * Parallel to mWhereValues: entry n of each supplies placeholder n+1, and non-null values only
	 * are recorded.
	 */
	private List<FlexDBColumn>		mWhereColumns = new ArrayList<FlexDBColumn>();
	private List<Serializable>		mWhereValues = new ArrayList<Serializable>();
	private FlexDBQueryCriteria 	mQueryCriteria;
	private FlexDBOrderByCriteria 	mOrderByCriteria;
	
	
	public FlexSelectPartialStatement(FlexDeployAPITransaction pTxn,
			  					  FlexDBTable<T>           pDbTable,
                                  int                      pRangeSize) {
		super(pTxn, pRangeSize);
		mDbTable = pDbTable;		
	}
	
	public FlexSelectPartialStatement(FlexDeployAPITransaction pTxn,
			  					  FlexDBTable<T>           pDbTable,
			  					  FlexPageInput 		   pPageInput) {
		super(pTxn, pPageInput);
		mDbTable = pDbTable;	
	}

	
	public void setRowsCollector(RowsCollector<T> pRC) {
		mRC = pRC;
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
	 * Resolves the attribute, throwing for unknown names, and appends its column. Calling it twice
	 * with the same name adds the column twice.
	 */
	public FlexSelectPartialStatement select(String	pAttributeName) {
		FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
		if (dbColumn == null) {
			throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid for " + mDbTable.getClass().getSimpleName());
		}
		mSelectColumns.add(dbColumn);
		return this;
	}
	
	/**
	 * Appends a caller-written condition verbatim. A non-null value is recorded for the next
	 * placeholder, so the clause then carries its own ?. For example, NAME LIKE ? with A% binds A%
	 * at the next position.
	 */
	public FlexSelectPartialStatement andWhere(String	pAttributeName,
                                               String 			pWhereClause,
                                               Serializable pValue) {
		FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
		if (dbColumn == null) {
			throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid for " + mDbTable.getClass().getSimpleName());
		}
		if (mWhere.length() > 0) {
			mWhere.append(" AND ");
		}
		mWhere.append(pWhereClause);

		if(pValue != null){
			mWhereColumns.add(dbColumn);
			mWhereValues.add(pValue);
		}

		return this;
	}
	
	/**
	 * Adds COLUMN = ? and records the value, or COLUMN IS NULL with nothing recorded when the
	 * value is null, because = NULL never matches.
	 */
	public FlexSelectPartialStatement<T> andWhere(String	pAttributeName,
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
	


	public List<T> getRows() {
		return mRC.getRows();
	}


	@Override
	protected String buildSQLString() {
		// Criteria and andWhere conditions cannot be combined, since each brings its own WHERE
		// text and bindings.
		if (mWhere.length() > 0 && hasQueryCriteria()) {
			throw new FlexDeployAPIException("FDML-99006");
		}	
		FlexSelectSQLString selectSql = new FlexSelectSQLString();
		// Listing order here must match the index order used in readResults.
		for (FlexDBColumn dbColumn : mSelectColumns) {
			selectSql.select(dbColumn);
		}	
		selectSql.from(mDbTable);
		
		StringBuilder sql = new StringBuilder(selectSql.getSQLString());
		
		// The criteria text is appended as is, with no WHERE keyword added.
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
		// Paging text goes after ORDER BY, and only when it is non-empty.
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
		// Takes the same branch as buildSQLString so placeholder numbers match the SQL text.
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
					// count-1 maps the 1-based placeholder to the 0-based value index.
					dbColumn.setValue(pPreparedStatement, count, mWhereValues.get(count-1));
					count++;				
				}
			}
		}

	}	

	@Override
	protected int readResults(ResultSet pResultSet) throws SQLException {
		// Only the selected attributes are filled; the rest stay as createRowInstance left them.
		// The row is marked not new and valid.
		T row = mDbTable.createRowInstance();
		row.setNew(false);
		row.setValid(true);
		int index = 1;
		for (FlexDBColumn dbColumn : mSelectColumns) {				
			Serializable value = dbColumn.getValue(pResultSet, index);
			row.fromDatabase(dbColumn.getAttributeIndex(), value);
			index++;
		}
		// The row goes straight to the collector, with no transaction lookup.
		return mRC.add(row);
	}


}
