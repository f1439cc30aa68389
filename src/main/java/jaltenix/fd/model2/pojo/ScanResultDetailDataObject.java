/*
 * Links one scan result to one scan detail by their ids and adds creation audit fields.
 * getScanDetail turns the stored detail id into the full ScanDetailDataObject through the loader
 * keyed by ScanDetailGraph, and getCreatedByUser does the same for the creator name through
 * usersByName. Because both go through DataLoaders, lookups for many links resolved in one request
 * can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.scan.ScanDetailGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ScanResultDetailDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 2939402430484902912L;

	/**
	 * The key that getScanDetail passes to its loader.
	 */
	private Long mScanDetailId;
	
	private Long mScanResultId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	
	public Long getScanDetailId() {
		return mScanDetailId;
	}
	public void setScanDetailId(Long pScanResultDetailId) {
		mScanDetailId = pScanResultDetailId;
	}
	public Long getScanResultId() {
		return mScanResultId;
	}
	public void setScanResultId(Long pScanResultId) {
		mScanResultId = pScanResultId;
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
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment)
	{
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}
	
	/**
	 * The loader must be registered under ScanDetailGraph's graph key for the request, and the
	 * future completes when that loader dispatches its batch.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ScanDetailDataObject> getScanDetail(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		DataLoader<Long, ScanDetailDataObject> loader = pDataFetchingEnvironment.getDataLoader(ScanDetailGraph.singleton().getGraphKey());
		return loader.load(getScanDetailId(), pDataFetchingEnvironment);
	}
}
