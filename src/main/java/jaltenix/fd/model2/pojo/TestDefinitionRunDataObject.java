/*
 * Records one run of a test definition: the endpoint id, start and end times, a status string, and
 * ids for a test set run and a workflow execution. Plain getters and setters only read and assign.
 * No ordering between start and end time and no set of status values is enforced.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.sql.Timestamp;

public class TestDefinitionRunDataObject extends FlexDataObject {
	/**
	 * Fixed serialization id; changing it breaks deserialization of instances serialized before.
	 */
	private static final long serialVersionUID = -4360540721473175238L;

	private Long mTestDefinitionRunId;

	private Long mEndpointId;

	/**
	 * The only getter flagged nullable by GraphQueryFieldMeta here. Start time carries no such
	 * flag, yet both times return null until set.
	 */
	private Timestamp mEndTime;

	private Timestamp mStartTime;

	/**
	 * Free string; any value, null included, is stored as passed, with no check against known
	 * statuses.
	 */
	private String mStatus;

	private Long mTestDefinitionId;

	private Long mTestSetRunId;

	private Long mWorkflowExecutionId;

	public Long getTestDefinitionRunId() {
		return mTestDefinitionRunId;
	}

	public void setTestDefinitionRunId(Long pTestDefinitionRunId) {
		this.mTestDefinitionRunId = pTestDefinitionRunId;
	}

	public Long getEndpointId() {
		return mEndpointId;
	}

	public void setEndpointId(Long pEndpointId) {
		this.mEndpointId = pEndpointId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getEndTime() {
		return mEndTime;
	}

	public void setEndTime(Timestamp pEndTime) {
		this.mEndTime = pEndTime;
	}

	public Timestamp getStartTime() {
		return mStartTime;
	}

	public void setStartTime(Timestamp pStartTime) {
		this.mStartTime = pStartTime;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String pStatus) {
		this.mStatus = pStatus;
	}

	public Long getTestDefinitionId() {
		return mTestDefinitionId;
	}

	public void setTestDefinitionId(Long pTestDefinitionId) {
		this.mTestDefinitionId = pTestDefinitionId;
	}

	public Long getTestSetRunId() {
		return mTestSetRunId;
	}

	public void setTestSetRunId(Long pTestSetRunId) {
		this.mTestSetRunId = pTestSetRunId;
	}

	public Long getWorkflowExecutionId() {
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}

}
