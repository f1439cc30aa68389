/*
 * Holds one result row of SCMInstanceUsageQuery as a four-slot array indexed by the ordinals of
 * that query's AttributesEnum. The getters cast InstanceId to Long and InstanceCode, InstanceName
 * and ProjectName to String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.SCMInstanceUsageQuery.AttributesEnum;

import java.io.Serializable;

/**
 * SCM Instance Usage Query Result Row.
 */
public class SCMInstanceUsageQueryResultRow extends FlexDBQueryResultRow
{

	// index mapping
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
	/**
	 * InstanceCode is ordinal 1, so its slot is 1 while the query reads INSTANCE_CODE as column 2;
	 * the enum, not this class, sets that off-by-one between slot and column.
	 */
	public static final int INSTANCECODE_INDEX = AttributesEnum.InstanceCode.attributeIndex();
	public static final String INSTANCECODE_NAME = AttributesEnum.InstanceCode.name();
	public static final int INSTANCENAME_INDEX = AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = AttributesEnum.InstanceName.name();
	public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();

	/**
	 * Class defined for type safe usage.
	 */
	public SCMInstanceUsageQueryResultRow()
	{
		// The array size follows the enum, so each INDEX constant, 0 to 3, falls inside it.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * @return "InstanceId" attribute value.
	 */
	public Long getInstanceId()
	{
		// The getter returns the boxed Long read from the NUMERIC INSTANCE_ID column, and a null
		// value stays null.
		return ((Long) getAttributeValue(INSTANCEID_INDEX));
	}

	/**
	 * @return "InstanceCode" attribute value.
	 */
	public String getInstanceCode()
	{
		return ((String) getAttributeValue(INSTANCECODE_INDEX));
	}

	/**
	 * @return "InstanceName" attribute value.
	 */
	public String getInstanceName()
	{
		return ((String) getAttributeValue(INSTANCENAME_INDEX));
	}

	/**
	 * @return "ProjectName" attribute value.
	 */
	public String getProjectName()
	{
		return ((String) getAttributeValue(PROJECTNAME_INDEX));
	}

	// end of class
}
