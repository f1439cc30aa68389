/*
 * Describes the FD.WORKFLOW_REQUEST_CMS_ISSUE table to the FlexDBTable framework. One eagerly
 * built instance supplies the schema name, the table name, the ordered list of twelve column
 * definitions and new WorkflowRequestCmsIssueDBRow objects. The nested AttributesEnum is the
 * single source of positions: its declaration order gives each column a 1-based column index and a
 * 0-based attribute index. initStructure and any row code that reads these indexes therefore
 * follow the same sequence.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestCmsIssueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowRequestCmsIssueTableDef extends FlexDBTable<WorkflowRequestCmsIssueDBRow>
{
    private static final String CLZ_NAM = WorkflowRequestCmsIssueTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
    /**
     * Built during class initialization. Static fields initialize in textual order, so LOG is
     * already assigned when this instance is created. The private constructor leaves singleton()
     * as the only way to get an instance.
     */
    private static WorkflowRequestCmsIssueTableDef singleton = new WorkflowRequestCmsIssueTableDef();

    private WorkflowRequestCmsIssueTableDef() 
    {         
    }

    public static WorkflowRequestCmsIssueTableDef singleton()
    {
        return singleton;
    }

    /**
     * Declaration order matters here. Adding or reordering constants shifts every later index. For
     * example, inserting a constant before CmsId would move CmsId from column 2 and attribute 1 to
     * column 3 and attribute 2.
     */
    public enum AttributesEnum 
    {
        WorkflowRequestCmsIssueId,
        CmsId,
        InstanceId,
        IssueDescription,
        IssueNumber,
        IssueType,
        WorkflowRequestId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Returns a 1-based index. WorkflowRequestCmsIssueId (ordinal 0) is column 1, and
         * VersionNumber (ordinal 11) is column 12.
         */
        public int columnIndex() 
        { 
            return 1 + ordinal(); 
        }

        /**
         * Returns the 0-based slot in the row's attribute storage, which is one less than
         * columnIndex for the same constant.
         */
        public int attributeIndex() 
        { 
            return ordinal(); 
        }
    }

    /**
     * Allocates a new list on each call and adds one column per enum constant in declaration
     * order. Each column takes its position from columnIndex() and its attribute name from the
     * constant's name(). For example, VersionNumber is added last as column 12, with attribute
     * name "VersionNumber".
     */
    protected List<FlexDBColumn> initStructure() 
    {
        final List<FlexDBColumn> retVal = new ArrayList<FlexDBColumn>();

        retVal.add( new FlexLongDBColumn(        AttributesEnum.WorkflowRequestCmsIssueId.columnIndex(), "WORKFLOW_REQUEST_CMS_ISSUE_ID",         2, true, true, 20, AttributesEnum.WorkflowRequestCmsIssueId.name() ));
        retVal.add( new FlexLongDBColumn(        AttributesEnum.CmsId.columnIndex(), "CMS_ID",         2, false, true, 20, AttributesEnum.CmsId.name() ));
        retVal.add( new FlexLongDBColumn(        AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",         2, false, true, 20, AttributesEnum.InstanceId.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.IssueDescription.columnIndex(), "ISSUE_DESCRIPTION",        12, false, false, 2000, AttributesEnum.IssueDescription.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.IssueNumber.columnIndex(), "ISSUE_NUMBER",        12, false, true, 20, AttributesEnum.IssueNumber.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.IssueType.columnIndex(), "ISSUE_TYPE",        12, false, false, 10, AttributesEnum.IssueType.name() ));
        retVal.add( new FlexLongDBColumn(        AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",         2, false, true, 20, AttributesEnum.WorkflowRequestId.name() ));
        retVal.add( new FlexTimestampDBColumn(      AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",        93, false, true, 11, AttributesEnum.CreatedOn.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",        12, false, true, 128, AttributesEnum.CreatedBy.name() ));
        retVal.add( new FlexTimestampDBColumn(      AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",        93, false, true, 11, AttributesEnum.UpdatedOn.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",        12, false, true, 128, AttributesEnum.UpdatedBy.name() ));
        retVal.add( new FlexIntegerDBColumn(     AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",         2, false, true, 8, AttributesEnum.VersionNumber.name() ));
    
        return retVal;
    }

    public String getSchemaName() 
    {
        return "FD";
    }

    public String getTableName() 
    {
        return "WORKFLOW_REQUEST_CMS_ISSUE";
    }

    protected FlexLogger getLogger() 
    {
        return LOG;
    }

    /**
     * Returns a new, empty row of this table's row type on every call. Nothing is cached or
     * reused.
     */
    @Override
    public WorkflowRequestCmsIssueDBRow createRowInstance()
    {
        return new WorkflowRequestCmsIssueDBRow();
    }
}
