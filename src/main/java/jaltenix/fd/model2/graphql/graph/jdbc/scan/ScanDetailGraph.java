/*
 * Exposes scan detail records as a GraphQL graph. Paged reads and id lookups go to ScanDetailAPI,
 * and rows are keyed by scan detail id. Queries and mutations are not overridden, so whatever the
 * base generates applies.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.scan;

import jaltenix.fd.model2.api.ScanDetailAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScanDetailTableDef;
import jaltenix.fd.model2.pojo.ScanDetailDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class ScanDetailGraph extends BaseJDBCGraph<ScanDetailDataObject,Long> {

  private static final ScanDetailGraph singleton = new ScanDetailGraph();

  public static ScanDetailGraph singleton() {
    return singleton;
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    return ScanDetailTableDef.singleton();
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    // The API already returns a PaginatedResponse, which is passed through as-is.
    return new ScanDetailAPI().getScanDetailsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData);
  }

  @Override
  public Class<ScanDetailDataObject> getPojoClass() {
    return ScanDetailDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "scanDetail";
  }

  @Override
  public Long getPrimaryKey(ScanDetailDataObject pItem) {
    // The key is the scan detail id, the same kind of Long that getIN forwards to ScanDetailAPI.
    return pItem.getScanDetailId();
  }

  @Override
  protected List<ScanDetailDataObject> getIN(List<Long> pScanDetailIds,
      DataFetchingEnvironment pDataFetchingEnvironment) {
    // Each call creates a new ScanDetailAPI and forwards the id list unchanged.
    return new ScanDetailAPI().getScanDetailsIN(pScanDetailIds);
  }

}
