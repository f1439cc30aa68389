/*
 * Holds one row of WorkflowRequestExecutionsQuery results: two Long ids and an instance name. Its
 * index and name constants are read from the query's AttributesEnum, so both classes agree on slot
 * order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowRequestExecutionsQueryResultRow extends FlexDBQueryResultRow {

	public static final int WORKFLOWREQUESTID_INDEX = WorkflowRequestExecutionsQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = WorkflowRequestExecutionsQuery.AttributesEnum.WorkflowRequestId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowRequestExecutionsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = WorkflowRequestExecutionsQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int INSTANCENAME_INDEX = WorkflowRequestExecutionsQuery.AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = WorkflowRequestExecutionsQuery.AttributesEnum.InstanceName.name();

	public WorkflowRequestExecutionsQueryResultRow() {
		// The array starts with all slots null, three of them for the three enum constants.
		mValues = new Serializable[WorkflowRequestExecutionsQuery.AttributesEnum.values().length];
	}

	public Long getWorkflowRequestId() {
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public String getInstanceName() {
		// This is slot 2, InstanceName's ordinal. The value is cast to String because the query
		// maps INSTANCE_NAME to a FlexStringDBColumn.
		return (String)getAttributeValue(INSTANCENAME_INDEX);
	}

}
