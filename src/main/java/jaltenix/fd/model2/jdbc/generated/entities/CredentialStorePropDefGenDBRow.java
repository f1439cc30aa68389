/*
 * Presents one CREDENTIAL_STORE_PROP_DEF record as a typed row object on top of the generic
 * FlexDBRow storage, which keeps values by attribute position. Each constant pair maps an
 * attribute to its position and its name, both taken from
 * CredentialStorePropDefTableDef.AttributesEnum. Each getter and setter passes that position to
 * getAttributeValue or setAttributeValue, and getters cast to the Java type of the column class
 * declared for that attribute in the table definition. Rows are bound to the shared
 * CredentialStorePropDefTableDef singleton at construction, unless a subclass passes another
 * definition, and are bound to it again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/** generated
 * A helper class to manipulate data for table CREDENTIAL_STORE_PROP_DEF in an org-object fashion.
 */
@SuppressWarnings("unused")
public class CredentialStorePropDefGenDBRow extends FlexDBRow<CredentialStorePropDefDataObject, CredentialStorePropDefDBRow>
{

	private static final long serialVersionUID = 1L;

	// Attribute indexes and names

	public static final int CREDENTIALSTOREPROPDEFID_INDEX = CredentialStorePropDefTableDef.AttributesEnum.CredentialStorePropDefId.attributeIndex();

	/**
	 * The _NAME constants hold enum constant names such as "CredentialStorePropDefId", the
	 * camel-case names also passed as the last argument of each column in initStructure, not SQL
	 * column names such as "CREDENTIAL_STORE_PROP_DEF_ID".
	 */
	public static final String CREDENTIALSTOREPROPDEFID_NAME = CredentialStorePropDefTableDef.AttributesEnum.CredentialStorePropDefId.name();

	public static final int CREDENTIALSTOREDEFID_INDEX = CredentialStorePropDefTableDef.AttributesEnum.CredentialStoreDefId.attributeIndex();

	public static final String CREDENTIALSTOREDEFID_NAME = CredentialStorePropDefTableDef.AttributesEnum.CredentialStoreDefId.name();

	public static final int DEFAULTVALUE_INDEX = CredentialStorePropDefTableDef.AttributesEnum.DefaultValue.attributeIndex();

	public static final String DEFAULTVALUE_NAME = CredentialStorePropDefTableDef.AttributesEnum.DefaultValue.name();

	public static final int DESCRIPTION_INDEX = CredentialStorePropDefTableDef.AttributesEnum.Description.attributeIndex();

	public static final String DESCRIPTION_NAME = CredentialStorePropDefTableDef.AttributesEnum.Description.name();

	public static final int DISPLAYCOLUMNS_INDEX = CredentialStorePropDefTableDef.AttributesEnum.DisplayColumns.attributeIndex();

	public static final String DISPLAYCOLUMNS_NAME = CredentialStorePropDefTableDef.AttributesEnum.DisplayColumns.name();

	public static final int DISPLAYNAME_INDEX = CredentialStorePropDefTableDef.AttributesEnum.DisplayName.attributeIndex();

	public static final String DISPLAYNAME_NAME = CredentialStorePropDefTableDef.AttributesEnum.DisplayName.name();

	public static final int DISPLAYROWS_INDEX = CredentialStorePropDefTableDef.AttributesEnum.DisplayRows.attributeIndex();

	public static final String DISPLAYROWS_NAME = CredentialStorePropDefTableDef.AttributesEnum.DisplayRows.name();

	/**
	 * IS_ACTIVE and the other IS_ flag columns are CHAR of size 1 mapped to FlexStringDBColumn, so
	 * their accessors carry a one-character String rather than a Boolean.
	 */
	public static final int ISACTIVE_INDEX = CredentialStorePropDefTableDef.AttributesEnum.IsActive.attributeIndex();

	public static final String ISACTIVE_NAME = CredentialStorePropDefTableDef.AttributesEnum.IsActive.name();

	public static final int ISENCRYPTED_INDEX = CredentialStorePropDefTableDef.AttributesEnum.IsEncrypted.attributeIndex();

	public static final String ISENCRYPTED_NAME = CredentialStorePropDefTableDef.AttributesEnum.IsEncrypted.name();

	public static final int ISMULTISELECT_INDEX = CredentialStorePropDefTableDef.AttributesEnum.IsMultiselect.attributeIndex();

	public static final String ISMULTISELECT_NAME = CredentialStorePropDefTableDef.AttributesEnum.IsMultiselect.name();

	public static final int ISREQUIRED_INDEX = CredentialStorePropDefTableDef.AttributesEnum.IsRequired.attributeIndex();

	public static final String ISREQUIRED_NAME = CredentialStorePropDefTableDef.AttributesEnum.IsRequired.name();

	public static final int LENGTH_INDEX = CredentialStorePropDefTableDef.AttributesEnum.Length.attributeIndex();

	public static final String LENGTH_NAME = CredentialStorePropDefTableDef.AttributesEnum.Length.name();

	public static final int LISTDATA_INDEX = CredentialStorePropDefTableDef.AttributesEnum.ListData.attributeIndex();

	public static final String LISTDATA_NAME = CredentialStorePropDefTableDef.AttributesEnum.ListData.name();

	public static final int MAXVALUE_INDEX = CredentialStorePropDefTableDef.AttributesEnum.MaxValue.attributeIndex();

	public static final String MAXVALUE_NAME = CredentialStorePropDefTableDef.AttributesEnum.MaxValue.name();

	public static final int MINVALUE_INDEX = CredentialStorePropDefTableDef.AttributesEnum.MinValue.attributeIndex();

	public static final String MINVALUE_NAME = CredentialStorePropDefTableDef.AttributesEnum.MinValue.name();

	public static final int PROPERTYDATATYPE_INDEX = CredentialStorePropDefTableDef.AttributesEnum.PropertyDatatype.attributeIndex();

	public static final String PROPERTYDATATYPE_NAME = CredentialStorePropDefTableDef.AttributesEnum.PropertyDatatype.name();

	public static final int PROPERTYNAME_INDEX = CredentialStorePropDefTableDef.AttributesEnum.PropertyName.attributeIndex();

	public static final String PROPERTYNAME_NAME = CredentialStorePropDefTableDef.AttributesEnum.PropertyName.name();

	public static final int SORTNUMBER_INDEX = CredentialStorePropDefTableDef.AttributesEnum.SortNumber.attributeIndex();

	public static final String SORTNUMBER_NAME = CredentialStorePropDefTableDef.AttributesEnum.SortNumber.name();

	/**
	 * CREATED_ON and UPDATED_ON are the only timestamp columns, and their accessors use
	 * java.sql.Timestamp.
	 */
	public static final int CREATEDON_INDEX = CredentialStorePropDefTableDef.AttributesEnum.CreatedOn.attributeIndex();

	public static final String CREATEDON_NAME = CredentialStorePropDefTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = CredentialStorePropDefTableDef.AttributesEnum.CreatedBy.attributeIndex();

	public static final String CREATEDBY_NAME = CredentialStorePropDefTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = CredentialStorePropDefTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	public static final String UPDATEDON_NAME = CredentialStorePropDefTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = CredentialStorePropDefTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	public static final String UPDATEDBY_NAME = CredentialStorePropDefTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = CredentialStorePropDefTableDef.AttributesEnum.VersionNumber.attributeIndex();

	public static final String VERSIONNUMBER_NAME = CredentialStorePropDefTableDef.AttributesEnum.VersionNumber.name();

	// Constructors

	protected CredentialStorePropDefGenDBRow()
	{
		// The no-argument form binds the row to the shared definition instance, so every row built
		// this way uses the same column structure.
		super(CredentialStorePropDefTableDef.singleton());
	}

	/**
	 * Lets a subclass bind the row to a caller-supplied definition typed for
	 * CredentialStorePropDefDBRow; note that getTableDef still returns the singleton, not pDef.
	 */
	protected CredentialStorePropDefGenDBRow(FlexDBTable<CredentialStorePropDefDBRow> pDef)
	{
		super(pDef);
	}

	/**
	 * Static access to the same singleton that the no-argument constructor uses, so callers can
	 * reach the column metadata without holding a row.
	 */
	@SuppressWarnings("unchecked")
	public static CredentialStorePropDefTableDef getTableDef()
	{
		return CredentialStorePropDefTableDef.singleton();
	}

	// restores the table definition after deserialization

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The default fields are consumed from the stream first; setting the definition afterwards
		// means nothing read from the stream replaces it.
		in.defaultReadObject();
		// After this call the deserialized row references the same definition object that
		// getTableDef returns in the receiving JVM.
		setDef(CredentialStorePropDefTableDef.singleton());
	}

	// Attribute name abstraction getters and setters

	public Long getCredentialStorePropDefId()
	{
		// The cast matches the FlexLongDBColumn declared for this attribute; a value of another
		// type at this position raises ClassCastException here, while null passes the cast as
		// null.
		return (Long) getAttributeValue(CREDENTIALSTOREPROPDEFID_INDEX);
	}


	public void setCredentialStorePropDefId(Long pCredentialStorePropDefId)
	{
		// Setters store the value at the attribute's position with no range, length or format
		// check in this class, even though the definition gives this column NUMERIC size 20.
		setAttributeValue(CREDENTIALSTOREPROPDEFID_INDEX, pCredentialStorePropDefId);
	}


	public Long getCredentialStoreDefId()
	{
		return (Long) getAttributeValue(CREDENTIALSTOREDEFID_INDEX);
	}


	public void setCredentialStoreDefId(Long pCredentialStoreDefId)
	{
		setAttributeValue(CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
	}


	public String getDefaultValue()
	{
		return (String) getAttributeValue(DEFAULTVALUE_INDEX);
	}


	public void setDefaultValue(String pDefaultValue)
	{
		setAttributeValue(DEFAULTVALUE_INDEX, pDefaultValue);
	}


	public String getDescription()
	{
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}


	public void setDescription(String pDescription)
	{
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}


	public Integer getDisplayColumns()
	{
		// Attributes declared with FlexIntegerDBColumn (DISPLAY_COLUMNS, DISPLAY_ROWS,
		// SORT_NUMBER, VERSION_NUMBER) come back as Integer, while the size-20 numeric columns
		// come back as Long.
		return (Integer) getAttributeValue(DISPLAYCOLUMNS_INDEX);
	}


	public void setDisplayColumns(Integer pDisplayColumns)
	{
		setAttributeValue(DISPLAYCOLUMNS_INDEX, pDisplayColumns);
	}


	public String getDisplayName()
	{
		return (String) getAttributeValue(DISPLAYNAME_INDEX);
	}


	public void setDisplayName(String pDisplayName)
	{
		setAttributeValue(DISPLAYNAME_INDEX, pDisplayName);
	}


	public Integer getDisplayRows()
	{
		return (Integer) getAttributeValue(DISPLAYROWS_INDEX);
	}


	public void setDisplayRows(Integer pDisplayRows)
	{
		setAttributeValue(DISPLAYROWS_INDEX, pDisplayRows);
	}


	public String getIsActive()
	{
		// The stored string is returned as is; no mapping to a boolean happens here.
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}


	public void setIsActive(String pIsActive)
	{
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}


	public String getIsEncrypted()
	{
		return (String) getAttributeValue(ISENCRYPTED_INDEX);
	}


	public void setIsEncrypted(String pIsEncrypted)
	{
		setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}


	public String getIsMultiselect()
	{
		return (String) getAttributeValue(ISMULTISELECT_INDEX);
	}


	public void setIsMultiselect(String pIsMultiselect)
	{
		setAttributeValue(ISMULTISELECT_INDEX, pIsMultiselect);
	}


	public String getIsRequired()
	{
		return (String) getAttributeValue(ISREQUIRED_INDEX);
	}


	public void setIsRequired(String pIsRequired)
	{
		setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
	}


	public Long getLength()
	{
		// LENGTH, MAX_VALUE and MIN_VALUE are read as Long, so Long.equals against an Integer is
		// false and callers must convert before comparing.
		return (Long) getAttributeValue(LENGTH_INDEX);
	}


	public void setLength(Long pLength)
	{
		setAttributeValue(LENGTH_INDEX, pLength);
	}


	public String getListData()
	{
		return (String) getAttributeValue(LISTDATA_INDEX);
	}


	public void setListData(String pListData)
	{
		setAttributeValue(LISTDATA_INDEX, pListData);
	}


	public Long getMaxValue()
	{
		return (Long) getAttributeValue(MAXVALUE_INDEX);
	}


	public void setMaxValue(Long pMaxValue)
	{
		setAttributeValue(MAXVALUE_INDEX, pMaxValue);
	}


	public Long getMinValue()
	{
		return (Long) getAttributeValue(MINVALUE_INDEX);
	}


	public void setMinValue(Long pMinValue)
	{
		setAttributeValue(MINVALUE_INDEX, pMinValue);
	}


	public String getPropertyDatatype()
	{
		return (String) getAttributeValue(PROPERTYDATATYPE_INDEX);
	}


	public void setPropertyDatatype(String pPropertyDatatype)
	{
		setAttributeValue(PROPERTYDATATYPE_INDEX, pPropertyDatatype);
	}


	public String getPropertyName()
	{
		return (String) getAttributeValue(PROPERTYNAME_INDEX);
	}


	public void setPropertyName(String pPropertyName)
	{
		setAttributeValue(PROPERTYNAME_INDEX, pPropertyName);
	}


	public Integer getSortNumber()
	{
		return (Integer) getAttributeValue(SORTNUMBER_INDEX);
	}


	public void setSortNumber(Integer pSortNumber)
	{
		setAttributeValue(SORTNUMBER_INDEX, pSortNumber);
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


	public Integer getVersionNumber()
	{
		// VERSION_NUMBER is the last attribute: position 22, which columnIndex turns into JDBC
		// column 23.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}


	public void setVersionNumber(Integer pVersionNumber)
	{
		// The value is stored exactly as passed; nothing in this class increments or checks it.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
