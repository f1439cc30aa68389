/*
 * Maps a webhook message log entry, with its date, level and message, between its database row and
 * its data object. fromDataObject copies only those three fields and leaves the row ID and parent
 * message ID untouched. The ID is assigned from WEBHOOK_SEQ when the row is created.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageLogGenDBRow;
import jaltenix.fd.model2.pojo.WebhookMessageLogDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class WebhookMessageLogDBRow extends WebhookMessageLogGenDBRow {

    private static final long serialVersionUID = 4083015575381426099L;

    private static final String CLZ_NAM = WebhookMessageLogDBRow.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public WebhookMessageLogDataObject toDataObject() {
        WebhookMessageLogDataObject dobj = new WebhookMessageLogDataObject();

        dobj.setWebhookMessageLogId(getWebhookMessageLogId());
        dobj.setLogDate(getLogDate());
        dobj.setLogLevel(getLogLevel());
        dobj.setLogMessage(getLogMessage());
        dobj.setWebhookMessageId(getWebhookMessageId());

        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(WebhookMessageLogDataObject dobj) {
        setLogDate(dobj.getLogDate());
        setLogLevel(dobj.getLogLevel());
        setLogMessage(dobj.getLogMessage());

        // A null version leaves the row's current version as is.
        if (dobj.getVersionNumber() != null) {
          setVersionNumber(dobj.getVersionNumber());
        }

    }

    /**
     * Truncated to 4000 characters
     */
    @Override
    public void setLogMessage(String pLogMessage) {
        // Every set, including the one in fromDataObject, goes through this cap. A message longer
        // than 4000 characters is truncated to that length before it reaches the superclass.
        super.setLogMessage(FlexDeployCommonUtils.truncate(pLogMessage, 4000));
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        super._initializeCalledFromCreate(pTxn);
        // The ID is assigned after the superclass initialization, from the WEBHOOK_SEQ sequence
        // shared with the other webhook rows.
        setWebhookMessageLogId(_nextSequenceNumber("WEBHOOK_SEQ"));

        LOG.logFinerExiting(methodName);
    }

}
