/*
 * Inserts one measurement-state row holding the given measurement name and id, logging entry and
 * exit at info level; it does not check for an existing row first.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class VSMMeasurementStateDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = VSMMeasurementStateDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public VSMMeasurementStateDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
          super(pFlexDeployAPITransaction);
    }

    public void createMeasurement (String pMeasurementName, Long pId) throws SQLException
    {
        String methodName = "createMeasurement";
        LOG.logInfoEntering(methodName, pMeasurementName, pId);
        VsmMeasurementStateDBRow vsmMeasurementState = VsmMeasurementStateDBRow.getTableDef().createNewRow(
                getTransaction());
        // Only the name and the id are set here; every other column keeps the value createNewRow
        // gave it.
        vsmMeasurementState.setMeasurementName(pMeasurementName);
        vsmMeasurementState.setId(pId);
        vsmMeasurementState.insert(getTransaction());

        LOG.logInfoExiting(methodName);
    }

}
