/*
 * Exposes a read-only view of project environment state, built from workflow execution query rows,
 * as a JDBC-backed GraphQL graph. Only the "all" query is generated, and it delegates paging,
 * filtering and ordering to WorkflowExecutionAPI. Lookups by key return nothing, so other graphs
 * cannot load these rows by id. Each row is keyed by its workflow execution id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.ProjectEnvironmentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.ProjectEnvironmentStateQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectEnvironmentStateGraph extends BaseJDBCGraph<ProjectEnvironmentStateQueryExtResultRow, Long> {
   private static final ProjectEnvironmentStateGraph singleton = new ProjectEnvironmentStateGraph();
   
   /**
    * The private constructor keeps the static field the only instance.
    */
   private ProjectEnvironmentStateGraph() {}
   
   public static ProjectEnvironmentStateGraph singleton() { return singleton; }
   
   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      // Filter, order and paging input go to WorkflowExecutionAPI, and its result is returned as
      // is.
      return new WorkflowExecutionAPI().getProjectEnvironmentState(pQuery, pOrderBy, pPageData);
   }
   
   @Override
   public Class<ProjectEnvironmentStateQueryExtResultRow> getPojoClass() {
      return ProjectEnvironmentStateQueryExtResultRow.class;
   }

   @Override
   public String getGraphKey() {
      return "projectEnvironmentState";
   }
   
   @Override
   public String getPluralGraphName() {
      // The plural name is the same as the graph key.
      return "projectEnvironmentState";
   }
   
   @Override
   protected List<JdbcQueries> generateQueries() {
      // Only the "all" query is generated, and no mutations are declared here.
      return Arrays.asList(
            JdbcQueries.ALL
      );
   }

   @Override
   public Long getPrimaryKey(ProjectEnvironmentStateQueryExtResultRow pItem) {
      // Rows are keyed by the workflow execution id taken from the query result.
      return pItem.getWorkflowExecutionId();
   }

   @Override
   protected List<ProjectEnvironmentStateQueryExtResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      // Always empty, so any batch lookup by key returns no rows.
      return Collections.emptyList();
   }
   
   @Override
   public FlexJDBCDef getJDBCDef() {
      // A new query definition is created on each call, and it takes the place of a table
      // definition.
      return new ProjectEnvironmentStateQuery();
   }
}
