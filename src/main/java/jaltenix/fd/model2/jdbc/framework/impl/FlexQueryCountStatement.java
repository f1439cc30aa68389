/*
 * Counts the rows a query would return by running its SQL as the inner select of a count query and
 * keeping the single result for getTotalRows. The inner SQL is the override string when it is
 * non-empty, otherwise the query definition's count string. Parameters are bound in the same order
 * as the wrapped query's own placeholders.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * JDBC statement for retrieving the row count of a given query by wrapping it in a count(1) subselect.
 */
public class FlexQueryCountStatement<T extends FlexDBQueryResultRow> extends FlexCRUDStatement<T> {
    
    protected FlexDBQuery mQueryDef;

    /**
     * Used in place of the definition's SQL when non-empty.
     */
    private String mOriginalSqlOverride;
    
    /**
     * Stays 0 until readResults runs, so getTotalRows is meaningful only after execution.
     */
    private int mTotalRows;

    public FlexQueryCountStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery pQueryDef) {
        super(pFlexDeployAPITransaction);
        mQueryDef = pQueryDef;
    }

    public FlexQueryCountStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, FlexDBQuery pQueryDef, String pOriginalSqlOverride) {
        super(pFlexDeployAPITransaction);
        mQueryDef = pQueryDef;
        mOriginalSqlOverride = pOriginalSqlOverride;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    @Override
    protected String buildSQLString() {
        String countSqlString = null;
        // The order-by criteria is cleared on the shared query definition while the SQL is
        // produced and restored in finally. That way the definition has no ordering during
        // generation and gets its ordering back even if generation throws.
        FlexDBOrderByCriteria orderBy = mQueryDef.getOrderByCriteria();
        try {
            mQueryDef.setOrderByCriteria(null);
            String originalSql = mOriginalSqlOverride;
            if(FlexCommonUtils.isEmpty(originalSql)) {
                originalSql = mQueryDef.getSQLCountString();
            } 
            countSqlString = "SELECT count(1) FROM (" + originalSql + ") QR" ;
        } finally {
            mQueryDef.setOrderByCriteria(orderBy);
        }
        return countSqlString;
    }

    @Override
    protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
        List<FlexDBColumn> staticWhereParams = mQueryDef.getStaticWhereParams();
        // JDBC parameter indexes start at 1 and keep increasing across both loops. The
        // placeholders in the SQL must therefore appear as all static where params followed by all
        // criteria params.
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

    @Override
    protected int readResults(ResultSet pResultSet) throws SQLException {
        // Reads column 1 of the single result row as an integer; the method returns 1 for that one
        // row.
        mTotalRows = FlexIntegerDBColumn.getIntegerValueOfNumeric(pResultSet, 1);
        return 1;
    }

    @Override
    protected int getFetchSize() {
        return 1; //we expect only one row in every case
    }
    
}
