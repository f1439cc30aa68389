/*
 * Publishes recently-accessed records through GraphQL with one paged list query and one create
 * mutation, both forwarding to UserRecentlyAccessedAPI. get passes the query criteria, order and
 * page input to the API and wraps the rows in a PaginatedResponse, while create hands the input
 * object straight to the API and returns what it gives back. Lookups by key yield an empty list
 * and items report no primary key, so records are reached only through the list query.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.userrecentlyaccessed;

import jaltenix.fd.model2.api.UserRecentlyAccessedAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.UserRecentlyAccessedTableDef;
import jaltenix.fd.model2.pojo.UserRecentlyAccessedDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UserRecentlyAccessedGraph extends BaseJDBCGraph<UserRecentlyAccessedDataObject, Long> {

  /**
   * Shared instance returned by singleton(); the constructor is the default public one, so other
   * instances can still be created.
   */
  private static final UserRecentlyAccessedGraph singleton = new UserRecentlyAccessedGraph();

  public static UserRecentlyAccessedGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return UserRecentlyAccessedTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(
      FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
      FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return new PaginatedResponse<>(
        new UserRecentlyAccessedAPI()
                .getUserRecentlyAccessedByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
  }

  @Override
  public Class<UserRecentlyAccessedDataObject> getPojoClass() {
    return UserRecentlyAccessedDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "userRecentlyAccessed";
  }

  @Override
  public String getPluralGraphName() {
    // Same string as the graph key, since the name already reads as plural.
    return "userRecentlyAccessed";
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // Only CREATE is listed; create below supplies its write.
    return Arrays.asList(JdbcMutations.CREATE);
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    return Arrays.asList(JdbcQueries.ALL);
  }

  @Override
  protected List<UserRecentlyAccessedDataObject> getIN(
      List<Long> pKeys,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

  @Override
  protected UserRecentlyAccessedDataObject create(UserRecentlyAccessedDataObject pInput) {
    return new UserRecentlyAccessedAPI().createUserRecentlyAccessed(pInput);
  }

  @Override
  public Long getPrimaryKey(UserRecentlyAccessedDataObject pItem) {
    return null;
  }
}
