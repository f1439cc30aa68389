/*
 * Serves two kinds of work: database access to scan results, and counting SonarQube issues over
 * HTTP. Each database method opens a transaction via initiateTransaction and delegates one call to
 * a ScanResultDBAccess built on it. Creates, updates and patches commit before try-with-resources
 * closes the transaction, while reads never commit. Exceptions go to handleException, and the
 * method returns the result assigned so far. The SonarQube path uses no transaction:
 * getScanResultForSonarqube calls getTotalSeverityCountForSonarqube four times, once per severity
 * group, and packs the four totals into a ScanResultPojo.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ScanResultDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.scanresult.ScanResultsForSnapshotQueryExtResultRow;
import jaltenix.fd.model2.pojo.PluginScanResult;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.fd.model2.pojo.ScanResultPojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class accesses the scan results in DB.
 */
public class ScanResultAPI extends AbstractFlexDeployAPI {
   private static final String CLZ_NAM = ScanResultAPI.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Path appended to the caller's base URL, with exactly one slash between them.
    */
   private static final String API_ISSUES_SEARCH = "api/issues/search";
   /**
    * Severity names sent as the severities filter. getScanResultForSonarqube stores BLOCKER as
    * critical, CRITICAL as high and MAJOR as medium.
    */
   private static final String CRITICAL_SERVERITY = "CRITICAL";
   private static final String MAJOR_SERVERITY = "MAJOR";
   private static final String BLOCKER_SERVERITY = "BLOCKER";
   /**
    * Two names joined by a comma, so one request counts both MINOR and INFO issues together as
    * low.
    */
   private static final String MINOR_INFO_SEVERITY = "MINOR,INFO";

   public ScanResultDataObject createScanResult(ScanResultDataObject pPojo) {
      String methodName = "createScanResult";
      LOG.logInfoEntering(methodName, new Object[] {pPojo});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.createScanResult(pPojo);
         // The commit follows the insert inside the try, so it runs only when createScanResult
         // returned without throwing, and always before the transaction is closed.
         transaction.commit();
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Overload for a plugin-supplied result; turning it into a stored row is left to the matching
    * ScanResultDBAccess overload, then committed like the other writers.
    */
   public ScanResultDataObject createScanResult(PluginScanResult pPluginScanResult)
   {
      String methodName = "createScanResult";
      LOG.logInfoEntering(methodName, new Object[] {pPluginScanResult});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.createScanResult(pPluginScanResult);
         transaction.commit();
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   public ScanResultDataObject getScanResultById(Long pId) {
      String methodName = "getScanResultById";
      LOG.logInfoEntering(methodName, new Object[] {pId});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.getScanResultById(pId);
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   public PaginatedResponse<ScanResultDataObject> getScanResultsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                                        FlexDBOrderByCriteria
                                                                                           pOrderByCriteria, FlexPageInput pPageInput) {
      String methodName = "getScanResultsByQueryAndOrderCriteria";
      LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
      PaginatedResponse<ScanResultDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojoList =
            dbAccess.getScanResultsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList);
      return pojoList;
   }

   public List<ScanResultDataObject> getScanResultsIN(List<Long> keys) {
      String methodName = "getScanResultsIN";
      LOG.logInfoEntering(methodName, new Object[] {keys});
      List<ScanResultDataObject> pojoList = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojoList = dbAccess.getScanResultsIN(keys);
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList != null ? pojoList.size() : 0);
      return pojoList;
   }

   public ScanResultDataObject updateScanResult(ScanResultDataObject pPojo) {
      String methodName = "updateScanResult";
      LOG.logInfoEntering(methodName, new Object[] {pPojo});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.updateScanResult(pPojo);
         transaction.commit();
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }

   /**
    * Same transaction and commit pattern as updateScanResult; how a patch differs from a full
    * update is decided by ScanResultDBAccess.patchScanResult.
    */
   public ScanResultDataObject patchScanResult(ScanResultDataObject pPojo) {
      String methodName = "patchScanResult";
      LOG.logInfoEntering(methodName, new Object[] {pPojo});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.patchScanResult(pPojo);
         transaction.commit();
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }
   
   public List<ScanResultsForSnapshotQueryExtResultRow> getScanResultsForSnapshot(Long pSnapshotId) {
      String methodName = "getScanResultsForSnapshot";
      LOG.logInfoEntering(methodName, new Object[] {pSnapshotId});
      // Starts as an empty list that the DB result replaces. If the query throws and
      // handleException returns, the caller gets this empty list instead of null, unlike the other
      // readers.
      List<ScanResultsForSnapshotQueryExtResultRow> pojoList = new ArrayList<ScanResultsForSnapshotQueryExtResultRow>();
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojoList = dbAccess.getScanResultsForSnapshot(pSnapshotId);
      }
      catch (Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojoList != null ? pojoList.size() : 0);
      return pojoList;
   }

   /**
    * Finds the row by project id plus a string scan id rather than by primary key; the commit
    * follows only an update that did not throw.
    */
   public ScanResultDataObject updateScanResultByProjectIdAndScanId(Long pProjectId, String pScanId, 
         ScanResultDataObject pScanResultDataObject) {
      String methodName = "updateScanResultByProjectIdAndScanId";
      LOG.logInfoEntering(methodName, new Object[] {pProjectId, pScanId, pScanResultDataObject});
      ScanResultDataObject pojo = null;
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
         ScanResultDBAccess dbAccess = new ScanResultDBAccess(transaction);
         pojo = dbAccess.updateScanResultByProjectIdAndScanId(pProjectId, pScanId, pScanResultDataObject);
         transaction.commit();
      }
      catch( Exception e) {
         handleException(e);
      }
      LOG.logInfoExiting(methodName, pojo);
      return pojo;
   }
   
   
   /*
    * Method call to get severity count for scan result scan
    */
   public ScanResultPojo getScanResultForSonarqube(String pBaseUrl, String pProjectKey) throws FlexCheckedException {
      String methodName = "getScanResultForSonarqube";
      LOG.logFinestEntering(methodName, new Object[] {pBaseUrl, pProjectKey});
      // Each setter below triggers its own HTTP request, so four requests run one after another.
      // An exception from any of them propagates out and skips the remaining counts.
      ScanResultPojo scanResultPojo = new ScanResultPojo();
      scanResultPojo.setCriticalCount(getTotalSeverityCountForSonarqube(pBaseUrl, pProjectKey, BLOCKER_SERVERITY));
      scanResultPojo.setHighCount(getTotalSeverityCountForSonarqube(pBaseUrl, pProjectKey, CRITICAL_SERVERITY));
      scanResultPojo.setMediumCount(getTotalSeverityCountForSonarqube(pBaseUrl, pProjectKey, MAJOR_SERVERITY));
      scanResultPojo.setLowCount(getTotalSeverityCountForSonarqube(pBaseUrl, pProjectKey, MINOR_INFO_SEVERITY));
      LOG.logFinestExiting(methodName, scanResultPojo);
      return scanResultPojo;
   }

   
   /**
    * This method will return the total count of severity 
    *   High(CRITICAL) 
    *   Medium(MAJOR) 
    *   Low(MINOR,INFO) 
    *   Critical(BLOCKER)
    **/
   private int getTotalSeverityCountForSonarqube(String pBaseUrl, String pProjectKey, String pSeverity)
         throws FlexCheckedException {
      String methodName = "getTotalSeverityCountForSonarqube";
      LOG.logInfoEntering(methodName, new Object[] { pProjectKey, pSeverity });
      // A null base URL fails here and at endsWith, before any request is made.
      StringBuilder urlBuilder = new StringBuilder(pBaseUrl);
      // Adds a slash only when one is missing, so 'sq' and 'sq/' both become
      // 'sq/api/issues/search'.
      if (!pBaseUrl.endsWith("/")) {
         urlBuilder.append('/');
      }
      urlBuilder.append(API_ISSUES_SEARCH);
      FlexRESTClient frs = new FlexRESTClient().url(urlBuilder.toString());
      // Counts only open or reopened issues, so resolved and closed issues are left out.
      frs.addQueryParameter("statuses", "OPEN,REOPENED");
      frs.addQueryParameter("componentKeys", pProjectKey);

      // Page size of 500. The count below comes from the response's total field, not from the
      // length of the returned page.
      frs.addQueryParameter("ps", "500");
      // An empty severity would leave the filter off and count open issues of every severity; the
      // four callers here each pass a non-empty value.
      if (FlexCommonUtils.isNotEmpty(pSeverity)) {
         frs.addQueryParameter("severities", pSeverity);
      }
      FlexRESTClientResponse issueResponse = frs.get();
      int totalIssuesCount = 0;
      // Any status other than 200, or an empty body, leaves the count at 0, so a failed call reads
      // the same as a project with no matching issues.
      if (issueResponse.getResponseCode() == 200) {
         String response = issueResponse.getResponseString();
         if (FlexCommonUtils.isNotEmpty(response)) {
            JSONObject jsonObject = FlexJsonUtils.getJSON(response);
            // org.json's getInt throws an unchecked JSONException if total is missing or not
            // numeric, and it escapes this method.
            totalIssuesCount = (int) jsonObject.getInt("total");
         }
      }
      // The exit log records the raw response object, not the parsed count.
      LOG.logInfoExiting(methodName, issueResponse);
      return totalIssuesCount;
   }
   

}
