/*
 * Serves Oracle SaaS FSM setup-task metadata through two hand-written queries and has no pojo
 * class, primary key, relationships or mutations. FSMSetupTaskCodes takes a required text filter,
 * a required object type drawn from OracleSaaSFSMObjectTypeEnum and paging input, and returns the
 * API's result as JSON. FSMSetupTaskByCode takes a required code and returns one setup task as a
 * registered FSMSetupTaskDataObject output type. Both queries delegate to a new
 * OracleSaaSFSMMetadataAPI on each call. Key-based loading returns an empty list.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMSetupTaskDataObject;
import jaltenix.fd.model2.api.OracleSaaSFSMMetadataAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.JSONScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OracleSaaSFSMMetadataGraph extends BaseGraph<Serializable, Object> {
   private static final OracleSaaSFSMMetadataGraph singleton = new OracleSaaSFSMMetadataGraph();
   
   public static OracleSaaSFSMMetadataGraph singleton() { return singleton; }
   
   @Override
   public Class<Serializable> getPojoClass() {
      // No pojo class is given; each query below declares its own output type instead.
      return null;
   }
   
   @Override
   public String getGraphKey() {
      return "oracleSaaSFSMMetadata";
   }

   @Override
   public String getPluralGraphName() {
      return "oracleSaaSFSMMetadata";
   }

   @Override
   public List<Query> getQueries() {
      // Built anew on each call, holding the code search and then the lookup by code.
      List<Query> queries = new ArrayList<>();
      
      Query getSetupTaskCodes = new Query() {
         @Override
         public String getName() {
            return "FSMSetupTaskCodes";
         }

         @Override
         public String getDescription() {
            return "Returns a list of setup task codes matching provided filter";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // The objectType enum is registered from every constant of
            // OracleSaaSFSMObjectTypeEnum, so adding a constant there widens what the argument
            // accepts. PageInput.newArg adds the paging argument that PageInput.parseInput reads
            // in the fetcher.
            return Arrays.asList(
                  GraphQLArgument.newArgument()
                        .name("filter")
                        .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                        .build(),
                  GraphQLArgument.newArgument()
                        .name("objectType")
                        .type(GraphQLNonNull.nonNull(
                              SchemaUtils.registerEnum("OracleSaaSFSMObjectTypeEnum", OracleSaaSFSMObjectTypeEnum.values()))
                        )
                        .build(),
                  PageInput.newArg()
            );
         }

         @Override
         public GraphQLOutputType getOutput() {
            // Output is the JSON scalar, so the schema does not describe the shape of the matched
            // codes.
            return JSONScalar.instance;
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            String filter = pDataFetchingEnvironment.getArgument("filter");
            // valueOf needs the argument to be an exact constant name, such as "VALUE_SET"; any
            // other string throws IllegalArgumentException. The cast assumes the enum argument
            // arrives as its name string.
            OracleSaaSFSMObjectTypeEnum objectType = 
                  OracleSaaSFSMObjectTypeEnum.valueOf((String) pDataFetchingEnvironment.getArgument("objectType"));
            
            FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
            
            return new OracleSaaSFSMMetadataAPI().getSetupTaskCodes(filter, objectType, page);
         }
      };
      queries.add(getSetupTaskCodes);

      Query getSetupTaskByCode = new Query() {
         @Override
         public String getName() {
            return "FSMSetupTaskByCode";
         }

         @Override
         public String getDescription() {
            return "Returns setup task details with each associated business object";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.asList(
                  GraphQLArgument.newArgument()
                        .name("code")
                        .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                        .build()
            );
         }

         @Override
         public GraphQLOutputType getOutput() {
            // Each call registers an output type named FSMSetupTaskDataObject, built from that
            // class with an empty description and null as the last argument.
            return SchemaUtils.registerOutputObject("FSMSetupTaskDataObject", "", FSMSetupTaskDataObject.class, null);
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            String code = pDataFetchingEnvironment.getArgument("code");
            return new OracleSaaSFSMMetadataAPI().getSetupTaskByCode(code);
         }
      };
      queries.add(getSetupTaskByCode);
      
      return queries;
   }
   
   @Override
   public List<Mutation> getMutations() {
      // No mutations are exposed, so this graph can only be read.
      return Collections.emptyList();
   }

   @Override
   public Object getPrimaryKey(Serializable pItem) {
      // With no primary key and an empty getIN below, this graph gives nothing to key-based
      // lookups or relationships from other graphs.
      return null;
   }

   @Override
   public List<GraphRelationship> getRelationships() {
      return Collections.emptyList();
   }

   @Override
   protected List<Serializable> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      return Collections.emptyList();
   }
}
