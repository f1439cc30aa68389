package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectWorkflowsForReleaseQuery extends
		FlexDBGeneratedQuery<ProjectWorkflowsForReleaseQueryResultRow> {
	private static final String CLZ_NAM = ProjectWorkflowsForReleaseQuery.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/* AttributesEnum - generated JDBC framework code - DO NOT EDIT !!! */
	public static enum AttributesEnum {
		// ---------------------------------------------------------
		ProjectWorkflowId, //
		ProjectId, //
		ProjectWorkflowType, //
		WorkflowId, //
		IsActive, //
		CreatedOn, //
		CreatedBy, //
		UpdatedOn, //
		UpdatedBy, //
		VersionNumber; // !!! No enum values past this point !!!
		// =========================================================

		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}
	}

	/* initStructure() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	protected void initStructure() {
		select(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId
				.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowId
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
				"PROJECT_ID", Types.NUMERIC,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectId
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType
				.columnIndex(), "PROJECT_WORKFLOW_TYPE", Types.VARCHAR,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowType
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(),
				"WORKFLOW_ID", Types.NUMERIC,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.WorkflowId
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),
				"IS_ACTIVE", Types.CHAR,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.IsActive.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn
				.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedOn
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
				"CREATED_BY", Types.VARCHAR,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedBy
						.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn
				.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedOn
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
				"UPDATED_BY", Types.VARCHAR,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedBy
						.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber
				.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				ProjectWorkflowsForReleaseQuery.AttributesEnum.VersionNumber
						.name()));

		// Where Parameters
		staticWhere(new jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn(
				1, "bvRelId"));
	}

	/* createRowInstance() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	public ProjectWorkflowsForReleaseQueryResultRow createRowInstance() {
		return new ProjectWorkflowsForReleaseQueryResultRow();
	}

	/* getLogger() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/*
	 * Dynamic bvRelId WHERE paramater - generated JDBC framework code - DO NOT EDIT !!!
	 */
	public Long getbvRelId() {
		return (Long) getWhereParamValue("bvRelId");
	}

	public void setbvRelId(Long pbvRelId) {
		setWhereParamValue("bvRelId", pbvRelId);
	}
}
