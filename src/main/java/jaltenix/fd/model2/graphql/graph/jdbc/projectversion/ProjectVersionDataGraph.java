/*
 * Maps project version data rows to a GraphQL graph backed by the ProjectVersionDataTableDef
 * definition, keyed by projectVersionDataId. Paged reads pass the query, sort and page criteria
 * built by BaseJDBCGraph to ProjectVersionDataAPI, while lookup by a list of keys returns nothing.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectversion;

import jaltenix.fd.model2.api.ProjectVersionDataAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataTableDef;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class ProjectVersionDataGraph
extends BaseJDBCGraph<ProjectVersionDataDataObject, Long> {
   /**
    * Shared instance handed out by singleton(); built when the class loads.
    */
   private static final ProjectVersionDataGraph singleton = new ProjectVersionDataGraph();

   public static ProjectVersionDataGraph singleton() {
      return singleton;
   }

   @Override
   public String getPluralGraphName() {
      // The plural name and the graph key at getGraphKey are the same string.
      return "projectVersionData";
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return ProjectVersionDataTableDef.singleton();
   }

   @Override
   protected PaginatedResponse<ProjectVersionDataDataObject> get(FlexPageInput pageData, FlexDBQueryCriteria query, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment) {
      // Filtering, sorting and paging all happen in the API; the environment argument is not used.
      return new ProjectVersionDataAPI().getProjectVersionDataByQueryAndOrderCriteria(query, orderBy, pageData);
   }

   @Override
   public Class<ProjectVersionDataDataObject> getPojoClass() {
      return ProjectVersionDataDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "projectVersionData";
   }

   @Override
   public Long getPrimaryKey(ProjectVersionDataDataObject item) {
      // Long id that matches the Long key type of the base class.
      return item.getProjectVersionDataId();
   }

   @Override
   protected List<ProjectVersionDataDataObject> getIN(List<Long> keys, DataFetchingEnvironment dataFetchingEnvironment) {
      // Ignores the keys and always returns an empty list.
      return Collections.emptyList();
   }
}
