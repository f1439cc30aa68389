package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserPreferenceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserPreferenceTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.FdUserPreferenceDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row over FD_USER_PREFERENCE; each accessor uses a slot chosen by an AttributesEnum
 * ordinal, so the enum order in FdUserPreferenceTableDef fixes what every index means.
 */
@SuppressWarnings("unchecked")
public class FdUserPreferenceGenDBRow extends FlexDBRow<FdUserPreferenceDataObject, FdUserPreferenceDBRow>
{

	/**
	 * Kept at 1 so that serialized rows stay readable; the table def is rebound in readObject
	 * instead of being restored with the fields.
	 */
	private static final long serialVersionUID = 1L;

	// attribute indexes and names
	public static final int USERID_INDEX = AttributesEnum.UserId.attributeIndex();
	public static final String USERID_NAME = AttributesEnum.UserId.name();
	public static final int FDUSERPREFKEY_INDEX = AttributesEnum.FdUserPrefKey.attributeIndex();
	public static final String FDUSERPREFKEY_NAME = AttributesEnum.FdUserPrefKey.name();
	public static final int FDUSERPREFDATATYPE_INDEX = AttributesEnum.FdUserPrefDatatype.attributeIndex();
	public static final String FDUSERPREFDATATYPE_NAME = AttributesEnum.FdUserPrefDatatype.name();
	public static final int FDUSERPREFVALUE_INDEX = AttributesEnum.FdUserPrefValue.attributeIndex();
	public static final String FDUSERPREFVALUE_NAME = AttributesEnum.FdUserPrefValue.name();
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared preference table def.
	 */
	protected FdUserPreferenceGenDBRow()
	{
		super(FdUserPreferenceTableDef.singleton());
	}

	/**
	 * Lets a caller supply a different table def of the same row type.
	 */
	protected FdUserPreferenceGenDBRow(final FlexDBTable<FdUserPreferenceDBRow> pDef)
	{
		super(pDef);
	}

	public static FdUserPreferenceTableDef getTableDef()
	{
		return FdUserPreferenceTableDef.singleton();
	}

	/** Rebinds the table def after deserialization */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Field state must be read first so the following rebinding is the last write to the def.
		in.defaultReadObject();
		// Reattaches the restored row to this JVM's singleton table def.
		setDef(FdUserPreferenceTableDef.singleton());
	}

	/**
	 * Get value for column USER_ID
	 * 
	 * @return the value for attribute userid
	 */
	public Long getUserId()
	{
		// The cast assumes the slot holds a Long; any other stored type fails here with
		// ClassCastException, and an unset slot returns null.
		return (Long) getAttributeValue(USERID_INDEX);
	}

	/**
	 * Set value for column USER_ID
	 * 
	 * @param pUserId
	 *            the new value to assign to attribute userid
	 */
	public void setUserId(final Long pUserId)
	{
		setAttributeValue(USERID_INDEX, pUserId);
	}

	/**
	 * Get value for column FD_USER_PREF_KEY
	 * 
	 * @return the value for attribute fduserprefkey
	 */
	public String getFdUserPrefKey()
	{
		return (String) getAttributeValue(FDUSERPREFKEY_INDEX);
	}

	/**
	 * Set value for column FD_USER_PREF_KEY
	 * 
	 * @param pFdUserPrefKey
	 *            the new value to assign to attribute fduserprefkey
	 */
	public void setFdUserPrefKey(final String pFdUserPrefKey)
	{
		setAttributeValue(FDUSERPREFKEY_INDEX, pFdUserPrefKey);
	}

	/**
	 * Get value for column FD_USER_PREF_DATATYPE
	 * 
	 * @return the value for attribute fduserprefdatatype
	 */
	public String getFdUserPrefDatatype()
	{
		return (String) getAttributeValue(FDUSERPREFDATATYPE_INDEX);
	}

	/**
	 * Set value for column FD_USER_PREF_DATATYPE
	 * 
	 * @param pFdUserPrefDatatype
	 *            the new value to assign to attribute fduserprefdatatype
	 */
	public void setFdUserPrefDatatype(final String pFdUserPrefDatatype)
	{
		setAttributeValue(FDUSERPREFDATATYPE_INDEX, pFdUserPrefDatatype);
	}

	/**
	 * Get value for column FD_USER_PREF_VALUE
	 * 
	 * @return the value for attribute fduserprefvalue
	 */
	public String getFdUserPrefValue()
	{
		// Backed by a CLOB column, yet exposed as a String, so the stored value is read and
		// written as plain text through this slot.
		return (String) getAttributeValue(FDUSERPREFVALUE_INDEX);
	}

	/**
	 * Set value for column FD_USER_PREF_VALUE
	 * 
	 * @param pFdUserPrefValue
	 *            the new value to assign to attribute fduserprefvalue
	 */
	public void setFdUserPrefValue(final String pFdUserPrefValue)
	{
		setAttributeValue(FDUSERPREFVALUE_INDEX, pFdUserPrefValue);
	}

	/**
	 * Get value for column CREATED_ON
	 * 
	 * @return the value for attribute createdon
	 */
	public Timestamp getCreatedOn()
	{
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	/**
	 * Set value for column CREATED_ON
	 * 
	 * @param pCreatedOn
	 *            the new value to assign to attribute createdon
	 */
	public void setCreatedOn(final Timestamp pCreatedOn)
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	/**
	 * Get value for column CREATED_BY
	 * 
	 * @return the value for attribute createdby
	 */
	public String getCreatedBy()
	{
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	/**
	 * Set value for column CREATED_BY
	 * 
	 * @param pCreatedBy
	 *            the new value to assign to attribute createdby
	 */
	public void setCreatedBy(final String pCreatedBy)
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	/**
	 * Get value for column UPDATED_ON
	 * 
	 * @return the value for attribute updatedon
	 */
	public Timestamp getUpdatedOn()
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	/**
	 * Set value for column UPDATED_ON
	 * 
	 * @param pUpdatedOn
	 *            the new value to assign to attribute updatedon
	 */
	public void setUpdatedOn(final Timestamp pUpdatedOn)
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/**
	 * Get value for column UPDATED_BY
	 * 
	 * @return the value for attribute updatedby
	 */
	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	/**
	 * Set value for column UPDATED_BY
	 * 
	 * @param pUpdatedBy
	 *            the new value to assign to attribute updatedby
	 */
	public void setUpdatedBy(final String pUpdatedBy)
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Get value for column VERSION_NUMBER
	 * 
	 * @return the value for attribute versionnumber
	 */
	public Integer getVersionNumber()
	{
		// Returns null when unset, so callers unboxing to int must check first.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Set value for column VERSION_NUMBER
	 * 
	 * @param pVersionNumber
	 *            the new value to assign to attribute versionnumber
	 */
	public void setVersionNumber(final Integer pVersionNumber)
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
