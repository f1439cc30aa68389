/*
 * Builds the GraphQL graph for property key groups from PropertyKeyGroupTableDef. On top of the
 * base class's generated operations it adds a delete mutation and a lookup query, both keyed by a
 * string group key. Paged reads, create, update, delete and lookup by code all go to a new
 * PropertyKeyGroupAPI per call. getMutations and getQueries each take the list the base class
 * returns and append one entry, so that list must accept add(). Rows report no primary key, and
 * the keyed batch lookup returns nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition;

import jaltenix.fd.model2.api.PropertyKeyGroupAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyGroupTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PropertyKeyGroupGraph
extends BaseJDBCGraph<PropertyKeyGroupDataObject, Long> {
   /**
    * Shared instance returned by singleton().
    */
   private static final PropertyKeyGroupGraph mSingleton = new PropertyKeyGroupGraph();

   public static PropertyKeyGroupGraph singleton() {
      return mSingleton;
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pageData, FlexDBQueryCriteria query, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment) {
      // Criteria and page input go straight to the API; the environment is unused.
      return new PropertyKeyGroupAPI().getPropertyKeyGroupsByQueryAndOrderCriteria(query, orderBy, pageData);
   }

   @Override
   public Class<PropertyKeyGroupDataObject> getPojoClass() {
      return PropertyKeyGroupDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "propertyKeyGroup";
   }

   @Override
   public Long getPrimaryKey(PropertyKeyGroupDataObject item) {
      // Returns null for every group, so rows carry no Long key.
      return null;
   }

   @Override
   protected List<PropertyKeyGroupDataObject> getIN(List<Long> keys, DataFetchingEnvironment dataFetchingEnvironment) {
      // Returns an empty list for any keys.
      return Collections.emptyList();
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return PropertyKeyGroupTableDef.singleton();
   }

   @Override
   public String getPluralGraphName() {
      return "propertyKeyGroups";
   }

   @Override
   protected List<BaseJDBCGraph.JdbcMutations> generateMutations() {
      // Requests only CREATE and UPDATE from the base class's generated mutations; deletion is
      // supplied separately in getMutations.
      return Arrays.asList(BaseJDBCGraph.JdbcMutations.CREATE, BaseJDBCGraph.JdbcMutations.UPDATE);
   }

   @Override
   protected PropertyKeyGroupDataObject create(PropertyKeyGroupDataObject input) {
      // Returns whatever object the API gives back after creating the group.
      return new PropertyKeyGroupAPI().createPropertyKeyGroup(input);
   }

   @Override
   protected PropertyKeyGroupDataObject update(Long id, PropertyKeyGroupDataObject input) {
      // Forwards just the input object to the API; the id parameter is not passed on.
      return new PropertyKeyGroupAPI().updatePropertyKeyGroup(input);
   }

   @Override
   public List<Mutation> getMutations() {
      // Starts from the base class's mutation list and appends to it, so add() at the end requires
      // that list to be modifiable.
      List<Mutation> mutations = super.getMutations();
      Mutation deleteGroup = new Mutation(){

         @Override
         public String getName() {
            return "deletePropertyKeyGroup";
         }

         @Override
         public String getDescription() {
            return "Deletes property key group group with matching group key.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // A single required String argument; graphql-java rejects a request that omits it
            // before the fetcher runs.
            return Arrays.asList(GraphQLArgument.newArgument().name("groupKey").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            // The mutation's result is a plain GraphQL String, not a group object.
            return Scalars.GraphQLString;
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
            String groupKey = dataFetchingEnvironment.getArgument("groupKey");
            // Returns the API's delete result directly as the mutation's value.
            return new PropertyKeyGroupAPI().deletePropertyKeyGroup(groupKey);
         }
      }
      ;
      // The delete mutation is appended after the mutations generated by the base class.
      mutations.add(deleteGroup);
      return mutations;
   }

   @Override
   public List<Query> getQueries() {
      // Extends the base class's query list in the same way, so that list must also accept add().
      List<Query> queries = super.getQueries();
      Query getByCode = new Query(){

         @Override
         public String getName() {
            return "propertyKeyGroupByCode";
         }

         @Override
         public String getDescription() {
            return "Returns propertyKeyGroup group with matching code.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.asList(GraphQLArgument.newArgument().name("groupKey").type(GraphQLNonNull.nonNull(Scalars.GraphQLString)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            // Registers an output type named after PropertyKeyGroupDataObject with an empty
            // description, built from that class.
            return SchemaUtils.registerOutputObject(PropertyKeyGroupDataObject.class.getSimpleName(), "", PropertyKeyGroupDataObject.class, null);
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
            String groupKey = dataFetchingEnvironment.getArgument("groupKey");
            // Returns the API's single lookup result for the given group key.
            return new PropertyKeyGroupAPI().getPropertyKeyGroupByCode(groupKey);
         }
      }
      ;
      queries.add(getByCode);
      return queries;
   }
}
