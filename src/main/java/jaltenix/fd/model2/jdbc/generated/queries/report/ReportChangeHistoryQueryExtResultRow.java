/*
 * Adds user lookups to a change-history row: each method takes a user name from the row and queues
 * it on the environment's "usersByName" DataLoader. Each returns a future that completes with the
 * matching user once that loader dispatches its batch.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FdUserDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ReportChangeHistoryQueryExtResultRow extends ReportChangeHistoryQueryResultRow {
	
	@GraphQueryFieldMeta(skipSchema=true, nullable=true)
	public CompletableFuture<FdUserDataObject> getUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		
		// Passes the environment as the key context, so the batch loading code can see the request
		// that asked for this key.
		return loader.load(getObjectName(), pEnvironment);
    }
	
	@GraphQueryFieldMeta(skipSchema=true, nullable=true)
	public CompletableFuture<FdUserDataObject> getChangeByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		
		return loader.load(getChangeBy(), pEnvironment);
    }
}
