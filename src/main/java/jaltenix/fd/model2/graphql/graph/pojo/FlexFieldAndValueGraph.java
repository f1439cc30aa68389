/*
 * Exposes two read-only GraphQL queries that return Flex Field metadata paired with evaluated
 * default values, one for build workflows and one for deploy/utility workflows. Both queries take
 * the same two required arguments, projectId and packageName. They differ only in the workflow
 * type they pass to EvaluateFlexFieldDefaultsAPI, and the API's result is returned directly as the
 * field value. The graph declares no mutations or relationships, and its key-based batch lookup
 * yields nothing for any keys.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.api.EvaluateFlexFieldDefaultsAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only graph that evaluates Flex Field metadata together with its default values.
 */
public class FlexFieldAndValueGraph extends BaseGraph<FlexFieldMetadataAndValue, Long> {
    /**
     * Single shared instance; the private constructor keeps callers on singleton() so schema
     * building works with this one object.
     */
    private static final FlexFieldAndValueGraph singleton = new FlexFieldAndValueGraph();

    private FlexFieldAndValueGraph() {
    }

    public static FlexFieldAndValueGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        return FlexFieldMetadataAndValue.class;
    }

    @Override
    public String getGraphKey() {
        return "flexFieldMetadataAndValue";
    }

    @Override
    public List getQueries() {
        // Build variant, which passes ProjectWFTypeEnum.BUILD; a new anonymous Query object is
        // created each time getQueries is called.
        Query getBuildWithDefault = new Query() {
            @Override
            public String getName() {
                return "buildFlexFieldsWithDetault";
            }

            @Override
            public String getDescription() {
                return "Returns Flex Field metadata with defaults used for build requests";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are wrapped in GraphQLNonNull, so GraphQL validation rejects a
                // request that lacks either one before runDataFetcher runs, and the fetcher does
                // not see them as null.
                return Arrays.asList(
                    GraphQLArgument
                        .newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance))
                        .build(),
                    GraphQLArgument
                        .newArgument()
                        .name("packageName")
                        .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                        .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // A list of this graph's own type, with one element per entry returned by the
                // evaluation API.
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                // The Long assignment relies on LongScalar handing back a Long; any other coerced
                // type would fail here with a ClassCastException.
                Long projectId = dataFetchingEnvironment.getArgument("projectId");
                String packageName = dataFetchingEnvironment.getArgument("packageName");
                // A fresh EvaluateFlexFieldDefaultsAPI is created per request; for example,
                // projectId 42 with packageName "core" is evaluated for project 42 under the BUILD
                // workflow type.
                return new EvaluateFlexFieldDefaultsAPI().evaluateDefaultValuesForFlexFields(Project.ProjectWFTypeEnum.BUILD, projectId, packageName);
            }
        };
        // Same shape as the build query, differing only in ProjectWFTypeEnum.DEPLOY; a change to
        // the arguments or output of one should be mirrored in the other.
        Query getDeployWithDefault = new Query() {
            @Override
            public String getName() {
                return "deployFlexFieldsWithDefault";
            }

            @Override
            public String getDescription() {
                return "Returns Flex Field metadata with defaults used for deploy/utility requests";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                    GraphQLArgument
                        .newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance))
                        .build(),
                    GraphQLArgument
                        .newArgument()
                        .name("packageName")
                        .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                        .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                Long projectId = dataFetchingEnvironment.getArgument("projectId");
                String packageName = dataFetchingEnvironment.getArgument("packageName");
                return new EvaluateFlexFieldDefaultsAPI().evaluateDefaultValuesForFlexFields(Project.ProjectWFTypeEnum.DEPLOY, projectId, packageName);
            }
        };
        return Arrays.asList(getBuildWithDefault, getDeployWithDefault);
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    /**
     * No lookup by key is supported; any list of keys, including a non-empty one, yields an empty
     * list.
     */
    @Override
    protected List getIN(List keys, DataFetchingEnvironment dataFetchingEnvironment) {
        return Collections.emptyList();
    }

    @Override
    public Long getPrimaryKey(FlexFieldMetadataAndValue item) {
        // Keyed by the metadata id, so an item with a null id yields a null key.
        return item.getFlexFieldMetadataId();
    }

}
