/*
 * Holds one credential record as plain properties with no logic of its own: each getter returns
 * exactly what its setter last stored, with no checks, defaults or copying. The no-argument
 * constructor sets nothing, so every field starts null, including the boxed flag and the input
 * list, and callers must handle null for anything not yet filled in. The credential's inputs
 * travel with it through the list field.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.CredentialScopeEnum;

import java.sql.Timestamp;
import java.util.List;

/**
 * A credential: its name, scope (property or endpoint), the credential store that holds it, its
 * inputs for that store, and the values used to test it.
 */
public class CredentialDataObject extends FlexDataObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a record that has not been given an id reads back as null rather than 0.
	 */
	private Long mCredentialId;
	private String mCredentialName;
	/**
	 * Typed as CredentialScopeEnum, so only that enum's constants or null can be stored here.
	 */
	private CredentialScopeEnum mCredentialScope;
	private Long mCredentialStoreId;
	/**
	 * A Boolean, not a boolean: besides true and false it can be null, so unboxing it unchecked,
	 * as in if (c.getIsActive()), throws NullPointerException on a record where it was never set.
	 */
	private Boolean mIsActive;
	private String mTestConnectionType;
	/**
	 * The five test key ids and five test values are separate numbered fields with no array or
	 * count behind them; setting slot 3 leaves slots 1, 2, 4 and 5 as they were, and an unused
	 * slot is simply null.
	 */
	private Long mTestPropertyKeyDefId1;
	private Long mTestPropertyKeyDefId2;
	private Long mTestPropertyKeyDefId3;
	private Long mTestPropertyKeyDefId4;
	private Long mTestPropertyKeyDefId5;
	private String mTestValue1;
	private String mTestValue2;
	private String mTestValue3;
	private String mTestValue4;
	private String mTestValue5;
	/**
	 * The audit fields are only carried; no setter in this class updates them when another field
	 * changes.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Integer, so an unset version reads back as null.
	 */
	private Integer mVersionNumber;
	/**
	 * Not created by the constructor, so getCredentialInputs returns null until
	 * setCredentialInputs is called.
	 */
	private List<CredentialInputDataObject> mCredentialInputs;

	public CredentialDataObject() {
	}

	public Long getCredentialId() {
		return mCredentialId;
	}

	public void setCredentialId(Long pCredentialId) {
		mCredentialId = pCredentialId;
	}

	public String getCredentialName() {
		return mCredentialName;
	}

	public void setCredentialName(String pCredentialName) {
		mCredentialName = pCredentialName;
	}

	public CredentialScopeEnum getCredentialScope() {
		return mCredentialScope;
	}

	public void setCredentialScope(CredentialScopeEnum pCredentialScope) {
		mCredentialScope = pCredentialScope;
	}

	public Long getCredentialStoreId() {
		return mCredentialStoreId;
	}

	public void setCredentialStoreId(Long pCredentialStoreId) {
		mCredentialStoreId = pCredentialStoreId;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public String getTestConnectionType() {
		return mTestConnectionType;
	}

	public void setTestConnectionType(String pTestConnectionType) {
		mTestConnectionType = pTestConnectionType;
	}

	public Long getTestPropertyKeyDefId1() {
		return mTestPropertyKeyDefId1;
	}

	public void setTestPropertyKeyDefId1(Long pTestPropertyKeyDefId1) {
		mTestPropertyKeyDefId1 = pTestPropertyKeyDefId1;
	}

	public Long getTestPropertyKeyDefId2() {
		return mTestPropertyKeyDefId2;
	}

	public void setTestPropertyKeyDefId2(Long pTestPropertyKeyDefId2) {
		mTestPropertyKeyDefId2 = pTestPropertyKeyDefId2;
	}

	public Long getTestPropertyKeyDefId3() {
		return mTestPropertyKeyDefId3;
	}

	public void setTestPropertyKeyDefId3(Long pTestPropertyKeyDefId3) {
		mTestPropertyKeyDefId3 = pTestPropertyKeyDefId3;
	}

	public Long getTestPropertyKeyDefId4() {
		return mTestPropertyKeyDefId4;
	}

	public void setTestPropertyKeyDefId4(Long pTestPropertyKeyDefId4) {
		mTestPropertyKeyDefId4 = pTestPropertyKeyDefId4;
	}

	public Long getTestPropertyKeyDefId5() {
		return mTestPropertyKeyDefId5;
	}

	public void setTestPropertyKeyDefId5(Long pTestPropertyKeyDefId5) {
		mTestPropertyKeyDefId5 = pTestPropertyKeyDefId5;
	}

	public String getTestValue1() {
		return mTestValue1;
	}

	public void setTestValue1(String pTestValue1) {
		mTestValue1 = pTestValue1;
	}

	public String getTestValue2() {
		return mTestValue2;
	}

	public void setTestValue2(String pTestValue2) {
		mTestValue2 = pTestValue2;
	}

	public String getTestValue3() {
		return mTestValue3;
	}

	public void setTestValue3(String pTestValue3) {
		mTestValue3 = pTestValue3;
	}

	public String getTestValue4() {
		return mTestValue4;
	}

	public void setTestValue4(String pTestValue4) {
		mTestValue4 = pTestValue4;
	}

	public String getTestValue5() {
		return mTestValue5;
	}

	public void setTestValue5(String pTestValue5) {
		mTestValue5 = pTestValue5;
	}

	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	public List<CredentialInputDataObject> getCredentialInputs() {
		return mCredentialInputs;
	}

	/**
	 * Stores the caller's list itself, not a copy: adding to or removing from that list afterwards
	 * changes what getCredentialInputs returns, and the getter hands out that same object.
	 */
	public void setCredentialInputs(List<CredentialInputDataObject> pCredentialInputs) {
		mCredentialInputs = pCredentialInputs;
	}

}
