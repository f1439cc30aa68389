/*
 * Fixes the generic paginated response to project rows from the post-refresh request status query,
 * giving a concrete serializable class.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

public class PaginatedProjectsForPostRefreshRequestStatusQueryResultRow
      extends PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow> {

   private static final long serialVersionUID = 3483617880651743160L;

}
