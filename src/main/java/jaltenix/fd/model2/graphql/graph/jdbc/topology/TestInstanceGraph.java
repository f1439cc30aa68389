/*
 * Exposes test instances as a GraphQL graph over the same instance table that target groups use,
 * handing reads and writes to a new TestInstanceAPI on each call. Besides the standard create,
 * update, patch and delete mutations, getMutations adds two combined mutations. Each takes a test
 * instance plus a list of property keys and passes both to the API in one call. Both combined
 * mutations register their input types by class simple name through SchemaUtils and read the
 * arguments back with ExecutionUtils.parseArgumentInput.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.api.TestInstanceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TestInstanceDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class TestInstanceGraph extends BaseJDBCGraph<TestInstanceDataObject, Long> {
  /**
   * Shared instance returned by singleton(). The class declares no constructor, so the default
   * public one can also create instances.
   */
  private static final TestInstanceGraph mSingleton = new TestInstanceGraph();

  public static TestInstanceGraph singleton() {
    return mSingleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    // InstanceTableDef is the same table definition that TargetGroupGraph returns, so both graphs
    // are backed by one table.
    return InstanceTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return new TestInstanceAPI().getTestInstancesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Class<TestInstanceDataObject> getPojoClass() {
    return TestInstanceDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "testInstance";
  }

  @Override
  public String getPluralGraphName() {
    return "testInstances";
  }

  @Override
  public Long getPrimaryKey(TestInstanceDataObject pItem) {
    // Test instances are keyed by instance id, the id that patch, update and the combined update
    // write into the input.
    return pItem.getInstanceId();
  }

  @Override
  protected List<TestInstanceDataObject> getIN(List<Long> pInstanceIds, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Batch lookup by instance ids; unlike TargetGroupGraph, it applies no special case for single
    // keys.
    return new TestInstanceAPI().getTestInstancesIN(pInstanceIds);
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    return Arrays.asList(
        JdbcMutations.CREATE,
        JdbcMutations.UPDATE,
        JdbcMutations.PATCH,
        JdbcMutations.DELETE
    );
  }

  @Override
  protected TestInstanceDataObject create(TestInstanceDataObject pInput) {
    return new TestInstanceAPI().createTestInstance(pInput);
  }

  @Override
  protected TestInstanceDataObject patch(Long pId, TestInstanceDataObject pInput) {
    // The path id overrides any id in the input before the patch is sent.
    pInput.setInstanceId(pId);
    return new TestInstanceAPI().patchTestInstance(pInput);
  }

  @Override
  protected TestInstanceDataObject update(Long pId, TestInstanceDataObject pInput) {
    // Same rule as patch: pId replaces the input's id before the full update.
    pInput.setInstanceId(pId);
    return new TestInstanceAPI().updateTestInstance(pInput);
  }

  @Override
  protected Long delete(Long pId) {
    new TestInstanceAPI().deleteTestInstance(pId);
    // Returns the requested id, not any value from the API.
    return pId;
  }

  @Override
  public List<Mutation> getMutations() {

    // Schema: testInstance is a required input object and propertyKeys is a required list of
    // property key inputs. The declared result is a Long scalar.
    Mutation createTestInstanceAndProperties = new Mutation() {
      public String getName() {
        return "createTestInstanceAndProperties";
      }

      public String getDescription() {
        return "Creates test instance, creates property keys, and maps the new properties to the new instance";
      }

      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("testInstance").type(
                GraphQLNonNull.nonNull(
                    SchemaUtils.registerInputObject(TestInstanceGraph.this.getPojoClass().getSimpleName(), null, TestInstanceGraph.this.getPojoClass(), false)
                )
            ).build(),
            GraphQLArgument.newArgument().name("propertyKeys").type(
                GraphQLNonNull.nonNull(GraphQLList.list(
                    SchemaUtils.registerInputObject(PropertyKeyDataObject.class.getSimpleName(), null, PropertyKeyDataObject.class, false)
                ))
            ).build()
        );
      }

      public GraphQLOutputType getOutput() {
        return LongScalar.instance;
      }

      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // parseArgumentInput returns a list even for one object, so get(0) takes the single parsed
        // test instance.
        TestInstanceDataObject instance = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "testInstance", TestInstanceGraph.this.getPojoClass(), false).get(0);
        List<PropertyKeyDataObject> propertyKeys = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeys", PropertyKeyDataObject.class, false);
        // Whatever the API returns is passed through as the Long result that getOutput declares.
        return new TestInstanceAPI().createTestInstanceAndProperties(instance, propertyKeys);
      }
    };

    Mutation updateTestInstanceAndProperties = new Mutation() {
      public String getName() {
        return "updateTestInstanceAndProperties";
      }

      public String getDescription() {
        return "Updates test instance, updates property keys, and maps the properties to the instance";
      }

      public List<GraphQLArgument> getArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument().name("instanceId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("testInstance").type(
                GraphQLNonNull.nonNull(
                    SchemaUtils.registerInputObject(TestInstanceGraph.this.getPojoClass().getSimpleName(), null, TestInstanceGraph.this.getPojoClass(), false)
                )
            ).build(),
            GraphQLArgument.newArgument().name("propertyKeys").type(
                GraphQLNonNull.nonNull(GraphQLList.list(
                    SchemaUtils.registerInputObject(PropertyKeyDataObject.class.getSimpleName(), null, PropertyKeyDataObject.class, false)
                ))
            ).build()
        );
      }

      public GraphQLOutputType getOutput() {
        return LongScalar.instance;
      }

      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
        TestInstanceDataObject instance = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "testInstance", TestInstanceGraph.this.getPojoClass(), false).get(0);
        List<PropertyKeyDataObject> propertyKeys = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeys", PropertyKeyDataObject.class, false);
        // Set after parsing so that the instanceId argument wins over any id inside the
        // testInstance object.
        instance.setInstanceId(instanceId);
        return new TestInstanceAPI().updateTestInstanceAndProperties(instance, propertyKeys);
      }
    };

    // The base class's mutations come first and the two combined ones are appended, so one call
    // yields both sets.
    List<Mutation> mutations = super.getMutations();
    mutations.addAll(Arrays.asList(
        createTestInstanceAndProperties,
        updateTestInstanceAndProperties
    ));

    return mutations;
  }
}
