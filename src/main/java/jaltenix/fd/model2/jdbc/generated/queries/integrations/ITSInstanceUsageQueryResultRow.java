/*
 * Typed row for the ITS instance usage query; the inherited mValues array holds its six values,
 * and each getter casts the slot at an index from the query enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ITSInstanceUsageQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Indices are the enum ordinals: InstanceId 0, InstanceCode 1, InstanceName 2, UsedbyType 3,
	 * UsedbyName 4, UsedbyId 5.
	 */
	public static final int INSTANCEID_INDEX = ITSInstanceUsageQuery.AttributesEnum.InstanceId.attributeIndex();
	/**
	 * Name constants equal the enum constant names, which the query also uses as attribute names.
	 */
	public static final String INSTANCEID_NAME = ITSInstanceUsageQuery.AttributesEnum.InstanceId.name();

	public static final int INSTANCECODE_INDEX = ITSInstanceUsageQuery.AttributesEnum.InstanceCode.attributeIndex();
	public static final String INSTANCECODE_NAME = ITSInstanceUsageQuery.AttributesEnum.InstanceCode.name();

	public static final int INSTANCENAME_INDEX = ITSInstanceUsageQuery.AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = ITSInstanceUsageQuery.AttributesEnum.InstanceName.name();

	public static final int USEDBYTYPE_INDEX = ITSInstanceUsageQuery.AttributesEnum.UsedbyType.attributeIndex();
	public static final String USEDBYTYPE_NAME = ITSInstanceUsageQuery.AttributesEnum.UsedbyType.name();

	public static final int USEDBYNAME_INDEX = ITSInstanceUsageQuery.AttributesEnum.UsedbyName.attributeIndex();
	public static final String USEDBYNAME_NAME = ITSInstanceUsageQuery.AttributesEnum.UsedbyName.name();

	public static final int USEDBYID_INDEX = ITSInstanceUsageQuery.AttributesEnum.UsedbyId.attributeIndex();
	public static final String USEDBYID_NAME = ITSInstanceUsageQuery.AttributesEnum.UsedbyId.name();

	
	public ITSInstanceUsageQueryResultRow() {
		// Six slots, one per enum constant.
		mValues = new Serializable[ITSInstanceUsageQuery.AttributesEnum.values().length];
	}

	public Long getInstanceId() {
		// A non-Long value in the slot throws ClassCastException; a null slot returns null.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
	public String getInstanceCode() {
		return (String)getAttributeValue(INSTANCECODE_INDEX);
	}
	
	public String getInstanceName() {
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}
	
	public String getUsedbyType() {
		// UsedbyType, UsedbyName and UsedbyId occupy slots 3, 4 and 5; the first two are Strings
		// and the last is a Long.
		return (String)getAttributeValue(USEDBYTYPE_INDEX);
	}
	
	public String getUsedbyName() {
		return (String)getAttributeValue(USEDBYNAME_INDEX);
	}
	
	public Long getUsedbyId() {
		return (Long)getAttributeValue(USEDBYID_INDEX);
	}
	
}
