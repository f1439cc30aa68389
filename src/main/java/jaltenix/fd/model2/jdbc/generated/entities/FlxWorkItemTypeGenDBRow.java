/*
 * Typed row for the FLX_WORK_ITEM_TYPE table. Each getter and setter reads or writes one slot of
 * FlexDBRow's generic attribute storage. The slot is found by a 0-based index taken from the enum
 * ordinals in FlxWorkItemTypeTableDef. The row is tied to that class's shared singleton
 * definition, both when built through the no-argument constructor and again after Java
 * deserialization. Values pass through the storage as Object and are cast back to String,
 * Timestamp or Integer in the getters, so each slot's type must match the column class declared
 * for it in initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FlxWorkItemTypeGenDBRow extends FlexDBRow<FlxWorkItemTypeDataObject, FlxWorkItemTypeDBRow>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Every index equals the enum ordinal, so Code is slot 0 and VersionNumber is slot 10.
	 * Reordering the enum constants shifts all of these values and the data they address.
	 */
	public static final int CODE_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.Code.attributeIndex();
	/**
	 * name() yields the constant's exact spelling, e.g. "Code", which is the same string
	 * initStructure passes as each column's attribute name.
	 */
	public static final String CODE_NAME = FlxWorkItemTypeTableDef.AttributesEnum.Code.name();

	public static final int COLOR_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.Color.attributeIndex();
	public static final String COLOR_NAME = FlxWorkItemTypeTableDef.AttributesEnum.Color.name();

	public static final int DESCRIPTION_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = FlxWorkItemTypeTableDef.AttributesEnum.Description.name();

	public static final int ICONLINK_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.IconLink.attributeIndex();
	public static final String ICONLINK_NAME = FlxWorkItemTypeTableDef.AttributesEnum.IconLink.name();

	public static final int ISACTIVE_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = FlxWorkItemTypeTableDef.AttributesEnum.IsActive.name();

	public static final int NAME_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.Name.attributeIndex();
	public static final String NAME_NAME = FlxWorkItemTypeTableDef.AttributesEnum.Name.name();

	public static final int CREATEDON_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FlxWorkItemTypeTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FlxWorkItemTypeTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FlxWorkItemTypeTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FlxWorkItemTypeTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = FlxWorkItemTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FlxWorkItemTypeTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the singleton table definition, the same instance getTableDef returns.
	 */
	protected FlxWorkItemTypeGenDBRow()
	{
		super(getTableDef());
	}

	/**
	 * Lets a caller supply a different table definition for the same row type instead of the
	 * singleton.
	 */
	protected FlxWorkItemTypeGenDBRow(FlexDBTable<FlxWorkItemTypeDBRow> pDef)
	{
		super(pDef);
	}

	public static FlxWorkItemTypeTableDef getTableDef()
	{
		return FlxWorkItemTypeTableDef.singleton();
	}

	//for de-serialization reinit the row def
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject must run first to restore the serialized fields. Only then is the
		// definition set to this JVM's singleton, so a deserialized row refers to the same
		// instance as rows built locally.
		in.defaultReadObject();
		setDef(FlxWorkItemTypeTableDef.singleton());
	}

	public String getCode() 
	{
		// The cast succeeds for null and for a String; any other object stored in slot 0 makes it
		// throw ClassCastException.
		return (String) getAttributeValue(CODE_INDEX);
	}

	public void setCode(String pCode) 
	{
		setAttributeValue(CODE_INDEX, pCode);
	}

	public String getColor() 
	{
		return (String) getAttributeValue(COLOR_INDEX);
	}

	public void setColor(String pColor) 
	{
		setAttributeValue(COLOR_INDEX, pColor);
	}

	public String getDescription() 
	{
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription) 
	{
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	public String getIconLink() 
	{
		return (String) getAttributeValue(ICONLINK_INDEX);
	}

	public void setIconLink(String pIconLink) 
	{
		setAttributeValue(ICONLINK_INDEX, pIconLink);
	}

	/**
	 * The flag is held as text, not Boolean, matching the single-character CHAR column IS_ACTIVE.
	 */
	public String getIsActive() 
	{
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive) 
	{
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getName() 
	{
		return (String) getAttributeValue(NAME_INDEX);
	}

	public void setName(String pName) 
	{
		setAttributeValue(NAME_INDEX, pName);
	}

	/**
	 * Timestamp slots pair with the FlexTimestampDBColumn entries for CREATED_ON and UPDATED_ON.
	 */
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
	 * Integer, not Long, matching the FlexIntegerDBColumn of size 8 declared for VERSION_NUMBER.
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
