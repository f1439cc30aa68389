/*
 * Describes a query for the field groups of one work item. The attribute enum fixes eleven result
 * columns and their row slots. initStructure registers them in that order plus one long where
 * column, and rows come back as WorkItemFieldGroupsQueryResultRow. The work item id is held as a
 * named where parameter that setWorkItemId fills and getWorkItemId reads back.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

@SuppressWarnings({ "java:S3776", "unused", "java:S1186", "java:S1192", "java:S101" })
public class WorkItemFieldGroupsQuery extends FlexDBGeneratedQuery<WorkItemFieldGroupsQueryResultRow> {

    private static final String CLZ_NAM = WorkItemFieldGroupsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    
    public static enum AttributesEnum {
        GroupKey,
        Name,
        Description,
        IconLink,
        IsActive,
        SortNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Column numbers start at 1 and slots at 0, so VersionNumber, ordinal 10, reads column 11
         * into slot 10.
         */
        public int columnIndex() {
          return 1 + ordinal();
        }

        public int attributeIndex() {
          return ordinal();
        }
    }

    @Override
    protected void initStructure() {
    
        select(new FlexStringDBColumn( AttributesEnum.GroupKey.columnIndex(), "GROUP_KEY", 12, AttributesEnum.GroupKey.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.Name.columnIndex(), "NAME", 12, AttributesEnum.Name.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.IconLink.columnIndex(), "ICON_LINK", 12, AttributesEnum.IconLink.name() ) );
        // IsActive is registered as a string column, so the row returns it as a String and callers
        // compare text rather than read a Boolean.
        select(new FlexStringDBColumn( AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name() ) );
        // SortNumber and VersionNumber use the integer column class, so their row getters return
        // Integer.
        select(new FlexIntegerDBColumn( AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", 2, AttributesEnum.SortNumber.name() ) );
        select(new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, AttributesEnum.CreatedBy.name() ) );
        select(new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, AttributesEnum.UpdatedOn.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, AttributesEnum.UpdatedBy.name() ) );
        select(new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, AttributesEnum.VersionNumber.name() ) );
        // The where column is built with position 1 and the name WorkItemId. That name is the key
        // getWorkItemId and setWorkItemId use, so renaming one without the others breaks the
        // lookup.
        staticWhere(new FlexLongDBColumn( 1, "WorkItemId" ) );
    
    }
    
    @Override
    public WorkItemFieldGroupsQueryResultRow createRowInstance() {
        return new WorkItemFieldGroupsQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
    
    public Long getWorkItemId() {
        return (Long) getWhereParamValue("WorkItemId");
    }

    public void setWorkItemId(Long pWorkItemId) {
        // Stores the id under the same WorkItemId key that the static where column carries.
        setWhereParamValue("WorkItemId", pWorkItemId);
    }


}
