/*
 * Typed row for the FD.EVENT_LISTENER_TYPE table that maps each getter and setter to a fixed slot
 * in the FlexDBRow attribute storage. The slot numbers and attribute names are read from
 * EventListenerTypeTableDef.AttributesEnum, which also fixes the order of the columns in that
 * definition. A row is bound to a definition when it is constructed, and after deserialization it
 * is always bound to the EventListenerTypeTableDef singleton. Getters cast the stored value, so a
 * slot holding the wrong type throws ClassCastException when it is read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventListenerTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EventListenerTypeGenDBRow extends FlexDBRow<EventListenerTypeDataObject, EventListenerTypeDBRow>{

    private static final long serialVersionUID = 1L;

    /**
     * The _INDEX constants are enum ordinals, covering slots 0 to 7: EventListenerTypeId is 0,
     * EventListenerId 1, EventType 2 and VersionNumber 7. The _NAME constants are the enum names,
     * which the definition also uses as attribute names.
     */
    public static final int EVENTLISTENERTYPEID_INDEX        = EventListenerTypeTableDef.AttributesEnum.EventListenerTypeId.attributeIndex();
    public static final String EVENTLISTENERTYPEID_NAME      = EventListenerTypeTableDef.AttributesEnum.EventListenerTypeId.name();
    public static final int EVENTLISTENERID_INDEX            = EventListenerTypeTableDef.AttributesEnum.EventListenerId.attributeIndex();
    public static final String EVENTLISTENERID_NAME          = EventListenerTypeTableDef.AttributesEnum.EventListenerId.name();
    public static final int EVENTTYPE_INDEX                  = EventListenerTypeTableDef.AttributesEnum.EventType.attributeIndex();
    public static final String EVENTTYPE_NAME                = EventListenerTypeTableDef.AttributesEnum.EventType.name();
    public static final int CREATEDON_INDEX                  = EventListenerTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME                = EventListenerTypeTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX                  = EventListenerTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME                = EventListenerTypeTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX                  = EventListenerTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME                = EventListenerTypeTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX                  = EventListenerTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME                = EventListenerTypeTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX              = EventListenerTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME            = EventListenerTypeTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the row to the shared definition, the same instance that getTableDef returns.
     */
    protected EventListenerTypeGenDBRow() {
        super(EventListenerTypeTableDef.singleton());
    }

    /**
     * Accepts another definition of EventListenerTypeDBRow rows. readObject replaces it with the
     * singleton, so the choice is lost across serialization.
     */
    protected EventListenerTypeGenDBRow(FlexDBTable<EventListenerTypeDBRow> pDef) {
    	 super(pDef);
    }

    /**
     * Static access to the column metadata, with no row instance needed.
     */
    static public EventListenerTypeTableDef getTableDef() {
        return EventListenerTypeTableDef.singleton();
    }

   

    /**
     * Restores the fields with defaultReadObject first, then sets the definition. Any deserialized
     * row is therefore bound to the EventListenerTypeTableDef singleton.
     */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject ();
        setDef(EventListenerTypeTableDef.singleton());
    }

    /**
     * Reads slot 0. An empty slot yields null, and a value that is not a Long throws
     * ClassCastException.
     */
    public Long getEventListenerTypeId() {
    	  return (Long)getAttributeValue(EVENTLISTENERTYPEID_INDEX);

    }

    /**
     * Stores into slot 0, the same slot the matching getter reads.
     */
    public void setEventListenerTypeId(Long pEventListenerTypeId) {
         setAttributeValue(EVENTLISTENERTYPEID_INDEX, pEventListenerTypeId);

    }

    /**
     * Slot 1, declared as NUMERIC width 20, the same declaration as the row's own id column.
     */
    public Long getEventListenerId() {
    	  return (Long)getAttributeValue(EVENTLISTENERID_INDEX);

    }

    public void setEventListenerId(Long pEventListenerId) {
         setAttributeValue(EVENTLISTENERID_INDEX, pEventListenerId);

    }

    /**
     * Slot 2. The definition gives EVENT_TYPE a VARCHAR width of 128 and maps it to a String.
     */
    public String getEventType() {
    	  return (String)getAttributeValue(EVENTTYPE_INDEX);

    }

    public void setEventType(String pEventType) {
         setAttributeValue(EVENTTYPE_INDEX, pEventType);

    }

    /**
     * Slots 3 and 5 hold java.sql.Timestamp values and are paired with FlexTimestampDBColumn
     * descriptors.
     */
    public Timestamp getCreatedOn() {
    	  return (Timestamp)getAttributeValue(CREATEDON_INDEX);

    }

    public void setCreatedOn(Timestamp pCreatedOn) {
         setAttributeValue(CREATEDON_INDEX, pCreatedOn);

    }

    /**
     * Slots 4 and 6 hold Strings with a declared width of 128.
     */
    public String getCreatedBy() {
    	  return (String)getAttributeValue(CREATEDBY_INDEX);

    }

    public void setCreatedBy(String pCreatedBy) {
         setAttributeValue(CREATEDBY_INDEX, pCreatedBy);

    }

    public Timestamp getUpdatedOn() {
    	  return (Timestamp)getAttributeValue(UPDATEDON_INDEX);

    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
         setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);

    }

    public String getUpdatedBy() {
    	  return (String)getAttributeValue(UPDATEDBY_INDEX);

    }

    public void setUpdatedBy(String pUpdatedBy) {
         setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);

    }

    /**
     * Slot 7, the last one. It is the only column in this table whose second flag in the
     * definition is false.
     */
    public Integer getVersionNumber() {
    	  return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);

    }

    public void setVersionNumber(Integer pVersionNumber) {
         setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);

    }


}
