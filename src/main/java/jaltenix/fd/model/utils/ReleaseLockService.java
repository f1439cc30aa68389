package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.LockRequestPOJO;
import jaltenix.ff.model2.services.LockService;

/**
 * @deprecated Use LockService instead to lock.
 */
@Deprecated 
public class ReleaseLockService 
{
	private static final String CLZ_NAM = ReleaseLockService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);



	/**
	 * Return true if the stage is free to be locked.
	 * Lock is obtained.
	 */
	public boolean lockStageExecution(Long pStageExecutionId, String pOwnerId)
	{
		String resourceType = "RELEASE_STAGE_EXECUTION";
		String resourceId = pStageExecutionId.toString();
		String lockOwnerType = "BACKGROUND_PROCESS";
		return lock(resourceType, resourceId, lockOwnerType, pOwnerId,120L);
	}

	public boolean unlockStageExecution(Long pStageExecutionId, String pOwnerId)
	{
		String resourceType = "RELEASE_STAGE_EXECUTION";
		String resourceId = pStageExecutionId.toString();
		String lockOwnerType = "BACKGROUND_PROCESS";
		return unlock(resourceType, resourceId, lockOwnerType, pOwnerId);
	}

	/**
	 * Return true if the release is free to be locked.
	 * Lock is obtained. Call unlockRelease() afterwards.
	 */
	public boolean lockRelease(Long pReleaseId, String pOwnerId)
	{
		String resourceType = "RELEASE";
		String resourceId = pReleaseId.toString();
		String lockOwnerType = "BACKGROUND_PROCESS";
		return lock(resourceType, resourceId, lockOwnerType, pOwnerId,120L);
	}

	/**
	 * Unlock the release.
	 * Note that the caller has to make sure this is called to unlock the release.
	 */
	public boolean unlockRelease(Long pReleaseId, String pOwnerId)
	{
		String resourceType = "RELEASE";
		String resourceId = pReleaseId.toString();
		String lockOwnerType = "BACKGROUND_PROCESS";
		return unlock(resourceType, resourceId, lockOwnerType, pOwnerId);
	}



	/**
	 * Return true if the resource is free to be locked.
	 * Lock is obtained.
	 * @param pResourceType - Release or releaseStage, for example.
	 * @param pResourceId - Type specific id value. 
	 */
	public boolean lock(String pResourceType, String pResourceId, 
			String pLockOwnerType, String pLockOwner)
	{
		return lock(pResourceType, pResourceId, 
				 pLockOwnerType, pLockOwner, 
				 120L);
	}
	
	/**
	 * Return true if the resource is free to be locked.
	 * Lock is obtained.
	 * Call unlock() afterwards.
	 * @param pResourceType - Release or releaseStage, for example.
	 * @param pResourceId - Type specific id value. 
	 * @param pLockTimeout - Lock timeout
	 */
	public boolean lock(String pResourceType, String pResourceId, 
						String pLockOwnerType, String pLockOwner, 
						Long pLockTimeout)
	{
		String methodName = "lock";
		LOG.logFinestEntering(methodName, 
							new Object [] {pResourceType, 
										   pResourceId, 
										   pLockOwnerType, 
										   pLockOwner, 
										   pLockTimeout});
		
		boolean lockAcquired = false;
		LockRequestPOJO lockRequest = new LockRequestPOJO(pResourceId.toString(), 
														  pResourceType, 
														  pLockOwner, pLockOwnerType);
		lockRequest.setSourceClass(this.getClass());
		try
		{
			LockService service = new LockService();
			service.lock(lockRequest, pLockTimeout);
			lockAcquired = true;
		}
		catch (FlexCheckedException e)
		{
			LOG.logWarning(methodName, "Unable to lock {0} - {1}.", new Object [] {pResourceType, pResourceId});
		}

		LOG.logFinestExiting(methodName, lockAcquired);
		return lockAcquired;
	}



	/**
	 * Unlock the resource. Return true if it was unlocked.
	 * Note that the caller has to make sure this is called to unlock the resource.
	 * @param pResourceType - Release or releaseStage, for example.
	 * @param pResourceId - Type specific id value. 
	 */
	public boolean unlock(String pResourceType, String pResourceId, 
			String pLockOwnerType, String pLockOwner)
	{
		String methodName = "unlockRelease";
		LOG.logFinestEntering(methodName, new Object [] {pResourceType, 
									   pResourceId, 
									   pLockOwnerType, 
									   pLockOwner});

		LockRequestPOJO lockRequest = new LockRequestPOJO(pResourceId.toString(), 
				  										  pResourceType, 
				  										  pLockOwner, 
				  										  pLockOwnerType);
		lockRequest.setSourceClass(this.getClass());
		LockService service = new LockService();
        boolean success = false;
        try
        {
        	service.unlock(lockRequest);
            success = true;
        }
        catch (FlexCheckedException e)
        {
            String msg = String.format("Unable to unlock [%s] - [%s].", pResourceType, pResourceId);
            LOG.logSevere(methodName, msg, e);
        }

        LOG.logFinestExiting(methodName, success);
        return success;
	}
}
