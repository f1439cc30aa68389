/*
 * Defines the FD.WORKFLOW_REQUEST_INST table. A single eagerly built instance names the schema and
 * table, lists four column definitions and creates WorkflowRequestInstDBRow objects.
 * AttributesEnum order gives each column its 1-based position and each row attribute its 0-based
 * slot, and both initStructure and WorkflowRequestInstGenDBRow follow that order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowRequestInstTableDef extends FlexDBTable<WorkflowRequestInstDBRow>
{
    private static final String CLZ_NAM = WorkflowRequestInstTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
    /**
     * Created after LOG during class initialization. singleton() returns this same instance on
     * every call.
     */
    private static WorkflowRequestInstTableDef singleton = new WorkflowRequestInstTableDef();

    private WorkflowRequestInstTableDef() 
    {         
    }

    public static WorkflowRequestInstTableDef singleton()
    {
        return singleton;
    }

    public enum AttributesEnum 
    {
        WorkflowRequestId,
        InstanceId,
        CreatedOn,
        CreatedBy;

        /**
         * Adds one to the ordinal, so WorkflowRequestId is column 1 and CreatedBy is column 4.
         */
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
     * Builds a new list on each call, with one entry per enum constant in declaration order, each
     * using its columnIndex() and name(). The two id columns are declared with identical settings
     * apart from their index and names.
     */
    protected List<FlexDBColumn> initStructure() 
    {
        final List<FlexDBColumn> retVal = new ArrayList<FlexDBColumn>();

        retVal.add( new FlexLongDBColumn(        AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",         2, true, true, 20, AttributesEnum.WorkflowRequestId.name() ));
        retVal.add( new FlexLongDBColumn(        AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",         2, true, true, 20, AttributesEnum.InstanceId.name() ));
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
        return "WORKFLOW_REQUEST_INST";
    }

    protected FlexLogger getLogger() 
    {
        return LOG;
    }

    @Override
    public WorkflowRequestInstDBRow createRowInstance()
    {
        return new WorkflowRequestInstDBRow();
    }
}
