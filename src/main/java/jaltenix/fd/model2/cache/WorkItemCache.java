package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.pojo.WorkItemDataObject;

import java.util.List;

/** 
 * Temporary cache to store work items by ID.
 * Is to be used when performing multiple model calls that could possibly load the same work item twice.
 * 
 */
public class WorkItemCache {
	
	private static WorkItemCache sSingleton = new WorkItemCache();
	private static final long ONE_HOUR = 3600_000;
	
	private ExpiringLRUCache<Long, WorkItemDataObject> mCache;
	
	private WorkItemCache() {
		// Holds at most 1000 work items, each kept for up to one hour.
		mCache = new ExpiringLRUCache<>(1000, ONE_HOUR);
	}
	 
	public static WorkItemCache singleton() {
		return sSingleton;
	}
	
	public WorkItemDataObject get(Long pWorkItemId) {
		return mCache.get(pWorkItemId);
	}
	
	public void put(Long pWorkItemId, WorkItemDataObject pData) {
		mCache.put(pWorkItemId, pData);
	}
	
	public void putAll(List<WorkItemDataObject> pList) {
		for (WorkItemDataObject data : pList) {
			// A later entry with the same work item ID replaces an earlier one.
			mCache.put(data.getWorkItemId(), data);
		}
	}
	
}
