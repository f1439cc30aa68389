/*
 * Exposes an update of one record by key, described in the schema as a full update, as a GraphQL
 * mutation. It takes a required id and a required input object and returns the record's output
 * type. runDataFetcher converts the input map into a POJO and hands the key and the POJO to the
 * UpdateMutationFetcher, whose result becomes the field value. Its argument shape matches
 * PatchMutation's; the two differ in the registration flag for the input type and in the field
 * name prefix.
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

public class UpdateMutation<K, T extends Serializable> extends Mutation {

    private String mGraphKey;
    private GraphQLNamedOutputType mOutputObject;
    private GraphQLInputObjectType mInputObject;

    private Class<T> mPojoClass;

    private UpdateMutationFetcher<K, T> mUpdateFetcher;

    private GraphQLScalarType mPrimaryKeyGraphType;

    public UpdateMutation(String pGraphKey, GraphQLNamedOutputType pOutputObject, Class<T> pPojoClass, UpdateMutationFetcher<K, T> pUpdateMutationFetcher, GraphQLScalarType pPrimaryKeyGraphType) {
        mGraphKey = pGraphKey;
        mOutputObject = pOutputObject;
        mUpdateFetcher = pUpdateMutationFetcher;
        // mOutputObject must be assigned before this line because its name names the input type.
        // The flag false matches CreateMutation, but the naming differs, since CreateMutation uses
        // the POJO class name.
        mInputObject = SchemaUtils.registerInputObject(mOutputObject.getName(), null, pPojoClass, false);
        // Assigning this after registration is harmless because registration uses the parameter,
        // not the field.
        mPojoClass = pPojoClass;
        mPrimaryKeyGraphType = pPrimaryKeyGraphType;
    }

    @Override
    public String getName() {
        // Example: a graph key of orderItem yields updateOrderItem.
        return String.format("update%s", CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, mGraphKey));
    }

    @Override
    public String getDescription() {
        return String.format("Fully updates a %s record", mOutputObject.getName());
    }

    @Override
    public List<GraphQLArgument> getArgs() {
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
        // The cast to K is unchecked; id holds whatever the key scalar coerced the argument into.
        K id = pDataFetchingEnvironment.getArgument("id");
        T pojo = ExecutionUtils.toPojo(input, mPojoClass);

        // The key travels separately from the POJO; the fetcher's return value is resolved against
        // mOutputObject.
        return mUpdateFetcher.get(id, pojo);
    }
}
