package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represnets a Webhook Provider.
 */
public class WebhookProviderDataObject extends FlexDataObject {

	/**
	 * The serialization id stays fixed so stored or sent instances still deserialize; change it
	 * only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 564894851036519059L;
	private Long mProviderId;
	private String mDescription;
	/**
	 * Primitive flags default to false on a new instance, so a provider is inactive and editable
	 * until set otherwise; they can never be null.
	 */
	private boolean mIsActive;
	private boolean mIsReadonly;
	private String mName;
	/**
	 * Boxed so that an unset sequence stays null instead of reading as zero.
	 */
	private Integer mSequenceNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Null until the object has been persisted; the GraphQL schema marks it nullable for that
	 * reason.
	 */
	private Integer mVersionNumber;

	/**
	 * Returns the id.
	 * 
	 * @return the value
	 */
	public Long getProviderId() {
		// May be null on a provider that has not been saved yet.
		return mProviderId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param pProviderId value to set
	 */
	public void setProviderId(final Long pProviderId) {
		mProviderId = pProviderId;
	}

	/**
	 * Returns the description.
	 * 
	 * @return the value
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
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
	 * Returns the sequenceNumber.
	 * 
	 * @return the value
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	/**
	 * Sets the sequenceNumber.
	 * 
	 * @param pSequenceNumber value to set
	 */
	public void setSequenceNumber(final Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	/**
	 * Returns the createdOn.
	 * 
	 * @return the value
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		// Marked read-only in the OpenAPI schema; the setter stays public so the persistence layer
		// can fill the audit fields.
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
		// Nullable in GraphQL because a new provider has no version yet.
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
