/*
 * One result row of FlexDeployGroupPermissionsQuery, storing its three attributes in an array
 * sized from that query's enum and exposing them through typed getters. ObjectType sits in slot 0,
 * ActionType in 1 and ObjectId in 2, each cast to the type of the column class the query
 * registered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FlexDeployGroupPermissionsQueryResultRow extends FlexDBQueryResultRow{
	public FlexDeployGroupPermissionsQueryResultRow() {
        // Three enum constants give a three-slot array, so every INDEX constant is in range.
        this.mValues = new Serializable[FlexDeployGroupPermissionsQuery.AttributesEnum.values().length];
	}
	public static final int OBJECTTYPE_INDEX = FlexDeployGroupPermissionsQuery.AttributesEnum.ObjectType.attributeIndex();
	public static final String OBJECTTYPE_NAME = FlexDeployGroupPermissionsQuery.AttributesEnum.ObjectType.name();
	public static final int ACTIONTYPE_INDEX = FlexDeployGroupPermissionsQuery.AttributesEnum.ActionType.attributeIndex();
	public static final String ACTIONTYPE_NAME = FlexDeployGroupPermissionsQuery.AttributesEnum.ActionType.name();
	public static final int OBJECTID_INDEX = FlexDeployGroupPermissionsQuery.AttributesEnum.ObjectId.attributeIndex();
	public static final String OBJECTID_NAME = FlexDeployGroupPermissionsQuery.AttributesEnum.ObjectId.name();
	public String getObjectType(){
		return (String)this.getAttributeValue(OBJECTTYPE_INDEX);
	}
	public String getActionType(){
		return (String)this.getAttributeValue(ACTIONTYPE_INDEX);
	}
	public Long getObjectId(){
		// Long matches the FlexLongDBColumn registered for OBJECT_ID; any other stored type throws
		// ClassCastException here.
		return (Long)this.getAttributeValue(OBJECTID_INDEX);
	}
}
