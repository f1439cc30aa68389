/*
 * Publishes system settings through GraphQL as a single-instance graph over DbProperties. getQuery
 * makes six settings queries, each loading one named property group through DBPropertiesAPI. Five
 * hand-written queries return the last purge status or ask EmailSettingsAPI for SMTP and IMAP
 * OAuth links and authorization state. Mutations save a DbProperties input or test the SMTP or
 * IMAP configuration through EmailSettingsAPI. Every operation that takes an argument reads one
 * dbProperties input and passes it straight to a newly created API object.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.model2.api.DBPropertiesAPI;
import jaltenix.fd.model2.api.EmailSettingsAPI;
import jaltenix.fd.model2.cache.PurgeStatus;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.ff.model2.pojo.DbProperties;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SystemSettingsGraph extends BaseGraph<DbProperties, Long> {

    /**
     * Built eagerly; the private constructor below leaves singleton() as the only way to get it.
     */
    private static SystemSettingsGraph singleton = new SystemSettingsGraph();

    private SystemSettingsGraph() {

    }

    public static SystemSettingsGraph singleton() {
        return singleton;
    }

    @Override
    public Class<DbProperties> getPojoClass() {
        return DbProperties.class;
    }

    @Override
    public String getGraphKey() {
        return "systemSettings";
    }

    /**
     * A fresh set of Query objects is built on every call; nothing here is kept between calls.
     */
    @Override
    public List getQueries() {
        // These six queries differ only by name, description and property group; for example,
        // settingsEmail loads the EMAIL_COMMUNICATION group.
        Query generalSettings = getQuery("settingsGeneral", "FlexDeploy general system settings", "FD_GENERAL_SETTINGS");
        Query emailSettings = getQuery("settingsEmail", "FlexDeploy email system settings", "EMAIL_COMMUNICATION");
        Query executionSettings = getQuery("settingsExecution", "FlexDeploy execution settings", "FD_EXECUTION_SETTINGS");
        Query releaseSettings = getQuery("settingsRelease", "FlexDeploy release settings", "FD_RELEASE_SETTINGS");
        Query purgeSettings = getQuery("settingsPurge", "FlexDeploy purge settings", "PURGE");
        Query passwordPolicies = getQuery("settingsPaswordPolicy", "FlexDeploy password policy settings", "PASSWORD_POLICY");
        // Takes no arguments and returns the shared PurgeStatus instance itself, registered as its
        // own output type named purgeStatus.
        Query getPurgeStatus = new Query() {
            @Override
            public String getName() {
                return "purgeStatus";
            }

            @Override
            public String getDescription() {
                return "Returns Status of Last Purge";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {
                return SchemaUtils.registerOutputObject("purgeStatus", "Status for last Purge", PurgeStatus.class, null);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Every request receives the same PurgeStatus object, so callers see whatever
                // state that object holds at the time.
                return PurgeStatus.singleton();
            }
        };

        // Passes the request's DbProperties input to EmailSettingsAPI and returns its result as a
        // string.
        Query generateSMTPAuthorizationLink = new Query() {
            @Override
            public String getName() {
                return "generateSMTPAuthorizationLink";
            }

            @Override
            public String getDescription() {
                return "Returns SMTP Authorization Link";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Every dbProperties argument in this class registers its input object under the
                // same type name, DbProperties.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("dbProperties")
                                .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The link is returned as a bare String scalar with no surrounding structure.
                return Scalars.GraphQLString;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Only the first parsed element is used, and a new EmailSettingsAPI is created on
                // each call.
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().getSMTPAuthorizationLink(dbProperties);
            }
        };

        // Same shape as the SMTP link query, but for IMAP settings.
        Query generateIMAPAuthorizationLink = new Query() {
            @Override
            public String getName() {
                return "generateIMAPAuthorizationLink";
            }

            @Override
            public String getDescription() {
                return "Returns IMAP Authorization Link";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("dbProperties")
                                .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return Scalars.GraphQLString;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().getIMAPAuthorizationLink(dbProperties);
            }
        };

        // Answers with a GraphQL Boolean whether EmailSettingsAPI judges the SMTP OAuth setup in
        // the given DbProperties to be authorized.
        Query isSMTPOAuthAuthorized = new Query() {
            @Override
            public String getName() {
                return "isSmtpOAuthAuthorized";
            }

            @Override
            public String getDescription() {
                return "Returns true if SMTP oauth is authorized";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("dbProperties")
                                .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return Scalars.GraphQLBoolean;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().isSMTPOAuthAuthorized(dbProperties);
            }
        };
        
        // Same shape as the SMTP check, but for IMAP.
        Query isIMAPOAuthAuthorized = new Query() {
            @Override
            public String getName() {
                return "isImapOAuthAuthorized";
            }

            @Override
            public String getDescription() {
                return "Returns true if IMAP oauth is authorized";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("dbProperties")
                                .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return Scalars.GraphQLBoolean;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().isIMAPOAuthAuthorized(dbProperties);
            }
        };

        // The returned order differs from the build order: passwordPolicies is built early but
        // listed last.
        return Arrays.asList(generalSettings,
                emailSettings,
                executionSettings,
                releaseSettings,
                purgeSettings,
                getPurgeStatus,
                generateSMTPAuthorizationLink,
                generateIMAPAuthorizationLink,
                isSMTPOAuthAuthorized,
                isIMAPOAuthAuthorized,
                passwordPolicies);
    }

    /**
     * Captures its three parameters in an anonymous Query, so each call yields an independent
     * query that takes no arguments. For example, settingsPurge runs getByName("PURGE", true) and
     * returns one DbProperties as this graph's type, not a list.
     */
    private Query getQuery(String pName, String pDescription, final String pDBPropertiesName) {
        return new Query() {
            @Override
            public String getName() {
                return pName;
            }

            @Override
            public String getDescription() {
                return pDescription;
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
                // The group name is fixed when the query is built; only this lookup runs per
                // request.
                return new DBPropertiesAPI().getByName(pDBPropertiesName, true);
            }
        };
    }

    /**
     * DbProperties are not addressed by key through this graph, so no primary key is reported.
     */
    @Override
    public Long getPrimaryKey(final DbProperties pItem) {
        return null;
    }

    @Override
    public List getRelationships() {
        return Collections.emptyList();
    }

    /**
     * Keyed batch loads are not supported and always return an empty list.
     */
    @Override
    protected List getIN(final List pKeys, final DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }

    /**
     * Like getQueries, this builds new Mutation objects on each call.
     */
    @Override
    public List<Mutation> getMutations() {
        // Saves the given DbProperties through DBPropertiesAPI.update and returns whatever update
        // yields, typed as this graph's output.
        Mutation updateDbProperties = new Mutation() {
            @Override
            public String getName() {
                return "updateDbProperties";
            }

            @Override
            public String getDescription() {
                return "Update Db Properties";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("dbProperties")
                                .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // As in the queries, only the first element of the parsed dbProperties input is
                // passed on.
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new DBPropertiesAPI().update(dbProperties, true);
            }

        };

        // Runs the SMTP configuration test in EmailSettingsAPI on the supplied DbProperties and
        // returns its string result.
        Mutation testSmtpEmailConfiguration = new Mutation() {
            @Override
            public String getName() {
                return "testSmtpEmailConfiguration";
            }

            @Override
            public String getDescription() {
                return "Test SMTP Email Configuration";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                    GraphQLArgument.newArgument()
                        .name("dbProperties")
                        .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                        .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The test outcome reaches the client as a plain string.
                return Scalars.GraphQLString;
            }

            @Override
            public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().testSMTPEmailConfiguration(dbProperties);
            }
        };

        // IMAP counterpart of the SMTP test, also returning a string.
        Mutation testImapEmailConfiguration = new Mutation() {
            @Override
            public String getName() {
                return "testImapEmailConfiguration";
            }

            @Override
            public String getDescription() {
                return "Test IMAP Email Configuration";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                    GraphQLArgument.newArgument()
                        .name("dbProperties")
                        .type(SchemaUtils.registerInputObject("DbProperties", null, DbProperties.class, false))
                        .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return Scalars.GraphQLString;
            }

            @Override
            public Object runDataFetcher(final DataFetchingEnvironment pDataFetchingEnvironment) {
                DbProperties dbProperties = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "dbProperties", DbProperties.class, true).get(0);
                return new EmailSettingsAPI().testIMAPEmailConfiguration(dbProperties);
            }
        };


        return Arrays.asList(updateDbProperties, testSmtpEmailConfiguration, testImapEmailConfiguration);
    }
}
