/*
 * Holds one row of WorkflowStateQuery results, an Integer sequence number and a String of workflow
 * execution data, each read by casting the value at its attribute index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowStateQueryResultRow extends FlexDBQueryResultRow {

	public static final int SEQUENCENUMBER_INDEX = WorkflowStateQuery.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = WorkflowStateQuery.AttributesEnum.SequenceNumber.name();
	public static final int WORKFLOWEXECUTIONDATA_INDEX = WorkflowStateQuery.AttributesEnum.WorkflowExecutionData.attributeIndex();
	public static final String WORKFLOWEXECUTIONDATA_NAME = WorkflowStateQuery.AttributesEnum.WorkflowExecutionData.name();

	public WorkflowStateQueryResultRow() {
		// Two slots, matching the two selected columns; the bind parameter gets no slot because it
		// is registered with staticWhere, not select.
		mValues = new Serializable[WorkflowStateQuery.AttributesEnum.values().length];
	}

	public Integer getSequenceNumber() {
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public String getWorkflowExecutionData() {
		return (String)getAttributeValue(WORKFLOWEXECUTIONDATA_INDEX);
	}

}
