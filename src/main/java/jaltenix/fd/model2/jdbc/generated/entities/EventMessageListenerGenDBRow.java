/*
 * Exposes one event message listener record as typed getters and setters over the generic
 * attribute storage inherited from FlexDBRow. Each record carries three Long identifiers, for
 * itself, for a listener and for an event message, plus a message text, a status and audit fields.
 * Every accessor passes a slot number, fixed at class load from
 * EventMessageListenerTableDef.AttributesEnum, to getAttributeValue or setAttributeValue and casts
 * the result. The no-argument constructor and deserialization both attach the row to the
 * definition returned by EventMessageListenerTableDef.singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageListenerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventMessageListenerDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EventMessageListenerGenDBRow extends FlexDBRow<EventMessageListenerDataObject, EventMessageListenerDBRow> {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape; changing it
	 * makes rows serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Slot numbers are read once, during class initialisation, from attributeIndex() of the
	 * matching enum constant, so renaming or removing a constant breaks compilation here rather
	 * than at run time.
	 */
	public static final int EVENTMESSAGELISTENERID_INDEX =
		EventMessageListenerTableDef.AttributesEnum.EventMessageListenerId.attributeIndex();

	/**
	 * Each _NAME constant holds the enum identifier exactly as spelled, e.g.
	 * "EventMessageListenerId".
	 */
	public static final String EVENTMESSAGELISTENERID_NAME =
		EventMessageListenerTableDef.AttributesEnum.EventMessageListenerId.name();

	/**
	 * EventListenerId and EventMessageId are separate slots from this record's own id; the three
	 * Long values are kept independently and are not cross-checked here.
	 */
	public static final int EVENTLISTENERID_INDEX =
		EventMessageListenerTableDef.AttributesEnum.EventListenerId.attributeIndex();

	public static final String EVENTLISTENERID_NAME =
		EventMessageListenerTableDef.AttributesEnum.EventListenerId.name();

	public static final int EVENTMESSAGEID_INDEX =
		EventMessageListenerTableDef.AttributesEnum.EventMessageId.attributeIndex();

	public static final String EVENTMESSAGEID_NAME =
		EventMessageListenerTableDef.AttributesEnum.EventMessageId.name();

	/**
	 * Message has its own slot and its own String accessors, set independently of Status.
	 */
	public static final int MESSAGE_INDEX =
		EventMessageListenerTableDef.AttributesEnum.Message.attributeIndex();

	public static final String MESSAGE_NAME =
		EventMessageListenerTableDef.AttributesEnum.Message.name();

	public static final int STATUS_INDEX =
		EventMessageListenerTableDef.AttributesEnum.Status.attributeIndex();

	public static final String STATUS_NAME =
		EventMessageListenerTableDef.AttributesEnum.Status.name();

	public static final int CREATEDON_INDEX =
		EventMessageListenerTableDef.AttributesEnum.CreatedOn.attributeIndex();

	public static final String CREATEDON_NAME =
		EventMessageListenerTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX =
		EventMessageListenerTableDef.AttributesEnum.CreatedBy.attributeIndex();

	public static final String CREATEDBY_NAME =
		EventMessageListenerTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX =
		EventMessageListenerTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	public static final String UPDATEDON_NAME =
		EventMessageListenerTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX =
		EventMessageListenerTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	public static final String UPDATEDBY_NAME =
		EventMessageListenerTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX =
		EventMessageListenerTableDef.AttributesEnum.VersionNumber.attributeIndex();

	public static final String VERSIONNUMBER_NAME =
		EventMessageListenerTableDef.AttributesEnum.VersionNumber.name();

	
	/**
	 * Binds the row to the definition returned by singleton(); being protected, only subclasses
	 * and same-package code can call it.
	 */
	protected EventMessageListenerGenDBRow() {
		super(EventMessageListenerTableDef.singleton());
	}

	/**
	 * Accepts any definition typed for EventMessageListenerDBRow, but the accessors below still
	 * use the fixed slots above whichever definition is passed.
	 */
	protected EventMessageListenerGenDBRow(
        FlexDBTable<EventMessageListenerDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same definition that the no-argument constructor and readObject use.
	 */
	public static EventMessageListenerTableDef getTableDef() {
		return EventMessageListenerTableDef.singleton();
	}

	/**
	 * Default field restoration must run first, and only then is the definition reassigned, so a
	 * deserialized row ends up on the singleton even if it was first built with the other
	 * constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		/*
		 *  Reset the table definition to the singleton instance on de-serialization.
		 */
		this.setDef(EventMessageListenerTableDef.singleton());
	}

	/**
	 * Casts whatever the slot holds, so a value of another type stored there would throw
	 * ClassCastException here; a stored null comes back as null.
	 */
	public Long getEventMessageListenerId() {
		return (Long) getAttributeValue(EVENTMESSAGELISTENERID_INDEX);
	}

	/**
	 * This method adds no check of its own and passes the value, null included, straight to
	 * setAttributeValue.
	 */
	public void setEventMessageListenerId(
    		Long pEventMessageListenerId) {
		setAttributeValue(EVENTMESSAGELISTENERID_INDEX, pEventMessageListenerId);
	}

	/**
	 * Returns the Long stored in the listener slot; it is distinct from the record's own id in
	 * slot EVENTMESSAGELISTENERID_INDEX.
	 */
	public Long getEventListenerId() {
		return (Long) getAttributeValue(EVENTLISTENERID_INDEX);
	}

	public void setEventListenerId(
    		Long pEventListenerId) {
		setAttributeValue(EVENTLISTENERID_INDEX, pEventListenerId);
	}

	/**
	 * Returns the Long stored in the event message slot, kept separately from both other
	 * identifiers.
	 */
	public Long getEventMessageId() {
		return (Long) getAttributeValue(EVENTMESSAGEID_INDEX);
	}

	public void setEventMessageId(
    		Long pEventMessageId) {
		setAttributeValue(EVENTMESSAGEID_INDEX, pEventMessageId);
	}

	public String getMessage() {
		return (String) getAttributeValue(MESSAGE_INDEX);
	}

	public void setMessage(
    		String pMessage) {
		setAttributeValue(MESSAGE_INDEX, pMessage);
	}

	/**
	 * Status is held as free text; this class neither restricts nor interprets its values.
	 */
	public String getStatus() {
		return (String) getAttributeValue(STATUS_INDEX);
	}

	public void setStatus(
    		String pStatus) {
		setAttributeValue(STATUS_INDEX, pStatus);
	}

	/**
	 * Uses java.sql.Timestamp, so callers get date and time together rather than a date alone.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(
    		Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(
    		String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(
    		Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/**
	 * Returns the stored String as-is, with no trimming or defaulting.
	 */
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(
    		String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Version number is an Integer slot like the others; nothing here increments it or compares
	 * it.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Overwrites the stored version with the given value, which may be null.
	 */
	public void setVersionNumber(
    		Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
