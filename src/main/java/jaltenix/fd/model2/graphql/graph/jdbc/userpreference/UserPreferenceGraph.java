/*
 * Exposes stored user preferences through GraphQL as a paged list query plus one patch-style
 * mutation named setUserPreference. Reads go through get, which hands the query criteria, order
 * and page input to UserPreferenceAPI and wraps its result in a PaginatedResponse. The mutation
 * takes the preference key as a separate id argument, converts the input map to a data object,
 * stamps the key onto it and passes it to UserPreferenceAPI to create or update. Keyed lookups
 * through getIN return nothing, so rows are only reached through the list query.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.userpreference;

import jaltenix.fd.model2.api.UserPreferenceAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.mutation.PatchMutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserPreferenceTableDef;
import jaltenix.fd.model2.pojo.FdUserPreferenceDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserPreferenceGraph extends BaseJDBCGraph<FdUserPreferenceDataObject, String> {

  /**
   * Eagerly built sole instance; the private constructor below stops callers from making others,
   * so every user of singleton() shares this object.
   */
  private static final UserPreferenceGraph singleton = new UserPreferenceGraph();

  private UserPreferenceGraph() { }

  public static UserPreferenceGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return FdUserPreferenceTableDef.singleton();
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    return Arrays.asList(JdbcQueries.ALL);
  }

  @Override
  protected PaginatedResponse get(
          FlexPageInput pPageData,
          FlexDBQueryCriteria pQuery,
          FlexDBOrderByCriteria pOrderBy,
          DataFetchingEnvironment pDataFetchingEnvironment) {
    return new PaginatedResponse<>(new UserPreferenceAPI().getUserPreferencesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    return Arrays.asList(JdbcMutations.PATCH);
  }

  @Override
  protected Mutation getPatchMutation() {
    // Anonymous PatchMutation whose name, description, argument list and data fetcher are all
    // replaced below, so the mutation reads a String id and an input object and saves through
    // UserPreferenceAPI.
    return new PatchMutation<Long, FdUserPreferenceDataObject>(getGraphKey(), getGraphType(), getPojoClass(), null, LongScalar.instance){

      @Override
      public String getName() {
        return "setUserPreference";
      }

      @Override
      public String getDescription() {
        return "Creates or Updates a user preference value in the database";
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Both arguments are declared non-null in getArgs, so a request missing either is rejected
        // by the schema before this fetcher runs.
        Map<String, Object> input = (Map) pDataFetchingEnvironment.getArgument("input");
        String key = (String) pDataFetchingEnvironment.getArgument("id");

        FdUserPreferenceDataObject pojo = ExecutionUtils.toPojo(input, mPojoClass);
        // The key is set after conversion, so it replaces any key the input map carried; for
        // example, id "theme" saves under "theme" even if the input names another key.
        pojo.setFdUserPrefKey(key);

        return new UserPreferenceAPI().setUserPreference(pojo);
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // Two required arguments, id as a non-null GraphQL String and input as the non-null input
        // object type; runDataFetcher reads them by these exact names, so a rename here must be
        // matched there.
        return Arrays.asList(
                GraphQLArgument.newArgument()
                        .name("id")
                        .type(GraphQLNonNull.nonNull(Scalars.GraphQLString))
                        .build(),
                GraphQLArgument.newArgument()
                        .name("input")
                        .type(GraphQLNonNull.nonNull(mInputObject))
                        .build());
      }
    };
  }


  @Override
  public Class getPojoClass() {
    return FdUserPreferenceDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "userPreference";
  }

  @Override
  protected List<FdUserPreferenceDataObject> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Always empty, so batch loads by key find no preferences whatever keys are given.
    return Collections.emptyList();
  }

  @Override
  public String getPrimaryKey(FdUserPreferenceDataObject pItem) {
    return null;
  }
}
