/*
 * Holds one piece of template data with a sequence number and a template id, as a mutable bean
 * that has a getter and setter per field. It does nothing beyond assignment: there is no
 * validation. Nothing here enforces ordering or uniqueness of sequence numbers within a template.
 * The created and updated time and user getters are marked read-only for the OpenAPI schema, so
 * generated API documents present them as response-only properties. Their setters stay public, so
 * code can still fill them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TemplateDataDataObject extends FlexDataObject {
	/**
	 * Fixed serialization id; altering it breaks deserialization of instances serialized before
	 * the change.
	 */
	private static final long serialVersionUID = -8669416864636926585L;

	private Long mTemplateDataId;

	private Integer mSequenceNumber;

	private String mTemplateData;

	private Long mTemplateId;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	public Long getTemplateDataId() {
		return mTemplateDataId;

	}

	public void setTemplateDataId(Long pTemplateDataId) {
		this.mTemplateDataId = pTemplateDataId;
	}

	/**
	 * Integer wrapper, so it reads null until set, and negative or repeated values are accepted
	 * unchanged.
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	public String getTemplateData() {
		return mTemplateData;
	}

	public void setTemplateData(String pTemplateData) {
		this.mTemplateData = pTemplateData;
	}

	public Long getTemplateId() {
		return mTemplateId;
	}

	public void setTemplateId(Long pTemplateId) {
		this.mTemplateId = pTemplateId;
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
	 * Integer, so an unset version returns null rather than zero. It is the only getter in this
	 * class that carries the nullable flag of GraphQueryFieldMeta.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
