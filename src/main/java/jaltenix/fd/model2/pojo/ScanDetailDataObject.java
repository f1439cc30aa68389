/*
 * Holds one scan detail finding: its ids, rule set, rule and rule URL, message, component,
 * severity and creation audit fields, each stored as given by a plain setter. Several getters
 * carry nullable GraphQL query metadata, and the creation getters are read-only in OpenAPI.
 * getCreatedByUser turns the stored creator name into a user object through a GraphQL DataLoader,
 * so lookups for many details resolved in one request can be batched together.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ScanDetailDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -431743337104752619L;

	private Long mScanDetailId;
	private String mExtScanDetailId;
	private String mScanRuleSet;
	private String mScanRuleUrl;
	private String mMessage;
	private String mScanComponent;
	private String mScanRule;
	private String mSeverity;
	private Timestamp mCreatedOn;
	private String mCreatedBy;

	public void setScanRuleSet(String pScanRuleSet) {
		this.mScanRuleSet = pScanRuleSet;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getScanRuleSet() {
		return mScanRuleSet;
	}
	
	public void setScanRuleUrl(String pScanRuleUrl) {
		this.mScanRuleUrl = pScanRuleUrl;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getScanRuleUrl() {
		return mScanRuleUrl;
	}
	
	public Long getScanDetailId() {
		return mScanDetailId;
	}
	/**
	 * Although the parameter is named pScanResultDetailId, the value is stored in mScanDetailId
	 * and read back by getScanDetailId.
	 */
	public void setScanDetailId(Long pScanResultDetailId) {
		mScanDetailId = pScanResultDetailId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getExtScanDetailId() {
		return mExtScanDetailId;
	}
	public void setExtScanDetailId(String pExtScanDetailId) {
		mExtScanDetailId = pExtScanDetailId;
	}
	
	public String getMessage() {
		return mMessage;
	}
	public void setMessage(String pMessage) {
		mMessage = pMessage;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getScanComponent() {
		return mScanComponent;
	}
	public void setScanComponent(String pScanComponent) {
		mScanComponent = pScanComponent;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getScanRule() {
		return mScanRule;
	}
	public void setScanRule(String pScanRule) {
		mScanRule = pScanRule;
	}

	public String getSeverity() {
		return mSeverity;
	}
	public void setSeverity(String pSeverity) {
		mSeverity = pSeverity;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
	
	/**
	 * Fetches the DataLoader registered under usersByName, which must exist for the current
	 * request, and queues getCreatedBy() as its key; the future completes only when the loader
	 * dispatches its batch. The environment is passed as the key context, so the batch function
	 * can see it.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment)
	{
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}
}
