/*
 * Maps one log entry for an event message listener. Create assigns an EVENT_SEQ id, and
 * toDataObject copies every column. fromDataObject updates the date, level and message text, while
 * the parent listener id stays as it was set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.EventMessageLogGenDBRow;
import jaltenix.fd.model2.pojo.EventMessageLogDataObject;

import java.sql.SQLException;

public class EventMessageLogDBRow extends EventMessageLogGenDBRow {

	private static final long serialVersionUID = -8115728362497708964L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setEventMessageLogId(_nextSequenceNumber("EVENT_SEQ"));
	}

	@Override
	public EventMessageLogDataObject toDataObject() {
		EventMessageLogDataObject dobj = new EventMessageLogDataObject();
		dobj.setEventMessageLogId(getEventMessageLogId());
		dobj.setEventMessageListenerId(getEventMessageListenerId());
		dobj.setLogDate(getLogDate());
		dobj.setLogLevel(getLogLevel());
		dobj.setLogMessage(getLogMessage());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(EventMessageLogDataObject dobj) {
		setLogDate(dobj.getLogDate());
		setLogLevel(dobj.getLogLevel());
		setLogMessage(dobj.getLogMessage());
		// Because the listener id is never read from the data object, fromDataObject cannot move
		// an entry to another listener; a null version leaves the stored version.
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}
}
