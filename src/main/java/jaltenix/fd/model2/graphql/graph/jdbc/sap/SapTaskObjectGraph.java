/*
 * Serves task-object query rows through the GraphQL layer, backed by a generated query definition
 * rather than a table definition. Its paged query requires the same SapChangeRequestArguments
 * "args" input as the change-request graph. The get method passes the first parsed element of that
 * input to SapAPI along with the query, order and page criteria. Batch lookups go to SapAPI by
 * Long key, and rows are keyed by their parent id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.sap;

import jaltenix.fd.model2.api.SapAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.sap.SapTaskObjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.sap.SapTaskObjectsQueryResultRow;
import jaltenix.fd.model2.pojo.SapChangeRequestArguments;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.Arrays;
import java.util.List;

public class SapTaskObjectGraph extends BaseJDBCGraph<SapTaskObjectsQueryResultRow,Long> {


  private static final SapTaskObjectGraph singleton = new SapTaskObjectGraph();
  /**
   * Query definition held in a static, non-final field and returned as this graph's JDBC
   * definition.
   */
  private static FlexDBQuery mQueryDef = new SapTaskObjectsQuery();

  public static SapTaskObjectGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return mQueryDef;
  }
  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
      DataFetchingEnvironment pDataFetchingEnvironment) {

    // Parses "args" in the same way as the change-request graph, through an unchecked cast to a
    // list.
    List<SapChangeRequestArguments> sapChangeReqArgs = (List<SapChangeRequestArguments>)ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"args",
        SapChangeRequestArguments.class, true);

    // Only element 0 is read, so an empty list throws IndexOutOfBoundsException here.
    SapChangeRequestArguments args = sapChangeReqArgs.get(0);

    return new SapAPI().getSapTaskObjectsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData, args);
  }

  @Override
  public Class getPojoClass() {
    return SapTaskObjectsQueryResultRow.class;
  }

  @Override
  public String getGraphKey() {
    return "sapTaskObject";
  }

  @Override
  protected List<SapTaskObjectsQueryResultRow> getIN(List<Long> pChangeRequests,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    // The keys are passed unchanged to getSapTaskObjectsIN.
    return new SapAPI().getSapTaskObjectsIN(pChangeRequests);
  }


  @Override
  public Long getPrimaryKey(SapTaskObjectsQueryResultRow pItem) {
    // Rows are keyed by parent id, so rows that share a parent id produce the same key.
    return pItem.getParentId();

  }

  @Override
  public List<Query> getQueries() {
    // Extends the base query list in place, which requires super to return a mutable list.
    List<Query> queries = super.getQueries();
    // Adds the paged query with a non-null "args" argument, typed by the same input object name
    // that the change-request graph registers.
    Query customPageQuery = new PageQuery(getPluralGraphName(),getGraphType(),getPageFetcher()){

      @Override
      public List<GraphQLArgument> getAdditionalArgs() {
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("args")
                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject(SapChangeRequestArguments.class.getSimpleName(),null,SapChangeRequestArguments.class, false))).build());
      }
    };
    queries.add(customPageQuery);

    return queries;
  }
}
