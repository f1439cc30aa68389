/*
 * Holds one attachment record as a mutable bean: an id, attachment and content types, a file id
 * and name, a note, a parent id and type, audit stamps, a version number, and a list of
 * PipelineAttachmentDataDataObject children. Every accessor reads or overwrites its field
 * directly, with no checks, copies or derived values, so callers can fill and read it in any
 * order. Getters marked GraphQueryFieldMeta(nullable = true) or Swagger Schema READ_ONLY only
 * carry metadata for outside tooling; nothing in the class enforces either mark.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;

public class PipelineAttachmentDataObject extends FlexDataObject {

	/**
	 * Java serialization compares this value when reading a stored instance, so changing it makes
	 * instances written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 4109512677307344374L;
	/**
	 * Wrapper types such as this Long stay null until their setter runs, so a newly constructed
	 * object reports null for every field here.
	 */
	private Long mPipelineAttachmentId;
	private String mAttachmentType;
	private String mContentType;
	private Long mFileId;
	private String mFileName;
	private String mNote;
	private Long mParentId;
	private String mParentType;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	/**
	 * Stays null until setPipelineAttachmentDatas is called; the constructor does not create an
	 * empty list.
	 */
	private List<PipelineAttachmentDataDataObject> mPipelineAttachmentDatas;

	public PipelineAttachmentDataObject() {
	}

	public Long getPipelineAttachmentId() {
		return this.mPipelineAttachmentId;
	}

	public void setPipelineAttachmentId(Long pPipelineAttachmentId) {
		this.mPipelineAttachmentId = pPipelineAttachmentId;
	}

	public String getAttachmentType() {
		return this.mAttachmentType;
	}

	public void setAttachmentType(String pAttachmentType) {
		this.mAttachmentType = pAttachmentType;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getContentType() {
		return this.mContentType;
	}

	public void setContentType(String pContentType) {
		this.mContentType = pContentType;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getFileId() {
		return this.mFileId;
	}

	public void setFileId(Long pFileId) {
		this.mFileId = pFileId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getFileName() {
		return this.mFileName;
	}

	public void setFileName(String pFileName) {
		this.mFileName = pFileName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getNote() {
		return this.mNote;
	}

	public void setNote(String pNote) {
		this.mNote = pNote;
	}

	public Long getParentId() {
		return this.mParentId;
	}

	public void setParentId(Long pParentId) {
		this.mParentId = pParentId;
	}

	public String getParentType() {
		return this.mParentType;
	}

	public void setParentType(String pParentType) {
		this.mParentType = pParentType;
	}

	/**
	 * READ_ONLY documents the audit properties as output-only in the generated OpenAPI schema, yet
	 * the public setters still let server code fill them.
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

	/**
	 * Keeps the caller's list reference itself, so later changes to that list, or to the one
	 * getPipelineAttachmentDatas returns, show up in this object.
	 */
	public void setPipelineAttachmentDatas(List<PipelineAttachmentDataDataObject> pPipelineAttachmentDatas) {
		this.mPipelineAttachmentDatas = pPipelineAttachmentDatas;
	}
	
	public List<PipelineAttachmentDataDataObject> getPipelineAttachmentDatas() {
		return this.mPipelineAttachmentDatas;
	}

}
