/*
 * Typed row for one result of the instance property sets query: its values live in the inherited
 * mValues array, and each getter reads one slot by an index taken from that query's attribute enum
 * and casts it to the column's Java type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class InstancePropertySetsQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Each index and name pair is tied to one enum constant, so the getters keep pointing at the
	 * right slot if the enum order changes.
	 */
	public static final int INSTANCEID_INDEX = InstancePropertySetsQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = InstancePropertySetsQuery.AttributesEnum.InstanceId.name();

	public static final int PROPERTYSETID_INDEX = InstancePropertySetsQuery.AttributesEnum.PropertySetId.attributeIndex();
	public static final String PROPERTYSETID_NAME = InstancePropertySetsQuery.AttributesEnum.PropertySetId.name();

	public static final int PROPERTYSETNAME_INDEX = InstancePropertySetsQuery.AttributesEnum.PropertySetName.attributeIndex();
	public static final String PROPERTYSETNAME_NAME = InstancePropertySetsQuery.AttributesEnum.PropertySetName.name();

	public static final int OWNERTYPE_INDEX = InstancePropertySetsQuery.AttributesEnum.OwnerType.attributeIndex();
	public static final String OWNERTYPE_NAME = InstancePropertySetsQuery.AttributesEnum.OwnerType.name();

	public static final int OWNERID_INDEX = InstancePropertySetsQuery.AttributesEnum.OwnerId.attributeIndex();
	public static final String OWNERID_NAME = InstancePropertySetsQuery.AttributesEnum.OwnerId.name();

	public static final int ISMANUAL_INDEX = InstancePropertySetsQuery.AttributesEnum.IsManual.attributeIndex();
	public static final String ISMANUAL_NAME = InstancePropertySetsQuery.AttributesEnum.IsManual.name();

	
	public InstancePropertySetsQueryResultRow() {
		// The array has one slot per enum constant, so adding a constant grows it with no change
		// here.
		mValues = new Serializable[InstancePropertySetsQuery.AttributesEnum.values().length];
	}

	public Long getInstanceId() {
		// The cast throws ClassCastException if the slot holds a value of another type; a null
		// slot returns null.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
	public Long getPropertySetId() {
		return (Long)getAttributeValue(PROPERTYSETID_INDEX);
	}
	
	public String getPropertySetName() {
		return (String)getAttributeValue(PROPERTYSETNAME_INDEX);
	}
	
	public String getOwnerType() {
		return (String)getAttributeValue(OWNERTYPE_INDEX);
	}
	
	public Long getOwnerId() {
		return (Long)getAttributeValue(OWNERID_INDEX);
	}
	
	/**
	 * IsManual is read as a String, not a boolean.
	 */
	public String getIsManual() {
		return (String)getAttributeValue(ISMANUAL_INDEX);
	}
	
}
