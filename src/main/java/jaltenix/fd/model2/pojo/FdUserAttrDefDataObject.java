/*
 * Describes one user attribute definition: its name, datatype, group, subtype, default value,
 * validation text and error message, the label and hint shown in the UI, three flags, and audit
 * columns. It is a plain bean in which each setter only stores its argument and each getter
 * returns it. Nothing here parses the validations string or checks the datatype. Several getters
 * carry GraphQueryFieldMeta with nullable set, and the audit getters are read-only in the OpenAPI
 * schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FdUserAttrDefDataObject extends FlexDataObject {

	private static final long serialVersionUID = -747759148499503139L;

	/**
	 * FdUserAttributeDataObject refers back to this object through the same id and loads it by
	 * that id through the "userAttributeDef" DataLoader.
	 */
	private Long mFdUserAttrDefId;
	private String mDefaultValue;
	private String mFdUserAttrDatatype;
	private String mFdUserAttrGroup;
	private String mFdUserAttrName;
	private String mFdUserAttrSubtype;
	private String mFdUserAttrValidations;
	private String mFdUserAttrValErrMsg;
	/**
	 * These three flags are primitive booleans, unlike the boxed Boolean in FdRealmDataObject and
	 * FdUserDataObject. They default to false and can never be null, so an unset flag cannot be
	 * told apart from false.
	 */
	private boolean mIsActive;
	private boolean mIsEncrypted;
	private boolean mIsVisible;
	private String mUiAttrHint;
	private String mUiAttrName;
	/**
	 * Timestamps are stored and returned as the same mutable java.sql.Timestamp instance, so a
	 * caller that changes a returned value also changes this object.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public FdUserAttrDefDataObject() {

	}

	public Long getFdUserAttrDefId() {
		return mFdUserAttrDefId;
	}

	public void setFdUserAttrDefId(Long pMFdUserAttrDefId) {
		this.mFdUserAttrDefId = pMFdUserAttrDefId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(String pMDefaultValue) {
		this.mDefaultValue = pMDefaultValue;
	}

	public String getFdUserAttrDatatype() {
		return mFdUserAttrDatatype;
	}

	public void setFdUserAttrDatatype(String pMFdUserAttrDatatype) {
		this.mFdUserAttrDatatype = pMFdUserAttrDatatype;
	}

	public String getFdUserAttrGroup() {
		return mFdUserAttrGroup;
	}

	public void setFdUserAttrGroup(String pMFdUserAttrGroup) {
		this.mFdUserAttrGroup = pMFdUserAttrGroup;
	}

	public String getFdUserAttrName() {
		return mFdUserAttrName;
	}

	public void setFdUserAttrName(String pMFdUserAttrName) {
		this.mFdUserAttrName = pMFdUserAttrName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getFdUserAttrSubtype() {
		return mFdUserAttrSubtype;
	}

	public void setFdUserAttrSubtype(String pMFdUserAttrSubtype) {
		this.mFdUserAttrSubtype = pMFdUserAttrSubtype;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getFdUserAttrValidations() {
		return mFdUserAttrValidations;
	}

	public void setFdUserAttrValidations(String pMFdUserAttrValidations) {
		this.mFdUserAttrValidations = pMFdUserAttrValidations;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getFdUserAttrValErrMsg() {
		return mFdUserAttrValErrMsg;
	}

	public void setFdUserAttrValErrMsg(String pMFdUserAttrValErrMsg) {
		this.mFdUserAttrValErrMsg = pMFdUserAttrValErrMsg;
	}

	/**
	 * This getter uses a get prefix rather than is, so bean tools see a property named isActive;
	 * renaming the method would change that property name.
	 */
	public boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(boolean pMIsActive) {
		this.mIsActive = pMIsActive;
	}

	public boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	public void setIsEncrypted(boolean pMIsEncrypted) {
		this.mIsEncrypted = pMIsEncrypted;
	}

	public boolean getIsVisible() {
		return mIsVisible;
	}

	public void setIsVisible(boolean pMIsVisible) {
		this.mIsVisible = pMIsVisible;
	}

	public String getUiAttrHint() {
		return mUiAttrHint;
	}

	public void setUiAttrHint(String pMUiAttrHint) {
		this.mUiAttrHint = pMUiAttrHint;
	}

	public String getUiAttrName() {
		return mUiAttrName;
	}

	public void setUiAttrName(String pMUiAttrName) {
		this.mUiAttrName = pMUiAttrName;
	}

	/**
	 * READ_ONLY marks the audit values as response-only for OpenAPI clients, while the public
	 * setters still let server code fill them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pMCreatedOn) {
		this.mCreatedOn = pMCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pMCreatedBy) {
		this.mCreatedBy = pMCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pMUpdatedOn) {
		this.mUpdatedOn = pMUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pMUpdatedBy) {
		this.mUpdatedBy = pMUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pMVersionNumber) {
		this.mVersionNumber = pMVersionNumber;
	}

	
}
