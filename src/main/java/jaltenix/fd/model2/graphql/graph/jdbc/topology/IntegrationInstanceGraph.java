/*
 * Exposes integration instances through GraphQL on top of the generic JDBC graph base class, which
 * this class feeds with the instance table definition, a paged criteria lookup, a batch lookup by
 * id list and create, update, patch and delete handlers. Every handler builds a fresh
 * IntegrationInstanceAPI and passes the work to it, so the graph itself holds no state beyond its
 * eagerly built singleton. The base class's queries and mutations are kept, and this class appends
 * one query that filters by instance type and two mutations that write an instance and its
 * property keys in one call.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLArgument.newArgument;
import static graphql.schema.GraphQLNonNull.nonNull;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model2.api.IntegrationInstanceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class IntegrationInstanceGraph extends BaseJDBCGraph<IntegrationInstanceDataObject, Long> {

   /**
    * Built once when the class initialises, so every caller of singleton() shares this instance.
    */
   private static final IntegrationInstanceGraph mSingleton = new IntegrationInstanceGraph();

   public static IntegrationInstanceGraph singleton() {
      return mSingleton;
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      // Binds this graph to the instance table definition that the JDBC base class works against.
      return InstanceTableDef.singleton();
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      // Paging, filter criteria and sort order are passed through unchanged; the environment
      // argument is not used.
      return new IntegrationInstanceAPI().getIntegrationInstancesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
   }

   @Override
   public Class<IntegrationInstanceDataObject> getPojoClass() {
      return IntegrationInstanceDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "integrationInstance";
   }

   @Override
   public Long getPrimaryKey(IntegrationInstanceDataObject pItem) {
      // The instance id is the key, which is why the graph's key type parameter is Long.
      return pItem.getInstanceId();
   }

   @Override
   protected List<IntegrationInstanceDataObject> getIN(List<Long> pInstanceIds,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      // Resolves many instances in a single API call from a list of instance ids.
      return new IntegrationInstanceAPI().getIntegrationInstancesIN(pInstanceIds);
   }

   @Override
   public List<Query> getQueries() {
      // The list from the base class is extended in place, so it must be modifiable; a fixed-size
      // list would make add throw UnsupportedOperationException.
      List<Query> queries = super.getQueries();
      Query byType = new Query() {
         @Override
         public String getName() {
            return "integrationInstancesByType";
         }

         @Override
         public String getDescription() {
            return "Returns a list of integration instances matching provided type and optional subtype";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // type is a required enum argument registered under the name
            // IntegrationInstanceTypeEnum, while subtype is a plain string that may be omitted and
            // then arrives as null.
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("type").type(nonNull(SchemaUtils.registerEnum("IntegrationInstanceTypeEnum",
                        IntegrationInstanceTypeEnum.values()))).build(),
                  newArgument().name("subtype").type(GraphQLString).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            // The enum argument is read as a String and turned into a constant with valueOf, so it
            // must match a constant name exactly; any other text makes valueOf throw
            // IllegalArgumentException.
            String type = pDataFetchingEnvironment.getArgument("type");
            String subtype = pDataFetchingEnvironment.getArgument("subtype");
            return new IntegrationInstanceAPI()
                  .getIntegrationInstancesByType(IntegrationInstanceTypeEnum.valueOf(type), subtype);
         }
      };
      queries.add(byType);
      return queries;
   }

   @Override
   protected List<JdbcMutations> generateMutations() {
      // Turns on all four standard JDBC mutations, each of which is served by one of the create,
      // update, patch or delete overrides below.
      return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
   }

   @Override
   protected IntegrationInstanceDataObject create(IntegrationInstanceDataObject pInput) {
      return new IntegrationInstanceAPI().createIntegrationInstance(pInput);
   }

   @Override
   protected IntegrationInstanceDataObject patch(Long pId, IntegrationInstanceDataObject pInput) {
      // The id from the mutation argument overwrites any id in the input body, so the argument
      // decides which row changes: with pId 7 and an input id of 3, row 7 is patched.
      pInput.setInstanceId(pId);
      return new IntegrationInstanceAPI().patchIntegrationInstance(pInput);
   }

   @Override
   protected IntegrationInstanceDataObject update(Long pId, IntegrationInstanceDataObject pInput) {
      // As in patch, the argument id replaces whatever id the input carried before the full update
      // runs.
      pInput.setInstanceId(pId);
      return new IntegrationInstanceAPI().updateIntegrationInstance(pInput);
   }

   @Override
   protected Long delete(Long pId) {
      new IntegrationInstanceAPI().deleteIntegrationInstance(pId);
      // The caller gets back the id it sent, not a value from the API, and the API call's result
      // is not used.
      return pId;
   }

   @Override
   public List<Mutation> getMutations() {
      // Takes one instance plus a list of property keys and hands both to a single API call that
      // creates the instance and its properties together.
      Mutation createIntegrationInstanceAndProperties = new Mutation() {
         @Override
         public String getName() {
            return "createIntegrationInstanceAndProperties";
         }

         @Override
         public String getDescription() {
            return "Creates integration instance, creates property keys, and maps the new properties to the new instance";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // Both arguments are non-null; propertyKeys is a required list whose element input
            // type is registered from PropertyKeyDataObject.
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("integrationInstance")
                        .type(nonNull(SchemaUtils.registerInputObject(getPojoClass().getSimpleName(), null,
                              getPojoClass(), false)))
                        .build(),
                  newArgument().name("propertyKeys")
                        .type(nonNull(GraphQLList.list(SchemaUtils.registerInputObject(
                              PropertyKeyDataObject.class.getSimpleName(), null, PropertyKeyDataObject.class, false))))
                        .build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return LongScalar.instance;
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            // parseArgumentInput returns a list even for a single object argument, so the instance
            // is its first element.
            final IntegrationInstanceDataObject instance = (IntegrationInstanceDataObject) ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "integrationInstance", getPojoClass(), false).get(0);
            final List<PropertyKeyDataObject> propertyKeys = ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "propertyKeys", PropertyKeyDataObject.class, false);
            IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
                  .createIntegrationInstanceAndProperties(instance, propertyKeys);
            // Only the new instance id is returned, which matches the Long scalar declared as the
            // output.
            return pojo.getInstanceId();
         }
      };
      // Works like the create mutation, but also takes the id of the instance that the combined
      // update targets.
      Mutation updateIntegrationInstanceAndProperties = new Mutation() {
         @Override
         public String getName() {
            return "updateIntegrationInstanceAndProperties";
         }

         @Override
         public String getDescription() {
            return "Updates integration instance, updates property keys, and maps the properties to the instance";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("instanceId").type(nonNull(LongScalar.instance)).build(),
                  newArgument().name("integrationInstance")
                        .type(nonNull(SchemaUtils.registerInputObject(getPojoClass().getSimpleName(), null,
                              getPojoClass(), false)))
                        .build(),
                  newArgument().name("propertyKeys")
                        .type(nonNull(GraphQLList.list(SchemaUtils.registerInputObject(
                              PropertyKeyDataObject.class.getSimpleName(), null, PropertyKeyDataObject.class, false))))
                        .build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return LongScalar.instance;
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
            final IntegrationInstanceDataObject instance = (IntegrationInstanceDataObject) ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "integrationInstance", getPojoClass(), false).get(0);
            final List<PropertyKeyDataObject> propertyKeys = ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "propertyKeys", PropertyKeyDataObject.class, false);
            // The instanceId argument is written onto the parsed instance before the update, so it
            // overrides any id given in the input object.
            instance.setInstanceId(instanceId);
            IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
                  .updateIntegrationInstanceAndProperties(instance, propertyKeys);
            return pojo.getInstanceId();
         }
      };
      // The base class's mutations come first and the two combined mutations are appended after
      // them; addAll requires the returned list to be modifiable.
      List<Mutation> mutations = super.getMutations();
      mutations.addAll(
            Arrays.asList(createIntegrationInstanceAndProperties, updateIntegrationInstanceAndProperties));
      return mutations;
   }
}
