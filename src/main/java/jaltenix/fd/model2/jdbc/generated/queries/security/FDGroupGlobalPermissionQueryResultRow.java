/*
 * Holds one result row of FDGroupGlobalPermissionQuery as an array of Serializable values indexed
 * by that query's AttributesEnum ordinals. The static INDEX and NAME constants are derived from
 * the enum rather than hard-coded, so they follow any reordering there. Each typed getter reads
 * its slot through the inherited getAttributeValue and casts it to the Java type of the column
 * class the query registered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.security;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FDGroupGlobalPermissionQueryResultRow extends FlexDBQueryResultRow{
	public FDGroupGlobalPermissionQueryResultRow() {
        // Sizing mValues from values().length gives one slot per enum constant, eight here, so
        // every INDEX constant (0 through 7) is in range.
        this.mValues = new Serializable[FDGroupGlobalPermissionQuery.AttributesEnum.values().length];
	}
	/**
	 * An INDEX constant is the zero-based array slot, not the one-based JDBC column position. The
	 * matching NAME constant equals the attribute name passed to select in the query.
	 */
	public static final int GROUPID_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.GroupId.attributeIndex();
	public static final String GROUPID_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.GroupId.name();
	public static final int PERMISSIONID_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.PermissionId.attributeIndex();
	public static final String PERMISSIONID_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.PermissionId.name();
	public static final int VERSIONNUMBER_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.VersionNumber.name();
	public static final int ACTIONTYPE_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.ActionType.attributeIndex();
	public static final String ACTIONTYPE_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.ActionType.name();
	public static final int PERMISSIONID2_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.PermissionId2.attributeIndex();
	public static final String PERMISSIONID2_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.PermissionId2.name();
	public static final int VERSIONNUMBER1_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.VersionNumber1.attributeIndex();
	public static final String VERSIONNUMBER1_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.VersionNumber1.name();
	public static final int OBJECTTYPE_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.ObjectType.attributeIndex();
	public static final String OBJECTTYPE_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.ObjectType.name();
	public static final int OBJECTID_INDEX = FDGroupGlobalPermissionQuery.AttributesEnum.ObjectId.attributeIndex();
	public static final String OBJECTID_NAME = FDGroupGlobalPermissionQuery.AttributesEnum.ObjectId.name();
	/**
	 * Each getter casts without checking, so a value of another type in the slot would raise
	 * ClassCastException, while a null value casts to null.
	 */
	public Long getGroupId(){
		return (Long)this.getAttributeValue(GROUPID_INDEX);
	}
	public Long getPermissionId(){
		return (Long)this.getAttributeValue(PERMISSIONID_INDEX);
	}
	/**
	 * Returns Integer, not Long, because the query registers VERSION_NUMBER with
	 * FlexIntegerDBColumn; the same holds for getVersionNumber1 and VERSION_NUMBER1.
	 */
	public Integer getVersionNumber(){
		return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public String getActionType(){
		return (String)this.getAttributeValue(ACTIONTYPE_INDEX);
	}
	public Long getPermissionId2(){
		return (Long)this.getAttributeValue(PERMISSIONID2_INDEX);
	}
	public Integer getVersionNumber1(){
		return (Integer)this.getAttributeValue(VERSIONNUMBER1_INDEX);
	}
	public String getObjectType(){
		return (String)this.getAttributeValue(OBJECTTYPE_INDEX);
	}
	/**
	 * Reads slot 7, the last one in the eight-slot array.
	 */
	public Long getObjectId(){
		return (Long)this.getAttributeValue(OBJECTID_INDEX);
	}
}
