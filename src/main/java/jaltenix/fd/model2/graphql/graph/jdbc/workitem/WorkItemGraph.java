/*
 * Exposes work items as a GraphQL graph by overriding the BaseJDBCGraph hooks: the JDBC
 * definition, the pojo class, the graph key, the primary key, paged fetch, batch lookup by keys,
 * and create/update/patch/delete. Each hook builds a fresh WorkItemAPI, or a ProjectVersionAPI for
 * one query, per call, so no state is kept between requests. getQueries and getMutations take the
 * lists from the base class and append extra fields: project-version listing, details, comments,
 * attachments, history, statuses, paged commits, bulk validate-and-create, and status change.
 * Instances are reached only through singleton(), because the constructor is private.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.interfaces.PageQueryGetter;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.SerializableScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemCommitsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFlxDetailsQuery;
import jaltenix.fd.model2.pojo.WorkItemActivityEntry;
import jaltenix.fd.model2.pojo.WorkItemActivityFilters;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDetailsExtended;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import static graphql.schema.GraphQLArgument.newArgument;
import static graphql.schema.GraphQLList.list;
import static graphql.schema.GraphQLNonNull.nonNull;

public class WorkItemGraph extends BaseJDBCGraph<WorkItemDataObject, Long> {
    /**
     * Static initializers run in textual order, so this instance is built while commitType and
     * mWorkItemDetailsOutputType are still null. The empty constructor must not read those fields;
     * if it ever did, it would see null.
     */
    private static final WorkItemGraph singleton = new WorkItemGraph();

    private WorkItemGraph() {
    }

    public static WorkItemGraph singleton() {
        return singleton;
    }

    /**
     * Registered once under the row class's simple name with a null description. Only the
     * workItemCommits PageQuery uses it, as its row type.
     */
    private static final GraphQLNamedOutputType commitType = SchemaUtils.registerOutputObject(
            WorkItemCommitsQueryResultRow.class.getSimpleName(), null, WorkItemCommitsQueryResultRow.class, null);

    /**
     * Registered once and shared by the workItemDetails query and the updateWorkItemStatus
     * mutation, so both return the same WorkItemDetailsExtended type.
     */
    private static GraphQLOutputType mWorkItemDetailsOutputType =
            SchemaUtils.registerOutputObject(WorkItemDetailsExtended.class.getSimpleName(), "",
                    WorkItemDetailsExtended.class, null);

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Returns a new query definition on every call rather than caching one, so callers never
        // share its state.
        return new WorkItemFlxDetailsQuery();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // Receives page, filter and sort criteria already parsed by the base class and passes them
        // to the API in a different order (query, order, page).
        return new WorkItemAPI().getWorkItemsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<WorkItemDataObject> getPojoClass() {
        return WorkItemDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "workItem";
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Enables all four standard mutations; removing one from this list removes the matching
        // create, update, patch or delete field.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected WorkItemDataObject create(WorkItemDataObject pInput) {
        return new WorkItemAPI().createWorkItem(pInput);
    }

    @Override
    protected WorkItemDataObject update(Long pId, WorkItemDataObject pInput) {
        // The id argument overwrites any id carried in the input body, so the row that changes is
        // always the one named by pId. This mutates the caller's input object before the API call.
        pInput.setWorkItemId(pId);
        return new WorkItemAPI().updateWorkItem(pInput);
    }

    @Override
    protected WorkItemDataObject patch(Long pId, WorkItemDataObject pInput) {
        // Same id override as update; how a patch differs from a full update is decided inside
        // WorkItemAPI.patchWorkItem.
        pInput.setWorkItemId(pId);
        return new WorkItemAPI().patchWorkItem(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        new WorkItemAPI().deleteWorkItem(pId);
        // Echoes back the requested id rather than a value from the API, since deleteWorkItem's
        // result is not used.
        return pId;
    }

    @Override
    public List<Query> getQueries() {
        // add is called on this list, so super.getQueries() must return a modifiable list; a
        // fixed-size list would make every add below throw.
        List<Query> queries = super.getQueries();
        queries.add(new Query() {
            @Override
            public String getName() {
                // Built from the plural graph name plus a fixed suffix, so renaming the graph key
                // can also rename this field.
                return getPluralGraphName()+"ForProjectVersion";
            }

            @Override
            public String getDescription() {
                return "Return a list of work items for a project version.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("projectVersionId").type(nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Returns a list of this graph's own work item type, not the extended details
                // type.
                return list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The argument is declared non-null, so GraphQL rejects the request before this
                // point if projectVersionId is missing.
                Long prjVersionId = pDataFetchingEnvironment.getArgument("projectVersionId");
                return new ProjectVersionAPI().getWorkItemsForProjectVersion(prjVersionId);
            }
        });
        queries.add(new Query() {
            @Override
            public String getName() {
                return "workItemDetails";
            }

            @Override
            public String getDescription() {
                return "Get something";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Shares the static details type with updateWorkItemStatus, so both fields return
                // the same object shape.
                return mWorkItemDetailsOutputType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId = pDataFetchingEnvironment.getArgument("workItemId");
                return new WorkItemAPI().getWorkItemDetails(workItemId);
            }
        });
        queries.add(new Query() {
            @Override
            public String getName() {
                return "workItemComments";
            }

            @Override
            public String getDescription() {
                return "Get something";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build(),
                        PageInput.newArg()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Unlike the static types above, this one is registered again each time getOutput
                // is called, always under the fixed name WorkItemComment.
                GraphQLOutputType outputType = SchemaUtils.registerOutputObject("WorkItemComment", "" ,
                        WorkItemComment.class, null);
                return list(outputType);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId= pDataFetchingEnvironment.getArgument("workItemId");
                // Reads the paging argument that PageInput.newArg() added to getArgs; the two must
                // stay paired or the page cannot be parsed.
                FlexPageInput page =PageInput.parseInput(pDataFetchingEnvironment);
                return new WorkItemAPI().getWorkItemComments(workItemId, page);
            }
        });
        queries.add(new Query() {
            @Override
            public String getName() {
                return "workItemAttachments";
            }

            @Override
            public String getDescription() {
                return "Get something";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registered on each call under the fixed name WorkItemAttachment; this query
                // takes no paging argument, so the API returns all attachments for the item.
                GraphQLOutputType outputType = SchemaUtils.registerOutputObject("WorkItemAttachment", "" ,
                        WorkItemAttachment.class, null);
                return list(outputType);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId= pDataFetchingEnvironment.getArgument("workItemId");
                return new WorkItemAPI().getWorkItemAttachments(workItemId);
            }
        });
        queries.add(new Query() {
            @Override
            public String getName() {
                return "workItemHistory";
            }

            @Override
            public String getDescription() {
                return "Get something";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build(),
                        newArgument().name("filters").type(SchemaUtils.registerInputObject("WorkItemActivityFilters","",
                                WorkItemActivityFilters.class, false)).build(),
                        PageInput.newArg()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                GraphQLOutputType outputType = SchemaUtils.registerOutputObject("WorkItemActivityEntry", "" ,
                        WorkItemActivityEntry.class, null);
                return list(outputType);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId= pDataFetchingEnvironment.getArgument("workItemId");
                // The parser returns a list, and .get(0) takes its first entry as the single
                // filters object handed to getWorkItemUpdates.
                WorkItemActivityFilters filters = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"filters",
                        WorkItemActivityFilters.class, true).get(0);
                // The page is parsed after the filters, and both go with the id to the API, which
                // applies them to the activity history.
                FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
                return new WorkItemAPI().getWorkItemUpdates(workItemId, filters, page);
            }
        });
        queries.add(new Query() {
            @Override
            public String getName() {
                return "workItemStatuses";
            }

            @Override
            public String getDescription() {
                return "Get something";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registered under WorkItemStatus's simple name on each call; the result is a list
                // of statuses for the one work item.
                GraphQLOutputType outputType = SchemaUtils.registerOutputObject(WorkItemStatus.class.getSimpleName(), ""
                        , WorkItemStatus.class, null);
                return list(outputType);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId= pDataFetchingEnvironment.getArgument("workItemId");
                return new WorkItemAPI().getWorkItemStatuses(workItemId);
            }
        });
        // Unlike the hand-written queries, this uses getPageFetcher with the WorkItemCommitsQuery
        // definition and row class, so the getter below receives page, filter and order criteria
        // already built against the commit query's columns.
        queries.add(new PageQuery("workItemCommits", commitType,
                getPageFetcher(new PageQueryGetter() {
                    @Override
                    public PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                                 FlexDBOrderByCriteria pOrderBy,
                                                 DataFetchingEnvironment pDataFetchingEnvironment) {
                        // Mirrors the main get override, but calls the commit-specific API method.
                        return new WorkItemAPI().getWorkItemCommitsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
                    }
                }, new WorkItemCommitsQuery(), WorkItemCommitsQueryResultRow.class)));
        return queries;
    }

    @Override
    public List<Mutation> getMutations() {
        // As with queries, the base list must be modifiable because two mutations are appended to
        // it.
        List<Mutation> mutations = super.getMutations();
        mutations.add(new Mutation() {
            @Override
            public String getName() {
                return "validateAndCreateWorkItems";
            }

            @Override
            public String getDescription() {
                return "Validates that given work items exist in an ITS instance configured for project " +
                        "and populates work item rows";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("projectId").type(nonNull(LongScalar.instance)).build(),
                        newArgument().name("workItemNumbers").type(nonNull(list(Scalars.GraphQLString))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Registers the output under the simple name of WorkItemDataObject, the same class
                // this graph serves, and returns a list with one entry per created work item.
                return list(SchemaUtils.registerOutputObject(WorkItemDataObject.class.getSimpleName(),
                        "Work items created", WorkItemDataObject.class, null));
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId= pDataFetchingEnvironment.getArgument("projectId");
                List<String> workItemNumbers= pDataFetchingEnvironment.getArgument("workItemNumbers");
                // Hands the project id and the raw work item numbers to the API, which performs
                // both the ITS existence check and the row creation described above.
                return new WorkItemAPI().validateAndCreateWorkItems(projectId, workItemNumbers);
            }
        });
        mutations.add(new Mutation() {
            @Override
            public String getName() {
                return "updateWorkItemStatus";
            }

            @Override
            public String getDescription() {
                return "Updates a Work Item's current status.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        newArgument().name("workItemId").type(nonNull(LongScalar.instance)).build(),
                        newArgument().name("status").type(nonNull(SerializableScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return mWorkItemDetailsOutputType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long workItemId = pDataFetchingEnvironment.getArgument("workItemId");
                Serializable status = pDataFetchingEnvironment.getArgument("status");
                // Returns the extended details of the work item after the change, matching the
                // shared details output type.
                return new WorkItemAPI().updateWorkItemStatus(workItemId, status);
            }
        });

        return mutations;
    }

    @Override
    protected List<WorkItemDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Batch lookup that fetches every requested key in one API call rather than one call per
        // key.
        return new WorkItemAPI().getWorkItemsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(WorkItemDataObject pItem) {
        // Gives the Long key type declared in the class's generic parameters; update, patch and
        // delete set the same field with setWorkItemId.
        return pItem.getWorkItemId();
    }
}
