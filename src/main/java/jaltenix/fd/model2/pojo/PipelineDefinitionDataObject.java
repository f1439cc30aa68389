/*
 * Holds one pipeline definition record as a plain mutable bean: its id, an active version id, a
 * name and description, an active flag, audit stamps and a version number. Each getter returns its
 * field and each setter overwrites it, with no validation or side effects, so no field depends on
 * another.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineDefinitionDataObject extends FlexDataObject {

	/**
	 * Java serialization checks this value when reading a stored instance; changing it stops
	 * instances written with the old value from being read back.
	 */
	private static final long serialVersionUID = 506084585203553631L;
	private Long mPipelineDefinitionId;
	private Long mActivePipelineVersionId;
	private String mDescription;
	/**
	 * Primitive boolean, so it defaults to false and can never be null, unlike the wrapper-typed
	 * fields around it.
	 */
	private boolean mIsActive;
	private String mName;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public PipelineDefinitionDataObject() {
	}

	public Long getPipelineDefinitionId() {
		return this.mPipelineDefinitionId;
	}

	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		this.mPipelineDefinitionId = pPipelineDefinitionId;
	}

	/**
	 * Marked nullable through GraphQueryFieldMeta; the Long field stays null until a setter
	 * supplies a value.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getActivePipelineVersionId() {
		return this.mActivePipelineVersionId;
	}

	public void setActivePipelineVersionId(Long pActivePipelineVersionId) {
		this.mActivePipelineVersionId = pActivePipelineVersionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return this.mDescription;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	/**
	 * Named getIsActive rather than isActive, so JavaBeans introspection exposes the property as
	 * isActive and a boolean default of false is reported on a new object.
	 */
	public boolean getIsActive() {
		return this.mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public String getName() {
		return this.mName;
	}

	public void setName(String pName) {
		this.mName = pName;
	}

	/**
	 * READ_ONLY marks the audit properties as output-only in the OpenAPI schema, while the setters
	 * below still allow server code to populate them.
	 */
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

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return this.mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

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
