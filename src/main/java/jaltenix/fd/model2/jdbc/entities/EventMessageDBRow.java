/*
 * Holds one event message row together with its message text, which is stored as
 * EventMessageDataDBRow chunk rows joined on the message id. A new message gets an EVENT_SEQ id,
 * the PENDING status and an empty chunk list. manageEventMessageDataText splits a whole text into
 * those chunks and getEventMessageDataText joins them back. Both go through
 * getEventMessageDataDBRows, which loads the children lazily through the join definition in the
 * current transaction when the list was never set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.EventMessageGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.EventMessageDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EventMessageDBRow extends EventMessageGenDBRow {

	private static final long serialVersionUID = 8020036405190345557L;
	/**
	 * Null means the chunk rows have not been loaded yet; a new row starts with an empty list
	 * instead.
	 */
	private List<EventMessageDataDBRow> mEventMessageDataDBRows = null;
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setEventMessageId(_nextSequenceNumber("EVENT_SEQ"));
		setStatus(GeneralExecutionEnum.PENDING.name());
		// An empty list here keeps getEventMessageDataDBRows from reading the database for a row
		// that has not been inserted yet.
		setEventMessageDataDBRows(new ArrayList<EventMessageDataDBRow>());
	}	

	@Override
	public EventMessageDataObject toDataObject() {
		EventMessageDataObject dobj = new EventMessageDataObject();
		dobj.setEventMessageId(getEventMessageId());
		dobj.setActor(getActor());
		dobj.setEventType(getEventType());
		dobj.setObjectName(getObjectName());
		dobj.setStatus(getStatus());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(EventMessageDataObject dobj) {
		setActor(dobj.getActor());
		setEventType(dobj.getEventType());
		setObjectName(dobj.getObjectName());
		setStatus(dobj.getStatus());
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}
	
	public FlexRowJoinDef<EventMessageDBRow, EventMessageDataDBRow> getEventMessageDataJoinDef() {		
		return new FlexRowJoinDef<EventMessageDBRow, EventMessageDataDBRow>("EventMessageDataDBRows").parent(getDef(), EVENTMESSAGEID_INDEX)
				.child(EventMessageDataDBRow.getTableDef(), EventMessageDataDBRow.EVENTMESSAGEID_INDEX);
	}
	
	public void setEventMessageDataDBRows(List<EventMessageDataDBRow> pEventMessageDataDBRows) {
		mEventMessageDataDBRows = pEventMessageDataDBRows;
	}
	
	public List<EventMessageDataDBRow> getEventMessageDataDBRows() throws SQLException {
		// A read happens only while the field is unset; the list is not assigned in this method,
		// so the result is whatever the field holds after readChildRows.
		if (mEventMessageDataDBRows == null) {
			ReadJoinedDBRows<EventMessageDBRow, EventMessageDataDBRow> util = new ReadJoinedDBRows<EventMessageDBRow, EventMessageDataDBRow>(
					FlexDeployAPITransaction.getCurrent(), this, getEventMessageDataJoinDef());
			util.readChildRows();
		}
		return mEventMessageDataDBRows;
	}
	
	public void manageEventMessageDataText(FlexDeployAPITransaction pTxn, String pWholeDataValue) throws SQLException {
		ManageChunkedRowsFromWholeValue<EventMessageDataDBRow> util = new ManageChunkedRowsFromWholeValue<EventMessageDataDBRow>();
		util.setParentRow(this);
		util.setExistingChunkedRows(getEventMessageDataDBRows());
		util.setJoinDef(getEventMessageDataJoinDef());

		boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);

		// Only an existing row whose chunked text actually changed is marked invalid; a new row or
		// an unchanged value leaves the valid flag alone.
		if (!this.isNew()) {
			if (valueChanged) {
				this.setValid(false);
			}
		}
	}
	
	public String getEventMessageDataText() throws SQLException {
		GetWholeValueFromChunkedRows<EventMessageDataDBRow> util = new GetWholeValueFromChunkedRows<EventMessageDataDBRow>();
		util.setChunkedRows(getEventMessageDataDBRows());
		return util.toWholeValue();
	}
	
}
