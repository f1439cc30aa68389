/*
 * Exposes project objects over GraphQL through one eagerly built graph instance whose operations
 * each delegate to a new ProjectObjectAPI. The create, update, patch, delete, paged get and keyed
 * lookup hooks serve the base class's generated operations. To these it adds a bulk patch, two
 * bulk mutations driven by filters, and a revision query. Both filter mutations follow one path:
 * parse the arguments, rewrite the filters with QueryCriteriaProcesser for this type, build
 * FlexDBQueryCriteria with QueryCriteriaGenerator on a fresh criteria from the table definition,
 * then call the API. A belongs-to relationship joins each project object to its object type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectObjectAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaGenerator;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaProcesser;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.objecttypes.ObjectTypeGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.FilterInput;
import jaltenix.fd.model2.graphql.schema.input.WhereInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectTableDef;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ffi.scm.pojos.LogChange;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Project object graph.  This manages the project object schema types and operations.
 */
public class ProjectObjectGraph extends BaseJDBCGraph<ProjectObjectDataObject, Long> {
    /**
     * Built when the class loads, and the private constructor is called only here, so the input
     * types below are registered with SchemaUtils exactly once.
     */
    private static final ProjectObjectGraph singleton = new ProjectObjectGraph();
    private GraphQLInputObjectType mPatchInputType;
    private GraphQLInputObjectType mBulkPatchInputType;

    private ProjectObjectGraph() {
        // Input built from the ProjectObjectDataObject fields with the flag set to true, as the
        // patch input in ProjectPropertyGraph is. patchProjectObjects takes a list of this type.
        mPatchInputType = SchemaUtils.registerInputObject("ProjectObjectDataObject", null, getPojoClass(), true);
        // No input type of its own: the shared WhereInput type is reused. That is why
        // updateIsActiveForFiltered parses its filters as GraphqlWhere and converts them before
        // building criteria.
        mBulkPatchInputType = WhereInput.INPUT_TYPE;
    }

    /**
     * Singleton instance.
     *
     * @return returns the singleton instance
     */
    public static ProjectObjectGraph singleton() {
        return singleton;
    }

    /**
     * Returns the JDBC definition for the table this GraphType reads and writes to.
     */
    @Override
    public FlexJDBCDef getJDBCDef() {
        return ProjectObjectTableDef.singleton();
    }

    public GraphQLInputObjectType getPatchInput() {
        return mPatchInputType;
    }

    public GraphQLInputObjectType getBulkPatchInput() {
        return mBulkPatchInputType;
    }

    /**
     * Returns a list of mutations this graph supports.
     *
     * @return - list of mutations
     */
    @Override
    protected List<JdbcMutations> generateMutations() {
        // The base class turns these four into the standard create, update, patch and delete
        // mutations, backed by the protected overrides further down.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    /**
     * Returns custom mutations.
     *
     * @return list of mutations
     */
    @Override
    public List<Mutation> getMutations() {
        // The custom mutations are appended to the base list, so the add calls depend on super
        // returning a list that can grow.
        List<Mutation> mutations = super.getMutations();

        Mutation patchProjectObjects = new Mutation() {
            @Override
            public String getName() {
                return "patchProjectObjects";
            }

            @Override
            public String getDescription() {
                return "Patches a list of project objects.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                        .name("input")
                        .type(GraphQLList.list(getPatchInput())).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Each list element becomes one ProjectObjectDataObject, and the whole list goes
                // to the API in a single call. The result is returned as the list output.
                List<ProjectObjectDataObject> pojos = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,
                        "input", ProjectObjectDataObject.class, false);
                return new ProjectObjectAPI().patchProjectObjects(pojos);
            }
        };
        mutations.add(patchProjectObjects);

        // Written with its full name, but this is the same Mutation type that is imported above.
        jaltenix.fd.model2.graphql.schema.mutation.Mutation evaluateAllFiltered = new jaltenix.fd.model2.graphql.schema.mutation.Mutation() {
            @Override
            public String getName() {
                return "evaluateAllFiltered";
            }

            @Override
            public String getDescription() {
                return "Evaluates project objects matching passed in filters.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument()
                        .name("projectId")
                        .type(GraphQLNonNull.nonNull(LongScalar.instance)).build(), GraphQLArgument.newArgument()
                        .name("filters")
                        .type(GraphQLList.list(FilterInput.INPUT_TYPE)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The schema marks projectId as non-null, so a request without it is rejected
                // before this fetcher runs.
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                List<GraphqlFilter> filterList = ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "filters", GraphqlFilter.class, false);
                // pre process the filter
                QueryCriteriaProcesser processer = new QueryCriteriaProcesser(filterList, pDataFetchingEnvironment);
                // The processed list, not the raw input, is what the generator consumes. Skipping
                // this step would send unrewritten filters into criteria generation.
                List<GraphqlFilter> updatedFilters = processer.process(getTypeName());

                // The cast depends on getJDBCDef returning a FlexDBTable. Each call starts from a
                // new criteria object, so one request's filters never leak into another.
                FlexDBQueryCriteria queryCriteria = new QueryCriteriaGenerator(getColumnGetter()).generate(
                        updatedFilters, ((FlexDBTable) getJDBCDef()).createQueryCriteria());
                new ProjectObjectAPI().evaluateProjectObjectsByQueryCriteria(projectId, queryCriteria);
                // The declared output is VoidScalar, so its instance is returned once the API call
                // completes without error.
                return VoidScalar.instance;
            }
        };
        // Same criteria path as evaluateAllFiltered. Here the filters arrive as where clauses of
        // the bulk patch input type, and the isActive flag is required.
        Mutation updateIsActiveForFiltered = new Mutation() {
            @Override
            public String getName() {
                return "updateIsActiveForFiltered";
            }

            @Override
            public String getDescription() {
                return "Activates/inactivates project objects matching passed in filters.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("isActive").type(GraphQLNonNull.nonNull(Scalars.GraphQLBoolean)).build(),
                        GraphQLArgument.newArgument().name("filters").type(GraphQLList.list(getBulkPatchInput())).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                Boolean isActive = pDataFetchingEnvironment.getArgument("isActive");
                List<GraphqlWhere> whereInput = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,
                        "filters", GraphqlWhere.class, false);
                // Turns the where clauses into GraphqlFilter objects so the same processer and
                // generator can be reused.
                List<GraphqlFilter> filterList = GraphqlFilter.fromWhere(whereInput);
                // pre process the filter
                QueryCriteriaProcesser processer = new QueryCriteriaProcesser(filterList, pDataFetchingEnvironment);
                List<GraphqlFilter> updatedFilters = processer.process(getTypeName());

                FlexDBQueryCriteria queryCriteria = new QueryCriteriaGenerator(getColumnGetter()).generate(
                        updatedFilters, ((FlexDBTable) getJDBCDef()).createQueryCriteria());
                // The active flag applies to every row the criteria select within projectId. An
                // empty filter list leaves the selection entirely to what the processer and
                // generator make of it.
                new ProjectObjectAPI().updateProjectObjectsIsActiveByQueryCriteria(projectId, isActive, queryCriteria);
                return VoidScalar.instance;
            }
        };
        // Final order is patchProjectObjects, evaluateAllFiltered, then updateIsActiveForFiltered,
        // all after the base mutations.
        mutations.add(evaluateAllFiltered);
        mutations.add(updateIsActiveForFiltered);

        return mutations;
    }

    /**
     * Creates an object.
     */
    @Override
    protected ProjectObjectDataObject create(ProjectObjectDataObject pInput) {
        return new ProjectObjectAPI().createProjectObject(pInput);
    }

    /**
     * Updates an object.
     */
    @Override
    protected ProjectObjectDataObject update(Long pProjectObjectId, ProjectObjectDataObject pInput) {
        // Override the key input value with the value passed in to the update
        pInput.setProjectObjectId(pProjectObjectId);
        // Because the id was set just above, the id in the path wins over any id carried in the
        // input object.
        return new ProjectObjectAPI().updateProjectObject(pInput);
    }

    /**
     * Patches objects.
     */
    @Override
    protected ProjectObjectDataObject patch(Long pProjectObjectId, ProjectObjectDataObject pInput) {
        // Override the key input value with the value passed in to the patch
        pInput.setProjectObjectId(pProjectObjectId);
        // The patch goes to a different API method from update, so a partial input is handled by
        // patchProjectObject, not by a full replace.
        return new ProjectObjectAPI().patchProjectObject(pInput);
    }

    /**
     * Deletes an object.
     */
    @Override
    protected Long delete(Long pObjectId) {
        // The API result is not used.
        new ProjectObjectAPI().deleteProjectObject(pObjectId);
        // The response echoes the id that was asked for.
        return pObjectId;
    }

    /**
     * Gets objects based on the passed in page data, query, and order by clause.
     */
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The environment is not used here. Note that the API takes the query, order and page in a
        // different order from this method's parameters.
        return new ProjectObjectAPI().getProjectObjectsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    /*************** Graph Setup methods				************************************/

    /**
     * Return the class object type.
     */
    @Override
    public Class<ProjectObjectDataObject> getPojoClass() {
        return ProjectObjectDataObject.class;
    }

    /**
     * Return the graph naming key.
     */
    @Override
    public String getGraphKey() {
        return "projectObject";
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        // Each project object's objectTypeId is the foreign key resolved against the
        // ObjectTypeGraph singleton.
        return Arrays.asList(new BelongsToRelationship<>(
                getObjectTypeIdGetter(),
                ObjectTypeGraph.singleton()));
    }

    /**
     * Reads the foreign key straight from the source item and returns it as an Object.
     */
    private ForeignKeyGetter<ProjectObjectDataObject> getObjectTypeIdGetter() {
        return new ForeignKeyGetter<ProjectObjectDataObject>() {
            @Override
            public Object get(ProjectObjectDataObject pSource) {
                return pSource.getObjectTypeId();
            }
        };
    }

    /**
     * A list of exactly one key takes the by-id lookup, wrapped in a new list. For example, [42]
     * becomes getProjectObjectById(42). Null, empty and longer lists such as [1, 2] go to
     * getProjectObjectsIN unchanged.
     */
    @Override
    protected List<ProjectObjectDataObject> getIN(List<Long> pKeys,
                                                  DataFetchingEnvironment pDataFetchingEnvironment) {
        // a single key is fetched by id
        if (pKeys != null && pKeys.size() == 1) {
            List<ProjectObjectDataObject> list = new ArrayList<>();
            list.add(new ProjectObjectAPI().getProjectObjectById(pKeys.get(0)));
            return list;
        } else {
            return new ProjectObjectAPI().getProjectObjectsIN(pKeys);
        }
    }

    @Override
    public Long getPrimaryKey(ProjectObjectDataObject pItem) {
        return pItem.getProjectObjectId();
    }

    @Override
    public List<Query> getQueries() {
        // The revision query is appended to the base queries, which here come from the default
        // generateQueries.
        List<Query> queries = super.getQueries();
        // query for getting data
        Query getMatchingProjectObjects = new Query() {
            @Override
            public String getName() {
                return "projectObjectsForRevision";
            }

            @Override
            public String getDescription() {
                return "Returns a list of Project Object for the revision.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // projectId and streamId are required. The LogChange input type is registered from
                // the LogChange class each time getArgs is called.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("streamId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("logChange").type(GraphQLList.list(
                                SchemaUtils.registerInputObject("LogChange", null, LogChange.class, false))).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                Long streamId = pDataFetchingEnvironment.getArgument("streamId");
                // A list of change entries taken from the logChange argument, passed with both ids
                // to the API, which chooses the matching objects.
                List<LogChange> logChagneList = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,
                        "logChange", LogChange.class, false);
                return new ProjectObjectAPI().getMatchingProjectObjects(projectId, streamId, logChagneList);
            }
        };

        queries.add(getMatchingProjectObjects);
        return queries;
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
        // Both arguments are ignored, so every nested join matches PROJECT_OBJECT_ID on both
        // sides, whatever the source type.
        return new NestedJoinKey("PROJECT_OBJECT_ID", "PROJECT_OBJECT_ID");
    }
}
