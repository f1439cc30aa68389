/*
 * Provides administrative operations over GraphQL as a graph with no table behind it, declared
 * with a String key but never producing one. Two queries list logger names by a filter and limit
 * and list log file metadata, and one mutation runs an admin operation chosen by enum with an
 * input object. Every data fetcher creates a new AdminOperationsAPI and returns its result
 * directly; the log file query reuses the generic operation call with the view-and-download-logs
 * type and keeps only the log files from the output. Key lookup, primary keys and relationships
 * return empty or null, so any lookup by key yields nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.administration;

import jaltenix.fd.model.enums.AdminOperationTypeEnum;
import jaltenix.fd.model2.api.AdminOperationsAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.AdminOperationInput;
import jaltenix.fd.model2.pojo.AdminOperationOutput;
import jaltenix.fd.model2.pojo.LogFileDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdminOperationsGraph extends BaseGraph<AdminOperationOutput, String> {

    /**
     * Single instance shared by all callers through singleton().
     */
    private static final AdminOperationsGraph singleton = new AdminOperationsGraph();

    //////////////////////////////////////////////////////////////////////////
    // Singleton
    //////////////////////////////////////////////////////////////////////////

    public static AdminOperationsGraph singleton() {

        return singleton;
    }

    //////////////////////////////////////////////////////////////////////////
    // Implementation
    //////////////////////////////////////////////////////////////////////////

    @Override
    public Class<AdminOperationOutput> getPojoClass() {

        return AdminOperationOutput.class;
    }

    @Override
    public String getGraphKey() {

        return "adminOperation";
    }

    @Override
    public String getPluralGraphName() {

        // Plural name paired with the graph key adminOperation.
        return "adminOperations";
    }

    @Override
    public List<Query> getQueries() {

        Query getAllLoggers = new Query() {
            @Override
            public String getName() {

                return "getLoggerNames";
            }

            @Override
            public String getDescription() {

                return "Returns a list of logger names";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // Both arguments are declared non-null, so GraphQL validation guarantees the
                // fetcher below receives values for them; limit arrives as a GraphQL Int.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("filter").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build(),
                        GraphQLArgument.newArgument().name("limit").type(GraphQLNonNull.nonNull(Scalars.GraphQLInt)).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {

                return GraphQLList.list(Scalars.GraphQLString);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                String filter = pDataFetchingEnvironment.getArgument("filter");
                // Read as Integer, matching how GraphQL Int values are handed to data fetchers.
                Integer limit = pDataFetchingEnvironment.getArgument("limit");
                // Filter and limit are passed straight through; how they narrow the logger names
                // is decided by the API.
                return new AdminOperationsAPI().getAllLoggerNames(filter, limit);
            }
        };

        Query getLogFilesMetadata = new Query() {
            @Override
            public String getName() {

                return "getLogFilesMetadata";
            }

            @Override
            public String getDescription() {

                return "Returns a list of log file metadata";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // Takes no arguments; the log listing goes through the generic admin operation
                // call instead.
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {

                // The element type is registered under LogFileDataObject's simple name with an
                // empty description.
                return GraphQLList.list(SchemaUtils.registerOutputObject(LogFileDataObject.class.getSimpleName(), "", LogFileDataObject.class, null));
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                // An empty AdminOperationInput is sent because this query has no arguments to fill
                // it with, and only the log file list of the operation output is returned,
                // matching the list output type.
                return new AdminOperationsAPI().invokeAdminOperation(AdminOperationTypeEnum.VIEW_AND_DOWNLOAD_LOGS, new AdminOperationInput()).getLogFiles();
            }
        };

        return Arrays.asList(getAllLoggers, getLogFilesMetadata);
    }

    @Override
    public List<Mutation> getMutations() {

        Mutation adminOperations = new Mutation() {
            @Override
            public String getName() {

                return "runAdminOperation";
            }

            @Override
            public String getDescription() {

                return "selection of Admin Operation Type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                return Arrays.asList(
                        GraphQLArgument.newArgument().name("operationType").type(GraphQLNonNull.nonNull(SchemaUtils.registerEnum("AdminOperationTypeEnum", AdminOperationTypeEnum.values()))).build(),
                        GraphQLArgument.newArgument().name("adminOperationInput").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("AdminOperationInput", null, AdminOperationInput.class, false))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {

                return AdminOperationsGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                // The enum argument is read as its name string and turned back into the Java
                // constant with valueOf; a name missing from the enum would throw
                // IllegalArgumentException.
                AdminOperationTypeEnum operationType = AdminOperationTypeEnum.valueOf((String) pDataFetchingEnvironment.getArgument("operationType"));
                // The input argument is parsed into a list and its first element is taken as the
                // single operation input.
                AdminOperationInput adminOperationInput = (AdminOperationInput) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "adminOperationInput", AdminOperationInput.class, false).get(0);
                // The whole AdminOperationOutput is returned, matching this graph's own type
                // declared as the output.
                return new AdminOperationsAPI().invokeAdminOperation(operationType, adminOperationInput);
            }
        };

        return Arrays.asList(adminOperations);
    }

    @Override
    public String getPrimaryKey(AdminOperationOutput pItem) {

        // Admin operation outputs carry no key, so null is returned for every item.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {

        // No relationships link this graph to others.
        return Collections.emptyList();
    }

    @Override
    protected List<AdminOperationOutput> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {

        // Returns an empty list whatever keys are passed.
        return Collections.emptyList();
    }

}
