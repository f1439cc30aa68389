package jaltenix.fd.model2.jdbc.generated.queries.propertykeydef;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * WorkItemPropertyKeyDefinitionQueryResultRow.java<br>
 * <p>
 * Represents result row for {@link WorkItemPropertyKeyDefinitionQuery} query. The attributes match
 * the attributes defined in the query.
 */
public class WorkItemPropertyKeyDefinitionQueryResultRow extends FlexDBQueryResultRow {

    // Attributes indexes

    public final static int     PROPERTYDEFINITIONID_INDEX = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.PropertyDefinitionId.attributeIndex();
    /**
     * Indexes and names come from WorkItemPropertyKeyDefinitionQuery.AttributesEnum, so they
     * follow its constant order and names.
     */
    public final static String  PROPERTYDEFINITIONID_NAME  = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.PropertyDefinitionId.name();
    public final static int     ISACTIVE_INDEX = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.IsActive.attributeIndex();
    public final static String  ISACTIVE_NAME  = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.IsActive.name();
    public final static int     GROUPKEY_INDEX = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.GroupKey.attributeIndex();
    public final static String  GROUPKEY_NAME  = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.GroupKey.name();
    public final static int     SORTNUMBER_INDEX = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.SortNumber.attributeIndex();
    public final static String  SORTNUMBER_NAME  = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.SortNumber.name();
    public final static int     GROUPSORTNUMBER_INDEX = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.GroupSortNumber.attributeIndex();
    public final static String  GROUPSORTNUMBER_NAME  = WorkItemPropertyKeyDefinitionQuery.AttributesEnum.GroupSortNumber.name();

    public WorkItemPropertyKeyDefinitionQueryResultRow() {
        // The array has one slot per enum constant, currently five, all null until filled.
        this.mValues = new Serializable[WorkItemPropertyKeyDefinitionQuery.AttributesEnum.values().length];
    }

    /**
     * Query result column containing the Long value
     */
    public Long getPropertyDefinitionId() {
        // The cast requires a Long in this slot; the query reads this column with the Long column
        // type.
        return  (Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getIsActive() {
        // The active flag is the raw CHAR text, not a Boolean.
        return  (String) getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * Query result column containing the String value
     */
    public String getGroupKey() {
        return  (String) getAttributeValue(GROUPKEY_INDEX);
    }

    /**
     * Query result column containing the Integer value
     */
    public Integer getSortNumber() {
        // Both sort numbers are Integer, matching the Integer column type the query uses for them;
        // either may be null.
        return  (Integer) getAttributeValue(SORTNUMBER_INDEX);
    }

    /**
     * Query result column containing the Integer value
     */
    public Integer getGroupSortNumber() {
        return  (Integer) getAttributeValue(GROUPSORTNUMBER_INDEX);
    }

}
