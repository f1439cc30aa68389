/*
 * Provides a read-only, paged listing of completed project vulnerability rows, backed by a
 * generated query. getQueries builds a fresh list holding one paged query. That query takes a
 * required projectId and an optional lastNDays that defaults to 90. The get method reads both
 * arguments and hands them, with the query, order and page criteria, to ScanDetailAPI. Key-based
 * access yields nothing: getIN returns an empty list, and getPrimaryKey returns null with an
 * Object key type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.scan;

import jaltenix.fd.model2.api.ScanDetailAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.insights.CompletedProjectVulnerabilitiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.CompletedProjectVulnerabilitiesQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.language.IntValue;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompletedVulnerabilitiesGraph  extends BaseJDBCGraph<CompletedProjectVulnerabilitiesQueryResultRow,Object> {

  private static final CompletedVulnerabilitiesGraph singleton = new CompletedVulnerabilitiesGraph();

  /**
   * Query definition held in a static, non-final field and returned as the JDBC definition.
   */
  private static CompletedProjectVulnerabilitiesQuery mQueryDef = new CompletedProjectVulnerabilitiesQuery();

  private CompletedVulnerabilitiesGraph() {}

  public static CompletedVulnerabilitiesGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return mQueryDef;
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    // Restricts the base-generated query kinds to JdbcQueries.ALL.
    return Arrays.asList(JdbcQueries.ALL);
  }

  @Override
  public List<Query> getQueries() {
    // Starts from an empty list instead of super.getQueries(), so this method exposes only the
    // paged query built below.
    List<Query> queries = new ArrayList<>();

    Query customPageQuery = new PageQuery(getPluralGraphName(),getGraphType(),getPageFetcher()){

      @Override
      public List<GraphQLArgument> getAdditionalArgs() {
        // projectId is non-null, while lastNDays is a nullable GraphQLInt whose default literal is
        // the integer 90.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("projectId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument()
                .name("lastNDays")
                .defaultValueLiteral(new IntValue(BigInteger.valueOf(90)))
                .type(Scalars.GraphQLInt).build());

      }
    };
    queries.add(customPageQuery);

    return queries;
  }

  @Override
  protected PaginatedResponse<CompletedProjectVulnerabilitiesQueryResultRow> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Read as Long from the non-null projectId argument.
    Long projectId = pDataFetchingEnvironment.getArgument("projectId");
    // When the client omits lastNDays the default of 90 applies; an explicit null arrives here as
    // null.
    Integer nDays = pDataFetchingEnvironment.getArgument("lastNDays");

    // Returns ScanDetailAPI's typed PaginatedResponse without wrapping.
    return new ScanDetailAPI().getCompletedVulnerabilities(projectId,nDays,pQuery,pOrderBy,pPageData);
  }

  @Override
  public Class<CompletedProjectVulnerabilitiesQueryResultRow> getPojoClass() {
    return CompletedProjectVulnerabilitiesQueryResultRow.class ;
  }

  @Override
  public String getGraphKey() {
    return "completedScanVulnerability";
  }
  @Override
  public String getPluralGraphName() {
    return "completedScanVulnerabilities";
  }

  @Override
  protected List<CompletedProjectVulnerabilitiesQueryResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // Ignores the keys and returns an empty list for every call.
    return Collections.emptyList();
  }

  @Override
  public Object getPrimaryKey(CompletedProjectVulnerabilitiesQueryResultRow pItem) {
    // Returns null for every row.
    return null;
  }

}
