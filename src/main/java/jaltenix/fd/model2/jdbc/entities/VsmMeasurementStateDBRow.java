package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.VsmMeasurementStateGenDBRow;
import jaltenix.fd.model2.pojo.VsmMeasurementStateDataObject;

import java.sql.SQLException;

/** DBRow representation for the VSM_MEASUREMENT_STATE DB Table */

public class VsmMeasurementStateDBRow extends VsmMeasurementStateGenDBRow {

    private static final long serialVersionUID = 3933324849401761848L;

    /**
     * Convert the database row to a transient data object for exposure on the API
     * 
     * @return a transient data object representing the content of this row
     */
    @Override
    public VsmMeasurementStateDataObject toDataObject() {

        // The stored failed flag is turned into a Boolean through the Y-default helper before it
        // reaches the data object.
        VsmMeasurementStateDataObject dobj = new VsmMeasurementStateDataObject(getMeasurementName(), getId(), toBooleanObjectDefaultY(getIsFailed()), getRetryCount());
        return dobj;
    }

    /**
     * Reset this DBRow's attributes from the transient data object
     * 
     * @param dobj the modified data object to use to reset this row's attributes
     */
    @Override
    public void fromDataObject(VsmMeasurementStateDataObject dobj) {
        // The measurement name and id identify the row, so they are copied only for a new row and
        // an update cannot change them.
        if (isNew()) {
            // set attributes for external IDs only upon insert
            setMeasurementName(dobj.getMeasurementName());
            setId(dobj.getId());
        }
        setRetryCount(dobj.getRetryCount());
        setIsFailed(fromBoolean(dobj.getIsFailed()));
    }

    /**
     * New rows start as not failed with a retry count of zero.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        setIsFailed("N");
        setRetryCount(0L);
    }

}
