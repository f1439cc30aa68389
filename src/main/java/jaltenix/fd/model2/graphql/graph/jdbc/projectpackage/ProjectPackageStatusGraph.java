/*
 * Serves the latest workflow execution of each project package as a queryable GraphQL graph,
 * backed by a generated query definition instead of a table. Rows are keyed by workflow execution
 * id, the same ids that ProjectPackageGraph's has-many relationship looks up, and batch loads and
 * paged queries both go to ProjectPackageAPI.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectpackage;

import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class ProjectPackageStatusGraph extends BaseJDBCGraph<ProjectPackageLatestWorkflowExecutionQueryResultRow, Long> {

  private static final ProjectPackageStatusGraph singleton = new ProjectPackageStatusGraph();
  /**
   * This is initialized after the singleton on the line above; that order is harmless because the
   * constructor does not read it and getJDBCDef reads it only when called.
   */
  private static ProjectPackageLatestWorkflowExecutionQuery mQueryDef = new ProjectPackageLatestWorkflowExecutionQuery();
  public static ProjectPackageStatusGraph singleton() {
    return singleton;
  }

  private ProjectPackageStatusGraph() {

  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return mQueryDef;
  }

  @Override
  protected List<JdbcQueries> generateQueries() {
    // Only the ALL query kind is generated for this graph.
    return Arrays.asList(JdbcQueries.ALL);
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // The API result is wrapped in a new PaginatedResponse before it is returned.
    return new PaginatedResponse<>(new ProjectPackageAPI().getPackageStatusByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
  }

  @Override
  public Class<ProjectPackageLatestWorkflowExecutionQueryResultRow> getPojoClass() {
    return ProjectPackageLatestWorkflowExecutionQueryResultRow.class;
  }

  @Override
  public String getGraphKey() {
    return "projectPackageStatus";
  }

  @Override
  public String getPluralGraphName() {
    return "projectPackageStatuses";
  }

  @Override
  protected List<ProjectPackageLatestWorkflowExecutionQueryResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    // The keys are workflow execution ids, since getPrimaryKey below keys rows by execution id,
    // not by package id.
    return new ProjectPackageAPI().getProjectPackageStatusesIN(pKeys);
  }

  @Override
  public Long getPrimaryKey(ProjectPackageLatestWorkflowExecutionQueryResultRow pItem) {
    return pItem.getWorkflowExecutionId();
  }

}
