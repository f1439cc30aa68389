/*
 * Binds the generic paginated response to TargetPropertiesQueryExtResultRow, giving a concrete,
 * serializable page type for target-property rows.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.topology;

import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

public class PaginatedTargetPropertiesQueryResultRow extends PaginatedResponse<TargetPropertiesQueryExtResultRow> {

	private static final long serialVersionUID = 8594686119165381553L;

}
