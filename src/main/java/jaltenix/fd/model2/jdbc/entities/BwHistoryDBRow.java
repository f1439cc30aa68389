/*
 * Converts blackout-window history rows to and from their data objects. At creation the row takes
 * its id from a sequence and records the current user as the one who ended the window; after that,
 * fromDataObject leaves every field unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.BwHistoryGenDBRow;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;

import java.sql.SQLException;

public class BwHistoryDBRow
    extends BwHistoryGenDBRow
{
    private static final long serialVersionUID = 3803205252992648893L;

    @Override
    public BwHistoryDataObject toDataObject()
    {
        BwHistoryDataObject dobj = new BwHistoryDataObject();

        dobj.setBwHistoryId(getBwHistoryId());
        dobj.setBwInstanceEnd(getBwInstanceEnd());
        dobj.setBwInstanceStart(getBwInstanceStart());
        dobj.setEndedBy(getEndedBy());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setMessage(getMessage());
        dobj.setTargetGroupId(getTargetGroupId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());

        return dobj;
    }

    @Override
    public void fromDataObject(BwHistoryDataObject dobj)
    {
        // An existing history row takes nothing from the data object, so start, end, environment,
        // target group and message can only be set before the row is first inserted.
        if (isNew())
        {
            setBwInstanceEnd(dobj.getBwInstanceEnd());
            setBwInstanceStart(dobj.getBwInstanceStart());
            setEnvironmentId(dobj.getEnvironmentId());
            setMessage(dobj.getMessage());
            setTargetGroupId(dobj.getTargetGroupId());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        // Row id from the sequence
        setBwHistoryId(_nextSequenceNumber("BW_HISTORY_SEQ"));
        // EndedBy comes from the transaction's current user, never from the data object.
        setEndedBy(getCurrentUserName());
    }

}
