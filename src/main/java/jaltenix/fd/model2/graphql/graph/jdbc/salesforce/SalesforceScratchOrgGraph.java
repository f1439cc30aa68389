/*
 * Exposes Salesforce scratch orgs over GraphQL through one query, which reads an org by project
 * and target account, and one mutation, which creates an org. Both fetchers read their arguments
 * from the environment and return the result of a new SalesforceAPI call directly. The query
 * declares getGraphType() as its output, while the mutation declares mResponseType, an output
 * object registered when the shared singleton is constructed. The graph has no relationships, a
 * null primary key and an empty batch lookup.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.salesforce;

import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.SalesforceScratchOrgDataObject;

import static graphql.Scalars.GraphQLInt;
import static graphql.Scalars.GraphQLString;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SalesforceScratchOrgGraph extends BaseGraph<SalesforceScratchOrgDataObject, Object>
{
    /**
     * Built eagerly at class load, which also runs the field initialiser below and so registers
     * the response type at that point.
     */
    private static final SalesforceScratchOrgGraph singleton = new SalesforceScratchOrgGraph();

    /**
     * Registered with SchemaUtils under SalesforceScratchOrgDataObject's simple name, and used
     * only as the mutation's declared output.
     */
    private GraphQLOutputType mResponseType = SchemaUtils.registerOutputObject(SalesforceScratchOrgDataObject.class.getSimpleName(), null, SalesforceScratchOrgDataObject.class, null);
    public static SalesforceScratchOrgGraph singleton()
    {
        return singleton;
    }

    @Override
    public Class<SalesforceScratchOrgDataObject> getPojoClass()
    {
        return SalesforceScratchOrgDataObject.class;
    }

    @Override
    public String getGraphKey()
    {
        return "salesforceScratchOrg";
    }

    @Override
    public List<Query> getQueries()
    {
        // A new list is built on every call. It holds one query.
        List<Query> queries = new ArrayList<>();
        // Both projectId and targetAccount are required, and they are passed to getScratchOrg in
        // that order.
        Query getSalesforceScratchOrg = new Query()
        {
            @Override
            public String getName()
            {
                return "salesforceScratchOrg";
            }

            @Override
            public String getDescription()
            {
                return "Returns a Salesforce scratch org.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("projectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("targetAccount")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build()
                                );
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                String targetAccount = pDataFetchingEnvironment.getArgument("targetAccount");
                return new SalesforceAPI().getScratchOrg(projectId, targetAccount);
            }
        };
        queries.add(getSalesforceScratchOrg);
        return queries;
    }

    @Override
    public List<Mutation> getMutations()
    {
        List<Mutation> mutations = new ArrayList<>();
        // Every one of the five arguments is declared non-null, so the fetcher can read each of
        // them without a null check.
        Mutation createSalesforceScratchOrg = new Mutation() {
            @Override
            public String getName()
            {
                return "createSalesforceScratchOrg";
            }

            @Override
            public String getDescription()
            {
                return "Create Salesforce scratch org.";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("projectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("targetAccount")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("edition")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("orgUserName")
                                .type(GraphQLNonNull.nonNull(GraphQLString))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("durationDay")
                                .type(GraphQLNonNull.nonNull(GraphQLInt))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Unlike the query, this declares the separately registered scratch-org output
                // type instead of getGraphType().
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long projectId = pDataFetchingEnvironment.getArgument("projectId");
                String targetAccount = pDataFetchingEnvironment.getArgument("targetAccount");
                String edition = pDataFetchingEnvironment.getArgument("edition");
                String orgUserName = pDataFetchingEnvironment.getArgument("orgUserName");
                // durationDay is a non-null GraphQLInt, so the Integer from the environment can be
                // unboxed into a primitive. For example, durationDay 7 reaches createScratchOrg as
                // the int 7.
                int durationDay = pDataFetchingEnvironment.getArgument("durationDay");
                return new SalesforceAPI().createScratchOrg(projectId, targetAccount, edition, orgUserName, durationDay);
            }
        };
        mutations.add(createSalesforceScratchOrg);
        return mutations;
    }

    @Override
    public Object getPrimaryKey(SalesforceScratchOrgDataObject pItem)
    {
        // Scratch orgs have no key here, which matches getIN returning nothing.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships()
    {
        return Collections.emptyList();
    }

    @Override
    protected List<SalesforceScratchOrgDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Returns an empty list for any keys, so key-based batch loading never yields scratch
        // orgs.
        return Collections.emptyList();
    }
}
