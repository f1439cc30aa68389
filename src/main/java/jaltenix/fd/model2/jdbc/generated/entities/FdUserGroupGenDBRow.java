package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserGroupTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row over FD_USER_GROUP; every accessor reads or writes one slot chosen by an
 * AttributesEnum ordinal, so the enum order in FdUserGroupTableDef fixes the meaning of each index
 * here.
 */
@SuppressWarnings("unchecked")
public class FdUserGroupGenDBRow extends FlexDBRow<FdUserGroupDataObject, FdUserGroupDBRow>
{

	/**
	 * Kept at 1 so that serialized rows stay readable; the table def is not restored by default
	 * reading but rebound in readObject.
	 */
	private static final long serialVersionUID = 1L;

	// attribute indexes and names
	public static final int USERID_INDEX = AttributesEnum.UserId.attributeIndex();
	/**
	 * Attribute indexes are zero-based enum ordinals, e.g. UserId is 0 and VersionNumber is 6;
	 * reordering the enum silently remaps every getter and setter.
	 */
	public static final String USERID_NAME = AttributesEnum.UserId.name();
	public static final int GROUPID_INDEX = AttributesEnum.GroupId.attributeIndex();
	public static final String GROUPID_NAME = AttributesEnum.GroupId.name();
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
	 * Binds the row to the shared table def, so all rows built this way describe the same column
	 * list.
	 */
	protected FdUserGroupGenDBRow()
	{
		super(FdUserGroupTableDef.singleton());
	}

	/**
	 * Lets a caller supply a different table def of the same row type.
	 */
	protected FdUserGroupGenDBRow(final FlexDBTable<FdUserGroupDBRow> pDef)
	{
		super(pDef);
	}

	public static FdUserGroupTableDef getTableDef()
	{
		return FdUserGroupTableDef.singleton();
	}

	/** Rebinds the table def after deserialization */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Field state must be read before the def is reset, so the rebinding always wins over
		// whatever default reading left in place.
		in.defaultReadObject();
		// Points the restored row at this JVM's singleton rather than a separate copy of the table
		// def.
		setDef(FdUserGroupTableDef.singleton());
	}

	/**
	 * Get value for column USER_ID
	 * 
	 * @return the value for attribute userid
	 */
	public Long getUserId()
	{
		// The cast assumes the slot holds a Long; a value of any other type stored at this index
		// fails here with ClassCastException, and an unset slot returns null.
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
	 * Get value for column GROUP_ID
	 * 
	 * @return the value for attribute groupid
	 */
	public Long getGroupId()
	{
		return (Long) getAttributeValue(GROUPID_INDEX);
	}

	/**
	 * Set value for column GROUP_ID
	 * 
	 * @param pGroupId
	 *            the new value to assign to attribute groupid
	 */
	public void setGroupId(final Long pGroupId)
	{
		setAttributeValue(GROUPID_INDEX, pGroupId);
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
		// Returns null when no version has been set, so callers unboxing to int must check first.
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
