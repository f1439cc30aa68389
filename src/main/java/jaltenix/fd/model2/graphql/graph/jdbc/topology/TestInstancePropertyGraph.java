/*
 * Exposes test instance property keys to GraphQL through custom queries and mutations, building a
 * new TestInstancePropertyAPI for each call. The two queries fetch the properties of one test
 * instance, or the default properties for a subtype. The two mutations update or patch a list of
 * properties for one instance. Each query and mutation returns a list in this graph's type. The
 * constructor registers the update and patch input types and stores them in static fields that the
 * mutation argument builders read. Relationships tie each property to its definition, to its
 * instance through TargetGroupGraph, and to its environment.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.TestInstancePropertyAPI;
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

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestInstancePropertyGraph extends BaseJDBCGraph<PropertyKeyDataObject, Long> {
  /**
   * Created during class initialisation. That runs the constructor, which fills both static input
   * types before singleton() can hand the instance out.
   */
  private static final TestInstancePropertyGraph mSingleton = new TestInstancePropertyGraph();

  public static TestInstancePropertyGraph singleton() {
    return mSingleton;
  }

  private static GraphQLInputObjectType mUpdateInputType;
  private static GraphQLInputObjectType mPatchInputType;

  public TestInstancePropertyGraph() {
    // Both input types are registered under the same name, PropertyKeyDataObject, and differ only
    // in the last flag: false here for update, true below for patch.
    mUpdateInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), false);
    mPatchInputType = SchemaUtils.registerInputObject("PropertyKeyDataObject", null, getPojoClass(), true);
  }

  public GraphQLInputObjectType getUpdateInput() { return mUpdateInputType; }

  public GraphQLInputObjectType getPatchInput() { return mPatchInputType; }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return PropertyKeyTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return null;
  }

  @Override
  public Class<PropertyKeyDataObject> getPojoClass() {
    return PropertyKeyDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "testInstanceProperty";
  }

  @Override
  public String getPluralGraphName() {
    return "testInstanceProperties";
  }

  @Override
  public Long getPrimaryKey(PropertyKeyDataObject pItem) {
    return pItem.getPropertyKeyId();
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // Each belongs-to link reads a foreign key from the property: instanceId points into
    // TargetGroupGraph and environmentId points into EnvironmentGraph.
    return Arrays.asList(
        new PropertyKeyDefinitionRel(),
        new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getInstanceId(), TargetGroupGraph.singleton()),
        new BelongsToRelationship<PropertyKeyDataObject>(prop -> prop.getEnvironmentId(), EnvironmentGraph.singleton())
    );
  }

  @Override
  protected List<PropertyKeyDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

  @Override
  public List<Query> getQueries() {
    // The returned list holds only these two queries, because the method does not call the base
    // class.
    Query getById = new Query() {
      public String getName() { return "testInstancePropertiesByInstanceId"; }

      public String getDescription() { return "Returns a list of properties for a particular test instance."; }

      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("instanceId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
        );
      }
      public GraphQLOutputType getOutput() { return GraphQLList.list(TestInstancePropertyGraph.this.getGraphType()); }
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // instanceId is declared non-null, so GraphQL validation rejects a call that omits it
        // before this fetcher runs.
        Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
        return new TestInstancePropertyAPI().getTestInstancePropertiesById(instanceId);
      }
    };

    Query getDefaultProperties = new Query() {
      public String getName() { return "defaultTestInstanceProperties"; }

      public String getDescription() { return "Returns a list of default properties for a test instance subtype."; }

      // subtype is not wrapped in GraphQLNonNull, so it may be omitted, and it then reaches the
      // API as null.
      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("subtype").type(Scalars.GraphQLString).build()
        );
      }
      public GraphQLOutputType getOutput() { return GraphQLList.list(TestInstancePropertyGraph.this.getGraphType()); }
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        String subtype = pDataFetchingEnvironment.getArgument("subtype");
        return new TestInstancePropertyAPI().getDefaultTestInstanceProperties(subtype);
      }
    };

    return Arrays.asList(
        getById,
        getDefaultProperties
    );
  }

  @Override
  public List<Mutation> getMutations() {
    // The returned list holds just this update and the patch below; because there is no super
    // call, no generic mutations come from this method.
    Mutation update = new Mutation() {
      public String getName() { return "updateTestInstanceProperties"; }

      public String getDescription() { return "Updates a list of properties for a given test instance."; }

      // Update takes the input type registered with the false flag, and the list itself is
      // optional.
      public List<GraphQLArgument> getArgs() { return Arrays.asList(
        GraphQLArgument.newArgument().name("instanceId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
        GraphQLArgument.newArgument().name("input").type(GraphQLList.list(TestInstancePropertyGraph.this.getUpdateInput())).build()
      );}

      public GraphQLOutputType getOutput() { return GraphQLList.list(TestInstancePropertyGraph.this.getGraphType()); }

      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // The instance id travels beside the list rather than being written into each property, so
        // the API applies it.
        Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
        List<PropertyKeyDataObject> propertyKeys = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
        return new TestInstancePropertyAPI().updateTestInstanceProperties(instanceId, propertyKeys);
      }
    };

    Mutation patch = new Mutation() {
      public String getName() { return "patchTestInstanceProperties"; }

      public String getDescription() { return "Patches a list of properties for a given test instance."; }

      // Patch advertises the input type registered with the true flag, yet its fetcher parses into
      // PropertyKeyDataObject with false, the same as update.
      public List<GraphQLArgument> getArgs() { return Arrays.asList(
        GraphQLArgument.newArgument().name("instanceId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
        GraphQLArgument.newArgument().name("input").type(GraphQLList.list(TestInstancePropertyGraph.this.getPatchInput())).build()
      );}

      public GraphQLOutputType getOutput() { return GraphQLList.list(TestInstancePropertyGraph.this.getGraphType()); }

      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
        List<PropertyKeyDataObject> propertyKeys = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", PropertyKeyDataObject.class, false);
        // Mirrors update except that the API's patch call is used, so both mutations share
        // argument parsing and the list-shaped result.
        return new TestInstancePropertyAPI().patchTestInstanceProperties(instanceId, propertyKeys);
      }
    };

    return Arrays.asList(
      update,
      patch
    );
  }
}
