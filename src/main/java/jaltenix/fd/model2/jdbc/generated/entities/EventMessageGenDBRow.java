/*
 * Exposes one event message record as typed getters and setters over the generic attribute storage
 * inherited from FlexDBRow. Every accessor passes a slot number, fixed when the class loads, to
 * getAttributeValue or setAttributeValue and casts the result to the column's Java type. Those
 * slot numbers and the attribute names come from EventMessageTableDef.AttributesEnum, so this
 * class depends on that enum keeping its constants. The no-argument constructor and
 * deserialization both attach the row to the definition returned by
 * EventMessageTableDef.singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventMessageDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EventMessageGenDBRow extends FlexDBRow<EventMessageDataObject, EventMessageDBRow> {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape; changing it
	 * makes rows serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Slot numbers are read once, during class initialisation, from attributeIndex() of the
	 * matching enum constant; they are not looked up again on each access.
	 */
	public static final int EVENTMESSAGEID_INDEX =
		EventMessageTableDef.AttributesEnum.EventMessageId.attributeIndex();

	/**
	 * Each _NAME constant holds the enum identifier exactly as spelled, e.g. "EventMessageId".
	 */
	public static final String EVENTMESSAGEID_NAME =
		EventMessageTableDef.AttributesEnum.EventMessageId.name();

	/**
	 * Actor, EventType, ObjectName and Status are all read and written as String values through
	 * the slots declared here.
	 */
	public static final int ACTOR_INDEX =
		EventMessageTableDef.AttributesEnum.Actor.attributeIndex();

	public static final String ACTOR_NAME =
		EventMessageTableDef.AttributesEnum.Actor.name();

	public static final int EVENTTYPE_INDEX =
		EventMessageTableDef.AttributesEnum.EventType.attributeIndex();

	public static final String EVENTTYPE_NAME =
		EventMessageTableDef.AttributesEnum.EventType.name();

	public static final int OBJECTNAME_INDEX =
		EventMessageTableDef.AttributesEnum.ObjectName.attributeIndex();

	public static final String OBJECTNAME_NAME =
		EventMessageTableDef.AttributesEnum.ObjectName.name();

	public static final int STATUS_INDEX =
		EventMessageTableDef.AttributesEnum.Status.attributeIndex();

	public static final String STATUS_NAME =
		EventMessageTableDef.AttributesEnum.Status.name();

	public static final int CREATEDON_INDEX =
		EventMessageTableDef.AttributesEnum.CreatedOn.attributeIndex();

	public static final String CREATEDON_NAME =
		EventMessageTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX =
		EventMessageTableDef.AttributesEnum.CreatedBy.attributeIndex();

	public static final String CREATEDBY_NAME =
		EventMessageTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX =
		EventMessageTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	public static final String UPDATEDON_NAME =
		EventMessageTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX =
		EventMessageTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	public static final String UPDATEDBY_NAME =
		EventMessageTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX =
		EventMessageTableDef.AttributesEnum.VersionNumber.attributeIndex();

	public static final String VERSIONNUMBER_NAME =
		EventMessageTableDef.AttributesEnum.VersionNumber.name();

	
	/**
	 * Binds the row to the definition returned by singleton(); being protected, only subclasses
	 * and same-package code can call it.
	 */
	protected EventMessageGenDBRow() {
		super(EventMessageTableDef.singleton());
	}

	/**
	 * Accepts any definition typed for EventMessageDBRow, but the accessors below still use the
	 * fixed slots above whichever definition is passed.
	 */
	protected EventMessageGenDBRow(
        FlexDBTable<EventMessageDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same definition that the no-argument constructor and readObject use.
	 */
	public static EventMessageTableDef getTableDef() {
		return EventMessageTableDef.singleton();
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
		this.setDef(EventMessageTableDef.singleton());
	}

	/**
	 * Casts whatever the slot holds, so a value of another type stored there would throw
	 * ClassCastException here; a stored null comes back as null.
	 */
	public Long getEventMessageId() {
		return (Long) getAttributeValue(EVENTMESSAGEID_INDEX);
	}

	/**
	 * This method adds no check of its own and passes the value, null included, straight to
	 * setAttributeValue.
	 */
	public void setEventMessageId(
    		Long pEventMessageId) {
		setAttributeValue(EVENTMESSAGEID_INDEX, pEventMessageId);
	}

	public String getActor() {
		return (String) getAttributeValue(ACTOR_INDEX);
	}

	public void setActor(
    		String pActor) {
		setAttributeValue(ACTOR_INDEX, pActor);
	}

	public String getEventType() {
		return (String) getAttributeValue(EVENTTYPE_INDEX);
	}

	public void setEventType(
    		String pEventType) {
		setAttributeValue(EVENTTYPE_INDEX, pEventType);
	}

	public String getObjectName() {
		return (String) getAttributeValue(OBJECTNAME_INDEX);
	}

	public void setObjectName(
    		String pObjectName) {
		setAttributeValue(OBJECTNAME_INDEX, pObjectName);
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
