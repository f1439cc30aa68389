/*
 * Backs the workflowRequest GraphQL type with the workflow request table. The base JDBC graph
 * receives the table definition, and paged reads, key lookups and cancellation are delegated to
 * the workflow request API. Requests loaded through getIN pass through clearEncryptedInputValues,
 * which sets the value of each encrypted input to null before the objects are returned.
 * generateQueries narrows the generated queries to by-id and all, and getMutations appends
 * cancelWorkflowRequest to the mutations the base class supplies. Requests are keyed by their
 * workflow request id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest;

import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestTableDef;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GraphQL graph for the Workflow Request table
 */
public class WorkflowRequestGraph extends BaseJDBCGraph<WorkflowRequestDataObject, Long> {
    /**
     * Shared instance, created once when the class loads.
     */
    private static final WorkflowRequestGraph singleton = new WorkflowRequestGraph();

    public static WorkflowRequestGraph singleton() {
        return singleton;
    }

    @Override
    public Class<WorkflowRequestDataObject> getPojoClass() {
        return WorkflowRequestDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "workflowRequest";
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Hands the base class the table definition that its generated queries run against.
        return WorkflowRequestTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // Filter, order and page input are forwarded unchanged, and the API builds the paginated
        // response.
        return new WorkflowRequestAPI().getWorkflowRequestsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }


    @Override
    public Long getPrimaryKey(WorkflowRequestDataObject pItem) {
        // This id is the key that getIN receives when requests are loaded in batches.
        return pItem.getWorkflowRequestId();
    }

    /**
     * getIN is an optimized query batching mechanism for getting a filtered list of values. This is needed to avoid
     * the N+1 problems. For JDBC based tables, we expose the entity API functions and we only have to implement
     * this (getIN).
     */
    @Override
    protected List<WorkflowRequestDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // A single key loads the full Workflow Request by id; several keys are loaded in one batch.
        // In both cases encrypted input values are cleared.
        if (pKeys != null && pKeys.size() == 1) {
            // The list is built locally so it can be modified. If the lookup returns null, the
            // list holds one null element, which clearEncryptedInputValues allows.
            List<WorkflowRequestDataObject> list = new ArrayList<>();
            final WorkflowRequestDataObject wfRequest = new WorkflowRequestAPI().getWorkflowRequestById(pKeys.get(0));
            clearEncryptedInputValues(wfRequest);
            list.add(wfRequest);
            return list;
        }

        // Reached for zero, two or more keys, and for a null key list: for example [3, 7] becomes
        // one batched call. A null result from the API is returned as null.
        final List<WorkflowRequestDataObject> requests = new WorkflowRequestAPI().getWorkflowRequestsIN(pKeys);
        if (requests != null) {
            for (WorkflowRequestDataObject request : requests) {
                clearEncryptedInputValues(request);
            }
        }
        return requests;
    }

    /**
     * Changes request objects in place, so the caller gets the same instances with the values
     * removed. A null request or a null input list is left alone.
     */
    private static void clearEncryptedInputValues(WorkflowRequestDataObject pRequest) {
        if (pRequest != null && pRequest.getInputs() != null) {
            for (WorkflowRequestInputDataObject input : pRequest.getInputs()) {
                // Only inputs flagged as encrypted lose their value; plain inputs keep theirs.
                if (input.getIsEncrypted()) {
                    input.setWorkflowRequestInputValue(null);
                }
            }
        }
    }

    /**
     * Limits the generated queries to by-id and all.
     */
    @Override
    protected List<JdbcQueries> generateQueries() {
        // Of the queries the base class can generate, only these two are exposed for this graph.
        return Arrays.asList(JdbcQueries.BY_ID, JdbcQueries.ALL);
    }

    /**
     * Adds the cancel mutation to the inherited mutations.
     */
    @Override
    public List<Mutation> getMutations() {
        // The cancel mutation is added to the inherited list in place, so that list must accept
        // add.
        List<Mutation> mutations = super.getMutations();

        Mutation cancelReq = new Mutation() {
            @Override
            public String getName() {
                return "cancelWorkflowRequest";
            }

            @Override
            public String getDescription() {
                return "Cancels Workflow Request";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The argument is named requestId, not workflowRequestId, and is a required Long.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("requestId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }


            @Override
            public GraphQLOutputType getOutput() {
                // Declares a Long scalar output rather than the graph type, so clients receive
                // only an id.
                return LongScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long requestId = pDataFetchingEnvironment.getArgument("requestId");
                // If cancelRequest throws, the exception propagates and no id is returned.
                new WorkflowRequestAPI().cancelRequest(requestId);
                // Echoes the argument back: cancelling 42 returns 42, not a value read from the
                // API.
                return requestId;
            }
        };

        mutations.add(cancelReq);
        return mutations;
    }


}
