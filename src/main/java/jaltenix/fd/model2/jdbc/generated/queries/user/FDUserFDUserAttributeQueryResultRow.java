/*
 * Gives typed access to one row of FDUserFDUserAttributeQuery. Each index constant is taken from
 * the query's enum ordinal, so the ten constants run from 0 to 9 in declaration order, and each
 * name constant is the matching enum constant's name. The constructor sizes the inherited value
 * array to ten. Each getter reads one slot and casts it to the Java type of its registered column:
 * Long for the user id and String for every other column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FDUserFDUserAttributeQueryResultRow extends FlexDBQueryResultRow {


	public static final int USERNAME_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.UserName).attributeIndex();
	public static final String USERNAME_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.UserName).name();
	
	/**
	 * UserId is the second constant, so it is slot 1 here and JDBC column 2.
	 */
	public static final int USERID_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.UserId).attributeIndex();
	public static final String USERID_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.UserId).name();
	
	public static final int EMAIL_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.Email).attributeIndex();
	public static final String EMAIL_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.Email).name();
	
	public static final int FIRSTNAME_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.FirstName).attributeIndex();
	public static final String FIRSTNAME_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.FirstName).name();
	
	public static final int LASTNAME_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.LastName).attributeIndex();
	public static final String LASTNAME_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.LastName).name();
	
	public static final int PASSWORD_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.Password).attributeIndex();
	public static final String PASSWORD_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.Password).name();
	
	public static final int ISACTIVE_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.IsActive).attributeIndex();
	public static final String ISACTIVE_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.IsActive).name();
	
	/**
	 * Slot 7 holds the ATTRIBUTE_VALUE column.
	 */
	public static final int ATTRIBUTEVALUE_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.AttributeValue).attributeIndex();
	public static final String ATTRIBUTEVALUE_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.AttributeValue).name();
	
	public static final int FDUSERATTRGROUP_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.FdUserAttrGroup).attributeIndex();
	public static final String FDUSERATTRGROUP_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.FdUserAttrGroup).name();
	
	public static final int FDUSERATTRNAME_INDEX = (FDUserFDUserAttributeQuery.AttributesEnum.FdUserAttrName).attributeIndex();
	public static final String FDUSERATTRNAME_NAME = (FDUserFDUserAttributeQuery.AttributesEnum.FdUserAttrName).name();
	
	
	public FDUserFDUserAttributeQueryResultRow() {
		super();
		// values().length is ten here, matching the ten columns the query registers.
		mValues = new Serializable [FDUserFDUserAttributeQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public String getUserName() {
		return (String)(getAttributeValue(USERNAME_INDEX));
	}
	public Long getUserId() {
		// The cast to Long matches the FlexLongDBColumn registered for USER_ID; any other stored
		// type throws ClassCastException.
		return (Long)(getAttributeValue(USERID_INDEX));
	}
	public String getEmail() {
		return (String)(getAttributeValue(EMAIL_INDEX));
	}
	public String getFirstName() {
		return (String)(getAttributeValue(FIRSTNAME_INDEX));
	}
	public String getLastName() {
		return (String)(getAttributeValue(LASTNAME_INDEX));
	}
	public String getPassword() {
		return (String)(getAttributeValue(PASSWORD_INDEX));
	}
	public String getIsActive() {
		return (String)(getAttributeValue(ISACTIVE_INDEX));
	}
	/**
	 * This no-argument getter overloads the inherited getAttributeValue(int). The call inside
	 * passes an int, so Java resolves it to the inherited method and not back to this one.
	 */
	public String getAttributeValue() {
		return (String)(getAttributeValue(ATTRIBUTEVALUE_INDEX));
	}
	public String getFdUserAttrGroup() {
		return (String)(getAttributeValue(FDUSERATTRGROUP_INDEX));
	}
	/**
	 * Slot 9 holds the last column.
	 */
	public String getFdUserAttrName() {
		return (String)(getAttributeValue(FDUSERATTRNAME_INDEX));
	}
	
	
}
