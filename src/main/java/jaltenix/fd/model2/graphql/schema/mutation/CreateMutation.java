/*
 * Exposes the creation of one entity as a GraphQL mutation. The constructor registers an input
 * object type derived from the POJO class, and getArgs offers that type as the required input
 * argument. runDataFetcher turns the incoming argument map back into a POJO and hands it to the
 * injected CreateMutationFetcher, whose result becomes the field value. The field's output type is
 * the object type given to the constructor.
 */
package jaltenix.fd.model2.graphql.schema.mutation;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.interfaces.CreateMutationFetcher;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CreateMutation<T extends Serializable> extends Mutation {

    private String mGraphKey;
    private GraphQLNamedOutputType mOutputObject;
    private GraphQLInputObjectType mInputObject;

    private Class<T> mPojoClass;

    private CreateMutationFetcher<T> mCreateFetcher;

    public CreateMutation(String pGraphKey, GraphQLNamedOutputType pOutputObject, Class<T> pPojoClass, CreateMutationFetcher<T> pCreateMutation) {
        mGraphKey = pGraphKey;
        mOutputObject = pOutputObject;
        mPojoClass = pPojoClass;
        mCreateFetcher = pCreateMutation;

        // The input type is named from the POJO's simple class name, whereas UpdateMutation and
        // PatchMutation name theirs from the output type's name; the final flag is false here, as
        // in UpdateMutation.
        mInputObject = SchemaUtils.registerInputObject(pPojoClass.getSimpleName().toString(), null, pPojoClass, false);
    }

    @Override
    public String getName() {
        // The graph key is read as lower camel case, so for example orderItem becomes the field
        // name createOrderItem.
        return String.format("create%s", CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, mGraphKey));
    }

    @Override
    public String getDescription() {
        return String.format("Creates a new %s record", mOutputObject.getName());
    }

    @Override
    public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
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
        // The argument is declared non-null, so graphql-java rejects a request without it before
        // this runs.
        T pojo = ExecutionUtils.toPojo(input, mPojoClass);

        return mCreateFetcher.get(pojo);
    }
}
