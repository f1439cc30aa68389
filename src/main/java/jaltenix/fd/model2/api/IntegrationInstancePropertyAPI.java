/*
 * Reads and writes the property lists of integration instances. Each method logs its entry, checks
 * INTEGRATION_INSTANCE access by object type only (never against a specific instance id), opens a
 * transaction and hands the work to IntegrationInstanceDBAccess. The two read methods only query,
 * while update and patch commit before the transaction closes. Exceptions go to handleException,
 * and if that call returns, the method returns null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.IntegrationInstanceDBAccess;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class IntegrationInstancePropertyAPI extends AbstractFlexDeployAPI {
  private static final String CLZ_NAM = IntegrationInstancePropertyAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Loads the stored properties of one integration instance. The access check uses only the type,
   * so it is the same for every id.
   */
  public List<PropertyKeyDataObject> getIntegrationInstancePropertiesById(final Long pInstanceId) {
    final String methodName = "getIntegrationInstancePropertiesById";
    LOG.logInfoEntering(methodName, pInstanceId);
    checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);

    List<PropertyKeyDataObject> pojoList = null;

    try {
      try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        final IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
        // The list comes straight from the DB layer; no filtering or reordering is done here.
        pojoList = dbAccess.getIntegrationInstanceProperties(pInstanceId);
      }
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Returns the default property set for a type and subtype pair, without reference to any
   * existing instance.
   */
  public List<PropertyKeyDataObject> getDefaultIntegrationInstanceProperties(
      final IntegrationInstanceTypeEnum pType, final String pSubType) {
    final String methodName = "getDefaultIntegrationInstanceProperties";
    LOG.logInfoEntering(methodName, pType, pSubType);
    checkReadAccess(SecurityObjectType.INTEGRATION_INSTANCE);

    List<PropertyKeyDataObject> pojoList = null;

    try {
      try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        final IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
        // Both arguments are forwarded unchanged, so any handling of a null subtype is left to the
        // DB layer.
        pojoList = dbAccess.getDefaultIntegrationInstanceProperties(pType, pSubType);
      }
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  public List<PropertyKeyDataObject> updateIntegrationInstanceProperties(final Long pInstanceId,
      final List<PropertyKeyDataObject> pPojoList) {
    final String methodName = "updateIntegrationInstanceProperties";
    LOG.logInfoEntering(methodName, pInstanceId, pPojoList);
    // This check covers both creating and updating, since writing the property list may do either.
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);

    List<PropertyKeyDataObject> pojoList = null;

    try {
      try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        final IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
        pojoList = dbAccess.updateIntegrationInstanceProperties(pInstanceId, pPojoList);
        // The commit follows the update, so the changes persist only if the whole list is written
        // without an exception.
        transaction.commit();
      }
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }

  public List<PropertyKeyDataObject> patchIntegrationInstanceProperties(final Long pInstanceId,
      final List<PropertyKeyDataObject> pPojoList) {
    final String methodName = "patchIntegrationInstanceProperties";
    LOG.logInfoEntering(methodName, pInstanceId, pPojoList);
    // Same access check and commit flow as the update method, with the changes applied through the
    // DB layer's patch operation.
    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_INSTANCE);

    List<PropertyKeyDataObject> pojoList = null;

    try {
      try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        final IntegrationInstanceDBAccess dbAccess = new IntegrationInstanceDBAccess(transaction);
        // Whatever list the DB layer returns after patching is logged and returned to the caller.
        pojoList = dbAccess.patchIntegrationInstanceProperties(pInstanceId, pPojoList);
        transaction.commit();
      }
    } catch (Exception e) {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
}
