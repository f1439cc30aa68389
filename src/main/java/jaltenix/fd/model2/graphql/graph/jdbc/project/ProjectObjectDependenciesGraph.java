/*
 * Serves a single paged query, projectObjectDependencies, which lists dependency rows for one
 * package within a project. The page query passes filter criteria and page data to get. get reads
 * the required projectId and packageId arguments declared in getQueries and calls
 * ProjectObjectDependenciesAPI.getDependenciesForPackage. Rows have no primary key, and getIN
 * returns nothing. A static generated query definition serves as the graph's JDBC definition.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectObjectDependenciesAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectObjectDependenciesGraph extends BaseJDBCGraph<ProjectObjectDependenciesQueryExtResultRow, Long> {

  private static ProjectObjectDependenciesGraph singleton = new ProjectObjectDependenciesGraph();
  /**
   * One shared query definition, returned by getJDBCDef on every call. It is initialised after
   * singleton, which is harmless because the constructor does not read it.
   */
  private static ProjectObjectDependenciesQuery mQueryDef = new ProjectObjectDependenciesQuery();

  private ProjectObjectDependenciesGraph() {
  }

  public static ProjectObjectDependenciesGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return mQueryDef;
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
                                  DataFetchingEnvironment pDataFetchingEnvironment) {
    // These names must match the arguments added in getAdditionalArgs. Because both are declared
    // nonNull, they are present whenever this runs through that query.
    Long projectId = pDataFetchingEnvironment.getArgument("projectId");
    Long packageId = pDataFetchingEnvironment.getArgument("packageId");
    // Only the filter criteria and page are forwarded with the two ids; pOrderBy is not passed on.
    return new ProjectObjectDependenciesAPI().getDependenciesForPackage(projectId, packageId, pQuery, pPageData);
  }

  @Override
  public Class<ProjectObjectDependenciesQueryExtResultRow> getPojoClass() {
    return ProjectObjectDependenciesQueryExtResultRow.class;
  }

  @Override
  public String getGraphKey() {
    return "projectObjectDependency";
  }

  @Override
  public String getPluralGraphName() {
    // This plural name becomes the query field name in getQueries.
    return "projectObjectDependencies";
  }

  @Override
  public Long getPrimaryKey(ProjectObjectDependenciesQueryExtResultRow pItem) {
    return null;
  }

  @Override
  protected List<ProjectObjectDependenciesQueryExtResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

  @Override
  public List<Query> getQueries() {
    List<Query> queries = new ArrayList<>();
    // Builds the page query from the plural name, the graph type and the base page fetcher. The
    // anonymous subclass adds projectId and packageId, both as required Long arguments.
    Query query = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
      @Override
      public List<GraphQLArgument> getAdditionalArgs() {
        return Arrays.asList(GraphQLArgument.newArgument().name("projectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("packageId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
      }
    };
    queries.add(query);
    return queries;
  }

}
