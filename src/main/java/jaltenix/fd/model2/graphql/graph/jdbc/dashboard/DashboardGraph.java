/*
 * Maps dashboards into GraphQL through BaseJDBCGraph: listing, create, patch and delete each
 * delegate to a fresh DashboardAPI, with the dashboard table definition and DashboardDataObject
 * describing the shape. getMutations extends the base mutation list with
 * updateDashboardPermissions, which takes a dashboard id and a permission input and returns this
 * graph's type. Lookups by a list of keys always return empty, while each dashboard's key is its
 * dashboard id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.dashboard;

import jaltenix.fd.model2.api.DashboardAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.DashboardTableDef;
import jaltenix.fd.model2.pojo.DashboardDataObject;
import jaltenix.fd.model2.pojo.DashboardPermissionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DashboardGraph
    extends BaseJDBCGraph<DashboardDataObject, Long>
{
    /**
     * Built eagerly as the sole instance; the private constructor keeps callers on singleton().
     */
    private static final DashboardGraph singleton = new DashboardGraph();

    private DashboardGraph()
    {
    }

    public static DashboardGraph singleton()
    {
        return singleton;
    }

    /**
     * Only create, patch and delete are generated; a full update is not offered for dashboards.
     */
    @Override
    protected List<JdbcMutations> generateMutations()
    {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected DashboardDataObject create(DashboardDataObject pInput)
    {
        return new DashboardAPI().createDashboard(pInput);
    }

    /**
     * The id from the mutation argument is written onto the input before the API call, so any
     * dashboard id inside the input itself is overwritten.
     */
    @Override
    protected DashboardDataObject patch(Long pId, DashboardDataObject pInput)
    {
        pInput.setDashboardId(pId);
        return new DashboardAPI().patchDashboard(pInput);
    }

    /**
     * Returns the same id that was passed in, once the API call returns without throwing.
     */
    @Override
    protected Long delete(Long pId)
    {
        new DashboardAPI().deleteDashboard(pId);
        return pId;
    }

    @Override
    public FlexJDBCDef getJDBCDef()
    {
        return DashboardTableDef.singleton();
    }

    /**
     * The listing comes from getUserDashboards, and its PaginatedResponse is returned as is.
     */
    @Override
    protected PaginatedResponse get(
        FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
        FlexDBOrderByCriteria pOrderBy,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return new DashboardAPI().getUserDashboards(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<DashboardDataObject> getPojoClass()
    {
        return DashboardDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "dashboard";
    }

    /**
     * Returns an empty list for any keys, so batched lookup by dashboard id finds nothing through
     * this graph.
     */
    @Override
    protected List<DashboardDataObject> getIN(
        List<Long> pKeys,
        DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return Collections.emptyList();
    }

    @Override
    public Long getPrimaryKey(DashboardDataObject pItem)
    {
        return pItem.getDashboardId();
    }

    /**
     * Appends the permission mutation to the list returned by the base class and returns that same
     * list.
     */
    @Override
    public List<Mutation> getMutations()
    {
        List<Mutation> mutations = super.getMutations();

        mutations.add(new Mutation()
        {
            @Override
            public String getName()
            {
                return "updateDashboardPermissions";
            }

            @Override
            public String getDescription()
            {
                return "Updates dashboard read/write permissions for associated groups.";
            }

            // Both arguments are non-null: id as a Long scalar, and input as an input object type
            // registered from DashboardPermissionDataObject under its simple class name.
            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(GraphQLArgument.newArgument()
                    .name("id")
                    .type(GraphQLNonNull.nonNull(LongScalar.instance))
                    .build(), GraphQLArgument.newArgument()
                    .name("input")
                    .type(GraphQLNonNull.nonNull(
                        SchemaUtils.registerInputObject(
                            DashboardPermissionDataObject.class.getSimpleName(), null,
                            DashboardPermissionDataObject.class, false)))
                    .build());
            }

            // The mutation's result is typed as this graph's own type.
            @Override
            public GraphQLOutputType getOutput()
            {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(
                DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long dashboardId = pDataFetchingEnvironment.getArgument(
                    "id");
                // parseArgumentInput yields a list; only its first element is used as the
                // permission input.
                DashboardPermissionDataObject input = (DashboardPermissionDataObject)
                    ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,
                        "input",
                        DashboardPermissionDataObject.class, false).get(0);
                return new DashboardAPI().updateDashboardPermissions(
                    dashboardId, input);
            }
        });
        return mutations;
    }
}
