/*
 * One result row of UniqueObjectIdForObjectLevelPermissionsQuery, holding a single-slot value
 * array and exposing its object id as a Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class UniqueObjectIdForObjectLevelPermissionsQueryResultRow extends FlexDBQueryResultRow{
	public UniqueObjectIdForObjectLevelPermissionsQueryResultRow() {
        // One enum constant gives one slot, so OBJECTID_INDEX is 0.
        this.mValues = new Serializable[UniqueObjectIdForObjectLevelPermissionsQuery.AttributesEnum.values().length];
	}
	public static final int OBJECTID_INDEX = UniqueObjectIdForObjectLevelPermissionsQuery.AttributesEnum.ObjectId.attributeIndex();
	public static final String OBJECTID_NAME = UniqueObjectIdForObjectLevelPermissionsQuery.AttributesEnum.ObjectId.name();
	public Long getObjectId(){
		// A stored non-Long value would throw ClassCastException, while null casts to null.
		return (Long)this.getAttributeValue(OBJECTID_INDEX);
	}
}
