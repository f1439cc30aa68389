/*
 * Serves as the base for schema mutations. Subclasses supply the name, description, arguments,
 * output type and the actual work in runDataFetcher, and getDataFetcher adapts that work for
 * graphql-java. Each mutation fetch is wrapped in an AbstractAsyncSupplier and run through
 * CompletableFuture, so the engine receives a future rather than a value.
 */
package jaltenix.fd.model2.graphql.schema.mutation;

import jaltenix.fd.model2.api.internal.AbstractAsyncSupplier;
import jaltenix.fd.model2.graphql.FlexGraphQLContext;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class Mutation {

    public abstract String getName();

    public abstract String getDescription();

    public abstract List<GraphQLArgument> getArgs();

    public abstract GraphQLOutputType getOutput();

    public abstract Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment);

    public DataFetcher getDataFetcher() {
        return new DataFetcher() {
            @Override
            public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
                FlexGraphQLContext context = pDataFetchingEnvironment.getContext();
                // The request's context is captured here so the supplier carries it onto the
                // worker thread; the flag is false, whereas Query passes true.
                AbstractAsyncSupplier<Object> supplier = new AbstractAsyncSupplier<Object>(context, false) {
                    @Override
                    protected Object execute() {
                        return runDataFetcher(pDataFetchingEnvironment);
                    }
                };
                // Set before supplyAsync so the environment is already in place when a pool thread
                // starts the supplier.
                supplier.setDataFetchingEnvironment(pDataFetchingEnvironment);
                // Without an explicit executor, supplyAsync runs on the default common pool.
                return CompletableFuture.supplyAsync(supplier);
            }
        };
    }

}
