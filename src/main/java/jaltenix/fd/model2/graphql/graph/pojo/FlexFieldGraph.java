/*
 * Exposes Flex Field metadata through the JDBC-backed graph base, with FlexFieldMetadataTableDef
 * as the table definition. Key lookup, paged querying, update and patch all route to
 * FlexFieldMetadataAPI. On top of the inherited queries it adds two list queries, one for build
 * and one for deploy/utility requests. These read from FlexfieldMetadata2Cache rather than the
 * API, returning either active or all entries depending on an optional flag. Update and patch copy
 * the caller's id onto the input before saving.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model2.api.FlexFieldMetadataAPI;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataTableDef;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FlexFieldGraph extends BaseJDBCGraph<FlexFieldMetadataDataObject, Long> {
    /**
     * Single shared instance; the private constructor keeps callers on singleton().
     */
    private static final FlexFieldGraph singleton = new FlexFieldGraph();

    private FlexFieldGraph() {
    }

    public static FlexFieldGraph singleton() {
        return singleton;
    }

    @Override
    public Class getPojoClass() {
        return FlexFieldMetadataDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "flexField";
    }

    @Override
    public List getQueries() {
        // The list from super is extended in place with add, so it must be mutable; the inherited
        // queries come first, followed by the build and deploy queries.
        List<Query> queries = super.getQueries();
        Query getBuild = new Query() {
            @Override
            public String getName() {
                return "buildFlexFields";
            }

            @Override
            public String getDescription() {
                return "Returns Flex Field metadata used for build requests";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // active has no non-null wrapper, so it may be omitted.
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("active")
                                .type(Scalars.GraphQLBoolean)
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                // An omitted active falls back to false, so the default answer is all build
                // metadata, not just the active entries: active true calls
                // getActiveBuildRequestFlexFieldMetadata, while no argument calls
                // getAllBuildRequestFlexFieldMetadata.
                Boolean active = dataFetchingEnvironment.getArgumentOrDefault("active", false);
                if (active) {
                    return  FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata();
                }
                return FlexfieldMetadata2Cache.singleton().getAllBuildRequestFlexFieldMetadata();
            }
        };
        // Mirror of the build query that reads the deploy lists of the same cache; keep the two in
        // step.
        Query getDeploy = new Query() {
            @Override
            public String getName() {
                return "deployFlexFields";
            }

            @Override
            public String getDescription() {
                return "Returns Flex Field metadata used for deploy/utility requests";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("active")
                                .type(Scalars.GraphQLBoolean)
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
                // Same fallback as the build query: a missing active returns all deploy entries.
                Boolean active = dataFetchingEnvironment.getArgumentOrDefault("active", false);
                if (active) {
                    return FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
                }
                return FlexfieldMetadata2Cache.singleton().getAllDeployRequestFlexFieldMetadata();
            }
        };

        queries.add(getBuild);
        queries.add(getDeploy);
        return queries;
    }

    @Override
    public List getMutations() {
        return Collections.emptyList();
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    @Override
    public Long getPrimaryKey(FlexFieldMetadataDataObject item) {
        // Keyed by flexFieldMetadataId, the same id that update and patch write onto their inputs.
        return item.getFlexFieldMetadataId();
    }

    @Override
    public String getPluralGraphName() {
        return "flexFields";
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Binds this graph to the Flex Field metadata table definition.
        return FlexFieldMetadataTableDef.singleton();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Only UPDATE and PATCH are listed, matching the update and patch overrides below;
        // getMutations itself still returns an empty list.
        return Arrays.asList(JdbcMutations.UPDATE, JdbcMutations.PATCH);
    }

    @Override
    protected List<FlexFieldMetadataDataObject> getIN(List<Long> keys, DataFetchingEnvironment dataFetchingEnvironment) {
        // The whole key list is passed to the API in a single call; for example, keys [3, 7]
        // request both records at once.
        return new FlexFieldMetadataAPI().getFlexFieldsByIN(keys);
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pageData, FlexDBQueryCriteria query, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment) {
        // The page, filter and ordering criteria are passed straight through to the API; the
        // environment argument is not used.
        return new FlexFieldMetadataAPI().getFlexFieldsByQueryAndOrderCriteria(query, orderBy, pageData);
    }

    @Override
    protected FlexFieldMetadataDataObject update(Long id, FlexFieldMetadataDataObject input) {
        // The caller's id replaces whatever id the input carried, so an input holding id 5 that is
        // sent for id 9 updates record 9. The input object is modified in place.
        input.setFlexFieldMetadataId(id);
        return new FlexFieldMetadataAPI().updateFlexField(input);
    }

    @Override
    protected FlexFieldMetadataDataObject patch(Long id, FlexFieldMetadataDataObject input) {
        // Same id override as update; patchFlexField receives the modified input.
        input.setFlexFieldMetadataId(id);
        return new FlexFieldMetadataAPI().patchFlexField(input);
    }
}
