/*
 * Holds a template's id, name, description, read-only flag and audit fields as a mutable bean
 * whose getters and setters only read and assign. The description and version number getters carry
 * the nullable flag of GraphQueryFieldMeta. The four audit getters are marked read-only for the
 * OpenAPI schema, so API documents list them in responses but not as request input.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TemplateDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 5182978102522197158L;

	private Long mTemplateId;

	private String mDescription;

	/**
	 * Primitive boolean, so a new instance reads false until setReadOnly(true) is called, and
	 * unlike the object-typed fields it can never be null. Its getter uses the get prefix rather
	 * than is.
	 */
	private boolean mReadOnly;

	private String mTemplateName;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	public Long getTemplateId() {
		return mTemplateId;
	}

	public void setTemplateId(Long pTemplateId) {
		this.mTemplateId = pTemplateId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	public boolean getReadOnly() {
		return mReadOnly;
	}

	public void setReadOnly(boolean pReadOnly) {
		this.mReadOnly = pReadOnly;
	}

	public String getTemplateName() {
		return mTemplateName;
	}

	public void setTemplateName(String pTemplateName) {
		this.mTemplateName = pTemplateName;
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
	 * Integer wrapper, so it stays null, not zero, until a version is assigned.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
