/*
 * Extends the plain executions row with getExecution, which resolves the row's workflow execution
 * through a GraphQL DataLoader instead of a direct query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class WorkItemExecutionsQueryExtResultRow extends WorkItemExecutionsQueryResultRow {

	private static final long serialVersionUID = 9035123990959307878L;

	/**
	 * The environment is passed to load as key context, and the future completes only when the
	 * loader dispatches its batch.
	 */
	public CompletableFuture<WorkflowExecutionDataObject> getExecution(final DataFetchingEnvironment environment) {
        // Execution loader is taken from the data loader registry
        final DataLoader<Long, WorkflowExecutionDataObject> loader = environment.<Long, WorkflowExecutionDataObject>getDataLoader("wfExecutionsById");
        // Load the execution by its id
        return loader.load( getWorkflowExecutionId(), environment);
    }
}
