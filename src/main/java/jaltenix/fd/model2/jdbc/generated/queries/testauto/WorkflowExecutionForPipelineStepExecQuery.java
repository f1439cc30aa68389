/*
 * Declares the result shape of a query that returns two numeric identifiers, a workflow execution
 * id and a pipeline stage step execution id, and links that shape to its row class. The enum fixes
 * both the JDBC column position and the row array slot of each attribute. initStructure registers
 * one Long column per constant, and createRowInstance supplies the empty row that the base query
 * fills.
 */
package jaltenix.fd.model2.jdbc.generated.queries.testauto;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecutionForPipelineStepExecQuery extends FlexDBGeneratedQuery<WorkflowExecutionForPipelineStepExecQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = WorkflowExecutionForPipelineStepExecQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * The ordinal order is the single source of positions, so reordering constants moves both the
	 * result-set column read and the row slot; for example, WorkflowExecutionId is column 1 and
	 * slot 0.
	 */
	public static enum AttributesEnum {
				WorkflowExecutionId (),
				PipelineStageStepExecId (),
				; 

		/**
		 * JDBC result-set columns are 1-based, hence the +1, while the row's value array is
		 * 0-based.
		 */
		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public WorkflowExecutionForPipelineStepExecQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				// NUMERIC columns are read through the Long column type, which is why the row
				// getters cast to Long.
				select (new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name() ) );
				select (new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageStepExecId.name() ) );
	}

    @Override
	public WorkflowExecutionForPipelineStepExecQueryResultRow createRowInstance() {
    	return new WorkflowExecutionForPipelineStepExecQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
