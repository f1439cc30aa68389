/*
 * Holds one record that ties a package to a project, stream, version, release definition, snapshot
 * and workflow request, with audit columns, all as mutable boxed fields behind plain getters and
 * setters. No method reads another field or checks its input, so every value, including null, is
 * stored and returned exactly as given. The getter annotations carry the only extra rules: three
 * getters are flagged nullable = true through GraphQueryFieldMeta, and the four audit getters are
 * marked READ_ONLY for the OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class RelBuildMonitorDataObject extends FlexDataObject {
	/**
	 * Java serialization compares this value when reading a stored instance, so change it only
	 * when old serialized forms should be rejected.
	 */
	private static final long serialVersionUID = 361703217486878174L;
	/**
	 * Every ID field is a boxed Long, so an unset ID reads as null rather than 0.
	 */
	private Long mRelBuildMonitorId;
	private String mPackageName;
	private Long mProjectId;
	private Long mProjectStreamId;
	private Long mProjectVersionId;
	private Long mRelDefinitionId;
	private Long mRelSnapshotId;
	private Long mWorkflowRequestId;
	private java.sql.Timestamp mCreatedOn;
	private String mCreatedBy;
	private java.sql.Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getRelBuildMonitorId() {
		return mRelBuildMonitorId;
	}
	public void setRelBuildMonitorId(Long pRelBuildMonitorId) {
		this.mRelBuildMonitorId = pRelBuildMonitorId;
	}
	
	/**
	 * Package name, snapshot ID and version number are the only fields here whose getters carry
	 * nullable = true.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getPackageName() {
		return mPackageName;
	}
	public void setPackageName(String pPackageName) {
		this.mPackageName = pPackageName;
	}
	
	
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}
	
	
	public Long getProjectStreamId() {
		return mProjectStreamId;
	}
	public void setProjectStreamId(Long pProjectStreamId) {
		this.mProjectStreamId = pProjectStreamId;
	}
	
	
	public Long getProjectVersionId() {
		return mProjectVersionId;
	}
	public void setProjectVersionId(Long pProjectVersionId) {
		this.mProjectVersionId = pProjectVersionId;
	}
	
	
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}
	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.mRelDefinitionId = pRelDefinitionId;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getRelSnapshotId() {
		return mRelSnapshotId;
	}
	public void setRelSnapshotId(Long pRelSnapshotId) {
		this.mRelSnapshotId = pRelSnapshotId;
	}
	
	
	public Long getWorkflowRequestId() {
		return mWorkflowRequestId;
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		this.mWorkflowRequestId = pWorkflowRequestId;
	}
	
	
	
	/**
	 * READ_ONLY affects only the OpenAPI schema; the public setter below still lets server code
	 * assign the value.
	 */
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public java.sql.Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public java.sql.Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
	
	
}
