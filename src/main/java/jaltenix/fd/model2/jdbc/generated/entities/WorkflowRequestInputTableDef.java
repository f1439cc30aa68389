/*
 * Defines the FD.WORKFLOW_REQUEST_INPUT table for the FlexDBTable framework; it is the definition
 * WorkflowRequestInputGenDBRow binds to. One eagerly created instance reports the schema and table
 * names, builds six column definitions in AttributesEnum order and creates new
 * WorkflowRequestInputDBRow objects. The enum's ordinals fix both the 1-based column positions and
 * the 0-based attribute slots that the row accessors use.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowRequestInputTableDef extends FlexDBTable<WorkflowRequestInputDBRow>
{
    private static final String CLZ_NAM = WorkflowRequestInputTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
    /**
     * Created once during class initialization, after LOG is assigned, because static fields
     * initialize in textual order.
     */
    private static WorkflowRequestInputTableDef singleton = new WorkflowRequestInputTableDef();

    private WorkflowRequestInputTableDef() 
    {         
    }

    public static WorkflowRequestInputTableDef singleton()
    {
        return singleton;
    }

    /**
     * The row class computes its index constants from these ordinals, so reordering constants here
     * moves the storage slot of every shifted attribute. As declared, IsEncrypted is column 3 and
     * attribute 2.
     */
    public enum AttributesEnum 
    {
        WorkflowRequestId,
        WorkflowRequestInputKey,
        IsEncrypted,
        WorkflowRequestInputValue,
        CreatedOn,
        CreatedBy;

        public int columnIndex() 
        { 
            return 1 + ordinal(); 
        }

        public int attributeIndex() 
        { 
            return ordinal(); 
        }
    }

    /**
     * The list's order matches enum order. Each entry pairs columnIndex() with the database column
     * name and uses the constant's name() as the attribute name; for example, CreatedBy becomes
     * column 6 with attribute name "CreatedBy". A fresh list is returned on each call.
     */
    protected List<FlexDBColumn> initStructure() 
    {
        final List<FlexDBColumn> retVal = new ArrayList<FlexDBColumn>();

        retVal.add( new FlexLongDBColumn(        AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",         2, true, true, 20, AttributesEnum.WorkflowRequestId.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.WorkflowRequestInputKey.columnIndex(), "WORKFLOW_REQUEST_INPUT_KEY",        12, true, true, 255, AttributesEnum.WorkflowRequestInputKey.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED",         1, false, true, 1, AttributesEnum.IsEncrypted.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.WorkflowRequestInputValue.columnIndex(), "WORKFLOW_REQUEST_INPUT_VALUE",        12, false, false, 4000, AttributesEnum.WorkflowRequestInputValue.name() ));
        retVal.add( new FlexTimestampDBColumn(      AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",        93, false, true, 11, AttributesEnum.CreatedOn.name() ));
        retVal.add( new FlexStringDBColumn(      AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",        12, false, true, 128, AttributesEnum.CreatedBy.name() ));
    
        return retVal;
    }

    public String getSchemaName() 
    {
        return "FD";
    }

    public String getTableName() 
    {
        return "WORKFLOW_REQUEST_INPUT";
    }

    protected FlexLogger getLogger() 
    {
        return LOG;
    }

    @Override
    public WorkflowRequestInputDBRow createRowInstance()
    {
        return new WorkflowRequestInputDBRow();
    }
}
