/*
 * Maps a row recording one function's outcome for a webhook message, holding the function ID,
 * status and error message, to and from its data object. Unlike the data and log rows,
 * fromDataObject also copies the parent webhook message ID. New rows get their ID from WEBHOOK_SEQ
 * when created.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageFunctionGenDBRow;
import jaltenix.fd.model2.pojo.WebhookMessageFunctionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class WebhookMessageFunctionDBRow extends WebhookMessageFunctionGenDBRow {

    private static final long serialVersionUID = 6672700504775991125L;

    private static final String CLZ_NAM = WebhookMessageFunctionDBRow.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public WebhookMessageFunctionDataObject toDataObject() {
        WebhookMessageFunctionDataObject dobj = new WebhookMessageFunctionDataObject();

        dobj.setWebhookMessageFunctionId(getWebhookMessageFunctionId());
        dobj.setErrorMessage(getErrorMessage());
        dobj.setFunctionId(getFunctionId());
        dobj.setStatus(getStatus());
        dobj.setWebhookMessageId(getWebhookMessageId());

        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(WebhookMessageFunctionDataObject dobj) {
        setErrorMessage(dobj.getErrorMessage());
        setFunctionId(dobj.getFunctionId());
        setStatus(dobj.getStatus());
        setWebhookMessageId(dobj.getWebhookMessageId());

        // The version is copied only when the data object carries one, so null keeps the row's
        // existing version.
        if (dobj.getVersionNumber() != null) {
          setVersionNumber(dobj.getVersionNumber());
        }

    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        // After the superclass initialization, the ID is drawn from WEBHOOK_SEQ, the same sequence
        // the message, data and log rows use.
        super._initializeCalledFromCreate(pTxn);
        setWebhookMessageFunctionId(_nextSequenceNumber("WEBHOOK_SEQ"));

        LOG.logFinerExiting(methodName);
    }

}
