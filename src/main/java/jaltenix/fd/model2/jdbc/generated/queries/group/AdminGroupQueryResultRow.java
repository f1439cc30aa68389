package jaltenix.fd.model2.jdbc.generated.queries.group;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.group.AdminGroupQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Result row for AdminGroupQuery results.
 */
public class AdminGroupQueryResultRow
extends FlexDBQueryResultRow {
    //Index of the mValues array that holds each attribute in the record.
    public static final int GROUPID_INDEX = AttributesEnum.GroupId.attributeIndex();
    /**
     * Attribute names equal the enum constant names, so renaming a constant changes the name used
     * to look the value up.
     */
    public static final String GROUPID_NAME = AttributesEnum.GroupId.name();
    public static final int GROUPNAME_INDEX = AttributesEnum.GroupName.attributeIndex();
    public static final String GROUPNAME_NAME = AttributesEnum.GroupName.name();

    /**
     * The values array is sized to the enum count, so adding an attribute to the enum grows each
     * row without editing this class.
     */
    public AdminGroupQueryResultRow() {
        super();
        // Initialize the set of values to hold the new values.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getGroupId() {
        // The cast matches the Long column mapped in the query; a different column class there
        // would fail here with a ClassCastException.
        return (Long)getAttributeValue(GROUPID_INDEX);
    }

    public String getGroupName() {
        return (String)getAttributeValue(GROUPNAME_INDEX);
    }
}
