/*
 * Records one CMS issue, given by number, type and description, against a workflow request and an
 * instance, together with creation and update audit fields and a version number. All links to
 * other records are held as plain Long ids, not object references. Description and issue type
 * getters are marked nullable for GraphQL queries. The audit getters carry the Swagger Schema
 * READ_ONLY access mode, which affects only the published schema: their setters stay public, so
 * Java code can still write them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class WorkflowRequestCmsIssueDataObject extends FlexDataObject {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3069588576912585869L;

	/**
	 * Id of this record itself; the other Long fields refer to other records by id.
	 */
	private Long mWorkflowRequestCmsIssueId;
	private Long mCmsId;
	private Long mInstanceId;
	private String mIssueDescription;
	private String mIssueNumber;
	private String mIssueType;
	/**
	 * Ties this issue to its workflow request by id only, so loading the request is left to the
	 * caller.
	 */
	private Long mWorkflowRequestId;

	/**
	 * The Timestamp setters and getters keep and return the same mutable object, so changing it
	 * after a set alters this object's audit value too.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Stored and returned as given; nothing in this class changes or checks it.
	 */
	private Integer mVersionNumber;

	/**
	 * @return Long
	 */
	public Long getWorkflowRequestCmsIssueId() {
		return mWorkflowRequestCmsIssueId;
	}

	/**
	 * @param pWorkflowRequestCmsIssueId pWorkflowRequestCmsIssueId
	 */
	public void setWorkflowRequestCmsIssueId(Long pWorkflowRequestCmsIssueId) {
		mWorkflowRequestCmsIssueId = pWorkflowRequestCmsIssueId;
	}

	/**
	 * @return Long
	 */
	public Long getCmsId() {
		return mCmsId;
	}

	/**
	 * @param pCmsId pCmsId
	 */
	public void setCmsId(Long pCmsId) {
		mCmsId = pCmsId;
	}

	/**
	 * @return Long
	 */
	public Long getInstanceId() {
		return mInstanceId;
	}

	/**
	 * @param pInstanceId pInstanceId
	 */
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	/**
	 * @return String
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getIssueDescription() {
		return mIssueDescription;
	}

	/**
	 * @param pIssueDescription pIssueDescription
	 */
	public void setIssueDescription(String pIssueDescription) {
		mIssueDescription = pIssueDescription;
	}

	/**
	 * @return String
	 */
	public String getIssueNumber() {
		return mIssueNumber;
	}

	/**
	 * @param pIssueNumber pIssueNumber
	 */
	public void setIssueNumber(String pIssueNumber) {
		mIssueNumber = pIssueNumber;
	}

	/**
	 * @return String
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getIssueType() {
		return mIssueType;
	}

	/**
	 * @param pIssueType pIssueType
	 */
	public void setIssueType(String pIssueType) {
		mIssueType = pIssueType;
	}

	/**
	 * @return Long
	 */
	public Long getWorkflowRequestId() {
		return mWorkflowRequestId;
	}

	/**
	 * @param pWorkflowRequestId pWorkflowRequestId
	 */
	public void setWorkflowRequestId(Long pWorkflowRequestId) {
		mWorkflowRequestId = pWorkflowRequestId;
	}

	/**
	 * @return Timestamp
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	/**
	 * @param pCreatedOn pCreatedOn
	 */
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	/**
	 * @return String
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	/**
	 * @param pCreatedBy pCreatedBy
	 */
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * @return Timestamp
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	/**
	 * @param pUpdatedOn pUpdatedOn
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * @return String
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	/**
	 * @param pUpdatedBy pUpdatedBy
	 */
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * @return Integer
	 */
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	/**
	 * @param pVersionNumber pVersionNumber
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
}
