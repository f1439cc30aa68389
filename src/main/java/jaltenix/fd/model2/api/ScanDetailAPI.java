/*
 * Read-only entry points for scan detail records. Each public method opens its own transaction
 * through the inherited initiateTransaction and builds a ScanDetailDBAccess on it. It then
 * delegates exactly one query and lets try-with-resources close the transaction. No method here
 * commits, because none of them writes. Any exception is passed to the inherited handleException,
 * and the method then returns the result assigned before the failure. If the query itself threw
 * and handleException returns normally, that result is null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ScanDetailDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.insights.CompletedProjectVulnerabilitiesQueryResultRow;
import jaltenix.fd.model2.pojo.ScanDetailDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * This class accesses the scan details in DB.
 */
public class ScanDetailAPI extends AbstractFlexDeployAPI {
   private static final String CLZ_NAM = ScanDetailAPI.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Looks up one scan detail by key in a fresh transaction; the value returned is whatever
    * ScanDetailDBAccess yields for that id.
    */
   public ScanDetailDataObject getScanDetailById(Long pId) {
      String methodName = "getScanDetailById";
      LOG.logInfoEntering(methodName, new Object[] {pId});
      ScanDetailDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanDetailDBAccess dbAccess = new ScanDetailDBAccess(transaction);
         pojo = dbAccess.getScanDetailById(pId);
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Filter, sort and page input pass through unchanged, so the paging and ordering rules are
    * those of ScanDetailDBAccess.
    */
   public PaginatedResponse<ScanDetailDataObject> getScanDetailsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                        FlexDBOrderByCriteria
                                                                                           pOrderByCriteria, FlexPageInput pPageInput) {
      String methodName = "getScanDetailsByQueryAndOrderCriteria";
      LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
      PaginatedResponse<ScanDetailDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanDetailDBAccess dbAccess = new ScanDetailDBAccess(transaction);
         pojoList =
            dbAccess.getScanDetailsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }

   public List<ScanDetailDataObject> getScanDetailsIN(List<Long> keys) {
      String methodName = "getScanDetailsIN";
      LOG.logInfoEntering(methodName, new Object[] {keys});
      List<ScanDetailDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanDetailDBAccess dbAccess = new ScanDetailDBAccess(transaction);
         pojoList = dbAccess.getScanDetailsIN(keys);
      }
      catch( Exception e) {
         handleException(e);
      }
      // Logs only the list size rather than the rows, using 0 when the lookup failed or returned
      // null.
      LOG.logInfoExiting(methodName, pojoList != null ? pojoList.size() : 0);
      return pojoList;
   }
   
   /**
    * Unlike the other readers, this takes a project id and a completed-after value besides the
    * criteria, and all of them go straight to getCompletedScanVulnerabilities. It returns query
    * result rows rather than data objects.
    */
   public PaginatedResponse<CompletedProjectVulnerabilitiesQueryResultRow> getCompletedVulnerabilities(
      Long pProjectId, Integer pCompletedAfter, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
      FlexPageInput pPageInput) {
            String methodName = "getCompletedVulnerabilities";
            LOG.logInfoEntering(methodName, pProjectId, pCompletedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);
            PaginatedResponse<CompletedProjectVulnerabilitiesQueryResultRow> pojoList = null;
            try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName) ) {
                  ScanDetailDBAccess dbAccess = new ScanDetailDBAccess(transaction);
                  pojoList = dbAccess.getCompletedScanVulnerabilities(pProjectId, pCompletedAfter, pQueryCriteria, pOrderByCriteria,
                     pPageInput);
            } catch (Exception e) {
                  handleException(e);
            }
            LOG.logInfoExiting(methodName, pojoList);
            return pojoList;
      }
}
