/*
 * Maps work item status ids to their status details, loaded in one batch through the AsyncAPICall
 * getAllWorkItemStatusDetails cache API the first time a name is asked for. The single shared
 * instance keeps the map in mCache, where null means not yet built or cleared. clear() drops it,
 * and the next getStatusName call rebuilds it through ensureCache. Every method that touches
 * mCache after construction is synchronized on the one instance.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkItemStatusDetailsCache {
	private static final String CLZ_NAM = WorkItemStatusDetailsCache.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


	private static final WorkItemStatusDetailsCache sSingleton = new WorkItemStatusDetailsCache();
	private Map<Long, FlxWorkItemStatusDataObject> mCache;
	
	private WorkItemStatusDetailsCache() {
		mCache = null;
	}
	
	/**
	 * Return a cached instance of WorkItemStatusDetailsCache.
	 * 
	 * @return An instance of the cache.
	 */
	public static WorkItemStatusDetailsCache singleton() {
		return sSingleton;
	}
	
	
	public synchronized void clear() {
		String methodName = "clear";
		LOG.logFinerEntering(methodName);
		LOG.logInfo(methodName, "Clear WorkItem Status cache.");
		// Setting the map to null instead of emptying it makes the next lookup reload every status
		// from the API.
		mCache = null;
		LOG.logFinerExiting(methodName);
	}
	
	private synchronized void ensureCache() {
		if (mCache == null) {
			String methodName = "ensureCache";
			LOG.logInfo(methodName, "Building workItem status cache..");

			List<FlxWorkItemStatusDataObject> dobjs = 
					(List<FlxWorkItemStatusDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllWorkItemStatusDetails");
			mCache = new HashMap<>();
			// If two rows share a status id, the later row replaces the earlier one in the map.
			for (FlxWorkItemStatusDataObject i : dobjs) {
				mCache.put(i.getStatusId(), i);
			}
		}
	}
	
	
	/**
	 * Get the name of a work item status.
	 * 
	 * @param pStatusId id of the status
	 * @return the status name, or null if not found
	 */
	public synchronized String getStatusName(Long pStatusId) {
		String methodName = "getStatusName";
		LOG.logFinerEntering(methodName, pStatusId);
		String status = null;
		ensureCache();
		FlxWorkItemStatusDataObject statusDetails = mCache.get(pStatusId);
		if (statusDetails != null){
			status = statusDetails.getName();
		}		
		LOG.logFinerExiting(methodName, status);
		return status;

	}

	
	
	
}
