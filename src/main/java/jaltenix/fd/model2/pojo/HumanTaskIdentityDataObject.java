/*
 * Holds one task identity row: its own id, the id of the task it belongs to, a task identifier
 * string and audit fields. Accessors store and return values unchanged, with no validation.
 * HumanTaskDataObject nests one of these, but its task id here is set independently of that task's
 * own id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class HumanTaskIdentityDataObject extends FlexDataObject {

	private static final long serialVersionUID = -6592974746608249117L;

	private Long mTaskIdentityId;
	/**
	 * This task id must be set by the caller. Nesting this object in a HumanTaskDataObject through
	 * its setter does not fill it.
	 */
	private Long mTaskId;
	private String mTaskIdentifier;

	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getTaskIdentityId() {
		return mTaskIdentityId;
	}

	public void setTaskIdentityId(Long pTaskIdentityId) {
		this.mTaskIdentityId = pTaskIdentityId;
	}

	public Long getTaskId() {
		return mTaskId;
	}

	public void setTaskId(Long pTaskId) {
		this.mTaskId = pTaskId;
	}

	/**
	 * The identifier is a plain String with no format or uniqueness check here, and it starts
	 * null.
	 */
	public String getTaskIdentifier() {
		return mTaskIdentifier;
	}

	public void setTaskIdentifier(String pTaskIdentifier) {
		this.mTaskIdentifier = pTaskIdentifier;
	}

	/**
	 * READ_ONLY marks this getter and the other three audit getters in the OpenAPI schema. Only
	 * getVersionNumber is flagged nullable in the query metadata.
	 */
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

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
}
