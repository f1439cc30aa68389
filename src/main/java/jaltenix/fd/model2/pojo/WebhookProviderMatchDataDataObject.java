package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represents a script element for a WebhookProvider.
 */
public class WebhookProviderMatchDataDataObject extends FlexDataObject {

	/**
	 * Keep this serialization id stable so earlier serialized instances still read back.
	 */
	private static final long serialVersionUID = -4565801342498326157L;
	private Long mMatchDataId;
	/**
	 * Ties this script element to its provider by the provider's id.
	 */
	private Long mProviderId;
	private String mScriptText;
	/**
	 * Boxed, so an element without a set position reads as null and not zero.
	 */
	private Integer mSequenceNumber;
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
	public Long getMatchDataId() {
		return mMatchDataId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param pMatchDataId value to set
	 */
	public void setMatchDataId(final Long pMatchDataId) {
		mMatchDataId = pMatchDataId;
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
	 * Returns the scriptText.
	 * 
	 * @return the value
	 */
	public String getScriptText() {
		// Kept verbatim; this class neither validates nor runs it.
		return mScriptText;
	}

	/**
	 * Sets the scriptText.
	 * 
	 * @param pScriptText value to set
	 */
	public void setScriptText(final String pScriptText) {
		mScriptText = pScriptText;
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
		// Shown as read-only in the OpenAPI schema; the setter is for loading stored values.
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
		// Nullable in GraphQL because unsaved elements have no version.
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
