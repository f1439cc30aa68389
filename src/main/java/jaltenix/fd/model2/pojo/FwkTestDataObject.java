/*
 * Holds one framework test record as mutable bean properties: id, code, name, description, active
 * flag, sort number, an API text string and audit fields. Getters return the stored values and
 * setters overwrite them without any checks. Every field is an object type, so each starts null
 * and may stay null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FwkTestDataObject extends FlexDataObject {

	private static final long serialVersionUID = -1214637828849258738L;

	private Long mFwkTestId;
	private String mDescription;
	private String mFwkTestCode;
	private String mFwkTestName;
	/**
	 * The active flag is a boxed Boolean, so getIsActive can return null. A caller that unboxes
	 * the result into a boolean gets a NullPointerException in that case.
	 */
	private Boolean mIsActive;
	/**
	 * The sort number is null until set, and no default value is assigned here, so any ordering by
	 * it has to handle null.
	 */
	private Integer mSortNumber;
	private String mApiText;

	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getFwkTestId() {
		return mFwkTestId;
	}

	public void setFwkTestId(Long pFwkTestId) {
		this.mFwkTestId = pFwkTestId;
	}

	/**
	 * This getter is flagged nullable in the query metadata, like getVersionNumber and getApiText.
	 * The code, name, active flag and sort number getters are not flagged.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	public String getFwkTestCode() {
		return mFwkTestCode;
	}

	public void setFwkTestCode(String pFwkTestCode) {
		this.mFwkTestCode = pFwkTestCode;
	}

	public String getFwkTestName() {
		return mFwkTestName;
	}

	public void setFwkTestName(String pFwkTestName) {
		this.mFwkTestName = pFwkTestName;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public Integer getSortNumber() {
		return mSortNumber;
	}

	public void setSortNumber(Integer pSortNumber) {
		this.mSortNumber = pSortNumber;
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

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

	public void setApiText(String pApiText) {
		this.mApiText = pApiText;
	}

	/**
	 * The API text getter is nullable in the query metadata and has no READ_ONLY schema mark.
	 * Unlike the audit fields, it is therefore documented as writable.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getApiText() {
		return mApiText;
	}
}
