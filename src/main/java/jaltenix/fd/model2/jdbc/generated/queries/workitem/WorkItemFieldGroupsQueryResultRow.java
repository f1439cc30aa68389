/*
 * Holds one field group row from WorkItemFieldGroupsQuery in a value array sized to its eleven
 * attribute enum constants. Index and name constants pair each attribute with its slot and
 * constant name. Each getter casts its slot to the type of the column registered for it: String
 * for the key, texts and IsActive, Integer for SortNumber and VersionNumber, and
 * java.sql.Timestamp for the audit dates.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

@SuppressWarnings({ "unused", "java:S1214", "java:S1192", "java:S101" })
public class WorkItemFieldGroupsQueryResultRow extends FlexDBQueryResultRow {

    // Index values come from attributeIndex, which is the ordinal, so GROUPKEY_INDEX is 0 and
    // VERSIONNUMBER_INDEX is 10.
    public static final int GROUPKEY_INDEX                     = WorkItemFieldGroupsQuery.AttributesEnum.GroupKey.attributeIndex();
    public static final String GROUPKEY_NAME                   = WorkItemFieldGroupsQuery.AttributesEnum.GroupKey.name();

    public static final int NAME_INDEX                         = WorkItemFieldGroupsQuery.AttributesEnum.Name.attributeIndex();
    // NAME_NAME is the text Name, the enum constant's own name, like every other _NAME constant
    // here.
    public static final String NAME_NAME                       = WorkItemFieldGroupsQuery.AttributesEnum.Name.name();

    public static final int DESCRIPTION_INDEX                  = WorkItemFieldGroupsQuery.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME                = WorkItemFieldGroupsQuery.AttributesEnum.Description.name();

    public static final int ICONLINK_INDEX                     = WorkItemFieldGroupsQuery.AttributesEnum.IconLink.attributeIndex();
    public static final String ICONLINK_NAME                   = WorkItemFieldGroupsQuery.AttributesEnum.IconLink.name();

    public static final int ISACTIVE_INDEX                     = WorkItemFieldGroupsQuery.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME                   = WorkItemFieldGroupsQuery.AttributesEnum.IsActive.name();

    public static final int SORTNUMBER_INDEX                   = WorkItemFieldGroupsQuery.AttributesEnum.SortNumber.attributeIndex();
    public static final String SORTNUMBER_NAME                 = WorkItemFieldGroupsQuery.AttributesEnum.SortNumber.name();

    public static final int CREATEDON_INDEX                    = WorkItemFieldGroupsQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME                  = WorkItemFieldGroupsQuery.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX                    = WorkItemFieldGroupsQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME                  = WorkItemFieldGroupsQuery.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX                    = WorkItemFieldGroupsQuery.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME                  = WorkItemFieldGroupsQuery.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX                    = WorkItemFieldGroupsQuery.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME                  = WorkItemFieldGroupsQuery.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX                = WorkItemFieldGroupsQuery.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME              = WorkItemFieldGroupsQuery.AttributesEnum.VersionNumber.name();

    public WorkItemFieldGroupsQueryResultRow() {
        // Eleven constants give an array of length 11. The work item id the query filters on is a
        // where parameter and has no slot here.
        mValues = new Serializable[ WorkItemFieldGroupsQuery.AttributesEnum.values().length ];
    }

    public String getGroupKey() {
        return (String) getAttributeValue( GROUPKEY_INDEX );
    }

    public String getName() {
        return (String) getAttributeValue( NAME_INDEX );
    }

    public String getDescription() {
        return (String) getAttributeValue( DESCRIPTION_INDEX );
    }

    public String getIconLink() {
        return (String) getAttributeValue( ICONLINK_INDEX );
    }

    public String getIsActive() {
        // Returns the raw string held for IsActive. This class does not turn it into a boolean, so
        // callers decide which values count as active.
        return (String) getAttributeValue( ISACTIVE_INDEX );
    }

    public Integer getSortNumber() {
        // Unboxing a null sort number to int throws NullPointerException.
        return (Integer) getAttributeValue( SORTNUMBER_INDEX );
    }

    public java.sql.Timestamp getCreatedOn() {
        // Returned as java.sql.Timestamp; toInstant or toLocalDateTime convert it to java.time
        // types.
        return (java.sql.Timestamp) getAttributeValue( CREATEDON_INDEX );
    }

    public String getCreatedBy() {
        return (String) getAttributeValue( CREATEDBY_INDEX );
    }

    public java.sql.Timestamp getUpdatedOn() {
        return (java.sql.Timestamp) getAttributeValue( UPDATEDON_INDEX );
    }

    public String getUpdatedBy() {
        return (String) getAttributeValue( UPDATEDBY_INDEX );
    }

    public Integer getVersionNumber() {
        // A slot holding any class other than Integer makes this cast throw ClassCastException.
        return (Integer) getAttributeValue( VERSIONNUMBER_INDEX );
    }

}
