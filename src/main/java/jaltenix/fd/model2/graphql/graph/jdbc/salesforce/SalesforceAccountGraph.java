/*
 * Exposes Salesforce accounts through one hand-built GraphQL query, salesforceAccountForProjectId,
 * built on BaseGraph rather than a JDBC definition. The query takes a required projectId and
 * returns a list of this graph's type, filled by SalesforceAPI.getSalesforceAccounts. The graph
 * has no relationships or mutations, getIN returns an empty list and getPrimaryKey returns null.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.salesforce;

import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.SalesforceAccountDataObject;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SalesforceAccountGraph extends BaseGraph<SalesforceAccountDataObject, Object> {
    /**
     * Eager singleton shared by all callers of singleton().
     */
    private static final SalesforceAccountGraph singleton = new SalesforceAccountGraph();

    public static SalesforceAccountGraph singleton() {
        return singleton;
    }

    @Override
    public Class<SalesforceAccountDataObject> getPojoClass() {
        return SalesforceAccountDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "SalesforceAccount";
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    public List<Query> getQueries() {
        // Anonymous Query whose methods supply the field name, description, arguments, output type
        // and data fetcher.
        Query salesforceAccountForProjectId = new Query() {
            @Override
            public String getName() {
                return "salesforceAccountForProjectId";
            }

            @Override
            public String getDescription() {
                return "Returns a Salesforce Accounts for a particular projectId.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // projectId is wrapped in non-null, so GraphQL validation rejects a request
                // without it before the fetcher runs.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The qualified this reaches the enclosing graph from inside the anonymous class;
                // the result is a list with one entry per account.
                return GraphQLList.list(SalesforceAccountGraph.this.getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // getArgument is generic, so the cast to Long happens at this assignment; it
                // relies on LongScalar yielding a Long, and any other runtime type would throw
                // ClassCastException here.
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");

                // A new SalesforceAPI is created for each fetch.
                return new SalesforceAPI().getSalesforceAccounts(projectId);
            }
        };

        // Arrays.asList gives a fixed-size single-element list.
        return Arrays.asList(salesforceAccountForProjectId);
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(SalesforceAccountDataObject pItem) {
        // Accounts have no primary key in this graph.
        return null;
    }

    @Override
    protected List<SalesforceAccountDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) { return Collections.emptyList(); }
}
