/*
 * Times a JDBC operation and logs the elapsed milliseconds together with the SQL text given
 * through setSqlString. The stop override builds its own message, so every log line carries the
 * operation name, the duration, the SQL and a slowness prefix.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexTimeWatch;

public class FlexJdbcTimer extends FlexTimeWatch {

    private String mSqlString;

    public FlexJdbcTimer(FlexLogger pLogger, String pOperationName) {
        super(pLogger, pOperationName);
    }

    @Override
    public void stop() {
        if (this.mIsON) {
            this.mEnd = System.currentTimeMillis();
            long diff = mEnd - mStart;
            String message = "Time spent in {0} is {1} milliseconds. SQL {2}";
            // Thresholds are checked from the highest down. For example, 40000 ms gets SLOWEST,
            // 20000 ms gets SLOWER and 7000 ms gets SLOW, while 5000 ms or less gets no prefix.
            if (diff > 30000) {
                message = "SLOWEST - " + message;
            } else if (diff > 15000) {
                message = "SLOWER - " + message;
            } else if (diff > 5000) {
                message = "SLOW - " + message;
            }
            mLogger.logFinest(mOperationName, message , mOperationName, diff + "", mSqlString);
        }
    }

    public void setSqlString(String pSqlString) {
        mSqlString = pSqlString;
    }

    public String getSqlString() {
        return mSqlString;
    }

}
