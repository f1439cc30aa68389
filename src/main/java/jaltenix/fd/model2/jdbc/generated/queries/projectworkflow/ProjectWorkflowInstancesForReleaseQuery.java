package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectWorkflowInstancesForReleaseQuery extends
		FlexDBGeneratedQuery<ProjectWorkflowInstancesForReleaseQueryResultRow> {
	private static final String CLZ_NAM = ProjectWorkflowInstancesForReleaseQuery.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/* AttributesEnum - generated JDBC framework code - DO NOT EDIT !!! */
	public static enum AttributesEnum {
		// ---------------------------------------------------------
		ProjectWorkflowInstId, //
		ProjectWorkflowId, //
		InstanceId, //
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
		select(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowInstId
				.columnIndex(), "PROJECT_WORKFLOW_INST_ID", Types.NUMERIC,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowInstId
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId
				.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowId
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),
				"INSTANCE_ID", Types.NUMERIC,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.InstanceId
						.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn
				.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedOn
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
				"CREATED_BY", Types.VARCHAR,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedBy
						.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn
				.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedOn
						.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
				"UPDATED_BY", Types.VARCHAR,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedBy
						.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber
				.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.VersionNumber
						.name()));

		// Where Parameters
		staticWhere(new jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn(
				1, "bvRelId"));
	}

	/* createRowInstance() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	public ProjectWorkflowInstancesForReleaseQueryResultRow createRowInstance() {
		return new ProjectWorkflowInstancesForReleaseQueryResultRow();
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
