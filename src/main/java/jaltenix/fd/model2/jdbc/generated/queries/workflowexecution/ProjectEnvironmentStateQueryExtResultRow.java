/*
 * Extends the project environment state row with two resolvers that turn its stored ids into
 * deferred lookups through GraphQL data loaders, fetching the referenced execution and environment
 * by key.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.ExecutionGraph;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryExtResultRow;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ProjectEnvironmentStateQueryExtResultRow
		extends ProjectEnvironmentStateQueryResultRow {

	@GraphQueryFieldMeta(skipSchema = true, nullable=true)
	public CompletableFuture<ProjectWorkflowRequestDisplayQueryExtResultRow> getExecution(DataFetchingEnvironment pEnvironment) {

		// The loader is looked up on each call under the execution graph's key. The row's workflow
		// execution id is the key, and the environment travels along as key context.
		DataLoader<Long, ProjectWorkflowRequestDisplayQueryExtResultRow> loader = pEnvironment.getDataLoader(ExecutionGraph.singleton().getGraphKey());
		return loader.load(getWorkflowExecutionId(), pEnvironment);

	}

	@GraphQueryFieldMeta(skipSchema = true, nullable=true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment) {

		// Same pattern as getExecution, keyed by the row's environment id under the environment
		// graph's key.
		DataLoader<Long, EnvironmentDataObject> loader = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(getEnvironmentId(), pEnvironment);

	}
}
