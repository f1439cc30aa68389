/*
 * Gives typed access to one FDUsersLOVQuery row. Its index and name constants come from the
 * query's enum, and the getters cast each stored slot to Long or String according to the
 * registered column type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FDUsersLOVQueryResultRow extends FlexDBQueryResultRow {


	public static final int USERID_INDEX = (FDUsersLOVQuery.AttributesEnum.UserId).attributeIndex();
	public static final String USERID_NAME = (FDUsersLOVQuery.AttributesEnum.UserId).name();
	
	public static final int USERNAME_INDEX = (FDUsersLOVQuery.AttributesEnum.UserName).attributeIndex();
	public static final String USERNAME_NAME = (FDUsersLOVQuery.AttributesEnum.UserName).name();
	
	public static final int ISACTIVE_INDEX = (FDUsersLOVQuery.AttributesEnum.IsActive).attributeIndex();
	public static final String ISACTIVE_NAME = (FDUsersLOVQuery.AttributesEnum.IsActive).name();
	
	
	public FDUsersLOVQueryResultRow() {
		super();
		// Three constants give slots 0 to 2.
		mValues = new Serializable [FDUsersLOVQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public Long getUserId() {
		// A slot holding any type other than Long throws ClassCastException at this cast.
		return (Long)(getAttributeValue(USERID_INDEX));
	}
	public String getUserName() {
		return (String)(getAttributeValue(USERNAME_INDEX));
	}
	public String getIsActive() {
		return (String)(getAttributeValue(ISACTIVE_INDEX));
	}
	
	
}
