/*
 * Typed row for the FD.EVENT_LISTENER_SCRIPT table that ties each getter and setter to a fixed
 * slot in the FlexDBRow attribute storage. Every slot number and attribute name comes from
 * EventListenerScriptTableDef.AttributesEnum. The column list in that definition is built in the
 * same order, so the enum is the one place that fixes the layout for both classes. A row is bound
 * to a table definition when it is constructed, and bound again to the EventListenerScriptTableDef
 * singleton after deserialization. Getters cast whatever is stored in their slot, so a slot
 * holding a value of another type fails with ClassCastException when it is read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerScriptDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventListenerScriptDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EventListenerScriptGenDBRow extends FlexDBRow<EventListenerScriptDataObject, EventListenerScriptDBRow>{

    private static final long serialVersionUID = 1L;

    /**
     * Each _INDEX constant is the enum ordinal, so the slots run 0 to 8 in enum order:
     * EventListenerScriptId is 0, ScriptText 2, SequenceNumber 3 and VersionNumber 8. Each _NAME
     * constant is the enum constant's name, which is also the attribute name the table definition
     * passes for the matching column.
     */
    public static final int EVENTLISTENERSCRIPTID_INDEX      = EventListenerScriptTableDef.AttributesEnum.EventListenerScriptId.attributeIndex();
    public static final String EVENTLISTENERSCRIPTID_NAME    = EventListenerScriptTableDef.AttributesEnum.EventListenerScriptId.name();
    public static final int EVENTLISTENERID_INDEX            = EventListenerScriptTableDef.AttributesEnum.EventListenerId.attributeIndex();
    public static final String EVENTLISTENERID_NAME          = EventListenerScriptTableDef.AttributesEnum.EventListenerId.name();
    public static final int SCRIPTTEXT_INDEX                 = EventListenerScriptTableDef.AttributesEnum.ScriptText.attributeIndex();
    public static final String SCRIPTTEXT_NAME               = EventListenerScriptTableDef.AttributesEnum.ScriptText.name();
    public static final int SEQUENCENUMBER_INDEX             = EventListenerScriptTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME           = EventListenerScriptTableDef.AttributesEnum.SequenceNumber.name();
    public static final int CREATEDON_INDEX                  = EventListenerScriptTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME                = EventListenerScriptTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX                  = EventListenerScriptTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME                = EventListenerScriptTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX                  = EventListenerScriptTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME                = EventListenerScriptTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX                  = EventListenerScriptTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME                = EventListenerScriptTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX              = EventListenerScriptTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME            = EventListenerScriptTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared EventListenerScriptTableDef instance, the same object that
     * getTableDef returns.
     */
    protected EventListenerScriptGenDBRow() {
        super(EventListenerScriptTableDef.singleton());
    }

    /**
     * Lets a caller bind the row to another definition of EventListenerScriptDBRow rows.
     * readObject always replaces it with the singleton, so a custom definition does not survive
     * serialization.
     */
    protected EventListenerScriptGenDBRow(FlexDBTable<EventListenerScriptDBRow> pDef) {
    	 super(pDef);
    }

    /**
     * Static, so callers can reach the column metadata without having a row instance.
     */
    static public EventListenerScriptTableDef getTableDef() {
        return EventListenerScriptTableDef.singleton();
    }

   

    /**
     * Serialization hook. defaultReadObject restores the fields first, and only then is the
     * definition set. Every deserialized row therefore ends up bound to the same singleton that
     * getTableDef returns, whatever definition it held before.
     */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject ();
        setDef(EventListenerScriptTableDef.singleton());
    }

    /**
     * Reads slot 0. An empty slot returns null, and a stored value that is not a Long throws
     * ClassCastException.
     */
    public Long getEventListenerScriptId() {
    	  return (Long)getAttributeValue(EVENTLISTENERSCRIPTID_INDEX);

    }

    /**
     * Stores into slot 0, the same slot that getEventListenerScriptId reads.
     */
    public void setEventListenerScriptId(Long pEventListenerScriptId) {
         setAttributeValue(EVENTLISTENERSCRIPTID_INDEX, pEventListenerScriptId);

    }

    /**
     * Slot 1. It is declared in the definition as NUMERIC width 20, the same as the row's own id.
     */
    public Long getEventListenerId() {
    	  return (Long)getAttributeValue(EVENTLISTENERID_INDEX);

    }

    public void setEventListenerId(Long pEventListenerId) {
         setAttributeValue(EVENTLISTENERID_INDEX, pEventListenerId);

    }

    /**
     * Slot 2. The definition gives SCRIPT_TEXT a width of 4000, the widest column in this table.
     */
    public String getScriptText() {
    	  return (String)getAttributeValue(SCRIPTTEXT_INDEX);

    }

    public void setScriptText(String pScriptText) {
         setAttributeValue(SCRIPTTEXT_INDEX, pScriptText);

    }

    /**
     * Slot 3, held as an Integer to match the FlexIntegerDBColumn that the definition declares for
     * SEQUENCE_NUMBER.
     */
    public Integer getSequenceNumber() {
    	  return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);

    }

    public void setSequenceNumber(Integer pSequenceNumber) {
         setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);

    }

    /**
     * Slots 4 and 6 hold java.sql.Timestamp values and are paired with FlexTimestampDBColumn
     * descriptors in the definition.
     */
    public Timestamp getCreatedOn() {
    	  return (Timestamp)getAttributeValue(CREATEDON_INDEX);

    }

    public void setCreatedOn(Timestamp pCreatedOn) {
         setAttributeValue(CREATEDON_INDEX, pCreatedOn);

    }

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
     * Slot 8, the last one. It is the only column in this table whose second flag in the
     * definition is false.
     */
    public Integer getVersionNumber() {
    	  return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);

    }

    public void setVersionNumber(Integer pVersionNumber) {
         setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);

    }


}
