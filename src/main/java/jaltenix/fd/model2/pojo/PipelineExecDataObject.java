/*
 * Holds one pipeline execution record as a mutable bean: its id, a pipeline version id, a
 * relSnapshot id, an execution status string, start and end times, audit stamps and a version
 * number. Accessors only read or overwrite fields, so nothing checks that the end time follows the
 * start time or that the status takes a particular value.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineExecDataObject extends FlexDataObject {

	/**
	 * Java serialization compares this value when reading a stored instance; changing it makes
	 * previously written instances unreadable.
	 */
	private static final long serialVersionUID = 4530193380647242588L;
	private Long mPipelineExecId;
	/**
	 * Timestamp fields store the caller's object as given, and java.sql.Timestamp is mutable, so
	 * changing the passed instance later changes what this object reports.
	 */
	private Timestamp mEndTime;
	private String mExecutionStatus;
	private Long mPipelineVersionId;
	private Long mRelSnapshotId;
	private Timestamp mStartTime;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public PipelineExecDataObject() {
	}

	public Long getPipelineExecId() {
		return this.mPipelineExecId;
	}

	public void setPipelineExecId(Long pPipelineExecId) {
		this.mPipelineExecId = pPipelineExecId;
	}

	/**
	 * Only the end time is marked nullable through GraphQueryFieldMeta; the start time getter
	 * carries no such mark.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getEndTime() {
		return this.mEndTime;
	}

	public void setEndTime(Timestamp pEndTime) {
		this.mEndTime = pEndTime;
	}

	/**
	 * Status is a free string; any value, including null, is accepted by the setter.
	 */
	public String getExecutionStatus() {
		return this.mExecutionStatus;
	}

	public void setExecutionStatus(String pExecutionStatus) {
		this.mExecutionStatus = pExecutionStatus;
	}

	public Long getPipelineVersionId() {
		return this.mPipelineVersionId;
	}

	public void setPipelineVersionId(Long pPipelineVersionId) {
		this.mPipelineVersionId = pPipelineVersionId;
	}

	public Long getRelSnapshotId() {
		return this.mRelSnapshotId;
	}

	public void setRelSnapshotId(Long pRelSnapshotId) {
		this.mRelSnapshotId = pRelSnapshotId;
	}

	public Timestamp getStartTime() {
		return this.mStartTime;
	}

	public void setStartTime(Timestamp pStartTime) {
		this.mStartTime = pStartTime;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return this.mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return this.mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	/**
	 * These two audit getters carry both marks, nullable for GraphQueryFieldMeta and READ_ONLY for
	 * the OpenAPI schema, while the created fields carry only READ_ONLY.
	 */
	@GraphQueryFieldMeta(nullable = true)
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return this.mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@GraphQueryFieldMeta(nullable = true)
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return this.mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return this.mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
