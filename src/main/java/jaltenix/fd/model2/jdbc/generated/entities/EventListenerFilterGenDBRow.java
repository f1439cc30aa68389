/*
 * Typed row for the EVENT_LISTENER_FILTER table: each getter and setter reads or writes one slot
 * of the inherited attribute storage through getAttributeValue and setAttributeValue. The slot is
 * a constant index taken from EventListenerFilterTableDef.AttributesEnum. A row is bound to a
 * table definition, by default the EventListenerFilterTableDef singleton, and readObject restores
 * that binding to the singleton after Java deserialization. EventListenerFilterDataObject and
 * EventListenerFilterDBRow fill the base class's type parameters.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerFilterDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventListenerFilterDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * {@link FlexDBRow}
 */
public class EventListenerFilterGenDBRow extends FlexDBRow<EventListenerFilterDataObject,EventListenerFilterDBRow>
{
   /**
    * Kept at 1; changing it makes rows serialized under the old value fail to deserialize with
    * InvalidClassException.
    */
   private static final long serialVersionUID = 1L;


   /**
    * Zero-based slot from the enum ordinal, so this is 0; the index constants that follow run 1
    * through 8 in enum order, ending with VERSIONNUMBER_INDEX at 8.
    */
   public static final int  EVENTLISTENERFILTERID_INDEX = EventListenerFilterTableDef.AttributesEnum.EventListenerFilterId.attributeIndex();
   /**
    * Each _NAME constant is the enum constant name, for example "EventListenerFilterId", not the
    * column name EVENT_LISTENER_FILTER_ID.
    */
   public static final String EVENTLISTENERFILTERID_NAME = EventListenerFilterTableDef.AttributesEnum.EventListenerFilterId.name();

   public static final int  EVENTLISTENERID_INDEX = EventListenerFilterTableDef.AttributesEnum.EventListenerId.attributeIndex();
   public static final String EVENTLISTENERID_NAME = EventListenerFilterTableDef.AttributesEnum.EventListenerId.name();

   /**
    * FilterText is slot 2 and maps to a VARCHAR column of size 4000.
    */
   public static final int  FILTERTEXT_INDEX = EventListenerFilterTableDef.AttributesEnum.FilterText.attributeIndex();
   public static final String FILTERTEXT_NAME = EventListenerFilterTableDef.AttributesEnum.FilterText.name();

   public static final int  SEQUENCENUMBER_INDEX = EventListenerFilterTableDef.AttributesEnum.SequenceNumber.attributeIndex();
   public static final String SEQUENCENUMBER_NAME = EventListenerFilterTableDef.AttributesEnum.SequenceNumber.name();

   public static final int  CREATEDON_INDEX = EventListenerFilterTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = EventListenerFilterTableDef.AttributesEnum.CreatedOn.name();

   public static final int  CREATEDBY_INDEX = EventListenerFilterTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = EventListenerFilterTableDef.AttributesEnum.CreatedBy.name();

   public static final int  UPDATEDON_INDEX = EventListenerFilterTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = EventListenerFilterTableDef.AttributesEnum.UpdatedOn.name();

   public static final int  UPDATEDBY_INDEX = EventListenerFilterTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = EventListenerFilterTableDef.AttributesEnum.UpdatedBy.name();

   public static final int  VERSIONNUMBER_INDEX = EventListenerFilterTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = EventListenerFilterTableDef.AttributesEnum.VersionNumber.name();


   /*-------------------------------------------------------------------------
    * CONSTRUCTOR
    *-------------------------------------------------------------------------*/

   /**
    * create the instance of {@link FlexDBRow}
    */
   protected EventListenerFilterGenDBRow()
   {
      // Uses the shared EventListenerFilterTableDef instance rather than building a definition;
      // that class's constructor is private, so the singleton is its only instance.
      super(EventListenerFilterTableDef.singleton());
   }

   /**
    * create the instance of {@link FlexDBRow}
    *
    * @param pDef
    *           instance of {@link FlexDBTable} Definition
    */
   protected EventListenerFilterGenDBRow(final FlexDBTable<EventListenerFilterDBRow> pDef)
   {
      // Lets a caller supply another definition of the same row type; if the row is serialized and
      // read back, readObject replaces it with the singleton.
      super(pDef);
   }

   /**
    * @return the singleton instance of {@link FlexDBTable}
    */
   public static EventListenerFilterTableDef getTableDef()
   {
      // Static shortcut to the same instance the no-argument constructor uses.
      return EventListenerFilterTableDef.singleton();
   }

   /*-------------------------------------------------------------------------
    * OBJECT SERIALIZATION
    *-------------------------------------------------------------------------*/
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Must run first to restore the serialized state; setDef afterwards points the row at this
      // JVM's singleton, so a row built with a custom definition comes back bound to
      // EventListenerFilterTableDef.
      in.defaultReadObject();
      // reset transient attribute
      this.setDef(EventListenerFilterTableDef.singleton());
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- EventListenerFilterId
    *-------------------------------------------------------------------------*/
   /**
    * @return EventListenerFilterId
    */
   public Long getEventListenerFilterId()
   {
      // The cast expects slot 0 to hold a Long or null, matching the FlexLongDBColumn for
      // EVENT_LISTENER_FILTER_ID; a value of any other type throws ClassCastException here.
      return (Long)getAttributeValue(EVENTLISTENERFILTERID_INDEX);
   }

   /**
    * Passes the value straight to setAttributeValue with no check in this class; any rules for the
    * key column are left to the base class.
    */
   public void setEventListenerFilterId(Long pEventListenerFilterId)
   {
      setAttributeValue(EVENTLISTENERFILTERID_INDEX,pEventListenerFilterId);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- EventListenerId
    *-------------------------------------------------------------------------*/
   /**
    * @return EventListenerId
    */
   public Long getEventListenerId()
   {
      // EVENT_LISTENER_ID is a second Long column of size 20, held in slot 1.
      return (Long)getAttributeValue(EVENTLISTENERID_INDEX);
   }

   public void setEventListenerId(Long pEventListenerId)
   {
      setAttributeValue(EVENTLISTENERID_INDEX,pEventListenerId);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- FilterText
    *-------------------------------------------------------------------------*/
   /**
    * @return FilterText
    */
   public String getFilterText()
   {
      // Slot 2; besides VERSION_NUMBER, FILTER_TEXT is the only column whose second flag is false,
      // and it allows up to 4000 characters, a limit the setter does not enforce.
      return (String)getAttributeValue(FILTERTEXT_INDEX);
   }

   public void setFilterText(String pFilterText)
   {
      setAttributeValue(FILTERTEXT_INDEX,pFilterText);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- SequenceNumber
    *-------------------------------------------------------------------------*/
   /**
    * @return SequenceNumber
    */
   public Integer getSequenceNumber()
   {
      // Slot 3, read as Integer because SEQUENCE_NUMBER is a FlexIntegerDBColumn of size 8.
      return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
   }

   public void setSequenceNumber(Integer pSequenceNumber)
   {
      setAttributeValue(SEQUENCENUMBER_INDEX,pSequenceNumber);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- CreatedOn
    *-------------------------------------------------------------------------*/
   /**
    * @return CreatedOn
    */
   public Timestamp getCreatedOn()
   {
      // Slots 4 to 7 hold the audit timestamps and user names, created pair first and then updated
      // pair.
      return (Timestamp)getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(Timestamp pCreatedOn)
   {
      setAttributeValue(CREATEDON_INDEX,pCreatedOn);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- CreatedBy
    *-------------------------------------------------------------------------*/
   /**
    * @return CreatedBy
    */
   public String getCreatedBy()
   {
      return (String)getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(String pCreatedBy)
   {
      setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- UpdatedOn
    *-------------------------------------------------------------------------*/
   /**
    * @return UpdatedOn
    */
   public Timestamp getUpdatedOn()
   {
      return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(Timestamp pUpdatedOn)
   {
      setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- UpdatedBy
    *-------------------------------------------------------------------------*/
   /**
    * @return UpdatedBy
    */
   public String getUpdatedBy()
   {
      return (String)getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(String pUpdatedBy)
   {
      setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- VersionNumber
    *-------------------------------------------------------------------------*/
   /**
    * @return VersionNumber
    */
   public Integer getVersionNumber()
   {
      // Slot 8, the last attribute; read as Integer to match the FlexIntegerDBColumn for
      // VERSION_NUMBER.
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(Integer pVersionNumber)
   {
      // Only writes the slot; it does not increment the value or compare it with the previous one.
      setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
   }

   
}
