/*
 * Holds, as one shared instance, the full flexfield metadata list, fetched once through
 * AsyncAPICall and ordered by the getSortNumber key, and serves filtered copies of it. Each getter
 * picks either build-request or deploy/utility fields, optionally only active ones, returned as a
 * list or as a map keyed by column name. Every returned object is cloned. clear drops the list, so
 * the next getter fetches it again.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlexfieldMetadata2Cache {
	private static final String CLZ_NAM = FlexfieldMetadata2Cache.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static FlexfieldMetadata2Cache sSingleton = new FlexfieldMetadata2Cache();

	/**
	 * Null until first use and again after clear.
	 */
	private List<FlexFieldMetadataDataObject> mCache;

	private FlexfieldMetadata2Cache() {
		mCache = null;
	}

	public static FlexfieldMetadata2Cache singleton() {
		return sSingleton;
	}

	/**
	 * Returns the list it used, so each getter iterates one captured reference even if clear later
	 * sets mCache to null; only clear takes the instance lock.
	 */
	private List<FlexFieldMetadataDataObject> ensureCache() {
		if (mCache == null) {
			final String methodName = "ensureCache";
			LOG.logInfo(methodName, "Building flexfield metadata cache..");
			List<FlexFieldMetadataDataObject> cache =
					(List<FlexFieldMetadataDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllFlexFieldMetadata");
			// Sorting once here gives every list getter its output in getSortNumber order.
			FlexCommonUtils.sort(cache, "getSortNumber");
			mCache = cache;
		}
		return mCache;
	}

	public synchronized void clear() {
		final String methodName = "clear";
		LOG.logFinestEntering(methodName);
		LOG.logInfo(methodName, "Clearing flexfields cache..");
		mCache = null;
		LOG.logFinestExiting(methodName);
	}

	public List<FlexFieldMetadataDataObject> getActiveDeployRequestFlexFieldMetadata()  {
		final String methodName = "getActiveDeployRequestFlexFieldMetadata";
		LOG.logFinestEntering(methodName);
		List<FlexFieldMetadataDataObject> all = new ArrayList<FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		// Keeps fields that are both active and deploy or utility. Each one is cloned, so callers
		// receive new objects rather than the cached ones.
		for (FlexFieldMetadataDataObject ff : cache) {
			if (ff.getIsActive() && ff.isDeployOrUtilityFlexField()) {
				all.add((FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}

	public List<FlexFieldMetadataDataObject> getActiveBuildRequestFlexFieldMetadata()  {
		final String methodName = "getActiveBuildRequestFlexFieldMetadata";
		LOG.logFinestEntering(methodName);
		List<FlexFieldMetadataDataObject> all = new ArrayList<FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		for (FlexFieldMetadataDataObject ff : cache) {
			// Same filter as the deploy list, but for build-request fields.
			if (ff.getIsActive() && ff.isBuildRequestFlexField()) {
				all.add((FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}
	
	/**
	 * Keyed by column name: if two matching fields share one, the later in sort order replaces the
	 * earlier. HashMap iteration does not follow the sort order.
	 */
	public Map<String, FlexFieldMetadataDataObject> getActiveDeployRequestFlexFieldMetadataMap()  {
		final String methodName = "getActiveDeployRequestFlexFieldMetadataMap";
		LOG.logFinestEntering(methodName);
		Map<String, FlexFieldMetadataDataObject> all = new HashMap<String, FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		for (FlexFieldMetadataDataObject ff : cache) {
			if (ff.getIsActive() && ff.isDeployOrUtilityFlexField()) {
				all.put(ff.getColumnName(), (FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}

	public Map<String, FlexFieldMetadataDataObject> getActiveBuildRequestFlexFieldMetadataMap()  {
		final String methodName = "getActiveBuildRequestFlexFieldMetadataMap";
		LOG.logFinestEntering(methodName);
		Map<String, FlexFieldMetadataDataObject> all = new HashMap<String, FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		for (FlexFieldMetadataDataObject ff : cache) {
			if (ff.getIsActive() && ff.isBuildRequestFlexField()) {
				all.put(ff.getColumnName(), (FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}

	/**
	 * Includes inactive fields too, unlike getActiveDeployRequestFlexFieldMetadata.
	 */
	public List<FlexFieldMetadataDataObject> getAllDeployRequestFlexFieldMetadata()  {
		final String methodName = "getAllDeployRequestFlexFieldMetadata";
		LOG.logFinestEntering(methodName);
		List<FlexFieldMetadataDataObject> all = new ArrayList<FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		for (FlexFieldMetadataDataObject ff : cache) {
			if (ff.isDeployOrUtilityFlexField()) {
				all.add((FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}
	
	/**
	 * Build-request counterpart, also including inactive fields.
	 */
	public List<FlexFieldMetadataDataObject> getAllBuildRequestFlexFieldMetadata()  {
		final String methodName = "getAllBuildRequestFlexFieldMetadata";
		LOG.logFinestEntering(methodName);
		List<FlexFieldMetadataDataObject> all = new ArrayList<FlexFieldMetadataDataObject>();
		List<FlexFieldMetadataDataObject> cache = ensureCache();
		for (FlexFieldMetadataDataObject ff : cache) {
			if (ff.isBuildRequestFlexField()) {
				all.add((FlexFieldMetadataDataObject) ff.clone());
			}
		}
		LOG.logFinestExiting(methodName, all);
		return all;
	}

}
