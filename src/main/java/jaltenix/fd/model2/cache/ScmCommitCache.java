/*
 * Wraps one shared ExpiringLRUCache keyed by SCM commit id, built with the arguments 1000 and
 * ONE_HOUR (3,600,000 ms). It offers single get and put plus a bulk putAll; these methods hold no
 * lock of their own.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.pojo.ScmCommitDataObject;

import java.util.List;

public class ScmCommitCache
{
    private static ScmCommitCache sSingleton = new ScmCommitCache();

    private static final long ONE_HOUR = 1000L * 60 * 60; // millis

    private ExpiringLRUCache<Long, ScmCommitDataObject> mCache = new ExpiringLRUCache<Long, ScmCommitDataObject>(1000, ONE_HOUR);

    private ScmCommitCache() {}

    public static ScmCommitCache singleton() { return sSingleton; }

    public ScmCommitDataObject get(Long pScmCommitId)
    {
        return mCache.get(pScmCommitId);
    }

    public void put(Long pScmCommitId, ScmCommitDataObject pData)
    {
        mCache.put(pScmCommitId, pData);
    }

    public void putAll(List<ScmCommitDataObject> pList)
    {
        for(ScmCommitDataObject data : pList)
        {
            // Each item is stored under its own getScmCommitId, so an item whose id repeats
            // replaces the earlier one.
            mCache.put(data.getScmCommitId(), data);
        }
    }
}
