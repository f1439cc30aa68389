/*
 * Declares a dashboard query that returns commit counts per user, as pairs of user text and an
 * integer count. initStructure selects the two columns and registers one where parameter,
 * BindCreatedAfter, which callers set through setBindCreatedAfter. The value is stored and read
 * back under that same string key.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CommitCountsByUserQuery extends FlexDBGeneratedQuery<CommitCountsByUserQueryResultRow> {

	private static final String CLZ_NAM = CommitCountsByUserQuery.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum {

		CommitUser, 
		Commits;

		public int columnIndex() {
			// One-based: CommitUser is column 1 and Commits column 2.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}

	};

	@Override
	protected void initStructure() {

		select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", 12, AttributesEnum.CommitUser.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.Commits.columnIndex(), "COMMITS", 2, AttributesEnum.Commits.name()));

		// This name must match the key used by the getter and setter below; renaming one side
		// alone breaks the lookup.
		staticWhere(new FlexIntegerDBColumn(1, "BindCreatedAfter"));

	}

	@Override
	public CommitCountsByUserQueryResultRow createRowInstance() {
		// Each call yields a fresh row for the framework to fill.
		return new CommitCountsByUserQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	// Where parameter : BindCreatedAfter

	public Integer getBindCreatedAfter() {
		return (Integer) getWhereParamValue("BindCreatedAfter");
	}

	public void setBindCreatedAfter(final Integer pBindCreatedAfter) {
		setWhereParamValue("BindCreatedAfter", pBindCreatedAfter);
	}

}
