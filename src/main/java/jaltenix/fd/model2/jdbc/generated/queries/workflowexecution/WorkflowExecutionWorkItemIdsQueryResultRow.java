/*
 * Holds one result row of WorkflowExecutionWorkItemIdsQuery and exposes its three attributes
 * through typed getters. Each index and name constant is read from the query's AttributesEnum, so
 * the row follows any reordering of that enum, and each getter casts the value stored at its
 * index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class WorkflowExecutionWorkItemIdsQueryResultRow extends FlexDBQueryResultRow {

	public static final int WORKITEMID_INDEX = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkItemId.attributeIndex();
	public static final String WORKITEMID_NAME = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkItemId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int CREATEDON_INDEX = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WorkflowExecutionWorkItemIdsQuery.AttributesEnum.CreatedOn.name();
	public WorkflowExecutionWorkItemIdsQueryResultRow() {
		// One slot per enum constant, so every attributeIndex value is a valid position in the
		// array.
		mValues = new Serializable[WorkflowExecutionWorkItemIdsQuery.AttributesEnum.values().length];
	}

	public Long getWorkItemId() {
		// The cast has no check of its own; a null slot simply returns null.
		return (Long)getAttributeValue(WORKITEMID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}



}
