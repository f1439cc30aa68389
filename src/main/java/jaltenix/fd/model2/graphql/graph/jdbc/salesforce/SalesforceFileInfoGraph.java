/*
 * Exposes file information through one hand-built GraphQL query, salesforceFileInfo, built on
 * BaseGraph. The query takes a required file path and an optional input object whose schema type
 * is generated from FlexSalesforceObject. It passes both to SalesforceAPI.getSalesforceFileInfo
 * and returns a single object of this graph's type. There are no relationships or mutations; getIN
 * gives an empty list and getPrimaryKey gives null.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.salesforce;

import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.SalesforceFileInfoDataObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SalesforceFileInfoGraph extends BaseGraph<SalesforceFileInfoDataObject, Object> {
    private static final SalesforceFileInfoGraph singleton = new SalesforceFileInfoGraph();

    public static SalesforceFileInfoGraph singleton() {
        return singleton;
    }

    @Override
    public Class<SalesforceFileInfoDataObject> getPojoClass() {
        return SalesforceFileInfoDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "salesforceFileInfo";
    }

    @Override
    public List<Mutation> getMutations() {
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(SalesforceFileInfoDataObject pItem) {
        // File info has no primary key in this graph.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<SalesforceFileInfoDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Keys are ignored, and an empty list comes back for any input.
        return Collections.emptyList();
    }

    @Override
    public List<Query> getQueries() {
        // A mutable ArrayList, unlike the fixed-size or empty lists the other accessors return.
        List<Query> queries = new ArrayList<>();

        Query salesforceFileInfo = new Query() {

            @Override
            public String getName() {
                return "salesforceFileInfo";
            }

            @Override
            public String getDescription() {
                return "Returns a File Info for given file path.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // filePath is non-null, so a request without it fails validation; salesforceObject
                // has no non-null wrapper and may be left out. Its input type is registered
                // through SchemaUtils from the FlexSalesforceObject class, passing the class's
                // simple name, each time getArgs runs.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("filePath").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build(),
                        GraphQLArgument.newArgument().name("salesforceObject").type(SchemaUtils.registerInputObject( FlexSalesforceObject.class.getSimpleName(), null, FlexSalesforceObject.class, false)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // A single object, not a list as in the account query.
                return SalesforceFileInfoGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The generic getArgument makes this a String assignment; the non-null schema type
                // means it is not null here.
                String filePath = pDataFetchingEnvironment.getArgument("filePath");
                // parseArgumentInput returns a list and only its first element is used. An empty
                // list would make get(0) throw IndexOutOfBoundsException, and the cast assumes
                // that element is a FlexSalesforceObject.
                FlexSalesforceObject salesforceObject = (FlexSalesforceObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"salesforceObject", FlexSalesforceObject.class, false).get(0);

                // A new SalesforceAPI is created for each fetch, and salesforceObject is passed on
                // as parsed.
                return new SalesforceAPI().getSalesforceFileInfo(filePath, salesforceObject);
            }
        };

        queries.add(salesforceFileInfo);

        return queries;
    }

}
