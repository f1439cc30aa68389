/*
 * Holds one attribute value for a project object, linking a project object id to an attribute
 * definition id. It also records encrypted, expression and modified flags, the value text, audit
 * fields and a version number. Each member is a plain field with a getter and setter. Nothing here
 * encrypts, evaluates or compares the value, so the flags only record state.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class ProjectObjectAttributeDataObject extends FlexDataObject {
	/**
	 * Java serialization checks this value on read, so changing it breaks reading instances
	 * serialized earlier.
	 */
	private static final long serialVersionUID = 1580540499717631102L;

	private Long mProjectObjectAttrId;

	/**
	 * Boolean wrappers, unlike the primitive flags in the config classes, so each is null when
	 * unset; code that unboxes them into boolean must handle null first.
	 */
	private Boolean mIsEncrypted;
	private Boolean mIsExpression;
	private Boolean mIsModified;
	private Long    mObjectAttrDefId;
	private Long    mProjectObjectId;

	/**
	 * Stored as given even when the encrypted flag is true; this class neither encrypts nor
	 * decrypts it.
	 */
	private String  mAttributeValue;

	private Timestamp mCreatedOn;
	private String    mCreatedBy;
	private Timestamp mUpdatedOn;
	private String    mUpdatedBy;
	
	
	private Integer mVersionNumber;



	
	public Long getProjectObjectAttrId() {
		return mProjectObjectAttrId;
	}

	public void setProjectObjectAttrId(Long pProjectObjectAttrId) {
		this.mProjectObjectAttrId = pProjectObjectAttrId;
	}

	public Boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	public void setIsEncrypted(Boolean pIsEncrypted) {
		this.mIsEncrypted = pIsEncrypted;
	}

	public Boolean getIsExpression() {
		return this.mIsExpression;
	}

	public void setIsExpression(Boolean pIsExpression) {
		this.mIsExpression = pIsExpression;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Boolean getIsModified() {
		return this.mIsModified;
	}

	public void setIsModified(Boolean pIsModified) {
		this.mIsModified = pIsModified;
	}
	
	public Long getObjectAttrDefId() {
		return mObjectAttrDefId;
	}

	public void setObjectAttrDefId(Long pObjectAttrDefId) {
		this.mObjectAttrDefId = pObjectAttrDefId;
	}

	public Long getProjectObjectId() {
		return mProjectObjectId;
	}

	public void setProjectObjectId(Long pProjectObjectId) {
		this.mProjectObjectId = pProjectObjectId;
	}

	
	/**
	 * The bean property name comes from the method name, attributeValue, not from the parameter
	 * name.
	 */
	public void setAttributeValue(String pProjectObjectAttrVal) {
		this.mAttributeValue = pProjectObjectAttrVal;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getAttributeValue() {
		return mAttributeValue;
	}
	
	@Schema(accessMode = AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	
	
	/**
	 * Unlike the issue-tracking config classes, the version number here is marked nullable for
	 * GraphQL field metadata.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
}
