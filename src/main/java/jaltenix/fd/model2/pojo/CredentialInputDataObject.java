/*
 * Holds one input value of a credential as plain properties: getters return what the setters
 * stored, unchanged, and the value string is kept as given whether or not it is flagged as
 * encrypted. Apart from the encryption flag, every field is a reference type and starts null.
 */
package jaltenix.fd.model2.pojo;

import java.sql.Timestamp;

/**
 * One input value of a credential for an input definition of its credential store; an encrypted
 * value is shown masked.
 */
public class CredentialInputDataObject extends FlexDataObject {

	private static final long serialVersionUID = 1L;

	private Long mCredentialInputId;
	/**
	 * The owning credential is referenced only by its numeric id, with no link to a
	 * CredentialDataObject instance.
	 */
	private Long mCredentialId;
	private Long mCredentialStoreInputDefId;
	private String mInputValue;
	/**
	 * A primitive boolean, unlike the Boolean flags of the sibling classes: it starts false and
	 * can never be null, so an input never flagged reads as not encrypted.
	 */
	private boolean mIsEncrypted;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public CredentialInputDataObject() {
	}

	public Long getCredentialInputId() {
		return mCredentialInputId;
	}

	public void setCredentialInputId(Long pCredentialInputId) {
		mCredentialInputId = pCredentialInputId;
	}

	public Long getCredentialId() {
		return mCredentialId;
	}

	public void setCredentialId(Long pCredentialId) {
		mCredentialId = pCredentialId;
	}

	public Long getCredentialStoreInputDefId() {
		return mCredentialStoreInputDefId;
	}

	public void setCredentialStoreInputDefId(Long pCredentialStoreInputDefId) {
		mCredentialStoreInputDefId = pCredentialStoreInputDefId;
	}

	public String getInputValue() {
		return mInputValue;
	}

	/**
	 * Stores the string as given; nothing here encrypts, decrypts or masks it.
	 */
	public void setInputValue(String pInputValue) {
		mInputValue = pInputValue;
	}

	public boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	public void setIsEncrypted(boolean pIsEncrypted) {
		mIsEncrypted = pIsEncrypted;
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

}
