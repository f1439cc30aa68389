/*
 * Exposes rows of the ProjectVersionFileDetailsQuery result as a GraphQL graph named
 * buildExecutionFileStatus, with the plural buildExecutionFileStatuses. Its JDBC definition is a
 * query definition held in a static field rather than a table definition, and paged reads go
 * through ProjectVersionFileDetailsAPI. No primary key comes from the rows, and the keyed batch
 * lookup returns an empty list.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectversion;

import jaltenix.fd.model2.api.ProjectVersionFileDetailsAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class ProjectVersionFileDetailsGraph
extends BaseJDBCGraph<ProjectVersionFileDetailsQueryExtResultRow, Long> {
   private static final ProjectVersionFileDetailsGraph singleton = new ProjectVersionFileDetailsGraph();
   /**
    * A single query definition object is shared by every call to getJDBCDef.
    */
   private static ProjectVersionFileDetailsQuery mQueryDef = new ProjectVersionFileDetailsQuery();

   public static ProjectVersionFileDetailsGraph singleton() {
      return singleton;
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pageData, FlexDBQueryCriteria query, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment) {
      // Passes the criteria and page input built by the base class to the API and returns its
      // response untyped.
      return new ProjectVersionFileDetailsAPI().getBuildExecutionFileStatusByQueryAndOrderCriteria(query, orderBy, pageData);
   }

   @Override
   public String getPluralGraphName() {
      // These names, not the class name, are what appear in the schema.
      return "buildExecutionFileStatuses";
   }

   @Override
   public Class<ProjectVersionFileDetailsQueryExtResultRow> getPojoClass() {
      return ProjectVersionFileDetailsQueryExtResultRow.class;
   }

   @Override
   public String getGraphKey() {
      return "buildExecutionFileStatus";
   }

   @Override
   public Long getPrimaryKey(ProjectVersionFileDetailsQueryExtResultRow item) {
      // Returns null for every row, so rows of this graph carry no key.
      return null;
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return mQueryDef;
   }

   @Override
   protected List<ProjectVersionFileDetailsQueryExtResultRow> getIN(List<Long> keys, DataFetchingEnvironment dataFetchingEnvironment) {
      // Always an empty list, whatever keys are given.
      return Collections.emptyList();
   }
}
