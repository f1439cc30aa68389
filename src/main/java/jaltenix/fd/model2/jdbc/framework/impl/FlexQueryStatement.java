/*
 * Runs a query definition and turns each result-set row into a typed row object, handing each one
 * to a RowsCollector. The SQL comes from the definition combined with the statement's page input.
 * Parameters are bound static-where first, then criteria. Each fetched row is built with
 * createRowInstance and filled column by column through fromDatabase. When the collector is a
 * RowsPublisherCollector, it is told of completion or of the error once execution ends.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class FlexQueryStatement<T extends FlexDBQueryResultRow> extends FlexCRUDStatement {

    /**
     * Range size used when no range size or page input is passed in.
     */
    public static final int DEFAULT_RANGE_SIZE = 100;

    protected FlexDBQuery<T> mQueryDef;

    /**
     * Default collector. Rows go to whichever collector is set when readResults runs, so any
     * replacement must happen before execution.
     */
    protected RowsCollector<T> mRC = new RowsCollector<T>();
    
    public FlexQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery<T> pQueryDef) {
        super(pFlexDeployAPITransaction, DEFAULT_RANGE_SIZE);
        mQueryDef = pQueryDef;
    }

    public FlexQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, int pRangeSize, FlexDBQuery<T> pQueryDef) {
        super(pFlexDeployAPITransaction, pRangeSize);
        mQueryDef = pQueryDef;
    }

    public FlexQueryStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery<T> pQueryDef, FlexPageInput pPageInput) {
        super(pFlexDeployAPITransaction, pPageInput);
        mQueryDef = pQueryDef;
    }

    public void setRowsCollector(RowsCollector<T> pRC) {
        mRC = pRC;
    }

    public List<T> getRows() {
        return mRC.getRows();
    }
    
    /**
     * Returns null when no rows were collected.
     */
    public T getFirstRow() {
        if(FlexCommonUtils.isEmpty(mRC.getRows())) {
            return null;
        } else {
            return mRC.getRows().get(0);    
        }
    }

    @Override
    protected String buildSQLString() {
        return mQueryDef.getSQLString(getPageInput());
    }

    @Override
    protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
        List<FlexDBColumn> staticWhereParams = mQueryDef.getStaticWhereParams();
        // JDBC indexes start at 1 and continue from the static params into the criteria params.
        // The SQL from getSQLString must place its placeholders in that same order.
        int count = 1;
        for (FlexDBColumn dbColumn : staticWhereParams) {
            dbColumn.setValue(pPreparedStatement, count, mQueryDef.getWhereParamValue(dbColumn.getAttributeName()));
            count++;
        }
        FlexDBQueryCriteria criteria = mQueryDef.getQueryCriteria();
        if (criteria != null && criteria.getParams().size() > 0) {
            for (FlexDBColumn dbColumn : criteria.getParams()) {
                dbColumn.setValue(pPreparedStatement, count, (Serializable) criteria.getParameterValues().get(dbColumn.getAttributeName()));
                count++;
            }
        }
    }

    /**
     * Each value is read by the column's result-set index and stored at its attribute index, so a
     * column's position in the result set and in the row can differ.
     */
    public T toFlexDBQueryResultRow(ResultSet pResultSet) throws SQLException {
        T row = mQueryDef.createRowInstance();
        for (FlexDBColumn dbColumn : mQueryDef.getColumns()) {
            Serializable value = dbColumn.getValue(pResultSet, dbColumn.getColumnIndex());
            row.fromDatabase(dbColumn.getAttributeIndex(), value);
        }
        return row;
    }

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        // The collector's return value from add is passed straight back as this method's result.
        return mRC.add(toFlexDBQueryResultRow(pResultSet));
    }

    @Override
    protected void onExecuteComplete() {
        // Only a RowsPublisherCollector receives completion and error callbacks; any other
        // collector is left untouched.
        if(mRC instanceof RowsPublisherCollector) {
            ((RowsPublisherCollector) mRC).onComplete();
        }
    }

    @Override
    protected void onExecuteError(Throwable t) {
        if(mRC instanceof RowsPublisherCollector) {
            ((RowsPublisherCollector) mRC).onError(t);
        }
    }
    
}
