package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectWorkflowInstanceMappingQuery extends
		FlexDBGeneratedQuery<ProjectWorkflowInstanceMappingQueryResultRow> {
	private static final String CLZ_NAM = ProjectWorkflowInstanceMappingQuery.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/* AttributesEnum - generated JDBC framework code - DO NOT EDIT !!! */
	public static enum AttributesEnum {
		// ---------------------------------------------------------
		ProjectId, //
		WorkflowId, //
		InstanceId; // !!! No enum values past this point !!!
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
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),
				"PROJECT_ID", Types.NUMERIC,
				ProjectWorkflowInstanceMappingQuery.AttributesEnum.ProjectId
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(),
				"WORKFLOW_ID", Types.NUMERIC,
				ProjectWorkflowInstanceMappingQuery.AttributesEnum.WorkflowId
						.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),
				"INSTANCE_ID", Types.NUMERIC,
				ProjectWorkflowInstanceMappingQuery.AttributesEnum.InstanceId
						.name()));

	}

	/* createRowInstance() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	public ProjectWorkflowInstanceMappingQueryResultRow createRowInstance() {
		return new ProjectWorkflowInstanceMappingQueryResultRow();
	}

	/* getLogger() - generated JDBC framework code - DO NOT EDIT !!! */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
