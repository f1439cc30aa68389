/*
 * Maps one row that links an event message to an event listener. Its id comes from EVENT_SEQ on
 * create, and toDataObject copies all columns including both linked ids and the audit fields.
 * fromDataObject updates only the message, the status and, when given, the version number, so the
 * two links stay as they were set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.EventMessageListenerGenDBRow;
import jaltenix.fd.model2.pojo.EventMessageListenerDataObject;

import java.sql.SQLException;

public class EventMessageListenerDBRow extends EventMessageListenerGenDBRow {

	private static final long serialVersionUID = -5726773241778663783L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setEventMessageListenerId(_nextSequenceNumber("EVENT_SEQ"));
	}

	@Override
	public EventMessageListenerDataObject toDataObject() {
		EventMessageListenerDataObject dobj = new EventMessageListenerDataObject();
		dobj.setEventMessageListenerId(getEventMessageListenerId());
		dobj.setEventListenerId(getEventListenerId());
		dobj.setEventMessageId(getEventMessageId());
		dobj.setMessage(getMessage());
		dobj.setStatus(getStatus());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(EventMessageListenerDataObject dobj) {
		setMessage(dobj.getMessage());
		setStatus(dobj.getStatus());
		// Skipping a null version keeps the stored one: a data object without a version still
		// replaces the message and status, but the version stays.
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}
}
