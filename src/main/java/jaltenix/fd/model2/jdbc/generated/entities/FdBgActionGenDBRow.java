package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdBgActionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Database row object generated from the table definition of the table FD_BG_ACTION.
 */
public class FdBgActionGenDBRow extends FlexDBRow<FdBgActionDataObject,FdBgActionDBRow> 
{
	/**
	 * Rows are Serializable; any change to the instance fields means this value needs to be
	 * bumped, or older serialized rows will fail to load or load wrongly.
	 */
	private static final long serialVersionUID = 1L;
	
	/** Index value of the attribute/column FDBGACTIONID. */
	public static final int FDBGACTIONID_INDEX = FdBgActionTableDef.AttributesEnum.FdBgActionId.attributeIndex ();
	/** Name of the attribute/column FDBGACTIONID. */
	public static final String FDBGACTIONID_NAME = FdBgActionTableDef.AttributesEnum.FdBgActionId.name ();
	/** Index value of the attribute/column ACTIONCLASS. */
	public static final int ACTIONCLASS_INDEX = FdBgActionTableDef.AttributesEnum.ActionClass.attributeIndex ();
	/** Name of the attribute/column ACTIONCLASS. */
	public static final String ACTIONCLASS_NAME = FdBgActionTableDef.AttributesEnum.ActionClass.name ();
	/** Index value of the attribute/column FIELD1. */
	public static final int FIELD1_INDEX = FdBgActionTableDef.AttributesEnum.Field1.attributeIndex ();
	/** Name of the attribute/column FIELD1. */
	public static final String FIELD1_NAME = FdBgActionTableDef.AttributesEnum.Field1.name ();
	/** Index value of the attribute/column FIELD2. */
	public static final int FIELD2_INDEX = FdBgActionTableDef.AttributesEnum.Field2.attributeIndex ();
	/** Name of the attribute/column FIELD2. */
	public static final String FIELD2_NAME = FdBgActionTableDef.AttributesEnum.Field2.name ();
	/** Index value of the attribute/column FIELD3. */
	public static final int FIELD3_INDEX = FdBgActionTableDef.AttributesEnum.Field3.attributeIndex ();
	/** Name of the attribute/column FIELD3. */
	public static final String FIELD3_NAME = FdBgActionTableDef.AttributesEnum.Field3.name ();
	/** Index value of the attribute/column FIELD4. */
	public static final int FIELD4_INDEX = FdBgActionTableDef.AttributesEnum.Field4.attributeIndex ();
	/** Name of the attribute/column FIELD4. */
	public static final String FIELD4_NAME = FdBgActionTableDef.AttributesEnum.Field4.name ();
	/** Index value of the attribute/column FIELD5. */
	public static final int FIELD5_INDEX = FdBgActionTableDef.AttributesEnum.Field5.attributeIndex ();
	/** Name of the attribute/column FIELD5. */
	public static final String FIELD5_NAME = FdBgActionTableDef.AttributesEnum.Field5.name ();
	/** Index value of the attribute/column OBJECTID. */
	public static final int OBJECTID_INDEX = FdBgActionTableDef.AttributesEnum.ObjectId.attributeIndex ();
	/** Name of the attribute/column OBJECTID. */
	public static final String OBJECTID_NAME = FdBgActionTableDef.AttributesEnum.ObjectId.name ();
	/** Index value of the attribute/column OBJECTTYPE. */
	public static final int OBJECTTYPE_INDEX = FdBgActionTableDef.AttributesEnum.ObjectType.attributeIndex ();
	/** Name of the attribute/column OBJECTTYPE. */
	public static final String OBJECTTYPE_NAME = FdBgActionTableDef.AttributesEnum.ObjectType.name ();
	/** Index value of the attribute/column CREATEDON. */
	public static final int CREATEDON_INDEX = FdBgActionTableDef.AttributesEnum.CreatedOn.attributeIndex ();
	/** Name of the attribute/column CREATEDON. */
	public static final String CREATEDON_NAME = FdBgActionTableDef.AttributesEnum.CreatedOn.name ();
	/** Index value of the attribute/column CREATEDBY. */
	public static final int CREATEDBY_INDEX = FdBgActionTableDef.AttributesEnum.CreatedBy.attributeIndex ();
	/** Name of the attribute/column CREATEDBY. */
	public static final String CREATEDBY_NAME = FdBgActionTableDef.AttributesEnum.CreatedBy.name ();
	/** Index value of the attribute/column VERSIONNUMBER. */
	public static final int VERSIONNUMBER_INDEX = FdBgActionTableDef.AttributesEnum.VersionNumber.attributeIndex ();
	/** Name of the attribute/column VERSIONNUMBER. */
	public static final String VERSIONNUMBER_NAME = FdBgActionTableDef.AttributesEnum.VersionNumber.name ();

	
	/**
	 * Default constructor sets the private instance of the static table definition.
	 */
	protected FdBgActionGenDBRow() 
	{
		// Every row built this way shares one table definition. Its structure is built once per
		// class, not once per row.
		super (FdBgActionTableDef.singleton());
	}

	/**
	 * Constructor sets the private instance of the table definition.
	 * Useful for a subclass that manages its own structure rather than employ
	 * a static instance of <code>FdBgActionTableDef</code>.
	 * 
	 * @param pDef
	 * 		A version of the table definition
	 */
	protected FdBgActionGenDBRow(final FlexDBTable<FdBgActionDBRow> pDef)
	{
		// A row built with its own definition keeps it only until it is serialized: readObject
		// always rebinds it to the singleton.
		super (pDef);
	}

	
	/**
	 * Retrieves the class-level singleton table definition object with the structural
	 * definition.
	 * 
	 * @return The non-<code>null</code> table definition associated with this row type.
	 */
	public static FdBgActionTableDef getTableDef() 
	{
		// This returns the shared singleton, not the definition held by this instance. The two can
		// differ for rows made through the protected constructor that takes a definition.
		return FdBgActionTableDef.singleton();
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
		// Field state must be restored before the definition is set, so that setDef runs on a
		// fully read row.
		in.defaultReadObject();
		// The table definition is class-level metadata, so the shared
		// static instance is obtained and assigned after deserialization.
		
		setDef ( FdBgActionTableDef.singleton() );
	}
	
	// The type of each of the following accessors should be ordered to match
	// the table definition structure.
	
	/** 
	 * Accesses the attribute/column value for FDBGACTIONID. 
	 * 
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @return The value for the FD_BG_ACTION_ID column/attribute.
	 */

	public Long getFdBgActionId()
	{
		// The cast relies on the column at this index being built as a FlexLongDBColumn. If the
		// stored value is another type, this throws ClassCastException rather than returning null.
		return ( (Long) 
			getAttributeValue (FDBGACTIONID_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FDBGACTIONID.
	 *
	 * This Number-based attribute represents a
	 * Long value. Value may not be <code>null</code>.
	 * 
	 * @param pFdBgActionId
	 * 		Value for the FD_BG_ACTION_ID column/attribute.
	 */

	public void setFdBgActionId (final Long pFdBgActionId) 
	{
		// No type or null check is done here. Whether a null for this required column is rejected
		// depends on the table definition and the persistence layer.
		setAttributeValue ( FDBGACTIONID_INDEX, pFdBgActionId);
	}

	/** 
	 * Accesses the attribute/column value for ACTIONCLASS. 
	 * 
	 * This String-based attribute length is 255. 
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the ACTION_CLASS column/attribute.
	 */

	public String getActionClass()
	{
		// This is a String cast on the value held at the ACTION_CLASS position; a value of another
		// type throws ClassCastException.
		return ( (String) 
			getAttributeValue (ACTIONCLASS_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for ACTIONCLASS.
	 *
	 * This String-based attribute length is 255. 
	 * Value may not be <code>null</code>.
	 * 
	 * @param pActionClass
	 * 		Value for the ACTION_CLASS column/attribute.
	 */

	public void setActionClass (final String pActionClass) 
	{
		// The 255-character limit is not enforced here. A longer value is accepted into the row.
		setAttributeValue ( ACTIONCLASS_INDEX, pActionClass);
	}

	/** 
	 * Accesses the attribute/column value for FIELD1. 
	 * 
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the FIELD1 column/attribute.
	 */

	public String getField1()
	{
		// Null is a normal result for FIELD1 through FIELD5, because those columns are defined as
		// optional.
		return ( (String) 
			getAttributeValue (FIELD1_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FIELD1.
	 *
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pField1
	 * 		Value for the FIELD1 column/attribute.
	 */

	public void setField1 (final String pField1) 
	{
		// The 250-character limit for FIELD1 through FIELD5 is only declared in the column
		// definition, not checked by this setter.
		setAttributeValue ( FIELD1_INDEX, pField1);
	}

	/** 
	 * Accesses the attribute/column value for FIELD2. 
	 * 
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the FIELD2 column/attribute.
	 */

	public String getField2()
	{
		return ( (String) 
			getAttributeValue (FIELD2_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FIELD2.
	 *
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pField2
	 * 		Value for the FIELD2 column/attribute.
	 */

	public void setField2 (final String pField2) 
	{
		setAttributeValue ( FIELD2_INDEX, pField2);
	}

	/** 
	 * Accesses the attribute/column value for FIELD3. 
	 * 
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the FIELD3 column/attribute.
	 */

	public String getField3()
	{
		return ( (String) 
			getAttributeValue (FIELD3_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FIELD3.
	 *
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pField3
	 * 		Value for the FIELD3 column/attribute.
	 */

	public void setField3 (final String pField3) 
	{
		setAttributeValue ( FIELD3_INDEX, pField3);
	}

	/** 
	 * Accesses the attribute/column value for FIELD4. 
	 * 
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the FIELD4 column/attribute.
	 */

	public String getField4()
	{
		return ( (String) 
			getAttributeValue (FIELD4_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FIELD4.
	 *
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pField4
	 * 		Value for the FIELD4 column/attribute.
	 */

	public void setField4 (final String pField4) 
	{
		setAttributeValue ( FIELD4_INDEX, pField4);
	}

	/** 
	 * Accesses the attribute/column value for FIELD5. 
	 * 
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @return The value for the FIELD5 column/attribute.
	 */

	public String getField5()
	{
		return ( (String) 
			getAttributeValue (FIELD5_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for FIELD5.
	 *
	 * This String-based attribute length is 250. 
	 * Value may be <code>null</code>.
	 * 
	 * @param pField5
	 * 		Value for the FIELD5 column/attribute.
	 */

	public void setField5 (final String pField5) 
	{
		setAttributeValue ( FIELD5_INDEX, pField5);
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
		// OBJECT_ID uses the same Long column type and length of 20 as the primary id, but it is
		// not the id column.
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
	 * Accesses the attribute/column value for OBJECTTYPE. 
	 * 
	 * This String-based attribute length is 50. 
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the OBJECT_TYPE column/attribute.
	 */

	public String getObjectType()
	{
		// OBJECT_TYPE holds at most 50 characters according to its column definition.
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
	 * Accesses the attribute/column value for CREATEDON. 
	 * 
	 * This is a {@link Timestamp}-based attribute 
	 * with a column length of 11.
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the CREATED_ON column/attribute.
	 */

	public Timestamp getCreatedOn()
	{
		// The Timestamp is returned as stored, not copied. Changing it with setTime alters the
		// row's value.
		return ( (Timestamp) 
			getAttributeValue (CREATEDON_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CREATEDON.
	 *
	 * This is a {@link Timestamp}-based attribute 
	 * with a column length of 11.
	 * Value may not be <code>null</code>.
	 * 
	 * @param pCreatedOn
	 * 		Value for the CREATED_ON column/attribute.
	 */

	public void setCreatedOn (final Timestamp pCreatedOn) 
	{
		// The caller's Timestamp object is stored by reference; later changes to it show in this
		// row.
		setAttributeValue ( CREATEDON_INDEX, pCreatedOn);
	}

	/** 
	 * Accesses the attribute/column value for CREATEDBY. 
	 * 
	 * This String-based attribute length is 128. 
	 * Value may not be <code>null</code>.
	 * 
	 * @return The value for the CREATED_BY column/attribute.
	 */

	public String getCreatedBy()
	{
		// CREATED_BY allows up to 128 characters.
		return ( (String) 
			getAttributeValue (CREATEDBY_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for CREATEDBY.
	 *
	 * This String-based attribute length is 128. 
	 * Value may not be <code>null</code>.
	 * 
	 * @param pCreatedBy
	 * 		Value for the CREATED_BY column/attribute.
	 */

	public void setCreatedBy (final String pCreatedBy) 
	{
		setAttributeValue ( CREATEDBY_INDEX, pCreatedBy);
	}

	/** 
	 * Accesses the attribute/column value for VERSIONNUMBER. 
	 * 
	 * This Number-based attribute represents a
	 * Integer value. Value may be <code>null</code>.
	 * 
	 * @return The value for the VERSION_NUMBER column/attribute.
	 */

	public Integer getVersionNumber()
	{
		// This is the only Integer-typed attribute; a Long stored here would fail the cast.
		return ( (Integer) 
			getAttributeValue (VERSIONNUMBER_INDEX) );
	}
	
	/** 
	 * Updates the attribute/column value for VERSIONNUMBER.
	 *
	 * This Number-based attribute represents a
	 * Integer value. Value may be <code>null</code>.
	 * 
	 * @param pVersionNumber
	 * 		Value for the VERSION_NUMBER column/attribute.
	 */

	public void setVersionNumber (final Integer pVersionNumber) 
	{
		// Null is accepted and is a valid value, because VERSION_NUMBER is the one optional
		// numeric column.
		setAttributeValue ( VERSIONNUMBER_INDEX, pVersionNumber);
	}

	

}
