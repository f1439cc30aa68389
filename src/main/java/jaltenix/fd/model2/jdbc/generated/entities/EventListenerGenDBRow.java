/*
 * Typed row for the event listener table: each getter and setter reads or writes one attribute
 * slot through the inherited getAttributeValue and setAttributeValue. The index constants come
 * from EventListenerTableDef.AttributesEnum. The no-argument constructor binds a row to the
 * EventListenerTableDef singleton, readObject binds it there again after Java deserialization, and
 * the second constructor accepts any definition of EventListenerDBRow rows. Getters cast the
 * stored value to the attribute's Java type, so a slot holding another type fails with
 * ClassCastException on read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EventListenerDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * {@link FlexDBRow}
 */
public class EventListenerGenDBRow extends FlexDBRow<EventListenerDataObject,EventListenerDBRow>
{
   /**
    * Fixed at 1; changing it breaks reading rows serialized under the old value.
    */
   private static final long serialVersionUID = 1L;


   /**
    * Slot positions come from the enum in EventListenerTableDef, so they follow that enum's order
    * rather than the order the constants are declared here.
    */
   public static final int  EVENTLISTENERID_INDEX = EventListenerTableDef.AttributesEnum.EventListenerId.attributeIndex();
   /**
    * Each _NAME constant is the enum constant's name, such as "EventListenerId", not a database
    * column name.
    */
   public static final String EVENTLISTENERID_NAME = EventListenerTableDef.AttributesEnum.EventListenerId.name();

   public static final int  DESCRIPTION_INDEX = EventListenerTableDef.AttributesEnum.Description.attributeIndex();
   public static final String DESCRIPTION_NAME = EventListenerTableDef.AttributesEnum.Description.name();

   public static final int  EVENTLISTENERNAME_INDEX = EventListenerTableDef.AttributesEnum.EventListenerName.attributeIndex();
   public static final String EVENTLISTENERNAME_NAME = EventListenerTableDef.AttributesEnum.EventListenerName.name();

   /**
    * IsActive is carried as a String, not a Boolean.
    */
   public static final int  ISACTIVE_INDEX = EventListenerTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME = EventListenerTableDef.AttributesEnum.IsActive.name();

   public static final int  CREATEDON_INDEX = EventListenerTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = EventListenerTableDef.AttributesEnum.CreatedOn.name();

   public static final int  CREATEDBY_INDEX = EventListenerTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = EventListenerTableDef.AttributesEnum.CreatedBy.name();

   public static final int  UPDATEDON_INDEX = EventListenerTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = EventListenerTableDef.AttributesEnum.UpdatedOn.name();

   public static final int  UPDATEDBY_INDEX = EventListenerTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = EventListenerTableDef.AttributesEnum.UpdatedBy.name();

   public static final int  VERSIONNUMBER_INDEX = EventListenerTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = EventListenerTableDef.AttributesEnum.VersionNumber.name();


   /*-------------------------------------------------------------------------
    * CONSTRUCTOR
    *-------------------------------------------------------------------------*/

   /**
    * create the instance of {@link FlexDBRow}
    */
   protected EventListenerGenDBRow()
   {
      // The no-argument form binds the row to the shared EventListenerTableDef instance.
      super(EventListenerTableDef.singleton());
   }

   /**
    * create the instance of {@link FlexDBRow}
    *
    * @param pDef
    *           instance of {@link FlexDBTable} Definition
    */
   protected EventListenerGenDBRow(final FlexDBTable<EventListenerDBRow> pDef)
   {
      // Accepts any definition typed for EventListenerDBRow rows; if the row is serialized and
      // read back, readObject replaces it with the singleton.
      super(pDef);
   }

   /**
    * @return the singleton instance of {@link FlexDBTable}
    */
   public static EventListenerTableDef getTableDef()
   {
      // Same instance that the no-argument constructor and readObject use.
      return EventListenerTableDef.singleton();
   }

   /*-------------------------------------------------------------------------
    * OBJECT SERIALIZATION
    *-------------------------------------------------------------------------*/
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // defaultReadObject has to come first to restore the serialized fields; only then does
      // setDef reattach this JVM's singleton, whatever definition the row was created with.
      in.defaultReadObject();
      // reset transient attribute
      this.setDef(EventListenerTableDef.singleton());
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- EventListenerId
    *-------------------------------------------------------------------------*/
   /**
    * @return EventListenerId
    */
   public Long getEventListenerId()
   {
      // Cast to Long; a value of any other type in this slot throws ClassCastException.
      return (Long)getAttributeValue(EVENTLISTENERID_INDEX);
   }

   public void setEventListenerId(Long pEventListenerId)
   {
      // Writes the slot directly; this class checks neither null nor range.
      setAttributeValue(EVENTLISTENERID_INDEX,pEventListenerId);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- Description
    *-------------------------------------------------------------------------*/
   /**
    * @return Description
    */
   public String getDescription()
   {
      // Description, EventListenerName and the audit user names are read as String, and this class
      // enforces no length limit on them.
      return (String)getAttributeValue(DESCRIPTION_INDEX);
   }

   public void setDescription(String pDescription)
   {
      setAttributeValue(DESCRIPTION_INDEX,pDescription);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- EventListenerName
    *-------------------------------------------------------------------------*/
   /**
    * @return EventListenerName
    */
   public String getEventListenerName()
   {
      return (String)getAttributeValue(EVENTLISTENERNAME_INDEX);
   }

   public void setEventListenerName(String pEventListenerName)
   {
      setAttributeValue(EVENTLISTENERNAME_INDEX,pEventListenerName);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- IsActive
    *-------------------------------------------------------------------------*/
   /**
    * @return IsActive
    */
   public String getIsActive()
   {
      // Returned as the stored String; this class neither converts it to a boolean nor checks its
      // value.
      return (String)getAttributeValue(ISACTIVE_INDEX);
   }

   public void setIsActive(String pIsActive)
   {
      setAttributeValue(ISACTIVE_INDEX,pIsActive);
   }

   /*-------------------------------------------------------------------------
    * GET / SET -- CreatedOn
    *-------------------------------------------------------------------------*/
   /**
    * @return CreatedOn
    */
   public Timestamp getCreatedOn()
   {
      // CreatedOn and UpdatedOn are java.sql.Timestamp values, which keep nanosecond precision
      // beyond what java.util.Date holds.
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
      // The audit setters only store what they are given; nothing here fills in times or users
      // automatically.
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
      // Read as Integer; a Long or any other number type stored in this slot throws
      // ClassCastException instead of being converted.
      return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(Integer pVersionNumber)
   {
      // Stores the given number as is; it is neither incremented nor compared here.
      setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
   }

   
}
