/*
 * Holds one row of build tracking for a package within a project. It ties the package to a release
 * definition, a project version, a stream, a release snapshot and a workflow request, and records
 * who created the project version. The static key helper and buildMonitorRowKey produce the same
 * project-and-package string, so callers can index monitors by key before or after an instance
 * exists. The other members are plain accessors with no checks.
 */
package jaltenix.fd.model.pojos.release;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * This is a bean which represents the build activity based on package, corresponding to a project version.
 * One project but multiple modules having its own version.
 */
public class ReleaseBuildMonitor extends BasePOJO {

	private static final long serialVersionUID = 1098479365605668682L;

	private Long mReleaseBuildMonitorId;
	private Long mReleaseDefinitionId;
	private Long mProjectId;
	private String mPackageName;
	private Long mProjectVersionId;
	private Long mProjectStreamId;

	private Long mReleaseSnapshotId;

	private Long mWorkflowRequestId;
	private String mProjectVersionCreatedBy;

	/**
	 * Joins the two parts with a double hash, so project 42 and package "core" give "42##core". A
	 * null argument becomes the text "null" through string concatenation, and a package name that
	 * contains "##" can make two different pairs produce the same key.
	 */
	public static String _buildMonitorKey(Long pProjectId, String pPackageName) {
		return pProjectId + "##" + pPackageName;
	}

	/**
	 * Reuses the static helper on this instance's project id and package name, so both key forms
	 * match; set both fields before calling.
	 */
	public String buildMonitorRowKey() {
		return _buildMonitorKey(mProjectId, mPackageName);
	}

	public void setReleaseBuildMonitorId(Long pReleaseBuildMonitorId) {
		mReleaseBuildMonitorId = pReleaseBuildMonitorId;
	}

	public Long getReleaseBuildMonitorId() {
		return mReleaseBuildMonitorId;
	}

	public void setReleaseDefinitionId(Long pReleaseDefinitionId) {
		mReleaseDefinitionId = pReleaseDefinitionId;
	}

	public Long getReleaseDefinitionId() {
		return mReleaseDefinitionId;
	}

	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectVersionId(Long pProjectVersionId) {
		mProjectVersionId = pProjectVersionId;
	}

	public Long getProjectVersionId() {
		return mProjectVersionId;
	}

	public void setProjectStreamId(Long pProjectStreamId) {
		mProjectStreamId = pProjectStreamId;
	}

	public Long getProjectStreamId() {
		return mProjectStreamId;
	}

	public void setReleaseSnapshotId(Long pReleaseSnapshotId) {
		mReleaseSnapshotId = pReleaseSnapshotId;
	}

	public Long getReleaseSnapshotId() {
		return mReleaseSnapshotId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		mWorkflowRequestId = pWorkflowRequestId;
	}

	public Long getWorkflowRequestId() {
		return mWorkflowRequestId;
	}

	public void setPackageName(String pPackageName) {
		mPackageName = pPackageName;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public void setProjectVersionCreatedBy(String pProjectVersionCreatedBy) {
		mProjectVersionCreatedBy = pProjectVersionCreatedBy;
	}

	public String getProjectVersionCreatedBy() {
		return mProjectVersionCreatedBy;
	}
}
