/*
 * Callback that runs one paged query. It receives the page input, the filter criteria, the sort
 * criteria and the GraphQL fetch environment, and returns the matching page wrapped in a
 * PaginatedResponse.
 */
package jaltenix.fd.model2.graphql.interfaces;

import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

@FunctionalInterface
public interface PageQueryGetter
{
  PaginatedResponse get(FlexPageInput pPageInput, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, DataFetchingEnvironment pEnvironment);
}
