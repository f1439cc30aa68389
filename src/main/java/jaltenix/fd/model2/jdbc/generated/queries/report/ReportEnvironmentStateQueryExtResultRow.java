/*
 * Adds GraphQL-resolvable links to a report row. The stored user names (requester, snapshot
 * submitter, commit user) and the environment id become CompletableFutures from DataLoaders
 * fetched from the DataFetchingEnvironment, so the loader can batch lookups across rows.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ReportEnvironmentStateQueryExtResultRow extends ReportEnvironmentStateQueryResultRow {
	@GraphQueryFieldMeta(skipSchema = true, nullable=true)
	public CompletableFuture<FdUserDataObject> getRequestedByUser(DataFetchingEnvironment pEnvironment) {
		// Passes the requester name to the loader without an emptiness check, with the environment
		// as key context.
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getRequestedBy(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true, nullable=true)
	public CompletableFuture<FdUserDataObject> getSnapshotSubmittedByUser(DataFetchingEnvironment pEnvironment) {
	    // A null or empty submitter name returns null instead of a future, which the nullable
	    // field metadata allows.
	    if(FlexCommonUtils.isEmpty(getSnapshotSubmittedBy())) {
	    	return null;
	    }
	    
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getSnapshotSubmittedBy(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true, nullable=true)
	public CompletableFuture<FdUserDataObject> getFileCommittedByUser(DataFetchingEnvironment pEnvironment) {
	    if(FlexCommonUtils.isEmpty(getCommitUser())) {
	    	return null;
	    }
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCommitUser(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
		// The loader key is the row's numeric environment id, under the key name EnvironmentGraph
		// provides.
		DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
	}
}
