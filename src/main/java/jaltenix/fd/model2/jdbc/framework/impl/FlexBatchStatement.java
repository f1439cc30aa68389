/*
 * Writes a list of rows through one JDBC prepared statement batch, sending the batch every
 * mBatchSize rows and once more for any remainder. The statement is created lazily from the
 * subclass's SQL via prepareJdbcStatement and reused for every row. Subclasses supply the SQL and
 * bindParameters, which execute(R) calls to bind one row; execute(R) only binds, so it relies on
 * execute() to add the batch and clear parameters afterwards.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * Writes the input rows to the database using a jdbc prepared statement batch,
 * executing the batch every mBatchSize rows.
 */
public abstract class FlexBatchStatement<R extends FlexDBRow<?,R>> extends FlexCRUDStatement<List<R>>{

    private static final String CLZ_NAM = FlexBatchStatement.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private PreparedStatement mPreparedStatement;
    /**
     * Must be positive: it is the modulo divisor in execute(), so zero raises ArithmeticException.
     */
    private int mBatchSize ;
    /**
     * Counts rows added to the batch since it was last sent.
     */
    private int mCurrentBatchCount = 0;

    public FlexBatchStatement(FlexDeployAPITransaction pFlexDeployAPITransaction, List<R> pRows, int pBatchSize) {
        super(pFlexDeployAPITransaction);
        this.mBatchSize = pBatchSize;
        setInputData(pRows);
    }

    /**
     * Created on first use so that every row in execute() binds into the same statement.
     */
    private PreparedStatement getPreparedStatement() throws SQLException {
        if (mPreparedStatement == null) {
            mPreparedStatement = prepareJdbcStatement();
        }
        return mPreparedStatement;
    }

    /**
     * Configure PreparedStatement for the row
     * @param pRow
     * @throws SQLException
     */
    protected void execute(R pRow) throws SQLException {
        PreparedStatement ps = getPreparedStatement();
        bindParameters(ps, pRow);
    }


    @Override
    public void execute() throws SQLException {
        String methodName = "execute";
        LOG.logFinerEntering(methodName);
        List<R> rows = getInputData();
        if(FlexCommonUtils.isNotEmpty(rows)) {
            PreparedStatement ps = null;
            try {
                ps = getPreparedStatement();
                for (R row : rows) {
                    // With a batch size of 100 and 250 rows, the batch is sent after rows 100 and
                    // 200 (count reset to 0 each time), and the last 50 are sent after the loop.
                    mCurrentBatchCount++;
                    execute(row);
                    ps.addBatch();
                    // Clears the values bound for this row so the next row starts from an empty
                    // parameter set.
                    ps.clearParameters();
                    if (mCurrentBatchCount % mBatchSize == 0) {
                        mCurrentBatchCount = 0;
                        ps.executeBatch();
                    }
                }
                //execute the remainder
                if (mCurrentBatchCount > 0) {
                    ps.executeBatch();
                }
            } catch (SQLException se) {
                LOG.logInfo(methodName, "Failed to execute {0} with exception {1}", new Object[] { getSQLString(), se.getMessage() });
                onExecuteError(se);
                throw se;
            } finally {
                // Runs on both success and failure, before the statement is closed.
                onExecuteComplete();
                FlexCommonUtils.closeJDBCResource(ps);
            }
        }
        LOG.logFinerExiting(methodName);
    }

}
