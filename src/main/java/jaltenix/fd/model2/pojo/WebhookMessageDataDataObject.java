/*
 * Holds one row of webhook message payload text with its sequence number, a webhook message id and
 * audit columns. Values go in and out through plain setters and getters with no checks, and every
 * field starts null. The four audit getters are marked read-only in the OpenAPI schema, which
 * presents them as response-only, while the public setters still let server code fill them.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data Transfer Object for WebhookMessageData
 */
public class WebhookMessageDataDataObject extends FlexDataObject {

	/* Generated */
	private static final long serialVersionUID = 6069470969871294168L;


	private Long mWebhookMessageDataId;
	
	private String mPayloadText;
	
	/**
	 * Integer, so an unset sequence number is null, not zero; nothing here enforces uniqueness or
	 * order among rows that share a webhook message id.
	 */
	private Integer mSequenceNumber;
	
	private Long mWebhookMessageId;

	private Timestamp mCreatedOn;
	
	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;
	
	private String mUpdatedBy;
	
	private Integer mVersionNumber;
	
	
	
	public Long getWebhookMessageDataId() {
		return mWebhookMessageDataId;
	}
	
	public void setWebhookMessageDataId(Long pWebhookMessageDataId) {
		mWebhookMessageDataId = pWebhookMessageDataId;
	}
	
	public String getPayloadText() {
		return mPayloadText;
	}
	
	public void setPayloadText(String pPayloadText) {
		mPayloadText = pPayloadText;
	}
	
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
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
	
	/**
	 * Marked nullable in the GraphQL query metadata, matching the Integer field, which is null
	 * until set.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	
}
