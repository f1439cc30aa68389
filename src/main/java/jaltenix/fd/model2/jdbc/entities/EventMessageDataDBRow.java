/*
 * Stores one chunk of an event message's text. Each row carries its parent message id, the chunk
 * text and a sequence number, and gets its own id from EVENT_SEQ on create. Through chunkedRowDef
 * it tells the chunking helpers which column is the parent key and which holds the chunk.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.EventMessageDataGenDBRow;
import jaltenix.fd.model2.pojo.EventMessageDataDataObject;

import java.sql.SQLException;

public class EventMessageDataDBRow extends EventMessageDataGenDBRow {

	private static final long serialVersionUID = -3424485234066930514L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setEventMessageDataId(_nextSequenceNumber("EVENT_SEQ"));
	}

	@Override
	public EventMessageDataDataObject toDataObject() {
		EventMessageDataDataObject dobj = new EventMessageDataDataObject();
		dobj.setEventMessageDataId(getEventMessageDataId());
		dobj.setEventMessageId(getEventMessageId());
		dobj.setMessageText(getMessageText());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(EventMessageDataDataObject dobj) {
		setMessageText(dobj.getMessageText());
		setSequenceNumber(dobj.getSequenceNumber());
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}
	
	@Override
	public FlexChunkedRowDef chunkedRowDef() {
		// The parent key ties the chunks to one message, and the chunked value column receives
		// each piece of the whole text.
		return new FlexChunkedRowDef().parentKey(EVENTMESSAGEID_INDEX).chunkedValue(MESSAGETEXT_INDEX);
	}
	
	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// Message text is kept out of the trim behavior, so a chunk that starts or ends with
		// spaces keeps them and the rebuilt text is unchanged.
		if (MESSAGETEXT_NAME.equals(pAttributeName)) {
			return false;
		}
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
	}

}
