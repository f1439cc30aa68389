/*
 * Typed row for the NOTIF_EVENT_TYPE table, holding ten attributes in the storage inherited from
 * FlexDBRow. Each accessor pair reads or writes one slot chosen by a zero-based index from
 * NotifEventTypeTableDef.AttributesEnum, and the getter casts the stored Object back to the
 * column's Java type. A row is bound to a table definition, by default the shared
 * NotifEventTypeTableDef singleton, and deserialization binds it to that singleton again. Values
 * are found by index alone, so positions must stay aligned across the enum, these constants and
 * the column list.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotifEventTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.NotifEventTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class NotifEventTypeGenDBRow extends FlexDBRow<NotifEventTypeDataObject, NotifEventTypeDBRow>
{
	private static final long	serialVersionUID							= 1L;


	/**
	 * Each _INDEX is the enum ordinal and each _NAME is the enum constant's name. NotifEventTypeId
	 * is 0, NotifTemplateId is 4 and VersionNumber is 9, so the indexes run from 0 to 9 with no
	 * gaps.
	 */
	public static final int		NOTIFEVENTTYPEID_INDEX			= NotifEventTypeTableDef.AttributesEnum.NotifEventTypeId.attributeIndex();
	public static final String	NOTIFEVENTTYPEID_NAME			= NotifEventTypeTableDef.AttributesEnum.NotifEventTypeId.name();
	
	public static final int		DESCRIPTION_INDEX			= NotifEventTypeTableDef.AttributesEnum.Description.attributeIndex();
	public static final String	DESCRIPTION_NAME			= NotifEventTypeTableDef.AttributesEnum.Description.name();
	
	public static final int		NOTIFEVENTDISPLAYNAME_INDEX			= NotifEventTypeTableDef.AttributesEnum.NotifEventDisplayName.attributeIndex();
	public static final String	NOTIFEVENTDISPLAYNAME_NAME			= NotifEventTypeTableDef.AttributesEnum.NotifEventDisplayName.name();
	
	public static final int		NOTIFEVENTNAME_INDEX			= NotifEventTypeTableDef.AttributesEnum.NotifEventName.attributeIndex();
	public static final String	NOTIFEVENTNAME_NAME			= NotifEventTypeTableDef.AttributesEnum.NotifEventName.name();
	
	public static final int		NOTIFTEMPLATEID_INDEX			= NotifEventTypeTableDef.AttributesEnum.NotifTemplateId.attributeIndex();
	public static final String	NOTIFTEMPLATEID_NAME			= NotifEventTypeTableDef.AttributesEnum.NotifTemplateId.name();
	
	public static final int		CREATEDON_INDEX			= NotifEventTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String	CREATEDON_NAME			= NotifEventTypeTableDef.AttributesEnum.CreatedOn.name();
	
	public static final int		CREATEDBY_INDEX			= NotifEventTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String	CREATEDBY_NAME			= NotifEventTypeTableDef.AttributesEnum.CreatedBy.name();
	
	public static final int		UPDATEDON_INDEX			= NotifEventTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String	UPDATEDON_NAME			= NotifEventTypeTableDef.AttributesEnum.UpdatedOn.name();
	
	public static final int		UPDATEDBY_INDEX			= NotifEventTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String	UPDATEDBY_NAME			= NotifEventTypeTableDef.AttributesEnum.UpdatedBy.name();
	
	public static final int		VERSIONNUMBER_INDEX			= NotifEventTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String	VERSIONNUMBER_NAME			= NotifEventTypeTableDef.AttributesEnum.VersionNumber.name();
	

	/**
	 * Uses the singleton definition, which is the usual way rows of this type are bound.
	 */
	protected NotifEventTypeGenDBRow()
	{
		super(NotifEventTypeTableDef.singleton());
	}

	/**
	 * Accepts another definition, but the accessors below still address fixed positions, so that
	 * definition must list the same attributes in the same order.
	 */
	protected NotifEventTypeGenDBRow(FlexDBTable<NotifEventTypeDBRow> pDef)
	{
		super(pDef);
	}

	/**
	 * Static accessor for the same singleton that the no-arg constructor and readObject use.
	 */
	public static NotifEventTypeTableDef getTableDef()
	{
		return NotifEventTypeTableDef.singleton();
	}

	/**
	 * Default deserialization restores the serialized fields first, and then the definition is
	 * reset to the singleton so every deserialized row shares that instance.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(NotifEventTypeTableDef.singleton());
	}

	/**
	 * Cast to Long; an empty slot returns null, and a value of another type at index 0 throws
	 * ClassCastException.
	 */
	public Long getNotifEventTypeId()
	{
		return (Long) getAttributeValue(NOTIFEVENTTYPEID_INDEX);
	}
	public void setNotifEventTypeId(Long pNotifEventTypeId)
	{
		setAttributeValue(NOTIFEVENTTYPEID_INDEX, pNotifEventTypeId);
	}
	
	public String getDescription()
	{
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}
	public void setDescription(String pDescription)
	{
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	
	/**
	 * The display name and the event name sit in separate slots, 2 and 3; swapping their index
	 * constants would silently swap the two strings.
	 */
	public String getNotifEventDisplayName()
	{
		return (String) getAttributeValue(NOTIFEVENTDISPLAYNAME_INDEX);
	}
	public void setNotifEventDisplayName(String pNotifEventDisplayName)
	{
		setAttributeValue(NOTIFEVENTDISPLAYNAME_INDEX, pNotifEventDisplayName);
	}
	
	public String getNotifEventName()
	{
		return (String) getAttributeValue(NOTIFEVENTNAME_INDEX);
	}
	public void setNotifEventName(String pNotifEventName)
	{
		setAttributeValue(NOTIFEVENTNAME_INDEX, pNotifEventName);
	}
	
	/**
	 * Holds only the template's numeric id as a Long, not the template itself.
	 */
	public Long getNotifTemplateId()
	{
		return (Long) getAttributeValue(NOTIFTEMPLATEID_INDEX);
	}
	public void setNotifTemplateId(Long pNotifTemplateId)
	{
		setAttributeValue(NOTIFTEMPLATEID_INDEX, pNotifTemplateId);
	}
	
	public Timestamp getCreatedOn()
	{
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public String getCreatedBy()
	{
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy)
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public Timestamp getUpdatedOn()
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy)
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * Returned as Integer, so callers that unbox it to int must guard against null.
	 */
	public Integer getVersionNumber()
	{
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber)
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
