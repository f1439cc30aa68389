/*
 * Exposes the lookup of a single record by primary key as a GraphQL query field. The field is
 * named from the graph key, takes one required id argument and returns the item type. Rather than
 * fetching directly, it asks a DataLoader registered under the graph key, so the loader's batching
 * applies to these lookups. canUseAsync is turned off, so the loader call happens on the calling
 * thread.
 */
package jaltenix.fd.model2.graphql.schema.query;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;

import java.util.Arrays;
import java.util.List;

import org.dataloader.DataLoader;

public class ByIdQuery<K>extends Query {

    private String mGraphKey;
    private GraphQLNamedOutputType mItemType;

    private GraphQLScalarType mPrimaryKeyGraphType;

    public ByIdQuery(String pGraphKey, GraphQLNamedOutputType pItemType, GraphQLScalarType pPrimaryKeyGraphType) {
        mItemType = pItemType;
        mGraphKey = pGraphKey;
        mPrimaryKeyGraphType = pPrimaryKeyGraphType;
    }

    @Override
    public String getName() {
        // Example: a graph key of order gives orderById; unlike the mutation names, no case
        // conversion is applied.
        return String.format("%sById", mGraphKey);
    }

    @Override
    public String getDescription() {
        return String.format("Returns a(n) %s from its id", mGraphKey);
    }

    @Override
    public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
                GraphQLArgument.newArgument()
                        .name("id")
                        .type(GraphQLNonNull.nonNull(mPrimaryKeyGraphType))
                        .build()
        );
    }

    @Override
    public GraphQLOutputType getOutput() {
        return mItemType;
    }

    @Override
    public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        K id = pDataFetchingEnvironment.getArgument("id");

        // The request's loader registry must hold a loader under exactly mGraphKey.
        DataLoader<K, Object> entityLoader = pDataFetchingEnvironment.getDataLoader(mGraphKey);
        // The environment is passed as the key context, so the loader's batch function can see the
        // calling field's environment; the returned future completes when the loader dispatches.
        return entityLoader.load(id, pDataFetchingEnvironment);
    }

    @Override
    public Boolean canUseAsync() {
        return false;
    }
}
