/*
 * Maps one chunk of a webhook message's payload text between its database row and its data object.
 * chunkedRowDef tells the chunking utilities two things: chunks belong to a parent through the
 * webhook message ID, and they carry their text in the payload column. A long payload can
 * therefore be stored across several of these rows. A new row takes its ID from WEBHOOK_SEQ, the
 * same sequence the other webhook rows use.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageDataGenDBRow;
import jaltenix.fd.model2.pojo.WebhookMessageDataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class WebhookMessageDataDBRow extends WebhookMessageDataGenDBRow {

    private static final long serialVersionUID = 4228538273271394847L;

    private static final String CLZ_NAM = WebhookMessageDataDBRow.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public WebhookMessageDataDataObject toDataObject() {
        WebhookMessageDataDataObject dobj = new WebhookMessageDataDataObject();

        dobj.setWebhookMessageDataId(getWebhookMessageDataId());
        dobj.setPayloadText(getPayloadText());
        dobj.setSequenceNumber(getSequenceNumber());
        dobj.setWebhookMessageId(getWebhookMessageId());

        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(WebhookMessageDataDataObject dobj) {
        // Only the payload text and sequence number are copied; the row ID and the parent message
        // ID are left as they are.
        setPayloadText(dobj.getPayloadText());
        setSequenceNumber(dobj.getSequenceNumber());

        // A null version number leaves the row's current version unchanged.
        if (dobj.getVersionNumber() != null) {
          setVersionNumber(dobj.getVersionNumber());
        }

    }

    @Override
    public FlexChunkedRowDef chunkedRowDef() {
        return new FlexChunkedRowDef().parentKey(WebhookMessageDataGenDBRow.WEBHOOKMESSAGEID_INDEX).chunkedValue(WebhookMessageDataGenDBRow.PAYLOADTEXT_INDEX);
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        super._initializeCalledFromCreate(pTxn);
        setWebhookMessageDataId(_nextSequenceNumber("WEBHOOK_SEQ"));

        LOG.logFinerExiting(methodName);
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
        // Payload text is set exactly as given, without the trimming the superclass may apply, so
        // spaces at either end of a chunk are kept. Every other attribute follows the superclass
        // rule.
        return (PAYLOADTEXT_NAME.equals(pAttributeName)) ? false : super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
}
