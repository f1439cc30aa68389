/*
 * Describes the FD.WORK_ITEM table to the FlexDBTable framework. A nested enum fixes the order of
 * the thirteen attributes, initStructure builds the matching column list, and WorkItemGenDBRow
 * derives its accessor indexes from the same enum. The remaining overrides name the schema and
 * table, create WorkItemDBRow instances, report the WORK_ITEM security object type and supply a
 * class-named logger. A single eagerly created instance is shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkItemTableDef
    extends FlexDBTable<WorkItemDBRow>
{
    private static final String CLZ_NAM = WorkItemTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //  ENUM for attributes order starting base on column order
    public enum AttributesEnum
    {
        /**
         * Reordering these constants changes the column positions here and the attribute indexes
         * in WorkItemGenDBRow at the same time.
         */
        WorkItemId,
        Description,
        InstanceId,
        IssueTrackingSystemId,
        IsDeleted,
        Type,
        WorkItemNumber,
        WorkItemUrl,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Shifts the ordinal up by one, so IssueTrackingSystemId, with ordinal 3, is column 4.
         */
        public int columnIndex()
        {
            //  col starts at 1
            return 1 + ordinal();
        }

        /**
         * Returns the ordinal unchanged, so IssueTrackingSystemId is attribute 3, the value
         * WorkItemGenDBRow stores in ISSUETRACKINGSYSTEMID_INDEX.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }

    /**
     * Created during class initialization; the private constructor below keeps this as the only
     * instance.
     */
    private static WorkItemTableDef singleton = new WorkItemTableDef();

    private WorkItemTableDef(){}

    public static WorkItemTableDef singleton()
    {
        return singleton;
    }

    /**
     * Each column takes its position and attribute name from its enum constant, so the list order
     * matches both indexes. WORK_ITEM_ID is the only column with the first boolean flag set true.
     * The three id columns use FlexLongDBColumn, matching the Long accessors in WorkItemGenDBRow,
     * and VERSION_NUMBER uses FlexIntegerDBColumn, matching its Integer accessor.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID", 2, true, true, 20, AttributesEnum.WorkItemId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, false, false, 255, AttributesEnum.Description.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, false, false, 20, AttributesEnum.InstanceId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.IssueTrackingSystemId.columnIndex(), "ISSUE_TRACKING_SYSTEM_ID", 2, false, true, 20, AttributesEnum.IssueTrackingSystemId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsDeleted.columnIndex(), "IS_DELETED", 1, false, true, 1, AttributesEnum.IsDeleted.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", 12, false, false, 50, AttributesEnum.Type.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.WorkItemNumber.columnIndex(), "WORK_ITEM_NUMBER", 12, false, true, 50, AttributesEnum.WorkItemNumber.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.WorkItemUrl.columnIndex(), "WORK_ITEM_URL", 12, false, false, 2000, AttributesEnum.WorkItemUrl.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName()
    {
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "WORK_ITEM";
    }

    /**
     * Returns a new WorkItemDBRow on each call.
     */
    @Override
    public WorkItemDBRow createRowInstance()
    {
        return new WorkItemDBRow();
    }

    /**
     * Reports WORK_ITEM as the security object type for this table.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        return FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM;
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
