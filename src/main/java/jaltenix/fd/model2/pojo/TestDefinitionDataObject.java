/*
 * Holds a test definition as a mutable bean: its name, its active flag and the ids of its project,
 * testing tool, test set, workflow and instance, plus audit fields. Getters and setters only read
 * and assign, so no id is checked and no field is required here. The instance id and version
 * number getters carry the nullable flag of GraphQueryFieldMeta. The four audit getters are marked
 * read-only for the OpenAPI schema, so generated API documents show them only in responses.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TestDefinitionDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; altering it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 438009645483887117L;

	private Long mTestDefinitionId;

	private Long mInstanceId;

	/**
	 * Primitive boolean, so a new instance reads false until setIsActive(true) is called. Under
	 * JavaBeans naming, the getIsActive and setIsActive pair exposes a property named isActive.
	 */
	private boolean mIsActive;

	private Long mProjectId;

	private Long mTestingToolId;

	private String mTestDefinitionName;

	private Long mTestSetId;

	private Long mWorkflowId;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	public Long getTestDefinitionId() {
		return mTestDefinitionId;
	}

	public void setTestDefinitionId(Long pTestDefinitionId) {
		this.mTestDefinitionId = pTestDefinitionId;
	}

	/**
	 * The other id getters are also Long and return null when unset; only this one carries the
	 * nullable flag.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		this.mInstanceId = pInstanceId;
	}

	public boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}

	public Long getTestingToolId() {
		return mTestingToolId;
	}

	public void setTestingToolId(Long pTestingToolId) {
		this.mTestingToolId = pTestingToolId;
	}

	public String getTestDefinitionName() {
		return mTestDefinitionName;
	}

	public void setTestDefinitionName(String pTestDefinitionName) {
		this.mTestDefinitionName = pTestDefinitionName;
	}

	public Long getTestSetId() {
		return mTestSetId;
	}

	public void setTestSetId(Long pTestSetId) {
		this.mTestSetId = pTestSetId;
	}

	public Long getWorkflowId() {
		return mWorkflowId;
	}

	public void setWorkflowId(Long pWorkflowId) {
		this.mWorkflowId = pWorkflowId;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Integer wrapper, so an unset version returns null rather than zero.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
