/*
 * Exposes work item statuses through GraphQL on top of BaseJDBCGraph, keyed by a Long status id,
 * and each hook delegates to a fresh FlxWorkItemStatusAPI. The base class is asked for create,
 * update, patch and delete mutations, and getMutations appends a mutation that re-sorts statuses
 * in bulk. List reads wrap the API's criteria query in a PaginatedResponse whose total count is
 * set from the returned items.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemStatusTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusPatchSortDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class FlxWorkItemStatusGraph extends BaseJDBCGraph<FlxWorkItemStatusDataObject, Long> {
    /**
     * Only instance, reached through singleton().
     */
    private static final FlxWorkItemStatusGraph singleton = new FlxWorkItemStatusGraph();

    private FlxWorkItemStatusGraph() {
    }

    public static FlxWorkItemStatusGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return FlxWorkItemStatusTableDef.singleton();
    }

    @Override
    protected PaginatedResponse<FlxWorkItemStatusDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API result is wrapped directly; when 5 statuses are returned the total count becomes
        // 5, and a null item list yields 0.
        PaginatedResponse<FlxWorkItemStatusDataObject> response = new PaginatedResponse<>(new FlxWorkItemStatusAPI().getFlxWorkItemStatusesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
        // Total count is taken from the returned items rather than a separate count query
        response.setTotalCount(response.getItems() != null ? response.getItems().size() : 0);
        return response;
    }

    @Override
    public Class<FlxWorkItemStatusDataObject> getPojoClass() {
        return FlxWorkItemStatusDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "flxWorkItemStatus";
    }

    @Override
    public Long getPrimaryKey(FlxWorkItemStatusDataObject pItem) {
        // Statuses are keyed by statusId, which patch and update overwrite from their id argument.
        return pItem.getStatusId();
    }

    @Override
    protected List<FlxWorkItemStatusDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Batch lookup of every status whose id is in pKeys.
        return new FlxWorkItemStatusAPI().getFlxWorkItemStatusesIN(pKeys);
    }

    @Override
    public String getPluralGraphName() {
        // Supplies the plural graph name explicitly, overriding the base class.
        return "flxWorkItemStatuses";
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Unlike the work item graph, UPDATE is included alongside create, patch and delete.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected Long delete(Long pId) {
        new FlxWorkItemStatusAPI().deleteFlxWorkItemStatus(pId);
        return pId;
    }

    @Override
    protected FlxWorkItemStatusDataObject create(FlxWorkItemStatusDataObject pInput) {
        return new FlxWorkItemStatusAPI().createFlxWorkItemStatus(pInput);
    }

    @Override
    protected FlxWorkItemStatusDataObject patch(Long pId, FlxWorkItemStatusDataObject pInput) {
        // Patch and update both copy the id argument onto the input and so modify it, which means
        // a status id in the body is ignored.
        pInput.setStatusId(pId);
        return new FlxWorkItemStatusAPI().patchFlxWorkItemStatus(pInput);
    }

    @Override
    protected FlxWorkItemStatusDataObject update(Long pId, FlxWorkItemStatusDataObject pInput) {
        pInput.setStatusId(pId);
        return new FlxWorkItemStatusAPI().updateFlxWorkItemStatus(pInput);
    }

    @Override
    public List<Mutation> getMutations() {
        List<Mutation> mutations = super.getMutations();
        // Built as an anonymous Mutation and appended to the base list, so that list has to
        // support add.
        Mutation patchWorkItemStatusSort = new Mutation() {
            @Override
            public String getName() {
                return "patchWorkItemStatusSort";
            }

            @Override
            public String getDescription() {
                return "Patches the sort order of all the work item statuses.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The statuses argument is a nullable list of an input object type registered from
                // FlxWorkItemStatusPatchSortDataObject.
                return Arrays.asList(
                    GraphQLArgument.newArgument().name("statuses").type(
                        GraphQLList.list(SchemaUtils.registerInputObject("FlxWorkItemStatusPatchSortDataObject", null, FlxWorkItemStatusPatchSortDataObject.class, false))
                    ).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // FlxWorkItemStatusGraph.this reaches the outer graph from inside the anonymous
                // class, so the result is a list of the normal status type.
                return GraphQLList.list(FlxWorkItemStatusGraph.this.getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The raw argument is converted into FlxWorkItemStatusPatchSortDataObject
                // instances, and the whole list then goes to the API in one call.
                List<FlxWorkItemStatusPatchSortDataObject> statusObjects = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "statuses", FlxWorkItemStatusPatchSortDataObject.class, false);
                return new FlxWorkItemStatusAPI().patchFlxWorkItemStatusSort(statusObjects);
            }
        };
        mutations.add(patchWorkItemStatusSort);
        return mutations;
    }
}
