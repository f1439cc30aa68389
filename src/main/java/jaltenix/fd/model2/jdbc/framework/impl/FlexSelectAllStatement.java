/*
 * Builds and runs a SELECT of every column of one table and turns each result row into a table row
 * object. The WHERE clause comes either from a whole FlexDBQueryCriteria or from conditions
 * chained through andWhere, and the two sources may not be mixed. buildSQLString composes the text
 * and bindParameters fills its placeholders from the same state. readResults maps each ResultSet
 * row, swaps in the transaction's stored copy when one exists, and hands the result to the
 * RowsCollector. Criteria and conditions must be set before the statement runs, and results are
 * read back through getRows.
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

public class FlexSelectAllStatement<T extends FlexDBRow<?, T>> extends FlexCRUDStatement {
	
	protected FlexDBTable<T>	mDbTable;
	/**
	 * The default collector gathers rows in memory. setRowsCollector can swap in another, such as
	 * a RowsPublisherCollector, which also receives completion and error notices.
	 */
	protected RowsCollector<T>	mRC	= new RowsCollector<T>();
	/**
	 * Holds the condition text built by andWhere, joined with AND. A non-zero length is what marks
	 * andWhere filtering as active in buildSQLString and bindParameters.
	 */
	protected StringBuilder 				mWhere = new StringBuilder("");
	/**
	 * These two are parallel lists: the nth column binds the nth value to placeholder n. They are
	 * only appended together, and only for non-null values.
	 */
	protected List<FlexDBColumn>			mWhereColumns = new ArrayList<FlexDBColumn>();
	protected List<Serializable>			mWhereValues = new ArrayList<Serializable>();
	protected FlexDBQueryCriteria 			mQueryCriteria;
	protected FlexDBOrderByCriteria 		mOrderByCriteria;
	
	public FlexSelectAllStatement(FlexDeployAPITransaction pTxn,
                                  FlexDBTable<T>           pDbTable) {
		
		super(pTxn);
		mDbTable = pDbTable;
	}

	public FlexSelectAllStatement(FlexDeployAPITransaction pTxn,
								  FlexDBTable<T>           pDbTable,
                                  int                      pRangeSize) {
		super(pTxn, pRangeSize);
		mDbTable = pDbTable;		
	}
	
	public FlexSelectAllStatement(FlexDeployAPITransaction pTxn,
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
	
	protected boolean hasOrderByCriteria(){
		return mOrderByCriteria != null && mOrderByCriteria.isNotEmpty();
	}

	protected boolean hasQueryCriteria(){
		return mQueryCriteria != null  && mQueryCriteria.isNotEmpty();
	}

	/**
	 * Appends a caller-written condition verbatim. A non-null value is recorded for the next
	 * placeholder, so the clause carries its own ? in that case. For example, andWhere("name",
	 * "NAME LIKE ?", "A%") adds NAME LIKE ? and binds A% at the next position. The attribute is
	 * checked against the table only to find the column used for binding.
	 */
	public FlexSelectAllStatement<T> andWhere(String           pAttributeName,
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
	 * Resolves the attribute to its column, throwing for unknown names, then delegates to the
	 * column overload.
	 */
	public FlexSelectAllStatement<T> andWhere(String           pAttributeName,
											  Serializable pValue) {
		FlexDBColumn dbColumn = mDbTable.getColumnDefByAttributeName(pAttributeName);
		if (dbColumn == null) {
			throw new FlexDeployFrameworkException("Attribute [" + pAttributeName + "] is not valid for " + mDbTable.getClass().getSimpleName());
		}
		return andWhere(dbColumn, pValue);
	}
	/**
	 * Adds COLUMN = ? and records the value for binding, or adds COLUMN IS NULL with nothing to
	 * bind when the value is null, because = NULL never matches in SQL. For example, calls for
	 * columns A with 5 and then B with null give A = ? AND B IS NULL with one bound value.
	 */
	public FlexSelectAllStatement<T> andWhere(FlexDBColumn dbColumn,
                                              Serializable pValue) {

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

	/**
	 * Forwards completion only to a RowsPublisherCollector; other collectors are left untouched.
	 */
	@Override
	protected void onExecuteComplete() {
		if(mRC instanceof RowsPublisherCollector){
			((RowsPublisherCollector<T, ?>) mRC).onComplete();
		}
	}




	/**
	 * Passes the failure on only to a RowsPublisherCollector, so it receives the error as well.
	 */
	@Override
	protected void onExecuteError(Throwable t) {
		if(mRC instanceof RowsPublisherCollector){
			((RowsPublisherCollector<T, ?>) mRC).onError(t);
		}
	}

	protected String getSelectAllString() {
	  return mDbTable.getSelectAllSQLString();
	}	
	
	@Override
	protected String buildSQLString() {
		// Query criteria bring their own WHERE text and parameters, so combining them with
		// andWhere conditions would give two clauses and mismatched bindings; the statement throws
		// instead.
		if (mWhere.length() > 0 && hasQueryCriteria()) {
		  throw new FlexDeployAPIException("FDML-99006");
		}		
		StringBuilder sql = new StringBuilder(getSelectAllString());
		
		if (hasQueryCriteria()) {
			// The criteria's getWhere text is appended as is, with no WHERE keyword added here.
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
		// Paging text from the base class goes last, after ORDER BY, and only when it is
		// non-empty.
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
		// Mirrors the branch taken in buildSQLString, so placeholders are numbered in the order
		// the SQL text was built; positions are 1-based as JDBC requires.
		if (hasQueryCriteria()) {
			int count = 1;
			for (FlexDBColumn dbColumn : mQueryCriteria.getParams()) {				
				// Each criteria column is bound with the value stored under its attribute name.
				dbColumn.setValue(pPreparedStatement, count, (Serializable) mQueryCriteria.getParameterValues().get(dbColumn.getAttributeName()));
				count++;				
			}
		}
		else {
			if (mWhere.length() > 0) {			
				int count = 1;
				for (FlexDBColumn dbColumn : mWhereColumns) {				
					// count-1 turns the 1-based placeholder index into the 0-based index of the
					// matching value.
					dbColumn.setValue(pPreparedStatement, count, mWhereValues.get(count-1));
					count++;				
				}
			}
		}

	}

	@Override
	protected int readResults(ResultSet pResultSet) throws SQLException {

		// Rows read from the database are marked as not new and valid. Each column is read at its
		// own column index.
		T row = mDbTable.createRowInstance();
		row.setNew(false);
		row.setValid(true);
		for (FlexDBColumn dbColumn : mDbTable.getColumns()) {				
			Serializable value = dbColumn.getValue(pResultSet, dbColumn.getColumnIndex());
			row.fromDatabase(dbColumn.getAttributeIndex(), value);
		}
		// If the transaction already holds a row with the same class and key, that stored instance
		// is passed on instead of the fresh copy. Otherwise the new row is registered with the
		// transaction.
		T cached = mTransaction.getFromRowStore(row.getRowClass(), row.getKey());
		if (cached != null) {
			row = cached;
		}
		else {
			mTransaction.rowSelected(row);
		}
		// The collector's return value becomes this method's result.
		return mRC.add(row);
	}

}
