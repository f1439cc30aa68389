/*
 * Exposes the property keys of integration instances through GraphQL. Unlike the instance graph,
 * it replaces the base class's query and mutation lists outright: two queries, one listing the
 * properties of an instance and one listing the default properties for a type and optional
 * subtype, and two mutations that update or patch a list of properties scoped to an instance id.
 * The constructor registers two input object types and keeps them in static fields, which the
 * update and patch mutations then use as their argument element types. Relationships tie each
 * property to its key definition, to a parent looked up by the property's instance id, and to its
 * environment.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLArgument.newArgument;
import static graphql.schema.GraphQLNonNull.nonNull;
import static java.util.Collections.emptyList;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.api.IntegrationInstancePropertyAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.PropertyKeyDefinitionRel;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class IntegrationInstancePropertyGraph extends BaseJDBCGraph<PropertyKeyDataObject, Long> {

   private static final IntegrationInstancePropertyGraph mSingleton = new IntegrationInstancePropertyGraph();
   /**
    * Static but assigned by the constructor: the singleton above is built during class
    * initialisation, and because these fields have no initialisers of their own, the values that
    * constructor writes are kept; building another instance overwrites them.
    */
   private static GraphQLInputObjectType mUpdateInputType;
   private static GraphQLInputObjectType mPatchInputType;

   public IntegrationInstancePropertyGraph() {
      // Both registrations use the type name PropertyKeyDataObject and differ only in the last
      // flag; the update mutation uses the first and the patch mutation uses the second.
      mUpdateInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), false);
      mPatchInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), true);
   }

   public static IntegrationInstancePropertyGraph singleton() {
      return mSingleton;
   }

   public GraphQLInputObjectType getUpdateInput() {
      return mUpdateInputType;
   }

   public GraphQLInputObjectType getPatchInput() {
      return mPatchInputType;
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return PropertyKeyTableDef.singleton();
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      return null;
   }

   @Override
   public Class<PropertyKeyDataObject> getPojoClass() {
      return PropertyKeyDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "integrationInstanceProperty";
   }

   @Override
   public String getPluralGraphName() {
      // Overrides the plural name explicitly instead of relying on whatever the base class would
      // derive from the graph key.
      return "integrationInstanceProperties";
   }

   @Override
   public Long getPrimaryKey(PropertyKeyDataObject pItem) {
      // A property is keyed by its property key id.
      return pItem.getPropertyKeyId();
   }

   @Override
   public List<GraphRelationship> getRelationships() {
      // Parent lookups use the property's own fields: getInstanceId() is resolved through
      // TargetGroupGraph's singleton and getEnvironmentId() through EnvironmentGraph's.
      return Arrays.<GraphRelationship>asList(new PropertyKeyDefinitionRel(),
            new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getInstanceId(),
                  TargetGroupGraph.singleton()),
            new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getEnvironmentId(),
                  EnvironmentGraph.singleton()));
   }

   @Override
   protected List<PropertyKeyDataObject> getIN(List<Long> pKeys,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      return emptyList();
   }

   @Override
   public List<Query> getQueries() {
      // super.getQueries() is never called, so the schema gets only the two queries built here
      // from this graph.
      Query getById = new Query() {
         @Override
         public String getName() {
            return "integrationInstancePropertiesByInstanceId";
         }

         @Override
         public String getDescription() {
            return "Returns a list of properties for a particular integration instance.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // The instance id is required and is passed straight to the API lookup.
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("instanceId").type(nonNull(LongScalar.instance)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
            return new IntegrationInstancePropertyAPI().getIntegrationInstancePropertiesById(instanceId);
         }
      };
      Query getDefaultProperties = new Query() {
         @Override
         public String getName() {
            return "defaultIntegrationInstanceProperties";
         }

         @Override
         public String getDescription() {
            return "Returns a list of default properties for an integration instance type and subtype.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // Neither type nor subtype is declared non-null here, unlike the instance graph's type
            // lookup.
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("type").type(SchemaUtils.registerEnum("IntegrationInstanceTypeEnum",
                        IntegrationInstanceTypeEnum.values())).build(),
                  newArgument().name("subtype").type(GraphQLString).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            // The type string is converted with valueOf and must exactly match a constant name of
            // IntegrationInstanceTypeEnum.
            String type = pDataFetchingEnvironment.getArgument("type");
            String subtype = pDataFetchingEnvironment.getArgument("subtype");
            return new IntegrationInstancePropertyAPI()
                  .getDefaultIntegrationInstanceProperties(IntegrationInstanceTypeEnum.valueOf(type), subtype);
         }
      };
      return Arrays.asList(getById, getDefaultProperties);
   }

   @Override
   public List<Mutation> getMutations() {
      // Replaces the properties sent in the input list for the given instance and returns the
      // resulting list, typed as this graph's output.
      Mutation update = new Mutation() {
         @Override
         public String getName() {
            return "updateIntegrationInstanceProperties";
         }

         @Override
         public String getDescription() {
            return "Updates a list of properties for a given integration instance.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // The input list argument may be omitted, while instanceId is always required.
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("instanceId").type(nonNull(LongScalar.instance)).build(),
                  newArgument().name("input").type(GraphQLList.list(getUpdateInput())).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
            List<PropertyKeyDataObject> propertyKeys = ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
            return new IntegrationInstancePropertyAPI().updateIntegrationInstanceProperties(instanceId,
                  propertyKeys);
         }
      };
      // Shaped like the update mutation, but its input list uses the patch input type registered
      // in the constructor.
      Mutation patch = new Mutation() {
         @Override
         public String getName() {
            return "patchIntegrationInstanceProperties";
         }

         @Override
         public String getDescription() {
            return "Patches a list of properties for a given integration instance.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.<GraphQLArgument>asList(
                  newArgument().name("instanceId").type(nonNull(LongScalar.instance)).build(),
                  newArgument().name("input").type(GraphQLList.list(getPatchInput())).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
            List<PropertyKeyDataObject> propertyKeys = ExecutionUtils
                  .parseArgumentInput(pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
            return new IntegrationInstancePropertyAPI().patchIntegrationInstanceProperties(instanceId,
                  propertyKeys);
         }
      };
      // No base class mutations are included, so this graph offers only these two.
      return Arrays.asList(update, patch);
   }
}
