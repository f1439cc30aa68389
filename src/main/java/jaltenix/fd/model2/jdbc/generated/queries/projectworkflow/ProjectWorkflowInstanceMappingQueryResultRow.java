package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectWorkflowInstanceMappingQueryResultRow extends
		FlexDBQueryResultRow {
	/* Index definitions - generated JDBC framework code - DO NOT EDIT !!! */
	public static final int PROJECTID_INDEX = ProjectWorkflowInstanceMappingQuery.AttributesEnum.ProjectId
			.attributeIndex();
	public static final String PROJECTID_NAME = ProjectWorkflowInstanceMappingQuery.AttributesEnum.ProjectId
			.name();
	public static final int WORKFLOWID_INDEX = ProjectWorkflowInstanceMappingQuery.AttributesEnum.WorkflowId
			.attributeIndex();
	public static final String WORKFLOWID_NAME = ProjectWorkflowInstanceMappingQuery.AttributesEnum.WorkflowId
			.name();
	public static final int INSTANCEID_INDEX = ProjectWorkflowInstanceMappingQuery.AttributesEnum.InstanceId
			.attributeIndex();
	public static final String INSTANCEID_NAME = ProjectWorkflowInstanceMappingQuery.AttributesEnum.InstanceId
			.name();

	/* Accessors - generated JDBC framework code - DO NOT EDIT !!! */
	public ProjectWorkflowInstanceMappingQueryResultRow() {
		mValues = new Serializable[ProjectWorkflowInstanceMappingQuery.AttributesEnum
				.values().length];
	}

	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);
	}

	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
}
