/*
 * Links a folder to a CMS configuration, with the instance and instance-level configuration ids
 * and a flag for whether the folder overrides it. Audit getters carry the OpenAPI read-only
 * marking, so schema consumers see them as output only, while their setters stay public for the
 * code that fills them.
 */
package jaltenix.fd.model2.pojo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FolderCmsConfigDataObject extends FlexDataObject {
	private static final long serialVersionUID = -960629898481134816L;

	private Long mFolderId;
	private Long mCmsConfigId;
	private Long mInstanceCmsConfigId;
	private Long mInstanceId;
	/**
	 * A primitive boolean, so it is false until set and can never be null, unlike the boxed flags
	 * on the other objects.
	 */
	private boolean mIsoverridden;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getFolderId() {
		return mFolderId;
	}
	
	public void setFolderId(Long pFolderId) {
		mFolderId = pFolderId;
	}
	
	public Long getCmsConfigId() {
		return mCmsConfigId;
	}
	public void setCmsConfigId(Long pCmsConfigId) {
		mCmsConfigId = pCmsConfigId;
	}
	public Long getInstanceCmsConfigId() {
		return mInstanceCmsConfigId;
	}
	public void setInstanceCmsConfigId(Long pInstanceCmsConfigId) {
		mInstanceCmsConfigId = pInstanceCmsConfigId;
	}
	public Long getInstanceId() {
		return mInstanceId;
	}
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}
	/**
	 * The getter is named getIsoverridden; tools that derive property names from getters will use
	 * that spelling.
	 */
	public boolean getIsoverridden() {
		return mIsoverridden;
	}
	public void setIsoverridden(boolean pIsoverridden) {
		mIsoverridden = pIsoverridden;
	}
	/**
	 * Marks createdOn as read-only in the generated OpenAPI schema; the same marking is on the
	 * three getters below it.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}
	/**
	 * Unlike the audit getters, the version number has no read-only marking, so the schema lets
	 * clients supply it.
	 */
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}	
	
}
