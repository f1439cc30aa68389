/*
 * Records objects a user has recently accessed and reads them back, either paged, by object type,
 * or by query and ordering criteria. Each method opens its own transaction from
 * initiateTransaction in try-with-resources, hands it to a new UserRecentlyAccessedDBAccess and
 * returns that object's result. Only createUserRecentlyAccessed commits; the three reads leave the
 * transaction uncommitted when the block closes it. handleException receives any exception, and a
 * normal return from it leaves the method returning its initial value.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.UserRecentlyAccessedDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.UserRecentlyAccessedDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * API for recently accessed objects of a user.
 * 
 */
public class UserRecentlyAccessedAPI extends  AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = UserRecentlyAccessedAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public UserRecentlyAccessedDataObject createUserRecentlyAccessed(UserRecentlyAccessedDataObject pPojo)
	{
		final String methodName = "createUserRecentlyAccessed";
		LOG.logInfoEntering(methodName, pPojo);
		// The object returned by the data access layer is what the caller gets, not pPojo. It
		// stays null if creation throws and handleException returns.
		UserRecentlyAccessedDataObject newPojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserRecentlyAccessedDBAccess dbAccess = new UserRecentlyAccessedDBAccess(transaction);
			newPojo = dbAccess.createUserRecentlyAccessed(pPojo);
			transaction.commit();
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, newPojo);
		return newPojo;
	}

	public List<UserRecentlyAccessedDataObject> getAllUserRecentlyAccessed(FlexPageInput pPageInput)
	{
		final String methodName = "getAllUserRecentlyAccessed";
		// Only the method name is logged on entry; pPageInput is not.
		LOG.logInfoEntering(methodName);
		// This initial empty list is what a caller sees when the lookup throws and handleException
		// returns.
		List<UserRecentlyAccessedDataObject> pojos = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserRecentlyAccessedDBAccess dbAccess = new UserRecentlyAccessedDBAccess(transaction);
			pojos = dbAccess.getAllUserRecentlyAccessed(pPageInput);
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}

	public List<UserRecentlyAccessedDataObject> getUserRecentlyAccessedByObjectType(FlexDeploySecurityConstants.SecurityObjectType pObjectType)
	{
		final String methodName = "getUserRecentlyAccessedByObjectType";
		// The entry log omits pObjectType, so logs show the call but not which type was requested.
		LOG.logInfoEntering(methodName);
		List<UserRecentlyAccessedDataObject> pojos = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserRecentlyAccessedDBAccess dbAccess = new UserRecentlyAccessedDBAccess(transaction);
			pojos = dbAccess.getUserRecentlyAccessedByObjectType(pObjectType);
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}

	  public List<UserRecentlyAccessedDataObject> getUserRecentlyAccessedByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		    final String methodName = "getUserRecentlyAccessedByQueryAndOrderCriteria";
		    LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput});
		    // Starts as null, unlike the other two reads, so a failed criteria query returns null
		    // rather than an empty list.
		    List<UserRecentlyAccessedDataObject> pojoList = null;
		    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		    {
		    	UserRecentlyAccessedDBAccess dbAccess = new UserRecentlyAccessedDBAccess(transaction);
		    	pojoList = dbAccess.getUserRecentlyAccessedByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput );
		    }
		    catch (Exception e)
		    {
		    	handleException(e);
		    }
		    LOG.logInfoExiting(methodName, pojoList);
		    return pojoList;
		  }

	
}
