/*
 * Describes a query that returns WORKFLOW_REQUEST_ID, WORKFLOW_EXECUTION_ID and INSTANCE_NAME and
 * creates WorkflowRequestExecutionsQueryResultRow objects for its results. Unlike
 * WorkflowStateQuery, it registers no where clause or bind parameter.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowRequestExecutionsQuery extends FlexDBGeneratedQuery<WorkflowRequestExecutionsQueryResultRow>{

	private static final String CLZ_NAM = WorkflowRequestExecutionsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum {
		WorkflowRequestId
		, WorkflowExecutionId
		, InstanceName
		;
		public int columnIndex() {
			return 1 + ordinal();
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	/**
	 * Each column gets its enum constant's 1-based column index, and the enum name becomes the
	 * attribute name, which is the same value the row's _NAME constants hold.
	 */
	protected void initStructure() {
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
}

	public WorkflowRequestExecutionsQueryResultRow createRowInstance() {
		return new WorkflowRequestExecutionsQueryResultRow();
	}

	/**
	 * Returns the static logger, which is shared by every instance of this class.
	 */
	protected FlexLogger getLogger() {
		return LOG;
	}


}
