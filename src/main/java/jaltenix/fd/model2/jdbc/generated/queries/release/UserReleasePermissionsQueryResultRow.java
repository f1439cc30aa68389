/*
 * Holds one fetched permission row: a single ACTION_TYPE value in a one-slot array sized from
 * UserReleasePermissionsQuery's enum. getActionType reads slot 0 and casts it to String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class UserReleasePermissionsQueryResultRow extends FlexDBQueryResultRow
{
    /** indexes to allow you to specify column name for getting values */
    public static final int ACTIONTYPE_INDEX = UserReleasePermissionsQuery.AttributesEnum.ActionType.attributeIndex();
    public static final String ACTIONTYPE_NAME = UserReleasePermissionsQuery.AttributesEnum.ActionType.name();


    public UserReleasePermissionsQueryResultRow()
    {
        mValues = new Serializable[UserReleasePermissionsQuery.AttributesEnum.values().length];
    }

    public String getActionType() { return (String) getAttributeValue(ACTIONTYPE_INDEX); }

}
