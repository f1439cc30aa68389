/*
 * Reads one page of patch rows for the caller. A new generated query object is built on every call
 * and given the caller's filter and sort criteria. It runs in the transaction held by the base
 * class, and its paged result is returned unchanged. No query state is kept on this object between
 * calls.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.patch.FlexDeployPatchesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.patch.FlexDeployPatchesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class FlexDeployPatchesDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = FlexDeployPatchesDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  public FlexDeployPatchesDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * The criteria are set on the query before selectAll2 runs, so the select uses them. The page
   * input is passed straight through. Unlike the flex field paging lookup, no defaults are filled
   * in for null arguments here.
   */
  public PaginatedResponse<FlexDeployPatchesQueryExtResultRow> getFlexDeployPatchesByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
          throws SQLException {

    final String methodName = "getScmCommitsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
    FlexDeployPatchesQuery query = new FlexDeployPatchesQuery();
    query.setQueryCriteria(pQueryCriteria);
    query.setOrderByCriteria(pOrderByCriteria);
    PaginatedResponse<FlexDeployPatchesQueryExtResultRow> patchRows = query.selectAll2(getTransaction(), pPageInput);
    LOG.logFinerExiting(methodName, patchRows);
    return patchRows;

  }


}
