/*
 * Describes the FD.WORKFLOW_EXECUTION_WORK_ITEM table to the FlexDBTable framework through an
 * eagerly built singleton, an enum that fixes each attribute's position, a column list built from
 * that enum and a factory for empty rows. Row classes take their slot numbers from AttributesEnum,
 * so the enum order, the column list and the row accessors must stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionWorkItemTableDef
extends FlexDBTable<WorkflowExecutionWorkItemDBRow>
{
    private static final String CLZ_NAM = WorkflowExecutionWorkItemTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built when the class initializes, after LOG, because static fields initialize in textual
     * order.
     */
    private static WorkflowExecutionWorkItemTableDef singleton = new WorkflowExecutionWorkItemTableDef();

    private WorkflowExecutionWorkItemTableDef() {}


    public static WorkflowExecutionWorkItemTableDef singleton() {
      return singleton;
    }

    public enum AttributesEnum
    {
        WorkflowExecutionId ,
        WorkItemId ;

        // JDBC column indexes are 1-based
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure()
    {
        // Columns are added in enum order, and both NUMERIC columns are read as Long.
        final List<FlexDBColumn> columns = new ArrayList<>();
        columns.add(new FlexLongDBColumn   ( AttributesEnum.WorkflowExecutionId.columnIndex(),  "WORKFLOW_EXECUTION_ID", Types.NUMERIC     ,   true,  true,   20, AttributesEnum.WorkflowExecutionId.name()));
        columns.add(new FlexLongDBColumn   ( AttributesEnum.WorkItemId.columnIndex(),  "WORK_ITEM_ID", Types.NUMERIC     ,   true,  true,   20, AttributesEnum.WorkItemId.name()));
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
        return "WORKFLOW_EXECUTION_WORK_ITEM";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public WorkflowExecutionWorkItemDBRow createRowInstance()
    {
        WorkflowExecutionWorkItemDBRow t = new WorkflowExecutionWorkItemDBRow();
        return t;
    }
}
