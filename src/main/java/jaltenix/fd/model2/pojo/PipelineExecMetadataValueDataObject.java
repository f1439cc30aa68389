/*
 * Holds one stored value of an execution's metadata entry: its own id, ids linking it to an
 * execution and to a metadata entry, the value as a string, a sequence number, an encrypted flag,
 * audit stamps and a version number. Accessors only read or overwrite fields; the class never
 * encrypts or decrypts the value, so the flag records whatever the caller set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineExecMetadataValueDataObject extends FlexDataObject {

	/**
	 * Java serialization checks this value when reading a stored instance; changing it makes
	 * instances written with the old value fail to load.
	 */
	private static final long serialVersionUID = -7923792206833459820L;
	private Long mPipelineExecMetadataValId;
	/**
	 * Primitive, so it reads false until setIsEncrypted(true) is called; nothing here ties it to
	 * the content of mPipelineExecMetadata.
	 */
	private boolean mIsEncrypted;
	private Long mPipelineExecId;
	private String mPipelineExecMetadata;
	private Long mPipelineMetadataId;
	/**
	 * Wrapper Integer, null until set; no ordering or uniqueness among values is enforced by this
	 * class.
	 */
	private Integer mSequenceNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public PipelineExecMetadataValueDataObject() {
	}

	/**
	 * Unlike the id getters in the sibling classes, this id getter is marked nullable through
	 * GraphQueryFieldMeta.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getPipelineExecMetadataValId() {
		return this.mPipelineExecMetadataValId;
	}

	public void setPipelineExecMetadataValId(Long pPipelineExecMetadataValId) {
		this.mPipelineExecMetadataValId = pPipelineExecMetadataValId;
	}

	/**
	 * Named getIsEncrypted, so JavaBeans introspection exposes the property as isEncrypted.
	 */
	public boolean getIsEncrypted() {
		return this.mIsEncrypted;
	}

	public void setIsEncrypted(boolean pIsEncrypted) {
		this.mIsEncrypted = pIsEncrypted;
	}

	public Long getPipelineExecId() {
		return this.mPipelineExecId;
	}

	public void setPipelineExecId(Long pPipelineExecId) {
		this.mPipelineExecId = pPipelineExecId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPipelineExecMetadata() {
		return this.mPipelineExecMetadata;
	}

	public void setPipelineExecMetadata(String pPipelineExecMetadata) {
		this.mPipelineExecMetadata = pPipelineExecMetadata;
	}

	public Long getPipelineMetadataId() {
		return this.mPipelineMetadataId;
	}

	public void setPipelineMetadataId(Long pPipelineMetadataId) {
		this.mPipelineMetadataId = pPipelineMetadataId;
	}

	public Integer getSequenceNumber() {
		return this.mSequenceNumber;
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		this.mSequenceNumber = pSequenceNumber;
	}

	/**
	 * READ_ONLY documents the audit properties as output-only in the OpenAPI schema; the setters
	 * still let server code fill them.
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

	/**
	 * Carries no GraphQueryFieldMeta mark, unlike the version getters of the sibling classes.
	 */
	public Integer getVersionNumber() {
		return this.mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
