/*
 * Holds one result row of the three-column commit query, with values in an inherited array indexed
 * by the query's AttributesEnum ordinals. Each getter casts its slot to the type of the matching
 * column class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScmCommitIdsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

public class WorkflowExecutionScmCommitIdsQueryResultRow extends FlexDBQueryResultRow {

	public static final int SCMCOMMITID_INDEX = AttributesEnum.ScmCommitId.attributeIndex();
	public static final String SCMCOMMITID_NAME = AttributesEnum.ScmCommitId.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
	public static final int COMMITDATE_INDEX = AttributesEnum.CommitDate.attributeIndex();
	public static final String COMMITDATE_NAME = AttributesEnum.CommitDate.name();

	/**
	 * Allocates three slots, one per enum constant, so the indexes 0 to 2 are valid.
	 */
	public WorkflowExecutionScmCommitIdsQueryResultRow() {
		mValues = new Serializable[AttributesEnum.values().length];
	}

	public Long getScmCommitId() {
		return (Long)getAttributeValue(SCMCOMMITID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	/**
	 * The Timestamp cast matches the FlexTimestampDBColumn registered for COMMIT_DATE in the
	 * query.
	 */
	public Timestamp getCommitDate() {
		return (Timestamp)getAttributeValue(COMMITDATE_INDEX);
	}
}
