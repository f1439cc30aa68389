package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectObjectDBAccess;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.LogPointDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.RevisionDataObject;
import jaltenix.fd.model2.pojo.RevisionsDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that encapsulate get revisions that provides APIs to get logs and revisions from the attached integration source.
 *
 */
public class SCMRevisionAPI extends AbstractFlexDeployAPI {
  private static final String CLZ_NAM = SCMRevisionAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Get the change logs for the given branch and limit.
   *
   * @param pBranchId The stream/branch id.
   * @param pLimit The maximum number of log point entries to fetch, null to use default limit.
   * @return List of change logs.
   */
  public List<LogPointDataObject> getRevisions(final Long pBranchId, final Integer pLimit) {
    final String methodName = "getRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pLimit);
    // Passing null page input and filter routes the call to the limit branch, or to the default
    // branch when pLimit is also null.
    final List<LogPointDataObject> logPointDataObjects = getRevisions(pBranchId, null, null, pLimit);
    LOG.logFinestExiting(methodName, logPointDataObjects);
    return logPointDataObjects;
  }

  /**
   * Get the change logs for the given branch with support for pagination and filtering.
   *
   * @param pBranchId The stream/branch id.
   * @param pPageInput The page input to control pagination.
   * @param pFilter The string based free form search filter.
   * @return List of change logs.
   */
  public List<LogPointDataObject> getRevisions(final Long pBranchId, final FlexPageInput pPageInput, final String pFilter) {
    final String methodName = "getRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pPageInput, pFilter);
    // Passing a null limit means pagination applies whenever pPageInput is non-null. When it is
    // null, the integration default is used.
    final List<LogPointDataObject> logPointDataObjects = getRevisions(pBranchId, pPageInput, pFilter, null);
    LOG.logFinestExiting(methodName, logPointDataObjects);
    return logPointDataObjects;
  }

  /**
   * Page input takes precedence over the limit, and the limit over the integration's default. A
   * call with both set uses only page input.
   */
  private List<LogPointDataObject> getRevisions(final Long pBranchId, final FlexPageInput pPageInput, final String pFilter, final Integer pLimit) {
    final String methodName = "getRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pPageInput, pFilter, pLimit);

    final List<LogPointDataObject> logPointDataObjects = new ArrayList<>();
    EvaluatedProjectSCMDetails scmDetails = null;
    // This transaction covers only the database lookups. It is closed before any SCM integration
    // call is made.
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(transaction);
      final ProjectStreamDataObject stream = projectStreamDBAccess.getProjectStreamById(pBranchId);
      // Read access is checked against the project that owns the stream, so the stream must be
      // loaded first.
      checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, stream.getProjectId());

      scmDetails = projectStreamDBAccess.evaluateProjectSCMSources(pBranchId, "1.0.0");
    }
    catch (Exception e) {
      handleException(e);
    }
    try {

      // If the first block failed and handleException returned, scmDetails is still null. The
      // resulting NullPointerException is caught by the handler below.
      final SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
      List<LogPoint> logPoints = null;
      if (pPageInput != null) {
        logPoints = scmIntegration.getChangeLogs(scmDetails, pPageInput, pFilter);
      }
      else if (pLimit != null) {
        logPoints = scmIntegration.getChangeLogs(scmDetails, pLimit.intValue());
      }
      else {
        logPoints = scmIntegration.getChangeLogs(scmDetails);
      }
      // Each LogPoint is converted in the order the integration returned it.
      for (final LogPoint lp : logPoints) {
        final LogPointDataObject logPointDataObject = new LogPointDataObject();
        logPointDataObject.fromLogPoint(lp);
        logPointDataObjects.add(logPointDataObject);
      }
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logFinestExiting(methodName, logPointDataObjects);
    return logPointDataObjects;
  }

  /**
   * Get the file revisions for the given branch and limit.
   *
   * @param pBranchId The stream/branch id.
   * @param pProjectObjectId The project object id.
   * @param pLimit The maximum number of file revisions to fetch, null to use default limit.
   * @return The revisions for the file.
   */
  public RevisionsDataObject getFileRevisions(final Long pBranchId, final Long pProjectObjectId, final Integer pLimit) {
    final String methodName = "getFileRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pProjectObjectId, pLimit);
    final RevisionsDataObject revisionsDataObject = getFileRevisions(pBranchId, pProjectObjectId, null, null, pLimit);
    LOG.logFinestExiting(methodName, revisionsDataObject);
    return revisionsDataObject;
  }

  /**
   * Get the file revisions for the given branch with support for pagination and filtering.
   *
   * @param pBranchId The stream/branch id.
   * @param pProjectObjectId The project object id.
   * @param pPageInput The page input to control pagination.
   * @param pFilter The string based free form search filter.
   * @return The revisions for the file.
   */
  public RevisionsDataObject getFileRevisions(final Long pBranchId, final Long pProjectObjectId, final FlexPageInput pPageInput, final String pFilter) {
    final String methodName = "getFileRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pProjectObjectId, pPageInput, pFilter);
    final RevisionsDataObject revisionsDataObject = getFileRevisions(pBranchId, pProjectObjectId, pPageInput, pFilter, null);
    LOG.logFinestExiting(methodName, revisionsDataObject);
    return revisionsDataObject;
  }

  /**
   * Same two-phase shape as getRevisions: database lookups and the access check in one
   * transaction, then SCM calls after it closes.
   */
  private RevisionsDataObject getFileRevisions(final Long pBranchId, final Long pProjectObjectId, final FlexPageInput pPageInput, final String pFilter, final Integer pLimit) {
    final String methodName = "getFileRevisions"; //$NON-NLS-1$
    LOG.logFinestEntering(methodName, pBranchId, pProjectObjectId, pPageInput, pFilter, pLimit);

    // The result object is created up front. If a failure mid-loop is absorbed by handleException,
    // the revisions added so far are still returned.
    final RevisionsDataObject revisionsDataObject = new RevisionsDataObject();
    String path = null;
    EvaluatedProjectSCMDetails scmDetails = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(transaction);

      final ProjectStreamDataObject stream = projectStreamDBAccess.getProjectStreamById(pBranchId);
      checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, stream.getProjectId());

      scmDetails = projectStreamDBAccess.evaluateProjectSCMSources(pBranchId, "1.0.0");
      final ProjectObjectDBAccess projectObjectDBAccess = new ProjectObjectDBAccess(transaction);
      // The file path is resolved inside the same transaction as the stream, so both reads share
      // one connection.
      path = projectObjectDBAccess.getObjectPathNameById(pProjectObjectId);
    }
    catch (Exception e) {
      handleException(e);
    }
    try {

      final SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
      // Only the first evaluated SCM source is used to decide URL support and to build URLs. An
      // empty source list makes get(0) throw, which lands in the handler below.
      final boolean urlSupported = scmIntegration.isFileContentAndCommitURLSupported(scmDetails.getEvaluatedSCMSources().get(0).getSCMInstanceId());
      if (urlSupported) {
        // The file-level URL is set once, before the revisions are fetched, and does not depend on
        // any revision.
        revisionsDataObject.setFileRevisionURL(scmIntegration.deriveFileContentURL(scmDetails.getEvaluatedSCMSources().get(0), path));
      }
      List<Revision> revisions = null;
      if (pPageInput != null) {
        revisions = scmIntegration.getSCMFileRevisions(scmDetails, path, pPageInput, pFilter);
      }
      else if (pLimit != null) {
        revisions = scmIntegration.getSCMFileRevisions(scmDetails, path, pLimit.intValue());
      }
      else {
        revisions = scmIntegration.getSCMFileRevisions(scmDetails, path);
      }
      for (final Revision revision : revisions) {
        final RevisionDataObject revisionDataObject = new RevisionDataObject();
        revisionDataObject.fromRevision(revision);
        if (urlSupported) {
          // Each per-revision URL is built from the full revision identifier, not a shortened
          // form.
          revisionDataObject.setFileRevisionURL(scmIntegration.deriveFileContentUrlAtCommit(scmDetails.getEvaluatedSCMSources().get(0), revision.getFullRevision(), path));
        }
        revisionsDataObject.getRevisions().add(revisionDataObject);
      }
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logFinestExiting(methodName, revisionsDataObject);
    return revisionsDataObject;
  }

}
