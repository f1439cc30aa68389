/*
 * Describes a lighter commit query that returns only the commit ID, the execution ID and the
 * commit date. Its columns are a prefix of the detail query's columns, in the same order. It
 * registers no staticWhere parameter, and createRowInstance supplies the matching three-slot row
 * type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecutionScmCommitIdsQuery extends FlexDBGeneratedQuery<WorkflowExecutionScmCommitIdsQueryResultRow> {

	private static final String CLZ_NAM = WorkflowExecutionScmCommitIdsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * CommitDate has ordinal 2, so it maps to column 3 and row slot 2. The row class reads its
	 * INDEX constants from here.
	 */
	public static enum AttributesEnum {
		ScmCommitId,
		WorkflowExecutionId,
		CommitDate;
		public int columnIndex() {
			return ordinal() + 1;
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		// The ID columns are read through Long types despite the NUMERIC SQL type, and the date is
		// read as a Timestamp. The row getters cast to these same types.
		select(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", Types.NUMERIC, AttributesEnum.ScmCommitId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(), "COMMIT_DATE", Types.TIMESTAMP, AttributesEnum.CommitDate.name()));
	}

	@Override
	public WorkflowExecutionScmCommitIdsQueryResultRow createRowInstance() {
		return new WorkflowExecutionScmCommitIdsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
