/*
 * Exposes field-metadata records through a thin service layer. Each public method checks the
 * caller's access against the integration-provider security object, opens a transaction named
 * after the method, builds a CmsFieldMetadataDBAccess on it, makes one delegated call and logs
 * entry and exit. Read methods use checkReadAccess and never commit; create, update, patch and
 * delete use checkCreateUpdateAccess and commit before the transaction closes. Any exception from
 * inside the transaction block goes to the inherited handleException. The result variable starts
 * as null, so null is returned if that handler comes back without throwing.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.CmsFieldMetadataDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class CmsFieldMetadataAPI  extends AbstractFlexDeployAPI {
	/**
	 * Class name used to create the logger; each method passes its own name string to both the
	 * logger and initiateTransaction.
	 */
	private static final String  CLZ_NAM = CmsFieldMetadataAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Reads one record by id. The access check sits outside the try, so anything it throws skips
   * handleException and no transaction is opened.
   */
  public CmsFieldMetadataDataObject getCmsFieldMetadataById(Long pId) {
    final String methodName= "getCmsFieldMetadataById";
    LOG.logInfoEntering(methodName, new Object[] {pId});
    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    CmsFieldMetadataDataObject pojo=null;
    // try-with-resources closes the transaction when the block ends; on failure it closes it
    // before the catch body runs, so handleException runs after the transaction is already closed.
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojo = dbAccess.getCmsFieldMetadataById(pId);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  public CmsFieldMetadataDataObject createCmsFieldMetadata(CmsFieldMetadataDataObject pPojo) {
    final String methodName= "createCmsFieldMetadata";
    LOG.logInfoEntering(methodName, new Object[] {pPojo});
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    CmsFieldMetadataDataObject pojo=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojo = dbAccess.createCmsFieldMetadata(pPojo);
      // Commit must stay inside the try: it runs while the transaction is still open, and a
      // failing commit is routed to handleException just like a failing insert.
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Full update and patch differ only in which DB-access method they call; the security check,
   * commit and error path are identical.
   */
  public CmsFieldMetadataDataObject updateCmsFieldMetadata(CmsFieldMetadataDataObject pPojo) {
    final String methodName= "updateCmsFieldMetadata";
    LOG.logInfoEntering(methodName, new Object[] {pPojo});
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    CmsFieldMetadataDataObject pojo=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojo = dbAccess.updateCmsFieldMetadata(pPojo);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  public CmsFieldMetadataDataObject patchCmsFieldMetadata(CmsFieldMetadataDataObject pPojo) {
    final String methodName= "patchCmsFieldMetadata";
    LOG.logInfoEntering(methodName, new Object[] {pPojo});
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    CmsFieldMetadataDataObject pojo=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojo = dbAccess.patchCmsFieldMetadata(pPojo);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  public void deleteCmsFieldMetadata(Long pId) {
    final String methodName= "deleteCmsFieldMetadata";
    LOG.logInfoEntering(methodName, new Object[] {pId});
    // Deletion is gated by the same create/update check as the other writes, not by a separate
    // delete permission.
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      dbAccess.deleteCmsFieldMetadata(pId);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    }
    // There is no result to log, so only the method name is recorded on exit.
    LOG.logInfoExiting(methodName);
  }

  /**
   * Criteria, ordering and page input are handed to the DB access layer unchanged; this layer adds
   * no defaults for null arguments.
   */
  public PaginatedResponse<CmsFieldMetadataDataObject> getCmsFieldMetadataByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
    final String methodName= "getCmsFieldMetadataByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    PaginatedResponse<CmsFieldMetadataDataObject> pojoList=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojoList = dbAccess.getCmsFieldMetadataByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Fetches the records whose ids appear in keys with a single DB-access call, inside one
   * transaction that is never committed.
   */
  public List<CmsFieldMetadataDataObject> getCmsFieldMetadataIN(List<Long> keys) {
    final String methodName= "getCmsFieldMetadataIN";
    LOG.logInfoEntering(methodName, new Object[] {keys});
    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    List<CmsFieldMetadataDataObject> pojoList=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojoList = dbAccess.getCmsFieldMetadataIN(keys);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Unlike the criteria query, the filter here arrives as a data object; it and the page input go
   * straight to the DB access layer.
   */
  public PaginatedResponse<CmsFieldMetadataDataObject> searchCmsFieldMetadata(CmsFieldMetadataDataObject pPojo, FlexPageInput pPageInput) {
    final String methodName= "searchCmsFieldMetadata";
    LOG.logInfoEntering(methodName, new Object[] {pPojo, pPageInput});
    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    PaginatedResponse<CmsFieldMetadataDataObject> pojoList=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojoList = dbAccess.searchCmsFieldMetadata(pPojo, pPageInput);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Returns a plain list for one parent id, with no paging, unlike the search and criteria
   * methods.
   */
  public List<CmsFieldMetadataDataObject> getCmsFieldMetadataByCmsID(Long pCmsId) {
    final String methodName= "getCmsFieldMetadataByCmsID";
    LOG.logInfoEntering(methodName, new Object[] {pCmsId});
    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
    List<CmsFieldMetadataDataObject> pojoList=null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      CmsFieldMetadataDBAccess dbAccess = new CmsFieldMetadataDBAccess(transaction);
      pojoList = dbAccess.getCmsFieldMetadataByCmsID(pCmsId);
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

}
