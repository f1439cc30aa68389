/*
 * Offers one GraphQL query, testCredential, that tests a credential and reports the outcome as a
 * status message rather than as a GraphQL error. runDataFetcher parses the required input object
 * into credential data and sets the optional id argument on it. It then hands the credential to
 * the credential API and turns any exception thrown there into the message text. The graph defines
 * no mutations, relationships or key lookups, and its result items have no primary key.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.test;

import jaltenix.fd.model2.api.TestCredentialAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.StatusMessagePojo;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestCredentialGraph extends BaseGraph<StatusMessagePojo, String>
{
    private static final TestCredentialGraph  singleton = new TestCredentialGraph();

    public static TestCredentialGraph singleton()
    {
        return singleton;
    }

    @Override
    public Class<StatusMessagePojo> getPojoClass()
    {
        return StatusMessagePojo.class;
    }

    @Override
    public String getGraphKey()
    {
        return "testCredential";
    }

    @Override
    public List<Query> getQueries()
    {
        Query testCredential = new Query()
        {
            @Override
            public String getName()
            {
                return "testCredential";
            }

            @Override
            public String getDescription()
            {
                return "Test a credential using JDBC or basic authentication";
            }

            @Override
            public List<GraphQLArgument> getArgs()
            {
                // The input type is registered from CredentialDataObject under its simple class
                // name. id is a nullable Long; when it is omitted, null is set as the credential
                // id.
                return Arrays.asList(GraphQLArgument.newArgument().name("input").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(CredentialDataObject.class.getSimpleName(),
                                                                                                                                              null,
                                                                                                                                              CredentialDataObject.class,
                                                                                                                                              false))).build(),
                                     GraphQLArgument.newArgument().name("id").type(LongScalar.instance).build());
            }

            @Override
            public GraphQLOutputType getOutput()
            {
                // The query returns this graph's own type, built from StatusMessagePojo.
                return TestCredentialGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment)
            {
                // Parsing sits outside the try block, so a parse failure propagates as a GraphQL
                // error instead of becoming a message.
                var         credential    =  ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", CredentialDataObject.class, false);
                Long        id            =  pDataFetchingEnvironment.getArgument("id");
                String      errorMessage  =  null;

                try
                {
                    // Only the first parsed element is tested. If the parsed list is empty, get(0)
                    // throws inside the try and that exception's message is returned.
                    credential.get(0).setCredentialId(id);
                    new TestCredentialAPI().testCredential(credential.get(0));
                }
                catch (FlexDeployAPIException apie)
                {
                    // API exceptions report their plain message. This catch comes before the
                    // general one so that it takes priority for that exception type.
                    errorMessage = apie.getPlainMessage();
                }
                catch (Exception e)
                {
                    // Any other failure uses getMessage, which can itself be null.
                    errorMessage = e.getMessage();
                }

                // A null message means the test succeeded. A non-null message holds the failure
                // text, for example the plain message of an API exception.
                var statusMessage = new StatusMessagePojo();
                statusMessage.setMessage(errorMessage);

                return statusMessage;
            }
        };

        return Arrays.asList(testCredential);
    }

    @Override
    public List<Mutation> getMutations()
    {
        return Collections.emptyList();
    }

    @Override
    public String getPrimaryKey(StatusMessagePojo pItem)
    {
        // Status results have no key, and getIN likewise returns an empty list for any keys.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships()
    {
        return Collections.emptyList();
    }

    @Override
    protected List<StatusMessagePojo> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment)
    {
        return Collections.emptyList();
    }
}
