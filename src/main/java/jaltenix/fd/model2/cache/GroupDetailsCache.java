/*
 * Keeps every group from the "getAllGroupDetails" cache call in memory, indexed by group id, plus
 * the names of admin groups. Each lookup first calls ensureCache, which loads both on first use or
 * after clear, so callers never need to load anything themselves.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDetailsCache {

	/** The Constant CLZ_NAM for logging. */
	private static final String CLZ_NAM = GroupDetailsCache.class.getName();

	/** Our Logger object! */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static GroupDetailsCache sSingleton = new GroupDetailsCache();

	/**
	 * Null means not yet loaded or cleared; ensureCache tests only this field to decide whether to
	 * reload.
	 */
	private Map<Long, FdGroupDataObject> mByIdCache = null;
	
	private List<String> mAdminGroupNames = null;

	private GroupDetailsCache() {
	}

	public static GroupDetailsCache singleton() {
		return sSingleton;
	}

    synchronized public void clear() {
        final String methodName = "clear";
        LOG.logInfo(methodName, "Clear cache.");
		// Only the id map is reset; the next ensureCache rebuilds the admin name list with it.
		mByIdCache = null;
    }

	@SuppressWarnings("unchecked")
    synchronized private void ensureCache() {
		if (mByIdCache == null) {
			List<FdGroupDataObject> all = (List<FdGroupDataObject>) AsyncAPICall.singleton()
					.invokeCacheAPI("getAllGroupDetails");
			mByIdCache = new HashMap<Long, FdGroupDataObject>();
			mAdminGroupNames = new ArrayList<String>();
			// A group id seen twice keeps the later row in the map.
			for (FdGroupDataObject g : all) {
				mByIdCache.put(g.getGroupId(), g);
				if (g.getIsAdminGroup()) {
				    mAdminGroupNames.add(g.getGroupName());
				}
			}
		}
	}

	synchronized public FdGroupDataObject getGroup(Long pGroupId) {
	    this.ensureCache();
		return mByIdCache.get(pGroupId);
	}

	public List<String> getAdminGroupNames() {
		ensureCache();
		return mAdminGroupNames;
	}

	/**
	 * Gets the group name.
	 *
	 * @param pGroupId the group id
	 * @return the group name
	 */
	synchronized public String getGroupName(final Long pGroupId) {
		this.ensureCache();
		FdGroupDataObject g = mByIdCache.get(pGroupId);
		// An unknown id yields null, not an exception.
		if (g != null) {
			return g.getGroupName();
		}
		return null;
	}

}
