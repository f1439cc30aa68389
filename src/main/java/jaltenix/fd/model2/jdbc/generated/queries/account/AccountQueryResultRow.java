/*
 * Holds one result row of AccountQuery as an array of Serializable values indexed by the query
 * enum's attributeIndex. The constructor sizes that array from the enum, and each typed getter
 * casts the value stored at its index constant.
 */
package jaltenix.fd.model2.jdbc.generated.queries.account;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class AccountQueryResultRow extends FlexDBQueryResultRow
{
	// ---------------------------
	// Indices, Names for accessing the value of a given attribute
	// ---------------------------
	public final static int INSTANCEID_INDEX = AccountQuery.AttributesEnum.InstanceId.attributeIndex();
	/**
	 * Each _NAME constant is the enum constant's name, such as InstanceId, the same string
	 * AccountQuery passes as the attribute name of that column.
	 */
	public final static String INSTANCEID_NAME = AccountQuery.AttributesEnum.InstanceId.name();
	public final static int INSTANCECODE_INDEX = AccountQuery.AttributesEnum.InstanceCode.attributeIndex();
	public final static String INSTANCECODE_NAME = AccountQuery.AttributesEnum.InstanceCode.name();
	public final static int INSTANCENAME_INDEX = AccountQuery.AttributesEnum.InstanceName.attributeIndex();
	public final static String INSTANCENAME_NAME = AccountQuery.AttributesEnum.InstanceName.name();
	public final static int ISACTIVE_INDEX = AccountQuery.AttributesEnum.IsActive.attributeIndex();
	public final static String ISACTIVE_NAME = AccountQuery.AttributesEnum.IsActive.name();
	public final static int GROUPCODE_INDEX = AccountQuery.AttributesEnum.GroupCode.attributeIndex();
	public final static String GROUPCODE_NAME = AccountQuery.AttributesEnum.GroupCode.name();
	public final static int SUBGROUPCODE_INDEX = AccountQuery.AttributesEnum.SubGroupCode.attributeIndex();
	public final static String SUBGROUPCODE_NAME = AccountQuery.AttributesEnum.SubGroupCode.name();
	public final static int DESCRIPTION_INDEX = AccountQuery.AttributesEnum.Description.attributeIndex();
	public final static String DESCRIPTION_NAME = AccountQuery.AttributesEnum.Description.name();

	public AccountQueryResultRow()
	{
		super();
		// Sized from the enum count, seven here, so every index constant above, 0 through 6, falls
		// inside the array; adding an enum constant grows it automatically.
		mValues = new Serializable[AccountQuery.AttributesEnum.values().length];
	}

	public Long getInstanceId()
	{
		// A null stored value comes back as null; a stored value of another type fails the cast
		// with ClassCastException.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	public String getInstanceCode()
	{
		return (String)getAttributeValue(INSTANCECODE_INDEX);
	}

	public String getInstanceName()
	{
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}

	public String getIsActive()
	{
		// Returns the raw string from the column without converting it to a boolean.
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}

	public String getGroupCode()
	{
		return (String)getAttributeValue(GROUPCODE_INDEX);
	}

	public String getSubGroupCode()
	{
		return (String)getAttributeValue(SUBGROUPCODE_INDEX);
	}

	public String getDescription()
	{
		return (String)getAttributeValue(DESCRIPTION_INDEX);
	}
}
