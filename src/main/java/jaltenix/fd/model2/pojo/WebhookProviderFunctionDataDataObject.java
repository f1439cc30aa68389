package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represents a function data element for a WebhookProviderFunction.
 */
public class WebhookProviderFunctionDataDataObject extends FlexDataObject {

	/**
	 * Keep this id unchanged unless the serialized form is meant to become incompatible.
	 */
	private static final long serialVersionUID = 3306486579123694126L;
	private Long mFunctionDataId;
	/**
	 * Links this row to its parent function through that function's id.
	 */
	private Long mFunctionId;
	private String mScriptText;
	/**
	 * Boxed, so null means no position was given; it is never treated as zero.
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
	public Long getFunctionDataId() {
		return mFunctionDataId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param pFunctionDataId value to set
	 */
	public void setFunctionDataId(final Long pFunctionDataId) {
		mFunctionDataId = pFunctionDataId;
	}

	/**
	 * Returns the functionId.
	 * 
	 * @return the value
	 */
	public Long getFunctionId() {
		return mFunctionId;
	}

	/**
	 * Sets the functionId.
	 * 
	 * @param pFunctionId value to set
	 */
	public void setFunctionId(final Long pFunctionId) {
		mFunctionId = pFunctionId;
	}

	/**
	 * Returns the scriptText.
	 * 
	 * @return the value
	 */
	public String getScriptText() {
		// Holds the script body as given; this class never checks or parses it.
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
		// Audit fields show as read-only in the OpenAPI schema but can still be set in code, as
		// loading from storage needs.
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
		// Nullable in GraphQL because an unsaved element carries no version.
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
