/*
 * Describes the query behind work item execution rows. The attribute enum fixes each attribute's
 * result column and row slot. initStructure registers one typed column per attribute, and
 * createRowInstance supplies the row class that fetched values land in. Unlike the field groups
 * query, it declares no where parameter.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

@SuppressWarnings({ "java:S3776", "unused", "java:S1186", "java:S1192", "java:S101" })
public class WorkItemExecutionsQuery extends FlexDBGeneratedQuery<WorkItemExecutionsQueryExtResultRow> {

    private static final String CLZ_NAM = WorkItemExecutionsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    
    public static enum AttributesEnum {
        WorkItemId,
        WorkItemNumber,
        WorkflowExecutionId,
        EndTime,
        WorkflowType;

        public int columnIndex() {
          // Result columns are 1-based while row slots are 0-based, so EndTime with ordinal 3
          // reads column 4 into slot 3.
          return 1 + ordinal();
        }

        public int attributeIndex() {
          return ordinal();
        }
    }

    @Override
    protected void initStructure() {
    
        // The select calls follow the enum order, and each one passes the constant's name as the
        // attribute name.
        select(new FlexLongDBColumn( AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID", 2, AttributesEnum.WorkItemId.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.WorkItemNumber.columnIndex(), "WORK_ITEM_NUMBER", 12, AttributesEnum.WorkItemNumber.name() ) );
        select(new FlexLongDBColumn( AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, AttributesEnum.WorkflowExecutionId.name() ) );
        select(new FlexTimestampDBColumn( AttributesEnum.EndTime.columnIndex(), "END_TIME", 93, AttributesEnum.EndTime.name() ) );
        select(new FlexStringDBColumn( AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", 12, AttributesEnum.WorkflowType.name() ) );
    
    }
    
    @Override
    public WorkItemExecutionsQueryExtResultRow createRowInstance() {
        // Returns the extended row rather than the plain one, so every row carries getExecution.
        return new WorkItemExecutionsQueryExtResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
