/*
 * Exposes resource type reads, writes and searches by opening a transaction through
 * initiateTransaction, binding a fresh ResourceTypeDBAccess to it, delegating one call and letting
 * try-with-resources close the transaction. Create, update, patch and delete first check the
 * caller's rights for the RESOURCETYPES security object, outside the try block, and commit only
 * after the database call returns; lookups and searches never commit. Any exception raised inside
 * the try block is passed to handleException. Each method logs its entry and exit around this
 * flow.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ResourceTypeDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * API to encapsulate methods related to ResourceType object type.
 *
 */
public class ResourceTypeAPI extends AbstractFlexDeployAPI {
  /**
   * Class name used as the logger name for every entry and exit message below.
   */
  private static final String CLZ_NAM = ResourceTypeAPI.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Starts from a null result that only the database call replaces, so if handleException returns
   * instead of throwing, callers get null.
   */
  public ResourceTypeDataObject getResourceType(final Long pResourceTypeId) {
    final String methodName = "getResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeId);
    ResourceTypeDataObject result = null;
    // The transaction is closed when this block ends, whether the call succeeds or fails.
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.getResourceType(pResourceTypeId);

    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Same flow as the id overload, but the row is found by its name; a null result follows the same
   * rule.
   */
  public ResourceTypeDataObject getResourceType(final String pResourceTypeName) {
    final String methodName = "getResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeName);
    ResourceTypeDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.getResourceType(pResourceTypeName);
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Fetches every resource type whose id is in keys with one database call in one transaction.
   */
  public List<ResourceTypeDataObject> getResourceTypesIN(final List<Long> keys) {
    final String methodName = "getResourceTypesIN"; //$NON-NLS-1$
    // Only the method name is logged here; the key list is not written to the entry log.
    LOG.logInfoEntering(methodName);
    // Starts as an empty list, so a failure absorbed by handleException returns an empty list
    // unless the database call has already assigned rows.
    List<ResourceTypeDataObject> rows = new ArrayList<>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      rows = dbAccess.getResourceTypesIN(keys);
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
    return rows;
  }

  public ResourceTypeDataObject createResourceType(final ResourceTypeDataObject pResourceTypeDataObject) {
    final String methodName = "createResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeDataObject);
    // The access check runs before the try block, so a refusal is neither routed through
    // handleException nor opens a transaction.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES);
    ResourceTypeDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.createResourceType(pResourceTypeDataObject);
      // Commit follows the insert; if createResourceType throws, this line is skipped and the
      // transaction closes uncommitted.
      transaction.commit();
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  public ResourceTypeDataObject updateResourceType(final ResourceTypeDataObject pResourceTypeDataObject) {
    final String methodName = "updateResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeDataObject);
    // Uses the same create/update right as creation.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES);
    ResourceTypeDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.updateResourceType(pResourceTypeDataObject);
      // Reached only when updateResourceType returns normally.
      transaction.commit();
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  public ResourceTypeDataObject patchResourceType(final ResourceTypeDataObject pResourceTypeDataObject) {
    final String methodName = "patchResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeDataObject);
    // Patching is gated by the same create/update right as a full update.
    checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES);
    ResourceTypeDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.patchResourceType(pResourceTypeDataObject);
      // Commits only after patchResourceType returns normally.
      transaction.commit();
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  public void deleteResourceType(final Long pResourceTypeId) {
    final String methodName = "deleteResourceType"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pResourceTypeId);
    // Deletion requires the separate delete right, not the create/update one.
    checkDeleteAccess(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      dbAccess.deleteResourceType(pResourceTypeId);
      // Without this commit the delete would be closed with the transaction and never saved.
      transaction.commit();
    }
    catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Search uses the fields of pSearchParams as criteria and pFlexPageInput for paging; like the
   * other reads it checks no access rights.
   */
  public PaginatedResponse<ResourceTypeDataObject> searchResourceTypes(final ResourceTypeDataObject pSearchParams, final FlexPageInput pFlexPageInput) {
    final String methodName = "searchResourceTypes"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pSearchParams, pFlexPageInput);

    PaginatedResponse<ResourceTypeDataObject> result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      // The paging input is passed through unchanged, so the database layer decides how the
      // returned page is built.
      result = dbAccess.searchResourceTypes(pSearchParams, pFlexPageInput);
    }
    catch (Exception e) {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Takes prebuilt query and order criteria plus page input and passes all three unchanged to the
   * database layer.
   */
  public PaginatedResponse<ResourceTypeDataObject> getResourceTypeByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria, final FlexDBOrderByCriteria pOrderByCriteria,
      final FlexPageInput pPageInput) {
    final String methodName = "getResourceTypeByQueryAndOrderCriteria"; //$NON-NLS-1$
    // Entry is logged at finest level while the exit below is logged at info level.
    LOG.logFinestEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    PaginatedResponse<ResourceTypeDataObject> result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      final ResourceTypeDBAccess dbAccess = new ResourceTypeDBAccess(transaction);
      result = dbAccess.getResourceTypeByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
    }
    catch (Exception e) {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, result);
    return result;
  }
}
