/*
 * Caches plugin data in three maps: plugin name to active version id, version id to version name,
 * and version id to PluginXML. Each map is filled from AsyncAPICall's cache API on first lookup.
 * getActivePluginXML and getActivePluginVersionDirectory resolve the active version id first, then
 * use it to find the XML or to build the plugin directory path from the version name via
 * PluginZIP. clearPluginActiveVersionIdCache empties both name maps together, while PluginXML
 * entries, keyed by version id, are kept.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.pojos.plugin.PluginZIP;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PluginXMLCache {

    // Standard logging to be defined in all App and data layer classes
    private static final String CLZ_NAM = PluginXMLCache.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    // Singleton implementation. This class should be accessed only via this method
    private static PluginXMLCache sSingleton = new PluginXMLCache();

    /**
     * Nothing in this class removes entries, so a PluginXML stays cached for the life of the
     * process once loaded.
     */
    private  Map<Long, PluginXML> mCache = new HashMap<>();
    private  Map<String, Long> mPluginNameActiveVersionIdCache = new HashMap<>();
    private  Map<Long, String> mPluginVersionIdToVersionNameCache = new HashMap<>();

    private PluginXMLCache() {}

    public static PluginXMLCache singleton() {
        return sSingleton;
    }

    public synchronized PluginXML getActivePluginXML(String pPluginName) {
        String methodName = "getActivePluginXML";
        LOG.logFinestEntering(methodName);
        Long activePluginVersionId = getActivePluginVersion(pPluginName);
        PluginXML pluginXML = null;
        // A plugin with no active version returns null without any XML lookup.
        if (activePluginVersionId != null) {
            pluginXML = getPluginXML(activePluginVersionId);
        }
        LOG.logFinestExiting(methodName);
        return pluginXML;
    }

    /**
     * Returns current active plugin version id for a plugin, querying and
     * caching it on first use.
     */
    private synchronized Long getActivePluginVersion(String pPluginName) {
        String methodName = "getActivePluginVersion";
        LOG.logFinestEntering(methodName, pPluginName);
        Long activePluginVersionId = mPluginNameActiveVersionIdCache.get(pPluginName);
        // A null stored for a name still looks missing, so a plugin without an active version is
        // queried again on each call.
        if (activePluginVersionId == null) {
            LOG.logInfo(methodName, "Query active version for plugin {0}", pPluginName);
            activePluginVersionId = (Long)AsyncAPICall.singleton().invokeCacheAPI("getActivePluginVersionId", pPluginName);
             mPluginNameActiveVersionIdCache.put(pPluginName, activePluginVersionId);
        }
        LOG.logFinestExiting(methodName, activePluginVersionId);
        return activePluginVersionId;
    }

    public synchronized void clearPluginActiveVersionIdCache() {
        String methodName = "clearPluginActiveVersionIdCache";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clear active plugin name vs version id cache.");
        mPluginNameActiveVersionIdCache.clear();
         mPluginVersionIdToVersionNameCache.clear();  //This is a dependent cache, should also refresh this
        LOG.logFinestExiting(methodName);
    }

    private synchronized void storeInCache(Long pKey, PluginXML pData) {
        mCache.put(pKey, pData);
    }

    private synchronized PluginXML getFromCache(Long pKey) {
        return mCache.get(pKey);
    }

    /**
     * Locks only inside getFromCache and storeInCache, so the API call runs without holding the
     * lock. Concurrent misses for one id can each query it, and the last store is kept.
     */
    public PluginXML getPluginXML(Long pPluginVersionID) {
        String methodName = "getPluginXML";
        LOG.logFinestEntering(methodName, pPluginVersionID);
        PluginXML cachedResult = getFromCache(pPluginVersionID);
        if (cachedResult == null) {
            LOG.logFinest(methodName, "Query PluginXML for PluginVersion {0}.", pPluginVersionID);
            cachedResult = (PluginXML)AsyncAPICall.singleton().invokeCacheAPI("getPluginXML", pPluginVersionID); 
            storeInCache(pPluginVersionID, cachedResult);
        } else {
            LOG.logFinest(methodName, "Found cached PluginXML for PluginVersion {0}.", pPluginVersionID);
        }
        // Logs the identity hash code so log lines show whether callers received the same cached
        // instance.
        LOG.logFinestExiting(methodName, cachedResult!=null ? "Returning PluginXML with identityHashCode - "+System.identityHashCode(cachedResult) : "null");
        return cachedResult;
    }

    public synchronized File getActivePluginVersionDirectory(String pPluginName) {
        String methodName = "getActivePluginVersionDirectory";
        LOG.logFinestEntering(methodName, pPluginName);
        File dir = null;
        // Both lookups go through their maps, so after clearPluginActiveVersionIdCache this
        // re-queries the active id and then its version name.
        Long versionId = getActivePluginVersion(pPluginName);
        String versionName = getPluginVersionName(versionId);
        dir = new File(PluginZIP.getPluginDirectory(pPluginName, versionName));
        LOG.logFinestExiting(methodName, dir);
        return dir;
    }

    /**
     * Keyed by version id; entries are dropped only by clearPluginActiveVersionIdCache, and a null
     * name is queried again on each call.
     */
    private synchronized String getPluginVersionName(Long pPluginVersionId) {
        String methodName = "getPluginVersionName";
        LOG.logFinestEntering(methodName, pPluginVersionId);
        String pluginVersionName = mPluginVersionIdToVersionNameCache.get(pPluginVersionId);
        if (pluginVersionName == null) {
            LOG.logInfo(methodName, "Query version name for plugin version id {0}", pPluginVersionId);
            pluginVersionName = (String)AsyncAPICall.singleton().invokeCacheAPI("getPluginVersionName", pPluginVersionId);
            mPluginVersionIdToVersionNameCache.put(pPluginVersionId, pluginVersionName);
        }

        LOG.logFinestExiting(methodName, pluginVersionName);
        return pluginVersionName;
    }
}
