/*
 * Runs one SQL statement on the connection held by a FlexDeployAPITransaction. Subclasses supply
 * the SQL through buildSQLString and hook in through bindParameters, readResults,
 * onExecuteComplete and onExecuteError. The connection is read from the transaction's private
 * mConnection field by reflection when the object is built. execute() prepares the statement and
 * binds mInputData. For a query it hands each row to readResults, limited by the range size and an
 * optional client-side offset; for an update it records the affected row count.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.framework.proxies.FlexOraclePreparedStatementProxy;
import jaltenix.fd.model2.jdbc.framework.proxies.FlexPreparedStatementProxy;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

/**
 * Base class for JDBC statements run against the transaction's connection.
 *
 * @param <IN> type of the input data bound to the statement
 */
public abstract class FlexCRUDStatement<IN> {

    private static final String CLZ_NAM = FlexCRUDStatement.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Reflective field, looked up on the first getConnectionField call and reused afterwards.
     */
    private static Field sConnectionField;

    protected FlexDeployAPITransaction mTransaction;
    protected Connection mConnection;

    private FlexPageInput mPageInput = null;
    /**
     * Maximum number of rows passed to readResults; 0 or less, such as the default -1, means no
     * limit.
     */
    private int mRangeSize;
    /**
     * Leading rows skipped in execute(); -1 means none. It is set only when the database cannot
     * page in SQL.
     */
    private int mOffset = -1;
    private IN mInputData;
    private String mSQLString;
    private boolean mIsSelect;
    private int mRowsAffected;

    public FlexCRUDStatement(FlexDeployAPITransaction pTxn) {
        this(pTxn, -1);
    }

    public FlexCRUDStatement(FlexDeployAPITransaction pTxn, int pRangeSize) {
        this.mTransaction = pTxn;
        this.mConnection = getConnection(pTxn);
        this.mRangeSize = pRangeSize;
    }

    /**
     * A null page input is replaced by a default FlexPageInput. When the database pages natively,
     * mOffset stays -1 and the offset is expected in the SQL through getPageCriteriaAsString;
     * otherwise execute() applies it by skipping rows.
     */
    public FlexCRUDStatement(FlexDeployAPITransaction pTxn, FlexPageInput pPageInput) {
        this.mTransaction = pTxn;
        this.mConnection = getConnection(pTxn);
        this.mPageInput = pPageInput;
        if (mPageInput == null) {
            mPageInput = new FlexPageInput();
        }
        this.mRangeSize = mPageInput.getLimit();
        //use explicit offset if pagination is not natively supported by the db.
        if (!FlexDeployDatabaseType.singleton().isPaginationSupported()) {
            this.mOffset = mPageInput.getOffset();
        }
    }

    /**
     * Makes the private field accessible on first use; any lookup failure propagates, and
     * getConnection wraps it as FDML-99001.
     */
    public static Field getConnectionField() throws Exception {
        if (sConnectionField == null) {
            Field field = FlexDeployAPITransaction.class.getDeclaredField("mConnection");
            field.setAccessible(true);
            sConnectionField = field;
        }
        return sConnectionField;
    }

    private Connection getConnection(FlexDeployAPITransaction pTxn) {
        try {
            Field f = getConnectionField();
            return (Connection) f.get(pTxn);
        } catch (Exception e) {
            throw new FlexDeployAPIException(e, "FDML-99001");
        }
    }

    protected Connection getConnection() {
        return this.mConnection;
    }

    public int getRowsAffected() {
        return mRowsAffected;
    }

    public void setInputData(IN pInputData) {
        mInputData = pInputData;
    }

    public IN getInputData() {
        return mInputData;
    }

    public int getRangeSize() {
        return mRangeSize;
    }

    public FlexPageInput getPageInput() {
        return mPageInput;
    }

    /**
     * At finest log level the statement is wrapped in a dynamic logging proxy. For Oracle the
     * proxy implements OraclePreparedStatement so callers can still cast to it. Otherwise the
     * driver's statement is returned unwrapped.
     */
    protected PreparedStatement prepareJdbcStatement() throws SQLException {
        PreparedStatement ps = mConnection.prepareStatement(getSQLString());
        PreparedStatement wrappered = null;
        //create a proxy around prepared statement for logging
        if (LOG.isFinest()) {
            if(FlexDeployDatabaseType.singleton().isOracle()) {
                FlexOraclePreparedStatementProxy handler = new FlexOraclePreparedStatementProxy(ps,getSQLString());
                wrappered = (PreparedStatement) Proxy.newProxyInstance(handler.getClass().getClassLoader(), new Class[] { OraclePreparedStatement.class }, handler);
            }else {
                FlexPreparedStatementProxy handler = new FlexPreparedStatementProxy(ps,getSQLString());
                wrappered = (PreparedStatement) Proxy.newProxyInstance(handler.getClass().getClassLoader(), new Class[] { PreparedStatement.class }, handler);
            }
        } else {
            wrappered = ps;
        }
        return wrappered;
    }

    protected abstract String buildSQLString();

    /**
     * Builds the SQL once and caches it. It also decides whether the statement is a query by
     * testing whether the trimmed, upper-cased text starts with SELECT. Later input changes do not
     * rebuild it.
     */
    public String getSQLString() {
        if (mSQLString == null) {
            mSQLString = buildSQLString();
            mIsSelect = mSQLString != null && mSQLString.toUpperCase().trim().startsWith("SELECT");
        }
        return mSQLString;
    }

    /**
     * A range of 20 gives a fetch size of 20; a range of 1000 or the unlimited -1 gives 500.
     */
    protected int getFetchSize() {
        if (mRangeSize > 0 && mRangeSize <= 500) {
            return mRangeSize;
        }
        return 500;// default fetch size
    }

    protected boolean isSelect() {
        // Builds the SQL first, because mIsSelect is only set inside getSQLString.
        getSQLString();
        return mIsSelect || (this instanceof FlexQueryStatement);
    }

    public void execute() throws SQLException {
        String methodName = "execute";
        LOG.logFinerEntering(methodName);
        PreparedStatement ps = null;
        ResultSet rs = null;

        FlexJdbcTimer timer = null;
        if (isSelect()) {
            timer = new FlexJdbcTimer(LOG, "Query and Fetch Results");
        } else {
            timer = new FlexJdbcTimer(LOG, "DML Execution");
        }
        try {
            timer.start();
            timer.setSqlString(getSQLString());

            ps = prepareJdbcStatement();
            bindParameters(ps, mInputData);

            if (isSelect()) {
                ps.setFetchSize(getFetchSize());
                rs = ps.executeQuery();
                int rowCounter = 0;
                while (rs.next()) {
                    // With offset 10, the first 10 rows only advance rowCounter to 10 and are
                    // never passed to readResults.
                    if (mOffset != -1 && rowCounter < mOffset) {
                        rowCounter++;
                        continue;
                    }
                    int read = readResults(rs);
                    rowCounter++;
                    // Stops once rowCounter reaches range plus offset, or range alone without
                    // offset, or when readResults returns nonzero. Example: offset 10, range 5
                    // stops after row 15, having read rows 11 to 15.
                    if ((mRangeSize > 0) && (((mOffset != -1) && (rowCounter >= (mRangeSize + mOffset)))
                            || ((mOffset == -1) && (rowCounter >= mRangeSize))) || (read != 0)) {
                        break;
                    }
                }
            } else {
                mRowsAffected = ps.executeUpdate();
                LOG.logFinest(methodName, "Rows affected {0}", new Object[] { mRowsAffected });
            }
        } catch (SQLException se) {
            LOG.logInfo(methodName, "Failed to execute {0} with exception {1}", new Object[] { mSQLString, se.getMessage() });
            onExecuteError(se);
            throw se;
        } finally {
            // Runs whether execution succeeded or threw, so the timer, the completion hook and the
            // closing of the result set and statement always happen.
            timer.stop();
            onExecuteComplete();
            FlexCommonUtils.closeJDBCResource(rs);
            FlexCommonUtils.closeJDBCResource(ps);
        }
        LOG.logFinerExiting(methodName);
    }

    protected void onExecuteComplete() {
    }

    protected void onExecuteError(Throwable t) {
    }

    protected void bindParameters(PreparedStatement pPreparedStatement, Object pData) throws SQLException {
    }

    /**
     * Returning 0 keeps the query loop reading; any nonzero value stops it after the current row.
     */
    protected int readResults(ResultSet pResultSet) throws SQLException {
        return 0;
    }

    /**
     * With offset 20 and limit 10, Oracle gets "OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY", Postgres
     * "LIMIT 10 OFFSET 20" and MySQL "LIMIT 20,10". The result is empty when the input is null,
     * when the database does not page natively, or for any other database type.
     */
    protected String getPageCriteriaAsString(FlexPageInput pPageInput) {
        if (pPageInput != null && FlexDeployDatabaseType.singleton().isPaginationSupported()) {
            if (FlexDeployDatabaseType.singleton().isOracle()) {
                return new StringBuilder().append("OFFSET ").append(pPageInput.getOffset()).append(" ROWS FETCH NEXT ")
                        .append(pPageInput.getLimit()).append(" ROWS ONLY").toString();

            } else if (FlexDeployDatabaseType.singleton().isPostgres()) {
                return new StringBuilder().append("LIMIT ").append(pPageInput.getLimit()).append(" OFFSET ").append(pPageInput.getOffset())
                        .toString();
            } else if (FlexDeployDatabaseType.singleton().isMySQL()) {

                return new StringBuilder().append("LIMIT ").append(pPageInput.getOffset()).append("").append(",").append(pPageInput.getLimit())
                        .toString();

            }
        }
        return "";
    }
}
