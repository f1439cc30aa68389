/*
 * Offers a single GraphQL query that checks whether an integration instance can connect, given its
 * type, optional subtype and a list of properties, and reports the outcome as a status message
 * instead of raising an error. The graph has no storage behind it: mutations, relationships and
 * batch lookups all return empty lists, and results have no key.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLArgument.newArgument;
import static graphql.schema.GraphQLNonNull.nonNull;
import static java.util.Collections.emptyList;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.api.IntegrationInstanceAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.StatusMessagePojo;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class IntegrationInstanceTestGraph extends BaseGraph<StatusMessagePojo, String> {

   private static final IntegrationInstanceTestGraph mSingleton = new IntegrationInstanceTestGraph();

   public static IntegrationInstanceTestGraph singleton() {
      return mSingleton;
   }

   @Override
   public Class<StatusMessagePojo> getPojoClass() {
      return StatusMessagePojo.class;
   }

   @Override
   public String getGraphKey() {
      return "integrationInstanceTestConnection";
   }

   @Override
   public List<Query> getQueries() {
      Query testConnection = new Query() {
         @Override
         public String getName() {
            return "integrationInstancesTestConnection";
         }

         @Override
         public String getDescription() {
            return "test integration instances test connection with type,subtype and properties ";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("type").type(nonNull(SchemaUtils.registerEnum("IntegrationInstanceTypeEnum",
                        IntegrationInstanceTypeEnum.values()))).build(),
                  newArgument().name("subtype").type(GraphQLString).build(),
                  newArgument().name("propertyKeyDataObject")
                        .type(GraphQLList.list(SchemaUtils.registerInputObject("PropertyKeyDataObject", null,
                              PropertyKeyDataObject.class, false)))
                        .build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return getGraphType();
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            String type = pDataFetchingEnvironment.getArgument("type");
            String subtype = pDataFetchingEnvironment.getArgument("subtype");

            // The properties argument is optional in the schema; whatever parseArgumentInput
            // returns for it goes to the API unchanged.
            List<PropertyKeyDataObject> properties = ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDataObject", PropertyKeyDataObject.class,
                        false);
            String errorMessage = null;
            // Failures are caught and turned into data, so a connection error reaches the client
            // as a message rather than a GraphQL error.
            try {
               new IntegrationInstanceAPI().testConnection(IntegrationInstanceTypeEnum.valueOf(type), subtype,
                     properties);
            } catch (FlexDeployAPIException apie) {
               // The API's own exception supplies its plain message, and any other exception falls
               // back to getMessage().
               errorMessage = apie.getPlainMessage();
            } catch (Exception e) {
               errorMessage = e.getMessage();
            }
            StatusMessagePojo statusMessage = new StatusMessagePojo();
            // The message stays null when the test succeeds, so a null message signals success and
            // any text is the failure reason.
            statusMessage.setMessage(errorMessage);
            return statusMessage;
         }
      };
      return Arrays.asList(testConnection);
   }

   @Override
   public List<Mutation> getMutations() {
      return emptyList();
   }

   @Override
   public String getPrimaryKey(StatusMessagePojo pItem) {
      // Status results carry no identity, so there is no key to give.
      return null;
   }

   @Override
   public List<GraphRelationship> getRelationships() {
      return emptyList();
   }

   @Override
   protected List<StatusMessagePojo> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      return emptyList();
   }
}
