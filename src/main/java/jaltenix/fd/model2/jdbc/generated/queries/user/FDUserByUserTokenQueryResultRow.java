/*
 * Gives typed access to one FDUserByUserTokenQuery result row: two String getters read slots whose
 * indexes come from the query's enum, over a value array sized to that enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class FDUserByUserTokenQueryResultRow extends FlexDBQueryResultRow {


	public static final int USERNAME_INDEX = (FDUserByUserTokenQuery.AttributesEnum.UserName).attributeIndex();
	public static final String USERNAME_NAME = (FDUserByUserTokenQuery.AttributesEnum.UserName).name();
	
	public static final int TOKENHASH_INDEX = (FDUserByUserTokenQuery.AttributesEnum.TokenHash).attributeIndex();
	public static final String TOKENHASH_NAME = (FDUserByUserTokenQuery.AttributesEnum.TokenHash).name();
	
	
	public FDUserByUserTokenQueryResultRow() {
		super();
		// The array is sized from values().length, which is two, so both index constants fall
		// inside it.
		mValues = new Serializable [FDUserByUserTokenQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public String getUserName() {
		return (String)(getAttributeValue(USERNAME_INDEX));
	}
	/**
	 * Returns the stored value cast to String; a null slot yields null.
	 */
	public String getTokenHash() {
		return (String)(getAttributeValue(TOKENHASH_INDEX));
	}
	
	
}
