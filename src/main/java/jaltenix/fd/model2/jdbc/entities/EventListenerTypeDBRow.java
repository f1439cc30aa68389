/*
 * Maps one event-listener-type row to and from its data object: on create the row takes its own id
 * from the EVENT_SEQ sequence, toDataObject copies every column including the audit fields, and
 * fromDataObject writes back only the event type and, when given, the version number.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.EventListenerTypeGenDBRow;
import jaltenix.fd.model2.pojo.EventListenerTypeDataObject;

import java.sql.SQLException;

public class EventListenerTypeDBRow extends EventListenerTypeGenDBRow {

	private static final long serialVersionUID = -2929324662931789920L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Only this row's own id is assigned here, after the base initialization; the parent
		// listener id is not set by this class.
		setEventListenerTypeId(_nextSequenceNumber("EVENT_SEQ"));
	}
	
	@Override
	public void _afterCommit() {
		super._afterCommit();
	}
	
	@Override
	public EventListenerTypeDataObject toDataObject() {
		EventListenerTypeDataObject dobj = new EventListenerTypeDataObject();
		dobj.setEventListenerTypeId(getEventListenerTypeId());
		dobj.setEventListenerId(getEventListenerId());
		dobj.setEventType(getEventType());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(EventListenerTypeDataObject dobj) {
		setEventType(dobj.getEventType());
		// A null version in the data object leaves the row's current version as it is, so a caller
		// that omits it does not clear it.
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}

}
