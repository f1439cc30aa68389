package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represnets a WebhookProvider Property.
 */
public class WebhookProviderPropertiesDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; altering it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1157354903587977936L;
	private Long mWebhookPropertyId;
	/**
	 * Boxed and nullable in GraphQL, so a property can exist without a credential.
	 */
	private Long mCredentialId;
	/**
	 * Primitive, so it defaults to false and can never be null.
	 */
	private boolean mIsEncrypted;
	private String mName;
	private Long mProviderId;
	/**
	 * Nullable in GraphQL; a property may have a name but no value.
	 */
	private String mValue;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	/**
	 * Returns the id.
	 * 
	 * @return the value
	 */
	public Long getWebhookPropertyId() {
		return mWebhookPropertyId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param pWebhookPropertyId value to set
	 */
	public void setWebhookPropertyId(final Long pWebhookPropertyId) {
		mWebhookPropertyId = pWebhookPropertyId;
	}

	/**
	 * Returns the credentialId.
	 * 
	 * @return the value
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getCredentialId() {
		// Null when no credential is attached.
		return mCredentialId;
	}

	/**
	 * Sets the credentialId.
	 * 
	 * @param pCredentialId value to set
	 */
	public void setCredentialId(final Long pCredentialId) {
		mCredentialId = pCredentialId;
	}

	/**
	 * Returns the isEncrypted.
	 * 
	 * @return the value
	 */
	public boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	/**
	 * Sets the isEncrypted.
	 * 
	 * @param pIsEncrypted value to set
	 */
	public void setIsEncrypted(final boolean pIsEncrypted) {
		mIsEncrypted = pIsEncrypted;
	}

	/**
	 * Returns the name.
	 * 
	 * @return the value
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Sets the name.
	 * 
	 * @param pName value to set
	 */
	public void setName(final String pName) {
		mName = pName;
	}

	/**
	 * Returns the providerId.
	 * 
	 * @return the value
	 */
	public Long getProviderId() {
		return mProviderId;
	}

	/**
	 * Sets the providerId.
	 * 
	 * @param pProviderId value to set
	 */
	public void setProviderId(final Long pProviderId) {
		mProviderId = pProviderId;
	}

	/**
	 * Returns the value.
	 * 
	 * @return the value
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getValue() {
		// Returned exactly as stored; nothing here converts it based on the encrypted flag.
		return mValue;
	}

	/**
	 * Sets the value.
	 * 
	 * @param pValue value to set
	 */
	public void setValue(final String pValue) {
		mValue = pValue;
	}

	/**
	 * Returns the createdOn.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		// Read-only in the OpenAPI schema; the public setter is for filling from storage.
		return mCreatedOn;
	}

	/**
	 * Sets the createdOn.
	 * 
	 * @param pCreatedOn value to set
	 */
	public void setCreatedOn(final Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	/**
	 * Returns the createdBy.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	/**
	 * Sets the createdBy.
	 * 
	 * @param pCreatedBy value to set
	 */
	public void setCreatedBy(final String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Returns the updatedOn.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	/**
	 * Sets the updatedOn.
	 * 
	 * @param pUpdatedOn value to set
	 */
	public void setUpdatedOn(final Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * Returns the updatedBy.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	/**
	 * Sets the updatedBy.
	 * 
	 * @param pUpdatedBy value to set
	 */
	public void setUpdatedBy(final String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Returns the versionNumber.
	 * 
	 * @return the value
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		// Nullable in GraphQL because a new property has no version yet.
		return mVersionNumber;
	}

	/**
	 * Sets the versionNumber.
	 * 
	 * @param pVersionNumber value to set
	 */
	public void setVersionNumber(final Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
}
