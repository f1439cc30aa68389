/*
 * Exposes deletion of one record by its primary key as a GraphQL mutation. Its single required id
 * argument and its result both use the scalar key type given to the constructor. runDataFetcher
 * reads the id and passes it unchanged to the DeleteMutationFetcher. No input object is
 * registered, so constructing it leaves the schema registry untouched.
 */
package jaltenix.fd.model2.graphql.schema.mutation;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model2.graphql.interfaces.DeleteMutationFetcher;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;

import java.util.Arrays;
import java.util.List;

public class DeleteMutation<K> extends Mutation {

    private String mGraphKey;
    private GraphQLNamedOutputType mDataObject;
    private DeleteMutationFetcher mDeleteFetcher;
    private GraphQLScalarType mPrimaryKeyGraphType;

    public DeleteMutation(String pGraphKey, GraphQLNamedOutputType pDataObject, DeleteMutationFetcher pDeleteFetcher, GraphQLScalarType pPrimaryKeyGraphType) {
        mGraphKey = pGraphKey;
        mDeleteFetcher = pDeleteFetcher;
        mDataObject = pDataObject;
        mPrimaryKeyGraphType = pPrimaryKeyGraphType;
    }

    @Override
    public String getName() {
        // Example: a graph key of orderItem yields deleteOrderItem.
        return String.format("delete%s", CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, mGraphKey));
    }

    @Override
    public String getDescription() {
        return String.format("Deletes a(n) %s record", mDataObject.getName());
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
        // The field is typed as the key scalar rather than the record type, so clients receive a
        // scalar value and cannot select record fields.
        return mPrimaryKeyGraphType;
    }

    @Override
    public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // The cast to K is unchecked; id holds whatever the scalar's input coercion produced for
        // the argument.
        K id = pDataFetchingEnvironment.getArgument("id");
        return mDeleteFetcher.get(id);
    }
}
