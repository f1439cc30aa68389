/*
 * Serves project-scoped property keys over GraphQL through one eagerly built graph. Unlike
 * ProjectObjectGraph, it replaces the base query and mutation lists outright: generateQueries is
 * empty, and getQueries and getMutations return only their own operations. Each of these takes a
 * required projectId and delegates to a new ProjectPropertyAPI. Relationships join each property
 * key to its definition, to a target group through its instance id, and to an environment. Keyed
 * batch lookups go through getIN.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectPropertyAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.PropertyKeyDefinitionRel;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * ProjectPropertyKey graph
 */
public class ProjectPropertyGraph extends BaseJDBCGraph<PropertyKeyDataObject, Long> {

    /**
     * Built when the class loads. The private constructor runs only here, so the two inputs and
     * the output type are registered once.
     */
    private static final ProjectPropertyGraph mSingleton = new ProjectPropertyGraph();
    private GraphQLInputObjectType mUpdateInputType;
    private GraphQLInputObjectType mPatchInputType;
    private GraphQLNamedOutputType mOverrideOutputType;

    private ProjectPropertyGraph() {
        // Update input, registered with the flag set to false. updateProjectProperties takes a
        // list of this type.
        this.mUpdateInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), false);
        // Registered under the same name as the update input and from the same class, differing
        // only in the flag set to true. patchProjectProperties takes a list of this type.
        this.mPatchInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), true);
        // Output type for projectPropertiesOverridable, built from PropertyKeyDefinitionDataObject
        // rather than from this graph's own pojo.
        this.mOverrideOutputType = SchemaUtils.registerOutputObject("PropertyKeyDefinitionDataObject", null,
                PropertyKeyDefinitionDataObject.class, null);
    }

    /**
     * Singleton instance.
     *
     * @return returns the singleton instance
     */
    public static ProjectPropertyGraph singleton() {
        return mSingleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return PropertyKeyTableDef.singleton();
    }

    @Override
    public Class getPojoClass() {
        return PropertyKeyDataObject.class;
    }

    public GraphQLInputObjectType getUpdateInput() {
        return this.mUpdateInputType;
    }

    public GraphQLInputObjectType getPatchInput() {
        return this.mPatchInputType;
    }

    public GraphQLNamedOutputType getOverrideOutputType() {
        return this.mOverrideOutputType;
    }

    @Override
    public String getGraphKey() {
        return "projectProperty";
    }

    @Override
    public String getPluralGraphName() {
        // Overrides the plural name that the base class would otherwise derive from the graph key.
        return "projectProperties";
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        // The instance id is the foreign key into TargetGroupGraph, and the environment id is the
        // foreign key into EnvironmentGraph. The definition link is handled entirely by
        // PropertyKeyDefinitionRel.
        return Arrays.asList(new PropertyKeyDefinitionRel(),
                new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getInstanceId(), TargetGroupGraph.singleton()),
                new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getEnvironmentId(), EnvironmentGraph.singleton()));
    }

    @Override
    protected List<PropertyKeyDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Every key list, including a single key, goes to one IN lookup. There is no by-id
        // shortcut as in ProjectObjectGraph.
        return new ProjectPropertyAPI().getPropertyKeysIN(pKeys);
    }

    @Override
    public List<Query> getQueries() {

        // super.getQueries is not called, so only this query and the overridable one below are
        // exposed for this graph.
        Query get = new Query() {
            @Override
            public String getName() {
                return "projectProperties";
            }

            @Override
            public String getDescription() {
                return "Returns a list of properties for a particular project.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                // Only the projectId argument is read. Filtering, paging and ordering are left to
                // the API.
                return new ProjectPropertyAPI().getProjectPropertiesByProjectId(projectId);
            }
        };

        Query getOverridableProperties = new Query() {
            @Override
            public String getName() {
                return "projectPropertiesOverridable";
            }

            @Override
            public String getDescription() {
                return "Returns a list of overridable properties for a particular project.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // A list of the definition output type, not of getGraphType, so its fields follow
                // PropertyKeyDefinitionDataObject.
                return GraphQLList.list(getOverrideOutputType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                return new ProjectPropertyAPI().getOverridableProjectPropertiesByProjectId(projectId);
            }
        };

        return Arrays.asList(get, getOverridableProperties);
    }

    /**
     * Empty, so the base class generates no standard queries for this graph. The two hand-written
     * queries are the only read path.
     */
    @Override
    protected List<JdbcQueries> generateQueries() {
        return Collections.emptyList();
    }

    @Override
    public List<Mutation> getMutations() {
        // No super call, so the mutation list is just update and patch. The base create and delete
        // mutations are not exposed here.
        Mutation update = new Mutation() {
            @Override
            public String getName() {
                return "updateProjectProperties";
            }

            @Override
            public String getDescription() {
                return "Updates a list of project properties.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                                .name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument()
                                .name("input").type(GraphQLList.list(getUpdateInput())).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                List<PropertyKeyDataObject> dataObjects = ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
                // The projectId is passed separately from the list, so the API receives the scope
                // alongside the parsed items rather than inside them.
                return new ProjectPropertyAPI().updatePropertyKeys(projectId, dataObjects);
            }
        };

        Mutation patch = new Mutation() {
            @Override
            public String getName() {
                return "patchProjectProperties";
            }

            @Override
            public String getDescription() {
                return "Patches a list of project properties.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                                .name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument()
                                .name("input").type(GraphQLList.list(getPatchInput())).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                List<PropertyKeyDataObject> dataObjects = ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
                // Same argument shape as update, but the input elements use the patch input type
                // and go to patchPropertyKeys.
                return new ProjectPropertyAPI().patchPropertyKeys(projectId, dataObjects);
            }
        };

        // Arrays.asList returns a fixed-size list, so a caller that tries to add to it gets an
        // exception.
        return Arrays.asList(update, patch);
    }

    @Override
    public Long getPrimaryKey(PropertyKeyDataObject pPropertyKey) {
        // The property key id is used as the key for keyed lookups such as getIN.
        return pPropertyKey.getPropertyKeyId();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return null;
    }
}
