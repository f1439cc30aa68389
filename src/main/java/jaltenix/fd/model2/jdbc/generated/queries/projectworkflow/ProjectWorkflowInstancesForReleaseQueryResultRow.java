package jaltenix.fd.model2.jdbc.generated.queries.projectworkflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class ProjectWorkflowInstancesForReleaseQueryResultRow extends
		FlexDBQueryResultRow {
	/* Index definitions - generated JDBC framework code - DO NOT EDIT !!! */
	public static final int PROJECTWORKFLOWINSTID_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowInstId
			.attributeIndex();
	public static final String PROJECTWORKFLOWINSTID_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowInstId
			.name();
	public static final int PROJECTWORKFLOWID_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowId
			.attributeIndex();
	public static final String PROJECTWORKFLOWID_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.ProjectWorkflowId
			.name();
	public static final int INSTANCEID_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.InstanceId
			.attributeIndex();
	public static final String INSTANCEID_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.InstanceId
			.name();
	public static final int CREATEDON_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedOn
			.attributeIndex();
	public static final String CREATEDON_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedOn
			.name();
	public static final int CREATEDBY_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedBy
			.attributeIndex();
	public static final String CREATEDBY_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.CreatedBy
			.name();
	public static final int UPDATEDON_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedOn
			.attributeIndex();
	public static final String UPDATEDON_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedOn
			.name();
	public static final int UPDATEDBY_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedBy
			.attributeIndex();
	public static final String UPDATEDBY_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.UpdatedBy
			.name();
	public static final int VERSIONNUMBER_INDEX = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.VersionNumber
			.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ProjectWorkflowInstancesForReleaseQuery.AttributesEnum.VersionNumber
			.name();

	/* Accessors - generated JDBC framework code - DO NOT EDIT !!! */
	public ProjectWorkflowInstancesForReleaseQueryResultRow() {
		mValues = new Serializable[ProjectWorkflowInstancesForReleaseQuery.AttributesEnum
				.values().length];
	}

	public Long getProjectWorkflowInstId() {
		return (Long) getAttributeValue(PROJECTWORKFLOWINSTID_INDEX);
	}

	public Long getProjectWorkflowId() {
		return (Long) getAttributeValue(PROJECTWORKFLOWID_INDEX);
	}

	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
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
