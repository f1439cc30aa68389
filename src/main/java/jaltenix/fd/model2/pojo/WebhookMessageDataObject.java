/*
 * Holds a webhook message record: its incoming URI, its header, query-parameter and
 * additional-property maps, message and payload strings, provider id, status and audit columns. It
 * also holds lists of WebhookMessageFunctionDataObject and WebhookMessageLogDataObject rows. The
 * three maps start as empty insertion-ordered maps, while both lists start null, so readers must
 * null-check the lists; the maps are null only if a setter put null there. Getters return the live
 * collections, and no setter copies or validates its argument.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data Transfer Object for WebhookMessage
 */
public class WebhookMessageDataObject extends FlexDataObject {

	/* Generated */
	private static final long serialVersionUID = 4723461224066238048L;


	private Long mWebhookMessageId;
	
	/**
	 * LinkedHashMap keeps insertion order, so iteration replays entries as they were put; putting
	 * b then a yields b, a.
	 */
	private Map<String,String> mAdditionalProperties = new LinkedHashMap<>();
	
	private Map<String,String> mHeaders = new LinkedHashMap<>();
	
	private String mIncomingUri;
	
	private String mMessage;
	
	private Long mProviderId;
	
	private Map<String,String> mQueryParams = new LinkedHashMap<>();
	
	/**
	 * A free-form string; this class enforces no set of allowed values.
	 */
	private String mStatus;

	private Timestamp mCreatedOn;
	
	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;
	
	private String mUpdatedBy;
	
	private Integer mVersionNumber;
	
	/**
	 * Unlike the maps, the child lists are not pre-allocated and remain null until a setter
	 * supplies one.
	 */
	private List<WebhookMessageFunctionDataObject> mWebhookMessageFunctions;
	
	private List<WebhookMessageLogDataObject> mWebhookMessageLogs;
	
	/**
	 * Kept separately from mMessage; this class never derives one from the other.
	 */
	private String mPayload;
	
	
	
	public Long getWebhookMessageId() {
		return mWebhookMessageId;
	}
	
	public void setWebhookMessageId(Long pWebhookMessageId) {
		mWebhookMessageId = pWebhookMessageId;
	}
	
	/**
	 * Returns the stored map itself, not a copy, so a caller's put or remove is seen by every
	 * later reader of this object.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Map<String, String> getAdditionalProperties() {
		return mAdditionalProperties;
	}

	/**
	 * Replaces the map reference outright; passing null undoes the empty default, and later
	 * getAdditionalProperties calls then return null.
	 */
	public void setAdditionalProperties(Map<String, String> pAdditionalProperties) {
		mAdditionalProperties = pAdditionalProperties;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Map<String, String> getHeaders() {
		return mHeaders;
	}

	public void setHeaders(Map<String, String> pHeaders) {
		mHeaders = pHeaders;
	}
	
	public String getIncomingUri() {
		return mIncomingUri;
	}
	
	public void setIncomingUri(String pIncomingUri) {
		mIncomingUri = pIncomingUri;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getMessage() {
		return mMessage;
	}
	
	public void setMessage(String pMessage) {
		mMessage = pMessage;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getProviderId() {
		return mProviderId;
	}
	
	public void setProviderId(Long pProviderId) {
		mProviderId = pProviderId;
	}
	
	
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Map<String, String> getQueryParams() {
		return mQueryParams;
	}

	public void setQueryParams(Map<String, String> pQueryParams) {
		mQueryParams = pQueryParams;
	}
	
	
	public String getStatus() {
		return mStatus;
	}
	
	public void setStatus(String pStatus) {
		mStatus = pStatus;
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

	public void setWebhookMessageFunctions(List<WebhookMessageFunctionDataObject> pWebhookMessageFunctions) {
		mWebhookMessageFunctions = pWebhookMessageFunctions;
	}
	
	public List<WebhookMessageFunctionDataObject> getWebhookMessageFunctions() {
		return mWebhookMessageFunctions;
	}
	
	public void setWebhookMessageLogs(List<WebhookMessageLogDataObject> pWebhookMessageLogs) {
		mWebhookMessageLogs = pWebhookMessageLogs;
	}
	
	public List<WebhookMessageLogDataObject> getWebhookMessageLogs() {
		return mWebhookMessageLogs;
	}
	
	public void setPayload(String pPayload) {
		mPayload = pPayload;
	}
	
	public String getPayload() {
		return mPayload ;
	}
	
	
}
