package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class ProjectWorkflowsForReleaseQueryResultRow extends
		FlexDBQueryResultRow {
	/* Index definitions - generated JDBC framework code - DO NOT EDIT !!! */
	public static final int PROJECTWORKFLOWID_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowId
			.attributeIndex();
	public static final String PROJECTWORKFLOWID_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowId
			.name();
	public static final int PROJECTID_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectId
			.attributeIndex();
	public static final String PROJECTID_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectId
			.name();
	public static final int PROJECTWORKFLOWTYPE_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowType
			.attributeIndex();
	public static final String PROJECTWORKFLOWTYPE_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.ProjectWorkflowType
			.name();
	public static final int WORKFLOWID_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.WorkflowId
			.attributeIndex();
	public static final String WORKFLOWID_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.WorkflowId
			.name();
	public static final int ISACTIVE_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.IsActive
			.attributeIndex();
	public static final String ISACTIVE_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.IsActive
			.name();
	public static final int CREATEDON_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedOn
			.attributeIndex();
	public static final String CREATEDON_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedOn
			.name();
	public static final int CREATEDBY_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedBy
			.attributeIndex();
	public static final String CREATEDBY_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.CreatedBy
			.name();
	public static final int UPDATEDON_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedOn
			.attributeIndex();
	public static final String UPDATEDON_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedOn
			.name();
	public static final int UPDATEDBY_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedBy
			.attributeIndex();
	public static final String UPDATEDBY_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.UpdatedBy
			.name();
	public static final int VERSIONNUMBER_INDEX = ProjectWorkflowsForReleaseQuery.AttributesEnum.VersionNumber
			.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ProjectWorkflowsForReleaseQuery.AttributesEnum.VersionNumber
			.name();

	/* Accessors - generated JDBC framework code - DO NOT EDIT !!! */
	public ProjectWorkflowsForReleaseQueryResultRow() {
		mValues = new Serializable[ProjectWorkflowsForReleaseQuery.AttributesEnum
				.values().length];
	}

	public Long getProjectWorkflowId() {
		return (Long) getAttributeValue(PROJECTWORKFLOWID_INDEX);
	}

	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public String getProjectWorkflowType() {
		return (String) getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
	}

	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);
	}

	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
}
