/*
 * Reads scan details and project vulnerability results through the base-class transaction, and
 * converts scan-detail rows to data objects. The id lookup returns null for a missing row. The
 * paged read converts each row on the page and hands the converted items back inside a response
 * built from the row response. The IN lookup uses the base-class helper, and the vulnerability
 * read runs a generated query with bind values, filling in default criteria, ordering and paging
 * when they are null.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ScanDetailDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ScanDetailTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.insights.CompletedProjectVulnerabilitiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.CompletedProjectVulnerabilitiesQueryResultRow;
import jaltenix.fd.model2.pojo.ScanDetailDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Read access for scan details and completed scan vulnerabilities.
 */
public class ScanDetailDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = ScanDetailDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ScanDetailDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  public ScanDetailDataObject getScanDetailById(Long pId)
      throws SQLException {
    final String methodName = "getScanDetailById";
    LOG.logFinerEntering(methodName, new Object[]{pId});

    ScanDetailDataObject pojo = null;
    ScanDetailDBRow row = ScanDetailDBRow.getTableDef()
      .selectByPrimaryKey(getTransaction(), pId);

    if (row != null) {
      pojo = row.toDataObject();
    }

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  public PaginatedResponse<ScanDetailDataObject> getScanDetailsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
    throws SQLException {
    final String methodName = "getScanDetailsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

    // selectAll2 returns the page of rows wrapped in a paginated response rather than a bare list.
    PaginatedResponse<ScanDetailDBRow> rowResponse = ScanDetailTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

    List<ScanDetailDataObject> scanDataObjects = new ArrayList<>();
    for (ScanDetailDBRow row : rowResponse.getItems())
      scanDataObjects.add(row.toDataObject());

    // The new response is constructed from the row response and then given the converted items,
    // which keep the order of the rows on the page.
    PaginatedResponse<ScanDetailDataObject> objectResponse = new PaginatedResponse<>(rowResponse);
    objectResponse.setItems(scanDataObjects);

    LOG.logFinerExiting(methodName, objectResponse);
    return objectResponse;
  }

  public List<ScanDetailDataObject> getScanDetailsIN(List<Long> pKeys)
      throws SQLException {
    final String methodName = "getScanDetailsIN";
    LOG.logFinerEntering(methodName, new Object[]{pKeys});

    // Fetches all keys in one helper call that selects on the scan detail id column, instead of
    // one primary-key lookup per key.
    List<ScanDetailDBRow> rows = getINRows(ScanDetailDBRow.getTableDef(),
      ScanDetailDBRow.SCANDETAILID_INDEX, pKeys);

    List<ScanDetailDataObject> pojoList = new ArrayList<>();
    for (ScanDetailDBRow row : rows) {
      pojoList.add(row.toDataObject());
    }

    // Only the count is logged, not the objects, and pojoList is never null at this point, so the
    // size is always what gets logged.
    LOG.logFinerExiting(methodName, pojoList != null ? pojoList.size() : 0);
    return pojoList;
  }

  public PaginatedResponse<CompletedProjectVulnerabilitiesQueryResultRow> getCompletedScanVulnerabilities(Long pProjectId,
                                                                                                          Integer pCompletedAfter,
                                                                                                          FlexDBQueryCriteria pQueryCriteria,
                                                                                                          FlexDBOrderByCriteria pOrderByCriteria,
                                                                                                          FlexPageInput pPageInput)
      throws SQLException {
    final String methodName = "getCompletedScanVulnerabilities";
    LOG.logFinerEntering(methodName, new Object[]{pProjectId, pCompletedAfter, pQueryCriteria, pOrderByCriteria, pPageInput});

    CompletedProjectVulnerabilitiesQuery query = new CompletedProjectVulnerabilitiesQuery();
    // Both bind values are set before any criteria, and either may be null if the caller passes
    // null.
    query.setBindCompletedAfter(pCompletedAfter);
    query.setBindProjectId(pProjectId);
    
    // A null page input is replaced with a default FlexPageInput, because paging is passed to
    // selectAll2 at select time rather than set on the query.
    if (pPageInput == null)
      pPageInput = new FlexPageInput();
    
    // Null criteria and ordering are replaced with empty ones created by the query itself, so the
    // query always has both set before it is selected.
    if (pQueryCriteria == null)
      pQueryCriteria = query.createQueryCriteria();
    
    query.setQueryCriteria(pQueryCriteria);
    
    if (pOrderByCriteria == null)
      pOrderByCriteria = query.createOrderByCriteria();
    
    query.setOrderByCriteria(pOrderByCriteria);
    // The query's result rows are returned as they are, with no conversion to data objects.
    PaginatedResponse<CompletedProjectVulnerabilitiesQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);

    LOG.logFinerExiting(methodName, rows);
    return rows;
  }

}
