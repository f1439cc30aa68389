/*
 * Gives typed access to one row produced by FDGroupsLOVQuery. Its constants copy each attribute's
 * 0-based slot and name from the query's enum, and the constructor sizes the value array to that
 * enum. The getters read a slot and cast it to the type its column was registered with: Long for
 * the id and String for the other three.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FDGroupsLOVQueryResultRow extends FlexDBQueryResultRow {


	/**
	 * GroupId has ordinal 0, so it is slot 0 here while its JDBC column is 1.
	 */
	public static final int GROUPID_INDEX = (FDGroupsLOVQuery.AttributesEnum.GroupId).attributeIndex();
	public static final String GROUPID_NAME = (FDGroupsLOVQuery.AttributesEnum.GroupId).name();
	
	public static final int GROUPNAME_INDEX = (FDGroupsLOVQuery.AttributesEnum.GroupName).attributeIndex();
	public static final String GROUPNAME_NAME = (FDGroupsLOVQuery.AttributesEnum.GroupName).name();
	
	public static final int DESCRIPTION_INDEX = (FDGroupsLOVQuery.AttributesEnum.Description).attributeIndex();
	public static final String DESCRIPTION_NAME = (FDGroupsLOVQuery.AttributesEnum.Description).name();
	
	public static final int ISACTIVE_INDEX = (FDGroupsLOVQuery.AttributesEnum.IsActive).attributeIndex();
	public static final String ISACTIVE_NAME = (FDGroupsLOVQuery.AttributesEnum.IsActive).name();
	
	
	public FDGroupsLOVQueryResultRow() {
		super();
		// Four constants give a four-element array, with slots 0 to 3.
		mValues = new Serializable [FDGroupsLOVQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public Long getGroupId() {
		return (Long)(getAttributeValue(GROUPID_INDEX));
	}
	public String getGroupName() {
		return (String)(getAttributeValue(GROUPNAME_INDEX));
	}
	public String getDescription() {
		return (String)(getAttributeValue(DESCRIPTION_INDEX));
	}
	/**
	 * Returns the CHAR flag as the stored String, with no boolean conversion here.
	 */
	public String getIsActive() {
		return (String)(getAttributeValue(ISACTIVE_INDEX));
	}
	
	
}
