/*
 * Defines a query over fixed SQL that a subclass supplies through loadQuery, with its columns
 * declared in initStructure, and hands itself to FlexQueryStatement or FlexQueryCountStatement to
 * run. Optional where and order-by criteria held on the instance make getSQLString wrap the fixed
 * SQL as a subquery, and a FlexPageInput adds a paging clause for the current database type. The
 * criteria are mutable state kept between calls, so they stay on the query from one select to the
 * next until they are cleared or replaced. selectIN runs the query once per list of keys and
 * rebuilds the criteria for each list.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeployDatabaseType;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryCountStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.SimpleSQLStringParser;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FlexDBQuery<T extends FlexDBQueryResultRow> implements FlexJDBCDef {
    /**
     * Parsed form of the subclass SQL; getSQLString takes the static text, the text without ORDER
     * BY, and the ORDER BY clause from it.
     */
    private SimpleSQLStringParser mParsedSQL;

    private List<FlexDBColumn> mColumns = new ArrayList<>();
    /**
     * Filled by subclasses rather than through select, so these columns are never in the lookup
     * maps; only the attribute-name fallback and getAdditionalColumns read them here.
     */
    protected List<FlexDBColumn> mAdditionalColumns = new ArrayList<>();

    private List<FlexDBColumn> mStaticWhereParams = new ArrayList<>();
    /**
     * Values for the static where parameters, keyed by name and set by subclasses; setting a name
     * again overwrites the earlier value.
     */
    private Map<String, Serializable> mStaticWhereParamValues = new HashMap<>();

    /**
     * Filled from mColumns by buildInternalMapsForLookup; when two columns share a column or
     * attribute name, the later one in mColumns wins.
     */
    private Map<String, FlexDBColumn> mByColumnName = new HashMap<>();
    private Map<String, FlexDBColumn> mByAttributeName = new HashMap<>();

    private FlexDBQueryCriteria mQueryCriteria;
    private FlexDBOrderByCriteria mOrderByCriteria;

    /**
     * Both abstract hooks run inside the base constructor, before the subclass field initializers
     * and constructor body, so overrides must not rely on the subclass's own instance fields.
     */
    protected FlexDBQuery() {
        mParsedSQL = loadQuery();
        initStructure();
    }

    /**
     * Named after the runtime subclass, so log lines show which concrete query ran.
     */
    protected FlexLogger getLogger() {
        return FlexLogger.getLogger(getClass().getName());
    }

    protected abstract SimpleSQLStringParser loadQuery();

    protected abstract void initStructure();

    /**
     * The order of these calls fixes the column order that getColumns returns.
     */
    protected void select(final FlexDBColumn pColumn) {
        mColumns.add(pColumn);
    }

    protected void staticWhere(final FlexDBColumn pColumn) {
        mStaticWhereParams.add(pColumn);
    }

    public List<FlexDBColumn> getStaticWhereParams() {
        return mStaticWhereParams;
    }

    protected void setWhereParamValue(final String pName, final Serializable pValue) {
        mStaticWhereParamValues.put(pName, pValue);
    }

    public Serializable getWhereParamValue(final String name) {
        return mStaticWhereParamValues.get(name);
    }

    private boolean hasQueryCriteria() {
        return (mQueryCriteria != null && mQueryCriteria.isNotEmpty());
    }

    /**
     * Exact complement of hasQueryCriteria; a criteria object that is present but empty counts as
     * no criteria.
     */
    private boolean noQueryCriteria() {
        return (mQueryCriteria == null || mQueryCriteria.isEmpty());
    }

    private boolean hasOrderByCriteria() {
        return (mOrderByCriteria != null && mOrderByCriteria.isNotEmpty());
    }

    private boolean noOrderByCriteria() {
        return (mOrderByCriteria == null || mOrderByCriteria.isEmpty());
    }

    public String getSQLString() {
        return getSQLString(null);
    }

    public String getSQLString(final FlexPageInput pPageInput) {
        return getSQLString(pPageInput, false);
    }

    public String getSQLCountString() {

        return getSQLString(null, true);
    }

    private String getSQLString(final FlexPageInput pPageInput, final boolean isCount) {
        String pageCriteria = "";
        // The paging clause is built only when a page input is given and the database type
        // supports pagination, and other database types leave it empty; with offset 20 and limit
        // 10, Oracle gets "OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY", Postgres gets "LIMIT 10 OFFSET
        // 20" and MySQL gets "LIMIT 20,10".
        if (pPageInput != null && FlexDeployDatabaseType.singleton().isPaginationSupported()) {

            if (FlexDeployDatabaseType.singleton().isOracle()) {
                pageCriteria = "OFFSET " + pPageInput.getOffset() + " ROWS FETCH NEXT " + pPageInput.getLimit() + " ROWS ONLY";
            } else if (FlexDeployDatabaseType.singleton().isPostgres()) {
                pageCriteria = "LIMIT " + pPageInput.getLimit() + " OFFSET " + pPageInput.getOffset();
            } else if (FlexDeployDatabaseType.singleton().isMySQL()) {
                pageCriteria = "LIMIT " + pPageInput.getOffset() + "," + pPageInput.getLimit();
            }
        }

        // With no criteria the fixed SQL is used as it is, except that the count variant drops its
        // ORDER BY; any paging clause goes on a new line.
        if (noQueryCriteria() && noOrderByCriteria()) {

            String sqlString = "";
            if (isCount) {
                sqlString = mParsedSQL.getSQLWithoutOrderBy();
            } else {
                sqlString = mParsedSQL.getStaticSQL();
            }
            if (!pageCriteria.isEmpty()) {
                sqlString = sqlString.concat(System.lineSeparator() + pageCriteria);
            }

            return sqlString;
        }

        //--> Add additional criteria to static sql
        final StringBuilder sb = new StringBuilder("SELECT * FROM (");
        // The where criteria refer to the subquery alias QRSLT, so the inner SQL goes in without
        // its ORDER BY, which is applied again outside; isCount has no effect on this path, so a
        // count string here still ends with an ORDER BY.
        sb.append(mParsedSQL.getSQLWithoutOrderBy());

        sb.append(") QRSLT ");

        if (hasQueryCriteria()) {
            sb.append(mQueryCriteria.getWhere());
        }

        // Order-by criteria replace the SQL's own ORDER BY instead of adding to it.
        if (hasOrderByCriteria()) {
            sb.append(System.lineSeparator());
            sb.append(mOrderByCriteria.getOrderBy());
        } else if (FlexCommonUtils.isNotEmpty(mParsedSQL.getOrderBy())) {
            sb.append(System.lineSeparator());
            sb.append(mParsedSQL.getOrderBy());
        }
        if (!pageCriteria.isEmpty()) {
            sb.append(System.lineSeparator());
            sb.append(pageCriteria);
        }

        return sb.toString();
    }

    /**
     * Builds both maps from mColumns once, on the first lookup; columns added by select after that
     * are not in the maps, so every select call belongs in initStructure.
     */
    private void buildInternalMapsForLookup() {
        if (mByColumnName.isEmpty() || mByAttributeName.isEmpty()) {
            for (FlexDBColumn col : mColumns) {
                mByColumnName.put(col.getColumnName(), col);
                mByAttributeName.put(col.getAttributeName(), col);
            }
        }
    }

    @Override
    public List<FlexDBColumn> getColumns() {
        return mColumns;
    }

    @Override
    public FlexDBColumn getColumnDefByColumnName(final String pColumnName) {
        buildInternalMapsForLookup();
        return mByColumnName.get(pColumnName);
    }

    @Override
    // Falls back to the additional columns
    public FlexDBColumn getColumnDefByAttributeName(final String pAttributeName) {
        buildInternalMapsForLookup();
        // Returns null when neither the map nor the additional columns hold the name; among the
        // additional columns, the first match in list order wins.
        FlexDBColumn dbColumn = mByAttributeName.get(pAttributeName);
        if (dbColumn == null) {
            if (mAdditionalColumns != null && mAdditionalColumns.size() > 0) {
                for (FlexDBColumn c : mAdditionalColumns) {
                    if (c.getAttributeName().equals(pAttributeName)) {
                        dbColumn = c;
                        break;
                    }
                }
            }
        }
        return dbColumn;
    }

    public abstract T createRowInstance();

    /**
     * pRangeSize goes to FlexQueryStatement unchanged; selectOne passes 1 and selectIN passes -1.
     */
    public List<T> selectAll(final FlexDeployAPITransaction pTxn, final int pRangeSize) throws SQLException {
        final String methodName = "selectAll";
        getLogger().logFinerEntering(methodName, pTxn, pRangeSize);

        final FlexQueryStatement<T> stmt = new FlexQueryStatement<T>(pTxn, pRangeSize, this);
        stmt.execute();

        final List<T> rows = stmt.getRows();

        getLogger().logFinerExiting(methodName, rows.size());

        return rows;
    }

    public List<T> selectAll(final FlexDeployAPITransaction pTxn, final FlexPageInput pPageInput) throws SQLException {
        final String methodName = "selectAll";
        getLogger().logFinerEntering(methodName, pTxn, pPageInput);

        final FlexQueryStatement<T> stmt = new FlexQueryStatement<T>(pTxn, this, pPageInput);
        stmt.execute();

        final List<T> rows = stmt.getRows();

        getLogger().logFinerExiting(methodName, rows.size());

        return rows;
    }

    /**
     * pPageInput must not be null, because its offset and limit are read before the query runs.
     */
    public PaginatedResponse<T> selectAll2(final FlexDeployAPITransaction pTxn, final FlexPageInput pPageInput) throws SQLException {
        final String methodName = "selectAll2";
        getLogger().logFinerEntering(methodName, pTxn, pPageInput);

        final PaginatedResponse<T> result = new PaginatedResponse<T>();
        result.setCurrentOffset(pPageInput.getOffset());
        result.setLimit(pPageInput.getLimit());

        final FlexQueryStatement<T> stmt = new FlexQueryStatement<T>(pTxn, this, pPageInput);
        stmt.execute();

        final List<T> rows = stmt.getRows();
        result.setItems(rows);

        if (pPageInput.isReturnTotalCount()) {

            // Example: offset 0, limit 50 and 12 rows give a total of 12 with no count query;
            // offset 50, or exactly 50 rows returned, falls through to the count query.
            if (pPageInput.getLimit() != rows.size() && pPageInput.getOffset() == 0) {
                // Length + offset = total rows,
                // so if offset is zero and limit differs from the item length then we know the total row count
                result.setTotalCount(rows.size());
            } else {
                // Count query
                final FlexQueryCountStatement<T> countStmt = new FlexQueryCountStatement<T>(pTxn, this);
                // The count statement is built from this query with no page input.
                countStmt.execute();

                result.setTotalCount(countStmt.getTotalRows());
            }
        }

        getLogger().logFinerExiting(methodName, result);

        return result;
    }

    /**
     * Asks for a range size of 1 and returns the first row, or null when the query returns none.
     */
    public T selectOne(final FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "selectOne";
        getLogger().logFinerEntering(methodName, pTxn);

        T row = null;

        final List<T> rows = selectAll(pTxn, 1);

        if (rows.size() > 0) {
            row = rows.get(0);
        }

        getLogger().logFinerExiting(methodName, row);

        return row;
    }

    /**
     * Replaces any criteria already set, so conditions built on the earlier object no longer apply
     * to this query.
     */
    public FlexDBQueryCriteria createQueryCriteria() {
        mQueryCriteria = new FlexDBQueryCriteria(this);
        return mQueryCriteria;
    }

    public FlexDBOrderByCriteria createOrderByCriteria() {
        mOrderByCriteria = new FlexDBOrderByCriteria(this);
        return mOrderByCriteria;
    }

    public FlexDBQueryCriteria getQueryCriteria() {
        return mQueryCriteria;
    }

    public void setQueryCriteria(final FlexDBQueryCriteria pQueryCriteria) {
        mQueryCriteria = pQueryCriteria;
    }

    public FlexDBOrderByCriteria getOrderByCriteria() {
        return mOrderByCriteria;
    }

    public void setOrderByCriteria(final FlexDBOrderByCriteria pOrderByCriteria) {
        mOrderByCriteria = pOrderByCriteria;
    }

    public void clearQueryCriteria() {
        mQueryCriteria = null;
    }

    public void clearOrderByCriteria() {
        mOrderByCriteria = null;
    }

    /**
     * Refuses to run when criteria are already set, because every key list overwrites
     * mQueryCriteria. After it returns, the last list's criteria stay on the query, so later
     * selects are filtered by them and another selectIN call throws until clearQueryCriteria is
     * called.
     */
    public List<T> selectIN(final FlexDeployAPITransaction pTxn, int pAttrIndex, List<Long> pKeys) throws SQLException {
        final String methodName = "selectIN";
        getLogger().logFinerEntering(methodName, pTxn, pAttrIndex, pKeys);

        if (mQueryCriteria != null) {
            throw new FlexDeployFrameworkException("selectIN can not be called when Criteria is already set.");
        }

        List<T> rows = new ArrayList<>();

        // Keys go through splitList with a size of 900 and each resulting list is queried on its
        // own, with rows appended in list order; a list holding one key uses an equality test
        // instead of IN.
        List<List<Long>> splitKeys = FlexDeployCommonUtils.splitList(pKeys, 900);
        for (List<Long> keys : splitKeys) {
            clearQueryCriteria();
            FlexDBQueryCriteria criteria = createQueryCriteria();
            if (keys.size() == 1) {
                criteria.andEqual(pAttrIndex, keys.iterator().next());
            } else {
                criteria.andIN(pAttrIndex, keys);
            }

            final FlexQueryStatement<T> stmt = new FlexQueryStatement<T>(pTxn, -1, this);
            stmt.execute();

            rows.addAll(stmt.getRows());
        }

        getLogger().logFinerExiting(methodName, rows.size());

        return rows;
    }

    @Override
    public List<FlexDBColumn> getAdditionalColumns() {
        return mAdditionalColumns;
    }
}
