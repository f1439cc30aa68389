/*
 * Holds one log entry carrying a webhook message id: a log date, a level, message text and audit
 * columns. Every field starts null, and each setter stores its argument unchecked. The log date is
 * its own Timestamp field, separate from the createdOn audit column, and nothing here keeps the
 * two equal.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data Transfer Object for WebhookMessageLog
 */
public class WebhookMessageLogDataObject extends FlexDataObject {

	/* Generated */
	private static final long serialVersionUID = -2746006874052741388L;


	private Long mWebhookMessageLogId;
	
	private Timestamp mLogDate;
	
	/**
	 * The level is a free-form string; this class enforces no set of accepted levels.
	 */
	private String mLogLevel;
	
	private String mLogMessage;
	
	private Long mWebhookMessageId;

	private Timestamp mCreatedOn;
	
	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;
	
	private String mUpdatedBy;
	
	private Integer mVersionNumber;
	
	
	
	public Long getWebhookMessageLogId() {
		return mWebhookMessageLogId;
	}
	
	public void setWebhookMessageLogId(Long pWebhookMessageLogId) {
		mWebhookMessageLogId = pWebhookMessageLogId;
	}
	
	public Timestamp getLogDate() {
		return mLogDate;
	}
	
	public void setLogDate(Timestamp pLogDate) {
		mLogDate = pLogDate;
	}
	
	public String getLogLevel() {
		return mLogLevel;
	}
	
	public void setLogLevel(String pLogLevel) {
		mLogLevel = pLogLevel;
	}
	
	public String getLogMessage() {
		return mLogMessage;
	}
	
	public void setLogMessage(String pLogMessage) {
		mLogMessage = pLogMessage;
	}
	
	public Long getWebhookMessageId() {
		return mWebhookMessageId;
	}
	
	public void setWebhookMessageId(Long pWebhookMessageId) {
		mWebhookMessageId = pWebhookMessageId;
	}

	
	/**
	 * READ_ONLY in the OpenAPI schema marks this as response-only, yet the public setter below
	 * still lets server code fill it.
	 */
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
	 * Flagged nullable in the GraphQL query metadata, matching the Integer field, which stays null
	 * until setVersionNumber is called.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	
}
