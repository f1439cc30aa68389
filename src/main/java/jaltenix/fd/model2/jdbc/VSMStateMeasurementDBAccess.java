/*
 * Resets retry counters on measurement-state rows. It selects rows whose retry count is above 24,
 * sets each count to zero in memory and writes them back with batchUpdate. It returns the number
 * of rows selected, which equals the number reset.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class VSMStateMeasurementDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = VSMStateMeasurementDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public VSMStateMeasurementDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    public int resetRetryCount () throws SQLException
    {
        String methodName = "resetRetryCount";
        LOG.logFinestEntering(methodName);
        FlexDBQueryCriteria crit = VsmMeasurementStateDBRow.getTableDef().createQueryCriteria();
        // The comparison is strictly greater than: a row at 25 is reset, while a row at 24 is left
        // alone.
        crit.andGT(VsmMeasurementStateDBRow.RETRYCOUNT_INDEX, 24);
        List<VsmMeasurementStateDBRow> rows = VsmMeasurementStateDBRow.getTableDef().selectAll(getTransaction(), crit, 1000);
        int retryCountReset = rows.size();
        // When nothing matched, the batch update is skipped and 0 is returned.
        if (retryCountReset > 0)
        {
            for (VsmMeasurementStateDBRow row : rows)
            {
                // These changes stay in memory until batchUpdate below writes them.
                row.setRetryCount(0l);
            }

            batchUpdate(rows, 1000);
        }
        LOG.logFinestExiting(methodName, retryCountReset);
        return retryCountReset;
    }
}
