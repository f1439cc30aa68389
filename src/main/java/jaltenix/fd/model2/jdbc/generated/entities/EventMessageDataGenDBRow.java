/*
 * Exposes one EVENT_MESSAGE_DATA record as typed getters and setters over the generic attribute
 * storage inherited from FlexDBRow. Each accessor passes a fixed slot number to getAttributeValue
 * or setAttributeValue and casts the result to the column's Java type. The slot numbers come from
 * the ordinals of EventMessageDataTableDef.AttributesEnum, so this class and the table definition
 * must keep the same constant order. Rows are bound to the EventMessageDataTableDef singleton by
 * the no-argument constructor and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventMessageDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EventMessageDataGenDBRow extends FlexDBRow<EventMessageDataDataObject, EventMessageDataDBRow> {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape; changing it
	 * makes rows serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each _INDEX constant is a 0-based attribute slot, not the 1-based JDBC column position:
	 * EventMessageDataId is slot 0 while its columnIndex() is 1, and MessageText is slot 2 and
	 * column 3.
	 */
	public static final int EVENTMESSAGEDATAID_INDEX =
		EventMessageDataTableDef.AttributesEnum.EventMessageDataId.attributeIndex();

	/**
	 * Each _NAME constant is the enum identifier, e.g. "EventMessageDataId", which is also the
	 * attribute name given to that column in initStructure.
	 */
	public static final String EVENTMESSAGEDATAID_NAME =
		EventMessageDataTableDef.AttributesEnum.EventMessageDataId.name();

	public static final int EVENTMESSAGEID_INDEX =
		EventMessageDataTableDef.AttributesEnum.EventMessageId.attributeIndex();

	public static final String EVENTMESSAGEID_NAME =
		EventMessageDataTableDef.AttributesEnum.EventMessageId.name();

	public static final int MESSAGETEXT_INDEX =
		EventMessageDataTableDef.AttributesEnum.MessageText.attributeIndex();

	public static final String MESSAGETEXT_NAME =
		EventMessageDataTableDef.AttributesEnum.MessageText.name();

	public static final int SEQUENCENUMBER_INDEX =
		EventMessageDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();

	public static final String SEQUENCENUMBER_NAME =
		EventMessageDataTableDef.AttributesEnum.SequenceNumber.name();

	public static final int CREATEDON_INDEX =
		EventMessageDataTableDef.AttributesEnum.CreatedOn.attributeIndex();

	public static final String CREATEDON_NAME =
		EventMessageDataTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX =
		EventMessageDataTableDef.AttributesEnum.CreatedBy.attributeIndex();

	public static final String CREATEDBY_NAME =
		EventMessageDataTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX =
		EventMessageDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	public static final String UPDATEDON_NAME =
		EventMessageDataTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX =
		EventMessageDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	public static final String UPDATEDBY_NAME =
		EventMessageDataTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX =
		EventMessageDataTableDef.AttributesEnum.VersionNumber.attributeIndex();

	public static final String VERSIONNUMBER_NAME =
		EventMessageDataTableDef.AttributesEnum.VersionNumber.name();

	
	/**
	 * Binds the row to the shared definition; being protected, only subclasses and same-package
	 * code can call it.
	 */
	protected EventMessageDataGenDBRow() {
		super(EventMessageDataTableDef.singleton());
	}

	/**
	 * Accepts any definition typed for EventMessageDataDBRow, but the accessors below still use
	 * the fixed slots above whichever definition is passed.
	 */
	protected EventMessageDataGenDBRow(
        FlexDBTable<EventMessageDataDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same eagerly created definition that the no-argument constructor and
	 * readObject use.
	 */
	public static EventMessageDataTableDef getTableDef() {
		return EventMessageDataTableDef.singleton();
	}

	/**
	 * Default field restoration must run first, and only then is the definition reassigned, so a
	 * deserialized row always ends up on the singleton even if it was first built with the other
	 * constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		/*
		 *  Reset the table definition to the singleton instance on de-serialization.
		 */
		this.setDef(EventMessageDataTableDef.singleton());
	}

	/**
	 * Casts whatever the slot holds, so a value of another type stored there would throw
	 * ClassCastException here; a stored null comes back as null.
	 */
	public Long getEventMessageDataId() {
		return (Long) getAttributeValue(EVENTMESSAGEDATAID_INDEX);
	}

	/**
	 * This method adds no check of its own and passes the value, null included, straight to
	 * setAttributeValue.
	 */
	public void setEventMessageDataId(
    		Long pEventMessageDataId) {
		setAttributeValue(EVENTMESSAGEDATAID_INDEX, pEventMessageDataId);
	}

	public Long getEventMessageId() {
		return (Long) getAttributeValue(EVENTMESSAGEID_INDEX);
	}

	public void setEventMessageId(
    		Long pEventMessageId) {
		setAttributeValue(EVENTMESSAGEID_INDEX, pEventMessageId);
	}

	/**
	 * The matching column is declared with size 4000 in the table definition; this getter and its
	 * setter do not limit the length themselves.
	 */
	public String getMessageText() {
		return (String) getAttributeValue(MESSAGETEXT_INDEX);
	}

	public void setMessageText(
    		String pMessageText) {
		setAttributeValue(MESSAGETEXT_INDEX, pMessageText);
	}

	/**
	 * Integer rather than Long because SEQUENCE_NUMBER is mapped to a FlexIntegerDBColumn of size
	 * 8, unlike the Long id columns of size 20.
	 */
	public Integer getSequenceNumber() {
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(
    		Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	/**
	 * Uses java.sql.Timestamp to match the Types.TIMESTAMP column declared for CREATED_ON.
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
	 * VERSION_NUMBER is the only column whose second flag is false in initStructure; this accessor
	 * reads it like any other slot.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(
    		Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
