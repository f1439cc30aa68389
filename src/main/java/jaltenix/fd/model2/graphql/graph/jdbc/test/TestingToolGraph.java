/*
 * Exposes testing tools as a GraphQL graph by binding TestingToolTableDef and TestingToolAPI to
 * the BaseJDBCGraph framework, keyed by the Long testingToolId. The base class is asked for the
 * list and by-id queries and the delete, update and patch mutations, and it calls back into get,
 * getIN, delete, update and patch here. Each of those builds a fresh TestingToolAPI per call.
 * getMutations adds a custom saveTestingTool mutation that takes a tool and its property key
 * definitions together and returns the saved tool in this graph's own output type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.test;

import jaltenix.fd.model2.api.TestingToolAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TestingToolTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.TestingToolDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class TestingToolGraph extends BaseJDBCGraph<TestingToolDataObject, Long> {

  /**
   * Created during class initialization and handed out by singleton().
   */
  private static final TestingToolGraph singleton = new TestingToolGraph();

  public static TestingToolGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return TestingToolTableDef.singleton();
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    // Query kinds requested from the base class: all rows, and lookup by primary key.
    return Arrays.asList(JdbcQueries.ALL, JdbcQueries.BY_ID);
  }

  @Override
  protected PaginatedResponse<TestingToolDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
      FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Paging, filter and order criteria go straight to the API, which does the work; the fetching
    // environment is not used.
    return new TestingToolAPI().getTestingToolsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
  }

  @Override
  public Class<TestingToolDataObject> getPojoClass() {
    return TestingToolDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "testingTool";
  }

  @Override
  protected List<TestingToolDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Batch lookup for a list of testingToolId values; result order and handling of unknown ids
    // are up to TestingToolAPI.
    return new TestingToolAPI().getTestingToolsIN(pKeys);
  }

  @Override
  public Long getPrimaryKey(TestingToolDataObject pItem) {
    return pItem.getTestingToolId();
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // CREATE is not in this list and create is not overridden; saveTestingTool below accepts a new
    // or existing tool along with its property definitions.
    return Arrays.asList(JdbcMutations.DELETE, JdbcMutations.UPDATE, JdbcMutations.PATCH);
  }

  @Override
  protected Long delete(Long pId) {
    new TestingToolAPI().deleteTestingTool(pId);
    // Echoes the requested id as the mutation result once deleteTestingTool returns without
    // throwing.
    return pId;
  }

  @Override
  protected TestingToolDataObject update(Long pId, TestingToolDataObject pInput) {
    // The id argument overwrites any id already in the input object, so the argument decides which
    // row is updated.
    pInput.setTestingToolId(pId);
    return new TestingToolAPI().updateTestingTool(pInput);
  }

  @Override
  protected TestingToolDataObject patch(Long pId, TestingToolDataObject pInput) {
    // Same id handling as update, but the API applies it as a patch.
    pInput.setTestingToolId(pId);
    return new TestingToolAPI().patchTestingTool(pInput);
  }

  @Override
  public List<Mutation> getMutations() {
    // Starts from the mutations the base class built and appends the custom one, so the standard
    // ones remain available.
    List<Mutation> mutations = super.getMutations();
    Mutation save = new Mutation() {
      @Override
      public String getName() {
        return "saveTestingTool";
      }

      @Override
      public String getDescription() {
        return "Saves testing tool and property definitions.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // Both arguments are non-null: one testingTool input object and a list of PropertyKeyDefs
        // input objects, each registered from its POJO class with the final flag false.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("testingTool")
                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("testingTool", null, getPojoClass(), false)))
                .build(),
            GraphQLArgument.newArgument()
                .name("propertyKeyDefs")
                .type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject("PropertyKeyDefs", null, PropertyKeyDefinitionDataObject.class, false))))
                .build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        // Reuses the outer graph's type, so the result can be selected like any testingTool query
        // result.
        return TestingToolGraph.this.getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // parseArgumentInput yields a list, and the single testingTool argument is read as its
        // first element.
        TestingToolDataObject provider = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "testingTool", getPojoClass(), false).get(0);
        List<PropertyKeyDefinitionDataObject> propertyKeyDefs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDefs", PropertyKeyDefinitionDataObject.class, false);
        // Tool and definitions are saved in one API call, and the tool it returns becomes the
        // mutation result.
        return new TestingToolAPI().saveTestingTool(provider, propertyKeyDefs);
      }
    };
    mutations.add(save);
    return mutations;
  }
}
