/*
 * Holds one function row carrying a webhook message id: its own row id, a function id, a status
 * string, an optional error message and audit columns. Every field starts null, and the setters
 * store values unchecked. The error message and version number are marked nullable in the GraphQL
 * query metadata. The four audit getters are read-only in the OpenAPI schema, yet public setters
 * remain so server code can fill them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data Transfer Object for WebhookMessageFunction
 */
public class WebhookMessageFunctionDataObject extends FlexDataObject {

	/* Generated */
	private static final long serialVersionUID = -5898441276226887073L;


	private Long mWebhookMessageFunctionId;
	
	private String mErrorMessage;
	
	private Long mFunctionId;
	
	/**
	 * Status is a plain string with no enumerated check, and nothing here ties it to whether
	 * mErrorMessage is set.
	 */
	private String mStatus;
	
	private Long mWebhookMessageId;

	private Timestamp mCreatedOn;
	
	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;
	
	private String mUpdatedBy;
	
	private Integer mVersionNumber;
	
	
	
	public Long getWebhookMessageFunctionId() {
		return mWebhookMessageFunctionId;
	}
	
	public void setWebhookMessageFunctionId(Long pWebhookMessageFunctionId) {
		mWebhookMessageFunctionId = pWebhookMessageFunctionId;
	}
	
	/**
	 * Among the descriptive fields only this one is flagged nullable, although status and function
	 * id can also be null in this object.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}
	
	public Long getFunctionId() {
		return mFunctionId;
	}
	
	public void setFunctionId(Long pFunctionId) {
		mFunctionId = pFunctionId;
	}
	
	public String getStatus() {
		return mStatus;
	}
	
	public void setStatus(String pStatus) {
		mStatus = pStatus;
	}
	
	public Long getWebhookMessageId() {
		return mWebhookMessageId;
	}
	
	public void setWebhookMessageId(Long pWebhookMessageId) {
		mWebhookMessageId = pWebhookMessageId;
	}

	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	
}
