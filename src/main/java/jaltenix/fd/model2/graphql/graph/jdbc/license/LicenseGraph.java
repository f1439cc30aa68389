/*
 * Exposes the current license details through GraphQL as one read-only query,
 * "currentLicenseDetails". Its data fetcher builds a LicenseAPI and returns that API's current
 * license details. The output type is registered from FDLicenseDetails. The entity hooks of the
 * graph base are left inert: no primary key, no relationships, no key-based loading and no
 * mutations, so license data can't be loaded by id or reached through joins from other graphs.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.license;

import jaltenix.fd.model.pojos.license.FDLicenseDetails;
import jaltenix.fd.model2.api.LicenseAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LicenseGraph extends BaseGraph<FDLicenseDetails, Object> {
    /**
     * Shared instance returned by singleton(), created once when the class is initialised.
     */
    private static final LicenseGraph singleton = new LicenseGraph();

    public static LicenseGraph singleton() {
        return singleton;
    }

    @Override
    public Class<FDLicenseDetails> getPojoClass() {
        return FDLicenseDetails.class;
    }

    @Override
    public String getGraphKey() {
        return "license";
    }

    @Override
    public Object getPrimaryKey(FDLicenseDetails pItem) {
        // Every item reports a null key, because license details are never loaded or matched by
        // identity in this graph.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<FDLicenseDetails> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list whatever keys are passed, so a batch load by key yields nothing
        // here.
        return Collections.emptyList();
    }

    @Override
    public List<Query> getQueries() {
        Query getCurrentLicenseDetails = new Query() {
            @Override
            public String getName() {
                return "currentLicenseDetails";
            }

            @Override
            public String getDescription() {
                return "Returns the current license details including edition, company name, expiration date, restrictions, compliance, licensed plugins";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The query takes no arguments, and a new empty list is built on each call.
                return new ArrayList<GraphQLArgument>();
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The GraphQL type is named after the POJO's simple name, "FDLicenseDetails", with
                // an empty description.
                return SchemaUtils.registerOutputObject(LicenseGraph.this.getPojoClass().getSimpleName(), "", LicenseGraph.this.getPojoClass(), null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // A fresh LicenseAPI is created per request, and the environment isn't read, so
                // arguments and selection have no effect on what is fetched.
                return new LicenseAPI().getCurrentLicenseDetails();
            }
        };

        // A mutable list holding the single query.
        List<Query> queries = new ArrayList<>();
        queries.add(getCurrentLicenseDetails);
        return queries;
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

}
