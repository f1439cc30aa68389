/*
 * Typed view of one result row from ProjectEnvironmentStateQuery that holds four id attributes.
 * Each attribute's slot position and name come from that query's AttributesEnum. Each getter reads
 * its slot through getAttributeValue and casts it to Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectEnvironmentStateQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * These index and name pairs are read from the enum when the class loads, so they follow any
	 * change made there.
	 */
	public static final int PROJECTID_INDEX = ProjectEnvironmentStateQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ProjectEnvironmentStateQuery.AttributesEnum.ProjectId.name();

	public static final int PROJECTPACKAGEID_INDEX = ProjectEnvironmentStateQuery.AttributesEnum.ProjectPackageId.attributeIndex();
	public static final String PROJECTPACKAGEID_NAME = ProjectEnvironmentStateQuery.AttributesEnum.ProjectPackageId.name();

	public static final int ENVIRONMENTID_INDEX = ProjectEnvironmentStateQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = ProjectEnvironmentStateQuery.AttributesEnum.EnvironmentId.name();

	public static final int WORKFLOWEXECUTIONID_INDEX = ProjectEnvironmentStateQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = ProjectEnvironmentStateQuery.AttributesEnum.WorkflowExecutionId.name();

	public ProjectEnvironmentStateQueryResultRow() {
		// Allocates one slot for each constant in the query's attribute enum.
		mValues = new Serializable[ProjectEnvironmentStateQuery.AttributesEnum.values().length];
	}

	public Long getProjectId() {
		// A value of another type in this slot throws ClassCastException. A null passes the cast
		// unchanged.
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public Long getProjectPackageId() {
		return (Long)getAttributeValue(PROJECTPACKAGEID_INDEX);
	}

	public Long getEnvironmentId() {
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
}
