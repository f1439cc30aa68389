/*
 * Exposes work items through GraphQL by filling in the hooks of BaseJDBCGraph, and each hook hands
 * its call to a new FlxWorkItemAPI instance. Create, patch and delete are the mutation kinds
 * requested from the base class. getQueries and getMutations extend the base lists with an
 * attachment lookup and an attachment add/remove mutation, and both share one attachment output
 * type registered when the class loads. Paging, filter and order criteria pass unchanged to the
 * API's criteria query.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemAttachmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class FlxWorkItemGraph extends BaseJDBCGraph<FlxWorkItemDataObject, Long> {
    /**
     * Single shared instance; the constructor is private, so callers obtain it through
     * singleton().
     */
    private static final FlxWorkItemGraph singleton = new FlxWorkItemGraph();
    /**
     * Registered once, during static initialization, and reused as the element type of both the
     * attachment query and the attachment mutation output.
     */
    private static final GraphQLOutputType attachmentType = SchemaUtils.registerOutputObject(FlxWorkItemAttachmentDataObject.class.getSimpleName(), null, FlxWorkItemAttachmentDataObject.class, null);

    private FlxWorkItemGraph() {
    }

    public static FlxWorkItemGraph singleton() {
        return singleton;
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Lists the mutation kinds for the base class; UPDATE is left out here, unlike in the
        // status and type graphs.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected FlxWorkItemDataObject patch(Long pId, FlxWorkItemDataObject pInput) {
        // The id argument is written onto the input before the API call, so it replaces any id
        // carried in the input body, and the caller's input object is modified.
        pInput.setFlxWorkItemId(pId);
        return new FlxWorkItemAPI().patchFlxWorkItem(pInput);
    }

    @Override
    protected FlxWorkItemDataObject create(FlxWorkItemDataObject pInput) {
        return new FlxWorkItemAPI().createFlxWorkItem(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        new FlxWorkItemAPI().deleteFlxWorkItem(pId);
        // The result is the id that was passed in, not a value returned by the API.
        return pId;
    }

    @Override
    public List<Query> getQueries() {
        // Starts from the base class's query list and appends to it, so that list must support
        // add.
        List<Query> queries = super.getQueries();
        queries.add(new Query() {
            @Override
            public String getName() {
                return "flxWorkItemAttachments";
            }

            @Override
            public String getDescription() {
                return "Return the attachments associated with this Flx Work Item";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                    GraphQLArgument.newArgument().name("flxWorkItemId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Unlike the attachment mutation's output, this list type is nullable.
                return GraphQLList.list(attachmentType);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The argument is declared non-null in getArgs, so GraphQL validation ensures a
                // value is present here.
                Long flxWorkItemId = pDataFetchingEnvironment.getArgument("flxWorkItemId");
                return new FlxWorkItemAPI().getFlxWorkItemAttachments(flxWorkItemId);
            }
        });
        return queries;
    }

    @Override
    public List<Mutation> getMutations() {
        List<Mutation> mutations = super.getMutations();
        mutations.add(
            new Mutation() {
                @Override
                public String getName() {
                    return "patchFlxWorkItemAttachments";
                }

                @Override
                public String getDescription() {
                    return "Add/Remove attachment references to the work item. " +
                            "Attachments should already be uploaded via the Attachment REST API.";
                }

                @Override
                public List<GraphQLArgument> getArgs() {
                    // The action enum type is registered from the values of
                    // FlxWorkItemAttachmentActionEnum each time these arguments are built.
                    return Arrays.asList(
                        GraphQLArgument.newArgument().name("flxWorkItemId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
                        GraphQLArgument.newArgument().name("attachmentIds").type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance))).build(),
                        GraphQLArgument.newArgument().name("action").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("FlxWorkItemAttachmentActionEnum", FlxWorkItemAttachmentActionEnum.values()))).build()
                    );
                }

                @Override
                public GraphQLOutputType getOutput() {
                    return GraphQLNonNull.nonNull(GraphQLList.list(attachmentType));
                }

                @Override
                public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                    // The action arrives as the enum constant's name and is turned back into the
                    // Java enum with valueOf.
                    FlxWorkItemAttachmentActionEnum action = FlxWorkItemAttachmentActionEnum.valueOf(pDataFetchingEnvironment.<String>getArgument("action"));
                    List<Long> attachmentIds = pDataFetchingEnvironment.getArgument("attachmentIds");
                    Long flxWorkItemId = pDataFetchingEnvironment.getArgument("flxWorkItemId");
                    // Only ADD attaches, and every other action value takes the remove branch; for
                    // example ids [7, 9] with ADD go to addFlxWorkItemAttachments, while any other
                    // action sends them to removeFlxWorkItemAttachments.
                    if(action == FlxWorkItemAttachmentActionEnum.ADD) {
                        return new FlxWorkItemAPI().addFlxWorkItemAttachments(flxWorkItemId, attachmentIds);
                    } else {
                        return new FlxWorkItemAPI().removeFlxWorkItemAttachments(flxWorkItemId, attachmentIds);
                    }
                }
            }
        );
        return mutations;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The data fetching environment is not used, and only the query, order and page criteria
        // reach the API.
        return new FlxWorkItemAPI().getFlxWorkItemsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<FlxWorkItemDataObject> getPojoClass() {
        return FlxWorkItemDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "flxWorkItem";
    }

    @Override
    public Long getPrimaryKey(FlxWorkItemDataObject pItem) {
        // The key is the same field that patch writes from its id argument.
        return pItem.getFlxWorkItemId();
    }

    @Override
    protected List<FlxWorkItemDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Loads every work item whose id is in pKeys with a single API call.
        return new FlxWorkItemAPI().getFlxWorkItemsIN(pKeys);
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return FlxWorkItemTableDef.singleton();
    }
}
