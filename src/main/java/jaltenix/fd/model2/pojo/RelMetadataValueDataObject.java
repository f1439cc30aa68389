/*
 * Stores one value for a pipeline metadata field within a release definition, tying the two IDs to
 * the value text, a sequence number, an encryption flag and audit columns. Every member is a plain
 * accessor with no checks or conversions, and nothing here transforms the value text, whatever the
 * encryption flag holds.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

/**
 * Value of a pipeline metadata field for a release definition.
 */
public class RelMetadataValueDataObject extends FlexDataObject {
	private static final long serialVersionUID = -4495523370714847527L;
	private Long mRelMetadataValueId;
	/**
	 * This primitive boolean is the only field that can never be null; it reads false on a new
	 * object until set.
	 */
	private boolean mIsEncrypted;
	private Long mPipelineMetadataId;
	private Long mRelDefinitionId;
	/**
	 * The value is held as a plain String regardless of the encryption flag.
	 */
	private String mRelMetadataValue;
	private Integer mSequenceNumber;
	private java.sql.Timestamp mCreatedOn;
	private String mCreatedBy;
	private java.sql.Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	/**
	 * The record's own ID is marked nullable = true, while the two foreign IDs below are not.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getRelMetadataValueId() {
		return mRelMetadataValueId;
	}
	public void setRelMetadataValueId(Long pRelMetadataValueId) {
		this.mRelMetadataValueId = pRelMetadataValueId;
	}
	
	
	/**
	 * The getter is named getIsEncrypted rather than isEncrypted, so JavaBeans-style introspection
	 * sees a property called isEncrypted, not encrypted.
	 */
	public boolean getIsEncrypted() {
		return mIsEncrypted;
	}
	public void setIsEncrypted(boolean pIsEncrypted) {
		this.mIsEncrypted = pIsEncrypted;
	}
	
	
	public Long getPipelineMetadataId() {
		return mPipelineMetadataId;
	}
	public void setPipelineMetadataId(Long pPipelineMetadataId) {
		this.mPipelineMetadataId = pPipelineMetadataId;
	}
	
	
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}
	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.mRelDefinitionId = pRelDefinitionId;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public String getRelMetadataValue() {
		return mRelMetadataValue;
	}
	public void setRelMetadataValue(String pRelMetadataValue) {
		this.mRelMetadataValue = pRelMetadataValue;
	}
	
	
	/**
	 * The sequence number is a boxed Integer without the nullable marker, and nothing here
	 * enforces ordering or uniqueness among the values for one definition.
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	public void setSequenceNumber(Integer pSequenceNumber) {
		this.mSequenceNumber = pSequenceNumber;
	}
	
	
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
