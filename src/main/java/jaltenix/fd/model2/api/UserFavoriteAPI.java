/*
 * Exposes create, list, query and delete operations on user favorites, each running inside its own
 * transaction obtained from initiateTransaction and handed to a new UserFavoriteDBAccess that does
 * the database work. The transaction is opened in a try-with-resources block, so it is closed
 * whether the call succeeds or throws. Only the create and delete methods call commit; the two
 * read methods do not. Any exception is passed to handleException, and if that returns normally
 * the method falls through and returns its starting value.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.UserFavoriteDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.UserFavoriteDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * API for user favorites.
 * 
 */
public class UserFavoriteAPI extends  AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = UserFavoriteAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Commit follows the insert inside the try, so if createUserFavorite throws, the commit is
	 * skipped and the method returns null unless handleException throws.
	 */
	public UserFavoriteDataObject createUserFavorite(UserFavoriteDataObject pPojo)
	{
		final String methodName = "createUserFavorite";
		LOG.logInfoEntering(methodName, pPojo);
		UserFavoriteDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserFavoriteDBAccess dbAccess = new UserFavoriteDBAccess(transaction);
			pojo = dbAccess.createUserFavorite(pPojo);
			transaction.commit();
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public List<UserFavoriteDataObject> getUserFavoritesByObjectType(FlexDeploySecurityConstants.SecurityObjectType pObjectType)
	{
		final String methodName = "getUserFavoritesByObjectType";
		LOG.logInfoEntering(methodName, pObjectType);
		// Starts as an empty list, so a caller gets an empty list rather than null when the lookup
		// fails and handleException returns.
		List<UserFavoriteDataObject> pojoList = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserFavoriteDBAccess dbAccess = new UserFavoriteDBAccess(transaction);
			pojoList = dbAccess.getUserFavoritesByObjectType(pObjectType);
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	public Long deleteUserFavorite(FlexDeploySecurityConstants.SecurityObjectType pObjectType, Long pObjectId)
	{
		final String methodName = "deleteUserFavorite";
		LOG.logInfoEntering(methodName, pObjectType, pObjectId);
		// Holds the Long returned by dbAccess.deleteUserFavorite and stays null if that call
		// throws and handleException returns; the exit log does not record it.
		Long objId = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		{
			UserFavoriteDBAccess dbAccess = new UserFavoriteDBAccess(transaction);
			objId = dbAccess.deleteUserFavorite(pObjectType, pObjectId);
			transaction.commit();
		}
		catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
		return objId;
	}

	  public List<UserFavoriteDataObject> getUserFavoritesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		    final String methodName = "getUserFavoritesByQueryAndOrderCriteria";
		    LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput});
		    // Unlike the by-type lookup, this starts as null, so a failed criteria query returns
		    // null to the caller rather than an empty list.
		    List<UserFavoriteDataObject> pojoList = null;
		    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
		    {
		    	UserFavoriteDBAccess dbAccess = new UserFavoriteDBAccess(transaction);
		    	pojoList = dbAccess.getUserFavoritesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput );
		    }
		    catch (Exception e)
		    {
		    	handleException(e);
		    }
		    LOG.logInfoExiting(methodName, pojoList);
		    return pojoList;
		  }

	
}
