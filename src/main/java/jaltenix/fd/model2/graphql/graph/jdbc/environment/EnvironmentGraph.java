/*
 * Serves environments over GraphQL through BaseJDBCGraph, delegating reads and writes to a fresh
 * EnvironmentAPI per call. Listing wraps the API's result in a PaginatedResponse, and key lookup
 * takes a single-key path through getEnvironmentById or a batch path through getEnvironmentsIN. A
 * has-many relationship links each environment to TargetGroupGraph by asking the API for that
 * environment's instance ids. Create, update, patch and delete are generated, and getMutations
 * adds patchEnvironmentSort for reordering environments in bulk. getJoinKey chooses which column
 * pairs with ENVIRONMENT_ID when environments are nested under another type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.environment;

import jaltenix.fd.model2.api.EnvironmentAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.EnvironmentPatchSortDataObject;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentGraph
    extends BaseJDBCGraph<EnvironmentDataObject, Long>
{
    /**
     * Built eagerly as the sole instance; the private constructor keeps callers on singleton().
     */
    private static final EnvironmentGraph singleton = new EnvironmentGraph();

    private EnvironmentGraph()
    {

    }

    public static EnvironmentGraph singleton()
    {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return EnvironmentTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(
        FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
        FlexDBOrderByCriteria pOrderBy,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {

        // The API's result is passed to a new PaginatedResponse rather than returned directly.
        return new PaginatedResponse<>(
            new EnvironmentAPI().getEnvironmentsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public Class<EnvironmentDataObject> getPojoClass()
    {
        return EnvironmentDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "environment";
    }

    /**
     * Pairs the environment-id getter and the instance-id lookup with TargetGroupGraph as the
     * target of a single has-many relationship.
     */
    @Override
    public List<GraphRelationship> getRelationships()
    {
        return Arrays.asList(new HasManyRelationship<>(getSourceEnvironmentId(), getInstanceIdsGetter(),
                                                       TargetGroupGraph.singleton()));
    }

    /**
     * Returns the environment's own id from each source object; that id is what the has-many
     * lookup receives.
     */
    private ForeignKeyGetter<EnvironmentDataObject> getSourceEnvironmentId()
    {
        return new ForeignKeyGetter<EnvironmentDataObject>()
        {

            @Override
            public Object get(EnvironmentDataObject pSource)
            {
                return pSource.getEnvironmentId();
            }
        };
    }

    /**
     * Maps one environment id to the instance ids the API associates with it; for example, id 7
     * becomes getInstanceIdsForEnvironmentId(7).
     */
    private HasManyIdGetter<Long, Long> getInstanceIdsGetter()
    {
        return new HasManyIdGetter<Long, Long>()
        {

            @Override
            public List<Long> get(Long pSourceId)
            {
                return getInstanceIdsForEnvironment(pSourceId);
            }
        };
    }

    private List<Long> getInstanceIdsForEnvironment(Long pEnvironmentId)
    {
        return new EnvironmentAPI().getInstanceIdsForEnvironmentId(pEnvironmentId);
    }

    /**
     * Exactly one key goes through getEnvironmentById and is wrapped in a new list; any other
     * count, including zero, goes to getEnvironmentsIN in one call.
     */
    @Override
    protected List<EnvironmentDataObject> getIN(
        List<Long> pKeys,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {
        if (pKeys.size() == 1)
        {
            List<EnvironmentDataObject> environmentList = new ArrayList<>();
            environmentList.add(new EnvironmentAPI().getEnvironmentById(pKeys.get(0)));
            return environmentList;
        }
        return new EnvironmentAPI().getEnvironmentsIN(pKeys);
    }

    @Override
    public String getPluralGraphName()
    {
        return "environments";
    }

    /**
     * All four generated mutations are offered, including full update, which the dashboard graph
     * leaves out.
     */
    @Override
    protected List<JdbcMutations> generateMutations()
    {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    /**
     * Returns the same id that was passed in, once the API call returns without throwing.
     */
    @Override
    protected Long delete(Long pId)
    {
        new EnvironmentAPI().deleteEnvironment(pId);
        return pId;
    }

    @Override
    protected EnvironmentDataObject create(EnvironmentDataObject pInput)
    {
        return new EnvironmentAPI().createEnvironment(pInput);
    }

    /**
     * The argument id overwrites the input's environment id before the call, so the argument alone
     * decides which environment is patched; update below does the same.
     */
    @Override
    protected EnvironmentDataObject patch(Long pId, EnvironmentDataObject pInput)
    {
        pInput.setEnvironmentId(pId);
        return new EnvironmentAPI().patchEnvironment(pInput);
    }

    @Override
    protected EnvironmentDataObject update(Long pId, EnvironmentDataObject pInput)
    {
        pInput.setEnvironmentId(pId);
        return new EnvironmentAPI().updateEnvironment(pInput);
    }

    @Override
    public List<Mutation> getMutations()
    {
        List<Mutation> mutations = super.getMutations();

        Mutation patchEnvironmentSort = new Mutation()
        {
            @Override
            public String getName()
            {
                return "patchEnvironmentSort";
            }

            @Override
            public String getDescription()
            {
                return "Patches the sort order of all the environments.";
            }

            // The single argument is a list of input objects registered as
            // EnvironmentPatchSortDataObject; neither the list nor its argument is wrapped in
            // non-null.
            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(GraphQLArgument.newArgument()
                    .name("environments")
                    .type(GraphQLList.list(SchemaUtils.registerInputObject(
                        "EnvironmentPatchSortDataObject", null,
                        EnvironmentPatchSortDataObject.class, false)))
                    .build());
            }

            // The result is typed as a list of this graph's type.
            @Override
            public GraphQLOutputType getOutput()
            {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(
                DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // The whole parsed list is handed to the API, so one call can reorder many
                // environments.
                List<EnvironmentPatchSortDataObject> environmentObjects =
                    ExecutionUtils.parseArgumentInput(
                        pDataFetchingEnvironment, "environments",
                        EnvironmentPatchSortDataObject.class, false);

                return new EnvironmentAPI().patchEnvironmentSort(environmentObjects);
            }
        };
        mutations.add(patchEnvironmentSort);

        return mutations;
    }

    @Override
    public Long getPrimaryKey(EnvironmentDataObject pItem)
    {
        return pItem.getEnvironmentId();
    }

    /**
     * Chooses the join columns by parent type and field. For a PostRefreshRequestDataObject
     * parent, key refreshedFromEnvironment pairs SOURCE_ENVIRONMENT_ID with ENVIRONMENT_ID, and
     * any other key pairs TARGET_ENVIRONMENT_ID with ENVIRONMENT_ID.
     */
    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey)
    {
        if (PostRefreshRequestDataObject.class.getSimpleName().equals(pSourceTypeName))
        {
            if ("refreshedFromEnvironment".equals(pKey))
            {
                return new NestedJoinKey("SOURCE_ENVIRONMENT_ID", "ENVIRONMENT_ID");
            }
            return new NestedJoinKey("TARGET_ENVIRONMENT_ID", "ENVIRONMENT_ID");
        }
        // Every other source type pairs ENVIRONMENT_ID with ENVIRONMENT_ID, whatever the key.
        return new NestedJoinKey("ENVIRONMENT_ID", "ENVIRONMENT_ID");
    }
}
