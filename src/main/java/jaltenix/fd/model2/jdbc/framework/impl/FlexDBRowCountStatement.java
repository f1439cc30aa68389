/*
 * Counts the rows of a table, optionally filtered by a FlexDBQueryCriteria, by building a SELECT
 * count(1) statement and running it through the base execute(). Criteria must be set before the
 * first getSQLString call, because the base class caches the SQL. The where clause and the bound
 * values both come from the same criteria. The count is read from the single returned row into
 * getTotalRows.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FlexDBRowCountStatement<T extends FlexDBRow<?, T>> extends FlexCRUDStatement<T> {

    private FlexDBTable<T> mDbTable;
    private FlexDBQueryCriteria mQueryCriteria;
    private int mTotalRows;

    public FlexDBRowCountStatement(FlexDeployAPITransaction pTxn, FlexDBTable<T> pDbTable) {
        super(pTxn);
        mDbTable = pDbTable;
    }

    public void setQueryCriteria(FlexDBQueryCriteria pQueryCriteria) {
        this.mQueryCriteria = pQueryCriteria;
    }

    public FlexDBQueryCriteria getQueryCriteria() {
        return mQueryCriteria;
    }

    private boolean hasQueryCriteria() {
        return mQueryCriteria != null && mQueryCriteria.isNotEmpty();
    }

    @Override
    protected String buildSQLString() {
        // The criteria's getWhere text is appended directly after the schema-qualified table name.
        StringBuilder sql = new StringBuilder("SELECT count(1) FROM ");
        sql.append(mDbTable.getSchemaQualifiedTableName());
        if (hasQueryCriteria()) {
            sql.append(mQueryCriteria.getWhere());
        }
        return sql.toString();
    }

    @Override
    protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
        if (hasQueryCriteria()) {
            // Placeholders are numbered from 1 in getParams order, each value looked up by the
            // column's attribute name; two params bind positions 1 and 2.
            int count = 1;
            for (FlexDBColumn dbColumn : mQueryCriteria.getParams()) {
                dbColumn.setValue(pPreparedStatement, count, (Serializable) mQueryCriteria.getParameterValues().get(dbColumn.getAttributeName()));
                count++;
            }
        }
    }

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        // Returning 1 makes the base query loop stop after this single row.
        mTotalRows = FlexIntegerDBColumn.getIntegerValueOfNumeric(pResultSet, 1);
        return 1;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    @Override
    protected int getFetchSize() {
        // A count query yields one row, so only one is fetched.
        return 1;
    }

}
