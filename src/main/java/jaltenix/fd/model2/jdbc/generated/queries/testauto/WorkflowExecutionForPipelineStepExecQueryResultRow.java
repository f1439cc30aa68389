/*
 * Gives typed, read-only access to one result row of WorkflowExecutionForPipelineStepExecQuery.
 * The index constants are derived from the query's enum, which keeps the row's value array aligned
 * with the query's columns. Each getter casts the stored slot to the Java type of its registered
 * column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.testauto;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowExecutionForPipelineStepExecQueryResultRow extends FlexDBQueryResultRow {


	/**
	 * Slot 0 is the 0-based array position; the name is the enum constant name, which is also
	 * passed to the query's column as its attribute name.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = (WorkflowExecutionForPipelineStepExecQuery.AttributesEnum.WorkflowExecutionId).attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = (WorkflowExecutionForPipelineStepExecQuery.AttributesEnum.WorkflowExecutionId).name();
	
	public static final int PIPELINESTAGESTEPEXECID_INDEX = (WorkflowExecutionForPipelineStepExecQuery.AttributesEnum.PipelineStageStepExecId).attributeIndex();
	public static final String PIPELINESTAGESTEPEXECID_NAME = (WorkflowExecutionForPipelineStepExecQuery.AttributesEnum.PipelineStageStepExecId).name();
	
	
	public WorkflowExecutionForPipelineStepExecQueryResultRow() {
		super();
		// The array length equals the constant count, two here, so every attributeIndex is in
		// range.
		mValues = new Serializable [WorkflowExecutionForPipelineStepExecQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public Long getWorkflowExecutionId() {
		// This cast throws ClassCastException if the slot holds a non-Long; a null slot casts to
		// null.
		return (Long)(getAttributeValue(WORKFLOWEXECUTIONID_INDEX));
	}
	public Long getPipelineStageStepExecId() {
		return (Long)(getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX));
	}
	
	
}
