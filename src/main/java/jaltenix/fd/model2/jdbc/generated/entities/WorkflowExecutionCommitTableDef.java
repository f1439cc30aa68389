/*
 * Describes the FD.WORKFLOW_EXECUTION_COMMIT table, which has two Long columns. A two-constant
 * enum fixes their order, and initStructure builds the column list from it. The schema name, table
 * name, row factory and logger are supplied through overrides. One instance is created at class
 * load and shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionCommitTableDef
    extends FlexDBTable<WorkflowExecutionCommitDBRow>
{
    private static final String CLZ_NAM = WorkflowExecutionCommitTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //  ENUM for attributes order starting base on column order
    public enum AttributesEnum
    {
        /**
         * Ordinals give attribute indexes 0 and 1 and column positions 1 and 2;
         * WorkflowExecutionCommitGenDBRow reads its index constants from here.
         */
        WorkflowExecutionId,
        ScmCommitId;

        public int columnIndex()
        {
            //  col starts at 1
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    /**
     * Created eagerly, and the private constructor prevents any other instance.
     */
    private static WorkflowExecutionCommitTableDef singleton = new WorkflowExecutionCommitTableDef();

    private WorkflowExecutionCommitTableDef(){}

    public static WorkflowExecutionCommitTableDef singleton()
    {
        return singleton;
    }

    /**
     * Both columns have the first boolean flag set true, unlike the single-id tables, and each
     * takes its position and attribute name from its own constant.
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, true, true, 20, AttributesEnum.WorkflowExecutionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", 2, true, true, 20, AttributesEnum.ScmCommitId.name()));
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
        return "WORKFLOW_EXECUTION_COMMIT";
    }

    /**
     * Returns a new WorkflowExecutionCommitDBRow on each call.
     */
    @Override
    public WorkflowExecutionCommitDBRow createRowInstance()
    {
        return new WorkflowExecutionCommitDBRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
