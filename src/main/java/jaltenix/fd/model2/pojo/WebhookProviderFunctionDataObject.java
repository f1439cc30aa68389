package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represents a function for a WebhookProvider.
 */
public class WebhookProviderFunctionDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 6812854679331814519L;
	private Long mFunctionId;
	private String mDescription;
	/**
	 * Primitive flags start false on a new object and are never null, unlike the boxed ids.
	 */
	private boolean mIsActive;
	private boolean mIsReadonly;
	private String mName;
	/**
	 * Id of the owning provider; it must match that provider's id for the function to be found
	 * under it.
	 */
	private Long mProviderId;
	/**
	 * Stored as plain text; no format is checked here.
	 */
	private String mUri;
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
	public Long getFunctionId() {
		// Null until the function has been saved.
		return mFunctionId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param pFunctionId value to set
	 */
	public void setFunctionId(final Long pFunctionId) {
		mFunctionId = pFunctionId;
	}

	/**
	 * Returns the description.
	 * 
	 * @return the value
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		// Nullable in GraphQL; name and uri are not marked nullable in the schema.
		return mDescription;
	}

	/**
	 * Sets the description.
	 * 
	 * @param pDescription value to set
	 */
	public void setDescription(final String pDescription) {
		mDescription = pDescription;
	}

	/**
	 * Returns the isActive.
	 * 
	 * @return the value
	 */
	public boolean getIsActive() {
		return mIsActive;
	}

	/**
	 * Sets the isActive.
	 * 
	 * @param pIsActive value to set
	 */
	public void setIsActive(final boolean pIsActive) {
		mIsActive = pIsActive;
	}

	/**
	 * Returns the isReadonly.
	 * 
	 * @return the value
	 */
	public boolean getIsReadonly() {
		return mIsReadonly;
	}

	/**
	 * Sets the isReadonly.
	 * 
	 * @param pIsReadonly value to set
	 */
	public void setIsReadonly(final boolean pIsReadonly) {
		mIsReadonly = pIsReadonly;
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
	 * Returns the uri.
	 * 
	 * @return the value
	 */
	public String getUri() {
		return mUri;
	}

	/**
	 * Sets the uri.
	 * 
	 * @param pUri value to set
	 */
	public void setUri(final String pUri) {
		mUri = pUri;
	}

	/**
	 * Returns the createdOn.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		// Read-only in the OpenAPI schema, though the public setter lets the persistence layer
		// fill it.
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
		// Nullable in GraphQL because a new function has no version yet.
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
