/*
 * Serves as the base for schema query fields. Subclasses supply the name, description, arguments,
 * output type and runDataFetcher, and getDataFetcher adapts them to graphql-java. By default each
 * fetch runs on the default async pool through an AbstractAsyncSupplier that carries the request
 * context. A subclass whose canUseAsync returns false has its fetch run directly on the calling
 * thread instead.
 */
package jaltenix.fd.model2.graphql.schema.query;

import jaltenix.fd.model2.api.internal.AbstractAsyncSupplier;
import jaltenix.fd.model2.graphql.FlexGraphQLContext;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class Query {
    public abstract String getName();
    public abstract String getDescription();
    public abstract List<GraphQLArgument> getArgs();
    public abstract GraphQLOutputType getOutput();

    /**
     * ByIdQuery overrides this to return false, so that its DataLoader call is made on the calling
     * thread.
     */
    public Boolean canUseAsync () {
        return true;
    }

    public abstract Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment);

    public DataFetcher getDataFetcher() {
        return new DataFetcher() {
            @Override
            public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
                if (canUseAsync()) {
                    FlexGraphQLContext context = pDataFetchingEnvironment.getContext();
                    // The flag is true here, whereas Mutation's data fetcher passes false; the
                    // context comes from the current environment so it travels to the pool thread.
                    AbstractAsyncSupplier<Object> supp = new AbstractAsyncSupplier<Object>(context, true) {
                        @Override
                        protected Object execute() {
                            return runDataFetcher(pDataFetchingEnvironment);
                        }
                    };
                    // Set before supplyAsync so the environment is already in place when execute
                    // runs.
                    supp.setDataFetchingEnvironment(pDataFetchingEnvironment);
                    return CompletableFuture.supplyAsync(supp);
                } else {
                    // Whatever runDataFetcher returns, including a future, goes back to the engine
                    // unchanged.
                    return runDataFetcher(pDataFetchingEnvironment);
                }
            }
        };
    }
}
