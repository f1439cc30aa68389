/*
 * Stores and reads user preferences through UserPreferenceDBAccess, with one transaction per call.
 * Each method opens a transaction with initiateTransaction in a try-with-resources block, builds a
 * data access object on it and delegates to it. The first three methods commit before the block
 * closes the transaction, while the criteria query does not commit. Exceptions go to
 * handleException; if that returns normally, the method returns null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.UserPreferenceDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FdUserPreferenceDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * API for user preferences.
 * 
 */
public class UserPreferenceAPI extends  AbstractFlexDeployAPI
{
  private static final String CLZ_NAM = UserPreferenceAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  public FdUserPreferenceDataObject setUserPreference(FdUserPreferenceDataObject pPojo)
  {
    final String methodName = "setUserPreference";
    LOG.logInfoEntering(methodName, pPojo);
    FdUserPreferenceDataObject pojo = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      UserPreferenceDBAccess dbAccess = new UserPreferenceDBAccess(transaction);
      // The caller gets back the object returned by setPreference, not the argument it passed in.
      pojo = dbAccess.setPreference(pPojo);
      transaction.commit();
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  public List<FdUserPreferenceDataObject> getUserPreferences()
  {
    final String methodName = "getUserPreferences";
    LOG.logInfoEntering(methodName);
    List<FdUserPreferenceDataObject> pojoList = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      UserPreferenceDBAccess dbAccess = new UserPreferenceDBAccess(transaction);
      pojoList = dbAccess.getUserPreferences();
      // Commit runs here although only a read is made, matching setUserPreference rather than the
      // criteria query below.
      transaction.commit();
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  public FdUserPreferenceDataObject getUserPreferenceByKey(String pKey)
  {
    final String methodName = "getUserPreferenceByKey";
    LOG.logInfoEntering(methodName, pKey);
    // Stays null when getUserPreferenceByKey throws and handleException returns. For a key with no
    // stored preference, the result is whatever the data access layer returns.
    FdUserPreferenceDataObject pojo = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      UserPreferenceDBAccess dbAccess = new UserPreferenceDBAccess(transaction);
      pojo = dbAccess.getUserPreferenceByKey(pKey);
      transaction.commit();
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }


  /**
   * Query, order and page inputs pass unchanged to the data access layer, which applies them. A
   * null result from there, or a failure, reaches the caller as null.
   */
  public List<FdUserPreferenceDataObject> getUserPreferencesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
    final String methodName = "getUserPreferencesByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput});
    List<FdUserPreferenceDataObject> pojoList = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      UserPreferenceDBAccess dbAccess = new UserPreferenceDBAccess(transaction);
      pojoList = dbAccess.getUserPreferencesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput );
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
}
