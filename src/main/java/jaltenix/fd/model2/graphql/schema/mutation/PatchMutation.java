/*
 * Exposes a partial update of one record by key as a GraphQL mutation. It takes a required id and
 * a required input object and returns the record's output type. runDataFetcher converts the input
 * map into a POJO and passes the key and the POJO to an UpdateMutationFetcher, the same fetcher
 * interface UpdateMutation uses. Its fields are protected, unlike those of UpdateMutation, so
 * subclasses can reach the fetcher, the types and the POJO class.
 */
package jaltenix.fd.model2.graphql.schema.mutation;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.interfaces.UpdateMutationFetcher;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PatchMutation<K, T extends Serializable> extends Mutation {

    protected String mGraphKey;
    protected GraphQLNamedOutputType mOutputObject;
    protected GraphQLInputObjectType mInputObject;

    protected Class<T> mPojoClass;

    protected UpdateMutationFetcher<K, T> mPatchFetcher;

    private GraphQLScalarType mPrimaryKeyGraphType;

    public PatchMutation(String pGraphKey, GraphQLNamedOutputType pOutputObject, Class<T> pPojoClass, UpdateMutationFetcher<K, T> pPatchFetcher, GraphQLScalarType pPrimaryKeyGraphType) {
        mGraphKey = pGraphKey;
        mOutputObject = pOutputObject;
        mPojoClass = pPojoClass;
        mPatchFetcher = pPatchFetcher;
        // mOutputObject is read here, so it must be assigned first. The final flag is true here,
        // whereas CreateMutation and UpdateMutation pass false.
        mInputObject = SchemaUtils.registerInputObject(mOutputObject.getName(), null, pPojoClass, true);
        mPrimaryKeyGraphType = pPrimaryKeyGraphType;
    }

    @Override
    public String getName() {
        // Example: a graph key of orderItem yields patchOrderItem, next to updateOrderItem from
        // UpdateMutation for the same key.
        return String.format("patch%s", CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, mGraphKey));
    }

    @Override
    public String getDescription() {
        return String.format("Patches(partial updates) a %s record",mOutputObject.getName());
    }

    @Override
    public List<GraphQLArgument> getArgs() {
        // Arguments come in the order id, then input, and both are non-null, so a request missing
        // either fails validation before runDataFetcher.
        return Arrays.asList(
                GraphQLArgument.newArgument()
                        .name("id")
                        .type(GraphQLNonNull.nonNull(mPrimaryKeyGraphType))
                        .build(),
                GraphQLArgument.newArgument()
                        .name("input")
                        .type(GraphQLNonNull.nonNull(mInputObject))
                        .build()
        );
    }

    @Override
    public GraphQLOutputType getOutput() {
        return mOutputObject;
    }

    @Override
    public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Map<String, Object> input = pDataFetchingEnvironment.getArgument("input");
        // The cast to K is unchecked; id holds the value coerced by the primary-key scalar.
        K id = pDataFetchingEnvironment.getArgument("id");

        // The key is not put into the POJO; the fetcher receives it as a separate parameter
        // alongside the converted input.
        T pojo = ExecutionUtils.toPojo(input, mPojoClass);

        return mPatchFetcher.get(id, pojo);
    }
}
