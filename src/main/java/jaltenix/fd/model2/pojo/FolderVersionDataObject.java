/*
 * Holds one folder version record as mutable bean properties: ids, a version name, an active flag,
 * an artifacts-purged string and audit fields. Every getter returns its field as stored, and every
 * setter overwrites it with no checks. Every field except the primitive active flag can therefore
 * be null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FolderVersionDataObject extends FlexDataObject {

	/**
	 * Fixed serialization version. Changing it makes data serialized with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8645876189242342960L;

	private Long mFolderVersionId;
	private String mArtifactsPurged;
	private Long mFolderId;
	private String mFolderVersionName;
	/**
	 * This field is a primitive boolean, so a new instance reports false until setIsActive is
	 * called, while every other field starts null.
	 */
	private boolean mIsActive;

	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getFolderVersionId() {
		return mFolderVersionId;
	}

	public void setFolderVersionId(Long pFolderVersionId) {
		this.mFolderVersionId = pFolderVersionId;
	}

	/**
	 * This getter is flagged nullable in the GraphQL query metadata, as is getVersionNumber. The
	 * id, folder id, name and active flag getters carry no such flag.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getArtifactsPurged() {
		return mArtifactsPurged;
	}

	public void setArtifactsPurged(String pArtifactsPurged) {
		this.mArtifactsPurged = pArtifactsPurged;
	}

	public Long getFolderId() {
		return mFolderId;
	}

	public void setFolderId(Long pFolderId) {
		this.mFolderId = pFolderId;
	}

	public String getFolderVersionName() {
		return mFolderVersionName;
	}

	public void setFolderVersionName(String pFolderVersionName) {
		this.mFolderVersionName = pFolderVersionName;
	}

	public boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	/**
	 * READ_ONLY marks this getter and the other three audit getters as output-only in the OpenAPI
	 * schema. Their public setters still let server code fill them.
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
