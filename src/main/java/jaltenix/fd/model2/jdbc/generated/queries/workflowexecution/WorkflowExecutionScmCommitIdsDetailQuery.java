/*
 * Describes a query for commit details tied to a workflow execution: IDs, commit date, revision,
 * author, email, message, and repository and commit URLs. initStructure registers nine columns,
 * and createRowInstance supplies the row type that the framework fills per result row. It makes no
 * staticWhere call, so this class exposes no bind parameter getter or setter.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecutionScmCommitIdsDetailQuery extends FlexDBGeneratedQuery<WorkflowExecutionScmCommitIdsDetailQueryResultRow> {

	private static final String CLZ_NAM = WorkflowExecutionScmCommitIdsDetailQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The ordinal gives a 1-based JDBC column position and a 0-based row slot. For example,
	 * CommitDate has ordinal 2, so it maps to column 3 and slot 2. Adding or reordering constants
	 * shifts both positions and the row's INDEX constants.
	 */
	public static enum AttributesEnum {
		ScmCommitId,
		WorkflowExecutionId,
		CommitDate,
		ScmRevision,
		CommitUser,
		CommitterEmail,
		CommitMessage,
		RepoUrl,
		CommitUrl;
		public int columnIndex() {
			return ordinal() + 1;
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		// Both ID columns are NUMERIC but are read through Long column types, so the row getters
		// cast them to Long.
		select(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", Types.NUMERIC, AttributesEnum.ScmCommitId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		// COMMIT_DATE is declared as TIMESTAMP and is read as a java.sql.Timestamp. The six text
		// columns that follow are all VARCHAR and are read as String.
		select(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(), "COMMIT_DATE", Types.TIMESTAMP, AttributesEnum.CommitDate.name()));
		select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()));
		select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, AttributesEnum.CommitUser.name()));
		select(new FlexStringDBColumn(AttributesEnum.CommitterEmail.columnIndex(), "COMMITTER_EMAIL", Types.VARCHAR, AttributesEnum.CommitterEmail.name()));
		select(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(), "COMMIT_MESSAGE", Types.VARCHAR, AttributesEnum.CommitMessage.name()));
		select(new FlexStringDBColumn(AttributesEnum.RepoUrl.columnIndex(), "REPO_URL", Types.VARCHAR, AttributesEnum.RepoUrl.name()));
		select(new FlexStringDBColumn(AttributesEnum.CommitUrl.columnIndex(), "COMMIT_URL", Types.VARCHAR, AttributesEnum.CommitUrl.name()));
	}

	@Override
	public WorkflowExecutionScmCommitIdsDetailQueryResultRow createRowInstance() {
		return new WorkflowExecutionScmCommitIdsDetailQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

}
