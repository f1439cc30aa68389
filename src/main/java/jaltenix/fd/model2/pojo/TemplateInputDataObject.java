/*
 * Holds one named, typed input with the id of a template, as a mutable bean with a getter and
 * setter per field. Input name and type are free strings with no check of allowed values. The four
 * audit getters are marked read-only for the OpenAPI schema, and the version number getter carries
 * the nullable flag of GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class TemplateInputDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; altering it breaks deserialization of instances stored with the old
	 * value.
	 */
	private static final long serialVersionUID = 6788600732724554798L;

	private Long mTemplateInputId;

	private String mInputName;

	/**
	 * Any string is accepted here, null included; nothing in this class restricts it to a fixed
	 * set of types.
	 */
	private String mInputType;

	private Long mTemplateId;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	public Long getTemplateInputId() {
		return mTemplateInputId;

	}

	public void setTemplateInputId(Long pTemplateInputId) {
		this.mTemplateInputId = pTemplateInputId;
	}

	public String getInputName() {
		return mInputName;
	}

	public void setInputName(String pInputName) {
		this.mInputName = pInputName;
	}

	public String getInputType() {
		return mInputType;
	}

	public void setInputType(String pInputType) {
		this.mInputType = pInputType;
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
