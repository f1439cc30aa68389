package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdChangeHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Database row object generated from the table definition of the table FD_CHANGE_HISTORY.
 */
public class FdChangeHistoryGenDBRow extends FlexDBRow<FdChangeHistoryDataObject,FdChangeHistoryDBRow> 
{
	/**
	 * Rows are Serializable; changing the instance fields without updating this value breaks
	 * reading of earlier serialized rows.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Index value of the attribute/column CHANGEID. */
	public static final int CHANGEID_INDEX = FdChangeHistoryTableDef.AttributesEnum.ChangeId.attributeIndex ();
	/** Name of the attribute/column CHANGEID. */
	public static final String CHANGEID_NAME = FdChangeHistoryTableDef.AttributesEnum.ChangeId.name ();
	/** Index value of the attribute/column ATTRIBUTENAME. */
	public static final int ATTRIBUTENAME_INDEX = FdChangeHistoryTableDef.AttributesEnum.AttributeName.attributeIndex ();
	/** Name of the attribute/column ATTRIBUTENAME. */
	public static final String ATTRIBUTENAME_NAME = FdChangeHistoryTableDef.AttributesEnum.AttributeName.name ();
	/** Index value of the attribute/column CHANGEBY. */
	public static final int CHANGEBY_INDEX = FdChangeHistoryTableDef.AttributesEnum.ChangeBy.attributeIndex ();
	/** Name of the attribute/column CHANGEBY. */
	public static final String CHANGEBY_NAME = FdChangeHistoryTableDef.AttributesEnum.ChangeBy.name ();
	/** Index value of the attribute/column CHANGEON. */
	public static final int CHANGEON_INDEX = FdChangeHistoryTableDef.AttributesEnum.ChangeOn.attributeIndex ();
	/** Name of the attribute/column CHANGEON. */
	public static final String CHANGEON_NAME = FdChangeHistoryTableDef.AttributesEnum.ChangeOn.name ();
	/** Index value of the attribute/column CHANGETYPE. */
	public static final int CHANGETYPE_INDEX = FdChangeHistoryTableDef.AttributesEnum.ChangeType.attributeIndex ();
	/** Name of the attribute/column CHANGETYPE. */
	public static final String CHANGETYPE_NAME = FdChangeHistoryTableDef.AttributesEnum.ChangeType.name ();
	/** Index value of the attribute/column NEWVALUE. */
	public static final int NEWVALUE_INDEX = FdChangeHistoryTableDef.AttributesEnum.NewValue.attributeIndex ();
	/** Name of the attribute/column NEWVALUE. */
	public static final String NEWVALUE_NAME = FdChangeHistoryTableDef.AttributesEnum.NewValue.name ();
	/** Index value of the attribute/column OBJECTID. */
	public static final int OBJECTID_INDEX = FdChangeHistoryTableDef.AttributesEnum.ObjectId.attributeIndex ();
	/** Name of the attribute/column OBJECTID. */
	public static final String OBJECTID_NAME = FdChangeHistoryTableDef.AttributesEnum.ObjectId.name ();
	/** Index value of the attribute/column OBJECTNAME. */
	public static final int OBJECTNAME_INDEX = FdChangeHistoryTableDef.AttributesEnum.ObjectName.attributeIndex ();
	/** Name of the attribute/column OBJECTNAME. */
	public static final String OBJECTNAME_NAME = FdChangeHistoryTableDef.AttributesEnum.ObjectName.name ();
	/** Index value of the attribute/column OBJECTTYPE. */
	public static final int OBJECTTYPE_INDEX = FdChangeHistoryTableDef.AttributesEnum.ObjectType.attributeIndex ();
	/** Name of the attribute/column OBJECTTYPE. */
	public static final String OBJECTTYPE_NAME = FdChangeHistoryTableDef.AttributesEnum.ObjectType.name ();
	/** Index value of the attribute/column OLDVALUE. */
	public static final int OLDVALUE_INDEX = FdChangeHistoryTableDef.AttributesEnum.OldValue.attributeIndex ();
	/** Name of the attribute/column OLDVALUE. */
	public static final String OLDVALUE_NAME = FdChangeHistoryTableDef.AttributesEnum.OldValue.name ();

	
	/**
	 * Default constructor sets the private instance of the static table definition.
	 */
	protected FdChangeHistoryGenDBRow() 
	{
		// All rows built this way share a single table definition instance.
		super (FdChangeHistoryTableDef.singleton());
	}

	/**
	 * Constructor sets the private instance of the table definition.
	 * Useful for a subclass that manages its own structure rather than employ
	 * a static instance of <code>FdChangeHistoryTableDef</code>.
	 * 
	 * @param pDef
	 * 		A version of the table definition
	 */
	protected FdChangeHistoryGenDBRow(final FlexDBTable<FdChangeHistoryDBRow> pDef)
	{
		// The given definition is lost on deserialization, because readObject always sets the
		// singleton.
		super (pDef);
	}

	
	/**
	 * Retrieves the class-level singleton table definition object with the structural
	 * definition.
	 * 
	 * @return The non-<code>null</code> table definition associated with this row type.
	 */
	public static FdChangeHistoryTableDef getTableDef() 
	{
		// This is always the singleton, even for an instance built with a different definition.
		return FdChangeHistoryTableDef.singleton();
	}

	/**
	 * Handles deserialization of this simple row object.
	 * 
	 * @param in
	 * 		The stream from which this object is to be deserialized
	 * 
	 * @throws IOException
	 * 		Standard exception that throws if an I/O error occurs 
	 * 		or the stream ends unexpectedly
	 * 
	 * @throws ClassNotFoundException
	 * 		Thrown if the class type is not found during reflection
	 */
	private void readObject (final ObjectInputStream in) 
		throws IOException, ClassNotFoundException
	{
		// Field state is restored first, then the shared definition is attached, because the row's
		// own definition is not relied on after a read.
		in.defaultReadObject();
		// The table definition is class-level metadata, so the shared
		// static instance is obtained and assigned after deserialization.
		
		setDef ( FdChangeHistoryTableDef.singleton() );
	}
	
	// The type of each of the following accessors should be ordered to match
	// the table definition structure.
	
	/** 
	 * Accesses the attribute/column value for CHANGEID. 
	 * 
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @return The value for the CHANGE_ID column/attribute.
	 */

	public Long getChangeId()
	{
		// The cast needs the CHANGE_ID position to hold a Long; any other type throws
		// ClassCastException.
		return ( (Long) 
			getAttributeValue (CHANGEID_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CHANGEID.
	 *
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @param pChangeId
	 * 		Value for the CHANGE_ID column/attribute.
	 */

	public void setChangeId (final Long pChangeId) 
	{
		// No null check is done, although CHANGE_ID is the id column and is documented as
		// non-null.
		setAttributeValue ( CHANGEID_INDEX, pChangeId);
	}

	/** 
	 * Accesses the attribute/column value for ATTRIBUTENAME. 
	 * 
	 * This String-based attribute length is 255. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the ATTRIBUTE_NAME column/attribute.
	 */

	public String getAttributeName()
	{
		// ATTRIBUTE_NAME is optional, so null is an expected result.
		return ( (String) 
			getAttributeValue (ATTRIBUTENAME_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for ATTRIBUTENAME.
	 *
	 * This String-based attribute length is 255. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pAttributeName
	 * 		Value for the ATTRIBUTE_NAME column/attribute.
	 */

	public void setAttributeName (final String pAttributeName) 
	{
		// The 255-character limit is declared in the column definition only; this setter does not
		// truncate or reject.
		setAttributeValue ( ATTRIBUTENAME_INDEX, pAttributeName);
	}

	/** 
	 * Accesses the attribute/column value for CHANGEBY. 
	 * 
	 * This String-based attribute length is 128. 
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the CHANGE_BY column/attribute.
	 */

	public String getChangeBy()
	{
		// CHANGE_BY is required and holds up to 128 characters.
		return ( (String) 
			getAttributeValue (CHANGEBY_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CHANGEBY.
	 *
	 * This String-based attribute length is 128. 
	 * Value may not be <code>null</code>.
	 * 
	 * @param pChangeBy
	 * 		Value for the CHANGE_BY column/attribute.
	 */

	public void setChangeBy (final String pChangeBy) 
	{
		setAttributeValue ( CHANGEBY_INDEX, pChangeBy);
	}

	/** 
	 * Accesses the attribute/column value for CHANGEON. 
	 * 
	 * This is a {@link Timestamp}-based attribute 
	 * with a column length of 11.
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the CHANGE_ON column/attribute.
	 */

	public Timestamp getChangeOn()
	{
		// The stored Timestamp instance is returned directly; changing it changes the row.
		return ( (Timestamp) 
			getAttributeValue (CHANGEON_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CHANGEON.
	 *
	 * This is a {@link Timestamp}-based attribute 
	 * with a column length of 11.
	 * Value may not be <code>null</code>.
	 * 
	 * @param pChangeOn
	 * 		Value for the CHANGE_ON column/attribute.
	 */

	public void setChangeOn (final Timestamp pChangeOn) 
	{
		// This keeps a reference to the caller's Timestamp, not a copy.
		setAttributeValue ( CHANGEON_INDEX, pChangeOn);
	}

	/** 
	 * Accesses the attribute/column value for CHANGETYPE. 
	 * 
	 * This String-based attribute length is 50. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the CHANGE_TYPE column/attribute.
	 */

	public String getChangeType()
	{
		// CHANGE_TYPE is optional and limited to 50 characters.
		return ( (String) 
			getAttributeValue (CHANGETYPE_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CHANGETYPE.
	 *
	 * This String-based attribute length is 50. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pChangeType
	 * 		Value for the CHANGE_TYPE column/attribute.
	 */

	public void setChangeType (final String pChangeType) 
	{
		setAttributeValue ( CHANGETYPE_INDEX, pChangeType);
	}

	/** 
	 * Accesses the attribute/column value for NEWVALUE. 
	 * 
	 * This String-based attribute length is 4000. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the NEW_VALUE column/attribute.
	 */

	public String getNewValue()
	{
		// NEW_VALUE and OLD_VALUE allow up to 4000 characters and may be null.
		return ( (String) 
			getAttributeValue (NEWVALUE_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for NEWVALUE.
	 *
	 * This String-based attribute length is 4000. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pNewValue
	 * 		Value for the NEW_VALUE column/attribute.
	 */

	public void setNewValue (final String pNewValue) 
	{
		// Values over 4000 characters are not checked here, so whatever enforces the declared
		// length decides the outcome.
		setAttributeValue ( NEWVALUE_INDEX, pNewValue);
	}

	/** 
	 * Accesses the attribute/column value for OBJECTID. 
	 * 
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @return The value for the OBJECT_ID column/attribute.
	 */

	public Long getObjectId()
	{
		// OBJECT_ID is a required Long of length 20, the same as CHANGE_ID, but it is not the id
		// column.
		return ( (Long) 
			getAttributeValue (OBJECTID_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for OBJECTID.
	 *
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @param pObjectId
	 * 		Value for the OBJECT_ID column/attribute.
	 */

	public void setObjectId (final Long pObjectId) 
	{
		setAttributeValue ( OBJECTID_INDEX, pObjectId);
	}

	/** 
	 * Accesses the attribute/column value for OBJECTNAME. 
	 * 
	 * This String-based attribute length is 255. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the OBJECT_NAME column/attribute.
	 */

	public String getObjectName()
	{
		// OBJECT_NAME is optional, up to 255 characters.
		return ( (String) 
			getAttributeValue (OBJECTNAME_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for OBJECTNAME.
	 *
	 * This String-based attribute length is 255. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pObjectName
	 * 		Value for the OBJECT_NAME column/attribute.
	 */

	public void setObjectName (final String pObjectName) 
	{
		setAttributeValue ( OBJECTNAME_INDEX, pObjectName);
	}

	/** 
	 * Accesses the attribute/column value for OBJECTTYPE. 
	 * 
	 * This String-based attribute length is 50. 
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the OBJECT_TYPE column/attribute.
	 */

	public String getObjectType()
	{
		// OBJECT_TYPE is required, up to 50 characters.
		return ( (String) 
			getAttributeValue (OBJECTTYPE_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for OBJECTTYPE.
	 *
	 * This String-based attribute length is 50. 
	 * Value may not be <code>null</code>.
	 * 
	 * @param pObjectType
	 * 		Value for the OBJECT_TYPE column/attribute.
	 */

	public void setObjectType (final String pObjectType) 
	{
		setAttributeValue ( OBJECTTYPE_INDEX, pObjectType);
	}

	/** 
	 * Accesses the attribute/column value for OLDVALUE. 
	 * 
	 * This String-based attribute length is 4000. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the OLD_VALUE column/attribute.
	 */

	public String getOldValue()
	{
		return ( (String) 
			getAttributeValue (OLDVALUE_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for OLDVALUE.
	 *
	 * This String-based attribute length is 4000. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pOldValue
	 * 		Value for the OLD_VALUE column/attribute.
	 */

	public void setOldValue (final String pOldValue) 
	{
		// The length limit is not enforced in this setter.
		setAttributeValue ( OLDVALUE_INDEX, pOldValue);
	}

	

}
