/*
 * Exposes global permissions through GraphQL as one argument-free query that reads them and one
 * mutation that saves a whole GlobalPermissionsDataObject. Both fetchers delegate to a new
 * GlobalSecurityPermissionAPI per call and declare this graph's type from getGraphType() as
 * output. Key lookup, relationships and batch loading return null or empty lists. The class is
 * used through its eager singleton.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.permission;

import jaltenix.fd.model2.api.GlobalSecurityPermissionAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.GlobalPermissionsDataObject;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlobalSecurityPermissionGraph extends BaseGraph<GlobalPermissionsDataObject, Object> {

  /**
   * Built at class load; singleton() returns this one instance every time.
   */
  private static final GlobalSecurityPermissionGraph singleton = new GlobalSecurityPermissionGraph();

  public static GlobalSecurityPermissionGraph singleton() {
    return singleton;
  }

  @Override
  public Class<GlobalPermissionsDataObject> getPojoClass() {
    return GlobalPermissionsDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "globalPermissionSummary";
  }

  @Override
  public String getPluralGraphName() {
    return "globalPermissionSummaries";
  }

  @Override
  public List<Query> getQueries() {
    final Query getglobalSecurityPermissions = new Query() {
      @Override
      public String getName() {
        return "getGlobalSecurityPermissions";
      }

      @Override
      public String getDescription() {
        return "gets all global permissions";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // No arguments, so the query reads the global permissions without any filter.
        return Collections.emptyList();
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        return new GlobalSecurityPermissionAPI().getGlobalPermissions();
      }
    };

    return Arrays.asList(getglobalSecurityPermissions);
  }

  @Override
  public List<Mutation> getMutations() {
    final Mutation updateGlobalPermissions = new Mutation() {
      @Override
      public String getName() {
        return "updateGlobalPermissions";
      }

      @Override
      public String getDescription() {
        return "Save the Global Permissions given a Global Permission Object";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // The argument is non-null, so GraphQL validation rejects a request that omits it before
        // the fetcher runs. Its input type is registered through SchemaUtils as
        // GlobalPermissionsDataObject.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("globalPermissions")
                .type(GraphQLNonNull.nonNull(
                    SchemaUtils.registerInputObject("GlobalPermissionsDataObject", null, GlobalPermissionsDataObject.class, false))
                ).build()
        );
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Only the first element of the parsed list is used, since the argument carries one
        // object.
        GlobalPermissionsDataObject globalPermissions = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "globalPermissions", GlobalPermissionsDataObject.class, false).get(0);
        // The API's return value becomes the mutation result, typed as this graph.
        return new GlobalSecurityPermissionAPI().updateGlobalPermissions(globalPermissions);
      }
    };

    return Arrays.asList(updateGlobalPermissions);
  }

  @Override
  public Object getPrimaryKey(GlobalPermissionsDataObject pItem) {
    // No primary key is defined; null is returned for any item.
    return null;
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    return Collections.emptyList();
  }

  @Override
  protected List<GlobalPermissionsDataObject> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Returns an empty list whatever keys are given, so nothing is batch-loaded here.
    return Collections.emptyList();
  }
}
