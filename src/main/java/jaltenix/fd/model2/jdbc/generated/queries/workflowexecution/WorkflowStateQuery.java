/*
 * Describes a query that returns a sequence number and a workflow execution data string, filtered
 * by one Long bind parameter named BindWorkflowExecutionId. initStructure registers both the
 * selected columns and the where parameter. The bind value is then set and read through the named
 * accessors, and results arrive in WorkflowStateQueryResultRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowStateQuery extends FlexDBGeneratedQuery<WorkflowStateQueryResultRow>{

	private static final String CLZ_NAM = WorkflowStateQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum {
		SequenceNumber
		, WorkflowExecutionData
		;
		public int columnIndex() {
			return 1 + ordinal();
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	protected void initStructure() {
		select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowExecutionData.columnIndex(), "WORKFLOW_EXECUTION_DATA", Types.VARCHAR, AttributesEnum.WorkflowExecutionData.name()));
		// Registers parameter position 1 under the name BindWorkflowExecutionId. The accessors
		// below look the value up by this exact string, so renaming it means changing all three
		// places.
		staticWhere(new FlexLongDBColumn(1, "BindWorkflowExecutionId"));
}

	public WorkflowStateQueryResultRow createRowInstance() {
		return new WorkflowStateQueryResultRow();
	}

	protected FlexLogger getLogger() {
		return LOG;
	}


	public Long getBindWorkflowExecutionId() {
		return (Long)getWhereParamValue("BindWorkflowExecutionId");
	}

	public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId) {
		setWhereParamValue("BindWorkflowExecutionId", pBindWorkflowExecutionId);
	}


}
